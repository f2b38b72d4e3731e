/*
 * Relays the result of an anythink native ad request to the held Details_4. A failure is only
 * logged under the "wearehere" tag, and a successful load passes the held layout to
 * details.showNativeAd.
 */
package com.braledex.sagatimesummer66.summer1.mytips.activities.article;

import android.util.Log;
import android.widget.LinearLayout;

import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNativeNetworkListener;

class ArticleAdListenerFour implements ATNativeNetworkListener {
    final Details_4 details;
    final LinearLayout layout;

    ArticleAdListenerFour(Details_4 details, LinearLayout layout) {
        this.details = details;
        this.layout = layout;
    }

    @Override
    public void onNativeAdLoadFail(AdError adError) {
        Log.d("wearehere", String.valueOf(adError));
    }

    @Override
    public void onNativeAdLoaded() {
        // The layout stored at construction is the one the ad is shown in.
        details.showNativeAd(layout);
    }

}
