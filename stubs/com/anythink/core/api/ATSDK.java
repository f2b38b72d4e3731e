// Plain stand-in for the AnyThink SDK class ATSDK; ad services are never rebuilt here.
package com.anythink.core.api;

import android.content.Context;

public class ATSDK {
    static Context context;
    static String appId;
    static String appKey;

    /**
     * Only stores the values; no SDK setup or network work runs.
     */
    public static void init(Context context, String appId, String appKey) {
        ATSDK.context = context == null ? null : context.getApplicationContext();
        ATSDK.appId = appId;
        ATSDK.appKey = appKey;
    }
}
