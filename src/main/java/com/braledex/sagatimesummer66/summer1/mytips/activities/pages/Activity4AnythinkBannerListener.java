/*
 * Listens to an AnyThink banner and, when the user closes it, detaches the given ATBannerView from
 * the ViewGroup that holds it. The constructor receives the activity but keeps only the banner
 * view. Every other banner event, including load failures and auto-refresh results, is ignored.
 */
package com.braledex.sagatimesummer66.summer1.mytips.activities.pages;

import android.view.ViewGroup;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

class Activity4AnythinkBannerListener implements ATBannerListener {

    final ATBannerView bannerView;
    Activity4AnythinkBannerListener(Activity_4 activity, ATBannerView bannerView) {
        this.bannerView = bannerView;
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
        // Detach the banner view from its parent once it is closed
        if (bannerView != null) {
            // Both null checks keep a close harmless when no view was given or the banner is
            // already detached. The parent is cast to ViewGroup because a view's parent must be a
            // ViewGroup for removeView to apply.
            if (bannerView.getParent() != null) {
                ((ViewGroup) bannerView.getParent()).removeView(bannerView);
            }
        }
    }

    @Override
    public void onBannerAutoRefreshed(ATAdInfo atAdInfo) {

    }

    @Override
    public void onBannerAutoRefreshFail(AdError adError) {

    }
}
