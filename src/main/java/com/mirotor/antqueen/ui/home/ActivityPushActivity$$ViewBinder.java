/*
 * Binds ActivityPushActivity's three view fields by resource id and routes clicks on the back
 * button to backOnClick. findRequiredView fails if the id is missing from the layout, and castView
 * converts the view to the field's type. The returned unbinder keeps the back view so that it can
 * later remove its listener and clear the fields.
 */
package com.mirotor.antqueen.ui.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;

public class ActivityPushActivity$$ViewBinder<T extends com.mirotor.antqueen.ui.home.ActivityPushActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'backOnClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    unbinder.ivBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap calls backOnClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_titles, "field 'tvTitles'");
    target.tvTitles = finder.castView(view, R.id.tv_titles, "field 'tvTitles'");
    view = finder.findRequiredView(source, R.id.rlv_activity_list, "field 'rlvActivityList'");
    target.rlvActivityList = finder.castView(view, R.id.rlv_activity_list, "field 'rlvActivityList'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.mirotor.antqueen.ui.home.ActivityPushActivity> implements Unbinder {
    private T target;

    View ivBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so a second call throws instead of clearing
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Removing the listener stops the view from keeping a reference to the activity through the
      // click callback.
      ivBackView.setOnClickListener(null);
      target.ivBack = null;
      target.tvTitles = null;
      target.rlvActivityList = null;
    }
  }
}
