/*
 * Wires VehiclePricingActivity's views and click handlers to its layout once the content view is
 * set. bind looks up each id in source through the Finder, casts the view and stores it in a field
 * of the target. For the seven clickable ids it also installs a DebouncingOnClickListener that
 * forwards the clicked view to the target's handler method. Each clickable view is kept in an
 * InnerUnbinder, whose unbind nulls the target's fields and removes those listeners, and which may
 * run only once.
 */
package com.mirotor.antqueen.ui.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.view.MyEditTexts;

/**
 * The bound type is a type parameter so that a subclass of the activity can be bound by this same
 * code.
 */
public class VehiclePricingActivity$$ViewBinder<T extends VehiclePricingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created first so each clickable view can be recorded in it as soon as its listener is
    // attached.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws an exception naming the description text when the id is absent from
    // the layout, so every binding here is mandatory.
    view = finder.findRequiredView(source, R.id.rll_car_test_yu_yue_data, "field 'rll_car_test_yu_yue_data'");
    target.rll_car_test_yu_yue_data = finder.castView(view, R.id.rll_car_test_yu_yue_data, "field 'rll_car_test_yu_yue_data'");
    view = finder.findRequiredView(source, R.id.txt_toolbar_title, "field 'tvToolBarTitle'");
    target.tvToolBarTitle = finder.castView(view, R.id.txt_toolbar_title, "field 'tvToolBarTitle'");
    view = finder.findRequiredView(source, R.id.txt_car_test_city, "field 'txt_car_test_city'");
    target.txt_car_test_city = finder.castView(view, R.id.txt_car_test_city, "field 'txt_car_test_city'");
    view = finder.findRequiredView(source, R.id.txt_car_name, "field 'txt_car_name'");
    target.txt_car_name = finder.castView(view, R.id.txt_car_name, "field 'txt_car_name'");
    view = finder.findRequiredView(source, R.id.edit_car_test_phone_content, "field 'edit_car_test_phone_content'");
    target.edit_car_test_phone_content = finder.castView(view, R.id.edit_car_test_phone_content, "field 'edit_car_test_phone_content'");
    view = finder.findRequiredView(source, R.id.ed_car_test_wei_tuo_ren_content, "field 'ed_car_test_wei_tuo_ren_content'");
    target.ed_car_test_wei_tuo_ren_content = finder.castView(view, R.id.ed_car_test_wei_tuo_ren_content, "field 'ed_car_test_wei_tuo_ren_content'");
    view = finder.findRequiredView(source, R.id.maintenance_txt_inquiry_indicator, "field 'txtInquiryIndicator'");
    target.txtInquiryIndicator = finder.castView(view, R.id.maintenance_txt_inquiry_indicator, "field 'txtInquiryIndicator'");
    view = finder.findRequiredView(source, R.id.image_all_dele_vin, "field 'iv_dele_all_vin' and method 'image_all_dele_vin'");
    target.iv_dele_all_vin = finder.castView(view, R.id.image_all_dele_vin, "field 'iv_dele_all_vin'");
    // Kept so unbind can remove the listener below; the activity's field for this view is only
    // nulled, not detached.
    unbinder.imageAllDeleVinView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled on
    // the main thread, then calls doClick, which passes the clicked view to the activity's method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.image_all_dele_vin(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_car_test_yu_yue_data, "field 'txt_car_test_yu_yue_data'");
    target.txt_car_test_yu_yue_data = finder.castView(view, R.id.txt_car_test_yu_yue_data, "field 'txt_car_test_yu_yue_data'");
    view = finder.findRequiredView(source, R.id.maintenance_txt_inquiry_sample_record, "field 'maintenance_txt_inquiry_sample_record' and method 'tv_fragment_valuation_txt_inquiry_sample_record'");
    target.maintenance_txt_inquiry_sample_record = finder.castView(view, R.id.maintenance_txt_inquiry_sample_record, "field 'maintenance_txt_inquiry_sample_record'");
    unbinder.maintenanceTxtInquirySampleRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_fragment_valuation_txt_inquiry_sample_record(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_car_test_ok, "field 'image_car_test_ok'");
    target.image_car_test_ok = finder.castView(view, R.id.image_car_test_ok, "field 'image_car_test_ok'");
    // Method-only binding: the activity has no field for this view, so only the unbinder keeps a
    // reference to it.
    view = finder.findRequiredView(source, R.id.img_arrow_back, "method 'finish_back'");
    unbinder.imgArrowBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finish_back(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.maintenance_inquiry_camera, "method 'scan_vin'");
    unbinder.maintenanceInquiryCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scan_vin(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.liner_arrgary_mayi, "method 'liner_arrgary_mayi'");
    unbinder.linerArrgaryMayiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.liner_arrgary_mayi(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rll_car_test_city, "method 'rll_car_test_city'");
    unbinder.rllCarTestCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rll_car_test_city(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rll_mayi_coupon, "method 'rll_mayi_coupon'");
    unbinder.rllMayiCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rll_mayi_coupon(p0);
      }
    });
    // The returned unbinder holds the target and the seven clickable views until unbind is called.
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can return an InnerUnbinder subclass whose unbind(T)
   * clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends VehiclePricingActivity> implements Unbinder {
    /**
     * Set to null by unbind(); a null value marks the bindings as already cleared.
     */
    private T target;

    /**
     * Each View field below is a clickable view from bind, kept only so its listener can be
     * removed in unbind(T).
     */
    View imageAllDeleVinView;

    View maintenanceTxtInquirySampleRecordView;

    View imgArrowBackView;

    View maintenanceInquiryCameraView;

    View linerArrgaryMayiView;

    View rllCarTestCityView;

    View rllMayiCouponView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind() call therefore throws instead of touching views that were already
      // released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared after unbind(target) so the per-field cleanup still sees a non-null target.
      target = null;
    }

    /**
     * Nulls every activity field assigned in bind and sets each of the seven click listeners to
     * null, which drops the listeners' references to the activity.
     */
    protected void unbind(T target) {
      target.rll_car_test_yu_yue_data = null;
      target.tvToolBarTitle = null;
      target.txt_car_test_city = null;
      target.txt_car_name = null;
      target.edit_car_test_phone_content = null;
      target.ed_car_test_wei_tuo_ren_content = null;
      target.txtInquiryIndicator = null;
      imageAllDeleVinView.setOnClickListener(null);
      target.iv_dele_all_vin = null;
      target.txt_car_test_yu_yue_data = null;
      maintenanceTxtInquirySampleRecordView.setOnClickListener(null);
      target.maintenance_txt_inquiry_sample_record = null;
      target.image_car_test_ok = null;

      // These five views have no activity field, so removing their listeners is the only cleanup
      // they need.
      imgArrowBackView.setOnClickListener(null);
      maintenanceInquiryCameraView.setOnClickListener(null);
      linerArrgaryMayiView.setOnClickListener(null);
      rllCarTestCityView.setOnClickListener(null);
      rllMayiCouponView.setOnClickListener(null);
    }
  }
}
