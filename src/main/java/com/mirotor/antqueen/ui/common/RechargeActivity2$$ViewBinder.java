/*
 * Binds RechargeActivity2's annotated view fields to views looked up by resource id in a source,
 * and routes clicks on the back and recharge views to the activity's onClick through debouncing
 * listeners. bind fetches each required view with the Finder, casts it into its field, and stores
 * the two clickable views on the InnerUnbinder it returns. Calling unbind on that object detaches
 * those two listeners and nulls every bound field, and it may be called only once.
 */
package com.mirotor.antqueen.ui.common;

import android.support.v7.widget.RecyclerView;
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

public class RechargeActivity2$$ViewBinder<T extends RechargeActivity2> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so the clickable views can be stored on it as they are bound;
    // createUnbinder is the hook a subclass can override to supply its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails instead of returning null when the id is absent from the layout; the
    // description string names the field and method for that failure message.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // Kept here because unbind later nulls mIvBack on the target, and this reference is then the
    // only way back to the view whose listener must be cleared.
    unbinder.ivBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks; doClick passes the clicked view on so
    // onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_tittle, "field 'mLlTittle'");
    target.mLlTittle = finder.castView(view, R.id.ll_tittle, "field 'mLlTittle'");
    view = finder.findRequiredView(source, R.id.gv_discounts_recharge, "field 'mGvDiscountsRecharge'");
    target.mGvDiscountsRecharge = finder.castView(view, R.id.gv_discounts_recharge, "field 'mGvDiscountsRecharge'");
    view = finder.findRequiredView(source, R.id.ll_discount, "field 'mLlDiscount'");
    target.mLlDiscount = finder.castView(view, R.id.ll_discount, "field 'mLlDiscount'");
    view = finder.findRequiredView(source, R.id.rv_reminder, "field 'mRvReminder'");
    target.mRvReminder = finder.castView(view, R.id.rv_reminder, "field 'mRvReminder'");
    view = finder.findRequiredView(source, R.id.ll_reminder, "field 'mLlReminder'");
    target.mLlReminder = finder.castView(view, R.id.ll_reminder, "field 'mLlReminder'");
    view = finder.findRequiredView(source, R.id.tv4, "field 'mTv4'");
    target.mTv4 = finder.castView(view, R.id.tv4, "field 'mTv4'");
    view = finder.findRequiredView(source, R.id.tv_total_price, "field 'mTvTotalPrice'");
    target.mTvTotalPrice = finder.castView(view, R.id.tv_total_price, "field 'mTvTotalPrice'");
    view = finder.findRequiredView(source, R.id.bt_recharge, "field 'mBtRecharge' and method 'onClick'");
    target.mBtRecharge = finder.castView(view, R.id.bt_recharge, "field 'mBtRecharge'");
    unbinder.btRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_recharge_all_type, "field 'mLlRechargeAllType'");
    target.mLlRechargeAllType = finder.castView(view, R.id.ll_recharge_all_type, "field 'mLlRechargeAllType'");
    view = finder.findRequiredView(source, R.id.main, "field 'mMain'");
    target.mMain = finder.castView(view, R.id.main, "field 'mMain'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until unbind runs; a null target marks the bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends RechargeActivity2> implements Unbinder {
    private T target;

    View ivBackView;

    View btRechargeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of running the clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are detached as well as fields nulled, because the anonymous listeners capture the
     * target and would otherwise keep it reachable from the views.
     */
    protected void unbind(T target) {
      ivBackView.setOnClickListener(null);
      target.mIvBack = null;
      target.mLlTittle = null;
      target.mGvDiscountsRecharge = null;
      target.mLlDiscount = null;
      target.mRvReminder = null;
      target.mLlReminder = null;
      target.mTv4 = null;
      target.mTvTotalPrice = null;
      btRechargeView.setOnClickListener(null);
      target.mBtRecharge = null;
      target.mLlRechargeAllType = null;
      target.mMain = null;
    }
  }
}
