/*
 * Callback that receives an area id and a query-text entry from a record item, used to show that
 * item's photo at large size.
 */
package com.mirotor.antqueen.ui.record.listener;

import com.mirotor.antqueen.model.httpdata.MaintenanceQuickRecordDetails;

public interface OnItemPhotoListener {

    //展示大图
    void itemShowPhoto(int areaId, MaintenanceQuickRecordDetails.ListBean.QueryTextBean queryTextBean);

}
