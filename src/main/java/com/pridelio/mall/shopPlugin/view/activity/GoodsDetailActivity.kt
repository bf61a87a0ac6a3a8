/*
 * Shows one product's detail page. It reads ids from the launching intent, asks
 * GoodsDetailPresenter for the detail, the comments and the cart count, and fills the views when
 * the presenter calls back through initGoodsDetail, initCommentList and initCartNum. The loaded
 * GoodsDetail, the chosen spec (selectSpec) and selectCount are the shared state that pricing, the
 * spec dialog, add-to-cart, buy and share all read, so the detail callback has to have run before
 * those actions do anything. A scroll listener fades the top bar in over the banner and keeps the
 * three tabs in step with the scroll position, and tab taps scroll to the same offsets. Flash-sale
 * goods get an Rx interval countdown that moves the page from waiting to running to ended, and
 * source decides whether the buy button places an order or adds to a live bag or basket.
 */
package com.pridelio.mall.shopPlugin.view.activity

import android.annotation.SuppressLint
import android.graphics.Paint
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager

import com.pridelio.base.BaseActivity
import com.pridelio.base.netstate.DoubleClickListener
import com.pridelio.image.ImageLoader
import com.pridelio.mall.BaseConfig
import com.pridelio.mall.http.bean.response.CommentListBean
import com.pridelio.mall.http.bean.response.GoodsBean
import com.pridelio.mall.http.bean.response.GoodsDetail
import com.pridelio.mall.router.NtalkerRouter
import com.pridelio.mall.router.ShopRouter
import com.pridelio.mall.shopPlugin.IView.IGoodsDetail
import com.pridelio.mall.shopPlugin.R
import com.pridelio.mall.shopPlugin.presenter.GoodsDetailPresenter
import com.pridelio.mall.shopPlugin.utils.DateUtil
import com.pridelio.mall.shopPlugin.view.adapter.GoodsCommentAdapter
import com.pridelio.mall.shopPlugin.view.fragment.GoodsDetailFragment
import com.pridelio.mall.shopPlugin.widget.AttributeDialog
import com.pridelio.mall.user.UserManager
import com.pridelio.mall.userPlugin.UserRouter
import com.pridelio.mall.widget.dialog.PromptDialog
import com.pridelio.mall.widget.dialog.ShareDialog
import com.pridelio.router.RouterClient
import com.pridelio.share.media.ShareImage
import com.pridelio.share.media.ShareWeb
import com.pridelio.utils.CommonUtils
import com.pridelio.utils.DensityUtils
import com.pridelio.videoplayer.Jzvd

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.activity_goods_detail.*

class GoodsDetailActivity : BaseActivity<GoodsDetailPresenter>(), IGoodsDetail, View.OnClickListener {
    // Value of the "type" extra, TYPE_COMMON_GOODS when absent; in this class it is only forwarded
    // to the presenter's getGoodsDetail.
    private var type: Int = 0
    private var source: Int = 0  // 0：普通商品,1：直播间商品，2：直播讲解商品
    // Promotion id from the intent; buy() uses it to choose and fill the order-confirm request,
    // while add-to-cart takes the promotion id of the loaded detail instead.
    private var promotionId: String? = null
    private var goodsId: String? = null
    private var liveId: String? = null
    private var secKillId: String? = null
    private var liveBagId: String? = null
    // Set by initGoodsDetail before any view is filled and null until the presenter answers, so
    // most actions check it or reach it through a safe call.
    private var currentGoodsDetail: GoodsDetail? = null
    // Spec the page shows. initSpecAndPrice picks the entry whose id equals goodsId, else the
    // first entry, and the spec dialog replaces it. It is non-null only when the detail had at
    // least one spec, and the spec dialog's !! calls depend on that.
    private var selectSpec: GoodsBean? = null
    // Quantity chosen in the spec dialog; it starts at 1 and is sent as a string to add-to-cart
    // and order confirm.
    private var selectCount: Int = 1
    private var goodsCommentAdapter: GoodsCommentAdapter? = null
    // Last spec dialog opened, kept so that a cart count arriving later can be pushed into it.
    private var attributeDialog: AttributeDialog? = null
    // Cached cart count, so that a spec dialog opened later starts with it; "0" is used while
    // nothing has arrived.
    private var cartNum: String? = null

    // Values of the "type" intent extra.
    companion object {
        const val TYPE_COMMON_GOODS = 0

        const val TYPE_SKILL_GOODS = 1

        const val TYPE_ACTIVITY_GOODS = 2
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_goods_detail
    }

    override fun initTitleBar() {

    }

    // Missing extras leave the ids null and type and source at 0.
    override fun initView() {
        type = intent.getIntExtra("type", TYPE_COMMON_GOODS)
        source = intent.getIntExtra("source", 0)
        goodsId = intent.getStringExtra("goodsId")
        liveBagId = intent.getStringExtra("liveBagId")
        promotionId = intent.getStringExtra("promotionId")
        secKillId = intent.getStringExtra("secKillId")
        liveId = intent.getStringExtra("liveId")
        initCommentList()
        registerScrollListener()
        initVideoPlayer()
        initClickListeners()


    }

    // Every clickable view goes to onClick, which tells them apart by identity; btn_qianggou is
    // wired later, only once the page knows the sale state or the source.
    private fun initClickListeners() {
        iv_play.setOnClickListener(this)
        iv_close.setOnClickListener(this)
        ll_comment.setOnClickListener(this)
        ll_goods.setOnClickListener(this)
        ll_detail.setOnClickListener(this)
        ll_desc_more.setOnClickListener(this)
        rl_seat.setOnClickListener(this)
        iv_back.setOnClickListener(this)
        iv_attribute.setOnClickListener(this)
        ll_business_qualification.setOnClickListener(this)
        rl_cart.setOnClickListener(this)
        tv_add_cart.setOnClickListener(this)
        tv_buy.setOnClickListener(this)
        tvService.setOnClickListener(this)
        tv_comment_all.setOnClickListener(this)
        tv_grade.setOnClickListener(this)
        iv_share.setOnClickListener(this)
        tv_add_live.setOnClickListener(this)
        iv_freight.setOnClickListener(this)
        ll_midian_info.setOnClickListener(this)
    }

