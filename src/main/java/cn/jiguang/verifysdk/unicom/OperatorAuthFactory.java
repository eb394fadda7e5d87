/*
 * Maps an operator name to its LoginController singleton.
 */
package cn.jiguang.verifysdk.unicom;

import android.content.Context;

/**
 * 获取登录 controller
 */
public class OperatorAuthFactory {
    public static LoginController forOperator(Context context, String operatorName) {
        LoginController controller = null;
        // A null context or name, or a name other than "CM", "CU" and "CT", returns null. A
        // wrapper whose initialization failed also yields null.
        if (context != null && operatorName != null) {
            switch (operatorName){
                case "CM":
                    controller  = CmAuth.getInstance(context);
                  break;
                case "CU":
                    controller  =  UnicomLoginManager.getInstance(context);
                 break;
                case "CT":
                    controller  =  CtAuthImpl.getInstance();
                 break;
                }
            }
            return controller;
        }

}
