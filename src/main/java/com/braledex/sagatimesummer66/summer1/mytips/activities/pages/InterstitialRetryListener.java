/*
 * AppLovin MAX interstitial listener for Activity_5. It counts failed loads in
 * activity.adRetryCount, reloads activity.appLovinInterstitial after a growing delay, and resets
 * the count on a successful load. When a shown ad is hidden, it opens Activity_6 and finishes
 * Activity_5. A failed display reloads at once.
 */
package com.braledex.sagatimesummer66.summer1.mytips.activities.pages;

import android.content.Intent;
import android.os.Handler;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import java.util.concurrent.TimeUnit;

class InterstitialRetryListener implements MaxAdListener {
    final Activity_5 activity;

    InterstitialRetryListener(Activity_5 activity_5) {
        this.activity = activity_5;
    }

    @Override
    public void onAdLoaded(final MaxAd maxAd) {
        // Reset retry attempt
        activity.adRetryCount = 0;
    }

    @Override
    public void onAdDisplayed(final MaxAd maxAd) {

    }

    @Override
    public void onAdHidden(final MaxAd maxAd) {
        activity.startActivity(new Intent(activity, Activity_6.class));
        activity.finish();
    }

    @Override
    public void onAdClicked(final MaxAd maxAd) {

    }

    @Override
    public void onAdLoadFailed(final String s, final MaxError maxError) {
        // Interstitial ad failed to load
        // Retry with exponentially growing delays, capped at 64 seconds

        activity.adRetryCount++;
        // The delay is 2^min(6, count) seconds: failures 1, 2 and 3 wait 2, 4 and 8 s, and from
        // the sixth on it stays at 64 s.
        long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, activity.adRetryCount)));

        // new Handler() binds to the calling thread's looper, so the reload runs on that thread
        // after the delay.
        new Handler().postDelayed(() -> activity.appLovinInterstitial.loadAd(), delayMillis);
    }

    @Override
    public void onAdDisplayFailed(final MaxAd maxAd, final MaxError maxError) {
        // The reload has no delay and does not touch the retry count.
        activity.appLovinInterstitial.loadAd();
    }
}
