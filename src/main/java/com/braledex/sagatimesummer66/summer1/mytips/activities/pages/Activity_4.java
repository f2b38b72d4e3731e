/*
 * Runs one screen of a step-by-step flow whose body text and ads come from the app config entry
 * named "step_4_screen". loadScreenContent finds that screen and sets the body text. It then posts
 * the ad setup to the main-thread handler, which loads native, interstitial and banner ads from
 * whichever providers the screen's advertisement entries name. Ads land in the shared fields, and
 * showInterstitial and showNativeAd later read those fields. showInterstitial shows the first
 * ready interstitial in a fixed provider order, and when none is ready it opens Activity_5 and
 * finishes this activity. The Next button runs Activity4LoadTask in the background, and the photo
 * opens a user dialog.
 */
package com.braledex.sagatimesummer66.summer1.mytips.activities.pages;

import android.content.Intent;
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
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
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

public class Activity_4 extends AppCompatActivity {
    ImageView photoView;
    CircularProgressButton nextButton;
    /**
     * AnyThink native loader, created in the mynetwork native_1 branch; showNativeAd does nothing
     * while it is null.
     */
    ATNative atNative;
    /**
     * AnyThink native ad currently on screen, kept so showNativeAd can destroy it before a newer
     * one replaces it.
     */
    NativeAd nativeAd;
    /**
     * Pixel size of the AnyThink native ad, set only in the mynetwork native_1 branch just before
     * the request; both stay 0 if that branch never runs.
     */
    int adWidth, adHeight;
    /**
     * Single AnyThink container view, created once and reused for every native ad; showNativeAd
     * clears it and attaches it to the layout only once.
     */
    ATNativeAdView atNativeAdView;
    FrameLayout bannerContainer;
    MaxInterstitialAd maxInterstitial;
    int retryCount;
    MaxNativeAdLoader maxNativeLoader;
    MaxAd maxAd;
    private MaxAdView adView;
    ATInterstitial atInterstitial;
    /**
     * Config entry for this screen; it stays null when the config has no "step_4_screen", and then
     * no text or ads are loaded.
     */
    private Screen screen;
    /**
     * Shared by the native_1 and native_2 Facebook paths, so whichever path created an ad last
     * owns this field.
     */
    com.facebook.ads.NativeAd fbNativeAd;
    private InterstitialAd fbInterstitial;
    /**
     * When true and no other interstitial is ready, showInterstitial tries IronSource instead of
     * moving on to Activity_5.
     */
    boolean ironSourceFallback = false;
    /**
     * Kept so onDestroy can release the IronSource banner; it stays null unless the ironsource
     * banner branch ran.
     */
    private IronSourceBannerLayout ironSourceBanner = null;
    private DialogUsers dialogUsers = DialogUsers.newInstance();

    /**
     * Created on the thread that builds the activity, so posted work runs on that thread's looper
     * after the current message, such as onCreate, finishes.
     */
    Handler handler = new Handler();

    private int dpToPx(float dp) {
        float density = getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, which is
        // cast to 28.
        return (int) (dp * density + 0.5f);
    }

