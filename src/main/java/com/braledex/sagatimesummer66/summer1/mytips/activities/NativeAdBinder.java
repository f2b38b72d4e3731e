/*
 * Fills an inflated native-ad layout from an AnyThink ATNativeMaterial and registers each filled
 * view with the ATNativePrepareInfo so the SDK can track and handle clicks. bindNativeAd looks up
 * fixed child ids in nativeAdView, sets title, description and call-to-action text, then picks
 * icon, media and logo views by what the ad supplies, preferring SDK-provided views over
 * URL-loaded ones. Every shown element except the logo goes into one click list handed over at the
 * end, so the caller must pass a view inflated from a layout containing all six ids.
 */
package com.braledex.sagatimesummer66.summer1.mytips.activities;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.anythink.nativead.api.ATNativeImageView;
import com.anythink.nativead.api.ATNativeMaterial;
import com.anythink.nativead.api.ATNativePrepareExInfo;
import com.anythink.nativead.api.ATNativePrepareInfo;
import com.braledex.sagatimesummer66.summer1.mytips.R;

import java.util.ArrayList;
import java.util.List;

public class NativeAdBinder {

    /**
     * Converts density-independent pixels to whole pixels, rounding to nearest: at density 2.75,
     * 10 dp gives 27.5 + 0.5 = 28.0, so 28; at density 2.0, 40 dp gives 80.5, truncated to 80.
     */
    private static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    // Method to create a VideoView for playing video
    private static View createVideoView(Context context, String videoUrl) {
        // Create a VideoView for playing video
        VideoView videoView = new VideoView(context);
        // start is called before preparation; VideoView accepts that and begins playing once the
        // media is ready, so the empty prepared listener adds no behaviour.
        videoView.setVideoURI(Uri.parse(videoUrl));
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Do nothing
            }
        });
        videoView.start();
        return videoView;
    }

    public static void bindNativeAd(Context context, ATNativeMaterial nativeAd, View nativeAdView, ATNativePrepareInfo atNativePrepareInfo, int mediaHeight) {
        TextView titleTextView = nativeAdView.findViewById(R.id.native_ad_title);
        TextView descriptionTextView = nativeAdView.findViewById(R.id.native_ad_desc);
        TextView actionButton = nativeAdView.findViewById(R.id.native_ad_install_btn);
        FrameLayout adIconHolder = nativeAdView.findViewById(R.id.native_ad_image);
        FrameLayout mediaContentHolder = nativeAdView.findViewById(R.id.native_ad_content_image_area);
        ATNativeImageView adLogoView = nativeAdView.findViewById(R.id.native_ad_logo);

        List<View> clickViews = new ArrayList<>();
        String adTitle = nativeAd.getTitle();
        String adDescription = nativeAd.getDescriptionText();
        View adIconView = nativeAd.getAdIconView();
        String iconImageUrl = nativeAd.getIconImageUrl();
        String adActionText = nativeAd.getCallToActionText();
        View adMediaView = nativeAd.getAdMediaView(mediaContentHolder);
        String adChoiceIconUrl = nativeAd.getAdChoiceIconUrl();
        nativeAd.getAdFrom();
        View adLogo = nativeAd.getAdLogoView();

        titleTextView.setText(adTitle);
        atNativePrepareInfo.setTitleView(titleTextView);
        clickViews.add(titleTextView);

        descriptionTextView.setText(adDescription);
        atNativePrepareInfo.setDescView(descriptionTextView);
        clickViews.add(descriptionTextView);

        // An empty or null call-to-action hides the button, but it is still registered below as
        // the CTA view and as a click view.
        if (!TextUtils.isEmpty(adActionText)) {
            actionButton.setText(adActionText);
        } else {
            actionButton.setVisibility(View.GONE);
        }
        atNativePrepareInfo.setCtaView(actionButton);
        clickViews.add(actionButton);

        // Ad Icon
        ATNativeImageView imageView = new ATNativeImageView(context);
        // Without an SDK icon view, a fresh ATNativeImageView loads iconImageUrl; either way the
        // chosen view is added to the holder and registered as both icon and click target.
        if (adIconView == null) {
            adIconHolder.addView(imageView);
            imageView.setImage(iconImageUrl);
            atNativePrepareInfo.setIconView(imageView);
            clickViews.add(imageView);
        } else {
            adIconHolder.addView(adIconView);
            atNativePrepareInfo.setIconView(adIconView);
            clickViews.add(adIconView);
        }

        // MainImage
        if (adMediaView != null) { // The ad source supplied its own media view.
            // Android throws if a view that already has a parent is added elsewhere, so an SDK
            // media view still attached from an earlier binding is detached first.
            if (adMediaView.getParent() != null) {
                ((ViewGroup) adMediaView.getParent()).removeView(adMediaView);
            }
            // Media fills the holder's width and takes the caller's mediaHeight in pixels,
            // centred.
            FrameLayout.LayoutParams staticMediaViewLayoutParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, mediaHeight);
            staticMediaViewLayoutParams.gravity = Gravity.CENTER;

            adMediaView.setLayoutParams(staticMediaViewLayoutParams);
            mediaContentHolder.addView(adMediaView, staticMediaViewLayoutParams);
        } else {
            // With no SDK media view, an empty or null video URL means a static main image loaded
            // from its URL and registered as the main image; otherwise a VideoView plays the URL
            // and is not registered as the main image.
            if (TextUtils.isEmpty(nativeAd.getVideoUrl())) { // Images
                adMediaView= new ATNativeImageView(context);
                ((ATNativeImageView)adMediaView).setImage(nativeAd.getMainImageUrl());
                ViewGroup.LayoutParams staticMediaViewLayoutParams = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, mediaHeight);
                adMediaView.setLayoutParams(staticMediaViewLayoutParams);
                mediaContentHolder.addView(adMediaView, staticMediaViewLayoutParams);
                atNativePrepareInfo.setMainImageView(adMediaView);
            } else { // Play the video.
                // Create a video element (for playing video)
                adMediaView = createVideoView(context, nativeAd.getVideoUrl());

                // Set up the video element
                FrameLayout.LayoutParams mediaLP = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mediaHeight);
                mediaLP.gravity = Gravity.CENTER;
                adMediaView.setLayoutParams(mediaLP);
                mediaContentHolder.addView(adMediaView, mediaLP);
            }
        }
        // Whichever of the three media views was chosen becomes clickable.
        clickViews.add(adMediaView);

        // The ad-choice icon URL wins; only when it is empty is the SDK's own logo view added into
        // adLogoView's parent, which is made visible first. If neither exists, no logo view is
        // registered.
        if (!TextUtils.isEmpty(adChoiceIconUrl)) {
            adLogoView.setImage(adChoiceIconUrl);
            atNativePrepareInfo.setAdLogoView(adLogoView);
        } else if (adLogo != null) {
            ViewGroup adLogoHolder = (ViewGroup) adLogoView.getParent();
            if (adLogoHolder != null) {
                adLogoHolder.setVisibility(View.VISIBLE);
                adLogoHolder.addView(adLogo);
                atNativePrepareInfo.setAdLogoView(adLogo);
            }
        }


        // The ad-choice badge is 40 by 10 dp pinned to the bottom right; at density 3.0 that is
        // 120 by 30 pixels.
        FrameLayout.LayoutParams choiceCustomLP = new FrameLayout.LayoutParams(dpToPx(context, 40), dpToPx(context, 10));
        choiceCustomLP.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        atNativePrepareInfo.setChoiceViewLayoutParams(choiceCustomLP);

        atNativePrepareInfo.setClickViewList(clickViews);

        // Extended prepare info also gets a creative click list holding only the call-to-action
        // button.
        if (atNativePrepareInfo instanceof ATNativePrepareExInfo) {
            List<View> creativeClickViews = new ArrayList<>();
            creativeClickViews.add(actionButton);
            ((ATNativePrepareExInfo)atNativePrepareInfo).setCreativeClickViewList(creativeClickViews);
        }
    }
}
