/*
 * Shows the logged-in user's shopping cart as a list and turns each row tap into a presenter
 * request or a move to another screen. The cart is loaded through refreshData, which asks
 * CartListPresenter for the cart or, with no user logged in, shows the login panel. The
 * presenter's replies come back through the ICartListView methods, which update the adapter's data
 * and switch between the list, empty and login panels. Row and selection changes end in
 * onCartListSelectChange, which reports the selected rows and an all-selected flag to a parent
 * that implements CartListener. Quantity edits share currentPosition with modifyNumComplete, and
 * the receiver and user observer registered in onAttach are removed in onDetach.
 */
package com.pridelio.mall.shopPlugin.view.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pridelio.base.BaseAdapter
import com.pridelio.base.BaseFragment
import com.pridelio.mall.http.bean.UserBean
import com.pridelio.mall.http.bean.response.CartGoods
import com.pridelio.mall.http.bean.response.CartGoodsInfo
import com.pridelio.mall.router.ShopRouter
import com.pridelio.mall.shopPlugin.IView.ICartListView
import com.pridelio.mall.shopPlugin.R
import com.pridelio.mall.shopPlugin.bean.ModifyCartNum
import com.pridelio.mall.shopPlugin.presenter.CartListPresenter
import com.pridelio.mall.shopPlugin.view.activity.GoodsDetailActivity
import com.pridelio.mall.shopPlugin.view.adapter.CartListAdapter
import com.pridelio.mall.user.UserManager
import com.pridelio.mall.user.UserObserver
import com.pridelio.mall.userPlugin.UserRouter
import com.pridelio.router.RouterClient
import com.pridelio.utils.CommonUtils

/**
 * Serves as the cart view for its presenter, as a login observer through UserObserver, and as the
 * click handler for the login button.
 */
class CartListFragment : BaseFragment<CartListPresenter>(), ICartListView, UserObserver, View.OnClickListener {
    /**
     * Created in initView; every method that reads the adapter's data relies on initView having
     * run first.
     */
    private lateinit var cartListAdapter: CartListAdapter

    /**
     * Callbacks to the parent fragment; onCartListInit(true) means the cart is empty or no user is
     * logged in.
     */
    interface CartListener {
        //购物车初始化完成
        fun onCartListInit(isEmpty: Boolean)

        //购物车选中数量改变
        fun onCartListSelectChange(selectList: List<CartGoods>, isAll: Boolean)
    }

    /**
     * Set in onAttach only when the parent fragment implements CartListener; otherwise it stays
     * null and each callback is skipped.
     */
    private var cartListener: CartListener? = null
    /**
     * Kept so that onDetach unregisters the same receiver instance that onAttach registered.
     */
    private var refreshBroadcast: BroadcastReceiver? = null

    /**
     * Remembers the user last seen by onChange so that the cart reloads only on the step from no
     * user to a user.
     */
    private var userBean: UserBean? = null

    /**
     * Row index whose quantity the next modifyNumComplete reply overwrites.
     */
    private var currentPosition: Int = 0

    override fun getLayoutId(): Int {
        return R.layout.fragment_cart_list
    }

