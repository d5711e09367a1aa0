/*
 * Produces one translation task, a Russian sentence with its English counterpart, for the lesson
 * and level that a Lesson object names. generateLessonNumber dispatches on the lesson number to a
 * per-lesson method. That method switches on the level and either builds a sentence from a verb
 * entry, drawing person, tense and sentence type at random, or hands the Lesson to
 * GeneratorSentences to pick from stored sentences. Verb-based tasks go through
 * getSentenceWithVerb, and getFullSentenceWithVerb extends them with question words, objects, and
 * adverbs or sub sentences from the grammar lists in DataPoliglot. The dispatcher then sets end
 * punctuation and, for generated sources, refills the lesson's distractor word list from the last
 * verb looked up.
 */
package com.norvinia.poliglot16;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Results depend on earlier calls: the last verb entry, tense, sentence type, verb and task stay
 * in fields, and later calls read them.
 */
public class RuEn_PlanGrammar {

	/**
	 * Used only to add end punctuation in generateLessonNumber; it stays null when the no-argument
	 * constructor is used.
	 */
	private Grammar				objGrammar;
	/**
	 * Builds the English and Russian verb sentences and picks stored sentences; only the
	 * one-argument constructor creates it.
	 */
	private GeneratorSentences		objGenSentences;
	/**
	 * Verb entry from the last getSentenceWithVerb call, read through the keys "rusWord",
	 * "inoWord", "pastForm", "questions" and "objectSub". Nothing else sets it, so levels built
	 * from stored sentences leave the previous verb in place.
	 */
	private HashMap<String, Object>	currentDicVerb;

	/**
	 * Sentence type passed to the generators. It is not reset between calls, so a level that
	 * doesn't assign it reuses the type from the previous task.
	 */
	int								currentTypeSentence	= 0;
	String							currentFullRusSentense = "";
	String							currentFullInoSentense = "";
	/**
	 * Task under construction and the return value of most lesson methods. A level with no case
	 * leaves it untouched, so the previous task is returned again.
	 */
	TaskSentence					objTaskSentencesTmp	= null;
	String[]						arCurrentSubSentence = null;
	/**
	 * Verb key drawn from the lesson's verb list; when that list is null, the previous value is
	 * kept (the empty string at first).
	 */
	String							currentVerb			= "";
	/**
	 * Tense index for the current task, labelled in getFullSentenceWithVerb as 0 past, 1 present,
	 * 2 future.
	 */
	public int						currentNumTense		= 0;

	/**
	 * Leaves every collaborator null; the generation methods call through objGenSentences, so a
	 * task can only be built on an instance made with the other constructor.
	 */
	public RuEn_PlanGrammar() {
	}

	/**
	 * Creates the sentence generator and an empty placeholder task. Lessons 2 to 16 return that
	 * placeholder when the level has no case and no task has been built yet.
	 */
	public RuEn_PlanGrammar(Grammar objGrammarArg) {
		this.objGrammar = objGrammarArg;
		this.objGenSentences = new GeneratorSentences();
		this.objTaskSentencesTmp = new TaskSentence();
	}

	/**
	 * Looks up sVerb in the table from DataPoliglot.getHashInoVerbs and keeps the entry in
	 * currentDicVerb. Returns a new task whose English sentence comes from the entry and whose
	 * Russian one comes from its "rusWord", both for the same numLico, tense and types. sVerb must
	 * be a key of that table, since the "rusWord" lookup dereferences the entry.
	 */
	private TaskSentence getSentenceWithVerb(String sVerb, int numLico, int numTense, int numTypeOfSentence,
			int numTypeOfTense) {
		currentDicVerb = (HashMap<String, Object>) DataPoliglot.getHashInoVerbs().get(sVerb);
		TaskSentence objTaskSentence = new TaskSentence();
		// The generator takes tense before numLico, and numTypeOfTense before numTypeOfSentence,
		// which is the reverse of this method's own parameter order; keep that in mind when
		// changing either signature.
		objTaskSentence.sentenseTo = objGenSentences.generateEngSentenceVerb(currentDicVerb, numTense, numLico,
				numTypeOfTense, numTypeOfSentence);
		objTaskSentence.currentInoVerb = sVerb;
		objTaskSentence.numLico = numLico;
		objTaskSentence.numTense = numTense;
		objTaskSentence.typeSentence = numTypeOfSentence;
		// Here sTmpGrammar_en is only scratch; getVerbFormsString overwrites it on each call.
		sTmpGrammar_en = currentDicVerb.get("rusWord").toString();
		objTaskSentence.sentenseFrom = objGenSentences.generateRusSentenceVerb(sTmpGrammar_en, numTense, numLico,
				numTypeOfTense, numTypeOfSentence);
		return objTaskSentence;
	}

	/**
	 * Shared scratch string written by getSentenceWithVerb and getVerbFormsString.
	 */
	String sTmpGrammar_en;

