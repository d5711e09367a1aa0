/*
 * Shows the grammar rules of the LessonState passed as the "obj_lesson" extra by rendering its
 * HTML into a TextView. In the dark theme, two fixed colour codes in the HTML are replaced with a
 * single other colour before rendering.
 */
package com.norvinia.poliglot16.views;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.WindowManager;
import android.widget.TextView;

import app.config.IdsGroupTwo;
import app.config.LayoutIds;
import app.config.ViewIds;
import app.conjugation.LessonState;
import app.core.ThemeManager;

public class RulesActivity extends Activity {
	private String lessonHtml;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ThemeManager.applyTheme(RulesActivity.this);
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.activityRules);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// The extra is required: without it, lessonState is null and getGrammarHtml fails.
		final LessonState lessonState = (LessonState) getIntent().getSerializableExtra("obj_lesson");

		final TextView rulesText = findViewById(ViewIds.rulesText);

		lessonHtml = lessonState.getGrammarHtml();
		if (ThemeManager.isDarkTheme()) {
			// Plain string replacement, so only these exact lowercase codes are changed.
			lessonHtml = lessonHtml.replace("#8b181a", "#C2843D");
			lessonHtml = lessonHtml.replace("#666666", "#C2843D");

		}
		rulesText.setText(Html.fromHtml(lessonHtml));

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(IdsGroupTwo.rulesMenu, menu);
		return true;
	}

}
