/*
 * Binds ShareActivity's image view and two buttons by id, and gives both buttons a debounced click
 * listener that forwards to target.onClick. It returns an unbinder that keeps the two button
 * views, so it can later remove their listeners and null the target's fields. The unbinder clears
 * the target reference after the first unbind, so a second call throws IllegalStateException.
 */
package com.mirotor.antqueen.ui.personal;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;

public class ShareActivity$$ViewBinder<T extends ShareActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'mIvPic'");
    target.mIvPic = finder.castView(view, R.id.iv_pic, "field 'mIvPic'");
    view = finder.findRequiredView(source, R.id.bt_circle, "field 'mBtCircle' and method 'onClick'");
    target.mBtCircle = finder.castView(view, R.id.bt_circle, "field 'mBtCircle'");
    // Kept so that unbind can detach this button's listener later.
    unbinder.view2131756817 = view;
    // ButterKnife's debouncing wrapper suppresses rapid repeat clicks before calling
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_save, "field 'mBtSave' and method 'onClick'");
    target.mBtSave = finder.castView(view, R.id.bt_save, "field 'mBtSave'");
    unbinder.view2131756202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Subclasses can override this to return an unbinder that clears more bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ShareActivity> implements Unbinder {
    private T target;

    View view2131756202;

    View view2131756817;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mIvPic = null;
      // Listeners are removed before the fields are nulled, using the views stored during bind.
      view2131756817.setOnClickListener(null);
      target.mBtCircle = null;
      view2131756202.setOnClickListener(null);
      target.mBtSave = null;
    }
  }
}
