/*
 * Results screen for the LessonState passed as "obj_lesson". Several checks run in order and each
 * can overwrite the same text views: free training, spoken mode, a completed level, and then
 * progress toward the next level. The last step always fills the details view with counts of right
 * answers, wrong answers and the best streak.
 */
package com.norvinia.poliglot16.views;

import android.app.ActionBar;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import app.config.AppUtils;
import app.config.LayoutIds;
import app.config.StringIds;
import app.config.ViewIds;
import app.conjugation.LessonState;
import app.core.ThemeManager;

import com.norvinia.poliglot16.AppController;

public class StatisticActivity extends Activity {
	private LessonState lesson;
	private TextView headingText;

	private TextView scoreText;
	private TextView levelDetailsText;
	private TextView hintText;
	private TextView resultsText;
	private String statusMessage = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ThemeManager.applyTheme(StatisticActivity.this);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(LayoutIds.activityStatistic);
		ActionBar actionBar = getActionBar();

		actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#604886")));
		if (!AppUtils.isTablet(AppController.getContext()))
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		lesson = (LessonState) getIntent().getSerializableExtra("obj_lesson");

		// Title reads as the statistic label followed by lesson and level, e.g. "… 4.2".
		setTitle(getString(StringIds.statisticTitle) + " " + lesson.lessonId + "." + lesson.currentLevel);

		headingText = findViewById(ViewIds.headingText);
		hintText = findViewById(ViewIds.hintText);
		levelDetailsText = findViewById(ViewIds.levelDetailsText);
		scoreText = findViewById(ViewIds.scoreText);
		resultsText = findViewById(ViewIds.resultsText);

		headingText.setText("");
		hintText.setText("");


		int wrongAns = lesson.wrong;
		int rightAns = lesson.rightCount;
		int streak = lesson.bestStreak;
		int score = lesson.score;

		if (lesson.freeTraining) {
			scoreText.setText("Свободная тренировка");
			headingText.setText("Всего очков: " + score);
		}


		if (lesson.spokenMode) {
			score = lesson.score;
			scoreText.setText("Устный режим");
			scoreText.setVisibility(View.GONE);
			hintText.setText("");
		}


		// A completed level (status 1) outside free training shows the completion hint, hides the
		// results view and shows the total score.
		if (lesson.trainingStatus == 1 && !lesson.freeTraining) {
			hintText.setText(StringIds.levelCompleted);
			resultsText.setVisibility(View.GONE);

			if (lesson.spokenMode)
				statusMessage = "Устный режим.";
			headingText.setText("Всего очков: " + score);

		}

		int nextLevelScore = lesson.levelUpScore;
		// Progress is shown only for scored, unfinished training below the threshold. For score 30
		// and levelUpScore 120, 30/120 gives 25% and 90 points still needed; the float cast keeps
		// the ratio from truncating to 0.
		if (score < nextLevelScore && !lesson.spokenMode && !lesson.freeTraining && lesson.trainingStatus != 1) {
			int pointsNeeded = nextLevelScore - score;
			int progressPercentage = (int) (((float) score / nextLevelScore) * 100);
			headingText.setText(getString(StringIds.progress) + " " + progressPercentage + "%");
			// The EnRu edition puts the number before the phrase; every other edition puts it
			// after.
			statusMessage = AppUtils.getAppEdition().equalsIgnoreCase("EnRu") ? (AppUtils.formatNumberWithWord(pointsNeeded) + " "
					+ getString(StringIds.pointsToNextLevel)) : getString(StringIds.pointsToNextLevel) + " "
					+ AppUtils.formatNumberWithWord(pointsNeeded);
			hintText.setText(statusMessage);

		}

		// statusMessage is reused here, so the details view shows only this summary and no earlier
		// text.
		statusMessage = getString(StringIds.rightAnswers) + "\n" + rightAns + "\n" + getString(StringIds.wrongAnswers)
				+ "\n" + wrongAns + "\n" + getString(StringIds.bestStreak) + "\n" + streak;

		levelDetailsText.setText(statusMessage);
	}
}
