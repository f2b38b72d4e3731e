/*
 * Relays AnyThink native-ad results for Activity_2. A successful load hands the stored container
 * to the activity's renderNativeAd, and a failure is only logged.
 */
package com.braledex.sagatimesummer66.summer1.mytips.activities.pages;

import android.util.Log;
import android.widget.LinearLayout;

import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNativeNetworkListener;

class Activity2AtNativeListener implements ATNativeNetworkListener {

    final LinearLayout container;

    final Activity_2 activity;

    Activity2AtNativeListener(Activity_2 activity, LinearLayout container) {
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void onNativeAdLoaded() {
        activity.renderNativeAd(container);

    }

    @Override
    public void onNativeAdLoadFail(AdError adError) {
        // String.valueOf prints "null" rather than throwing if the error is null.
        Log.d("wearehere", String.valueOf(adError));
    }
}
