// Plain stand-in for the Google Mobile Ads FullScreenContentCallback (ad services are never
// rebuilt here).
package com.google.android.gms.ads;

/**
 * There are no show-failure or click callbacks here.
 */
public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
