/*
 * Registers for activity callbacks on construction and tracks the resumed activity. loadAd
 * requests an app-open ad. When the ad loads, it is shown at once if an activity is current;
 * otherwise the next onActivityResumed shows it. Each loaded ad is shown once, and nothing loads
 * again until loadAd is called.
 */
package com.braledex.sagatimesummer66.summer1.mytips.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Loads the app-open ad for the given id and shows it on the current activity once loaded, or on
 * the next activity to resume when none is in front.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks {
    private static final String TAG = "AppOpenManager";

    private final Application application;
    private final String adId;
    private Activity currentActivity;
    /**
     * Null until a load succeeds, and set back to null just before the ad is shown.
     */
    private AppOpenAd loadedAd;

    public AppOpenManager(Application application, String adId) {
        this.application = application;
        this.adId = adId;
        // Registered at once, so currentActivity is tracked from construction on.
        application.registerActivityLifecycleCallbacks(this);
    }

    public void loadAd() {
        AppOpenAd.load(application, adId, new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                loadedAd = ad;
                showAdIfLoaded();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // A failure is only logged; there is no retry.
                Log.d(TAG, "onAdFailedToLoad: " + error.getMessage());
            }
        });
    }

    private void showAdIfLoaded() {
        if (loadedAd == null || currentActivity == null) {
            return;
        }
        // Cleared before show, so a resume during the ad can't show it a second time.
        AppOpenAd ad = loadedAd;
        loadedAd = null;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                Log.d(TAG, "onAdShowedFullScreenContent");
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                Log.d(TAG, "onAdDismissedFullScreenContent");
            }
        });
        ad.show(currentActivity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Every resume updates the target, so a waiting ad goes to the first activity that comes
        // to the front.
        currentActivity = activity;
        showAdIfLoaded();
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Only the current activity clears the reference, and destroying another one leaves it;
        // while it is null, nothing shows until the next resume.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
