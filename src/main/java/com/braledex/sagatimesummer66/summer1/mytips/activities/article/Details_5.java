/*
 * Gives ArticleDetails layout activity_art5 and config screen "article_5_screen", and supplies an
 * ArticleAdListenerFive bound to this activity for its native ad requests.
 */
package com.braledex.sagatimesummer66.summer1.mytips.activities.article;

import android.widget.LinearLayout;

import com.anythink.nativead.api.ATNativeNetworkListener;
import com.braledex.sagatimesummer66.summer1.mytips.R;

/**
 * Article screen for "article_5_screen".
 */
public class Details_5 extends ArticleDetails {
    public Details_5() {
        super(R.layout.activity_art5, "article_5_screen");
    }

    @Override
    ATNativeNetworkListener nativeListener(LinearLayout nativeContainer) {
        return new ArticleAdListenerFive(this, nativeContainer);
    }
}
