package com.pridelio.image;

/**
 * Entry to image loading: {@code ImageLoader.image().setImage(view, path)}.
 */
public class ImageLoader {
    /**
     * One shared service for the whole app.
     */
    private static final ImageService SERVICE = new ImageService();

    public static ImageService image() {
        return SERVICE;
    }
}
