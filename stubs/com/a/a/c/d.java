/*
 * Streams the body to the file in 8 KB chunks and posts progress after each one. Speed is bytes
 * per elapsed second, and the fraction is 0 when the length is unknown.
 */
package com.a.a.c;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Stand-in for the HTTP client library's file download callback (see com.a.a.b_2): writes the
 * body to dir/name and reports b(current, total, fraction, bytes per second) on the main thread.
 */
public abstract class d extends a_2<File> {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String dir;
    private final String name;

    public d(String dir, String name) {
        this.dir = dir;
        this.name = name;
    }

    @Override
    public File a(Response response) throws Exception {
        File folder = new File(dir);
        folder.mkdirs();
        File file = new File(folder, name);
        ResponseBody body = response.body();
        final long total = body.contentLength();
        long start = System.currentTimeMillis();
        long current = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                current += n;
                final long done = current;
                final long speed = done * 1000 / Math.max(1, System.currentTimeMillis() - start);
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        b(done, total, total > 0 ? (float) done / total : 0f, speed);
                    }
                });
            }
        }
        return file;
    }

    public void b(long currentSize, long totalSize, float progress, long networkSpeed) {
    }
}
