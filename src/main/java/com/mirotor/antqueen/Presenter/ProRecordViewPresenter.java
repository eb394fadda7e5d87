/*
 * Declares loading one record's details by order number and login key, building an adapter for its
 * query-text items, and teardown.
 */
package com.mirotor.antqueen.Presenter;

import android.support.v7.widget.RecyclerView;

import com.mirotor.antqueen.model.httpdata.MaintenanceQuickRecordDetails;
import com.mirotor.antqueen.ui.record.adapter.RecordProDetailsAdapter;

import java.util.List;

public interface ProRecordViewPresenter {
    void reqRecordDetailsInfo(String order_no, String loging_key);

    void onDestroy();

    /**
     * Returns the adapter it builds for the caller to keep.
     */
    RecordProDetailsAdapter createRecordQuickList(RecyclerView maintenanceLv, List<MaintenanceQuickRecordDetails.ListBean.QueryTextBean> queryText);
}
