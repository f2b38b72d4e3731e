// Plain stand-in for the AnyThink SDK class ATNativeImageView; ad services are never rebuilt here.
package com.anythink.nativead.api;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ATNativeImageView extends ImageView {
    private String imageUrl;

    public ATNativeImageView(Context context) {
        super(context);
    }

    // For layout inflation: the app finds one of these by id in an inflated layout.
    public ATNativeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only stores the URL, unlike the SDK view, which loads the image; nothing is shown.
     */
    public void setImage(String url) {
        this.imageUrl = url;
    }
}
