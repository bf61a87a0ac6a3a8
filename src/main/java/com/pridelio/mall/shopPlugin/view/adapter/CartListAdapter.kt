/*
 * Binds cart items to rows showing image, name, specification, price and quantity, and sets
 * per-row state. That state is a background chosen by position, a delete panel revealed by long
 * press, and controls disabled for items whose isError is not 0. The holder registers itself as
 * the click listener for the row and for the delete, minus, plus, check and quantity views. It
 * tags the quantity view with the row position so a click on it can be mapped back to its item.
 * setData creates new delete-panel, long-press and editor listeners on every bind.
 */
package com.pridelio.mall.shopPlugin.view.adapter

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.pridelio.base.BaseAdapter
import com.pridelio.image.ImageLoader
import com.pridelio.mall.http.bean.response.CartGoods
import com.pridelio.mall.shopPlugin.R
import com.pridelio.mall.shopPlugin.utils.DoubleUtils
import com.pridelio.utils.CommonUtils

class CartListAdapter(context: Context) : BaseAdapter<CartGoods>(context) {
    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int, isItem: Boolean): RecyclerViewHolder<*> {
        return CatHolder(parent, R.layout.item_cart)
    }

    inner class CatHolder(parent: ViewGroup?, layoutId: Int) : RecyclerViewHolder<CartGoods>(parent, layoutId) {

        init {
            itemView.setOnClickListener(this)
            itemView.findViewById<ImageView>(R.id.iv_delete).setOnClickListener(this)
            itemView.findViewById<ImageView>(R.id.iv_reduce).setOnClickListener(this)
            itemView.findViewById<ImageView>(R.id.iv_add).setOnClickListener(this)
            itemView.findViewById<ImageView>(R.id.iv_check).setOnClickListener(this)
            itemView.findViewById<TextView>(R.id.et_goods_num).setOnClickListener(this)

        }

        override fun setData(data: CartGoods?) {
            // Position 0 gets the first style even when it is also the last, so a one-item list
            // uses style1. In a longer list the last row gets style3 and every other row gets
            // style2.
            if (adapterPosition == 0) {
                itemView.setBackgroundResource(R.drawable.shape_cat_list_style1);
            } else if (adapterPosition == itemCount - 1) {
                itemView.setBackgroundResource(R.drawable.shape_cat_list_style3);
            } else {
                itemView.setBackgroundResource(R.drawable.shape_cat_list_style2);
            }
            itemView.findViewById<LinearLayout>(R.id.ll_delete).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    itemView.findViewById<LinearLayout>(R.id.ll_delete).visibility = View.GONE
                }
            })
            // Hidden on every bind so a recycled view never carries an open delete panel over to
            // another item. Long press opens the panel and tapping it closes it.
            itemView.findViewById<LinearLayout>(R.id.ll_delete).visibility = View.GONE
            itemView.setOnLongClickListener(object : View.OnLongClickListener {
                override fun onLongClick(v: View): Boolean {
                    if (itemView.findViewById<LinearLayout>(R.id.ll_delete).visibility != View.VISIBLE) {
                        itemView.findViewById<LinearLayout>(R.id.ll_delete).visibility = View.VISIBLE
                    }
                    // Returning true consumes the long press so it is not also handled as a click.
                    return true
                }
            })
            itemView.findViewById<TextView>(R.id.et_goods_num).tag = adapterPosition
            ImageLoader.image().setRoundImage(itemView.findViewById<ImageView>(R.id.iv_goods),
                    data?.goodsImgUrl, 8)
            itemView.findViewById<TextView>(R.id.tv_goods_name).text = data?.goodsName
            if (data?.sellerType == 1) {
                var drawableStart = context.resources.getDrawable(R.mipmap.icon_midian)
                itemView.findViewById<TextView>(R.id.tv_goods_name).setCompoundDrawablesWithIntrinsicBounds(drawableStart, null, null, null)
            } else {
                itemView.findViewById<TextView>(R.id.tv_goods_name).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }
            itemView.findViewById<TextView>(R.id.et_goods_num).text = data?.goodsNum.toString()
            // Requires data and its attributes to be non-null; if either is null this throws,
            // after the image and name have already been set.
            val specification = getSpecification(data?.attributes!!)
            itemView.findViewById<TextView>(R.id.tv_specification).text = specification
            itemView.findViewById<TextView>(R.id.tv_price).text = DoubleUtils.DF(data.goodsPrice)
            //可否勾选
            itemView.findViewById<ImageView>(R.id.iv_check).isEnabled = (data.isError == 0)
            itemView.findViewById<ImageView>(R.id.iv_add).isEnabled = (data.isError == 0)
            itemView.findViewById<ImageView>(R.id.iv_reduce).isEnabled = (data.isError == 0)
            itemView.findViewById<TextView>(R.id.et_goods_num).isEnabled = (data.isError == 0)
            itemView.findViewById<View>(R.id.view_disable).visibility = if (data.isError == 0) View.GONE else View.VISIBLE
            itemView.findViewById<ImageView>(R.id.iv_no_goods).visibility = if (data.isError == 0) View.GONE else View.VISIBLE

            //是否选中
            if (data.isError == 1) {
                itemView.findViewById<ImageView>(R.id.iv_check).setImageResource(R.mipmap.icon_check_disable)
            } else {
                if (data.isSelected) {
                    itemView.findViewById<ImageView>(R.id.iv_check).setImageResource(R.mipmap.icon_checked)
                } else {
                    itemView.findViewById<ImageView>(R.id.iv_check).setImageResource(R.mipmap.icon_uncheck)
                }
            }
            itemView.findViewById<TextView>(R.id.et_goods_num).setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // Assumes the adapter's context is an Activity, since the cast throws
                    // otherwise. The listener returns true for every action, so default IME
                    // handling never runs.
                    CommonUtils.hideKeyBoard(this@CartListAdapter.context as Activity)
                }
                return@OnEditorActionListener true
            })
        }

        /**
         * Joins the attributes with ' / ', so ["Red", "XL"] gives "Red / XL". An empty list gives
         * an empty string because the loop range 0..-1 is empty.
         */
        private fun getSpecification(attribute: MutableList<String>): String {
            var attributes: String = ""
            for (i in 0..attribute.size - 1) {
                if (i == attribute.size - 1) {
                    attributes = attributes + attribute.get(i)
                } else {
                    attributes = attributes + attribute.get(i) + " / "
                }
            }
            return attributes
        }

    }
}
