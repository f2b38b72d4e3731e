/*
 * Tracks whether an IronSource interstitial is ready for Activity_6 and decides where to go once
 * the ad closes. A ready event sets the activity's useIronSourceInterstitial flag to true, and
 * this class never sets it back to false. On close, the app config read through Root picks either
 * DescriptionActivity or VerificationActivity, and Activity_6 is finished. Load and show failures
 * are only logged.
 */
package com.braledex.sagatimesummer66.summer1.mytips.activities.pages;

import android.content.Intent;
import android.util.Log;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.braledex.sagatimesummer66.summer1.mytips.Root;
import com.braledex.sagatimesummer66.summer1.mytips.activities.DescriptionActivity;
import com.braledex.sagatimesummer66.summer1.mytips.activities.VerificationActivity;

class IronSourceInterstitialNavigator implements InterstitialListener {
    final Activity_6 activity;

    IronSourceInterstitialNavigator(Activity_6 activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialAdReady() {
       // A failed load leaves this flag as it was; this class only ever writes true to it.
       activity.useIronSourceInterstitial = true;
    }

    @Override
    public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
       Log.d("TAG","Iron onInterstitialAdLoadFailed: "+ ironSourceError.getErrorMessage());

    }

    @Override
    public void onInterstitialAdOpened() {
        Log.d("TAG","onInterstitialAdOpened: IronInter shown");
    }

    @Override
    public void onInterstitialAdClosed() {
        Intent intent;
        // With the description page enabled, the user goes to DescriptionActivity; when it is
        // disabled, the user goes straight to VerificationActivity.
        if (Root.getAppConfig().isShowDescriptionPage()) {
            intent = new Intent(activity, DescriptionActivity.class);
        } else {
            intent = new Intent(activity, VerificationActivity.class);
        }
        activity.startActivity(intent);
        // Finishing takes Activity_6 off the back stack, so Back from either destination does not
        // return to it.
        activity.finish();
    }

    @Override
    public void onInterstitialAdShowSucceeded() {

    }

    @Override
    public void onInterstitialAdShowFailed(IronSourceError error) {
        // No navigation happens on a failed show, so the user stays on Activity_6.
        Log.d("TAG", "onInterstitialAdShowFailed: Failed to load inter");
    }

    @Override
    public void onInterstitialAdClicked() {
    }
}
