/*
 * Facebook interstitial listener for Activity_5 that opens Activity_6 and finishes Activity_5 once
 * the interstitial is dismissed. Load errors are only logged, so if the ad never loads, nothing
 * here moves the user onward.
 */
package com.braledex.sagatimesummer66.summer1.mytips.activities.pages;

import android.content.Intent;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class FbInterstitialListener implements InterstitialAdListener {
    final Activity_5 activity;

    FbInterstitialListener(Activity_5 activity_5) {
        activity = activity_5;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // finish() follows startActivity, so Back from Activity_6 does not return to Activity_5.
        Intent i = new Intent(activity, Activity_6.class);
        activity.startActivity(i);
        activity.finish();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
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
