package cn.jiguang.verifysdk;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the JVerification SDK's operator auth page (cn.jiguang.verifysdk). Operator sign-in
 * is unavailable on this device (JVerificationInterface never reaches the operators), so the page
 * has no sign-in to offer: if it is opened it closes at once.
 */
public class CtLoginActivity extends Activity implements LoginPage {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        close();
    }

    @Override
    public void close() {
        finish();
    }
}
