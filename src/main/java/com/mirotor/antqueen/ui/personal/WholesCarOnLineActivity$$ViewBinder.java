/*
 * Connects the views of WholesCarOnLineActivity's layout to the activity's fields and click
 * handler, then later disconnects them. bind looks up every required view by id, casts it into the
 * matching target field and gives the back, order and brand views a click listener that forwards
 * to target.onClick. It returns an InnerUnbinder that keeps those three clickable views so unbind
 * can remove their listeners and null every field it set.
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

// Generated code from Butter Knife. Do not modify!
public class WholesCarOnLineActivity$$ViewBinder<T extends com.mirotor.antqueen.ui.personal.WholesCarOnLineActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as bind goes
    // along.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is not in the layout, and its message names the field and
    // method given in the description text.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    unbinder.ivBackView = view;
    // Butter Knife's debouncing listener ignores further clicks until it is re-enabled on the main
    // thread, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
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
      @Override public void doClick(
        View p0
      ) {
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
      @Override public void doClick(
        View p0
      ) {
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
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.mirotor.antqueen.ui.personal.WholesCarOnLineActivity> implements Unbinder {
    /**
     * Set to null after the first unbind, which is how a second call is detected.
     */
    private T target;

    /**
     * The three views that got listeners are kept because the target fields are nulled during
     * unbind, so the listeners could not be reached through them.
     */
    View ivBackView;

    View rlOrderView;

    View rlBrandView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind twice throws instead of clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Removes each listener from its recorded view and nulls every field that bind assigned. The
     * views themselves stay alive.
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
