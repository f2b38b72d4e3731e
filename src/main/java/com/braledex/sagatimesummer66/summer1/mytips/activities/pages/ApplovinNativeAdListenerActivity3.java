/*
 * Places AppLovin MAX native ads into a layout of Activity_3. It keeps the activity's maxAd field
 * pointing at the ad currently shown, so the activity's native loader can destroy it when a newer
 * one arrives. Load failures are only logged.
 */
package com.braledex.sagatimesummer66.summer1.mytips.activities.pages;

import android.util.Log;
import android.widget.LinearLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

class ApplovinNativeAdListenerActivity3 extends MaxNativeAdListener {
    final Activity_3 activity;
    final LinearLayout layout;

    ApplovinNativeAdListenerActivity3(Activity_3 activity, LinearLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
        // Cleanup any pre-existing native ad to prevent memory leaks.
        if (activity.maxAd != null) {
            // Must run before maxAd is overwritten below; otherwise the reference to the old ad is
            // lost and it can no longer be destroyed.
            activity.maxNativeLoader.destroy(activity.maxAd);
        }

        // Save ad for cleanup.
        activity.maxAd = ad;

        // Put the ad view into the layout.
        activity.runOnUiThread(() -> {
            // Clearing first keeps the layout at a single ad view instead of stacking a new one on
            // each load.
            layout.removeAllViews();
            layout.addView(nativeAdView);
        });
    }

    @Override
    public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
        Log.d("TAG", "onNativeAdLoadFailed: Error loading Ad => " + error.getMessage());
    }

    @Override
    public void onNativeAdClicked(MaxAd ad) {
    }

}
