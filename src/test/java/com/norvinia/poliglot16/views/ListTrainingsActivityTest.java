/*
 * Robolectric tests for the screen that lists a lesson's grammar summary and its training levels.
 * Each test opens the screen through the main menu's lesson list, so the screen receives the same
 * intent the menu builds. The test then taps rows and checks the row texts, lock icons, toasts and
 * started intents. Tests seed Setting keys such as trainingStatus_L_K, maxLevel_L and score_L_K
 * before opening, because the screen reads its lock and score state from them when it is built.
 * The reset button and its confirm dialog are driven through the helpers below.
 */
package com.norvinia.poliglot16.views;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.norvinia.poliglot16.R;
import com.norvinia.poliglot16.FreshApp;
import com.yandex.mobile.ads.common.AdStub;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import app.conjugation.LessonState;
import app.core.Setting;

@RunWith(RobolectricTestRunner.class)
public class ListTrainingsActivityTest {

	/**
	 * Runs before every test, so each test starts from the same install state rather than from
	 * whatever an earlier test wrote.
	 */
	@Before
	public void freshInstall() {
		FreshApp.freshInstall();
	}

	/** The main menu (first start) opens lesson N: its intent starts the overview. */
	private ListTrainingsActivity openLesson(int lesson) {
		// setup() runs the menu through create, start and resume, so its list adapter is filled
		// before the click.
		MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
		ListView lessons = menu.findViewById(R.id.lvMainMenu_tab1);
		// Row 0 of the menu is the continue row, so row index N is lesson N; the null view is
		// accepted because only the position and id reach the listener.
		lessons.performItemClick(null, lesson, lesson);
		// Robolectric only records the started intent and does not launch it, so the next line
		// builds the overview from that intent by hand.
		Intent it = shadowOf(menu).getNextStartedActivity();
		assertEquals(ListTrainingsActivity.class.getName(), it.getComponent().getClassName());
		return Robolectric.buildActivity(ListTrainingsActivity.class, it).setup().get();
	}

	private static ListView list(Activity a) {
		return a.findViewById(R.id.lvTrainings);
	}

	private static void tap(Activity a, int position) {
		list(a).performItemClick(null, position, position);
		// Runs any work the click posted to the main looper before the caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static View row(Activity a, int position) {
		ListView lv = list(a);
		// A null convertView makes the adapter inflate a fresh row, which reflects the adapter's
		// current data even when the ListView was never laid out.
		return lv.getAdapter().getView(position, null, lv);
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	private static int icon(View row) {
		// getCreatedFromResId gives the resource id the drawable was loaded from, so icons can be
		// compared with R.drawable constants.
		return shadowOf(((ImageView) row.findViewById(R.id.iconView)).getDrawable()).getCreatedFromResId();
	}

	private static Intent startedForResult(Activity a) {
		// Consumes the recorded start; a second call returns the following start or null.
		return shadowOf(a).getNextStartedActivityForResult().intent;
	}

	/** Real Android serializes the lesson into the intent: do the same before the next screen reads it. */
	private static Intent parcelled(Intent in) {
		Parcel p = Parcel.obtain();
		in.writeToParcel(p, 0);
		// The read must begin where the write began; without rewinding to 0, createFromParcel
		// would read from the end of the written data.
		p.setDataPosition(0);
		Intent out = Intent.CREATOR.createFromParcel(p);
		p.recycle();
		return out;
	}

	private static LessonState lessonOf(Intent it) {
		return (LessonState) it.getSerializableExtra("obj_lesson");
	}

	private static void clickResetButton(Activity a) {
		// The reset button is taken to be the first Button among the list's siblings; the test
		// fails if there is none.
		ViewGroup root = (ViewGroup) list(a).getParent();
		for (int i = 0; i < root.getChildCount(); i++)
			if (root.getChildAt(i) instanceof Button) {
				root.getChildAt(i).performClick();
				return;
			}
		fail("no reset button");
	}

	private static void answer(int which) {
		// The message is checked before clicking, so a different dialog that happens to be the
		// latest is never answered.
		AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.sbrosit_statistiku),
				shadowOf(d).getMessage().toString());
		d.getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void overviewShowsRulesSummaryThenEachLevelWithItsLockState() {
		ListTrainingsActivity a = openLesson(1);
		assertEquals(a.getString(R.string.training_lesson) + " 1", a.getTitle().toString());
		ListAdapter ad = list(a).getAdapter();
		// header, summary, header, then levels 1..5 of RuEn_lesson1.plist (level0 is not listed)
		assertEquals(8, ad.getCount());
		assertEquals(a.getString(R.string.gram_spravka), text(row(a, 0), R.id.headerText));
		assertEquals(a.getString(R.string.konspekt), text(row(a, 1), R.id.titleText));
		assertEquals(a.getString(R.string.trainings_by_tema), text(row(a, 2), R.id.headerText));
		View level1 = row(a, 3);
		assertEquals("Местоимения", text(level1, R.id.titleText));
		assertEquals("Я, ты, он, она, мы, вы, они", text(level1, R.id.subtitleText));
		// the first three levels are open, level 4 waits for level 3
		assertEquals(R.drawable.icon_check, icon(row(a, 5)));
		assertEquals(R.drawable.icon_neutral, icon(row(a, 6)));
	}

