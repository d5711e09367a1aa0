// Stand-in for the Yandex Mobile Ads SDK's ImpressionData, written from this app's callers.
package com.yandex.mobile.ads.common;

public interface ImpressionData {
}
