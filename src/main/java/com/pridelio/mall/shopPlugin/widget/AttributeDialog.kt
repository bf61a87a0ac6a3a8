/*
 * Presents a bottom dialog for choosing a goods variant, setting a quantity and then adding to the
 * cart or buying. Callers construct it with an optional preselected variant, call initGoodsInfo
 * for the image and goods number, then call initAttrbutes to build one label per variant in a
 * FlowLayout. mFilterAttrs holds the current selection and is replaced on each label click, which
 * also refreshes price, goods number and member price. Quantity changes, variant picks, cart and
 * buy actions all go to the caller's OnSubAttrClickListener, while the shared isSkilling flag and
 * the type argument choose which price is shown.
 */
package com.pridelio.mall.shopPlugin.widget

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.google.android.material.internal.FlowLayout
import com.pridelio.image.ImageLoader
import com.pridelio.mall.http.bean.response.GoodsBean
import com.pridelio.mall.http.bean.response.GoodsDetail
import com.pridelio.mall.router.NtalkerRouter
import com.pridelio.mall.router.ShopRouter
import com.pridelio.mall.shopPlugin.R
import com.pridelio.mall.widget.dialog.CustomBottomSelectDialog
import com.pridelio.router.RouterClient

/**
 * A null proType is stored as 0; filterAttrs seeds mFilterAttrs, so that variant is highlighted
 * and priced first.
 */
class AttributeDialog (context : Context, layoutId : Int,filterAttrs:GoodsBean,type:Int,proType :Int?):CustomBottomSelectDialog(context,layoutId){

    companion object {
        /**
         * Held in the companion, so one value is shared by every dialog instance and read by both
         * price paths.
         */
        var isSkilling: Boolean = false
    }

    private var onSubAttrClickListener : OnSubAttrClickListener? = null
    /**
     * Current quantity, kept between 1 and 99 by the reduce and add buttons once initAttrbutes has
     * seeded it.
     */
    private var goodsCount =1
    private var mFilterAttrs:GoodsBean? =null
    private var type: Int = 0
    private var proType: Int = 0
    private var cartNum :String = ""
    init{
        this.mFilterAttrs = filterAttrs
        this.type = type
        this.proType = proType ?: 0
    }
    /**
     * Shows the buy bar and wires close, customer service (passing the current variant id,
     * possibly null) and cart navigation.
     */
    override fun initView(customBottomSelectDialog: CustomBottomSelectDialog) {
        val layout = findViewById<LinearLayout>(R.id.ll_buy)
        layout.visibility = View.VISIBLE
        findViewById<ImageView>(R.id.iv_close_dialog).setOnClickListener {
            dismiss()
        }

        findViewById<TextView>(R.id.tvService).setOnClickListener{
            RouterClient.get(NtalkerRouter::class.java).startNtalkerActivity(context,mFilterAttrs?.id)
        }
        findViewById<RelativeLayout>(R.id.rl_cart).setOnClickListener{
            RouterClient.get(ShopRouter::class.java).startCartActivity(context)
        }
    }

    /**
     * Makes the cart badge visible and shows num exactly as given, with no parsing.
     */
    fun initCartNum(num:String){
        findViewById<TextView>(R.id.tv_cart_num).visibility =View.VISIBLE
        findViewById<TextView>(R.id.tv_cart_num).text = num
        cartNum =num
    }

    @SuppressLint("SetTextI18n")
    fun initGoodsInfo(goods:GoodsDetail):AttributeDialog{
        // Reads only the first entry of goods.goods, so an empty list throws here.
        ImageLoader.image().setImage(findViewById(R.id.iv_goods),goods.goods[0].imgurl)
        val goodsNo = goods.goods[0].goodsNo
        // With an empty goods number the previous tv_goods_no text is left unchanged.
        if (!TextUtils.isEmpty(goodsNo)) {
            findViewById<TextView>(R.id.tv_goods_no).text = "商品编号：$goodsNo"
        }
        return this
    }


