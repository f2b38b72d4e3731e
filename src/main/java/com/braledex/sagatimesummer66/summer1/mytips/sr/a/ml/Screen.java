/*
 * Gson-filled entry of the config's "screens" list; activities pick one by exact name, and a list
 * absent from the JSON stays null.
 */
package com.braledex.sagatimesummer66.summer1.mytips.sr.a.ml;

import java.util.List;

/**
 * One screen of the app config: the provider whose interstitials and banners it shows, its ads
 * and its view items.
 */
public class Screen {
    private String name;
    private String adsProvider;
    private List<Advertisement> advertisements;
    private List<ViewItem> viewItems;

    public String getName() {
        return name;
    }

    public String getAdsProvider() {
        return adsProvider;
    }

    public List<Advertisement> getAdvertisements() {
        return advertisements;
    }

    public List<ViewItem> getViewItems() {
        return viewItems;
    }
}
