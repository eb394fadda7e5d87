/*
 * Binds MyClueActivity's views and click handlers through ButterKnife's ViewBinder contract and
 * returns an Unbinder that undoes them. bind finds each required view by id and casts it into the
 * matching field on the activity. For the three clickable views it also keeps the view in the
 * unbinder and attaches a debouncing listener that forwards to the activity's onClick. unbind may
 * run only once; it removes those listeners and nulls every bound field.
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

public class MyClueActivity$$ViewBinder<T extends MyClueActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted description names
    // the field and method in that failure message.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // The view is kept here so unbind can still detach its listener, because the activity field is
    // nulled separately.
    unbinder.ivBackView = view;
    // The debouncing listener collapses rapid repeated taps before forwarding to onClick, which
    // tells the three views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.vp_clue, "field 'mVpClue'");
    target.mVpClue = finder.castView(view, R.id.vp_clue, "field 'mVpClue'");
    view = finder.findRequiredView(source, R.id.tv1, "field 'mTv1'");
    target.mTv1 = finder.castView(view, R.id.tv1, "field 'mTv1'");
    view = finder.findRequiredView(source, R.id.line1, "field 'mLine1'");
    target.mLine1 = finder.castView(view, R.id.line1, "field 'mLine1'");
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
    return unbinder;
  }

  /**
   * This is an overridable hook, so a subclass binder can supply its own unbinder that also clears
   * its extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MyClueActivity> implements Unbinder {
    private T target;

    View ivBackView;

    View rl1View;

    View rl2View;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws instead of silently doing nothing, because target is cleared below
      // after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Only the three stored views received listeners in bind, so only they need their listeners
      // removed before the fields are nulled.
      ivBackView.setOnClickListener(null);
      target.mIvBack = null;
      target.mVpClue = null;
      target.mTv1 = null;
      target.mLine1 = null;
      rl1View.setOnClickListener(null);
      target.mRl1 = null;
      target.mTv2 = null;
      target.mLine2 = null;
      rl2View.setOnClickListener(null);
      target.mRl2 = null;
    }
  }
}
