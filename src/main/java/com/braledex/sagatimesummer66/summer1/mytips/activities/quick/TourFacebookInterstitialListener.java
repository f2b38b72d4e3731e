/*
 * Facebook interstitial callbacks for QuickTour: dismissing the ad leads to the next screen
 * through moveOn. A load error is only logged, so tkee then finds the ad not loaded and tries the
 * remaining providers or moves on.
 */
package com.braledex.sagatimesummer66.summer1.mytips.activities.quick;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class TourFacebookInterstitialListener implements InterstitialAdListener {
    final QuickTour tour;

    TourFacebookInterstitialListener(QuickTour tour) {
        this.tour = tour;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        tour.moveOn();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.d("TAG", "onError: FB interstitial ad => " + adError.getErrorMessage());

    }

    @Override
    public void onAdLoaded(Ad ad) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
