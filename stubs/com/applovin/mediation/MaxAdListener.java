// Plain stand-in for the AppLovin MAX SDK interface MaxAdListener; ad services are never rebuilt here.
package com.applovin.mediation;

/**
 * Callbacks of a full-screen ad.
 */
public interface MaxAdListener {

    void onAdLoaded(MaxAd ad);

    void onAdLoadFailed(String adUnitId, MaxError error);

    void onAdDisplayed(MaxAd ad);

    void onAdHidden(MaxAd ad);

    void onAdClicked(MaxAd ad);

    void onAdDisplayFailed(MaxAd ad, MaxError error);
}
