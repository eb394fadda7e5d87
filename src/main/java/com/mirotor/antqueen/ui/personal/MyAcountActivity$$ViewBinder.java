/*
 * Connects the view fields and click handling of MyAcountActivity to an inflated layout, and later
 * undoes that link. bind looks up each required view in source through the Finder and casts it
 * into the matching target field. For the eight clickable views it also installs a debouncing
 * listener that forwards to target.onClick, and records each of them on an InnerUnbinder. The
 * returned unbinder is meant to be called once; it then strips those listeners and nulls all
 * eighteen fields, so the activity no longer holds the views.
 */
package com.mirotor.antqueen.ui.personal;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.ui.view.ViewPagerForScrollView;
import com.mirotor.antqueen.view.MyTextView;

public class MyAcountActivity$$ViewBinder<T extends MyAcountActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created first so each clickable view can be stored on it as it is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Reused for every lookup. The listeners capture target, not this variable, so reassigning it
    // after each setOnClickListener is harmless.
    View view;
    view = finder.findRequiredView(source, R.id.iv_back2, "field 'mIvBack2' and method 'onClick'");
    target.mIvBack2 = finder.castView(view, R.id.iv_back2, "field 'mIvBack2'");
    unbinder.ivBack2View = view;
    // The debouncing listener ignores a click that arrives before it re-enables itself on the next
    // main-thread pass, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view routes to the same onClick, which must switch on the view id to
        // tell them apart.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_tips, "field 'mIvTips' and method 'onClick'");
    target.mIvTips = finder.castView(view, R.id.iv_tips, "field 'mIvTips'");
    unbinder.ivTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views get no listener and are not kept on the unbinder, so unbinding only nulls
    // their fields.
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'mTvBalance'");
    target.mTvBalance = finder.castView(view, R.id.tv_balance, "field 'mTvBalance'");
    view = finder.findRequiredView(source, R.id.iv_kefu_rengong, "field 'mIvKefuRengong' and method 'onClick'");
    target.mIvKefuRengong = finder.castView(view, R.id.iv_kefu_rengong, "field 'mIvKefuRengong'");
    unbinder.ivKefuRengongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ant_coin, "field 'mTvAntCoin'");
    target.mTvAntCoin = finder.castView(view, R.id.tv_ant_coin, "field 'mTvAntCoin'");
    view = finder.findRequiredView(source, R.id.tv_ant_ticket, "field 'mTvAntTicket'");
    target.mTvAntTicket = finder.castView(view, R.id.tv_ant_ticket, "field 'mTvAntTicket'");
    view = finder.findRequiredView(source, R.id.bt_recharge, "field 'mBtRecharge' and method 'onClick'");
    target.mBtRecharge = finder.castView(view, R.id.bt_recharge, "field 'mBtRecharge'");
    unbinder.btRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv3, "field 'mTv3'");
    target.mTv3 = finder.castView(view, R.id.tv3, "field 'mTv3'");
    view = finder.findRequiredView(source, R.id.iv3, "field 'mIv3'");
    target.mIv3 = finder.castView(view, R.id.iv3, "field 'mIv3'");
    view = finder.findRequiredView(source, R.id.rl1, "field 'mRl1' and method 'onClick'");
    target.mRl1 = finder.castView(view, R.id.rl1, "field 'mRl1'");
    unbinder.rl1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv4, "field 'mTv4'");
    target.mTv4 = finder.castView(view, R.id.tv4, "field 'mTv4'");
    view = finder.findRequiredView(source, R.id.iv4, "field 'mIv4'");
    target.mIv4 = finder.castView(view, R.id.iv4, "field 'mIv4'");
    view = finder.findRequiredView(source, R.id.rl2, "field 'mRl2' and method 'onClick'");
    target.mRl2 = finder.castView(view, R.id.rl2, "field 'mRl2'");
    unbinder.rl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.vp_acount, "field 'mVpAcount'");
    target.mVpAcount = finder.castView(view, R.id.vp_acount, "field 'mVpAcount'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    unbinder.ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_top, "field 'mRlTop'");
    target.mRlTop = finder.castView(view, R.id.rl_top, "field 'mRlTop'");
    view = finder.findRequiredView(source, R.id.iv_tips2, "field 'mIvTips2' and method 'onClick'");
    target.mIvTips2 = finder.castView(view, R.id.iv_tips2, "field 'mIvTips2'");
    unbinder.ivTips2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.scrollView, "field 'mScrollView'");
    return unbinder;
  }

  /**
   * Lets a subclass of this binder return its own InnerUnbinder subclass, for instance one that
   * overrides unbind(T) to clear extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps the target and the eight views that got click listeners. The activity fields are nulled
   * during unbind, so the listeners must be removed through these references to the views.
   */
  protected static class InnerUnbinder<T extends MyAcountActivity> implements Unbinder {
    private T target;

    View ivBack2View;

    View ivTipsView;

    View ivKefuRengongView;

    View btRechargeView;

    View rl1View;

    View rl2View;

    View ivBackView;

    View ivTips2View;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks the bindings as already cleared, so a second call throws instead of
      // touching nulled fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after unbind(target) returns, so if that call throws, the unbinder still
      // holds its target.
      target = null;
    }

    /**
     * Walks the views in the order bind found them. Each clickable view loses its listener before
     * its field is nulled.
     */
    protected void unbind(T target) {
      ivBack2View.setOnClickListener(null);
      target.mIvBack2 = null;

      ivTipsView.setOnClickListener(null);
      target.mIvTips = null;
      target.mTvBalance = null;

      ivKefuRengongView.setOnClickListener(null);
      target.mIvKefuRengong = null;
      target.mTvAntCoin = null;
      target.mTvAntTicket = null;

      btRechargeView.setOnClickListener(null);
      target.mBtRecharge = null;
      target.mTv3 = null;
      target.mIv3 = null;

      rl1View.setOnClickListener(null);
      target.mRl1 = null;
      target.mTv4 = null;
      target.mIv4 = null;

      rl2View.setOnClickListener(null);
      target.mRl2 = null;
      target.mVpAcount = null;

      ivBackView.setOnClickListener(null);
      target.mIvBack = null;
      target.mRlTop = null;

      ivTips2View.setOnClickListener(null);
      target.mIvTips2 = null;
      target.mScrollView = null;
    }
  }
}
