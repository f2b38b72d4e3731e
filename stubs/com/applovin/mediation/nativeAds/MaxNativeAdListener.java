// Plain stand-in for the AppLovin MAX SDK class MaxNativeAdListener; ad services are never rebuilt here.
package com.applovin.mediation.nativeAds;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;

/**
 * Callbacks of a native ad loader. The app overrides the ones it needs.
 */
public abstract class MaxNativeAdListener {

    public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
    }

    public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
    }

    public void onNativeAdClicked(MaxAd ad) {
    }
}
