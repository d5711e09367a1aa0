/*
 * Settings screen built from a preference resource. Only the "select_tts" entry gets a click
 * listener: it starts the system action that installs text-to-speech data and confirms with a
 * toast. If no activity handles that action, a different toast asks the user to check the speech
 * engine in system settings.
 */
package com.norvinia.poliglot16.views;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceClickListener;
import android.preference.PreferenceActivity;
import android.speech.tts.TextToSpeech;
import android.view.WindowManager;
import android.widget.Toast;

import app.config.IdsGroupFour;
import app.config.StringIds;
import app.core.ThemeManager;

public class PrefActivity extends PreferenceActivity implements OnPreferenceClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Applied before super.onCreate so the theme takes effect on this screen.
		ThemeManager.applyTheme(PrefActivity.this);
		super.onCreate(savedInstanceState);
		getActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#604886")));
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		addPreferencesFromResource(IdsGroupFour.preferences);
		// REFERENCE TO THIS PREFERENCE
		Preference ttsPreference = findPreference("select_tts");
		// Only this preference routes clicks to onPreferenceClick; every other preference keeps
		// the default behaviour.
		ttsPreference.setOnPreferenceClickListener(this);
	}

	@Override
	protected void onPause() {
		super.onPause();

	}

	@Override
	protected void onResume() {

		super.onResume();
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		Intent installIntent = new Intent();
		installIntent.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
		try {
			startActivity(installIntent);

			// Shown right after startActivity returns, before the user has done anything on the
			// TTS screen.
			Toast.makeText(getApplicationContext(), getString(StringIds.ttsSelected) + " & " + preference.getTitle(), Toast.LENGTH_LONG).show();
		} catch (ActivityNotFoundException e) {
			Toast.makeText(getApplicationContext(), "Не получилось найти синтезатор речи. Проверьте синтезатор в настройках системы.",
					Toast.LENGTH_SHORT).show();
		}

		// Returning true marks the click as handled.
		return true;
	}

}
