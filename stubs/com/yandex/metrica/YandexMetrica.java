// Stand-in for the AppMetrica (YandexMetrica) analytics entry point, written from this app's callers.
// Sends nothing anywhere: each call is written to the log.
package com.yandex.metrica;

import android.app.Activity;
import android.util.Log;

public final class YandexMetrica {
    private static final String TAG = "YandexMetricaStub";

    private YandexMetrica() {
    }

    public static void onResumeActivity(Activity activity) {
        Log.i(TAG, "onResumeActivity " + name(activity));
    }

    public static void onPauseActivity(Activity activity) {
        Log.i(TAG, "onPauseActivity " + name(activity));
    }

    public static void reportEvent(String eventName) {
        Log.i(TAG, "reportEvent " + eventName);
    }

    private static String name(Activity activity) {
        return activity == null ? "null" : activity.getClass().getSimpleName();
    }
}
