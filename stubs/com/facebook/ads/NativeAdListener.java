// Plain stand-in for the Facebook Audience Network SDK class NativeAdListener (ad services are never rebuilt here).
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
