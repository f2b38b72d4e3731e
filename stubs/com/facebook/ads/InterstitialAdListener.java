// Plain stand-in for the Facebook Audience Network SDK class InterstitialAdListener (ad services are never rebuilt here).
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
