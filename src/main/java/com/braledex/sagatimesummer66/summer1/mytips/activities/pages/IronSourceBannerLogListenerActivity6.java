/*
 * Logs ironSource banner load outcomes for Activity_6, using the same "AC_1" tag and message text
 * as the Activity_1 listener. Other banner callbacks are empty, and the constructor argument is
 * not stored.
 */
package com.braledex.sagatimesummer66.summer1.mytips.activities.pages;

import android.util.Log;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;

class IronSourceBannerLogListenerActivity6 implements BannerListener {
    IronSourceBannerLogListenerActivity6(Activity_6 activity_6) {
    }

    @Override
    public void onBannerAdLoaded() {
        Log.d("AC_1", "onBannerAdLoaded: Loaded");
    }

    @Override
    public void onBannerAdLoadFailed(IronSourceError ironSourceError) {
        // Joins the error message and error code into one line, so a failure can be read straight
        // from the log.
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
