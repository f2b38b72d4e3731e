/*
 * Puts each loaded AppLovin MAX native ad into the container handed over by loadAds, replacing
 * anything already there. The previous MaxAd is destroyed through the activity's loader before the
 * new one is stored in tour.maxAd, so the activity holds one live ad. Load failures are only
 * logged.
 */
package com.braledex.sagatimesummer66.summer1.mytips.activities.quick;

import android.util.Log;
import android.widget.LinearLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

class TourMaxNativeAdListener extends MaxNativeAdListener {
    final QuickTour tour;
    final LinearLayout finalContainer;

    TourMaxNativeAdListener(QuickTour tour, LinearLayout container) {
        this.tour = tour;
        this.finalContainer = container;
    }

    @Override
    public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, MaxAd maxAd) {
        // Release the previously loaded ad before keeping the new one
        if (tour.maxAd != null) {
            tour.maxNativeAdLoader.destroy(tour.maxAd);
        }

        tour.maxAd = maxAd;
        tour.runOnUiThread(() -> {
            // Clearing the container first keeps only the newest ad view in it.
            finalContainer.removeAllViews();
            finalContainer.addView(nativeAdView);
        });
    }

    @Override
    public void onNativeAdLoadFailed(String s, MaxError maxError) {
        Log.d("TAG", "onNativeAdLoadFailed: Error loading Ad => " + maxError.getMessage());
    }

    @Override
    public void onNativeAdClicked(MaxAd maxAd) {
    }
}
