/*
 * Wires NoPasswordLoginActivity's views to its fields. bind looks up each required view by id in
 * source, casts it into the matching target field, and hooks the back arrow's click to
 * backArrowOnClick through a debouncing listener. It returns an InnerUnbinder that keeps the one
 * view carrying a listener, so that unbind can detach that listener and null every field bind set.
 * unbind may run only once per bind.
 */
package com.mirotor.antqueen.ui.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;

public class NoPasswordLoginActivity$$ViewBinder<T extends NoPasswordLoginActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so that the clickable view can be recorded on it while binding
    // goes on.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails for an id that is missing from source, and the description string
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.txt_inquiry_agreement, "field 'txt_inquiry_agreement'");
    target.txt_inquiry_agreement = finder.castView(view, R.id.txt_inquiry_agreement, "field 'txt_inquiry_agreement'");
    view = finder.findRequiredView(source, R.id.img_arrow_back, "field 'imgArrowBack' and method 'backArrowOnClick'");
    target.imgArrowBack = finder.castView(view, R.id.img_arrow_back, "field 'imgArrowBack'");
    // Kept so unbind can clear this listener, because the local view variable is reused for the
    // next lookups.
    unbinder.arrowBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backArrowOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_toolbar_title, "field 'txtToolbarTitle'");
    target.txtToolbarTitle = finder.castView(view, R.id.txt_toolbar_title, "field 'txtToolbarTitle'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
    target.tv_phone = finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
    view = finder.findRequiredView(source, R.id.bt_jiguang_login, "field 'bt_jiguang_login'");
    target.bt_jiguang_login = finder.castView(view, R.id.bt_jiguang_login, "field 'bt_jiguang_login'");
    view = finder.findRequiredView(source, R.id.txt_secret_agreement, "field 'mTxtSecretAgreement'");
    target.mTxtSecretAgreement = finder.castView(view, R.id.txt_secret_agreement, "field 'mTxtSecretAgreement'");
    return unbinder;
  }

  /**
   * A separate factory method lets a subclass supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends NoPasswordLoginActivity> implements Unbinder {
    private T target;

    View arrowBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws here instead of touching views that were already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // The target is dropped only after every one of its fields has been nulled.
      target = null;
    }

    protected void unbind(T target) {
      target.txt_inquiry_agreement = null;

      // Detaches the click listener, whose anonymous class holds the target, before the field
      // itself is nulled.
      arrowBackView.setOnClickListener(null);
      target.imgArrowBack = null;
      target.txtToolbarTitle = null;
      target.tv_phone = null;
      target.bt_jiguang_login = null;
      target.mTxtSecretAgreement = null;
    }
  }
}
