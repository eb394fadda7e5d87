/*
 * Connects MyFeedbackActivity to its layout: it finds the back arrow, title and feedback list
 * views by id, casts them into the activity's fields, and sends back-arrow clicks to
 * arrobBackOnClick through a DebouncingOnClickListener. The returned InnerUnbinder keeps the back
 * view, so it can later remove that click listener and clear all three fields.
 */
package com.mirotor.antqueen.ui.personal;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;

public class MyFeedbackActivity$$ViewBinder<T extends MyFeedbackActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description if the layout has no view with this id, so
    // the layout must contain all three ids.
    view = finder.findRequiredView(source, R.id.img_arrow_back, "field 'imgArrowBack' and method 'arrobBackOnClick'");
    target.imgArrowBack = finder.castView(view, R.id.img_arrow_back, "field 'imgArrowBack'");
    // Stored so that unbind can remove the click listener attached just below.
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.arrobBackOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_toolbar_title, "field 'txtToolbarTitle'");
    target.txtToolbarTitle = finder.castView(view, R.id.txt_toolbar_title, "field 'txtToolbarTitle'");
    view = finder.findRequiredView(source, R.id.rlv_feedback_list, "field 'rlvFeedbackList'");
    target.rlvFeedbackList = finder.castView(view, R.id.rlv_feedback_list, "field 'rlvFeedbackList'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.mirotor.antqueen.ui.personal.MyFeedbackActivity> implements Unbinder {
    private T target;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails here, because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Removes the listener first, so the removed listener can no longer call back into the
      // activity, and then nulls the view fields.
      backView.setOnClickListener(null);
      target.imgArrowBack = null;
      target.txtToolbarTitle = null;
      target.rlvFeedbackList = null;
    }
  }
}
