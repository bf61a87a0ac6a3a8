/*
 * Fragment that renders an HTML string in a WebView. newInstance stores the string under "content"
 * in the arguments, and initView loads it from there.
 */
package com.pridelio.mall.shopPlugin.view.fragment

import android.os.Bundle
import android.webkit.WebView
import com.pridelio.base.CommonBaseFragment
import com.pridelio.mall.shopPlugin.R

/**
 * Shows the goods content (rich text from the goods detail) below the comments.
 */
class GoodsDetailFragment : CommonBaseFragment() {
    override fun getLayoutId() = R.layout.fragment_goods_detail

    override fun initView() {
        // With a null base URL the markup loads as text/html in utf-8. Missing content shows an
        // empty page.
        rootview.findViewById<WebView>(R.id.wv_goods_content)
                .loadDataWithBaseURL(null, arguments?.getString("content") ?: "", "text/html", "utf-8", null)
    }

    override fun initData() {
    }

    companion object {
        /**
         * A null content is stored as is and shown as an empty page.
         */
        fun newInstance(content: String?): GoodsDetailFragment {
            val fragment = GoodsDetailFragment()
            val bundle = Bundle()
            bundle.putString("content", content)
            fragment.arguments = bundle
            return fragment
        }
    }
}
