/*
 * Gson-filled ad slot from a screen's "advertisements" list; activities show one only when name,
 * type and provider match, it is enabled and adId is set.
 */
package com.braledex.sagatimesummer66.summer1.mytips.sr.a.ml;

/**
 * An ad slot of a screen, e.g. "native_1" of type "native" from provider "facebook".
 */
public class Advertisement {
    private String name;
    private String type;
    private String provider;
    private String adId;
    private boolean enabled;

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getProvider() {
        return provider;
    }

    public String getAdId() {
        return adId;
    }

    public boolean getEnabled() {
        return enabled;
    }
}
