// Plain stand-in for the AnyThink SDK class AdError; ad services are never rebuilt here.
package com.anythink.core.api;

public class AdError {
    private final String desc;

    public AdError(String desc) {
        this.desc = desc;
    }

    @Override
    public String toString() {
        return "AdError: " + desc;
    }
}
