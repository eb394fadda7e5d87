/*
 * Binds InvitationActivity's two view fields and attaches fen_xiang to the title image's click.
 * bind stores the clicked view in the unbinder, so unbind can later remove that listener as well
 * as clear the fields.
 */
package com.mirotor.antqueen.ui.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;

public class InvitationActivity$$ViewBinder<T extends InvitationActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.back_linear, "field 'back_linear'");
    target.back_linear = finder.castView(view, R.id.back_linear, "field 'back_linear'");
    view = finder.findRequiredView(source, R.id.tv_jiangli_guize, "field 'tv_jiangli_guize'");
    target.tv_jiangli_guize = finder.castView(view, R.id.tv_jiangli_guize, "field 'tv_jiangli_guize'");
    // The title image has no field on the activity, so the unbinder keeps the only reference
    // needed to detach its listener.
    view = finder.findRequiredView(source, R.id.title_img_right, "method 'fen_xiang'");
    unbinder.fenXiangView = view;
    // ButterKnife's debouncing listener drops a click that arrives right after another, so one tap
    // calls fen_xiang once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fen_xiang();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends InvitationActivity> implements Unbinder {
    View fenXiangView;
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Throws on a second call because target is cleared after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.back_linear = null;
      target.tv_jiangli_guize = null;
      // Removing the listener drops the anonymous class's reference to target held by the title
      // image.
      fenXiangView.setOnClickListener(null);
    }
  }
}
