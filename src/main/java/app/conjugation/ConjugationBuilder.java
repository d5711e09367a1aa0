/*
 * Builds conjugated verb phrases in English, Russian and Spanish from the tables in PlistCache,
 * and picks the next word pair of a lesson as an Exercise. buildSentence joins a helper-word
 * prefix from lookupForm with an English form and uses composeEnglishEnding for one third-person
 * case. buildRussianVerb and buildSpanishVerb join a pronoun, an optional negation and a stem plus
 * a person-indexed ending. Both fields are shared scratch that these methods overwrite, so their
 * values describe only the latest call.
 */
package app.conjugation;

import app.config.AppUtils;
import app.config.PlistCache;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Random;

public class ConjugationBuilder {

	/**
	 * Replaced by each pickWordShuffled call with a new Exercise, which that call also returns.
	 */
	Exercise result;
	/**
	 * Written by buildSentence (time 1), both verb builders, composeEnglishEnding and
	 * pickWordShuffled.
	 */
	String lastForm;
	
	public ConjugationBuilder() {
		if (AppUtils.getAppEdition().equalsIgnoreCase("RuEn")) {
		} else if (AppUtils.getAppEdition().equalsIgnoreCase("SpEn")) {
		}
	}
	
	/*
	 * Английская фраза: вспомогательные слова по ключу из lookupForm()
	 * и форма глагола (pastForm, inoWord, ingform или perfectForm).
	 * Лица 7–12 сводятся к 6, 1 и 3; виды глагола 3–5 — к 3.
	 */
	public String buildSentence(HashMap<String,Object> verbData,
			int time, int person, int verbKind, int mode) {
		String inoForm = "";
		String engForm = "";
		
		if (person == 7) person = 6;
		if (person == 8) person = 6;
		if (person == 9) person = 1;
		if (person == 10) person = 3;
		if (person == 11) person = 3;
		if (person == 12) person = 3;
		
		// Kinds 3, 4 and 5 all take perfectForm and fold to 3 for the key. Kind 2, or any value
		// outside 0–5, leaves both forms empty, so kind 2 yields just the helper prefix.
		if (verbKind != 1 && verbKind != 0) { 
			if (verbKind == 3) {
				engForm = verbData.get("perfectForm").toString();
				inoForm = verbData.get("perfectForm").toString();
				verbKind = 3;
			}
			if (verbKind == 4) {
				engForm = verbData.get("perfectForm").toString();
				inoForm = verbData.get("perfectForm").toString();
				verbKind = 3;
			}
		
			if (verbKind == 5) {
				engForm = verbData.get("perfectForm").toString();
				inoForm = verbData.get("perfectForm").toString();
				verbKind = 3;
			}
		} else {
			if (verbKind == 0) {
				engForm = verbData.get("pastForm").toString();
				inoForm = verbData.get("inoWord").toString();
			}
			if (verbKind == 1) {
				engForm = verbData.get("ingform").toString();
				inoForm = verbData.get("ingform").toString();
			}
		}
		
		// The argument order maps to the key verbKind_time_mode_person. For example,
		// person 9, time 1, mode 0, verbKind 0 gives "0_1_0_1".
		String prefix = lookupForm(person, time, mode, verbKind);
		
		String result  = "";
		 
		// A time value outside 0–2 leaves result empty, and an empty string is returned.
		if (time == 0) {
			if (mode == 0) {
				result = prefix + " " + engForm;
			} else {
				result = prefix + " " + inoForm;
			}
		}
		
		// Time 1 uses inoForm in every mode, except that persons 4 and 5 with kind 0 and mode 0
		// take the word from composeEnglishEnding. Folding never produces 4 or 5, so this applies
		// only to those original persons.
		if (time == 1) {
			lastForm = inoForm;
			if ((person == 4 || person == 5) && verbKind == 0 && mode == 0) {
				lastForm = composeEnglishEnding(verbData);
			}
			result = prefix + " " + lastForm; 
		}
		
		if (time == 2) {
			result = prefix + " " + inoForm;
		}
		
		// trim drops the separator when one side is empty. For example, kind 2 gives prefix + " ",
		// which trims to just the prefix.
		return result.trim();
	}
	
