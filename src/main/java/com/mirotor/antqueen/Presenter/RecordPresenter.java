/*
 * Declares the record screens: a tab indicator bound to a ViewPager with given titles, maintenance
 * records loaded by login key or by a filter object, list and refresh-view setup, remark editing
 * by position, and paged insurance records with their adapter.
 */
package com.mirotor.antqueen.Presenter;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.mirotor.antqueen.model.httpdata.InsuranceRecord;
import com.mirotor.antqueen.model.httpdata.MaintenanceRecord;
import com.mirotor.antqueen.model.reqdata.RecordReqFilter;
import com.mirotor.antqueen.ui.record.adapter.InsuranceItemAdapter;
import com.mirotor.antqueen.ui.view.TabIndicator.MagicIndicator;
import com.mirotor.antqueen.ui.view.xrecycleview.XRecyclerView;

import java.util.List;

public interface RecordPresenter {

    //顶部页签 指示器
    void createViewPagerIndicator(ViewPager viewpager, MagicIndicator indicator, String[] mtypeTiltle);

    void onDestory();


    /**
     * Takes the target list and context directly, while reqMaintenanceRecord takes all its inputs
     * through one RecordReqFilter.
     */
    void reqNewMaintenanceRecord(XRecyclerView maintenancelibrayLv, Context context, String loginKey);

    void reqMaintenanceRecord(RecordReqFilter recordReqFilter);

    void createRefreshView(XRecyclerView xrecycleviewLv);

    /**
     * The meaning of the boolean is set by the implementation.
     */
    void createrMaintenanceRecordList(RecyclerView maintenanceLv, List<MaintenanceRecord.DataBean.ListBean> list, boolean b);

    /**
     * Paging counterpart of createrMaintenanceRecordList, taking the same RecyclerView and list
     * element type.
     */
    void addMoreMaintenanceRecordList(RecyclerView maintenanceLv, List<MaintenanceRecord.DataBean.ListBean> list);

    void changeRecordRemark(int position, String remark);

    //保单记录一次
    void reqInsuranceRecord(String loginKey, String pageNumber);

    InsuranceItemAdapter createInsuranceRecordAdapter(Context context, List<InsuranceRecord.DataBean.ListBean> list);

    //加载更多数据
    void reqMoreInsuranceRecord(String loginKey, String number);
}
