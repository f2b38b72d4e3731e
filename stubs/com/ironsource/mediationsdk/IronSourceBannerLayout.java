// Plain stand-in for the IronSource SDK class IronSourceBannerLayout (ad services are never rebuilt here).
package com.ironsource.mediationsdk;

import android.content.Context;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.sdk.BannerListener;

/** The banner view made by IronSource.createBanner; IronSource.loadBanner fills it. */
public class IronSourceBannerLayout extends FrameLayout {
    BannerListener bannerListener;
    boolean destroyed;

    IronSourceBannerLayout(Context context) {
        super(context);
    }

    public void setBannerListener(BannerListener listener) {
        this.bannerListener = listener;
    }
}
