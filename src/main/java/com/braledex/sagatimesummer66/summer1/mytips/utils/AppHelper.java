/*
 * Scheduler pair for Rx chains: work subscribes on the io pool, and results are observed on
 * Android's main thread.
 */
package com.braledex.sagatimesummer66.summer1.mytips.utils;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AppHelper {
    public Scheduler subscribeScheduler() {
        return Schedulers.io();
    }

    public Scheduler observeScheduler() {
        return AndroidSchedulers.mainThread();
    }
}
