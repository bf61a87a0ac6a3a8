/*
 * Drives an order confirmation screen: it reads a goods type and identifiers from the launching
 * intent, asks the presenter for a settlement, and renders coupons, address, default payment
 * option, goods rows and totals when initOrderOnfirm is called back. Quantity changes and coupon
 * choices either request a new settlement or recompute the payable `amount` locally. Submitting
 * places the order once and keeps orderId, so later taps go straight to payment for that order.
 * The activity's own intent serves as shared storage for addressId, defaultPay and the
 * province/city/area selection, and later steps read back what earlier callbacks wrote there.
 */
package com.pridelio.mall.shopPlugin.view.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.CompoundButton

import androidx.recyclerview.widget.LinearLayoutManager

import com.pridelio.base.BaseActivity
import com.pridelio.base.BaseAdapter
import com.pridelio.base.netstate.DoubleClickListener
import com.pridelio.base.toolbar.ToolBarHelper
import com.pridelio.mall.http.bean.UserBean
import com.pridelio.mall.http.bean.response.AreaBean
import com.pridelio.mall.http.bean.response.CouponBean
import com.pridelio.mall.http.bean.response.GoodsSettlement
import com.pridelio.mall.http.bean.response.OrderGoods
import com.pridelio.mall.router.ShopRouter
import com.pridelio.mall.shopPlugin.IView.IOrderConfirmView
import com.pridelio.mall.shopPlugin.R
import com.pridelio.mall.shopPlugin.presenter.OrderConfirmPresenter
import com.pridelio.mall.shopPlugin.view.adapter.OrderConfirmGoodsAdapter
import com.pridelio.mall.shopPlugin.view.fragment.CouponFragment
import com.pridelio.mall.shopPlugin.widget.AddressDialog
import com.pridelio.mall.shopPlugin.widget.CouponSelectDialog
import com.pridelio.mall.shopPlugin.widget.GoodsNumInputDialog
import com.pridelio.mall.shopPlugin.widget.IDCardInputDialog
import com.pridelio.mall.user.UserManager
import com.pridelio.mall.userPlugin.UserRouter
import com.pridelio.mall.widget.dialog.PromptDialog
import com.pridelio.router.RouterClient
import com.pridelio.utils.CommonUtils

import kotlinx.android.synthetic.main.activity_order_confirm.*

class OrderConfirmActivity : BaseActivity<OrderConfirmPresenter>(), IOrderConfirmView, View.OnClickListener, AddressDialog.AddressSelectListener {

    // Latest settlement from the presenter. While it is null, the coupon dialog does not open and
    // the ID-card check is skipped, so the order is submitted with an empty card number.
    private var goodsSettlement: GoodsSettlement? = null
    private var goodsListAdapter: OrderConfirmGoodsAdapter? = null
    // Kept in step with cb_spot_pick and sent to the order calls as "1" or "0".
    private var isPotPick: Boolean = false     // 是不是到店自提
    // Read once in handleIntent; it decides which presenter settlement, quantity and order calls
    // are used.
    private var type: Int = TYPE_DEFAULT_GOODS           // TYPE_DEFAULT_GOODS / TYPE_SKILL_GOODS / TYPE_CART_GOODS
    // Overwritten by the quantity controls, so a repeated settlement request and a single-goods
    // order both use the latest count.
    private var num: String = "1"      // 商品数量
    private var liveId: String? = null
    private var id: String? = null
    private var promotionId: String? = null
    private var ids: ArrayList<String>? = null
    private var orderId: String? = null
    // -1 means no coupon. WeChat and Alipay payments receive the id only when it is above 0, and
    // an empty string otherwise.
    private var couponId: Int = -1
    // Seeded from the user's defaultPay in initPayType and replaced in orderSuccess by the checked
    // radio button. It is sent to virtualPay after the password screen returns.
    private var payType: Int = -1
    // Set from orderPayAmount in initSettlement and lowered by a chosen coupon; for example 100.0
    // with a 15 discount gives 85.0. It feeds the mixed-pay hints, the merge-pay screen and the
    // success screen.
    private var amount: Double = 0.0   // 订单最终实付金额
    // For cart orders it selects the matching entry in ids when a quantity is saved.
    private var currentPos: Int = 0    // 当前选中的item position

