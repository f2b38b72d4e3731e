// Plain stand-in for the IronSource SDK class ISBannerSize (ad services are never rebuilt here).
package com.ironsource.mediationsdk;

/** Banner size passed to IronSource.createBanner. */
public final class ISBannerSize {
    public static final ISBannerSize BANNER = new ISBannerSize();

    private ISBannerSize() {
    }
}
