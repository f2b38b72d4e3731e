// Plain stand-in for the Facebook Audience Network SDK class NativeAdBase (ad services are never rebuilt here).
package com.facebook.ads;

public abstract class NativeAdBase implements Ad {
    /** Which media a native load caches; nothing is fetched here, so it changes nothing. */
    public enum MediaCacheFlag {
        /**
         * The SDK also defines NONE.
         */
        ALL
    }
}
