/*
 * Test helpers built around one temp JSON file that ConfigServer serves, with ConfigUrls.url
 * pointed at it. They include builders for config, screen, ad and text JSON, and Robolectric
 * utilities that advance real time and the main looper together, find views by text and catch
 * started intents. Call serve first; use then rewrites the file and waits for Root before storing
 * the parsed config.
 */
package com.braledex.sagatimesummer66.summer1.mytips;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braledex.sagatimesummer66.summer1.mytips.sr.a.ml.AppConfig;

import configserver.ConfigServer;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;

/**
 * Serves config documents through the config server stand-in and runs the main looper against
 * real time, as the app's host would.
 */
public final class Fixtures {
    /**
     * Shared by every test in the JVM: serve creates them once and reuses them afterwards.
     */
    private static Path document;
    private static ConfigServer server;

    private Fixtures() {
    }

    /** Starts the config server once and points the app at it: call from @BeforeClass. */
    public static void serve() throws IOException {
        if (server == null) {
            document = Files.createTempFile("app-config", ".json");
            // Starts with active app 1, the description page on and no screens.
            Files.writeString(document, config(1, true));
            server = new ConfigServer(document);
        }
        // Set on every call, so each test class points the app back at this server.
        ConfigUrls.url = server.url();
    }

    /** Serves this document, waits for Root's own request, and stores the config as Splash does. */
    public static AppConfig use(String json) throws Exception {
        Files.writeString(document, json);
        // Polls up to 100 times at 50 ms each, about 5 s, for Root.configState to read 1, and goes
        // on even if it never does.
        for (int i = 0; i < 100 && Root.configState != 1; i++) {
            run(50);
        }
        // Fetches again on the test thread, blocking until the served file is parsed.
        AppConfig config = Root.getDataManager().getApplicationConfiguration().blockingFirst();
        Root.setAppConfig(config);
        return config;
    }

    /** Lets real time pass, then runs what the main looper has due in that time. */
    public static void run(long millis) throws InterruptedException {
        // Sleeping lets background threads progress in real time; idleFor then runs the
        // main-looper posts due within the same span.
        Thread.sleep(millis);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs up to the given time until the activity starts another one, and returns its intent. */
    public static Intent nextStarted(Activity activity, long millis) throws InterruptedException {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Checks before each 100 ms step: with millis 250 it runs at waited 0, 100 and 200, so up
        // to 300 ms, and it returns null if nothing started.
        for (long waited = 0; next == null && waited < millis; waited += 100) {
            run(100);
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }

    /** Taps the view that shows this text, as a user would. */
    public static void click(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("No view shows " + text);
        }
        view.performClick();
    }

    /** The view under this one that shows the text, or null. */
    public static View find(View view, String text) {
        // Depth-first in child order, returning the first match; contentEquals compares content,
        // so styled text and Buttons match too.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A file URL of a 48 px image, which the app's Glide loads like any image URL. */
    public static String imageUrl() {
        // A relative path, so tests must run from the module directory.
        return new java.io.File("src/main/res/drawable/ic_done_white_48dp.png").toURI().toString();
    }

    public static String config(int activeApp, boolean showDescriptionPage, String... screens) {
        // Values go in unescaped, and zero screens give an empty list.
        return "{\"data\": {\"app_id\": \"test-app\", \"app_key\": \"test-key\", \"inter_id\": \"test-inter\","
                + " \"native_id\": \"test-native\", \"banner_id\": \"test-banner\"},"
                + " \"active_app\": " + activeApp + ", \"show_description_page\": " + showDescriptionPage
                + ", \"screens\": [" + String.join(",", screens) + "]}";
    }

    /** A screen; each part is an ad(...) or a text(...). */
    public static String screen(String name, String adsProvider, String... parts) {
        StringBuilder ads = new StringBuilder();
        StringBuilder items = new StringBuilder();
        for (String part : parts) {
            // Parts holding an "ad_id" key go to advertisements and the rest to view_items, each
            // kept in the given order with commas only between.
            StringBuilder list = part.contains("\"ad_id\"") ? ads : items;
            list.append(list.length() == 0 ? "" : ",").append(part);
        }
        return "{\"name\": \"" + name + "\", \"ads_provider\": \"" + adsProvider + "\", \"advertisements\": [" + ads
                + "], \"view_items\": [" + items + "]}";
    }

    public static String ad(String name, String type, String provider, String adId) {
        // Every ad is enabled; strings are inserted raw, so none may contain quotes or
        // backslashes.
        return "{\"name\": \"" + name + "\", \"type\": \"" + type + "\", \"provider\": \"" + provider
                + "\", \"ad_id\": \"" + adId + "\", \"enabled\": true}";
    }

    public static String text(String name, String text, String link) {
        // A null link gives an empty view_item_data list.
        String data = link == null ? "" : "{\"key\": \"link\", \"value\": \"" + link + "\"}";
        return "{\"name\": \"" + name + "\", \"type\": \"textView\", \"text\": \"" + text + "\", \"view_item_data\": [" + data + "]}";
    }
}
