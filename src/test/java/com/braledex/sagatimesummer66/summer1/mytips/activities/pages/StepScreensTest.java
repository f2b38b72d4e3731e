/*
 * Tests the six step screens: their config texts, where Next leads, and how each ad network's
 * interstitial or native ad behaves on them. Each test serves its own document through
 * Fixtures.use and builds the step classes directly. nextScreen presses Next and returns the class
 * that the step then started. Several tests read step fields such as nextButton, retryCount,
 * maxInterstitial and the IronSource flags, so renaming those fields means changing these tests.
 */
package com.braledex.sagatimesummer66.summer1.mytips.activities.pages;

import static com.braledex.sagatimesummer66.summer1.mytips.Fixtures.ad;
import static com.braledex.sagatimesummer66.summer1.mytips.Fixtures.config;
import static com.braledex.sagatimesummer66.summer1.mytips.Fixtures.nextStarted;
import static com.braledex.sagatimesummer66.summer1.mytips.Fixtures.run;
import static com.braledex.sagatimesummer66.summer1.mytips.Fixtures.screen;
import static com.braledex.sagatimesummer66.summer1.mytips.Fixtures.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.anythink.nativead.api.ATNativeMaterial;
import com.anythink.nativead.api.ATNativePrepareInfo;
import com.braledex.sagatimesummer66.summer1.mytips.Fixtures;
import com.braledex.sagatimesummer66.summer1.mytips.R;
import com.braledex.sagatimesummer66.summer1.mytips.Root;
import com.braledex.sagatimesummer66.summer1.mytips.activities.DescriptionActivity;
import com.braledex.sagatimesummer66.summer1.mytips.activities.NativeAdBinder;
import com.braledex.sagatimesummer66.summer1.mytips.activities.Splash;
import com.braledex.sagatimesummer66.summer1.mytips.activities.VerificationActivity;
import com.ironsource.mediationsdk.IronSource;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StepScreensTest {
    /**
     * Index i holds Activity_(i+1), matching step_(i+1)_screen in the documents below.
     */
    private static final Class<? extends Activity>[] STEPS = new Class[] {
            Activity_1.class, Activity_2.class, Activity_3.class, Activity_4.class, Activity_5.class, Activity_6.class};

    @BeforeClass
    public static void serve() throws Exception {
        Fixtures.serve();
    }

    private static String nextScreen(Activity step) throws Exception {
        step.findViewById(R.id.next).performClick();
        // Throws if no activity starts within the 5000 given, so a step that stalls fails here.
        return nextStarted(step, 5000).getComponent().getClassName();
    }

    @Test
    public void aStepShowsItsTextAndNextWithoutAnAdOpensTheFollowingStep() throws Exception {
        Fixtures.use(config(1, true, screen("step_1_screen", "mynetwork", text("body_1", "First tip", null))));
        Activity_1 step = Robolectric.buildActivity(Activity_1.class).setup().get();
        assertEquals("First tip", ((TextView) step.findViewById(R.id.body)).getText().toString());

        step.nextButton.performClick();
        // Next is disabled at once on the click, before the next step is started.
        assertFalse(step.nextButton.isEnabled());
        assertEquals(Activity_2.class.getName(), nextStarted(step, 5000).getComponent().getClassName());
        // Index 1 of getCompoundDrawables is the top drawable, which is set by the time the next
        // step starts.
        assertNotNull(step.nextButton.getCompoundDrawables()[1]);
    }

    @Test
    public void everyStepLeadsToTheNextAndTheLastToDescriptionOrVerification() throws Exception {
        String[] steps = new String[6];
        for (int i = 0; i < 6; i++) {
            steps[i] = screen("step_" + (i + 1) + "_screen", "mynetwork", text("body_" + (i + 1), "Tip " + (i + 1), null));
        }
        Fixtures.use(config(1, true, steps));
        // The test above covers Activity_1 to Activity_2, so this chain starts at Activity_2.
        assertEquals(Activity_3.class.getName(), nextScreen(Robolectric.buildActivity(Activity_2.class).setup().get()));
        assertEquals(Activity_4.class.getName(), nextScreen(Robolectric.buildActivity(Activity_3.class).setup().get()));
        assertEquals(Activity_5.class.getName(), nextScreen(Robolectric.buildActivity(Activity_4.class).setup().get()));
        assertEquals(Activity_6.class.getName(), nextScreen(Robolectric.buildActivity(Activity_5.class).setup().get()));
        // With the description page flag true, the last step leads to DescriptionActivity; with it
        // false, it leads to VerificationActivity.
        assertEquals(DescriptionActivity.class.getName(), nextScreen(Robolectric.buildActivity(Activity_6.class).setup().get()));

        Fixtures.use(config(1, false, steps));
        assertEquals(VerificationActivity.class.getName(), nextScreen(Robolectric.buildActivity(Activity_6.class).setup().get()));
    }

    @Test
    public void aFailedMaxInterstitialRetriesAfterTwoSecondsAndALoadResetsTheCounter() throws Exception {
        // An empty ad id makes the applovin interstitial load fail, which starts the retry count.
        Fixtures.use(config(1, true, screen("step_1_screen", "applovin", ad("interstitial_1", "interstitial", "applovin", ""))));
        Activity_1 failing = Robolectric.buildActivity(Activity_1.class).setup().get();
        run(100);
        // Timeline: after 100 ms one failure is counted; at 1900 ms the count is still one, so no
        // retry has run; at 2100 ms the second failure shows a retry fired about two seconds after
        // the first.
        assertEquals(1, failing.retryCount);
        run(1800);
        assertEquals(1, failing.retryCount);
        run(200);
        assertEquals(2, failing.retryCount);

        Fixtures.use(config(1, true, screen("step_1_screen", "applovin", ad("interstitial_1", "interstitial", "applovin", "max-1"))));
        Activity_1 loading = Robolectric.buildActivity(Activity_1.class).setup().get();
        // The counter is set to 3 by hand, so the reset to 0 below can only come from a successful
        // load.
        loading.retryCount = 3;
        loading.maxInterstitial.loadAd();
        run(100);
        assertEquals(0, loading.retryCount);
        assertTrue(loading.maxInterstitial.isReady());
    }

    @Test
    public void aLoadedAnythinkNativeIsRenderedWithItsTitleAndATapOnItIsAnAdClick() throws Exception {
        String[] steps = new String[6];
        for (int i = 0; i < 6; i++) {
            steps[i] = screen("step_" + (i + 1) + "_screen", "mynetwork", ad("native_1", "native", "mynetwork", "n-" + (i + 1)));
        }
        Fixtures.use(config(1, true, steps));
        // The assertion message names the step, so a failure shows which page lost its click
        // listener.
        for (Class<? extends Activity> page : STEPS) {
            Activity step = Robolectric.buildActivity(page).setup().get();
            run(100);
            TextView title = step.findViewById(R.id.native_ad_title);
            assertEquals(Root.nativeId, title.getText().toString());
            assertTrue(page.getSimpleName(), title.hasOnClickListeners());
            assertEquals("Install", ((TextView) step.findViewById(R.id.native_ad_install_btn)).getText().toString());
        }
    }

    @Test
    public void aLogoViewOfTheAdSourceIsShownInTheLogoRow() {
        // A bare Activity hosts the inflated native_ad_layout, so only NativeAdBinder's own
        // binding is tested.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View layout = LayoutInflater.from(activity).inflate(R.layout.native_ad_layout, null);
        View logo = new View(activity);
        // The material's only change is the logo view it returns, so any move of that view comes
        // from bindNativeAd.
        ATNativeMaterial material = new ATNativeMaterial("n-1") {
            @Override
            public View getAdLogoView() {
                return logo;
            }
        };
        NativeAdBinder.bindNativeAd(activity, material, layout, new ATNativePrepareInfo(), 100);
        // The same parent means the source's logo view was placed beside native_ad_logo in its
        // row.
        assertSame(layout.findViewById(R.id.native_ad_logo).getParent(), logo.getParent());
    }

    @Test
    public void aStepWithoutItsConfigScreenStillOpens() throws Exception {
        Fixtures.use(config(1, true));
        for (Class<? extends Activity> page : STEPS) {
            Activity step = Robolectric.buildActivity(page).setup().get();
            run(100);
            assertFalse(step.isFinishing());
        }
    }

    @Test
    public void aReadyIronSourceInterstitialIsShownOnNextAndItsCloseMovesOn() throws Exception {
        // Runs Splash's onCreate and tears the screen down at once; the IronSource checks below
        // come after it.
        Robolectric.buildActivity(Splash.class).create().destroy();
        Fixtures.use(config(1, true, screen("step_2_screen", "ironsource", ad("interstitial_1", "interstitial", "ironsource", "is-2"))));
        Activity_2 step = Robolectric.buildActivity(Activity_2.class).setup().get();
        run(100);
        // An ironsource screen sets useIronSource once the ad has had 100 ms to load.
        assertTrue(step.useIronSource);

        assertEquals(Activity_3.class.getName(), nextScreen(step));
        // Not ready after Next means the interstitial was shown and its close led on to
        // Activity_3.
        assertFalse(IronSource.isInterstitialReady());
    }

    @Test
    public void theIronSourceFlagMakesTheLastStepShowTheIronSourceInterstitial() throws Exception {
        Robolectric.buildActivity(Splash.class).create().destroy();
        Fixtures.use(config(1, false, screen("step_6_screen", "ironsource", ad("interstitial_1", "interstitial", "ironsource", "is-6"))));
        Activity_6 step = Robolectric.buildActivity(Activity_6.class).setup().get();
        run(100);
        // On the last step, the ironsource screen sets useIronSourceInterstitial, and the ad is
        // ready before Next.
        assertTrue(step.useIronSourceInterstitial);
        assertTrue(IronSource.isInterstitialReady());

        assertEquals(VerificationActivity.class.getName(), nextScreen(step));
        assertFalse(IronSource.isInterstitialReady());
    }

    @Test
    public void choosingAnAvatarStoresItAndReloadsThePhoto() throws Exception {
        Fixtures.use(config(1, true, screen("step_3_screen", "mynetwork")));
        Root.getDataManager().setUserImage(Fixtures.imageUrl());
        Activity_3 step = Robolectric.buildActivity(Activity_3.class).setup().get();
        run(300);
        // 300 ms lets the stored image load; the width changes after the choice below, which shows
        // the photo reloaded.
        assertEquals(48, step.userPhoto.getDrawable().getIntrinsicWidth());

        step.userPhoto.performClick();
        run(100);
        // Choosing image_3 in the A_TAG dialog stores it, dismisses the dialog and reloads the
        // photo.
        DialogFragment dialog = (DialogFragment) step.getFragmentManager().findFragmentByTag("A_TAG");
        ((ImageView) dialog.getDialog().findViewById(R.id.image_3)).performClick();
        run(100);

        assertEquals("https://i.ibb.co/8jnSKgj/3.jpg", Root.getDataManager().getUserImage());
        assertNull(step.getFragmentManager().findFragmentByTag("A_TAG"));
        assertEquals(96, step.userPhoto.getDrawable().getIntrinsicWidth());
    }
}
