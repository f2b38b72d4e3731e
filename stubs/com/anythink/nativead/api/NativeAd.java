// Plain stand-in for the AnyThink SDK class NativeAd; ad services are never rebuilt here.
package com.anythink.nativead.api;

import android.view.View;

import com.anythink.core.api.ATAdInfo;

/**
 * Impressions and video events are never reported, and the dislike listener is never called,
 * unlike the SDK.
 */
public class NativeAd {
    private ATNativeMaterial material;
    private ATNativeEventListener eventListener;
    private ATNativeDislikeListener dislikeListener;
    private ATNativeAdView preparedView;
    private ATNativePrepareInfo prepareInfo;

    NativeAd(String placementId) {
        this.material = new ATNativeMaterial(placementId);
    }

    public ATNativeMaterial getAdMaterial() {
        return material;
    }

    public boolean isNativeExpress() {
        return false;
    }

    public void setNativeEventListener(ATNativeEventListener eventListener) {
        this.eventListener = eventListener;
    }

    public void setDislikeCallbackListener(ATNativeDislikeListener dislikeListener) {
        this.dislikeListener = dislikeListener;
    }

    /**
     * Only puts the custom view in the container; no ad content is filled in.
     */
    public void renderAdContainer(ATNativeAdView adView, View custom) {
        adView.removeAllViews();
        if (custom != null) {
            adView.addView(custom);
        }
    }

    // A tap on a view that the prepare info lists for clicks is reported as a click on the ad.
    public void prepare(ATNativeAdView adView, ATNativePrepareInfo prepareInfo) {
        this.preparedView = adView;
        this.prepareInfo = prepareInfo;
        if (prepareInfo != null && prepareInfo.getClickViewList() != null) {
            for (View view : prepareInfo.getClickViewList()) {
                view.setOnClickListener(v -> {
                    if (eventListener != null) {
                        eventListener.onAdClicked(adView, new ATAdInfo());
                    }
                });
            }
        }
    }

    public void destory() {
        material = null;
        eventListener = null;
        dislikeListener = null;
        preparedView = null;
        prepareInfo = null;
    }
}
