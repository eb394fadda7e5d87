package cn.jiguang.verifysdk.unicom;

import cn.jiguang.verifysdk.LoginPage;

/**
 * Part of the JVerification SDK stand-in: what every operator controller (CmAuth, CtAuthImpl,
 * UnicomLoginManager) offers for its auth page. The China Mobile and China Telecom controllers
 * name the four operations cancel / finishWithCode / setActivity / clearActivity, the China Unicom
 * one dismiss / onLoginError / setLoginPage / release; each name of a pair calls the other, so a
 * controller implements one name of each pair and answers to both.
 */
public interface LoginController {

    /** Closes the auth page, reporting a cancel where a request is waiting. */
    default void cancel() {
        dismiss();
    }

    default void dismiss() {
        cancel();
    }

    /** Ends the running login with that code (6002 cancelled, 6003 page failed, 2005 timeout). */
    default void finishWithCode(int code) {
        onLoginError(code);
    }

    default void onLoginError(int code) {
        finishWithCode(code);
    }

    /** The page now showing, held weakly. */
    default void setActivity(LoginPage page) {
        setLoginPage(page);
    }

    default void setLoginPage(LoginPage page) {
        setActivity(page);
    }

    /** Forgets the page. */
    default void clearActivity() {
        release();
    }

    default void release() {
        clearActivity();
    }
}
