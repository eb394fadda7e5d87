/*
 * Lets a view layer hand out its activity's Context.
 */
package com.mirotor.antqueen.ui.base;

import android.content.Context;

public interface ViewInter {
    /**
     * @description:存放Activity得到的上下文环境
     */
    public Context getActivityContext();
}
