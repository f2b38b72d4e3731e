package com.braledex.sagatimesummer66.summer1.mytips.activities.quick;

import android.content.Intent;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.braledex.sagatimesummer66.summer1.mytips.Root;
import com.braledex.sagatimesummer66.summer1.mytips.activities.VerificationActivity;
import com.braledex.sagatimesummer66.summer1.mytips.activities.pages.Activity_1;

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
        // Failure is only logged. isAdReady stays false, so tkee moves on without an ad.
        Log.d("hereat", String.valueOf(adError));
    }

    @Override
    public void onInterstitialAdClicked(ATAdInfo atAdInfo) {

    }

    @Override
    public void onInterstitialAdShow(ATAdInfo atAdInfo) {

        // Starts loading the next ad as soon as this one shows, so a later tkee call can show
        // another.
        tour.interstitialAd.load();
    }

    @Override
    public void onInterstitialAdClose(ATAdInfo atAdInfo) {
        // Same navigation rule as tkee: getActiveApp() == 2 opens VerificationActivity.
        if (Root.getAppConfig().getActiveApp() == 2) {
            Intent intent = new Intent(tour, VerificationActivity.class);
            tour.startActivity(intent);
        } else {
            Intent intent = new Intent(tour, Activity_1.class);
            tour.startActivity(intent);
        }
        tour.finish();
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
