/*
 * Builds training task sentences in two ways: it takes a stored sentence pair from a lesson's
 * list, or it composes a verb phrase in English, Russian or Spanish. A lesson pass runs through a
 * list that is shuffled under some conditions. Verb phrases come from per-verb maps and ending
 * lists in DataPoliglot, indexed by tense, person index (numLico), aspect and sentence type. The
 * field sTmpGenSentences is shared scratch for every method, so overlapping calls on one instance
 * would overwrite each other's intermediate value.
 */
package com.norvinia.poliglot16;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Random;

public class GeneratorSentences {
	/**
	 * Replaced by a new object on each getSentenceFromSentence call and returned to the caller.
	 */
	TaskSentence objTaskSentence;
	String sTmpGenSentences;

	public GeneratorSentences() {
		if (MyFunctions.getTypeLanguage().equalsIgnoreCase("RuEn")) {
		} else if (MyFunctions.getTypeLanguage().equalsIgnoreCase("SpEn")) {
		}
	}

	/**
	 * Passes randomAll as false, so the list is reshuffled only under the lesson's own conditions.
	 */
	public TaskSentence getSentenceFromSentence(Lesson objLesson,
			 int fromLevel) {
		return getSentenceFromSentence(objLesson, fromLevel, false);

	}

	
	/**
	 * Returns the entry at the 1-based position currentNumSentence, where 0 is treated like 1;
	 * index 0 holds the source text, index 1 the target text and an optional index 2 holds a
	 * type/tense code.
	 */
	public TaskSentence getSentenceFromSentence(Lesson objLesson,
			 int fromLevel, boolean randomAll) {
		ArrayList<String[]> arLevelSentencesTmp = new ArrayList<String[]>();
		ArrayList<String> arSentences;

		// The copy is what gets shuffled, so the lesson's earlier list object is never reordered;
		// the lesson is pointed at the copy instead.
		arLevelSentencesTmp.addAll(objLesson.arSentencesLevel);

		// Wraps past the end: with 5 sentences, a position of 6 is reset to 1 and reads index 0.
		// An empty list leaves the index at 0, and the get below then throws.
		if (objLesson.currentNumSentence > arLevelSentencesTmp.size()) {
			objLesson.currentNumSentence = 1;
		}

		int indexTmp = objLesson.currentNumSentence - 1;
		if (objLesson.currentNumSentence == 0) {
			indexTmp = 0;
		}

		// Reshuffles only at the start of a pass, and only when randomAll, training status 1, free
		// training, or a score at least the list size holds; for example, 10 sentences and a score
		// of 10 reshuffle at index 0.
		if (indexTmp == 0
				&& (randomAll || objLesson.currentTrainingStatus == 1
						|| objLesson.freeTraining || objLesson.currentScore >= objLesson.arSentencesLevel.size())) {
			// A nanoTime seed gives each pass a different order.
			long seed = System.nanoTime();

			Collections.shuffle(arLevelSentencesTmp, new Random(seed));
			// Stored back so the later calls of this pass, with higher positions, read the same
			// shuffled order.
			objLesson.arSentencesLevel = arLevelSentencesTmp;
		}

		// the stored entries are actually string lists, not arrays
		Object obj = arLevelSentencesTmp.get(indexTmp);
		arSentences = (ArrayList<String>) obj;
		objTaskSentence = new TaskSentence();
		// A three-character code is read as first character = sentence type and third character =
		// tense, skipping the middle one; for example, "1_2" gives typeSentence 1 and numTense 2.
		if (arSentences.size() == 3) {
			sTmpGenSentences = arSentences.get(2);
			if (sTmpGenSentences.length() == 3) {
				objTaskSentence.typeSentence = Integer.parseInt(sTmpGenSentences.substring(0, 1));
				objTaskSentence.numTense = Integer.parseInt(sTmpGenSentences.substring(2));
			}
		}

		objTaskSentence.fullSentenseTo = arSentences.get(1).toString();
		objTaskSentence.fullSentenseFrom = arSentences.get(0).toString();
		objTaskSentence.sentenseTo = arSentences.get(1).toString();
		objTaskSentence.sentenseFrom = arSentences.get(0).toString();

		return objTaskSentence;
	}

