/*
 * Builds Russian-to-English translation tasks as TaskSentence objects for a Lesson. The public
 * generateLessonNumber takes a sentence from GeneratorSentences and adds end punctuation through
 * Grammar when the lesson uses source or generated sentences. For generated lessons it also
 * refills the lesson's wrong-word list from a random level verb. Some per-lesson methods draw a
 * random sentence type, tense and person and, at certain levels, build a verb sentence through
 * getFullSentenceWithVerb, which first calls getSentenceWithVerb. That call stores the looked-up
 * verb entry in currentDicVerb, which getVerbFormsString formats later, so its output depends on
 * which lookup ran last.
 */
package com.norvinia.poliglot16;

import java.util.ArrayList;
import java.util.HashMap;

public class RuEnPro_PlanGrammar {

	/**
	 * Only the one-argument constructor creates this generator and sets objGrammar, and
	 * generateLessonNumber needs both, so an instance built with the no-argument constructor
	 * cannot produce tasks.
	 */
	private GeneratorSentences	objGenSentences;	
	private Grammar objGrammar;
	
	/**
	 * Sentence type drawn by the random lesson methods; only the value 2 lets
	 * getFullSentenceWithVerb add a question word.
	 */
	int currentTypeSentence = 0;
	String currentFullRusSentense = ""; 
	String currentFullInoSentense = "";
	/**
	 * Last task built. The per-level methods return it even when the level matches no case, so an
	 * unmatched level yields the previous task, or the empty one from the constructor.
	 */
	TaskSentence objTaskSentencesTmp = null;
	String[] arCurrentSubSentence = null;
	
	/**
	 * Verb key for getFullSentenceWithVerb. It keeps its earlier value when a lesson has no verb
	 * list, and it is empty until a lesson supplies one.
	 */
	String currentVerb = "";
	/**
	 * Tense index drawn by the last random lesson method: 0 past, 1 present, 2 future, as
	 * getFullSentenceWithVerb maps the clause lists.
	 */
	public int currentNumTense = 0;
	
	/**
	 * Set by getSentenceWithVerb and by generateLessonNumber for its distractors, and read by
	 * getVerbFormsString, so it always describes the verb looked up last.
	 */
	private HashMap<String, Object> currentDicVerb;
	
	/**
	 * Scratch string shared by getSentenceWithVerb and getVerbFormsString; each call overwrites
	 * it.
	 */
	String sTmpGrammar_en;
	
	public RuEnPro_PlanGrammar() {
		super();
	}

	/**
	 * Creates the sentence generator and an empty starting task, so getFullSentenceWithVerb and
	 * the lesson methods have state to work on.
	 */
	public RuEnPro_PlanGrammar(Grammar objGrammar) {
		super();
		this.objGrammar = objGrammar;
		this.objGenSentences = new GeneratorSentences();
		this.objTaskSentencesTmp = new TaskSentence();
	}

	/**
	 * Looks up sVerb in the verb table and keeps the entry in currentDicVerb for later formatting.
	 * It builds the English sentence from the whole entry and the Russian one from its rusWord
	 * alone. Both generator calls take tense, person, tense kind and then sentence type, an order
	 * that differs from this method's own parameters.
	 */
	@SuppressWarnings("unchecked")
	private TaskSentence getSentenceWithVerb(String sVerb, int numLico, int numTense, int numTypeOfSentence, int numTypeOfTense){
		currentDicVerb = (HashMap<String, Object>)DataPoliglot.getHashInoVerbs().get(sVerb);
		
		
		TaskSentence objTaskSentence = new TaskSentence(); 
		objTaskSentence.sentenseTo = objGenSentences.generateEngSentenceVerb(currentDicVerb, numTense, numLico, numTypeOfTense, numTypeOfSentence);
		objTaskSentence.currentInoVerb = sVerb;
		objTaskSentence.numLico = numLico;
		objTaskSentence.numTense = numTense;
		objTaskSentence.typeSentence = numTypeOfSentence; 

		sTmpGrammar_en = currentDicVerb.get("rusWord").toString();
		objTaskSentence.sentenseFrom = objGenSentences.generateRusSentenceVerb(sTmpGrammar_en, numTense, numLico, numTypeOfTense, numTypeOfSentence);
		return objTaskSentence;
		
	}
	
	/**
	 * Formats the last verb entry as rusWord, a colon, inoWord, a dash and pastForm; entries A, B
	 * and C give "A: B - C". It returns an empty string until a verb has been looked up.
	 */
	public String getVerbFormsString(){
		sTmpGrammar_en = ""; 
		if(currentDicVerb == null)
			return sTmpGrammar_en; 
		sTmpGrammar_en = currentDicVerb.get("rusWord").toString() + ": " + currentDicVerb.get("inoWord").toString() + " - " + currentDicVerb.get("pastForm").toString(); 
		return sTmpGrammar_en;
	}
	
