/*
 * Takes a ready exercise from ConjugationBuilder.pickWord, punctuates it with its own sentence
 * type, and for verb lessons refills lesson.miskWords. The distractors come from the forms of a
 * randomly chosen verb of the current level, so they do not depend on the picked word.
 */
package app.conjugation;

import app.config.AppUtils;
import java.util.HashMap;

public class SimpleSentenceBuilder {
    /**
     * Set only in build, from lesson.randomLevelVerbForms, and replaced on every verb lesson call.
     */
    private HashMap<String, Object> wordData;

    int tense = 0;
    String sentence = "";
    String altSentence = "";
    Exercise result = null;
    String[] hints = null;
    String verb = "";
    public int person = 0;

    private SentenceGenerator generator;
    private ConjugationBuilder forms;

    public SimpleSentenceBuilder(SentenceGenerator aGenerator) {
        generator = aGenerator;
        forms = new ConjugationBuilder();
        result = new Exercise();
    }

    /**
     * Each call picks one word regardless of lessonId or currentLevel.
     */
    public Exercise build(LessonState lesson) {
        Exercise result = new Exercise();
        hints = null;

        result = forms.pickWord(lesson, 0);

        // Punctuation uses the sentence type stored on the picked exercise.
        if (lesson.hasSentences || lesson.hasVerbs) {
            result.punctuatedSentence = generator.punctuate(result.sentence, result.sentenceType);
            result.punctuatedAltSentence = generator.punctuate(result.altSentence, result.sentenceType);
        }

        if (lesson.hasVerbs) {
            if (lesson.miskWords.size() > 0)
                lesson.miskWords.clear();

            // The verb is drawn at random on each call. Its data needs a "pastForm" entry and the
            // fields used by composeEnglishEnding.
            wordData = lesson.randomLevelVerbForms();
            String englishEnding = forms.composeEnglishEnding(wordData);

            String pastForm = wordData.get("pastForm").toString();

            lesson.miskWords.add(englishEnding);
            lesson.miskWords.add(pastForm);

            String[] randomThirdAndOnePlural = new String[3];
            randomThirdAndOnePlural[0] = "he";
            randomThirdAndOnePlural[1] = "she";
            randomThirdAndOnePlural[2] = "we";

            String[] randomDoQuestionsAndNegative = new String[3];
            randomDoQuestionsAndNegative[0] = "doesn't";
            randomDoQuestionsAndNegative[1] = "didn't";
            randomDoQuestionsAndNegative[2] = "do";

            // As in the other builders, these two picks are independent 1-in-3 draws, which makes
            // four distractor words in total.
            lesson.miskWords.add(randomDoQuestionsAndNegative[AppUtils.randomInt(0, 2)]);
            lesson.miskWords.add(randomThirdAndOnePlural[AppUtils.randomInt(0, 2)]);
        }

        return result;
    }
}
