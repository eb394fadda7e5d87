/*
 * Binds the collision details screen's three required text views to the activity's fields, and
 * sends each click through a debouncing listener to the activity's single onClick handler. bind
 * looks up each view by id, casts it into its target field, keeps the raw view on an InnerUnbinder
 * and installs the listener. The returned unbinder later removes those listeners and nulls the
 * fields, and it can run only once.
 */
package com.mirotor.newAntQueen.activity.collision;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;

public class CollisionDetailsActivity$$ViewBinder<T extends CollisionDetailsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so that each found view can be stored on it, because unbind
    // must detach these same view objects.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when source has no view with this id. The description string names
    // the field and method for that failure message.
    view = finder.findRequiredView(source, R.id.tv_chekaunggujia, "field 'mTvChekaunggujia' and method 'onClick'");
    target.mTvChekaunggujia = finder.castView(view, R.id.tv_chekaunggujia, "field 'mTvChekaunggujia'");
    unbinder.view2131755794 = view;
    // DebouncingOnClickListener drops rapid repeat clicks. All three listeners forward to the same
    // target.onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cheliangjiance, "field 'mTvCheliangjiance' and method 'onClick'");
    target.mTvCheliangjiance = finder.castView(view, R.id.tv_cheliangjiance, "field 'mTvCheliangjiance'");
    unbinder.view2131755530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_woyaomaiche, "field 'mTvWoyaomaiche' and method 'onClick'");
    target.mTvWoyaomaiche = finder.castView(view, R.id.tv_woyaomaiche, "field 'mTvWoyaomaiche'");
    unbinder.view2131755795 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CollisionDetailsActivity> implements Unbinder {
    private T target;

    View view2131755794;

    View view2131755530;

    View view2131755795;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first successful call, so a second unbind throws instead
      // of touching views that were already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Removes each stored view's listener before nulling the matching field, so the views no
     * longer hold listeners that capture the target.
     */
    protected void unbind(T target) {
      view2131755794.setOnClickListener(null);
      target.mTvChekaunggujia = null;
      view2131755530.setOnClickListener(null);
      target.mTvCheliangjiance = null;
      view2131755795.setOnClickListener(null);
      target.mTvWoyaomaiche = null;
    }
  }
}
