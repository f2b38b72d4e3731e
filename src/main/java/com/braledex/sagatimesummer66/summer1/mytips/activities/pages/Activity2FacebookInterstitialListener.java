package com.braledex.sagatimesummer66.summer1.mytips.activities.pages;

import android.content.Intent;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/**
 * Dismissing the Facebook interstitial moves from Activity_2 to Activity_3. Errors are only logged
 * and nothing reloads here.
 */
class Activity2FacebookInterstitialListener implements InterstitialAdListener {

    final Activity_2 activity;

    Activity2FacebookInterstitialListener(Activity_2 activity) {
            this.activity = activity;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        // Interstitial ad displayed callback
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Interstitial dismissed callback
        activity.startActivity(new Intent(activity, Activity_3.class));
        // Finishing means Back from Activity_3 does not return to Activity_2.
        activity.finish();
    }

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
