/*
 * Connects an AccurateEvaDetailActivity to its views. bind looks up each view by id in the source,
 * stores it in the matching field of the target, and gives the five clickable views a debouncing
 * listener that forwards taps to the target's onClick. The InnerUnbinder it returns keeps those
 * five views, so a later unbind can remove their listeners and null every bound field. bind must
 * run before the fields are read, and unbind may run only once.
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

public class AccurateEvaDetailActivity$$ViewBinder<T extends AccurateEvaDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as it is
    // found. createUnbinder is protected, so a subclass can supply its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the source, and the description string
    // names the field and method in that failure. castView also names the field if the view does
    // not match the field's type.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    unbinder.ivBackView = view;
    // All five listeners call the same onClick, which branches on the view id. The id looked up
    // here therefore decides which action a tap triggers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_share, "field 'mIvShare' and method 'onClick'");
    target.mIvShare = finder.castView(view, R.id.iv_share, "field 'mIvShare'");
    unbinder.ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl1, "field 'mRl1' and method 'onClick'");
    target.mRl1 = finder.castView(view, R.id.rl1, "field 'mRl1'");
    unbinder.rl1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler (tv2, line2, vp_detail, line1, tv1) are only assigned and not
    // kept on the unbinder, because there is no listener to remove from them later.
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
    view = finder.findRequiredView(source, R.id.vp_detail, "field 'mVpDetail'");
    target.mVpDetail = finder.castView(view, R.id.vp_detail, "field 'mVpDetail'");
    view = finder.findRequiredView(source, R.id.line1, "field 'mLine1'");
    target.mLine1 = finder.castView(view, R.id.line1, "field 'mLine1'");
    view = finder.findRequiredView(source, R.id.tv1, "field 'mTv1'");
    target.mTv1 = finder.castView(view, R.id.tv1, "field 'mTv1'");
    view = finder.findRequiredView(source, R.id.iv_sale_car, "field 'mIvSaleCar' and method 'onClick'");
    target.mIvSaleCar = finder.castView(view, R.id.iv_sale_car, "field 'mIvSaleCar'");
    unbinder.saleCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target only until unbind is called. The five view fields are exactly the views whose
   * listeners must be detached.
   */
  protected static class InnerUnbinder<T extends AccurateEvaDetailActivity> implements Unbinder {
    private T target;

    View ivBackView;

    View ivShareView;

    View rl1View;

    View rl2View;

    View saleCarView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means the bindings were already cleared, so a second call throws instead of
      // working on fields that are already null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Listeners are cleared before the fields are nulled, so none of these views can still call
     * onClick on a target whose fields are gone.
     */
    protected void unbind(T target) {
      ivBackView.setOnClickListener(null);
      target.mIvBack = null;

      ivShareView.setOnClickListener(null);
      target.mIvShare = null;

      rl1View.setOnClickListener(null);
      target.mRl1 = null;
      target.mTv2 = null;
      target.mLine2 = null;

      rl2View.setOnClickListener(null);
      target.mRl2 = null;
      target.mVpDetail = null;
      target.mLine1 = null;
      target.mTv1 = null;

      saleCarView.setOnClickListener(null);
      target.mIvSaleCar = null;
    }
  }
}