    // The adapter is created once here and later fed at most three comments by initCommentList.
    private fun initCommentList() {
        rlv_comment.layoutManager = LinearLayoutManager(this)
        goodsCommentAdapter = GoodsCommentAdapter(getContext())
        rlv_comment.adapter = goodsCommentAdapter
    }

    private fun registerScrollListener() {
        // Runs on every scroll step and recomputes three things from scrollY alone: the top bar's
        // opacity, which back/share icon set is shown and how opaque it is, and which tab is
        // highlighted.
        nsv_goods_detail.setOnScrollChangeListener({ v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            Log.d("goodsdetail", "scrolly=" + scrollY)
            // Distance over which the bar fades in, from the top until the banner's bottom meets
            // the bar. Example: banner bottom 900 px and bar height 150 px give 750, so scrollY
            // 375 gives alpha 0.5; the ratio is not clamped here and goes past 1 beyond 750.
            val standardHeight = goods_banner.bottom - rl_seat.height
            val alpha = scrollY * 1.0f / standardHeight
            seat_view.alpha = alpha
            divider.alpha = alpha
            ll_tab.alpha = alpha
            // The video close button shows only at the very top, and only while the player is
            // visible.
            iv_close.visibility = if (scrollY == 0 && videoplayer.visibility == View.VISIBLE) View.VISIBLE else View.INVISIBLE
            // Once the banner has scrolled under the bar, any playing video is stopped.
            if (scrollY >= goods_banner.height - rl_seat.height) {
                //停止播放视频
                Jzvd.resetAllVideos();

            }

            // The icons swap halfway. With standardHeight 750, alphaHeight is 375 (integer
            // division). At scrollY 100 the light icons show at 1 - 100/375 ≈ 0.73; at 500 the
            // dark icons show at (500 - 375)/375 ≈ 0.33; past 750 the dark icons are fully opaque.
            val alphaHeight = standardHeight / 2
            if (scrollY <= alphaHeight) {
                iv_back.setImageResource(R.mipmap.icon_back_goods_detail)
                iv_share.setImageResource(R.mipmap.icon_share_goods_detial_gray)
                val iconAlpha = (1 - scrollY * 1.0f / alphaHeight)
                iv_back.alpha = iconAlpha
                iv_share.alpha = iconAlpha
            } else if (scrollY <= standardHeight) {
                val iconAlpha = (scrollY - alphaHeight) * 1.0f / alphaHeight
                iv_back.setImageResource(R.mipmap.icon_arraw_left_black)
                iv_share.setImageResource(R.mipmap.icon_share_black)
                iv_back.alpha = iconAlpha
                iv_share.alpha = iconAlpha
            } else {
                iv_back.setImageResource(R.mipmap.icon_arraw_left_black)
                iv_share.setImageResource(R.mipmap.icon_share_black)
                iv_back.alpha = 1f
                iv_share.alpha = 1f
            }

            // The tab is chosen by which section title has reached the bar's bottom edge. The tab
            // taps in onClick scroll to these same offsets, so a tap and the scroll it causes
            // settle on the same tab.
            if (scrollY < ll_comment_title.top - rl_seat.height) {
                initGoodsTabSelected()
            } else if (scrollY < ll_detail_title.top - rl_seat.height) {
                initCommentTabSelected()
            } else {
                initDetailTabSelected()
            }
        })
    }

    // Each of the three tab methods sets all three tabs, so exactly one is bold, dark and
    // underlined whatever state came before.
    private fun initDetailTabSelected() {
        tv_detail.setTextColor(resources.getColor(R.color.app_textcolor))
        tv_detail.paint.isFakeBoldText = true
        tv_goods.setTextColor(resources.getColor(R.color.app_textcolor3))
        tv_comment.setTextColor(resources.getColor(R.color.app_textcolor3))
        tv_goods.paint.isFakeBoldText = false
        tv_comment.paint.isFakeBoldText = false
        detail_divider.visibility = View.VISIBLE
        goods_divider.visibility = View.INVISIBLE
        comment_divider.visibility = View.INVISIBLE
    }

    private fun initCommentTabSelected() {
        tv_comment.setTextColor(resources.getColor(R.color.app_textcolor))
        tv_comment.paint.isFakeBoldText = true
        tv_goods.setTextColor(resources.getColor(R.color.app_textcolor3))
        tv_detail.setTextColor(resources.getColor(R.color.app_textcolor3))
        tv_goods.paint.isFakeBoldText = false
        tv_detail.paint.isFakeBoldText = false
        comment_divider.visibility = View.VISIBLE
        goods_divider.visibility = View.INVISIBLE
        detail_divider.visibility = View.INVISIBLE
    }

    private fun initGoodsTabSelected() {
        tv_goods.setTextColor(resources.getColor(R.color.app_textcolor))
        tv_goods.paint.isFakeBoldText = true
        tv_comment.setTextColor(resources.getColor(R.color.app_textcolor3))
        tv_detail.setTextColor(resources.getColor(R.color.app_textcolor3))
        tv_comment.paint.isFakeBoldText = false
        tv_detail.paint.isFakeBoldText = false
        goods_divider.visibility = View.VISIBLE
        comment_divider.visibility = View.INVISIBLE
        detail_divider.visibility = View.INVISIBLE
    }

