package com.pridelio.mall.shopPlugin.view.activity

import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import com.pridelio.base.BaseActivity
import com.pridelio.base.toolbar.ToolBarHelper
import com.pridelio.mall.shopPlugin.IView.IMyMemberView
import com.pridelio.mall.shopPlugin.R
import com.pridelio.mall.shopPlugin.presenter.MyMemberPresenter
import com.pridelio.mall.shopPlugin.view.adapter.FragmentAdapter
import com.pridelio.mall.shopPlugin.view.fragment.MemberFragment
import kotlinx.android.synthetic.main.activity_my_member.*

/**
 * My members: a tab of members per group, narrowed by the search key that each tab sends.
 */
class MyMemberActivity : BaseActivity<MyMemberPresenter>(), IMyMemberView {
    // Starts empty until the first search; search() replaces it with the trimmed text, and
    // onResume sends it with the count request.
    var searchKey: String = ""
    private val mFragments: ArrayList<Fragment> = arrayListOf()

    override fun getLayoutId(): Int = R.layout.activity_my_member

    override fun createPresenter(): MyMemberPresenter = MyMemberPresenter(this)

    override fun initTitleBar() {
        ToolBarHelper(this).setTitle("我的会员").setToolbarListener(this)
    }

    override fun initView() {
        // Fragments and titles pair by index: all, normal members, mi-fans.
        mFragments.add(MemberFragment.newInstance(MemberFragment.TYPE_MEMBER_ALL))
        mFragments.add(MemberFragment.newInstance(MemberFragment.TYPE_MEMBER_NORMAL))
        mFragments.add(MemberFragment.newInstance(MemberFragment.TYPE_MEMBER_MIFEN))
        // TITLES must keep the same length and order as mFragments for the pairing above.
        vp_member.adapter = FragmentAdapter(supportFragmentManager, mFragments, TITLES)
        // Tabs are built from the adapter's pages, so this comes after the adapter is set.
        // initTitleList relies on tabs 0 to 2 existing.
        xl_member.setupWithViewPager(vp_member)
        tv_search.setOnClickListener { search() }
        et_search.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) search()
            // true consumes the event; other editor actions fall back to the default handling.
            actionId == EditorInfo.IME_ACTION_SEARCH
        }
    }

    override fun initData() {
    }

    /**
     * The counts are fetched again on every resume, like the tabs' lists, so returning from the
     * detail screen shows fresh ones.
     */
    override fun onResume() {
        super.onResume()
        mBasePresenter.getNum(searchKey)
    }

    /**
     * Takes the typed key and reloads the counts and the shown tabs; a tab shown later loads with
     * the key when it resumes.
     */
    private fun search() {
        // Trimmed, so a key of only spaces is sent as an empty key.
        searchKey = et_search.text.toString().trim()
        mBasePresenter.getNum(searchKey)
        for (fragment in mFragments) {
            // Only resumed tabs reload here. The cast holds because initView adds MemberFragment
            // pages only.
            if (fragment.isResumed) (fragment as MemberFragment).onRefresh()
        }
    }

    /**
     * The map holds the member count of each group under "all", "normal" and "mifen".
     */
    override fun initTitleList(map: Map<String, Any>) {
        // Keys go in tab order. A missing key shows 0: with map {"all": 12}, tab 0 reads TITLES[0]
        // + "(12)" and tabs 1 and 2 end in "(0)".
        listOf("all", "normal", "mifen").forEachIndexed { i, key ->
            xl_member.getTabAt(i).setText(TITLES[i] + "(" + (map[key] ?: 0) + ")")
        }
    }

    companion object {
        /**
         * Order must match the fragments in initView and the keys in initTitleList.
         */
        private val TITLES = listOf("全部", "普通会员", "米粉身份")
    }
}
