/*
 * Shows the quick-tour screen with ads chosen by remote config, then leaves for the next screen.
 * onCreate sets the layout and calls loadAds, which finds the screen named quick_tour_screen in
 * Root's app config and, in a later handler message, walks its advertisements to start native and
 * interstitial loads for the matching provider entries. The Tour* listener classes receive SDK
 * callbacks, write back into this activity's package-visible fields (fbNativeAd, maxAd,
 * failedLoadCount, ironSourceEnabled) and put native views into R.id.native_container. tkee shows
 * the first ready interstitial, and that ad's close callback, or tkee itself when nothing is
 * ready, calls moveOn.
 */
package com.braledex.sagatimesummer66.summer1.mytips.activities.quick;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.ATNativeEventListener;
import com.anythink.nativead.api.ATNativePrepareInfo;
import com.anythink.nativead.api.NativeAd;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.ironsource.mediationsdk.IronSource;
import com.braledex.sagatimesummer66.summer1.mytips.R;
import com.braledex.sagatimesummer66.summer1.mytips.Root;
import com.braledex.sagatimesummer66.summer1.mytips.activities.NativeAdBinder;
import com.braledex.sagatimesummer66.summer1.mytips.activities.VerificationActivity;
import com.braledex.sagatimesummer66.summer1.mytips.activities.pages.Activity_1;
import com.braledex.sagatimesummer66.summer1.mytips.sr.a.ml.Advertisement;
import com.braledex.sagatimesummer66.summer1.mytips.sr.a.ml.Screen;

import java.util.HashMap;
import java.util.Map;

public class QuickTour extends AppCompatActivity {
    /**
     * Created once by loadAds for the mynetwork provider and loaded again by
     * TourInterstitialListener after each show; tkee checks it first.
     */
    ATInterstitial interstitialAd;
    /**
     * TourMaxAdListener uses this to load again after a failed display or a failed load.
     */
    MaxInterstitialAd maxInterstitialAd;
    /**
     * Consecutive MAX interstitial load failures: TourMaxAdListener raises it on each failure to
     * pick the retry delay and sets it back to 0 on a successful load.
     */
    int failedLoadCount;
    ATNative atNative;
    /**
     * One container view reused across renders: renderNativeAd clears its children and attaches it
     * to the layout only while it has no parent.
     */
    ATNativeAdView atNativeAdView;
    /**
     * The ad currently shown in atNativeAdView, kept so the next render can destroy it before
     * replacing it.
     */
    NativeAd atNativeAd;
    /**
     * Pixel sizes computed in loadAds, sent to the SDK as key_width and key_height, and reused as
     * layout params in renderNativeAd.
     */
    int adWidth;
    int adHeight;
    /**
     * The quick_tour_screen entry from the app config; it stays null if no screen has that name,
     * and then no ads are requested.
     */
    private Screen screen;
    MaxNativeAdLoader maxNativeAdLoader;
    /**
     * Last loaded MAX native ad; TourMaxNativeAdListener destroys it through maxNativeAdLoader
     * before storing a new one.
     */
    MaxAd maxAd;
    /**
     * Set before each Facebook native load so the listeners can render this object when its media
     * arrives.
     */
    com.facebook.ads.NativeAd fbNativeAd;
    private InterstitialAd fbInterstitialAd;

    /**
     * A Handler built with no argument binds to the looper of the thread that creates the
     * activity; loadAds uses it to defer the ad requests until after onCreate returns.
     */
    Handler handler = new Handler();
    /**
     * Set to true by TourIronSourceListener once an IronSource interstitial is ready; tkee checks
     * it only after the other three providers.
     */
    boolean ironSourceEnabled = false;

