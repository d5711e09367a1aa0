/*
 * Screen offering two ways to unlock the app: opening the review page, which also stores the
 * review_unlock preference, or opening the full version link. For the SpEn language type, the full
 * version button, its label and the logo are hidden, and the lite label asks for a review instead.
 */
package com.norvinia.poliglot16;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class ActivateActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_activate);
		// Only phones are locked to portrait, so tablets may still rotate.
		if(!MyFunctions.isTablet(AppController.getContext())){
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT );
		}
		setTitle(getString(R.string.title_activate));

		final TextView tvLabelLite = (TextView) findViewById(R.id.tvLabelLite); 
		final TextView tvLabelFull = (TextView) findViewById(R.id.tvLabelFull); 
		final Button btnGetFullVersion = (Button) findViewById(R.id.btnGetFullVersion); 
		final ImageView imageLogoActivate = (ImageView) findViewById(R.id.imageLogoActivate); 
		
		if (MyFunctions.getTypeLanguage().equalsIgnoreCase("SpEn")) {
			tvLabelLite.setText(getString(R.string.aktivirovat_cherez_otzyv));
			btnGetFullVersion.setVisibility(View.INVISIBLE);
			tvLabelFull.setVisibility(View.INVISIBLE);
			imageLogoActivate.setVisibility(View.INVISIBLE);
		}
			
		
		
	}

	public void onClickWriteReview(View v){
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse(MyFunctions.getUrl_review()));
		startActivity(i);
		// The flag is stored right after the review page is launched, whether or not a review is
		// written.
		MyFunctions.saveToPrefBoolean("review_unlock", true);
	}
	
	public void onClickGetFullVersion(View v){
		Intent i = new Intent(Intent.ACTION_VIEW);
		this.getPackageName();
		// unless SpEn, open the full version link
		if (!MyFunctions.getTypeLanguage().equalsIgnoreCase("SpEn")) {
			i.setData(Uri.parse(MyFunctions.getFullVersionLink()));	
		}
		startActivity(i);
	}

}
