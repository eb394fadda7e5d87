/*
 * Forwards each click on a view to the fragment it was built with, by calling that fragment's
 * _lambda$initUiView$0 with the clicked view; callers obtain one through lambdaFactory$.
 */
package com.mirotor.antqueen.ui.home;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

final /* synthetic */ class NewHomePageFragment$$Lambda$1 implements View.OnClickListener {
    /**
     * Set only in the constructor and final, so every click from this listener reaches the same
     * fragment instance.
     */
    private final NewHomePageFragment arg$1;

    private NewHomePageFragment$$Lambda$1(NewHomePageFragment newHomePageFragment) {
        this.arg$1 = newHomePageFragment;
    }

    private static View.OnClickListener get$Lambda(NewHomePageFragment newHomePageFragment) {
        return new NewHomePageFragment$$Lambda$1(newHomePageFragment);
    }

    public static View.OnClickListener lambdaFactory$(NewHomePageFragment newHomePageFragment) {
        return new NewHomePageFragment$$Lambda$1(newHomePageFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        this.arg$1._lambda$initUiView$0(view);
    }
}
