// Plain stand-in for the Facebook Audience Network SDK class NativeAdView (ad services are never rebuilt here).
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public final class NativeAdView {
    private NativeAdView() {
    }

    /** Returns a plain view showing the native ad's placement id. */
    public static View render(Context context, NativeAd nativeAd) {
        TextView view = new TextView(context);
        // The SDK renders a templated ad layout, not the placement id.
        view.setText(nativeAd.placementId);
        return view;
    }
}
