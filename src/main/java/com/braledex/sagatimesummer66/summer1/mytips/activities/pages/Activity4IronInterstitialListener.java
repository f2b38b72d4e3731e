/*
 * Handles ironSource interstitial events for Activity_4. When an ad becomes ready, it sets the
 * activity's ironSourceFallback flag. When the ad is closed, it starts Activity_5 and finishes
 * Activity_4. Load failures, show failures and opens are only logged, so a failed show leaves the
 * user on Activity_4.
 */
package com.braledex.sagatimesummer66.summer1.mytips.activities.pages;

import android.content.Intent;
import android.util.Log;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

class Activity4IronInterstitialListener implements InterstitialListener {

    final Activity_4 activity;

    Activity4IronInterstitialListener(Activity_4 activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialAdReady() {
        // This listener only ever sets the flag to true and never clears it after a show or a
        // failed load.
        activity.ironSourceFallback = true;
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
        Intent intent = new Intent(activity, Activity_5.class);
        // Closing the ad is the only event here that moves on, to Activity_5, and Activity_4 is
        // finished so Back does not return to it.
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public void onInterstitialAdShowSucceeded() {

    }

    @Override
    public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
        // No navigation happens on this path, so the user stays on Activity_4.
        Log.d("TAG", "onInterstitialAdShowFailed: Failed to load inter");
    }

    @Override
    public void onInterstitialAdClicked() {

    }
}
