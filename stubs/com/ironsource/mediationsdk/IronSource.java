// Plain stand-in for the IronSource SDK class IronSource (ad services are never rebuilt here).
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

/** Loads succeed only after init was given a non-empty app key. */
public final class IronSource {
    private static final int ERROR_NO_APP_KEY = 1;
    private static final int ERROR_NOT_READY = 2;

    private static String appKey;
    private static InterstitialListener interstitialListener;
    private static boolean interstitialReady;

    public enum AD_UNIT {
        INTERSTITIAL,
        REWARDED_VIDEO,
        BANNER
    }

    private IronSource() {
    }

    /**
     * Only the key is kept; the activity and ad units are ignored and no network init happens,
     * unlike the SDK.
     */
    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
        IronSource.appKey = appKey;
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    /** Answers later on the main thread: ready if init got an app key, else a load failure. */
    public static void loadInterstitial() {
        post(() -> {
            if (!hasAppKey()) {
                if (interstitialListener != null) {
                    interstitialListener.onInterstitialAdLoadFailed(noAppKeyError());
                }
                return;
            }
            interstitialReady = true;
            if (interstitialListener != null) {
                interstitialListener.onInterstitialAdReady();
            }
        });
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    /** Shows a ready interstitial as if the user closed it at once; otherwise reports a show failure. */
    public static void showInterstitial() {
        boolean wasReady = interstitialReady;
        interstitialReady = false;
        post(() -> {
            if (interstitialListener == null) {
                return;
            }
            if (!wasReady) {
                interstitialListener.onInterstitialAdShowFailed(
                        new IronSourceError(ERROR_NOT_READY, "No interstitial is ready to show"));
                return;
            }
            interstitialListener.onInterstitialAdOpened();
            interstitialListener.onInterstitialAdShowSucceeded();
            interstitialListener.onInterstitialAdClosed();
        });
    }

    /**
     * The size is ignored here.
     */
    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity);
    }

    /** Answers later on the main thread: shows the placement name if init got an app key, else a load failure. */
    public static void loadBanner(IronSourceBannerLayout banner, String placementName) {
        post(() -> {
            if (banner.destroyed) {
                return;
            }
            if (!hasAppKey()) {
                if (banner.bannerListener != null) {
                    banner.bannerListener.onBannerAdLoadFailed(noAppKeyError());
                }
                return;
            }
            TextView text = new TextView(banner.getContext());
            text.setText(placementName);
            banner.removeAllViews();
            banner.addView(text);
            if (banner.bannerListener != null) {
                banner.bannerListener.onBannerAdLoaded();
            }
        });
    }

    public static void destroyBanner(IronSourceBannerLayout banner) {
        banner.destroyed = true;
        banner.removeAllViews();
    }

    /**
     * Empty here, while the SDK needs these calls from each activity's lifecycle.
     */
    public static void onPause(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    private static boolean hasAppKey() {
        return appKey != null && !appKey.isEmpty();
    }

    private static IronSourceError noAppKeyError() {
        return new IronSourceError(ERROR_NO_APP_KEY, "IronSource.init was not given an app key");
    }

    private static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
