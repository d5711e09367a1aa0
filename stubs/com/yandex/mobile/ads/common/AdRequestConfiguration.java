// Stand-in for the Yandex Mobile Ads SDK's AdRequestConfiguration, written from this app's callers.
package com.yandex.mobile.ads.common;

/**
 * Carries only the ad unit id, used in the interstitial loader's log line; the SDK's builder also
 * offers request settings, which this stub lacks.
 */
public final class AdRequestConfiguration {
    private final String adUnitId;

    private AdRequestConfiguration(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    @Override
    public String toString() {
        return "AdRequestConfiguration{adUnitId=" + adUnitId + "}";
    }

    public static final class Builder {
        private final String adUnitId;

        public Builder(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public AdRequestConfiguration build() {
            return new AdRequestConfiguration(adUnitId);
        }
    }
}
