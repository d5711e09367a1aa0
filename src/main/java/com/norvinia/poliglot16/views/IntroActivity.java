/*
 * Information screen whose content depends on the "type_window" extra. Only type 0 fills in the
 * title, the texts and the picture, and only type 0 makes the button fire a view intent.
 * onCreateOptionsMenu returns true without inflating any menu.
 */
package com.norvinia.poliglot16.views;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.config.DrawableIds;
import app.config.LayoutIds;
import app.config.ViewIds;

public class IntroActivity extends Activity {

	int windowType;
	

	
	/**
	 * For any window type other than 0 the tap does nothing.
	 */
	public void onClickVideo(View v) {
		if (windowType == 0)
		  startActivity(new Intent(Intent.ACTION_VIEW, 
			    Uri.parse("")));
	}

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    setContentView(LayoutIds.activity_intro);
	    
	    TextView titleText = findViewById(ViewIds.intro_title);
	    Button actionButton = findViewById(ViewIds.intro_button);
	    ImageView imageView = findViewById(ViewIds.intro_image);
	  
	    // A missing extra yields 0, so a plain launch shows the about-the-app content.
	    windowType = getIntent().getIntExtra("type_window", 0);
	    
	    if (windowType == 0)
	    {
	    	titleText.setText("LT приветствует пользователей данного приложения");
	    	actionButton.setText("Смотреть на YouTube");
	    	setTitle("О приложении");
	    	imageView.setImageResource(DrawableIds.intro_picture);	    	
	    }
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

}
