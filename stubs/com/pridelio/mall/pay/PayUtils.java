// Stand-in for the WeChat and Alipay SDKs behind PayUtils: payment is billing and can't be had
// here, so every payment answers unpaid (cancelled) on the main thread; nothing is ever paid.
package com.pridelio.mall.pay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.pridelio.mall.http.bean.WXSignatureBean;
import com.pridelio.pay.PayCallBack;

public class PayUtils {

    public static void wxPay(Context context, WXSignatureBean signature, PayCallBack callBack) {
        new Handler(Looper.getMainLooper()).post(callBack::onCancel);
    }

    public static void aliPayV2(Context context, String orderInfo, PayCallBack callBack) {
        new Handler(Looper.getMainLooper()).post(callBack::onCancel);
    }
}
