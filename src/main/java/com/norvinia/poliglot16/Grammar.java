/*
 * Grammar creates the language plan object that matches MyFunctions.getTypeLanguage() and routes
 * lesson generation to it. It keeps the returned TaskSentence, and getShortHelpLesson later reads
 * it to build an HTML help block. setEndChar adds end punctuation and, for Spanish, an opening
 * mark. Only the current language's plan is created, so routing relies on getTypeLanguage
 * returning the same value it did at construction.
 */
package com.norvinia.poliglot16;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.HashMap;

public class Grammar {
	public ArrayList<String> arSentences;
	public Object objInoGrammar;
	int currentTypeSentence, currentNumTense;

	String currentFullInoSentense, currentFullRusSentense;
	TaskSentence objTaskSentence = new TaskSentence();
	String sTmpGrammar;
	String introGenerate, introSentences, introWords;
	private RuEn_PlanGrammar objRuEn_PlanGrammar;
	private RuEnPro_PlanGrammar objRuEnPro_PlanGrammar;
	private SpEn_PlanGrammar objSpEn_PlanGrammar;

	/**
	 * Runs every verb through 3 tenses × 13 person indexes × 3 types, 117 sentences per verb, via
	 * the Spanish plan, logging each and writing the whole log once at the end.
	 */
	void testLessonNumber(Lesson objLesson) {
		int typeSentence = 0;

		String sLog = "";

		for (int nVerbs = 0; nVerbs < objLesson.arVerbsLesson.length; nVerbs++) {

			Log.w("test_grammar", "ГЛАГОЛ: " + objLesson.arVerbsLesson[nVerbs]);
			sLog += "\nГЛАГОЛ: " + objLesson.arVerbsLesson[nVerbs];
			int countSen = 0;

			for (int nTense = 0; nTense < 3; nTense++) {
				switch (nTense) {
				case 0:
					Log.w("test_grammar", "===прошедшее===");
					sLog += "\n===прошедшее===";
					break;
				case 1:
					Log.w("test_grammar", "===настоящее===");
					sLog += "\n===настоящее===";
					break;
				case 2:
					Log.w("test_grammar", "===будущее===");
					sLog += "\n===будущее===";
					break;
				}

				for (int nLico = 0; nLico < 13; nLico++) {
					for (int nType = 0; nType < 3; nType++) {
						TaskSentence objTaskSentenceTest = objSpEn_PlanGrammar.getSentenceWithVerb(
								objLesson.arVerbsLesson[nVerbs], nLico, nTense, nType, typeSentence);

						// nType doubles as the sentence type for punctuation, so type 2 lines end
						// with a question mark.
						currentFullRusSentense = setEndChar(objTaskSentenceTest.sentenseFrom, nType);
						currentFullInoSentense = setEndChar(objTaskSentenceTest.sentenseTo, nType);
						countSen += 1;
						Log.w("test_grammar", countSen
								+ ") " + currentFullInoSentense + " - " + currentFullRusSentense);
						sLog += "\n" + countSen
								+ ") " + currentFullInoSentense + " - " + currentFullRusSentense;

					}
				}
			}
		}
		writeToFile(sLog);
	}

	/**
	 * MODE_PRIVATE replaces any earlier file content; write errors are logged, not rethrown.
	 */
	private void writeToFile(String data) {
		try {
			OutputStreamWriter outputStreamWriter = new OutputStreamWriter(
					AppController.getContext().openFileOutput("config.txt", Context.MODE_PRIVATE));
			outputStreamWriter.write(data);
			outputStreamWriter.close();
		} catch (IOException e) {
			Log.e("Exception", "File write failed: " + e.toString());
		}
	}

	/**
	 * Yields "<word in the prefix language> - <sVerb>", taking the map key from the language
	 * prefix plus "Word"; a null verb yields the empty string.
	 */
	public String getStringVerb(String sVerb) {
		String sOut = "";
		if (sVerb != null) {
			HashMap<String, Object> hashDicVerb = (HashMap<String, Object>) DataPoliglot.getHashInoVerbs().get(sVerb);
			sTmpGrammar = hashDicVerb.get(MyFunctions.getPrefixLanguage() + "Word").toString() + // слово по-русски
																								// или
																								// испански
					" - " + sVerb;
			sOut = sTmpGrammar;
		}
		return sOut;
	}

