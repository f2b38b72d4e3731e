/*
 * Logs ironSource banner load results for Activity_5 under the tag "AC_1". Click,
 * screen-presented, screen-dismissed and left-application events do nothing.
 */
package com.braledex.sagatimesummer66.summer1.mytips.activities.pages;

import android.util.Log;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;

class Activity5IronBannerListener implements BannerListener {

    /**
     * The activity argument is accepted but not stored, so no callback here can reach the
     * activity.
     */
    Activity5IronBannerListener(Activity_5 activity) {}

    @Override
    public void onBannerAdLoaded() {
        Log.d("AC_1", "onBannerAdLoaded: Loaded");
    }

    @Override
    public void onBannerAdLoadFailed(IronSourceError ironSourceError) {
        // Both the error message and the numeric code are logged, which keeps failures with the
        // same message apart.
        Log.d("AC_1", "onBannerAdLoadFailed: " + ironSourceError.getErrorMessage() + " Code: ==> " + ironSourceError.getErrorCode());
    }

    @Override
    public void onBannerAdClicked() {

    }

    @Override
    public void onBannerAdScreenPresented() {

    }

    @Override
    public void onBannerAdScreenDismissed() {

    }

    @Override
    public void onBannerAdLeftApplication() {

    }
}
