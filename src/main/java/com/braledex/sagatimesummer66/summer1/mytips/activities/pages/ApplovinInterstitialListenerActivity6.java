/*
 * Handles AppLovin MAX interstitial events for Activity_6 through the activity's retryCount and
 * appLovinInterstitial fields. Load failures schedule a delayed reload, a load success clears the
 * count, a display failure reloads at once, and hiding the ad opens ListArticles and finishes
 * Activity_6.
 */
package com.braledex.sagatimesummer66.summer1.mytips.activities.pages;

import android.content.Intent;
import android.os.Handler;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.braledex.sagatimesummer66.summer1.mytips.activities.all.ListArticles;

import java.util.concurrent.TimeUnit;

class ApplovinInterstitialListenerActivity6 implements MaxAdListener {
    final Activity_6 activity;

    ApplovinInterstitialListenerActivity6(Activity_6 activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        // Clearing the count means the next failure waits 2 seconds again.
        activity.retryCount = 0;
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        // Interstitial ad failed to load
        // Retry with exponentially higher delays, up to a maximum delay of 64 seconds

        activity.retryCount++;
        // The exponent is min(6, retryCount). The first failure waits 2 s, the second 4 s, the
        // fifth 32 s, and every failure from the sixth on waits 64 s.
        long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, activity.retryCount)));

        // A Handler built with no arguments binds to the calling thread's looper, so the delayed
        // reload runs on that thread.
        new Handler().postDelayed(() -> activity.appLovinInterstitial.loadAd(), delayMillis);
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        activity.startActivity(new Intent(activity, ListArticles.class));
        activity.finish();
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        // Interstitial ad failed to display; load the next ad.
        activity.appLovinInterstitial.loadAd();
    }
}
