/*
 * Turns a LessonState into one exercise. build() dispatches on lessonId to a per-lesson builder,
 * and that builder switches on currentLevel. Each level either takes a ready exercise from
 * ConjugationBuilder.pickWord or pickWordShuffled, or assembles a verb exercise. For a verb
 * exercise, createEntry pairs an English text from buildSentence with a Russian text from
 * buildRussianVerb. composeSentence can then add a question, an object and an ending or adverb,
 * taken from PlistCache lists. createEntry stores the verb's data in wordData, and both
 * composeSentence and build read it afterwards, so a verb exercise must go through createEntry
 * first. build finishes by punctuating both texts and, for verb lessons, refilling
 * lesson.miskWords.
 */
package app.conjugation;

import app.config.AppUtils;
import app.config.PlistCache;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Builds one exercise per call for the lesson types listed in build(). The fields sentenceType,
 * time, verb, result and wordData carry over between calls. A builder that skips a roll or a level
 * therefore reuses the values left by the previous exercise.
 */
public class RussianSentenceBuilder {
    /**
     * Dictionary of the current verb from PlistCache.getEnVerbs, replaced by every createEntry
     * call. composeSentence reads its "questions" and "objectSub" lists, and build reads
     * "pastForm" and the English ending from it. It stays null until the first createEntry.
     */
    private HashMap<String, Object> wordData;

    /**
     * Sentence type in the range 0..2. Only 2 lets composeSentence add a question.
     */
    int sentenceType = 0;
    String altSentence = "";
    String sentence = "";
    /**
     * Most builders store their output here and return the field. A level with no case therefore
     * returns the previous exercise, or the constructor's empty one on the first call. buildBasic
     * is the exception: its default case stores null.
     */
    Exercise result = null;
    String[] hints = null;
    /**
     * Last verb drawn from lesson.verbs. When a lesson has no verb list, this value is kept and
     * reused by createEntry.
     */
    String verb = "";
    /**
     * The "rusWord" value of the most recent createEntry call.
     */
    String russianWord;
    /**
     * Time in the range 0..2. composeSentence maps 0, 1 and 2 to the past, present and future
     * simple ending lists.
     */
    public int time = 0;

    /**
     * Used only in build, to punctuate the sentence and its alternative.
     */
    private SentenceGenerator generator;
    /**
     * Supplies both the picked word exercises and the conjugated sentence parts.
     */
    private ConjugationBuilder forms;

    /**
     * result starts as an empty Exercise, so the early calls of builders that only return the
     * stored field still get an object.
     */
    public RussianSentenceBuilder(SentenceGenerator aGenerator) {
        generator = aGenerator;
        forms = new ConjugationBuilder();
        result = new Exercise();
    }


