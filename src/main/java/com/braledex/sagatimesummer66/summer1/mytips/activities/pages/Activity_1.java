/*
 * Builds a full-screen page whose body text and ads come from the app config entry named
 * "step_1_screen". onCreate sets the layout and looks up the banner container, then calls
 * loadScreen. loadScreen fills the body text and posts a task that walks the entry's
 * advertisements, starting native, interstitial and banner loads for whichever providers match.
 * Load results go to separate listener objects built with this activity. The fields for loaders,
 * ad views, sizes and interstitials are the state shared between that setup, showNativeAd and
 * showInterstitial. A tap on the next button animates it and runs Activity1LoadTask.
 */
package com.braledex.sagatimesummer66.summer1.mytips.activities.pages;

import android.content.Intent;
import android.content.res.Resources;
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
import java.util.List;
import java.util.Map;

public class Activity_1 extends AppCompatActivity {

    /**
     * Applovin MAX adaptive banner, created only when both the banner_1 entry and the screen's ads
     * provider are applovin.
     */
    private MaxAdView maxTopBanner;
    FrameLayout bannerContainer;

    CircularProgressButton nextButton;

    ImageView photoView;
    /**
     * Anythink native loader; it stays null unless a mynetwork native_1 entry matches, and
     * showNativeAd returns at once while it is null.
     */
    ATNative nativeLoader;
    MaxNativeAdLoader maxNativeAdLoader;

    MaxAd maxNativeAd;
    com.facebook.ads.NativeAd fbNativeAd;

    /**
     * One ad view reused for every anythink native ad: showNativeAd empties and refills it rather
     * than making a new one.
     */
    ATNativeAdView nativeAdView;
    /**
     * The anythink native ad currently bound to nativeAdView, kept so it can be destroyed when a
     * newer ad replaces it.
     */
    NativeAd anythinkNativeAd;

    /**
     * Pixel size of the native ad container, set in loadScreen before the request and read again
     * in showNativeAd; both are 0 until then.
     */
    int adWidth;
    int adHeight;

    private InterstitialAd fbInterstitial;
    MaxInterstitialAd maxInterstitial;
    ATInterstitial anythinkInterstitial;

    /**
     * Chooses the last branch of showInterstitial: while it is false, having no ready anythink,
     * MAX or Facebook interstitial sends the user on to Activity_2.
     */
    boolean useIronSource = false;
    int retryCount;

    private DialogUsers usersDialog = DialogUsers.newInstance();

    /**
     * Created along with the activity on the main thread, so runnables posted from loadScreen run
     * later on the main thread, after onCreate returns.
     */
    Handler handler = new Handler();
    /**
     * IronSource banner, non-null only after the ironsource banner branch has run; onDestroy
     * releases it.
     */
    private IronSourceBannerLayout iBanner = null;

    /**
     * The config entry named step_1_screen; if none exists it stays null, and loadScreen then sets
     * no text and loads no ads.
     */
    private Screen screen;

    /**
     * Converts dp to pixels by density, rounding to nearest: at density 2.75, 10 dp gives 27.5 +
     * 0.5 = 28.0, truncated to 28 px.
     */
    private int dpToPx(float f) {
        Resources resources = getResources();
        return (int) (f * resources.getDisplayMetrics().density + 0.5f);
    }

