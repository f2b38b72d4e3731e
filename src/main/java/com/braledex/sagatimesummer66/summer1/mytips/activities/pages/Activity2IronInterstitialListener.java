/*
 * Handles ironSource interstitial events for Activity_2. When an ad becomes ready, it sets the
 * activity's useIronSource flag. When the ad is closed, it starts Activity_3 and finishes
 * Activity_2. Load failures, show failures and opens are only logged, so a failed show leaves the
 * user on Activity_2.
 */
package com.braledex.sagatimesummer66.summer1.mytips.activities.pages;

import android.content.Intent;
import android.util.Log;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

class Activity2IronInterstitialListener implements InterstitialListener {

    final Activity_2 activity;

    Activity2IronInterstitialListener(Activity_2 activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialAdReady() {
        // This listener only ever sets the flag to true and never clears it after a show or a
        // failed load.
        activity.useIronSource = true;
    }

    @Override
    public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
        Log.d("TAG", "Iron onInterstitialAdLoadFailed: " + ironSourceError.getErrorMessage());
    }

    @Override
    public void onInterstitialAdOpened() {
        Log.d("TAG", "onInterstitialAdOpened: IronInter shown");
    }

    @Override
    public void onInterstitialAdClosed() {
        Log.d("TAG", "onInterstitialAdOpened: IronInter Closed");
        Intent intent = new Intent(activity, Activity_3.class);
        // Closing the ad is the only event here that moves on, to Activity_3, and Activity_2 is
        // finished so Back does not return to it.
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public void onInterstitialAdShowSucceeded() {

    }

    @Override
    public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
        // No navigation happens on this path, so the user stays on Activity_2.
        Log.d("TAG", "onInterstitialAdShowFailed: Failed to load inter");
    }

    @Override
    public void onInterstitialAdClicked() {

    }
}
