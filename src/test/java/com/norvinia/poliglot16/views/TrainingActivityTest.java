/*
 * Robolectric tests for the training screen: its intro page, word-button answers, scoring and
 * level-up, help, speech output and input, settings and saved progress. A LessonState built with
 * loadLesson then loadLevel is passed as "obj_lesson", and the controller is kept so tests can
 * drive pause, resume and stop. Private fields (currentTask, lesson, targetSentence) are read by
 * reflection to know the expected answer and the counters. Answers are entered by tapping the nine
 * btnWord_k buttons, and most tests turn auto_to_next off so the answer window stays until it is
 * tapped.
 */
package com.norvinia.poliglot16.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.conjugation.Exercise;
import app.conjugation.LessonState;
import app.core.Setting;

import com.norvinia.poliglot16.R;
import com.norvinia.poliglot16.FreshApp;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class TrainingActivityTest {
	/**
	 * Replaced on every launch, so a test that launches twice works on the second activity
	 * afterwards.
	 */
	private ActivityController<TrainingActivity> ctl;
	private TrainingActivity a;

	@Before
	public void freshInstall() {
		FreshApp.freshInstall();
	}

	/** As ListTrainingsActivity.startTraining: loadLesson, loadLevel, the state as "obj_lesson". */
	private static LessonState state(int lessonId, int level) {
		LessonState s = new LessonState();
		s.loadLesson(lessonId);
		s.loadLevel(level);
		return s;
	}

	private void launch(Intent i) {
		ctl = Robolectric.buildActivity(TrainingActivity.class, i).setup();
		a = ctl.get();
	}

	private void start(int lessonId, int level) {
		launch(new Intent(RuntimeEnvironment.getApplication(), TrainingActivity.class).putExtra("obj_lesson", state(lessonId, level)));
	}

	/**
	 * On the intro page, btnStatistic is the start button; pressing it shows the first task.
	 */
	private void startTasks(int lessonId, int level) {
		start(lessonId, level);
		click(R.id.btnStatistic);
	}

	/**
	 * commit writes synchronously, so a preference set before a launch or resume is what the
	 * activity reads.
	 */
	private static void pref(String key, boolean v) {
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean(key, v).commit();
	}

	/**
	 * These reads depend on the private field names; a rename in the activity makes them fail.
	 */
	private Exercise task() { return ReflectionHelpers.getField(a, "currentTask"); }
	private LessonState lesson() { return ReflectionHelpers.getField(a, "lesson"); }
	private String target() { return ReflectionHelpers.getField(a, "targetSentence"); }
	private void click(int id) { a.findViewById(id).performClick(); }
	private String text(int id) { return ((TextView) a.findViewById(id)).getText().toString(); }
	private int vis(int id) { return a.findViewById(id).getVisibility(); }
	/**
	 * Button ids are looked up by name, so k must lie in 0..8.
	 */
	private Button word(int k) { return a.findViewById(a.getResources().getIdentifier("btnWord_" + k, "id", a.getPackageName())); }

	private ArrayList<String> buttons() {
		ArrayList<String> l = new ArrayList<>();
		for (int k = 0; k < 9; k++) l.add(word(k).getText().toString().toLowerCase());
		return l;
	}

	/** Taps, for each word, an enabled button that shows it. */
	private void tap(String... words) {
		for (String w : words) {
			int k = 0;
			while (!(word(k).isEnabled() && word(k).getText().toString().equalsIgnoreCase(w))) k++;
			word(k).performClick();
		}
	}

	private boolean allEnabled() {
		for (int k = 0; k < 9; k++) if (!word(k).isEnabled()) return false;
		return true;
	}

	/**
	 * The target is split on single spaces and each word is tapped in order.
	 */
	private void answerRight() { tap(target().split(" ")); }

	private int resultImage() { return shadowOf(((ImageView) a.findViewById(R.id.imageResultAnswer)).getDrawable()).getCreatedFromResId(); }

	@Test
	public void introPageFillsItsPlaceholdersAndStartShowsTheTask() {
		start(1, 1);
		assertEquals("Урок 1.1", a.getTitle().toString());
		assertEquals(View.VISIBLE, vis(R.id.tvHelp));
		assertTrue(text(R.id.tvHelp).contains("Личные местоимения"));
		String info = text(R.id.tvHelpTask);
		// Level 1.1's goal is 7 points.
		assertTrue(info, info.startsWith("Тренировка 1") && info.contains("я - I") && info.contains("7 очков"));
		assertEquals("Начать", text(R.id.btnStatistic));
		// The help button stays hidden while the intro page is shown.
		assertEquals(View.INVISIBLE, vis(R.id.btnHelp));

		click(R.id.btnStatistic);
		assertEquals("0%", text(R.id.btnStatistic));
		assertEquals(View.INVISIBLE, vis(R.id.tvHelp));
		assertEquals(View.VISIBLE, vis(R.id.layout_training));
		// The shown prompt is the current exercise's prompt.
		assertEquals(task().prompt, text(R.id.tvRusSentence));

		start(1, 2); // a verb level fills #verbs and the goal of 4 x 10 points
		info = text(R.id.tvHelpTask);
		assertTrue(info, info.contains("работать - work") && info.contains("40 очков"));
	}

	private String[] reversed() {
		// Reversing the words gives a wrong answer whenever the reversed sentence differs from the
		// target.
		String[] w = target().split(" ");
		Collections.reverse(Arrays.asList(w));
		return w;
	}

	@Test
	public void rightAnswerScoresAndShowsTheRightImageThenAWindowTapGivesANewTask() {
		pref("auto_to_next", false);
		startTasks(2, 3);
		String prompt = text(R.id.tvRusSentence);
		String[] w = target().split(" ");
		// The buttons are lowercased, so all target words must appear among the nine in any case.
		assertTrue(buttons().containsAll(Arrays.asList(target().toLowerCase().split(" "))));

		tap(w[0]);
		click(R.id.btnCancel); // undo it
		// Cancel removes the tapped word and re-enables its button.
		assertEquals("", text(R.id.tvInoSentence).trim());
		assertTrue(allEnabled());
		answerRight();

		assertEquals(1, lesson().score);
		assertEquals(1, lesson().rightCount);
		assertEquals(1, lesson().bestStreak);
		assertEquals(View.VISIBLE, vis(R.id.layout_window_ans));
		assertEquals(R.drawable.right_answer, resultImage());
		assertEquals(task().answer, text(R.id.tvRightAnswer));
		// Level 2.3's goal is 5 points, so 1 point shows as 20%.
		assertEquals("20%", text(R.id.btnStatistic));

		click(R.id.layout_window_ans);
		// After a right answer, tapping the window moves to a new prompt and clears the built
		// sentence.
		assertNotEquals(prompt, text(R.id.tvRusSentence));
		assertEquals("", text(R.id.tvInoSentence));
		answerRight();
		// Two right answers in a row give a best streak of 2.
		assertEquals(2, lesson().bestStreak);
	}

	@Test
	public void wrongAnswerLowersTheScoreNotBelowZeroAndTheTaskRepeats() {
		pref("auto_to_next", false);
		startTasks(2, 3);
		String prompt = text(R.id.tvRusSentence);
		tap(reversed());
		// The score was already 0, and a wrong answer leaves it there while the wrong count rises.
		assertEquals(0, lesson().score);
		assertEquals(1, lesson().wrong);
		assertEquals(View.VISIBLE, vis(R.id.layout_window_ans));
		assertEquals(R.drawable.wrong_answer, resultImage());
		assertEquals(task().answer, text(R.id.tvRightAnswer));

		click(R.id.layout_window_ans);
		// After a wrong answer, the same task comes back with all buttons enabled.
		assertEquals(prompt, text(R.id.tvRusSentence));
		assertTrue(allEnabled());
		answerRight();
		click(R.id.layout_window_ans);
		tap(reversed());
		// A right answer followed by a wrong one goes from 1 back to 0, and the best streak keeps
		// its 1.
		assertEquals(0, lesson().score);
		assertEquals(2, lesson().wrong);
		assertEquals(1, lesson().bestStreak);
	}

	@Test
	public void incompleteAnswerIsNotChecked() {
		startTasks(2, 3);
		String[] w = target().split(" ");
		// All words but the last: the sentence is shown, but no check runs and cancel stays
		// available.
		tap(Arrays.copyOf(w, w.length - 1));
		assertEquals(String.join(" ", Arrays.copyOf(w, w.length - 1)), text(R.id.tvInoSentence));
		assertEquals(View.GONE, vis(R.id.layout_window_ans));
		assertEquals(View.VISIBLE, vis(R.id.btnCancel));
		assertEquals(0, lesson().score + lesson().wrong);
	}

	@Test
	public void longSentenceGetsASecondBatchOfWords() {
		// no shipped sentence has more than nine words: the level gets one here
		LessonState s = state(2, 3);
		// The raw cast lets String lists be put into wordPairs; the 12-word sentence exceeds the
		// nine buttons.
		s.wordPairs = (ArrayList) new ArrayList<>(Arrays.asList(new ArrayList<>(Arrays.asList(
				"Я думаю что мой брат будет работать в Лондоне в следующем году",
				"I think that my brother will work in London next year", "0_2"))));
		pref("auto_to_next", false);
		launch(new Intent(RuntimeEnvironment.getApplication(), TrainingActivity.class).putExtra("obj_lesson", s));
		click(R.id.btnStatistic);
		String[] w = target().split(" ");
		// After the first nine words are used, the buttons are refilled with the remaining words,
		// including "next" and "year".
		tap(Arrays.copyOf(w, 9));
		assertEquals(View.GONE, vis(R.id.layout_window_ans));
		assertTrue(word(0).isEnabled() && buttons().containsAll(Arrays.asList("next", "year")));
		tap("next", "year");
		assertEquals(1, lesson().score);
	}

	@Test
	public void levelUpOpensAndStoresTheNextLevel() {
		pref("auto_to_next", false);
		Setting.putInt("score_1_1", 6); // six right answers of the seven the level asks
		start(1, 1);
		// 6 of 7 points is about 85.7%, shown as "85%".
		assertEquals("85%", text(R.id.btnStatistic));
		answerRight();
		// Reaching 7 moves the screen straight to level 1.2 and stores the pass and the new
		// maximum level.
		assertEquals("Урок 1.2", a.getTitle().toString());
		assertEquals(2, Setting.getInt("maxLevel_1"));
		assertEquals(1, Setting.getInt("trainingStatus_1_1"));
		assertEquals(7, Setting.getInt("score_1_1"));
		click(R.id.layout_window_ans);
		// Tapping the window shows the next level's intro page.
		assertEquals("Начать", text(R.id.btnStatistic));
		assertTrue(text(R.id.tvHelpTask).startsWith("Тренировка 2"));
	}

	@Test
	public void lastLevelOpensTheNextLessonAndLessonFiveAsksForAReview() {
		// One point short of the 40-point goal on level 5, the last level of lesson 1.
		Setting.putInt("score_1_5", 39);
		start(1, 5);
		answerRight();
		// The completion flag is keyed by the next lesson's number, and maxLevel_1 becomes 99.
		assertEquals(1, Setting.getInt("lesson_completed2"));
		assertEquals(99, Setting.getInt("maxLevel_1"));
		assertTrue(text(R.id.tvHelp).startsWith("Все тренировки пройдены"));
		// No review dialog appears after lesson 1.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		// Finishing level 6 of lesson 5 sets lesson_completed6 and asks for a review.
		Setting.putInt("score_5_6", 39);
		start(5, 6);
		answerRight();
		assertEquals(1, Setting.getInt("lesson_completed6"));
		AlertDialog review = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(review).getMessage().toString().contains("оставьте, пожалуйста, отзыв"));
	}

	@Test
	public void helpShowsGrammarTenseTableAndHintImagesAndBackStepsOut() {
		pref("auto_to_next", false);
		startTasks(1, 2);
		ImageView hint = a.findViewById(R.id.imageTensePos); // sentence type as image, time as place
		// sentenceType picks the statement, negative or question image, and time picks left,
		// center or right placement.
		assertEquals(new int[]{R.drawable.statement, R.drawable.negative, R.drawable.question}[task().sentenceType],
				shadowOf(hint.getDrawable()).getCreatedFromResId());
		assertEquals(new int[]{Gravity.LEFT, Gravity.CENTER, Gravity.RIGHT}[task().time],
				((LinearLayout.LayoutParams) hint.getLayoutParams()).gravity);

		click(R.id.btnHelp);
		assertEquals(View.VISIBLE, vis(R.id.tvHelp));
		assertTrue(text(R.id.tvHelp).contains("Утвердительная форма"));
		assertEquals(View.VISIBLE, vis(R.id.radioGroupHelp));
		click(R.id.radio_table);
		assertEquals(View.VISIBLE, vis(R.id.lay_table));
		// The table cell id is tvTense_<sentenceType>_<time>; it is highlighted and holds the
		// answer with its line breaks in place of spaces.
		TextView cell = a.findViewById(a.getResources().getIdentifier("tvTense_" + task().sentenceType + "_" + task().time, "id", a.getPackageName()));
		assertEquals(R.drawable.selected_table_help, shadowOf(cell.getBackground()).getCreatedFromResId());
		assertEquals(task().answer, cell.getText().toString().replace("\n", " "));
		// The help text begins with the prompt on its own line.
		assertTrue(text(R.id.tvHelp).startsWith(task().prompt + "\n"));

		a.onBackPressed(); // closes the help
		assertEquals(View.VISIBLE, vis(R.id.layout_training));
		Exercise before = task();
		// A swipe from x 400 to x 100 with velocity −1000 skips to another task.
		a.onFling(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 400, 100, 0),
				MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 100, 110, 0), -1000, 0);
		assertTrue(before != task());
		// A wrong answer is given so the answer window is open under the help.
		tap(reversed());
		click(R.id.btnHelp);
		a.onBackPressed(); // closes the help
		assertEquals(View.VISIBLE, vis(R.id.layout_training));
		assertEquals(View.VISIBLE, vis(R.id.layout_window_ans));
		// Each back press closes one layer, help then the answer window, and only the last one
		// finishes the activity.
		a.onBackPressed(); // hides the answer window
		assertEquals(View.GONE, vis(R.id.layout_window_ans));
		assertFalse(a.isFinishing());
		a.onBackPressed();
		assertTrue(a.isFinishing());
	}

	@Test
	public void speechSpeaksWordsAndTheAnswerInEnglishAndRepeatsIt() {
		pref("auto_to_next", false);
		pref("speechTTS", true);
		pref("speechTTS_word", true);
		startTasks(5, 2); // its first task, "at home", has two words: the first is spoken alone
		// The last TextToSpeech instance created is the one the training speaks with.
		ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
		assertEquals(View.VISIBLE, vis(R.id.btnRepeatSpeech));
		assertEquals("en", tts.getCurrentLanguage().getLanguage());
		String[] w = target().split(" ");
		tap(w[0]);
		assertEquals(w[0], tts.getLastSpokenText());
		tap(Arrays.copyOfRange(w, 1, w.length));
		String spoken = task().answer;
		// Completing the answer speaks the whole answer, which the repeat button then speaks
		// again.
		assertEquals(spoken, tts.getLastSpokenText());
		tts.clearLastSpokenText();
		click(R.id.btnRepeatSpeech);
		assertEquals(spoken, tts.getLastSpokenText());
	}

	/** Taps the microphone button and answers the recogniser's request with these results. */
	private void recognise(String... results) {
		((ViewGroup) a.findViewById(R.id.btnRepeatSpeech).getParent()).getChildAt(1).performClick();
		IntentForResult asked = shadowOf(a).getNextStartedActivityForResult();
		assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.intent.getAction());
		// The recogniser is started for a result with request code 1.
		assertEquals(1, asked.requestCode);
		shadowOf(a).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
				RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList(results))));
	}

	@Test
	public void speechRecognitionChecksItsFirstResult() {
		pref("auto_to_next", false);
		startTasks(2, 3);
		// Only the first result is checked: it matches, and the second is ignored.
		recognise(target().toLowerCase(), "nothing");
		assertEquals(1, lesson().score);

		click(R.id.layout_window_ans);
		// A first result of "yes" words with the target's word count is wrong, even though the
		// second result is right.
		recognise(String.join(" ", Collections.nCopies(target().split(" ").length, "yes")), target());
		assertEquals(0, lesson().score);
		assertEquals(1, lesson().wrong);
		assertEquals(R.drawable.wrong_answer, resultImage());

		click(R.id.layout_window_ans);
		// checkActivities(true) makes starting an unresolved intent throw, so no recogniser is
		// found and a toast is shown instead.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // no recogniser installed
		((ViewGroup) a.findViewById(R.id.btnRepeatSpeech).getParent()).getChildAt(1).performClick();
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Отсутствует синтезатор речи"));
	}

	@Test
	public void settingsOpenThePreferencesWhoseValuesTheTrainingReadsBack() {
		startTasks(1, 2);
		click(R.id.btnSettings);
		Intent next = shadowOf(a).getNextStartedActivity();
		PrefActivity prefs = Robolectric.buildActivity(PrefActivity.class, next).setup().get();
		assertEquals(0x7f150003, R.xml.preferences);
		Preference tts = prefs.findPreference("select_tts");
		tts.getOnPreferenceClickListener().onPreferenceClick(tts);
		assertEquals(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA, shadowOf(prefs).getNextStartedActivity().getAction());
		assertEquals("Синтезатор речи & Синтезатор речи", ShadowToast.getTextOfLatestToast());

		((CheckBoxPreference) prefs.findPreference("visualTip")).setChecked(false);
		((CheckBoxPreference) prefs.findPreference("speechTTS")).setChecked(true);
		((CheckBoxPreference) prefs.findPreference("speechTTS_word")).setChecked(true);
		((CheckBoxPreference) prefs.findPreference("auto_to_next")).setChecked(true);
		((ListPreference) prefs.findPreference("time_to_next")).setValue("2000");
		// Pause then resume makes the training read back the preferences changed while it was
		// paused.
		ctl.pause().resume();
		// With visualTip off, the tense hint image is hidden.
		assertEquals(View.INVISIBLE, vis(R.id.imageTensePos));
		assertEquals(View.VISIBLE, vis(R.id.btnRepeatSpeech));
		Exercise before = task();
		answerRight();
		// With auto_to_next on, no answer window is shown and the next task comes after
		// time_to_next.
		assertEquals(View.GONE, vis(R.id.layout_window_ans));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1990));
		// At 1990 ms of 2000 the task is unchanged; 10 ms more brings a new one.
		assertTrue(before == task());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
		assertTrue(before != task());
	}

	@Test
	public void bannerGoesIntoTheAdContainerThroughTheAdStandIn() {
		ShadowLog.clear();
		start(1, 1);
		shadowOf(Looper.getMainLooper()).idle();
		// The banner load is detected through a log line under this tag.
		assertTrue(ShadowLog.getLogsForTag("YandexAdsStub").stream().anyMatch(l -> l.msg.startsWith("BannerAdView.loadAd")));
	}

	@Test
	public void countersAreSavedAndTheMainMenuResumesTheLesson() {
		pref("auto_to_next", false);
		startTasks(2, 3);
		answerRight();
		// Pausing and stopping saves the level's counters and the last lesson and level.
		ctl.pause().stop();
		assertEquals(1, Setting.getInt("score_2_3"));
		assertEquals(1, Setting.getInt("right_2_3"));
		assertEquals(1, Setting.getInt("bestSeria_2_3"));
		// One answered sentence moves the stored sentence counter to 2.
		assertEquals(2, Setting.getInt("currentNumSentence_2_3"));
		assertEquals(2, Setting.getInt("last_lesson"));
		assertEquals(3, Setting.getInt("last_training"));

		MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
		ListView list = menu.findViewById(R.id.lvMainMenu_tab1);
		assertEquals("Продолжить урок 2", ((String[]) list.getAdapter().getItem(0))[0]);
		list.performItemClick(null, 0, 0);
		Intent resume = shadowOf(menu).getNextStartedActivity();
		LessonState s = (LessonState) resume.getSerializableExtra("obj_lesson");
		assertEquals(3, s.currentLevel);
		launch(resume);
		assertEquals("Урок 2.3", a.getTitle().toString());
		// The resumed level shows the saved score: 1 of 5 points, 20%.
		assertEquals("20%", text(R.id.btnStatistic));
	}

	@Test
	public void speechRecognitionAsksForFreeFormSpeechInEnglish() {
		startTasks(2, 3);
		((ViewGroup) a.findViewById(R.id.btnRepeatSpeech).getParent()).getChildAt(1).performClick();
		Intent asked = shadowOf(a).getNextStartedActivityForResult().intent;
		// The recogniser is asked for US English with the free-form model.
		assertEquals("en-US", asked.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
		assertEquals(RecognizerIntent.LANGUAGE_MODEL_FREE_FORM, asked.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL));
	}
}
