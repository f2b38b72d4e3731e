/*
 * Covers the verification screen's config-driven buttons, the description page, and changing the
 * user image through settings. Fixtures.click presses the view that shows a given text.
 * shadowOf(...).getNextStartedActivity hands back each started Intent only once, so every
 * assertion on it sees only the action just before it.
 */
package com.braledex.sagatimesummer66.summer1.mytips.activities;

import static com.braledex.sagatimesummer66.summer1.mytips.Fixtures.config;
import static com.braledex.sagatimesummer66.summer1.mytips.Fixtures.run;
import static com.braledex.sagatimesummer66.summer1.mytips.Fixtures.screen;
import static com.braledex.sagatimesummer66.summer1.mytips.Fixtures.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.content.Intent;
import android.widget.Button;
import android.widget.ImageView;

import com.braledex.sagatimesummer66.summer1.mytips.Fixtures;
import com.braledex.sagatimesummer66.summer1.mytips.R;
import com.braledex.sagatimesummer66.summer1.mytips.Root;
import com.braledex.sagatimesummer66.summer1.mytips.activities.pages.Activity_1;
import com.braledex.sagatimesummer66.summer1.mytips.activities.settings.SettingsActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VerificationAndSettingsTest {
    @BeforeClass
    public static void serve() throws Exception {
        Fixtures.serve();
    }

    @Test
    public void theButtonsShowTheirConfigTextsAndGetCodeOpensItsLink() throws Exception {
        // Both buttons take their labels and links from text items named after them in the
        // verification screen.
        Fixtures.use(config(2, false, screen("screen_verification", "mynetwork",
                text("button_get_verification_code", "Get a code", "https://config.example/code"),
                text("button_install", "Install it", "https://config.example/install"))));
        VerificationActivity verification = Robolectric.buildActivity(VerificationActivity.class).setup().get();
        Button install = verification.findViewById(R.id.verification_install_button);
        assertEquals("Install it", install.getText().toString());

        Fixtures.click(verification, "Get a code");
        Intent link = shadowOf(verification).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://config.example/code", link.getDataString());

        // Opening the code link does not count as having a code: Install still only toasts, and
        // null proves it started nothing, because the link Intent was already taken.
        install.performClick();
        assertEquals("Please get a verification code first", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(verification).getNextStartedActivity());
    }

    @Test
    public void theDescriptionPageShowsTheDescription() {
        DescriptionActivity page = Robolectric.buildActivity(DescriptionActivity.class).setup().get();
        // Fixtures.find searches the decor view for the description string resource; null would
        // mean it is not on screen.
        assertNotNull(Fixtures.find(page.getWindow().getDecorView(), page.getString(R.string.description)));
    }

    @Test
    public void settingsFromAStepShowsTheStoredImageAndTheDialogChangesIt() throws Exception {
        Fixtures.use(config(1, true, screen("step_1_screen", "mynetwork")));
        // Seeds a stored image so that the settings photo has something to load.
        Root.getDataManager().setUserImage(Fixtures.imageUrl());
        Activity_1 step = Robolectric.buildActivity(Activity_1.class).setup().get();
        Fixtures.click(step, "Settings");
        Intent intent = shadowOf(step).getNextStartedActivity();

        // Settings is built from the Intent the step started, so whatever the step passes reaches
        // it.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        ImageView photo = settings.findViewById(R.id.photo);
        // 300 ms lets the image load; the widths asserted before and after the change differ,
        // which shows the drawable was replaced.
        run(300);
        assertEquals(48, photo.getDrawable().getIntrinsicWidth());

        photo.performClick();
        run(100);
        // The dialog is found by its fragment tag A_TAG, and its image_2 option is pressed.
        DialogFragment dialog = (DialogFragment) settings.getFragmentManager().findFragmentByTag("A_TAG");
        ((ImageView) dialog.getDialog().findViewById(R.id.image_2)).performClick();
        run(100);

        assertEquals("https://i.ibb.co/6ZrB0WZ/2.jpg", Root.getDataManager().getUserImage());
        // Choosing an image stores it, dismisses the dialog and reloads the photo.
        assertNull(settings.getFragmentManager().findFragmentByTag("A_TAG"));
        assertEquals(96, photo.getDrawable().getIntrinsicWidth());
    }
}
