/*
 * Handles AnyThink banner events for one banner view on Activity_5. Closing the banner takes it
 * out of the layout that holds it, and the other callbacks, failures included, are left empty.
 */
package com.braledex.sagatimesummer66.summer1.mytips.activities.pages;

import android.view.ViewGroup;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

class AnythinkBannerListenerActivity5 implements ATBannerListener {
    /**
     * The view removed on close. It is set once in the constructor; the activity argument is not
     * stored.
     */
    private final ATBannerView banner;

    AnythinkBannerListenerActivity5(Activity_5 activity, ATBannerView atBannerView) {
        this.banner = atBannerView;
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
        if (banner != null) {
            ViewGroup parent = (ViewGroup) banner.getParent();
            // Skips removal when the banner has no parent, as happens before it is attached or
            // after an earlier removal.
            if (parent != null) {
                parent.removeView(banner);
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
