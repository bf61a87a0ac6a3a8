/*
 * Shows tracking for one order. initView reads orderId and orderNo from the launching Intent and
 * sets up the list. initData asks DeliveryInfoPresenter for that order's logistics, and the
 * presenter answers through initDeliveryInfo. That callback fills the header and regroups the flat
 * logistics list by status before passing it to DeliveryAdapter.
 */
package com.pridelio.mall.shopPlugin.view.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.pridelio.base.BaseActivity
import com.pridelio.base.toolbar.ToolBarHelper
import com.pridelio.mall.http.bean.response.DeliveryDetail
import com.pridelio.mall.http.bean.response.DeliveryInfo
import com.pridelio.mall.shopPlugin.IView.IDeliveryInfoView
import com.pridelio.mall.shopPlugin.R
import com.pridelio.mall.shopPlugin.presenter.DeliveryInfoPresenter
import com.pridelio.mall.shopPlugin.view.adapter.DeliveryAdapter
import kotlinx.android.synthetic.main.activity_delivery_info.*

class DeliveryInfoActivity : BaseActivity<DeliveryInfoPresenter>(),
    IDeliveryInfoView, View.OnClickListener {
    private var deliveryAdapter: DeliveryAdapter?=null


    override fun getLayoutId(): Int =R.layout.activity_delivery_info
    override fun createPresenter(): DeliveryInfoPresenter  =DeliveryInfoPresenter(this)

    override fun initTitleBar() {
        ToolBarHelper(this)
            .setTitle("物流跟踪")
            .setToolbarListener(this)
    }

    private var orderId: String? = ""
    private var orderNo: String? = ""
    override fun initView() {
        orderId = intent.getStringExtra("orderId")
        orderNo =intent.getStringExtra("orderNo")
        deliveryAdapter =DeliveryAdapter(this)
        rlv_delivery.layoutManager = LinearLayoutManager(this)
        rlv_delivery.adapter = deliveryAdapter
        tv_copy_order_no.setOnClickListener(this)
    }

    override fun initData() {
        mBasePresenter.getDeliveryInfo(orderId)
    }

    override fun initDeliveryInfo(deliveryDetail: DeliveryDetail) {
        tv_order_no.text =orderNo
        tv_derlivery_no.text =deliveryDetail.deliveryNo
        tv_company.text =deliveryDetail.deliveryName
        val deliveryInfoList  =deliveryDetail.logistics
        // A null or empty logistics list still fills the header but leaves the adapter's rows
        // unchanged.
        if(deliveryInfoList != null && deliveryInfoList.isNotEmpty()){
            //创建一个新列表，每种状态的物流信息作为一组
            val newList = ArrayList<List<DeliveryInfo>>()
            //筛选出来自己需要的物流信息进行排序
            val havePaidList=deliveryInfoList.filter { listItem->listItem.type=="已下单" }
            // A status group is added only if it is non-empty, in the order ordered, shipped, in
            // transit, signed. Entries whose type matches none of the four strings are dropped.
            if(havePaidList.isNotEmpty()){newList.addAll(listOf(havePaidList))}
            val haveSendList=deliveryInfoList.filter { listItem->listItem.type=="发货成功" }
            if(haveSendList.isNotEmpty()){newList.addAll(listOf(haveSendList))}
            val onDeliveryList=deliveryInfoList.filter { listItem->listItem.type=="运输中..." }
            if(onDeliveryList.isNotEmpty()){newList.addAll(listOf(onDeliveryList))}
            val haveCollectList=deliveryInfoList.filter { listItem->listItem.type=="已签收" }
            if(haveCollectList.isNotEmpty()){newList.addAll(listOf(haveCollectList))}

            // Reversing puts the latest status first: with only ordered and shipped entries,
            // newList is [ordered, shipped] and the adapter receives [shipped, ordered]. Entries
            // inside a group keep their original order.
            deliveryAdapter?.setData(newList.reversed())
        }
    }

    override fun onClick(v: View?) {
        when(v){
            tv_copy_order_no-> {
                val cm = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The copied text is the delivery number from tv_derlivery_no, read at click time,
                // not orderNo.
                val mClipData = ClipData.newPlainText("Label", tv_derlivery_no.text.toString())
                cm.primaryClip = mClipData
                showRightToast("复制成功")
            }
        }
    }
}
