/*
 * Holds one ImageView and loads the icon drawable into it with Glide, using the view's own context
 * for the request.
 */
package com.braledex.sagatimesummer66.summer1.mytips.utils;

import android.widget.ImageView;

import com.braledex.sagatimesummer66.summer1.mytips.R;
import com.bumptech.glide.Glide;

/**
 * The splash's Glide helper: loads the app's logo into the given view.
 */
public class GlideUtil {
    private final ImageView view;

    public GlideUtil(ImageView view) {
        this.view = view;
    }

    public void loadLogo() {
        Glide.with(view.getContext()).load(R.drawable.icon).into(view);
    }
}
