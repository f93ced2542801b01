/*
 * Loads one URL into one ImageView through a builder-made loader: the placeholder is set at once,
 * then a shared OkHttp client fetches the URL asynchronously. The callback decodes the body on
 * OkHttp's thread and posts a ResultRunnable to the main-thread handler. That runnable shows the
 * bitmap, or the error image when the bitmap is null. Before either is set, the view's URL tag is
 * compared with this loader's URL, so only the most recent request for a view can change it.
 */
package com.melvilin.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.melvilin.game.R;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Loads an image URL into an ImageView. The placeholder shows at once; the image is fetched and
 * decoded off the main thread and set on the main thread, unless the view has since been given
 * another URL. A failed load shows the error image.
 */
public class ImageLoader {

    /**
     * Shared by every loader, so all requests go through one client and every result is posted to
     * the main looper.
     */
    static final OkHttpClient CLIENT = new OkHttpClient();
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    final ImageView view;
    final String url;
    final int placeholderId;
    final int errorId;

    ImageLoader(ImageLoaderBuilder builder) {
        this.view = builder.view;
        this.url = builder.url;
        this.placeholderId = builder.placeholderId;
        this.errorId = builder.errorId;
    }

    public void load() {
        // Resource ids of 0 or below mean there is no placeholder or error image.
        if (placeholderId > 0) {
            view.setImageResource(placeholderId);
        }
        // Records the latest URL asked for this view. If the view is given URL B while A is still
        // loading, A's answer finds B in the tag and is dropped.
        view.setTag(R.id.image_loader_url, url);
        Request request;
        try {
            // OkHttp rejects a malformed URL here with IllegalArgumentException, which shows the
            // error image without making a request.
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            showError();
            return;
        }
        // enqueue returns at once; the callback runs later on OkHttp's own thread.
        CLIENT.newCall(request).enqueue(new FetchCallback(this));
    }

    void show(Bitmap bitmap) {
        if (url.equals(view.getTag(R.id.image_loader_url))) {
            view.setImageBitmap(bitmap);
        }
    }

    void showError() {
        if (errorId > 0 && url.equals(view.getTag(R.id.image_loader_url))) {
            view.setImageResource(errorId);
        }
    }

    /**
     * Decodes the body on OkHttp's thread and hands the result to the main thread.
     */
    static class FetchCallback implements Callback {
        final ImageLoader loader;

        FetchCallback(ImageLoader loader) {
            this.loader = loader;
        }

        @Override
        public void onFailure(Call call, IOException e) {
            // A network failure is passed on as a null bitmap, which ResultRunnable turns into the
            // error image.
            MAIN.post(new ResultRunnable(loader, null));
        }

        @Override
        public void onResponse(Call call, Response response) {
            Bitmap bitmap = null;
            try {
                // A non-success status, a missing body, or bytes that BitmapFactory cannot decode
                // all leave bitmap null.
                if (response.isSuccessful() && response.body() != null) {
                    bitmap = BitmapFactory.decodeStream(response.body().byteStream());
                }
            } finally {
                // Closing in finally releases the response even if decoding throws.
                response.close();
            }
            MAIN.post(new ResultRunnable(loader, bitmap));
        }
    }

    static class ResultRunnable implements Runnable {
        final ImageLoader loader;
        final Bitmap bitmap;

        ResultRunnable(ImageLoader loader, Bitmap bitmap) {
            this.loader = loader;
            this.bitmap = bitmap;
        }

        @Override
        public void run() {
            // A null bitmap means any kind of failure.
            if (bitmap != null) {
                loader.show(bitmap);
            } else {
                loader.showError();
            }
        }
    }

    public static class ImageLoaderBuilder {
        ImageView view;
        Context context;
        String url;
        int placeholderId;
        int errorId;

        public ImageLoaderBuilder setView(ImageView view) {
            this.view = view;
            return this;
        }

        public ImageLoaderBuilder setContext(Context context) {
            this.context = context;
            return this;
        }

        /**
         * The URL to load.
         */
        public ImageLoaderBuilder setTag(String url) {
            this.url = url;
            return this;
        }

        public ImageLoaderBuilder setPlaceholderId(int placeholderId) {
            this.placeholderId = placeholderId;
            return this;
        }

        public ImageLoaderBuilder setErrorId(int errorId) {
            this.errorId = errorId;
            return this;
        }

        /**
         * view and url must be set before load() is called, since load() uses both directly.
         */
        public ImageLoader build() {
            return new ImageLoader(this);
        }
    }
}
