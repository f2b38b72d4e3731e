/*
 * Drives the AppLovin MAX interstitial held in Activity_2's applovinInterstitial. A successful
 * load resets the activity's retryCount, a failed load retries after a growing delay, and a failed
 * display reloads at once. Hiding the ad moves the flow to Activity_3. retryCount lives on the
 * activity, so its value carries across these separate callbacks.
 */
package com.braledex.sagatimesummer66.summer1.mytips.activities.pages;

import android.content.Intent;
import android.os.Handler;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import java.util.concurrent.TimeUnit;

class Activity2AppLovinAdListener implements MaxAdListener {

    final Activity_2 activity;

    Activity2AppLovinAdListener(Activity_2 activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(final MaxAd ad) {
        // Resetting here makes the backoff after the next failure start again at 2 seconds.
        activity.retryCount = 0;
    }

    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError error) {
        // Example delays: retryCount 1 gives 2 s, 3 gives 8 s, and 6 or more gives 64 s.
        activity.retryCount++;

        // Retry with an exponentially growing delay, capped at 2^6 seconds
        long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, activity.retryCount)));

        // new Handler() binds to the calling thread's Looper, so this callback must arrive on a
        // thread that has one, and the delayed loadAd runs on that same thread.
        new Handler().postDelayed(() -> activity.applovinInterstitial.loadAd(), delayMillis);
    }

    @Override
    public void onAdDisplayed(final MaxAd ad) {

    }

    @Override
    public void onAdHidden(final MaxAd ad) {
        // Hidden means the user has dismissed the ad, and only then does the flow go on to
        // Activity_3 and drop Activity_2.
        activity.startActivity(new Intent(activity, Activity_3.class));
        activity.finish();
    }

    @Override
    public void onAdClicked(final MaxAd ad) {

    }

    @Override
    public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
        // A display failure reloads immediately, with no delay and without changing retryCount.
        activity.applovinInterstitial.loadAd();
    }
}
