/*
 * Binds RegistActivity's seven annotated views by id into its fields. Clicks on four of them
 * (back, complete, agree and secret) go to the single target.onClick, each through a
 * DebouncingOnClickListener. The views given listeners are kept on the returned InnerUnbinder,
 * whose unbind removes those listeners and nulls every bound field. A second unbind throws.
 */
package com.mirotor.antqueen.ui.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;

public class RegistActivity$$ViewBinder<T extends RegistActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing id fails here, and the description names both the field and the click method.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    unbinder.backView = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so one double tap yields one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone'");
    target.mEtPhone = finder.castView(view, R.id.et_phone, "field 'mEtPhone'");
    // The complete button shares onClick with the other clickable views, and onClick tells them
    // apart by view id.
    view = finder.findRequiredView(source, R.id.bt_complete, "field 'mBtComplete' and method 'onClick'");
    target.mBtComplete = finder.castView(view, R.id.bt_complete, "field 'mBtComplete'");
    unbinder.completeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_agree, "field 'mTvAgree' and method 'onClick'");
    target.mTvAgree = finder.castView(view, R.id.tv_agree, "field 'mTvAgree'");
    unbinder.agreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_secret, "field 'mTvSecret' and method 'onClick'");
    target.mTvSecret = finder.castView(view, R.id.tv_secret, "field 'mTvSecret'");
    unbinder.secretView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mTv and mEtInviteCode get no listener, so nothing for them is stored on the unbinder.
    view = finder.findRequiredView(source, R.id.tv, "field 'mTv'");
    target.mTv = finder.castView(view, R.id.tv, "field 'mTv'");
    view = finder.findRequiredView(source, R.id.et_invite_code, "field 'mEtInviteCode'");
    target.mEtInviteCode = finder.castView(view, R.id.et_invite_code, "field 'mEtInviteCode'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends RegistActivity> implements Unbinder {
    private T target;

    /**
     * Only the four clickable views are held here, one field for each listener set in bind.
     */
    View backView;

    View completeView;

    View agreeView;

    View secretView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: null means unbind has already run.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Listeners are cleared through the stored views rather than the target fields, each one
      // before its field is nulled.
      backView.setOnClickListener(null);
      target.mIvBack = null;
      target.mEtPhone = null;
      completeView.setOnClickListener(null);
      target.mBtComplete = null;
      agreeView.setOnClickListener(null);
      target.mTvAgree = null;
      secretView.setOnClickListener(null);
      target.mTvSecret = null;
      target.mTv = null;
      target.mEtInviteCode = null;
    }
  }
}