	/**
	 * Returns the helper verb from helpVerbStringByLico joined to a main-verb form chosen by
	 * aspect and tense, trimmed.
	 */
	public String generateEngSentenceVerb(HashMap<String, Object> currentDicVerb, int numTense,
			int numLico, int numTypeOfTense, int numTypeOfSentence) {

		// Folds person indexes 7–12 onto 6, 1 or 3, so the helper-verb key and the third-person
		// check below see only the reduced index.
		if (numLico == 7 || numLico == 8)
			numLico = 6;
		if (numLico == 9)
			numLico = 1;
		if (numLico == 10 || numLico == 11 || numLico == 12)
			numLico = 3;


		String sSentenceEng = "";
		String sMainVerbPast = "";
		String sMainVerb = "";

		// Aspect 2 leaves both main forms empty, so the phrase is the helper verb alone.
		switch (numTypeOfTense) {
		case 0: // simple
			sMainVerbPast = currentDicVerb.get("pastForm").toString();
			sMainVerb = currentDicVerb.get("inoWord").toString();
			break;
		case 1: // continuos
			sMainVerbPast = currentDicVerb.get("ingform").toString();
			sMainVerb = currentDicVerb.get("ingform").toString();
			break;
		case 2: // Perfect
			sMainVerb = "";
			sMainVerbPast = "";
			break;
		case 3: // Perfect cont
			// Case 3 has no break and falls into case 4, so it also ends with the perfect form and
			// aspect 3.
			String sMainVerbPerfectCont = currentDicVerb.get("perfectForm").toString();
			String sMainVerbPerfectContSentence = currentDicVerb.get("perfectForm").toString();
		case 4: // Perfect
			sMainVerbPast = currentDicVerb.get("perfectForm").toString();
			sMainVerb = currentDicVerb.get("perfectForm").toString();
			// Aspects 4 and 5 are normalized to 3, so the helper key built below uses 3.
			numTypeOfTense = 3;
			break;
		case 5: // Perfect cont
			sMainVerbPast = currentDicVerb.get("perfectForm").toString();
			sMainVerb = currentDicVerb.get("perfectForm").toString();
			numTypeOfTense = 3;
			break;
		}

		String sHelpVerb = helpVerbStringByLico(numLico, numTense, numTypeOfSentence, numTypeOfTense);
		switch (numTense) {
		case 0: // past
			// In the past tense, only an affirmative sentence (type 0) uses the past form; other
			// types take the plain form next to the helper.
			if (numTypeOfSentence == 0) {
				sSentenceEng = sHelpVerb + " " + sMainVerbPast;
			} else {
				sSentenceEng = sHelpVerb + " " + sMainVerb;
			}
			break;
		case 1: // present
			sTmpGenSentences = sMainVerb;
			// The third-person form is used only for the present simple affirmative with person
			// index 4 or 5, checked after the folding above.
			if ((numLico == 4 || numLico == 5) && numTypeOfTense == 0 && numTypeOfSentence == 0) {
				sTmpGenSentences = getEng3licoVerb(currentDicVerb);
			}

			sSentenceEng = sHelpVerb + " " + sTmpGenSentences;
			break;
		case 2: // future
			sSentenceEng = sHelpVerb + " " + sMainVerb;
			break;
		}

		// Trimming drops the stray space left when either the helper or the main form is empty.
		return sSentenceEng.trim();
	}

	/**
	 * A stored ending of at most two characters is a suffix appended to inoWord; a longer value is
	 * used as the whole word.
	 */
	public String getEng3licoVerb(HashMap<String, Object> currentDicVerb) {
		sTmpGenSentences = currentDicVerb.get("endingEng3lico").toString();
		if (sTmpGenSentences.length() <= 2) {
			sTmpGenSentences = currentDicVerb.get("inoWord") + sTmpGenSentences;
		}
		return sTmpGenSentences;
	}

	String helpVerbStringByLico(int numLico, int numTense, int numTypeOfSentence, int numTypeTense) {
		String sEngWord = "";
		int numTypeTenseTMP = numTypeTense;

		// Aspect 2 shares aspect 1's key; for example, aspect 0, tense 1, type 2, person 4 gives
		// "0_1_2_4". A missing key makes get return null, and toString then throws.
		if (numTypeTense == 2)
			numTypeTenseTMP = 1;
		String sKey = numTypeTenseTMP + "_" + numTense + "_" + numTypeOfSentence + "_" + numLico;
		sEngWord = DataPoliglot.getHashEngHelpVerbs().get(sKey).toString();

		return sEngWord;

	}

