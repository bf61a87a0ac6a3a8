/*
 * Lets the user pick one category from a list and hands the choice back to the calling screen as
 * an activity result. An empty or missing "id" extra makes it list the top-level menus and return
 * the tapped id as "on_cate_id". A non-empty "id" makes it list only that menu's sub menus and
 * return the tapped id as "two_cate_id". Tapping the mask, cancel or back returns both extras as
 * empty strings, which the caller can treat as no selection.
 */
package com.pridelio.mall.shopPlugin.view.activity

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.pridelio.base.BaseActivity
import com.pridelio.base.BaseAdapter
import com.pridelio.mall.http.bean.CateMenuBean
import com.pridelio.mall.shopPlugin.IView.SelectMenuView
import com.pridelio.mall.shopPlugin.R
import com.pridelio.mall.shopPlugin.presenter.SelectMenuPresenter
import com.pridelio.mall.shopPlugin.view.adapter.SelectMenuAdapter
import kotlinx.android.synthetic.main.activity_select_menu.*

class SelectMenuActivity : BaseActivity<SelectMenuPresenter>(), SelectMenuView, View.OnClickListener, BaseAdapter.OnItemClickListener {

    var adapter: SelectMenuAdapter? = null
    override fun createPresenter(): SelectMenuPresenter {
        return SelectMenuPresenter(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_select_menu
    }

    override fun isTransparentTheme(): Boolean {
        return true
    }

    override fun initTitleBar() {

    }

    override fun initView() {
        // Read before initData starts the load, so loadData already knows which level to show.
        selectId = intent.getStringExtra("id")
        adapter = SelectMenuAdapter(this)
        rv_select_menu.layoutManager = LinearLayoutManager(this)
        rv_select_menu.adapter = adapter
    }

    override fun initData() {
        mBasePresenter.getSelectMenuData()
        adapter?.setItemClickListener(this)
        view_mask.setOnClickListener(this)
        tv_cancel.setOnClickListener(this)
    }

    override fun loadDataComplete() {
    }

    // The same selectId test as loadData picks the result slot: a tap in the top-level list fills
    // on_cate_id, and a tap in a sub-menu list fills two_cate_id.
    override fun onItemClick(view: View?, position: Int) {
        var bean = adapter?.getItem(position)
        if (TextUtils.isEmpty(selectId)) {
            putIntent(bean?.id, "")
        } else {
            putIntent("", bean?.id)
        }
    }

    var selectId: String? = null
    override fun onClick(v: View?) {
        if (v == view_mask || v == tv_cancel) {
            putIntent("", "")
        }
    }

    override fun onBackPressed() {
        putIntent("", "")
        super.onBackPressed()
    }

    override fun loadData(data: List<CateMenuBean>?) {
        if (TextUtils.isEmpty(selectId)) {
            adapter?.setData(data)
        } else {
            // A first-level id was passed in: show only its sub menus
            adapter?.setData(mBasePresenter.getDataById(selectId!!))
        }
    }

    // Every exit path goes through here, so the caller always gets RESULT_OK with both keys
    // present; isFinishing guards against calling finish twice.
    fun putIntent(onId: String?, twoId: String?) {
        val intent = Intent()
        intent.putExtra("on_cate_id", onId)
        intent.putExtra("two_cate_id", twoId)
        setResult(Activity.RESULT_OK, intent)
        if (!isFinishing) {
            finish()
        }
    }
}
