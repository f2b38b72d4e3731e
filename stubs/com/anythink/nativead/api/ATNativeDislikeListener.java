// Plain stand-in for the AnyThink SDK interface ATNativeDislikeListener; ad services are never rebuilt here.
package com.anythink.nativead.api;

import com.anythink.core.api.ATAdInfo;

public interface ATNativeDislikeListener {
    void onAdCloseButtonClick(ATNativeAdView view, ATAdInfo atAdInfo);
}
