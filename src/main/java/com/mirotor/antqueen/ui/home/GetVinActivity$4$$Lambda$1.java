/*
 * A Runnable that holds a GetVinActivity$4 task and calls its _lambda$run$0. The task passes it to
 * runOnUiThread so the result handling runs on the main thread.
 */
package com.mirotor.antqueen.ui.home;

import java.lang.invoke.LambdaForm$Hidden;

final class GetVinActivity$4$$Lambda$1 implements Runnable {
    private final GetVinActivity$4 arg$1;

    private GetVinActivity$4$$Lambda$1(GetVinActivity$4 recognizeTask) {
        this.arg$1 = recognizeTask;
    }

    private static Runnable get$Lambda(GetVinActivity$4 recognizeTask) {
        return new GetVinActivity$4$$Lambda$1(recognizeTask);
    }

    public static Runnable lambdaFactory$(GetVinActivity$4 recognizeTask) {
        return new GetVinActivity$4$$Lambda$1(recognizeTask);
    }

    @Override
    @LambdaForm$Hidden
    public void run() {
        // Only forwards the call. The task's own fields on the activity carry the data.
        this.arg$1._lambda$run$0();
    }
}
