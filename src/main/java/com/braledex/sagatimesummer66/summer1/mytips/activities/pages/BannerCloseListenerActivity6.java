/*
 * Banner listener that acts only on close: it detaches the banner view given at construction from
 * its parent, so the banner disappears from the layout. Load, failure, click, show and
 * auto-refresh events do nothing.
 */
package com.braledex.sagatimesummer66.summer1.mytips.activities.pages;

import android.view.ViewGroup;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

/**
 * Removes the banner view from its parent when the user closes it. All other banner events are
 * ignored.
 */
class BannerCloseListenerActivity6 implements ATBannerListener {

    /**
     * Fixed at construction, so one listener instance serves exactly one banner view.
     */
    final ATBannerView banner;
   
    BannerCloseListenerActivity6(Activity_6 activity, ATBannerView bannerView) {
        this.banner = bannerView;

    }

    @Override
    public void onBannerLoaded() {

    }

    @Override
    public void onBannerFailed(AdError adError) {

    }

    @Override
    public void onBannerClicked(ATAdInfo atAdInfo) {

    }

    @Override
    public void onBannerShow(ATAdInfo atAdInfo) {

    }

    @Override
    public void onBannerClose(ATAdInfo atAdInfo) {
        // Skips removal when no view was passed in or it is already detached. The parent must be a
        // ViewGroup for the cast.
        if (banner != null && banner.getParent() != null) {
            ((ViewGroup) banner.getParent()).removeView(banner);

        }
    }

    @Override
    public void onBannerAutoRefreshed(ATAdInfo atAdInfo) {

    }

    @Override
    public void onBannerAutoRefreshFail(AdError adError) {

    }
}
