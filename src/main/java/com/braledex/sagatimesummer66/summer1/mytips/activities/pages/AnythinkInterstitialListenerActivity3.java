/*
 * Drives the AnyThink interstitial shown on Activity_3. As soon as an ad is shown, the next one is
 * requested, and closing the ad moves the user on to Activity_4 and ends the current screen.
 */
package com.braledex.sagatimesummer66.summer1.mytips.activities.pages;

import android.content.Intent;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitialListener;

class AnythinkInterstitialListenerActivity3 implements ATInterstitialListener {
    final Activity_3 activity;

    AnythinkInterstitialListenerActivity3(Activity_3 activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialAdLoaded() {
    }

    @Override
    public void onInterstitialAdLoadFail(AdError adError) {

    }

    @Override
    public void onInterstitialAdClicked(ATAdInfo atAdInfo) {

    }

    @Override
    public void onInterstitialAdShow(ATAdInfo atAdInfo) {
        // Requests the next ad into the activity's interstitial object while the current one is on
        // screen.
        activity.atInterstitial.load();
    }

    @Override
    public void onInterstitialAdClose(ATAdInfo atAdInfo) {

        Intent intent = new Intent(activity, Activity_4.class);
        activity.startActivity(intent);
        // Finishing takes Activity_3 off the back stack, so Back from Activity_4 does not return
        // here.
        activity.finish();
    }

    @Override
    public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {

    }

    @Override
    public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {

    }

    @Override
    public void onInterstitialAdVideoError(AdError adError) {

    }
}