	@Test
	public void summaryOpensRulesWithGrammarAndMenu() {
		ListTrainingsActivity a = openLesson(1);
		tap(a, 1);
		Intent it = shadowOf(a).getNextStartedActivity();
		assertEquals(RulesActivity.class.getName(), it.getComponent().getClassName());
		it = parcelled(it);
		String html = lessonOf(it).getGrammarHtml();
		assertTrue(html.contains("#8b181a"));

		RulesActivity rules = Robolectric.buildActivity(RulesActivity.class, it).setup().get();
		TextView tv = rules.findViewById(R.id.tvRules);
		assertEquals(Html.fromHtml(html).toString(), tv.getText().toString());
		assertTrue(tv.getText().length() > 100);
		// Returning true means the rules screen accepts an options menu, here one borrowed from a
		// PopupMenu.
		assertTrue(rules.onCreateOptionsMenu(new PopupMenu(rules, tv).getMenu()));

		// with the dark theme on, the grammar colours change to the dark ones
		Setting.putString("current_theme", "PoliglotDarkTheme");
		RulesActivity dark = Robolectric.buildActivity(RulesActivity.class, it).setup().get();
		// Html.toHtml writes the text's spans back out as HTML, so the colours applied to the
		// shown text can be searched; lowercasing makes the comparison independent of hex case.
		String shown = Html.toHtml((android.text.Spanned) ((TextView) dark.findViewById(R.id.tvRules)).getText()).toLowerCase();
		assertFalse(shown.contains("#8b181a"));
		assertTrue(shown.contains("#c2843d"));
	}

	@Test
	public void openLevelStartsTrainingForThatLevel() {
		ListTrainingsActivity a = openLesson(1);
		// Row 4 is level 2, which is open on a fresh install.
		tap(a, 4);
		Intent it = startedForResult(a);
		assertEquals(TrainingActivity.class.getName(), it.getComponent().getClassName());
		LessonState lesson = lessonOf(parcelled(it));
		assertEquals(1, lesson.lessonId);
		assertEquals(2, lesson.currentLevel);
	}

	@Test
	public void lockedLevelSaysSoAndStartsNothing() {
		ListTrainingsActivity a = openLesson(1);
		// Row 6 is level 4, locked until level 3 is passed.
		tap(a, 6);
		assertEquals(a.getString(R.string.vipolnite_predidush_tren), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(a).getNextStartedActivity());
	}

