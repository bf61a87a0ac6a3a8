/*
 * Searches goods by name and lists the results vertically with the same VVGoodsAdapter used by the
 * category list. Typing only updates key and shows or hides the clear button. A search runs only
 * when the keyboard's search action fires: onEditorAction copies the text into inputName and
 * triggers a refresh, and the presenter reads inputName through getSearchName. Paging and empty
 * states go through BaseListActivity, with its own empty-result layout. Item taps share the goods
 * as a web page or route to goods detail.
 */
package com.pridelio.mall.shopPlugin.view.activity

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.pridelio.base.BaseAdapter
import com.pridelio.base.BaseListActivity
import com.pridelio.http.ApiConfig
import com.pridelio.mall.http.bean.response.CategoryGoodsBean
import com.pridelio.mall.router.ShopRouter
import com.pridelio.mall.shopPlugin.IView.VVSearchView
import com.pridelio.mall.shopPlugin.R
import com.pridelio.mall.shopPlugin.presenter.VVSearchPresenter
import com.pridelio.mall.shopPlugin.view.adapter.VVGoodsAdapter
import com.pridelio.mall.user.UserManager
import com.pridelio.mall.widget.dialog.ShareDialog
import com.pridelio.router.RouterClient
import com.pridelio.share.media.ShareImage
import com.pridelio.share.media.ShareWeb
import com.pridelio.xrecyclerview.XRecyclerView

import kotlinx.android.synthetic.main.activity_vv_search.*

class VVSearchActivity : BaseListActivity<CategoryGoodsBean, VVSearchPresenter>(), VVSearchView, BaseAdapter.OnItemClickListener, TextWatcher, TextView.OnEditorActionListener, View.OnClickListener {
    // This is set only by the keyboard search action and stays null until the first search. It
    // holds the untrimmed text.
    var inputName: String? = null
    override fun createPresenter(): VVSearchPresenter {
        return VVSearchPresenter(this)
    }

    override fun getXRefreshView(): XRecyclerView {
        return xv_search
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_vv_search
    }

    var mAdapter: VVGoodsAdapter? = null
    override fun getAdapter(): BaseAdapter<CategoryGoodsBean> {
        // Throws NullPointerException if anything calls this before initView assigns mAdapter.
        return mAdapter!!
    }

    override fun getSearchName(): String? {
        // Returns the last submitted search text, not the text currently in the field.
        return inputName
    }

    override fun initTitleBar() {
    }

    override fun getEmptyViewId(): Int {
        // Replaces the base class's empty view with a search-specific layout when no results come
        // back.
        return R.layout.empty_search_no_data
    }

    override fun initView() {
        xv_search.layoutManager = LinearLayoutManager(this)
        mAdapter = VVGoodsAdapter(this@VVSearchActivity)

        xv_search.adapter = mAdapter
        xv_search.setLoadingListener(this)
    }

    // Holds the trimmed live input and is used only to toggle the clear button.
    private var key: String? = null
    override fun initData() {
        etSearch.addTextChangedListener(this)
        etSearch.setOnEditorActionListener(this)
        searchClose.setOnClickListener(this)
        tvBack.setOnClickListener(this)
        mAdapter?.setItemClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v) {
            searchClose -> {
                // Clearing the text fires onTextChanged, which hides the clear button. It does not
                // reset inputName or reload the results.
                etSearch.setText("")
            }
            tvBack -> {
                if (!isFinishing) {
                    finish()
                }
            }
        }
    }

    override fun onItemClick(view: View?, position: Int) {
        val bean = mAdapter?.getItem(position)
        bean?.let {
            when (view?.id) {
                R.id.tv_share_earn_ic -> {
                    toShare(bean)
                }
                else -> {
                    // The detail mode is 2 when promotionId is non-empty and not "0", and 0
                    // otherwise. The last argument is always an empty string.
                    RouterClient
                            .get(ShopRouter::class.java)
                            .startGoodsDetailActivity(
                                    this
                                    ,if( "0" != bean.promotionId && !TextUtils.isEmpty(bean.promotionId)) 2 else 0
                                    ,bean.goodsId
                                    ,bean.promotionId
                                    ,"")
                }
            }
        }
    }

    private fun toShare(bean: CategoryGoodsBean) {
        val shareWeb = ShareWeb()
        shareWeb.title = bean.goodsName
        shareWeb.thumb = ShareImage(bean.goodsImgurl)
        shareWeb.description = bean.goodsDesc
        // The share URL is a page under the mall's API host, with the same query fields as the
        // mini-program share.
        shareWeb.url = ApiConfig.getHost("API") + "pages/index?promotionId=${bean.promotionId}&goodsId=${bean.goodsId}&userId=${UserManager.getInstance().get().id}"
        ShareDialog(this).share(shareWeb).show()
    }

    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Trimming means whitespace-only input counts as empty. For example, "  " becomes "", so
        // the clear button is hidden.
        key = etSearch.text.toString().trim()
        if (TextUtils.isEmpty(key)) searchClose.visibility = View.GONE else searchClose.visibility = View.VISIBLE
    }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // This text is not trimmed, unlike key, so input of two spaces passes the emptiness
            // check below and is submitted as the search name.
            inputName = etSearch.text.toString()
            //调用搜索方法
            if (TextUtils.isEmpty(inputName)) {
                // Empty input shows a prompt toast and falls through to return false without
                // searching.
                showRightToast("\u8bf7\u8f93\u5165\u8981\u641c\u7d22\u7684\u5546\u54c1\u540d\u79f0");
            } else {
                // This triggers the list refresh handled by BaseListActivity, during which the
                // presenter picks up the new inputName through getSearchName.
                onRefresh()
                return true;//return true不会执行后面的多余操作
            }
        }
        // Non-search actions and empty input return false, leaving the editor's default handling
        // in place.
        return false;
    }

}
