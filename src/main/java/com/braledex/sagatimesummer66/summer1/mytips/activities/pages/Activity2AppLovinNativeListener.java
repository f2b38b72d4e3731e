/*
 * Places AppLovin MAX native ads into a LinearLayout supplied by Activity_2. Each newly loaded ad
 * replaces the previous one. The old MaxAd kept in activity.applovinAd is destroyed through
 * applovinNativeLoader, the new one is stored in that field, and the layout's views are swapped on
 * the UI thread. Load failures are only logged.
 */
package com.braledex.sagatimesummer66.summer1.mytips.activities.pages;

import android.util.Log;
import android.widget.LinearLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

class Activity2AppLovinNativeListener extends MaxNativeAdListener {

    final Activity_2 activity;
    final LinearLayout layout;

    Activity2AppLovinNativeListener(Activity_2 activity, LinearLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd nativeAd) {
        // Cleanup any pre-existing native ad to prevent memory leaks.
        if (activity.applovinAd != null) {
            // The destroy call must come before the field is overwritten, or the previous ad
            // reference would be lost before it is released.
            activity.applovinNativeLoader.destroy(activity.applovinAd);
        }

        // Save ad for cleanup.
        activity.applovinAd = nativeAd;

        // Add ad view to view.
        activity.runOnUiThread(() -> {
            // Clearing first leaves the container holding only the newest ad view.
            layout.removeAllViews();
            layout.addView(nativeAdView);
        });
    }

    @Override
    public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
        // Logging is the only reaction to a failure, so the layout keeps whatever ad it already
        // shows.
        Log.d("TAG", "onNativeAdLoadFailed: Error loading Ad => " + error.getMessage());
    }

    @Override
    public void onNativeAdClicked(final MaxAd ad) {
        // Optional click callback
    }

}
