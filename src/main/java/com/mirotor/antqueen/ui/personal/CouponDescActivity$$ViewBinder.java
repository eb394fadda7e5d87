/*
 * Binds CouponDescActivity's views through ButterKnife. bind looks up each view by id in source,
 * casts it into the matching activity field, and attaches the two click handlers through
 * debouncing listeners. The clickable views are recorded in an InnerUnbinder, and unbind later
 * uses them to drop the listeners and null every field, so each bind pairs with exactly one
 * unbind.
 */
package com.mirotor.antqueen.ui.personal;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;

public class CouponDescActivity$$ViewBinder<T extends CouponDescActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so the clickable views can be stored on it as they are found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with this description if the id is missing, so every bound view must
    // exist in the layout; the text names both the field and the method tied to this id.
    view = finder.findRequiredView(source, R.id.title_img_left, "field 'ivBack' and method 'title_img_left'");
    target.ivBack = finder.castView(view, R.id.title_img_left, "field 'ivBack'");
    unbinder.titleImgLeftView = view;
    // A debouncing listener collapses rapid repeat taps, so a fast double tap does not call
    // title_img_left twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.title_img_left(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_effective_money, "field 'tv_effective_money'");
    target.tv_effective_money = finder.castView(view, R.id.tv_effective_money, "field 'tv_effective_money'");
    view = finder.findRequiredView(source, R.id.tv_effective_keyong_man_qian, "field 'tv_effective_keyong_man_qian'");
    target.tv_effective_keyong_man_qian = finder.castView(view, R.id.tv_effective_keyong_man_qian, "field 'tv_effective_keyong_man_qian'");
    view = finder.findRequiredView(source, R.id.tv_effective_name, "field 'tv_effective_name'");
    target.tv_effective_name = finder.castView(view, R.id.tv_effective_name, "field 'tv_effective_name'");
    view = finder.findRequiredView(source, R.id.tv_effective_zhang, "field 'tv_effective_zhang'");
    target.tv_effective_zhang = finder.castView(view, R.id.tv_effective_zhang, "field 'tv_effective_zhang'");
    view = finder.findRequiredView(source, R.id.tv_effective_data, "field 'tv_effective_data'");
    target.tv_effective_data = finder.castView(view, R.id.tv_effective_data, "field 'tv_effective_data'");
    view = finder.findRequiredView(source, R.id.tv_coupon_xiangqing, "field 'tv_coupon_xiangqing'");
    target.tv_coupon_xiangqing = finder.castView(view, R.id.tv_coupon_xiangqing, "field 'tv_coupon_xiangqing'");
    view = finder.findRequiredView(source, R.id.btn_coupon_lijishiyong, "field 'btn_coupon_lijishiyong' and method 'btn_coupon_lijishiyong'");
    target.btn_coupon_lijishiyong = finder.castView(view, R.id.btn_coupon_lijishiyong, "field 'btn_coupon_lijishiyong'");
    // Kept on the unbinder so unbind can still clear this button's listener after it nulls the
    // activity's field.
    unbinder.useButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_coupon_lijishiyong(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CouponDescActivity> implements Unbinder {
    /**
     * Set to null after the first unbind, so a second unbind call throws IllegalStateException
     * instead of touching the views again.
     */
    private T target;

    View titleImgLeftView;

    View useButtonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears both click listeners so the views stop calling back into the activity, and nulls
     * every field; the text views only need their fields cleared because no listener was set on
     * them.
     */
    protected void unbind(T target) {
      titleImgLeftView.setOnClickListener(null);
      target.ivBack = null;
      target.tv_title = null;
      target.tv_effective_money = null;
      target.tv_effective_keyong_man_qian = null;
      target.tv_effective_name = null;
      target.tv_effective_zhang = null;
      target.tv_effective_data = null;
      target.tv_coupon_xiangqing = null;
      useButtonView.setOnClickListener(null);
      target.btn_coupon_lijishiyong = null;
    }
  }
}
