// Plain stand-in for the IronSource SDK class IronSourceError (ad services are never rebuilt here).
package com.ironsource.mediationsdk.logger;

/** Why a load or show failed. */
public class IronSourceError {
    private final int errorCode;
    private final String errorMessage;

    public IronSourceError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
