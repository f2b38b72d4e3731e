/*
 * Links AnyThink native loading to Activity_5. On a successful load, it passes the container it
 * was built with to activity.renderNativeAd, which does the rendering. On a failure, it logs the
 * error.
 */
package com.braledex.sagatimesummer66.summer1.mytips.activities.pages;

import android.util.Log;
import android.widget.LinearLayout;

import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNativeNetworkListener;

class Activity5AnythinkNativeListener implements ATNativeNetworkListener {

    final Activity_5 activity;
    final LinearLayout nativeAdContainer;

    Activity5AnythinkNativeListener(Activity_5 activity, LinearLayout nativeAdContainer) {
        this.activity = activity;
        this.nativeAdContainer = nativeAdContainer;
    }

    @Override
    public void onNativeAdLoaded() {
        // The load callback carries no ad object, so the work of fetching and drawing the ad is
        // left to the activity.
        activity.renderNativeAd(nativeAdContainer);
    }

    @Override
    public void onNativeAdLoadFail(AdError adError) {
        // String.valueOf yields the text "null" rather than throwing when adError is null.
        Log.d("wearehere",String.valueOf(adError));
    }
}
