/*
 * Connects MyBidFragment's annotated fields to its layout: two tab labels, their underline images,
 * two tappable rows and a ViewPager. Only the two rows get click listeners, which are debouncing
 * wrappers forwarding to target.onClick and are recorded in InnerUnbinder; all other views are
 * plain field assignments. The unbinder must be invoked once when the fragment's view is torn
 * down, removing both listeners and nulling all seven fields.
 */
package com.mirotor.antqueen.ui.personal;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;

public class MyBidFragment$$ViewBinder<T extends com.mirotor.antqueen.ui.personal.MyBidFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv1, "field 'mTv1'");
    target.mTv1 = finder.castView(view, R.id.tv1, "field 'mTv1'");
    view = finder.findRequiredView(source, R.id.line1, "field 'mLine1'");
    target.mLine1 = finder.castView(view, R.id.line1, "field 'mLine1'");
    // The listener receives the row view itself, so onClick sees R.id.rl1 rather than the id of a
    // child view.
    view = finder.findRequiredView(source, R.id.rl1, "field 'mRl1' and method 'onClick'");
    target.mRl1 = finder.castView(view, R.id.rl1, "field 'mRl1'");
    unbinder.rl1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv2, "field 'mTv2'");
    target.mTv2 = finder.castView(view, R.id.tv2, "field 'mTv2'");
    view = finder.findRequiredView(source, R.id.line2, "field 'mLine2'");
    target.mLine2 = finder.castView(view, R.id.line2, "field 'mLine2'");
    view = finder.findRequiredView(source, R.id.rl2, "field 'mRl2' and method 'onClick'");
    target.mRl2 = finder.castView(view, R.id.rl2, "field 'mRl2'");
    unbinder.rl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The pager is bound last; if any id above is absent from the layout the lookup fails before
    // an unbinder is returned.
    view = finder.findRequiredView(source, R.id.vp_car, "field 'mVpCar'");
    target.mVpCar = finder.castView(view, R.id.vp_car, "field 'mVpCar'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.mirotor.antqueen.ui.personal.MyBidFragment> implements Unbinder {
    private T target;

    View rl1View;

    View rl2View;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first unbind target is null, so further calls throw IllegalStateException
      // instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTv1 = null;
      target.mLine1 = null;
      // The stored row view is used because the matching field on target is nulled on the next
      // line.
      rl1View.setOnClickListener(null);
      target.mRl1 = null;
      target.mTv2 = null;
      target.mLine2 = null;
      rl2View.setOnClickListener(null);
      target.mRl2 = null;
      target.mVpCar = null;
    }
  }
}
