/*
 * Gives ArticleDetails layout activity_art1 and config screen "article_1_screen", and supplies a
 * Details1NativeListener bound to this activity for its native ad requests.
 */
package com.braledex.sagatimesummer66.summer1.mytips.activities.article;

import android.widget.LinearLayout;

import com.anythink.nativead.api.ATNativeNetworkListener;
import com.braledex.sagatimesummer66.summer1.mytips.R;

/**
 * Article screen for "article_1_screen".
 */
public class Details_1 extends ArticleDetails {
    public Details_1() {
        super(R.layout.activity_art1, "article_1_screen");
    }

    @Override
    ATNativeNetworkListener nativeListener(LinearLayout nativeContainer) {
        return new Details1NativeListener(this, nativeContainer);
    }
}
