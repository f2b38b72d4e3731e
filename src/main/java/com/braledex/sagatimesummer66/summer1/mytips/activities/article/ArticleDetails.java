/*
 * Shared base for article screens that differ only in layout, config screen name and ad listener.
 * onCreate sets the layout, shows a random like count and builds the flag dialog, then calls
 * loadContentAndAds. That method finds the named config screen, copies its title and body texts
 * into the views and, on the next main-loop turn, requests a native ad for each matching slot. The
 * subclass's listener then calls showNativeAd to attach and render the ad in native_container, and
 * onDestroy drops any pending lookup and destroys the held ad.
 */
package com.braledex.sagatimesummer66.summer1.mytips.activities.article;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.ATNativeEventListener;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.ATNativePrepareInfo;
import com.anythink.nativead.api.NativeAd;
import com.braledex.sagatimesummer66.summer1.mytips.R;
import com.braledex.sagatimesummer66.summer1.mytips.Root;
import com.braledex.sagatimesummer66.summer1.mytips.activities.NativeAdBinder;
import com.braledex.sagatimesummer66.summer1.mytips.sr.a.ml.Advertisement;
import com.braledex.sagatimesummer66.summer1.mytips.sr.a.ml.Screen;
import com.braledex.sagatimesummer66.summer1.mytips.sr.a.ml.ViewItem;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * The article screens Details_1, Details_3 and Details_5, on Details_4's pattern: each fills its
 * text views from its config screen and loads one native ad into native_container. The flag dialog
 * and the share chooser are the only other actions.
 */
abstract class ArticleDetails extends AppCompatActivity {
    /**
     * Set once by the subclass constructor; onCreate and loadContentAndAds read them.
     */
    private final int layout;
    private final String screenName;
    private Button flagButton;
    private Dialog flagDialog;
    private Screen screen;

    ArticleDetails(int layout, String screenName) {
        this.layout = layout;
        this.screenName = screenName;
    }

    /** The listener that hands a loaded native ad to showNativeAd. */
    abstract ATNativeNetworkListener nativeListener(LinearLayout nativeContainer);

    public void back(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout);
        // nextInt(455) yields 0 to 454, so the count shown runs from 7 to 461 and changes each
        // time the screen is created.
        int likes = new Random().nextInt(455) + 7;
        TextView numberLikes = findViewById(R.id.number_likes);
        numberLikes.setText(String.valueOf(likes));

