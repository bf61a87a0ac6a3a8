/*
 * Shows one member's detail screen as a refreshable list whose first row holds the member detail
 * and whose later rows come from the presenter's list loads. initView fills the adapter with
 * placeholder rows; initData asks the presenter for the detail, initDetail swaps in the real
 * detail row and requests list data, and loadData appends each page and passes rows to the parent
 * list class. detailListData is shared by these callbacks and loadEmpty, and its size decides
 * whether two views in the item at layout position 1 are shown. Taps on item views open a remark
 * dialog or a tip dialog.
 */
package com.pridelio.mall.shopPlugin.view.activity

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.pridelio.base.BaseAdapter
import com.pridelio.base.BaseListActivity
import com.pridelio.base.toolbar.ToolBarHelper
import com.pridelio.mall.http.bean.response.MemberDetail
import com.pridelio.mall.shopPlugin.IView.IMemberDetailView
import com.pridelio.mall.shopPlugin.R
import com.pridelio.mall.shopPlugin.bean.MemberDetailBean
import com.pridelio.mall.shopPlugin.presenter.MemberDetailPresenter
import com.pridelio.mall.shopPlugin.view.adapter.MemberDetailAdapter
import com.pridelio.mall.shopPlugin.widget.EditNameDialog
import com.pridelio.mall.widget.dialog.TipDialog
import com.pridelio.xrecyclerview.XRecyclerView
import kotlinx.android.synthetic.main.activity_member_detail.*

class MemberDetailActivity :
    BaseListActivity<MemberDetailBean<*>, MemberDetailPresenter>(),
    IMemberDetailView,
    View.OnClickListener {
    // Returns the uid read from the intent in initView, so it is null before initView runs or when
    // the extra is absent.
    override val uid: String?
        get() = mUid
    override fun getLayoutId(): Int =
        R.layout.activity_member_detail

    private var mUid: String? = null
    private var unlockDateNum = 0
    override fun getAdapter(): BaseAdapter<MemberDetailBean<*>>? {
        return memberDetailAdapter
    }

    override fun getXRefreshView(): XRecyclerView =
        rlv_member_detail

    lateinit var memberDetailAdapter: MemberDetailAdapter
    override fun createPresenter(): MemberDetailPresenter {
        return MemberDetailPresenter(this)
    }

    override fun initTitleBar() {
        ToolBarHelper(this).setTitle("会员详情")
            .setToolbarListener(this)
    }

    override fun initView() {
        mUid = intent.getStringExtra("uid")
        unlockDateNum = intent.getIntExtra("unlockDateNum", 0)
        memberDetailAdapter = MemberDetailAdapter(this)
        // Placeholder content shown before any response: one type-0 row with an empty
        // MemberDetail, then eleven type-1 rows, since 0..10 is inclusive, for twelve rows in all;
        // initDetail clears them.
        var listData: ArrayList<MemberDetailBean<*>> = arrayListOf()
        listData.add(MemberDetailBean(0, MemberDetail()))
        for (i in 0..10) {
            listData.add(MemberDetailBean(1, "1"))
        }
        memberDetailAdapter.setData(listData)
        rlv_member_detail.layoutManager = LinearLayoutManager(this)
        rlv_member_detail.adapter = memberDetailAdapter
        rlv_member_detail.setLoadingListener(this)
        // Routes clicks by the id of the tapped child view; any other id is ignored.
        memberDetailAdapter.onItemclicklistener = object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                when (view?.id) {
                    R.id.iv_edit, R.id.et_name -> {
                        EditNameDialog(
                            this@MemberDetailActivity,
                            R.layout.dialog_edit,
                            object : EditNameDialog.OnConfirmClickListener {
                                override fun onConfirmClick(remark: String) {
                                    // An empty remark shows a toast and keeps the presenter from
                                    // being called.
                                    if (TextUtils.isEmpty(remark)) {
                                        showErrorToast("请输入备注姓名")
                                        return
                                    }
                                    mBasePresenter.updateRemark(mUid, remark)
                                }
                            }
                        ).show()
                    }
                    R.id.iv_question -> {
                        TipDialog(this@MemberDetailActivity)
                            .setTitle("温馨提示")
                            .setContent(
                                "1、普通会员成功升级米粉身份后会永久\n" +
                                        "绑定推荐关系，请尽快联系会员升级\n" +
                                        "\n" +
                                        "2、普通会员若在7天内没有购物支付行\n" +
                                        "为，那么系统会解除绑定推荐关系"
                            )
                            .setConfirm("知道了")
                            .show()
                    }
                }
            }
        }
    }

    override fun initData() {
        // Resets the refresh view before reloading; onRefresh also comes through here, so a
        // pull-to-refresh restarts from the detail request.
        xRefreshView.reset()
        // A missing uid is sent as an empty string.
        mBasePresenter.getDetail(mUid ?: "")
    }

    // Holds the detail row at index 0 followed by every list row loaded since the last initDetail.
    private val detailListData: ArrayList<MemberDetailBean<*>> = arrayListOf()
    override fun initDetail(model: MemberDetail) {
        // Both lists are cleared so a refresh replaces the placeholder or earlier rows instead of
        // adding a second detail row.
        detailListData.clear()
        memberDetailAdapter.clear()
        detailListData.add(MemberDetailBean(0, model))
        memberDetailAdapter.addData(detailListData)
        // List data is requested only after the detail arrives, which keeps the detail row ahead
        // of the loaded rows.
        mBasePresenter.getListData()
    }

    override fun onClick(v: View?) {
    }

    override fun loadData(data: MutableList<MemberDetailBean<*>>?) {
        data?.let {
            detailListData.addAll(it.toList())
            val headerView = xRefreshView.layoutManager?.findViewByPosition(1)
            // Hidden only when this page is empty and nothing but the detail row is held: a detail
            // row plus an empty page gives size 1 and hides them, while a page of 5 rows gives
            // size 6 and shows them.
            if (it.size == 0 && detailListData.size <= 1) {
                headerView?.apply {
                    findViewById<View>(R.id.tv_divider_view).visibility = View.GONE
                    findViewById<View>(R.id.tv_top).visibility = View.GONE
                }
            } else {
                headerView?.apply {
                    findViewById<View>(R.id.tv_divider_view).visibility = View.VISIBLE
                    findViewById<View>(R.id.tv_top).visibility = View.VISIBLE
                }
            }
        }
        // The first page replaces the rows, so the parent class gets the whole list with the
        // detail row at index 0; a later page is appended, so it gets just that page.
        super.loadData(if (mBasePresenter.isFirstPage) detailListData else data)
    }

    override fun onRefresh() {
        initData()
    }

    // An empty list gets the parent's empty state; a list holding just the detail row only hides
    // the two views, so the detail stays on screen; otherwise they stay visible.
    override fun loadEmpty() {
        val headerView = xRefreshView.layoutManager?.findViewByPosition(1)
        if (detailListData.isEmpty()) {
            super.loadEmpty()
            headerView?.apply {
                findViewById<View>(R.id.tv_divider_view).visibility = View.GONE
                findViewById<View>(R.id.tv_top).visibility = View.GONE
            }
        } else if (detailListData.size == 1) {
            headerView?.apply {
                findViewById<View>(R.id.tv_divider_view).visibility = View.GONE
                findViewById<View>(R.id.tv_top).visibility = View.GONE
            }
        } else {
            headerView?.apply {
                findViewById<View>(R.id.tv_divider_view).visibility = View.VISIBLE
                findViewById<View>(R.id.tv_top).visibility = View.VISIBLE
            }
        }
    }
}
