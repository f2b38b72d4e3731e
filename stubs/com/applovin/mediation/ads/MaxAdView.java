// Plain stand-in for the AppLovin MAX SDK class MaxAdView; ad services are never rebuilt here.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * A banner view. A load answers later on the main thread: when the ad unit id is non-empty it
 * shows a plain text with that id, else it stays empty.
 */
public class MaxAdView extends FrameLayout {

    private final String adUnitId;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, String> extraParameters = new HashMap<>();

    public MaxAdView(String adUnitId, Activity activity) {
        super(activity);
        this.adUnitId = adUnitId;
    }

    /**
     * Only stored; nothing in this class reads the extra parameters, unlike the SDK.
     */
    public void setExtraParameter(String key, String value) {
        extraParameters.put(key, value);
    }

    public void loadAd() {
        handler.post(() -> {
            if (adUnitId != null && !adUnitId.isEmpty()) {
                TextView text = new TextView(getContext());
                text.setText(adUnitId);
                removeAllViews();
                addView(text);
            }
        });
    }
}
