/*
 * Wraps a GetVinActivity and a String into a Runnable whose run hands that string to the
 * activity's _lambda$stopLoading$1. Each factory call builds a new instance.
 */
package com.mirotor.antqueen.ui.home;

import java.lang.invoke.LambdaForm$Hidden;

final class GetVinActivity$$Lambda$2 implements Runnable {
    private final GetVinActivity arg$1;
    private final String arg$2;

    private GetVinActivity$$Lambda$2(GetVinActivity getVinActivity, String str) {
        this.arg$1 = getVinActivity;
        this.arg$2 = str;
    }

    private static Runnable get$Lambda(GetVinActivity getVinActivity, String str) {
        return new GetVinActivity$$Lambda$2(getVinActivity, str);
    }

    public static Runnable lambdaFactory$(GetVinActivity getVinActivity, String str) {
        return new GetVinActivity$$Lambda$2(getVinActivity, str);
    }

    @Override
    @LambdaForm$Hidden
    public void run() {
        // The string is fixed when the Runnable is built, not read when it runs.
        this.arg$1._lambda$stopLoading$1(this.arg$2);
    }
}