	public String buildRussianVerb(String aVerb, int time, int person, int verbKind, int mode) {
		ArrayList<String> endingPresent;
		ArrayList<String> endingPast;
		ArrayList<String> endingFuture;
		ArrayList<String> willBe;
		ArrayList<String> pronouns;
		String presentForm = "";
		String pastForm = "";
		String futureForm = "";
		String futureBase = "";
		String result = "";
		
		// An unknown aVerb gives a null table, and the next line throws NullPointerException.
		// person must be a valid index into every list read below.
		HashMap<String,Object> verbTable = (HashMap<String,Object>) PlistCache.getRusVerbs().get(aVerb);
		String endingKey = verbTable.get("endingPresentRusLicoType").toString();
		endingPresent = (ArrayList<String>) PlistCache.getRusCommonGrammar().get(endingKey);
		endingKey = verbTable.get("endingPastRusLicoType").toString(); 
		endingPast = (ArrayList<String>) PlistCache.getRusCommonGrammar().get(endingKey);
		endingKey = verbTable.get("endingFutureRusLicoType").toString();
		endingFuture = (ArrayList<String>) PlistCache.getRusCommonGrammar().get(endingKey);
		willBe = (ArrayList<String>) PlistCache.getRusCommonGrammar().get("grWillBe");
		pronouns = (ArrayList<String>) PlistCache.getRusCommonGrammar().get("grLicoRus");
		
		pastForm = verbTable.get("corePast").toString() + endingPast.get(person);
		presentForm = verbTable.get("core").toString() + endingPresent.get(person);
		futureBase = verbTable.get("futureBegin").toString();
		futureForm = endingFuture.get(person);
		
		lastForm = verbTable.get("futureBegin").toString();
		// A futureBegin of «будешь», or kind 1, gives a compound future: willBe[person], a space,
		// then rusWord. Otherwise the future is futureBegin plus the person's future ending.
		if (lastForm.equals("будешь") || verbKind == 1) {
			futureForm = willBe.get(person) + " " + verbTable.get("rusWord").toString(); 
		} else {
			futureForm = verbTable.get("futureBegin").toString() + endingFuture.get(person);
		}
		
		// Kind 1 rebuilds the past from corePastCont, or from core when that key is absent, plus
		// an ending from the list named by endingPastContRusLicoType.
		if (verbKind == 1) {
			String contEnding = verbTable.get("endingPastContRusLicoType").toString();
			String mainForm;
			ArrayList<String> endingPastCont;
			
			endingPastCont =
				(ArrayList<String>) PlistCache.getRusCommonGrammar().get(contEnding);
			
			if (verbTable.get("corePastCont") != null) {
				mainForm = verbTable.get("corePastCont").toString();
			} else {
				mainForm = verbTable.get("core").toString();
			}

			pastForm = mainForm + endingPastCont.get(person);
		}
		
		// Kind 2 empties presentForm, so time 1 yields only the pronoun and the separator.
		if (verbKind == 2) {
			// Kind 2 builds the past as «бы» plus the past ending and uses willBe[person] alone as
			// the future.
			pastForm = "бы" + endingPast.get(person);
			presentForm = "";
			futureForm = willBe.get(person);
		}
		
		// Kind 3 shows the past form when time is 1.
		if (verbKind == 3) {
			presentForm = pastForm;
		}
		
		// lastForm now holds the separator: mode 1 gives « не » and any other mode a single space.
		// For example, time 0 with mode 1 gives pronouns[person] + « не » + pastForm.
		lastForm = " ";
		if (mode == 1) lastForm = " не ";

		result = "";
		// A time value outside 0–2 returns an empty string.
		if (time == 0) {
			result = pronouns.get(person) + lastForm + pastForm;
		}
		
		if (time == 1) {
			result = pronouns.get(person) + lastForm + presentForm;
		}
		
		if (time == 2) {
			result = pronouns.get(person) + lastForm + futureForm;
		}
		
		return result;
	}
	
