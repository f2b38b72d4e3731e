/*
 * Passes the ATNative load result to QuickTour: on success it renders into the container given at
 * construction through renderNativeAd, and on failure it logs the error along with Root.nativeId
 * and makes no further request.
 */
package com.braledex.sagatimesummer66.summer1.mytips.activities.quick;

import android.util.Log;
import android.widget.LinearLayout;

import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.braledex.sagatimesummer66.summer1.mytips.Root;

class TourNativeLoadListener implements ATNativeNetworkListener {
    final QuickTour tour;
    final LinearLayout container;

    TourNativeLoadListener(QuickTour tour, LinearLayout container) {
        this.tour = tour;
        this.container = container;
    }

    @Override
    public void onNativeAdLoaded() {
        tour.renderNativeAd(container);
    }

    @Override
    public void onNativeAdLoadFail(AdError adError) {
        Log.d("wearehere",String.valueOf(adError));
        Log.d("wearehere", Root.nativeId);
    }
}