	/**
	 * Returns "rusWord: inoWord - pastForm" for the last verb looked up, which for stored-sentence
	 * levels may belong to an earlier task. Returns an empty string before any verb lookup.
	 */
	public String getVerbFormsString() {
		sTmpGrammar_en = "";
		if (currentDicVerb == null) {
			return sTmpGrammar_en;
		}
		sTmpGrammar_en = currentDicVerb.get("rusWord").toString() + ": " + currentDicVerb.get("inoWord").toString()
				+ " - " + currentDicVerb.get("pastForm").toString();
		return sTmpGrammar_en;
	}

	/**
	 * Lesson 1 draws tense, numLico and verb for every level, though level 1 ignores them and
	 * takes a stored sentence. Levels 2, 3 and 4 fix the sentence type to 0, 1 and 2; levels 0 and
	 * 5 draw it.
	 */
	private TaskSentence generateLesson_1(Lesson objLesson) {
		currentNumTense = MyFunctions.getRnd(0, 2);
		int numLico = MyFunctions.getRnd(0, 6);
		if (objLesson.arVerbsLesson != null) {
			currentVerb = objLesson.arVerbsLesson[MyFunctions.getRnd(0, objLesson.arVerbsLesson.length - 1)];
		}
		switch (objLesson.currentNumLevel) {
		case 0:
			// A first draw of 1 is drawn again, so type 1 needs two draws of 1 in a row, and the
			// second draw can turn it into 0 or 2.
			currentTypeSentence = MyFunctions.getRnd(0, 2);
			if (currentTypeSentence == 1)
				currentTypeSentence = MyFunctions.getRnd(0, 2);
			objTaskSentencesTmp = getSentenceWithVerb(currentVerb, numLico, currentNumTense, currentTypeSentence, 0);
			break;
		case 1:
			objTaskSentencesTmp = objGenSentences.getSentenceFromSentence(objLesson, 0);
			break;
		case 2:
			currentTypeSentence = 0;
			objTaskSentencesTmp = getSentenceWithVerb(currentVerb, numLico, currentNumTense, currentTypeSentence, 0);
			break;
		case 3:
			currentTypeSentence = 1;
			objTaskSentencesTmp = getSentenceWithVerb(currentVerb, numLico, currentNumTense, currentTypeSentence, 0);
			break;
		case 4:
			currentTypeSentence = 2;
			objTaskSentencesTmp = getSentenceWithVerb(currentVerb, numLico, currentNumTense, currentTypeSentence, 0);
			break;
		case 5:
			currentTypeSentence = MyFunctions.getRnd(0, 2);
			if (currentTypeSentence == 1)
				currentTypeSentence = MyFunctions.getRnd(0, 2);
			objTaskSentencesTmp = getSentenceWithVerb(currentVerb, numLico, currentNumTense, currentTypeSentence, 0);
			break;
		default:
			// Unlike the other lessons, an unknown level here returns null rather than the
			// previous task.
			objTaskSentencesTmp = null;
			break;
		}
		return objTaskSentencesTmp;
	}

	/**
	 * Lesson 2: levels 2, 4 and 7 use currentTypeSentence without setting it, so they take the
	 * type left by the previous task, for example 2 right after a level 6 task. Levels 4 and 7
	 * request an object; level 6 forces type 2 and requests a question word without an object.
	 */
	private TaskSentence generateLesson_2(Lesson objLesson) {

		currentNumTense = MyFunctions.getRnd(0, 2);
		int numLico = MyFunctions.getRnd(0, 6);
		if (objLesson.arVerbsLesson != null) {
			currentVerb = objLesson.arVerbsLesson[MyFunctions.getRnd(0, objLesson.arVerbsLesson.length - 1)];
		}

		switch (objLesson.currentNumLevel) {
		case 1:
			objTaskSentencesTmp = objGenSentences.getSentenceFromSentence(objLesson, 0);
			break;
		case 2:
			objTaskSentencesTmp = getSentenceWithVerb(currentVerb, numLico, currentNumTense, currentTypeSentence, 0);
			break;
		case 3:
			objTaskSentencesTmp = objGenSentences.getSentenceFromSentence(objLesson, 0, true);
			break;
		case 4:
			objTaskSentencesTmp = getFullSentenceWithVerb(currentVerb, numLico, currentNumTense, currentTypeSentence,
					0, true, false, false);
			break;
		case 5:
			objTaskSentencesTmp = objGenSentences.getSentenceFromSentence(objLesson, 0);
			break;
		case 6:
			currentTypeSentence = 2;
			objTaskSentencesTmp = getFullSentenceWithVerb(currentVerb, numLico, currentNumTense, currentTypeSentence,
					0, false, true, false);
			break;
		case 7:
			objTaskSentencesTmp = getFullSentenceWithVerb(currentVerb, numLico, currentNumTense, currentTypeSentence,
					0, true, false, false);
			break;
		case 8:
			objTaskSentencesTmp = objGenSentences.getSentenceFromSentence(objLesson, 0);
			break;

		// Any other level, including 0, returns the previous task unchanged.
		default:
			break;
		}
		return objTaskSentencesTmp;
	}

