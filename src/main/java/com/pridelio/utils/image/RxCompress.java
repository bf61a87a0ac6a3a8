/*
 * get builds a fresh instance on the application context, load records the source, and
 * asObservable defers compress until subscription. compress decodes twice: first the bounds only,
 * to choose a sample size, then the pixels.
 */
package com.pridelio.utils.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import io.reactivex.Observable;

/**
 * Compresses a picture for upload: {@code RxCompress.get(context).load(file).asObservable()} emits
 * a JPEG copy in the cache directory, its longer side at most 1280 px, then completes. The work
 * runs on the thread that subscribes.
 */
public class RxCompress {
    private static final int MAX_SIDE = 1280;
    private final Context context;
    private File file;

    private RxCompress(Context context) {
        this.context = context;
    }

    public static RxCompress get(Context context) {
        return new RxCompress(context.getApplicationContext());
    }

    public RxCompress load(File file) {
        this.file = file;
        return this;
    }

    public Observable<File> asObservable() {
        // Captures the file now, so a later load does not change an observable already built. An
        // IOException reaches the subscriber as onError.
        File source = file;
        return Observable.fromCallable(() -> compress(source));
    }

    private File compress(File source) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getPath(), options);
        options.inSampleSize = 1;
        // Doubles the sample size until the longer side fits: 4000 x 3000 tries 4000, 2000, then
        // 1000, ending at 4 for about 1000 x 750.
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(source.getPath(), options);
        // For an undecodable file the bounds stay -1, so the loop is skipped and this decode gives
        // null.
        if (bitmap == null) {
            throw new IOException("not a picture: " + source);
        }
        File target = File.createTempFile("compress", ".jpg", context.getCacheDir());
        try (OutputStream out = new FileOutputStream(target)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        bitmap.recycle();
        return target;
    }
}
