// Plain stand-in for the Facebook Audience Network SDK class AdListener (ad services are never rebuilt here).
package com.facebook.ads;

/** Callbacks shared by the interstitial and native listeners. */
public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
