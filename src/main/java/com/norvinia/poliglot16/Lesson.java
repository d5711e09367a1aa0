/*
 * Holds one lesson's plist data and the learner's per-level progress, which is loaded and saved
 * through MyFunctions preference and file helpers. setCurrentNumLesson has to run first. It loads
 * the lesson plist and its "levels" map, which setCurrentNumLevel then reads to pick the level's
 * source list, pass threshold, grammar text and intro text, and to reload that level's stored
 * counters. Each progress getter reads, and each setter writes, a preference whose key ends in the
 * current lesson and level numbers, so the level must be selected before those calls. The class is
 * Serializable so an instance can travel in an Intent extra.
 */
package com.norvinia.poliglot16;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class Lesson implements Serializable {
	private static final long serialVersionUID = 1347640555724973938L;

	/**
	 * Number of levels, one less than the size of the levels map.
	 */
	public int countLevels;
	public int currentNumLevel;
	public String shortHelpType;
	public HashMap<String, Object> hashLessonList;
	/**
	 * Keyed "level1", "level2" and so on; level i is read with the key "level" + i.
	 */
	public HashMap<String, Object> hashLevelsList;
	public HashMap<String, Object> hashCurrentLevelList;
	/**
	 * Starts at 1, and setCurrentNumLesson sets it back to 1 when no maximum has been stored.
	 */
	public int currentMaxLevel = 1;
	/**
	 * Entries of the current level's chosen source list; left unchanged when that source is
	 * "verbs".
	 */
	public ArrayList<String[]> arSentencesLevel;

	/**
	 * Extra words from the level's "miskWords" entry, or an empty list when it has none.
	 */
	public ArrayList<String> arMiskWordsFromPlist = new ArrayList<String>();
	public String[] arVerbsLesson;
	public boolean freeTraining;
	public int currentNumSentence;
	public int currentScore;
	public int currentTrainingStatus;
	/**
	 * Score that level i-1 must reach for level i to unlock in getListTrainingsForMenu; derived in
	 * setCurrentNumLevel.
	 */
	public int levelUp;
	/**
	 * Name of the list the current level draws from: "collocations", "words", "verbs" or
	 * "sentences".
	 */
	public String typeSource;
	/**
	 * Every space-separated word from the second element of each source entry, with duplicates
	 * kept; empty for verb levels.
	 */
	public ArrayList<String> arMiskWordsLesson;
	public int currentBestSeria;
	public int currentRightAnswers;
	public int currentWrongAnswers;
	public int currentNumLesson;

	/**
	 * Scratch text reused by several methods, so its value after any call has no meaning of its
	 * own.
	 */
	String sTmp_lesson;
	boolean isCollocationsSource, isSentencesSource;
	boolean isWordsSource;
	boolean isGenerateSource = false;
	public String currentGrammarUnit, currentIntroUnit;
	public boolean spokenMode;

	/**
	 * Reads the stored value into the field using a key built from lesson and level, e.g.
	 * "currentNumSentence_3_2" for lesson 3, level 2; the other progress getters and setters
	 * follow the same pattern.
	 */
	public int getCurrentNumSentence() {
		currentNumSentence = MyFunctions.getFromPrefInt("currentNumSentence_" + currentNumLesson + "_" + currentNumLevel);
		return currentNumSentence;
	}

	public void setCurrentNumSentence(int currentNumSentence) {
		this.currentNumSentence = currentNumSentence;
		MyFunctions.saveToPrefInt("currentNumSentence_" + currentNumLesson + "_" + currentNumLevel, currentNumSentence);
	}

	/**
	 * Keyed by lesson only, unlike the per-level counters.
	 */
	public int getCurrentMaxLevel() {
		currentMaxLevel = MyFunctions.getFromPrefInt("maxLevel_" + currentNumLesson);
		return currentMaxLevel;
	}

	public void setCurrentMaxLevel(int currentMaxLevel) {
		this.currentMaxLevel = currentMaxLevel;
		MyFunctions.saveToPrefInt("maxLevel_" + currentNumLesson, currentMaxLevel);
	}

	public int getCurrentTrainingStatus() {
		currentTrainingStatus = MyFunctions.getFromPrefInt("trainingStatus_" + currentNumLesson + "_" + currentNumLevel);
		return currentTrainingStatus;
	}

	public void setCurrentTrainingStatus(int currentTrainingStatus) {
		this.currentTrainingStatus = currentTrainingStatus;
		MyFunctions.saveToPrefInt("trainingStatus_" + currentNumLesson + "_" + currentNumLevel, currentTrainingStatus);
	}

	public int getCurrentScore() {
		currentScore = MyFunctions.getFromPrefInt("score_" + currentNumLesson + "_" + currentNumLevel);
		return currentScore;
	}

	public void setCurrentScore(int currentScore) {
		this.currentScore = currentScore;
		MyFunctions.saveToPrefInt("score_" + currentNumLesson + "_" + currentNumLevel, currentScore);
	}

	public int getCurrentWrongAnswers() {
		currentWrongAnswers = MyFunctions.getFromPrefInt("wrong_" + currentNumLesson + "_" + currentNumLevel);
		return currentWrongAnswers;
	}

	public void setCurrentWrongAnswers(int currentWrongAnswers) {
		this.currentWrongAnswers = currentWrongAnswers;
		MyFunctions.saveToPrefInt("wrong_" + currentNumLesson + "_" + currentNumLevel, currentWrongAnswers);
	}

	public boolean getSpokenMode() {
		spokenMode = MyFunctions.getFromPrefBoolean("spokenMode_" + currentNumLesson + "_" + currentNumLevel);
		return spokenMode;
	}

	public void setsSpokenMode(boolean spokenMode) {
		this.spokenMode = spokenMode;
		MyFunctions.saveToPrefBoolean("spokenMode_" + currentNumLesson + "_" + currentNumLevel, spokenMode);
	}

	public int getCurrentBestSeria() {
		currentBestSeria = MyFunctions.getFromPrefInt("bestSeria_" + currentNumLesson + "_" + currentNumLevel);
		return currentBestSeria;
	}

	public void setCurrentBestSeria(int currentBestSeria) {
		this.currentBestSeria = currentBestSeria;
		MyFunctions.saveToPrefInt("bestSeria_" + currentNumLesson + "_" + currentNumLevel, currentBestSeria);
	}

	public int getCurrentRightAnswers() {
		currentRightAnswers = MyFunctions.getFromPrefInt("right_" + currentNumLesson + "_" + currentNumLevel);
		return currentRightAnswers;
	}

	public void setCurrentRightAnswers(int currentRightAnswers) {
		this.currentRightAnswers = currentRightAnswers;
		MyFunctions.saveToPrefInt("right_" + currentNumLesson + "_" + currentNumLevel, currentRightAnswers);
	}

	public int getCurrentNumLesson() {
		return currentNumLesson;
	}

	/**
	 * Loads "<language type>_lesson<n>.plist" and its "levels" map. A stored maximum of 0 means
	 * none was saved, so it becomes 1. This must precede setCurrentNumLevel and
	 * getListTrainingsForMenu, because both read hashLevelsList.
	 */
	public void setCurrentNumLesson(int currentNumLesson) {
		this.currentNumLesson = currentNumLesson;
		hashLessonList = MyFunctions.getHashFromFile(MyFunctions.getTypeLanguage() + "_lesson" + currentNumLesson + ".plist");
		hashLevelsList = (HashMap<String, Object>) hashLessonList.get("levels");
		countLevels = hashLevelsList.size() - 1;
		currentMaxLevel = getCurrentMaxLevel();

		if (currentMaxLevel == 0)
			currentMaxLevel = 1;
	}

	/**
	 * Joins the display string of each verb in arVerbsLesson with "<br/>", loading the grammar
	 * object on first use; a NullPointerException during the loop yields "".
	 */
	public String getVerbsInLevel() {
		sTmp_lesson = "";
		try {
			if(MyFunctions.objGrammar==null) MyFunctions.loadGrammarObject();
			for (int i = 0; i < arVerbsLesson.length; i++) {
				String sVerb = MyFunctions.objGrammar.getStringVerb(arVerbsLesson[i]);
				sTmp_lesson += "<br/>" + sVerb;
			}
		} catch (NullPointerException e) {
			if(MyFunctions.objGrammar==null)
				System.out.println("LESSON CL objGrammar==null");
			return "";
		}
		
		// Removes the leading "<br/>" (five characters); an empty verb list leaves "".
		if (sTmp_lesson.length() > 5)
			sTmp_lesson = sTmp_lesson.substring(5);

		return sTmp_lesson;
	}

	/**
	 * The forms of a verb picked at random from the current level's own "verbs" list.
	 */
	public HashMap<String, Object> getRandomLevelVerb() {
		// The chosen name is looked up in DataPoliglot's verb map, at an index drawn by
		// MyFunctions.getRnd between 0 and the last position.
		ArrayList<String> arLevelVerbs = (ArrayList<String>) hashCurrentLevelList.get("verbs");
		return (HashMap<String, Object>) DataPoliglot.getHashInoVerbs().get(arLevelVerbs.get(MyFunctions.getRnd(0, arLevelVerbs.size() - 1)));
	}

	public String getWordsInLevel() {
		return getWordsInLevel(arSentencesLevel);
	}

	/**
	 * Lists the given entries as "first - second", one per line.
	 */
	String getWordsInLevel(ArrayList<String[]> arEntries) {
		sTmp_lesson = "";
		ArrayList<String> arTmpWord = new ArrayList<String>();
		for (int i = 0; i < arEntries.size(); i++) {
			final Object obj = arEntries.get(i);
			arTmpWord = (ArrayList<String>) obj;
			sTmp_lesson += "<br/>" + arTmpWord.get(0) + " - " + arTmpWord.get(1);
		}
		// Drops the "<br/>" added before the first entry.
		if (sTmp_lesson.length() > 5)
			sTmp_lesson = sTmp_lesson.substring(5);

		return sTmp_lesson;
	}

	/**
	 * Builds three parallel arrays for the menu: level names, descriptions and access flags (1
	 * open, 0 locked). Levels 1 and 2 are always open, as is any level whose previous level has
	 * training status 1. Otherwise level i is open only if the stored score of level i-1 reaches
	 * that level's levelUp; for example, level 3 with level 2 at status 0, score 15 and levelUp 20
	 * gets 0. That check calls setCurrentNumLevel, so the lesson may be left on the last level it
	 * checked.
	 */
	public ArrayList<Object> getListTrainingsForMenu() {

		ArrayList<String> arName = new ArrayList<String>();
		ArrayList<String> arDesc = new ArrayList<String>();
		ArrayList<Integer> arAccess = new ArrayList<Integer>();
		HashMap<String, Object> hashLevelTmp;

		for (int i = 1; i < hashLevelsList.size(); i++) {

			hashLevelTmp = (HashMap<String, Object>) hashLevelsList.get("level" + i);
			arName.add(hashLevelTmp.get("name_unit").toString());
			arDesc.add(hashLevelTmp.get("detail_name_unit").toString());

			int prevLevel = i - 1;
			if (MyFunctions.getFromPrefInt("trainingStatus_" + currentNumLesson + "_" + prevLevel) == 1 || (i == 1) || (i == 2)) {
				arAccess.add(1);
			} else if (i > 2) {
				setCurrentNumLevel(i - 1);

				if (currentScore >= levelUp)
					arAccess.add(1);
				else
					arAccess.add(0);
			}
		}
		ArrayList<Object> arRes = new ArrayList<Object>();
		arRes.add(arName.toArray(new String[arName.size()]));
		arRes.add(arDesc.toArray(new String[arDesc.size()]));
		arRes.add(arAccess.toArray(new Integer[arAccess.size()]));
		return arRes;
	}

	public int getCurrentNumLevel() {
		return currentNumLevel;
	}

	/**
	 * Selects a level: picks its source list, sets levelUp, prepares the grammar and intro text,
	 * and collects words from the source. It then stores the number and reloads every per-level
	 * counter from preferences. The counters are read last because their keys use currentNumLevel,
	 * which is assigned only at that point.
	 */
	public void setCurrentNumLevel(int currentNumLevel) {

		hashCurrentLevelList = (HashMap<String, Object>) hashLevelsList.get("level" + currentNumLevel);

		shortHelpType = null;
		if (hashCurrentLevelList.get("short_help_type") != null)
			shortHelpType = hashCurrentLevelList.get("short_help_type").toString();
		// Later checks overwrite earlier ones, so typeSource and countSentences follow the last
		// list present in the order collocations, words, verbs, sentences; the is...Source flags
		// can be true together.
		int countSentences = 1;
		isCollocationsSource = false;
		isSentencesSource = false;
		isGenerateSource = false;
		isWordsSource = false;

		ArrayList<String> arTmpSource = new ArrayList<String>();
		arTmpSource = (ArrayList<String>) hashCurrentLevelList.get("collocations");

		if (arTmpSource != null) {
			isCollocationsSource = true;
			typeSource = "collocations";
			countSentences = arTmpSource.size();
		}
		arTmpSource = (ArrayList<String>) hashCurrentLevelList.get("words");
		if (arTmpSource != null) {
			isWordsSource = true;
			typeSource = "words";
			countSentences = arTmpSource.size();
		}

		arTmpSource = (ArrayList<String>) hashCurrentLevelList.get("verbs");

		if (arTmpSource != null) {
			isGenerateSource = true;
			typeSource = "verbs";
			countSentences = arTmpSource.size();
		}

		arTmpSource = (ArrayList<String>) hashCurrentLevelList.get("sentences");
		if (arTmpSource != null) {
			isSentencesSource = true;
			typeSource = "sentences";
			countSentences = arTmpSource.size();
		}

		if (typeSource.equals("verbs")) {
			ArrayList<String> arTmp = new ArrayList<String>();
			arTmp = (ArrayList<String>) hashCurrentLevelList.get("verbs");
			arVerbsLesson = arTmp.toArray(new String[arTmp.size()]);
		}
		if (!typeSource.equals("verbs")) {
			arSentencesLevel = (ArrayList<String[]>) hashCurrentLevelList.get(typeSource);
		}

		levelUp = Integer.parseInt(hashCurrentLevelList.get("levelUp").toString());

		// A levelUp of 0 means twice the source size and 1 means the source size, so 12 sentences
		// with levelUp 0 gives 24. A value of 10 on a level with a "verbs" list becomes 40.
		if (levelUp == 0)
			levelUp = countSentences * 2;
		if (levelUp == 1)
			levelUp = countSentences;

		if (levelUp == 10 && isGenerateSource)
			levelUp = 40;

		if (hashCurrentLevelList.get("grammar_unit") != null)
			currentGrammarUnit = hashCurrentLevelList.get("grammar_unit").toString();
		else
			currentGrammarUnit = "";
		currentGrammarUnit = prepareGrammarUnit(currentGrammarUnit);
		// The parameter shadows the field, so "#№" gets the new level number even though the field
		// is set later.
		currentGrammarUnit = currentGrammarUnit.replace("#№", "" + currentNumLevel);

		// intro text ---------------------------------------
		if (MyFunctions.getTypeLanguage().equalsIgnoreCase("RuEn"))
			currentIntroUnit = hashCurrentLevelList.get("intro_text").toString();
		else {
			// Outside "RuEn", the intro comes from the grammar object's text for the source type.
			if (typeSource == "verbs")
				currentIntroUnit = MyFunctions.objGrammar.introGenerate;
			else if (typeSource == "words")
				currentIntroUnit = MyFunctions.objGrammar.introWords;
			else if (typeSource == "sentences" || typeSource == "collocations")
				currentIntroUnit = MyFunctions.objGrammar.introSentences;
		}
		// Turns newlines into HTML breaks and wraps the "#titleTraining" placeholder in bold,
		// keeping the placeholder text itself.
		currentIntroUnit = currentIntroUnit.replace("\n", "<br/>");
		currentIntroUnit = currentIntroUnit.replace("#titleTraining", "<b>#titleTraining</b>");
		// ---------------------------------------------------

		arMiskWordsLesson = new ArrayList<String>();
		// PREPARE arMisk words for Lesson---------------------------------------

		if (!isGenerateSource) {
			// Takes the second element of each entry and splits it on single spaces.
			for (int i = 0; i < arSentencesLevel.size(); i++) {
				final Object obj = arSentencesLevel.get(i);
				ArrayList<String> arSentencesTmp = (ArrayList<String>) obj;

				sTmp_lesson = arSentencesTmp.get(1);
				String[] tmp = sTmp_lesson.split(" ");

				for (int w = 0; w < tmp.length; w++) {
					arMiskWordsLesson.add(tmp[w]);
				}
			}
		}
		
		// Reset first so that a level without "miskWords" does not keep the previous level's list.
		arMiskWordsFromPlist = new ArrayList<String>();
		if (hashCurrentLevelList.get("miskWords") != null)
			arMiskWordsFromPlist = (ArrayList<String>) hashCurrentLevelList.get("miskWords");

		this.currentNumLevel = currentNumLevel;
		currentTrainingStatus = getCurrentTrainingStatus();
		currentMaxLevel = getCurrentMaxLevel();
		currentNumSentence = getCurrentNumSentence();
		currentBestSeria = getCurrentBestSeria();
		currentRightAnswers = getCurrentRightAnswers();
		currentWrongAnswers = getCurrentWrongAnswers();
		currentScore = getCurrentScore();

	}

	/**
	 * Joins every level's prepared grammar unit with newlines. A level whose unit holds "#words",
	 * or that has no unit but does have a words list, gets a fixed header followed by its own
	 * words list.
	 */
	String getSumUnitRules() {
		String sSumUnitRules = "";

		// Uses the same level numbering as getListTrainingsForMenu: "level1" through
		// "level(size-1)".
		for (int i = 1; i < (hashLevelsList.size()); i++) {
			sTmp_lesson = "level" + i;
			HashMap<String, Object> hashLevelTmp = (HashMap<String, Object>) hashLevelsList.get(sTmp_lesson);
			sTmp_lesson = "";
			if (hashLevelTmp.get("grammar_unit") != null) {
				sTmp_lesson = hashLevelTmp.get("grammar_unit").toString();
				sTmp_lesson = prepareGrammarUnit(sTmp_lesson);
			}

			if (sTmp_lesson.contains("#words") || (sTmp_lesson.equals("") && (hashLevelTmp.get("words") != null))) {
				// This header still holds "#№" and "#words", which the next two steps fill in.
				sTmp_lesson = "<p align=center> <font face='HelveticaNeue-CondensedBold' size=18 color='#8b181a'><b>#№. Новые слова</b></font><br><br><b>#words</b></p>";
			}

			if (sTmp_lesson.contains("#words"))
				sTmp_lesson = sTmp_lesson.replace("#words", getWordsInLevel((ArrayList<String[]>) hashLevelTmp.get("words")));

			// The replacement happens only when "#№" is not at the very start of the text, because
			// indexOf must be above 0.
			if (sTmp_lesson.indexOf("#№") > 0)
				sTmp_lesson = sTmp_lesson.replace("#№", "" + i);

			// Every unit, including the first, is preceded by a newline.
			sSumUnitRules += "\n" + sTmp_lesson;
		}

		return sSumUnitRules;
	}

	/**
	 * Bolds the first header by inserting <b> after the first opening tag with that color and </b>
	 * before the first "</font>". It also turns newlines into "<br/>", removes "▸" and expands the
	 * custom <bi> tag to bold italic.
	 */
	private String prepareGrammarUnit(String sGrammarUnit) {
		return sGrammarUnit.replaceFirst("color='#8b181a'>", "color='#8b181a'><b>").replaceFirst("</font>", "</b></font>")
				.replace("\n", "<br/>").replace("▸", "").replace("<bi>", "<b><i>").replace("</bi>", "</i></b>");

	}

}
