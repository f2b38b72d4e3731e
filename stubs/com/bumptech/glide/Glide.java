// Stand-in for Glide 4 (its AAR needs androidx, which is not served here): starts an image
// request for an activity's or a fragment's context.
package com.bumptech.glide;

import android.app.Fragment;
import android.content.Context;

public class Glide {
    /**
     * The context is ignored, so requests are not tied to any lifecycle as in Glide.
     */
    public static RequestBuilder with(Context context) {
        return new RequestBuilder();
    }

    public static RequestBuilder with(Fragment fragment) {
        return new RequestBuilder();
    }
}
