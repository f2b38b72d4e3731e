/*
 * Listens to ironSource interstitial events for Activity_1. When an ad becomes ready it sets the
 * activity's useIronSource flag, failures are only logged, and closing the ad starts Activity_2
 * and finishes Activity_1.
 */
package com.braledex.sagatimesummer66.summer1.mytips.activities.pages;

import android.content.Intent;
import android.util.Log;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

class IronSourceInterstitialToActivity2 implements InterstitialListener {
    private final Activity_1 activity;

    IronSourceInterstitialToActivity2(Activity_1 activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
        Log.d("TAG", "Iron onInterstitialAdLoadFailed: " + ironSourceError.getErrorMessage());
    }

    @Override
    public void onInterstitialAdReady() {
        // This listener only ever sets the flag to true; nothing here clears it, even after a
        // later load or show failure.
        activity.useIronSource = true;
    }

    @Override
    public void onInterstitialAdOpened() {
        Log.d("TAG", "onInterstitialAdOpened: IronInter shown");
    }

    @Override
    public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
        Log.d("TAG", "onInterstitialAdShowFailed: Failed to load inter");
    }

    @Override
    public void onInterstitialAdClicked() {

    }

    @Override
    public void onInterstitialAdClosed() {
        Log.d("TAG", "onInterstitialAdOpened: IronInter Closed");
        Intent intent = new Intent(activity, Activity_2.class);
        activity.startActivity(intent);
        // Finishing after starting Activity_2 means Back does not lead to this screen again.
        activity.finish();
    }

    @Override
    public void onInterstitialAdShowSucceeded() {

    }
}
