/*
 * Builds one practice task, a sentence given in Spanish and English, for lesson 1 and returns it
 * as a TaskSentence. generateLessonNumber dispatches on the lesson number. generateLesson_1 picks
 * a random tense, person and verb, and sets the sentence type from the level. getSentenceWithVerb
 * then asks GeneratorSentences for both forms. Grammar adds end punctuation, and in generate mode
 * a list of extra words is built on the lesson. currentDicVerb is shared state: it is written
 * while a task is built and read afterwards, so the Grammar constructor must be used, because the
 * empty one leaves objGrammar and objGenSentences null.
 */
package com.norvinia.poliglot16;

import java.util.HashMap;

public class SpEn_PlanGrammar
{
	/**
	 * Sentence type of the latest task, where 0 is a plain verb, 1 is negative and 2 is a
	 * question, as the level cases below set it.
	 */
	int currentTypeSentence = 0;
	String currentFullRusSentense = "";
	String currentFullInoSentense = "";
	private Grammar objGrammar; 
	private GeneratorSentences objGenSentences;
	TaskSentence objTaskSentencesTmp = null;
	String[] arCurrentSubSentence = null;
	/**
	 * Dictionary entry of the current verb, whose keys "pastForm" and "spaWord" are read here.
	 */
	private HashMap <String,Object> currentDicVerb;
	String sTmpGrammar_en;
	String currentVerb = "";
	/**
	 * Tense index of the latest task, drawn by getRnd(0, 2) in generateLesson_1.
	 */
	public int currentNumTense = 0;
	
	public SpEn_PlanGrammar ()
	{
		
	}

	public SpEn_PlanGrammar (Grammar objGrammarArg)
	{
		objGrammar = objGrammarArg;
		objGenSentences = new GeneratorSentences();
		objTaskSentencesTmp = new TaskSentence();
	}

	public TaskSentence generateLessonNumber (Lesson objLesson)
	{
		int currentLesson = objLesson.currentNumLesson;
		TaskSentence objTaskSentence = new TaskSentence();
		// Cleared on each call before a new task is built.
		arCurrentSubSentence = null;
		
		// Only lesson 1 builds a sentence, and any other number returns the empty TaskSentence
		// made above.
		switch (currentLesson)
		{
		
		case 1: objTaskSentence = generateLesson_1 (objLesson);
			break;

		default:
				break;
		}
		if (objLesson.isSentencesSource || objLesson.isGenerateSource)
		{
			// The source side gets the "sp" punctuation variant, while the target side uses
			// setEndChar's other overload.
			objTaskSentence.fullSentenseFrom = objGrammar.setEndChar(objTaskSentence.sentenseFrom, objTaskSentence.typeSentence, "sp");
			objTaskSentence.fullSentenseTo = objGrammar.setEndChar(objTaskSentence.sentenseTo, objTaskSentence.typeSentence);
		}
		

		if (objLesson.isGenerateSource)
		{
			// Relies on currentDicVerb from the latest getSentenceWithVerb call, or on level 1 from a
			// verb of the level. The list is refilled on every call, not appended to.
			if(objLesson.arMiskWordsFromPlist.size()>0)
			{
				objLesson.arMiskWordsFromPlist.clear();
			}
			objLesson.arMiskWordsFromPlist.add(objGenSentences.getEng3licoVerb(currentDicVerb));
			objLesson.arMiskWordsFromPlist.add(currentDicVerb.get("pastForm").toString());
			// After the verb's third-person and past forms, one random helper word and one random
			// pronoun are added, so the list ends with four entries.
			String[] arLico = {"he", "she", "we"};
			String[] arHelpWord = {"doesn't", "didn't", "do"};
			objLesson.arMiskWordsFromPlist.add(arHelpWord[MyFunctions.getRnd(0, arHelpWord.length -1)]);
			objLesson.arMiskWordsFromPlist.add(arLico[MyFunctions.getRnd(0, arLico.length -1)]);
		}
		
		return objTaskSentence;
	}
	
