/*
 * Main menu with two tabs: a lesson list and a list of other actions and apps. Tab buttons call
 * switchPage, which builds each list the first time it is shown. Taps on both lists go to
 * onItemClick, which sends them to openLesson or openOtherItem depending on currentTab. The
 * full-version state comes from three places: a one-time paid-package check, a code activation
 * through PromoClient, and a local "disable_ads" broadcast. Each of these hides the full-version
 * button and refreshes the title.
 */
package com.norvinia.poliglot16.views;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Debug;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.binding.MainMenuBinding;
import app.config.AppUtils;
import app.config.DrawableIds;
import app.config.StringIds;
import app.config.ViewIds;
import app.conjugation.LessonState;
import app.core.AdManager;
import app.core.AnalyticsTracker;
import app.core.Logger;
import app.core.PromoClient;
import app.core.PromoClient.ResponseHandler;
import app.core.Setting;
import app.core.StoreHelper;
import app.core.ThemeManager;
import app.payment.ui.ListItem;
import app.payment.ui.OptionItem;
import app.payment.ui.PaymentOptionAdapter;

import billing.BillingManager;
import billing.PremiumChecker;

import com.norvinia.poliglot16.AppController;

import com.norvinia.poliglot16.BaseActivity;
import ui.LessonListAdapter;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Главное меню приложения
 */
public class MainMenuActivity extends BaseActivity implements OnItemClickListener, ResponseHandler {
	/**
	 * Rows of the second tab; openOtherItem picks an action by comparing the tapped index with
	 * this list's size.
	 */
	private ArrayList<ListItem> otherItems;
	private int filter = 0;

	private ListView lessonListView;
	private ListView otherListView;
	private LinearLayout lessonPanel;
	MainMenuBinding binding;
	
	private LinearLayout bannerContainer;
    /**
     * First visible lesson row, saved before opening a lesson and reused as the initial selection
     * whenever either list is built.
     */
    private int listPosition = 0;
    /**
     * 1 means the lesson panel, 2 means the other list; onItemClick reads it and onResume shows
     * that tab again.
     */
    private int currentTab = 1;
    /**
     * True when the lesson list starts with an extra "current lesson" row, which shifts every
     * lesson row down by one position.
     */
    private boolean lastLessonRow;

	private void rateApp() {
		StoreHelper.sendFeedbackEmail(this);
	}

	/**
	 * Grants the full flag only when the app is a paid package and the other setting exists.
	 */
	private void checkUpPaidBSS() {
		if (Setting.getInt("paid_checked") == 0) {
			if (AppUtils.isPaidPackage(this)) {
				if (Setting.hasBestSeriaSetting()) {
					Setting.putInt("poliglot.eng.full", 1);
				}
			}
		}
		// Set whether or not the flag was granted, so the check runs on the first call only.
		Setting.putInt("paid_checked", 1);
	}

	private boolean hideBannerIfPartnerInstalled() {
		if (StoreHelper.isPackageInstalled(this, "com.happytodo.maker")) {
			bannerContainer.setVisibility(View.GONE);
			return true;
		}
		return false;
	}

	/**
	 * Called after any full-version activation: hides the purchase button and adds the full marker
	 * to the title.
	 */
	private void applyFullVersionState() {
		findViewById(ViewIds.fullVersionButton).setVisibility(View.GONE);
		updateTitle();
	}

	private void launchCurrentLesson() {
		Intent intent = new Intent(MainMenuActivity.this, TrainingActivity.class);
		LessonState lessonState = LessonState.loadLastLesson();
		intent.putExtra("obj_lesson", lessonState);
		startActivity(intent);
	}

