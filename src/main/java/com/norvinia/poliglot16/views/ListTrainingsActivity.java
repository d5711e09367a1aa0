/*
 * Lists the rules entry and the trainings of one lesson, chosen by the "num_lesson" extra, and
 * opens a training or the activation screen on tap. onResume reloads the lesson into LessonState
 * and rebuilds the list, so progress made in TrainingActivity appears when the user returns. The
 * list has a header, the rules row, a second header, then one row per level, so a training row at
 * position p maps to level p-2. Without the full version, locked levels, lessons above 6 and
 * review-locked trainings are turned away or sent to ActivateActivity. A confirmation dialog
 * resets per-level statistics.
 */
package com.norvinia.poliglot16.views;

import binding.ActivityListTrainingsBinding;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import app.conjugation.LessonState;
import app.config.AppUtils;
import app.config.StringIds;
import app.config.ViewIds;
import app.core.AdManager;
import app.core.Logger;
import app.core.ThemeManager;
import app.payment.ui.HeaderItem;
import app.payment.ui.ListItem;
import app.payment.ui.OptionItem;
import app.payment.ui.PaymentOptionAdapter;

import billing.PremiumChecker;

import com.norvinia.poliglot16.AppController;

import com.norvinia.poliglot16.BaseActivity;

import java.util.ArrayList;

