/*
 * Binds NicknameChangeActivity's back button, save button and nickname field by resource id, and
 * returns an unbinder that later detaches the two click listeners and nulls the three fields. Each
 * lookup must find its id in activity_nickname_change, and the unbinder may be used only once.
 */
package com.mirotor.antqueen.ui.personal;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;

/**
 * T may be NicknameChangeActivity or a subclass.
 */
public class NicknameChangeActivity$$ViewBinder<T extends com.mirotor.antqueen.ui.personal.NicknameChangeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with this description when iv_back is missing; the view is kept in
    // the unbinder because it gets a listener.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'backBtn' and method 'outThisActivity'");
    target.backBtn = finder.<ImageView>castView(view, R.id.iv_back, "field 'backBtn'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // outThisActivity takes no arguments, so the clicked view is not passed on.
        target.outThisActivity();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_save, "field 'saveBtn' and method 'saveUserNickname'");
    target.saveBtn = finder.<Button>castView(view, R.id.btn_save, "field 'saveBtn'");
    unbinder.saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveUserNickname(p0);
      }
    });
    // The edit field has no click handler and is only assigned to its field.
    view = finder.findRequiredView(source, R.id.edit_nick_name, "field 'nickNameEdit'");
    target.nickNameEdit = finder.<EditText>castView(view, R.id.edit_nick_name, "field 'nickNameEdit'");
    // The caller keeps this Unbinder to release the bindings.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the two clickable views until unbind.
   */
  protected static class InnerUnbinder<T extends com.mirotor.antqueen.ui.personal.NicknameChangeActivity> implements Unbinder {
    private T target;

    View backView;

    View saveView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Throws on a second call because target is nulled after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Removes both click listeners and nulls all three bound fields so the activity is no longer
     * referenced by its views.
     */
    protected void unbind(T target) {
      backView.setOnClickListener(null);
      target.backBtn = null;
      saveView.setOnClickListener(null);
      target.saveBtn = null;
      target.nickNameEdit = null;
    }
  }
}