    /**
     * Loads the second Facebook native ad, "native_2", into the same native_container used by
     * native_1; it returns without work when screen is null.
     */
    final void loadSecondaryNativeAd() {

        if (screen != null) {
            for (Advertisement advertisement : screen.getAdvertisements()) {

                // All three of provider, type and name must match exactly; each matching enabled
                // entry with an id starts its own request.
                if (advertisement.getProvider().equals("facebook") && advertisement.getType().equals("native") && advertisement.getName().equals("native_2")) {
                    if (advertisement.getEnabled() && advertisement.getAdId() != null) {
                        fbNativeAd = new com.facebook.ads.NativeAd(Activity_4.this, advertisement.getAdId());
                        com.facebook.ads.NativeAdListener nativeAdListener = new com.facebook.ads.NativeAdListener() {

                            // Media caching is set to ALL, so the ad is added to the layout only
                            // after its assets finish downloading, not at onAdLoaded.
                            @Override
                            public void onMediaDownloaded(Ad ad) {
                                // Native ad finished downloading all assets
                                runOnUiThread(() -> {
                                    // Inflate Native Ad into Container
                                    View adView = NativeAdView.render(Activity_4.this, fbNativeAd);
                                    // The rendered view is appended to whatever native_container
                                    // already holds, so it sits after any native_1 ad.
                                    LinearLayout nativeAdContainer = findViewById(R.id.native_container);
                                    nativeAdContainer.invalidate();
                                    nativeAdContainer.addView(adView);
                                });
                            }

                            @Override
                            public void onError(Ad ad, AdError adError) {
                                // Native ad failed to load
                                Log.d("TAG", "onError: Fb error loading ad, " + adError.getErrorMessage());
                            }

                            @Override
                            public void onAdLoaded(Ad ad) {
                                // Native ad is loaded and ready to be displayed
                            }

                            @Override
                            public void onAdClicked(Ad ad) {
                                // Native ad clicked
                            }

                            @Override
                            public void onLoggingImpression(Ad ad) {
                                // Native ad impression
                            }
                        };

                        // Request an ad
                        fbNativeAd.loadAd(
                                fbNativeAd.buildLoadAdConfig()
                                        .withAdListener(nativeAdListener)
                                        .withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL)
                                        .build());
                    }
                }
            }
        }
    }

    /**
     * Finds this screen's config, fills the body text at once, and defers all ad loading to the
     * handler. Each advertisement entry goes through three independent if/else chains, for native,
     * interstitial and banner, and at most one branch in each chain can match.
     */
    private void loadScreenContent() {
        // Takes the first screen named "step_4_screen"; later duplicates are ignored.
        for (Screen s : Root.getAppConfig().getScreens()) {
            if (s.getName().equals("step_4_screen")) {
                screen = s;
                break;
            }
        }

        if (screen != null) {
            for (ViewItem viewItem : screen.getViewItems()) {
                // Only an item named "body_4" of type "textView" sets the body; if several match,
                // the last one's text wins.
                if (viewItem.getName().equals("body_4") && viewItem.getType().equals("textView")) {
                    //Textview
                    ((TextView) findViewById(R.id.body)).setText(viewItem.getText());
                }
            }
        }
        // Posted rather than run inline, so the ad requests start only after onCreate has returned
        // and the layout is set.
        handler.post(() -> {
            if (screen != null) {
                for (Advertisement advertisement : screen.getAdvertisements()) {
                    // Native branches check only the entry's own provider, not
                    // screen.getAdsProvider(), so native ads from several providers can load into
                    // the same container.
                    if (advertisement.getProvider().equals("mynetwork") && advertisement.getType().equals("native") && advertisement.getName().equals("native_1")) {
                        if (advertisement.getEnabled() && advertisement.getAdId() != null) {
                            LinearLayout native_container = findViewById(R.id.native_container);

                            native_container.setGravity(Gravity.CENTER);
                            // The request uses Root.nativeId; the config's adId only decides
                            // whether this branch runs.
                            atNative = new ATNative(this, Root.nativeId, new Activity4AtNativeListener(this, native_container));

                            // Reuses the existing container view, so a repeated load does not
                            // create a second one.
                            if (atNativeAdView == null) {
                                atNativeAdView = new ATNativeAdView(this);
                            }

                            if (atNative != null) {
                                int margin = dpToPx(10); // Margin of 10dp on each side
                                int screenWidth = getResources().getDisplayMetrics().widthPixels;
                                adWidth = screenWidth - 2 * margin; // Adjust the width by subtracting margins
                                // At density 2 with a 1080 px wide screen, margin is 20, adWidth
                                // is 1080 - 40 = 1040, and adHeight is 680 - 40 = 640 before the
                                // next cut.
                                adHeight = dpToPx(340) - 2 * margin; // Adjust the height by subtracting margins

                                Map<String, Object> localExtras = new HashMap<String, Object>();

                                // The extra 100 is raw pixels, not dp, so the visual cut depends
                                // on density; at density 2 it is 640 - 100 = 540.
                                adHeight = adHeight - 100;
                                Log.d("thisisheight", String.valueOf(adHeight));
                                localExtras.put("key_width", adWidth);
                                localExtras.put("key_height", adHeight);
                                // The size extras must be set before makeAdRequest so the request
                                // asks for an ad of this size.
                                atNative.setLocalExtra(localExtras);

                                atNative.makeAdRequest();
                            }
                        }
                    } else if (advertisement.getProvider().equals("applovin") && advertisement.getType().equals("native") && advertisement.getName().equals("native_1")) {
                        if (advertisement.getEnabled() && advertisement.getAdId() != null) {

                            LinearLayout native_container = findViewById(R.id.native_container);

                            // The AppLovin native loader gets the container through its listener,
                            // which decides when and where the ad is placed.
                            maxNativeLoader = new MaxNativeAdLoader(advertisement.getAdId(), this);
                            maxNativeLoader.setNativeAdListener(new Activity4MaxNativeListener(this, native_container));
                            maxNativeLoader.loadAd();


                        }
                    } else if (advertisement.getProvider().equals("facebook") && advertisement.getType().equals("native") && advertisement.getName().equals("native_1")) {
                        if (advertisement.getEnabled() && advertisement.getAdId() != null) {
                            fbNativeAd = new com.facebook.ads.NativeAd(this, advertisement.getAdId());
                            // Unlike native_2, the first Facebook native ad is handled by a
                            // separate listener class given this activity.
                            com.facebook.ads.NativeAdListener nativeAdListener = new Activity4FbNativeListener(this);

                            // Request an ad
                            fbNativeAd.loadAd(
                                    fbNativeAd.buildLoadAdConfig()
                                            .withAdListener(nativeAdListener)
                                            .withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL)
                                            .build());
                        }
                    }
                    // Interstitial and banner branches also require screen.getAdsProvider() to
                    // name the same provider, so only the screen's chosen provider loads them.
                    if (advertisement.getProvider().equals("mynetwork") && screen.getAdsProvider().equals("mynetwork") && advertisement.getType().equals("interstitial") && advertisement.getName().equals("interstitial_1")) {
                        if (advertisement.getEnabled() && advertisement.getAdId() != null) {
                            // The AnyThink interstitial and its listener are created once, and
                            // load() is called again on every pass.
                            if (atInterstitial == null) {
                                atInterstitial = new ATInterstitial(this, Root.interstitialId);
                                atInterstitial.setAdListener(new Activity4AtInterstitialListener(this));

                            }

                            // Uses Root.interstitialId; the config's adId only gates this branch.
                            atInterstitial.load();
                        }
                    } else if (advertisement.getProvider().equals("applovin") && screen.getAdsProvider().equals("applovin") && advertisement.getType().equals("interstitial") && advertisement.getName().equals("interstitial_1")) {
                        if (advertisement.getEnabled() && advertisement.getAdId() != null) {
                            // A new AppLovin interstitial replaces any earlier one each time this
                            // branch runs; showInterstitial checks isReady before showing.
                            maxInterstitial = new MaxInterstitialAd(advertisement.getAdId(), this);
                            maxInterstitial.setListener(new Activity4MaxAdListener(this));
                            maxInterstitial.loadAd();
                        }
                    } else if (advertisement.getProvider().equals("facebook") && screen.getAdsProvider().equals("facebook") && advertisement.getType().equals("interstitial") && advertisement.getName().equals("interstitial_1")) {
                        if (advertisement.getEnabled() && advertisement.getAdId() != null) {

                            // The ad is loaded here and shown later by showInterstitial once
                            // isAdLoaded is true.
                            fbInterstitial = new InterstitialAd(this, advertisement.getAdId());

                            // Load a new interstitial.
                            fbInterstitial.loadAd(
                                    fbInterstitial.buildLoadAdConfig()
                                            .withAdListener(new Activity4FbInterstitialListener(this))
                                            .build());
                        }
                    } else if (advertisement.getProvider().equals("ironsource") && screen.getAdsProvider().equals("ironsource") && advertisement.getType().equals("interstitial") && advertisement.getName().equals("interstitial_1")) {
                        if (advertisement.getEnabled() && advertisement.getAdId() != null) {

                            // The IronSource listener is process-wide, so it replaces any listener
                            // another screen set.
                            IronSource.setInterstitialListener(new Activity4IronInterstitialListener(this));
                            IronSource.loadInterstitial();
                        }
                    }

                    // Every banner branch adds its view to bannerContainer, which onCreate assigns
                    // before this posted code runs.
                    if (advertisement.getProvider().equals("mynetwork") && screen.getAdsProvider().equals("mynetwork") && advertisement.getType().equals("banner") && advertisement.getName().equals("banner_1")) {
                        if (advertisement.getEnabled() && advertisement.getAdId() != null) {
                            ATBannerView bannerAd = new ATBannerView(this);

                            // Uses Root.bannerId, and the banner is as wide as the screen in
                            // pixels so it fills the row.
                            bannerAd.setPlacementId(Root.bannerId);
                            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                                    getResources().getDisplayMetrics().widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT); // Wrap content height
                            bannerAd.setLayoutParams(layoutParams);

                            // add bannerAd to view
                            bannerContainer.addView(bannerAd);

                            // The listener gets the banner view itself, so it can act on that view
                            // when events arrive.
                            bannerAd.setBannerAdListener(new Activity4AnythinkBannerListener(this, bannerAd));
                            bannerAd.loadAd();
                        }
                    } else if (advertisement.getProvider().equals("applovin") && screen.getAdsProvider().equals("applovin") && advertisement.getType().equals("banner") && advertisement.getName().equals("banner_1")) {
                        if (advertisement.getEnabled() && advertisement.getAdId() != null) {
                            adView = new MaxAdView(advertisement.getAdId(), this);
                            // The adaptive banner height arrives in dp and is turned into pixels
                            // for the layout params.
                            int height = AppLovinSdkUtils.dpToPx(this, MaxAdFormat.BANNER.getAdaptiveSize(this).getHeight());
                            runOnUiThread(() -> {
                                    adView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
                                    adView.setExtraParameter("adaptive_banner", "true");
                                bannerContainer.addView(adView);
                                    adView.loadAd();

                            });
                        }
                    } else if (advertisement.getProvider().equals("facebook") && screen.getAdsProvider().equals("facebook") && advertisement.getType().equals("banner") && advertisement.getName().equals("banner_1")) {
                        if (advertisement.getEnabled() && advertisement.getAdId() != null) {
                            // Facebook's fixed 50 dp banner is added to the container before
                            // loading starts.
                            AdView adView2 = new AdView(this, advertisement.getAdId(), AdSize.BANNER_HEIGHT_50);
                            bannerContainer.addView(adView2);
                            adView2.loadAd();
                        }
                    } else if (advertisement.getProvider().equals("ironsource") && screen.getAdsProvider().equals("ironsource") && advertisement.getType().equals("banner") && advertisement.getName().equals("banner_1")) {
                        if (advertisement.getEnabled() && advertisement.getAdId() != null) {

                            // The IronSource banner is inserted at index 0, ahead of any other
                            // banner views, and its load is posted 3000 ms later with the entry's
                            // name ("banner_1") as the placement.
                            runOnUiThread(() -> {

                                    ironSourceBanner = IronSource.createBanner(this, ISBannerSize.BANNER);

                                    // Layout parameters for the banner's container
                                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                                            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT
                                    );

                                    // Add IronSource banner to the main FrameLayout
                                    bannerContainer.addView(ironSourceBanner, 0, layoutParams);
                                    ironSourceBanner.setBannerListener(new IronSourceBannerLogger(this));

                                    // Load the banner
                                    // Delay the banner loading by 3000 milliseconds
                                    handler.postDelayed(() -> IronSource.loadBanner(ironSourceBanner, advertisement.getName()), 3000);
                                });
                        }
                    }
                }
            }
        });
    }


    /**
     * Shows the first ready interstitial, in the order AnyThink, Facebook, AppLovin, then
     * IronSource when ironSourceFallback is set. When none applies it opens Activity_5 and
     * finishes this activity.
     */
    final void showInterstitial() {
        if (atInterstitial != null && atInterstitial.isAdReady()) {
                atInterstitial.show(this);
        } else if (fbInterstitial != null && fbInterstitial.isAdLoaded()) {
                fbInterstitial.show();
        } else if (maxInterstitial != null && maxInterstitial.isReady()) {
                maxInterstitial.showAd();
        } else {
            // With the flag set, only IronSource is tried, and the Activity_5 step is not taken
            // here.
            if (ironSourceFallback) {
                if (IronSource.isInterstitialReady()) {
                    IronSource.showInterstitial();
                }
            } else {//last fallback
                // finish() removes this screen from the back stack, so Back from Activity_5 does
                // not return here.
                Intent i = new Intent(this, Activity_5.class);
                startActivity(i);
                finish();
            }
        }
    }

    /**
     * Puts the loaded AnyThink native ad into atNativeAdView inside the given container. The view
     * is sized from adWidth and adHeight, which are computed in loadScreenContent.
     */
    public void showNativeAd(LinearLayout native_container) {
        if (atNative == null) {
            return;
        }
        // Returns null when no ad is ready, and then nothing on screen changes.
        NativeAd nativeAdItem = atNative.getNativeAd();
        if (nativeAdItem != null) {

            if (atNativeAdView != null) {
                //remember to clear the old native ad view
                atNativeAdView.removeAllViews();

                //insert native ad view to layout only one time for each view
                if (atNativeAdView.getParent() == null) {
                    // Attached with the size worked out in loadScreenContent, e.g. 1040 x 540 px
                    // at density 2.
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(adWidth, adHeight);
                    native_container.addView(atNativeAdView, layoutParams);
                }
            }

            // The previous ad is destroyed before the field is overwritten, so only one AnyThink
            // native ad stays alive.
            if (nativeAd != null) {
                nativeAd.destory();
            }
            nativeAd = nativeAdItem;

            // All the event callbacks are left empty; setting the listener is what lets the ad
            // report its events.
            nativeAd.setNativeEventListener(new ATNativeEventListener() {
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
            // Closing the ad detaches its view from the parent, which leaves the rest of
            // native_container as it is.
            nativeAd.setDislikeCallbackListener(new ATNativeDislikeListener() {
                @Override
                public void onAdCloseButtonClick(ATNativeAdView view, ATAdInfo entity) {
                    if (view.getParent() != null) {
                        ((ViewGroup) view.getParent()).removeView(view);
                    }
                }
            });


            // Keeps a 1024:600 aspect ratio: an adWidth of 1040 gives 624000 / 1024 = 609 px after
            // integer division.
            int height = adWidth * 600 / 1024;

            // When adWidth is still 0 the height becomes 0 as well, so the layout falls back to
            // wrap content.
            if (height <= 0) {
                height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            View innerView = null;
            ATNativePrepareInfo info = null;
            // Express ads render themselves, so innerView and info stay null; self-rendered ads
            // need the inflated layout and bound materials.
            if (!nativeAd.isNativeExpress()) {
                info = new ATNativePrepareInfo();

                innerView = LayoutInflater.from(this).inflate(R.layout.native_ad_layout, null);
                innerView.findViewById(R.id.nativeforad).setVisibility(View.VISIBLE);

                // Fills the inflated layout with the ad's materials and records in info which
                // views take part in the ad.
                NativeAdBinder.bindNativeAd(this, nativeAd.getAdMaterial(), innerView, info, height);
            }

            // The container has to be rendered before prepare, which registers the prepared views
            // for tracking and clicks.
            nativeAd.renderAdContainer(atNativeAdView, innerView);
            nativeAd.prepare(atNativeAdView, info);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature has to run before setContentView, or the framework throws.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_4);
        // Assigned before loadScreenContent, whose posted ad code adds banners to this container.
        bannerContainer = findViewById(R.id.banner_container);
        loadScreenContent();
        nextButton = findViewById(R.id.next);

        nextButton.setOnClickListener(view -> {
            // Each click builds a new task, because an AsyncTask instance can be executed only
            // once.
            AsyncTask<String, String, String> activity4LoadTask = new Activity4LoadTask(Activity_4.this);
            nextButton.startAnimation();
            activity4LoadTask.execute();
        });


        photoView = findViewById(R.id.photo);
        // Shows the user image, with the app icon while it loads or if loading fails.
        Glide.with(this).load(Root.getDataManager().getUserImage())
                .placeholder(R.drawable.icon)
                .error(R.drawable.icon)
                .into(photoView);

        // The dialog is created again only if the field was cleared; the listener closes it and
        // reloads the photo.
        photoView.setOnClickListener(view -> {
            if (dialogUsers == null) {
                dialogUsers = DialogUsers.newInstance();
            }
            dialogUsers.setListener(() -> {
                if (dialogUsers != null) {
                    dialogUsers.dismiss();
                }
                Glide.with(Activity_4.this).load(Root.getDataManager().getUserImage())
                        .placeholder(R.drawable.icon)
                        .error(R.drawable.icon)
                        .into(photoView);
            });
            // The fragment manager shows the dialog under the tag "A_TAG".
            dialogUsers.show(getSupportFragmentManager(), "A_TAG");
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only a banner that was actually created gets released.
        if (ironSourceBanner != null)
            IronSource.destroyBanner(ironSourceBanner);
    }

    @Override
    protected void onPause() {
        super.onPause();
        /**  call the onPause method from the IronSource class   **/
        IronSource.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        /**  call the onResume method from the IronSource class   **/
        IronSource.onResume(this);
    }


    /**
     * The View argument is not used; SettingsActivity opens on top of this screen, which stays in
     * the back stack.
     */
    public void settings(View view) {
        startActivity(new Intent(this, SettingsActivity.class));
    }
}