    override fun initView() {
        cartListAdapter = CartListAdapter(requireActivity())
        rootview.findViewById<RecyclerView>(R.id.rlv_cart_list).layoutManager = LinearLayoutManager(requireContext())
        rootview.findViewById<RecyclerView>(R.id.rlv_cart_list).adapter = cartListAdapter
        rootview.findViewById<Button>(R.id.btn_login).setOnClickListener(this)

        // Taps are told apart by the id of the tapped child view; a tap anywhere else on the row
        // opens the goods details.
        cartListAdapter.onItemclicklistener = object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                val goodsBean = cartListAdapter.data?.get(position)
                if (goodsBean != null) {
                    if (view?.id == R.id.iv_delete) {
                        // A null goodsCarId is sent as an empty string, and the position goes
                        // along so that onCartGoodsDelete can remove that row.
                        mBasePresenter.deleteCartGoods(position, listOf(goodsBean.goodsCarId ?: ""))
                    } else if (view?.id == R.id.iv_reduce) {
                        CommonUtils.hideKeyBoard(requireActivity())
                        //数量调整
                        var num = goodsBean.goodsNum
                        // The quantity never drops below 1: goodsNum 2 sends a request for "1",
                        // while goodsNum 1 only shows the toast.
                        if (num > 1) {
                            num -= 1
                            currentPosition = position
                            mBasePresenter.modifyGoodsNum(goodsBean.goodsCarId, num.toString())
                            // Selection is reported with the row's current quantity, since the new
                            // quantity is written only later by modifyNumComplete.
                            onCartListSelectChange()
                        } else {
                            showErrorToast("最少要买1件哦")
                        }
                    } else if (view?.id == R.id.iv_add) {
                        CommonUtils.hideKeyBoard(requireActivity())
                        var num = goodsBean.goodsNum
                        // The upper limit is 100: goodsNum 99 requests "100", while goodsNum 100
                        // only shows the toast.
                        if (num < 100) {
                            num += 1
                            currentPosition = position
                            mBasePresenter.modifyGoodsNum(goodsBean.goodsCarId, num.toString())
                            onCartListSelectChange()
                        } else {
                            showErrorToast("最多可以购买100件哦")
                        }
                    } else if (view?.id == R.id.iv_check) {
                        // Only the flag on the bean changes; the totals are reported and the rows
                        // redrawn right after.
                        goodsBean.isSelected = !goodsBean.isSelected
                        onCartListSelectChange()
                        cartListAdapter.notifyDataSetChanged()
                    } else if (view?.id == R.id.et_goods_num) {
                        // The quantity field is not edited here; its tap goes out as a local
                        // broadcast carrying the row's goodsCarId and position.
                        val numIntent = Intent()
                        numIntent.action = "action_num_input"
                        numIntent.putExtra("goodsCarId", goodsBean.goodsCarId)
                        numIntent.putExtra("position", position)
                        LocalBroadcastManager.getInstance(requireActivity()).sendBroadcast(numIntent)
                    } else {//进入商品详情
                        // An empty promotionId or "0" opens the common goods page; any other value
                        // opens the promotion goods page for that id.
                        val goodsType = if (TextUtils.isEmpty(goodsBean.promotionId) ||
                                "0" == goodsBean.promotionId) {
                            GoodsDetailActivity.TYPE_COMMON_GOODS
                        } else {
                            GoodsDetailActivity.TYPE_ACTIVITY_GOODS
                        }
                        RouterClient
                                .get(ShopRouter::class.java)
                                .startGoodsDetailActivity(requireActivity(), goodsType,
                                        goodsBean.goodsId, goodsBean.promotionId, "")
                    }
                }
            }
        }

        // Loads the cart after the adapter is attached, so the reply has a list to fill.
        refreshData()
    }

    override fun initData() {

    }

    override fun createPresenter(): CartListPresenter {
        return CartListPresenter(this)
    }

    override fun initCartGoods(cartGoodsInfo: CartGoodsInfo) {
        // Ends the parent's refresh indicator before the result is shown, whether or not the cart
        // is empty.
        onRefreshComplete()
        // An empty cart empties the list, hides it and shows the empty view.
        if (cartGoodsInfo.getGoodsCars().size > 0) {
            cartListAdapter.setData(cartGoodsInfo.getGoodsCars())
            rootview.findViewById<LinearLayout>(R.id.ll_no_goods).visibility = View.GONE
            rootview.findViewById<RecyclerView>(R.id.rlv_cart_list).visibility = View.VISIBLE
            cartListener?.onCartListInit(false)
            onCartListSelectChange()
        } else {
            // The empty list is still set so that rows left from an earlier load are dropped.
            cartListAdapter.setData(cartGoodsInfo.getGoodsCars())
            cartListener?.onCartListInit(true)
            rootview.findViewById<RecyclerView>(R.id.rlv_cart_list).visibility = View.GONE
            rootview.findViewById<LinearLayout>(R.id.ll_no_goods).visibility = View.VISIBLE
        }
    }

    override fun onCartGoodsDelete(position: Int) {
        // Removes the row by the position captured at tap time; the broadcast below lets other
        // screens update the cart count.
        cartListAdapter.data.removeAt(position)
        cartListAdapter.notifyDataSetChanged()
        //通知购物车数量变化
        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(Intent(ACTION_CART_NUM))
        onCartListSelectChange()
        // When the last row is gone, the reload lets initCartGoods switch to the empty view.
        if (cartListAdapter.data.size == 0) {
            refreshData()
        }
    }

    //购物车选择状态改变
    private fun onCartListSelectChange() {
        // Rows with isError 0 count as selectable: with three rows, one with isError 1 and the
        // other two selected, 2 selected equals 2 selectable and isAll is true; an empty list
        // gives 0 == 0, also true.
        val cartGoods = cartListAdapter.data

        val selectList = cartGoods.filter { it.isSelected }
        val allCheck = cartGoods.filter { it.isError == 0 }

        cartListener?.onCartListSelectChange(selectList, selectList.size == allCheck.size)
    }

    override fun refreshCartList() {
        refreshData()
    }

    override fun onRefreshComplete() {
        // Only a CartFragment parent is told; any other parent gets no signal.
        if (parentFragment is CartFragment) {
            (parentFragment as CartFragment).onRefreshComplete()
        }
    }


    /**
     * Writes the quantity the presenter returned; toInt throws NumberFormatException when num is
     * not a whole number.
     */
    override fun modifyNumComplete(num: String) {
        // Relies on currentPosition still pointing at the row that was modified; a second edit on
        // another row before this reply arrives moves currentPosition, and the value then lands on
        // that row.
        cartListAdapter.data[currentPosition].goodsNum = num.toInt()
        cartListAdapter.notifyDataSetChanged()
        onCartListSelectChange()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Reloads each time the fragment becomes visible again, so changes made on other screens
        // show up.
        if (!hidden) refreshData()

    }

    fun refreshData() {
        // When logged out, the parent is told the cart is empty and onDelete shows the login panel
        // in place of the list.
        if (UserManager.getInstance().isLogin) {
            mBasePresenter.getCartInfo()
        } else {
            cartListener?.onCartListInit(true)
            onDelete()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (parentFragment is CartListener) {
            cartListener = parentFragment as CartListener
        }

        //注册刷新广播
        val receiver = RefreshBroadcast()
        refreshBroadcast = receiver
        val intentFilter = IntentFilter()
        intentFilter.addAction(ACTION_REFRESH)
        intentFilter.addAction(ACTION_MODIFY_NUM)

        // RECEIVER_NOT_EXPORTED keeps this receiver from getting broadcasts that other apps send.
        context?.let {
            it.registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
        }

        // Pairs with unregister in onDetach, so onChange and onDelete arrive only while the
        // fragment is attached.
        UserManager.getInstance().register(this)
    }

    override fun onDetach() {
        super.onDetach()
        cartListener = null
        context?.unregisterReceiver(refreshBroadcast)
        UserManager.getInstance().unregister(this)
    }

    override fun onChange(user: UserBean?) {
        rootview.findViewById<LinearLayout>(R.id.ll_no_login).visibility = View.GONE
        // Any onChange hides the login panel, but the reload runs only when no user was stored
        // before and a user arrives.
        if (userBean == null && user != null) {
            refreshData()
            userBean = user
        }
    }

    override fun onDelete() {
        // Clearing userBean lets the next login's onChange reload the cart.
        userBean = null
        rootview.findViewById<LinearLayout>(R.id.ll_no_login).visibility = View.VISIBLE
        rootview.findViewById<LinearLayout>(R.id.ll_no_goods).visibility = View.GONE
        rootview.findViewById<RecyclerView>(R.id.rlv_cart_list).visibility = View.GONE
    }

    override fun onClick(v: View?) {
        // Compares against the login button looked up in rootview, the only view this fragment
        // registered itself on.
        if (v == rootview.findViewById<Button>(R.id.btn_login)) {
            RouterClient.get(UserRouter::class.java).startLoginActivity(requireActivity())
        }
    }

    /**
     * 全选
     * @param isCheckAll true or false
     */
    fun checkAll(isCheckAll: Boolean) {
        val goodsInfo: List<CartGoods>? = cartListAdapter.data

        // Rows with isError 1 keep their current selection, and the totals are reported even when
        // the list is empty.
        if (goodsInfo != null && goodsInfo.size > 0) {
            for (i in 0 until goodsInfo.size) {//商品不是失效的才可以点选
                if (goodsInfo[i].isError != 1) {
                    goodsInfo[i].isSelected = isCheckAll
                }
            }
            cartListAdapter.notifyDataSetChanged()
        }
        onCartListSelectChange()
    }

    companion object {
        /**
         * With zero delay the message waits only for the next pass of the looper, so
         * removeMessages can replace a request still queued there.
         */
        const val DELAYED_TIME: Long = 0

        const val MESSAGE_MODIFY_NUM = 100

        const val ACTION_REFRESH = "action_refresh"
        const val ACTION_CART_NUM = "action_cart_num"
        const val ACTION_MODIFY_NUM = "action_modify_num"

        /**
         * Every instance gets a "router_mode" argument set to true.
         */
        fun newInstance(): CartListFragment {
            val fragment = CartListFragment()
            val bundle = Bundle()
            bundle.putBoolean("router_mode", true)
            fragment.arguments = bundle
            return fragment
        }
    }

    inner class RefreshBroadcast : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when {
                // Reports an empty selection with isAll false, so the parent clears its totals
                // until the reload answers.
                ACTION_REFRESH == intent?.action -> {
                    refreshData()
                    cartListener?.onCartListSelectChange(ArrayList(), false)
                }
                intent?.action == ACTION_MODIFY_NUM -> {
                    val goodsCarId = intent.getStringExtra("goodsCarId")
                    val num = intent.getStringExtra("num")
                    val position = intent.getIntExtra("position", 0)
                    // modifyNumComplete writes the returned quantity into the row at currentPosition,
                    // so it must be set before the request is made; a missing "position" extra
                    // falls back to row 0.
                    currentPosition = position

                    val modifyCartNum = ModifyCartNum()
                    modifyCartNum.goodsCarId = goodsCarId
                    modifyCartNum.num = num

                    // Drops a quantity request still waiting in the queue, so only the newest one
                    // reaches the presenter.
                    handler.removeMessages(MESSAGE_MODIFY_NUM)
                    val message = Message.obtain()
                    message.what = MESSAGE_MODIFY_NUM
                    message.obj = modifyCartNum
                    handler.sendMessageDelayed(message, DELAYED_TIME)

                }
            }
        }
    }

    /**
     * The no-argument Handler uses the looper of the thread that builds the fragment, so
     * handleMessage runs on that thread.
     */
    private var handler: Handler = object :Handler(){
        override fun handleMessage(msg: Message?) {
            if (msg != null && msg.what == MESSAGE_MODIFY_NUM) {
                // Here obj is a ModifyCartNum, because RefreshBroadcast is the only code that
                // sends MESSAGE_MODIFY_NUM to this private handler.
                val modifyCartNum = msg.obj as ModifyCartNum
                mBasePresenter.modifyGoodsNum(modifyCartNum.goodsCarId, modifyCartNum.num)
                onCartListSelectChange()
            }
        }
    }
}