	/**
	 * Lesson 3: levels 0 and 1 are the same random mix of object and question flags; the question
	 * word only takes effect when the drawn type is 2.
	 */
	private TaskSentence generateLesson_3(Lesson objLesson) {
		currentTypeSentence = MyFunctions.getRnd(0, 2);
		if (currentTypeSentence == 1)
			currentTypeSentence = MyFunctions.getRnd(0, 2);

		currentNumTense = MyFunctions.getRnd(0, 2);
		int numLico =MyFunctions.getRnd(0, 6);

		if (objLesson.arVerbsLesson != null) {
			currentVerb = objLesson.arVerbsLesson[MyFunctions.getRnd(0, objLesson.arVerbsLesson.length - 1)];
		}

		switch (objLesson.currentNumLevel) {

		case 0:
			boolean isPlusObject = MyFunctions.getYesOrNo();
			boolean isPlusSub = MyFunctions.getYesOrNo();
			objTaskSentencesTmp = getFullSentenceWithVerb(currentVerb, numLico, currentNumTense, currentTypeSentence,
					0, isPlusObject, isPlusSub, false);
			break;
		case 1:
			boolean isPlusObjectf = MyFunctions.getYesOrNo();
			boolean isPlusSubf = MyFunctions.getYesOrNo();
			objTaskSentencesTmp = getFullSentenceWithVerb(currentVerb, numLico, currentNumTense, currentTypeSentence,
					0, isPlusObjectf, isPlusSubf, false);
			break;
		case 2:
			currentTypeSentence = 0;
			// Levels 2 to 4 overwrite the type drawn at the top and pass tense type 2 to both
			// generators; level 5 passes 1, while most levels pass 0.
			objTaskSentencesTmp = getSentenceWithVerb(currentVerb, numLico, currentNumTense, currentTypeSentence, 2);
			// Adds one of two place word pairs, Russian and English, to the finished task.
			if (MyFunctions.getRnd(0, 1) == 1)
				objTaskSentencesTmp.addSubToSentence("там", "there");
			else
				objTaskSentencesTmp.addSubToSentence("здесь", "here");
			break;
		case 3:
			currentTypeSentence = 1;
			objTaskSentencesTmp = getSentenceWithVerb(currentVerb, numLico, currentNumTense, currentTypeSentence, 2);
			if (MyFunctions.getRnd(0, 1) == 1)
				objTaskSentencesTmp.addSubToSentence("там", "there");
			else
				objTaskSentencesTmp.addSubToSentence("здесь", "here");
			break;
		case 4:
			currentTypeSentence = 2;
			objTaskSentencesTmp = getSentenceWithVerb(currentVerb, numLico, currentNumTense, currentTypeSentence, 2);
			if (MyFunctions.getRnd(0, 1) == 1)
				objTaskSentencesTmp.addSubToSentence("там", "there");
			else
				objTaskSentencesTmp.addSubToSentence("здесь", "here");
			break;
		case 5:
			objTaskSentencesTmp = getSentenceWithVerb(currentVerb, numLico, currentNumTense, currentTypeSentence, 1);
			break;
		case 6:
			objTaskSentencesTmp = objGenSentences.getSentenceFromSentence(objLesson, 0);
			break;
		case 7:
			objTaskSentencesTmp = objGenSentences.getSentenceFromSentence(objLesson, 0, true);
			break;
		case 8:
			objTaskSentencesTmp = objGenSentences.getSentenceFromSentence(objLesson, 0);
			break;
		default:
			break;
		}
		return objTaskSentencesTmp;
	}

	/**
	 * Lesson 4 has three levels, all from stored sentences; any other level returns the previous
	 * task.
	 */
	private TaskSentence generateLesson_4(Lesson objLesson) {
		switch (objLesson.currentNumLevel) {

		case 1:
			objTaskSentencesTmp = objGenSentences.getSentenceFromSentence(objLesson, 0);
			break;
		case 2:
			objTaskSentencesTmp = objGenSentences.getSentenceFromSentence(objLesson, 0);
			break;
		case 3:
			objTaskSentencesTmp = objGenSentences.getSentenceFromSentence(objLesson, 0);
			break;
		default:
			break;
		}
		return objTaskSentencesTmp;
	}

	/**
	 * Lesson 5: levels 1 and 6 index arVerbsLesson without the null check other lessons make, so
	 * the lesson must supply verbs for them. Level 5 passes true as the extra argument to the
	 * stored-sentence picker, as do lesson 2 level 3, lesson 3 level 7 and lesson 12 level 2.
	 */
	private TaskSentence generateLesson_5(Lesson objLesson) {
		switch (objLesson.currentNumLevel) {
		case 1:
			int numLico = MyFunctions.getRnd(0, 6);
			currentNumTense = MyFunctions.getRnd(0, 2);
			currentTypeSentence = MyFunctions.getRnd(0, 2);
			if (currentTypeSentence == 1)
				currentTypeSentence = MyFunctions.getRnd(0, 2);
			currentVerb = objLesson.arVerbsLesson[MyFunctions.getRnd(0, objLesson.arVerbsLesson.length - 1)];
			objTaskSentencesTmp = getFullSentenceWithVerb(currentVerb, numLico, currentNumTense, currentTypeSentence,
					0, MyFunctions.getYesOrNo(), MyFunctions.getYesOrNo(), false);
			break;

		case 2:
			objTaskSentencesTmp = objGenSentences.getSentenceFromSentence(objLesson, 0);
			break;

		case 3:
			objTaskSentencesTmp = objGenSentences.getSentenceFromSentence(objLesson, 0);
			break;
		case 4:
			objTaskSentencesTmp = objGenSentences.getSentenceFromSentence(objLesson, 0);
			break;

		case 5:
			objTaskSentencesTmp = objGenSentences.getSentenceFromSentence(objLesson, 0, true);
			break;
		case 6:
			currentVerb = objLesson.arVerbsLesson[MyFunctions.getRnd(0, objLesson.arVerbsLesson.length - 1)];
			objTaskSentencesTmp = subLesson_5_training6(objLesson, currentVerb);
			break;

		default:
			break;
		}
		return objTaskSentencesTmp;
	}

