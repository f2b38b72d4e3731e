/*
 * Renders Activity_1's Facebook native ad into the native_container layout once the ad's media has
 * downloaded, building the view with NativeAdView.render. It reads the ad from the activity's
 * fbNativeAd field, which must already hold the loaded ad by then. Load errors are logged and
 * nothing more.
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

class Activity1FbNativeListener implements NativeAdListener {
    final Activity_1 activity;

    Activity1FbNativeListener(Activity_1 activity) {
        this.activity = activity;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        // View changes are only allowed on the UI thread; runOnUiThread posts the block there, or
        // runs it at once if already on it.
        activity.runOnUiThread(() -> {
            View adView = NativeAdView.render(activity, activity.fbNativeAd);
            LinearLayout adContainer = activity.findViewById(R.id.native_container);
            adContainer.invalidate();
            // addView appends without clearing, so each media-download callback adds one more view
            // to the container.
            adContainer.addView(adView);
        });
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.d("TAG", "onError: Fb error loading ad, " + adError.getErrorMessage());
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
}
