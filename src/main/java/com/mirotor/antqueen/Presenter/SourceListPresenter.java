/*
 * Declares the car-source list screen: first and further pages of all listings and of the user's
 * own, a bottom ad banner, an adapter over the listing data, and teardown.
 */
package com.mirotor.antqueen.Presenter;

import com.mirotor.antqueen.model.CarSourceRequest;
import com.mirotor.antqueen.model.httpdata.CarOptionBannerItem;
import com.mirotor.antqueen.model.httpdata.CarOptionModel;
import com.mirotor.antqueen.ui.source.adpter.CarSourceAdapter;
import com.youth.banner.Banner;

import java.util.List;

public interface SourceListPresenter {
    //车源转让列表
    void reqCarSourceData(CarSourceRequest carSourceRequest);

    //底部广告
    void reqCarSourceAdBanner();

    //加载更多车源列表
    void reqMoreCarSourceData(CarSourceRequest carSourceRequest);

    void onDestroy();


    CarSourceAdapter createCarSourceAdapter(List<CarOptionModel.DataBean> data);


    /**
     * Receives the Banner widget and one banner item.
     */
    void setCarSourceAdBanner(Banner mCarSourcsBanner, CarOptionBannerItem item);

    //获取我的列表
    void reqMYCarSourceData(CarSourceRequest carSourceRequest);

    //我的更多的数据
    void reqMYMoreCarSourceData(CarSourceRequest carSourceRequest);


}
