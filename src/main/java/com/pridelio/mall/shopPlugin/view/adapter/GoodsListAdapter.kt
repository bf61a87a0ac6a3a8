/*
 * Binds category goods into item_category_list rows. The nullable source passed at construction
 * decides each row's mode. SOURCE_BAG, SOURCE_PACKAGE and SOURCE_PACKAGE_NO_SEARCH give a
 * commission row with a clickable btn_add. Any other source, null included, gives a price row with
 * a clickable iv_cart. GoodsHolder reads the adapter's source when it is created and on every
 * bind, and stock, seller type, micro price and position each set one part of the row.
 */
package com.pridelio.mall.shopPlugin.view.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.pridelio.base.BaseAdapter
import com.pridelio.image.ImageLoader
import com.pridelio.mall.http.bean.response.CategoryListBean
import com.pridelio.mall.shopPlugin.R
import com.pridelio.mall.shopPlugin.view.fragment.CategoryFragment

class GoodsListAdapter(context: Context, source: Int?) : BaseAdapter<CategoryListBean>(context) {

    /**
     * Set once by init and only read afterwards; null falls into the price mode in every check
     * below.
     */
    private var source: Int? = null

    init {
        this.source = source
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int, isItem: Boolean): RecyclerViewHolder<*> {
        return GoodsHolder(parent, R.layout.item_category_list)
    }


    inner class GoodsHolder : RecyclerViewHolder<CategoryListBean> {
        /**
         * The holder itself is the click listener for the whole row and for the one action view
         * matching the source; the other action view gets no listener.
         */
        constructor(parent: ViewGroup?, layoutId: Int) : super(parent, layoutId) {
            itemView.setOnClickListener(this)
            if(source == CategoryFragment.SOURCE_BAG || source == CategoryFragment.SOURCE_PACKAGE || source == CategoryFragment.SOURCE_PACKAGE_NO_SEARCH){
                itemView.findViewById<Button>(R.id.btn_add).setOnClickListener(this)
            }else{
                itemView.findViewById<ImageView>(R.id.iv_cart).setOnClickListener(this)
            }
        }

        override fun setData(data: CategoryListBean?) {
            data?.let { data ->
                ImageLoader.image().setRoundImage(itemView.findViewById<ImageView>(R.id.iv_goods), data.imgurl, 8)
                // A null stock count is read as "0", so the restocking overlay shows; a
                // non-numeric string makes parseInt throw out of setData.
                val storeNums = data.storeNums
                //小于等于0就是补货中
                if (Integer.parseInt(storeNums ?: "0") > 0) {
                    itemView.findViewById<RelativeLayout>(R.id.iv_no_goods).visibility = View.GONE
                } else {
                    itemView.findViewById<RelativeLayout>(R.id.iv_no_goods).visibility = View.VISIBLE
                }
                itemView.findViewById<TextView>(R.id.tv_name).setText(data.goodsName)
                // With SOURCE_SHOP_INDEX the title's left drawable is never set here, so it keeps
                // what the layout gives it.
                if(source == null || source != CategoryFragment.SOURCE_SHOP_INDEX){
                    if(data.sellerType == 1){
                        val drawleft = context.resources.getDrawable(R.mipmap.icon_midian)
                        itemView.findViewById<TextView>(R.id.tv_name).setCompoundDrawablesWithIntrinsicBounds(
                            drawleft, null, null, null
                        )
                    }else{
                        itemView.findViewById<TextView>(R.id.tv_name).setCompoundDrawablesWithIntrinsicBounds(
                            null, null, null, null
                        )
                    }
                }
                itemView.findViewById<TextView>(R.id.tv_rules).setText(data.goodsDesc/*剂型规格*/)

                // This is the exact inverse of the constructor's check, so a row showing
                // commission is the same row whose btn_add is clickable.
                if (source == null || (source != CategoryFragment.SOURCE_BAG && source != CategoryFragment.SOURCE_PACKAGE && source != CategoryFragment.SOURCE_PACKAGE_NO_SEARCH)) {//显示售价
                    itemView.findViewById<RelativeLayout>(R.id.rl_normal).visibility = View.VISIBLE
                    itemView.findViewById<RelativeLayout>(R.id.rl_commission).visibility = View.GONE
                    itemView.findViewById<TextView>(R.id.tv_price).setText(data.sellPrice)

                }  else {
                    //显示佣金

                    itemView.findViewById<RelativeLayout>(R.id.rl_commission).visibility = View.VISIBLE
                    itemView.findViewById<RelativeLayout>(R.id.rl_normal).visibility = View.GONE
                    itemView.findViewById<TextView>(R.id.tv_commission).setText(data.liveCommission.toString())

                }

                // Any failure converting microPrice falls back to 0.0. For example "12.5" shows
                // "¥12.5", while "0" or an unconvertible value hides the micro-price row.
                val microPrice = try {
                    data.microPrice.toDouble()
                } catch (e: Exception) {
                    0.00
                }
                // INVISIBLE rather than GONE keeps the micro-price row's space in the layout.
                itemView.findViewById<LinearLayout>(R.id.ll_mifans_price).visibility = if (microPrice > 0) View.VISIBLE else View.INVISIBLE
                itemView.findViewById<TextView>(R.id.tv_mifans_price).setText("¥"+data.microPrice)

            }
            // This runs even when data is null, so such a row gets a background but keeps the
            // texts and images it last showed. Position 1 gets style1, a position equal to
            // itemCount gets style3, and every other position, 0 included, gets style2.
            val res = if (adapterPosition == 1) {
                R.drawable.shape_cat_list_style1
            } else if (adapterPosition == itemCount) {
                R.drawable.shape_cat_list_style3
            } else {
                R.drawable.shape_cat_list_style2
            }
            itemView.findViewById<LinearLayout>(R.id.ll_rootView).setBackgroundResource(res)
        }


    }
}
