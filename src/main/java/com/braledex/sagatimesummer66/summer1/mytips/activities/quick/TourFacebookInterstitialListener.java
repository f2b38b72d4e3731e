package com.braledex.sagatimesummer66.summer1.mytips.activities.quick;

import android.content.Intent;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.braledex.sagatimesummer66.summer1.mytips.Root;
import com.braledex.sagatimesummer66.summer1.mytips.activities.VerificationActivity;
import com.braledex.sagatimesummer66.summer1.mytips.activities.pages.Activity_1;

class TourFacebookInterstitialListener implements InterstitialAdListener {
    final QuickTour tour;

    TourFacebookInterstitialListener(QuickTour tour) {
        this.tour = tour;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    /**
     * Navigates once the user closes the ad, using the same getActiveApp() rule as tkee's no-ad
     * path.
     */
    @Override
    public void onInterstitialDismissed(Ad ad) {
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
    public void onError(Ad ad, AdError adError) {
        // An error is only logged. isAdLoaded stays false, so tkee skips this ad and navigates
        // directly if nothing else is ready.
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
