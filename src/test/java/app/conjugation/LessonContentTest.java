/*
 * Runs lesson loading and sentence building against the app's bundled lesson data under
 * Robolectric. The tests check that every level of lessons 1 to 16 yields a Cyrillic prompt with a
 * Latin answer, and that the last lesson, level and score are resumed from settings. They also
 * check Russian and English verb forms by time, person and mode, the wrap-around of a word level's
 * pairs, the punctuation of negatives and questions, a free-training sentence, and that a level's
 * extra words survive loading another level.
 */
package app.conjugation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.config.AppUtils;
import app.config.PlistCache;
import app.core.Setting;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LessonContentTest {

	/**
	 * Loads the lesson and then the level before generating, and re-initializes the shared
	 * generator on each call so every task starts from a fresh AppUtils.sentenceGenerator.
	 */
	private static Exercise task(int lessonId, int level) {
		LessonState lesson = new LessonState();
		lesson.loadLesson(lessonId);
		lesson.loadLevel(level);
		AppUtils.initSentenceGenerator();
		return AppUtils.sentenceGenerator.generate(lesson);
	}

	@Test
	public void everyLevelOfEveryLessonGivesARussianTaskWithAnEnglishAnswer() {
		AppUtils.initSentenceGenerator();
		for (int lessonId = 1; lessonId <= 16; lessonId++) {
			LessonState lesson = new LessonState();
			lesson.loadLesson(lessonId);
			assertTrue("lesson " + lessonId, lesson.getGrammarHtml().contains("<font"));
			// Levels run from 1 to lastLevel inclusive. Level 0 is left out here and is tested on
			// its own for lesson 3.
			for (int level = 1; level <= lesson.lastLevel; level++) {
				lesson.loadLevel(level);
				Exercise task = AppUtils.sentenceGenerator.generate(lesson);
				String where = "lesson " + lessonId + " level " + level + ": ";
				// The prompt may hold only Cyrillic letters, spaces and , . ? ! -, so any Latin
				// letter or digit in it fails the check.
				assertTrue(where + task.prompt, task.prompt.matches("[А-Яа-яЁё ,.?!-]+"));
				assertTrue(where + task.answer, task.answer.matches("[A-Za-z ,.?!']+"));
				// The target must be a case-insensitive prefix of the answer: a target "I" fits an
				// answer "i work." as well.
				assertTrue(where + task.target, task.answer.toLowerCase().startsWith(task.target.toLowerCase()));
			}
		}
	}

	@Test
	public void theLastLessonAndLevelAreResumedWithTheirScore() {
		LessonState lesson = new LessonState();
		lesson.loadLesson(3);
		lesson.loadLevel(2);
		// The score is set on the lesson itself, while the lesson and level numbers are written
		// straight into the settings that loadLastLesson reads.
		lesson.setScore(4);
		Setting.putInt("last_lesson", 3);
		Setting.putInt("last_training", 2);

		LessonState resumed = LessonState.loadLastLesson();
		assertEquals(3, resumed.lessonId);
		assertEquals(2, resumed.currentLevel);
		assertEquals(4, resumed.score);
	}

	@Test
	public void verbsAreConjugatedByTimePersonAndSentenceType() {
		ConjugationBuilder forms = new ConjugationBuilder();
		// time 0 past, 1 present, 2 future; person 0 я, 2 мы, 4 он, 5 она; mode 1 negative
		assertEquals("я работаю", forms.buildRussianVerb("работать", 1, 0, 0, 0));
		assertEquals("она работала", forms.buildRussianVerb("работать", 0, 5, 0, 0));
		assertEquals("мы будем работать", forms.buildRussianVerb("работать", 2, 2, 0, 0));
		assertEquals("я не работаю", forms.buildRussianVerb("работать", 1, 0, 0, 1));

		// The English verb table is a plist dictionary, so the entry for "work" is cast to a map
		// of its forms. buildSentence takes the same time, person and mode positions as
		// buildRussianVerb, with 2 in the last position giving a question.
		HashMap<String, Object> work = (HashMap<String, Object>) PlistCache.getEnVerbs().get("work");
		assertEquals("he works", forms.buildSentence(work, 1, 4, 0, 0));
		assertEquals("I worked", forms.buildSentence(work, 0, 0, 0, 0));
		assertEquals("we will work", forms.buildSentence(work, 2, 2, 0, 0));
		assertEquals("he doesn't work", forms.buildSentence(work, 1, 4, 0, 1));
		assertEquals("does he work", forms.buildSentence(work, 1, 4, 0, 2));
	}

	@Test
	public void aWordsLevelGivesItsPairsInTurnAndWrapsAround() {
		LessonState lesson = new LessonState();
		lesson.loadLesson(1);
		lesson.loadLevel(1);
		ConjugationBuilder forms = new ConjugationBuilder();

		// currentSentence counts from 1, so 2 picks the second pair, here "ты" and "you".
		lesson.currentSentence = 2;
		Exercise second = forms.pickWord(lesson, 0);
		assertEquals("ты", second.sentence);
		assertEquals("you", second.altSentence);

		// One past the last pair wraps: with N pairs, currentSentence N + 1 returns the first pair
		// "я" and is reset to 1.
		lesson.currentSentence = lesson.wordPairs.size() + 1;
		assertEquals("я", forms.pickWord(lesson, 0).sentence);
		assertEquals(1, lesson.currentSentence);
	}

	@Test
	public void questionsAndNegativesArePunctuatedAndWorded() {
		// lesson 1: level 3 is the negative, level 4 the question
		Exercise negative = task(1, 3);
		assertTrue(negative.prompt, negative.prompt.contains(" не ") && negative.prompt.endsWith("."));
		assertTrue(negative.answer, negative.answer.matches(".*(n't|not) .*\\."));
		Exercise question = task(1, 4);
		assertTrue(question.prompt, question.prompt.endsWith("?"));
		assertTrue(question.answer, question.answer.endsWith("?"));
		// a stored sentence tagged "2_1" is a question in the present
		Exercise stored = task(12, 1);
		assertTrue(stored.prompt, stored.prompt.endsWith("?"));
		// The tag's first number becomes sentenceType and its second becomes time.
		assertEquals(2, stored.sentenceType);
		assertEquals(1, stored.time);
	}

	@Test
	public void theFreeTrainingOfLessonThreeGivesAWholeSentence() {
		// Level 0 is the free training, which gives a whole sentence instead of a drilled form.
		Exercise free = task(3, 0);
		// The first word must be capitalized, then come lower-case words, commas or hyphens, and
		// the sentence ends in . ? or !.
		assertTrue(free.prompt, free.prompt.matches("[А-ЯЁ][а-яё]* [а-яё ,-]+[.?!]"));
		assertTrue(free.answer, free.answer.matches("[A-Z][a-z']* [A-Za-z ,']+[.?!]"));
	}

	@Test
	public void aLevelKeepsItsExtraWordsAfterAnotherLevelIsLoaded() {
		LessonState lesson = new LessonState();
		lesson.loadLesson(1);
		lesson.loadLevel(1);
		lesson.loadLevel(2);
		// Going back to level 1 after level 2 must bring back level 1's own extra words, not level
		// 2's or a mix of both.
		lesson.loadLevel(1);
		assertEquals("[me, him, us]", lesson.miskWords.toString());
	}
}
