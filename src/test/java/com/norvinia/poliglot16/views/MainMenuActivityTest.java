/*
 * Robolectric tests for the main menu: the lessons tab and its lock rules, the "more" tab rows,
 * the layout buttons, the options menu, promo-code entry and the reaction to an activation
 * broadcast. Before each test, a PromoServer is started and its address is published in the
 * promo.server system property, so the menu's network requests go to that server. After each test,
 * the property is cleared and the server is stopped. Most checks read the intent the menu tried to
 * start through the shadow activity, using helpers that each consume one recorded start in order.
 */
package com.norvinia.poliglot16.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.conjugation.LessonState;
import app.core.Setting;
import app.payment.ui.HeaderItem;

import com.norvinia.poliglot16.MyFunctions;
import com.norvinia.poliglot16.R;
import com.norvinia.poliglot16.FreshApp;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import server.PromoServer;

@RunWith(RobolectricTestRunner.class)
public class MainMenuActivityTest {
	private PromoServer server;

	@Before
	public void freshInstallAndServer() throws Exception {
		// The second argument 7 is the value the empty-code test later waits to see in
		// remote_counter_full; the port is read back through getPort rather than assumed.
		server = PromoServer.start(0, 7);
		FreshApp.freshInstall();
		System.setProperty("promo.server", "http://127.0.0.1:" + server.getPort());
	}

	@After
	public void stopServer() {
		// Clearing the property keeps later tests from pointing at a server that is about to stop.
		System.clearProperty("promo.server");
		server.stop();
	}

	private static MainMenuActivity launch() {
		return Robolectric.buildActivity(MainMenuActivity.class).setup().get();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static ListView list(Activity a, int id) {
		return a.findViewById(id);
	}

	private static Intent next(Activity a) {
		return shadowOf(a).getNextStartedActivity();
	}

	private static String marketUri(Activity a) {
		// Consumes the next recorded start and requires it to be a VIEW intent, returning its URI.
		Intent it = next(a);
		assertEquals(Intent.ACTION_VIEW, it.getAction());
		return it.getDataString();
	}

	/** The chooser's inner e-mail intent: its first recipient. */
	private static String mailTo(Activity a) {
		// The recorded start is a chooser whose EXTRA_INTENT holds the SEND intent; this throws if
		// that intent has no recipient array.
		Intent inner = next(a).getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, inner.getAction());
		return inner.getStringArrayExtra(Intent.EXTRA_EMAIL)[0];
	}

