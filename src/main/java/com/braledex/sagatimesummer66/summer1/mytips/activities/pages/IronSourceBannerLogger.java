/*
 * Logs IronSource banner load results for Activity_4 under the AC_1 tag, including the error
 * message and error code when loading fails. The constructor ignores its activity argument. Click,
 * screen and leave-application events are no-ops.
 */
package com.braledex.sagatimesummer66.summer1.mytips.activities.pages;

import android.util.Log;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;

class IronSourceBannerLogger implements BannerListener {
   
    IronSourceBannerLogger(Activity_4 activity_4) {
      
    }
    @Override
    public void onBannerAdLoaded() {
        Log.d("AC_1", "onBannerAdLoaded: Loaded");
    }

    @Override
    public void onBannerAdLoadFailed(IronSourceError ironSourceError) {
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
