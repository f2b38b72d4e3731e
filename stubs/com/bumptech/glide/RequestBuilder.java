// Stand-in for Glide 4's RequestBuilder (Glide is not served here): shows the placeholder at once,
// then a drawable resource, or a URL read on a background thread and decoded with BitmapFactory;
// the error drawable when there is nothing to load or reading or decoding fails.
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

public class RequestBuilder {
    private Object model;
    private int placeholderId;
    private int errorId;

    public RequestBuilder load(String url) {
        model = url;
        return this;
    }

    public RequestBuilder load(Integer resourceId) {
        model = resourceId;
        return this;
    }

    public RequestBuilder placeholder(int resourceId) {
        placeholderId = resourceId;
        return this;
    }

    public RequestBuilder error(int resourceId) {
        errorId = resourceId;
        return this;
    }

    public void into(ImageView view) {
        if (placeholderId != 0) {
            view.setImageResource(placeholderId);
        }
        if (model instanceof Integer) {
            view.setImageResource((Integer) model);
            return;
        }
        if (model == null) {
            showError(view);
            return;
        }
        String url = (String) model;
        Handler main = new Handler(Looper.getMainLooper());
        // Starts a fresh thread per request, with no cache, resizing or cancelling, unlike Glide,
        // so a reused view may get an older request's image.
        new Thread(() -> {
            Bitmap bitmap = null;
            try (InputStream in = new URL(url).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception ignored) {
                // shown as the error drawable below
            }
            Bitmap result = bitmap;
            main.post(() -> {
                if (result != null) {
                    view.setImageBitmap(result);
                } else {
                    showError(view);
                }
            });
        }).start();
    }

    private void showError(ImageView view) {
        if (errorId != 0) {
            view.setImageResource(errorId);
        }
    }
}
