package app.conjugation;

import app.config.AppUtils;
import app.config.PlistCache;
import java.util.HashMap;

/**
 * Follows the Russian builder's layout but handles only lesson 1. The sentence side is built from
 * the verb's spaWord and punctuated as Spanish.
 */
public class SpanishSentenceBuilder {
    private HashMap<String, Object> wordData;

    int sentenceType = 0;
    String altSentence = "";
    String sentence = "";
    Exercise result = null;
    String[] hints = null;
    String verb = "";
    String spanishWord;
    public int time = 0;

    private SentenceGenerator generator;
    private ConjugationBuilder forms;

    public SpanishSentenceBuilder(SentenceGenerator aGenerator) {
        generator = aGenerator;
        forms = new ConjugationBuilder();
        result = new Exercise();
    }


    /**
     * Same level table as the Russian buildBasic. Levels 0 and 5 roll the sentence type with the
     * 1/9 reroll, 2 to 4 fix it, level 1 uses pickWord, and other levels return null.
     */
    private Exercise buildBasic(LessonState lesson) {
        int person;

        time = AppUtils.randomInt(0, 2);
        person = AppUtils.randomInt(0, 6);

        if (lesson.verbs != null)
            verb = lesson.verbs[AppUtils.randomInt(0, lesson.verbs.length - 1)];

        Exercise result = null;

        switch (lesson.currentLevel) {
            case 0:
                sentenceType = AppUtils.randomInt(0, 2);
                if (sentenceType == 1) // reroll once so that sentence type 1 comes up less often
                    sentenceType = AppUtils.randomInt(0, 2);
                result = createEntry(verb, person, time, sentenceType, 0);
                break;
            case 1:
                result = forms.pickWord(lesson, 0);
                // A word takes its distractor forms from a verb of this level.
                if (lesson.levelData.get("verbs") != null)
                    wordData = lesson.randomLevelVerbForms();
                break;
            case 2:
                sentenceType = 0;
                result = createEntry(verb, person, time, sentenceType, 0);
                break;
            case 3:
                sentenceType = 1;
                result = createEntry(verb, person, time, sentenceType, 0);
                break;
            case 4:
                sentenceType = 2;
                result = createEntry(verb, person, time, sentenceType, 0);
                break;
            case 5:
                sentenceType = AppUtils.randomInt(0, 2);
                if (sentenceType == 1) // reroll once so that sentence type 1 comes up less often
                    sentenceType = AppUtils.randomInt(0, 2);
                result = createEntry(verb, person, time, sentenceType, 0);
                break;
            default:
                result = null;
                break;
        }

        this.result = result;
        return this.result;
    }

    /**
     * Only lessonId 1 is dispatched; any other id keeps the new empty exercise.
     */
    public Exercise build(LessonState lesson) {
        int lessonId = lesson.lessonId;
        Exercise result = new Exercise();
        hints = null;

        switch (lessonId) {
            case 1:
                result = buildBasic(lesson);
                break;
        }

        if (lesson.hasSentences || lesson.hasVerbs) {
            // Punctuation uses the sentence type stored on the exercise. The sentence gets Spanish
            // punctuation and the alternative the default one.
            result.punctuatedSentence = generator.punctuateForLanguage(result.sentence, result.sentenceType, "sp");
            result.punctuatedAltSentence = generator.punctuate(result.altSentence, result.sentenceType);
        }

        if (lesson.hasVerbs) {
            if (lesson.miskWords.size() > 0)
                lesson.miskWords.clear();

            // wordData is the field set by the last createEntry call, or on level 1 by buildBasic,
            // so these words describe that verb.
            String englishEnding = forms.composeEnglishEnding(wordData);

            String pastForm = wordData.get("pastForm").toString();

            // The list is cleared first, so it ends with exactly these four entries.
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

            lesson.miskWords.add(randomDoQuestionsAndNegative[AppUtils.randomInt(0, 2)]);
            lesson.miskWords.add(randomThirdAndOnePlural[AppUtils.randomInt(0, 2)]);
        }

        return result;
    }

    // Composing Spanish parts
    public Exercise createEntry(String word, int person, int time, int sentenceType, int verbKind) {

        // The word must be a key in the English verb list with a spaWord entry. The lookup is kept
        // in the field for build().
        wordData = (HashMap<String, Object>) PlistCache.getEnVerbs().get(word);

        Exercise result = new Exercise();
        result.altSentence = forms.buildSentence(wordData, time, person, verbKind, sentenceType);
        result.word = word;

        result.person = person;
        result.time = time;
        result.sentenceType = sentenceType;

        spanishWord = wordData.get("spaWord").toString();
        // Both texts share the same time, person, verbKind and sentenceType, so they describe one
        // form of the verb.
        result.sentence = forms.buildSpanishVerb(spanishWord, time, person, verbKind, sentenceType);

        return result;
    }
}
