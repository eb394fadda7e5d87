package cn.jiguang.verifysdk.unicom;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Part of the JVerification SDK stand-in: China Telecom's login timeout. Message 2005 ends the
 * running login with 2005 (timeout).
 */
class MainLooperHandler extends Handler {
    private final LoginController controller;

    MainLooperHandler(LoginController controller, Looper looper) {
        super(looper);
        this.controller = controller;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 2005) {
            controller.finishWithCode(2005);
        }
    }
}