    /**
     * Converts dp to whole pixels, rounding to nearest by adding 0.5 before the cast: at density
     * 2.0, 10 dp gives 20.5, which becomes 20.
     */
    private int dpToPx(float dp){
        return (int) (dp * QuickTour.this.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Second attempt at a Facebook native ad, called from TourFacebookNativeListener.onError. It
     * acts only on an enabled facebook native entry named native_2. Its inline listener renders on
     * media download the same way but only logs errors, so a failure here ends the retries.
     */
    final void reloadFacebookNative() {
        if (screen != null) {

            for (Advertisement advertisement : screen.getAdvertisements()
            ) {
                // An admob native_1 entry is only logged here; no ad is loaded for it.
                if (advertisement.getProvider().equals("admob") &&
                        advertisement.getType().equals("native") &&
                        advertisement.getName().equals("native_1") &&
                        advertisement.getEnabled() &&
                        advertisement.getAdId() != null
                ) {
                    Log.d("TAG", "setupView: ad id => " + advertisement.getAdId());


                } else if (advertisement.getProvider().equals("facebook") &&
                        advertisement.getType().equals("native") &&
                        advertisement.getName().equals("native_2") &&
                        advertisement.getEnabled() &&
                        advertisement.getAdId() != null
                ) {
                    fbNativeAd = new com.facebook.ads.NativeAd(this, advertisement.getAdId());
                    fbNativeAd.loadAd(fbNativeAd.buildLoadAdConfig().withAdListener(new NativeAdListener() {
                        @Override
                        public void onMediaDownloaded(Ad ad) {
                            // View changes are posted to the UI thread so the container is only
                            // touched there.
                            runOnUiThread(() -> {
                                View adView = NativeAdView.render(QuickTour.this, fbNativeAd);
                                LinearLayout container = findViewById(R.id.native_container);
                                container.invalidate();
                                container.addView(adView);
                            });
                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            Log.d("TAG", "onError: Fb error loading ad, " + adError.getErrorMessage());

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
                    }).withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL).build());
                }
            }
        }
    }

    /**
     * Finds the screen config right away, then posts the loop over advertisements. Each
     * advertisement is tested against two independent chains: a native chain keyed on provider and
     * native_1, and an interstitial chain that also needs screen.getAdsProvider() to equal the
     * provider. Several native entries with different providers would each start a load, but only
     * the configured provider's interstitial is loaded.
     */
    private void loadAds() {
        for (Screen scr : Root.getAppConfig().getScreens()
        ) {
            if (scr.getName().equals("quick_tour_screen")) {
                screen = scr;
                // The first screen with this name is used; any later ones are ignored.
                break;
            }
        }
        handler.post(() -> {
            if (screen != null) {

                for (Advertisement advertisement : screen.getAdvertisements()
                ) {
                    if (advertisement.getProvider().equals("mynetwork") &&
                            advertisement.getType().equals("native") &&
                            advertisement.getName().equals("native_1") &&
                            advertisement.getEnabled() &&
                            advertisement.getAdId() != null) {

                        LinearLayout container = findViewById(R.id.native_container);
                        container.setGravity(Gravity.CENTER);
                        // The request uses Root.nativeId, not advertisement.getAdId(); the ad id
                        // only has to be non-null for this branch to be taken.
                        atNative = new ATNative(this, Root.nativeId, new TourNativeLoadListener(this, container));
                        if (atNativeAdView == null) {
                            atNativeAdView = new ATNativeAdView(this);
                        }

                        if (atNative != null) {
                            // Size trace at density 2.0 on a screen 1080 px wide: margin is 20 px,
                            // doubled to 40, so adWidth = 1040; adHeight = 680 - 40 = 640, and 100
                            // px less gives 540.
                            int margin = dpToPx(10);
                            int screenWidth = getResources().getDisplayMetrics().widthPixels;
                            margin *= 2;
                            adWidth = screenWidth - margin;
                            adHeight = dpToPx(340) - margin;

                            Map<String, Object> localParams = new HashMap<>();
                            adHeight -= 100;
                            Log.d("thisisheight", String.valueOf(adHeight));
                            localParams.put("key_width", adWidth);
                            localParams.put("key_height", adHeight);
                            // The extras are set before makeAdRequest so this request carries the
                            // computed size.
                            atNative.setLocalExtra(localParams);

                            atNative.makeAdRequest();
                        }

                    } else if (advertisement.getProvider().equals("applovin") &&
                            advertisement.getType().equals("native") &&
                            advertisement.getName().equals("native_1") &&
                            advertisement.getEnabled() &&
                            advertisement.getAdId() != null
                    ) {
                        final LinearLayout container = findViewById(R.id.native_container);
                        container.invalidate();
                        // A new loader is made on each pass; its listener gets the container so it
                        // can replace the container's content when an ad loads.
                        maxNativeAdLoader = new MaxNativeAdLoader(advertisement.getAdId(), this);
                        maxNativeAdLoader.setNativeAdListener(new TourMaxNativeAdListener(this, container));
                        maxNativeAdLoader.loadAd();
                    } else if (advertisement.getProvider().equals("facebook") &&
                            advertisement.getType().equals("native") &&
                            advertisement.getName().equals("native_1") &&
                            advertisement.getEnabled() &&
                            advertisement.getAdId() != null
                    ) {

                        fbNativeAd = new com.facebook.ads.NativeAd(this, advertisement.getAdId());
                        fbNativeAd.loadAd(fbNativeAd.buildLoadAdConfig().withAdListener(new TourFacebookNativeListener(this)).withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL).build());
                    }


                    if (advertisement.getProvider().equals("mynetwork") &&
                            screen.getAdsProvider().equals("mynetwork") &&
                            advertisement.getType().equals("interstitial") &&
                            advertisement.getName().equals("interstitial_1") &&
                            advertisement.getEnabled() &&
                            advertisement.getAdId() != null) {
                        // The ATInterstitial is built and given its listener only once; later
                        // passes only call load again.
                        if (interstitialAd == null) {
                            interstitialAd = new ATInterstitial(this, Root.interstitialId);
                            interstitialAd.setAdListener(new TourInterstitialListener(this));
                        }
                        interstitialAd.load();
                    } else if (advertisement.getProvider().equals("applovin") &&
                            screen.getAdsProvider().equals("applovin") &&
                            advertisement.getType().equals("interstitial") &&
                            advertisement.getName().equals("interstitial_1") &&
                            advertisement.getEnabled() &&
                            advertisement.getAdId() != null) {

                        maxInterstitialAd = new MaxInterstitialAd(advertisement.getAdId(), this);
                        maxInterstitialAd.setListener(new TourMaxAdListener(this));
                        maxInterstitialAd.loadAd();

                    } else if (advertisement.getProvider().equals("facebook") &&
                            screen.getAdsProvider().equals("facebook") &&
                            advertisement.getType().equals("interstitial") &&
                            advertisement.getName().equals("interstitial_1") &&
                            advertisement.getEnabled() &&
                            advertisement.getAdId() != null) {
                        fbInterstitialAd = new InterstitialAd(this, advertisement.getAdId());

                        fbInterstitialAd.loadAd(fbInterstitialAd.buildLoadAdConfig().withAdListener(new TourFacebookInterstitialListener(this)).build());


                    } else if (advertisement.getProvider().equals("ironsource") &&
                            screen.getAdsProvider().equals("ironsource") &&
                            advertisement.getType().equals("interstitial") &&
                            advertisement.getName().equals("interstitial_1") &&
                            advertisement.getEnabled() &&
                            advertisement.getAdId() != null
                    ) {
                        // The listener is registered on the IronSource class itself rather than on
                        // an ad object, and readiness comes back through ironSourceEnabled.
                        IronSource.setInterstitialListener(new TourIronSourceListener(this));
                        IronSource.loadInterstitial();
                    }
                }
            }
        });
    }


    /**
     * Called by TourNativeLoadListener after the ATNative request succeeds. It takes the loaded ad
     * from atNative, makes sure the shared atNativeAdView sits in container, destroys the previous
     * ad, wires the listeners, builds a custom view for non-express ads and hands both views to
     * the SDK. It returns without effect if no request was made or the SDK has no ad.
     */
    public void renderNativeAd(final LinearLayout container) {
        if (atNative == null) {
            return;
        }
        NativeAd nativeAd = atNative.getNativeAd();
        if (nativeAd != null) {

            if (atNativeAdView != null) {
                atNativeAdView.removeAllViews();
                if (atNativeAdView.getParent() == null) {
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(adWidth, adHeight);

                    container.addView(atNativeAdView, params);

                }
            }

            // The old ad is destroyed before the reference is replaced, so only one ad is held at
            // a time.
            if (atNativeAd != null) {
                atNativeAd.destory();
            }

            atNativeAd = nativeAd;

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
                public void onAdVideoEnd(ATNativeAdView atNativeAdView) {

                }

                @Override
                public void onAdVideoProgress(ATNativeAdView atNativeAdView, int i) {

                }

            });
            // The close button removes the ad view from whatever parent holds it; the ad itself is
            // not destroyed here.
            nativeAd.setDislikeCallbackListener(new ATNativeDislikeListener() {
                @Override
                public void onAdCloseButtonClick(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
                    if (atNativeAdView.getParent() != null) {
                        ((ViewGroup) atNativeAdView.getParent()).removeView(atNativeAdView);
                    }
                }
            });

            // The image height keeps a 1024:600 ratio. With adWidth 1040, integer math gives 1040
            // * 600 / 1024 = 609. A width of 0 or less falls back to WRAP_CONTENT.
            int height = adWidth * 600 / 1024;
            if (height <= 0) {
                height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }

            View nativeAdView = null;
            ATNativePrepareInfo nativePrepareInfo = null;
            // Express ads come already rendered, so nativeAdView and nativePrepareInfo stay null;
            // other ads get native_ad_layout filled by NativeAdBinder with the ad material and the
            // computed height.
            if (!nativeAd.isNativeExpress()) {
                nativePrepareInfo = new ATNativePrepareInfo();
                nativeAdView = LayoutInflater.from(this).inflate(R.layout.native_ad_layout, null);

                nativeAdView.findViewById(R.id.nativeforad).setVisibility(View.VISIBLE);

                NativeAdBinder.bindNativeAd(QuickTour.this, nativeAd.getAdMaterial(), nativeAdView, nativePrepareInfo, height);
            }


            // The custom view goes into the container first, then prepare receives the same
            // container and the prepare info that NativeAdBinder filled.
            nativeAd.renderAdContainer(atNativeAdView, nativeAdView);
            nativeAd.prepare(atNativeAdView, nativePrepareInfo);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before loadAds because the loaders look up R.id.native_container in
        // it.
        setContentView(R.layout.activity_quick_tour);
        loadAds();
    }

