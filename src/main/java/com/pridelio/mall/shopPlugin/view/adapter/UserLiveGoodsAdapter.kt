/*
 * Binds the goods of one live session to list rows. Each row shows the model number, a rounded
 * image, the name, the spec, the price and an optional second price. Sellers of type 1 get an
 * inline icon before the name. For a logged-in user, the explain button is disabled when a stored
 * preference keyed by user, model and liveId equals the row's modelId. The liveId given at
 * construction is the adapter's only state.
 */
package com.pridelio.mall.shopPlugin.view.adapter

import android.content.Context
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.pridelio.base.BaseAdapter
import com.pridelio.image.ImageLoader
import com.pridelio.mall.http.bean.UserBean
import com.pridelio.mall.http.bean.response.BagGoods
import com.pridelio.mall.shopPlugin.R
import com.pridelio.mall.user.UserManager
import com.pridelio.utils.SharedPreferenceUtils

class UserLiveGoodsAdapter(context: Context, private val liveId: String) : BaseAdapter<BagGoods>(context) {

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int, isItem: Boolean): RecyclerViewHolder<*> {
        return GoodsHolder(parent, R.layout.item_live_goods_list)
    }

    inner class GoodsHolder(parent: ViewGroup?, layoutId: Int) : RecyclerViewHolder<BagGoods>(parent, layoutId), View.OnClickListener {
        init {
            this.itemView.setOnClickListener(this)
            // One listener, the holder itself, serves the whole row and both buttons.
            itemView.findViewById<Button>(R.id.btn_buy).setOnClickListener(this)
            itemView.findViewById<Button>(R.id.btn_explain).setOnClickListener(this)
        }

        override fun setData(data: BagGoods?) {
            if (data == null) return
            itemView.findViewById<TextView>(R.id.tv_no).text = data.modelNo
            ImageLoader.image().setRoundImage(itemView.findViewById<ImageView>(R.id.iv_goods), data.imgUrl, 8)
            if (data.sellerType == 1) {
                // The img src is a resource id resolved by the ImageGetter below
                val htmlName = "<img src='${R.mipmap.icon_midian}'>  ${data.goodsName}"
                // fromHtml hands the img source string to this getter. The string is the resource
                // id written in decimal, so it is parsed back to an int. Setting the bounds to the
                // intrinsic size is needed because a drawable with empty bounds draws nothing.
                itemView.findViewById<TextView>(R.id.tv_goods_name).text = Html.fromHtml(htmlName, Html.ImageGetter { source ->
                    val id = Integer.parseInt(source)
                    val drawable = context.resources.getDrawable(id)
                    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                    drawable
                }, null)
            } else {
                itemView.findViewById<TextView>(R.id.tv_goods_name).text = data.goodsName
            }

            var spec = ""
            val specArray = data.specArray
            // Keeps the text after the first bar only when one exists and is not last. "red|XL"
            // becomes "XL" and "a|b|c" becomes "b|c", while "red|" and "red" stay whole and null
            // becomes an empty string.
            if (specArray != null && specArray.contains("|") && !specArray.endsWith("|")) {
                spec = specArray.substring(specArray.indexOf("|") + 1, specArray.length)
            } else {
                spec = data.specArray ?: ""
            }
            itemView.findViewById<TextView>(R.id.tv_specification).text = spec
            itemView.findViewById<TextView>(R.id.tv_price).text = data.sellPrice
            if (UserManager.getInstance().isLogin) {
                val userBean: UserBean = UserManager.getInstance().get()
                // The key is userId, modelId and liveId joined with no separator, so the flag is
                // per user, per model and per live session.
                val mId = SharedPreferenceUtils.getString(context, userBean.userId + data.modelId + liveId)
                val btn_explain = itemView.findViewById<Button>(R.id.btn_explain)
                btn_explain.isEnabled = data.modelId != mId
            }
            // An empty or non-numeric microPrice counts as 0.0, so "12.5" shows the row while "0"
            // or "abc" hides it.
            val price = try {
                data.microPrice.toDouble()
            } catch (e: Exception) {
                0.0
            }
            // INVISIBLE rather than GONE keeps the row's space, so row heights stay the same
            // whether or not the price shows.
            itemView.findViewById<LinearLayout>(R.id.ll_mifans_price).visibility = if (price > 0) View.VISIBLE else View.INVISIBLE
            itemView.findViewById<TextView>(R.id.tv_mifans_price).text = "¥${data.microPrice}"
        }
    }


}
