/*
 * Lists the goods of an order on the confirm screen. Each GoodsHolder fills the image, name,
 * seller icon, joined attributes, quantity and price from an OrderGoods. The row, the minus and
 * plus icons and the quantity field all use the holder as click listener. Each bind also records,
 * in the adapter-wide etFocusPos, the position of whichever quantity field gains focus.
 */
package com.pridelio.mall.shopPlugin.view.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.pridelio.base.BaseAdapter
import com.pridelio.image.ImageLoader
import com.pridelio.mall.http.bean.response.OrderGoods
import com.pridelio.mall.shopPlugin.R

class OrderConfirmGoodsAdapter(context: Context) : BaseAdapter<OrderGoods>(context) {
    /**
     * -1 means no quantity field has gained focus yet. After that, it holds an adapter position.
     */
    private var etFocusPos = -1

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int, isItem: Boolean): RecyclerViewHolder<*> {
        return GoodsHolder(parent,R.layout.item_goods_list_order_confirm)
    }

    inner class GoodsHolder(parent: ViewGroup?, layoutId: Int) : RecyclerViewHolder<OrderGoods>(parent, layoutId) {

        init {
            itemView.setOnClickListener(this)
            itemView.findViewById<ImageView>(R.id.iv_reduce).setOnClickListener(this)
            itemView.findViewById<ImageView>(R.id.iv_add).setOnClickListener(this)
            itemView.findViewById<TextView>(R.id.et_goods_num).setOnClickListener(this)}

        @SuppressLint("SetTextI18n")
        override fun setData(data: OrderGoods?) {
            if(data!=null){
                ImageLoader.image().setImage(itemView.findViewById<ImageView>(R.id.iv_goods),data.goodsImgurl)
                itemView.findViewById<TextView>(R.id.tv_goods_name).text = data.goodsName

                //sellerType为1时在名称左侧加图标
                if(data.sellerType==1){
                    // sellerType 1 puts the icon left of the name. The else branch clears it, so a
                    // recycled row does not keep the icon of an earlier item.
                    val drawable = context.resources.getDrawable(R.mipmap.icon_midian)
                    itemView.findViewById<TextView>(R.id.tv_goods_name).setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null)
                }else{
                    itemView.findViewById<TextView>(R.id.tv_goods_name).setCompoundDrawablesWithIntrinsicBounds(null,null,null,null)

                }

                var goodsAttributes=""
                // Joins attributes with "/" and no trailing separator. For example, [red, L] gives
                // "red/L", a single entry is shown unchanged, and an empty list gives an empty
                // string.
                for (i in 0 until data.attributes.size) {
                    if(i==data.attributes.size-1){
                        goodsAttributes+=data.attributes[i]
                    }else{
                        goodsAttributes+=data.attributes[i]
                        goodsAttributes+="/"
                    }
                }
                itemView.findViewById<TextView>(R.id.tv_specification).text = goodsAttributes
                itemView.findViewById<TextView>(R.id.tv_goods_num).text = "x"+data.goodsNum

                itemView.findViewById<TextView>(R.id.et_goods_num).text = data.goodsNum.toString()
                itemView.findViewById<TextView>(R.id.tv_price).text = data.goodsRealPrice.toString()
            }

            //编辑框获得焦点时记录位置
            itemView.findViewById<TextView>(R.id.et_goods_num).onFocusChangeListener=object :View.OnFocusChangeListener{
                // The listener is set on every bind, even when data is null. It reads
                // adapterPosition at the moment focus arrives, not at bind time.
                override fun onFocusChange(v: View?, hasFocus: Boolean) {
                    if(hasFocus){
                        etFocusPos=adapterPosition
                    }
                }
            }
        }
    }
}