	/**
	 * Each verb map names which ending lists to use; past, present and future forms are built
	 * first, aspect then overrides some of them, and the pronoun plus the form for the requested
	 * tense is returned.
	 */
	public String generateRusSentenceVerb(String sVerb, int numTense, int numLico, int numTypeOfTense,
			int numTypeOfSentence) {

		String sSentenceRus = "";
		HashMap<String, Object> hashVerb = (HashMap<String, Object>) DataPoliglot.getHashRusVerbs().get(sVerb);
		sTmpGenSentences = hashVerb.get("endingPresentRusLicoType").toString();

		ArrayList<String> arEndingPresentRusLico = (ArrayList<String>) DataPoliglot.getHashRusGrammar().get(sTmpGenSentences);

		sTmpGenSentences = hashVerb.get("endingPastRusLicoType").toString();
		ArrayList<String> arEndingPastRusLico = (ArrayList<String>) DataPoliglot.getHashRusGrammar().get(sTmpGenSentences);

		sTmpGenSentences = hashVerb.get("endingFutureRusLicoType").toString();
		ArrayList<String> arEndingFutureRusLico = (ArrayList<String>) DataPoliglot.getHashRusGrammar().get(sTmpGenSentences);

		ArrayList<String> arWillBe = (ArrayList<String>) DataPoliglot.getHashRusGrammar().get("grWillBe");

		ArrayList<String> arLicoRus = (ArrayList<String>) DataPoliglot.getHashRusGrammar().get("grLicoRus");

		String sMainVerbPastRus = hashVerb.get("corePast").toString() + arEndingPastRusLico.get(numLico);
		String sMainVerbPresentRus = hashVerb.get("core").toString() + arEndingPresentRusLico.get(numLico);

		String s = hashVerb.get("futureBegin").toString() + arEndingFutureRusLico.get(numLico);
		String sMainVerbFutureRus;

		sTmpGenSentences = hashVerb.get("futureBegin").toString();
		// The future is compound (a per-person will-be word plus rusWord) for the continuous
		// aspect or one marked futureBegin value; otherwise it is futureBegin plus the future
		// ending.
		if (sTmpGenSentences.equals("будешь") || numTypeOfTense == 1) { // continuos
			sMainVerbFutureRus = arWillBe.get(numLico) + " " + hashVerb.get("rusWord").toString();
		} else {
			sMainVerbFutureRus = hashVerb.get("futureBegin").toString()
					+ arEndingFutureRusLico.get(numLico);
		}

		switch (numTypeOfTense) {
		case 0: // simple
			break;
		case 1: // continuos
			// For the continuous aspect, the past form is rebuilt from its own ending list, with
			// the stem corePastCont falling back to core when absent.
			sTmpGenSentences = hashVerb.get("endingPastContRusLicoType").toString();
			arEndingPastRusLico = (ArrayList<String>) DataPoliglot.getHashRusGrammar().get(sTmpGenSentences);
			if (hashVerb.get("corePastCont") != null) {
				sTmpGenSentences = hashVerb.get("corePastCont").toString();
			} else {
				sTmpGenSentences = hashVerb.get("core").toString();
			}
			sMainVerbPastRus = sTmpGenSentences + arEndingPastRusLico.get(numLico);
			break;
		case 2: // perfect
			sMainVerbPresentRus = "";
			sMainVerbPastRus = "бы" + arEndingPastRusLico.get(numLico);
			sMainVerbFutureRus = arWillBe.get(numLico);
			break;
		case 3: // perfect cont
			// For perfect continuous, the present tense reuses the past form.
			sMainVerbPresentRus = sMainVerbPastRus;
			break;
		}

		// Only type 1 inserts the negation; every other type, question included, keeps plain order
		// with one space.
		sTmpGenSentences = " ";
		if (numTypeOfSentence == 1)
			sTmpGenSentences = " не ";

		// A tense outside 0–2 returns the empty string.
		switch (numTense) {
		case 0: // past
			sSentenceRus = arLicoRus.get(numLico) + sTmpGenSentences + sMainVerbPastRus;
			break;
		case 1: // present
			sSentenceRus = arLicoRus.get(numLico) + sTmpGenSentences + sMainVerbPresentRus;
			break;
		case 2: // future
			sSentenceRus = arLicoRus.get(numLico) + sTmpGenSentences + sMainVerbFutureRus;
			break;
		}

		return sSentenceRus;

	}

