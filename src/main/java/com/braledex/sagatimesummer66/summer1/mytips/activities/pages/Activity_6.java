/*
 * Shows the sixth step screen: it fills the body text from the app config screen named
 * "step_6_screen", loads the native, interstitial and banner ads that screen enables, and moves on
 * when the next button is pressed. onCreate calls loadScreenContent, which stores the matching
 * Screen in a field that loadNativeAd and the posted ad-loading block both read. The ad objects it
 * creates are kept in fields, so showInterstitial can later check which one is ready. Pressing
 * next waits two seconds, then shows the first ready interstitial. If none is ready and the
 * IronSource flag is off, it opens DescriptionActivity or VerificationActivity and finishes.
 * renderNativeAd takes the AnyThink native ad from the loader and draws it into the container it
 * is given.
 */
package com.braledex.sagatimesummer66.summer1.mytips.activities.pages;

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
import com.braledex.sagatimesummer66.summer1.mytips.activities.DescriptionActivity;
import com.braledex.sagatimesummer66.summer1.mytips.activities.VerificationActivity;
import com.braledex.sagatimesummer66.summer1.mytips.activities.all.DialogUsers;
import com.braledex.sagatimesummer66.summer1.mytips.activities.NativeAdBinder;
import com.braledex.sagatimesummer66.summer1.mytips.activities.settings.SettingsActivity;
import com.braledex.sagatimesummer66.summer1.mytips.sr.a.ml.Advertisement;
import com.braledex.sagatimesummer66.summer1.mytips.sr.a.ml.Screen;
import com.braledex.sagatimesummer66.summer1.mytips.sr.a.ml.ViewItem;

import java.util.HashMap;
import java.util.Map;

public class Activity_6 extends AppCompatActivity {

    /**
     * Pixel width and height worked out in the posted ad block for the AnyThink native request,
     * then reused by renderNativeAd for the ad view's layout and media height; both stay 0 until
     * that block has run.
     */
    int adWidth;
    int adHeight;
    /**
     * The AnyThink native ad now on screen; renderNativeAd destroys the previous one before it
     * replaces this reference.
     */
    NativeAd currentNativeAd;
    /**
     * Written by loadNativeAd and by the facebook native_1 branch; a later load overwrites an
     * earlier one, and loadNativeAd's onMediaDownloaded renders whatever this field holds when the
     * callback runs.
     */
    com.facebook.ads.NativeAd fbNativeAd;
    MaxInterstitialAd appLovinInterstitial;
    int retryCount;
    MaxAd appLovinAd;
    ATInterstitial atInterstitial;
    /**
     * Handler() binds to the looper of the thread that builds the activity, which is the main
     * thread, so the posted ad setup and the delayed IronSource banner load both run there.
     */
    Handler handler;
    ImageView avatarView;
    CircularProgressButton nextButton;
    private InterstitialAd fbInterstitial;
    private MaxAdView appLovinBanner;
    private IronSourceBannerLayout ironSourceBanner;
    FrameLayout bannerContainer;
    ATNativeAdView nativeAdView;
    private Screen screen;
    ATNative atNativeLoader;
    /**
     * When true, showInterstitial tries IronSource's interstitial in place of navigating onward,
     * once the AnyThink, Facebook and AppLovin ads are all not ready.
     */
    boolean useIronSourceInterstitial = false;
    private DialogUsers usersDialog;
    MaxNativeAdLoader appLovinNativeLoader;

    /**
     * Only fields that need no views are set here; views can be looked up only after
     * setContentView in onCreate.
     */
    public Activity_6() {
        ironSourceBanner = null;
        usersDialog = DialogUsers.newInstance();
        handler = new Handler();
    }

    /**
     * Converts dp to pixels with the display density, adding 0.5 so the int cast rounds to
     * nearest; e.g. 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px.
     */
    private int dpToPx(float f) {
        float density = getResources().getDisplayMetrics().density;
        return (int) (f * density + 0.5f);
    }

