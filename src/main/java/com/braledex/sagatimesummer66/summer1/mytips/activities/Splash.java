/*
 * Shows a logo and a short progress animation, then loads the remote AppConfig through DataManager
 * and scans the splash_screen entry for an enabled AdMob open_ad to start an app-open ad. After
 * that it hands off to SplashPoller, which waits for Root's separate Volley configuration before
 * moving on to QuickTour. ironSource is initialised in onCreate regardless of either fetch.
 */
package com.braledex.sagatimesummer66.summer1.mytips.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ironsource.mediationsdk.IronSource;
import com.braledex.sagatimesummer66.summer1.mytips.R;
import com.braledex.sagatimesummer66.summer1.mytips.Root;
import com.braledex.sagatimesummer66.summer1.mytips.activities.quick.QuickTour;
import com.braledex.sagatimesummer66.summer1.mytips.sr.a.ml.Advertisement;
import com.braledex.sagatimesummer66.summer1.mytips.sr.a.ml.Screen;
import com.braledex.sagatimesummer66.summer1.mytips.utils.GlideUtil;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Timer;
import java.util.TimerTask;

public class Splash extends AppCompatActivity {
    private ImageView logoView;
    /**
     * Starts at 1 of a maximum of 10 and grows by 5 per timer tick.
     */
    int progress = 1;
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * The subscription is kept in disposables so onDestroy can cancel it; a failure only shows a
     * toast, and the splash stays put with no retry.
     */
    private void loadAdConfig() {
        disposables.add(Root.getDataManager().getApplicationConfiguration()
                .subscribeOn(Root.getHelper().subscribeScheduler())
                .observeOn(Root.getHelper().observeScheduler())
                .subscribe(response -> {
                    Root.setAppConfig(response);
                    for (Screen screen : response.getScreens()) {
                        if (screen.getName().equals("splash_screen")) {
                            for (Advertisement advertisement : screen.getAdvertisements()) {
                                // All three conditions are needed: enabled, named open_ad and
                                // provided by admob; every matching entry calls initAppOpenAd, so
                                // a later match replaces the earlier manager.
                                if (advertisement.getEnabled() && advertisement.getName().equals("open_ad") && advertisement.getProvider().equals("admob")) {
                                    // initialize app open ad here
                                    Root.initAppOpenAd(advertisement.getAdId());
                                }
                            }
                        }
                    }

                    Handler handler = new Handler();
                    // Polling starts only after the AppConfig succeeded, so both configurations
                    // must load before QuickTour opens.
                    handler.postDelayed(new SplashPoller(this, handler), 500);
                }, throwable -> {
                    Log.d("TAG", "getAdConfig: " + throwable.getMessage());
                    Toast.makeText(this, "Error. Please try again", Toast.LENGTH_SHORT).show();
                }));
    }

    /**
     * finish removes the splash so Back from QuickTour does not return here.
     */
    void startQuickTour() {
        Intent i = new Intent(this, QuickTour.class);
        startActivity(i);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        ProgressBar progressBar = findViewById(R.id.pBar);
        logoView = findViewById(R.id.imageView2);

        new GlideUtil(logoView).loadLogo();

        progressBar.setProgress(progress);
        progressBar.setMax(10);

        Timer timer = new Timer();
        Activity splashActivity = this;

        timer.schedule(new TimerTask() {
            @Override
            public void run() {

                // The first tick after 1000 ms takes progress from 1 to 6; the next, 50 ms later,
                // gives 11, which the bar clamps to 10, so the config load starts about 1050 ms
                // after onCreate.
                progress += 5;
                progressBar.setProgress(progress);
                splashActivity.runOnUiThread(() -> {

                });

                if (progressBar.getProgress()>=10){
                    // Cancelling first stops further ticks, so loadAdConfig runs once, from the
                    // timer's background thread.
                    timer.cancel();
                    loadAdConfig();
                }
            }
        },1000,50);

        IronSource.init(this, Root.ironSourceAppKey,IronSource.AD_UNIT.INTERSTITIAL, IronSource.AD_UNIT.REWARDED_VIDEO, IronSource.AD_UNIT.BANNER);

    }

    @Override
    protected void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }
}
