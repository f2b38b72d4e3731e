/*
 * Gives ArticleDetails layout activity_art3 and config screen "article_3_screen", and supplies an
 * ArticleAdListenerThree bound to this activity for its native ad requests.
 */
package com.braledex.sagatimesummer66.summer1.mytips.activities.article;

import android.widget.LinearLayout;

import com.anythink.nativead.api.ATNativeNetworkListener;
import com.braledex.sagatimesummer66.summer1.mytips.R;

/**
 * Article screen for "article_3_screen".
 */
public class Details_3 extends ArticleDetails {
    public Details_3() {
        super(R.layout.activity_art3, "article_3_screen");
    }

    @Override
    ATNativeNetworkListener nativeListener(LinearLayout nativeContainer) {
        return new ArticleAdListenerThree(this, nativeContainer);
    }
}
