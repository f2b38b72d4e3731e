/*
 * Shows an Audience Network native ad on Activity_2 once its media has downloaded. It ignores the
 * Ad passed to the callback and renders the activity's facebookNativeAd field with
 * NativeAdView.render. The result goes into the layout with id native_container. Errors are
 * logged, and the load, click and impression callbacks do nothing.
 */
package com.braledex.sagatimesummer66.summer1.mytips.activities.pages;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.braledex.sagatimesummer66.summer1.mytips.R;

class Activity2FacebookNativeAdListener implements NativeAdListener {

    final Activity_2 activity;

    Activity2FacebookNativeAdListener(Activity_2 activity) {
          this.activity = activity;
    }

   @Override
    public void onError(Ad ad, AdError error) {
        // Logging is the only reaction, so nothing is added to the layout when loading fails.
        Log.d("TAG", "onError: Fb error loading ad, " + error.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        // Building and adding the view touch the view tree, so the work is posted to the UI
        // thread.
        activity.runOnUiThread(() -> {
            // Trigger UI updates here.
            View adView = NativeAdView.render(activity, activity.facebookNativeAd);
            LinearLayout nativeAdContainer = activity.findViewById(R.id.native_container);
            // Add the ad view to the activity layout
            nativeAdContainer.invalidate();
            // addView appends without removing earlier children, so each media download adds one
            // more ad view to the container.
            nativeAdContainer.addView(adView);
        });
    }
}
