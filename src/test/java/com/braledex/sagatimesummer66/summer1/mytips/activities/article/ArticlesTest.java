/*
 * Checks the article list and the six article pages against a served config. useArticles builds
 * one list screen and six article screens, each with a title, two bodies and a native ad. The
 * tests then build the list or each Details class and read texts by view id. ARTICLES ties article
 * n to index n - 1, the numbering that both the list entries and the config screen names follow.
 */
package com.braledex.sagatimesummer66.summer1.mytips.activities.article;

import static com.braledex.sagatimesummer66.summer1.mytips.Fixtures.ad;
import static com.braledex.sagatimesummer66.summer1.mytips.Fixtures.click;
import static com.braledex.sagatimesummer66.summer1.mytips.Fixtures.config;
import static com.braledex.sagatimesummer66.summer1.mytips.Fixtures.run;
import static com.braledex.sagatimesummer66.summer1.mytips.Fixtures.screen;
import static com.braledex.sagatimesummer66.summer1.mytips.Fixtures.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.braledex.sagatimesummer66.summer1.mytips.Fixtures;
import com.braledex.sagatimesummer66.summer1.mytips.R;
import com.braledex.sagatimesummer66.summer1.mytips.Root;
import com.braledex.sagatimesummer66.summer1.mytips.activities.all.ListArticles;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ArticlesTest {
    private static final Class<?>[] ARTICLES = {Details_1.class, Details_2.class, Details_3.class, Details_4.class, Details_5.class, Details_6.class};

    @BeforeClass
    public static void serve() throws Exception {
        Fixtures.serve();
    }

    private static void useArticles() throws Exception {
        // Seven slots: index 0 is the list screen and index n is article_n_screen, so article
        // numbers line up with indexes.
        String[] screens = new String[7];
        screens[0] = screen("list_articles_screen", "mynetwork", ad("native_1", "native", "mynetwork", "n-list"));
        for (int n = 1; n <= 6; n++) {
            screens[n] = screen("article_" + n + "_screen", "mynetwork", ad("native_1", "native", "mynetwork", "n-" + n),
                    text("title", "Title " + n, null), text("body_1", "First " + n, null), text("body_2", "Second " + n, null));
        }
        Fixtures.use(config(1, true, screens));
    }

    private static String shown(Activity activity, int id) {
        // Throws if the view is missing or is not a TextView, which fails the test at that lookup.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theListOpensTheArticleEachEntryNamesAndShowsItsNativeAd() throws Exception {
        useArticles();
        ListArticles list = Robolectric.buildActivity(ListArticles.class).setup().get();
        run(100);
        // The served native ad is rendered with Root.nativeId as its title, and the click listener
        // shows the title is wired into the ad.
        assertEquals(Root.nativeId, shown(list, R.id.native_ad_title));
        assertTrue(list.findViewById(R.id.native_ad_title).hasOnClickListeners());

        for (int n = 1; n <= 6; n++) {
            click(list, "Article " + n);
            // Each click's Intent is taken only once, so entry n is checked against exactly the
            // class that it started.
            assertEquals(ARTICLES[n - 1].getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void eachArticleShowsItsConfigTextsLikesAndNativeAd() throws Exception {
        useArticles();
        for (int n = 1; n <= 6; n++) {
            Activity article = Robolectric.buildActivity(ARTICLES[n - 1].asSubclass(Activity.class)).setup().get();
            run(100);
            assertEquals("Title " + n, shown(article, R.id.title));
            assertEquals("First " + n, shown(article, R.id.body_1));
            assertEquals("Second " + n, shown(article, R.id.body_2));
            // Only a positive count is required, and parseInt also fails the test if the count is
            // not a plain integer.
            assertTrue(Integer.parseInt(shown(article, R.id.number_likes)) > 0);
            assertEquals(Root.nativeId, shown(article, R.id.native_ad_title));
            assertTrue(article.findViewById(R.id.native_ad_title).hasOnClickListeners());
        }
    }

    @Test
    public void anArticleWithoutItsConfigScreenStillOpens() throws Exception {
        // A config with no screens at all: each page must still open without finishing itself.
        Fixtures.use(config(1, true));
        for (Class<?> page : ARTICLES) {
            Activity article = Robolectric.buildActivity(page.asSubclass(Activity.class)).setup().get();
            run(100);
            assertFalse(article.isFinishing());
        }
    }

    @Test
    public void theFlagDialogsButtonsToastAndCloseIt() throws Exception {
        useArticles();
        Details_5 article = Robolectric.buildActivity(Details_5.class).setup().get();

        // The flag opens a dialog whose okay and cancel buttons each show a toast and close the
        // dialog.
        article.findViewById(R.id.flag).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_okay).performClick();
        assertEquals("Your message is delivered", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());

        // The second round presses cancel through the same dialog reference that was taken in the
        // first round.
        article.findViewById(R.id.flag).performClick();
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertEquals("Cancel", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void shareStartsAChooserWithTheShareTextAndBackFinishes() throws Exception {
        useArticles();
        Details_3 article = Robolectric.buildActivity(Details_3.class).setup().get();

        click(article, "Share");
        Intent chooser = shadowOf(article).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the ACTION_SEND Intent as its EXTRA_INTENT, and that Intent's text is
        // the store page address.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.tips", share.getStringExtra(Intent.EXTRA_TEXT));

        // Back only needs to finish the article.
        click(article, "Back");
        assertTrue(article.isFinishing());
    }
}
