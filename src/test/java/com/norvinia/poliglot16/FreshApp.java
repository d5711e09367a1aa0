package com.norvinia.poliglot16;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.core.SettingsDatabase;

import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/**
 * Setup that the screen tests share.
 */
public final class FreshApp {

	/**
	 * SettingsDatabase keeps one static connection for the JVM, so earlier tests' settings survive:
	 * empties them and starts the application again, as on a fresh install.
	 */
	public static void freshInstall() {
		SettingsDatabase.getDatabase().delete("settings", null, null);
		RuntimeEnvironment.getApplication().onCreate();
	}

	/**
	 * Runs the main looper, where Volley and the stand-ins answer, until done holds (10 s at most).
	 */
	public static void idleUntil(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		assertTrue("timed out", done.getAsBoolean());
	}
}
