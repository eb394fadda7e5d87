/*
 * Connects AuthenFailActivity's reason text, retry button and back icon to its fields and sends
 * clicks on the two clickable views to the activity's onClick. bind looks up each view by id,
 * casts it into its field and stores the two clickable views in the returned unbinder. unbind
 * later clears those listeners and fields.
 */
package com.mirotor.antqueen.ui.personal;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;

public class AuthenFailActivity$$ViewBinder<T extends AuthenFailActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error naming the quoted field if the id is missing from the
    // layout; castView does the same on a type mismatch.
    view = finder.findRequiredView(source, R.id.tv_reason, "field 'mTvReason'");
    target.mTvReason = finder.castView(view, R.id.tv_reason, "field 'mTvReason'");
    view = finder.findRequiredView(source, R.id.bt_reauthen, "field 'mBtReauthen' and method 'onClick'");
    target.mBtReauthen = finder.castView(view, R.id.bt_reauthen, "field 'mBtReauthen'");
    unbinder.view2131755295 = view;
    // The debouncing listener ignores further taps until a reset posted to the main thread has
    // run, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    unbinder.view2131755274 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Kept separate and protected so a subclass of this binder can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the two clickable views so unbind can undo exactly what bind set up.
   */
  protected static class InnerUnbinder<T extends AuthenFailActivity> implements Unbinder {
    private T target;

    View view2131755295;

    View view2131755274;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the first one clears target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Removes both click listeners and nulls every bound field, so the activity holds no views and
     * no listeners point back at it after unbinding.
     */
    protected void unbind(T target) {
      target.mTvReason = null;

      view2131755295.setOnClickListener(null);
      target.mBtReauthen = null;

      view2131755274.setOnClickListener(null);
      target.mIvBack = null;

    }
  }
}
