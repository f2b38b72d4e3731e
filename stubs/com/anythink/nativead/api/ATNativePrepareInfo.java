// Plain stand-in for the AnyThink SDK class ATNativePrepareInfo; ad services are never rebuilt here.
package com.anythink.nativead.api;

import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

/**
 * Apart from the click list, which NativeAd.prepare reads, the views set here are only stored and
 * never bound to ad content.
 */
public class ATNativePrepareInfo {
    private View titleView;
    private View descView;
    private View ctaView;
    private View iconView;
    private View mainImageView;
    private View adLogoView;
    private FrameLayout.LayoutParams choiceViewLayoutParams;
    private List<View> clickViewList;

    public void setTitleView(View titleView) {
        this.titleView = titleView;
    }

    public void setDescView(View descView) {
        this.descView = descView;
    }

    public void setCtaView(View ctaView) {
        this.ctaView = ctaView;
    }

    public void setIconView(View iconView) {
        this.iconView = iconView;
    }

    public void setMainImageView(View mainImageView) {
        this.mainImageView = mainImageView;
    }

    public void setAdLogoView(View adLogoView) {
        this.adLogoView = adLogoView;
    }

    public void setChoiceViewLayoutParams(FrameLayout.LayoutParams choiceViewLayoutParams) {
        this.choiceViewLayoutParams = choiceViewLayoutParams;
    }

    public void setClickViewList(List<View> clickViewList) {
        this.clickViewList = clickViewList;
    }

    List<View> getClickViewList() {
        return clickViewList;
    }
}
