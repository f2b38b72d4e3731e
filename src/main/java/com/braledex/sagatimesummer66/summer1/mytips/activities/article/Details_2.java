/*
 * Shows one article screen, filling its title and body text from the shared app configuration and
 * placing one native ad below the text. onCreate sets the layout, a random like count and a
 * flag-report dialog, then calls loadScreenAndAds, which sets the texts at once and posts the ad
 * request to the main-thread handler. Ad sizes computed there are stored in fields that
 * renderNativeAd reads later, so a request must come before any render. Only one NativeAd is held
 * at a time; the previous one is destroyed when replaced, and the current one is destroyed in
 * onDestroy.
 */
package com.braledex.sagatimesummer66.summer1.mytips.activities.article;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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

public class Details_2 extends AppCompatActivity {

    private Dialog dialog;
    private Button flagButton;
    private Screen screen;

    /**
     * Loader for the native ad; it is recreated for each matching configured ad, and
     * renderNativeAd does nothing while it is null.
     */
    ATNative atNative;
    /**
     * Ad container view, created once and reused across renders; it is attached to the page
     * container only while it has no parent.
     */
    ATNativeAdView adView;
    /**
     * The ad currently on screen, kept so it can be destroyed when replaced or when the activity
     * ends.
     */
    NativeAd nativeAd;
    /**
     * Pixel sizes set in loadScreenAndAds before the request and reused by renderNativeAd for the
     * container layout.
     */
    int adWidth, adHeight;

    /**
     * Created during activity construction, so it posts to the main thread's queue.
     */
    Handler handler = new Handler();

    /**
     * Converts dp to pixels and rounds half up, e.g. 10dp at density 2.75 gives (int)(27.5 + 0.5)
     * = 28.
     */
    private int dpToPx(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    private void loadScreenAndAds() {
        // Takes the first screen with this name; if none matches, screen stays null, no text is
        // set and no ad is requested.
        for (Screen curscreen : Root.getAppConfig().getScreens()) {
            if (curscreen.getName().equals("article_2_screen")) {
                screen = curscreen;
                break;
            }
        }

        if (screen != null) {
            // Items are applied in order, so a later item with the same name and type overwrites
            // the text of an earlier one.
            for (ViewItem viewItem : screen.getViewItems()) {
                int viewId = View.NO_ID;
                if (viewItem.getName().equals("body_1") && viewItem.getType().equals("textView")) {
                    viewId = R.id.body_1;
                } else if (viewItem.getName().equals("body_2") && viewItem.getType().equals("textView")) {
                    viewId = R.id.body_2;
                } else if (viewItem.getName().equals("title") && viewItem.getType().equals("textView")) {
                    viewId = R.id.title;
                }
                // View.NO_ID marks a view item with no matching TextView. Generated resource ids are
                // positive, so only matched items are set.
                if (viewId > 0) {
                    ((TextView) findViewById(viewId)).setText(viewItem.getText());
                }
            }
        }
        // Posting defers the ad request until after onCreate has returned; onDestroy removes it if
        // it has not run yet.
        handler.post(() -> {
            if (screen != null) {
                for (Advertisement ad : screen.getAdvertisements()) {
                    // Every condition must hold; each match builds a new loader, so with several
                    // matches the last one replaces the earlier ones.
                    if (ad.getProvider().equals("mynetwork") && ad.getType().equals("native") && ad.getName().equals("native_1") && ad.getEnabled() && ad.getAdId() != null) {
                        LinearLayout native_container = findViewById(R.id.native_container);
                        native_container.setGravity(Gravity.CENTER);
                        atNative = new ATNative(Details_2.this, Root.nativeId, new Details2NativeListener(this, native_container));
                        if (adView == null) {
                            adView = new ATNativeAdView(this);
                        }

                        if (atNative != null) {
                            // Worked example at density 3 on a 1080px-wide screen: padding = 2 *
                            // 30 = 60, so adWidth = 1080 - 60 = 1020.
                            int padding = 2 * dpToPx(10);
                            adWidth = getResources().getDisplayMetrics().widthPixels - padding;
                            // Continuing the example: dpToPx(340) = 1020, minus 60 padding, minus
                            // a further 100, gives adHeight = 860.
                            adHeight = dpToPx(340);
                            adHeight -= padding;
                            Map<String, Object> localMap = new HashMap<>();
                            adHeight -= 100;
                            Log.d("thisisheight",String.valueOf(adHeight));
                            localMap.put("key_width", adWidth);
                            localMap.put("key_height", adHeight);

                            // The width and height go to the loader as local extras before the
                            // request is made.
                            atNative.setLocalExtra(localMap);
                            atNative.makeAdRequest();
                        }
                    }
                }

            }
        });
    }

    /**
     * Renders whatever ad the loader currently holds into the given container; with no loader or
     * no ad available it returns without changing anything.
     */
    public void renderNativeAd(LinearLayout container) {

        if (atNative == null) {
            return;
        }
        NativeAd newAd = atNative.getNativeAd();
        if (newAd != null) {
            if (adView != null) {
                // Clears the previous ad's content so the reused container shows only the new ad.
                adView.removeAllViews();
            }

            if (adView != null) {
                // Adding a view that already has a parent would throw, so the container is
                // attached only on first use or after the close button removed it.
                if (adView.getParent() == null) {
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(adWidth, adHeight);
                    container.addView(adView, params);
                }
            }

            if (nativeAd != null) {
                // Releases the previous ad before its reference is overwritten; the SDK method
                // name is spelled this way.
                nativeAd.destory();
            }

            nativeAd = newAd;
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
            nativeAd.setDislikeCallbackListener(new ATNativeDislikeListener() {
                @Override
                public void onAdCloseButtonClick(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
                    // Detaches the container when the user closes the ad; the next render
                    // re-attaches it because its parent is then null.
                    if (atNativeAdView.getParent() != null) {
                        ((ViewGroup) atNativeAdView.getParent()).removeView(atNativeAdView);
                    }
                }
            });
            // A 1024:600 aspect height from the ad width, e.g. 1020 * 600 / 1024 = 597 with
            // integer division.
            int nativeAdHeight = adWidth * 600 / 1024;
            // Integer division gives 0 when adWidth is 1 or less, and a negative width gives a
            // negative result, so both fall back to wrap-content.
            if (nativeAdHeight <= 0) {
                nativeAdHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
            }

            View ourAdView = null;

            // Self-rendered ads need our own layout; express ads render themselves
            ATNativePrepareInfo info = null;
            // For express ads, ourAdView and info stay null and the SDK renders the ad into the
            // container.
            if (!nativeAd.isNativeExpress()) {
                info = new ATNativePrepareInfo();
                ourAdView = LayoutInflater.from(this).inflate(R.layout.native_ad_layout, null);
                ourAdView.findViewById(R.id.nativeforad).setVisibility(View.VISIBLE);
                NativeAdBinder.bindNativeAd(this,nativeAd.getAdMaterial(),ourAdView,info,nativeAdHeight);
            }

            // Must come before prepare, which is given the same container and the prepare info
            // filled in by the binder.
            nativeAd.renderAdContainer(adView, ourAdView);

            nativeAd.prepare(adView, info);

        }
    }

    /**
     * Finishes the activity and returns to the previous screen.
     */
    public void back(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_art2);

        Random random = new Random();
        // nextInt(99) yields 0 to 98, so the shown like count is between 2 and 100.
        int number = random.nextInt(99) + 2;
        TextView number_likes = findViewById(R.id.number_likes);
        number_likes.setText(String.valueOf(number));
        // Initialize views
        flagButton = findViewById(R.id.flag);

        // Initialize Dialog
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.custom_dialog_layout);

