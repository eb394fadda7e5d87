/*
 * Forwards each view click to the static NewHomePageFragment._lambda$initViewAction$3 and holds no
 * fragment reference, so one shared instance serves every caller.
 */
package com.mirotor.antqueen.ui.home;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

final /* synthetic */ class NewHomePageFragment$$Lambda$4 implements View.OnClickListener {
    /**
     * Created once when the class initializes; lambdaFactory$ hands back this same object on every
     * call.
     */
    private static final NewHomePageFragment$$Lambda$4 instance = new NewHomePageFragment$$Lambda$4();

    private NewHomePageFragment$$Lambda$4() {
    }

    public static View.OnClickListener lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        NewHomePageFragment._lambda$initViewAction$3(view);
    }
}
