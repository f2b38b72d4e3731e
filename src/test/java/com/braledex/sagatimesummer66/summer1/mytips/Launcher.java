/*
 * Drives the real launch path for a person to read rather than to assert on. The class hooks start
 * one config server and point ConfigUrls at it before any screen exists. launch builds Splash,
 * then turns the Intent each screen starts into the next activity and prints that screen's visible
 * texts. It stops at QuickTour, or when a screen starts nothing in time.
 */
package com.braledex.sagatimesummer66.summer1.mytips;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braledex.sagatimesummer66.summer1.mytips.activities.Splash;
import com.braledex.sagatimesummer66.summer1.mytips.activities.quick.QuickTour;

import configserver.ConfigServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command's host: serves the config document (stubs/app-config.json, or -Dconfig=FILE)
 * on loopback, launches Splash under Robolectric, lets real time and the main looper run, and
 * prints each screen the app reaches with the texts it shows, up to the quick tour.
 * Run: mvn -B -q test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    private static ConfigServer server;

    @BeforeClass
    public static void startConfigServer() throws Exception {
        server = new ConfigServer(Paths.get(System.getProperty("config", "stubs/app-config.json")));
        // This must happen before Splash is built, since the app fetches its config from
        // ConfigUrls.url.
        ConfigUrls.url = server.url();
    }

    @AfterClass
    public static void stopConfigServer() {
        server.stop();
    }

    @Test
    public void launch() throws Exception {
        Activity screen = Robolectric.buildActivity(Splash.class).setup().get();
        print(screen);
        while (!(screen instanceof QuickTour)) {
            Intent next = Fixtures.nextStarted(screen, 30000);
            // A null Intent means no activity was started within the 30000 passed above, so the
            // app stays on this screen.
            if (next == null) {
                System.out.println("The app stays on " + screen.getClass().getSimpleName());
                return;
            }
            // Building from the started Intent passes its extras to the new screen as a real start
            // would.
            screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            // 500 ms of looper time lets content that is set after setup appear before the texts
            // are read.
            Fixtures.run(500);
            print(screen);
        }
    }

    private static void print(Activity screen) {
        List<String> texts = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), texts);
        System.out.println("== " + screen.getClass().getSimpleName());
        for (String text : texts) {
            System.out.println("   " + text);
        }
    }

    private static void collect(View view, List<String> texts) {
        // A hidden or gone view is skipped together with its whole subtree, so only what a user
        // could see is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            // The walk is depth first in child order, so texts print in layout order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
