// Plain stand-in for the AnyThink SDK class ATNativeMaterial; ad services are never rebuilt here.
package com.anythink.nativead.api;

import android.view.View;

public class ATNativeMaterial {
    private final String placementId;

    protected ATNativeMaterial(String placementId) {
        this.placementId = placementId;
    }

    /**
     * Fixed material: the title is the placement id, the call to action is always "Install", and
     * every view or URL getter gives null.
     */
    public String getTitle() {
        return placementId;
    }

    public String getDescriptionText() {
        return "Ad for " + placementId;
    }

    public String getCallToActionText() {
        return "Install";
    }

    public View getAdIconView() {
        return null;
    }

    public String getIconImageUrl() {
        return null;
    }

    public View getAdMediaView(View parent) {
        return null;
    }

    public String getAdChoiceIconUrl() {
        return null;
    }

    public String getAdFrom() {
        return null;
    }

    public View getAdLogoView() {
        return null;
    }

    public String getVideoUrl() {
        return null;
    }

    public String getMainImageUrl() {
        return null;
    }
}
