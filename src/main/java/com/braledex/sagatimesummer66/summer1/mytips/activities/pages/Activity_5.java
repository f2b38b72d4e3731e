/*
 * Drives the fifth step screen: it fills the body text from the app config, requests native,
 * interstitial and banner ads according to that screen's advertisement entries, and offers a next
 * button that leads toward Activity_6. onCreate sets bannerContainer first and then calls loadAds,
 * which picks the "step_5_screen" entry and posts every ad request to the main-thread handler. The
 * ad objects are kept in fields so that showInterstitial and renderNativeAd can reach them later.
 * On a next-button click, a two-second background wait runs first; then the first ready
 * interstitial is shown, or, if none is ready and no IronSource flag is set, Activity_6 is started
 * directly.
 */
package com.braledex.sagatimesummer66.summer1.mytips.activities.pages;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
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

public class Activity_5 extends AppCompatActivity {
    ImageView avatarView;
    /**
     * Stays null unless an "ironsource" banner entry matches, so onDestroy only destroys a banner
     * that was actually created.
     */
    private IronSourceBannerLayout ironSourceBanner = null;
    /**
     * Read only by showInterstitial, where it decides whether the IronSource branch is taken
     * instead of the plain navigation fallback.
     */
    boolean ironSourceEnabled = false;
    private MaxAdView appLovinBanner;
    MaxInterstitialAd appLovinInterstitial;
    MaxNativeAdLoader appLovinNativeLoader;
    private InterstitialAd facebookInterstitial;
    private Screen screen;
    ATInterstitial myNetworkInterstitial;
    /**
     * Created eagerly, and recreated in the avatar click handler if it ever becomes null.
     */
    private DialogUsers usersDialog = DialogUsers.newInstance();
    /**
     * Built while the activity is constructed on the main thread, so posted runnables run on the
     * UI thread after the current message, such as onCreate, finishes.
     */
    Handler handler = new Handler();
    int adRetryCount;
    FrameLayout bannerContainer;
    CircularProgressButton nextButton;
    /**
     * Set only for a "mynetwork" native entry; renderNativeAd returns at once while it is null.
     */
    ATNative nativeLoader;
    /**
     * Created once and reused across renders, so a second render clears it instead of stacking new
     * views.
     */
    ATNativeAdView nativeAdView;

    /**
     * The last rendered native ad, kept so it can be destroyed when a newer one replaces it.
     */
    NativeAd currentNativeAd;
    MaxAd appLovinAd;

    /**
     * Both values are computed in loadAds before the native request is made, and renderNativeAd
     * uses them as the size of the ad view.
     */
    int adWidth;
    int adHeight;

    com.facebook.ads.NativeAd facebookNativeAd;

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating, e.g. 10 dp at density 2.75
     * gives 27.5 + 0.5 = 28 px.
     */
    private int dpToPx(float dp) {
        float density = this.getResources().getDisplayMetrics().density;
        return (int)(dp * density + 0.5F);
    }

