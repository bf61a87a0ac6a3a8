/*
 * Shows one group of members in a pull-to-refresh list and opens a tip dialog or a member's detail
 * when a row is tapped. newInstance stores an int type in the arguments. initView maps that type
 * to a group string, builds the adapter and wires it to the XRecyclerView. MemberListPresenter,
 * created with this fragment as its IMemberListView, fetches the list each time the fragment
 * resumes and can read the group type and the search key of a MyMemberActivity host.
 */
package com.pridelio.mall.shopPlugin.view.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.pridelio.base.BaseAdapter
import com.pridelio.base.BaseListFragment
import com.pridelio.mall.http.bean.response.Member
import com.pridelio.mall.router.ShopRouter
import com.pridelio.mall.shopPlugin.IView.IMemberListView
import com.pridelio.mall.shopPlugin.R
import com.pridelio.mall.shopPlugin.presenter.MemberListPresenter
import com.pridelio.mall.shopPlugin.view.activity.MyMemberActivity
import com.pridelio.mall.shopPlugin.view.adapter.MemberListAdapter
import com.pridelio.mall.widget.dialog.TipDialog
import com.pridelio.router.RouterClient
import com.pridelio.xrecyclerview.XRecyclerView

/**
 * A simple [Fragment] subclass.
 */
class MemberFragment : BaseListFragment<Member, MemberListPresenter>(), IMemberListView {
    /**
     * Created in initView and null until then, so getAdapter must not be called earlier or its !!
     * throws.
     */
    private var memberListAdapter: MemberListAdapter? = null
    override fun getLayoutId(): Int = R.layout.fragment_member

    override fun getAdapter(): BaseAdapter<Member> = memberListAdapter!!

    override fun getXRefreshView(): XRecyclerView =
        rootview.findViewById<XRecyclerView>(R.id.xlrv_member)

    override fun getEmptyViewId(): Int = R.layout.empty_no_member
    /**
     * Set by initView from the type argument and returned by getGroupType.
     */
    private var groupType: String = ""

    override fun createPresenter(): MemberListPresenter = MemberListPresenter(this)
    override fun initData() {
    }

    override fun onResume() {
        super.onResume()
        // Asks for the list on every resume, not only once after creation, so it is fetched again
        // whenever the fragment returns to the foreground.
        mBasePresenter.getListData()
    }

    override fun initView() {
        // A missing arguments bundle and a missing key both fall back to TYPE_MEMBER_ALL.
        val type = arguments?.getInt("type", TYPE_MEMBER_ALL) ?: TYPE_MEMBER_ALL

        // Maps the int type to its group string. For example, TYPE_MEMBER_NORMAL (2) gives
        // GROUP_TYPE_NORMAL ("0"). A type outside the three constants leaves groupType at its
        // initial value.
        if (type == TYPE_MEMBER_ALL) groupType =
            GROUP_TYPE_ALL else if (type == TYPE_MEMBER_NORMAL) groupType =
            GROUP_TYPE_NORMAL else if (type == TYPE_MEMBER_MIFEN) groupType = GROUP_TYPE_MIFEN
        memberListAdapter = MemberListAdapter(requireContext())
        rootview.findViewById<XRecyclerView>(R.id.xlrv_member).layoutManager =
            LinearLayoutManager(requireContext())
        rootview.findViewById<XRecyclerView>(R.id.xlrv_member).adapter = memberListAdapter
        // The fragment itself is the loading listener, so refresh and load-more events go to the
        // handlers it inherits from BaseListFragment.
        rootview.findViewById<XRecyclerView>(R.id.xlrv_member).setLoadingListener(this)
        // Clicks on the view with id iv_question open the tip dialog; any other click in the row opens
        // that member's detail.
        memberListAdapter?.onItemclicklistener = object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                when (view.id) {
                    R.id.iv_question -> {
                        TipDialog(requireContext())
                            .setTitle("温馨提示")
                            .setContent("1、普通会员成功升级米粉身份后会永久\n绑定推荐关系，请尽快联系会员升级\n\n2、普通会员若在7天内没有购物支付行\n为，那么系统会解除绑定推荐关系")
                            .setConfirm("知道了")
                            .show()
                    }
                    else -> {
                        // If the adapter or its data is null, the detail screen receives a null
                        // uid and 0 for unlockDateNum.
                        val member = memberListAdapter?.data?.get(position)
                        RouterClient.get(ShopRouter::class.java)
                            .startMemberDetailActivity(
                                context,
                                member?.uid,
                                member?.unlockDateNum ?: 0
                            )
                    }
                }
            }
        }

    }

    override fun getGroupType(): String? = groupType
    override fun getPhoneOrName(): String? {
        // Only a MyMemberActivity host supplies a search key; any other host gets an empty string.
        return if (requireActivity() is MyMemberActivity) {
            (requireActivity() as MyMemberActivity).searchKey
        } else {
            ""
        }
    }


    companion object {

        /**
         * These are the group strings returned by getGroupType, paired with the TYPE_MEMBER_* ints
         * that newInstance accepts.
         */
        const val GROUP_TYPE_MIFEN = "3"
        const val GROUP_TYPE_NORMAL = "0"
        const val GROUP_TYPE_ALL = ""
        const val TYPE_MEMBER_ALL = 1
        const val TYPE_MEMBER_NORMAL = 2
        const val TYPE_MEMBER_MIFEN = 3
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @return A new instance of fragment MemberFragment.
         */
        fun newInstance(type: Int): MemberFragment =
            MemberFragment().apply {
                arguments = Bundle().apply{
                    putInt("type", type)
                }
            }
    }
}
