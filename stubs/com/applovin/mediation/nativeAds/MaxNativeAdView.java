// Plain stand-in for the AppLovin MAX SDK class MaxNativeAdView; ad services are never rebuilt here.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A native ad view: a plain text with the ad unit id.
 */
public class MaxNativeAdView extends FrameLayout {

    MaxNativeAdView(String adUnitId, Context context) {
        super(context);
        TextView text = new TextView(context);
        text.setText(adUnitId);
        addView(text);
    }
}
