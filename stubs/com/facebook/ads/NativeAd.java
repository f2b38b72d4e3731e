// Plain stand-in for the Facebook Audience Network SDK class NativeAd (ad services are never rebuilt here).
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class NativeAd extends NativeAdBase {
    final String placementId;

    public NativeAd(Context context, String placementId) {
        // The context is ignored here; the SDK keeps it to load and render the ad.
        this.placementId = placementId;
    }

    public LoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfigBuilder();
    }

    /** Answers later on the main thread: loaded then media downloaded if a placement id was given, else an error. */
    public void loadAd(LoadConfig config) {
        NativeAdListener listener = config.listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (placementId == null || placementId.isEmpty()) {
                listener.onError(this, new AdError("No placement id was given"));
                return;
            }
            listener.onAdLoaded(this);
            listener.onMediaDownloaded(this);
        });
    }

    public static class LoadConfigBuilder {
        private NativeAdListener listener;

        public LoadConfigBuilder withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        /** Accepted as given; nothing is fetched here. */
        public LoadConfigBuilder withMediaCacheFlag(MediaCacheFlag flag) {
            return this;
        }

        public LoadConfig build() {
            return new LoadConfig(listener);
        }
    }

    public static class LoadConfig {
        final NativeAdListener listener;

        LoadConfig(NativeAdListener listener) {
            this.listener = listener;
        }
    }
}
