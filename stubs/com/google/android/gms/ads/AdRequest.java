// Plain stand-in for the Google Mobile Ads AdRequest (ad services are never rebuilt here).
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
