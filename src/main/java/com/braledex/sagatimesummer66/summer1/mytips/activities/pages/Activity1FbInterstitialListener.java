/*
 * Handles Facebook Audience Network interstitial events for Activity_1 and moves the user onward
 * only when the ad is dismissed. The destination comes from the app config, read through Root at
 * dismissal time rather than when the listener is built, and Activity_1 is finished after the next
 * screen starts. Errors are only logged, and display, load, click and impression events do
 * nothing.
 */
package com.braledex.sagatimesummer66.summer1.mytips.activities.pages;

import android.content.Intent;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.braledex.sagatimesummer66.summer1.mytips.Root;
import com.braledex.sagatimesummer66.summer1.mytips.activities.VerificationActivity;

class Activity1FbInterstitialListener implements InterstitialAdListener {

    final Activity_1 activity;

    Activity1FbInterstitialListener(Activity_1 activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        Intent intent;
        // An active-app value of exactly 2 leads to VerificationActivity; every other value, for
        // example 1 or 3, leads to Activity_2.
        if (Root.getAppConfig().getActiveApp() == 2) {
            intent = new Intent(activity, VerificationActivity.class);
        } else {
            intent = new Intent(activity, Activity_2.class);
        }
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // A failure only writes a log line, so this listener never navigates on error.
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
