/*
 * Opens the ListArticles screen from Activity_6 when a Facebook interstitial is dismissed. Errors
 * are only logged, and display, load, click and impression events do nothing.
 */
package com.braledex.sagatimesummer66.summer1.mytips.activities.pages;

import android.content.Intent;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.braledex.sagatimesummer66.summer1.mytips.activities.all.ListArticles;

class FbInterstitialToArticlesListener implements InterstitialAdListener {
    final Activity_6 activity;

    FbInterstitialToArticlesListener(Activity_6 activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        Intent intent = new Intent(activity, ListArticles.class);
        // Activity_6 is not finished here, so it stays on the back stack and Back from
        // ListArticles returns to it.
        activity.startActivity(intent);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.d("TAG", "onError: FB interstitial ad => " + adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