	/**
	 * Builds a type 0 sentence for sVerb with an object requested, then adds a collocation pair
	 * drawn from the lesson data. hashLevelsList must hold "level5" with a non-empty
	 * "collocations" list, since the draw is bounded by its size minus one. Each item is either
	 * [Russian, English] or [Russian, English, tense].
	 */
	public TaskSentence subLesson_5_training6(Lesson objLesson, String sVerb) {
		int numLico = MyFunctions.getRnd(0, 6);

		ArrayList<ArrayList<String>> parameters = (ArrayList<ArrayList<String>>) ((HashMap<String, Object>) objLesson.hashLevelsList
				.get("level5")).get("collocations");

		int indexTmp = MyFunctions.getRnd(0, parameters.size() - 1);
		ArrayList<String> oneItem = parameters.get(indexTmp);
		currentTypeSentence = 0;

		// an optional third item fixes the tense, otherwise past or future
		if (oneItem.size() == 3) {
			// The third item must be an integer string, or Integer.parseInt throws
			// NumberFormatException. It must also be 0, 1 or 2, because getFullSentenceWithVerb
			// only picks a sub sentence list for those tenses.
			currentNumTense = Integer.parseInt(oneItem.get(2));
		} else {
			if (MyFunctions.getRnd(0, 1) == 0)
				currentNumTense = 0;
			else
				currentNumTense = 2;
		}

		objTaskSentencesTmp = getFullSentenceWithVerb(sVerb, numLico, currentNumTense, currentTypeSentence, 0, true,
				false, false);

		// Runs after getFullSentenceWithVerb has trimmed and stored both sentences, so the
		// collocation is added to the finished pair.
		objTaskSentencesTmp.addSubToSentence(oneItem.get(0), oneItem.get(1));

		return objTaskSentencesTmp;
	}

	/**
	 * Lesson 6: only level 1 uses the verb drawn above, with random object and question flags.
	 * Levels 2 to 6 take stored sentences, so for them the draws only change the shared tense and
	 * type fields.
	 */
	private TaskSentence generateLesson_6(Lesson objLesson) {
		currentTypeSentence = MyFunctions.getRnd(0, 2);
		if (currentTypeSentence == 1)
			currentTypeSentence = MyFunctions.getRnd(0, 2);
		currentNumTense = MyFunctions.getRnd(0, 2);
		int numLico = MyFunctions.getRnd(0, 6);

		if (objLesson.arVerbsLesson != null) {
			currentVerb = objLesson.arVerbsLesson[MyFunctions.getRnd(0, objLesson.arVerbsLesson.length - 1)];
		}

		switch (objLesson.currentNumLevel) {
		case 1:
			objTaskSentencesTmp = getFullSentenceWithVerb(currentVerb, numLico, currentNumTense, currentTypeSentence,
					0, MyFunctions.getYesOrNo(), MyFunctions.getYesOrNo(), false);
			break;
		case 2:
			objTaskSentencesTmp = objGenSentences.getSentenceFromSentence(objLesson, 0);
			break;
		case 3:
			objTaskSentencesTmp = objGenSentences.getSentenceFromSentence(objLesson, 0);
			break;
		case 4:
			objTaskSentencesTmp = objGenSentences.getSentenceFromSentence(objLesson, 0);
			break;
		case 5:
			objTaskSentencesTmp = objGenSentences.getSentenceFromSentence(objLesson, 0);
			break;
		case 6:
			objTaskSentencesTmp = objGenSentences.getSentenceFromSentence(objLesson, 0);
			break;

		default:
			break;
		}
		return objTaskSentencesTmp;
	}

