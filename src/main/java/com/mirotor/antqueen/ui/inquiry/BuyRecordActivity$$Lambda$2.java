/*
 * Wraps a BuyRecordActivity as a View.OnClickListener, and each click is handed with the clicked
 * view to that activity's _lambda$initUIView$1 method.
 */
package com.mirotor.antqueen.ui.inquiry;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

final /* synthetic */ class BuyRecordActivity$$Lambda$2 implements View.OnClickListener {
    /**
     * The activity that receives every click; it is fixed when the listener is built.
     */
    private final BuyRecordActivity arg$1;

    private BuyRecordActivity$$Lambda$2(BuyRecordActivity buyRecordActivity) {
        this.arg$1 = buyRecordActivity;
    }

    private static View.OnClickListener get$Lambda(BuyRecordActivity buyRecordActivity) {
        return new BuyRecordActivity$$Lambda$2(buyRecordActivity);
    }

    /**
     * Each call returns a new listener tied to the given activity, and get$Lambda builds the same
     * kind of listener.
     */
    public static View.OnClickListener lambdaFactory$(BuyRecordActivity buyRecordActivity) {
        return new BuyRecordActivity$$Lambda$2(buyRecordActivity);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        this.arg$1._lambda$initUIView$1(view);
    }
}