    /**
     * Levels 0 and 5 roll the sentence type, and levels 2, 3 and 4 fix it at 0, 1 and 2. Level 1
     * takes a word from pickWord. Any other level stores and returns null.
     */
    private Exercise buildBasic(LessonState lesson) {
        int person;

        // Time is drawn from 0..2 and person from 0..6 before the switch, even for levels that
        // never use them.
        time = AppUtils.randomInt(0, 2);
        person = AppUtils.randomInt(0, 6);

        // Without a verb list the previous verb stays in the field, and createEntry looks it up
        // again.
        if (lesson.verbs != null)
            verb = lesson.verbs[AppUtils.randomInt(0, lesson.verbs.length - 1)];

        Exercise result = null;

        switch (lesson.currentLevel) {
            case 0:
                // With randomInt inclusive at both ends, the reroll gives sentence type 1 a chance of
                // 1/3 × 1/3 = 1/9, while types 0 and 2 get 4/9 each.
                sentenceType = AppUtils.randomInt(0, 2);
                if (sentenceType == 1) // reroll once so that sentence type 1 comes up less often
                    sentenceType = AppUtils.randomInt(0, 2);
                // verbKind 0 with no question, object or ending. The exercise is only the
                // conjugated pair from createEntry.
                result = createEntry(verb, person, time, sentenceType, 0);
                break;
            case 1:
                // A picked exercise carries its own sentenceType, and build punctuates with that
                // value rather than the rolled one.
                result = forms.pickWord(lesson, 0);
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

        // Copying into the field lets the next call with an unhandled level return this exercise.
        // Here the default case copies null.
        this.result = result;
        return this.result;
    }

    /**
     * Rolls sentence type, time, person and, when a verb list exists, the verb on every call, but
     * only level 2 uses them. Level 1 picks a word, and other levels return the stored exercise
     * unchanged.
     */
    private Exercise buildFrequencyAdverbs(LessonState lesson) {
        int person;

        sentenceType = AppUtils.randomInt(0, 2);

        if (sentenceType == 1) // reroll once so that sentence type 1 comes up less often
            sentenceType = AppUtils.randomInt(0, 2);

        time = AppUtils.randomInt(0, 2);
        person = AppUtils.randomInt(0, 6);

        if (lesson.verbs != null)
            verb = lesson.verbs[AppUtils.randomInt(0, lesson.verbs.length - 1)];

        switch (lesson.currentLevel) {
            case 1:
                result = forms.pickWord(lesson, 0);
                this.result = result;
                break;
            case 2:
                // The object and question flags come from separate rollOneInFive calls, so they
                // are decided independently. The question only takes effect when sentenceType is 2.
                result = composeSentence(verb, person, time, sentenceType, 0, AppUtils.rollOneInFive(), AppUtils.rollOneInFive(), false);
                this.result = result;
                break;
            default:
                break;
        }

        return this.result;
    }

    /**
     * Levels 1 to 5 all pick a word. Any other level returns the exercise stored by the previous
     * call.
     */
    private Exercise buildNumbers(LessonState lesson) {
        switch (lesson.currentLevel) {
            case 1:
                result = forms.pickWord(lesson, 0);
                break;
            case 2:
                result = forms.pickWord(lesson, 0);
                break;
            case 3:
                result = forms.pickWord(lesson, 0);
                break;
            case 4:
                result = forms.pickWord(lesson, 0);
                break;
            case 5:
                result = forms.pickWord(lesson, 0);
                break;
            default:
                break;
        }

        return result;
    }

    /**
     * Level 2 uses the shuffled pick with its flag set to true. Other levels than 1 and 2 return
     * the stored exercise.
     */
    private Exercise buildQuestion(LessonState lesson) {
        switch (lesson.currentLevel) {
            case 1:
                result = forms.pickWord(lesson, 0);
                break;
            case 2:
                result = forms.pickWordShuffled(lesson, 0, true);
                break;
            default:
                break;
        }

        return result;
    }

    /**
     * Levels 1 to 4 pick a word, and any other level returns the exercise left from the previous
     * call.
     */
    private Exercise buildNegative(LessonState lesson) {
        switch (lesson.currentLevel) {
            case 1:
                result = forms.pickWord(lesson, 0);
                break;
            case 2:
                result = forms.pickWord(lesson, 0);
                break;
            case 3:
                result = forms.pickWord(lesson, 0);
                break;
            case 4:
                result = forms.pickWord(lesson, 0);
                break;
            default:
                break;
        }

        return result;
    }

    /**
     * Same shape as buildNegative: levels 1 to 4 pick a word, and other levels return the stored
     * exercise.
     */
    private Exercise buildImperative(LessonState lesson) {
        switch (lesson.currentLevel) {
            case 1:
                result = forms.pickWord(lesson, 0);
                break;
            case 2:
                result = forms.pickWord(lesson, 0);
                break;
            case 3:
                result = forms.pickWord(lesson, 0);
                break;
            case 4:
                result = forms.pickWord(lesson, 0);
                break;
            default:
                break;
        }

        return result;
    }

    /**
     * Only level 2 composes a sentence from the rolled values. The default case clears just the
     * local variable, so unhandled levels return the stored exercise.
     */
    private Exercise buildFuture(LessonState lesson) {
        int person;

        sentenceType = AppUtils.randomInt(0, 2);

        if (sentenceType == 1) // reroll once so that sentence type 1 comes up less often
            sentenceType = AppUtils.randomInt(0, 2);

        time = AppUtils.randomInt(0, 2);
        person = AppUtils.randomInt(0, 6);

        // The local shadows the field, which is why each case copies it into this.result before
        // returning.
        Exercise result = null;
        if (lesson.verbs != null)
            verb = lesson.verbs[AppUtils.randomInt(0, lesson.verbs.length - 1)];

        switch (lesson.currentLevel) {
            case 1:
                result = forms.pickWord(lesson, 0);
                this.result = result;
                break;
            case 2:
                // The object and the question are decided by two independent one-in-five rolls.
                // The question can only appear when the rolled type is 2.
                result = composeSentence(verb, person, time, sentenceType, 0, AppUtils.rollOneInFive(), AppUtils.rollOneInFive(), false);
                this.result = result;
                break;
            default:
                result = null;
                break;
        }
        return this.result;
    }

    /**
     * Levels 1 and 2 pick a word. Other levels return the stored exercise.
     */
    private Exercise buildReview(LessonState lesson) {
        switch (lesson.currentLevel) {
            case 1:
                result = forms.pickWord(lesson, 0);
                break;
            case 2:
                result = forms.pickWord(lesson, 0);
                break;
            default:
                break;
        }

        return result;
    }

    /**
     * The sentence type is not rolled here. Levels 2, 4 and 7 use whatever an earlier call left in
     * the field (0 on a fresh builder). Level 6 sets it to 2, which then carries into later calls.
     */
    private Exercise buildQuestionWords(LessonState lesson) {
        Exercise result = null;

        int person; //0..6

        time = AppUtils.randomInt(0, 2);

        person = AppUtils.randomInt(0, 6);

        // Sentence type is not drawn here, unlike the other verb builders, so cases 2, 4 and 7
        // depend on the field's earlier value.
        if (lesson.verbs != null)
            verb = lesson.verbs[AppUtils.randomInt(0, lesson.verbs.length - 1)];

        switch (lesson.currentLevel) {
            case 1:
                result = forms.pickWord(lesson, 0);
                this.result = result;
                break;
            case 2:
                // Uses the stored sentence type without a question or object. It is the plain
                // conjugated pair.
                result = createEntry(verb, person, time, sentenceType, 0);
                this.result = result;
                break;
            case 3:
                result = forms.pickWordShuffled(lesson, 0, true);
                this.result = result;
                break;
            case 4:
                // Always asks for an object and never for a question. Any object still depends on
                // the verb having an "objectSub" list.
                result = composeSentence(verb, person, time, sentenceType, 0, true, false, false);
                this.result = result;
                break;
            case 5:
                result = forms.pickWord(lesson, 0);
                this.result = result;
                break;
            case 6:
                sentenceType = 2;
                // Level 6 always adds a question and omits the object. Sentence type 2 is passed
                // directly and also kept in the field for later calls.
                result = composeSentence(verb, person, time, 2, 0, false, true, false);
                this.result = result;
                break;
            case 7:
                result = composeSentence(verb, person, time, sentenceType, 0, true, false, false);
                this.result = result;
                break;
            case 8:
                result = forms.pickWord(lesson, 0);
                this.result = result;
                break;
        }
        return this.result;
    }

    /**
     * Levels 2 to 4 create verbKind-2 entries with a fixed sentence type plus a location word. Level
     * 5 uses verbKind 1, and the remaining levels use verbKind 0 or pickWord.
     */
    private Exercise buildToBe(LessonState lesson) {
        int person; //0..6

        sentenceType = AppUtils.randomInt(0, 2);
        if (sentenceType == 1) // reroll once so that sentence type 1 comes up less often
            sentenceType = AppUtils.randomInt(0, 2);

        time = AppUtils.randomInt(0, 2);
        person = AppUtils.randomInt(0, 6);

        Exercise result = null;
        if (lesson.verbs != null)
            verb = lesson.verbs[AppUtils.randomInt(0, lesson.verbs.length - 1)];

        switch (lesson.currentLevel) {
            case 0:
                // Levels 0 and 1 share the same call, with independent one-in-five rolls for the
                // object and the question.
                result = composeSentence(verb, person, time, sentenceType, 0, AppUtils.rollOneInFive(), AppUtils.rollOneInFive(), false);
                this.result = result;
                break;
            case 1:
                result = composeSentence(verb, person, time, sentenceType, 0, AppUtils.rollOneInFive(), AppUtils.rollOneInFive(), false);
                this.result = result;
                break;
            case 2:
                sentenceType = 0;
                // verbKind 2 goes to both buildSentence and buildRussianVerb, so both texts are
                // built for that kind.
                result = createEntry(verb, person, time, sentenceType, 2);
                this.result = result;

                // A 50/50 roll appends one location pair to the exercise after the texts are
                // built.
                if (AppUtils.randomInt(0, 1) == 1) {
                    this.result.addPair("там", "there");
                } else {
                    this.result.addPair("здесь", "here");
                }

                break;
            case 3:
                sentenceType = 1;
                result = createEntry(verb, person, time, sentenceType, 2);
                this.result = result;

                if (AppUtils.randomInt(0, 1) == 1) {
                    this.result.addPair("там", "there");
                } else {
                    this.result.addPair("здесь", "here");
                }

                break;
            case 4:
                sentenceType = 2;
                result = createEntry(verb, person, time, sentenceType, 2);
                this.result = result;

                if (AppUtils.randomInt(0, 1) == 1) {
                    this.result.addPair("там", "there");
                } else {
                    this.result.addPair("здесь", "here");
                }

                break;
            case 5:
                // Level 5 keeps the rolled sentence type, including the 1/9 chance for type 1, and
                // uses verbKind 1 without a location pair.
                result = createEntry(verb, person, time, sentenceType, 1);
                this.result = result;
                break;
            case 6:
                result = forms.pickWord(lesson, 0);
                this.result = result;
                break;
            case 7:
                result = forms.pickWordShuffled(lesson, 0, true);
                this.result = result;
                break;
            case 8:
                result = forms.pickWord(lesson, 0);
                this.result = result;
                break;
        }
        return this.result;
    }

    /**
     * Levels 1 to 3 pick a word. Other levels return the stored exercise.
     */
    private Exercise buildPrepositions(LessonState lesson) {
        switch (lesson.currentLevel) {
            case 1:
                result = forms.pickWord(lesson, 0);
                break;
            case 2:
                result = forms.pickWord(lesson, 0);
                break;
            case 3:
                result = forms.pickWord(lesson, 0);
                break;
            default:
                break;
        }

        return result;
    }

    /**
     * Only level 1 draws person, time, sentence type and verb itself. Level 6 draws just the verb,
     * and the other levels leave all those fields unchanged.
     */
    private Exercise buildPlaces(LessonState lesson) {
        int person; // 0..6

        Exercise result = null;

        switch (lesson.currentLevel) {
            case 1:
                person = AppUtils.randomInt(0, 6);
                time = AppUtils.randomInt(0, 2);
                sentenceType = AppUtils.randomInt(0, 2);
                if (sentenceType == 1) // reroll once so that sentence type 1 comes up less often
                    sentenceType = AppUtils.randomInt(0, 2);

                // This reads lesson.verbs directly, so levels 1 and 6 need a verb list.
                verb = lesson.verbs[AppUtils.randomInt(0, lesson.verbs.length - 1)];
                result = composeSentence(verb, person, time, sentenceType, 0, AppUtils.rollOneInFive(), AppUtils.rollOneInFive(), false);
                this.result = result;
                break;
            case 2:
                result = forms.pickWord(lesson, 0);
                this.result = result;
                break;
            case 3:
                result = forms.pickWord(lesson, 0);
                this.result = result;
                break;
            case 4:
                result = forms.pickWord(lesson, 0);
                this.result = result;
                break;
            case 5:
                result = forms.pickWordShuffled(lesson, 0, true);
                this.result = result;
                break;
            case 6:
                verb = lesson.verbs[AppUtils.randomInt(0, lesson.verbs.length - 1)];
                // buildCollocation sets sentenceType and time itself and overwrites the values
                // left by earlier calls.
                result = buildCollocation(lesson, verb);
                this.result = result;
                break;
            default:
                result = null;
                break;
        }
        return this.result;
    }

    /**
     * Only level 1 composes a sentence from the rolled values. Levels 2 to 6 pick a word, and
     * others return the stored exercise.
     */
    private Exercise buildObject(LessonState lesson) {
        int person; // 0..6

        sentenceType = AppUtils.randomInt(0, 2);
        if (sentenceType == 1) // reroll once so that sentence type 1 comes up less often
            sentenceType = AppUtils.randomInt(0, 2);

        time = AppUtils.randomInt(0, 2);
        person = AppUtils.randomInt(0, 6);

        Exercise result = null;
        if (lesson.verbs != null)
            verb = lesson.verbs[AppUtils.randomInt(0, lesson.verbs.length - 1)];

        switch (lesson.currentLevel) {
            case 1:
                result = composeSentence(verb, person, time, sentenceType, 0, AppUtils.rollOneInFive(), AppUtils.rollOneInFive(), false);
                this.result = result;
                break;
            case 2:
                result = forms.pickWord(lesson, 0);
                this.result = result;
                break;
            case 3:
                result = forms.pickWord(lesson, 0);
                this.result = result;
                break;
            case 4:
                result = forms.pickWord(lesson, 0);
                this.result = result;
                break;
            case 5:
                result = forms.pickWord(lesson, 0);
                this.result = result;
                break;
            case 6:
                result = forms.pickWord(lesson, 0);
                this.result = result;
                break;
            default:
                result = null;
                break;
        }

        return this.result;
    }

    /**
     * Level 2 composes a sentence, and levels 1, 3, 4 and 5 pick a word. With no default, other
     * levels return the stored exercise.
     */
    private Exercise buildPlural(LessonState lesson) {
        int person; // 0..6

        sentenceType = AppUtils.randomInt(0, 2);
        if (sentenceType == 1) // reroll once so that sentence type 1 comes up less often
            sentenceType = AppUtils.randomInt(0, 2);

        time = AppUtils.randomInt(0, 2);
        person = AppUtils.randomInt(0, 6);

        Exercise result = null;
        if (lesson.verbs != null)
            verb = lesson.verbs[AppUtils.randomInt(0, lesson.verbs.length - 1)];

        switch (lesson.currentLevel) {
            case 1:
                result = forms.pickWord(lesson, 0);
                this.result = result;
                break;
            case 2:
                result = composeSentence(verb, person, time, sentenceType, 0, AppUtils.rollOneInFive(), AppUtils.rollOneInFive(), false);
                this.result = result;
                break;
            case 3:
                result = forms.pickWord(lesson, 0);
                this.result = result;
                break;
            case 4:
                result = forms.pickWord(lesson, 0);
                this.result = result;
                break;
            case 5:
                result = forms.pickWord(lesson, 0);
                this.result = result;
                break;
        }
        return this.result;
    }

    /**
     * Levels 1 to 5 all pick a word. Any other level returns the exercise stored before.
     */
    private Exercise buildPossessive(LessonState lesson) {
        switch (lesson.currentLevel) {
            case 1:
                result = forms.pickWord(lesson, 0);
                break;
            case 2:
                result = forms.pickWord(lesson, 0);
                break;
            case 3:
                result = forms.pickWord(lesson, 0);
                break;
            case 4:
                result = forms.pickWord(lesson, 0);
                break;
            case 5:
                result = forms.pickWord(lesson, 0);
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * Only level 4 composes a sentence. The sentence type reroll matches the other builders and
     * gives sentence type 1 a 1/9 chance.
     */
    private Exercise buildModals(LessonState lesson) {
        int person; // 0..6

        sentenceType = AppUtils.randomInt(0, 2);
        if (sentenceType == 1)
            sentenceType = AppUtils.randomInt(0, 2);

        time = AppUtils.randomInt(0, 2);
        person = AppUtils.randomInt(0, 6);

        Exercise result = null;
        if (lesson.verbs != null)
            verb = lesson.verbs[AppUtils.randomInt(0, lesson.verbs.length - 1)];

        switch (lesson.currentLevel) {
            case 1:
                result = forms.pickWord(lesson, 0);
                this.result = result;
                break;
            case 2:
                result = forms.pickWord(lesson, 0);
                this.result = result;
                break;
            case 3:
                result = forms.pickWord(lesson, 0);
                this.result = result;
                break;
            case 4:
                result = composeSentence(verb, person, time, sentenceType, 0, AppUtils.rollOneInFive(), AppUtils.rollOneInFive(), false);
                this.result = result;
                break;
            default:
                result = null;
                break;
        }
        return this.result;
    }

    /**
     * Builds a verb exercise by calling createEntry, which also refreshes wordData, and then
     * extends both texts. For verbKind 0 each text becomes question, verb part, object and ending,
     * joined by single spaces and trimmed. An empty question or ending leaves no space at the
     * edges, but an empty object in the middle leaves a double space inside.
     */
    private Exercise composeSentence(String verb, int person, int time, int sentenceType, int verbKind, boolean hasObject, boolean hasQuestion, boolean hasEnding) {
        String objectWord = "";
        String ending = "";
        String objectAlt = "";
        String endingAlt = "";
        String sentence = "";
        String altSentence = "";
        String[] sentencePair = new String[2];
        String question = "";
        String questionAlt = "";

        // Must run before the lookups below, because it loads the wordData they read.
        Exercise result = createEntry(verb, person, time, sentenceType, verbKind);
        this.result = result;

        sentencePair[0] = result.sentence;
        sentencePair[1] = result.altSentence;

        // A question is only added for sentence type 2. Each row of "questions" holds the text at
        // index 0 and its counterpart at index 1.
        if (sentenceType == 2 && hasQuestion) {
            // Unlike "objectSub", this value is used without a null check. The verb data needs a
            // "questions" list whenever a type-2 question is requested.
            ArrayList<ArrayList<String>> questions = (ArrayList<ArrayList<String>>) wordData.get("questions");
            if (questions.size() > 0) {
                int pick = AppUtils.randomInt(0, questions.size() - 1);
                ArrayList<String> row = questions.get(pick);
                question = row.get(0);
                questionAlt = row.get(1);
            }
        }

        // The object list is optional. If it is missing or empty, or hasObject is false,
        // objectWord stays empty.
        ArrayList<ArrayList<String>> objectSuffixes = (ArrayList<ArrayList<String>>) wordData.get("objectSub");
        if (objectSuffixes != null) {
            if (objectSuffixes.size() > 0 && hasObject) {
                int pick = AppUtils.randomInt(0, objectSuffixes.size() - 1);
                ArrayList<String> row = objectSuffixes.get(pick);
                objectWord = row.get(0);
                objectAlt = row.get(1);
            }
        }

        // These two values name a grammar list instead of a word. A random row from that list
        // replaces both the word and its counterpart.
        if (objectWord.equals("grPronounObjects") || objectWord.equals("grPronounObjects2")) {
            ArrayList<ArrayList<String>> pronounList =
                    (ArrayList<ArrayList<String>>) PlistCache.getEnGrammarList().get(objectWord);
            int pick = AppUtils.randomInt(0, pronounList.size() - 1);
            ArrayList<String> row = pronounList.get(pick);
            objectWord = row.get(0);
            objectAlt = row.get(1);
        }

        // Only verbKind 0 writes into sentence and altSentence. For other kinds the locals stay
        // empty when they are written to the exercise below.
        if (verbKind == 0) {
            ArrayList<ArrayList<String>> grammarEndingsList = null;
            int listIdx = 0;
            // The endings list is chosen by time, not sentence type: 0, 1 and 2 read the past,
            // present and future simple lists.
            switch (time) {
                case 0:
                    grammarEndingsList =
                            (ArrayList<ArrayList<String>>) PlistCache.getEnGrammarList().get("grSubPastSimpleSentense");
                    break;
                case 1:
                    grammarEndingsList =
                            (ArrayList<ArrayList<String>>) PlistCache.getEnGrammarList().get("grSubPresentSimpleSentense");
                    break;
                case 2:
                    grammarEndingsList =
                            (ArrayList<ArrayList<String>>) PlistCache.getEnGrammarList().get("grSubFutureSimpleSentense");
                    break;
            }

            // On an empty list listIdx stays 0. The check below then fails (0 < 0), so the adverb
            // branch runs instead.
            if (grammarEndingsList.size() > 0)
                listIdx = AppUtils.randomInt(0, grammarEndingsList.size() - 1);

            // an index past the list end inserts an adverb instead of an ending
            if (time == 1 && sentenceType == 0)
                listIdx = AppUtils.randomInt(0, grammarEndingsList.size() + 10);

            String engPart1 = sentencePair[0];
            String engPart2 = sentencePair[1];

            // For time 1 and sentence type 0 the index was redrawn from 0..size+10. With 4 endings,
            // 4 of 15 draws pick an ending and 11 of 15 insert an adverb.
            if (listIdx < grammarEndingsList.size()) {
                ArrayList<String> row = grammarEndingsList.get(listIdx);
                ending = row.get(0);
                endingAlt = row.get(1);
            } else {
                ending = "";
                endingAlt = "";

                ArrayList<ArrayList<String>> adverbs =
                        (ArrayList<ArrayList<String>>) PlistCache.getEnGrammarList().get("grMiddlePresentAdverb");
                int pick = AppUtils.randomInt(0, adverbs.size() - 1);
                ArrayList<String> row = adverbs.get(pick);

                // The adverb goes in at the first space only, so "A B C" becomes "A adv B C".
                // replaceFirst treats the replacement as a regex replacement, so a "$" or a
                // backslash in an adverb has special meaning.
                engPart1 = engPart1.replaceFirst(" ", " " + row.get(0) + " ");
                engPart2 = engPart2.replaceFirst(" ", " " + row.get(1) + " ");
            }

            // The ending is kept only when hasEnding is set. Otherwise no hint is written below.
            if (!hasEnding) {
                ending = "";
                endingAlt = "";
            }

            // objectWord is already empty when hasObject is false, because both lookups above only
            // fill it in that case. Only the alternative needs clearing here.
            if (!hasObject) {
                objectAlt = "";
            }

            // The question is only used here, inside the verbKind 0 branch.
            sentence = question + " " + engPart1 + " " + objectWord + " " + ending;
            altSentence = questionAlt + " " + engPart2 + " " + objectAlt + " " + endingAlt;
        }

        // A hint is written only when a real ending row survived, which requires hasEnding and an
        // index inside the endings list. Otherwise the hint keeps its value from the new Exercise
        // made in createEntry.
        if (endingAlt.length() != 0) {
            this.result.hint = ending + " - " + endingAlt;
        }

        // Trimming removes the edge spaces that appear when the question or the ending is empty.
        this.result.sentence = sentence.trim();
        this.result.altSentence = altSentence.trim();

        return result;
    }

    // Composing Russian parts
    private Exercise createEntry(String word, int person, int time, int sentenceType, int verbKind) {

        // The word must be a key in the English verb map, because the data is used right away.
        // This also replaces the field that build later reads for the distractor words.
        wordData = (HashMap<String, Object>) PlistCache.getEnVerbs().get(word);

        Exercise result = new Exercise();
        // altSentence comes from buildSentence on the verb data and sentence from buildRussianVerb
        // on rusWord. Both use the same time, person, verbKind and sentenceType.
        result.altSentence = forms.buildSentence(wordData, time, person, verbKind, sentenceType);
        result.word = word;

        result.person = person;
        result.time = time;
        result.sentenceType = sentenceType;

        // The verb data needs a "rusWord" entry, which is the input to the Russian conjugation.
        russianWord = wordData.get("rusWord").toString();
        result.sentence = forms.buildRussianVerb(russianWord, time, person, verbKind, sentenceType);

        return result;
    }

    /**
     * Dispatches on lessonId 1..16. An unknown id leaves result as the new empty Exercise made
     * here. Punctuation and the distractor words are then applied to whatever the builder
     * returned.
     */
    public Exercise build(LessonState lesson) {
        int lessonId = lesson.lessonId;
        Exercise result = new Exercise();
        // Hints are reset on every call and not filled anywhere in this class.
        hints = null;

        switch (lessonId) {
            case 1:
                result = buildBasic(lesson);
                break;
            case 2:
                result = buildQuestionWords(lesson);
                break;
            case 3:
                result = buildToBe(lesson);
                break;
            case 4:
                result = buildPrepositions(lesson);
                break;
            case 5:
                result = buildPlaces(lesson);
                break;
            case 6:
                result = buildObject(lesson);
                break;
            case 7:
                result = buildPlural(lesson);
                break;
            case 8:
                result = buildPossessive(lesson);
                break;
            case 9:
                result = buildModals(lesson);
                break;
            case 10:
                result = buildFrequencyAdverbs(lesson);
                break;
            case 11:
                result = buildNumbers(lesson);
                break;
            case 12:
                result = buildQuestion(lesson);
                break;
            case 13:
                result = buildNegative(lesson);
                break;
            case 14:
                result = buildImperative(lesson);
                break;
            case 15:
                result = buildFuture(lesson);
                break;
            case 16:
                result = buildReview(lesson);
                break;
        }

        if (lesson.hasSentences || lesson.hasVerbs) {
            // Punctuation uses the sentence type stored on the exercise, not the builder's field.
            result.punctuatedSentence = generator.punctuate(result.sentence, result.sentenceType);
            result.punctuatedAltSentence = generator.punctuate(result.altSentence, result.sentenceType);
        }

        // Refills miskWords with exactly four entries: the English ending, the past form, one of
        // three auxiliaries and one of three pronouns.
        if (lesson.hasVerbs) {
            if (lesson.miskWords.size() > 0)
                lesson.miskWords.clear();

            // wordData comes from the most recent createEntry call. On pickWord levels it
            // therefore describes the verb of an earlier composed exercise, not the picked word.
            String englishEnding = forms.composeEnglishEnding(wordData);

            // The verb data needs a "pastForm" entry when the lesson has verbs.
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

            // Each of the two picks is an independent 1-in-3 draw.
            lesson.miskWords.add(randomDoQuestionsAndNegative[AppUtils.randomInt(0, 2)]);
            lesson.miskWords.add(randomThirdAndOnePlural[AppUtils.randomInt(0, 2)]);
        }

        return result;
    }

    /**
     * Fixes the sentence type at 0 and always includes an object. The collocation list is always
     * read from level5 of the lesson, whatever the current level.
     */
    public Exercise buildCollocation(LessonState lesson, String verb) {
        int person;

        int pickFixedTime;

        sentenceType = 0;
        person = AppUtils.randomInt(0, 6);

        // The list always comes from the "level5" map, which must exist and hold a "collocations"
        // list.
        ArrayList<ArrayList<String>> collocations = (ArrayList<ArrayList<String>>) ((HashMap) lesson.levels.get("level5")).get("collocations");
        int pick = AppUtils.randomInt(0, collocations.size() - 1);
        ArrayList<String> row = collocations.get(pick);

        // The third entry must parse as an integer, or parseInt throws NumberFormatException.
        // Without it the time is 0 or 2 on a coin flip, never 1.
        if (row.size() == 3) { // third entry fixes the time
            pickFixedTime = Integer.parseInt(row.get(2));
        } else {
            pickFixedTime = (AppUtils.randomInt(0, 1) == 0) ? 0 : 2;
        }

        // The chosen time is also kept in the field, so later builders that skip the time roll see
        // it.
        time = pickFixedTime;

        // hasObject is true, so an object from "objectSub" is added when the verb has one, and no
        // question is added.
        Exercise result = this.composeSentence(verb, person, pickFixedTime, sentenceType, 0, true, false, false);
        this.result = result;
        // The collocation's first two entries are added as a pair after both texts are composed.
        this.result.addPair(row.get(0), row.get(1));

        return this.result;
    }
}