    override fun getLayoutId(): Int = R.layout.activity_order_confirm

    override fun createPresenter(): OrderConfirmPresenter = OrderConfirmPresenter(this)

    override fun initTitleBar() {
        ToolBarHelper(this)
                .setTitle("订单确认")
                .setToolbarListener(this)
    }

    // handleIntent runs first because the later steps and the settlement request read type, id and
    // ids. The adapter must exist before settlement data arrives, because initGoodsListData only
    // writes through it.
    override fun initView() {
        handleIntent()
        initGoodsList()
        initKeyboard()
        initPayView()
        initClickListeners()
        initCheckBoxListeners()
    }

    private fun initCheckBoxListeners() {
        // Checking the box shows a prompt whose left button unchecks it again. That re-enters this
        // listener with false, which resets isPotPick.
        cb_spot_pick.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                isPotPick = isChecked
                if (isChecked) {
                    PromptDialog(context)
                            .setContent("选中该项代表该商品无需发快递/物流，您将直接在现场拿货，是否确定？")
                            .setLeftClickListener(object : View.OnClickListener {
                                override fun onClick(v: View?) {
                                    cb_spot_pick.isChecked = false
                                }

                            })
                            .show()
                }
            }

        })
    }

    // Chooses the settlement request by type, turning a null id or promotionId into an empty
    // string and missing ids into an empty list. It runs again from onModifyGoodsNumComplete.
    override fun initData() {
        when (type) {
            TYPE_DEFAULT_GOODS -> mBasePresenter.goodsSettleMent(id ?: "", promotionId ?: "", num)
            TYPE_SKILL_GOODS -> mBasePresenter.skillGoodsSettleMent(id ?: "", num)
            TYPE_CART_GOODS -> mBasePresenter.cartGoodsSettleMent(ids ?: ArrayList())
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initOrderOnfirm(goodsSettlement: GoodsSettlement) {
        sendBroadcast(Intent("action_refresh"))
        this.goodsSettlement = goodsSettlement
        initCouponStatus(goodsSettlement)
        initAddressInfo(goodsSettlement)
        initPayType(goodsSettlement)
        initGoodsListData(goodsSettlement)
        initSettlement(goodsSettlement)
    }

    // For example, three usable coupons give "3张可用".
    private fun initCouponStatus(model: GoodsSettlement) {
        if (model.usableCoupons.size > 0) {
            tv_enable_coupon.text = "${model.usableCoupons.size}张可用"
        } else {
            tv_enable_coupon.text = "无可用优惠券"
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initSettlement(model: GoodsSettlement) {
        tv_money_amount.text = "¥${model.goodsAmount}"
        tv_freight.text = "+¥${model.realFreight}"
        tv_pay_money.text = model.orderPayAmount
        amount = model.orderPayAmount.toDouble()
        val userBean = UserManager.getInstance().get()
        checkBalanceIsNeedMixPay(userBean)
        checkCouponIsNeedMixPay(userBean)
    }

    // Flattens the goods of every category into one list. The first non-empty result becomes the
    // adapter data. Later results only copy goodsNum onto the existing rows, so row order and
    // objects stay the same. An empty result leaves the list unchanged.
    private fun initGoodsListData(model: GoodsSettlement) {
        val categories = model.categories
        val goodsList: MutableList<OrderGoods> = mutableListOf()
        for (category in categories) {
            for (goods in category.orderGoods) {
                goodsList.add(goods)
            }
        }

        if (goodsList.size > 0) {
            if (goodsListAdapter?.data != null && goodsListAdapter?.data?.size == 0) {
                goodsListAdapter?.data = goodsList       // first add data
            } else {

                // Each existing row takes its count from the last returned goods that has the same
                // goodsId.
                repeat(goodsListAdapter?.data?.size!!) {
                    val item = goodsListAdapter?.data!![it]
                    val goods = goodsList.last {
                        it.goodsId == item.goodsId
                    }
                    item.goodsNum = goods.goodsNum!!
                }

                goodsListAdapter?.notifyDataSetChanged()
            }
        }
    }

    // Each setter below checks one radio button and records the choice as the intent's defaultPay
    // extra. If defaultPay matches none of the four constants, no button is checked here and
    // payType keeps that raw value. For example, a balance default with isRealName 2 but balance 0
    // falls back to WeChat.
    private fun initPayType(model: GoodsSettlement) {
        val user = UserManager.getInstance().get()
        val defaultPay: Int = user.defaultPay
        val realName: Int = user.isRealName()
        payType = defaultPay

        val yue = user.balance
        // Balance and voucher defaults are only honoured for users whose isRealName is 2 and who
        // have funds (balance or ticket value above zero, as initPayView shows those options);
        // otherwise WeChat is used.
        if (defaultPay == PAY_TYPE_YUE) {
            if (realName == 2) {
                if (yue > 0) {
                    setYueDefaultPay()
                } else {
                    setWechatDefaultPay()
                }
            } else {
                setWechatDefaultPay()
            }

        } else if (defaultPay == PAY_TYPE_COUPON) {
            if (realName == 2) {
                if (user.ticket > 0) {
                    setCouponDefaultPay()
                } else {
                    setWechatDefaultPay()
                }

            } else {
                setWechatDefaultPay()
            }

        } else if (defaultPay == PAY_TYPE_WX) {
            setWechatDefaultPay()

        } else if (defaultPay == PAY_TYPE_ALI) {
            setAliPayDefaultPay()
        }
    }

    // An empty addressUserId shows the inline address form. Otherwise the id is stored as
    // addressId, which submitOrder requires. The card text is filled only when addressUser is
    // present.
    private fun initAddressInfo(model: GoodsSettlement) {
        val addressUserId = model.addressUserId
        if (TextUtils.isEmpty(addressUserId)) {
            ll_no_address.visibility = View.VISIBLE
            ll_order_address.visibility = View.GONE
        } else {
            intent.putExtra("addressId", addressUserId)
            ll_no_address.visibility = View.GONE
            ll_order_address.visibility = View.VISIBLE
            val addressUser = model.addressUser
            if (addressUser != null) {
                tv_receive_area.text = addressUser.address
                tv_name_and_phone.text = "${addressUser.acceptName}  ${addressUser.mobile}"
            }
        }
    }

    private fun setAliPayDefaultPay() {
        intent.putExtra("defaultPay", PAY_TYPE_ALI)
        rbAliPay.isChecked = true
    }

    private fun setCouponDefaultPay() {
        intent.putExtra("defaultPay", PAY_TYPE_COUPON)
        rbTicketPay.isChecked = true
    }

    private fun setYueDefaultPay() {
        intent.putExtra("defaultPay", PAY_TYPE_YUE)

        rbBalancePay.isChecked = true
    }

    private fun setWechatDefaultPay() {
        intent.putExtra("defaultPay", PAY_TYPE_WX)
        rbWeChat.isChecked = true
    }

    @SuppressLint("SetTextI18n")
    override fun saveSuccess(id: String) {
        ll_no_address.visibility = View.GONE
        ll_order_address.visibility = View.VISIBLE
        tv_receive_area.text = et_address_detail.text.toString()
        tv_name_and_phone.text = et_name.text.toString() + "  " + et_phone.text.toString()
        intent.putExtra("addressId", id)
    }

    // Seeds the dialog with the ids that onAddressSelect stored in the intent, or -1 when none was
    // stored. City and area are applied only when a province is known.
    override fun showSelectAdressDialog(model: List<AreaBean>) {
        val dialog = AddressDialog(this)
        dialog.setProvinceBeans(model)
        dialog.addressSelectListener = this
        var provinceId = -1
        if (intent.hasExtra("provinceId")) {
            provinceId = intent.getIntExtra("provinceId", -1)
        }
        // City and area are read before the presets, whose steps report each lower level as
        // unchosen on the way.
        var cityId = -1
        if (intent.hasExtra("cityId")) {
            cityId = intent.getIntExtra("cityId", -1)
        }
        var areaId = -1
        if (intent.hasExtra("areaId")) {
            areaId = intent.getIntExtra("areaId", -1)
        }
        dialog.setProvinceId(provinceId)
        if (provinceId != -1) {
            dialog.setCityId(cityId)
            dialog.setAreaId(areaId)
        }
        dialog.show()
    }

    // Reached when an order is created, and again from the submit button once orderId exists. The
    // checked radio button takes priority over the stored payType. For balance or voucher payment,
    // a value above 0 but below amount opens merge pay; otherwise the password screen opens, and
    // its result comes back to onActivityResult. For example, balance 30 with amount 50 goes to
    // merge pay, and balance 60 goes to the password screen.
    override fun orderSuccess(orderId: String) {
        sendBroadcast(Intent("action_refresh"))
        this.orderId = orderId
        val user = UserManager.getInstance().get()
        val yue = user.balance
        val coupon = user.ticket
        payType = when (rgPay.checkedRadioButtonId) {
            R.id.rbBalancePay -> PAY_TYPE_YUE
            R.id.rbTicketPay -> PAY_TYPE_COUPON
            R.id.rbWeChat -> PAY_TYPE_WX
            R.id.rbAliPay -> PAY_TYPE_ALI
            else -> payType
        }

        when (payType) {
            PAY_TYPE_YUE -> {        // 余额支付
                if (yue > 0 && yue < amount) {
                    RouterClient.get(ShopRouter::class.java).startMergePayActivity(this, orderId, amount.toFloat(), PAY_TYPE_YUE)
                } else {
                    RouterClient.get(UserRouter::class.java).startCheckPayPwdActivity(this)
                }
            }
            PAY_TYPE_COUPON -> {    // 用抵金券支付
                if (coupon > 0 && coupon < amount) {
                    RouterClient.get(ShopRouter::class.java).startMergePayActivity(this, orderId, amount.toFloat(), PAY_TYPE_COUPON)
                } else {
                    RouterClient.get(UserRouter::class.java).startCheckPayPwdActivity(this)
                }
            }
            // The presenter enables or disables the submit button through onEnabledState, which
            // blocks repeat taps.
            PAY_TYPE_WX -> mBasePresenter.wechatPay(if (couponId > 0) couponId.toString() else "", orderId, object : DoubleClickListener {
                override fun onEnabledState(isEnabled: Boolean) {
                    btn_submit_order.isEnabled = isEnabled
                }
            })
            PAY_TYPE_ALI -> mBasePresenter.aliPay(if (couponId > 0) couponId.toString() else "", orderId, object : DoubleClickListener {
                override fun onEnabledState(isEnabled: Boolean) {
                    btn_submit_order.isEnabled = isEnabled
                }
            })
        }
    }
    // Refreshes the cached user, opens the success screen with the final amount, and closes this
    // screen.
    override fun paySuccess() {
        UserManager.getInstance().refresh()
        RouterClient.get(ShopRouter::class.java).startPaySuccessActivity(this, amount.toString())
        finish()
    }

    // Failure and cancellation both open the detail screen for the created order and close this
    // one, so payment can be retried from there.
    override fun payFail() {
        showErrorToast("支付失败")
        RouterClient.get(ShopRouter::class.java).startOrderDetailActivity(this, orderId, "", 1)
        finish()
    }

    override fun payCancel() {
        showRightToast("支付取消")
        RouterClient.get(ShopRouter::class.java).startOrderDetailActivity(this, orderId, "", 1)
        finish()
    }

    // After a cart quantity is saved, the settlement is requested again so the totals and rows
    // reflect it.
    override fun onModifyGoodsNumComplete() {
        initData()
    }

    // Builds the label from the names and stops at the first level still named "请选择". For example,
    // a chosen province with no city shows only the province name.
    override fun onAddressSelect(provinceId: Int, cityId: Int, areaId: Int, provinceName: String, cityName: String, areaName: String) {
        var address = ""
        if ("请选择" != provinceName) {
            address += provinceName
            if ("请选择" != cityName) {
                address += cityName
                if ("请选择" != areaName) {
                    address += areaName
                }
            }
        }
        tv_address_city.text = address
        // Ids and names are always stored, so a new province clears the old city and area; -1
        // marks a level still unselected.
        intent.putExtra("provinceId", provinceId)
        intent.putExtra("cityId", cityId)
        intent.putExtra("areaId", areaId)
        intent.putExtra("provinceName", provinceName)
        intent.putExtra("cityName", cityName)
        intent.putExtra("areaName", areaName)
    }

    private fun initClickListeners() {
        btn_address.setOnClickListener(this)
        ll_order_address.setOnClickListener(this)
        tv_address_city.setOnClickListener(this)
        rl_spot_pick.setOnClickListener(this)
        iv_coupon_more.setOnClickListener(this)
        btn_submit_order.setOnClickListener(this)
    }

    private fun initKeyboard() {
        // ADJUST_PAN keeps the layout size fixed and pans the window, so the focused field stays
        // visible above the keyboard.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }

    private fun initGoodsList() {
        goodsListAdapter = OrderConfirmGoodsAdapter(this)
        rlv_goods_list.layoutManager = LinearLayoutManager(this)
        rlv_goods_list.adapter = goodsListAdapter
        // Plus and minus keep each row between 1 and 100 before updating the row, the shared num
        // and the settlement. A tap beyond either limit only shows a toast. A count typed into the
        // dialog skips both the bounds and the local row update; the row changes when the next
        // settlement reaches initGoodsListData.
        goodsListAdapter?.onItemclicklistener = object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                val goods = goodsListAdapter?.data?.get(position) ?: return
                when (view?.id) {
                    R.id.iv_add -> {
                        CommonUtils.hideKeyBoard(this@OrderConfirmActivity)
                        var num = goods.goodsNum
                        if (goods.goodsNum < 100) {
                            num += 1
                            this@OrderConfirmActivity.num = "$num"
                            goods.goodsNum = num
                            goodsListAdapter?.notifyDataSetChanged()
                            currentPos = position
                            changeGoodsNum(currentPos, goods.goodsNum)
                        } else {
                            showErrorToast("最多可以购买100件哦")
                        }
                    }
                    R.id.iv_reduce -> {
                        CommonUtils.hideKeyBoard(this@OrderConfirmActivity)
                        var num = goods.goodsNum
                        if (goods.goodsNum > 1) {
                            num -= 1
                            this@OrderConfirmActivity.num = "$num"
                            goods.goodsNum = num
                            goodsListAdapter?.notifyDataSetChanged()
                            currentPos = position
                            changeGoodsNum(currentPos, goods.goodsNum)
                        } else {
                            showErrorToast("最少要买1件哦")
                        }
                    }
                    R.id.et_goods_num -> {
                        GoodsNumInputDialog(this@OrderConfirmActivity, R.layout.dialog_num_input, object : GoodsNumInputDialog.OnConfirmClickListener {
                            override fun onConfirmClick(num: String) {
                                currentPos = position
                                this@OrderConfirmActivity.num = num
                                changeGoodsNum(currentPos, num.toInt())
                            }

                        }).show()
                    }
                }

            }

        }
    }

    // Single-goods types ignore position and request a new settlement with the new count. Cart
    // orders save the count for the ids entry at the tapped row's position, and the settlement is
    // then refreshed through onModifyGoodsNumComplete.
    private fun changeGoodsNum(position: Int, num: Int) {
        when (type) {
            TYPE_DEFAULT_GOODS -> mBasePresenter.goodsSettleMent(id
                    ?: "", promotionId ?: "", num.toString())
            TYPE_SKILL_GOODS -> mBasePresenter.skillGoodsSettleMent(id ?: "", num.toString())
            TYPE_CART_GOODS -> mBasePresenter.modifyGoodsNum(ids?.get(position) ?: "", num.toString())
        }
    }

    // liveId is used only by commonGoodsOrder, and ids only for cart orders.
    private fun handleIntent() {
        type = intent.getIntExtra("type", TYPE_DEFAULT_GOODS)
        num = intent.getStringExtra("num")
        liveId = intent.getStringExtra("liveId")
        id = intent.getStringExtra("id")
        promotionId = intent.getStringExtra("promotionId")
        ids = intent.getStringArrayListExtra("ids")
    }

    // Each row's click checks its radio button, so the whole row is a tap target. The balance and
    // ticket options are made visible only when isRealName is 2 and the matching value is above
    // zero; otherwise they keep the layout's visibility.
    private fun initPayView() {
        llBalancePay.setOnClickListener(View.OnClickListener { rbBalancePay.setChecked(true) })
        llTicketPay.setOnClickListener(View.OnClickListener { rbTicketPay.isChecked = true })
        llWeChat.setOnClickListener(View.OnClickListener { rbWeChat.setChecked(true) })
        llAliPay.setOnClickListener(View.OnClickListener { rbAliPay.setChecked(true) })

        val user = UserManager.getInstance().get()
        if (user.isRealName() == 2) {
            if (user.balance > 0) {
                rbBalancePay.visibility = View.VISIBLE
                vrbBalancePay.visibility = View.VISIBLE
                llBalancePay.visibility = View.VISIBLE
                vBalancePay.visibility = View.VISIBLE
            }
            if (user.ticket > 0) {
                rbTicketPay.visibility = View.VISIBLE
                vrbTicketPay.visibility = View.VISIBLE
                llTicketPay.visibility = View.VISIBLE
                vTicketPay.visibility = View.VISIBLE
            }
        }
    }

    // For example, balance 20 against amount 35.5 shows the hint. It is called after each
    // settlement and after each coupon change.
    internal fun checkBalanceIsNeedMixPay(user: UserBean) {
        val yue = user.balance

        tv_yue_need_mix_pay.visibility = if (yue < amount) View.VISIBLE else View.GONE
    }

    // Same rule as the balance hint, applied to the user's ticket value.
    internal fun checkCouponIsNeedMixPay(user: UserBean) {
        val coupon = user.ticket

        tv_coupon_need_mix_pay.visibility = if (coupon < amount) View.VISIBLE else View.GONE
    }

    // On submit, an order is created only once. When the settlement has isNeedCardNumber "1", an
    // ID-card dialog comes first, and an empty entry submits nothing. btn_address saves the inline
    // form with the stored province, city and area ids, using -1 for any level never selected.
    override fun onClick(v: View?) {
        when (v) {
            btn_submit_order -> {
                if (!TextUtils.isEmpty(orderId)) {   // 订单已经生成，继续支付
                    orderSuccess(orderId ?: "")
                } else {
                    if ("1" == goodsSettlement?.isNeedCardNumber) {
                        IDCardInputDialog(this, R.layout.dialog_id_card, object : IDCardInputDialog.OnConfirmClickListener {
                            override fun onConfirmClick(cardNum: String) {
                                if (!TextUtils.isEmpty(cardNum)) {
                                    submitOrder(cardNum)
                                }
                            }

                        }).show()
                    } else {
                        submitOrder("")
                    }

                }

            }
            iv_coupon_more -> { // 拉起优惠券选择框
                showCouponSelectDialog()
            }
            rl_spot_pick -> {
                cb_spot_pick.isChecked = !cb_spot_pick.isChecked
            }
            tv_address_city -> {
                mBasePresenter.showSelectDialog()
            }
            ll_order_address -> RouterClient.get(ShopRouter::class.java).startAddressActivity(this)
            btn_address -> {
                mBasePresenter.saveAddress(et_name.text.toString(),
                        et_phone.text.toString(),
                        intent.getIntExtra("provinceId", -1),
                        intent.getIntExtra("cityId", -1),
                        intent.getIntExtra("areaId", -1),
                        et_address_detail.text.toString(),
                        false,
                        object : DoubleClickListener {
                            override fun onEnabledState(isEnabled: Boolean) {
                                btn_address.isEnabled = isEnabled
                            }

                        })

            }

        }
    }

    // An address id is required first. Non-empty cart ids take precedence over a single id. A
    // single-goods order needs both id and num, and it is placed only for the skill or default
    // type.
    private fun submitOrder(cardNum: String) {

        val addressId = intent.getStringExtra("addressId")
        if (TextUtils.isEmpty(addressId)) {
            showErrorToast("请添加收货地址")
            return
        }
        if (ids != null && ids!!.size > 0) {    //  购物车一键下单
            mBasePresenter.cartGoodsOrder(ids!!, intent.getStringExtra("addressId"), et_feedback.text.toString(), if (isPotPick) "1" else "0", cardNum)
        } else if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(num)) {
            if (type == TYPE_SKILL_GOODS) {
                mBasePresenter.skillGoodsOrder(id ?: "", num, intent.getStringExtra("addressId"), et_feedback.text.toString(), if (isPotPick) "1" else "0", cardNum)
            } else if (type == TYPE_DEFAULT_GOODS) {
                mBasePresenter.commonGoodsOrder(id ?: "", num, promotionId ?: "", intent.getStringExtra("addressId"), et_feedback.text.toString(), if (isPotPick) "1" else "0", liveId,cardNum)
            }
        }
    }

    // 显示优惠券列表的dialog
    private fun showCouponSelectDialog() {
        // Opens only after a settlement has loaded. The discount is always subtracted from the
        // server's orderPayAmount, not from the current amount, so picking a second coupon
        // replaces the first rather than stacking. For example, 100 minus 15 shows 85.0.
        goodsSettlement?.let {
            initCouponStatus(it)
            val enableList = it.usableCoupons
            val disableList = it.unusableCoupons
            CouponSelectDialog(enableList, disableList, object : CouponFragment.OnCouponSelectListener {
                override fun onCouponSelect(item: CouponBean?) {
                    if (item != null) {
                        couponId = item.id
                        tv_enable_coupon.text = "优惠  ¥${item.discountAmount}"
                        tv_coupon.text = "-¥${item.discountAmount}"
                        val amount = goodsSettlement?.orderPayAmount
                        val discountedAmount = (amount?.toDouble() ?: 0.0) - item.discountAmount
                        this@OrderConfirmActivity.amount = discountedAmount
                        tv_pay_money.text = "${this@OrderConfirmActivity.amount}"
                        val user = UserManager.getInstance().get()
                        checkCouponIsNeedMixPay(user)
                        checkBalanceIsNeedMixPay(user)
                    } else {
                        // Clearing the coupon resets the label, the discount and the payable amount.
                        couponId = -1
                        initCouponStatus(it)
                        tv_coupon.text = "-¥0"
                        initSettlement(it)
                    }
                }

            }).show(supportFragmentManager, "")
        }

    }

    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 242 && resultCode == Activity.RESULT_OK) {   // 收货地址
            tv_receive_area.text = data?.getStringExtra("address")
            tv_name_and_phone.text = "${data?.getStringExtra("acceptName")}  ${data?.getStringExtra("phone")}"
            intent.putExtra("addressId", data?.getStringExtra("addressId"))
        } else if (requestCode == 243 && resultCode == Activity.RESULT_OK) {   // 余额/抵金券支付
            val payPassword = data?.getStringExtra("payPwd")?:""
            mBasePresenter.virtualPay(payPassword, payType, orderId?:"")
            CommonUtils.hideKeyBoard(this)
        }
    }

    // Pay types 1 to 4 are compared with the user's defaultPay, and goods types 0 to 2 arrive in
    // the "type" extra.
    companion object {
        const val TYPE_DEFAULT_GOODS = 0
        const val TYPE_SKILL_GOODS = 1
        const val TYPE_CART_GOODS = 2
        const val PAY_TYPE_YUE = 1
        const val PAY_TYPE_COUPON = 2
        const val PAY_TYPE_WX = 3
        const val PAY_TYPE_ALI = 4
    }

}