    private fun initVideoPlayer() {
        // Delayed so that the banner has been laid out and has a real height to copy.
        goods_banner.postDelayed({
            //重写视频的高度，使其与banner一样
            val layoutParams = videoplayer.layoutParams
            layoutParams.height = goods_banner.height
        }, 100)

        // When playback starts with the page at the top, the close button appears. If the page is
        // scrolled, the scroll listener shows the button again once the page is back at the top.
        Jzvd.setJzvdPlayStateListener(object : Jzvd.JzvdPlayStateListener {
            override fun startVideo(url: String?, id: String?) {
                if (nsv_goods_detail.scrollY == 0) {
                    iv_close.visibility = View.VISIBLE
                }
            }
        })
    }

    // Comments are requested with an empty id when no goodsId came in. The cart count is fetched
    // only for a logged-in user, and onRestart repeats that fetch.
    override fun initData() {
        mBasePresenter.getGoodsDetail(type, goodsId)
        mBasePresenter.getCommentList(goodsId ?: "")
        if (UserManager.getInstance().isLogin) {
            mBasePresenter.getCartNum()
        }


    }


    override fun createPresenter(): GoodsDetailPresenter {
        return GoodsDetailPresenter(this)
    }

    // Presenter callback with the detail and a time stamp. The detail is stored first because
    // later steps read it through the field (setUpVideo, the click handlers), and the banner
    // indicator is restyled before the banner starts. timeStamp, not the device clock, is the
    // "now" of the flash-sale countdown.
    override fun initGoodsDetail(goodsDetail: GoodsDetail, timeStamp: String) {
        this.currentGoodsDetail = goodsDetail

        initBannerStyle()
        initBanner(goodsDetail)

        initSpecAndPrice(goodsDetail)

        initGoodsDescription(goodsDetail)
        // gradeNum is shown as a percentage; for example 98 gives the label followed by 98%.
        tv_grade.text = "好评率" + goodsDetail.gradeNum + "%"

        //商户信息
        initShopInfo(goodsDetail)

        // The rich-text detail goes in a fragment. commitAllowingStateLoss lets the callback
        // commit even if it arrives after the activity state was saved.
        supportFragmentManager.beginTransaction().add(R.id.fl_goods_detail, GoodsDetailFragment.newInstance(goodsDetail.goodsContent)).commitAllowingStateLoss()

        // Only the first spec's stock decides the sold-out label; goods with no spec show it.
        tv_no_goods.visibility = if (!goodsDetail.goods.isNullOrEmpty() && goodsDetail.goods!![0].storeNums > 0) View.GONE else View.VISIBLE
        // Source 0 with a flash-sale SKU id gets the countdown bar. Any other source gets the
        // one-tap button, whose taps go to onClickBuyBtn and from there to the live bag or basket
        // calls.
        when (source) {
            0 -> {
                if (!TextUtils.isEmpty(goodsDetail.secondKillSkuId)) {
                    //秒杀商品
                    handleSkillGoods(goodsDetail, timeStamp)
                } else {
                    //普通商品
                    ll_buy.visibility = View.VISIBLE
                    ll_qianggou.visibility = View.GONE
                    //米粉专享商品
                    initMifansPrice(goodsDetail)
                }
            }
            else -> {
                //直播间、直播讲解商品
                ll_buy.visibility = View.GONE
                ll_qianggou.visibility = View.VISIBLE
                btn_qianggou.text = "一键加入"
                btn_qianggou.setOnClickListener(this)
            }

        }

    }

    // The seller block appears only for sellerType 1, and an empty logo falls back to the launcher
    // icon. For other seller types the name's end drawable is cleared, so no badge stays from an
    // earlier detail.
    private fun initShopInfo(goodsDetail: GoodsDetail) {

        ll_midian_info.visibility = if (1 == goodsDetail.sellerType) View.VISIBLE else View.GONE
        if (1 == goodsDetail.sellerType) {
            //米店商品展示商户信息
            val rightImage = resources.getDrawable(R.mipmap.icon_midian)
            tv_shop_name.setCompoundDrawablesWithIntrinsicBounds(null, null, rightImage, null)
            // A 6 dp radius converted to pixels and used for all four corners.
            val round = DensityUtils.dip2px(getContext(), 6.0f).toFloat()
            iv_shop_icon.setRadius(round, round, round, round)
            if (TextUtils.isEmpty(goodsDetail.sellerLogo)) {
                iv_shop_icon.setImageResource(R.mipmap.ic_launcher_round)
            } else {
                ImageLoader.image().setImage(iv_shop_icon, goodsDetail.sellerLogo)
            }

            tv_shop_name.text = goodsDetail.sellerName
            tv_goods_kinds.text = goodsDetail.sellerSkuNum.toString() + "种商品"
        } else {
            tv_shop_name.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }
    }

    // tv_desc_test holds the full text only so it can be measured; its lineCount is 0 until it is
    // laid out, hence the delayed check. More than two lines shows the expand row, and the visible
    // tv_desc gets the same text.
    private fun initGoodsDescription(goodsDetail: GoodsDetail) {
        //商品信息
        iv_midian.visibility = if (1 == goodsDetail.sellerType) View.VISIBLE else View.GONE
        tv_desc_test.text = goodsDetail.goodsDesc
        tv_desc_test.postDelayed({
            if (tv_desc_test.lineCount > 2) {
                ll_desc_more.visibility = View.VISIBLE
            } else {
                ll_desc_more.visibility = View.GONE
            }

            tv_desc.text = goodsDetail.goodsDesc
        }, 100)
    }