public class ListTrainingsActivity extends BaseActivity implements
		AdapterView.OnItemClickListener {

	private LessonState lessonModel;
	private int lessonNumber = 1;
	/**
	 * Filled by refreshList; index level-1 holds the lock state of that level, where 0 means
	 * locked.
	 */
	private Integer lockStates[];
	/**
	 * Counts consecutive declines of the reset dialog; it is cleared on every resume and after
	 * each list-row tap.
	 */
	private int debugTapCount = 0;
	private ActivityListTrainingsBinding binding;
	private ArrayList<ListItem> items = new ArrayList<>();
	
	private void openRules() {
		Intent intent = new Intent(this, RulesActivity.class);
		// The rules screen always receives the lesson with level 1 loaded.
		lessonModel.loadLevel(1);
		intent.putExtra("obj_lesson", lessonModel);
		startActivity(intent);
	}

	/**
	 * Example: position 3 is the first training row, so loadLevel(1) runs; request code 55 makes
	 * onActivityResult preload an interstitial.
	 */
	private void startTraining(int position)
	   {
		  Log.w("pos","pos="+position);
	      Intent intent = new Intent(this, TrainingActivity.class);
	      lessonModel.loadLevel(position-2);
	      intent.putExtra("obj_lesson", lessonModel);
	      startActivityForResult(intent, 55);
	   }

	   private boolean isLevelAvailable(int level){
	      // Levels are 1-based, so level 1 reads lockStates[0]; the "debugTrainings" preference
	      // bypasses the lock.
	      if(lockStates[level-1] == 0 && !AppUtils.isPreferenceEnabled("debugTrainings"))
	      {
	         Toast.makeText(AppController.getContext(), StringIds.level_locked, Toast.LENGTH_SHORT).show();
	         return false;
	      }
	      return true;
	   }

	private void refreshList()
	{
		// Element 0 holds the captions, 1 the subtitles and 2 the lock states, as parallel arrays
		// with one entry per level.
		ArrayList<Object> data = lessonModel.getLevelOverview();
		ListView listView = findViewById(ViewIds.trainings_list);

		// The old adapter is detached before items is cleared, because the new adapter is built on
		// the same list.
		listView.setAdapter(null);
		items.clear();

		items.add(new HeaderItem(getString(StringIds.rules)));
		// This becomes position 1, which onItemClick handles directly, so its -1 is never looked
		// up in lockStates.
		items.add(new OptionItem(getString(StringIds.rules_item), getString(StringIds.rules), -1));
		items.add(new HeaderItem(getString(StringIds.trainings)));

		String[] captions = (String[])data.get(0);
		String[] subtitles = (String[])data.get(1);
		lockStates = (Integer[])data.get(2);

		for (int i = 0; i < captions.length; i++)
		{
			items.add(new OptionItem(captions[i], subtitles[i], lockStates[i]));
		}

		PaymentOptionAdapter adapter = new PaymentOptionAdapter(this, items);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}

	private void resetStatistics() {
		// Each level from 1 to lastLevel is loaded in turn and has its counters zeroed;
		// refreshList then rebuilds the rows from the cleared state.
		lessonModel.setMaxLevel(1);
		for (int level = 1; level <= lessonModel.lastLevel; level++) {
			lessonModel.loadLevel(level);
			lessonModel.setBestStreak(0);
			lessonModel.setRightCount(0);
			lessonModel.setWrong(0);
			lessonModel.setScore(0);
			lessonModel.setTrainingStatus(0);
			lessonModel.setCurrentSentence(0);
		}
		refreshList();
		Toast.makeText(AppController.getContext(), StringIds.statistic_reset_done, Toast.LENGTH_SHORT).show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Logger.log("ks_ads", "res " + requestCode);

		// Only a return from a training (55) preloads an interstitial; a return from
		// ActivateActivity (50) does nothing here.
		if (requestCode == 55) {
			AdManager.preloadInterstitial(this);
		}
	}
	
	private DialogInterface.OnClickListener resetDialogListener = new DialogInterface.OnClickListener()
	{
		@Override
		public void onClick(DialogInterface dialog, int which)
		{
			switch (which)
			{
			case DialogInterface.BUTTON_POSITIVE:
				resetStatistics();
				break;
			case DialogInterface.BUTTON_NEGATIVE:
				// more than three declines unlock all trainings and lessons
				debugTapCount++;
				// Because the counter is cleared on resume and on row taps, the four declines must
				// come without any of those in between.
				if(debugTapCount > 3) {
					AppUtils.setBooleanPreference("debugTrainings", true);
					AppUtils.setBooleanPreference("debugLessons", true);
					Toast.makeText(AppController.getContext(), "Уроки открыты", Toast.LENGTH_SHORT).show();
				}
				dialog.dismiss();
				break;
			}
		}
	};
	
	public void onClickResetStatistic(View v) {
		new AlertDialog.Builder(this).setMessage(StringIds.reset_statistic_question)
				.setPositiveButton(StringIds.yes, resetDialogListener)
				.setNegativeButton(StringIds.no, resetDialogListener).show();
	}

	@SuppressLint("SourceLockedOrientationActivity")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ThemeManager.applyTheme(this);
		super.onCreate(savedInstanceState);
		ActionBar bar = getActionBar();

		if (bar != null) {
			bar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#604886")));
		}

		binding = ActivityListTrainingsBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());


		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		if (!AppUtils.isTablet(this))
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		lessonModel = new LessonState();
		lessonNumber = getIntent().getIntExtra("num_lesson", 1);
		setTitle(getString(StringIds.lesson) + " " + lessonNumber);

		AdManager.initSdk(this);
		AdManager.showBannerWhenLaidOut(binding.bannerContainer, binding, this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Positions 0 and 2 are headers and are skipped by the isHeader check below.
		if(position==1){
			openRules();
			return;
		}
		
		if(!items.get(position).isHeader())
		{
			// Example: position 7 gives level 5, and 5 > 4, so level 5 and above require
			// "review_unlock".
			boolean review_locked = position-2 > 4 && 
									!AppUtils.isPreferenceEnabled("review_unlock");

			boolean premium = PremiumChecker.hasFullVersion();
			
			if(!premium) {
				// A locked level stops here with a toast before any redirect to payment.
				if(!isLevelAvailable(position-2))
					return;

				// In lessons above 6, every available training sends a non-premium user to
				// ActivateActivity with request code 50.
				if(lessonNumber > 6 || review_locked) {
					Intent pay = new Intent(this, ActivateActivity.class);
				    pay.putExtra("num_lesson", lessonNumber);
				    pay.putExtra("num_level", position);
				    if(review_locked)
				    	pay.putExtra("review", true);
				    startActivityForResult(pay, 50);
				    return;
				}
			}
			
			// Premium users skip the block above, so this is their only lock check; for others it
			// repeats a check that already passed.
			if(isLevelAvailable(position-2))
				startTraining(position);
		}
		// Header taps also reach this line and clear the counter.
		debugTapCount = 0;
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		// Loading here rather than in onCreate picks up changes made by TrainingActivity or a
		// reset before the list is rebuilt.
		lessonModel.loadLesson(lessonNumber);
		refreshList();
		debugTapCount = 0;

		Logger.log("ads", "onResume");
	}

}
