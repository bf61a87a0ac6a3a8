/*
 * Lists ShoppingPackage bags with image, name and a count of contained goods. The whole row and
 * the check icon both use the holder as their click listener. On each bind, the row's check icon
 * is set by comparing the liveBagId of select with the item's own liveBagId.
 */
package com.pridelio.mall.shopPlugin.view.adapter

import android.content.Context
import android.view.ViewGroup
import com.pridelio.base.BaseAdapter
import com.pridelio.image.ImageLoader
import com.pridelio.mall.http.bean.response.ShoppingPackage
import com.pridelio.mall.shopPlugin.R
import kotlinx.android.synthetic.main.item_shopping_bag.view.*

class SelectPackageListAdapter(context: Context) : BaseAdapter<ShoppingPackage>(context) {
    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int, isItem: Boolean): RecyclerViewHolder<*> {
        return PackageHolder(parent, R.layout.item_shopping_bag)
    }

    inner class PackageHolder(parent: ViewGroup?, layoutId: Int) : RecyclerViewHolder<ShoppingPackage>(parent, layoutId) {

        init {
            itemView.setOnClickListener(this)
            itemView.iv_select_bag.setOnClickListener(this)
        }

        override fun setData(data: ShoppingPackage?) {
            data?.let {
                // icon_bag_default is handed to setImage alongside bagImgUrl.
                ImageLoader.image().setImage(itemView.iv_shopping_pacage,
                        it.bagImgUrl,
                        R.mipmap.icon_bag_default)
                itemView.tv_name.text = it.bagName
                // The count is placed into a fixed Chinese text, so a modelNum of 3 yields
                // "内含3个商品".
                itemView.tv_desc.text = "内含${it.modelNum}个商品"
                // A null select leaves every row unchecked. If two bags share a liveBagId, both
                // show as checked.
                if(select != null
                        && select?.liveBagId == it.liveBagId){
                    itemView.iv_select_bag.setImageResource(R.mipmap.icon_package_is_check)
                }else{
                    itemView.iv_select_bag.setImageResource(R.mipmap.icon_package_no_check)
                }
            }
        }
    }
}
