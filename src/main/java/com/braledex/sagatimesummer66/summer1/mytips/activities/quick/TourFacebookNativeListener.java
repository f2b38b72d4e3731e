/*
 * Renders the Facebook native ad that QuickTour.loadAds started once its media has downloaded,
 * adding the rendered view to native_container on the UI thread. On a load error it logs the
 * message and calls reloadFacebookNative for a single retry with the native_2 entry.
 */
package com.braledex.sagatimesummer66.summer1.mytips.activities.quick;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.braledex.sagatimesummer66.summer1.mytips.R;

class TourFacebookNativeListener implements NativeAdListener {
    final QuickTour tour;

    TourFacebookNativeListener(QuickTour tour) {
        this.tour = tour;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        tour.runOnUiThread(() -> {
            // Reads the ad from tour.fbNativeAd, which loadAds set just before starting this load.
            View adView = NativeAdView.render(tour, tour.fbNativeAd);
            LinearLayout container = tour.findViewById(R.id.native_container);
            container.invalidate();
            container.addView(adView);
        });
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.d("TAG", "onError: Fb error loading ad, " + adError.getErrorMessage());
        tour.reloadFacebookNative();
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
