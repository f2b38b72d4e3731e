/*
 * Shows the second step screen. Its body text comes from the app config screen named
 * "step_2_screen", and that screen's advertisement entries decide which native, interstitial and
 * banner ads load from AnyThink ("mynetwork"), AppLovin, Facebook or IronSource. onCreate calls
 * setupAds, which sets the text at once and posts the ad loading to the main handler; the ad
 * objects it creates are kept in fields. A tap on the next button waits two seconds in an
 * AsyncTask, then showInterstitial shows the first ready interstitial or, when none applies, opens
 * Activity_3 and finishes. renderNativeAd places a loaded AnyThink native ad into the container
 * passed to it.
 */
package com.braledex.sagatimesummer66.summer1.mytips.activities.pages;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import br.com.simplepass.loading_button_lib.customViews.CircularProgressButton;

import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.ATNativeEventListener;
import com.anythink.nativead.api.ATNativePrepareInfo;
import com.anythink.nativead.api.NativeAd;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.sdk.AppLovinSdkUtils;
import com.bumptech.glide.Glide;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAdBase;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.braledex.sagatimesummer66.summer1.mytips.R;
import com.braledex.sagatimesummer66.summer1.mytips.Root;
import com.braledex.sagatimesummer66.summer1.mytips.activities.all.DialogUsers;
import com.braledex.sagatimesummer66.summer1.mytips.activities.NativeAdBinder;
import com.braledex.sagatimesummer66.summer1.mytips.activities.settings.SettingsActivity;
import com.braledex.sagatimesummer66.summer1.mytips.sr.a.ml.Advertisement;
import com.braledex.sagatimesummer66.summer1.mytips.sr.a.ml.Screen;
import com.braledex.sagatimesummer66.summer1.mytips.sr.a.ml.ViewItem;

import java.util.HashMap;
import java.util.Map;

public class Activity_2 extends AppCompatActivity {

    /**
     * Only showInterstitial reads this. While it is false, that method never shows the IronSource
     * interstitial, and a missing ad sends the user straight to Activity_3.
     */
    boolean useIronSource = false;

    //the interstitial ad
    ATInterstitial interstitialAd;

    //the banner ad
    FrameLayout bannerContainer;

    //native applovin
    MaxNativeAdLoader applovinNativeLoader;
    MaxAd applovinAd;

    /**
     * Set only when the screen's adsProvider is "facebook"; showInterstitial shows it once
     * isAdLoaded reports true.
     */
    private InterstitialAd facebookInterstitial;

    /**
     * Created only in the IronSource banner branch and null otherwise, which is what onDestroy
     * checks before destroying it.
     */
    private IronSourceBannerLayout ironSourceBanner = null;


    /**
     * Holder view for AnyThink native ads. It is created once and reused, so a later ad replaces
     * its children instead of adding a second view to the layout.
     */
    ATNativeAdView nativeAdView;
    /**
     * The AnyThink native ad now bound to nativeAdView; renderNativeAd destroys the old one before
     * storing a new one.
     */
    NativeAd nativeAd;

    /**
     * Pixel size for AnyThink native ads. setupAds computes it before the request, and
     * renderNativeAd reuses it for the layout params and the media height; both stay 0 until that
     * branch runs.
     */
    int adWidth, adHeight;

    //banner applovin
    private MaxAdView applovinBannerView;

    /**
     * Null until setupAds finds a match; every config-driven step checks it first.
     */
    private Screen screen;

    //interstitial applovin
    MaxInterstitialAd applovinInterstitial;
    //native for anythink

    ATNative atNative;


    com.facebook.ads.NativeAd facebookNativeAd;

    int retryCount;
    /**
     * Created along with the activity; the photo click handler still rebuilds it if it is null.
     */
    private DialogUsers usersDialog = DialogUsers.newInstance();

    /**
     * Built while the activity is constructed on the main thread, so posted and delayed tasks also
     * run on the main thread.
     */
    Handler handler = new Handler();

