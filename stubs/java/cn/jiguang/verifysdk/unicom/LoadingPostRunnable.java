package cn.jiguang.verifysdk.unicom;

/**
 * Part of the JVerification SDK stand-in: ends the login button's loading state on the UI thread
 * once the login has answered.
 */
class LoadingPostRunnable implements Runnable {
    final LoginUIHelper helper;

    LoadingPostRunnable(LoginUIHelper helper) {
        this.helper = helper;
    }

    @Override
    public void run() {
        helper.stopLoading();
    }
}
