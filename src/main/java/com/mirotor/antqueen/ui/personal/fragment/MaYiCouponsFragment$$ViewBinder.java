/*
 * Binds the coupons fragment's two lists and label from its inflated layout into the matching
 * fields, looking each one up by id as required and casting it to the field's type, then returns
 * an unbinder that nulls those same fields. bind has to run before the fields are read, and the
 * unbinder can be used once only.
 */
package com.mirotor.antqueen.ui.personal.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;

public class MaYiCouponsFragment$$ViewBinder<T extends MaYiCouponsFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rlv_coupons_userd, "field 'rlvCouponsUserd'");
    target.rlvCouponsUserd = finder.castView(view, R.id.rlv_coupons_userd, "field 'rlvCouponsUserd'");
    view = finder.findRequiredView(source, R.id.rlv_coupons_unuserd, "field 'rlvCouponsUnuserd'");
    target.rlvCouponsUnuserd = finder.castView(view, R.id.rlv_coupons_unuserd, "field 'rlvCouponsUnuserd'");
    view = finder.findRequiredView(source, R.id.yishixiao_text, "field 'yishixiao_text'");
    target.yishixiao_text = finder.castView(view, R.id.yishixiao_text, "field 'yishixiao_text'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MaYiCouponsFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the used flag: after the first unbind it is null, so a second call
      // throws instead of clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.rlvCouponsUserd = null;
      target.rlvCouponsUnuserd = null;
      target.yishixiao_text = null;
    }
  }
}
