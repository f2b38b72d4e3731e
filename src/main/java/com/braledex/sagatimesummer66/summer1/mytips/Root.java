package com.braledex.sagatimesummer66.summer1.mytips;

import android.annotation.SuppressLint;
import android.util.Log;

import androidx.appcompat.app.AppCompatDelegate;

import c.q.b;

import com.braledex.sagatimesummer66.summer1.mytips.sr.DataManager;
import com.braledex.sagatimesummer66.summer1.mytips.sr.a.ml.AppConfig;
import com.braledex.sagatimesummer66.summer1.mytips.utils.AppHelper;
import com.braledex.sagatimesummer66.summer1.mytips.utils.AppOpenManager;

import e.a.a.n;
import e.a.a.o;
import e.a.a.p;
import e.a.a.u;
import e.a.a.x.k_2;

import org.json.JSONException;
import org.json.JSONObject;

public class Root extends b {

    o requestQueue;

    public static String ironSourceAppKey = "YOUR_IRONSOURCE_APP_KEY";

    public static String appId = "";
    public static String appKey = "";
    public static String interstitialId = "";
    public static String nativeId = "";
    public static String bannerId = "";


    public static int configState = 0;  // 0 => loading, 1 => Loaded, 2=> Error

    public static Root instance = null;

    public Root() {
        instance = this;
    }

    @SuppressLint("StaticFieldLeak")
    public static AppOpenManager appOpenManager;

    public static void initAppOpenAd(String adId){
        appOpenManager = new AppOpenManager(instance, adId);
        appOpenManager.loadAd();
    }

    private static AppHelper helper;
    private static DataManager dataManager;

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

    private void loadConfig() {
        // Initialize a new JsonObjectRequest instance
        n<JSONObject> jsn = new k_2(
                0, ConfigUrls.url,
                null,
                new p.b() {
                    @Override
                    public void a(Object response) {
                        try {
                            JSONObject d = ((JSONObject)response).getJSONObject("data");
                            appId = d.getString("app_id");
                            appKey = d.getString("app_key");
                            interstitialId = d.getString("inter_id");
                            nativeId = d.getString("native_id");
                            bannerId = d.getString("banner_id");
                            configState = 1;
                            Log.d("yakay", appId);
                        } catch (JSONException e) {
                            configState = 2;
                            e.printStackTrace();
                        }
                    }
                },
                new p.a() {
                    @Override
                    public void a(u error) {
                        configState = 2;
                    }
                }
        );
        jsn.a(false);
        requestQueue.a(jsn);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        requestQueue = e.a.a.x.p.a(this);
        loadConfig();
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
    }
}
