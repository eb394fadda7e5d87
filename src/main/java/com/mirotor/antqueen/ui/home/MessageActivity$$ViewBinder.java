/*
 * Binds MessageActivity's eight view fields and its three click handlers. Three of the views are
 * both a field and a click target. For those, bind stores the view in the unbinder as well as on
 * the activity and attaches a debouncing listener that forwards the clicked view to the target
 * method. unbind later removes those listeners before nulling the fields, and a second unbind
 * throws.
 */
package com.mirotor.antqueen.ui.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;

public class MessageActivity$$ViewBinder<T extends MessageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description names both the field and the method because this one lookup serves both; it
    // appears in the error if the view is missing.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'backOnClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // Kept in the unbinder because the listener must be removed from this exact view at unbind
    // time.
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, passed through as the handler's View argument.
        target.backOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_activity_content, "field 'txtActivityContent'");
    target.txtActivityContent = finder.castView(view, R.id.txt_activity_content, "field 'txtActivityContent'");
    view = finder.findRequiredView(source, R.id.txt_activity_time, "field 'txtActivityTime'");
    target.txtActivityTime = finder.castView(view, R.id.txt_activity_time, "field 'txtActivityTime'");
    // Same pattern as the back button: one lookup feeds the field, the stored view and the
    // listener for activityOnClick.
    view = finder.findRequiredView(source, R.id.ll_huodong, "field 'llHuodong' and method 'activityOnClick'");
    target.llHuodong = finder.castView(view, R.id.ll_huodong, "field 'llHuodong'");
    unbinder.activityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.activityOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_message_content, "field 'txtMessageContent'");
    target.txtMessageContent = finder.castView(view, R.id.txt_message_content, "field 'txtMessageContent'");
    view = finder.findRequiredView(source, R.id.txt_message_time, "field 'txtMessageTime'");
    target.txtMessageTime = finder.castView(view, R.id.txt_message_time, "field 'txtMessageTime'");
    view = finder.findRequiredView(source, R.id.txt_message_num, "field 'txtMessageNum'");
    target.txtMessageNum = finder.castView(view, R.id.txt_message_num, "field 'txtMessageNum'");
    // Third and last clickable view; it follows the same three steps and is saved as messageView.
    view = finder.findRequiredView(source, R.id.ll_message, "field 'llMessage' and method 'messageOnClick'");
    target.llMessage = finder.castView(view, R.id.ll_message, "field 'llMessage'");
    unbinder.messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.messageOnClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the three clickable views alongside target; they stay set after unbind, and only target
   * is cleared.
   */
  protected static class InnerUnbinder<T extends MessageActivity> implements Unbinder {
    View backView;

    View activityView;

    View messageView;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // target is null only after a finished unbind, so this catches a repeated call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Each listener is removed before its field is cleared. The listeners capture target, so
     * leaving them attached would keep the activity reachable from those views.
     */
    protected void unbind(T target) {
      backView.setOnClickListener(null);
      target.ivBack = null;
      target.txtActivityContent = null;
      target.txtActivityTime = null;
      activityView.setOnClickListener(null);
      target.llHuodong = null;
      target.txtMessageContent = null;
      target.txtMessageTime = null;
      target.txtMessageNum = null;
      messageView.setOnClickListener(null);
      target.llMessage = null;
    }
  }
}
