// Stand-in for the Yandex Mobile Ads SDK's BannerAdSize, written from this app's callers.
package com.yandex.mobile.ads.banner;

import android.content.Context;

public final class BannerAdSize {
    private final int widthDp;

    private BannerAdSize(int widthDp) {
        this.widthDp = widthDp;
    }

    public static BannerAdSize stickySize(Context context, int widthDp) {
        return new BannerAdSize(widthDp);
    }

    @Override
    public String toString() {
        return "BannerAdSize{sticky, width=" + widthDp + "dp}";
    }
}
