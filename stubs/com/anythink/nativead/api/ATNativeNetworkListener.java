// Plain stand-in for the AnyThink SDK interface ATNativeNetworkListener; ad services are never rebuilt here.
package com.anythink.nativead.api;

import com.anythink.core.api.AdError;

public interface ATNativeNetworkListener {
    void onNativeAdLoaded();

    void onNativeAdLoadFail(AdError adError);
}
