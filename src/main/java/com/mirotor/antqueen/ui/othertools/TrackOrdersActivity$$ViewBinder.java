/*
 * Connects TrackOrdersActivity's annotated fields and click methods to the views in its layout.
 * bind looks up each view by id, assigns it to the target's field, and attaches debounced
 * listeners for the back arrow and the call row. It returns an InnerUnbinder that keeps those two
 * views, so unbind can detach their listeners and null every field.
 */
package com.mirotor.antqueen.ui.othertools;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;

public class TrackOrdersActivity$$ViewBinder<T extends com.mirotor.antqueen.ui.othertools.TrackOrdersActivity> implements ViewBinder<T> {
  @Override
  @SuppressWarnings("ResourceType")
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description when the id is missing, so every listed
    // view must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.img_arrow_back, "field 'imgArrowBack' and method 'img_arrow_back'");
    target.imgArrowBack = finder.castView(view, R.id.img_arrow_back, "field 'imgArrowBack'");
    unbinder.viewImgArrowBack = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap calls
    // img_arrow_back only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.img_arrow_back(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_toolbar_title, "field 'txtToolbarTitle'");
    target.txtToolbarTitle = finder.castView(view, R.id.txt_toolbar_title, "field 'txtToolbarTitle'");
    view = finder.findRequiredView(source, R.id.list_view_track_order, "field 'list_view_track_order'");
    target.list_view_track_order = finder.castView(view, R.id.list_view_track_order, "field 'list_view_track_order'");
    view = finder.findRequiredView(source, R.id.tv_track_order_status, "field 'tv_track_order_status'");
    target.tv_track_order_status = finder.castView(view, R.id.tv_track_order_status, "field 'tv_track_order_status'");
    view = finder.findRequiredView(source, R.id.tv_track_order_code, "field 'tv_track_order_code'");
    target.tv_track_order_code = finder.castView(view, R.id.tv_track_order_code, "field 'tv_track_order_code'");
    view = finder.findRequiredView(source, R.id.liner_track_call_phone, "field 'liner_track_call_phone' and method 'liner_track_call_phone'");
    target.liner_track_call_phone = finder.castView(view, R.id.liner_track_call_phone, "field 'liner_track_call_phone'");
    // Kept so unbind can clear this view's listener without reading the target's field.
    unbinder.viewLinerTrackCallPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.liner_track_call_phone(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_track_order_phone, "field 'tv_track_order_phone'");
    target.tv_track_order_phone = finder.castView(view, R.id.tv_track_order_phone, "field 'tv_track_order_phone'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.mirotor.antqueen.ui.othertools.TrackOrdersActivity> implements Unbinder {
    private T target;

    View viewImgArrowBack;

    View viewLinerTrackCallPhone;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because target is set to null after the first unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Detaches both click listeners so the views no longer call back into the activity, then
     * clears every bound field.
     */
    protected void unbind(T target) {
      viewImgArrowBack.setOnClickListener(null);
      target.imgArrowBack = null;

      target.txtToolbarTitle = null;
      target.list_view_track_order = null;
      target.tv_track_order_status = null;
      target.tv_track_order_code = null;
      viewLinerTrackCallPhone.setOnClickListener(null);
      target.liner_track_call_phone = null;
      target.tv_track_order_phone = null;
    }
  }
}
