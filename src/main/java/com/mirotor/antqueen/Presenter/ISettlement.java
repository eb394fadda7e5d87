/*
 * Declares a settlement flow of a dialog, a bottom dialog given the repair-time TextView, and a
 * final confirm step.
 */
package com.mirotor.antqueen.Presenter;

import android.content.Context;
import android.widget.TextView;

public interface ISettlement {

    void showDialog(Context context);
    //结算
    void showBottomDialog(Context context, TextView repairTime);
    //最后的确定按钮
    void btnOK(Context context, String username, String usersex, String repairTime, String plate);

}
