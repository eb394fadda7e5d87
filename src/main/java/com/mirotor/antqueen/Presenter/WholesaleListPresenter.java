/*
 * Declares the wholesale list screen: first and further pages of all wholesale data and of the
 * user's own, and an adapter over that data.
 */
package com.mirotor.antqueen.Presenter;

import com.mirotor.antqueen.model.WholesModel;
import com.mirotor.antqueen.model.WholesaleRequest;
import com.mirotor.antqueen.ui.wholesale.adapter.WholesaleAdapter;

import java.util.List;

public interface WholesaleListPresenter {

    //请求数据
    void reqWholesourceData(WholesaleRequest wholesaleRequest);

    //加载更多数据
    void reqMoreWholesourceData(WholesaleRequest wholesaleRequest);


    /**
     * Builds the adapter from the Data list of WholesModel.
     */
    WholesaleAdapter createCarWsAdapter(List<WholesModel.Data> data);

    //我的数据
    void reqMyWholesourceData(WholesaleRequest wholesaleRequest);

    //加载更多的数据
    void reqMyMoreWholesourceData(WholesaleRequest wholesaleRequest);

}
