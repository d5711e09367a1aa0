/*
 * Drives the activation screen and its neighbours through real activities under Robolectric,
 * against a local PromoServer and the BillingClient on the test classpath. setUp wipes the stored
 * settings, starts the server, points the app at it through the promo.server property and records
 * every disable_ads local broadcast. tearDown clears that property, stops the server and empties
 * BillingClient's static test purchases, so no state carries over to the next test. Tests reach
 * screens the way a user would where they can, through tab rows and level rows, and judge the
 * outcome from settings, toasts, dialogs, log lines, started intents and the recorded broadcasts.
 */
package com.norvinia.poliglot16.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.config.AppUtils;
import app.core.Setting;
import billing.BillingManager;
import billing.PremiumChecker;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.norvinia.poliglot16.R;
import com.norvinia.poliglot16.FreshApp;
import com.yandex.mobile.ads.common.AdStub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import server.PromoServer;

@RunWith(RobolectricTestRunner.class)
public class ActivateActivityTest {
	/**
	 * This string is both the product id in the test purchase JSON and the settings key that the
	 * header-tap and ads tests read and write.
	 */
	private static final String FULL = "poliglot.eng.full";
	private PromoServer server;
	/**
	 * Filled by the receiver registered in setUp. Tests clear it before a step when only the
	 * broadcasts caused by that step should be counted.
	 */
	private final List<String> broadcasts = new ArrayList<>();

	@Before
	public void setUp() throws Exception {
		FreshApp.freshInstall();
		server = PromoServer.start(0, 1); // remote_counter_full = 1 (the app's own default is 2)
		// The address is built from the port the server reports, so the app reaches this test's
		// own server instance.
		System.setProperty("promo.server", "http://127.0.0.1:" + server.getPort());
		// Only disable_ads is filtered for, so other local broadcasts never reach the list.
		LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(
				new BroadcastReceiver() {
					@Override
					public void onReceive(Context c, Intent i) {
						broadcasts.add(i.getAction());
					}
				}, new IntentFilter("disable_ads"));
	}

	@After
	public void tearDown() throws Exception {
		System.clearProperty("promo.server");
		server.stop();
		// the stand-in keeps test purchases in a static list: leave none to later tests
		Field f = BillingClient.class.getDeclaredField("TEST_PURCHASES");
		f.setAccessible(true);
		((List<?>) f.get(null)).clear();
	}

	private static long adLogs(String what) {
		// Counts log lines under the ad tag whose text contains the given call name; the tests use
		// it to see how many loads each screen started.
		return ShadowLog.getLogsForTag(AdStub.TAG).stream().filter(l -> l.msg.contains(what)).count();
	}

	/** Tab 2 of the main menu, then its row number index (as the user taps it). */
	private static Intent tab2Row(int index) {
		MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
		// Clicking button_tab_3 is what brings up the lvMainMenu_tab2 list.
		menu.findViewById(R.id.button_tab_3).performClick();
		ListView other = menu.findViewById(R.id.lvMainMenu_tab2);
		// A negative index counts back from the end: with 10 rows, -2 gives row 8, the second to
		// last.
		int row = index < 0 ? other.getAdapter().getCount() + index : index;
		other.performItemClick(null, row, row);
		// Returns the intent the menu tried to start, without starting it, so the caller can check
		// it or launch it itself.
		return shadowOf(menu).getNextStartedActivity();
	}

	private static ActivateActivity activate(Intent intent) {
		return Robolectric.buildActivity(ActivateActivity.class, intent).setup().get();
	}

