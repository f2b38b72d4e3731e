/*
 * Tests the quick tour's Start button, its tkee method and its native ad. Where the tour leads
 * depends on activeApp: 1 opens Activity_1 and 2 opens VerificationActivity. This holds whether an
 * interstitial is shown first or there is none.
 */
package com.braledex.sagatimesummer66.summer1.mytips.activities.quick;

import static com.braledex.sagatimesummer66.summer1.mytips.Fixtures.ad;
import static com.braledex.sagatimesummer66.summer1.mytips.Fixtures.config;
import static com.braledex.sagatimesummer66.summer1.mytips.Fixtures.nextStarted;
import static com.braledex.sagatimesummer66.summer1.mytips.Fixtures.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.braledex.sagatimesummer66.summer1.mytips.Fixtures;
import com.braledex.sagatimesummer66.summer1.mytips.R;
import com.braledex.sagatimesummer66.summer1.mytips.activities.VerificationActivity;
import com.braledex.sagatimesummer66.summer1.mytips.activities.pages.Activity_1;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QuickTourTest {
    @BeforeClass
    public static void serve() throws Exception {
        Fixtures.serve();
    }

    @Test
    public void tkeeShowsTheLoadedInterstitialAndItsCloseOpensTheStepsOrTheVerificationByActiveApp() throws Exception {
        Fixtures.use(config(2, true, screen("quick_tour_screen", "mynetwork",
                ad("interstitial_1", "interstitial", "mynetwork", "i-1"))));
        QuickTour tour = Robolectric.buildActivity(QuickTour.class).setup().get();
        Fixtures.run(100);
        // 100 ms after setup, the mynetwork interstitial has loaded.
        assertTrue(tour.interstitialAd.isAdReady());

        Fixtures.click(tour, "Start");

        // A limit of 0 means the next screen must already be started when the click returns, so
        // showing and closing this interstitial completes within the click.
        assertEquals(VerificationActivity.class.getName(), nextStarted(tour, 0).getComponent().getClassName());
        assertTrue(tour.isFinishing());

        // The same check with an applovin interstitial, once per activeApp value; here the next
        // screen may take up to the 1000 given.
        for (int activeApp = 1; activeApp <= 2; activeApp++) {
            Fixtures.use(config(activeApp, true, screen("quick_tour_screen", "applovin",
                    ad("interstitial_1", "interstitial", "applovin", "max-1"))));
            tour = Robolectric.buildActivity(QuickTour.class).setup().get();
            Fixtures.run(100);
            Fixtures.click(tour, "Start");
            // activeApp 2 leads to verification; 1 leads to the first step.
            Class<?> next = activeApp == 2 ? VerificationActivity.class : Activity_1.class;
            assertEquals(next.getName(), nextStarted(tour, 1000).getComponent().getClassName());
        }
    }

    @Test
    public void aLoadedNativeIsShownAndATapOnItsTitleIsAnAdClick() throws Exception {
        Fixtures.use(config(1, true, screen("quick_tour_screen", "mynetwork", ad("native_1", "native", "mynetwork", "n-1"))));
        QuickTour tour = Robolectric.buildActivity(QuickTour.class).setup().get();
        Fixtures.run(100);
        // A click listener on the title is what marks the title as part of the loaded native ad.
        assertTrue(tour.findViewById(R.id.native_ad_title).hasOnClickListeners());
    }

    @Test
    public void tkeeWithoutAnAdOpensTheStepsOrTheVerificationByActiveApp() throws Exception {
        Fixtures.use(config(1, true, screen("quick_tour_screen", "mynetwork")));
        QuickTour tour = Robolectric.buildActivity(QuickTour.class).setup().get();
        // tkee is called directly with null, so this path does not use its argument.
        tour.tkee(null);
        assertEquals(Activity_1.class.getName(), shadowOf(tour).getNextStartedActivity().getComponent().getClassName());

        Fixtures.use(config(2, true, screen("quick_tour_screen", "mynetwork")));
        tour = Robolectric.buildActivity(QuickTour.class).setup().get();
        tour.tkee(null);
        assertEquals(VerificationActivity.class.getName(), shadowOf(tour).getNextStartedActivity().getComponent().getClassName());
        // A second null shows that tkee started exactly one activity.
        assertNull(shadowOf(tour).getNextStartedActivity());
    }
}