	/**
	 * Lesson 7 uses the same draws as lesson 6, but level 2 is the verb sentence and levels 1, 3,
	 * 4 and 5 take stored sentences.
	 */
	private TaskSentence generateLesson_7(Lesson objLesson) {
		currentTypeSentence = MyFunctions.getRnd(0, 2);
		if (currentTypeSentence == 1)
			currentTypeSentence = MyFunctions.getRnd(0, 2);
		currentNumTense = MyFunctions.getRnd(0, 2);
		int numLico =  MyFunctions.getRnd(0, 6);

		if (objLesson.arVerbsLesson != null) {
			currentVerb = objLesson.arVerbsLesson[MyFunctions.getRnd(0, objLesson.arVerbsLesson.length - 1)];
		}

		switch (objLesson.currentNumLevel) {
		case 1:
			objTaskSentencesTmp = objGenSentences.getSentenceFromSentence(objLesson, 0);
			break;
		case 2:
			objTaskSentencesTmp = getFullSentenceWithVerb(currentVerb, numLico, currentNumTense, currentTypeSentence,
					0, MyFunctions.getYesOrNo(), MyFunctions.getYesOrNo(), false);
			break;
		case 3:
			objTaskSentencesTmp = objGenSentences.getSentenceFromSentence(objLesson, 0);
			break;
		case 4:
			objTaskSentencesTmp = objGenSentences.getSentenceFromSentence(objLesson, 0);
			break;
		case 5:
			objTaskSentencesTmp = objGenSentences.getSentenceFromSentence(objLesson, 0);
			break;

		default:
			break;
		}
		return objTaskSentencesTmp;
	}

	/**
	 * Lesson 8 has five levels, all from stored sentences.
	 */
	private TaskSentence generateLesson_8(Lesson objLesson) {
		switch (objLesson.currentNumLevel) {
		case 1:
			objTaskSentencesTmp = objGenSentences.getSentenceFromSentence(objLesson, 0);
			break;
		case 2:
			objTaskSentencesTmp = objGenSentences.getSentenceFromSentence(objLesson, 0);
			break;
		case 3:
			objTaskSentencesTmp = objGenSentences.getSentenceFromSentence(objLesson, 0);
			break;
		case 4:
			objTaskSentencesTmp = objGenSentences.getSentenceFromSentence(objLesson, 0);
			break;
		case 5:
			objTaskSentencesTmp = objGenSentences.getSentenceFromSentence(objLesson, 0);
			break;
		default:
			break;
		}
		return objTaskSentencesTmp;
	}

	/**
	 * Lesson 9: level 4 builds a verb sentence with random object and question flags; levels 1 to
	 * 3 take stored sentences.
	 */
	private TaskSentence generateLesson_9(Lesson objLesson) {
		currentTypeSentence = MyFunctions.getRnd(0, 2);
		if (currentTypeSentence == 1)
			currentTypeSentence = MyFunctions.getRnd(0, 2);
		currentNumTense = MyFunctions.getRnd(0, 2);
		int numLico =  MyFunctions.getRnd(0, 6);

		if (objLesson.arVerbsLesson != null) {
			currentVerb = objLesson.arVerbsLesson[MyFunctions.getRnd(0, objLesson.arVerbsLesson.length - 1)];
		}

		switch (objLesson.currentNumLevel) {
		case 1:
			objTaskSentencesTmp = objGenSentences.getSentenceFromSentence(objLesson, 0);
			break;
		case 2:
			objTaskSentencesTmp = objGenSentences.getSentenceFromSentence(objLesson, 0);

			break;
		case 3:
			objTaskSentencesTmp = objGenSentences.getSentenceFromSentence(objLesson, 0);

			break;
		case 4:
			objTaskSentencesTmp = getFullSentenceWithVerb(currentVerb, numLico, currentNumTense, currentTypeSentence,
					0, MyFunctions.getYesOrNo(), MyFunctions.getYesOrNo(), false);
			break;
		default:
			break;
		}
		return objTaskSentencesTmp;
	}

	/**
	 * Lesson 10: level 1 takes a stored sentence, and level 2 builds a verb sentence with random
	 * object and question flags.
	 */
	private TaskSentence generateLesson_10(Lesson objLesson) {
		currentTypeSentence = MyFunctions.getRnd(0, 2);
		if (currentTypeSentence == 1)
			currentTypeSentence = MyFunctions.getRnd(0, 2);
		currentNumTense = MyFunctions.getRnd(0, 2);
		int numLico = MyFunctions.getRnd(0, 6);

		if (objLesson.arVerbsLesson != null) {
			currentVerb = objLesson.arVerbsLesson[MyFunctions.getRnd(0, objLesson.arVerbsLesson.length - 1)];
		}

		switch (objLesson.currentNumLevel) {
		case 1:
			objTaskSentencesTmp = objGenSentences.getSentenceFromSentence(objLesson, 0);
			break;
		case 2:
			objTaskSentencesTmp = getFullSentenceWithVerb(currentVerb, numLico, currentNumTense, currentTypeSentence,
					0, MyFunctions.getYesOrNo(), MyFunctions.getYesOrNo(), false);
			break;
		default:
			break;
		}
		return objTaskSentencesTmp;
	}

