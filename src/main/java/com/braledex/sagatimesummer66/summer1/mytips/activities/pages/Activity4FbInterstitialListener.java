/*
 * Handles Facebook interstitial events for Activity_4. When the ad is dismissed, it opens
 * Activity_5 and finishes Activity_4. Unlike the Activity_1 listener, the destination here is
 * fixed and no config is read. Errors are only logged, so a failed ad does not move the user on
 * from this listener.
 */
package com.braledex.sagatimesummer66.summer1.mytips.activities.pages;

import android.content.Intent;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class Activity4FbInterstitialListener implements InterstitialAdListener {

    final Activity_4 activity;

    Activity4FbInterstitialListener(Activity_4 activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        Intent intent = new Intent(activity, Activity_5.class);
        activity.startActivity(intent);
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
