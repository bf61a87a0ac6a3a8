/*
 * Binds CategoryListBean goods into item_cate_list rows. It uses the same source-driven split as
 * the search list: add button versus cart icon, and commission block versus price block. Unlike
 * that list, the rounded corners are set on iv_goods itself from 8dp converted to pixels before
 * the image loads. No seller-type icon is ever placed on the title here.
 */
package com.pridelio.mall.shopPlugin.view.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.pridelio.base.BaseAdapter
import com.pridelio.image.ImageLoader
import com.pridelio.mall.http.bean.response.CategoryListBean
import com.pridelio.mall.shopPlugin.R
import com.pridelio.utils.DensityUtils
import kotlinx.android.synthetic.main.item_cate_list.view.*

class ShopIndexGoodsListAdapter(context: Context, source: Int?) : BaseAdapter<CategoryListBean>(context) {
    // Set once from the constructor and read by every holder. Sources 1 to 3 put all rows in
    // commission mode.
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
                // 8dp goes through DensityUtils.dip2px, and the same radius is applied to all four
                // corners.
                val radius = DensityUtils.dip2px(context, 8f)
                itemView.iv_goods.setRadius(radius, radius, radius, radius)
                ImageLoader.image().setImage(itemView.iv_goods, it.imgurl)
                val storeNums = it.storeNums
                // A null storeNums becomes "0" before parsing, so iv_no_goods shows. A non-numeric
                // string throws NumberFormatException.
                val storeNum = (storeNums ?: "0").toInt()
                itemView.iv_no_goods.visibility = if (storeNum > 0) View.GONE else View.VISIBLE
                itemView.tv_title.text = it.goodsName
                itemView.tv_specification.text = it.goodsDesc
                // Sources 1 to 3 show liveCommission and hide rl_normal. Others, null included,
                // show sellPrice.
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

            // Position 1 takes style1, the position equal to itemCount takes style3, and the rest
            // take style2. With itemCount 3, positions 0 and 2 get style2. This sits outside the
            // data check, so a null item still gets a background.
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