	/**
	 * Lesson 11 has five levels, all from stored sentences.
	 */
	private TaskSentence generateLesson_11(Lesson objLesson) {
		switch (objLesson.currentNumLevel) {
		case 1:
			objTaskSentencesTmp = objGenSentences.getSentenceFromSentence(objLesson, 0);
			break;
		case 2:
			objTaskSentencesTmp = objGenSentences.getSentenceFromSentence(objLesson, 0);
			break;
		case 3:
			objTaskSentencesTmp = objGenSentences.getSentenceFromSentence(objLesson, 0);
			break;
		case 4:
			objTaskSentencesTmp = objGenSentences.getSentenceFromSentence(objLesson, 0);
			break;
		case 5:
			objTaskSentencesTmp = objGenSentences.getSentenceFromSentence(objLesson, 0);
			break;
		default:
			break;
		}
		return objTaskSentencesTmp;
	}

	/**
	 * Lesson 12: level 1 takes a plain stored sentence, and level 2 passes the extra true flag.
	 */
	private TaskSentence generateLesson_12(Lesson objLesson) {
		switch (objLesson.currentNumLevel) {
		case 1:
			objTaskSentencesTmp = objGenSentences.getSentenceFromSentence(objLesson, 0);
			break;
		case 2:
			objTaskSentencesTmp = objGenSentences.getSentenceFromSentence(objLesson, 0, true);
			break;
		default:
			break;
		}
		return objTaskSentencesTmp;
	}

	/**
	 * Lesson 13 has four levels, all from stored sentences.
	 */
	private TaskSentence generateLesson_13(Lesson objLesson) {
		switch (objLesson.currentNumLevel) {
		case 1:
			objTaskSentencesTmp = objGenSentences.getSentenceFromSentence(objLesson, 0);
			break;
		case 2:
			objTaskSentencesTmp = objGenSentences.getSentenceFromSentence(objLesson, 0);
			break;
		case 3:
			objTaskSentencesTmp = objGenSentences.getSentenceFromSentence(objLesson, 0);
			break;
		case 4:
			objTaskSentencesTmp = objGenSentences.getSentenceFromSentence(objLesson, 0);
			break;
		default:
			break;
		}
		return objTaskSentencesTmp;
	}

	/**
	 * Lesson 14 has four levels, all from stored sentences.
	 */
	private TaskSentence generateLesson_14(Lesson objLesson) {
		switch (objLesson.currentNumLevel) {
		case 1:
			objTaskSentencesTmp = objGenSentences.getSentenceFromSentence(objLesson, 0);
			break;
		case 2:
			objTaskSentencesTmp = objGenSentences.getSentenceFromSentence(objLesson, 0);
			break;
		case 3:
			objTaskSentencesTmp = objGenSentences.getSentenceFromSentence(objLesson, 0);
			break;
		case 4:
			objTaskSentencesTmp = objGenSentences.getSentenceFromSentence(objLesson, 0);
			break;
		default:
			break;
		}
		return objTaskSentencesTmp;
	}

	/**
	 * Lesson 15 uses the same draws and level layout as lesson 10.
	 */
	private TaskSentence generateLesson_15(Lesson objLesson) {
		currentTypeSentence = MyFunctions.getRnd(0, 2);
		if (currentTypeSentence == 1)
			currentTypeSentence = MyFunctions.getRnd(0, 2);
		currentNumTense = MyFunctions.getRnd(0, 2);

		int numLico = MyFunctions.getRnd(0, 6);

		if (objLesson.arVerbsLesson != null) {
			currentVerb = objLesson.arVerbsLesson[MyFunctions.getRnd(0, objLesson.arVerbsLesson.length - 1)];
		}

		switch (objLesson.currentNumLevel) {
		case 1:
			objTaskSentencesTmp = objGenSentences.getSentenceFromSentence(objLesson, 0);
			break;
		case 2:
			objTaskSentencesTmp = getFullSentenceWithVerb(currentVerb, numLico, currentNumTense, currentTypeSentence,
					0, MyFunctions.getYesOrNo(), MyFunctions.getYesOrNo(), false);

			break;
		default:
			break;
		}
		return objTaskSentencesTmp;
	}

	/**
	 * Lesson 16 has two levels, both from stored sentences.
	 */
	private TaskSentence generateLesson_16(Lesson objLesson) {
		switch (objLesson.currentNumLevel) {
		case 1:
			objTaskSentencesTmp = objGenSentences.getSentenceFromSentence(objLesson, 0);
			break;
		case 2:
			objTaskSentencesTmp = objGenSentences.getSentenceFromSentence(objLesson, 0);

			break;
		default:
			break;
		}
		return objTaskSentencesTmp;
	}

