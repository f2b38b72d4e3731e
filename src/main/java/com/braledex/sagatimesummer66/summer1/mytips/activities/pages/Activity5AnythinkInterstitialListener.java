/*
 * Reacts to AnyThink interstitial events for Activity_5. As soon as an ad is shown, it asks the
 * activity's myNetworkInterstitial to load the next one. Once the user closes the ad, it starts
 * Activity_6 and finishes Activity_5, so the move waits for the dismissal. Load failures, clicks
 * and video events are ignored.
 */
package com.braledex.sagatimesummer66.summer1.mytips.activities.pages;

import android.content.Intent;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitialListener;

class Activity5AnythinkInterstitialListener implements ATInterstitialListener {

    final Activity_5 activity;

    Activity5AnythinkInterstitialListener(Activity_5 activity) {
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
        // Loading begins while the current ad is still displayed, so myNetworkInterstitial can
        // have another ad ready for a later show.
        activity.myNetworkInterstitial.load();
    }

    @Override
    public void onInterstitialAdClose(ATAdInfo atAdInfo) {
        //************************ switch to activity6 ***************************//
        Intent intent = new Intent(activity, Activity_6.class);
        // Finishing right after startActivity takes Activity_5 off the back stack, so Back from
        // Activity_6 does not return here.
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
