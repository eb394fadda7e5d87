package cn.jiguang.verifysdk.unicom;

import cn.com.chinatelecom.account.api.ResultListener;
import cn.jiguang.verifysdk.util.VerifyLogger;

/**
 * Part of the JVerification SDK stand-in: logs how China Telecom's SDK initialisation went.
 */
class CtInitListener implements ResultListener {
    final CtAuthImpl owner;

    CtInitListener(CtAuthImpl owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(String result) {
        VerifyLogger.debug("JVerificationInterface", "ct init result: " + result);
    }
}