	/**
	 * Depth-first search that returns the first Button whose text equals the given string, or null
	 * when none matches.
	 */
	private static Button buttonWithText(View v, String text) {
		if (v instanceof Button && text.contentEquals(((Button) v).getText()))
			return (Button) v;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				Button b = buttonWithText(((ViewGroup) v).getChildAt(i), text);
				if (b != null)
					return b;
			}
		return null;
	}

	private static String[] row(Activity a, int position) {
		// Lesson rows are String[] items: index 0 is the title and index 2 is "1" for an open
		// lesson and "" for a locked one.
		return (String[]) list(a, R.id.lvMainMenu_tab1).getAdapter().getItem(position);
	}

	@Test
	public void firstStartOpensTheCodesLessonsAndTitleShowsNameAndVersion() {
		MainMenuActivity menu = launch();
		// The title joins the app name with its version string.
		assertEquals("Полиглот 16 1.6", menu.getTitle().toString());
		for (int n = 1; n <= 16; n++) {
			// Row n is lesson n because row 0 is the continue row; on a first start only these six
			// lessons are open.
			boolean open = n == 1 || n == 2 || n == 3 || n == 6 || n == 11 || n == 14;
			assertEquals("lesson " + n, open ? "1" : "", row(menu, n)[2]);
		}
	}

	@Test
	public void currentLessonRowOpensTrainingWithTheLastLesson() {
		// what a training of lesson 3, level 2 stores
		Setting.putInt("last_lesson", 3);
		Setting.putInt("last_training", 2);
		MainMenuActivity menu = launch();
		assertEquals("Продолжить урок 3", row(menu, 0)[0]);

		// Row 0 is the continue row, filled from last_lesson and last_training.
		shadowOf(list(menu, R.id.lvMainMenu_tab1)).performItemClick(0);
		Intent it = next(menu);
		assertEquals(TrainingActivity.class.getName(), it.getComponent().getClassName());
		LessonState lesson = (LessonState) it.getSerializableExtra("obj_lesson");
		assertEquals(3, lesson.lessonId);
		assertEquals(2, lesson.currentLevel);
	}

	@Test
	public void openLessonOpensItsTrainingList() {
		MainMenuActivity menu = launch();
		shadowOf(list(menu, R.id.lvMainMenu_tab1)).performItemClick(6);
		IntentForResult started = shadowOf(menu).getNextStartedActivityForResult();
		assertEquals(ListTrainingsActivity.class.getName(), started.intent.getComponent().getClassName());
		assertEquals(6, started.intent.getIntExtra("num_lesson", 0));
		// The lessons list is started for a result with request code 1000.
		assertEquals(1000, started.requestCode);
	}

	@Test
	public void lockedLessonShowsToastAndOpensNothing() {
		MainMenuActivity menu = launch();
		// Lesson 4 is not among the lessons open on a first start.
		shadowOf(list(menu, R.id.lvMainMenu_tab1)).performItemClick(4);
		assertEquals("Выполните предыдущий урок!", ShadowToast.getTextOfLatestToast());
		assertNull(next(menu));
	}

	@Test
	public void moreTabListsItsRowsAndEachRowStartsItsAction() {
		MainMenuActivity menu = launch();
		Button moreTab = menu.findViewById(R.id.button_tab_3);
		moreTab.performClick();
		idle();
		ListView more = list(menu, R.id.lvMainMenu_tab2);
		assertTrue(more.isShown());
		assertEquals(View.GONE, menu.findViewById(R.id.lessonPanel).getVisibility());
		assertEquals(R.drawable.button_tab_selected, shadowOf(moreTab.getBackground()).getCreatedFromResId());

		// A header plus six rows; row 4 is not clicked here.
		assertEquals(7, more.getAdapter().getCount());
		assertEquals("Прочее", ((HeaderItem) more.getAdapter().getItem(0)).getText());
		View row1 = more.getAdapter().getView(1, null, more);
		assertEquals(menu.getString(R.string.item1Title), ((TextView) row1.findViewById(R.id.titleText)).getText().toString());
		// the rows' state -1 shows the cross
		assertEquals(R.drawable.icon_cross, shadowOf(((ImageView) row1.findViewById(R.id.iconView)).getDrawable()).getCreatedFromResId());

		// Each click records one start, which the helper below consumes, so the clicks and reads
		// must stay paired.
		shadowOf(more).performItemClick(1);
		assertEquals("support@service.example", mailTo(menu));
		shadowOf(more).performItemClick(2);
		assertEquals("market://details?id=com.norvinia.poliglot16", marketUri(menu));
		shadowOf(more).performItemClick(3);
		IntentForResult activate = shadowOf(menu).getNextStartedActivityForResult();
		assertEquals(ActivateActivity.class.getName(), activate.intent.getComponent().getClassName());
		// Activation is started for a result with request code 50.
		assertEquals(50, activate.requestCode);
		shadowOf(more).performItemClick(5);
		assertEquals(PolicyActivity.class.getName(), next(menu).getComponent().getClassName());
		shadowOf(more).performItemClick(6);
		assertEquals("Введите код", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

		menu.findViewById(R.id.button_tab_1).performClick();
		assertTrue(list(menu, R.id.lvMainMenu_tab1).isShown());
		assertFalse(more.isShown());
	}

	private static AlertDialog enterPromoCode(MainMenuActivity menu, String code) {
		// Opens the more tab, taps row 6 to get the code dialog, types into its EditText and
		// confirms. The dialog is returned so callers can wait for a different one to appear.
		menu.findViewById(R.id.button_tab_3).performClick();
		shadowOf(list(menu, R.id.lvMainMenu_tab2)).performItemClick(6);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(dialog).getView()).setText(code);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		return dialog;
	}

	@Test
	public void promoCodeGoesToTheServerWhichRefusesIt() throws Exception {
		MainMenuActivity menu = launch();
		AlertDialog promo = enterPromoCode(menu, "PROMO2024");
		// The server's answer arrives asynchronously, so this waits until a new dialog replaces
		// the promo dialog.
		FreshApp.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != promo);
		AlertDialog answer = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Проверка кода", shadowOf(answer).getTitle().toString());
		assertEquals("Код не действителен", shadowOf(answer).getMessage().toString());
		// A refused code leaves poliglot.eng.full at its default of 0.
		assertEquals(0, Setting.getIntOrDefault("poliglot.eng.full", 0));
	}

	@Test
	public void emptyPromoCodeSendsNothing() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream seen = new ByteArrayOutputStream();
		// Everything printed to System.out is captured, so the test can check which request paths
		// appeared.
		System.setOut(new PrintStream(seen, true));
		try {
			MainMenuActivity menu = launch();
			// the start's own request reaches the server and is answered
			FreshApp.idleUntil(() -> Setting.getIntOrDefault("remote_counter_full", 0) == 7);
			AlertDialog promo = enterPromoCode(menu, "");
			// Gives a promo request, if one were sent, time to reach the server and be printed
			// before checking.
			Thread.sleep(1000);
			idle();
			assertTrue(seen.toString().contains("app_params.php"));
			assertFalse(seen.toString().contains("promo.php"));
			// No answer dialog followed, so the promo dialog is still the latest.
			assertEquals(promo, ShadowAlertDialog.getLatestAlertDialog());
		} finally {
			// Restored in finally so output from later tests is not swallowed by the buffer.
			System.setOut(out);
		}
	}

	@Test
	public void layoutButtonsStartTheIntentsTheirCodeBuilds() {
		MainMenuActivity menu = launch();
		View full = menu.findViewById(R.id.btnGetFullVersion);
		assertTrue(full.isShown());
		full.performClick();
		// The full-version link carries URL-encoded referrer parameters, which the test compares
		// exactly.
		assertEquals("market://details?id=com.norvinia.poliglot16.full&referrer="
				+ "utm_source%3Dgoogle%26utm_content%3Dlite%26utm_campaign%3Daugust", marketUri(menu));

		// The first child of the edition panel is the edition button under test.
		View enRu = ((ViewGroup) menu.findViewById(R.id.editionPanel)).getChildAt(0);
		assertTrue(enRu.isShown());
		enRu.performClick();
		assertEquals("market://details?id=com.example.poliglot16_enru_full", marketUri(menu));

		View maker = menu.findViewById(R.id.makerBanner);
		assertTrue(maker.isShown());
		maker.performClick();
		// Only the prefix is fixed here, because the referrer part of this link is not compared.
		assertTrue(marketUri(menu).startsWith("market://details?id=com.happytodo.maker&referrer="));

		Button offer = buttonWithText(menu.findViewById(android.R.id.content), menu.getString(R.string.pismo_razrabotchiku));
		assertTrue(offer.isShown());
		offer.performClick();
		assertEquals("feedback@mail.example", mailTo(menu));

		// the code keeps this one hidden (INVISIBLE), so only its wiring is checked
		menu.findViewById(R.id.btnWriteReviewActivate).performClick();
		assertEquals("market://details?id=com.norvinia.poliglot16", marketUri(menu));
	}

	@Test
	public void installedMakerAppHidesTheBannerInsteadOfOpeningTheStore() {
		PackageInfo maker = new PackageInfo();
		maker.packageName = "com.happytodo.maker";
		// Registers the package with the shadow PackageManager so the menu sees it as installed.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(maker);
		MainMenuActivity menu = launch();
		menu.findViewById(R.id.makerBanner).performClick();
		assertEquals(View.GONE, menu.findViewById(R.id.makerBanner).getVisibility());
		assertNull(next(menu));
	}

	@Test
	public void optionsMenuOpensSettingsAndTheReviewAndDeveloperDialogs() {
		MainMenuActivity menu = launch();
		Menu options = shadowOf(menu).getOptionsMenu();
		// Without debug mode, the menu has three items with ids 1 to 3; performIdentifierAction
		// acts as if the user had picked one.
		assertEquals(3, options.size());

		options.performIdentifierAction(1, 0);
		assertEquals(PrefActivity.class.getName(), next(menu).getComponent().getClassName());

		options.performIdentifierAction(2, 0);
		AlertDialog review = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(menu.getString(R.string.napishite_otzyv), shadowOf(review).getMessage().toString());
		review.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		// Compared with MyFunctions.getUrl_review, so the test follows whatever link that method
		// builds.
		assertEquals(MyFunctions.getUrl_review(), marketUri(menu));

		options.performIdentifierAction(3, 0);
		AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(menu.getString(R.string.napishite_zamechanie), shadowOf(offer).getMessage().toString());
		offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals("feedback@mail.example", mailTo(menu));
	}

	@Test
	public void debugModeAddsDebugItemsAndDebugLessonsOpensALockedLesson() {
		// commit writes synchronously, so the menu reads debugMode as true when it builds its five
		// options.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putBoolean("debugMode", true).commit();
		MainMenuActivity menu = launch();
		Menu options = shadowOf(menu).getOptionsMenu();
		assertEquals(5, options.size());

		// After item 4 is picked, lesson 4, locked on a normal first start, opens its training
		// list.
		options.performIdentifierAction(4, 0);
		shadowOf(list(menu, R.id.lvMainMenu_tab1)).performItemClick(4);
		Intent it = shadowOf(menu).getNextStartedActivityForResult().intent;
		assertEquals(ListTrainingsActivity.class.getName(), it.getComponent().getClassName());
		assertEquals(4, it.getIntExtra("num_lesson", 0));
	}

	@Test
	public void disableAdsBroadcastOfActivationHidesTheFullVersionButton() {
		MainMenuActivity menu = launch();
		menu.findViewById(R.id.button_tab_3).performClick();
		shadowOf(list(menu, R.id.lvMainMenu_tab2)).performItemClick(3);
		Intent activate = shadowOf(menu).getNextStartedActivityForResult().intent;
		// The button is checked before activation so that the later GONE is shown to come from the
		// broadcast.
		assertEquals(View.VISIBLE, menu.findViewById(R.id.btnGetFullVersion).getVisibility());

		Robolectric.buildActivity(ActivateActivity.class, activate).setup();
		idle(); // billing answers, ActivateActivity broadcasts "disable_ads"
		idle();
		assertEquals(View.GONE, menu.findViewById(R.id.btnGetFullVersion).getVisibility());
		// Hiding the button leaves the title unchanged.
		assertEquals("Полиглот 16 1.6", menu.getTitle().toString());
	}
}
