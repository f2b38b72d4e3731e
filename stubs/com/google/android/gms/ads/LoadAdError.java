// Plain stand-in for the Google Mobile Ads LoadAdError (ad services are never rebuilt here).
package com.google.android.gms.ads;

public class LoadAdError {
    private final String message;

    public LoadAdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
