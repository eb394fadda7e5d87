/*
 * Binds the activity's views and click handlers, and undoes those bindings later. bind looks up
 * each required view by resource id in the source through the Finder, casts it and stores it in
 * the matching field of the target. For the five clickable views it also attaches a debouncing
 * listener that calls the target's handler method, and records the view in the unbinder. The
 * returned InnerUnbinder holds the target and those five views, so one unbind call can null the
 * fields and detach the listeners.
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

public class CarDistinguishActivity$$ViewBinder<T extends CarDistinguishActivity> implements ViewBinder<T> {
  /**
   * Each description string names the field or method being bound, so a missing view or a view of
   * the wrong type can be reported by name when the Finder fails.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each view that gets a listener can be recorded
    // in it as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.txt_toolbar_title, "field 'tvToolBarTitle'");
    target.tvToolBarTitle = (TextView) finder.castView(view, R.id.txt_toolbar_title, "field 'tvToolBarTitle'");
    view = finder.findRequiredView(source, R.id.maintenance_inquiry_quick_vin, "field 'myEditTexts'");
    target.myEditTexts = (MyEditTexts) finder.castView(view, R.id.maintenance_inquiry_quick_vin, "field 'myEditTexts'");
    // This view backs both a field and a click method, so its description names both, and the same
    // reference goes into the unbinder for detaching the listener later.
    view = finder.findRequiredView(source, R.id.maintenance_inquiry_camera, "field 'selectedImageView' and method 'scan_vin'");
    target.selectedImageView = (ImageView) finder.castView(view, R.id.maintenance_inquiry_camera, "field 'selectedImageView'");
    unbinder.scanVinView = view;
    // The debouncing listener suppresses rapid repeated clicks before forwarding one click to the
    // target's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.scan_vin(view);
      }
    });
    view = finder.findRequiredView(source, R.id.maintenance_txt_inquiry_indicator, "field 'txtInquiryIndicator'");
    target.txtInquiryIndicator = (TextView) finder.castView(view, R.id.maintenance_txt_inquiry_indicator, "field 'txtInquiryIndicator'");
    view = finder.findRequiredView(source, R.id.image_all_dele_vin, "field 'iv_dele_all_vin'");
    target.iv_dele_all_vin = (RelativeLayout) finder.castView(view, R.id.image_all_dele_vin, "field 'iv_dele_all_vin'");
    view = finder.findRequiredView(source, R.id.maintenance_inquiry_brand_back, "field 'rllInquiryBrand' and method 'brandOnClick'");
    target.rllInquiryBrand = (RelativeLayout) finder.castView(view, R.id.maintenance_inquiry_brand_back, "field 'rllInquiryBrand'");
    unbinder.brandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.brandOnClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.maintenance_inquiry_search_brand, "field 'txtInquirySearchBrand'");
    target.txtInquirySearchBrand = (TextView) finder.castView(view, R.id.maintenance_inquiry_search_brand, "field 'txtInquirySearchBrand'");
    view = finder.findRequiredView(source, R.id.maintenance_inquiry_brand, "field 'txtInquiryBrand'");
    target.txtInquiryBrand = (TextView) finder.castView(view, R.id.maintenance_inquiry_brand, "field 'txtInquiryBrand'");
    view = finder.findRequiredView(source, R.id.img_inquiry_arrow, "field 'img_inquiry_arrow'");
    target.img_inquiry_arrow = (ImageView) finder.castView(view, R.id.img_inquiry_arrow, "field 'img_inquiry_arrow'");
    view = finder.findRequiredView(source, R.id.maintenance_inquiry_engine, "field 'editInquiryEngineNoBack'");
    target.editInquiryEngineNoBack = (RelativeLayout) finder.castView(view, R.id.maintenance_inquiry_engine, "field 'editInquiryEngineNoBack'");
    view = finder.findRequiredView(source, R.id.maintenance_edit_inquiry_engine_no, "field 'editInquiryEngineNo'");
    target.editInquiryEngineNo = (EditText) finder.castView(view, R.id.maintenance_edit_inquiry_engine_no, "field 'editInquiryEngineNo'");
    // This view has no field on the target; the unbinder's reference is the only way unbind can
    // reach it to remove its listener.
    view = finder.findRequiredView(source, R.id.img_arrow_back, "method 'finish_back'");
    unbinder.finishBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.finish_back(view);
      }
    });
    view = finder.findRequiredView(source, R.id.maintenance_txt_inquiry_sample_record, "method 'tv_fragment_valuation_txt_inquiry_sample_record'");
    unbinder.sampleRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.tv_fragment_valuation_txt_inquiry_sample_record(view);
      }
    });
    view = finder.findRequiredView(source, R.id.image_car_test_ok, "method 'submit'");
    unbinder.submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.submit(view);
      }
    });
    return unbinder;
  }

  /**
   * Protected factory method, so a subclass of this binder can return its own InnerUnbinder
   * subclass that clears extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CarDistinguishActivity> implements Unbinder {
    /**
     * Set to null after the first unbind, which marks the bindings as already cleared.
     */
    private T target;

    View scanVinView;

    View brandView;

    View finishBackView;

    View sampleRecordView;

    View submitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * A second call throws IllegalStateException, because target is already null after the first
     * call.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears fields and listeners in the order bind set them. The stored view references are
     * needed here because three of the clickable views have no field on the target.
     */
    protected void unbind(T target) {
      target.tvToolBarTitle = null;
      target.myEditTexts = null;
      scanVinView.setOnClickListener(null);
      target.selectedImageView = null;
      target.txtInquiryIndicator = null;
      target.iv_dele_all_vin = null;
      brandView.setOnClickListener(null);
      target.rllInquiryBrand = null;
      target.txtInquirySearchBrand = null;
      target.txtInquiryBrand = null;
      target.img_inquiry_arrow = null;
      target.editInquiryEngineNoBack = null;
      target.editInquiryEngineNo = null;
      finishBackView.setOnClickListener(null);
      sampleRecordView.setOnClickListener(null);
      submitView.setOnClickListener(null);
    }
  }
}
