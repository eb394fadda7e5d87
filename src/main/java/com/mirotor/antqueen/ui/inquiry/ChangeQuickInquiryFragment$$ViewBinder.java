/*
 * Connects the fragment's layout to its fields and click handlers. bind looks up each required
 * view by id, casts it into the matching field of the target, and attaches a debouncing click
 * listener to each of the five clickable views that forwards to a method on the target. Each
 * clickable view is also stored in the returned InnerUnbinder, so the unbinder can remove the
 * listeners even after the fields are cleared. unbind clears every field and listener and may be
 * called only once per bind; a second call throws.
 */
package com.mirotor.antqueen.ui.inquiry;

import android.view.View;
import android.widget.Button;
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
 * Binder for ChangeQuickInquiryFragment and its subclasses; the target fields it writes must be at
 * least package-visible, since they are assigned directly.
 */
public class ChangeQuickInquiryFragment$$ViewBinder<T extends com.mirotor.antqueen.ui.inquiry.ChangeQuickInquiryFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded in it as
    // soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an exception whose message includes the description string if
    // the id is absent from the source, so a layout missing any of these ids cannot bind
    // partially.
    view = finder.findRequiredView(source, R.id.img_inquiry_banner, "field 'imgInquiryBanner'");
    target.imgInquiryBanner = finder.castView(view, R.id.img_inquiry_banner, "field 'imgInquiryBanner'");
    view = finder.findRequiredView(source, R.id.rll_quick_vin, "field 'rllQuickVin'");
    target.rllQuickVin = finder.castView(view, R.id.rll_quick_vin, "field 'rllQuickVin'");
    view = finder.findRequiredView(source, R.id.edt_inquiry_quick_vin, "field 'edtInquiryQuickVin'");
    target.edtInquiryQuickVin = finder.castView(view, R.id.edt_inquiry_quick_vin, "field 'edtInquiryQuickVin'");
    // The description names both the field and the click method, so a missing view reports both
    // bindings in its error.
    view = finder.findRequiredView(source, R.id.img_inquiry_camera, "field 'imgInquiryCamera' and method 'inquiryCameraOnClick'");
    target.imgInquiryCamera = finder.castView(view, R.id.img_inquiry_camera, "field 'imgInquiryCamera'");
    // The raw view is kept in the unbinder because unbind clears the target field and still needs
    // this view to detach its listener.
    unbinder.imgInquiryCameraView = view;
    // DebouncingOnClickListener drops rapid repeated clicks and calls doClick only for the
    // accepted ones, so the target method is not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.inquiryCameraOnClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_inquiry_indicator, "field 'txtInquiryIndicator'");
    target.txtInquiryIndicator = finder.castView(view, R.id.txt_inquiry_indicator, "field 'txtInquiryIndicator'");
    view = finder.findRequiredView(source, R.id.rll_quick_photo, "field 'rllQuickPhoto'");
    target.rllQuickPhoto = finder.castView(view, R.id.rll_quick_photo, "field 'rllQuickPhoto'");
    view = finder.findRequiredView(source, R.id.img_quick_photo, "field 'imgQuickPhoto' and method 'quickPhotoOnClick'");
    target.imgQuickPhoto = finder.castView(view, R.id.img_quick_photo, "field 'imgQuickPhoto'");
    unbinder.imgQuickPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.quickPhotoOnClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.rll_inquiry_brand, "field 'rllInquiryBrand'");
    target.rllInquiryBrand = finder.castView(view, R.id.rll_inquiry_brand, "field 'rllInquiryBrand'");
    view = finder.findRequiredView(source, R.id.txt_inquiry_search_brand, "field 'txtInquirySearchBrand' and method 'searchBrandOnClick'");
    target.txtInquirySearchBrand = finder.castView(view, R.id.txt_inquiry_search_brand, "field 'txtInquirySearchBrand'");
    unbinder.txtInquirySearchBrandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.searchBrandOnClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_inquiry_brand, "field 'txtInquiryBrand'");
    target.txtInquiryBrand = finder.castView(view, R.id.txt_inquiry_brand, "field 'txtInquiryBrand'");
    view = finder.findRequiredView(source, R.id.img_inquiry_arrow, "field 'imgInquiryArrow'");
    target.imgInquiryArrow = finder.castView(view, R.id.img_inquiry_arrow, "field 'imgInquiryArrow'");
    view = finder.findRequiredView(source, R.id.edit_inquiry_engine_no, "field 'editInquiryEngineNo'");
    target.editInquiryEngineNo = finder.castView(view, R.id.edit_inquiry_engine_no, "field 'editInquiryEngineNo'");
    view = finder.findRequiredView(source, R.id.rtl_inquiry_engine, "field 'rtlInquiryEngine'");
    target.rtlInquiryEngine = finder.castView(view, R.id.rtl_inquiry_engine, "field 'rtlInquiryEngine'");
    view = finder.findRequiredView(source, R.id.txt_inquiry_sample_record, "field 'txtInquirySampleRecord' and method 'sampleRecordOnClick'");
    target.txtInquirySampleRecord = finder.castView(view, R.id.txt_inquiry_sample_record, "field 'txtInquirySampleRecord'");
    unbinder.txtInquirySampleRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.sampleRecordOnClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_inquiry, "field 'btnInquiry' and method 'btnInquiryOnClick'");
    target.btnInquiry = finder.castView(view, R.id.btn_inquiry, "field 'btnInquiry'");
    unbinder.btnInquiryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.btnInquiryOnClick(view);
      }
    });
    // The caller owns this unbinder and must call unbind on it once to release the target's
    // references.
    return unbinder;
  }

  /**
   * Overridable factory so a subclass binder can return its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the five clickable views whose listeners it must remove.
   */
  protected static class InnerUnbinder<T extends com.mirotor.antqueen.ui.inquiry.ChangeQuickInquiryFragment> implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private T target;

    View imgInquiryCameraView;

    View txtInquirySearchBrandView;

    View txtInquirySampleRecordView;

    View btnInquiryView;

    View imgQuickPhotoView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * The check makes a second unbind fail instead of throwing a NullPointerException inside
     * unbind(T).
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared after unbind(T) so the unbinder no longer holds a reference to the fragment.
      target = null;
    }

    /**
     * For each clickable view, the listener is removed through the stored view before the field is
     * nulled. This order does not depend on the field, which may already hold another value.
     */
    protected void unbind(T target) {
      target.imgInquiryBanner = null;
      target.rllQuickVin = null;
      target.edtInquiryQuickVin = null;
      imgInquiryCameraView.setOnClickListener(null);
      target.imgInquiryCamera = null;
      target.txtInquiryIndicator = null;
      target.rllQuickPhoto = null;
      imgQuickPhotoView.setOnClickListener(null);
      target.imgQuickPhoto = null;
      target.rllInquiryBrand = null;
      txtInquirySearchBrandView.setOnClickListener(null);
      target.txtInquirySearchBrand = null;
      target.txtInquiryBrand = null;
      target.imgInquiryArrow = null;
      target.editInquiryEngineNo = null;
      target.rtlInquiryEngine = null;
      txtInquirySampleRecordView.setOnClickListener(null);
      target.txtInquirySampleRecord = null;
      btnInquiryView.setOnClickListener(null);
      target.btnInquiry = null;
    }
  }
}
