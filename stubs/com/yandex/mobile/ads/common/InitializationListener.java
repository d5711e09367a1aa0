// Stand-in for the Yandex Mobile Ads SDK's initialization callback, written from this app's callers.
package com.yandex.mobile.ads.common;

public interface InitializationListener {
    void onInitializationCompleted();
}