	@Test
	public void tab2ActivationRowQueriesProductAndBuyEndsCancelledUnpaid() {
		// Row 3 of tab 2 is the activation row, and its intent carries num_lesson 1000.
		Intent intent = tab2Row(3);
		assertEquals(ActivateActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(1000, intent.getIntExtra("num_lesson", 0));
		ActivateActivity a = activate(intent);
		assertEquals(View.VISIBLE, a.findViewById(R.id.btnGetFullVersion).getVisibility());
		// Without the review extra, the screen shows the buy button and hides the review block.
		assertEquals(View.GONE, a.findViewById(R.id.review_block).getVisibility());

		a.findViewById(R.id.btnGetFullVersion).performClick();
		// Running the main looper lets the billing callbacks queued by the click run before
		// anything is checked.
		shadowOf(Looper.getMainLooper()).idle();
		// the product came through BillingManager: no "not ready" toast; the flow ends cancelled
		assertNull(ShadowToast.getTextOfLatestToast());
		assertTrue(ShadowLog.getLogsForTag("BillingClientStub").stream()
				.anyMatch(l -> l.msg.startsWith("launchBillingFlow")));
		// A cancelled flow shows no dialog, grants nothing and leaves the screen open.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertFalse(PremiumChecker.hasFullVersion());
		assertFalse(a.isFinishing());
	}

	@Test
	public void unverifiedOwnedPurchaseGrantsNothingYetDisableAdsIsSent() {
		// The purchase is registered before the activity starts, so the owned-purchase query made
		// at start finds it. The returned object is kept to check its acknowledged flag
		// afterwards.
		Purchase p = BillingClient.addTestPurchase(
				"{\"productId\":\"poliglot.eng.full\",\"purchaseToken\":\"tok1\",\"purchaseState\":1}",
				"c2lnbmF0dXJl");
		ActivateActivity a = activate(new Intent(RuntimeEnvironment.getApplication(), ActivateActivity.class)
				.putExtra("num_lesson", 1000));
		shadowOf(Looper.getMainLooper()).idle();

		// SignatureVerifier with the code's own key refuses it: not acknowledged, not granted
		assertFalse(p.isAcknowledged());
		assertFalse(PremiumChecker.hasFullVersion());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		// The header label must not show the activated wording while the purchase stays
		// unverified.
		assertFalse(((TextView) a.findViewById(R.id.tvLabelFull)).getText().toString().contains("АКТИВИРОВАНА"));
		// onPurchasesReady sends disable_ads after every owned-purchase check, verified or not
		assertEquals(1, broadcasts.size());
	}

	@Test
	public void billingErrorShowsTheErrorMessage() throws Exception {
		ActivateActivity a = activate(new Intent(RuntimeEnvironment.getApplication(), ActivateActivity.class));
		// billingHelper is a private field and BillingResult's int constructor is not public, so
		// both are reached by reflection to feed a result code straight in.
		Field f = ActivateActivity.class.getDeclaredField("billingHelper");
		f.setAccessible(true);
		Constructor<BillingResult> c = BillingResult.class.getDeclaredConstructor(int.class);
		c.setAccessible(true);
		// the store answers a flow with an error (6); the stand-in itself only ever cancels
		((BillingManager) f.get(a)).onPurchasesUpdated(c.newInstance(6), new ArrayList<>());

		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(d);
		// An error code from the store leads to an alert titled "Ошибка", and still no full
		// version.
		assertEquals("Ошибка", shadowOf(d).getTitle().toString());
		assertFalse(PremiumChecker.hasFullVersion());
	}

	/** The activation screen from tab 2, its pay link from the server, then the pay button. */
	private Intent openPayPage(ActivateActivity a) throws Exception {
		// The link the screen is expected to get from the server is the server's base URL plus
		// pay.html.
		String link = server.getBaseUrl() + "pay.html";
		Field f = ActivateActivity.class.getDeclaredField("payLink");
		f.setAccessible(true);
		// Polls until the private payLink field equals that link, which means the server's answer
		// has arrived. After 200 rounds it fails with "timed out".
		FreshApp.idleUntil(() -> {
			try {
				return link.equals(f.get(a));
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		});
		a.findViewById(R.id.custom_pay_button).performClick();
		// The pay page is started for a result, and that result is later fed back into the
		// activation screen by hand.
		Intent started = shadowOf(a).getNextStartedActivityForResult().intent;
		assertEquals(PolicyActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(link, started.getStringExtra("pay_link"));
		return started;
	}

	@Test
	public void payLinkFromServerOpensPayPageAndFailClosesUnpaid() throws Exception {
		ActivateActivity a = activate(tab2Row(3));
		Intent started = openPayPage(a);
		PolicyActivity page = Robolectric.buildActivity(PolicyActivity.class, started).setup().get();
		WebView web = page.findViewById(R.id.webView);
		// The web view must load exactly the link that was passed in the pay_link extra.
		assertEquals(started.getStringExtra("pay_link"), shadowOf(web).getLastLoadedUrl());
		// the stand-in's page links only to pay_fail.html
		shadowOf(web).getWebViewClient().onPageFinished(web, server.getBaseUrl() + "pay_fail.html");
		assertTrue(page.isFinishing());
		// A finished fail page leaves no result intent behind.
		assertNull(shadowOf(page).getResultIntent());
		assertFalse(PremiumChecker.hasFullVersion());
		// Cleared first, so the check below sees only broadcasts caused by delivering the page's
		// result; none are expected after a fail.
		broadcasts.clear();
		// Passes the page's own result code and intent back to the activation screen, as the
		// system would on return.
		shadowOf(a).receiveResult(started, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(broadcasts.isEmpty());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void payPageSuccessReturnsToActivationWhichSendsDisableAds() throws Exception {
		ActivateActivity a = activate(tab2Row(3));
		Intent started = openPayPage(a);
		PolicyActivity page = Robolectric.buildActivity(PolicyActivity.class, started).setup().get();
		WebView web = page.findViewById(R.id.webView);
		// reached only by this test's own call: no page of the stand-in leads to "success"
		shadowOf(web).getWebViewClient().onPageFinished(web, "http://pay.example/success");
		assertTrue(page.isFinishing());
		// The success page finishes with RESULT_OK, which the activation screen takes as paid.
		assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());

		broadcasts.clear();
		shadowOf(a).receiveResult(started, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
		shadowOf(Looper.getMainLooper()).idle();
		// Exactly one disable_ads broadcast, followed by the activation dialog.
		assertEquals(List.of("disable_ads"), broadcasts);
		assertEquals("Полная версия активирована!",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void policyPageFromTab2LoadsPolicyAddress() {
		// The policy row is the second to last row of tab 2.
		Intent intent = tab2Row(-2);
		assertEquals(PolicyActivity.class.getName(), intent.getComponent().getClassName());
		PolicyActivity page = Robolectric.buildActivity(PolicyActivity.class, intent).setup().get();
		WebView web = page.findViewById(R.id.webView);
		String url = shadowOf(web).getLastLoadedUrl();
		assertTrue(url, url.endsWith("policy_poliglot_lite_and.html"));
		View loading = page.findViewById(R.id.loadingLayout);
		// The loading overlay stays visible until onPageFinished, then hides; the page stays open
		// because this is not a pay page.
		assertEquals(View.VISIBLE, loading.getVisibility());
		shadowOf(web).getWebViewClient().onPageFinished(web, url);
		assertEquals(View.GONE, loading.getVisibility());
		assertFalse(page.isFinishing());
	}

	@Test
	public void reviewUnlocksTheReviewGatedLevel() {
		AppUtils.setIntPreference("trainingStatus_1_4", 1); // level 4 done: level 5 is open
		ListTrainingsActivity list = Robolectric.buildActivity(ListTrainingsActivity.class,
				new Intent().putExtra("num_lesson", 1)).setup().get();
		ListView levels = list.findViewById(R.id.lvTrainings);
		// The gate intent carries the tapped position, 7, as num_level rather than the level
		// number 5.
		levels.performItemClick(null, 7, 7); // level 5
		Intent gate = shadowOf(list).getNextStartedActivity();
		assertEquals(ActivateActivity.class.getName(), gate.getComponent().getClassName());
		assertTrue(gate.getBooleanExtra("review", false));
		assertEquals(1, gate.getIntExtra("num_lesson", 0));
		assertEquals(7, gate.getIntExtra("num_level", 0));

		ActivateActivity a = activate(gate);
		// With the review extra, the review block shows and the full-version label is hidden.
		assertEquals(View.VISIBLE, a.findViewById(R.id.review_block).getVisibility());
		assertEquals(View.GONE, a.findViewById(R.id.tvLabelFull).getVisibility());
		a.findViewById(R.id.btnWriteReviewActivate).performClick();
		// The review button opens the store listing with ACTION_VIEW.
		Intent store = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.norvinia.poliglot16", store.getDataString());

		// The same tap now starts TrainingActivity, so the review tap alone opened the level while
		// the full version stays off.
		levels.performItemClick(null, 7, 7);
		Intent training = shadowOf(list).getNextStartedActivity();
		assertEquals(TrainingActivity.class.getName(), training.getComponent().getClassName());
		assertFalse(PremiumChecker.hasFullVersion());
	}

	@Test
	public void moreThanTenHeaderTapsResetTheFullVersion() {
		ActivateActivity a = activate(new Intent(RuntimeEnvironment.getApplication(), ActivateActivity.class));
		View header = a.findViewById(R.id.tvLabelFull);
		// Ten taps change nothing. The key has never been written, so it still reads null.
		for (int i = 0; i < 10; i++) header.performClick();
		assertFalse(a.isFinishing());
		assertNull(Setting.getString(FULL));
		// The eleventh tap is the one past ten: it writes "0" under the key and closes the screen.
		header.performClick();
		assertTrue(a.isFinishing());
		assertEquals("0", Setting.getString(FULL));
	}

	@Test
	public void bannersLoadAndReturnsFromTrainingCountToTheInterstitial() throws Exception {
		Robolectric.buildActivity(MainMenuActivity.class).setup();
		// Waits until remote_counter_full holds the server's 1, meaning the menu's fetch has
		// finished. By then the menu's banner has loaded once.
		FreshApp.idleUntil(() -> "1".equals(Setting.getString("remote_counter_full")));
		assertEquals(1, adLogs("BannerAdView.loadAd"));

		ListTrainingsActivity list = Robolectric.buildActivity(ListTrainingsActivity.class,
				new Intent().putExtra("num_lesson", 1)).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		// The banner loads once per screen: the menu, then the level list, then the training
		// screen, giving counts of 1, 2 and 3.
		assertEquals(2, adLogs("BannerAdView.loadAd"));
		ListView levels = list.findViewById(R.id.lvTrainings);
		levels.performItemClick(null, 3, 3); // level 1
		Intent training = shadowOf(list).getNextStartedActivityForResult().intent;
		Robolectric.buildActivity(TrainingActivity.class, training).setup();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(3, adLogs("BannerAdView.loadAd"));

		// With remote_counter_full at 1, the first return raises counter_full_ads to 1 without an
		// interstitial. The second return loads one interstitial and sets the counter back to 0.
		shadowOf(list).receiveResult(training, Activity.RESULT_OK, null);
		assertEquals(1, Setting.getInt("counter_full_ads"));
		assertEquals(0, adLogs("InterstitialAdLoader.loadAd"));
		shadowOf(list).receiveResult(training, Activity.RESULT_OK, null);
		assertEquals(0, Setting.getInt("counter_full_ads"));
		assertEquals(1, adLogs("InterstitialAdLoader.loadAd"));
	}

	@Test
	public void fullVersionOwnerSeesNoAds() {
		Setting.putInt(FULL, 1); // the ads branch only, not the purchase check
		Robolectric.buildActivity(MainMenuActivity.class).setup();
		ListTrainingsActivity list = Robolectric.buildActivity(ListTrainingsActivity.class,
				new Intent().putExtra("num_lesson", 1)).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		((ListView) list.findViewById(R.id.lvTrainings)).performItemClick(null, 3, 3);
		Intent training = shadowOf(list).getNextStartedActivityForResult().intent;
		// Three returns would be enough to load an interstitial if ads were on.
		for (int i = 0; i < 3; i++)
			shadowOf(list).receiveResult(training, Activity.RESULT_OK, null);
		assertEquals(0, adLogs("BannerAdView.loadAd"));
		assertEquals(0, adLogs("InterstitialAdLoader.loadAd"));
		// The counter is never written, so the key is still absent.
		assertNull(Setting.getString("counter_full_ads"));
	}
}
