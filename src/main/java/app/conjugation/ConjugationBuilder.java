package app.conjugation;

import app.config.AppUtils;
import app.config.PlistCache;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Random;

/**
 * lastForm is shared scratch state that most methods overwrite. After any call it holds whatever
 * that call left, so one instance must not be shared across threads.
 */
public class ConjugationBuilder {

	Exercise result;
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
			int seenTranslated, int entity, int verbKind, int mode) {
		String inoForm = "";
		String engForm = "";
		
		// Only the reduced person goes into the lookupForm key.
		if (entity == 7) entity = 6;
		if (entity == 8) entity = 6;
		if (entity == 9) entity = 1;
		if (entity == 10) entity = 3;
		if (entity == 11) entity = 3;
		if (entity == 12) entity = 3;
		
		// Kinds 3, 4 and 5 all use perfectForm and continue as kind 3. Kind 2 and any other value
		// above 1 leave both forms empty and keep their value.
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
		
		// The argument order maps to the key verbKind_seenTranslated_mode_entity. For example,
		// entity 9, seenTranslated 1, mode 0, verbKind 0 gives "0_1_0_1".
		String prefix = lookupForm(entity, seenTranslated, mode, verbKind);
		
		String result  = "";
		 
		// A seenTranslated value outside 0–2 leaves result empty, and an empty string is returned.
		if (seenTranslated == 0) {
			if (mode == 0) {
				result = prefix + " " + engForm;
			} else {
				result = prefix + " " + inoForm;
			}
		}
		
		if (seenTranslated == 1) {
			lastForm = inoForm;
			// Persons 4 and 5 with kind 0 in mode 0 use the endingEng3lico form instead of
			// inoWord.
			if ((entity == 4 || entity == 5) && verbKind == 0 && mode == 0) {
				lastForm = composeEnglishEnding(verbData);
			}
			result = prefix + " " + lastForm; 
		}
		
		if (seenTranslated == 2) {
			result = prefix + " " + inoForm;
		}
		
		// trim drops the leading space when the prefix is empty.
		return result.trim();
	}
	
	public String buildRussianVerb(String aVerb, int translate, int iLico, int verbKind, int mode) {
		ArrayList<String> ending;
		ArrayList<String> endingPast;
		ArrayList<String> endingFuture;
		ArrayList<String> willBe;
		ArrayList<String> licoRus;
		String presentForm = "";
		String pastForm = "";
		String futureForm = "";
		String futureBase = "";
		String result = "";
		
		// An unknown aVerb gives a null table, and the next line throws NullPointerException.
		// iLico must be a valid index into every list read below.
		HashMap<String,Object> quTable = (HashMap<String,Object>) PlistCache.getRusVerbs().get(aVerb);
		String vEnding = quTable.get("endingPresentRusLicoType").toString();
		ending = (ArrayList<String>) PlistCache.getRusCommonGrammar().get(vEnding);
		vEnding = quTable.get("endingPastRusLicoType").toString(); 
		endingPast = (ArrayList<String>) PlistCache.getRusCommonGrammar().get(vEnding);
		vEnding = quTable.get("endingFutureRusLicoType").toString();
		endingFuture = (ArrayList<String>) PlistCache.getRusCommonGrammar().get(vEnding);
		willBe = (ArrayList<String>) PlistCache.getRusCommonGrammar().get("grWillBe");
		licoRus = (ArrayList<String>) PlistCache.getRusCommonGrammar().get("grLicoRus");
		
		pastForm = quTable.get("corePast").toString() + endingPast.get(iLico);
		presentForm = quTable.get("core").toString() + ending.get(iLico);
		futureBase = quTable.get("futureBegin").toString();
		futureForm = endingFuture.get(iLico);
		
		lastForm = quTable.get("futureBegin").toString();
		// When futureBegin is "будешь" or the kind is 1, the future is the willBe form plus
		// rusWord. Otherwise it is futureBegin plus the future ending.
		if (lastForm.equals("будешь") || verbKind == 1) {
			futureForm = willBe.get(iLico) + " " + quTable.get("rusWord").toString(); 
		} else {
			futureForm = quTable.get("futureBegin").toString() + endingFuture.get(iLico);
		}
		
		if (verbKind == 1) {
			String contEnding = quTable.get("endingPastContRusLicoType").toString();
			String mainForm;
			ArrayList<String> endingP;
			
			endingP =
				(ArrayList<String>) PlistCache.getRusCommonGrammar().get(contEnding);
			
			// corePastCont is optional; without it, the present core takes the continuous past
			// ending.
			if (quTable.get("corePastCont") != null) {
				mainForm = quTable.get("corePastCont").toString();
			} else {
				mainForm = quTable.get("core").toString();
			}

			pastForm = mainForm + endingP.get(iLico);
		}
		
		// Kind 2 empties presentForm, so translate 1 yields only the pronoun and the separator.
		if (verbKind == 2) {
			pastForm = "бы" + endingPast.get(iLico);
			presentForm = "";
			futureForm = willBe.get(iLico);
		}
		
		// Kind 3 shows the past form when translate is 1.
		if (verbKind == 3) {
			presentForm = pastForm;
		}
		
		lastForm = " ";
		if (mode == 1) lastForm = " не ";

		result = "";
		// A translate value outside 0–2 returns an empty string.
		if (translate == 0) {
			result = licoRus.get(iLico) + lastForm + pastForm;
		}
		
		if (translate == 1) {
			result = licoRus.get(iLico) + lastForm + presentForm;
		}
		
		if (translate == 2) {
			result = licoRus.get(iLico) + lastForm + futureForm;
		}
		
		return result;
	}
	
	public String buildSpanishVerb(String aVerb, int translate, int iLico,	int verbKind, int mode) {
		String result;
		String verbForm;
		ArrayList<String> ending1;
		ArrayList<String> endingPast;
		ArrayList<String> endingFuture;
		ArrayList<ArrayList<String>> peculiar;
		ArrayList<String> lico;
		 
		HashMap<String,Object> quTable = (HashMap<String,Object>) PlistCache.getSpaVerbs().get(aVerb);
		lico = (ArrayList<String>) PlistCache.getSpaGrammarList().get("grLicoSpa");

		// Marked verbs take whole forms from the exception table, indexed by tense and then
		// person; no endings are added. An out-of-range translate throws here.
		if (quTable.get("inoCore").toString().equalsIgnoreCase("exeption")) {
			peculiar = (ArrayList<ArrayList<String>>) PlistCache.getSpaExceptionVerbs().get(aVerb);
			
			verbForm = peculiar.get(translate).get(iLico);
		} else {
			lastForm = quTable.get("endingPresentSpaLicoType").toString();
			ending1 = (ArrayList<String>) PlistCache.getSpaGrammarList().get(lastForm);
			
			lastForm = quTable.get("endingPastSpaLicoType").toString(); 
			endingPast = (ArrayList<String>) PlistCache.getSpaGrammarList().get(lastForm);
			
			lastForm = quTable.get("endingFutureSpaLicoType").toString();
			endingFuture = (ArrayList<String>) PlistCache.getSpaGrammarList().get(lastForm);
			
			if (translate == 0) {
    			lastForm = quTable.get("inoCore").toString();
    			// The "comenc" stem applies only to person 0 in the past tense.
    			if (iLico == 0 && lastForm.equalsIgnoreCase("comenz")) {
    				lastForm = "comenc";
    			}
    			
    			verbForm = lastForm + endingPast.get(iLico);
    		} else if (translate == 1) {
				 lastForm = quTable.get("inoCore").toString();  
				 
				 // The stem change applies to every person except 1, 3, 9 and 10.
				 if (lastForm.equalsIgnoreCase("cerr") && iLico != 1 && iLico != 3 && iLico != 9 && iLico != 10) {
					 lastForm = "cierr";
				 }
				 if (lastForm.equalsIgnoreCase("comenz") && iLico != 1 && iLico != 3 && iLico != 9 && iLico != 10) {
					 lastForm = "comienz";
				 }
				 if (lastForm.equalsIgnoreCase("pens") && iLico != 1 && iLico != 3 && iLico != 9 && iLico != 10) {
					 lastForm = "piens";
				 }
				 
				 verbForm = lastForm + ending1.get(iLico);
			} else if (translate == 2) {
				verbForm = quTable.get("inoWord").toString() + endingFuture.get(iLico);
			} else {
				// An unknown translate leaves an empty verb, so only the pronoun and its separator
				// remain.
				verbForm = "";
			}
		}
		
		if (mode == 1) {
			result = lico.get(iLico) + " no " + verbForm;
		} else if (mode == 2) {
			result = verbForm + " " + lico.get(iLico);
		} else {
			result = lico.get(iLico) + " " + verbForm;
		}

		return result;
	}
	
	public String composeEnglishEnding(HashMap<String,Object> verbData) {
		lastForm = verbData.get("endingEng3lico").toString();
		
		// A value of at most two characters is a suffix appended to inoWord. Longer values are
		// used as the whole word.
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
		// wordIndex counts from 1. Values past the end wrap to 1, and 0 maps to the same first
		// position.
		ArrayList list = new ArrayList<>();
		list.addAll(aState.wordPairs);
		if (aState.currentSentence > list.size()) {
			aState.currentSentence = 1;
		}
		int wordIndex = aState.currentSentence;
		int position = wordIndex - 1;
		if (wordIndex == 0) {
			position = 0;
		}
		// Shuffling happens only at the start of a round. The shuffled copy replaces wordPairs, so
		// later indexes refer to the new order.
		if (position == 0 && (forceRefresh || aState.trainingStatus == 1 || aState.hidden
				|| aState.score >= aState.wordPairs.size())) {
			Collections.shuffle(list, new Random(System.nanoTime()));
			aState.wordPairs = list;
		}
		ArrayList pair = (ArrayList) list.get(position);
		result = new Exercise();
		// Третий элемент вида «N_M» задаёт два числа.
		if (pair.size() == 3 && (lastForm = (String) pair.get(2)).length() == 3) {
			// Only a three-character tag is parsed. For example, "2_1" gives firstNumber 2 and
			// secondNumber 1; a non-digit throws NumberFormatException.
			result.firstNumber = Integer.parseInt(lastForm.substring(0, 1));
			result.secondNumber = Integer.parseInt(lastForm.substring(2));
			// The tag is the sentence type and the time, which the exercise keeps as tense and person.
			result.tense = result.firstNumber;
			result.person = result.secondNumber;
		}
		// Element 0 fills sentence and result; element 1 fills altSentence and translation.
		result.altSentence = (String) pair.get(1);
		result.sentence = (String) pair.get(0);
		result.translation = (String) pair.get(1);
		result.result = (String) pair.get(0);
		return result;
    }
	
    /**
     * A key missing from the table makes toString throw NullPointerException.
     */
    String lookupForm(int person, int entity, int verb, int entity2) {
    	String key;
    	
    	// Kind 2 shares the helper-verb entries of kind 1.
    	if (entity2 == 2) {
    		entity2 = 1;
    	}
    	
		key = entity2 + "_" + entity + "_" + verb + "_" + person;

		return PlistCache.getEnHelpVerbStrings().get(key).toString();
	}
}
