/*
 * Connects NewCarSourceFragment's layout to its fields and its click handler, and returns an
 * unbinder that undoes the work. bind looks up each view by id in source, casts it and stores it
 * on the target. For the seven views that also carry a click method, it records the view on the
 * InnerUnbinder and attaches a debouncing listener that forwards to target.onClick. The returned
 * InnerUnbinder must be unbound once, when the views are no longer needed: it removes those
 * listeners and nulls every field, and a second unbind throws.
 */
package com.mirotor.antqueen.ui.source;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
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

public class NewCarSourceFragment$$ViewBinder<T extends com.mirotor.antqueen.ui.source.NewCarSourceFragment> implements ViewBinder<T> {
  /**
   * Lookups go through findRequiredView, so an id missing from source stops the bind with an
   * exception instead of leaving a null field. The description string names the field, and the
   * method when one is bound, for that message.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup so that each clickable view can be recorded on it as
    // soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_realease, "field 'mIvRealease' and method 'onClick'");
    target.mIvRealease = finder.castView(view, R.id.iv_realease, "field 'mIvRealease'");
    // The view is kept on the unbinder as well as on the target, so unbind can still reach it to
    // remove the listener.
    unbinder.ivRealeaseView = view;
    // All seven clickable views forward to the same target.onClick, which tells them apart by view
    // id. ButterKnife's debouncing listener ignores clicks that arrive too quickly after one it
    // has just delivered.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_realease, "field 'mTvRealease' and method 'onClick'");
    target.mTvRealease = finder.castView(view, R.id.tv_realease, "field 'mTvRealease'");
    unbinder.tvRealeaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click method are only cast and stored on the target; nothing about them is
    // kept on the unbinder.
    view = finder.findRequiredView(source, R.id.et_search, "field 'mEtSearch'");
    target.mEtSearch = finder.castView(view, R.id.et_search, "field 'mEtSearch'");
    view = finder.findRequiredView(source, R.id.tv_area, "field 'mTvArea'");
    target.mTvArea = finder.castView(view, R.id.tv_area, "field 'mTvArea'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'mTvCount'");
    target.mTvCount = finder.castView(view, R.id.tv_count, "field 'mTvCount'");
    view = finder.findRequiredView(source, R.id.rl_count, "field 'mRlCount'");
    target.mRlCount = finder.castView(view, R.id.rl_count, "field 'mRlCount'");
    view = finder.findRequiredView(source, R.id.iv_area, "field 'mIvArea'");
    target.mIvArea = finder.castView(view, R.id.iv_area, "field 'mIvArea'");
    view = finder.findRequiredView(source, R.id.rl_area, "field 'mRlArea' and method 'onClick'");
    target.mRlArea = finder.castView(view, R.id.rl_area, "field 'mRlArea'");
    unbinder.rlAreaView = view;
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
    view = finder.findRequiredView(source, R.id.tv_age, "field 'mTvAge'");
    target.mTvAge = finder.castView(view, R.id.tv_age, "field 'mTvAge'");
    view = finder.findRequiredView(source, R.id.iv_age, "field 'mIvAge'");
    target.mIvAge = finder.castView(view, R.id.iv_age, "field 'mIvAge'");
    view = finder.findRequiredView(source, R.id.rl_age, "field 'mRlAge' and method 'onClick'");
    target.mRlAge = finder.castView(view, R.id.rl_age, "field 'mRlAge'");
    unbinder.rlAgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_screen, "field 'mTvScreen'");
    target.mTvScreen = finder.castView(view, R.id.tv_screen, "field 'mTvScreen'");
    view = finder.findRequiredView(source, R.id.iv_screen, "field 'mIvScreen'");
    target.mIvScreen = finder.castView(view, R.id.iv_screen, "field 'mIvScreen'");
    view = finder.findRequiredView(source, R.id.rl_screen, "field 'mRlScreen' and method 'onClick'");
    target.mRlScreen = finder.castView(view, R.id.rl_screen, "field 'mRlScreen'");
    unbinder.rlScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_reset, "field 'mTvReset' and method 'onClick'");
    target.mTvReset = finder.castView(view, R.id.tv_reset, "field 'mTvReset'");
    unbinder.tvResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // RecyclerViews, the SmartRefreshLayout and the LinearLayouts go through the same castView
    // step as the plain widgets, so a view whose class does not match the field's declared type
    // fails the bind here.
    view = finder.findRequiredView(source, R.id.rv_condition, "field 'mRvCondition'");
    target.mRvCondition = finder.castView(view, R.id.rv_condition, "field 'mRvCondition'");
    view = finder.findRequiredView(source, R.id.ll_condition, "field 'mLlCondition'");
    target.mLlCondition = finder.castView(view, R.id.ll_condition, "field 'mLlCondition'");
    view = finder.findRequiredView(source, R.id.rv_car, "field 'mRvCar'");
    target.mRvCar = finder.castView(view, R.id.rv_car, "field 'mRvCar'");
    view = finder.findRequiredView(source, R.id.fresh, "field 'mFresh'");
    target.mFresh = finder.castView(view, R.id.fresh, "field 'mFresh'");
    view = finder.findRequiredView(source, R.id.ll, "field 'mLl'");
    target.mLl = finder.castView(view, R.id.ll, "field 'mLl'");
    // The unbinder keeps a reference to the target until unbind is called.
    return unbinder;
  }

  /**
   * Protected hook that lets a subclass supply its own InnerUnbinder, for example one that clears
   * extra fields in unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the seven views that received click listeners; every other view is
   * reached only through the target's fields.
   */
  protected static class InnerUnbinder<T extends com.mirotor.antqueen.ui.source.NewCarSourceFragment> implements Unbinder {
    private T target;

    /**
     * Package-private so that bind, in the enclosing class, can fill these fields directly while
     * it creates the bindings.
     */
    View ivRealeaseView;

    View tvRealeaseView;

    View rlAreaView;

    View rlBrandView;

    View rlAgeView;

    View rlScreenView;

    View tvResetView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * A null target marks the bindings as already cleared, so a second call throws
     * IllegalStateException. target is nulled only after unbind(T) has run, because that method
     * still needs it.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each stored clickable view has its listener set to null next to the line that clears its
     * field, and all 23 bound fields on the target end up null. This relies on bind having filled
     * all seven view fields, which it does before returning.
     */
    protected void unbind(T target) {
      ivRealeaseView.setOnClickListener(null);
      target.mIvRealease = null;
      tvRealeaseView.setOnClickListener(null);
      target.mTvRealease = null;
      target.mEtSearch = null;
      target.mTvArea = null;
      target.mTvCount = null;
      target.mRlCount = null;
      target.mIvArea = null;
      rlAreaView.setOnClickListener(null);
      target.mRlArea = null;
      target.mTvBrand = null;
      target.mIvBrand = null;
      rlBrandView.setOnClickListener(null);
      target.mRlBrand = null;
      target.mTvAge = null;
      target.mIvAge = null;
      rlAgeView.setOnClickListener(null);
      target.mRlAge = null;
      target.mTvScreen = null;
      target.mIvScreen = null;
      rlScreenView.setOnClickListener(null);
      target.mRlScreen = null;
      tvResetView.setOnClickListener(null);
      target.mTvReset = null;
      target.mRvCondition = null;
      target.mLlCondition = null;
      target.mRvCar = null;
      target.mFresh = null;
      target.mLl = null;
    }
  }
}
