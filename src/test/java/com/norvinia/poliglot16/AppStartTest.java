/*
 * Starts the app under Robolectric and checks three things: the application object is
 * AppController, the main menu's first tab lists the current lesson followed by the sixteen
 * lessons, and the screen title begins with the app name.
 */
package com.norvinia.poliglot16;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.norvinia.poliglot16.views.MainMenuActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

	@Test
	public void appStartsThroughAppControllerAndShowsTheLessonList() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof AppController);
		// setup takes the activity through create, start and resume, so the list adapter is
		// already filled when it is read.
		MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();

		ListView lessons = menu.findViewById(R.id.lvMainMenu_tab1);
		// the current lesson, then the 16 lessons of RuEn_lessons.plist
		assertEquals(17, lessons.getAdapter().getCount());
		// Row 0 is the current lesson, so the first numbered lesson is at position 1.
		assertEquals("Урок 1", ((String[]) lessons.getAdapter().getItem(1))[0]);
		assertTrue(menu.getTitle().toString().startsWith(menu.getString(R.string.app_name)));
	}
}
