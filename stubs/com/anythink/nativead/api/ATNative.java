// Plain stand-in for the AnyThink SDK class ATNative; ad services are never rebuilt here.
package com.anythink.nativead.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.anythink.core.api.AdError;

import java.util.Map;

public class ATNative {
    private final String placementId;
    private final ATNativeNetworkListener listener;
    private Map<String, Object> localExtra;
    private NativeAd nativeAd;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra = localExtra;
    }

    /**
     * Fetches no ad and ignores the local extras: a main-thread post makes a NativeAd for a
     * non-empty placement id or reports failure.
     */
    public void makeAdRequest() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!TextUtils.isEmpty(placementId)) {
                nativeAd = new NativeAd(placementId);
                if (listener != null) {
                    listener.onNativeAdLoaded();
                }
            } else if (listener != null) {
                listener.onNativeAdLoadFail(new AdError("native placement id is empty"));
            }
        });
    }

    public NativeAd getNativeAd() {
        return nativeAd;
    }
}