    /**
     * Rebuilds the variant labels from scratch on each call and rebinds every button to the given
     * listener.
     */
    fun initAttrbutes(selectCount:Int,attrs:List<GoodsBean>,onSubAttrClickListener:OnSubAttrClickListener):AttributeDialog{
        findViewById<FlowLayout>(R.id.rlv_attr_group).removeAllViews()
        // Initial price and member price prefer the preselected mFilterAttrs, else the first
        // entry; attrs must be non-empty or attrs[0] throws. Under isSkilling a null
        // secondKillPrice falls back to sellPrice, but an empty string does not.
        val price:String?  = if (isSkilling) {
            if (mFilterAttrs != null) {
                mFilterAttrs?.secondKillPrice?:mFilterAttrs?.sellPrice
            } else {
                attrs[0].secondKillPrice?:attrs[0].sellPrice
            }

        }else{
            if (mFilterAttrs != null) {
                mFilterAttrs?.sellPrice
            } else {
                attrs[0].sellPrice
            }
        }

        findViewById<TextView>(R.id.tv_price).text =price
        initMifansPrice(mFilterAttrs ?: attrs[0])

        for(i in 0 until  attrs.size){
            val subView = View.inflate(context, R.layout.item_label,null)
            // Label text falls back from attrValue to specArray to the first attrValues item,
            // which throws if that list is empty; commas are stripped.
            subView.findViewById<TextView>(R.id.tv_label_name).text = (attrs[i].attrValue?: attrs[i].specArray?:attrs[i].attrValues[0]).replace(",","")
            findViewById<FlowLayout>(R.id.rlv_attr_group).addView(subView)
            subView.setOnClickListener {
                initMifansPrice(attrs[i])
                mFilterAttrs = attrs[i]

                // Click pricing follows type rather than isSkilling: type 0 always shows
                // sellPrice, other types show secondKillPrice unless it is null or empty.
                val price = if (type==0){
                    attrs[i].sellPrice
                }else{
                    if (TextUtils.isEmpty(attrs[i].secondKillPrice)){
                        attrs[i].sellPrice
                    }else{
                        attrs[i].secondKillPrice
                    }
                }
                findViewById<TextView>(R.id.tv_price).text =price
                findViewById<TextView>(R.id.tv_goods_no).text = "商品编号：${attrs[i].goodsNo}"

                onSubAttrClickListener.onSubAttrClick(attrs[i])
                // Every label is reset to gray before the clicked one turns red, so exactly one
                // stays highlighted; the TextView cast requires item_label's root to be a
                // TextView.
                for(j in  0 until findViewById<FlowLayout>(R.id.rlv_attr_group).childCount){
                    findViewById<FlowLayout>(R.id.rlv_attr_group).getChildAt(j).setBackgroundResource(R.drawable.shape_attr_gray)
                    (findViewById<FlowLayout>(R.id.rlv_attr_group).getChildAt(j) as TextView).setTextColor(context.resources.getColor(R.color.app_textcolor))
                }
                subView.setBackgroundResource(R.drawable.shape_attr_red)
                (subView as TextView).setTextColor(context.resources.getColor(R.color.red2))
            }
            if (mFilterAttrs!=null){

                // == calls GoodsBean's equals, so whether the preselected entry matches depends on
                // how that class defines equality.
                if (attrs[i] == mFilterAttrs){
                    subView.setBackgroundResource(R.drawable.shape_attr_red)
                    (subView as TextView).setTextColor(context.resources.getColor(R.color.red2))
                }else{
                    subView.setBackgroundResource(R.drawable.shape_attr_gray)
                    (subView as TextView).setTextColor(context.resources.getColor(R.color.app_textcolor))
                }
            }else{
                // With no preselection the first label is highlighted, matching the price taken
                // from attrs[0] above.
                if (i ==0){
                    subView.setBackgroundResource(R.drawable.shape_attr_red)
                    (subView as TextView).setTextColor(context.resources.getColor(R.color.red2))
                }else{
                    subView.setBackgroundResource(R.drawable.shape_attr_gray)
                    (subView as TextView).setTextColor(context.resources.getColor(R.color.app_textcolor))
                }
            }
            // A variant whose value, spec or first listed value equals "无规格" is disabled and
            // ignores clicks.
            subView.isEnabled = (attrs[i].attrValue !="无规格")
                    && (attrs[i].specArray !="无规格")
                    && (attrs[i].attrValues?.firstOrNull() !="无规格")
        }
        findViewById<TextView>(R.id.tv_goods_num).text = selectCount.toString()
        // selectCount is not clamped; a value of 0 is shown as 0 and reduce then does nothing,
        // since it needs more than 1.
        goodsCount =selectCount
        findViewById<ImageView>(R.id.iv_reduce).setOnClickListener(){
            if (goodsCount >1){
                goodsCount --
                findViewById<TextView>(R.id.tv_goods_num).text = goodsCount.toString()
                onSubAttrClickListener.onReduceCount(goodsCount)
            }
        }
        findViewById<ImageView>(R.id.iv_add).setOnClickListener(){
            // At 99 a tap is ignored and no callback fires; from 98 it moves to 99 and reports 99.
            if (goodsCount <99){
                goodsCount ++
                findViewById<TextView>(R.id.tv_goods_num).text = goodsCount.toString()
                onSubAttrClickListener.onAddCount(goodsCount)
            }
        }

        findViewById<TextView>(R.id.tv_add_cart).setOnClickListener {
            onSubAttrClickListener.add2Cart()

        }
        findViewById<TextView>(R.id.tv_buy).setOnClickListener {
            onSubAttrClickListener.onBuyClick()
        }
        return this

    }

    /**
     * Parsing microPrice fails silently: "abc" keeps 0.0 and hides the row, while "12.5" with type
     * 1 and isSkilling false shows it.
     */
    private fun initMifansPrice(bean: GoodsBean) {
        var microPrice = 0.0
        try {
            microPrice = bean.microPrice.toDouble()
        } catch (e: Exception) {

        }
        // The text is set even when the row ends up hidden; INVISIBLE keeps the row's space in the
        // layout.
        findViewById<TextView>(R.id.tv_mifans_price).text ="¥"+bean.microPrice
        if (microPrice > 0) {
            if (type ==1){
                if (isSkilling){
                    findViewById<LinearLayout>(R.id.ll_mifans_price).visibility =View.INVISIBLE
                }else{
                    findViewById<LinearLayout>(R.id.ll_mifans_price).visibility =View.VISIBLE
                }
            }else{
                findViewById<LinearLayout>(R.id.ll_mifans_price).visibility =View.VISIBLE
            }

        } else {
            findViewById<LinearLayout>(R.id.ll_mifans_price).visibility =View.INVISIBLE
        }
    }



    /**
     * Receives variant picks, each new quantity after a change, and the cart and buy taps from
     * initAttrbutes.
     */
    interface OnSubAttrClickListener{
        fun onSubAttrClick(goodsBean:GoodsBean)
        fun onAddCount(count: Int)
        fun onReduceCount(count: Int)
        fun add2Cart()
        fun onBuyClick()
    }
}
