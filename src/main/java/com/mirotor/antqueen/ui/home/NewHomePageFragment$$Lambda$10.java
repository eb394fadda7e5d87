/*
 * Forwards each click on a view to the fragment it was built with, by calling that fragment's
 * _lambda$initViewAction$9 with the clicked view; callers obtain one through lambdaFactory$.
 */
package com.mirotor.antqueen.ui.home;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

final /* synthetic */ class NewHomePageFragment$$Lambda$10 implements View.OnClickListener {
    private final NewHomePageFragment arg$1;

    private NewHomePageFragment$$Lambda$10(NewHomePageFragment newHomePageFragment) {
        this.arg$1 = newHomePageFragment;
    }

    private static View.OnClickListener get$Lambda(NewHomePageFragment newHomePageFragment) {
        return new NewHomePageFragment$$Lambda$10(newHomePageFragment);
    }

    /**
     * Builds a new listener on each call, so two calls give two distinct objects bound to the same
     * fragment.
     */
    public static View.OnClickListener lambdaFactory$(NewHomePageFragment newHomePageFragment) {
        return new NewHomePageFragment$$Lambda$10(newHomePageFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        this.arg$1._lambda$initViewAction$9(view);
    }
}
