/*
 * Declares loading user and garage info by login key, and moving to the service module.
 */
package com.mirotor.antqueen.Presenter;

public interface PersonalPresenter {
    void reqUserInfo(String loginKey);

    void reqUserGarageInfo(String loginKey);

    void toSeviceMudule();
}
