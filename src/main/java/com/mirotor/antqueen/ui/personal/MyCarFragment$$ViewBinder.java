/*
 * Binds a MyCarFragment's views by ID and later undoes that binding. bind looks up each required
 * view and casts it into the matching fragment field. For the three row containers it also
 * installs a debounced click listener that forwards to the fragment's onClick. It returns an
 * InnerUnbinder that keeps those three views, so unbind can detach their listeners and null every
 * field.
 */
package com.mirotor.antqueen.ui.personal;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;

public class MyCarFragment$$ViewBinder<T extends MyCarFragment> implements ViewBinder<T> {
  /**
   * Views are bound in layout order. findRequiredView fails with the given description when an ID
   * is absent from source, so binding stops at the first missing view.
   */
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv1, "field 'mTv1'");
    target.mTv1 = finder.castView(view, R.id.tv1, "field 'mTv1'");
    view = finder.findRequiredView(source, R.id.line1, "field 'mLine1'");
    target.mLine1 = finder.castView(view, R.id.line1, "field 'mLine1'");
    view = finder.findRequiredView(source, R.id.rl1, "field 'mRl1' and method 'onClick'");
    target.mRl1 = finder.castView(view, R.id.rl1, "field 'mRl1'");
    // Kept on the unbinder because the fragment's field is nulled during unbind, while the
    // listener still has to be removed from this same view.
    unbinder.view2131755910 = view;
    // All three rows share the fragment's single onClick, which tells them apart by view ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv2, "field 'mTv2'");
    target.mTv2 = finder.castView(view, R.id.tv2, "field 'mTv2'");
    view = finder.findRequiredView(source, R.id.line2, "field 'mLine2'");
    target.mLine2 = finder.castView(view, R.id.line2, "field 'mLine2'");
    view = finder.findRequiredView(source, R.id.rl2, "field 'mRl2' and method 'onClick'");
    target.mRl2 = finder.castView(view, R.id.rl2, "field 'mRl2'");
    unbinder.view2131755911 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv3, "field 'mTv3'");
    target.mTv3 = finder.castView(view, R.id.tv3, "field 'mTv3'");
    view = finder.findRequiredView(source, R.id.line3, "field 'mLine3'");
    target.mLine3 = finder.castView(view, R.id.line3, "field 'mLine3'");
    view = finder.findRequiredView(source, R.id.rl3, "field 'mRl3' and method 'onClick'");
    target.mRl3 = finder.castView(view, R.id.rl3, "field 'mRl3'");
    unbinder.view2131756178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.vp_car, "field 'mVpCar'");
    target.mVpCar = finder.castView(view, R.id.vp_car, "field 'mVpCar'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder subclass with extra cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MyCarFragment> implements Unbinder {
    private T target;

    View view2131755910;

    View view2131755911;

    View view2131756178;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbind that has already run, so a second call throws instead of
      // touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each row's listener is detached before its field is nulled, which releases the anonymous
     * listeners that hold the fragment.
     */
    protected void unbind(T target) {
      target.mTv1 = null;
      target.mLine1 = null;
      view2131755910.setOnClickListener(null);
      target.mRl1 = null;
      target.mTv2 = null;
      target.mLine2 = null;
      view2131755911.setOnClickListener(null);
      target.mRl2 = null;
      target.mTv3 = null;
      target.mLine3 = null;
      view2131756178.setOnClickListener(null);
      target.mRl3 = null;
      target.mVpCar = null;
    }
  }
}