	/**
	 * Entry point: dispatches on currentNumLesson, then post-processes the task. Lesson numbers
	 * outside 1 to 16 return the empty TaskSentence made here.
	 */
	public TaskSentence generateLessonNumber(Lesson objLesson) {
		int currentLesson = objLesson.currentNumLesson;
		TaskSentence objTaskSentence = new TaskSentence();
		arCurrentSubSentence = null;

		switch (currentLesson) {
		case 1:
			objTaskSentence = generateLesson_1(objLesson);
			break;

		case 2:
			objTaskSentence = generateLesson_2(objLesson);
			break;

		case 3:
			objTaskSentence = generateLesson_3(objLesson);
			break;

		case 4:
			objTaskSentence = generateLesson_4(objLesson);
			break;

		case 5:
			objTaskSentence = generateLesson_5(objLesson);
			break;

		case 6:
			objTaskSentence = generateLesson_6(objLesson);
			break;

		case 7:
			objTaskSentence = generateLesson_7(objLesson);
			break;

		case 8:
			objTaskSentence = generateLesson_8(objLesson);
			break;

		case 9:
			objTaskSentence = generateLesson_9(objLesson);
			break;

		case 10:
			objTaskSentence = generateLesson_10(objLesson);
			break;

		case 11:
			objTaskSentence = generateLesson_11(objLesson);
			break;

		case 12:
			objTaskSentence = generateLesson_12(objLesson);
			break;

		case 13:
			objTaskSentence = generateLesson_13(objLesson);
			break;

		case 14:
			objTaskSentence = generateLesson_14(objLesson);
			break;

		case 15:
			objTaskSentence = generateLesson_15(objLesson);
			break;

		case 16:
			objTaskSentence = generateLesson_16(objLesson);
			break;

		default:
			break;
		}

		// End punctuation for both languages is chosen from the task's typeSentence.
		if (objLesson.isSentencesSource || objLesson.isGenerateSource) {
			objTaskSentence.fullSentenseFrom = objGrammar.setEndChar(objTaskSentence.sentenseFrom,
					objTaskSentence.typeSentence);
			objTaskSentence.fullSentenseTo = objGrammar.setEndChar(objTaskSentence.sentenseTo,
					objTaskSentence.typeSentence);
		}

		// distractor words for generated sentences
		if (objLesson.isGenerateSource) {
			
			// Replaces the previous list with four words: the third-person form and past form of
			// the last verb looked up, one helper word and one pronoun. currentDicVerb must
			// already be set, so at least one verb-based task must have been built on this
			// instance; for stored-sentence levels, the words come from that earlier verb.
			if( objLesson.arMiskWordsFromPlist.size()>0) objLesson.arMiskWordsFromPlist.clear();
			
			objLesson.arMiskWordsFromPlist.add(objGenSentences.getEng3licoVerb(currentDicVerb));
			objLesson.arMiskWordsFromPlist.add(currentDicVerb.get("pastForm").toString());
			// Each pick is one of three fixed words, and the helper-word and pronoun draws are
			// independent.
			String[] arLico = new String[] {"he", "she", "we"};
			String[] arHelpWord = new String[] {"doesn't", "didn't", "do" };
			objLesson.arMiskWordsFromPlist.add(arHelpWord[MyFunctions.getRnd(0, arHelpWord.length -1)]);
			objLesson.arMiskWordsFromPlist.add(arLico[MyFunctions.getRnd(0, arLico.length -1)]);
		}

		return objTaskSentence;
	}

