/*
 * Shows the article list and one native ad. onCreate makes each of six entries start its matching
 * article activity, then loadAds finds the "list_articles_screen" config entry. On the next
 * main-loop turn it requests a native ad, sized to the screen width, for each matching slot. The
 * ad listener later calls showNativeAd, which attaches adView to native_container once, swaps the
 * held NativeAd and renders it. The fields nativeLoader, adView, nativeAd, adWidth and adHeight
 * carry state from the request to the render.
 */
package com.braledex.sagatimesummer66.summer1.mytips.activities.all;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.ATNativeEventListener;
import com.anythink.nativead.api.ATNativePrepareInfo;
import com.anythink.nativead.api.NativeAd;
import com.braledex.sagatimesummer66.summer1.mytips.R;
import com.braledex.sagatimesummer66.summer1.mytips.Root;
import com.braledex.sagatimesummer66.summer1.mytips.activities.NativeAdBinder;
import com.braledex.sagatimesummer66.summer1.mytips.activities.article.Details_1;
import com.braledex.sagatimesummer66.summer1.mytips.activities.article.Details_2;
import com.braledex.sagatimesummer66.summer1.mytips.activities.article.Details_3;
import com.braledex.sagatimesummer66.summer1.mytips.activities.article.Details_4;
import com.braledex.sagatimesummer66.summer1.mytips.activities.article.Details_5;
import com.braledex.sagatimesummer66.summer1.mytips.activities.article.Details_6;
import com.braledex.sagatimesummer66.summer1.mytips.sr.a.ml.Advertisement;
import com.braledex.sagatimesummer66.summer1.mytips.sr.a.ml.Screen;

import java.util.HashMap;
import java.util.Map;

/**
 * List of the six articles, each entry opening its Details_N screen, with the native ad of the
 * "list_articles_screen" config entry below it.
 */
public class ListArticles extends AppCompatActivity {
    /**
     * Parallel to ARTICLES: entry i opens ARTICLES[i], so both arrays must keep the same order,
     * and ARTICLES must be at least as long because the loop runs over ENTRIES.length.
     */
    private static final int[] ENTRIES = {R.id.article_1, R.id.article_2, R.id.article_3, R.id.article_4, R.id.article_5, R.id.article_6};
    private static final Class<?>[] ARTICLES = {Details_1.class, Details_2.class, Details_3.class, Details_4.class, Details_5.class, Details_6.class};

