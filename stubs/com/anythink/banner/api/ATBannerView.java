// Plain stand-in for the AnyThink SDK class ATBannerView; ad services are never rebuilt here.
package com.anythink.banner.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.core.api.AdError;

public class ATBannerView extends FrameLayout {
    private String placementId;
    private ATBannerListener listener;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    /**
     * Fetches no ad: after a main-thread post it shows the placement id as text, or reports a
     * failure when the id is empty.
     */
    public void loadAd() {
        final String id = placementId;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!TextUtils.isEmpty(id)) {
                removeAllViews();
                TextView text = new TextView(getContext());
                text.setText(id);
                addView(text);
                if (listener != null) {
                    listener.onBannerLoaded();
                }
            } else if (listener != null) {
                listener.onBannerFailed(new AdError("banner placement id is empty"));
            }
        });
    }
}
