/*
 * Fetches the config JSON as an Observable and keeps the user image string in private preferences
 * named "data_manager".
 */
package com.braledex.sagatimesummer66.summer1.mytips.sr;

import android.content.Context;
import android.content.SharedPreferences;

import com.braledex.sagatimesummer66.summer1.mytips.ConfigUrls;
import com.braledex.sagatimesummer66.summer1.mytips.sr.a.ml.AppConfig;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.reactivex.Observable;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Reads the app config document from ConfigUrls.url and keeps the user image in the app's
 * preferences.
 */
public class DataManager {
    private final SharedPreferences preferences;
    /**
     * Maps snake_case JSON keys to camelCase fields, so "show_description_page" fills
     * showDescriptionPage.
     */
    private final Gson gson = new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .create();

    public DataManager(Context context) {
        preferences = context.getSharedPreferences("data_manager", Context.MODE_PRIVATE);
    }

    public Observable<AppConfig> getApplicationConfiguration() {
        // Lazy: each subscription opens a new connection on whatever thread subscribes. Read or
        // parse failures, and a null result from an empty body, reach onError.
        return Observable.fromCallable(() -> {
            try (Reader reader = new InputStreamReader(new URL(ConfigUrls.url).openStream(), StandardCharsets.UTF_8)) {
                return gson.fromJson(reader, AppConfig.class);
            }
        });
    }

    public String getUserImage() {
        // Null until setUserImage has stored a value.
        return preferences.getString("user_image", null);
    }

    public void setUserImage(String userImage) {
        // apply writes to disk in the background, while the new value can be read at once.
        preferences.edit().putString("user_image", userImage).apply();
    }
}
