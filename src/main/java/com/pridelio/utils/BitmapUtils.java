package com.pridelio.utils;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class BitmapUtils {

    /** The last path segment of the URL. */
    public static String getUrlName(String url) {
        // With no '/', the whole string comes back, and a trailing '/' gives "". A query stays
        // attached: "a/b.jpg?x=1" gives "b.jpg?x=1".
        return url.substring(url.lastIndexOf('/') + 1);
    }

    /** Writes the bitmap to the file as JPEG and answers the file's absolute path. */
    public static String saveBitmap(File file, Bitmap bitmap) {
        // An existing file is overwritten.
        try (OutputStream out = new FileOutputStream(file)) {
            // 100 is the highest JPEG quality.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException("cannot write " + file, e);
        }
        return file.getAbsolutePath();
    }
}
