/*
 * Shows a refreshable list of CategoryListBean items for one skill type, which is stored in the
 * fragment arguments under "type" by newInstance. initView builds the adapter and wires the list
 * view, and initData asks SkillPresenter to load the list data. The presenter reads the type back
 * through getSkillType. Tapping a row routes to the goods detail screen with the ids of the tapped
 * item.
 */
package com.pridelio.mall.shopPlugin.view.fragment

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.pridelio.base.BaseAdapter
import com.pridelio.base.BaseListFragment
import com.pridelio.mall.http.bean.response.CategoryListBean
import com.pridelio.mall.router.ShopRouter
import com.pridelio.mall.shopPlugin.IView.ISkillView
import com.pridelio.mall.shopPlugin.R
import com.pridelio.mall.shopPlugin.view.activity.GoodsDetailActivity
import com.pridelio.mall.shopPlugin.view.adapter.GoodsSkillAdapter
import com.pridelio.mall.shopPlugin.view.adapter.SkillPresenter
import com.pridelio.router.RouterClient
import com.pridelio.xrecyclerview.XRecyclerView

class SkillFragment : BaseListFragment<CategoryListBean, SkillPresenter>(), ISkillView {

    private var goodsListAdapter: GoodsSkillAdapter? = null


    companion object {
        /**
         * Callers should create the fragment here so the type survives in arguments, which
         * getEmptyViewId and getSkillType read.
         */
        fun newInstance(type: String): SkillFragment {
            val skillFragment = SkillFragment()
            val bundle = Bundle()
            bundle.putString("type", type)
            skillFragment.arguments = bundle
            return skillFragment
        }
    }

    override fun getEmptyViewId(): Int {
        // Only the exact type "1" picks empty_skill; any other value or a missing argument picks
        // empty_skilling.
        return (if ("1" == arguments?.getString("type"))
            R.layout.empty_skill
        else
            R.layout.empty_skilling)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_skill
    }

    override fun getSkillType(): String? {
        return arguments?.getString("type")
    }

    override fun getXRefreshView(): XRecyclerView {
        return rootview.findViewById(R.id.rlv_goods_list)
    }

    override fun getAdapter(): BaseAdapter<CategoryListBean> {
        // The adapter exists only after initView runs, so calling this earlier throws
        // NullPointerException.
        return goodsListAdapter ?: throw NullPointerException()
    }

    override fun createPresenter(): SkillPresenter {
        return SkillPresenter(this)
    }

    override fun initData() {
        mBasePresenter.getListData()
    }

    override fun initView() {
        goodsListAdapter = GoodsSkillAdapter(requireContext())
        rootview.findViewById<XRecyclerView>(R.id.rlv_goods_list).layoutManager = LinearLayoutManager(requireContext())
        rootview.findViewById<XRecyclerView>(R.id.rlv_goods_list).adapter = goodsListAdapter
        goodsListAdapter?.onItemclicklistener = object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                // The position indexes the adapter's current data; if data is null, the item and
                // every id passed below are null.
                val categoryListBean = goodsListAdapter?.data?.get(position)
                RouterClient.get(ShopRouter::class.java).startGoodsDetailActivity(context, GoodsDetailActivity.TYPE_SKILL_GOODS, categoryListBean?.goodsId, categoryListBean?.promotionId, categoryListBean?.id)
            }
        }

        // Registers this fragment as the list's loading listener.
        rootview.findViewById<XRecyclerView>(R.id.rlv_goods_list).setLoadingListener(this)
    }


}
