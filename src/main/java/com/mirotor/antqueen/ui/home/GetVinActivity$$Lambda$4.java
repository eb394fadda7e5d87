/*
 * Adapts a GetVinActivity into a DialogInterface.OnClickListener. Each click forwards the dialog
 * and the button value Android supplies to the activity's _lambda$showDrivingDialog$3.
 */
package com.mirotor.antqueen.ui.home;

import android.content.DialogInterface;

import java.lang.invoke.LambdaForm$Hidden;

final class GetVinActivity$$Lambda$4 implements DialogInterface.OnClickListener {
    private final GetVinActivity arg$1;

    private GetVinActivity$$Lambda$4(GetVinActivity getVinActivity) {
        this.arg$1 = getVinActivity;
    }

    private static DialogInterface.OnClickListener get$Lambda(GetVinActivity getVinActivity) {
        return new GetVinActivity$$Lambda$4(getVinActivity);
    }

    public static DialogInterface.OnClickListener lambdaFactory$(GetVinActivity getVinActivity) {
        return new GetVinActivity$$Lambda$4(getVinActivity);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(DialogInterface dialogInterface, int i) {
        // The int is the value Android passes for the clicked button or item, forwarded unchanged.
        this.arg$1._lambda$showDrivingDialog$3(dialogInterface, i);
    }
}
