/*
 * Places AppLovin MAX native ads into the container Activity_5 supplies. Each newly loaded ad
 * replaces the previous one. The old MaxAd kept in activity.appLovinAd is destroyed through
 * appLovinNativeLoader, the new one is stored in that field, and the container's views are swapped
 * on the UI thread. Load failures are only logged.
 */
package com.braledex.sagatimesummer66.summer1.mytips.activities.pages;

import android.util.Log;
import android.widget.LinearLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

class Activity5AppLovinNativeListener extends MaxNativeAdListener {

    final Activity_5 activity;
    final LinearLayout nativeAdContainer;

    Activity5AppLovinNativeListener(Activity_5 activity, LinearLayout nativeAdContainer) {
        this.activity = activity;
        this.nativeAdContainer = nativeAdContainer;
    }

    @Override
    public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd nativeAd) {
        // Cleanup any pre-existing native ad to prevent memory leaks.
        if (activity.appLovinAd != null) {
            // The destroy call must come before the field is overwritten, or the previous ad
            // reference would be lost before it is released.
            activity.appLovinNativeLoader.destroy(activity.appLovinAd);
        }

        // Save ad for cleanup.
        activity.appLovinAd = nativeAd;

        // Add ad view to view.
        activity.runOnUiThread(() -> {
            // Clearing first leaves the container holding only the newest ad view. The swap runs
            // on the UI thread because it changes the view tree.
            nativeAdContainer.removeAllViews();
            nativeAdContainer.addView(nativeAdView);
        });
    }

    @Override
    public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
        // Logging is the only reaction to a failure, so the container keeps whatever ad it already
        // shows.
        Log.d("TAG", "onNativeAdLoadFailed: Error loading Ad => " + error.getMessage());
    }

    @Override
    public void onNativeAdClicked(final MaxAd ad) {
        // Optional click callback
    }

}