	@Test
	public void levelsAndLessonsPastTheFreeOnesGoToActivation() {
		// level 5 of lesson 1, opened by finishing level 4, needs the review unlock
		Setting.putInt("trainingStatus_1_4", 1);
		ListTrainingsActivity a = openLesson(1);
		tap(a, 7);
		Intent pay = startedForResult(a);
		assertEquals(ActivateActivity.class.getName(), pay.getComponent().getClassName());
		assertEquals(1, pay.getIntExtra("num_lesson", 0));
		// num_level carries the row position 7, not the level number 5.
		assertEquals(7, pay.getIntExtra("num_level", 0));
		assertTrue(pay.getBooleanExtra("review", false));

		// after the review unlock, the same level trains
		Setting.putInt("review_unlock", 1);
		tap(a, 7);
		// The same row 7 now starts the training, with currentLevel 7 − 2 = 5.
		assertEquals(5, lessonOf(startedForResult(a)).currentLevel);

		// lesson 11 (open from the first start) is past the free lessons: even level 1 is paid
		ListTrainingsActivity b = openLesson(11);
		// Row 3 is level 1 of lesson 11.
		tap(b, 3);
		pay = startedForResult(b);
		assertEquals(ActivateActivity.class.getName(), pay.getComponent().getClassName());
		assertEquals(11, pay.getIntExtra("num_lesson", 0));
		assertFalse(pay.getBooleanExtra("review", false));
	}

	@Test
	public void resetYesClearsTheLessonCounters() {
		// maxLevel_1 = 4 with level 3 passed makes row 6 (level 4) show the check icon before the
		// reset.
		Setting.putInt("maxLevel_1", 4);
		Setting.putInt("trainingStatus_1_3", 1);
		Setting.putInt("score_1_2", 17);
		Setting.putInt("right_1_2", 9);
		ListTrainingsActivity a = openLesson(1);
		assertEquals(R.drawable.icon_check, icon(row(a, 6)));

		clickResetButton(a);
		answer(DialogInterface.BUTTON_POSITIVE);
		assertEquals(a.getString(R.string.stat_sbroshena), ShadowToast.getTextOfLatestToast());
		assertEquals(1, Setting.getInt("maxLevel_1"));
		assertEquals(0, Setting.getInt("trainingStatus_1_3"));
		assertEquals(0, Setting.getInt("score_1_2"));
		assertEquals(0, Setting.getInt("right_1_2"));
		// the list is rebuilt: level 4 is locked again
		assertEquals(R.drawable.icon_neutral, icon(row(a, 6)));
	}

	@Test
	public void fourthNoSetsTheDebugFlags() {
		ListTrainingsActivity a = openLesson(1);
		// The "no" answers are counted across reset clicks on the same screen; the first three
		// leave the flag unset.
		for (int i = 0; i < 3; i++) {
			clickResetButton(a);
			answer(DialogInterface.BUTTON_NEGATIVE);
		}
		assertNotEquals(1, Setting.getInt("debugTrainings"));
		clickResetButton(a);
		answer(DialogInterface.BUTTON_NEGATIVE);
		assertEquals("Уроки открыты", ShadowToast.getTextOfLatestToast());
		assertEquals(1, Setting.getInt("debugTrainings"));
		assertEquals(1, Setting.getInt("debugLessons"));
		// a locked level now opens, but the premium gate still holds for lesson 11
		tap(a, 6);
		// The formerly locked row 6 now trains level 4.
		assertEquals(4, lessonOf(startedForResult(a)).currentLevel);
		ListTrainingsActivity b = openLesson(11);
		tap(b, 3);
		assertEquals(ActivateActivity.class.getName(), startedForResult(b).getComponent().getClassName());
	}

	@Test
	public void returnFromTrainingPreloadsInterstitialThroughTheAdStandIn() {
		ListTrainingsActivity a = openLesson(1);
		tap(a, 3);
		Intent training = startedForResult(a);
		// The log count is read first because earlier activity in this test may already have
		// logged loads.
		int before = loads();
		// with the default cadence every third return from a training asks for an ad
		for (int i = 0; i < 3; i++) {
			// receiveResult delivers onActivityResult as if the training started from row 3 had
			// returned.
			shadowOf(a).receiveResult(training, Activity.RESULT_OK, null);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(before + 1, loads());
	}

	/**
	 * Counts interstitial load requests by scanning the log lines that ShadowLog kept under the ad
	 * tag.
	 */
	private static int loads() {
		int n = 0;
		for (ShadowLog.LogItem l : ShadowLog.getLogsForTag(AdStub.TAG))
			if (l.msg.startsWith("InterstitialAdLoader.loadAd"))
				n++;
		return n;
	}
}
