/*
 * Displays a banner image from a path by stretching it with FIT_XY to fill the view, then handing
 * the path to the shared image loader.
 */
package com.pridelio.mall.shopPlugin.view.activity

import android.content.Context
import android.widget.ImageView

import com.pridelio.image.ImageLoader
import com.pridelio.widget.banner.loader.ImageLoaderSample

class BannerImageLoader : ImageLoaderSample() {
    override fun displayImage(context: Context?, path: String?, imageView: ImageView?) {
       imageView?.scaleType = ImageView.ScaleType.FIT_XY
        ImageLoader.image().setImage(imageView,path)
    }
}
