/*
 * Fetches a JSON configuration over Volley when the process starts, copies its ad identifiers into
 * public static fields, and reports progress through configState for other screens to poll. The
 * Application records itself in a static instance so the static helpers can build
 * Context-dependent objects; it lazily creates shared DataManager and AppHelper singletons and
 * holds a separately supplied AppConfig. onCreate must run before those helpers are used.
 */
package com.braledex.sagatimesummer66.summer1.mytips;

import android.annotation.SuppressLint;
import android.app.Application;
import android.util.Log;

import androidx.appcompat.app.AppCompatDelegate;

import com.braledex.sagatimesummer66.summer1.mytips.sr.DataManager;
import com.braledex.sagatimesummer66.summer1.mytips.sr.a.ml.AppConfig;
import com.braledex.sagatimesummer66.summer1.mytips.utils.AppHelper;
import com.braledex.sagatimesummer66.summer1.mytips.utils.AppOpenManager;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONException;
import org.json.JSONObject;

public class Root extends Application {

    RequestQueue requestQueue;

    public static String ironSourceAppKey = "YOUR_IRONSOURCE_APP_KEY";

    public static String appId = "";
    public static String appKey = "";
    public static String interstitialId = "";
    public static String nativeId = "";
    public static String bannerId = "";


    /**
     * Written only by the Volley callbacks in loadConfig; it moves from 0 to exactly one of 1 or
     * 2, and nothing here resets it, so a failed fetch stays 2 for the process's life.
     */
    public static int configState = 0;  // 0 => loading, 1 => Loaded, 2=> Error

    public static Root instance = null;

    /**
     * The framework constructs the Application once per process, so instance is set before
     * onCreate and before any activity can call the static getters.
     */
    public Root() {
        instance = this;
    }

    @SuppressLint("StaticFieldLeak")
    public static AppOpenManager appOpenManager;

    /**
     * Relies on instance already being set; each call replaces the previous manager and starts a
     * new load.
     */
    public static void initAppOpenAd(String adId){
        appOpenManager = new AppOpenManager(instance, adId);
        appOpenManager.loadAd();
    }

    private static AppHelper helper;
    private static DataManager dataManager;

    /**
     * Synchronized so concurrent first calls create a single DataManager, built with the
     * Application from instance.
     */
    public static synchronized DataManager getDataManager() {
        if (dataManager == null) {
            dataManager = new DataManager(instance);
        }
        return dataManager;
    }

    public static synchronized AppHelper getHelper() {
        if (helper == null) {
            helper = new AppHelper();
        }
        return helper;
    }

    private static AppConfig appConfig;

    public static AppConfig getAppConfig() {
        return appConfig;
    }

    public static void setAppConfig(AppConfig appConfig) {
        Root.appConfig = appConfig;
    }

    /**
     * The listener runs only when the body parsed as JSON; a missing data object or any missing
     * key of the five throws JSONException and marks the state failed, yet fields assigned before
     * the missing key keep their new values, e.g. appId updated when app_key is absent.
     */
    private void loadConfig() {
        // Initialize a new JsonObjectRequest instance
        Request<JSONObject> request = new JsonObjectRequest(
                Request.Method.GET, ConfigUrls.url,
                null,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        try {
                            JSONObject data = ((JSONObject)response).getJSONObject("data");
                            appId = data.getString("app_id");
                            appKey = data.getString("app_key");
                            interstitialId = data.getString("inter_id");
                            nativeId = data.getString("native_id");
                            bannerId = data.getString("banner_id");
                            // Set last so a poller that sees 1 can read all five ids.
                            configState = 1;
                            Log.d("yakay", appId);
                        } catch (JSONException e) {
                            configState = 2;
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network and HTTP failures land here, so a poller stops waiting instead
                        // of looping forever.
                        configState = 2;
                    }
                }
        );
        // Disabling the cache means each launch fetches the current configuration rather than a
        // stored response.
        request.setShouldCache(false);
        requestQueue.add(request);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The queue must exist before loadConfig enqueues into it, which is why these two calls
        // keep this order.
        requestQueue = Volley.newRequestQueue(this);
        loadConfig();
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
    }
}
