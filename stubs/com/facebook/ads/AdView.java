// Plain stand-in for the Facebook Audience Network SDK class AdView (ad services are never rebuilt here).
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

/** A banner view; once loaded it shows its placement id. */
public class AdView extends FrameLayout {
    private final String placementId;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
    }

    /** Later, on the main thread, fills the banner if it has a placement id; otherwise it stays empty. */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (placementId == null || placementId.isEmpty()) {
                return;
            }
            TextView text = new TextView(getContext());
            text.setText(placementId);
            removeAllViews();
            addView(text);
        });
    }
}
