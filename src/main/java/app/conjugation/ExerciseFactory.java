/*
 * Builds one exercise from the current lesson state. A ConjugationBuilder picks the word, the
 * SentenceGenerator adds punctuated forms of the main and alternate sentences, and on verb levels
 * the lesson's miskWords list is refilled with distractor words. Because randomLevelVerbForms
 * reads the loaded level's data, build needs a LessonState whose level has already been loaded.
 */
package app.conjugation;

import app.config.AppUtils;

import java.util.HashMap;

public class ExerciseFactory {
	private HashMap<String, Object> verbForms; 
	int offset=0;
	String ending=""; String suffix="";
    Exercise result=null; String[] options=null;
	String prefix="";
	public int pickedIndex=0;
	private SentenceGenerator sentenceGenerator;
	private ConjugationBuilder helper;
	
	public ExerciseFactory(SentenceGenerator sentenceGenerator) {
		this.sentenceGenerator=sentenceGenerator;
		helper = new ConjugationBuilder();
		result = new Exercise();
	}

	public Exercise build(LessonState lessonState) {
        options=null;
        Exercise exercise=helper.pickWord(lessonState,0);

        if (lessonState.hasSentences || lessonState.hasVerbs) {
            exercise.punctuatedSentence    = sentenceGenerator.punctuate(exercise.sentence, exercise.sentenceType);
            exercise.punctuatedAltSentence = sentenceGenerator.punctuate(exercise.altSentence, exercise.sentenceType);
        }
        if (lessonState.hasVerbs ) {
            // distractor words for verb exercises
            if (lessonState.miskWords.size()>0) lessonState.miskWords.clear();
            verbForms=lessonState.randomLevelVerbForms();
            String englishEnding = helper.composeEnglishEnding(verbForms);
            String[] pronouns={"he","she","we"}; String[] auxiliaries={"doesn't","didn't","do"};
            // The four distractors are added in this order: the English ending composed from a
            // randomly chosen level verb, that verb's past form, one auxiliary and one pronoun.
            // The list is cleared first so repeated builds do not pile up old distractors.
            lessonState.miskWords.add(englishEnding);
            lessonState.miskWords.add(verbForms.get("pastForm").toString());

            lessonState.miskWords.add(auxiliaries[AppUtils.randomInt(0,2)]);
            lessonState.miskWords.add(pronouns[AppUtils.randomInt(0,2)]);
        }

        return exercise;

	}
}
