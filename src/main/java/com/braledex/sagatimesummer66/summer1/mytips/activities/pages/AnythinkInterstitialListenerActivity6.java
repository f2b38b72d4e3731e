/*
 * Drives the AnyThink interstitial on Activity_6. Showing an ad triggers loading of the next one,
 * and closing it reads the app configuration to pick the following screen before finishing
 * Activity_6.
 */
package com.braledex.sagatimesummer66.summer1.mytips.activities.pages;

import android.content.Intent;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.braledex.sagatimesummer66.summer1.mytips.Root;
import com.braledex.sagatimesummer66.summer1.mytips.activities.DescriptionActivity;
import com.braledex.sagatimesummer66.summer1.mytips.activities.VerificationActivity;

class AnythinkInterstitialListenerActivity6 implements ATInterstitialListener {
    final Activity_6 activity;

    AnythinkInterstitialListenerActivity6(Activity_6 activity) {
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
        // Requests the next ad into the activity's interstitial while the current one is
        // displayed.
        activity.atInterstitial.load();
    }

    @Override
    public void onInterstitialAdClose(ATAdInfo atAdInfo) {
        Intent intent;
        // Read at close time rather than at construction, so the configuration in force when the
        // ad closes decides the route: true opens DescriptionActivity, false opens
        // VerificationActivity.
        boolean showDescriptionPage = Root.getAppConfig().isShowDescriptionPage();
        if (showDescriptionPage) {
            intent = new Intent(activity, DescriptionActivity.class);
        } else {
            intent = new Intent(activity, VerificationActivity.class);
        }
        activity.startActivity(intent);
        // Called after startActivity, so Activity_6 leaves the back stack once the next screen is
        // launched.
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
