/*
 * IronSource interstitial callbacks for QuickTour: readiness is passed back through the
 * ironSourceEnabled flag that tkee checks, and closing the ad moves on to the next screen. Load
 * failures and show failures are only logged, with no retry.
 */
package com.braledex.sagatimesummer66.summer1.mytips.activities.quick;

import android.util.Log;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

class TourIronSourceListener implements InterstitialListener {
    final QuickTour tour;

    TourIronSourceListener(QuickTour tour) {
        this.tour = tour;
    }

    @Override
    public void onInterstitialAdReady() {
        // The flag is only ever set here, never cleared.
        tour.ironSourceEnabled = true;
    }

    @Override
    public void onInterstitialAdLoadFailed(IronSourceError error) {
        Log.d("TAG", "Iron onInterstitialAdLoadFailed: " + error.getErrorMessage());
    }

    @Override
    public void onInterstitialAdOpened() {

        Log.d("TAG", "onInterstitialAdOpened: IronInter shown");
    }

    @Override
    public void onInterstitialAdClosed() {
        Log.d("TAG", "onInterstitialAdOpened: IronInter Closed");
        tour.moveOn();
    }

    @Override
    public void onInterstitialAdShowSucceeded() {

    }

    @Override
    public void onInterstitialAdShowFailed(IronSourceError error) {
        Log.d("TAG", "onInterstitialAdShowFailed: Failed to load inter");
    }

    @Override
    public void onInterstitialAdClicked() {

    }
}
