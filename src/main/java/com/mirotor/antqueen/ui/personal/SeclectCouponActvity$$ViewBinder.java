/*
 * Binds SeclectCouponActvity's fields and click methods to its layout. For each id, bind calls
 * findRequiredView, which fails with the quoted description when the view is absent, then casts it
 * into the matching field. The back image and the checkbox also get DebouncingOnClickListener
 * wrappers that call title_img_left and cb_select_coupon. The returned InnerUnbinder keeps those
 * two clickable views so it can remove their listeners later. unbind clears every bound field and
 * works only once.
 */
package com.mirotor.antqueen.ui.personal;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;

public class SeclectCouponActvity$$ViewBinder<T extends SeclectCouponActvity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // One lookup serves both the field and the click method, so the view is both cast and given a
    // listener.
    view = finder.findRequiredView(source, R.id.title_img_left, "field 'title_img_left' and method 'title_img_left'");
    target.title_img_left = finder.castView(view, R.id.title_img_left, "field 'title_img_left'");
    // Stored so unbind can clear this listener.
    unbinder.titleImgLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.title_img_left(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.cb_select_coupon, "field 'cb_select_coupon' and method 'cb_select_coupon'");
    target.cb_select_coupon = finder.castView(view, R.id.cb_select_coupon, "field 'cb_select_coupon'");
    // Clicks reach cb_select_coupon through this listener, which returns an empty result and
    // finishes the activity.
    unbinder.cbSelectCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cb_select_coupon(p0);
      }
    });
    // The two RecyclerViews and the empty-state layout are bound as fields only, with no
    // listeners, so the unbinder does not track them.
    view = finder.findRequiredView(source, R.id.rlv_coupons_unuserd, "field 'rlv_coupons_unuserd'");
    target.rlv_coupons_unuserd = finder.castView(view, R.id.rlv_coupons_unuserd, "field 'rlv_coupons_unuserd'");
    view = finder.findRequiredView(source, R.id.rlv_coupons_userd, "field 'rlv_coupons_userd'");
    target.rlv_coupons_userd = finder.castView(view, R.id.rlv_coupons_userd, "field 'rlv_coupons_userd'");
    view = finder.findRequiredView(source, R.id.relat_not_coupon, "field 'relat_not_coupon'");
    target.relat_not_coupon = finder.castView(view, R.id.relat_not_coupon, "field 'relat_not_coupon'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until unbind, plus the two views whose listeners it must remove.
   */
  protected static class InnerUnbinder<T extends SeclectCouponActvity> implements Unbinder {
    private T target;

    View titleImgLeftView;

    View cbSelectCouponView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Throws on any call after the first, since target is set to null right after unbinding.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Removes each listener before nulling the field of the same view, then nulls the fields that
     * had no listener.
     */
    protected void unbind(T target) {
      titleImgLeftView.setOnClickListener(null);
      target.title_img_left = null;
      target.tv_title = null;
      cbSelectCouponView.setOnClickListener(null);
      target.cb_select_coupon = null;
      target.rlv_coupons_unuserd = null;
      target.rlv_coupons_userd = null;
      target.relat_not_coupon = null;
    }
  }
}
