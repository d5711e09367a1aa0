/*
 * Holds one loaded lesson and level for the trainer and mirrors the level's progress counters in
 * preferences. loadLesson reads the lesson plist and its levels map. loadLevel then selects one
 * level and derives from it the content flags, content type, level-up score, intro text and word
 * list, and reloads each counter from preferences. Counter getters re-read the preference and
 * setters write both the field and the preference, with keys built from lessonId and currentLevel.
 * loadLesson must therefore run before loadLevel, and the level loaded last decides which keys are
 * read or written.
 */
package app.conjugation;

import android.util.Log;

import app.config.AppUtils;
import app.config.PlistCache;
import app.core.Setting;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class LessonState implements Serializable {
	public int		lessonId;
	public int      lastLevel;
	public int		maxLevel =1; //last reachable level in the lesson

	public String introText;
	public int		levelUpScore;
	public boolean  hasWords;
	public boolean  hasSentences;
	public boolean  hasVerbs = false;
	public boolean  hasCollocations;
	public boolean  spokenMode;
	public int      currentLevel;
	public boolean freeTraining;
	public int trainingStatus;
	public int score;
	public int wrong;
	public int rightCount;
	public int currentSentence;
	public int bestStreak;

	public String[] verbs;
	public ArrayList<String[]> wordPairs;
	public String grammar;
	public String shortHelpType;
	public String contentType;
	public HashMap<String,Object> levelData;
	public HashMap<String,Object> levels;
	public HashMap<String,Object> lessonData;

	public ArrayList<String> wordList; //['day','night']
	public ArrayList<String> miskWords = new ArrayList<String>(); // extra words offered in the exercises

	/**
	 * Returns null when the stored lesson id is 0 or below. Otherwise it restores the saved lesson
	 * and then the saved level, in that order, since loadLevel looks the level up in the levels
	 * map that loadLesson fills.
	 */
	public static LessonState loadLastLesson() {
		LessonState state =null;
        int lessonId=Setting.getInt("last_lesson");
        if (lessonId>0) {
	        state =new LessonState();

	        int levelId=Setting.getInt("last_training");
        	state.loadLesson(lessonId);
        	state.loadLevel(levelId);
        }
        return state;
	}

	/**
	 * Only the first heading, from the dark-red font opening to the first closing font tag, is
	 * made bold. All newlines become br tags, the ▸ marker is dropped, and the custom bi tag
	 * becomes bold italic.
	 */
	private String formatGrammar(String text) {
		text=text.replaceFirst("color='#8b181a'>", "color='#8b181a'><b>");//heading
		text=text.replaceFirst("</font>", "</b></font>");//heading
		text=text.replace("\n", "<br/>");//line breaks
		text=text.replace("▸","");//remove
		text=text.replace("<bi>", "<b><i>");
		text=text.replace("</bi>","</i></b>");
		return text;
	}

	/**
	 * Each counter getter reads its preference fresh and caches it in the field, so its result
	 * follows the lesson and level that were loaded last.
	 */
	public int getBestStreak() {
		bestStreak = AppUtils.getPreferenceInt("bestSeria_"+lessonId+"_"+currentLevel);
		return bestStreak;
	}

	public int getMaxLevel() {
		maxLevel = AppUtils.getPreferenceInt("maxLevel_"+lessonId);
		return maxLevel;
	}

	public int getCurrentSentence() {
		currentSentence = AppUtils.getPreferenceInt("currentNumSentence_"+lessonId+"_"+currentLevel);
		return currentSentence;
	}

	public int getRightCount() {
		rightCount = AppUtils.getPreferenceInt("right_"+lessonId+"_"+currentLevel);
		return rightCount;
	}

	public int getScore() {
		score = AppUtils.getPreferenceInt("score_"+lessonId+"_"+currentLevel);
		return score;
	}

	public int getTrainingStatus() {
		trainingStatus = AppUtils.getPreferenceInt("trainingStatus_"+lessonId+"_"+currentLevel);
		return trainingStatus;
	}

	public int getWrong() {
		wrong = AppUtils.getPreferenceInt("wrong_"+lessonId+"_"+currentLevel);
		return wrong;
	}

	/**
	 * Returns three parallel arrays for keys level1 up to one below the levels map size: names,
	 * detail names, and an open flag of 1 or 0. Level i from 4 on is closed only when level i-1
	 * lacks training status 1 and its stored score is below its levelUpScore. For example, if i=4,
	 * status of level 3 is 0, and level 3's score is 5 against a levelUpScore of 8, then the flag
	 * is 0. The check calls loadLevel(i-1), which replaces this object's level data and counters.
	 */
	public ArrayList<Object> getLevelOverview() {
		//levels
		ArrayList<String> names = new ArrayList<String>();// 0=name 1=detailName 2=isOpened
		ArrayList<String> details = new ArrayList<String>();// 0=name 1=detailName 2=isOpened
		ArrayList<Integer> opened = new ArrayList<Integer>();// 0=name 1=detailName 2=isOpened

		Integer open=1; String levelKey;
		for (int i=1; i < levels.size(); i++) {
			levelKey=("level"+i);
			HashMap<String,Object> level = (HashMap<String, Object>) levels.get(levelKey);
			names.add(level.get("name_unit").toString());
			details.add(level.get("detail_name_unit").toString());
			if ((AppUtils.getPreferenceInt("trainingStatus_"+lessonId+"_"+(i-1)) != 1)
					&& (i!=1 && i!=2 &&i!=3)) { // the first three levels are always open

					if (i>2) {
						loadLevel(i-1);
						if (score < levelUpScore ) {
							open=0;
						};
					}
			};
			opened.add(open);
			// The flag is reset so that every level starts as open.
			open=1;
		}

		ArrayList<Object> all = new ArrayList<Object>();
		all.add(names.toArray(new String[names.size()]));
		all.add(details.toArray(new String[details.size()]));
		all.add(opened.toArray(new Integer[opened.size()]));
		return all;
	}

	/**
	 * Joins the grammar of each level, each one preceded by a newline. A level whose grammar
	 * contains #words, or which has no grammar but has a words list, gets the fixed word-list
	 * template instead. #words is then replaced by that level's pairs, and #№ by the level number
	 * when it is not at position 0.
	 */
	public String getGrammarHtml() {
		String combi="";
		String levelKey;
		for (int i=1; i < levels.size(); i++) {
			levelKey=("level"+i); text="";
			HashMap<String,Object> level=(HashMap<String, Object>) levels.get(levelKey);
			if (level.get("grammar_unit") != null) {
				text=level.get("grammar_unit").toString();
				text=formatGrammar(text);
			}
			if ((text.contains("#words")) || text.equals("") && level.get("words") != null)
				text= "<p align=center> <font face='HelveticaNeue-CondensedBold' size=18 color='#8b181a'><b>#№. Новые слова</b></font><br><br><b>#words</b></p>";

			if ((text.contains("#words")))
				text=text.replace("#words", getWordsText((ArrayList<String[]>) level.get("words")));
			if ((text.indexOf("#№")>0))
				text=text.replace("#№", i + "");

			combi+=("\n"+text);
		}

		return combi;
	}

	/**
	 * Each verb of the loaded level is formatted by the sentence generator, which is created first
	 * if absent, and the results are joined with br tags. The leading five-character tag is then
	 * cut off. A NullPointerException, for example when verbs was never set, yields an empty
	 * string.
	 */
	public String getVerbsText() {
		text="";
		try {
			if (AppUtils.sentenceGenerator == null)
				AppUtils.initSentenceGenerator();
			for (int i = 0; i < verbs.length; i++) {
				String verbLine = AppUtils.sentenceGenerator.formatWord(verbs[i]);
				text = text + ("<br/>" + verbLine);
			}
		} catch (NullPointerException ex) {
			Log.v("getVerbsInLevel", ex.getLocalizedMessage());
			if (AppUtils.sentenceGenerator == null) System.out.println("LESSON CL objGrammar==null");
			return "";
		}
		if (text.length() > 5)
			text = text.substring(5);
		return text;
	}

	/**
	 * The English forms of a verb picked at random from the level's own "verbs" list.
	 */
	public HashMap<String, Object> randomLevelVerbForms() {
		// The names come from levelData rather than from the verbs array, and the chosen name is
		// looked up in the cached English verb table.
		ArrayList<String> levelVerbs = (ArrayList<String>) levelData.get("verbs");
		return (HashMap<String, Object>) PlistCache.getEnVerbs().get(levelVerbs.get(AppUtils.randomInt(0, levelVerbs.size() - 1)));
	}

	/**
	 * Scratch text shared by the text builders and loadLevel; each use resets or overwrites it
	 * before reading.
	 */
	String text;
	public String getWordsText() {
		return getWordsText(wordPairs);
	}

	/**
	 * Lists the given word pairs as "first - second", one per line.
	 */
	String getWordsText(ArrayList<String[]> pairs) {
		text="";
		for (int i = 0; i < pairs.size(); i++) {
			// Each element is read as a list of strings. Pairs A/B and C/D give "A - B<br/>C - D"
			// once the first five-character break tag is cut.
			ArrayList<String> pair = (ArrayList<String>) ((ArrayList) pairs).get(i) ; //{'weiß','know'}
			text=(text+("<br/>"+pair.get(0)+ " - " +pair.get(1)));
		}
		if (text.length()>5) text=text.substring(5);
		return text;
	}

	/**
	 * Each setter stores the value under the same key its getter reads, so the value is restored
	 * the next time this level is loaded.
	 */
	public void setBestStreak(int value) {
		bestStreak = value;
		AppUtils.setIntPreference("bestSeria_"+lessonId+"_"+currentLevel, value);
	}

	public void setMaxLevel(int value) {
		maxLevel = value;
		AppUtils.setIntPreference("maxLevel_"+lessonId, value);
	}

	/**
	 * The plist file name joins the app edition with the lesson id. lastLevel is one below the
	 * size of the levels map, and a stored maxLevel of 0 is raised to 1.
	 */
	public void loadLesson(int lessonId) {
		this.lessonId=lessonId;
        String path=AppUtils.getAppEdition()+"_lesson"+lessonId+".plist";
        lessonData = AppUtils.loadHashFromFile(path);
		levels = (HashMap<String, Object>) lessonData.get("levels");

		lastLevel = levels.size()-1;

		maxLevel=getMaxLevel();//read from prefs
		if (maxLevel==0) {
			maxLevel=1;
		}

	}

	public void loadLevel(int level) {

		levelData = (HashMap<String, Object>)levels.get("level"+level);
		shortHelpType=null;
		if (levelData.get("short_help_type")!=null)
			shortHelpType=levelData.get("short_help_type").toString();

		// All flags are cleared first because the object is reused across levels. Keys are then
		// tested in the order collocations, words, verbs, sentences, android_sentences, and each
		// key found overwrites contentType and count, so the last present key wins.
		hasCollocations=false; hasSentences=false; hasVerbs=false; hasWords=false;
		ArrayList<String> collocations = (ArrayList<String>) levelData.get("collocations");
		int count=1;
		if (collocations != null) {
			hasCollocations=true;
			contentType="collocations";
			count=collocations.size();
		}

		ArrayList<String> wordPhrases 	= (ArrayList<String>) levelData.get("words");
		if (wordPhrases != null) {
			hasWords=true; contentType="words";
			count=wordPhrases.size();
		}

		ArrayList<String> verbs = (ArrayList<String>) levelData.get("verbs");
		// Verbs are ignored in the RuSp edition, so such a level falls back to its other content.
		if (verbs != null && !AppUtils.getAppEdition().equalsIgnoreCase("RuSp") ) {
			hasVerbs=true;
			contentType="verbs";
			count=verbs.size();
		}

		ArrayList<String> sentences 	= (ArrayList<String>) levelData.get("sentences");
		if (sentences != null) {
			hasSentences=true;
			contentType="sentences";
			count=sentences.size();
		}
		ArrayList<String> androidSentences 	= (ArrayList<String>) levelData.get("android_sentences");
		if (androidSentences != null) {
			hasSentences=true;
			contentType="android_sentences";
			count=androidSentences.size();
		}

		// A verb level keeps its list as the verbs array, while any other level points wordPairs
		// at the list stored under its content type key.
		if (contentType.equals("verbs")) {
			ArrayList<String> irregularVerbs = (ArrayList<String>) levelData.get("verbs");

			this.verbs=irregularVerbs.toArray(new String[irregularVerbs.size()]);
		}
		if (!contentType.equals("verbs")) {
			wordPairs=(ArrayList<String[]>)levelData.get(contentType);
		}

		// A missing levelUp counts as 1. A value of 0 means twice the item count, 1 means the item
		// count, and 10 on a verb level becomes 40. For example, a words level with 12 pairs and
		// levelUp 0 needs 24.
		if (levelData.get("levelUp")!=null) {
            levelUpScore = Integer.parseInt(levelData.get("levelUp").toString());
		} else  levelUpScore =1;
		if (levelUpScore==0) levelUpScore=  2 * count;
		if (levelUpScore==1) levelUpScore= count;
		if (levelUpScore==10 && hasVerbs) levelUpScore=  4 * 10; //verbs
		
		if (levelData.get("grammar_unit")!=null) grammar = levelData.get("grammar_unit").toString();
                else grammar = "";
		grammar=formatGrammar(grammar);
		grammar=grammar.replace("#№", level + "");

				// The RuEn edition takes the intro from the level data, while other editions take
				// the generator's intro matching the content type.
				if (AppUtils.getAppEdition().equalsIgnoreCase("RuEn")) introText = levelData.get("intro_text").toString();
				else {
					if (AppUtils.sentenceGenerator == null) AppUtils.initSentenceGenerator();
					if      (contentType == "verbs")      introText = AppUtils.sentenceGenerator.introGenerate;
					else if (contentType == "words")      introText = AppUtils.sentenceGenerator.introWords;
					else if (contentType == "sentences" || contentType == "android_sentences" || contentType == "collocations")  introText = AppUtils.sentenceGenerator.introSentences;
				}

		introText=introText.replace("\n", "<br/>");
		// Only bold markup is added here; the #titleTraining placeholder itself is kept.
		introText=introText.replace("#titleTraining", "<b>#titleTraining</b>");

		wordList=new ArrayList<String>();
		// For non-verb levels, the second element of each pair is cut at " [" and split on spaces.
		// For example, "sing and [2]" adds "sing" and "and".
		if (!hasVerbs) {
			for (int i = 0; i < wordPairs.size(); i++) {
				ArrayList<String> pair = (ArrayList<String>) ((ArrayList) wordPairs).get(i) ; //{'weiß','know'}
				text=pair.get(1);//"тепло [1]"
				String[] parts=text.split(" \\[");
				if (parts.length>1) text=parts[0];
				String[] words=text.split(" ");//"петь и"
				for (int k=0; k<words.length; k++)
					wordList.add(words[k]);
			}
		}

		// miskWords becomes the level's own list when present, otherwise a fresh empty list, so
		// distractors never carry over from the previous level.
		miskWords = new ArrayList<String>();
		if (levelData.get("miskWords")!=null) {
			miskWords = (ArrayList<String>) levelData.get("miskWords");
        }

		// currentLevel is set before the counters are reloaded because every key except maxLevel
		// includes it.
		currentLevel=level;
		trainingStatus = getTrainingStatus();
		maxLevel       = getMaxLevel();
        currentSentence= getCurrentSentence();
        bestStreak     = getBestStreak();
        rightCount     = getRightCount();
        wrong          = getWrong();
        score          = getScore();
	}

	public void setCurrentSentence(int value) {
		currentSentence=value;
		String key = "currentNumSentence_"+lessonId+"_"+currentLevel;
		AppUtils.setIntPreference(key, value);
	}

	public void setRightCount(int value) {
		rightCount =value;
		String key = "right_"+lessonId+"_"+currentLevel;
		AppUtils.setIntPreference(key, value);
	}

	public void setScore(int value) {
		score =value;
		String key = "score_"+lessonId+"_"+currentLevel;
		AppUtils.setIntPreference(key, value);
	}

	public void setTrainingStatus(int value) {
		trainingStatus=	value;
		String key = "trainingStatus_"+lessonId+"_"+currentLevel;
		AppUtils.setIntPreference(key, value);
	}

	public void setWrong(int value) {
		wrong =value;
		String key = "wrong_"+lessonId+"_"+currentLevel;
		AppUtils.setIntPreference(key, value);
	}
}