    /**
     * Rounds to the nearest pixel by adding 0.5 before the int cast. With density 2.0, 340 dp
     * gives 680.5, which becomes 680; with density 2.625, 10 dp gives 26.75, which becomes 26.
     */
    private int dpToPx(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Applies the "step_2_screen" config: the body text is set right away, and the ads start from
     * a task posted to the main handler, so they begin only after onCreate has returned.
     */
    private void setupAds() {

        // Keeps the first screen named "step_2_screen". Without one, the body text and ads are
        // skipped.
        for (Screen screen : Root.getAppConfig().getScreens()) {
            if (screen.getName().equals("step_2_screen")) {
                this.screen = screen;
                break;
            }
        }

        if (this.screen != null) {
            // Every view item named "body_2" of type "textView" writes to the same TextView, so
            // when there are duplicates the last one wins.
            for (ViewItem viewItem : this.screen.getViewItems()) {
                if (viewItem.getName().equals("body_2") && viewItem.getType().equals("textView")) {
                    TextView tvBody = findViewById(R.id.body);
                    tvBody.setText(viewItem.getText());
                }
            }
        }

        handler.post(() -> {
            if (this.screen != null) {
                // Each entry passes through three independent chains (native, interstitial,
                // banner), so one entry starts at most one ad of each kind. Native branches check
                // only the entry's provider, while interstitial and banner branches also require
                // the screen's adsProvider to match it.
                for (Advertisement advertisement : this.screen.getAdvertisements()) {

                    if (advertisement.getProvider().equals("mynetwork") && advertisement.getType().equals("native") && advertisement.getName().equals("native_1") && advertisement.getEnabled() && advertisement.getAdId() != null) {
                        LinearLayout nativeContainer = findViewById(R.id.native_container);
                        nativeContainer.setGravity(Gravity.CENTER);
                        // The request uses the placement id from Root.nativeId; the entry's adId
                        // only has to be non-null. The listener receives this activity and the
                        // container.
                        atNative = new ATNative(this, Root.nativeId, new Activity2AtNativeListener(this, nativeContainer));
                        // Kept across entries so that renderNativeAd always fills the same view.
                        if (nativeAdView == null) {
                            nativeAdView = new ATNativeAdView(this);
                        }
                        if (atNative != null) {
                            // Sizes in pixels. With density 2.0 and a 1080 px wide screen, height
                            // is 680 and margin is 20, so adWidth becomes 1040 and adHeight 640
                            // before the next reduction.
                            int height = dpToPx(340);
                            int margin = dpToPx(10);

                            int width = getResources().getDisplayMetrics().widthPixels;

                            adWidth = width - (margin * 2);
                            adHeight = height - (margin * 2);

                            // load ad
                            Map<String, Object> localExtras = new HashMap<>();
                            // Takes another 100 px off the height, so 640 becomes 540 in the
                            // example above. These sizes go to the SDK as local extras and are
                            // used again when the ad is rendered.
                            adHeight = adHeight - 100;
                            Log.d("thisisheight", String.valueOf(adHeight));
                            localExtras.put("key_width", adWidth);
                            localExtras.put("key_height", adHeight);
                            atNative.setLocalExtra(localExtras);
                            atNative.makeAdRequest();
                        }
                    } else if (advertisement.getProvider().equals("applovin") && advertisement.getType().equals("native") && advertisement.getName().equals("native_1") && advertisement.getEnabled() && advertisement.getAdId() != null) {

                        LinearLayout nativeContainer = findViewById(R.id.native_container);
                        // AppLovin native ads use the entry's adId directly, and the container is
                        // handed to their listener.
                        applovinNativeLoader = new MaxNativeAdLoader(advertisement.getAdId(), this);
                        applovinNativeLoader.setNativeAdListener(new Activity2AppLovinNativeListener(this, nativeContainer));
                        applovinNativeLoader.loadAd();
                    } else if (advertisement.getProvider().equals("facebook") && advertisement.getType().equals("native") && advertisement.getName().equals("native_1") && advertisement.getEnabled() && advertisement.getAdId() != null) {
                        facebookNativeAd = new com.facebook.ads.NativeAd(this, advertisement.getAdId());
                        facebookNativeAd.loadAd(facebookNativeAd.buildLoadAdConfig()
                                .withAdListener(new Activity2FacebookNativeAdListener(this))
                                .withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL)
                                .build());
                    }

                    // Interstitials load only when the entry's provider equals the screen's single
                    // adsProvider, which limits this format to one network per screen.
                    if (advertisement.getProvider().equals("mynetwork") && advertisement.getType().equals("interstitial") && this.screen.getAdsProvider().equals("mynetwork") && advertisement.getName().equals("interstitial_1") && advertisement.getEnabled() && advertisement.getAdId() != null) {
                        // Created once and reused; load() runs again for every matching entry.
                        if (interstitialAd == null) {
                            interstitialAd = new ATInterstitial(this, Root.interstitialId);
                            interstitialAd.setAdListener(new Activity2AnythinkInterstitialListener(this));
                        }
                        interstitialAd.load();
                    } else if (advertisement.getProvider().equals("applovin") && this.screen.getAdsProvider().equals("applovin") && advertisement.getType().equals("interstitial") && advertisement.getName().equals("interstitial_1") && advertisement.getEnabled() && advertisement.getAdId() != null) {
                        // Each matching entry replaces this field, so showInterstitial sees only
                        // the last one created.
                        applovinInterstitial = new MaxInterstitialAd(advertisement.getAdId(), this);
                        applovinInterstitial.setListener(new Activity2AppLovinAdListener(this));
                        applovinInterstitial.loadAd();
                    } else if (advertisement.getProvider().equals("facebook") && this.screen.getAdsProvider().equals("facebook") && advertisement.getType().equals("interstitial") && advertisement.getName().equals("interstitial_1") && advertisement.getEnabled() && advertisement.getAdId() != null) {
                        facebookInterstitial = new InterstitialAd(this, advertisement.getAdId());
                        facebookInterstitial.loadAd(facebookInterstitial.buildLoadAdConfig().withAdListener(new Activity2FacebookInterstitialListener(this))
                                .build());
                    } else if (advertisement.getProvider().equals("ironsource") && this.screen.getAdsProvider().equals("ironsource") && advertisement.getType().equals("interstitial") && advertisement.getName().equals("interstitial_1") && advertisement.getEnabled() && advertisement.getAdId() != null) {
                        // The listener is set on the IronSource SDK itself. This branch loads the
                        // ad but does not change useIronSource.
                        IronSource.setInterstitialListener(new Activity2IronInterstitialListener(this));
                        IronSource.loadInterstitial();
                    }


                    if (advertisement.getProvider().equals("mynetwork") && this.screen.getAdsProvider().equals("mynetwork") && advertisement.getType().equals("banner") && advertisement.getName().equals("banner_1") && advertisement.getEnabled() && advertisement.getAdId() != null) {
                        // Uses Root.bannerId rather than the entry's adId. The banner takes the
                        // full screen width in pixels, with wrapped height.
                        ATBannerView atBannerView = new ATBannerView(this);
                        atBannerView.setPlacementId(Root.bannerId);

                        int width = getResources().getDisplayMetrics().widthPixels;

                        atBannerView.setLayoutParams(new FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.WRAP_CONTENT));
                        bannerContainer.addView(atBannerView);
                        atBannerView.setBannerAdListener(new BannerCloseListener(this, atBannerView));
                        atBannerView.loadAd();
                    } else if (advertisement.getProvider().equals("applovin") && this.screen.getAdsProvider().equals("applovin") && advertisement.getType().equals("banner") && advertisement.getName().equals("banner_1") && advertisement.getEnabled() && advertisement.getAdId() != null) {
                        // Banner 배너필드
                        applovinBannerView = new MaxAdView(advertisement.getAdId(), this);
                        // The adaptive banner height is given in dp and is converted to pixels
                        // here, before the runnable uses it as the layout height.
                        final int heightPx = AppLovinSdkUtils.dpToPx(this, MaxAdFormat.BANNER.getAdaptiveSize(this).getHeight());
                        Runnable runnable = () -> {
                            applovinBannerView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, heightPx));

                            // Enable the adaptive banner size.
                            applovinBannerView.setExtraParameter("adaptive_banner", "true");
                            bannerContainer.addView(applovinBannerView);

                            // Load the ad.
                            applovinBannerView.loadAd();
                        };
                        // This code already runs on the main thread through the handler post, so
                        // runOnUiThread executes the runnable at once.
                        runOnUiThread(runnable);
                    } else if (advertisement.getProvider().equals("facebook") && this.screen.getAdsProvider().equals("facebook") && advertisement.getType().equals("banner") && advertisement.getName().equals("banner_1") && advertisement.getEnabled() && advertisement.getAdId() != null) {
                        // A fixed-height Facebook banner, added to the container before it loads.
                        AdView adView = new AdView(this, advertisement.getAdId(), AdSize.BANNER_HEIGHT_50);
                        bannerContainer.addView(adView);
                        adView.loadAd();
                    } else if (advertisement.getProvider().equals("ironsource") && this.screen.getAdsProvider().equals("ironsource") && advertisement.getType().equals("banner") && advertisement.getName().equals("banner_1") && advertisement.getEnabled() && advertisement.getAdId() != null) {
                        Runnable runnable = () -> {
                            // Added at index 0 so it sits before any view already in the
                            // container.
                            ironSourceBanner = IronSource.createBanner(this, ISBannerSize.BANNER);
                            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);

                            // add IronSource banner to the banner_container view
                            bannerContainer.addView(ironSourceBanner, 0, layoutParams);
                            ironSourceBanner.setBannerListener(new Activity2BannerLogger(this));
                            // Loading waits 3000 ms after the banner is added, and the entry's
                            // name ("banner_1") is passed as the placement name.
                            handler.postDelayed(() -> IronSource.loadBanner(ironSourceBanner, advertisement.getName()), 3000);
                        };
                        runOnUiThread(runnable);
                    }
                }
            }
        });

    }

    /**
     * Checks the networks in a fixed order (AnyThink, AppLovin, Facebook, then IronSource) and
     * shows only the first ready ad. It moves to Activity_3 only in the final branch, so after an
     * ad is shown this method does not navigate. When useIronSource is true and IronSource has no
     * ad ready, it does nothing.
     */
    private void showInterstitial() {
        if (interstitialAd != null && interstitialAd.isAdReady()) {
            interstitialAd.show(this);
        } else if (applovinInterstitial != null && applovinInterstitial.isReady()) {
            applovinInterstitial.showAd();
        } else if (facebookInterstitial != null && facebookInterstitial.isAdLoaded()) {
            facebookInterstitial.show();
        } else if (useIronSource) {
            if (IronSource.isInterstitialReady()) {
                IronSource.showInterstitial();
            }
        } else {
            // Reached when no ad held in a field is ready and useIronSource is false. finish()
            // removes this screen from the back stack.
            Intent intent = new Intent(this, Activity_3.class);
            startActivity(intent);
            finish();
        }

    }

    /**
     * Shows the ad the AnyThink loader currently holds in the shared nativeAdView. It returns
     * unchanged when no AnyThink native ad was requested or none is available yet.
     */
    public void renderNativeAd(LinearLayout nativeContainer) {
        if (atNative == null) {
            return;
        }

        NativeAd newAd = atNative.getNativeAd();
        if (newAd != null) {
            if (nativeAdView != null) {
                nativeAdView.removeAllViews();

                // The view is added only the first time, with the sizes from setupAds; later calls
                // reuse it where it already sits.
                if (nativeAdView.getParent() == null) {
                    nativeContainer.addView(nativeAdView, new FrameLayout.LayoutParams(adWidth, adHeight));
                }
            }
            // Destroys the old ad before replacing it, so only one AnyThink native ad stays bound.
            if (nativeAd != null) {
                nativeAd.destory();
            }
            nativeAd = newAd;

            newAd.setNativeEventListener(new ATNativeEventListener() {
                @Override
                public void onAdImpressed(ATNativeAdView view, ATAdInfo entity) {
                }

                @Override
                public void onAdClicked(ATNativeAdView view, ATAdInfo entity) {
                }

                @Override
                public void onAdVideoStart(ATNativeAdView view) {
                }

                @Override
                public void onAdVideoEnd(ATNativeAdView view) {
                }

                @Override
                public void onAdVideoProgress(ATNativeAdView view, int progress) {
                }
            });

            // When the user closes the ad, its view is removed from its parent. nativeAdView then
            // has no parent, so the next render adds it again.
            nativeAd.setDislikeCallbackListener(new ATNativeDislikeListener() {
                @Override
                public void onAdCloseButtonClick(ATNativeAdView view, ATAdInfo entity) {
                    if (view.getParent() != null) {
                        ViewGroup parent = (ViewGroup) view.getParent();
                        parent.removeView(view);
                    }
                }
            });

            // Media height for a 1024 by 600 aspect: with adWidth 1040, 624000 / 1024 gives 609
            // after integer division. An adWidth of 0 or 1 gives 0, and WRAP_CONTENT is used
            // instead.
            int scaledHeight = 600 * adWidth / 1024;

            int nativeHeight;
            if (scaledHeight > 0) {
                nativeHeight = scaledHeight;
            } else {
                nativeHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
            }

            boolean isNativeExpress = newAd.isNativeExpress();
            View customView = null;
            ATNativePrepareInfo nativePrepareInfo = null;
            // Express ads bring their own layout, so customView and nativePrepareInfo stay null.
            // Other ads are inflated from native_ad_layout and bound by NativeAdBinder, which also
            // receives nativePrepareInfo for the prepare call below.
            if (!isNativeExpress) {
                nativePrepareInfo = new ATNativePrepareInfo();
                customView = LayoutInflater.from(this).inflate(R.layout.native_ad_layout, null);
                View nativeForAd = customView.findViewById(R.id.nativeforad);
                nativeForAd.setVisibility(View.VISIBLE);
                NativeAdBinder.bindNativeAd(this, nativeAd.getAdMaterial(), customView, nativePrepareInfo, nativeHeight);
            }

            // bind ATNativeAdView and ad source
            nativeAd.renderAdContainer(nativeAdView, customView);

            // bind Native ad event
            nativeAd.prepare(nativeAdView, nativePrepareInfo);

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature must run before setContentView, or Android throws. FLAG_FULLSCREEN hides
        // the status bar.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_2);

        // Must be set before setupAds, because every banner branch adds its view to this
        // container.
        bannerContainer = findViewById(R.id.banner_container);
        setupAds();

        nextButton = findViewById(R.id.next);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // doInBackground sleeps two seconds off the main thread, then onPostExecute runs
                // on the main thread. The result is "done" even when the sleep is interrupted, so
                // showInterstitial is always reached.
                @SuppressLint("StaticFieldLeak") AsyncTask<String, String, String> mTask = new AsyncTask<String, String, String>() {


                    @Override
                    protected String doInBackground(String... params) {
                        try {
                            Thread.sleep(2000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                        return "done";
                    }

                    @Override
                    protected void onPostExecute(String result) {

                        if (result.equals("done")) {

                            showInterstitial();
                            nextButton.doneLoadingAnimation(Color.parseColor("#333639"),
                                    BitmapFactory.decodeResource(getResources(), R.drawable.ic_done_white_48dp));


                        }
                    }
                };
                // The progress animation starts before the delay begins, and each tap starts a new
                // task.
                nextButton.startAnimation();
                mTask.execute();
            }
        });

        photoView = findViewById(R.id.photo);
        photoView.setOnClickListener(v -> {
            // The field is set at construction, so this only rebuilds the dialog if it was
            // cleared.
            if (usersDialog == null) {
                usersDialog = DialogUsers.newInstance();
            }
            // When the dialog calls back, it is dismissed and the user image is loaded again from
            // the data manager into the photo view.
            usersDialog.setListener(() -> {
                if (usersDialog != null) {
                    usersDialog.dismiss();
                }

                Glide.with(Activity_2.this)
                        .load(Root.getDataManager().getUserImage())
                        .placeholder(R.drawable.icon)
                        .error(R.drawable.icon)
                        .into(photoView);
            });
            usersDialog.show(getSupportFragmentManager(), "A_TAG");
        });

        // First load of the user image; the app icon is shown while it loads and if loading fails.
        Glide.with(this)
                .load(Root.getDataManager().getUserImage())
                .placeholder(R.drawable.icon)
                .error(R.drawable.icon)
                .into(photoView);
    }

    ImageView photoView;
    CircularProgressButton nextButton;

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The IronSource banner is destroyed here only if the IronSource banner branch created it.
        if (ironSourceBanner != null) {
            IronSource.destroyBanner(ironSourceBanner);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pause and resume for this activity are passed on to the IronSource SDK.
        IronSource.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        IronSource.onResume(this);
    }

    /**
     * Opens SettingsActivity on top of this screen without finishing it. Its single View parameter
     * is the signature an XML onClick handler needs.
     */
    public void settings(View view) {
        Intent intent = new Intent(this, SettingsActivity.class);
        startActivity(intent);
    }
}
