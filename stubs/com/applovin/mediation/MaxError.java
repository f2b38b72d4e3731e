// Plain stand-in for the AppLovin MAX SDK class MaxError; ad services are never rebuilt here.
package com.applovin.mediation;

/**
 * The reason a load failed.
 */
public class MaxError {

    private final String message;

    public MaxError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
