/*
 * Places AppLovin MAX native ads into a given LinearLayout for Activity_1, keeping at most one
 * live ad at a time. Each newly loaded ad replaces the one held in the activity's maxNativeAd
 * field, and the old ad is first destroyed through the activity's maxNativeAdLoader. Failures are
 * only logged and leave the current ad and view in place.
 */
package com.braledex.sagatimesummer66.summer1.mytips.activities.pages;

import android.util.Log;
import android.widget.LinearLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

class Activity1MaxNativeAdListener extends MaxNativeAdListener {

    final Activity_1 activity;

    final LinearLayout container;

    Activity1MaxNativeAdListener(Activity_1 activity, LinearLayout container) {
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd ad) {
        // Clean up any pre-existing native ad to prevent memory leaks.
        if ( activity.maxNativeAd != null )
        {
            // This has to run before maxNativeAd is overwritten; afterwards the previous ad could
            // no longer be reached to destroy it.
            activity.maxNativeAdLoader.destroy( activity.maxNativeAd );
        }

        // Save ad for cleanup.
        activity.maxNativeAd = ad;

        // Add ad view to view.
        activity.runOnUiThread( () -> {
            // Clearing first means a reload swaps the ad view out instead of stacking a second one
            // beside it.
            container.removeAllViews();
            container.addView( nativeAdView );
        } );
    }

    @Override
    public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
        Log.d("TAG", "onNativeAdLoadFailed: Error loading Ad => " + error.getMessage());
    }

    @Override
    public void onNativeAdClicked(final MaxAd ad) {
        // Optional click callback
    }
}
