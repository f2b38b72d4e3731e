/*
 * Top-level object Gson builds from the config JSON; keys map through DataManager's snake-case
 * naming, and keys without a field here are skipped.
 */
package com.braledex.sagatimesummer66.summer1.mytips.sr.a.ml;

import java.util.List;

/**
 * The app config document served at ConfigUrls.url: which app is active, whether the description
 * page follows the last step, and the screens with their ads and texts.
 */
public class AppConfig {
    private int activeApp;
    private boolean showDescriptionPage;
    private List<Screen> screens;

    public int getActiveApp() {
        return activeApp;
    }

    public boolean isShowDescriptionPage() {
        return showDescriptionPage;
    }

    public List<Screen> getScreens() {
        return screens;
    }
}
