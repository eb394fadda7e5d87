/*
 * Declares loading a quick record's details by order number and login key, and building adapters
 * for its two item lists.
 */
package com.mirotor.antqueen.Presenter;

import android.support.v7.widget.RecyclerView;

import com.mirotor.antqueen.ui.record.adapter.RecordDuliDataAdapter;
import com.mirotor.antqueen.ui.record.adapter.RecordQuickDetailsAdapter;
import com.mirotor.antqueen.ui.record.bean.WeibaoSuessMode;

import java.util.List;

public interface QuickRecordViewPresenter {
    void reqRecordDetailsInfo(String orderNo, String loginKey);

    void onDestroy();

    /**
     * Both builders take a RecyclerView and a list from the same success model, query text here
     * and independent text below, and each returns its own adapter type.
     */
    RecordQuickDetailsAdapter createRecordQuickList(final RecyclerView maintenanceLv, final List<WeibaoSuessMode.DataBeanX.MainDataBean.DataBean.QueryTextBean> queryText);
    RecordDuliDataAdapter createRecordDuLiDataList(final RecyclerView maintenanceLv, final List<WeibaoSuessMode.DataBeanX.MainDataBean.DataBean.IndependentTextBean> independentText);

}
