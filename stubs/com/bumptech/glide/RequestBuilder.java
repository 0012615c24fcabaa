// Stand-in for Glide's RequestBuilder: loads an image into an ImageView off the main thread.
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * into(view) shows the placeholder at once, reads and decodes the source on a small background
 * pool, and posts the bitmap to the main looper, where it replaces the placeholder unless a later
 * request took the view over (or the activity is gone). On failure the placeholder stays. There
 * is no cache: every request reads its source.
 */
public class RequestBuilder {
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(2, runnable -> {
        Thread thread = new Thread(runnable, "image-loader");
        thread.setDaemon(true);
        return thread;
    });
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** The latest request per view; touched on the main thread only. */
    private static final WeakHashMap<ImageView, RequestBuilder> CURRENT = new WeakHashMap<>();

    private final Context context;
    private Object model;
    private int placeholder;

    RequestBuilder(Context context) {
        this.context = context;
    }

    public RequestBuilder load(String url) {
        model = url;
        return this;
    }

    public RequestBuilder load(Uri uri) {
        model = uri;
        return this;
    }

    /** The image shown until the source is loaded, and kept if loading fails. */
    public RequestBuilder placeholder(int resourceId) {
        placeholder = resourceId;
        return this;
    }

    /** There is no disk cache here, so every strategy reads the source. */
    public RequestBuilder diskCacheStrategy(DiskCacheStrategy strategy) {
        return this;
    }

    /** There is no memory cache here either. */
    public RequestBuilder skipMemoryCache(boolean skip) {
        return this;
    }

    public void into(ImageView view) {
        CURRENT.put(view, this);
        if (placeholder != 0) {
            view.setImageResource(placeholder);
        } else {
            view.setImageDrawable(null);
        }
        Object source = model;
        if (source == null || "".equals(source)) {
            CURRENT.remove(view);
            return;
        }
        EXECUTOR.execute(() -> {
            Bitmap bitmap = decode(source);
            MAIN.post(() -> deliver(view, bitmap));
        });
    }

    private void deliver(ImageView view, Bitmap bitmap) {
        if (CURRENT.get(view) != this) {
            return;
        }
        CURRENT.remove(view);
        if (context instanceof Activity && ((Activity) context).isDestroyed()) {
            return;
        }
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        }
    }

    private Bitmap decode(Object source) {
        try (InputStream in = open(source)) {
            return in == null ? null : BitmapFactory.decodeStream(in);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    private InputStream open(Object source) throws IOException {
        if (source instanceof String) {
            String text = (String) source;
            if (text.startsWith("/")) {
                return new FileInputStream(text);
            }
            source = Uri.parse(text);
        }
        if (!(source instanceof Uri)) {
            return null;
        }
        Uri uri = (Uri) source;
        String scheme = uri.getScheme();
        if ("http".equals(scheme) || "https".equals(scheme)) {
            HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (connection.getResponseCode() / 100 != 2) {
                connection.disconnect();
                return null;
            }
            return connection.getInputStream();
        }
        if ("file".equals(scheme)) {
            return new FileInputStream(uri.getPath());
        }
        if ("content".equals(scheme) || "android.resource".equals(scheme)) {
            return context.getContentResolver().openInputStream(uri);
        }
        return null;
    }
}
