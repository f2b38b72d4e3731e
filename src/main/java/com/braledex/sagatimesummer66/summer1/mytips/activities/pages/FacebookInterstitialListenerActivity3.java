package com.braledex.sagatimesummer66.summer1.mytips.activities.pages;

import android.content.Intent;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/**
 * Interstitial listener for Activity_3. Dismissing the ad is the only path in this class that
 * leaves for Activity_4.
 */
class FacebookInterstitialListenerActivity3 implements InterstitialAdListener {
    final Activity_3 activity;

    FacebookInterstitialListenerActivity3(Activity_3 activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        // Interstitial ad displayed callback
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Interstitial dismissed callback
        activity.startActivity(new Intent(activity, Activity_4.class));
        // Finishing after the start keeps Back from returning to Activity_3.
        activity.finish();
    }

    /**
     * An error is only logged. This listener neither reloads the ad nor navigates away.
     */
    @Override
    public void onError(Ad ad, AdError adError) {
        // Ad error callback
        Log.d("TAG", "onError: FB interstitial ad => " + adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Interstitial ad is loaded and ready to be displayed
    }

    @Override
    public void onAdClicked(Ad ad) {
        // Ad clicked callback
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // Ad impression logged callback
    }
}
