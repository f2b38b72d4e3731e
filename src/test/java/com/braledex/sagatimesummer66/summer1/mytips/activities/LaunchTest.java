/*
 * Checks the successful launch path and how a config document maps onto the model classes.
 * Fixtures.config, screen, ad and text build the document, and Fixtures.use serves it and returns
 * the parsed AppConfig. Each test serves its own document before building screens, because all of
 * them share the one server started for the class.
 */
package com.braledex.sagatimesummer66.summer1.mytips.activities;

import static com.braledex.sagatimesummer66.summer1.mytips.Fixtures.ad;
import static com.braledex.sagatimesummer66.summer1.mytips.Fixtures.config;
import static com.braledex.sagatimesummer66.summer1.mytips.Fixtures.nextStarted;
import static com.braledex.sagatimesummer66.summer1.mytips.Fixtures.screen;
import static com.braledex.sagatimesummer66.summer1.mytips.Fixtures.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.braledex.sagatimesummer66.summer1.mytips.Fixtures;
import com.braledex.sagatimesummer66.summer1.mytips.Root;
import com.braledex.sagatimesummer66.summer1.mytips.activities.quick.QuickTour;
import com.braledex.sagatimesummer66.summer1.mytips.sr.a.ml.Advertisement;
import com.braledex.sagatimesummer66.summer1.mytips.sr.a.ml.AppConfig;
import com.braledex.sagatimesummer66.summer1.mytips.sr.a.ml.Screen;
import com.braledex.sagatimesummer66.summer1.mytips.sr.a.ml.ViewItem;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @BeforeClass
    public static void serve() throws Exception {
        Fixtures.serve();
    }

    @Test
    public void launchLoadsTheIdsAndTheConfigAndOpensTheQuickTour() throws Exception {
        Fixtures.use(config(1, true, screen("quick_tour_screen", "mynetwork")));
        // Clears the cached config so that Splash has to load it from the server.
        Root.setAppConfig(null);

        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        Intent next = nextStarted(splash, 10000);

        assertEquals(QuickTour.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // State 1 marks a successful load, in contrast to the 2 that the error test expects.
        assertEquals(1, Root.configState);
        // This value is not in the document above, so it comes from the separately loaded ids.
        assertEquals("test-native", Root.nativeId);
        assertEquals("quick_tour_screen", Root.getAppConfig().getScreens().get(0).getName());
    }

    @Test
    public void documentKeysLandOnTheModels() throws Exception {
        AppConfig config = Fixtures.use(config(2, false,
                screen("step_1_screen", "facebook", ad("native_1", "native", "applovin", "n-1"),
                        text("body_1", "Hello", "https://config.example/more"))));

        // config's first two arguments are the activeApp number and the description page flag; ad
        // takes name, type, provider and ad id; text takes name, text and link.
        assertEquals(2, config.getActiveApp());
        assertFalse(config.isShowDescriptionPage());
        Screen screen = config.getScreens().get(0);
        assertEquals("facebook", screen.getAdsProvider());
        Advertisement ad = screen.getAdvertisements().get(0);
        assertEquals("native_1", ad.getName());
        assertEquals("native", ad.getType());
        assertEquals("applovin", ad.getProvider());
        assertEquals("n-1", ad.getAdId());
        // ad() takes no enabled argument, yet the model reports the ad as enabled.
        assertTrue(ad.getEnabled());
        ViewItem item = screen.getViewItems().get(0);
        assertEquals("body_1", item.getName());
        // text() yields a textView item whose link lands as its first data entry under the key
        // link.
        assertEquals("textView", item.getType());
        assertEquals("Hello", item.getText());
        assertEquals("link", item.getViewItemData().get(0).getKey());
        assertEquals("https://config.example/more", item.getViewItemData().get(0).getValue());
    }

    @Test
    public void onlyAnAdmobOpenAdOfTheSplashScreenIsLoadedAndShown() throws Exception {
        // Cleared first, so the null check below sees only what this test's two launches do.
        Root.appOpenManager = null;
        Fixtures.use(config(1, true, screen("splash_screen", "admob", ad("open_ad", "open_ad", "applovin", "open-1"))));
        nextStarted(Robolectric.buildActivity(Splash.class).setup().get(), 10000);
        // An open ad whose own provider is applovin is ignored, even on a splash screen whose
        // provider is admob.
        assertNull(Root.appOpenManager);

        Fixtures.use(config(1, true, screen("splash_screen", "admob", ad("open_ad", "open_ad", "admob", "open-1"))));
        Intent quickTour = nextStarted(Robolectric.buildActivity(Splash.class).setup().get(), 10000);
        // The open ad is shown once QuickTour is set up, and the AppOpenManager log line records
        // that.
        Robolectric.buildActivity(QuickTour.class, quickTour).setup();

        assertNotNull(Root.appOpenManager);
        assertTrue(ShadowLog.getLogsForTag("AppOpenManager").stream()
                .anyMatch(log -> log.msg.equals("onAdShowedFullScreenContent")));
    }
}
