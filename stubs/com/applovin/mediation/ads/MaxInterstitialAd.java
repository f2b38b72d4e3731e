// Plain stand-in for the AppLovin MAX SDK class MaxInterstitialAd; ad services are never rebuilt here.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

/**
 * A full-screen ad. A load answers later on the main thread: loaded when the ad unit id is
 * non-empty, else failed. A loaded ad stays ready until shown; showing reports displayed and then
 * hidden at once, as if the user closed it.
 */
public class MaxInterstitialAd {

    private final String adUnitId;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MaxAdListener listener;
    private MaxAd ad;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(() -> {
            if (adUnitId != null && !adUnitId.isEmpty()) {
                ad = new MaxAd();
                if (listener != null) {
                    listener.onAdLoaded(ad);
                }
            } else if (listener != null) {
                listener.onAdLoadFailed(adUnitId, new MaxError("No ad unit id was given"));
            }
        });
    }

    public boolean isReady() {
        return ad != null;
    }

    /**
     * Does nothing unless ready.
     */
    public void showAd() {
        if (ad == null) {
            return;
        }
        MaxAd shown = ad;
        ad = null;
        if (listener != null) {
            listener.onAdDisplayed(shown);
            listener.onAdHidden(shown);
        }
    }
}
