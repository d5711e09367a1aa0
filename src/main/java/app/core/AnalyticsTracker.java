/*
 * Holds one FirebaseAnalytics instance, set by init, and logs two events without parameters
 * through it. Each log call does nothing until init has run.
 */
package app.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class AnalyticsTracker {
	private static FirebaseAnalytics mFirebaseAnalytics;

	@SuppressLint("MissingPermission")
	public static void init(Context context) {
		mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
	}

	public static void logJoinGroup() {
		Bundle bundle = new Bundle();
		if (mFirebaseAnalytics != null) {
			mFirebaseAnalytics.logEvent("join_group", bundle);
		}
	}
	public static void logAppOpen() {
		Bundle bundle = new Bundle();
		if (mFirebaseAnalytics != null) {
			mFirebaseAnalytics.logEvent("app_open", bundle);
		}
	}
}
