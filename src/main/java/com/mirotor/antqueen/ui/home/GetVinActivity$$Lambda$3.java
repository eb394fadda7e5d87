/*
 * Wraps a GetVinActivity into a Runnable whose run calls the activity's _lambda$stop$2 with no
 * arguments. Each factory call builds a new instance.
 */
package com.mirotor.antqueen.ui.home;

import java.lang.invoke.LambdaForm$Hidden;

final class GetVinActivity$$Lambda$3 implements Runnable {
    private final GetVinActivity arg$1;

    private GetVinActivity$$Lambda$3(GetVinActivity getVinActivity) {
        this.arg$1 = getVinActivity;
    }

    private static Runnable get$Lambda(GetVinActivity getVinActivity) {
        return new GetVinActivity$$Lambda$3(getVinActivity);
    }

    public static Runnable lambdaFactory$(GetVinActivity getVinActivity) {
        return new GetVinActivity$$Lambda$3(getVinActivity);
    }

    @Override
    @LambdaForm$Hidden
    public void run() {
        // Executes on the thread that runs this Runnable, such as the one a post or runOnUiThread
        // targets.
        this.arg$1._lambda$stop$2();
    }
}