    // Chooses the shown spec, freight and prices. A null or empty goods list shows the no-spec
    // label and falls back to the goods-level prices, or "0.00". Otherwise selectSpec is the entry
    // whose id equals the goodsId extra, else the first entry.
    private fun initSpecAndPrice(goodsDetail: GoodsDetail) {
        var price: String? = null
        var originPrice: String? = null
        var supportFreight = false
        var freight: String? = null
        //商品规格、售价
        if (goodsDetail.goods == null) {
            tv_specification.text = "无规格"
        } else {
            if (!goodsDetail.goods.isNullOrEmpty() && goodsDetail.goods!!.size > 0) {
                //根据单品id，选中指定规格
                selectSpec = goodsDetail.goods?.firstOrNull { goodsId == it.id }
                if (null == selectSpec) {
                    selectSpec = goodsDetail.goods!![0]
                    freight = goodsDetail.goods?.get(0)!!.freight
                    if (null == selectSpec) {
                        tv_specification.text = "无规格"
                    } else {
                        // Takes the first non-null of attrValue, specArray and attrValues[0] and
                        // removes its commas: "Red,XL" becomes "RedXL".
                        tv_specification.text = (selectSpec?.attrValue ?: selectSpec?.specArray
                        ?: selectSpec?.attrValues?.get(0))?.replace(",", "") ?: ""
                    }
                } else {
                    freight = selectSpec?.freight ?: ""
                    tv_specification.text = (selectSpec?.attrValue ?: selectSpec?.specArray
                    ?: selectSpec?.attrValues?.get(0))?.replace(",", "") ?: ""
                }

                tv_freight.text = goodsDetail.goods?.get(0)!!.freight
                // The freight icon shows whenever the freight text is not the free-shipping label,
                // including when it is null.
                supportFreight = "免运费" != freight
                iv_freight.visibility = if (supportFreight) View.VISIBLE else View.GONE
            } else {
                tv_specification.text = "无规格"
            }
        }

        // Set every time; initMifansShareAward decides whether the row holding it is visible.
        tv_mifans_reward.text = "¥" + goodsDetail.recommendCommission

        // selectSpec is null here only when the detail has no specs, so the prices come from the
        // goods-level fields.
        if (null == selectSpec) {
            if (goodsDetail.goods.isNullOrEmpty() || goodsDetail.goods!!.size == 0) {
                price = goodsDetail.sellPrice
                        ?: "0.00"
                originPrice = goodsDetail.marketPrice
                        ?: "0.00"
            } else {
                price = goodsDetail.goods?.get(0)!!.sellPrice
                originPrice = goodsDetail.goods?.get(0)!!.marketPrice
            }
        } else {
            price = selectSpec?.sellPrice
            originPrice = selectSpec?.marketPrice
        }

        tv_price.text = price
        tv_goods_name.text = goodsDetail.goodsName
        // OR keeps the existing paint flags and adds strike-through for the original price.
        tv_original_price.paintFlags = tv_original_price.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        tv_original_price.text = if (TextUtils.isEmpty(originPrice)) "" else "¥" + originPrice
        // The anchor check needs a logged-in user whose stored isLiveUserAnchor is the Int 1; any
        // other type or value hides the add-to-live row.
        if (UserManager.getInstance().isLogin && UserManager.getInstance().get()["isLiveUserAnchor"] is Int && 1 == UserManager.getInstance().get()["isLiveUserAnchor"]) {
            ll_add_live.visibility = View.VISIBLE
            tv_live_commission.text = "¥" + goodsDetail.liveCommission
        } else {
            ll_add_live.visibility = View.GONE
        }
    }

    // Banner clicks open the gallery at the tapped image, with the banner position shifted down by
    // one for the gallery index.
    private fun initBanner(goodsDetail: GoodsDetail) {
        goods_banner.setImages(goodsDetail.goodsPhotos)
                .setImageLoader(BannerImageLoader())
                .setOnBannerClickListener {
                    ImageGalleryActivity.startActivity(this@GoodsDetailActivity, goodsDetail.goodsPhotos, it - 1)
                }
                .setIndicatorGravity(7)
                .start()

        // The play button shows whenever there is a video. The player is set up only on Wi-Fi, and
        // it starts by itself only when the switch_wifi_hd_video config is on.
        iv_play.visibility = if (goodsDetail.goodsVideo.isNullOrBlank()) View.GONE else View.VISIBLE

        if (!goodsDetail.goodsVideo.isNullOrBlank() && CommonUtils.isWifiConnected(this)) {
            setUpVideo()
            if (BaseConfig.getBoolean("switch_wifi_hd_video")) {
                playVideo()
            }
        }

        initMifansShareAward()
    }

    // The award row shows for logged-in users with microShop 1 or 2, the same rule that lets
    // iv_share start a share; onRestart runs this again.
    private fun initMifansShareAward() {
        ll_mifans_award.visibility = if (UserManager.getInstance().isLogin && (UserManager.getInstance().get().microShop == 1 || UserManager.getInstance().get().microShop == 2)) View.VISIBLE else View.GONE
    }

    // Uses reflection on the banner superclass's private indicator field to move the dots up 38 dp
    // and in 10 dp. getDeclaredField throws if that field does not exist, and any other view or
    // layout-params type leaves the layout untouched.
    private fun initBannerStyle() {
        var field = goods_banner::class.java.superclass.getDeclaredField("indicator")
        field.isAccessible = true
        var indicator = field[goods_banner]
        if (indicator is LinearLayout) {
            var layoutParams = indicator.layoutParams
            if (layoutParams is RelativeLayout.LayoutParams) {
                layoutParams.bottomMargin = DensityUtils.dip2px(getContext(), 38f)
                layoutParams.rightMargin = DensityUtils.dip2px(getContext(), 10f)
            }
        }

    }

