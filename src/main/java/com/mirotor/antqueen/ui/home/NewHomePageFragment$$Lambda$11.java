/*
 * Relays a banner item click to the fragment's _lambda$pop_view$10, passing along the PopupWindow
 * captured at creation together with the index of the clicked item; callers obtain one through
 * lambdaFactory$ with both values.
 */
package com.mirotor.antqueen.ui.home;

import android.widget.PopupWindow;

import com.mirotor.antqueen.ui.view.flyco.banner.widget.Banner.base.BaseBanner;

import java.lang.invoke.LambdaForm$Hidden;

final /* synthetic */ class NewHomePageFragment$$Lambda$11 implements BaseBanner.OnItemClickL {
    private final NewHomePageFragment arg$1;
    /**
     * Fixed at construction, so a listener built for one PopupWindow passes that same window on
     * every item click.
     */
    private final PopupWindow arg$2;

    private NewHomePageFragment$$Lambda$11(NewHomePageFragment newHomePageFragment, PopupWindow popupWindow) {
        this.arg$1 = newHomePageFragment;
        this.arg$2 = popupWindow;
    }

    private static BaseBanner.OnItemClickL get$Lambda(NewHomePageFragment newHomePageFragment, PopupWindow popupWindow) {
        return new NewHomePageFragment$$Lambda$11(newHomePageFragment, popupWindow);
    }

    public static BaseBanner.OnItemClickL lambdaFactory$(NewHomePageFragment newHomePageFragment, PopupWindow popupWindow) {
        return new NewHomePageFragment$$Lambda$11(newHomePageFragment, popupWindow);
    }

    @Override
    @LambdaForm$Hidden
    public void onItemClick(int i) {
        // The popup goes first and the clicked index second, matching the order of the fragment
        // method's parameters.
        this.arg$1._lambda$pop_view$10(this.arg$2, i);
    }
}
