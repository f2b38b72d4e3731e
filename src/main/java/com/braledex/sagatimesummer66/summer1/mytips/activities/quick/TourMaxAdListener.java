package com.braledex.sagatimesummer66.summer1.mytips.activities.quick;

import android.os.Handler;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import java.util.concurrent.TimeUnit;

class TourMaxAdListener implements MaxAdListener {
    final QuickTour tour;

    TourMaxAdListener(QuickTour tour) {
        this.tour = tour;
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        // A failed display triggers a fresh load.
        tour.maxInterstitialAd.loadAd();
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
        // Reset retry attempt
        tour.failedLoadCount = 0;
    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {
    }

    @Override
    public void onAdHidden(MaxAd maxAd) {
        // Interstitial ad is hidden. Move on to the next screen
        tour.moveOn();
    }

    @Override
    public void onAdClicked(MaxAd maxAd) {

    }

    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError error) {
        // Retry with exponentially higher delays, up to a maximum delay of 64 seconds

        tour.failedLoadCount++;

        // The delay is 2^min(6, count) seconds: 1 failure waits 2 s, 3 failures wait 8 s, 6 or
        // more wait 64 s.
        long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, tour.failedLoadCount)));

        // This Handler binds to the Looper of the thread delivering this callback.
        new Handler().postDelayed(() -> tour.maxInterstitialAd.loadAd(), delayMillis);
    }
}
