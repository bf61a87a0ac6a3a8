/*
 * Binds product rows from CategoryListBean into the item_cate_list layout of a BaseAdapter list.
 * The source given at construction is stored once. Each GoodsHolder reads it to choose which
 * control gets the click listener, whether the title shows a seller icon, and whether the
 * commission block or the price block is visible. The holder itself is passed as the listener for
 * the row and for the chosen control.
 */
package com.pridelio.mall.shopPlugin.view.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.pridelio.base.BaseAdapter
import com.pridelio.image.ImageLoader
import com.pridelio.mall.http.bean.response.CategoryListBean
import com.pridelio.mall.shopPlugin.R
import kotlinx.android.synthetic.main.item_cate_list.view.*

class SearchGoodsListAdapter(context: Context, source: Int?) : BaseAdapter<CategoryListBean>(context) {
    // Copied from the constructor parameter in init. Null and any value outside 1 to 4 take the
    // same branches here.
    private var source: Int? = null

    init {
        this.source = source
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int, isItem: Boolean): RecyclerViewHolder<*> {
        return GoodsHolder(parent, R.layout.item_cate_list)
    }

    inner class GoodsHolder(parent: ViewGroup?, layoutId: Int) : RecyclerViewHolder<CategoryListBean>(parent, layoutId) {

        init {
            itemView.setOnClickListener(this)
            // Sources 1, 2 and 3 use the add button, all others the cart icon
            if (source == 1
                    || source == 2
                    || source == 3) {
                itemView.btn_add.setOnClickListener(this)
            } else {
                itemView.iv_cart.setOnClickListener(this)
            }
        }

        override fun setData(data: CategoryListBean?) {
            data?.let {
                ImageLoader.image().setRoundImage(
                        itemView.iv_goods, it.imgurl,
                        8)
                // storeNums is parsed as an Int, and null counts as 0. A count of 0 or below shows
                // iv_no_goods: "3" hides it, while null shows it. A non-numeric string throws
                // NumberFormatException.
                var storeNums = it.storeNums?.toInt() ?: 0
                itemView.iv_no_goods.visibility = if (storeNums > 0) View.GONE else View.VISIBLE
                itemView.tv_title.text = it.goodsName
                // Unless source is 4, the title gets icon_midian on its left when sellerType is 1
                // and no drawables otherwise. With source 4 the title's drawables are not touched.
                if (source == null || source != 4) {
                    if (it.sellerType == 1) {
                        val drawable = context.resources.getDrawable(R.mipmap.icon_midian)
                        itemView.tv_title.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                    } else {
                        itemView.tv_title.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                    }
                }
                itemView.tv_specification.text = it.goodsDesc
                // Sources 1 to 3 show liveCommission in rl_commission and hide rl_normal. Every
                // other source, null included, shows sellPrice in rl_normal instead.
                if (source == 1
                        || source == 2
                        || source == 3) {
                    itemView.rl_commission.visibility = View.VISIBLE
                    itemView.rl_normal.visibility = View.GONE
                    itemView.tv_commission.text = it.liveCommission.toString()
                } else {
                    itemView.rl_normal.visibility = View.VISIBLE
                    itemView.rl_commission.visibility = View.GONE
                    itemView.tv_price.text = it.sellPrice
                }
            }

            // The background follows adapterPosition. Position 1 takes style1, the position equal
            // to itemCount takes style3, and all others take style2. With itemCount 5, positions
            // 0, 2, 3 and 4 get style2. This runs even when data is null.
            var rsId = 0;
            if (adapterPosition == 1) {
                rsId = R.drawable.shape_cat_list_style1
            } else if (adapterPosition == itemCount) {
                rsId = R.drawable.shape_cat_list_style3
            } else {
                rsId = R.drawable.shape_cat_list_style2
            }

            itemView.ll_root_view.setBackgroundResource(rsId)
        }
    }
}
