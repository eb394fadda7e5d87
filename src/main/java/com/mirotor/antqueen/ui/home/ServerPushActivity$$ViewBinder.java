/*
 * Wires ServerPushActivity's annotated views and its back-arrow handler. bind finds each required
 * view by id through the Finder, casts it into the matching field of the target, and attaches a
 * debounced click listener to the back arrow that calls backBtnOnClick. The returned InnerUnbinder
 * keeps the target and the arrow view so it can later detach that listener and null every bound
 * field. bind must run before the activity touches these fields, and unbind may run only once.
 */
package com.mirotor.antqueen.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.ui.view.widget.SwipeListView;

public class ServerPushActivity$$ViewBinder<T extends ServerPushActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field and method in the error raised when no view with this
    // id exists in the source.
    view = finder.findRequiredView(source, R.id.img_arrow_back, "field 'imgArrowBack' and method 'backBtnOnClick'");
    target.imgArrowBack = finder.castView(view, R.id.img_arrow_back, "field 'imgArrowBack'");
    unbinder.imgArrowBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backBtnOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_toolbar_title, "field 'txtToolbarTitle'");
    target.txtToolbarTitle = finder.castView(view, R.id.txt_toolbar_title, "field 'txtToolbarTitle'");
    view = finder.findRequiredView(source, R.id.slv_message_list, "field 'rlvMessageList'");
    target.rlvMessageList = finder.castView(view, R.id.slv_message_list, "field 'rlvMessageList'");
    view = finder.findRequiredView(source, R.id.activity_server_push, "field 'activityServerPush'");
    target.activityServerPush = finder.castView(view, R.id.activity_server_push, "field 'activityServerPush'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ServerPushActivity> implements Unbinder {
    private T target;

    View imgArrowBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws, so callers must unbind exactly once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      imgArrowBackView.setOnClickListener(null);
      target.imgArrowBack = null;
      target.txtToolbarTitle = null;
      target.rlvMessageList = null;
      target.activityServerPush = null;
    }
  }
}