    private void loadScreen() {
        List<Screen> screens = Root.getAppConfig().getScreens();
        for (Screen s : screens) {
            // The first screen with this name wins, and the loop stops there.
            if (s.getName().equals("step_1_screen")) {
                screen = s;
                break;
            }
        }

        if (screen != null) {
            List<ViewItem> viewItems = screen.getViewItems();
            for (ViewItem i : viewItems) {
                // Every item named body_1 of type textView sets the text, so with duplicates the
                // last one is shown.
                if (i.getName().equals("body_1") && i.getType().equals("textView")) {
                    TextView textView = findViewById(R.id.body);
                    textView.setText(i.getText());
                }
            }
        }

        // Ad setup is posted rather than run inline, so it starts only after onCreate has
        // finished.
        handler.post(() -> {
            if (screen != null) {
                List<Advertisement> ads = screen.getAdvertisements();
                // Each entry is tested against three separate chains, one each for native,
                // interstitial and banner, and within a chain only the first matching provider
                // runs. The interstitial and banner branches also require the screen's ads
                // provider to equal the entry's provider; the native branches do not.
                for (Advertisement a : ads) {
                    if (a.getProvider().equals("mynetwork") && a.getType().equals("native") && a.getName().equals("native_1") && a.getEnabled() && a.getAdId() != null) {
                        LinearLayout nativeContainer = findViewById(R.id.native_container);
                        nativeContainer.setGravity(Gravity.CENTER);
                        // The placement comes from Root.nativeId; the entry's ad id is only
                        // required to be non-null.
                        nativeLoader = new ATNative(this, Root.nativeId, new AtNativeAdListener(this, nativeContainer));
                        // Created once and kept, so a later matching entry reuses the same view.
                        if (nativeAdView == null) {
                            nativeAdView = new ATNativeAdView(this);
                        }

                        if (nativeLoader != null) {
                            // Worked size at density 3 on a 1080 px wide screen: padding 30, width
                            // 1080 - 60 = 1020, height 1020 - 60 = 960, then 960 - 100 = 860.
                            int padding = dpToPx(10);
                            int itemWidth = getResources().getDisplayMetrics().widthPixels;
                            adWidth = itemWidth - padding * 2;
                            int itemHeight = dpToPx(340);
                            adHeight = itemHeight - padding * 2;
                            Map<String, Object> localExtra = new HashMap<>();
                            adHeight = adHeight - 100;

                            Log.d("thisisheight", String.valueOf(adHeight));

                            // The computed size reaches the loader as local extras under key_width
                            // and key_height, set before the request is made.
                            localExtra.put("key_width", adWidth);
                            localExtra.put("key_height", adHeight);

                            nativeLoader.setLocalExtra(localExtra);
                            nativeLoader.makeAdRequest();
                        }

                    } else if (a.getProvider().equals("applovin") && a.getType().equals("native") && a.getName().equals("native_1") && a.getEnabled() && a.getAdId() != null) {
                        LinearLayout nativeContainer = findViewById(R.id.native_container);
                        // The MAX loader gets the container only through its listener; loadAd just
                        // starts the request.
                        maxNativeAdLoader = new MaxNativeAdLoader(a.getAdId(), this);
                        maxNativeAdLoader.setNativeAdListener(new Activity1MaxNativeAdListener(this, nativeContainer));
                        maxNativeAdLoader.loadAd();
                    } else if (a.getProvider().equals("facebook") && a.getType().equals("native") && a.getName().equals("native_1") && a.getEnabled() && a.getAdId() != null) {
                        // Media is cached in full, and this listener receives only the activity,
                        // not the container.
                        fbNativeAd = new com.facebook.ads.NativeAd(this, a.getAdId());
                        fbNativeAd.loadAd(fbNativeAd.buildLoadAdConfig().withAdListener(new Activity1FbNativeListener(this)).
                                withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL).build());

                    }


                    if (a.getProvider().equals("mynetwork") && screen.getAdsProvider().equals("mynetwork") && a.getType().equals("interstitial") && a.getName().equals("interstitial_1") && a.getEnabled() && a.getAdId() != null) {
                        // The anythink interstitial is created once with Root.interstitialId and
                        // then reused, but load is requested each time a matching entry is seen.
                        if (anythinkInterstitial == null) {
                            anythinkInterstitial = new ATInterstitial(this, Root.interstitialId);
                            anythinkInterstitial.setAdListener(new Activity1AtInterstitialListener(this));
                        }
                        anythinkInterstitial.load();
                    } else if (a.getProvider().equals("applovin") && screen.getAdsProvider().equals("applovin") && a.getType().equals("interstitial") && a.getName().equals("interstitial_1") && a.getEnabled() && a.getAdId() != null) {
                        maxInterstitial = new MaxInterstitialAd(a.getAdId(), this);
                        maxInterstitial.setListener(new Activity1MaxAdListener(this));
                        maxInterstitial.loadAd();
                    } else if (a.getProvider().equals("facebook") && screen.getAdsProvider().equals("facebook") && a.getType().equals("interstitial") && a.getName().equals("interstitial_1") && a.getEnabled() && a.getAdId() != null) {
                        fbInterstitial = new InterstitialAd(this, a.getAdId());
                        fbInterstitial.loadAd(fbInterstitial.buildLoadAdConfig().withAdListener(new Activity1FbInterstitialListener(this)).build());
                    } else if (a.getProvider().equals("ironsource") && screen.getAdsProvider().equals("ironsource") && a.getType().equals("interstitial") && a.getName().equals("interstitial_1") && a.getEnabled() && a.getAdId() != null) {
                        // IronSource takes its interstitial listener through a static call rather
                        // than per ad object, and the entry's ad id is not passed to it.
                        IronSource.setInterstitialListener(new IronSourceInterstitialToActivity2(this));
                        IronSource.loadInterstitial();
                    }

                    if (a.getProvider().equals("mynetwork") && screen.getAdsProvider().equals("mynetwork") && a.getType().equals("banner") && a.getName().equals("banner_1") && a.getEnabled() && a.getAdId() != null) {
                        // The placement comes from Root.bannerId; the banner spans the full screen
                        // width in pixels and wraps its height.
                        ATBannerView atBannerView = new ATBannerView(this);
                        atBannerView.setPlacementId(Root.bannerId);

                        int itemWidth = getResources().getDisplayMetrics().widthPixels;
                        atBannerView.setLayoutParams(new FrameLayout.LayoutParams(
                                itemWidth,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                        ));

                        // Added to the container before loadAd; this relies on onCreate having set
                        // bannerContainer before calling loadScreen.
                        bannerContainer.addView(atBannerView);
                        atBannerView.setBannerAdListener(new AnythinkBannerListenerActivity1(this, atBannerView));
                        atBannerView.loadAd();

                    } else if (a.getProvider().equals("applovin") && screen.getAdsProvider().equals("applovin") && a.getType().equals("banner") && a.getName().equals("banner_1") && a.getEnabled() && a.getAdId() != null) {
                        maxTopBanner = new MaxAdView(a.getAdId(), this);

                        // getAdaptiveSize reports the height in dp, which is converted to pixels
                        // for the layout params.
                        int size = MaxAdFormat.BANNER.getAdaptiveSize(this).getHeight();
                        int heightPx = AppLovinSdkUtils.dpToPx(this, size);

                        // This runnable already runs on the main thread, so runOnUiThread executes
                        // the block at once.
                        runOnUiThread(() -> {
                            maxTopBanner.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightPx));
                            maxTopBanner.setExtraParameter("adaptive_banner", "true");
                            bannerContainer.addView(maxTopBanner);
                            maxTopBanner.loadAd();

                        });
                    } else if (a.getProvider().equals("facebook") && screen.getAdsProvider().equals("facebook") && a.getType().equals("banner") && a.getName().equals("banner_1") && a.getEnabled() && a.getAdId() != null) {
                        com.facebook.ads.AdView adView = new com.facebook.ads.AdView(this, a.getAdId(), AdSize.BANNER_HEIGHT_50);
                        bannerContainer.addView(adView);
                        adView.loadAd();
                    } else if (a.getProvider().equals("ironsource") && screen.getAdsProvider().equals("ironsource") && a.getType().equals("banner") && a.getName().equals("banner_1") && a.getEnabled() && a.getAdId() != null) {
                        runOnUiThread(() -> {
                            iBanner = IronSource.createBanner(this, ISBannerSize.BANNER);
                            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                            );
                            // Inserted at index 0, ahead of any other child of bannerContainer,
                            // and later loaded with the entry name banner_1 as its placement name.
                            bannerContainer.addView(iBanner, 0, layoutParams);
                            iBanner.setBannerListener(new IronSourceBannerLogListenerActivity1(this));
                            IronSource.loadBanner(iBanner, a.getName());

                        });
                    }

                }
            }
        });
    }

    /**
     * Shows the first ready interstitial in the order anythink, MAX, Facebook, then IronSource. If
     * none of the first three is ready and useIronSource is false, it goes straight to
     * Activity_2 and finishes. If the flag is true but nothing is ready, nothing happens.
     */
    final void showInterstitial() {
        if (anythinkInterstitial != null && anythinkInterstitial.isAdReady()) {
            anythinkInterstitial.show(this);
        } else if (maxInterstitial != null && maxInterstitial.isReady()) {
            maxInterstitial.showAd();
        } else if (fbInterstitial != null && fbInterstitial.isAdLoaded()) {
            fbInterstitial.show();
        } else if (useIronSource) {
            if (IronSource.isInterstitialReady()) {
                IronSource.showInterstitial();
            }
        } else {
            Intent intent = new Intent(this, Activity_2.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Takes whatever ad the anythink loader has ready and shows it inside nativeAdView, which is
     * attached to nativeContainer at adWidth by adHeight.
     */
    public void showNativeAd(LinearLayout nativeContainer) {
        if (nativeLoader == null) {
            return;
        }

        // Null when no ad is available, in which case nothing on screen changes.
        NativeAd nativeAd = nativeLoader.getNativeAd();
        if (nativeAd != null) {
            if (nativeAdView != null) {
                // Clears the previous ad's views. The view is attached only while it has no
                // parent, because adding a view that already has one throws IllegalStateException.
                nativeAdView.removeAllViews();
                if (nativeAdView.getParent() == null) {
                    nativeContainer.addView(nativeAdView, new FrameLayout.LayoutParams(adWidth, adHeight));
                }
            }

            if (anythinkNativeAd != null) {
                // The previous ad is destroyed before the new one takes its place in the field.
                anythinkNativeAd.destory();
            }

            anythinkNativeAd = nativeAd;
            // Impression, click and video events are received but ignored.
            anythinkNativeAd.setNativeEventListener(new ATNativeEventListener() {
                @Override
                public void onAdImpressed(ATNativeAdView view, ATAdInfo atAdInfo) {
                }

                @Override
                public void onAdClicked(ATNativeAdView view, ATAdInfo atAdInfo) {
                }

                @Override
                public void onAdVideoStart(ATNativeAdView view) {
                }

                @Override
                public void onAdVideoEnd(ATNativeAdView view) {
                }

                @Override
                public void onAdVideoProgress(ATNativeAdView view, int i) {
                }
            });

            anythinkNativeAd.setDislikeCallbackListener(new ATNativeDislikeListener() {
                @Override
                public void onAdCloseButtonClick(ATNativeAdView view, ATAdInfo atAdInfo) {
                    // Closing removes the ad view from its parent; a later showNativeAd call then
                    // finds no parent and adds it back.
                    if (view.getParent() != null) {
                        ((ViewGroup) view.getParent()).removeView(view);
                    }
                }
            });

            // Media height at a 1024:600 ratio, or wrap content when the width is unknown
            int resultHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
            // This local adHeight is separate from the field. With adWidth 1020, 1020 * 600 / 1024
            // = 597 by integer division, and a width of 0 gives 0, which leaves WRAP_CONTENT.
            int adHeight = adWidth * 600 / 1024;

            if (adHeight > 0) {
                resultHeight = adHeight;
            }

            View view = null;
            ATNativePrepareInfo nativePrepareInfo = null;
            // Express ads bring their own view, so view and nativePrepareInfo stay null. Other ads
            // inflate native_ad_layout, which NativeAdBinder fills, given nativePrepareInfo and
            // the media height.
            if (!anythinkNativeAd.isNativeExpress()) {
                nativePrepareInfo = new ATNativePrepareInfo();
                view = LayoutInflater.from(this).inflate(R.layout.native_ad_layout, null);
                View nativeForAd = view.findViewById(R.id.nativeforad);
                nativeForAd.setVisibility(View.VISIBLE);

                NativeAdBinder.bindNativeAd(this, anythinkNativeAd.getAdMaterial(), view, nativePrepareInfo, resultHeight);
            }

            // Render first puts the view into nativeAdView; prepare then follows with the same
            // container and the prepare info.
            anythinkNativeAd.renderAdContainer(nativeAdView, view);
            anythinkNativeAd.prepare(nativeAdView, nativePrepareInfo);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature has to come before setContentView, or Android throws an
        // AndroidRuntimeException.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_1);
        // Assigned before loadScreen because its posted ad setup adds banners to this container.
        bannerContainer = findViewById(R.id.banner_container);

        loadScreen();

        nextButton = findViewById(R.id.next);
        // Each tap starts the button's loading animation and runs a new Activity1LoadTask, since
        // an AsyncTask instance can be executed only once.
        nextButton.setOnClickListener(v -> {
            AsyncTask<String, String, String> task = new Activity1LoadTask(this);
            nextButton.startAnimation();
            task.execute();
        });

        photoView = findViewById(R.id.photo);
        photoView.setOnClickListener(view -> {
            // The dialog is recreated if null, then given a listener that dismisses it and reloads
            // the user image into photoView.
            if (usersDialog == null) {
                usersDialog = DialogUsers.newInstance();
            }
            usersDialog.setListener(() -> {
                if (usersDialog != null) {
                    usersDialog.dismiss();
                }
                Glide.with(this)
                        .load(Root.getDataManager().getUserImage())
                        .placeholder(R.drawable.icon)
                        .error(R.drawable.icon).into(photoView);
            });
            usersDialog.show(getSupportFragmentManager(), "A_TAG");
        });
        // Initial image load; the icon shows while the image loads and again if loading fails.
        Glide.with(this)
                .load(Root.getDataManager().getUserImage())
                .placeholder(R.drawable.icon)
                .error(R.drawable.icon).into(photoView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Present only if the ironsource banner branch ran.
        if (iBanner != null) {
            IronSource.destroyBanner(iBanner);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Forwards the pause to the IronSource SDK.
        IronSource.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwards the resume to the IronSource SDK.
        IronSource.onResume(this);
    }

    /**
     * Takes a View so it can serve as a click handler, and opens SettingsActivity over this one
     * without finishing it.
     */
    public void settings(View view) {
        startActivity(new Intent(this, SettingsActivity.class));
    }

}
