/*
 * IronSource banner listener that only logs load success and failure, with message and code, under
 * the tag AC_1. The Activity_3 argument is ignored and the other callbacks do nothing.
 */
package com.braledex.sagatimesummer66.summer1.mytips.activities.pages;

import android.util.Log;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;

class IronSourceBannerLogListener implements BannerListener {
    IronSourceBannerLogListener(Activity_3 activity_3) {
    }

    @Override
    public void onBannerAdLoaded() {
        Log.d("AC_1", "onBannerAdLoaded: Loaded");
    }

    @Override
    public void onBannerAdLoadFailed(IronSourceError ironSourceError) {
        // Both the SDK's message and its numeric code go into the log line.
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
