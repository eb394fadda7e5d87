/*
 * Wires the views of CarOnLineActivity's layout to its fields and sends clicks on three of them to
 * its onClick. bind looks up each id in source, casts the view and stores it on the target, and
 * attaches a debounced listener to the back, order and brand views. It returns an unbinder that
 * keeps those three views so it can later detach the listeners and null every field. Each bind is
 * meant to be paired with one unbind, and a second unbind throws.
 */
package com.mirotor.antqueen.ui.personal;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CarOnLineActivity$$ViewBinder<T extends CarOnLineActivity> implements ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so the layout must contain all fourteen ids; the quoted
   * text names the field in the failure message when one is absent.
   */
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder comes from an overridable factory, so a subclass can supply its own.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // The view is kept on the unbinder because unbind clears the listener through this reference,
    // not through the target field it also nulls.
    unbinder.ivBackView = view;
    // The debouncing listener drops a click that follows another too quickly, then forwards to the
    // activity's single onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_titles, "field 'mTvTitles'");
    target.mTvTitles = finder.castView(view, R.id.tv_titles, "field 'mTvTitles'");
    view = finder.findRequiredView(source, R.id.tv_order, "field 'mTvOrder'");
    target.mTvOrder = finder.castView(view, R.id.tv_order, "field 'mTvOrder'");
    view = finder.findRequiredView(source, R.id.iv_order, "field 'mIvOrder'");
    target.mIvOrder = finder.castView(view, R.id.iv_order, "field 'mIvOrder'");
    view = finder.findRequiredView(source, R.id.rl_order, "field 'mRlOrder' and method 'onClick'");
    target.mRlOrder = finder.castView(view, R.id.rl_order, "field 'mRlOrder'");
    unbinder.rlOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_brand, "field 'mTvBrand'");
    target.mTvBrand = finder.castView(view, R.id.tv_brand, "field 'mTvBrand'");
    view = finder.findRequiredView(source, R.id.iv_brand, "field 'mIvBrand'");
    target.mIvBrand = finder.castView(view, R.id.iv_brand, "field 'mIvBrand'");
    view = finder.findRequiredView(source, R.id.rl_brand, "field 'mRlBrand' and method 'onClick'");
    target.mRlBrand = finder.castView(view, R.id.rl_brand, "field 'mRlBrand'");
    unbinder.rlBrandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_car, "field 'mRvCar'");
    target.mRvCar = finder.castView(view, R.id.rv_car, "field 'mRvCar'");
    view = finder.findRequiredView(source, R.id.fresh, "field 'mFresh'");
    target.mFresh = finder.castView(view, R.id.fresh, "field 'mFresh'");
    view = finder.findRequiredView(source, R.id.ll, "field 'mLl'");
    target.mLl = finder.castView(view, R.id.ll, "field 'mLl'");
    view = finder.findRequiredView(source, R.id.iv, "field 'mIv'");
    target.mIv = finder.castView(view, R.id.iv, "field 'mIv'");
    view = finder.findRequiredView(source, R.id.tv, "field 'mTv'");
    target.mTv = finder.castView(view, R.id.tv, "field 'mTv'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'mLlEmpty'");
    target.mLlEmpty = finder.castView(view, R.id.ll_empty, "field 'mLlEmpty'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CarOnLineActivity> implements Unbinder {
    private T target;

    View ivBackView;

    View rlOrderView;

    View rlBrandView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target also serves as the bound flag: it is nulled after the first unbind, so calling
      // unbind twice fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Removes the three click listeners and nulls all fourteen fields, so the activity keeps no
     * references to the bound views.
     */
    protected void unbind(T target) {
      ivBackView.setOnClickListener(null);
      target.mIvBack = null;
      target.mTvTitles = null;
      target.mTvOrder = null;
      target.mIvOrder = null;
      rlOrderView.setOnClickListener(null);
      target.mRlOrder = null;
      target.mTvBrand = null;
      target.mIvBrand = null;
      rlBrandView.setOnClickListener(null);
      target.mRlBrand = null;
      target.mRvCar = null;
      target.mFresh = null;
      target.mLl = null;
      target.mIv = null;
      target.mTv = null;
      target.mLlEmpty = null;
    }
  }
}
