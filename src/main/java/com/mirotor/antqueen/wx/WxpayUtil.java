package com.mirotor.antqueen.wx;

import android.content.Context;

import com.mirotor.antqueen.logic.event.MessageEvent;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * Sends a WeChat payment. init registers the app with WeChat under the id from PayBlock; the
 * result comes back to com.mirotor.antqueen.wxapi.WXPayEntryActivity, which posts it on EventBus
 * (MessageEvent 9000 paid, 9001 not paid).
 */
public class WxpayUtil {
    private static IWXAPI api;

    public static void init(Context context) {
        String appId = PayBlock.getInstance().getWechatAppId();
        api = WXAPIFactory.createWXAPI(context, appId);
        api.registerApp(appId);
    }

    /**
     * Needs init first. When WeChat can't be reached no result will come back, so the payment is
     * reported not paid (9001) at once.
     */
    public static void weixinPay(PayReq req) {
        if (!api.sendReq(req)) {
            EventBus.getDefault().post(new MessageEvent(9001));
        }
    }
}
