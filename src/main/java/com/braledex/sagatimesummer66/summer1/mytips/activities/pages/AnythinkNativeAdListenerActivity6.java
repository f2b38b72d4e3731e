/*
 * Bridges AnyThink native ad loading back to Activity_6. On success it asks the activity to render
 * into the layout given at construction, and on failure it only logs the error under the
 * "wearehere" tag.
 */
package com.braledex.sagatimesummer66.summer1.mytips.activities.pages;

import android.util.Log;
import android.widget.LinearLayout;

import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNativeNetworkListener;

class AnythinkNativeAdListenerActivity6 implements ATNativeNetworkListener {

    final Activity_6 activity;
    final LinearLayout layout;

    AnythinkNativeAdListenerActivity6(Activity_6 activity, LinearLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onNativeAdLoaded() {
        // Rendering is left to the activity, which receives the container stored by this listener.
        activity.renderNativeAd(layout);
    }

    @Override
    public void onNativeAdLoadFail(AdError adError) {
        Log.d("wearehere", String.valueOf(adError));
    }
}
