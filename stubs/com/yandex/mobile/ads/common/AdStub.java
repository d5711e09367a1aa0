// Helper of the Yandex Mobile Ads stand-in (not an SDK class): shared tag, main-looper posting
// and the one error every ad load answers with.
package com.yandex.mobile.ads.common;

import android.os.Handler;
import android.os.Looper;

public final class AdStub {
    public static final String TAG = "YandexAdsStub";

    private AdStub() {
    }

    /** Runs the answer on the main looper, as the SDK answers asynchronously. */
    public static void post(Runnable answer) {
        Looper main = Looper.getMainLooper();
        if (main != null) {
            new Handler(main).post(answer);
        } else {
            answer.run();
        }
    }

    /** The answer to every ad request: no ad is available. */
    public static AdRequestError noFill() {
        return new AdRequestError(4, "No ads available: this stand-in never serves ads.");
    }
}