    /**
     * Requests a Facebook native ad for each enabled entry with provider "facebook", type
     * "native", name "native_2" and a non-null id, and renders it into native_container once its
     * media has downloaded.
     */
    final void loadFacebookNative() {
        // Without a chosen screen there are no advertisement entries to scan.
        if (this.screen == null) return;

        for (Advertisement ad : this.screen.getAdvertisements()) {
            if (!(ad.getProvider().equals("admob") && ad.getType().equals("native") && ad.getName().equals("native_1") && ad.getEnabled() && ad.getAdId() != null)
                    && ad.getProvider().equals("facebook") && ad.getType().equals("native") && ad.getName().equals("native_2") && ad.getEnabled() && ad.getAdId() != null) {

                //Facebook
                this.facebookNativeAd = new com.facebook.ads.NativeAd(Activity_5.this, ad.getAdId());
                // Caching all media lets onMediaDownloaded render the ad with its images and video
                // already available.
                facebookNativeAd.loadAd(facebookNativeAd
                        .buildLoadAdConfig()
                        .withAdListener(new NativeAdListener() {
                            @Override
                            public void onMediaDownloaded(Ad ad) {
                                // Listener callbacks are not assumed to arrive on the UI thread,
                                // so the view work is posted to it.
                                runOnUiThread(() -> {
                                    // Reads the field, so if several entries matched, this renders
                                    // whichever ad was assigned last.
                                    View adView = NativeAdView.render(Activity_5.this, facebookNativeAd);
                                    final LinearLayout nativeAdContainer = findViewById(R.id.native_container);
                                    nativeAdContainer.invalidate();
                                    nativeAdContainer.addView(adView);
                                });
                            }

                            @Override
                            public void onError(Ad ad, AdError adError) {
                                // Load failures are only logged, and the container is left empty.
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
                //End of Facebook
            }
        }
    }
    /**
     * Resolves this step's screen config and then starts one request for each matching ad entry;
     * it must run after bannerContainer is assigned, because the posted banner branches add views
     * to it.
     */
    private void loadAds() {
        for (Screen scr : Root.getAppConfig().getScreens()) {
            // The first screen with this name wins; if none matches, screen stays null and both
            // the text and the ads are skipped.
            if (scr.getName().equals("step_5_screen")) {
                this.screen = scr;
                break;
            }
        }

        if (screen != null) {
            for (ViewItem item : screen.getViewItems()) {
                // Every matching item overwrites the body text, so the last one is what remains
                // shown.
                if (item.getName().equals("body_5") && item.getType().equals("textView")) {
                    ((TextView)findViewById(R.id.body)).setText(item.getText());
                }
            }
        }

        // Posting defers all ad setup until after onCreate has returned and the layout is in
        // place.
        handler.post(() -> {

            if (this.screen != null) {
                // Each entry goes through three independent if/else chains for native,
                // interstitial and banner. Native entries need only their provider and name to
                // match, while interstitial and banner entries also need the screen-wide
                // getAdsProvider to name the same provider.
                for (Advertisement ad : this.screen.getAdvertisements()) {
                    //My Network
                    if (ad.getProvider().equals("mynetwork") && ad.getType().equals("native") && ad.getName().equals("native_1") && ad.getEnabled() && ad.getAdId() != null) {
                        final LinearLayout nativeAdContainer = findViewById(R.id.native_container);
                        nativeAdContainer.setGravity(Gravity.CENTER);
                        // The placement comes from Root.nativeId, not from the entry's id; the
                        // entry's id only has to be non-null.
                        this.nativeLoader = new ATNative(this, Root.nativeId, new Activity5AnythinkNativeListener(this, nativeAdContainer));

                        // Reused when several entries match, so renderNativeAd always draws into
                        // the same view.
                        if (this.nativeAdView == null) {
                            this.nativeAdView = new ATNativeAdView(this);
                        }

                        if (nativeLoader != null) {
                            int padding = 10;
                            int paddingPx = dpToPx(padding);
                            Resources resources = this.getResources();
                            DisplayMetrics metrics = resources.getDisplayMetrics();

                            // Example: widthPixels 1080 at density 3 gives paddingPx 30, so
                            // adWidth = 1080 - 60 = 1020.
                            adWidth = metrics.widthPixels - paddingPx * 2;
                            // At the same density, dpToPx(340) = 1020, so adHeight = 1020 - 60 =
                            // 960, which drops to 860 after the 100-pixel reduction below.
                            adHeight = dpToPx(340) - paddingPx * 2;

                            Map<String, Object> localExtras = new HashMap<>();
                            adHeight -= 100;

                            Log.d("thisisheight", String.valueOf(adHeight));
                            // Passes the computed size to the native loader as local extras before
                            // the request is made.
                            localExtras.put("key_width", adWidth);
                            localExtras.put("key_height", adHeight);

                            nativeLoader.setLocalExtra(localExtras);
                            nativeLoader.makeAdRequest();
                        }
                        //End of My Network
                    }
                    else if (ad.getProvider().equals("applovin") && ad.getType().equals("native") && ad.getName().equals("native_1") && ad.getEnabled() && ad.getAdId() != null) {
                        //AppLovin
                        final LinearLayout nativeAdContainer = findViewById(R.id.native_container);
                        this.appLovinNativeLoader = new MaxNativeAdLoader(ad.getAdId(), this);
                        // The listener is given the container it renders into.
                        this.appLovinNativeLoader.setNativeAdListener(new Activity5AppLovinNativeListener(this, nativeAdContainer));
                        this.appLovinNativeLoader.loadAd();
                        //End of AppLovin
                    }
                    else if (ad.getProvider().equals("facebook") && ad.getType().equals("native") && ad.getName().equals("native_1") && ad.getEnabled() && ad.getAdId() != null) {
                        // The listener receives only the activity, not the container, unlike the
                        // other native branches.
                        this.facebookNativeAd = new com.facebook.ads.NativeAd(Activity_5.this, ad.getAdId());
                        facebookNativeAd.loadAd(facebookNativeAd
                                .buildLoadAdConfig()
                                .withAdListener(new Activity5FacebookNativeListener(this))
                                .withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL)
                                .build());
                    }
                    if (ad.getProvider().equals("mynetwork") && screen.getAdsProvider().equals("mynetwork")
                            && ad.getType().equals("interstitial") && ad.getName().equals("interstitial_1") && ad.getEnabled() && ad.getAdId() != null) {
                        // Created and given its listener only once; a later matching entry just
                        // calls load again on the same object.
                        if (this.myNetworkInterstitial == null) {
                            // Uses the placement id from Root.interstitialId rather than the
                            // entry's own id.
                            this.myNetworkInterstitial = new ATInterstitial(this, Root.interstitialId);
                            this.myNetworkInterstitial.setAdListener(new Activity5AnythinkInterstitialListener(this));
                        }
                        this.myNetworkInterstitial.load();
                    }
                    else if (ad.getProvider().equals("applovin") && screen.getAdsProvider().equals("applovin")
                            && ad.getType().equals("interstitial") && ad.getName().equals("interstitial_1") && ad.getEnabled() && ad.getAdId() != null) {
                        // A new interstitial replaces any earlier one for each matching entry.
                        this.appLovinInterstitial = new MaxInterstitialAd(ad.getAdId(), this);
                        this.appLovinInterstitial.setListener(new InterstitialRetryListener(this));
                        this.appLovinInterstitial.loadAd();
                    }
                    else if (ad.getProvider().equals("facebook") && screen.getAdsProvider().equals("facebook")
                            && ad.getType().equals("interstitial")
                            && ad.getName().equals("interstitial_1") && ad.getEnabled() && ad.getAdId() != null) {
                        this.facebookInterstitial = new InterstitialAd(this, ad.getAdId());
                        this.facebookInterstitial.loadAd(
                                this.facebookInterstitial.buildLoadAdConfig()
                                        .withAdListener(new FbInterstitialListener(this))
                                        .build());
                    }
                    else if (ad.getProvider().equals("ironsource") && screen.getAdsProvider().equals("ironsource")
                            && ad.getType().equals("interstitial")
                            && ad.getName().equals("interstitial_1") && ad.getEnabled() && ad.getAdId() != null) {
                        // The interstitial listener is set globally on IronSource, and
                        // loadInterstitial takes no placement id.
                        IronSource.setInterstitialListener(new IronSourceInterstitialToActivity6(this));
                        IronSource.loadInterstitial();
                    }
                    if (ad.getProvider().equals("mynetwork") && ad.getType().equals("banner") && screen.getAdsProvider().equals("mynetwork") && ad.getName().equals("banner_1") && ad.getEnabled() && ad.getAdId() != null) {
                        // Uses the placement id from Root.bannerId and is sized to the full screen
                        // width in pixels.
                        ATBannerView atBannerView = new ATBannerView(this);
                            atBannerView.setPlacementId(Root.bannerId);
                            Resources resources = this.getResources();
                            DisplayMetrics metrics = resources.getDisplayMetrics();
                            int width = metrics.widthPixels;
                            atBannerView.setLayoutParams(new FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.WRAP_CONTENT));

                            //add the banner to the container.
                            this.bannerContainer.addView(atBannerView);
                            // The listener receives the banner view, which lets it act on that
                            // view after load events.
                            atBannerView.setBannerAdListener(new AnythinkBannerListenerActivity5(this, atBannerView));
                            //starting the banner ad loading.
                            atBannerView.loadAd();
                        }
                    else if (ad.getProvider().equals("applovin") && screen.getAdsProvider().equals("applovin") && ad.getType().equals("banner") && ad.getName().equals("banner_1") && ad.getEnabled() && ad.getAdId() != null) {
                        // The height comes from AppLovin's adaptive banner size for this activity,
                        // converted from dp to pixels.
                        this.appLovinBanner = new MaxAdView(ad.getAdId(), this);
                        int width = ViewGroup.LayoutParams.MATCH_PARENT;
                        int heightPx = AppLovinSdkUtils.dpToPx(this, MaxAdFormat.BANNER.getAdaptiveSize(this).getHeight());
                        // The view changes are wrapped in runOnUiThread even though the handler
                        // already runs on the main thread, which makes them run immediately.
                        runOnUiThread(()->{
                            appLovinBanner.setLayoutParams(new FrameLayout.LayoutParams(width, heightPx));
                            appLovinBanner.setExtraParameter("adaptive_banner", "true");
                            bannerContainer.addView(appLovinBanner);
                            appLovinBanner.loadAd();
                        });
                    } else if (ad.getProvider().equals("facebook") && screen.getAdsProvider().equals("facebook") && ad.getType().equals("banner") && ad.getName().equals("banner_1") && ad.getEnabled() && ad.getAdId() != null) {
                        // A fixed 50 dp Facebook banner, added to the container before it loads
                        // and given no listener here.
                        AdView adView = new AdView(Activity_5.this, ad.getAdId(), AdSize.BANNER_HEIGHT_50);
                        this.bannerContainer.addView(adView);
                        adView.loadAd();
                    }
                    else if (ad.getProvider().equals("ironsource") && screen.getAdsProvider().equals("ironsource") && ad.getType().equals("banner") && ad.getName().equals("banner_1") && ad.getEnabled() && ad.getAdId() != null) {
                        // Inside this lambda, this refers to the activity, so the listener is
                        // bound to Activity_5.
                        Activity_5.this.runOnUiThread(() -> {
                            ironSourceBanner = IronSource.createBanner(Activity_5.this, ISBannerSize.BANNER);
                            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                            // Inserted at index 0 so that it sits before any banner views already
                            // in the container.
                            Activity_5.this.bannerContainer.addView(ironSourceBanner, 0, layoutParams);
                            ironSourceBanner.setBannerListener(new Activity5IronBannerListener(this));
                            // The load is delayed by 3000 ms and uses the entry's name,
                            // "banner_1", as the placement name.
                            handler.postDelayed(() -> {
                                IronSource.loadBanner(ironSourceBanner, ad.getName());
                            }, 3000);
                        });
                    }
                }
            }
        });
    }
    /**
     * Checks interstitials in a fixed priority order: the mynetwork one, then Facebook, then
     * AppLovin, then IronSource, and shows only the first that is ready.
     */
    private void showInterstitial() {
        if (this.myNetworkInterstitial != null && this.myNetworkInterstitial.isAdReady()) {
            this.myNetworkInterstitial.show(this);
        }
        else if (this.facebookInterstitial != null && this.facebookInterstitial.isAdLoaded()) {
            this.facebookInterstitial.show();
        }
        else if (this.appLovinInterstitial != null && this.appLovinInterstitial.isReady()) {
            this.appLovinInterstitial.showAd();
        }
        else if (this.ironSourceEnabled) {
            if (IronSource.isInterstitialReady()) {
                IronSource.showInterstitial();
            }
        } else {
            // Reached only when no interstitial is ready and ironSourceEnabled is false; finishing
            // the activity removes this step from the back stack.
            Intent intent = new Intent(Activity_5.this, Activity_6.class);
            startActivity(intent);
            Activity_5.this.finish();
        }
    }
    /**
     * Draws the native ad currently held by nativeLoader into nativeAdView and attaches that view
     * to the given container the first time. It does nothing while the loader or its ad is null.
     */
    public void renderNativeAd(LinearLayout nativeAdContainer) {
        if (nativeLoader == null) {
            return;
        }

        NativeAd nativeAd = nativeLoader.getNativeAd();
        if (nativeAd != null) {
            if (this.nativeAdView != null) {
                // Clears the previous render, because the same view is reused for every ad.
                this.nativeAdView.removeAllViews();
                // Adds the view only if it has no parent yet, so calling this again does not
                // attach it twice.
                if (this.nativeAdView.getParent() == null) {
                    nativeAdContainer.addView(this.nativeAdView, new FrameLayout.LayoutParams(this.adWidth, this.adHeight));
                }
            }

            if (currentNativeAd != null) {
                // Releases the replaced ad before the new one is kept; the method name is spelled
                // as the library declares it.
                currentNativeAd.destory();
            }
            currentNativeAd = nativeAd;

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

            // Tapping the close button detaches the ad view from whatever parent holds it.
            nativeAd.setDislikeCallbackListener(new ATNativeDislikeListener() {
                public void onAdCloseButtonClick(ATNativeAdView nativeAdView, ATAdInfo entity) {
                    if (nativeAdView.getParent() != null) {
                        ((ViewGroup)nativeAdView.getParent()).removeView(nativeAdView);
                    }

                }
            });

            // This local value shadows the adHeight field and keeps a 1024:600 aspect ratio for
            // the media, e.g. adWidth 1020 gives 600 * 1020 / 1024 = 597.
            int adHeight = 600 * adWidth / 1024;
            if (adHeight <= 0) {
                // Used when the width is 0 or negative.
                adHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
            }

            View  mediaView;
            ATNativePrepareInfo nativePrepareInfo = null;
            // Self-rendered ads are inflated from native_ad_layout and bound by NativeAdBinder,
            // which fills nativePrepareInfo. Express ads bring their own view, so both the media
            // view and the prepare info stay null.
            if (!nativeAd.isNativeExpress()) {
                nativePrepareInfo = new ATNativePrepareInfo();
                View selfRenderView = LayoutInflater.from(this).inflate(R.layout.native_ad_layout, null);

                // Assets binding
                selfRenderView.findViewById(R.id.nativeforad).setVisibility(View.VISIBLE);

                NativeAdBinder.bindNativeAd(this, nativeAd.getAdMaterial(), selfRenderView, nativePrepareInfo, adHeight);
                mediaView = selfRenderView;
            } else {
                mediaView = null;
            }

            // The ad is rendered into the container first and then prepared with the bound views.
            nativeAd.renderAdContainer(this.nativeAdView, mediaView);
            nativeAd.prepare(this.nativeAdView, nativePrepareInfo);
        }
    }

    /**
     * The window flags and content are set first, then the ads are started, and then the button
     * and avatar handlers are wired.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or the framework throws.
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_5);

        // Assigned before loadAds because the posted banner branches add their views to this
        // container.
        this.bannerContainer = findViewById(R.id.banner_container);
        loadAds();

        this.nextButton = findViewById(R.id.next);
        this.nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Waits two seconds on a worker thread so the button's loading animation can play;
                // onPostExecute then runs on the UI thread.
                AsyncTask<String, String, String> mytask = new AsyncTask<String, String, String>() {
                    // automatically done on worker thread (separate from UI thread)
                    @Override
                    protected String doInBackground(final String... args) {
                        try {
                            // An interrupt is only printed, so the task still returns "done" and
                            // the next step goes ahead.
                            Thread.sleep(2000); //2 seconds
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        return "done";
                    }

                    @Override
                    protected void onPostExecute(final String result) {
                        if (result.equals("done")) {
                            // Runs before the done animation, so the interstitial or the next
                            // activity starts while the button switches to its finished state.
                            showInterstitial();
                            nextButton.doneLoadingAnimation(
                                    Color.parseColor("#333639"),
                                    BitmapFactory.decodeResource(
                                            Activity_5.this.getResources(), R.drawable.ic_done_white_48dp));
                        }
                    }
                };
                // The spinner starts before the task runs, so it shows during the two-second wait.
                nextButton.startAnimation();
                mytask.execute();
            }
        });

        this.avatarView = findViewById(R.id.photo);
        // Opens the user picker; on selection the dialog is dismissed and the avatar is reloaded
        // from the stored user image.
        this.avatarView.setOnClickListener((view) -> {
            if (usersDialog == null) {
                usersDialog = DialogUsers.newInstance();
            }

            usersDialog.setListener(() -> {
                if (usersDialog != null) {
                    usersDialog.dismiss();
                }

                // Falls back to the app icon while loading and if loading fails.
                Glide.with(Activity_5.this).load(Root.getDataManager().getUserImage())
                        .placeholder(R.drawable.icon)
                        .error(R.drawable.icon)
                        .into(avatarView);
            });

            usersDialog.show(this.getSupportFragmentManager(), "A_TAG");
        });

        // Shows the current user image when the screen opens, using the same placeholder and error
        // icon as after a change in the picker.
        Glide
                .with(Activity_5.this)
                .load(Root.getDataManager().getUserImage())
                .placeholder(R.drawable.icon)
                .error(R.drawable.icon)
                .into(avatarView);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only a banner that was created in loadAds is destroyed.
        if (ironSourceBanner != null) {
            IronSource.destroyBanner(ironSourceBanner);
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Forwards pause and resume to IronSource so the SDK can track the activity's lifecycle.
        IronSource.onPause(this);
    }
    @Override
    protected void onResume() {
        super.onResume();
        IronSource.onResume(this);
    }
    /**
     * Takes a View so it fits the click handler signature, and opens SettingsActivity without
     * finishing this screen.
     */
    public void settings(View view) {
        Intent intent = new Intent(Activity_5.this, SettingsActivity.class);
        startActivity(intent);
    }
}
