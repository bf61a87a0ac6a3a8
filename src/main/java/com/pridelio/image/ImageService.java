package com.pridelio.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Loads images with Glide from a URL or a local file path into views, keeping the view's scale type.
 */
public class ImageService {

    public interface BitmapDownloadListener {
        /** Called on the main thread with the full-size image. */
        void onResourceReady(Bitmap bitmap);
    }

    public void setImage(ImageView imageView, String path) {
        // Glide.with(view) ties the load to the view's host lifecycle and replaces an earlier load
        // into the same view.
        Glide.with(imageView).load(path).into(imageView);
    }

    public void setImage(ImageView imageView, String path, @DrawableRes int placeholderRes) {
        // The placeholder is also shown when the load fails.
        Glide.with(imageView).load(path).placeholder(placeholderRes).error(placeholderRes).into(imageView);
    }

    /** Crops the image to the view and rounds its corners by radius dp. */
    public void setRoundImage(ImageView imageView, String path, int radius) {
        // dp to px: for example, 8 dp at density 2.75 gives 22 px.
        int px = Math.round(radius * imageView.getResources().getDisplayMetrics().density);
        // The crop comes first, so the rounded corners sit on the cropped image.
        Glide.with(imageView).load(path).transform(new CenterCrop(), new RoundedCorners(px)).into(imageView);
    }

    public void setCircleImage(ImageView imageView, String url) {
        Glide.with(imageView).load(url).circleCrop().into(imageView);
    }

    public void downloadBitmap(Context context, String url, BitmapDownloadListener listener) {
        // A CustomTarget with no size loads the original size. The load follows the context's
        // lifecycle.
        Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                listener.onResourceReady(resource);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }
}
