// Plain stand-in for the AppLovin MAX SDK class MaxNativeAdLoader; ad services are never rebuilt here.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;

import java.util.HashSet;
import java.util.Set;

/**
 * Loads native ads. A load answers later on the main thread: a view showing the ad unit id when
 * that id is non-empty, else a failure. Loaded ads are held until destroyed.
 */
public class MaxNativeAdLoader {

    private final String adUnitId;
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Set<MaxAd> loadedAds = new HashSet<>();
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
        this.context = context;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(() -> {
            if (adUnitId != null && !adUnitId.isEmpty()) {
                MaxAd ad = new MaxAd();
                loadedAds.add(ad);
                if (listener != null) {
                    listener.onNativeAdLoaded(new MaxNativeAdView(adUnitId, context), ad);
                }
            } else if (listener != null) {
                listener.onNativeAdLoadFailed(adUnitId, new MaxError("No ad unit id was given"));
            }
        });
    }

    public void destroy(MaxAd ad) {
        loadedAds.remove(ad);
    }
}
