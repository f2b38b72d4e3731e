/*
 * Runs the third step screen. It fills the body text from the app-config screen named
 * step_3_screen and loads native, interstitial and banner ads from whichever providers that screen
 * enables. setupAds finds the screen entry, sets the text at once and queues all ad loading on the
 * main-thread handler. renderNativeAd draws a loaded AnyThink native ad into a given container,
 * and showInterstitial shows the first ready interstitial or leaves for Activity_4. The next
 * button runs a LoadingTask while it animates, and tapping the user photo opens a DialogUsers
 * picker whose callback reloads the photo.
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

public class Activity_3 extends AppCompatActivity {

    /**
     * Holds the current user image; it is loaded in onCreate and loaded again each time the users
     * dialog reports back.
     */
    ImageView userPhoto;
    CircularProgressButton nextButton;
    /**
     * Created only for an enabled mynetwork native_1 entry. renderNativeAd returns early while it
     * is still null.
     */
    ATNative atNative;
    /**
     * Built once and reused. renderNativeAd clears its children and attaches it only when it has
     * no parent, so repeated renders never add it to the container twice.
     */
    ATNativeAdView nativeAdView;
    /**
     * The AnyThink native ad currently shown. renderNativeAd destroys it before storing a newer
     * one.
     */
    NativeAd nativeAd;
    /**
     * Set in setupAds before the AnyThink request. renderNativeAd sizes the ad view with these
     * values and takes the media height from adWidth.
     */
    int adWidth;
    int adHeight;
    /**
     * Must be assigned in onCreate before setupAds runs, because every banner branch adds its view
     * to it.
     */
    FrameLayout bannerContainer;
    MaxInterstitialAd maxInterstitial;
    int loadAttempts;
    MaxNativeAdLoader maxNativeLoader;
    MaxAd maxAd;
    private MaxAdView maxBannerView;
    ATInterstitial atInterstitial;
    /**
     * The config screen named step_3_screen. When no screen matches it stays null: the body text
     * is left as it is and no ads load.
     */
    private Screen screen;
    com.facebook.ads.NativeAd fbNativeAd;
    private InterstitialAd fbInterstitial;
    /**
     * When false, showInterstitial's last fallback opens Activity_4. When true, the fallback only
     * shows an ironSource interstitial that is ready and otherwise does nothing.
     */
    boolean ironSourceEnabled = false;
    private IronSourceBannerLayout ironSourceBanner = null;
    private DialogUsers usersDialog = DialogUsers.newInstance();

    /**
     * Built while the activity is constructed on the main thread, so it is bound to the main
     * looper and its posted work runs on the UI thread.
     */
    Handler handler = new Handler();

    /**
     * Multiplies by the screen density and adds 0.5 so the int cast rounds to the nearest pixel.
     * For example, 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px.
     */
    private int dpToPx(float dp) {
        float density = getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * Tries AnyThink, then Facebook, then AppLovin, then ironSource, and shows only the first one
     * that is ready. Callers get either an ad or the move to the next step.
     */
    final void showInterstitial() {
        if (atInterstitial != null && atInterstitial.isAdReady()) {
            atInterstitial.show(Activity_3.this);
        } else if (fbInterstitial != null && fbInterstitial.isAdLoaded()) {
            fbInterstitial.show();
        } else if (maxInterstitial != null && maxInterstitial.isReady()) {
            maxInterstitial.showAd();
        } else {
            if (ironSourceEnabled) {
                if (IronSource.isInterstitialReady()) {
                    IronSource.showInterstitial();
                }
            } else {
                // finish() removes this screen from the back stack, so pressing back from
                // Activity_4 does not return here.
                startActivity(new Intent(Activity_3.this, Activity_4.class));
                finish();
            }
        }
    }

    /**
     * Each matching entry creates a new Facebook native ad and overwrites fbNativeAd. The ad is
     * drawn only when its media finishes downloading, not when it loads.
     */
    final void loadFbNativeAd() {

        if (screen != null) {
            for (Advertisement adv : screen.getAdvertisements()) {
                // only an enabled facebook "native_2" entry is loaded here
                if (!(adv.getProvider().equals("admob") && adv.getType().equals("native")
                        && adv.getName().equals("native_1") && adv.getEnabled() && adv.getAdId() != null) &&
                        adv.getProvider().equals("facebook") && adv.getType().equals("native")
                        && adv.getName().equals("native_2") && adv.getEnabled() && adv.getAdId() != null) {
                    fbNativeAd = new com.facebook.ads.NativeAd(Activity_3.this, adv.getAdId());
                    fbNativeAd.loadAd(
                            fbNativeAd.buildLoadAdConfig()
                                    .withAdListener(new NativeAdListener() {
                                        @Override
                                        public void onMediaDownloaded(Ad ad) {

                                            // runOnUiThread keeps the view change on the main
                                            // thread, whichever thread the callback comes on. Each
                                            // rendered ad is appended to native_container as
                                            // another child.
                                            runOnUiThread(() -> {
                                                View adView = NativeAdView.render(Activity_3.this, fbNativeAd);
                                                LinearLayout nativeAdContainer = findViewById(R.id.native_container);
                                                nativeAdContainer.invalidate();
                                                nativeAdContainer.addView(adView);
                                            });
                                        }

                                        @Override
                                        public void onError(Ad ad, AdError adError) {

                                            // A failed load is only logged, and the native
                                            // container stays as it was.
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
                                    })
                                    .withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL)
                                    .build());
                }
            }
        }
    }

    /**
     * The body text is set synchronously. All ad work is posted to the handler and so runs after
     * onCreate has returned.
     */
    private void setupAds() {

        // The first screen whose name matches wins, and the loop stops there.
        for (Screen scr : Root.getAppConfig().getScreens()) {
            if (scr.getName().equals("step_3_screen")) {
                screen = scr;
                break;
            }
        }

        if (screen != null) {
            // Every body_3 textView item writes to the same TextView, so when several match, the
            // last one's text stays.
            for (ViewItem item : screen.getViewItems()) {
                if (item.getName().equals("body_3") && item.getType().equals("textView")) {
                    TextView body = findViewById(R.id.body);
                    body.setText(item.getText());
                }
            }
        }

        handler.post(() -> {
            if (screen != null) {
                // Each advertisement passes through three separate if/else chains: native,
                // interstitial and banner. Native entries match on their own provider only.
                // Interstitial and banner entries must also equal the screen's adsProvider, so
                // only that network's interstitial and banner load.
                for (Advertisement adv : screen.getAdvertisements()) {
                    if (adv.getProvider().equals("mynetwork") && adv.getType().equals("native")
                            && adv.getName().equals("native_1") && adv.getEnabled() && adv.getAdId() != null) {
                        LinearLayout nativeAdContainer = findViewById(R.id.native_container);
                        nativeAdContainer.setGravity(Gravity.CENTER);
                        // The request uses Root.nativeId. The entry's own ad id only has to be
                        // non-null to pass the check.
                        atNative = new ATNative(
                                Activity_3.this,
                                Root.nativeId,
                                new NativeAdLoadListenerActivity3(
                                        Activity_3.this,
                                        nativeAdContainer
                                )
                        );
                        if (nativeAdView == null) {
                            nativeAdView = new ATNativeAdView(Activity_3.this);
                        }
                        if (atNative != null) {
                            // Worked example for a 1080 px wide screen at density 2.75: margin =
                            // 28, so adWidth = 1080 - 56 = 1024. adHeight = dpToPx(340) = 935,
                            // minus 56 = 879, minus 100 = 779.
                            int margin = dpToPx(10);
                            adWidth = getResources().getDisplayMetrics().widthPixels;
                            adWidth -= (margin * 2);
                            adHeight = dpToPx(340) - (margin * 2);
                            Map<String, Object> localExtras = new HashMap<>();
                            adHeight -= 100;
                            Log.d("thisisheight", String.valueOf(adHeight));
                            // The computed size goes to the AnyThink request as local extras under
                            // key_width and key_height.
                            localExtras.put("key_width", adWidth);
                            localExtras.put("key_height", adHeight);
                            atNative.setLocalExtra(localExtras);
                            atNative.makeAdRequest();
                        }
                    } else if (adv.getProvider().equals("applovin") && adv.getType().equals("native")
                            && adv.getName().equals("native_1") && adv.getEnabled() && adv.getAdId() != null) {
                        LinearLayout nativeAdContainer = findViewById(R.id.native_container);
                        maxNativeLoader = new MaxNativeAdLoader(adv.getAdId(), Activity_3.this);
                        maxNativeLoader.setNativeAdListener(new ApplovinNativeAdListenerActivity3(Activity_3.this, nativeAdContainer));
                        maxNativeLoader.loadAd();
                    } else if (adv.getProvider().equals("facebook") && adv.getType().equals("native")
                            && adv.getName().equals("native_1") && adv.getEnabled() && adv.getAdId() != null) {
                        fbNativeAd = new com.facebook.ads.NativeAd(Activity_3.this, adv.getAdId());
                        fbNativeAd.loadAd(
                                fbNativeAd.buildLoadAdConfig()
                                        .withAdListener(new FacebookNativeAdListenerActivity3
                                                (Activity_3.this))
                                        .withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL)
                                        .build());
                    }

                    if (adv.getProvider().equals("mynetwork") && screen.getAdsProvider().equals("mynetwork") &&
                            adv.getType().equals("interstitial") && adv.getName().equals("interstitial_1")
                            && adv.getEnabled() && adv.getAdId() != null) {
                        // The interstitial object is created once and reused. load() still runs
                        // for every matching entry.
                        if (atInterstitial == null) {
                            atInterstitial = new ATInterstitial(Activity_3.this, Root.interstitialId);
                            atInterstitial.setAdListener(new AnythinkInterstitialListenerActivity3(Activity_3.this));
                        }
                        atInterstitial.load();
                    } else if (adv.getProvider().equals("applovin") && screen.getAdsProvider().equals("applovin") &&
                            adv.getType().equals("interstitial") && adv.getName().equals("interstitial_1")
                            && adv.getEnabled() && adv.getAdId() != null) {

                        // A new AppLovin interstitial replaces any earlier one for each matching
                        // entry. showInterstitial reads whichever was stored last.
                        maxInterstitial = new MaxInterstitialAd(adv.getAdId(), Activity_3.this);
                        maxInterstitial.setListener(new ApplovinInterstitialListenerActivity3(Activity_3.this));
                        maxInterstitial.loadAd();
                    } else if (adv.getProvider().equals("facebook") && screen.getAdsProvider().equals("facebook") &&
                            adv.getType().equals("interstitial") && adv.getName().equals("interstitial_1")
                            && adv.getEnabled() && adv.getAdId() != null) {

                        fbInterstitial = new InterstitialAd(Activity_3.this, adv.getAdId());
                        fbInterstitial.loadAd(fbInterstitial.buildLoadAdConfig()
                                .withAdListener(new FacebookInterstitialListenerActivity3(Activity_3.this))
                                .build());
                    } else if (adv.getProvider().equals("ironsource") && screen.getAdsProvider().equals("ironsource") &&
                            adv.getType().equals("interstitial") && adv.getName().equals("interstitial_1")
                            && adv.getEnabled() && adv.getAdId() != null) {
                        // The ironSource interstitial listener is set through the SDK's static
                        // API, not on an ad object, before loading.
                        IronSource.setInterstitialListener(new IronSourceInterstitialToActivity4(this));
                        IronSource.loadInterstitial();
                    }

                    if (adv.getProvider().equals("mynetwork") && screen.getAdsProvider().equals("mynetwork") &&
                            adv.getType().equals("banner") && adv.getName().equals("banner_1")
                            && adv.getEnabled() && adv.getAdId() != null) {
                        // The AnyThink banner uses Root.bannerId and is given the full screen
                        // width in pixels with wrap-content height.
                        ATBannerView bannerView = new ATBannerView(this);
                        bannerView.setPlacementId(Root.bannerId);
                        int width = getResources().getDisplayMetrics().widthPixels;
                        bannerView.setLayoutParams(new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
                        bannerContainer.addView(bannerView);
                        bannerView.setBannerAdListener(new AnythinkBannerListenerActivity3(Activity_3.this, bannerView));
                        bannerView.loadAd();
                    } else if (adv.getProvider().equals("applovin") && screen.getAdsProvider().equals("applovin") &&
                            adv.getType().equals("banner") && adv.getName().equals("banner_1")
                            && adv.getEnabled() && adv.getAdId() != null) {
                        maxBannerView = new MaxAdView(adv.getAdId(), Activity_3.this);
                        int width = ViewGroup.LayoutParams.MATCH_PARENT;
                        // The adaptive banner height comes back in dp and is converted to pixels
                        // with AppLovin's own helper before the layout params are built.
                        int heightPx = AppLovinSdkUtils.dpToPx(this, MaxAdFormat.BANNER.getAdaptiveSize(this).getHeight());

                        // This already runs on the main thread through the handler, so
                        // runOnUiThread executes the block immediately.
                        runOnUiThread(() -> {
                            maxBannerView.setLayoutParams(new FrameLayout.LayoutParams(width, heightPx));
                            maxBannerView.setExtraParameter("adaptive_banner", "true");
                            bannerContainer.addView(maxBannerView);
                            maxBannerView.loadAd();
                        });
                    } else if (adv.getProvider().equals("facebook") && screen.getAdsProvider().equals("facebook") &&
                            adv.getType().equals("banner") && adv.getName().equals("banner_1")
                            && adv.getEnabled() && adv.getAdId() != null) {
                        // The Facebook banner has a fixed 50 dp height and starts loading as soon
                        // as it is attached.
                        AdView adView = new AdView(Activity_3.this, adv.getAdId(), AdSize.BANNER_HEIGHT_50);
                        bannerContainer.addView(adView);
                        adView.loadAd();
                    } else if (adv.getProvider().equals("ironsource") && screen.getAdsProvider().equals("ironsource") &&
                            adv.getType().equals("banner") && adv.getName().equals("banner_1")
                            && adv.getEnabled() && adv.getAdId() != null) {

                        runOnUiThread(
                                () -> {
                                    ironSourceBanner = IronSource.createBanner(Activity_3.this, ISBannerSize.BANNER);
                                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                                            FrameLayout.LayoutParams.MATCH_PARENT,
                                            FrameLayout.LayoutParams.WRAP_CONTENT);
                                    // Index 0 places the ironSource banner before any other child
                                    // already in the container.
                                    bannerContainer.addView(ironSourceBanner, 0, layoutParams);
                                    ironSourceBanner.setBannerListener(new IronSourceBannerLogListener(Activity_3.this));

                                    // The banner is loaded three seconds after it is attached,
                                    // with the entry name passed as the placement name.
                                    handler.postDelayed(() -> {
                                        IronSource.loadBanner(ironSourceBanner, adv.getName());
                                    }, 3000);

                                });
                    }
                }
            }
        });
    }

    /**
     * Returns without doing anything until atNative exists and holds a loaded ad. It reuses
     * nativeAdView so the container keeps a single AnyThink ad view.
     */
    public void renderNativeAd(LinearLayout adContainer) {
        if (atNative == null) {
            return;
        }
        NativeAd nativeAd = atNative.getNativeAd();
        if (nativeAd != null) {
            if (nativeAdView != null) {
                nativeAdView.removeAllViews();
                if (nativeAdView.getParent() == null) {
                    // The view is sized with adWidth and adHeight from setupAds, for example 1024
                    // by 779 px in the worked example.
                    adContainer.addView(nativeAdView, new FrameLayout.LayoutParams(adWidth, adHeight));
                }
            }

            // The previous ad is released before the field is replaced, so only the newest ad
            // stays referenced.
            if (Activity_3.this.nativeAd != null) {
                Activity_3.this.nativeAd.destory();
            }

            Activity_3.this.nativeAd = nativeAd;

            nativeAd.setNativeEventListener(new ATNativeEventListener() {
                @Override
                public void onAdImpressed(ATNativeAdView atNativeAdView, ATAdInfo atATAdInfo) {

                }

                @Override
                public void onAdClicked(ATNativeAdView atNativeAdView, ATAdInfo atATAdInfo) {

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

            nativeAd.setDislikeCallbackListener(new ATNativeDislikeListener() {
                @Override
                public void onAdCloseButtonClick(ATNativeAdView atNativeAdView, ATAdInfo atATAdInfo) {
                    // Closing the ad detaches its view. nativeAdView then has no parent, so the
                    // next render adds it back.
                    if (atNativeAdView.getParent() != null) {
                        ((ViewGroup) atNativeAdView.getParent()).removeView(atNativeAdView);
                    }
                }
            });

            // Keeps a 1024:600 media ratio; for example, adWidth 1024 gives 1024 * 600 / 1024 =
            // 600 px. If adWidth is still 0, the result is 0 and wrap-content is used instead.
            int mediaHeight = adWidth * 600 / 1024;
            if (mediaHeight <= 0) {
                mediaHeight = FrameLayout.LayoutParams.WRAP_CONTENT;
            }

            View inflateView = null;
            ATNativePrepareInfo nativePrepareInfo = null;
            // Express ads bring their own layout, so inflateView and the prepare info stay null.
            // Self-rendered ads inflate native_ad_layout, and NativeAdBinder fills it from the ad
            // material and records the views to make clickable.
            if (!nativeAd.isNativeExpress()) {
                nativePrepareInfo = new ATNativePrepareInfo();
                inflateView = LayoutInflater.from(Activity_3.this).inflate(R.layout.native_ad_layout, null);
                inflateView.findViewById(R.id.nativeforad).setVisibility(View.VISIBLE);
                NativeAdBinder.bindNativeAd(Activity_3.this, nativeAd.getAdMaterial(), inflateView, nativePrepareInfo, mediaHeight);
            }
            //Customize the Ad Container
            nativeAd.renderAdContainer(nativeAdView, inflateView);
            //Passing in the clickable view
            nativeAd.prepare(nativeAdView, nativePrepareInfo);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or the platform throws.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        //noinspection ConstantConditions
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_3);

        // Assigned before setupAds, whose banner branches add views to this container.
        bannerContainer = findViewById(R.id.banner_container);

        setupAds();

        nextButton = findViewById(R.id.next);

        // An AsyncTask can be executed only once, so each tap builds a fresh LoadingTask.
        nextButton.setOnClickListener(v -> {
            AsyncTask<String, String, String> task = new LoadingTask(Activity_3.this);
            nextButton.startAnimation();
            task.execute();
        });


        userPhoto = findViewById(R.id.photo);
        // Glide shows the app icon while loading and also when the user image fails to load.
        Glide.with(Activity_3.this)
                .load(Root.getDataManager().getUserImage())
                .placeholder(R.drawable.icon)
                .error(R.drawable.icon)
                .into(userPhoto);
        userPhoto.setOnClickListener(view -> {
            if (usersDialog == null) {
                usersDialog = DialogUsers.newInstance();
            }

            // The listener is set again on every tap. When called, it closes the dialog and
            // reloads the possibly changed user image.
            usersDialog.setListener(() -> {
                if (usersDialog != null) {
                    usersDialog.dismiss();
                }
                Glide.with(Activity_3.this)
                        .load(Root.getDataManager().getUserImage())
                        .placeholder(R.drawable.icon)
                        .error(R.drawable.icon)
                        .into(userPhoto);
            });

            // The dialog is shown through the support fragment manager under the tag A_TAG.
            usersDialog.show(Activity_3.this.getSupportFragmentManager(), "A_TAG");
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The ironSource banner exists only if the ironsource banner branch ran, so it is
        // destroyed only when non-null.
        if (ironSourceBanner != null) {
            IronSource.destroyBanner(ironSourceBanner);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The ironSource SDK is told about pause and resume so it can follow this activity's
        // lifecycle.
        IronSource.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        IronSource.onResume(this);
    }

    /**
     * Public with a single View parameter, the signature that a layout's android:onClick attribute
     * requires. It opens SettingsActivity on top of this screen.
     */
    public void settings(View view) {

        startActivity(new Intent(this, SettingsActivity.class));
    }

}
