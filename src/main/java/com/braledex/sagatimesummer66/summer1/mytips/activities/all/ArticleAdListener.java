/*
 * Passes native ad load results back to the article list: on success it asks ListArticles to show
 * the ad in the layout given at construction.
 */
package com.braledex.sagatimesummer66.summer1.mytips.activities.all;

import android.widget.LinearLayout;

import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNativeNetworkListener;

class ArticleAdListener implements ATNativeNetworkListener {
     final ListArticles articles;
     final LinearLayout layout;
    ArticleAdListener(ListArticles articles, LinearLayout layout) {
        this.articles = articles;
        this.layout = layout;
    }

    @Override
    public void onNativeAdLoaded() {
        articles.showNativeAd(layout);
    }

    @Override
    public void onNativeAdLoadFail(AdError adError) {

    }
}
