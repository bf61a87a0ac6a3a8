/*
 * Renders the main shop screen as one RecyclerView whose rows are VVMainModel items, each picking
 * its view holder by its type field. getItemViewType reads that type, and onCreateViewHolder maps
 * it to a banner header, a goods card or an empty fallback row. The banner holder fills an image
 * carousel from sildeList.slide and a ViewPager of categories from sildeList.categories. The goods
 * card holder shows a CategoryGoodsBean's image, name, profit and an optional badge icon. Since
 * holders are recycled, each bind sets visibility and size explicitly.
 */
package com.pridelio.mall.shopPlugin.view.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.pridelio.base.BaseAdapter
import com.pridelio.image.ImageLoader
import com.pridelio.mall.http.bean.response.CategoryGoodsBean
import com.pridelio.mall.shopPlugin.R
import com.pridelio.mall.shopPlugin.bean.VVMainModel
import com.pridelio.widget.RatioImageView
import com.pridelio.widget.banner.RatioBanner
import com.pridelio.widget.banner.loader.ImageLoaderSample

class VVMainAdapter(context: Context) : BaseAdapter<VVMainModel>(context) {
    /**
     * View type codes compared against VVMainModel.type; any other value falls through to the
     * empty NormalViewHolder.
     */
    companion object {
        @JvmStatic
        val SILDE_BANNER = 1
        @JvmStatic
        val LIST_MAIN = 2
    }

    override fun getItemViewType(position: Int): Int {
        // A null item reports type 0, which matches neither constant and so gets the empty normal
        // layout; for example a type of 2 yields the goods card.
        return if (getItem(position) == null) 0 else getItem(position).type
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int, isItem: Boolean): RecyclerViewHolder<*> {
        return if (viewType == SILDE_BANNER) {
            VVBannerViewHolder(parent, R.layout.item_vv_main_banner)
        } else if (viewType == LIST_MAIN) {
            VVMainViewHolder(parent, R.layout.item_vv_main)
        } else {
            NormalViewHolder(parent, R.layout.item_home_normal)
        }
    }

    inner class VVBannerViewHolder(parent: ViewGroup?, layoutId: Int) : RecyclerViewHolder<VVMainModel>(parent, layoutId) {
        init {
            itemView.findViewById<RelativeLayout>(R.id.rl_search).setOnClickListener(this)
        }

        override fun setData(data: VVMainModel?) {
            // The layout params are edited in place and reassigned so the row can be collapsed or
            // restored on each bind.
            val param = itemView.layoutParams as RecyclerView.LayoutParams
            // The whole header is shown only when there is at least one category; the slide list
            // alone only decides whether the banner area inside it is visible.
            if (data?.sildeList != null && data.sildeList!!.categories != null && data.sildeList!!.categories!!.size > 0) {
                itemView.findViewById<RelativeLayout>(R.id.rl_banner_all).visibility = if (data.sildeList != null && data.sildeList!!.slide != null && data.sildeList!!.slide!!.size > 0) View.VISIBLE else View.GONE
                // Restores full width and wrapped height because a recycled holder may have been
                // collapsed to 0 by an earlier bind.
                param.height = RecyclerView.LayoutParams.WRAP_CONTENT
                param.width = RecyclerView.LayoutParams.MATCH_PARENT
                itemView.visibility = View.VISIBLE
                itemView.layoutParams = param
                // banner
                if (data.sildeList!!.slide != null && data.sildeList!!.slide!!.size > 0) {
                    val slide = data.sildeList!!.slide
                    // Only the slideImgUrl of each slide is passed to the banner, in list order.
                    itemView.findViewById<RatioBanner>(R.id.home_banner).setImages(slide?.map { it.slideImgUrl })
                        .setImageLoader(object : ImageLoaderSample() {
                            override fun displayImage(context: Context?, path: String?, imageView: ImageView) {
                                // FIT_XY stretches every slide to fill the banner's frame
                                // regardless of the image's aspect ratio.
                                imageView.scaleType = ImageView.ScaleType.FIT_XY
                                ImageLoader.image().setImage(imageView, path)
                            }
                        }).start()
                }
                // A new pager adapter is built on every bind, so the category pages always reflect
                // the current model.
                val mPagerAdapter = VVMainPagerAdapter(context, data.sildeList!!.categories)
                itemView.findViewById<ViewPager>(R.id.vp_viewpager).adapter = mPagerAdapter
            } else {
                // Zero size together with GONE keeps the row from taking any space in the list
                // when there are no categories.
                param.height = 0
                param.width = 0
                itemView.visibility = View.GONE
                itemView.layoutParams = param
            }

        }

    }

    inner class VVMainViewHolder(parent: ViewGroup?, layoutId: Int) : RecyclerViewHolder<VVMainModel>(parent, layoutId) {
        init {
            // Registers this holder as the click listener for the whole card and for the share
            // button.
            itemView.setOnClickListener(this)
            itemView.findViewById<TextView>(R.id.tv_share).setOnClickListener(this)
        }

        override fun setData(bean: VVMainModel?) {
            val data : CategoryGoodsBean? = bean?.listBean
            if (data != null) {
                ImageLoader.image()
                    .setImage(itemView.findViewById<RatioImageView>(R.id.iv_img), data.goodsImgurl)
                itemView.findViewById<TextView>(R.id.tv_name).text = data.goodsName
                // The profit value is shown as text followed by the currency suffix.
                itemView.findViewById<TextView>(R.id.tv_earn).text = data.profit?.toString() + "元"

                // The badge is hidden first so a recycled card never keeps a badge from a previous
                // item; lable values 1, 2 and 3 then show the ico_hot2, ico_new and ico_top2
                // icons, and any other value leaves it hidden.
                itemView.findViewById<ImageView>(R.id.iv_feature).visibility = View.GONE
                if (1 == data.lable) {
                    itemView.findViewById<ImageView>(R.id.iv_feature).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.iv_feature).setImageResource(R.mipmap.ico_hot2)
                } else if (2 == data.lable) {
                    itemView.findViewById<ImageView>(R.id.iv_feature).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.iv_feature).setImageResource(R.mipmap.ico_new)
                } else if (3 == data.lable) {
                    itemView.findViewById<ImageView>(R.id.iv_feature).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.iv_feature).setImageResource(R.mipmap.ico_top2)
                }
            }
        }
    }

    inner class NormalViewHolder(parent: ViewGroup?, layoutid: Int) : RecyclerViewHolder<VVMainModel>(parent, layoutid) {
        /**
         * Binds nothing, leaving the item_home_normal layout exactly as it was inflated.
         */
        override fun setData(data: VVMainModel?) {

        }

    }
}
