/*
 * Binds the report activity's views and click handlers, and returns an object that undoes the
 * binding. bind looks up ten views from source and stores each in the matching target field. For
 * the five clickable views (back, share, the two tab rows and the sale button) it also attaches a
 * debouncing listener that forwards to target.onClick. The unbinder keeps those five views so that
 * unbind can later remove their listeners and null every field. bind must run before the fields
 * are used, and unbind may run only once.
 */
package com.mirotor.newAntQueen.activity.evaluation;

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

public class FreeEvaluationDetailsActivity2$$ViewBinder<T extends FreeEvaluationDetailsActivity2> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with this description string if the layout lacks the id, so a renamed
    // or removed view shows up at bind time rather than as a null field later.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // Kept only for views that get a listener, so unbind can clear that listener; display-only
    // views such as mTv2 need no saved reference.
    unbinder.viewIvBack = view;
    // The debouncing wrapper drops rapid repeat clicks, then hands the view to the single onClick,
    // which switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_share, "field 'mIvShare' and method 'onClick'");
    target.mIvShare = finder.castView(view, R.id.iv_share, "field 'mIvShare'");
    unbinder.viewIvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl1, "field 'mRl1' and method 'onClick'");
    target.mRl1 = finder.castView(view, R.id.rl1, "field 'mRl1'");
    unbinder.viewRl1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv2, "field 'mTv2'");
    target.mTv2 = finder.castView(view, R.id.tv2, "field 'mTv2'");
    view = finder.findRequiredView(source, R.id.line2, "field 'mLine2'");
    target.mLine2 = finder.castView(view, R.id.line2, "field 'mLine2'");
    view = finder.findRequiredView(source, R.id.rl2, "field 'mRl2' and method 'onClick'");
    target.mRl2 = finder.castView(view, R.id.rl2, "field 'mRl2'");
    unbinder.viewRl2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.vp_detail, "field 'mVpDetail'");
    target.mVpDetail = finder.castView(view, R.id.vp_detail, "field 'mVpDetail'");
    view = finder.findRequiredView(source, wendu.dsbridge.R.id.line1, "field 'mLine1'");
    target.mLine1 = finder.castView(view, wendu.dsbridge.R.id.line1, "field 'mLine1'");
    view = finder.findRequiredView(source, R.id.tv1, "field 'mTv1'");
    target.mTv1 = finder.castView(view, R.id.tv1, "field 'mTv1'");
    view = finder.findRequiredView(source, R.id.iv_sale_car, "field 'mIvSaleCar' and method 'onClick'");
    target.mIvSaleCar = finder.castView(view, R.id.iv_sale_car, "field 'mIvSaleCar'");
    unbinder.viewIvSaleCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * A separate factory, so a subclass of this binder can supply its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until unbind runs; a null target marks the bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends FreeEvaluationDetailsActivity2> implements Unbinder {
    private T target;

    View viewIvBack;

    View viewIvShare;

    View viewRl1;

    View viewRl2;

    View viewIvSaleCar;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      T target = this.target;
      // A second call to unbind reaches this point with target already null, and it throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      unbind(target);

      // Cleared only after unbind(target) returns, so the protected overload, and any override of
      // it, still sees the target.
      this.target = null;
    }

    protected void unbind(final T target) {
      // The saved view references are used here because the target's fields are being nulled in
      // the same pass.
      viewIvBack.setOnClickListener(null);
      target.mIvBack = null;

      viewIvShare.setOnClickListener(null);
      target.mIvShare = null;

      viewRl1.setOnClickListener(null);
      target.mRl1 = null;

      target.mTv2 = null;
      target.mLine2 = null;
      viewRl2.setOnClickListener(null);
      target.mRl2 = null;
      target.mVpDetail = null;
      target.mLine1 = null;
      target.mTv1 = null;
      viewIvSaleCar.setOnClickListener(null);
      target.mIvSaleCar = null;

    }
  }
}
