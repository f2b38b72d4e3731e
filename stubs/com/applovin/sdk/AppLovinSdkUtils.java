// Plain stand-in for the AppLovin MAX SDK class AppLovinSdkUtils; ad services are never rebuilt here.
package com.applovin.sdk;

import android.content.Context;

/**
 * Small helpers used when sizing banners.
 */
public class AppLovinSdkUtils {

    private AppLovinSdkUtils() {
    }

    /**
     * Converts dp to px with the display density, rounded to the nearest pixel.
     */
    public static int dpToPx(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return Math.round(dp * density);
    }

    /**
     * A size in dp.
     */
    public static class Size {

        /**
         * Height only; the library's Size also carries a width.
         */
        private final int height;

        public Size(int height) {
            this.height = height;
        }

        public int getHeight() {
            return height;
        }
    }
}
