/*
 * Relays AnyThink native-ad results for Activity_1. A successful load passes the stored container
 * to the activity's showNativeAd. A failure is logged under the wearehere tag through
 * String.valueOf, which prints "null" for a null error.
 */
package com.braledex.sagatimesummer66.summer1.mytips.activities.pages;

import android.util.Log;
import android.widget.LinearLayout;

import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNativeNetworkListener;

class AtNativeAdListener implements ATNativeNetworkListener {
    final LinearLayout container;

    final Activity_1 activity;

    AtNativeAdListener(Activity_1 activity, LinearLayout container) {
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void onNativeAdLoaded() {
      activity.showNativeAd(container);

    }
    @Override
    public void onNativeAdLoadFail(AdError adError) {
        Log.d("wearehere", String.valueOf(adError));
    }
}
