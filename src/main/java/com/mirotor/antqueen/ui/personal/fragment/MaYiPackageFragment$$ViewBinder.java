/*
 * Binds the six views of a MaYiPackageFragment layout to that fragment's fields, and later clears
 * them. bind looks up each id in source through the Finder, casts the view to the field's type and
 * stores it on the target. It then returns an InnerUnbinder that keeps the target, and whose
 * unbind sets the same six fields back to null. The unbinder works once, since it drops its target
 * after the first unbind.
 */
package com.mirotor.antqueen.ui.personal.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;

public class MaYiPackageFragment$$ViewBinder<T extends com.mirotor.antqueen.ui.personal.fragment.MaYiPackageFragment>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made through createUnbinder before any lookup. The string passed with each
    // id names the field in the error raised when that id is absent from source.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rlv_package_weishiyong, "field 'rlv_package_weishiyong'");
    target.rlv_package_weishiyong = finder.castView(view, R.id.rlv_package_weishiyong, "field 'rlv_package_weishiyong'");
    view = finder.findRequiredView(source, R.id.rlv_package_guoqi, "field 'rlv_package_guoqi'");
    target.rlv_package_guoqi = finder.castView(view, R.id.rlv_package_guoqi, "field 'rlv_package_guoqi'");
    view = finder.findRequiredView(source, R.id.rlv_package_yiyongwan, "field 'rlv_package_yiyongwan'");
    target.rlv_package_yiyongwan = finder.castView(view, R.id.rlv_package_yiyongwan, "field 'rlv_package_yiyongwan'");
    view = finder.findRequiredView(source, R.id.yiguoqi_text, "field 'yiguoqi_text'");
    target.yiguoqi_text = finder.castView(view, R.id.yiguoqi_text, "field 'yiguoqi_text'");
    view = finder.findRequiredView(source, R.id.yiyongwan_text, "field 'yiyongwan_text'");
    target.yiyongwan_text = finder.castView(view, R.id.yiyongwan_text, "field 'yiyongwan_text'");
    view = finder.findRequiredView(source, R.id.tv_none, "field 'tv_none'");
    target.tv_none = finder.castView(view, R.id.tv_none, "field 'tv_none'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return a different InnerUnbinder. The default one wraps the
   * target as given.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.mirotor.antqueen.ui.personal.fragment.MaYiPackageFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Target is nulled after the first unbind, so a repeated call lands here and throws instead
      // of touching the fragment again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the fields that bind set, so the fragment holds no view references once
     * unbound.
     */
    protected void unbind(T target) {
      target.rlv_package_weishiyong = null;
      target.rlv_package_guoqi = null;
      target.rlv_package_yiyongwan = null;
      target.yiguoqi_text = null;
      target.yiyongwan_text = null;
      target.tv_none = null;
    }
  }
}
