/*
 * AnyThink banner listener that removes its banner view from the parent when the user closes the
 * banner; every other callback does nothing. The activity argument is not stored, only the banner
 * view.
 */
package com.braledex.sagatimesummer66.summer1.mytips.activities.pages;

import android.view.ViewGroup;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

class BannerCloseListener implements ATBannerListener {
    /**
     * Kept so onBannerClose detaches this exact view and not some other child.
     */
    final ATBannerView bannerView;

    BannerCloseListener(Activity_2 activity2, ATBannerView atBannerView) {
        this.bannerView = atBannerView;
    }

    @Override
    public void onBannerLoaded() {

    }

    @Override
    public void onBannerFailed(AdError adError) {
    }

    @Override
    public void onBannerClicked(ATAdInfo entity) {

    }

    @Override
    public void onBannerShow(ATAdInfo entity) {

    }

    @Override
    public void onBannerClose(ATAdInfo entity) {
        // Both checks guard against a missing view and against a banner that was already removed.
        if (bannerView != null) {
            if (bannerView.getParent() != null) {
                ((ViewGroup) bannerView.getParent()).removeView(bannerView);
            }
        }
    }

    @Override
    public void onBannerAutoRefreshed(ATAdInfo entity) {

    }

    @Override
    public void onBannerAutoRefreshFail(AdError adError) {

    }

}
