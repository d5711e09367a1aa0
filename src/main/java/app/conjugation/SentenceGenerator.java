/*
 * Sends exercise generation to the engine for the app edition, compared ignoring case. The
 * constructor creates only that edition's engine and loads its intro texts. generate picks its
 * engine by the edition it sees when called, so that edition must match the one at construction.
 * Each result becomes lastResult and gets the prompt, answer, target and verb fields.
 */
package app.conjugation;

import app.config.AppUtils;
import app.config.PlistCache;
import java.util.HashMap;

public class SentenceGenerator {
	
	private Exercise lastResult;
	private RussianSentenceBuilder ruEnEngine;
	private SimpleSentenceBuilder ruSpEngine;
	private EnglishSentenceGenerator enRuEngine;
	private SpanishSentenceBuilder spEnEngine;
	private ExerciseFactory ruEnProEngine;
	private String lastCaption;
	
	public String introGenerate;
	public String introSentences;
	public String introWords;

	
	public SentenceGenerator() {
		// Starts as an empty Exercise, so with an unmatched edition generate keeps returning this
		// object.
		lastResult = new Exercise();
		
		// RuEn sets no intro texts, and RuEnPro and RuSp set no introGenerate, so those fields
		// stay null. enru sets introGenerate to an empty string.
		if (AppUtils.getAppEdition().equalsIgnoreCase("RuEn")) {
			ruEnEngine = new RussianSentenceBuilder(this);
		} else if (AppUtils.getAppEdition().equalsIgnoreCase("RuEnPro")) {
			ruEnProEngine = new ExerciseFactory(this);
			introSentences = PlistCache.getEnGrammarList().get("introSentences").toString();
			introWords = PlistCache.getEnGrammarList().get("introWords").toString();
		} else if (AppUtils.getAppEdition().equalsIgnoreCase("RuSp")) {
			ruSpEngine = new SimpleSentenceBuilder(this);
			introSentences = PlistCache.getEnGrammarList().get("introSentences").toString();
			introWords = PlistCache.getEnGrammarList().get("introWords").toString();
		} else if (AppUtils.getAppEdition().equalsIgnoreCase("SpEn")) {
			spEnEngine = new SpanishSentenceBuilder(this);
			introGenerate = PlistCache.getSpaGrammarList().get("introGenerate").toString();
			introSentences = PlistCache.getSpaGrammarList().get("introSentences").toString();
			introWords = PlistCache.getSpaGrammarList().get("introWords").toString();
		} else if (AppUtils.getAppEdition().equalsIgnoreCase("enru")) {
			enRuEngine = new EnglishSentenceGenerator(this);
			introGenerate = "";
			introSentences = PlistCache.getEnRuGrammarList().get("introSentences").toString();
			introWords = PlistCache.getEnRuGrammarList().get("introWords").toString();
		}		
	}
	
	public Exercise generate(LessonState aState) {
		Exercise result = new Exercise();
		
		if (AppUtils.getAppEdition().equalsIgnoreCase("RuEn")) {
			result = ruEnEngine.build(aState);
			lastResult = result;
		} else if (AppUtils.getAppEdition().equalsIgnoreCase("SpEn")) {
			result = spEnEngine.build(aState);
			lastResult = result;
		} else if (AppUtils.getAppEdition().equalsIgnoreCase("RuSp")) {
			result = ruSpEngine.build(aState);
			lastResult = result;
		} else if (AppUtils.getAppEdition().equalsIgnoreCase("RuEnPro")) {
			result = ruEnProEngine.build(aState);
			lastResult = result;
		} else if (AppUtils.getAppEdition().equalsIgnoreCase("enru")) {
			result = enRuEngine.generate(aState);
			lastResult = result;
		}
		// views.TrainingActivity reads the task under these names.
		lastResult.prompt = lastResult.punctuatedSentence != null ? lastResult.punctuatedSentence : lastResult.sentence;
		// Punctuated variants are used when set, while target keeps the plain altSentence.
		lastResult.answer = lastResult.punctuatedAltSentence != null ? lastResult.punctuatedAltSentence : lastResult.altSentence;
		lastResult.target = lastResult.altSentence;
		lastResult.verb = lastResult.word;
		
		return lastResult;
	}
	
	public String formatWord(String aWord) {
		String result;
		
		// The caption is the verb's entry under the language prefix plus "Word", then " - ", then
		// the word. It is also stored in lastCaption.
		if (aWord == null) {
			return "";
		}
		 
		HashMap<String,Object> verb = (HashMap<String,Object>) PlistCache.getEnVerbs().get(aWord);
		
		result = verb.get(AppUtils.getLanguagePrefix() + "Word").toString() + " - " + aWord; 
		
		lastCaption = result;
		
		return result;
	}
	
	public String punctuate(String aString, int aType) {
		return punctuateForLanguage(aString, aType, "");
	}
		
	// Для испанского («sp») добавляет открывающий знак в начало.
	public String punctuateForLanguage(String aString, int aType, String aLang) {
		String result = "";
		String closingSign = "";
		String openingSign = "";
		
		// Type 2 ends with "?", type 3 with "!", and any other type with ".".
		closingSign = ".";
		openingSign = "";
		
		if (aType == 2) {
			closingSign = "?";
		}
		if (aType == 3) {
			closingSign = "!";
		}
		
		// Only "sp" adds an opening sign: ¿ for type 2 and ¡ for type 3. punctuate passes "", so
		// it never adds one.
		if (aLang.equalsIgnoreCase("sp")) {
			if (aType == 2) {
				openingSign = "¿";
			} else {
				openingSign =  "";
			}
			
			if (aType == 3) {
				openingSign =  "¡";
			}
		}
		
		// The closing sign goes on before capitalize and the opening sign after it, so capitalize
		// receives the text itself. For example, type 2 with "sp" gives "¿" + capitalize(text +
		// "?").
		result = openingSign + AppUtils.capitalize(aString + closingSign);
		
		return result;
	}
}