	/**
	 * Builds the base pair with getSentenceWithVerb. For numTypeOfTense 0 it then composes
	 * "question base object sub" in both languages, or inserts a middle adverb after the first
	 * word instead of a sub. Every caller in this class passes numTypeOfTense 0 and plusSub false,
	 * so a drawn sub sentence is always cleared and only the adverb can change the base.
	 */
	private TaskSentence getFullSentenceWithVerb(String sVerb, int numLico, int numTense, int numTypeOfSentence,
			int numTypeOfTense, boolean plusObject, boolean plusQuestion, boolean plusSub) {
		// получим просто предложение
		objTaskSentencesTmp = getSentenceWithVerb(sVerb, numLico, numTense, numTypeOfSentence, numTypeOfTense);
		// Snapshot of the base pair, taken before the task's sentences are overwritten at the end.
		String[] arBaseSentences = new String[] { objTaskSentencesTmp.sentenseFrom, objTaskSentencesTmp.sentenseTo };

		ArrayList<ArrayList<String>> arSubSentenses = null;

		String sRusSentence = "";
		String sEngSentence = "";

		String sSubSentenceRus = "";
		String sSubSentenceEng = "";

		HashMap<String, Object> currentDicVerb = this.currentDicVerb;

		String sQuestionRus = "";
		String sQuestionEng = "";

		// A question word is drawn only for type 2 with plusQuestion set. The verb entry must then
		// hold a "questions" list; if that list is empty, no question word is added.
		if (numTypeOfSentence == 2 && plusQuestion == true) {
			ArrayList<ArrayList<String>> arQuestionWords = (ArrayList<ArrayList<String>>) this.currentDicVerb
					.get("questions");
			if (arQuestionWords.size() > 0) {
				ArrayList<String> arQuestion = arQuestionWords
						.get(MyFunctions.getRnd(0, arQuestionWords.size() - 1));
				sQuestionRus = arQuestion.get(0);
				sQuestionEng = arQuestion.get(1);
			}
		}

		ArrayList<ArrayList<String>> arObjectSub = (ArrayList<ArrayList<String>>) this.currentDicVerb.get("objectSub");

		String sObjectSubRus = "";
		String sObjectSubEng = "";
		// A missing or empty "objectSub" list, or plusObject false, leaves both object strings
		// empty.
		if (arObjectSub != null && arObjectSub.size() > 0 && plusObject == true) {
			ArrayList<String> arObjectSubItem = arObjectSub.get(MyFunctions.getRnd(0, arObjectSub.size() - 1));
			sObjectSubRus = arObjectSubItem.get(0);
			sObjectSubEng = arObjectSubItem.get(1);
		}

		// the object may name a pronoun list in the grammar data instead of a word pair
		if (sObjectSubRus.equals("grPronounObjects") || sObjectSubRus.equals("grPronounObjects2")) {
			// Reached only when an object was drawn, since otherwise sObjectSubRus is empty. The
			// named list must be non-empty, with [Russian, English] items like the verb's own
			// object pairs.
			arObjectSub = (ArrayList<ArrayList<String>>) DataPoliglot.getHashEngGrammarList().get(sObjectSubRus);
			ArrayList<String> arObjectSubItem = arObjectSub.get(MyFunctions.getRnd(0, arObjectSub.size() - 1));
			sObjectSubRus = arObjectSubItem.get(0);
			sObjectSubEng = arObjectSubItem.get(1);
		}

		// 0 past
		// 1 present
		// 2 future
		if (numTypeOfTense == 0) {
			// numTense must be 0, 1 or 2 here; any other value leaves arSubSentenses null, and the
			// size check below throws.
			switch (numTense) {
			case 0:
				arSubSentenses = (ArrayList<ArrayList<String>>) DataPoliglot.getHashEngGrammarList()
						.get("grSubPastSimpleSentense");
				break;
			case 1:
				arSubSentenses = (ArrayList<ArrayList<String>>) DataPoliglot.getHashEngGrammarList()
						.get("grSubPresentSimpleSentense");
				break;
			case 2:
				arSubSentenses = (ArrayList<ArrayList<String>>) DataPoliglot.getHashEngGrammarList()
						.get("grSubFutureSimpleSentense");
				break;
			default:
				break;
			}

			int numRndSub;
			// numRndSub picks a sub sentence when it is below the list size and the middle-adverb
			// branch otherwise. Present type 0 redraws it up to size + 10, so with 4 sub
			// sentences, draws from 4 to 14 lead to an adverb.
			if (arSubSentenses.size() > 0) {
				numRndSub = MyFunctions.getRnd(0, arSubSentenses.size() - 1);
			} else {
				// An empty list gives 1, which is not below size 0, so the adverb branch is taken:
				// with no past sub sentences, a past sentence always gets a middle adverb.
				numRndSub = 1;
			}

			// present affirmative: mostly a middle adverb instead of a sub sentence
			if (numTense == 1 && numTypeOfSentence == 0)
				numRndSub = MyFunctions.getRnd(0, arSubSentenses.size() + 10);

			sRusSentence = arBaseSentences[0];
			sEngSentence = arBaseSentences[1];

			// сабы будем добавлять не всегда
			if (numRndSub < arSubSentenses.size()) {
				ArrayList<String> arSubSentense = arSubSentenses.get(numRndSub);
				sSubSentenceRus = arSubSentense.get(0);
				sSubSentenceEng = arSubSentense.get(1);
			} else {
				ArrayList<ArrayList<String>> arMiddlePresentAdverb = (ArrayList<ArrayList<String>>) DataPoliglot
						.getHashEngGrammarList().get("grMiddlePresentAdverb");
				numRndSub = MyFunctions.getRnd(0, arMiddlePresentAdverb.size() - 1);
				ArrayList<String> arMiddle = arMiddlePresentAdverb.get(numRndSub);
				// replaceFirst matches the first space, so the adverb lands after the first word:
				// "a b c" with adverb X becomes "a X b c". A sentence without a space gets no
				// adverb.
				sRusSentence = sRusSentence.replaceFirst(" ", " " + arMiddle.get(0) + " ");
				sEngSentence = sEngSentence.replaceFirst(" ", " " + arMiddle.get(1) + " ");
			}

			// Clearing happens after the choice, so with plusSub false an adverb can still be
			// inserted, but a drawn sub sentence is dropped.
			if (plusSub == false) {
				sSubSentenceEng = sSubSentenceRus = "";
			}

			if (plusObject == false) {
				sObjectSubEng = sObjectSubRus = "";
			}
			// Empty parts leave extra spaces, and the trim below removes them only at the ends: "
			// base  " becomes "base".
			sRusSentence = sQuestionRus + " " + sRusSentence + " " + sObjectSubRus + " " + sSubSentenceRus;
			sEngSentence = sQuestionEng + " " + sEngSentence + " " + sObjectSubEng + " " + sSubSentenceEng;
		}

		// The sub pair is recorded for display only when an English sub sentence survived the
		// clearing above.
		if (sSubSentenceEng.length() != 0)
			objTaskSentencesTmp.subSentenceString = sSubSentenceRus + " - " + sSubSentenceEng;

		// Здесь уже полноценные предложения
		objTaskSentencesTmp.sentenseFrom = sRusSentence.trim();
		// Overwrites the base sentences from getSentenceWithVerb with the composed ones; the same
		// task object also stays in objTaskSentencesTmp.
		objTaskSentencesTmp.sentenseTo = sEngSentence.trim();

		return objTaskSentencesTmp;

	}

}
