/*
 * Declares insurance operations: counting and listing a user's records, confirming a company
 * choice, showing a balance alert and requesting a payment token for an order.
 */
package com.mirotor.antqueen.Presenter;

import android.content.Context;

import com.mirotor.antqueen.model.InsuranceCompanyModel;

/**
 * The first two methods take userId and Context in opposite orders.
 */
public interface IInsurancePresenter {
//查投保次数
    void reqInsuranceRecordNum(String userId,Context context);
//查投保记录
    void reqInsuranceRecordDetail(Context context,String userId);
//跳转微信点击OK
    void setButtonOk(Context context, InsuranceCompanyModel ins, String host, String style_name);
//显示余额
    void showYuEAlert(Context context);

    //去支付
    void reqInsuranceRecordToken(Context context, String orderId, String dis, int mode, String userId);
}
