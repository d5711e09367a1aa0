package example;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The host's part, as Android does it: the Application named in the manifest is created, then the
 * launcher activity that the manifest names is started. Prints what the main menu shows.
 * Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity menu = Robolectric.buildActivity(launcher, launch).setup().get();

		System.out.println("Application: " + app.getClass().getName());
		System.out.println("Title: " + menu.getTitle());
		ListView lessons = menu.findViewById(com.norvinia.poliglot16.R.id.lvMainMenu_tab1);
		for (int i = 0; i < lessons.getAdapter().getCount(); i++) {
			View row = lessons.getAdapter().getView(i, null, lessons);
			System.out.println(i + ". " + texts(row));
		}
	}

	private static String texts(View view) {
		if (view instanceof TextView)
			return ((TextView) view).getText().toString();
		StringBuilder sb = new StringBuilder();
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				String t = texts(((ViewGroup) view).getChildAt(i));
				if (!t.isEmpty())
					sb.append(sb.length() > 0 ? " | " : "").append(t);
			}
		return sb.toString();
	}
}
