/*
 * Wraps a GetVinActivity and a String into a Runnable whose run hands that string to the
 * activity's _lambda$indentfyVinCode$0. Both lambdaFactory$ and get$Lambda build a fresh instance
 * on each call.
 */
package com.mirotor.antqueen.ui.home;

import java.lang.invoke.LambdaForm$Hidden;

final class GetVinActivity$$Lambda$1 implements Runnable {
    private final GetVinActivity arg$1;
    private final String arg$2;

    private GetVinActivity$$Lambda$1(GetVinActivity getVinActivity, String str) {
        this.arg$1 = getVinActivity;
        this.arg$2 = str;
    }

    private static Runnable get$Lambda(GetVinActivity getVinActivity, String str) {
        return new GetVinActivity$$Lambda$1(getVinActivity, str);
    }

    public static Runnable lambdaFactory$(GetVinActivity getVinActivity, String str) {
        return new GetVinActivity$$Lambda$1(getVinActivity, str);
    }

    @Override
    @LambdaForm$Hidden
    public void run() {
        // Runs on whatever thread executes this Runnable, passing the string captured at creation.
        this.arg$1._lambda$indentfyVinCode$0(this.arg$2);
    }
}
