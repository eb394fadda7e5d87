/*
 * Declares loading brand data into a ListView with a SideBar and the owning activity, and setting
 * up that SideBar on its own.
 */
package com.mirotor.antqueen.Presenter;

import android.content.Context;
import android.widget.ListView;

import com.mirotor.antqueen.ui.insurance.NewInsuranceBrandActiviy;
import com.mirotor.antqueen.view.SideBar;

public interface INewInsuranceBrand {
    /**
     * Receives both a Context and the concrete activity.
     */
    void getData(Context context, ListView listView, SideBar side_bar, NewInsuranceBrandActiviy insuranceBrandActiviy);

    void setSideBar(Context context, SideBar side_bar);

}