    /**
     * 秒杀商品处理逻辑
     */
    private fun handleSkillGoods(goodsDetail: GoodsDetail, timeStamp: String?) {
        // Swaps the normal buy bar for the flash-sale bar. An empty result from getLeftTime means
        // that time has been reached, so: start not reached gives waiting; start passed but end
        // not gives running; both passed gives ended.
        ll_buy.visibility = View.GONE
        ll_qianggou.visibility = View.VISIBLE
        btn_qianggou.text = "立即抢购！"
        var dayLeft = DateUtil.getLeftTime(timeStamp, goodsDetail.secondKillStartTime)
        if (TextUtils.isEmpty(dayLeft)) {
            // The button takes taps only once the sale has started; in the ended case
            // skillAlreadyOver disables it.
            btn_qianggou.setOnClickListener(this)
            //秒杀已开始
            dayLeft = DateUtil.getLeftTime(timeStamp, goodsDetail.secondKillEndTime)
            if (!TextUtils.isEmpty(dayLeft)) {
                //秒杀进行中……
                skilling(goodsDetail, dayLeft, timeStamp)
            } else {
                //秒杀已结束
                skillAlreadyOver()
            }
        } else {
            //秒杀未开始
            skillWaiting(goodsDetail, timeStamp)
        }
    }

