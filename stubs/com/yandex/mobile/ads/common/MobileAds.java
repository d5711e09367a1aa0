// Stand-in for the Yandex Mobile Ads SDK's MobileAds entry point, written from this app's callers.
package com.yandex.mobile.ads.common;

import android.content.Context;
import android.util.Log;

public final class MobileAds {
    private MobileAds() {
    }

    /** Nothing is set up; the listener is told initialization completed (on the main looper). */
    public static void initialize(Context context, final InitializationListener listener) {
        Log.i(AdStub.TAG, "MobileAds.initialize");
        if (listener != null) {
            AdStub.post(listener::onInitializationCompleted);
        }
    }
}
