// Plain stand-in for the Facebook Audience Network SDK class AdSize (ad services are never rebuilt here).
package com.facebook.ads;

/** Banner size passed to AdView. */
public final class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();

    private AdSize() {
    }
}
