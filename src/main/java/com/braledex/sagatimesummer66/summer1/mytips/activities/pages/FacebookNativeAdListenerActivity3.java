package com.braledex.sagatimesummer66.summer1.mytips.activities.pages;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.braledex.sagatimesummer66.summer1.mytips.R;

/**
 * Native ad listener for Activity_3. It renders once the media has downloaded and, on an error,
 * falls back to the "native_2" entry, whose own listener only logs.
 */
class FacebookNativeAdListenerActivity3 implements NativeAdListener {
    final Activity_3 activity;

    FacebookNativeAdListenerActivity3(Activity_3 activity) {
        this.activity = activity;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {

        // Native ad finished downloading all assets
        activity.runOnUiThread(() -> {
            // This renders the activity's fbNativeAd field, not the ad passed to the callback.
            View adView = NativeAdView.render(activity, activity.fbNativeAd);
            LinearLayout nativeAdContainer = activity.findViewById(R.id.native_container);
            nativeAdContainer.invalidate();
            // Existing children are not removed, so each call appends one more view to
            // native_container.
            nativeAdContainer.addView(adView);

        });
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.d("TAG", "onError: Fb error loading ad, " + adError.getErrorMessage());
        // Falls back to the "native_2" entry once; an error there is only logged.
        activity.loadFbNativeAd();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Native ad is loaded and ready to be displayed

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
