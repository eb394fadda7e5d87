/*
 * Declares requests for candidate city and brand lists, second and third brand levels keyed by a
 * parent id, and teardown.
 */
package com.mirotor.antqueen.Presenter;

public interface CommonPresenter {

    //选择候选城市
    void reqCitySelectList();

    //选择候选品牌
    void reqBrandSelectList();

    //选择品牌二级
    void reqBrandTwoLevelList(String eid);

    //选择品牌三级
    void reqBrandThreeLevelList(String seId);


    void onDestory();

}
