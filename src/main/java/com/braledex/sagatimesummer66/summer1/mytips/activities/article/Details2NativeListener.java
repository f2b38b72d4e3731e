/*
 * Bridges a native ad load to a Details_2 screen: on success it passes the container it was built
 * with to owner.renderNativeAd, and on failure it only logs the error.
 */
package com.braledex.sagatimesummer66.summer1.mytips.activities.article;

import android.util.Log;
import android.widget.LinearLayout;

import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNativeNetworkListener;

class Details2NativeListener implements ATNativeNetworkListener {

    final LinearLayout container;

    final Details_2 owner;

    Details2NativeListener(Details_2 owner, LinearLayout container) {
        this.owner = owner;
        this.container = container;
    }

    @Override
    public void onNativeAdLoaded() {
        owner.renderNativeAd(container);
    }

    @Override
    public void onNativeAdLoadFail(AdError adError) {
        // A failed load leaves the container untouched, and nothing here retries the request.
        Log.d("wearehere", String.valueOf(adError));
    }
};
