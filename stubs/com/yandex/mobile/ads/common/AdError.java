// Stand-in for the Yandex Mobile Ads SDK's AdError (show failures), written from this app's callers.
package com.yandex.mobile.ads.common;

public final class AdError {
    private AdError() {
    }
}
