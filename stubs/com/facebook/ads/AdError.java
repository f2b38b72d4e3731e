// Plain stand-in for the Facebook Audience Network SDK class AdError (ad services are never rebuilt here).
package com.facebook.ads;

/** Why a load failed. */
public class AdError {
    private final String errorMessage;

    AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