    private Screen screen;
    /**
     * Loader of the latest request; showNativeAd does nothing while it is null.
     */
    ATNative nativeLoader;
    ATNativeAdView adView;
    /**
     * The ad now shown, kept so the next render can destroy it before replacing it.
     */
    NativeAd nativeAd;
    /**
     * Pixel size set in loadAds before the request and reused as adView's layout size in
     * showNativeAd.
     */
    int adWidth;
    int adHeight;
    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_articles);
        for (int i = 0; i < ENTRIES.length; i++) {
            // The lambda can't capture the changing i, so each click keeps the class fetched here.
            Class<?> article = ARTICLES[i];
            findViewById(ENTRIES[i]).setOnClickListener(v -> startActivity(new Intent(this, article)));
        }
        loadAds();
    }

    /**
     * Rounds dp to the nearest pixel for positive input: at density 1.75, 10 dp is 17.5 + 0.5 =
     * 18.0, cast to 18.
     */
    private int dpToPx(float f) {
        return (int) (f * getResources().getDisplayMetrics().density + 0.5f);
    }

    private void loadAds() {
        // The first screen with this name wins; with none, screen stays null and no ad is
        // requested.
        for (Screen s : Root.getAppConfig().getScreens()) {
            if (s.getName().equals("list_articles_screen")) {
                screen = s;
                break;
            }
        }
        // Posted so the lookup runs after onCreate returns, on the main thread that owns the
        // views.
        handler.post(() -> {
            if (screen == null) {
                return;
            }
            for (Advertisement ad : screen.getAdvertisements()) {
                // Each matching slot makes its own request; with duplicate slots the last loader
                // stays in nativeLoader.
                if (ad.getProvider().equals("mynetwork") && ad.getType().equals("native") && ad.getName().equals("native_1") && ad.getEnabled() && ad.getAdId() != null) {
                    LinearLayout nativeContainer = findViewById(R.id.native_container);
                    nativeContainer.setGravity(Gravity.CENTER);
                    nativeLoader = new ATNative(this, Root.nativeId, new ArticleAdListener(this, nativeContainer));
                    // Created once and reused by later requests.
                    if (adView == null) {
                        adView = new ATNativeAdView(this);
                    }
                    int margin = dpToPx(10);
                    // At density 2 on a 1080 px wide screen: margin 20, adWidth 1080 - 40 = 1040,
                    // and adHeight 680 - 40 - 100 = 540.
                    adWidth = getResources().getDisplayMetrics().widthPixels - margin * 2;
                    adHeight = dpToPx(340) - margin * 2 - 100;
                    Map<String, Object> localExtra = new HashMap<>();
                    localExtra.put("key_width", adWidth);
                    localExtra.put("key_height", adHeight);
                    nativeLoader.setLocalExtra(localExtra);
                    nativeLoader.makeAdRequest();
                }
            }
        });
    }

    /**
     * Called by ArticleAdListener once the ad is loaded; renders it as the article screens do.
     */
    public void showNativeAd(LinearLayout nativeContainer) {
        // Returns when no request was made, as when the config has no matching slot.
        if (nativeLoader == null) {
            return;
        }
        NativeAd nativeAd = nativeLoader.getNativeAd();
        if (nativeAd == null) {
            return;
        }
        if (adView != null) {
            // Drops the last ad's content; the view is added to the container only while detached,
            // since a view can have only one parent.
            adView.removeAllViews();
            if (adView.getParent() == null) {
                nativeContainer.addView(adView, new FrameLayout.LayoutParams(adWidth, adHeight));
            }
        }
        // this.nativeAd is the field, the ad being replaced; the local nativeAd is the new one.
        if (this.nativeAd != null) {
            this.nativeAd.destory();
        }
        this.nativeAd = nativeAd;
        nativeAd.setNativeEventListener(new ATNativeEventListener() {
            @Override
            public void onAdImpressed(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
            }

            @Override
            public void onAdClicked(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
            }

            @Override
            public void onAdVideoStart(ATNativeAdView atNativeAdView) {
            }

            @Override
            public void onAdVideoProgress(ATNativeAdView atNativeAdView, int i) {
            }

            @Override
            public void onAdVideoEnd(ATNativeAdView atNativeAdView) {
            }
        });
        nativeAd.setDislikeCallbackListener(new ATNativeDislikeListener() {
            @Override
            public void onAdCloseButtonClick(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
                // Close removes the ad view from its container; a later render adds it back
                // because its parent is then null.
                if (atNativeAdView.getParent() != null) {
                    ((ViewGroup) atNativeAdView.getParent()).removeView(atNativeAdView);
                }
            }
        });
        // Integer math: adWidth 1040 gives 624000 / 1024 = 609. A zero or negative width falls
        // back to WRAP_CONTENT.
        int mediaHeight = adWidth * 600 / 1024;
        if (mediaHeight <= 0) {
            mediaHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        View nativeAdView = null;
        ATNativePrepareInfo nativePrepareInfo = null;
        // Only non-express ads use the app's layout and prepare info; for express ads both
        // arguments below stay null.
        if (!nativeAd.isNativeExpress()) {
            nativePrepareInfo = new ATNativePrepareInfo();
            nativeAdView = LayoutInflater.from(this).inflate(R.layout.native_ad_layout, null);
            nativeAdView.findViewById(R.id.nativeforad).setVisibility(View.VISIBLE);
            NativeAdBinder.bindNativeAd(this, nativeAd.getAdMaterial(), nativeAdView, nativePrepareInfo, mediaHeight);
        }
        // Render fills adView first, then prepare gets the same view with the info bound above.
        nativeAd.renderAdContainer(adView, nativeAdView);
        nativeAd.prepare(adView, nativePrepareInfo);
    }
}