    // The waiting state shows the normal price and the member price, and detaches the button until
    // the countdown ends.
    private fun skillWaiting(goodsDetail: GoodsDetail, timeStamp: String?) {
        AttributeDialog.isSkilling = false
        initMifansPrice(goodsDetail)

        ll_normal_price.visibility = View.VISIBLE
        ll_skill_counter.visibility = View.GONE

        btn_qianggou.setOnClickListener(null)
        // Seconds from timeStamp to the start, plus 2. Example: start 10:00:00 and timeStamp
        // 09:59:30 give 30000/1000 + 2 = 32, so take(33) emits ticks 0 to 32. Each tick is mapped
        // by SkillWaitingCountdown(seconds) and delivered to SkillWaitingObserver, which holds
        // this activity and the detail.
        val seconds = (DateUtil.parseDate3(goodsDetail.secondKillStartTime).time - DateUtil.parseDate3(timeStamp).time) / 1000 + 2
        // interval emits 0,1,2,… once per second from the first tick; take(seconds + 1) stops the
        // stream after the tick carrying the value seconds, so the whole window is counted. The
        // ticks run on the io scheduler and are observed on the main thread so the observer may
        // touch views.
        Observable.interval(0, 1, TimeUnit.SECONDS).take(seconds + 1).map(SkillWaitingCountdown(seconds)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(SkillWaitingObserver(this, goodsDetail))
    }

    // The member price row replaces the struck-through original price when microPrice parses to a
    // number above 0; an empty or non-numeric value counts as 0. Example: "12.50" shows the row,
    // while "0" or "" shows the original price. The text is set either way.
    private fun initMifansPrice(goodsDetail: GoodsDetail) {
        //米粉可以享受优惠
        var microPrice = 0.0
        try {
            microPrice = goodsDetail.microPrice.toDouble()
        } catch (e: Exception) {
        }

        if (microPrice > 0) {
            ll_mifans_price.visibility = View.VISIBLE
            tv_original_price.visibility = View.GONE
        } else {
            ll_mifans_price.visibility = View.GONE
            tv_original_price.visibility = View.VISIBLE
        }
        tv_mifans_price.text = "¥" + goodsDetail.microPrice
    }

    // Running state. It sets the static AttributeDialog.isSkilling flag, which updateAttrsText
    // reads so it leaves the member price alone. It then swaps the price block for the flash-sale
    // price and counter and starts a countdown to the end time.
    @SuppressLint("SetTextI18n")
    private fun skilling(goodsDetail: GoodsDetail, dayLeft: String?, timeStamp: String?) {
        ll_mifans_price.visibility = View.GONE
        AttributeDialog.isSkilling = true
        ll_normal_price.visibility = View.GONE
        ll_skill_counter.visibility = View.VISIBLE

        initSkillLeftTime(dayLeft)

        tv_skill_price.text = goodsDetail.secondKillPrice
        tv_skill_origin_price.paint.flags = tv_skill_origin_price.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG //中划线
        tv_skill_origin_price.paint.isAntiAlias = true//抗锯齿
        tv_skill_origin_price.text = "¥" + goodsDetail.sellPrice

        // Same arithmetic as skillWaiting, measured to the end time: 90 seconds left gives 92 and
        // take(93).
        val seconds = (DateUtil.parseDate3(goodsDetail.secondKillEndTime).time - DateUtil.parseDate3(timeStamp).time) / 1000 + 2
        // The tick passes through SkillingCountdown before it reaches the observer. When take()
        // finishes, onComplete switches the page to the ended state.
        Observable.interval(0, 1, TimeUnit.SECONDS).take(seconds + 1).map(SkillingCountdown(seconds)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<Long> {
            override fun onComplete() {
                skillAlreadyOver()
            }

            // The subscription is handed to the presenter through addSubscription.
            override fun onSubscribe(d: Disposable) {
                mBasePresenter.addSubscription(d)
            }

            // t is the output of SkillingCountdown; getLeftTime turns it into the four-part comma
            // string that initSkillLeftTime splits.
            override fun onNext(t: Long) {
                val leftTime = DateUtil.getLeftTime(t)
                initSkillLeftTime(leftTime)
            }

            override fun onError(e: Throwable) {
            }

        })
    }

    // Ended state: zeroed counter, disabled button, normal price back and no add-to-live row. It
    // is reached directly from handleSkillGoods, or when the running countdown completes.
    private fun skillAlreadyOver() {
        initSkillLeftTime("00,00,00,00")
        btn_qianggou.isEnabled = false
        ll_skill_counter.visibility = View.GONE
        ll_normal_price.visibility = View.VISIBLE
        ll_add_live.visibility = View.GONE
    }

    // Expects at least four comma-separated parts (days, hours, minutes, seconds); a null value or
    // fewer parts throws.
    private fun initSkillLeftTime(dayLeft: String?) {
        val dayLeftList = dayLeft!!.split(",")
        tv_left_days.text = dayLeftList[0]
        tv_left_hours.text = dayLeftList[1]
        tv_left_minutes.text = dayLeftList[2]
        tv_left_seconds.text = dayLeftList[3]
    }

    private fun setUpVideo() {
        // Reads the video URL through currentGoodsDetail, so it depends on initGoodsDetail having
        // stored the detail first.
        videoplayer.setUp(this, currentGoodsDetail?.goodsVideo, "");
    }


    // count is the server's total and decides the empty state and the more row; at most the first
    // three comments of the list are shown. This method only ever hides the more row, and does so
    // for totals of 3 or fewer.
    override fun initCommentList(commentList: List<CommentListBean>, count: Int) {
        tv_comment_count.text = count.toString()
        if (0 == count) {
            ll_comment_list.visibility = View.GONE
            ll_no_comment.visibility = View.VISIBLE
        } else {
            ll_comment_list.visibility = View.VISIBLE
            ll_no_comment.visibility = View.GONE

            if (commentList.size <= 3) {
                goodsCommentAdapter?.setData(commentList)
            } else {
                goodsCommentAdapter?.setData(commentList.subList(0, 3))
            }
        }

        if (count <= 3) {
            ll_comment_more.visibility = View.GONE
        }
    }

    // Shows the badge, caches the value and updates the last spec dialog too.
    override fun initCartNum(num: String) {
        tv_cart_num.visibility = View.VISIBLE
        tv_cart_num.text = num

        cartNum = num
        attributeDialog?.initCartNum(num)
    }

    // Presenter callback with the share link. The picture is the first spec's image, else the
    // first banner photo, else empty; nothing happens before the detail is loaded.
    override fun onShare(shareUrl: String?) {
        currentGoodsDetail?.let {
            var shareImgUrl = ""
            if (null != it.goods && it.goods!!.isNotEmpty()) {
                shareImgUrl = it.goods?.get(0)!!.imgurl
            } else if (null != it.goodsPhotos && it.goodsPhotos!!.isNotEmpty()) {
                shareImgUrl = it.goodsPhotos!![0]
            }

            val shareImage = ShareImage(shareImgUrl)
            val shareWeb = ShareWeb(shareUrl, "我在播米购中发现了一款好东西，好东西就要分享~", it.goodsName, shareImage)
            ShareDialog(this).share(shareWeb).show()
        }
    }

    // Views are matched by equality against the synthetic view references.
    override fun onClick(v: View?) {
        when (v) {
            ll_midian_info -> {
                RouterClient.get(ShopRouter::class.java).startShopIndexActivity(this, currentGoodsDetail?.sellerId)
            }
            iv_freight -> {
                //运费弹窗
                val popView = View.inflate(this, R.layout.popwindow_freight, null)
                // The popup view is freshly inflated and handed to FreightPopupRunnable, which is
                // posted on the freight arrow so it runs on the UI thread after this click has
                // been handled.
                iv_arraw_freight.post(FreightPopupRunnable(this, popView))
            }
            tv_add_live -> {
                // Only an explicit isDel of 1 blocks the action; with no detail loaded, the bag
                // check still runs.
                if (null != currentGoodsDetail && currentGoodsDetail!!.isDel == 1) {
                    showErrorToast("商品已下架，不可加入购物包")
                } else {
                    mBasePresenter.checkBagList()
                }
            }
            iv_share -> {
                if (UserManager.getInstance().isLogin) {
                    if (UserManager.getInstance().get().microShop == 1 || UserManager.getInstance().get().microShop == 2) {
                        // The share link comes back through onShare; the callback lets the
                        // presenter switch iv_share's enabled state.
                        mBasePresenter.commonGoodsShare(goodsId, object : DoubleClickListener {
                            override fun onEnabledState(enabled: Boolean) {
                                iv_share.isEnabled = enabled
                            }
                        })
                    } else {
                        PromptDialog(this).setContent("你还不是米粉身份，请开通米粉\n身份后再来分享商品赚取奖励").setRight("去开通").setRightClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                RouterClient.get(ShopRouter::class.java).startUpgradePresidentActivity(this@GoodsDetailActivity)
                            }
                        }).show()
                    }
                } else {
                    RouterClient.get(UserRouter::class.java).startLoginActivity(this)
                }
            }
            tv_grade, tv_comment_all -> {
                RouterClient.get(ShopRouter::class.java).startCommentListActivity(this, goodsId)
            }
            // The flash-sale/one-tap button and the normal buy button go through the same login
            // and source checks.
            btn_qianggou, tv_buy -> {
                onClickBuyBtn()
            }
            tv_add_cart -> {
                if (!UserManager.getInstance().isLogin) {
                    RouterClient.get(UserRouter::class.java).startLoginActivity(this)
                } else {
                    onAdd2CartClick()
                }
            }
            rl_cart -> {
                //购物车
                RouterClient.get(ShopRouter::class.java).startCartActivity(this)
            }
            ll_business_qualification -> {
                RouterClient.get(ShopRouter::class.java).startBusinessQualificationActivity(this@GoodsDetailActivity, currentGoodsDetail?.paperImg)
            }
            iv_attribute -> {
                if (null == selectSpec) {
                    showErrorToast("没有可选规格")
                } else {
                    // Builds a new dialog on each tap from the current spec, the count and all
                    // specs; the 1/0 argument marks a flash-sale detail. The !! calls hold because
                    // selectSpec is non-null only after initSpecAndPrice saw a non-empty goods
                    // list. Dialog choices write back into selectCount and selectSpec, and its buy
                    // and cart buttons reuse this page's handlers.
                    attributeDialog = AttributeDialog(getContext(), R.layout.dialog_attr, selectSpec!!, if (!TextUtils.isEmpty(currentGoodsDetail?.secondKillSkuId)) 1 else 0, currentGoodsDetail?.proType).initGoodsInfo(currentGoodsDetail!!).initAttrbutes(selectCount, currentGoodsDetail?.goods?.toList()!!, object : AttributeDialog.OnSubAttrClickListener {
                        override fun onAddCount(count: Int) {
                            selectCount = count
                        }

                        override fun onSubAttrClick(bean: GoodsBean) {
                            selectSpec = bean
                            updateAttrsText()
                        }

                        override fun onBuyClick() {
                            onClickBuyBtn()
                        }

                        override fun add2Cart() {
                            onAdd2CartClick()
                        }

                        override fun onReduceCount(count: Int) {
                            selectCount = count
                        }

                    })
                    // Seeds the dialog with the cached cart count, or "0" if none has arrived yet.
                    attributeDialog?.initCartNum(cartNum ?: "0")
                    attributeDialog?.show()
                }
            }
            iv_back -> finish()
            // tv_desc.tag holds the expanded flag, and a missing or non-Boolean tag counts as
            // collapsed. Text under two lines stays at two lines and the flag is not flipped.
            // Otherwise taps alternate: the first expands to unlimited lines and stores true, the
            // next collapses to two ellipsized lines and stores false.
            ll_desc_more -> {
                //判断当前状态，是否被展开
                var status = false
                tv_desc.tag?.let {
                    if (it is Boolean) {
                        status = it
                    }
                }
                if (tv_desc_test.lineCount < 2) {
                    tv_desc.maxLines = 2
                    tv_desc.ellipsize = TextUtils.TruncateAt.END
                    iv_arraw_desc.setImageResource(R.mipmap.icon_arraw_up)
                } else {
                    if (status) {
                        iv_arraw_desc.setImageResource(R.mipmap.icon_arraw_down)
                        tv_desc.maxLines = 2
                        tv_desc.ellipsize = TextUtils.TruncateAt.END
                    } else {
                        iv_arraw_desc.setImageResource(R.mipmap.icon_arraw_up)
                        tv_desc.maxLines = Int.MAX_VALUE
                    }
                    tv_desc.tag = !status
                }
            }
            ll_detail -> {
                //切换商品详情tab
                initDetailTabSelected()
                // Scroll targets equal the scroll listener's thresholds, so the highlighted tab
                // stays the same once scrolling ends.
                nsv_goods_detail.smoothScrollTo(0, ll_detail_title.top - rl_seat.height)
            }
            ll_goods -> {
                //切换商品tab
                initGoodsTabSelected()
                nsv_goods_detail.smoothScrollTo(0, 0)
            }
            ll_comment -> {
                //切换评价tab
                initCommentTabSelected()
                nsv_goods_detail.smoothScrollTo(0, ll_comment_title.top - rl_seat.height)
            }
            iv_play -> {
                playVideo()
            }
            // Stops all players and hides this one, leaving the play button to start it again.
            iv_close -> {
                iv_play.visibility = View.VISIBLE
                iv_close.visibility = View.GONE
                Jzvd.resetAllVideos()
                videoplayer.visibility = View.INVISIBLE
            }
            tvService -> {
                // Needs the loaded detail for its id; taps before that do nothing.
                currentGoodsDetail?.let { RouterClient.get(NtalkerRouter::class.java).startNtalkerActivity(this, it.id) }
            }
        }
    }

    // Returns true when the add was refused for lack of stock, and false once the request has been
    // sent.
    private fun onAdd2CartClick(): Boolean {
        // Stock is checked on the selected spec; with no spec (no detail or goods loaded) nothing
        // is added.
        if ((selectSpec?.storeNums ?: 0) <= 0) {
            showErrorToast("抱歉，所选款式已无货，请选择其他款式进行")
            return true
        } else {
            // The id sent is the selected spec's id, else the detail's id, else empty.
            var selectSpecId = if (null == currentGoodsDetail) "" else currentGoodsDetail!!.id
            if (selectSpec?.id != null) {
                selectSpecId = selectSpec!!.id
            }
            mBasePresenter.addToCar(selectSpecId, selectCount.toString(), if (currentGoodsDetail != null) currentGoodsDetail!!.promotionId ?: "" else "")
        }
        return false
    }

    // Logged-out users go to login. Source 0 orders directly; 1 and 2 add the detail's modelId to
    // the live bag or basket named by liveBagId, or an empty id if missing; any other source does
    // nothing.
    private fun onClickBuyBtn() {
        if (UserManager.getInstance().isLogin) {
            //判断当前页面是否是购物包分享出来的商品，若是，则需要添加到当前的购物包里
            when (source) {
                0 -> {
                    buy()
                }
                1 -> {
                    //直播间
                    mBasePresenter.addBagGoods(liveBagId
                            ?: "", currentGoodsDetail?.modelId ?: "")
                }
                2 -> {
                    //直播讲解
                    mBasePresenter.addLiveBasketGoods(liveBagId
                            ?: "", currentGoodsDetail?.modelId
                            ?: "")
                }
            }
        } else {
            RouterClient.get(UserRouter::class.java).startLoginActivity(this@GoodsDetailActivity)
        }
    }

    // Presenter callback that opens the add-to-bag screen for this detail's modelId.
    override fun addGoodsToBag() {
        RouterClient.get(ShopRouter::class.java).startAddGoods2BagActivity(this, currentGoodsDetail?.modelId)
    }

    // All players are reset before this one starts, so only one video plays at a time.
    private fun playVideo() {
        iv_close.visibility = View.VISIBLE
        iv_play.visibility = View.GONE

        videoplayer.visibility = View.VISIBLE
        Jzvd.resetAllVideos()
        videoplayer.startVideo()
    }

    // Builds the order-confirm request. A flash-sale SKU id, taken from the selected spec or from
    // the detail when no spec is chosen, comes first and orders as TYPE_SKILL_GOODS. Otherwise a
    // promotion id or a goodsId orders as TYPE_DEFAULT_GOODS with the selected spec's id, or
    // goodsId when that id is empty. With no detail, or none of these ids, nothing opens.
    private fun buy() {
        if (null != currentGoodsDetail) {
            if (null != selectSpec) {
                //选择了商品规格以后通过秒杀Id确定秒杀活动商品
                val secondKillSkuId = selectSpec?.secondKillSkuId ?: ""

                if (!TextUtils.isEmpty(secondKillSkuId)) {
                    RouterClient.get(ShopRouter::class.java).startOrderConfirmActivity(getContext(), OrderConfirmActivity.TYPE_SKILL_GOODS, selectCount.toString(), secondKillSkuId, promotionId ?: "", null, liveId)
                } else if (!TextUtils.isEmpty(promotionId)) {
                    RouterClient.get(ShopRouter::class.java).startOrderConfirmActivity(getContext(), OrderConfirmActivity.TYPE_DEFAULT_GOODS, selectCount.toString(), if (selectSpec != null && !TextUtils.isEmpty(selectSpec?.id)) selectSpec?.id else goodsId, promotionId, null, liveId)
                } else if (!TextUtils.isEmpty(goodsId)) {
                    RouterClient.get(ShopRouter::class.java).startOrderConfirmActivity(getContext(), OrderConfirmActivity.TYPE_DEFAULT_GOODS, selectCount.toString(), if (selectSpec != null && !TextUtils.isEmpty(selectSpec?.id)) selectSpec?.id else goodsId, promotionId, null, liveId)
                }
            } else {
                //未选择商品规格
                val secondKillSkuId = currentGoodsDetail?.secondKillSkuId ?: ""
                if (!TextUtils.isEmpty(secondKillSkuId)) {
                    RouterClient.get(ShopRouter::class.java).startOrderConfirmActivity(getContext(), OrderConfirmActivity.TYPE_SKILL_GOODS, selectCount.toString(), secondKillSkuId, promotionId ?: "", null, liveId)
                } else if (!TextUtils.isEmpty(promotionId)) {
                    RouterClient.get(ShopRouter::class.java).startOrderConfirmActivity(getContext(), OrderConfirmActivity.TYPE_DEFAULT_GOODS, selectCount.toString(), if (selectSpec != null && !TextUtils.isEmpty(selectSpec?.id)) selectSpec?.id else goodsId, promotionId, null, liveId)
                } else if (!TextUtils.isEmpty(goodsId)) {
                    RouterClient.get(ShopRouter::class.java).startOrderConfirmActivity(getContext(), OrderConfirmActivity.TYPE_DEFAULT_GOODS, selectCount.toString(), if (selectSpec != null && !TextUtils.isEmpty(selectSpec?.id)) selectSpec?.id else goodsId, promotionId, null, liveId)
                }
            }
        }
    }

    // Called after the dialog picks a spec. It refreshes the spec text (removing both full-width
    // and ASCII commas), the prices, the freight and, outside a running sale, the member price.
    // The flash-sale price falls back to the sell price when the spec has none.
    private fun updateAttrsText() {
        tv_specification.text = (selectSpec?.attrValue ?: selectSpec?.specArray
        ?: selectSpec?.attrValues?.get(0))?.replace("，", "")?.replace(",", "")
        val price = selectSpec?.sellPrice
        val originPrice = selectSpec?.marketPrice
        tv_price.text = price
        tv_original_price.text = if (TextUtils.isEmpty(originPrice)) "" else "¥" + originPrice
        //秒杀价格
        tv_skill_price.text = (selectSpec?.secondKillPrice ?: selectSpec?.sellPrice)
        tv_skill_origin_price.text = "¥" + selectSpec?.sellPrice
        //更新运费情况
        val freight = selectSpec?.freight
        // Same freight rule as initSpecAndPrice: only the free-shipping label hides the icon.
        iv_freight.visibility = if ("免运费" == freight) View.GONE else View.VISIBLE
        tv_freight.text = selectSpec?.freight

        // skilling hides the member price row, so that row is left alone while isSkilling is set.
        if (!AttributeDialog.isSkilling) {
            selectSpec?.let {
                var microPrice = 0.0
                try {
                    microPrice = it.microPrice.toDouble()
                } catch (e: Exception) {
                }

                if (microPrice > 0) {
                    ll_mifans_price.visibility = View.VISIBLE
                    tv_original_price.visibility = View.GONE
                } else {
                    ll_mifans_price.visibility = View.GONE
                    tv_original_price.visibility = View.VISIBLE
                }
                tv_mifans_price.text = "¥" + it.microPrice
            }
        }

    }

    // Stops playback whenever the page leaves the foreground.
    override fun onPause() {
        super.onPause()
        Jzvd.resetAllVideos()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player's listener is static; it lets go of this page when the page is gone.
        Jzvd.setJzvdPlayStateListener(null)
    }

    // Refreshes the cart badge and the award row on return, so a login or cart change made on
    // another screen shows here; logged-out users keep the old badge.
    override fun onRestart() {
        super.onRestart()
        if (UserManager.getInstance().isLogin) {
            mBasePresenter.getCartNum()
            initMifansShareAward()
        }

    }

}
