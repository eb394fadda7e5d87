/*
 * Connects the feedback screen's views to the target activity's fields and routes clicks on three
 * of them to its handler methods. It returns an unbinder that reverses this. bind looks up each
 * view by id in source and casts it into the matching field. For each clickable view it also
 * records the view on the InnerUnbinder so the listener can be cleared later. The returned
 * unbinder works once; a second unbind throws.
 */
package com.mirotor.antqueen.ui.personal;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;

public class FeedbackActivity$$ViewBinder<T extends com.mirotor.antqueen.ui.personal.FeedbackActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created first so each clickable view can be recorded on it as it is bound; protected so a
    // subclass can supply its own unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is absent from source; the text names the field and method
    // for that error message.
    view = finder.findRequiredView(source, R.id.img_arrow_back, "field 'imgArrowBack' and method 'arrowBackOnClick'");
    target.imgArrowBack = finder.castView(view, R.id.img_arrow_back, "field 'imgArrowBack'");
    unbinder.imgArrowBackView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap calls arrowBackOnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.arrowBackOnClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_toolbar_title, "field 'txtToolbarTitle'");
    target.txtToolbarTitle = finder.castView(view, R.id.txt_toolbar_title, "field 'txtToolbarTitle'");
    view = finder.findRequiredView(source, R.id.txt_toolbar_menu, "field 'txtToolbarMenu' and method 'toolbarMenuOnClick'");
    target.txtToolbarMenu = finder.castView(view, R.id.txt_toolbar_menu, "field 'txtToolbarMenu'");
    unbinder.toolbarMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.toolbarMenuOnClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.edt_feedback, "field 'edtFeedback'");
    target.edtFeedback = finder.castView(view, R.id.edt_feedback, "field 'edtFeedback'");
    view = finder.findRequiredView(source, R.id.rlv_feedback_imgs, "field 'rlvFeedbackImgs'");
    target.rlvFeedbackImgs = finder.castView(view, R.id.rlv_feedback_imgs, "field 'rlvFeedbackImgs'");
    view = finder.findRequiredView(source, R.id.edt_feedback_phone, "field 'edtFeedbackPhone'");
    target.edtFeedbackPhone = finder.castView(view, R.id.edt_feedback_phone, "field 'edtFeedbackPhone'");
    view = finder.findRequiredView(source, R.id.btn_feedback_commit, "field 'btnFeedbackCommit' and method 'CommitOnClick'");
    target.btnFeedbackCommit = finder.castView(view, R.id.btn_feedback_commit, "field 'btnFeedbackCommit'");
    unbinder.commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.CommitOnClick(view);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps the target plus only the views that got listeners, because those listeners must be
   * removed; the other views only need their fields nulled.
   */
  protected static class InnerUnbinder<T extends com.mirotor.antqueen.ui.personal.FeedbackActivity> implements Unbinder {
    private T target;
    View imgArrowBackView;
    View toolbarMenuView;
    View commitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the once-only guard: the first call nulls it, so any later call lands
      // here and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      imgArrowBackView.setOnClickListener(null);
      target.imgArrowBack = null;
      target.txtToolbarTitle = null;
      toolbarMenuView.setOnClickListener(null);
      target.txtToolbarMenu = null;
      target.edtFeedback = null;
      target.rlvFeedbackImgs = null;
      target.edtFeedbackPhone = null;
      commitView.setOnClickListener(null);
      target.btnFeedbackCommit = null;
    }
  }
}