	public String buildSpanishVerb(String aVerb, int time, int person,	int verbKind, int mode) {
		String result;
		String verbForm;
		ArrayList<String> endingPresent;
		ArrayList<String> endingPast;
		ArrayList<String> endingFuture;
		ArrayList<ArrayList<String>> exceptionForms;
		ArrayList<String> pronouns;
		 
		// A verb absent from the table leaves verbTable null, and the inoCore read below throws.
		HashMap<String,Object> verbTable = (HashMap<String,Object>) PlistCache.getSpaVerbs().get(aVerb);
		pronouns = (ArrayList<String>) PlistCache.getSpaGrammarList().get("grLicoSpa");

		// Marked verbs take whole forms from the exception table, indexed by tense and then
		// person; no endings are added. An out-of-range time throws here.
		if (verbTable.get("inoCore").toString().equalsIgnoreCase("exeption")) {
			exceptionForms = (ArrayList<ArrayList<String>>) PlistCache.getSpaExceptionVerbs().get(aVerb);
			
			verbForm = exceptionForms.get(time).get(person);
		} else {
			lastForm = verbTable.get("endingPresentSpaLicoType").toString();
			endingPresent = (ArrayList<String>) PlistCache.getSpaGrammarList().get(lastForm);
			
			lastForm = verbTable.get("endingPastSpaLicoType").toString(); 
			endingPast = (ArrayList<String>) PlistCache.getSpaGrammarList().get(lastForm);
			
			lastForm = verbTable.get("endingFutureSpaLicoType").toString();
			endingFuture = (ArrayList<String>) PlistCache.getSpaGrammarList().get(lastForm);
			
			if (time == 0) {
    			lastForm = verbTable.get("inoCore").toString();
    			// In time 0, person 0 turns the stem comenz into comenc before the past ending is
    			// added.
    			if (person == 0 && lastForm.equalsIgnoreCase("comenz")) {
    				lastForm = "comenc";
    			}
    			
    			verbForm = lastForm + endingPast.get(person);
    		} else if (time == 1) {
				 lastForm = verbTable.get("inoCore").toString();  
				 
				 // In time 1 the stems cerr, comenz and pens become cierr, comienz and piens for
				 // every person except 1, 3, 9 and 10. For example, pens with person 0 gives piens
				 // + endingPresent[0]. The match ignores case.
				 if (lastForm.equalsIgnoreCase("cerr") && person != 1 && person != 3 && person != 9 && person != 10) {
					 lastForm = "cierr";
				 }
				 if (lastForm.equalsIgnoreCase("comenz") && person != 1 && person != 3 && person != 9 && person != 10) {
					 lastForm = "comienz";
				 }
				 if (lastForm.equalsIgnoreCase("pens") && person != 1 && person != 3 && person != 9 && person != 10) {
					 lastForm = "piens";
				 }
				 
				 verbForm = lastForm + endingPresent.get(person);
			} else if (time == 2) {
				// The future adds its ending to the whole inoWord, not to inoCore.
				verbForm = verbTable.get("inoWord").toString() + endingFuture.get(person);
			} else {
				// An unknown time leaves an empty verb, so only the pronoun and its separator
				// remain.
				verbForm = "";
			}
		}
		
		// Mode 1 inserts «no» after the pronoun, mode 2 puts the verb before the pronoun, and any
		// other mode gives pronoun, space, verb.
		if (mode == 1) {
			result = pronouns.get(person) + " no " + verbForm;
		} else if (mode == 2) {
			result = verbForm + " " + pronouns.get(person);
		} else {
			result = pronouns.get(person) + " " + verbForm;
		}

		return result;
	}
	
	/**
	 * An endingEng3lico of at most two characters is appended to inoWord, so "s" gives inoWord +
	 * "s". A longer value is returned as the whole form. The result is also left in lastForm.
	 */
	public String composeEnglishEnding(HashMap<String,Object> verbData) {
		lastForm = verbData.get("endingEng3lico").toString();
		
		if (lastForm.length() <= 2) {
			lastForm = verbData.get("inoWord") + lastForm;
		}
		
		return lastForm;
	}
	
	
	
	public Exercise pickWord(LessonState aState, int aSentences) {
		return pickWordShuffled(aState, aSentences, false);
	}
	
	// Берёт пару слов по wordIndex (с 1); в начале круга список может перемешиваться.
	public Exercise pickWordShuffled(LessonState aState, int aSentences, boolean forceRefresh) {
		// Works on a copy, so a shuffle reaches the state only through the assignment below. An
		// empty list makes the later get throw.
		ArrayList list = new ArrayList<>();
		list.addAll(aState.wordPairs);
		// currentSentence counts from 1. With 5 pairs, a value of 6 wraps to 1 and reads index 0.
		// A value of 0 also reads index 0, and a negative value makes get throw.
		if (aState.currentSentence > list.size()) {
			aState.currentSentence = 1;
		}
		int wordIndex = aState.currentSentence;
		int position = wordIndex - 1;
		if (wordIndex == 0) {
			position = 0;
		}
		// Reshuffles only at position 0, and then only when forced, when trainingStatus is 1, in
		// free training, or once score reaches the pair count. The shuffled copy replaces
		// wordPairs so later positions follow it.
		if (position == 0 && (forceRefresh || aState.trainingStatus == 1 || aState.freeTraining
				|| aState.score >= aState.wordPairs.size())) {
			Collections.shuffle(list, new Random(System.nanoTime()));
			aState.wordPairs = list;
		}
		// Index 0 of the pair feeds sentence and result, index 1 altSentence and translation, and
		// an optional index 2 holds a tag.
		ArrayList pair = (ArrayList) list.get(position);
		result = new Exercise();
		// Третий элемент вида «N_M» задаёт два числа.
		if (pair.size() == 3 && (lastForm = (String) pair.get(2)).length() == 3) {
			result.firstNumber = Integer.parseInt(lastForm.substring(0, 1));
			result.secondNumber = Integer.parseInt(lastForm.substring(2));
			// The tag is the sentence type and the time, which the exercise keeps as sentenceType and time.
			result.sentenceType = result.firstNumber;
			result.time = result.secondNumber;
		}
		result.altSentence = (String) pair.get(1);
		result.sentence = (String) pair.get(0);
		result.translation = (String) pair.get(1);
		result.result = (String) pair.get(0);
		return result;
    }
	
    String lookupForm(int person, int time, int mode, int verbKind) {
    	String key;
    	
    	// Kind 2 reads the same helper entries as kind 1.
    	if (verbKind == 2) {
    		verbKind = 1;
    	}
    	
		key = verbKind + "_" + time + "_" + mode + "_" + person;

		return PlistCache.getEnHelpVerbStrings().get(key).toString();
	}
}
