/*
 * Renders each LuxuryGoods item as a rounded brand image above a nested vertical list of its
 * goods, which GoodsListAdapter builds in home-source mode. Tapping the image opens a gallery
 * holding only that image. Inside the nested list, a tap on the cart icon goes to the listener set
 * through setOnCartClickListener, and any other tap opens the goods detail page through
 * ShopRouter. The listener is read when the click happens, so it can be set after rows are bound.
 */
package com.pridelio.mall.shopPlugin.view.adapter

import android.content.Context
import android.text.TextUtils
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pridelio.base.BaseAdapter
import com.pridelio.image.ImageLoader
import com.pridelio.mall.http.bean.response.CategoryListBean
import com.pridelio.mall.http.bean.response.LuxuryGoods
import com.pridelio.mall.router.ShopRouter
import com.pridelio.mall.shopPlugin.R
import com.pridelio.mall.shopPlugin.view.activity.GoodsDetailActivity
import com.pridelio.mall.shopPlugin.view.activity.ImageGalleryActivity
import com.pridelio.mall.shopPlugin.view.fragment.CategoryFragment
import com.pridelio.router.RouterClient
import com.pridelio.widget.RatioImageView

class LuxuryGoodsAdapter(context: Context):BaseAdapter<LuxuryGoods>(context){
    interface OnCartClickListener{
        fun onCartLick(categoryListBean: CategoryListBean)
    }
    /**
     * Stays null until setOnCartClickListener is called; until then cart taps do nothing because
     * the call goes through a safe call.
     */
    internal var listener: OnCartClickListener? = null
    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int, isItem: Boolean): RecyclerViewHolder<*> {
        return LuxuryHolder(parent, R.layout.item_luxury)
    }

    fun setOnCartClickListener(onCartClickListener: OnCartClickListener){
        listener = onCartClickListener
    }

    inner class LuxuryHolder(parent: ViewGroup?, layoutId: Int): RecyclerViewHolder<LuxuryGoods>(parent, layoutId){
        override fun setData(data: LuxuryGoods?) {
            data?.run {
                // The 8 passed here is the corner radius given to the image loader.
                ImageLoader.image().setRoundImage(itemView.findViewById(R.id.iv_banner) as RatioImageView?,brandUrl, 8)
                itemView.setOnClickListener{
                    // The gallery gets a one-element list and start index 0, so it opens on the
                    // brand image.
                    ImageGalleryActivity.startActivity(context, arrayListOf(brandUrl),0)
                }
                // A new nested adapter is built on every bind, so a recycled holder drops the
                // previous item's goods list instead of reusing it.
                val goodsListAdapter = GoodsListAdapter(context, CategoryFragment.SOURCE_HOME)
                goodsListAdapter.setData(goodslist)

                itemView.findViewById<RecyclerView>(R.id.rlv_goods_list).layoutManager = LinearLayoutManager(context)
                itemView.findViewById<RecyclerView>(R.id.rlv_goods_list).adapter = goodsListAdapter
                goodsListAdapter.onItemclicklistener = BaseAdapter.OnItemClickListener { view, position ->
                    val data = goodsListAdapter.data?.get(position)
                    when(view?.id){
                        R.id.iv_cart -> {
                            listener?.run{
                                this.onCartLick(data!!)
                            }
                        }else ->{

                        // A promotionId of "0", an empty one and a null one all count as no
                        // promotion.
                        val promotionId = data?.promotionId
                        // goods with a promotion open as type 2, all others as type 0
                        val goodTypeAllShop = if (promotionId != "0" && !TextUtils.isEmpty(promotionId)) GoodsDetailActivity.TYPE_ACTIVITY_GOODS else GoodsDetailActivity.TYPE_COMMON_GOODS
                        RouterClient.get(ShopRouter::class.java).startGoodsDetailActivity(context, goodTypeAllShop, data?.id, promotionId, "")
                    }
                    }
                }
            }
        }

    }
}
