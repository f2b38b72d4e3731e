// Plain stand-in for the AnyThink SDK class ATInterstitial; ad services are never rebuilt here.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public class ATInterstitial {
    private final String placementId;
    private ATInterstitialListener listener;
    private boolean ready;

    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    /**
     * Fetches no ad: it becomes ready on a main-thread post whenever the placement id is
     * non-empty.
     */
    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!TextUtils.isEmpty(placementId)) {
                ready = true;
                if (listener != null) {
                    listener.onInterstitialAdLoaded();
                }
            } else if (listener != null) {
                listener.onInterstitialAdLoadFail(new AdError("interstitial placement id is empty"));
            }
        });
    }

    public boolean isAdReady() {
        return ready;
    }

    /**
     * Opens no ad screen: a ready ad reports show and then close at once, and other callbacks are
     * never fired.
     */
    public void show(Activity activity) {
        if (!ready) {
            return;
        }
        ready = false;
        if (listener != null) {
            ATAdInfo info = new ATAdInfo();
            listener.onInterstitialAdShow(info);
            listener.onInterstitialAdClose(info);
        }
    }
}
