/*
 * Shows the results of the Lesson passed as the "obj_lesson" intent extra. The title reads
 * "lesson.level", and the screen shows progress toward the levelUp score and the totals of right
 * and wrong answers and the best streak. Phones are locked to portrait. The mode checks run in
 * order, so free training, spoken mode and a finished training can each overwrite text set
 * earlier.
 */
package com.norvinia.poliglot16;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class StatisticActivity extends Activity 
{
	TextView tvPercent, tvRemain, tvCommonStat, tvCurrenLevel, tvTips;
	String sTmpStatistic = "";
	Lesson objLesson;
	
	@Override
	protected void onCreate(android.os.Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
	    setContentView(R.layout.activity_statistic);
	    
	    if (!MyFunctions.isTablet(AppController.getContext()))
	    {
	    	setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	    }
	    
	    // The caller must put the Lesson in the intent as a Serializable under this key.
	    objLesson = (Lesson) getIntent().getSerializableExtra("obj_lesson");
	    
	    setTitle(getString(R.string.stat_uroka) +
		" " +objLesson.currentNumLesson +"." + objLesson.currentNumLevel);
	    
	    
	    tvPercent = (TextView) findViewById(R.id.tvPercent);
	    tvRemain = (TextView) findViewById(R.id.tvRemain);
	    tvCommonStat = (TextView) findViewById(R.id.tvCommonStat);
	    tvCurrenLevel = (TextView) findViewById(R.id.tvCurrenLevel);
	    tvTips = (TextView) findViewById(R.id.tvTips);
	    
	    tvPercent.setText("");
	    tvRemain.setText("");

	    int intWrongAnswers = objLesson.currentWrongAnswers;
	    int intRightAnswers = objLesson.currentRightAnswers;
	    int intBestSeria = objLesson.currentBestSeria;
	    int intScore = objLesson.currentScore;
	    
	    if (objLesson.freeTraining)
	    {
	    	tvCurrenLevel.setText("Свободная тренировка");
	    	tvPercent.setText("Всего очков: " + intScore);
	    }
	    
	    if (objLesson.spokenMode)
	    {
		    intScore = objLesson.currentScore;
	    	tvCurrenLevel.setText("Устный режим");
	    	tvCurrenLevel.setVisibility(View.GONE);
	    	tvRemain.setText("");
	    }

	    // Status 1, outside free training, counts as finished: it shows the total score and hides
	    // the tips.
	    if (objLesson.currentTrainingStatus == 1 && !objLesson.freeTraining)
	    {
	    	tvRemain.setText(R.string.stat_tren_proidena);
	    	tvTips.setVisibility(View.GONE);
			if (objLesson.spokenMode)
			{
		    	sTmpStatistic = "Устный режим.";
			}
	    	tvPercent.setText("Всего очков: " + intScore);
	    }
	    
	    // Progress is shown only when no other mode applies. For example, score 30 with levelUp 40
	    // gives 0.75, shown as 75%, with 10 points left.
	    if (intScore < objLesson.levelUp && !objLesson.spokenMode && 
	    		!objLesson.freeTraining && objLesson.currentTrainingStatus != 1)
	    {
	    	int scoreTotal = intScore;
	    	int pointsRemain = objLesson.levelUp - scoreTotal; 
	    	float fDone = (float)intScore / (float)objLesson.levelUp;
	    	int intDone = (int)(fDone * 100);    	
	    	tvPercent.setText(getString(R.string.vipolneno) + " " + intDone + "%");
	    	sTmpStatistic = getString(R.string.ostalos) + " " + MyFunctions.getStringNumScorePadeg(pointsRemain);
	    	tvRemain.setText(sTmpStatistic);
	    }
		
	    // The totals are always shown, whatever mode set the other fields.
	    sTmpStatistic = 
		getString(R.string.vsego_prav) + "\n" +
	    intRightAnswers + "\n" +
	    getString(R.string.vsego_neprav) + "\n" +
	    intWrongAnswers + "\n" +
	    getString(R.string.best_seria) + "\n" + intBestSeria;
	    
	    tvCommonStat.setText(sTmpStatistic);

	}
	
	

}
