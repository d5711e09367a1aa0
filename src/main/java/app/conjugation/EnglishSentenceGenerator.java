/*
 * Produces an English-side exercise. generate takes the next pair from ConjugationBuilder.pickWord
 * and punctuates both sentences through the shared SentenceGenerator, using firstNumber as the
 * sentence type. For verb lessons it also refills aState.miskWords from the forms returned by
 * aState.randomLevelVerbForms().
 */
package app.conjugation;

import app.config.AppUtils;
import java.util.HashMap;

public class EnglishSentenceGenerator {
	
	private SentenceGenerator sentenceGenerator;
	private ConjugationBuilder builder;
	private HashMap<String, Object> verbForms;
	int mode = 0;
	String word = "";
	String translation = "";
	Exercise result = null;
	String[] options = null;
	String extra = "";
	public int count = 0;
	
	public EnglishSentenceGenerator(SentenceGenerator aGenerator) {
		sentenceGenerator = aGenerator;
		
		builder = new ConjugationBuilder();
		
		result = new Exercise();
	}
	
	public Exercise generate(LessonState aState) {
		
		Exercise result = new Exercise();
		String[] pronouns;
		String[] auxiliaries;
		
		options = null;
		result = builder.pickWord(aState,0);
		
		if (aState.hasSentences || aState.hasVerbs) {
			result.sentence = sentenceGenerator.punctuate(result.result, result.firstNumber);
			result.altSentence = sentenceGenerator.punctuate(result.translation, result.firstNumber);
		}
		
		if (aState.hasVerbs) {
			if (aState.miskWords.size() > 0) {
				aState.miskWords.clear();
			}
			
			pronouns = new String[] {"he", "she", "we"};
			auxiliaries = new String[] {"doesn't", "didn't", "do"};
			verbForms = aState.randomLevelVerbForms();
			
			// After clearing, the four entries are, in order: the composeEnglishEnding form,
			// pastForm, one random auxiliary and one random pronoun.
			aState.miskWords.add(builder.composeEnglishEnding(verbForms));
			aState.miskWords.add(verbForms.get("pastForm").toString());
			aState.miskWords.add(auxiliaries[AppUtils.randomInt(0, auxiliaries.length - 1)]);
			aState.miskWords.add(pronouns[AppUtils.randomInt(0, pronouns.length - 1)]);
		}
		
		return result;
	}
}
