/*
 * Shows one of two screens chosen by the type_window extra of the launching Intent: 0 gives an
 * intro with a logo and video button, any other value gives a book page with its own image and
 * website button. The shared button handler reads the stored type_window to open the matching link
 * in an external viewer.
 */
package com.norvinia.poliglot16;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class IntroActivity extends Activity {
	/**
	 * Set in onCreate and read later by onClickVideo, so both agree on which screen is showing.
	 */
	int type_window;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_intro);
		TextView textWindow = (TextView) findViewById(R.id.textWindow);
		Button buttonWindow = (Button) findViewById(R.id.buttonGoToYoutube);
		ImageView imageWindow = (ImageView) findViewById(R.id.imageLogo);

		
		// A missing extra defaults to 0, the intro screen.
		type_window = getIntent().getIntExtra("type_window", 0); // 0-intro, 1-book
	
		if (type_window==0) {
			textWindow.setText("Андрей Соколов приветствует пользователей данного приложения");
			buttonWindow.setText("Смотреть на YouTube");
			this.setTitle("О приложении");
			imageWindow.setImageResource(R.drawable.full_logo);
			
		} else {
			textWindow.setText("Теперь Вы можете приобрести учебник Андрея Соколова \"Английский язык за 16 уроков. Базовый тренинг.\"");
			buttonWindow.setText("Подробнее на сайте");
			this.setTitle("Книга Андрея Соколова");
			imageWindow.setImageResource(R.drawable.book_petrov);
		}
	
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returns true without inflating anything, so the options menu has no items.
		return true;
	}

	public void onClickVideo(View v) {
		if (type_window==0) {
			// ACTION_VIEW lets the system pick an installed app that can open the link.
			startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("http://www.youtube.com/watch?v=W3o726HwEds")));
		} else {
			String url = "http://center.example/";
		    Intent i = new Intent(Intent.ACTION_VIEW);
		    i.setData(Uri.parse(url));
		    startActivity(i);
			
		}
		
	}
}
