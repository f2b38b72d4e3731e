package com.braledex.sagatimesummer66.summer1.mytips.activities.pages;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.braledex.sagatimesummer66.summer1.mytips.R;

class Activity5FacebookNativeListener implements NativeAdListener {

    final Activity_5 activity;

    Activity5FacebookNativeListener(Activity_5 activity) {
          this.activity = activity;
    }

   @Override
    public void onError(Ad ad, AdError error) {
        Log.d("TAG", "onError: Fb error loading ad, " + error.getErrorMessage());
        // Falls back to the "native_2" entry once; an error there is only logged.
        activity.loadFacebookNative();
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
        activity.runOnUiThread(() -> {
            // Trigger UI updates here.
            View adView = NativeAdView.render(activity, activity.facebookNativeAd);
            // Renders the activity's facebookNativeAd field and looks the container up by id, as a
            // LinearLayout.
            LinearLayout nativeAdContainer = activity.findViewById(R.id.native_container);
            // Add the ad view to the activity layout
            nativeAdContainer.invalidate();
            // Appends without clearing, so each download callback adds one more view.
            nativeAdContainer.addView(adView);
        });
    }
}