	/**
	 * Lessons 1 to 6 each call the generator with argument 0 whatever the level, and store the
	 * result as the shared last task.
	 */
	private TaskSentence generateLesson_1(Lesson objLesson){
		
		objTaskSentencesTmp = objGenSentences.getSentenceFromSentence(objLesson, 0);
		
		
		return objTaskSentencesTmp; 
	}
	
	@SuppressWarnings("unchecked")
	private TaskSentence  generateLesson_2(Lesson objLesson){
		
		objTaskSentencesTmp =  objGenSentences.getSentenceFromSentence(objLesson, 0);;
		

		return objTaskSentencesTmp; 
	}

	private TaskSentence  generateLesson_3(Lesson objLesson){
		
		objTaskSentencesTmp = objGenSentences.getSentenceFromSentence(objLesson, 0);
		
		return objTaskSentencesTmp; 
	}
	
	private TaskSentence  generateLesson_4(Lesson objLesson){
		
		objTaskSentencesTmp = objGenSentences.getSentenceFromSentence(objLesson, 0);
		
		return objTaskSentencesTmp; 
	}

	
	private TaskSentence  generateLesson_5(Lesson objLesson){
		
		objTaskSentencesTmp = objGenSentences.getSentenceFromSentence(objLesson, 0);
		
		return objTaskSentencesTmp; 

	}
	
	private TaskSentence  generateLesson_6(Lesson objLesson){
		
		objTaskSentencesTmp = objGenSentences.getSentenceFromSentence(objLesson, 0);

		return objTaskSentencesTmp; 
	}
	
	private TaskSentence  generateLesson_7(Lesson objLesson){
		
		//Выберим времена. 
		currentTypeSentence = MyFunctions.getRnd(0, 2);
		// A first draw of 1 is redrawn once and the second draw is kept even if it is 1 again, so
		// type 1 comes up less often than 0 or 2.
		if(currentTypeSentence == 1){
			currentTypeSentence = MyFunctions.getRnd(0, 2);
		}
		
		// getFullSentenceWithVerb has clause lists only for tenses 0, 1 and 2, so this range must
		// not grow without adding a list there.
		currentNumTense = MyFunctions.getRnd(0, 2);
		
		int numLico = MyFunctions.getRnd(0, 6);
		
		//Если у урока есть глаголы, то возьмем из них
		if(objLesson.arVerbsLesson != null){
			
			// Picks a random verb of the lesson; without a verb list, currentVerb keeps the value
			// from an earlier call.
			currentVerb = objLesson.arVerbsLesson[MyFunctions.getRnd(0, objLesson.arVerbsLesson.length-1)];
		}
		
		//Генерация
		switch (objLesson.currentNumLevel) {
		case 1:
			objTaskSentencesTmp = objGenSentences.getSentenceFromSentence(objLesson, 0);
			break;
		case 2:
			// Level 2 builds a verb sentence with an object and a question word each switched on
			// by a coin flip, and with no sub-clause; the other levels reuse a generator sentence.
			objTaskSentencesTmp = getFullSentenceWithVerb(currentVerb, numLico, currentNumTense, currentTypeSentence, 0, MyFunctions.getYesOrNo(), MyFunctions.getYesOrNo(), false);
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
		}
		

		return objTaskSentencesTmp; 
	}

	/**
	 * Every listed level makes the same generator call; a level outside 1 to 5 returns the
	 * previous task unchanged.
	 */
	private TaskSentence  generateLesson_8(Lesson objLesson){
		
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
		}
		

