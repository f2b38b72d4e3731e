// Plain stand-in for the AppLovin MAX SDK class MaxAdFormat; ad services are never rebuilt here.
package com.applovin.mediation;

import android.content.Context;

import com.applovin.sdk.AppLovinSdkUtils;

/**
 * An ad format. Only the banner is used, with an adaptive height of 50 dp.
 */
public class MaxAdFormat {

    public static final MaxAdFormat BANNER = new MaxAdFormat(50);

    private final int heightDp;

    private MaxAdFormat(int heightDp) {
        this.heightDp = heightDp;
    }

    /**
     * Returns the size in dp; the context is not needed for a fixed height.
     */
    public AppLovinSdkUtils.Size getAdaptiveSize(Context context) {
        return new AppLovinSdkUtils.Size(heightDp);
    }
}
