/*
 * Drives the flash-sale button while waiting for a sale to start. Each remaining value is
 * formatted into the button text along with the sale price. The subscription is registered with
 * the activity's presenter. On completion, the activity reloads its data 500 ms later through
 * SkillWaitingCompleteRunnable.
 */
package com.pridelio.mall.shopPlugin.view.activity

import android.widget.Button

import com.pridelio.mall.http.bean.response.GoodsDetail
import com.pridelio.mall.shopPlugin.R
import com.pridelio.mall.shopPlugin.utils.DateUtil

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class SkillWaitingObserver(val activity: GoodsDetailActivity, private var goodsDetail: GoodsDetail) : Observer<Long> {
    override fun onComplete() {
        val btn = activity.findViewById<Button>(R.id.btn_qianggou)
        btn.postDelayed(SkillWaitingCompleteRunnable(this), 500)
    }

    override fun onSubscribe(d: Disposable) {
        activity.getMBasePresenter().addSubscription(d)
    }

    override fun onNext(num: Long) {
        var time = DateUtil.getFormatLeftTime(num)
        // DateUtil's comma-separated pieces are shown joined by colons instead.
        time = time.replace(",", ":")
        val btn = activity.findViewById<Button>(R.id.btn_qianggou)
        btn.setText("距离秒杀开始还剩：$time 秒杀价¥${goodsDetail.secondKillPrice}")

    }

    override fun onError(e: Throwable) {

    }
}