	/**
	 * Looks up the verb's entry in DataPoliglot's verb table and keeps it in currentDicVerb.
	 * English is generated from that entry, and Spanish from its "spaWord" value, using the same
	 * tense, person and types.
	 */
	public TaskSentence getSentenceWithVerb(String sVerb, int numLico, int numTense, int numTypeOfSentence, int numTypeOfTense)
	{
		
		currentDicVerb = (HashMap<String, Object>) DataPoliglot.getHashInoVerbs().get(sVerb);
		
		TaskSentence objTaskSentence = new TaskSentence();
		objTaskSentence.sentenseTo = objGenSentences.generateEngSentenceVerb(currentDicVerb, numTense, numLico, numTypeOfTense, numTypeOfSentence);
		objTaskSentence.currentInoVerb = sVerb;
		objTaskSentence.numLico = numLico;
		objTaskSentence.numTense = numTense;
		objTaskSentence.typeSentence = numTypeOfSentence;
		sTmpGrammar_en = currentDicVerb.get("spaWord").toString();
		objTaskSentence.sentenseFrom = objGenSentences.generateSpanishSentenceVerb(sTmpGrammar_en, numTense, numLico, numTypeOfTense, numTypeOfSentence);
		return objTaskSentence;
	}
	
	private TaskSentence generateLesson_1 (Lesson objLesson)
	{
		// For example, tense 1 with person 4 on level 3 gives a negative sentence in that tense
		// and person.
		currentNumTense = MyFunctions.getRnd(0, 2);
		int numLico = MyFunctions.getRnd(0, 6);
		// With no verb list, currentVerb keeps the value from the previous task.
		if (objLesson.arVerbsLesson != null)
		{
			currentVerb = objLesson.arVerbsLesson[MyFunctions.getRnd(0, objLesson.arVerbsLesson.length -1 )];
		}
		
		switch (objLesson.currentNumLevel)
		{
		case 0:
			currentTypeSentence = MyFunctions.getRnd(0, 2); //type of sentence
			
			if (currentTypeSentence == 1) //reroll to make negative less likely
			{
				currentTypeSentence = MyFunctions.getRnd(0, 2);
			}
			objTaskSentencesTmp = getSentenceWithVerb (currentVerb, numLico, currentNumTense, currentTypeSentence, 0);
			
			break;
		// Level 1 reuses a stored sentence instead of generating one, and takes a random level
		// verb so that the extra-word list still has a verb to use.
		case 1: objTaskSentencesTmp = objGenSentences.getSentenceFromSentence (objLesson, 0);
			if (objLesson.hashCurrentLevelList.get("verbs") != null)
				currentDicVerb = objLesson.getRandomLevelVerb();
			break;
		case 2: currentTypeSentence = 0; //just verb
				objTaskSentencesTmp = getSentenceWithVerb (currentVerb, numLico, currentNumTense, currentTypeSentence, 0);
				break;
		case 3: 
				currentTypeSentence = 1; //negative
				objTaskSentencesTmp = getSentenceWithVerb (currentVerb, numLico, currentNumTense, currentTypeSentence, 0);
				break;		
		case 4: 
				currentTypeSentence = 2; //inquiry
				objTaskSentencesTmp = getSentenceWithVerb (currentVerb, numLico, currentNumTense, currentTypeSentence, 0);
				break;	
		case 5:
				currentTypeSentence = MyFunctions.getRnd(0, 2); //random
				
				if (currentTypeSentence == 1) //reroll to make negative less likely
				{
					currentTypeSentence = MyFunctions.getRnd(0, 2);
				}
				objTaskSentencesTmp = getSentenceWithVerb (currentVerb, numLico, currentNumTense, currentTypeSentence, 0);
				break;
		// An unknown level yields null.
		default: objTaskSentencesTmp = null;
				break;
		}
		
		return objTaskSentencesTmp;
	}
	

}
