/*
 * Checks that Splash stays put and shows an error toast when the config cannot be fetched. The
 * class hook points ConfigUrls at a server that was started and then stopped, and it clears
 * Root.configState, so the test can watch the app's own load fail.
 */
package com.braledex.sagatimesummer66.summer1.mytips.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.braledex.sagatimesummer66.summer1.mytips.ConfigUrls;
import com.braledex.sagatimesummer66.summer1.mytips.Fixtures;
import com.braledex.sagatimesummer66.summer1.mytips.Root;

import configserver.ConfigServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class LaunchErrorTest {
    /** The app starts while the config server is down. */
    @BeforeClass
    public static void serverDown() throws Exception {
        ConfigServer down = new ConfigServer(Files.createTempFile("app-config", ".json"));
        down.stop();
        ConfigUrls.url = down.url();
        Root.configState = 0;
    }

    @Test
    public void idsOrAConfigThatFailToLoadKeepTheSplashWithAnErrorToast() throws Exception {
        // Polls up to 100 × 50 ms, about 5 s, for the load to leave state 0; 2 is the failed
        // state.
        for (int i = 0; i < 100 && Root.configState == 0; i++) {
            Fixtures.run(50);
        }
        assertEquals(2, Root.configState);

        Splash unreachable = Robolectric.buildActivity(Splash.class).setup().get();
        assertNull(Fixtures.nextStarted(unreachable, 4000));
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("Error. Please try again", ShadowToast.getTextOfLatestToast());

        // The second Splash comes after Fixtures.serve() but must still not move on; the toast
        // count rises from 1 to 2, one per Splash.
        Fixtures.serve();
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();

        assertNull(Fixtures.nextStarted(splash, 4000));
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("Error. Please try again", ShadowToast.getTextOfLatestToast());
    }
}
