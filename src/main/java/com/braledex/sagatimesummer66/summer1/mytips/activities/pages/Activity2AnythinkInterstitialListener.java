/*
 * Reacts to an AnyThink interstitial's lifecycle for an Activity_2 screen. As soon as an ad is
 * shown, it asks the activity's interstitialAd to load the next one. Once the user closes the ad,
 * it starts Activity_3 and finishes Activity_2, so the screen change waits for the dismissal. Load
 * failures, clicks and video events are ignored.
 */
package com.braledex.sagatimesummer66.summer1.mytips.activities.pages;

import android.content.Intent;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitialListener;

class Activity2AnythinkInterstitialListener implements ATInterstitialListener {

    final Activity_2 activity;

    Activity2AnythinkInterstitialListener(Activity_2 activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialAdLoaded() {

    }

    @Override
    public void onInterstitialAdLoadFail(AdError adError) {
        /** do nothing **/
    }

    @Override
    public void onInterstitialAdClicked(ATAdInfo atAdInfo) {

    }

    @Override
    public void onInterstitialAdShow(ATAdInfo atAdInfo) {
        // Loading begins while the current ad is still on screen, so interstitialAd can have
        // another ad ready for a later show.
        activity.interstitialAd.load();
    }

    @Override
    public void onInterstitialAdClose(ATAdInfo atAdInfo) {
        //************************ switch to activity3 ***************************//
        Intent intent = new Intent(activity, Activity_3.class);
        // Finishing right after startActivity takes Activity_2 off the back stack, so Back from
        // Activity_3 does not return here.
        activity.startActivity(intent);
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
