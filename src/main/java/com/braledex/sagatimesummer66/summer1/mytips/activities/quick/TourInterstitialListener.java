/*
 * Callbacks for QuickTour's ATInterstitial. Load results are only logged; a failed load leaves
 * isAdReady false, so tkee skips this provider.
 */
package com.braledex.sagatimesummer66.summer1.mytips.activities.quick;

import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitialListener;

class TourInterstitialListener implements ATInterstitialListener {
    final QuickTour tour;

    TourInterstitialListener(QuickTour tour) {
        this.tour = tour;
    }

    @Override
    public void onInterstitialAdLoaded() {
        Log.d("hereat", "itsloaded");
    }

    @Override
    public void onInterstitialAdLoadFail(AdError adError) {
        Log.d("hereat", String.valueOf(adError));
    }

    @Override
    public void onInterstitialAdClicked(ATAdInfo atAdInfo) {

    }

    @Override
    public void onInterstitialAdShow(ATAdInfo atAdInfo) {

        // Starts loading the next ad as soon as this one shows, so a later tkee can find one
        // ready.
        tour.interstitialAd.load();
    }

    @Override
    public void onInterstitialAdClose(ATAdInfo atAdInfo) {
        // Closing the ad is the step that leads to the next screen.
        tour.moveOn();
    }

    @Override
    public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {

    }

    @Override
    public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {

    }

    @Override
    public void onInterstitialAdVideoError(AdError adError) {

    }
}