        flagButton = findViewById(R.id.flag);
        flagDialog = new Dialog(this);
        flagDialog.setContentView(R.layout.custom_dialog_layout);
        // Context.getDrawable(int) needs API 21; older devices keep the dialog's default
        // background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            flagDialog.getWindow().setBackgroundDrawable(getDrawable(R.drawable.custom_dialog_background));
        }
        flagDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Not cancelable, so back presses and outside touches leave it open; only the two buttons
        // below close it.
        flagDialog.setCancelable(false);
        flagDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        Button btn_okay = flagDialog.findViewById(R.id.btn_okay);
        Button btn_cancel = flagDialog.findViewById(R.id.btn_cancel);

        // Both buttons only show a toast and dismiss; the same dialog instance is reused for every
        // flag tap.
        btn_okay.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Toast.makeText(ArticleDetails.this, "Your message is delivered", Toast.LENGTH_SHORT).show();
                flagDialog.dismiss();
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Toast.makeText(ArticleDetails.this, "Cancel", Toast.LENGTH_SHORT).show();
                flagDialog.dismiss();
            }
        });

        flagButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                flagDialog.show();
            }
        });

        // Runs last, once the layout is set, because it looks up views by id.
        loadContentAndAds();

    }
    ATNative nativeLoader;
    ATNativeAdView adView;
    NativeAd nativeAd;
    int adWidth;
    int adHeight;
    /**
     * Made on the main thread along with the activity, so posts run there; onDestroy clears its
     * queue.
     */
    Handler handler = new Handler();

    /**
     * Rounds to the nearest pixel for positive input: 340 dp at density 2.625 is 892.5 + 0.5 =
     * 893.
     */
    private int dpToPx(float f) {
        float density = getResources().getDisplayMetrics().density;
        return (int) (f * density + 0.5f);
    }

    private void loadContentAndAds() {
        // The first screen whose name equals screenName wins; if none does, screen stays null and
        // both the text and ad steps are skipped.
        for (Screen tempScreen : Root.getAppConfig().getScreens()) {
            if (tempScreen.getName().equals(screenName)) {
                screen = tempScreen;
                break;
            }
        }

        if (screen != null) {
            // Only textView items named body_1, body_2 or title are used and others are ignored; a
            // repeated name leaves the last item's text, and texts missing from the config keep
            // the layout's own.
            for (ViewItem viewItem: screen.getViewItems() ) {

                if (viewItem.getName().equals("body_1") && viewItem.getType().equals("textView")) {
                    ((TextView)findViewById(R.id.body_1)).setText(viewItem.getText());
                }
                else if (viewItem.getName().equals("body_2") && viewItem.getType().equals("textView")) {
                    ((TextView)findViewById(R.id.body_2)).setText(viewItem.getText());
                }
                else if (viewItem.getName().equals("title") && viewItem.getType().equals("textView")) {
                    ((TextView)findViewById(R.id.title)).setText(viewItem.getText());
                }
            }
        }

        // Posted so the ad lookup runs after onCreate has returned.
        handler.post(() -> {
            if (screen == null) {
                return;
            }


            for (Advertisement ad: screen.getAdvertisements()) {
                // A slot must match all three strings, be enabled and have an id; each match makes
                // its own request and the last loader is kept.
                if (ad.getProvider().equals("mynetwork") && ad.getType().equals("native") && ad.getName().equals("native_1") && ad.getEnabled() && ad.getAdId() != null) {
                    LinearLayout nativeContainer = findViewById(R.id.native_container);
                    nativeContainer.setGravity(Gravity.CENTER);

                    // nativeListener is the subclass hook; the container passed here is where
                    // showNativeAd will attach the ad.
                    nativeLoader = new ATNative(this, Root.nativeId, nativeListener(nativeContainer));

                    if (adView == null) {
                        adView = new ATNativeAdView(this);
                    }
                    if (nativeLoader != null) {
                        // At density 2 and width 1080 px: margin 20, adWidth 1040, adHeight 680 -
                        // 40 = 640, then 540 after the subtraction below.
                        int margin = dpToPx(10);
                        adWidth = getResources().getDisplayMetrics().widthPixels - margin*2;
                        adHeight = dpToPx(340) - margin*2;

                        Map<String, Object> localExtra = new HashMap<>();
                        adHeight -= 100;

                        Log.d("thisisheight", String.valueOf(adHeight));

                        localExtra.put("key_width", adWidth);
                        localExtra.put("key_height", adHeight);
                        // The size reaches the loader under key_width and key_height before the
                        // request starts.
                        nativeLoader.setLocalExtra(localExtra);
                        nativeLoader.makeAdRequest();
                    }
                }
            }
        });
    }

    public void showNativeAd(LinearLayout nativeContainer) {

        // No loader means no request was made, so there is nothing to show.
        if (nativeLoader == null) {
            return;
        }

        NativeAd nativeAd = nativeLoader.getNativeAd();

        if (nativeAd != null) {
            if (adView != null) {
                adView.removeAllViews();
                // Added only while detached, since adding a view that already has a parent throws.
                if (adView.getParent() == null) {
                    nativeContainer.addView(adView, new FrameLayout.LayoutParams(adWidth, adHeight));
                }
            }

            // Destroys the ad being replaced; the field then holds the new one so onDestroy can
            // free it.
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
                    // Closing detaches the ad view; a later showNativeAd adds it back because its
                    // parent is then null.
                    if (atNativeAdView.getParent() != null) {
                        ((ViewGroup)atNativeAdView.getParent()).removeView(atNativeAdView);
                    }
                }
            });

            // Integer division: adWidth 1040 gives 609 px. Zero or negative falls back to
            // WRAP_CONTENT.
            int mediaHeight = adWidth * 600 / 1024;

            if (mediaHeight <= 0) {
                mediaHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
            }


            View nativeAdView = null;

            ATNativePrepareInfo nativePrepareInfo = null;
            // For express ads nothing is inflated or bound, and both arguments below stay null.
            if (!nativeAd.isNativeExpress()) {
            nativePrepareInfo = new ATNativePrepareInfo();
            nativeAdView = LayoutInflater.from(this).inflate(R.layout.native_ad_layout, null);
            nativeAdView.findViewById(R.id.nativeforad).setVisibility(View.VISIBLE);
            NativeAdBinder.bindNativeAd(this, nativeAd.getAdMaterial(), nativeAdView, nativePrepareInfo, mediaHeight);
            }

            // Render into adView first; prepare then gets the same view with the info that was
            // passed to NativeAdBinder.
            nativeAd.renderAdContainer(adView, nativeAdView);

            nativeAd.prepare(adView, nativePrepareInfo);
        }
    }

    public void share(View view) {
        // Plain-text ACTION_SEND through a chooser, so the user picks the target app each time.
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Amazing game, You should try it!");
        shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.example.tips");
        startActivity(Intent.createChooser(shareIntent, "GAME GUIDE"));
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending post, so a lookup not yet run can't touch a destroyed
        // activity.
        handler.removeCallbacksAndMessages(null);
        if (nativeAd != null) {
            // Frees the ad still held; any earlier one was freed when it was replaced.
            nativeAd.destory();
        }
        super.onDestroy();
    }
}