        // getDrawable(int) on a Context exists only from API 21, so older versions keep the
        // default dialog background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Drawable background = getDrawable(R.drawable.custom_dialog_background);
            dialog.getWindow().setBackgroundDrawable(background);
        }

        // Set dialog attributes
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // With this off, back presses and outside touches do not close the dialog; only its two
        // buttons dismiss it.
        dialog.setCancelable(false);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        // Set dialog buttons
        Button yesButton = dialog.findViewById(R.id.btn_okay);
        Button cancelButton = dialog.findViewById(R.id.btn_cancel);

        // Set dialog actions
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons only show a toast and close the dialog; nothing is sent anywhere.
                Toast.makeText(Details_2.this, "Your message is delivered", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(Details_2.this, "Cancel", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });

        // Start the dialog when the flag button is clicked
        flagButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.show();
            }
        });

        // Runs last, after setContentView, so the TextViews and ad container it looks up already
        // exist.
        loadScreenAndAds();
    }

    /**
     * Builds a plain-text send intent with a subject and text and shows it through a system
     * chooser.
     */
    public void share(View view) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");

        String extra = "Amazing game, You should try it!";
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, extra);

        String shareText = "https://play.google.com/store/apps/details?id=com.example.app";
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);

        Intent shareIntent = Intent.createChooser(sendIntent, "SAMPLE STUDIO");
        startActivity(shareIntent);
    }

    @Override
    protected void onDestroy() {
        // Drops the pending ad request if it has not run, so no ad is loaded into a destroyed
        // activity.
        handler.removeCallbacksAndMessages(null);
        if (nativeAd != null) {
            nativeAd.destory();
        }
        super.onDestroy();
    }
}
