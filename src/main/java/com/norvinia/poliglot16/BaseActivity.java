/*
 * Base activity that gives every screen extending it the same options menu: settings, writing a
 * review, a message to the developer, and two debug toggles shown only while the debugMode
 * preference is true. Item ids 1 to 5 given in onCreateOptionsMenu are the values
 * onOptionsItemSelected switches on. The review and message items open a dialog whose buttons go
 * to the two listener fields, which open the review page or an email chooser.
 */
package com.norvinia.poliglot16;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.norvinia.poliglot16.views.PrefActivity;

public class BaseActivity extends Activity {

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);

		MenuItem mi = menu.add(0, 1, 0, getString(R.string.ustanovki));
		mi.setIcon(android.R.drawable.ic_menu_preferences);

		mi = menu.add(0, 2, 0, getString(R.string.napisat_otzyv));
		mi.setIcon(R.drawable.ic_menu_emoticons);

		mi = menu.add(0, 3, 0, getString(R.string.pismo_razrabotchiku));
		mi.setIcon(android.R.drawable.ic_menu_agenda);

		// Android calls this method when it builds the menu, so a change to debugMode shows only
		// once the menu is built again.
		if (MyFunctions.getFromPrefBoolean("debugMode")) {
			mi = menu.add(0, 4, 0, "Debug lessons");
			mi.setIcon(android.R.drawable.ic_menu_view);
			mi = menu.add(0, 5, 0, "Debug trainings");
			mi.setIcon(android.R.drawable.ic_menu_view);
		}
		return super.onCreateOptionsMenu(menu);
	}
	
	

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Defaults to handled; only ids outside 1 to 5 are passed to the base class.
		boolean ret = true;
		switch (item.getItemId()) {
		case 1: // preferences
			Intent intentPref = new Intent(this, PrefActivity.class);
			startActivity(intentPref);
			break;
		case 2: // отзыв
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage(R.string.napishite_otzyv)
					.setPositiveButton(R.string.napisat_otzyv,
							dialogClickListener_review)
					.setNegativeButton(R.string.otmena,
							dialogClickListener_review);
			AlertDialog dialog = builder.show();
			// Must call show() prior
			// to
			// fetching text
			// view
			TextView messageText = (TextView) dialog
					.findViewById(android.R.id.message);
			messageText.setGravity(Gravity.CENTER);
			ret = true;
			break;
		case 3: // замечание
			AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
			builder1.setMessage(R.string.napishite_zamechanie)
					.setPositiveButton(R.string.napisat_otzyv,
							dialogClickListener_offer)
					.setNegativeButton(R.string.otmena,
							dialogClickListener_offer);
			AlertDialog dialog1 = builder1.show();
			// Must dialog1.show() prior to fetching text view
			TextView messageText1 = (TextView) dialog1
					.findViewById(android.R.id.message);
			messageText1.setGravity(Gravity.CENTER);
			break;
		case 4: // Для отладки уроков
			// Each tap flips the stored flag; the menu item itself does not change.
			MyFunctions.saveToPrefBoolean("debugLessons",
					!MyFunctions.getFromPrefBoolean("debugLessons"));
			ret = true;
			break;
		case 5: // Для отладки тренажера
			MyFunctions.saveToPrefBoolean("debugTrainings",
					!MyFunctions.getFromPrefBoolean("debugTrainings"));
			ret = true;
			break;
		default:
			ret = super.onOptionsItemSelected(item);
		}

		return ret;
	}

	// Отзыв
	DialogInterface.OnClickListener dialogClickListener_review = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			switch (which) {
			case DialogInterface.BUTTON_POSITIVE: // написать отзыв
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(MyFunctions.getUrl_review()));
				startActivity(i);
				break;
			case DialogInterface.BUTTON_NEGATIVE: // отмена
				dialog.dismiss();
				break;
			}
		}
	};
	// Замечание
	DialogInterface.OnClickListener dialogClickListener_offer = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			switch (which) {
			case DialogInterface.BUTTON_POSITIVE: // написать замечание
				// The message/rfc822 type narrows the chooser to apps that send email-like
				// messages, with the recipient filled in and the subject and body empty.
				final Intent emailIntent = new Intent(
						android.content.Intent.ACTION_SEND);
				emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
						new String[] { "feedback@mail.example" });
				emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "");
				emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "");

				emailIntent.setType("message/rfc822");
				// The chooser makes the user pick an app each time instead of using a default.
				startActivity(Intent.createChooser(emailIntent, "E-Mail:"));
				break;
			case DialogInterface.BUTTON_NEGATIVE: // отмена
				dialog.dismiss();
				break;
			}
		}
	};

}