		return objTaskSentencesTmp; 
	}

	private TaskSentence  generateLesson_9(Lesson objLesson){
		
		//Выберим времена. 
		currentTypeSentence = MyFunctions.getRnd(0, 2);
		if(currentTypeSentence == 1){
			currentTypeSentence = MyFunctions.getRnd(0, 2);
		}
		currentNumTense = MyFunctions.getRnd(0, 2);
		
		int numLico = MyFunctions.getRnd(0, 6);
		
		//Если у урока есть глаголы, то возьмем из них
		if(objLesson.arVerbsLesson != null){
			currentVerb = objLesson.arVerbsLesson[MyFunctions.getRnd(0, objLesson.arVerbsLesson.length-1)];
		}
		
		
		//Генерация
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
			// In lesson 9 only level 4 builds a verb sentence; levels 1 to 3 reuse a generator
			// sentence.
			objTaskSentencesTmp = getFullSentenceWithVerb(currentVerb, numLico, currentNumTense, currentTypeSentence, 0, MyFunctions.getYesOrNo(), MyFunctions.getYesOrNo(), false);
			break;
		}
		

		return objTaskSentencesTmp; 

	}

	private TaskSentence  generateLesson_10(Lesson objLesson){
		
		//Выберим времена. 
		currentTypeSentence = MyFunctions.getRnd(0, 2);
		if(currentTypeSentence == 1){
			currentTypeSentence = MyFunctions.getRnd(0, 2);
		}
		currentNumTense = MyFunctions.getRnd(0, 2);
		
		int numLico = MyFunctions.getRnd(0, 6);
		
		//Если у урока есть глаголы, то возьмем из них
		if(objLesson.arVerbsLesson != null){
			currentVerb = objLesson.arVerbsLesson[MyFunctions.getRnd(0, objLesson.arVerbsLesson.length-1)];
		}
		
		//Генерация
		switch (objLesson.currentNumLevel) {
		case 1:
			objTaskSentencesTmp = objGenSentences.getSentenceFromSentence(objLesson, 0);
			break;
		case 2:
			// Same verb sentence as lesson 7 level 2, drawn from this lesson's verbs.
			objTaskSentencesTmp = getFullSentenceWithVerb(currentVerb, numLico, currentNumTense, currentTypeSentence, 0, MyFunctions.getYesOrNo(), MyFunctions.getYesOrNo(), false);
			break;
		}
		
		return objTaskSentencesTmp; 

	}

	private TaskSentence  generateLesson_11(Lesson objLesson){
		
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
		}
		

		return objTaskSentencesTmp; 

	}
	
	private TaskSentence  generateLesson_12(Lesson objLesson){

		switch (objLesson.currentNumLevel) {
		case 1:
			objTaskSentencesTmp = objGenSentences.getSentenceFromSentence(objLesson, 0);
			break;
		case 2:
			// Only level 2 passes the extra true argument to the generator; level 1 uses the
			// two-argument form.
			objTaskSentencesTmp = objGenSentences.getSentenceFromSentence(objLesson, 0, true);
			break;
		}

		return objTaskSentencesTmp; 
	}

	private TaskSentence  generateLesson_13(Lesson objLesson){
		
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
		}

		return objTaskSentencesTmp; 
	}

	private TaskSentence  generateLesson_14(Lesson objLesson){
		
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
		}

		return objTaskSentencesTmp; 


	}

	private TaskSentence  generateLesson_15(Lesson objLesson){
		
		//Выберим времена. 
		currentTypeSentence = MyFunctions.getRnd(0, 2);
		if(currentTypeSentence == 1){
			currentTypeSentence = MyFunctions.getRnd(0, 2);
		}
		
		currentNumTense = MyFunctions.getRnd(0, 2);
		
		int numLico = MyFunctions.getRnd(0, 6);
		
		//Если у урока есть глаголы, то возьмем из них
		if(objLesson.arVerbsLesson != null){
			currentVerb = objLesson.arVerbsLesson[MyFunctions.getRnd(0, objLesson.arVerbsLesson.length-1)];
		}
		
		switch (objLesson.currentNumLevel) {
		case 1:
			objTaskSentencesTmp = objGenSentences.getSentenceFromSentence(objLesson, 0);
			break;
		case 2:
			// Level 2 builds the verb sentence from the type, tense and person drawn above; level
			// 1 reuses a generator sentence.
			objTaskSentencesTmp = getFullSentenceWithVerb(currentVerb, numLico, currentNumTense, currentTypeSentence, 0, MyFunctions.getYesOrNo(), MyFunctions.getYesOrNo(), false);
			break;
		}

		return objTaskSentencesTmp; 

	}

	private TaskSentence  generateLesson_16(Lesson objLesson){
		
		switch (objLesson.currentNumLevel) {
		case 1:
			objTaskSentencesTmp = objGenSentences.getSentenceFromSentence(objLesson, 0);
			break;
		case 2:
			objTaskSentencesTmp = objGenSentences.getSentenceFromSentence(objLesson, 0);
			break;
		}
		

		return objTaskSentencesTmp; 
	}

	
	/**
	 * Ignores the lesson number and level: every call takes the generator's sentence with argument
	 * 0. The lesson flags then decide whether end punctuation and distractor words are added.
	 */
	public TaskSentence generateLessonNumber(Lesson objLesson){
	
		
		int currentNumLesson = objLesson.currentNumLesson;
		TaskSentence currentTask = new TaskSentence(); ;
		
		arCurrentSubSentence = null; 
		
		currentTask = objGenSentences.getSentenceFromSentence(objLesson, 0);
		
		//Если нужно просто перевод сгенерированного предложения с исходным языком
		if(objLesson.isSentencesSource || objLesson.isGenerateSource){
		
			// The full forms carry the end character that Grammar picks for the task's sentence
			// type; sentenseFrom and sentenseTo stay without it.
			currentTask.fullSentenseFrom = objGrammar.setEndChar(currentTask.sentenseFrom, currentTask.typeSentence);
			currentTask.fullSentenseTo = objGrammar.setEndChar(currentTask.sentenseTo, currentTask.typeSentence);;
		}
		
		
		if(objLesson.isGenerateSource){
			//Простое генерирование неправильных слов
		
				if(objLesson.arMiskWordsFromPlist.size() > 0)
					objLesson.arMiskWordsFromPlist.clear();
				
				// Overwrites currentDicVerb, so getVerbFormsString now reports this random verb
				// and not the verb of the task sentence.
				currentDicVerb = objLesson.getRandomLevelVerb();
				//формы глагола (3 лицо, прошедшее)
				objLesson.arMiskWordsFromPlist.add(objGenSentences.getEng3licoVerb(currentDicVerb));
				// The list is rebuilt as four distractors in fixed order: third-person form, past
				// form, helper word, pronoun.
				objLesson.arMiskWordsFromPlist.add(currentDicVerb.get("pastForm").toString());
				
				// The helper word and the pronoun are drawn separately, each from three choices.
				String[] arLico = new String[]{"he", "she", "we"}; 
				String[] arHelpWord = new String[]{"doesn't", "didn't", "do"};
				
				objLesson.arMiskWordsFromPlist.add(arHelpWord[MyFunctions.getRnd(0, arHelpWord.length-1)]);
				objLesson.arMiskWordsFromPlist.add(arLico[MyFunctions.getRnd(0, arLico.length-1)]);
			
		}
		
		return currentTask;
		
	}
	
	/**
	 * Builds a verb sentence and extends both languages in step: an optional question word, an
	 * optional object, and either a clause matching the tense or an adverb inserted after the
	 * first word. Each pair from the data lists holds Russian at index 0 and English at index 1.
	 * numTense must be 0, 1 or 2, otherwise the clause list stays null.
	 */
	@SuppressWarnings("unchecked")
	private TaskSentence getFullSentenceWithVerb(String sVerb, int numLico, int numTense, int numTypeOfSentence, int numTypeOfTense, boolean plusObject, boolean plusQuestion, boolean plusSub){
	
		objTaskSentencesTmp = getSentenceWithVerb(sVerb, numLico, numTense, numTypeOfSentence, numTypeOfTense);
		
		String[] arBaseSentences = new String[]{objTaskSentencesTmp.sentenseFrom, objTaskSentencesTmp.sentenseTo};
		
		//Добавляем вопрос если вопрос с глаголом
		ArrayList<ArrayList<String>> arSubSentenses = null; 
		String sRusSentence = "";
		String sEngSentence = "";
		String sSubSentenceRus = "";
		String sSubSentenceEng = "";
		
		// Local copy of the entry that getSentenceWithVerb has just stored.
		HashMap<String, Object>  currentDicVerb = RuEnPro_PlanGrammar.this.currentDicVerb;
		
		String sQuestionRus = ""; 
		String sQuestionEng = ""; 
		int numRndSub;
		// A question word is added only for sentence type 2 with plusQuestion, and the verb entry
		// must then hold a questions list.
		if(numTypeOfSentence == 2) {
			if(plusQuestion){
				ArrayList<ArrayList<String>> arQuestionWords = (ArrayList<ArrayList<String>>)currentDicVerb.get("questions");  
				
				if(arQuestionWords.size() > 0){
					ArrayList<String> arQuestion = arQuestionWords.get(MyFunctions.getRnd(0, arQuestionWords.size()-1));
					sQuestionRus = arQuestion.get(0); 
					sQuestionEng = arQuestion.get(1); 
				}
			}
		}
		
		ArrayList<ArrayList<String>> arObjectSub = (ArrayList<ArrayList<String>>)currentDicVerb.get("objectSub");
		
		//Добавляем дополнение если глагол позволяет
		String sObjectSubRus = "";
		String sObjectSubEng = "";
		// The object list may be missing or empty, and in that case the object stays empty.
		if(arObjectSub!= null && arObjectSub.size() > 0 && plusObject){
			ArrayList<String> arObjectSubItem = arObjectSub.get(MyFunctions.getRnd(0, arObjectSub.size()-1)); 
			sObjectSubRus = arObjectSubItem.get(0); 
			sObjectSubEng = arObjectSubItem.get(1);
		}
		
		//если дополнение тегом
		if(sObjectSubRus.equals("grPronounObjects") || sObjectSubRus.equals("grPronounObjects2")){
			ArrayList<ArrayList<String>> arPronounObjects = (ArrayList<ArrayList<String>>)DataPoliglot.getHashEngGrammarList().get(sObjectSubRus);
			ArrayList<String> arPronounObject = arPronounObjects.get(MyFunctions.getRnd(0, arPronounObjects.size()-1));
			sObjectSubRus = arPronounObject.get(0);
			sObjectSubEng = arPronounObject.get(1);
		}
		
		
		// The combined sentence is built only for tense kind 0; for any other kind both sentences
		// stay empty and the task ends up with empty text.
		if(numTypeOfTense == 0){
			// 0 простые, 1 длительные, 2 совершенное, 3 совершенное совершенное
			switch(numTense){
			case 0:
				arSubSentenses = (ArrayList<ArrayList<String>>) DataPoliglot.getHashEngGrammarList().get("grSubPastSimpleSentense");
				break;
			case 1:
				arSubSentenses = (ArrayList<ArrayList<String>>) DataPoliglot.getHashEngGrammarList().get("grSubPresentSimpleSentense");
				break;
			case 2:
				arSubSentenses = (ArrayList<ArrayList<String>>) DataPoliglot.getHashEngGrammarList().get("grSubFutureSimpleSentense");
				break;
			}
			
			
			// The default index 1 survives only when the list is empty; it is then past the end
			// and sends control to the adverb branch.
			numRndSub = 1;
			if(arSubSentenses.size() > 0){
				numRndSub = MyFunctions.getRnd(0, arSubSentenses.size()-1);
			}
			
			//Если настоящее то берем из середины настоящего, если нужно
			if(numTense == 1 && numTypeOfSentence == 0){
				// The draw can run eleven past the end of the list. With 5 clauses, draws 0 to 4
				// pick a clause and 5 to 15 take the adverb branch.
				numRndSub = MyFunctions.getRnd(0, arSubSentenses.size()+10);	
			}
			
			sRusSentence = arBaseSentences[0]; 
			sEngSentence = arBaseSentences[1]; 
			
			if(numRndSub < arSubSentenses.size() ){
				ArrayList<String> arSubSentense = arSubSentenses.get(numRndSub);
				sSubSentenceRus = arSubSentense.get(0);
				sSubSentenceEng = arSubSentense.get(1); 
			}else{
				//Добавляем частицы настоящего времени
				ArrayList<ArrayList<String>> arMiddlePresentAdverb = (ArrayList<ArrayList<String>>) DataPoliglot.getHashEngGrammarList().get("grMiddlePresentAdverb");
				
				numRndSub = MyFunctions.getRnd(0, arMiddlePresentAdverb.size()-1);
				ArrayList<String> arMiddle =  arMiddlePresentAdverb.get(numRndSub);
				sRusSentence = sRusSentence.replaceFirst(" ", " "+arMiddle.get(0)+" "); 
				sEngSentence = sEngSentence.replaceFirst(" ", " "+arMiddle.get(1)+" "); 
				
			}
			
			// This runs after the clause-or-adverb choice. With plusSub false, a clause draw
			// leaves the sentence unchanged, while an adverb draw still inserts the adverb.
			if(!plusSub){
				sSubSentenceRus = ""; 
				sSubSentenceEng = "";
			}

			
			if(!plusObject){
				sObjectSubRus = "";
				sObjectSubEng = "";
			}
			
			// Empty parts still add their spaces. The trim below removes only the outer ones, so
			// an empty object between the verb and a clause leaves a double space.
			sRusSentence = sQuestionRus + " " + sRusSentence + " " +sObjectSubRus + " " + sSubSentenceRus;
			sEngSentence = sQuestionEng + " " +  sEngSentence + " " + sObjectSubEng +" " +  sSubSentenceEng;
		}
		
		
		// subSentenceString is set only when a clause survived, which needs plusSub true.
		if(sSubSentenceEng.length()!= 0)
			objTaskSentencesTmp.subSentenceString = sSubSentenceRus + " - "+ sSubSentenceEng; 
		
		
		objTaskSentencesTmp.sentenseFrom = sRusSentence.trim(); 
		objTaskSentencesTmp.sentenseTo = sEngSentence.trim();
		
		return objTaskSentencesTmp;
	}
	
	
	
}