	/**
	 * The dictionary block appears only for lessons not sourced from sentences and reads the verb
	 * of the most recently generated task; otherwise the fixed "no help" paragraph is returned.
	 */
	public String getShortHelpLesson(Lesson objLesson) {
		String sVerbString = "";
		if (!objLesson.isSentencesSource) {
			sVerbString = getStringVerb(objTaskSentence.currentInoVerb);
			if (sVerbString.length() > 0)
				sVerbString = "<br>" + sVerbString;
		}

		String sSub = objTaskSentence.subSentenceString;
		if (sSub == null) {

		} else {
			sSub = "<br>" + sSub;
		}
		sTmpGrammar = sVerbString;
		if (sTmpGrammar.length() > 0) {
			sTmpGrammar = "<p align=center>" + "<font face='HelveticaNeue-CondensedBold' size=18 color='#8b181a'>СЛОВАРЬ</font>"
					+ "<font  size=14  color='#666666'><bi>" + sTmpGrammar;
			sTmpGrammar = sTmpGrammar + "</font></bi></p>";
		}

		if (sTmpGrammar.length() == 0)
			sTmpGrammar = "<p align=center><font size=14 color='#666666'>Справка для данной конструкции отсутствует.</font></p>";

		sTmpGrammar = sTmpGrammar.replace("\n", "<br/>");
		return sTmpGrammar;
	}

	/**
	 * If no language type matches, the previously stored task is returned unchanged.
	 */
	public TaskSentence generateLessonNumber(Lesson objLesson) {

		if (MyFunctions.getTypeLanguage().equalsIgnoreCase("RuEn")) {
			objTaskSentence = objRuEn_PlanGrammar.generateLessonNumber(objLesson);
		} else if (MyFunctions.getTypeLanguage().equalsIgnoreCase("SpEn")) {
			objTaskSentence = objSpEn_PlanGrammar.generateLessonNumber(objLesson);
		} else if (MyFunctions.getTypeLanguage().equalsIgnoreCase("RuEnPro")) {
			objTaskSentence = objRuEnPro_PlanGrammar.generateLessonNumber(objLesson);
		}

		return objTaskSentence;

	}

	/**
	 * Intro texts are loaded only for RuEnPro and SpEn, and introGenerate only for SpEn.
	 */
	public Grammar() {
		if (MyFunctions.getTypeLanguage().equalsIgnoreCase("RuEn")) {
			objRuEn_PlanGrammar = new RuEn_PlanGrammar(this);
		} else if (MyFunctions.getTypeLanguage().equalsIgnoreCase("RuEnPro")) {
			objRuEnPro_PlanGrammar = new RuEnPro_PlanGrammar(this);

			introSentences = DataPoliglot.getHashEngGrammarList().get("introSentences").toString();
			introWords = DataPoliglot.getHashEngGrammarList().get("introWords").toString();

		} else if (MyFunctions.getTypeLanguage().equalsIgnoreCase("SpEn")) {
			objSpEn_PlanGrammar = new SpEn_PlanGrammar(this);
			introGenerate = DataPoliglot.getHashSpaGrammarList().get("introGenerate").toString();
			introSentences = DataPoliglot.getHashSpaGrammarList().get("introSentences").toString();
			introWords = DataPoliglot.getHashSpaGrammarList().get("introWords").toString();
		}
	}

	
	public String setEndChar(String sSentence, int nTypeSentence) {
		return setEndChar(sSentence, nTypeSentence, "");
	}
	
	/**
	 * Type 2 ends with "?", type 3 with "!", anything else with "."; the Spanish opening mark is
	 * prepended after upcasing, so upcaseString receives the sentence text rather than the mark,
	 * e.g. "hola", 2, "sp" gives "¿" before the upcased "hola?".
	 */
	public String setEndChar(String sSentence, int nTypeSentence, String typeLang) {
		String sEndChar = ".";
		String sStartChar = "";
		if (nTypeSentence == 2)
			sEndChar = "?";
		if (nTypeSentence == 3)
			sEndChar = "!";
		if (typeLang.equalsIgnoreCase("sp")) {
			if (nTypeSentence == 2)
				sStartChar = "¿";
			if (nTypeSentence == 3)
				sStartChar = "¡";
		}
	

		return sStartChar + MyFunctions.upcaseString(sSentence + sEndChar);
	}

}
