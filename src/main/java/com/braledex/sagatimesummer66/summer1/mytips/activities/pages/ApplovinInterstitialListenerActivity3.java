/*
 * Handles AppLovin MAX interstitial events for Activity_3 through the activity's loadAttempts
 * counter and maxInterstitial object. Failed loads are retried after a growing delay, a successful
 * load resets the counter, a failed display reloads at once, and hiding the ad moves on to
 * Activity_4.
 */
package com.braledex.sagatimesummer66.summer1.mytips.activities.pages;

import android.content.Intent;
import android.os.Handler;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import java.util.concurrent.TimeUnit;

class ApplovinInterstitialListenerActivity3 implements MaxAdListener {
    final Activity_3 activity;

    ApplovinInterstitialListenerActivity3(Activity_3 activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        // Resetting here restarts the backoff at 2 seconds for the next failure.
        activity.loadAttempts = 0;
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        // Interstitial ad failed to load
        // Retry with exponentially higher delays, up to a maximum delay of 64 seconds

        activity.loadAttempts++;
        // Worked delays: attempt 1 gives 2^1 = 2 s, attempt 3 gives 8 s, and attempt 6 or later
        // stays at 2^6 = 64 s because the exponent is capped at 6.
        long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, activity.loadAttempts)));

        new Handler().postDelayed(() -> activity.maxInterstitial.loadAd(), delayMillis);
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        activity.startActivity(new Intent(activity, Activity_4.class));
        activity.finish();
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        // Interstitial ad failed to display; load the next ad.
        activity.maxInterstitial.loadAd();
    }
}
