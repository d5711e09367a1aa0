// Stand-in for the Yandex Mobile Ads SDK's BannerAdView, written from this app's callers.
// An empty FrameLayout (inflatable from layout XML); every load fails with "no ads", nothing is shown.
package com.yandex.mobile.ads.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdStub;

public class BannerAdView extends FrameLayout {
    private BannerAdSize adSize;
    private String adUnitId;
    private BannerAdEventListener listener;

    public BannerAdView(Context context) {
        super(context);
    }

    public BannerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BannerAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdSize(BannerAdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setBannerAdEventListener(BannerAdEventListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest adRequest) {
        Log.i(AdStub.TAG, "BannerAdView.loadAd unit=" + adUnitId + " size=" + adSize + " -> no ad");
        final BannerAdEventListener target = listener;
        if (target != null) {
            AdStub.post(() -> target.onAdFailedToLoad(AdStub.noFill()));
        }
    }
}
