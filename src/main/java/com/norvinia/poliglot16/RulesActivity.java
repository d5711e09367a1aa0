/*
 * Shows a lesson's rules, given as HTML, in a text view.
 */
package com.norvinia.poliglot16;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.widget.TextView;

public class RulesActivity extends Activity  {

	String sTmp_rules; 
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_rules);
		
		// The starting Intent must carry a serialized Lesson under "obj_lesson"; otherwise
		// objLesson is null and getSumUnitRules fails.
		Lesson objLesson = (Lesson) getIntent().getSerializableExtra("obj_lesson");
	
		TextView tvRules = (TextView)this.findViewById(R.id.tvRules); 
		
		sTmp_rules = objLesson.getSumUnitRules(); 
		
		
		tvRules.setText(Html.fromHtml(sTmp_rules));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.rules, menu);
		// Returning true makes the inflated menu show.
		return true;
	}

}
