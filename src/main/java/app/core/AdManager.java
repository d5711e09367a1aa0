/*
 * Shows Yandex Mobile Ads banners and interstitials to users without the full version. Banners
 * wait for the first global layout of a view, size themselves to its width in dp and load into the
 * activity's ad container. Interstitials first pass a stored frequency counter. When it fires, a
 * loader is created, the activity is kept in a static field, and the ad is shown as soon as it
 * loads, after which the loader and activity are dropped. The shown ad stays in a static field
 * until it is dismissed.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;

import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdSize;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.common.MobileAds;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader;

import app.config.AppUtils;
import app.config.ViewIds;
import billing.PremiumChecker;
import callback.AdCallback;

public class AdManager {
	/**
	 * Set by the load listener, used by showLoadedInterstitial, and nulled again when the ad is
	 * dismissed.
	 */
	private static InterstitialAd interstitialAd;
	/**
	 * Activity the interstitial is shown on; it is held only from preloadInterstitial until the
	 * load result arrives.
	 */
	private static Activity currentActivity;
	/**
	 * Created fresh by each preloadInterstitial call that passes the counter and nulled by either
	 * load callback, so loadInterstitial only acts in between.
	 */
	private static InterstitialAdLoader interstitialAdLoader;

	/**
	 * The container width is 0 before it is measured, so the screen width is used instead. Pixels
	 * are then turned into dp: 1080 px at density 2.75 gives round(392.7) = 393 dp.
	 */
	private static BannerAdSize getStickyAdSize(View adContainerView, Context context) {
		DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
		int adWidthPixels = adContainerView.getWidth();
		if (adWidthPixels == 0) {
			adWidthPixels = displayMetrics.widthPixels;
		}
		int adWidth = Math.round(adWidthPixels / displayMetrics.density);
		return BannerAdSize.stickySize(context, adWidth);
	}

	/**
	 * Возвращает идентификатор рекламного блока (Ad Unit ID), который следует использовать
	 * в зависимости от текущего приложения и типа рекламы (баннер или межстраничная).
	 *
	 * @param isFull  true — использовать блок для межстраничной рекламы (interstitial), иначе — баннер.
	 * @param context контекст приложения, необходим для получения имени пакета.
	 * @return идентификатор рекламного блока (Ad Unit ID) или пустая строка, если пакет не распознан.
	 */
	private static String getAdUnitId(boolean isFull, Context context) {
		String adUnitId = "";

		// Lowercased so that upper-case letters in the package name still match the cases below.
		String packageName = context.getPackageName().toLowerCase();
		switch (packageName) {
			case "com.norvinia.poliglot16.pro":
				adUnitId = isFull ? "PRO_INTERSTITIAL_AD_UNIT_ID" : "PRO_BANNER_AD_UNIT_ID";
				break;
			case "com.norvinia.poliglot16.lite":
				adUnitId = isFull ? "LITE_INTERSTITIAL_AD_UNIT_ID" : "LITE_BANNER_AD_UNIT_ID";
				break;
			case "com.norvinia.poliglot16.full":
				adUnitId = isFull ? "FULL_INTERSTITIAL_AD_UNIT_ID" : "FULL_BANNER_AD_UNIT_ID";
				break;
			case "com.norvinia.poliglot16.ru_spain":
				adUnitId = isFull ? "RU_SPAIN_INTERSTITIAL_AD_UNIT_ID" : "RU_SPAIN_BANNER_AD_UNIT_ID";
				break;
		}
		Logger.log("slot id", adUnitId);
		return adUnitId;
	}

	public static void initSdk(Context context) {
		// SDK setup runs only for users without the full version on the RuEnPro edition; the
		// banner and interstitial paths below check only the full version.
		if (!PremiumChecker.hasFullVersion() && AppUtils.isRuEnProEdition()) {
			MobileAds.initialize(context, AdManager::logSdkInitialized);
		}
	}

	/**
	 * Every call advances the stored local counter, so asking is itself a step of the count. With
	 * the remote value at its default of 2 the results are false (0→1), false (1→2), then true (2,
	 * reset to 0): one ad per three calls. A remote value of 0 returns true every time. A negative
	 * one turns ads off without touching the counter.
	 */
	private static boolean shouldShowFullAd(String localCounterKey, String remoteCounterKey) {
		int currentCounter = Setting.getIntOrDefault(localCounterKey, 0);
		int remoteCounter = Setting.getIntOrDefault(remoteCounterKey, 2);
		Logger.log("ads", "constCurrent " + localCounterKey + " iCurrentCounder: " + currentCounter + " iRemoteCounter: " + remoteCounter);

		if (remoteCounter < 0){
			return false;
		}

		if (currentCounter >= remoteCounter) {
			Setting.putInt(localCounterKey, 0);
			Logger.log("ads", "SHOW FULL");
			return true;
		}else{
			Setting.putInt(localCounterKey, currentCounter + 1);
			return false;
		}
	}

	/**
	 * The remote key is the value PromoClient saves from the server reply.
	 */
	public static boolean shouldShowFull() {
		return shouldShowFullAd("counter_full_ads", "remote_counter_full");
	}

	private static void logSdkInitialized() {
		Logger.log("YANDEX_MOBILE_ADS_TAG", "SDK initialized");
	}

	/**
	 * Finds the banner by ViewIds.adContainer in the activity, not through the view used for
	 * sizing, so that view must be a BannerAdView. Load results are only logged.
	 */
	private static BannerAdView loadBanner(BannerAdSize adSize, Activity activity, AdCallback callback) {
		BannerAdView bannerAdView = (BannerAdView) activity.findViewById(ViewIds.adContainer);
		bannerAdView.setAdSize(adSize);
		bannerAdView.setAdUnitId(getAdUnitId(false, activity));
		bannerAdView.setBannerAdEventListener(new BannerAdEventListener() {
			@Override
			public void onAdLoaded() {
				Logger.log("ADS", "onAdLoaded");
			}
			@Override
			public void onAdFailedToLoad(AdRequestError error) {
				Logger.log("ADS", "onAdFailedToLoad: " + error.getDescription());
			}
			@Override
			public void onAdClicked() {
			}
			@Override
			public void onLeftApplication() {
			}
			@Override
			public void onReturnedToApplication() {
			}
			@Override
			public void onImpression(ImpressionData impressionData) {
			}
		});
		AdRequest adRequest = new AdRequest.Builder().build();
		bannerAdView.loadAd(adRequest);
		return bannerAdView;
	}

	/**
	 * Does nothing unless preloadInterstitial has just created a loader; the request uses this
	 * package's interstitial unit ID.
	 */
	private static void loadInterstitial(Context context) {
		if (interstitialAdLoader != null) {
			AdRequestConfiguration adRequestConfiguration =
					new AdRequestConfiguration.Builder(AdManager.getAdUnitId(true, context)).build();
			interstitialAdLoader.loadAd(adRequestConfiguration);
		}
	}

	/**
	 * Shows on currentActivity, so it must run before the load listener clears that field. On
	 * dismissal the listener is detached and the ad released.
	 */
	private static void showLoadedInterstitial() {
		if (interstitialAd != null) {
			interstitialAd.setAdEventListener(new InterstitialAdEventListener() {
				@Override
				public void onAdShown() {
				}
				@Override
				public void onAdFailedToShow(AdError adError) {
				}
				@Override
				public void onAdDismissed() {
					if (interstitialAd != null) {
						interstitialAd.setAdEventListener(null);
						interstitialAd = null;
					}
				}
				@Override
				public void onAdClicked() {
				}
				@Override
				public void onAdImpression(ImpressionData impressionData) {
				}
			});
			interstitialAd.show(currentActivity);
		}
	}

	/**
	 * The layout listener removes itself on its first call, so one banner load happens per
	 * registration; global layout callbacks otherwise repeat on every layout pass.
	 */
	public static void showBannerWhenLaidOut(View view, AdCallback callback, Activity activity) {
		if (!PremiumChecker.hasFullVersion()) {
			view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
				@Override
				public void onGlobalLayout() {
					Logger.log("ADS", "onGlobalLayout");
					view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
					BannerAdSize adSize = getStickyAdSize(view, activity);
					loadBanner(adSize, activity, callback);

				}
			});
		}
	}

	public static void preloadInterstitial(Activity activity) {
		if (!PremiumChecker.hasFullVersion()) {
			// The counter is checked before any loading, so an interstitial is requested only on
			// calls where shouldShowFull returns true.
			if (shouldShowFull()) {
				currentActivity = activity;
				interstitialAdLoader = new InterstitialAdLoader(activity);
				interstitialAdLoader.setAdLoadListener(new InterstitialAdLoadListener() {
					@Override
					public void onAdLoaded(InterstitialAd loadedAd) {
						interstitialAd = loadedAd;
						// Show must come first, because showLoadedInterstitial reads
						// currentActivity, which the next line nulls.
						AdManager.showInterstitial();
						currentActivity = null;
						interstitialAdLoader = null;
					}

					@Override
					public void onAdFailedToLoad(AdRequestError error) {
						currentActivity = null;
						interstitialAdLoader = null;
					}
				});
				loadInterstitial(activity);
			}
		}
	}

	static void showInterstitial() {
		AdManager.showLoadedInterstitial();
	}
}