    /**
     * Click handler for the tour's next step. It checks providers in a fixed order
     * (ATInterstitial, MAX, Facebook, IronSource) and shows the first ready ad, whose listener
     * calls moveOn on close. It calls moveOn directly only when none of the first three is ready
     * and ironSourceEnabled is false.
     */
    public void tkee(View view) {
        if (interstitialAd != null && interstitialAd.isAdReady()) {
            interstitialAd.show(this);
        } else if (maxInterstitialAd != null && maxInterstitialAd.isReady()) {
            maxInterstitialAd.showAd();
        } else if (fbInterstitialAd != null && fbInterstitialAd.isAdLoaded()) {
            fbInterstitialAd.show();
        } else if (ironSourceEnabled) {
            if (IronSource.isInterstitialReady()) {
                IronSource.showInterstitial();
            }
        } else {
            moveOn();
        }
    }

    /**
     * The next screen, for tkee and for every interstitial's close: getActiveApp() == 2 leads to
     * VerificationActivity and any other value to Activity_1. finish() takes this screen off the
     * back stack.
     */
    void moveOn() {
        if (Root.getAppConfig().getActiveApp() == 2) {
            Intent intent = new Intent(this, VerificationActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, Activity_1.class);
            startActivity(intent);
        }
        finish();
    }
}
