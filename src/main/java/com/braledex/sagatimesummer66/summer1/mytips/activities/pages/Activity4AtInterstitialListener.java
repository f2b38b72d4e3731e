/*
 * Reacts to AnyThink interstitial events for Activity_4. Showing an ad triggers loading of the
 * next one on the activity's atInterstitial field, and closing the ad opens Activity_5 and
 * finishes Activity_4. The atInterstitial field must be set before a show event arrives. All other
 * events are ignored, so a failed load does not navigate.
 */
package com.braledex.sagatimesummer66.summer1.mytips.activities.pages;

import android.content.Intent;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitialListener;

class Activity4AtInterstitialListener implements ATInterstitialListener {
   final Activity_4 activity;

    Activity4AtInterstitialListener(Activity_4 activity) {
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
        // Requests the next ad while the current one is on screen, reusing the same interstitial
        // instance.
        activity.atInterstitial.load();

    }

    @Override
    public void onInterstitialAdClose(ATAdInfo atAdInfo) {
        Intent intent = new Intent(activity, Activity_5.class);
        activity.startActivity(intent);
        // Finishing takes Activity_4 off the back stack, so Back from Activity_5 skips it.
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
