/*
 * Shows the trainings of one lesson as a list and opens the rules screen or a training screen for
 * a tapped item. The lesson number comes from the "num_lesson" extra (default 1). onResume reloads
 * the Lesson and rebuilds the list, so progress made on other screens updates the locks. The
 * tapped level is selected on the shared Lesson, which is then serialized into the "obj_lesson"
 * extra. A confirmation dialog resets all level statistics, and each fourth negative press,
 * counted since the last item tap or resume, toggles the "debugMode" preference.
 */
package com.norvinia.poliglot16;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import app.payment.ui.HeaderItem;
import app.payment.ui.ListItem;
import app.payment.ui.OptionItem;
import app.payment.ui.PaymentOptionAdapter;
import com.yandex.metrica.YandexMetrica;

import java.util.ArrayList;

public class ListTrainingsActivity extends BaseActivity {

	Lesson objLesson;
	int currentNumLesson=1;
	/**
	 * Counts negative answers in the reset dialog; cleared on resume and on any item tap.
	 */
	int countForDebugMode=0;
	
	ArrayList<ListItem> items = new ArrayList<ListItem>();
    /**
     * Access flags from Lesson.getListTrainingsForMenu, indexed from 0 for level 1.
     */
    Integer[] arAccess;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list_trainings);
		
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		if (!MyFunctions.isTablet(AppController.getContext()))
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		// generate object lesson
		objLesson = new Lesson();
		currentNumLesson=getIntent().getIntExtra("num_lesson", 1);
		setTitle(getString(R.string.training_lesson)+" "+currentNumLesson);


	}

	@Override
	protected void onResume() {
		// set num lesson
		objLesson.setCurrentNumLesson(currentNumLesson);
		// Runs after the lesson is set, because building the menu reads its levels map.
		loadListTraining();
		countForDebugMode=0;		
		
		super.onResume();
		YandexMetrica.onResumeActivity(this);
	}

	@Override
	protected void onPause() {
		YandexMetrica.onPauseActivity(this);
		super.onPause();
	}

	private void loadListTraining() {
		ArrayList<Object> arForList = objLesson.getListTrainingsForMenu();
		ListView lvTrainings = (ListView) findViewById(R.id.lvTrainings);
		// Detached before the items list is cleared and refilled.
		lvTrainings.setAdapter(null);

		items.clear();
		// The three fixed rows shift positions: 0 and 2 are headers, 1 opens the rules, and level
		// k sits at position k + 2.
		items.add(new HeaderItem(getString(R.string.gram_spravka)));
		items.add(new OptionItem(getString(R.string.konspekt), getString(R.string.gram_spravka), -1));
        items.add(new HeaderItem(getString(R.string.trainings_by_tema)));

        
        String[] arName = (String[]) arForList.get(0);
        String[] arDesc = (String[]) arForList.get(1);
        arAccess = (Integer[]) arForList.get(2);

        for (int i = 0; i < arName.length; i++) {
        	items.add(new OptionItem(arName[i], arDesc[i], arAccess[i]));
        }

        
        PaymentOptionAdapter adapter = new PaymentOptionAdapter(this, items);
        lvTrainings.setAdapter(adapter);		
		

		lvTrainings.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
				Log.w("pos", "list  pos=" + position);
				if (!items.get(position).isHeader()) {
					countForDebugMode = 0;
					if (position == 1) { // grammor
						Intent intent = new Intent(ListTrainingsActivity.this, RulesActivity.class);
						// The rules screen receives the lesson with level 1 selected.
						objLesson.setCurrentNumLevel(1);
						intent.putExtra("obj_lesson", objLesson);
						startActivity(intent);
					} else if (position > 2)
						if (arAccess[(position - 3)] == 0 && !MyFunctions.getFromPrefBoolean("debugTrainings")) 
							Toast.makeText(AppController.getContext(), R.string.vipolnite_predidush_tren, Toast.LENGTH_SHORT).show();
						else {
							Log.w("pos", "pos=" + position);
							Intent intent = new Intent(ListTrainingsActivity.this, TrainingActivity.class);
							// Position 3 opens level 1, whose access flag is arAccess[0]; a locked
							// level still opens when the "debugTrainings" preference is true.
							objLesson.setCurrentNumLevel(position - 2);
							intent.putExtra("obj_lesson", objLesson);
							startActivity(intent);
						}
				}
			}
		});
	}
	
    // RESET STAT--------------------------------------------------------------------------------------------------
   public void onClickResetStatistic(View v) { // ResetStat
           AlertDialog.Builder builder = new AlertDialog.Builder(this);
           builder.setMessage(R.string.sbrosit_statistiku).setPositiveButton(R.string.da, dialogClickListener).setNegativeButton(R.string.net, dialogClickListener).show();
   }

    DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
           @Override
           public void onClick(DialogInterface dialog, int which) {
                   switch (which) {
                           case DialogInterface.BUTTON_POSITIVE:
                                resetLesson();

                        	   break;

                           case DialogInterface.BUTTON_NEGATIVE:
                              countForDebugMode ++;
                              // Fires on the fourth counted press, after which the counter
                              // restarts.
                              if(countForDebugMode>3){
                            	  boolean bRes=MyFunctions.getFromPrefBoolean("debugMode");
                                  if(!bRes) bRes=true; else bRes=false;
                            	  MyFunctions.saveToPrefBoolean("debugMode", bRes);
                                  countForDebugMode=0;
                              }
                              dialog.dismiss();
                        	   break;
                   }
           }
   };

	private void resetLesson() {
		// RESET--------------------------------------------------------------------------------------------------
		objLesson.setCurrentMaxLevel(1);
		// Each level is selected before its setters run, because they write to keys for the
		// current level; the lesson ends on the last level.
		for (int i = 1; i <= objLesson.countLevels; i++) {
			objLesson.setCurrentNumLevel(i);
			objLesson.setCurrentBestSeria(0);
			objLesson.setCurrentRightAnswers(0);
			objLesson.setCurrentWrongAnswers(0);
			objLesson.setCurrentScore(0);
			objLesson.setCurrentTrainingStatus(0);
			objLesson.setCurrentNumSentence(0);
		}

		
		// Rebuilds the list so that the access flags reflect the cleared progress.
		loadListTraining();
	Toast.makeText(AppController.getContext(), R.string.stat_sbroshena, Toast.LENGTH_SHORT).show(); 
	}

}
