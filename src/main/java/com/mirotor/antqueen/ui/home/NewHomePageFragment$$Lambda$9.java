/*
 * Turns scroll events from MyScrollView into calls on the fragment's _lambda$initViewAction$8,
 * pairing each reported scroll value with an int fixed when the listener was made through
 * lambdaFactory$.
 */
package com.mirotor.antqueen.ui.home;

import com.mfsj.pictures.baselibrary.widget.MyScrollView;

import java.lang.invoke.LambdaForm$Hidden;

final /* synthetic */ class NewHomePageFragment$$Lambda$9 implements MyScrollView.OnScrollListener {
    private final NewHomePageFragment arg$1;
    /**
     * Captured once and passed unchanged on every scroll, while the other argument changes with
     * each event.
     */
    private final int arg$2;

    private NewHomePageFragment$$Lambda$9(NewHomePageFragment newHomePageFragment, int i) {
        this.arg$1 = newHomePageFragment;
        this.arg$2 = i;
    }

    private static MyScrollView.OnScrollListener get$Lambda(NewHomePageFragment newHomePageFragment, int i) {
        return new NewHomePageFragment$$Lambda$9(newHomePageFragment, i);
    }

    public static MyScrollView.OnScrollListener lambdaFactory$(NewHomePageFragment newHomePageFragment, int i) {
        return new NewHomePageFragment$$Lambda$9(newHomePageFragment, i);
    }

    @Override
    @LambdaForm$Hidden
    public void onScroll(int i) {
        // The captured int goes first and the current scroll value from onScroll second, matching
        // the fragment method's parameter order.
        this.arg$1._lambda$initViewAction$8(this.arg$2, i);
    }
}