    /**
     * Only an enabled facebook native_2 entry with an id starts a load here. The outer test lets
     * every entry through except an enabled admob native_1 with an id, and the inner test then
     * looks for facebook native_2. The ad is rendered into native_container once its media has
     * downloaded; load errors are only logged.
     */
    final void loadNativeAd() {
        if (screen != null) {
            for (Advertisement advertisement : screen.getAdvertisements()) {
                if (!advertisement.getProvider().equals("admob") || !advertisement.getType().equals("native") || !advertisement.getName().equals("native_1") || !advertisement.getEnabled() || advertisement.getAdId() == null) {
                    if (advertisement.getProvider().equals("facebook") && advertisement.getType().equals("native") && advertisement.getName().equals("native_2") && advertisement.getEnabled() && advertisement.getAdId() != null) {
                        fbNativeAd = new com.facebook.ads.NativeAd(this, advertisement.getAdId());
                        fbNativeAd.loadAd(fbNativeAd.buildLoadAdConfig().withAdListener(new NativeAdListener() {
                            @Override
                            public void onAdLoaded(Ad ad) {

                            }

                            @Override
                            public void onError(Ad ad, AdError adError) {
                                Log.d("TAG", "onError: Fb error loading ad, " + adError.getErrorMessage());
                            }

                            @Override
                            public void onAdClicked(Ad ad) {

                            }

                            @Override
                            public void onLoggingImpression(Ad ad) {

                            }

                            @Override
                            public void onMediaDownloaded(Ad ad) {
                                runOnUiThread(() -> {
                                    // Inflate Native Ad into Container
                                    View adView = NativeAdView.render(Activity_6.this, fbNativeAd);

                                    LinearLayout nativeAdContainer = findViewById(R.id.native_container);
                                    nativeAdContainer.invalidate();
                                    nativeAdContainer.addView(adView);
                                });
                            }
                        }).withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL).build());
                    }
                }
            }
        }
    }

    /**
     * Reads the config screen named "step_6_screen". If none exists, this.screen stays null and
     * the body text and ads are skipped.
     */
    private void loadScreenContent() {
        // The first screen with this name is taken; the break makes any later duplicate be
        // ignored.
        for (Screen screen : Root.getAppConfig().getScreens()) {
            if (screen.getName().equals("step_6_screen")) {
                this.screen = screen;
                break;
            }
        }

        if (this.screen != null) {
            // Every body_6 textView entry sets the text, so with duplicates the last one wins.
            for (ViewItem item : this.screen.getViewItems()) {
                if (item.getName().equals("body_6") && item.getType().equals("textView")) {
                    ((TextView) findViewById(R.id.body)).setText(item.getText());
                }
            }
        }

        // Runs after onCreate returns, on the main thread. Each advertisement entry is checked
        // against three separate groups (native, interstitial, banner), so one entry can start at
        // most one load in each group. Interstitials and banners also require the entry's provider
        // to match the screen's adsProvider; native ads ignore it.
        handler.post(() -> {
            //native ads
            if (screen == null) return;
            for (Advertisement advertisement : screen.getAdvertisements()) {
                // The mynetwork branch uses the AnyThink SDK with Root.nativeId, not the entry's
                // adId, which here only has to be non-null.
                if (advertisement.getProvider().equals("mynetwork") && advertisement.getType().equals("native") && advertisement.getName().equals("native_1") && advertisement.getEnabled() && advertisement.getAdId() != null) {
                    LinearLayout nativeAdContainer = findViewById(R.id.native_container);

                    nativeAdContainer.setGravity(Gravity.CENTER);

                    atNativeLoader = new ATNative(this, Root.nativeId, new AnythinkNativeAdListenerActivity6(this, nativeAdContainer));
                    //get View
                    if (nativeAdView == null)
                        nativeAdView = new ATNativeAdView(this);

                    if (atNativeLoader != null) {
                        // Width leaves 10 dp on each side, and height starts from 340 dp less the
                        // same margins. E.g. at density 2.0 on a 1080 px screen, dp10 = 20 and
                        // adWidth = 1080 - 40 = 1040. Then adHeight = 680 - 40 = 640, and after
                        // the 100 below it is 540.
                        int dp10 = dpToPx(10);
                        int widthPixels = getResources().getDisplayMetrics().widthPixels;
                        adWidth = (widthPixels - dp10 * 2);

                        int dp340 = dpToPx(340);
                        adHeight = (dp340 - dp10 * 2);
                        Map<String, Object> localExtras = new HashMap<>();
                        localExtras.put("key_width", adWidth);
                        // This 100 is in raw pixels, not dp, so it takes a smaller share of the
                        // height on denser screens.
                        adHeight -= 100;
                        Log.d("thisisheight", String.valueOf(adHeight));
                        localExtras.put("key_height", adHeight);
                        // The size extras are attached before makeAdRequest, so this request
                        // carries them.
                        atNativeLoader.setLocalExtra(localExtras);
                        atNativeLoader.makeAdRequest();

                    }
                } else if (advertisement.getProvider().equals("applovin") && advertisement.getType().equals("native") && advertisement.getName().equals("native_1") && advertisement.getEnabled() && advertisement.getAdId() != null) {
                    LinearLayout nativeAdContainer = findViewById(R.id.native_container);
                    // The AppLovin native loader uses the entry's own adId and hands the container
                    // to its listener.
                    appLovinNativeLoader = new MaxNativeAdLoader(advertisement.getAdId(), this);
                    appLovinNativeLoader.setNativeAdListener(new ApplovinNativeAdListenerActivity6(this, nativeAdContainer));
                    appLovinNativeLoader.loadAd();
                } else if (advertisement.getProvider().equals("facebook") && advertisement.getType().equals("native") && advertisement.getName().equals("native_1") && advertisement.getEnabled() && advertisement.getAdId() != null) {
                    fbNativeAd = new com.facebook.ads.NativeAd(this, advertisement.getAdId());
                    // This replaces any fbNativeAd set earlier, and its result goes to
                    // FacebookNativeAdListenerActivity6, not to the inline listener in
                    // loadNativeAd.
                    fbNativeAd.loadAd(fbNativeAd.buildLoadAdConfig().withAdListener(new FacebookNativeAdListenerActivity6(this)).withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL).build());

                }

                //interstitial
                if (advertisement.getProvider().equals("mynetwork") && screen.getAdsProvider().equals("mynetwork") && advertisement.getType().equals("interstitial") && advertisement.getName().equals("interstitial_1") && advertisement.getEnabled() && advertisement.getAdId() != null) {
                    // The AnyThink interstitial is created once with Root.interstitialId and
                    // reused; load() is called each time a matching entry is seen.
                    if (atInterstitial == null) {
                        atInterstitial = new ATInterstitial(this, Root.interstitialId);
                        atInterstitial.setAdListener(new AnythinkInterstitialListenerActivity6(this));
                    }
                    atInterstitial.load();
                } else if (advertisement.getProvider().equals("applovin") && screen.getAdsProvider().equals("applovin") && advertisement.getType().equals("interstitial") && advertisement.getName().equals("interstitial_1") && advertisement.getEnabled() && advertisement.getAdId() != null) {
                    // Each matching entry creates a new AppLovin interstitial, replacing the
                    // earlier reference that showInterstitial would check.
                    appLovinInterstitial = new MaxInterstitialAd(advertisement.getAdId(), this);
                    appLovinInterstitial.setListener(new ApplovinInterstitialListenerActivity6(this));
                    appLovinInterstitial.loadAd();
                } else if (advertisement.getProvider().equals("facebook") && screen.getAdsProvider().equals("facebook") && advertisement.getType().equals("interstitial") && advertisement.getName().equals("interstitial_1") && advertisement.getEnabled() && advertisement.getAdId() != null) {
                    fbInterstitial = new InterstitialAd(this, advertisement.getAdId());
                    fbInterstitial.loadAd(fbInterstitial.buildLoadAdConfig().withAdListener(new FbInterstitialToArticlesListener(this)).build());
                } else if (advertisement.getProvider().equals("ironsource") && screen.getAdsProvider().equals("ironsource") && advertisement.getType().equals("interstitial") && advertisement.getName().equals("interstitial_1") && advertisement.getEnabled() && advertisement.getAdId() != null) {
                    // IronSource uses a global listener and load call, so the entry's adId is only
                    // checked for null; readiness is later read through
                    // IronSource.isInterstitialReady, not a field.
                    IronSource.setInterstitialListener(new IronSourceInterstitialNavigator(this));
                    IronSource.loadInterstitial();
                }


                //banner
                if (advertisement.getProvider().equals("mynetwork") && this.screen.getAdsProvider().equals("mynetwork") && advertisement.getType().equals("banner") && advertisement.getName().equals("banner_1") && advertisement.getEnabled() && advertisement.getAdId() != null) {
                    // The AnyThink banner uses Root.bannerId at full screen width with
                    // wrap_content height. The listener gets the view so it can act on that exact
                    // banner.
                    ATBannerView atBannerView = new ATBannerView(this);
                    atBannerView.setPlacementId(Root.bannerId);

                    int widthPixels = getResources().getDisplayMetrics().widthPixels;

                    atBannerView.setLayoutParams(new FrameLayout.LayoutParams(widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT));
                    bannerContainer.addView(atBannerView);

                    atBannerView.setBannerAdListener(new BannerCloseListenerActivity6(this, atBannerView));

                    atBannerView.loadAd();
                } else {
                    if (advertisement.getProvider().equals("applovin") && this.screen.getAdsProvider().equals("applovin") && advertisement.getType().equals("banner") && advertisement.getName().equals("banner_1") && advertisement.getEnabled() && advertisement.getAdId() != null) {
                        appLovinBanner = new MaxAdView(advertisement.getAdId(), this);
                        // The SDK gives the adaptive banner height in dp; it is converted to
                        // pixels for the layout params.
                        int heightPx = AppLovinSdkUtils.dpToPx(this, MaxAdFormat.BANNER.getAdaptiveSize(this).getHeight());
                        // This block already runs on the main thread through the handler, so
                        // runOnUiThread executes the body at once.
                        runOnUiThread(() -> {
                            appLovinBanner.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightPx));
                            appLovinBanner.setExtraParameter("adaptive_banner", "true");
                            bannerContainer.addView(appLovinBanner);
                            appLovinBanner.loadAd();
                        });
                    } else {
                        if (advertisement.getProvider().equals("facebook") && this.screen.getAdsProvider().equals("facebook") && advertisement.getType().equals("banner") && advertisement.getName().equals("banner_1") && advertisement.getEnabled() && advertisement.getAdId() != null) {
                            // The Facebook banner uses the fixed 50 dp height size and is loaded
                            // right after being added.
                            AdView adView = new AdView(this, advertisement.getAdId(), AdSize.BANNER_HEIGHT_50);
                            bannerContainer.addView(adView);
                            adView.loadAd();
                        } else {
                            if (advertisement.getProvider().equals("ironsource") && this.screen.getAdsProvider().equals("ironsource") && advertisement.getType().equals("banner") && advertisement.getName().equals("banner_1") && advertisement.getEnabled() && advertisement.getAdId() != null) {
                                runOnUiThread(() -> {
                                    ironSourceBanner = IronSource.createBanner(this, ISBannerSize.BANNER);
                                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    // Index 0 puts the IronSource banner before any other children
                                    // of the container.
                                    bannerContainer.addView(ironSourceBanner, 0, params);
                                    ironSourceBanner.setBannerListener(new IronSourceBannerLogListenerActivity6(this));

                                    // The load waits 3000 ms and passes the entry's name,
                                    // banner_1, as the placement name.
                                    handler.postDelayed(() -> IronSource.loadBanner(ironSourceBanner, advertisement.getName()), 3000);
                                });
                            }
                        }
                    }
                }
            }
        });
    }


    /**
     * Providers are checked in a fixed order (AnyThink, Facebook, AppLovin, then IronSource if the
     * flag is set), and the first ready ad is shown. When an ad is shown, this method neither
     * starts the next screen nor finishes. With the flag set and IronSource not ready, nothing
     * happens.
     */
    private void showInterstitial() {
        if (atInterstitial != null && atInterstitial.isAdReady()) {
            atInterstitial.show(this);
        } else {
            if (fbInterstitial != null && fbInterstitial.isAdLoaded()) {
                fbInterstitial.show();
            } else {
                if (appLovinInterstitial != null && appLovinInterstitial.isReady()) {
                    appLovinInterstitial.showAd();
                } else {
                    if (useIronSourceInterstitial) {
                        if (IronSource.isInterstitialReady()) {
                            IronSource.showInterstitial();
                        }
                    } else {
                        Intent intent;
                        // The config picks the next page: DescriptionActivity when the description
                        // page is on, else VerificationActivity. finish() drops this step from the
                        // back stack.
                        if (Root.getAppConfig().isShowDescriptionPage()) {
                            intent = new Intent(Activity_6.this, DescriptionActivity.class);
                        } else {
                            intent = new Intent(Activity_6.this, VerificationActivity.class);
                        }
                        startActivity(intent);
                        finish();
                    }
                }
            }
        }
    }

    /**
     * Does nothing until an AnyThink request has been made and the loader has an ad to return. It
     * attaches the shared nativeAdView to the given container once, sized adWidth by adHeight, and
     * destroys the previous ad. An express ad then draws itself; otherwise native_ad_layout is
     * inflated and bound to the ad material before render and prepare.
     */
    public void renderNativeAd(LinearLayout nativeAdContainer) {

        if (atNativeLoader == null) {
            return;
        }
// get NativeAd
        NativeAd nativeAd = atNativeLoader.getNativeAd();
        if (nativeAd == null) return;


        if (nativeAdView != null) {

            // Clears the previous ad's views so the new ad starts from an empty view.
            nativeAdView.removeAllViews();
            if (nativeAdView.getParent() == null)
                nativeAdContainer.addView(nativeAdView, new FrameLayout.LayoutParams(adWidth, adHeight));
        }

        // The old ad is released before the field is overwritten; after that no reference to it is
        // left.
        if (currentNativeAd != null) {
            currentNativeAd.destory();
        }
        currentNativeAd = nativeAd;
        currentNativeAd.setNativeEventListener(new ATNativeEventListener() {
            @Override
            public void onAdImpressed(ATNativeAdView atNativeAdView, ATAdInfo entity) {
            }

            @Override
            public void onAdClicked(ATNativeAdView atNativeAdView, ATAdInfo entity) {
            }

            @Override
            public void onAdVideoStart(ATNativeAdView atNativeAdView) {
            }

            @Override
            public void onAdVideoEnd(ATNativeAdView atNativeAdView) {
            }

            @Override
            public void onAdVideoProgress(ATNativeAdView atNativeAdView, int progress) {

            }
        });
        currentNativeAd.setDislikeCallbackListener(new ATNativeDislikeListener() {
            @Override
            public void onAdCloseButtonClick(ATNativeAdView view, ATAdInfo entity) {

                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
            }
        });

// mediaView height from the ad width
        int mediaViewHeight = adWidth * 600 / 1024;
        // The media height keeps a 1024:600 ratio to adWidth; e.g. 1040 px gives 1040*600/1024 =
        // 609 with integer division. If adWidth is still 0, the result is 0 and falls back to
        // WRAP_CONTENT.
        if (mediaViewHeight <= 0) {
            mediaViewHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        View selfRenderView = null;
        // Express ads render themselves, so selfRenderView stays null. Only self-rendered ads get
        // the inflated layout bound to their material.
        ATNativePrepareInfo nativePrepareInfo = null;
        if (!currentNativeAd.isNativeExpress()) {
// self-rendering advertisement
            nativePrepareInfo = new ATNativePrepareInfo();

            // Inflated with no parent; the view is handed to renderAdContainer below.
            selfRenderView = LayoutInflater.from(this).inflate(R.layout.native_ad_layout, null);
            View nativeForAd = selfRenderView.findViewById(R.id.nativeforad);
            nativeForAd.setVisibility(View.VISIBLE);

            NativeAdBinder.bindNativeAd(this, currentNativeAd.getAdMaterial(), selfRenderView, nativePrepareInfo, mediaViewHeight);

        }
        // Rendering runs first, then prepare with the info that NativeAdBinder filled, which stays
        // null for express ads.
        currentNativeAd.renderAdContainer(nativeAdView, selfRenderView);
        currentNativeAd.prepare(nativeAdView, nativePrepareInfo);


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features have to be requested before setContentView, so this comes first.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_6);

        // bannerContainer is looked up before loadScreenContent because the posted ad block adds
        // banners to it.
        bannerContainer = findViewById(R.id.banner_container);
        loadScreenContent();

        nextButton = findViewById(R.id.next);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The task only sleeps two seconds off the main thread while the button shows its
                // loading animation. onPostExecute then runs on the main thread to show an ad or
                // move on, and ends the animation with a check icon.
                AsyncTask<String, String, String> myTask = new AsyncTask<String, String, String>() {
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
                            nextButton.doneLoadingAnimation(Color.parseColor("#333639"), BitmapFactory.decodeResource(getResources(), R.drawable.ic_done_white_48dp));
                        }
                    }
                };

                // The animation starts before execute, so the spinner shows for the whole wait.
                nextButton.startAnimation();
                myTask.execute();
            }
        });
        avatarView = findViewById(R.id.photo);
        avatarView.setOnClickListener(view -> {
            if (usersDialog == null) {
                usersDialog = DialogUsers.newInstance();
            }
            // Once the dialog reports back, it is dismissed and the avatar is reloaded, so a
            // changed user image shows at once; placeholder and error both fall back to
            // R.drawable.icon.
            usersDialog.setListener(() -> {
                if (usersDialog != null) {
                    usersDialog.dismiss();
                }
                Glide.with(Activity_6.this).load(Root.getDataManager().getUserImage()).placeholder(R.drawable.icon).error(R.drawable.icon).into(avatarView);
            });

            usersDialog.show(getSupportFragmentManager(), "A_TAG");
        });
        Glide.with(Activity_6.this).load(Root.getDataManager().getUserImage()).placeholder(R.drawable.icon).error(R.drawable.icon).into(avatarView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The banner is non-null only if the ironsource banner branch ran; it is the one ad here
        // that gets explicit teardown.
        if (ironSourceBanner != null)
            IronSource.destroyBanner(ironSourceBanner);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // IronSource is told of pause and resume in step with this activity's lifecycle.
        IronSource.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        IronSource.onResume(this);
    }

    /**
     * Has the public void (View) form that an android:onClick layout attribute needs.
     */
    public void settings(View v) {
        startActivity(new Intent(this, SettingsActivity.class));
    }
}
