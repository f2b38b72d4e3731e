/*
 * Runnable that checks Root.configState every 500 ms on the given Handler until the Volley
 * configuration settles.
 */
package com.braledex.sagatimesummer66.summer1.mytips.activities;

import android.os.Handler;
import android.widget.Toast;

import com.anythink.core.api.ATSDK;
import com.braledex.sagatimesummer66.summer1.mytips.Root;

class SplashPoller implements Runnable {
    final Splash splash;
    final Handler handler;

    SplashPoller(Splash splash, Handler handler) {
        this.splash = splash;
        this.handler = handler;
    }

    @Override
    public void run() {
        // On 1 it starts AnyThink with the fetched ids and opens the tour; on 2 it toasts and
        // stops rescheduling.
        if (Root.configState == 0) {
            handler.postDelayed(this, 500);
        } else if (Root.configState == 1) {
            ATSDK.init(splash, Root.appId, Root.appKey);
            splash.startQuickTour();
        } else if (Root.configState == 2){
            Toast.makeText(splash, "Error. Please try again", Toast.LENGTH_SHORT).show();
        }
    }
}
