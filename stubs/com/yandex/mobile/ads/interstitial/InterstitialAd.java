// Stand-in for the Yandex Mobile Ads SDK's InterstitialAd, written from this app's callers.
// No instance is ever created: every interstitial load fails.
package com.yandex.mobile.ads.interstitial;

import android.app.Activity;

public final class InterstitialAd {
    private InterstitialAd() {
    }

    public void setAdEventListener(InterstitialAdEventListener listener) {
    }

    public void show(Activity activity) {
    }
}
