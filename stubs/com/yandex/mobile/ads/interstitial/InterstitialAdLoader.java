// Stand-in for the Yandex Mobile Ads SDK's InterstitialAdLoader, written from this app's callers.
// Every load answers "no ads" to the listener (on the main looper); no ad is ever loaded.
package com.yandex.mobile.ads.interstitial;

import android.content.Context;
import android.util.Log;

import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdStub;

public final class InterstitialAdLoader {
    private InterstitialAdLoadListener listener;

    public InterstitialAdLoader(Context context) {
    }

    public void setAdLoadListener(InterstitialAdLoadListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequestConfiguration configuration) {
        Log.i(AdStub.TAG, "InterstitialAdLoader.loadAd " + configuration + " -> no ad");
        final InterstitialAdLoadListener target = listener;
        if (target != null) {
            AdStub.post(() -> target.onAdFailedToLoad(AdStub.noFill()));
        }
    }
}
