package com.braledex.sagatimesummer66.summer1.mytips.activities.pages;

import android.content.Intent;
import android.os.Handler;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import java.util.concurrent.TimeUnit;

/**
 * MAX interstitial listener for Activity_1. It retries failed loads with growing delays and opens
 * Activity_2 when the ad is hidden.
 */
class Activity1MaxAdListener implements MaxAdListener {

    final Activity_1 activity;

    Activity1MaxAdListener(Activity_1 activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
        // Reset retry attempt
        activity.retryCount = 0;
    }

    @Override
    public void onAdLoadFailed(String adUnitId, final MaxError error) {
        // Interstitial ad failed to load
        // Retry with exponentially higher delays up to a maximum delay (in this case 64 seconds)
        activity.retryCount++;

        // The delay is 2^min(6, attempts) seconds: attempt 1 waits 2000 ms, attempt 3 waits 8000
        // ms, and attempt 6 or later waits 64000 ms.
        final long delayMillis = TimeUnit.SECONDS.toMillis( ( long ) Math.pow( 2, Math.min( 6, activity.retryCount) ) );
        // The no-argument Handler posts to the looper of the thread delivering this callback.
        new Handler().postDelayed(() -> activity.maxInterstitial.loadAd(), delayMillis);
    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {

    }

    @Override
    public void onAdHidden(MaxAd maxAd) {
        // Interstitial ad is hidden. Go to the next page
        Intent intent = new Intent(activity, Activity_2.class);
        activity.startActivity(intent);
        activity.finish();

    }

    @Override
    public void onAdClicked(MaxAd maxAd) {

    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError error) {
        // Interstitial ad failed to display. Load the next ad.
        activity.maxInterstitial.loadAd();
    }
}