	/**
	 * Lesson 0 stands for the resume row. Any other lesson opens only if it is marked
	 * completed/unlocked, the debug flag is on, or the app is the lite edition; otherwise a toast
	 * asks the user to finish the previous lesson.
	 */
	private void openLesson(int lessonNum) {
		if (lessonNum == 0)
			launchCurrentLesson();
		else {
			if (AppUtils.isPreferenceEnabled("lesson_completed" + lessonNum) || AppUtils.isPreferenceEnabled("debugLessons")
					|| AppUtils.isLiteVersion()) {
				// Saved so the list keeps its scroll position when initializeLessonList builds it
				// again.
				listPosition = lessonListView.getFirstVisiblePosition();
				Intent intent = new Intent(MainMenuActivity.this, ListTrainingsActivity.class);
				intent.putExtra("num_lesson", lessonNum);
				startActivityForResult(intent, 1000);
			} else
				Toast.makeText(AppController.getContext(), "Выполните предыдущий урок!", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Fixed slots: 1 is feedback, 2 is this app's store page, 3 is code activation, the
	 * second-to-last is the policy page and the last is the promo dialog. Every other index,
	 * including 0, is read as an OptionItem and opens that item's store package.
	 */
	private void openOtherItem(int index) {
		String storePackage = "";
		if (index == 1) {
			rateApp();
			return;
		}
		if (index == 2) {
			storePackage = getApplicationContext().getPackageName();
		} else if (index == 3) {
			Intent intent = new Intent(this, ActivateActivity.class);
			intent.putExtra("num_lesson", 1000);
			startActivityForResult(intent, 50);
			return;
		} else if (index == otherItems.size() - 2) {
			Intent intent = new Intent(this, PolicyActivity.class);
			startActivity(intent);
			return;
		} else if (index == otherItems.size() - 1) {
			PromoClient.showPromoDialog(this);
			return;
		}

		else {
			OptionItem option = (OptionItem) otherItems.get(index);
			storePackage = option.packageName;
		}
		StoreHelper.openStore(this, storePackage);

	}

	private void initializeOtherList() {
		otherItems = StoreHelper.getMoreAppsList();
		PaymentOptionAdapter adapter = new PaymentOptionAdapter(this, otherItems);
		otherListView.setAdapter(adapter);
		otherListView.setSelection(listPosition);
		otherListView.setOnItemClickListener(this);
	}

	@SuppressWarnings("unchecked")
	private void initializeLessonList() {


		// Index 0 of the loaded array is skipped: the loop reads entries 1 to size-1, and entry i
		// is lesson number i.
		ArrayList<Object> lessons = AppUtils.loadArray(AppUtils.getAppEdition() + "_lessons.plist");

		ArrayList<String[]> lessonRows = new ArrayList<String[]>();

		String title = "";
		int maxLesson = lessons.size() - 1;
		TextView lastTrainingText = findViewById(ViewIds.lastTrainingText);
		Button lastTrainingButton = findViewById(ViewIds.lastTrainingButton);
		lastTrainingText.setVisibility(View.INVISIBLE);
		lastTrainingButton.setVisibility(View.INVISIBLE);
		// If a last lesson was saved, it becomes row 0, so onItemClick then passes positions
		// through unchanged.
		LessonState lastLesson = LessonState.loadLastLesson();
		lastLessonRow = lastLesson != null;
		if (lastLesson != null) {
			int level = lastLesson.currentLevel;
			// Entry for the last opened lesson with its current level overview
			lessonRows.add(new String[] { AppUtils.getStringResource(StringIds.currentLessonPrefix) + lastLesson.lessonId, ((String[]) lastLesson.getLevelOverview().get(0))[level - 1],
					"1" });
		}

		for (int i = 1; i <= maxLesson; ++i) {
			HashMap<String, String> lesson = (HashMap<String, String>) lessons.get(i);

			title = lesson.get("nameLesson");

			String status;
			//Если приложение не Lite
			if (!AppUtils.isLiteVersion()) {
				// "1" marks a completed/unlocked lesson for the adapter; an empty string marks a
				// locked one.
				status = AppUtils.isPreferenceEnabled("lesson_completed" + i) ? "1" : "";
			} else {
				status = AppUtils.isPreferenceEnabled("lesson_completed" + i) ? "1" : "";
			}
			String[] array = new String[3];
			array[0] = title;
			array[1] = lesson.get("shortDescription");
			array[2] = status;
			lessonRows.add(array);
		}
		LessonListAdapter adapter = new LessonListAdapter(this, lessonRows);
		lessonListView.setAdapter(adapter);
		lessonListView.setSelection(listPosition);
		lessonListView.setOnItemClickListener(this);

	}

	/**
	 * Builds a list only when it is still empty. Parts other than 1 or 2 return early and leave
	 * currentTab unchanged.
	 */
	private void switchPage(int part) {
		if (part == 1) {
			if (lessonListView.getCount() == 0)
				initializeLessonList();
			lessonPanel.setVisibility(View.VISIBLE);
			otherListView.setVisibility(View.GONE);
		} else if (part == 2) {
			if (otherListView.getCount() == 0)
				initializeOtherList();
			otherListView.setVisibility(View.VISIBLE);
			lessonPanel.setVisibility(View.GONE);
		} else
			return;
		currentTab = part;
	}

	private void updateTitle() {
		String fullVersionStatus = PremiumChecker.hasFullVersion() ? " Полная " : "";
		String appTitle = getResources().getString(StringIds.appName) + " " 
				+ AppController.versionName + fullVersionStatus;
		setTitle(appTitle);
		
	}

	/**
	 * Receives the local "disable_ads" broadcast registered in onCreate.
	 */
	private class ReceiveMessages extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			applyFullVersionState();
		}
	}
	
	@Override
	public void onResult(String resultCode) {
		// A response of "1" (any case) counts as a successful activation; any other response shows
		// an invalid-code message.
		if (resultCode.equalsIgnoreCase("1")) {

			// The full version has been activated successfully.
			Setting.putInt("poliglot.eng.full", 1);

			StoreHelper.showMessage("Активация", "Полная версия активирована", this);

			applyFullVersionState();

		} else {
			StoreHelper.showMessage("Проверка кода", "Код не действителен", this);
		}

	}

	@Override
	public void onPayLink(String link) {
	}
	
	/**
	 * Request and result codes are ignored. The only job here is to recreate the activity once if
	 * a theme change set the flag.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (ThemeManager.needsRecreate) {
			ThemeManager.recreateActivity(this);
			ThemeManager.needsRecreate = false;
		}
	}

	public void onClickGetFullVersion(View view) {
		StoreHelper.openFullVersion(this);
	}
	
	public void onClickGetFullVersion_EnRu(View view) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("market://details?id=com.example.poliglot16_enru_full"));
		startActivity(intent);
	}

	public void onClickGoToMaker(View view) {
		if (hideBannerIfPartnerInstalled()) {
			return;
		}
		AnalyticsTracker.logAppOpen();
		StoreHelper.openMakerApp(this);
	}

	public void onClickSendOffer(View view) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.putExtra(Intent.EXTRA_EMAIL, new String[] { "feedback@mail.example" });
		intent.putExtra(Intent.EXTRA_SUBJECT, "subject");
		intent.putExtra(Intent.EXTRA_TEXT, "message");
		intent.setType("message/rfc822");
		startActivity(Intent.createChooser(intent, "Choose an Email client :"));
	}

	public void onClickTab(View view) {
		Button button = (Button) view;
		Button lessonsTab = findViewById(ViewIds.lessonsTab);
		Button moreTab = findViewById(ViewIds.moreTab);
		lessonsTab.setBackgroundResource(DrawableIds.tabNormal);
		moreTab.setBackgroundResource(DrawableIds.tabNormal);
		// Each tab button's tag must hold "1" or "2"; a non-numeric tag makes parseInt throw.
		int part = Integer.parseInt(button.getTag().toString());
		switchPage(part);
		button.setBackgroundResource(DrawableIds.tabSelected);
	}

	public void onClickWriteReview(View view) {
		String id = this.getPackageName();
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("market://details?id=" + id));
		startActivity(intent);
	}

	@SuppressLint("SourceLockedOrientationActivity")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Applied before super.onCreate so the theme is in place before views are inflated.
		ThemeManager.applyTheme(MainMenuActivity.this);
		super.onCreate(savedInstanceState);
		binding = MainMenuBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		
		// Routes stderr through the wrapper so a StrictMode death notice triggers a heap dump.
		System.setErr(new StrictModeLogPrintStream(System.err));

		ActionBar actionBar = getActionBar();
		actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#604886")));
		actionBar.setLogo(DrawableIds.logo);
		actionBar.setDisplayShowHomeEnabled(true);
		actionBar.setDisplayUseLogoEnabled(true);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		PromoClient.fetchAppParam(getPackageName(), "remote_counter_full");

		AnalyticsTracker.init(this);

		if (AppUtils.getAppEdition().equalsIgnoreCase("SpEn") || (AppUtils.getAppEdition().equalsIgnoreCase("EnRu"))) {
			LinearLayout editionPanel = findViewById(ViewIds.editionPanel);
			editionPanel.setVisibility(View.GONE);
		}
		if (!AppUtils.isTablet(AppController.getContext()))
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		lessonPanel = findViewById(ViewIds.lessonPanel);
		lessonListView = findViewById(ViewIds.lessonList);
		otherListView = findViewById(ViewIds.otherList);
		bannerContainer = findViewById(ViewIds.makerBanner);

		// First-run seeding: when lesson 1 is not yet marked, lessons 1, 2, 3, 6, 11 and 14 are
		// unlocked, and the tip flag is set, using the same keys that openLesson checks.
		if (!AppUtils.isPreferenceEnabled("lesson_completed1")) {
			AppUtils.setBooleanPreference("lesson_completed1", true);
			AppUtils.setBooleanPreference("lesson_completed2", true);
			AppUtils.setBooleanPreference("lesson_completed3", true);
			AppUtils.setBooleanPreference("lesson_completed6", true);
			AppUtils.setBooleanPreference("lesson_completed11", true);
			AppUtils.setBooleanPreference("lesson_completed14", true);
			AppUtils.setBooleanPreference("visualTip", true);
		}	
		checkUpPaidBSS();

		AdManager.initSdk(this);

		AdManager.showBannerWhenLaidOut(binding.adContainer, binding, this);
		
		updateTitle();

		LocalBroadcastManager.getInstance(AppController.getContext()).registerReceiver(new ReceiveMessages(), new IntentFilter("disable_ads"));

		long timest = System.currentTimeMillis()/1000;
		Logger.log("timest purchase",Long.toString(timest));
		// A BillingManager is created only while the current time in seconds is below this fixed
		// cutoff.
		if (timest < 1702966755) {
			Logger.log("timest purchase"," new BillingManager" );
			BillingManager premChecker = new BillingManager(this, null);
		}

	}


	/**
	 * PrintStream that passes every line through unchanged and watches for the exact StrictMode
	 * shutdown message.
	 */
	private static class StrictModeLogPrintStream extends PrintStream {
		public StrictModeLogPrintStream(final OutputStream out) {
			super(out);
		}

		@Override
		public synchronized void println(final String s) {
			super.println(s);
			// The comparison is an exact string match; when it matches, a heap dump is written to
			// the app's private "hprof" directory before the process dies.
			if (s.equals("StrictMode VmPolicy violation with POLICY_DEATH; shutting down.")) {
				super.println("Trapped StrictMode shutdown notice: logging heap data");
				try {
					Debug.dumpHprofData(AppController.getContext().getDir("hprof", Context.MODE_PRIVATE) + "/strictmode-death-penalty.hprof");
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		}
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// With the resume row, position 0 resumes the lesson and position 3 opens lesson 3.
		// Without it, position 2 opens lesson 3.
		if (currentTab == 1) openLesson(lastLessonRow ? position : position + 1);
		else openOtherItem(position);
	}

	@Override
	protected void onPause() {
		super.onPause();

	}

	@Override
	protected void onResume() {
		// Shows the tab that was active again, building its list if it is still empty.
		switchPage(currentTab);
		super.onResume();
	}

}
