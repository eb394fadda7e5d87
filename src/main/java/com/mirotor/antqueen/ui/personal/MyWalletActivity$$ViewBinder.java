/*
 * Binds MyWalletActivity's views and click handlers by resource id and later clears them. bind
 * looks up each required view, casts it into the matching activity field and, for the four
 * clickable views, keeps the view in the unbinder and attaches a listener that forwards the click
 * to the activity method. The returned InnerUnbinder holds those four views so unbind can detach
 * their listeners and null every field; it may be used once.
 */
package com.mirotor.antqueen.ui.personal;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.ui.view.TabIndicator.MagicIndicator;
import com.mirotor.antqueen.ui.view.ViewPagerForScrollView;

/**
 * T may be MyWalletActivity or a subclass, so the same binder serves both.
 */
public class MyWalletActivity$$ViewBinder<T extends com.mirotor.antqueen.ui.personal.MyWalletActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so the clickable views can be stored in it while they are
    // bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the description text when the id is not in the layout, so every
    // id here must exist in activity_my_wallet; castView fails the same way when the view is not
    // of the field's type.
    view = finder.findRequiredView(source, R.id.img_arrow_back, "field 'imgArrowBack' and method 'arrowBackOnClick'");
    target.imgArrowBack = finder.<ImageView>castView(view, R.id.img_arrow_back, "field 'imgArrowBack'");
    unbinder.arrowBackView = view;
    // ButterKnife's DebouncingOnClickListener ignores a second click that arrives before the first
    // has been handled, and doClick forwards the clicked view to the activity method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.arrowBackOnClick(p0);
      }
    });
    // Views with no click method are only assigned to their field and are not tracked by the
    // unbinder.
    view = finder.findRequiredView(source, R.id.img_arrow_back2, "field 'imgArrowBack2'");
    target.imgArrowBack2 = finder.<ImageView>castView(view, R.id.img_arrow_back2, "field 'imgArrowBack2'");
    view = finder.findRequiredView(source, R.id.txt_toolbar_menu, "field 'txtToolbarMenu' and method 'toolbarMenuOnClick'");
    target.txtToolbarMenu = finder.<ImageView>castView(view, R.id.txt_toolbar_menu, "field 'txtToolbarMenu'");
    unbinder.toolbarMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toolbarMenuOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_toolbar_menu2, "field 'txtToolbarMenu2'");
    target.txtToolbarMenu2 = finder.<ImageView>castView(view, R.id.txt_toolbar_menu2, "field 'txtToolbarMenu2'");
    view = finder.findRequiredView(source, R.id.txt_wallet_balance, "field 'txtWalletBalance'");
    target.txtWalletBalance = finder.<TextView>castView(view, R.id.txt_wallet_balance, "field 'txtWalletBalance'");
    view = finder.findRequiredView(source, R.id.txt_wallet_mayibi, "field 'txtWalletMayibi'");
    target.txtWalletMayibi = finder.<TextView>castView(view, R.id.txt_wallet_mayibi, "field 'txtWalletMayibi'");
    view = finder.findRequiredView(source, R.id.txt_wallet_mayicoupon, "field 'txtWalletMayicoupon'");
    target.txtWalletMayicoupon = finder.<TextView>castView(view, R.id.txt_wallet_mayicoupon, "field 'txtWalletMayicoupon'");
    view = finder.findRequiredView(source, R.id.btn_wallet_chongzhi, "field 'btnWalletChongzhi' and method 'chongZhiOnClick'");
    target.btnWalletChongzhi = finder.<Button>castView(view, R.id.btn_wallet_chongzhi, "field 'btnWalletChongzhi'");
    unbinder.chongzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chongZhiOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mi_wallet_tab, "field 'miWalletTab'");
    target.miWalletTab = finder.<MagicIndicator>castView(view, R.id.mi_wallet_tab, "field 'miWalletTab'");
    view = finder.findRequiredView(source, R.id.curr_tab_toolbar, "field 'currTabToolbar'");
    target.currTabToolbar = finder.<LinearLayout>castView(view, R.id.curr_tab_toolbar, "field 'currTabToolbar'");
    view = finder.findRequiredView(source, R.id.vp_wallet_pager, "field 'vpWalletPager'");
    target.vpWalletPager = finder.<ViewPagerForScrollView>castView(view, R.id.vp_wallet_pager, "field 'vpWalletPager'");
    // This view has a click method but no field, so it is kept only in the unbinder for later
    // listener removal.
    view = finder.findRequiredView(source, R.id.iv_kefu_rengong, "method 'toKefuActivity'");
    unbinder.kefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toKefuActivity(p0);
      }
    });
    // The caller must keep this Unbinder to release the bindings later.
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the clickable views; unbinding drops the target so the activity can be
   * collected.
   */
  protected static class InnerUnbinder<T extends com.mirotor.antqueen.ui.personal.MyWalletActivity> implements Unbinder {
    private T target;

    /**
     * Stored during bind so unbind can remove the listener from exactly the views that received
     * one.
     */
    View arrowBackView;

    View toolbarMenuView;

    View chongzhiView;

    View kefuView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * A second call throws IllegalStateException because target is nulled after the first.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Detaches each listener and nulls each bound field, including those without a click handler.
     */
    protected void unbind(T target) {
      arrowBackView.setOnClickListener(null);
      target.imgArrowBack = null;
      target.imgArrowBack2 = null;
      toolbarMenuView.setOnClickListener(null);
      target.txtToolbarMenu = null;
      target.txtToolbarMenu2 = null;
      target.txtWalletBalance = null;
      target.txtWalletMayibi = null;
      target.txtWalletMayicoupon = null;
      chongzhiView.setOnClickListener(null);
      target.btnWalletChongzhi = null;
      target.miWalletTab = null;
      target.currTabToolbar = null;
      target.vpWalletPager = null;
      kefuView.setOnClickListener(null);
    }
  }
}
