// Plain stand-in for the AnyThink SDK class ATNativeAdView; ad services are never rebuilt here.
package com.anythink.nativead.api;

import android.content.Context;
import android.widget.FrameLayout;

public class ATNativeAdView extends FrameLayout {
    public ATNativeAdView(Context context) {
        super(context);
    }
}
