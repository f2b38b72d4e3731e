/*
 * Shows one article: a random like count, a report dialog, title and body text from the config
 * entry "article_4_screen", and one native ad. onCreate builds the views and then calls
 * loadContentAndAds, which fills the texts at once and posts the ad request to a Handler. That
 * request stores the loader, the reusable ad view and the pixel size in fields. showNativeAd reads
 * those fields later to place the loaded ad, and onDestroy drops any pending post and destroys the
 * current ad.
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

public class Details_4 extends AppCompatActivity {
    private Button flagButton;
    private Dialog flagDialog;
    /**
     * Stays null when the config has no entry with this name, which skips both the text filling
     * and the ad request.
     */
    private Screen screen;

    public void back(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_art4);
        // nextInt(455) yields 0 to 454, so the count shown is between 7 and 461, and it is drawn
        // again on every onCreate.
        int likes = new Random().nextInt(455) + 7;
        TextView numberLikes = findViewById(R.id.number_likes);
        numberLikes.setText(String.valueOf(likes));

        flagButton = findViewById(R.id.flag);
        flagDialog = new Dialog(this);
        // Set the custom layout
        flagDialog.setContentView(R.layout.custom_dialog_layout);
        // Set the background drawable
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            flagDialog.getWindow().setBackgroundDrawable(getDrawable(R.drawable.custom_dialog_background));
        }
        // Make the dialog as wide as the screen
        flagDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Prevent the dialog from canceling when touched outside
        flagDialog.setCancelable(false);
        // Add animations for a window
        flagDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        Button btn_okay = flagDialog.findViewById(R.id.btn_okay);
        Button btn_cancel = flagDialog.findViewById(R.id.btn_cancel);

        // Neither button sends anything; both only show a toast and dismiss. They are the only way
        // to close the dialog because it is not cancelable.
        btn_okay.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Toast.makeText(Details_4.this, "Your message is delivered", Toast.LENGTH_SHORT).show();
                flagDialog.dismiss();
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Toast.makeText(Details_4.this, "Cancel", Toast.LENGTH_SHORT).show();
                flagDialog.dismiss();
            }
        });

        flagButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                flagDialog.show();
            }
        });

        // Must run after setContentView, because it looks up the text views and the ad container
        // by id.
        loadContentAndAds();

    }
    ATNative nativeLoader;
    /**
     * Created once and reused across loads, so a new ad replaces the old one inside the same view.
     */
    ATNativeAdView adView;
    NativeAd nativeAd;
    /**
     * Pixel size computed just before the request; it is also the layout size of adView and the
     * base of the media height.
     */
    int adWidth;
    int adHeight;
    Handler handler = new Handler();

    /**
     * Rounds to nearest by adding 0.5 before truncating; for example, 10dp at density 2.75 gives
     * 27.5 + 0.5 = 28px.
     */
    private int dpToPx(float f) {
        float density = getResources().getDisplayMetrics().density;
        return (int) (f * density + 0.5f);
    }

    private void loadContentAndAds() {
        // Takes the first screen whose name matches; later duplicates are ignored.
        for (Screen tempScreen : Root.getAppConfig().getScreens()) {
            if (tempScreen.getName().equals("article_4_screen")) {
                screen = tempScreen;
                break;
            }
        }

        if (screen != null) {
            // Only items of type textView named body_1, body_2 or title are applied. Other items
            // are skipped, and views with no matching item keep their layout text.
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

        // Deferred so the ad request starts after onCreate returns; onDestroy removes this
        // runnable if it has not run yet.
        handler.post(() -> {
            if (screen == null) {
                return;
            }


            for (Advertisement ad: screen.getAdvertisements()) {
                // Each entry that passes every check starts its own request, and nativeLoader
                // keeps only the last one. The placement id comes from Root.nativeId, and the
                // entry's ad id only has to be non-null.
                if (ad.getProvider().equals("mynetwork") && ad.getType().equals("native") && ad.getName().equals("native_1") && ad.getEnabled() && ad.getAdId() != null) {
                    LinearLayout nativeContainer = findViewById(R.id.native_container);
                    nativeContainer.setGravity(Gravity.CENTER);

                    nativeLoader = new ATNative(this, Root.nativeId, new ArticleAdListenerFour(this, nativeContainer));

                    if (adView == null) {
                        adView = new ATNativeAdView(this);
                    }
                    if (nativeLoader != null) {
                        int margin = dpToPx(10);
                        // Full screen width minus a margin on each side; at 1080px wide and
                        // density 3, the margin is 30 and adWidth is 1020.
                        adWidth = getResources().getDisplayMetrics().widthPixels - margin*2;
                        adHeight = dpToPx(340) - margin*2;

                        // Requested ad size
                        Map<String, Object> localExtra = new HashMap<>();
                        // The height becomes 340dp minus both margins minus a further 100px; at
                        // density 3 that is 1020 - 60 - 100 = 860.
                        adHeight -= 100;

                        Log.d("thisisheight", String.valueOf(adHeight));

                        localExtra.put("key_width", adWidth);
                        localExtra.put("key_height", adHeight);
                        nativeLoader.setLocalExtra(localExtra);
                        nativeLoader.makeAdRequest();
                    }
                }
            }
        });
    }

    public void showNativeAd(LinearLayout nativeContainer) {

        // No request has been made yet, so there is no ad and no computed size to use.
        if (nativeLoader == null) {
            return;
        }

        NativeAd nativeAd = nativeLoader.getNativeAd();

        if (nativeAd != null) {
            if (adView != null) {
                adView.removeAllViews();
                // The shared view is added only when it has no parent, so a second load does not
                // add it twice. It is added again after a close click has removed it.
                if (adView.getParent() == null) {
                    nativeContainer.addView(adView, new FrameLayout.LayoutParams(adWidth, adHeight));
                }
            }

            // The previous ad is destroyed before its reference is overwritten; otherwise it would
            // never be cleaned up.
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
            // A close click only detaches the view from its parent. The ad itself is destroyed on
            // replacement or in onDestroy.
            nativeAd.setDislikeCallbackListener(new ATNativeDislikeListener() {

                @Override
                public void onAdCloseButtonClick(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
                    if (atNativeAdView.getParent() != null) {
                        ((ViewGroup)atNativeAdView.getParent()).removeView(atNativeAdView);
                    }
                }
            });

            // Keeps a 1024:600 ratio with integer division; adWidth 1020 gives 612000 / 1024 =
            // 597.
            int mediaHeight = adWidth * 600 / 1024;

            // A screen narrower than both margins gives a width of zero or less, so the media
            // wraps its content instead.
            if (mediaHeight <= 0) {
                mediaHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
            }


            View nativeAdView = null;

            ATNativePrepareInfo nativePrepareInfo = null;
            // Express ads get no inflated layout, so nativeAdView and nativePrepareInfo stay null
            // and are passed on as null.
            if (!nativeAd.isNativeExpress()) {
            nativePrepareInfo = new ATNativePrepareInfo();
            nativeAdView = LayoutInflater.from(this).inflate(R.layout.native_ad_layout, null);
            nativeAdView.findViewById(R.id.nativeforad).setVisibility(View.VISIBLE);
            NativeAdBinder.bindNativeAd(this, nativeAd.getAdMaterial(), nativeAdView, nativePrepareInfo, mediaHeight);
            }

            // Render comes first and prepare second, both on the same adView. For self-rendered
            // ads, the prepare info filled by NativeAdBinder goes along with it.
            nativeAd.renderAdContainer(adView, nativeAdView);

            nativeAd.prepare(adView, nativePrepareInfo);
        }
    }

    /**
     * Sends a fixed plain-text subject and store link through the system chooser.
     */
    public void share(View view) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Amazing game, You should try it!");
        shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.example.tips");
        startActivity(Intent.createChooser(shareIntent, "GAME GUIDE"));
    }

    @Override
    protected void onDestroy() {
        // The pending ad post is removed first so it cannot run on a destroyed activity, and then
        // the current ad is destroyed.
        handler.removeCallbacksAndMessages(null);
        if (nativeAd != null) {
            nativeAd.destory();
        }
        super.onDestroy();
    }
}