	/**
	 * Exception verbs take the whole form from a table indexed by tense, then person; regular
	 * verbs take a stem plus the ending list named in their map.
	 */
	public String generateSpanishSentenceVerb(String sVerb, int numTense, int numLico, int numTypeOfTense,
			int numTypeOfSentence) {

		HashMap<String, Object> hashVerb = (HashMap<String, Object>) DataPoliglot.getHashSpaVerbs().get(sVerb);
		ArrayList<String> arLicoSpa = (ArrayList<String>) DataPoliglot.getHashSpaGrammarList().get("grLicoSpa");

		ArrayList<ArrayList<String>> arExeptionTensesVerb;
		ArrayList<String> arEndingPresentSpaLico;
		ArrayList<String> arEndingPastSpaLico;
		ArrayList<String> arEndingFutureSpaLico;

		String sMainVerbSpa = "";
		if (hashVerb.get("inoCore").toString().equalsIgnoreCase("exeption")) { // Verb
			arExeptionTensesVerb = (ArrayList<ArrayList<String>>) DataPoliglot.getHashSpaExeptionVerbs().get(sVerb);
			ArrayList<String> arExeptionVerb = arExeptionTensesVerb.get(numTense);
			sMainVerbSpa = arExeptionVerb.get(numLico);
		} else {
			sTmpGenSentences = hashVerb.get("endingPresentSpaLicoType").toString();
			arEndingPresentSpaLico = (ArrayList<String>) DataPoliglot.getHashSpaGrammarList().get(sTmpGenSentences);

			sTmpGenSentences = hashVerb.get("endingPastSpaLicoType").toString();
			arEndingPastSpaLico = (ArrayList<String>) DataPoliglot.getHashSpaGrammarList().get(sTmpGenSentences);

			sTmpGenSentences = hashVerb.get("endingFutureSpaLicoType").toString();
			arEndingFutureSpaLico = (ArrayList<String>) DataPoliglot.getHashSpaGrammarList().get(sTmpGenSentences);

			switch (numTense) {
			case 0: // Past
				sTmpGenSentences = hashVerb.get("inoCore").toString();
				// The past stem is respelled only for person index 0.
				if (numLico == 0 && sTmpGenSentences.equalsIgnoreCase("comenz")) {
					sTmpGenSentences = "comenc";
				}

				sMainVerbSpa = sTmpGenSentences + arEndingPastSpaLico.get(numLico);
				break;
			case 1: // Present
				sTmpGenSentences = hashVerb.get("inoCore").toString();
				// The changed present stem is used for every person index except 1, 3, 9 and 10;
				// for example, index 0 gives "cierr" plus ending, while index 1 keeps "cerr".
				if (sTmpGenSentences.equalsIgnoreCase("cerr") && numLico != 1 && numLico != 3 && numLico != 9
						&& numLico != 10)
					sTmpGenSentences = "cierr";

				if (sTmpGenSentences.equalsIgnoreCase("comenz") && numLico != 1 && numLico != 3 && numLico != 9
						&& numLico != 10)
					sTmpGenSentences = "comienz";

				if (sTmpGenSentences.equalsIgnoreCase("pens") && numLico != 1 && numLico != 3 && numLico != 9
						&& numLico != 10)
					sTmpGenSentences = "piens";

				sMainVerbSpa = sTmpGenSentences + arEndingPresentSpaLico.get(numLico);
				break;

			case 2: // Future

				// The future appends the ending to the whole inoWord rather than to the stem.
				sMainVerbSpa = hashVerb.get("inoWord").toString() + arEndingFutureSpaLico.get(numLico);
				break;
			}
		}

		String sSentenceSpa;
		// No end punctuation is added here; Grammar.setEndChar does that.
		if (numTypeOfSentence == 1) { // negotive
			sSentenceSpa = arLicoSpa.get(numLico) + " no " + sMainVerbSpa;
		} else if (numTypeOfSentence == 2) { // question
			sSentenceSpa = sMainVerbSpa + " " + arLicoSpa.get(numLico);
		} else {
			sSentenceSpa = arLicoSpa.get(numLico) + " " + sMainVerbSpa;
		}

		return sSentenceSpa;
	}

}
