/*
 * Connects AnyThink native ad loading to Activity_3. A successful load hands the stored layout to
 * the activity's renderNativeAd, and a failure is only logged under the "wearehere" tag.
 */
package com.braledex.sagatimesummer66.summer1.mytips.activities.pages;

import android.util.Log;
import android.widget.LinearLayout;

import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNativeNetworkListener;

class NativeAdLoadListenerActivity3 implements ATNativeNetworkListener {

    final Activity_3 activity;
    final LinearLayout layout;

    NativeAdLoadListenerActivity3(Activity_3 activity, LinearLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onNativeAdLoaded() {
        // The layout comes from the constructor, so each listener renders into the container it
        // was built with.
        activity.renderNativeAd(layout);
    }

    @Override
    public void onNativeAdLoadFail(AdError adError) {
        Log.d("wearehere", String.valueOf(adError));
    }
}
