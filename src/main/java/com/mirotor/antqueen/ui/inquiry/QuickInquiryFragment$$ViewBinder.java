/*
 * Connects a QuickInquiryFragment to its inflated layout. bind looks up each required view by
 * resource id through the Finder, casts it to the type of the matching fragment field and stores
 * it there. For five views it also attaches a click listener that forwards to a fragment handler.
 * It returns an InnerUnbinder holding the fragment and those five views, so unbind can later
 * detach the listeners and null every field. bind must run before unbind, and unbind may succeed
 * only once.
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
 * T is bounded by QuickInquiryFragment so bind can assign the fragment's package-private view
 * fields and call its click methods directly.
 */
public class QuickInquiryFragment$$ViewBinder<T extends QuickInquiryFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup so each clickable view can be stored on it at the moment its
    // listener is attached.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field so Finder can report which binding failed when the id
    // is absent or the view has the wrong type.
    view = (View) finder.findRequiredView(source, R.id.rll_quick_vin, "field 'rllQuickVin'");
    target.rllQuickVin = (RelativeLayout) finder.castView(view, R.id.rll_quick_vin, "field 'rllQuickVin'");
    view = (View) finder.findRequiredView(source, R.id.img_inquiry_banner, "field 'imgInquiryBanner'");
    target.imgInquiryBanner = (ImageView) finder.castView(view, R.id.img_inquiry_banner, "field 'imgInquiryBanner'");
    view = (View) finder.findRequiredView(source, R.id.edt_inquiry_quick_vin, "field 'edtInquiryQuickVin'");
    target.edtInquiryQuickVin = (MyEditTexts) finder.castView(view, R.id.edt_inquiry_quick_vin, "field 'edtInquiryQuickVin'");
    // The description names both the field and the click method, because this one view serves both
    // bindings.
    view = (View) finder.findRequiredView(source, R.id.img_inquiry_camera, "field 'imgInquiryCamera' and method 'inquiryCameraOnClick'");
    target.imgInquiryCamera = (ImageView) finder.castView(view, R.id.img_inquiry_camera, "field 'imgInquiryCamera'");
    // Kept on the unbinder because unbind must reach the view to clear its listener, independently
    // of the fragment field it nulls.
    unbinder.imgInquiryCameraView = view;
    // DebouncingOnClickListener suppresses clicks that arrive in quick succession, so a double tap
    // does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures target, so it keeps calling this fragment until unbind removes the
        // listener.
        target.inquiryCameraOnClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.txt_inquiry_indicator, "field 'txtInquiryIndicator'");
    target.txtInquiryIndicator = (TextView) finder.castView(view, R.id.txt_inquiry_indicator, "field 'txtInquiryIndicator'");
    view = (View) finder.findRequiredView(source, R.id.rll_quick_photo, "field 'rllQuickPhoto'");
    target.rllQuickPhoto = (RelativeLayout) finder.castView(view, R.id.rll_quick_photo, "field 'rllQuickPhoto'");
    view = (View) finder.findRequiredView(source, R.id.img_quick_photo, "field 'imgQuickPhoto' and method 'quickPhotoOnClick'");
    target.imgQuickPhoto = (ImageView) finder.castView(view, R.id.img_quick_photo, "field 'imgQuickPhoto'");
    unbinder.imgQuickPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.quickPhotoOnClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rll_inquiry_brand, "field 'rllInquiryBrand'");
    target.rllInquiryBrand = (RelativeLayout) finder.castView(view, R.id.rll_inquiry_brand, "field 'rllInquiryBrand'");
    view = (View) finder.findRequiredView(source, R.id.txt_inquiry_search_brand, "field 'txtInquirySearchBrand' and method 'searchBrandOnClick'");
    target.txtInquirySearchBrand = (TextView) finder.castView(view, R.id.txt_inquiry_search_brand, "field 'txtInquirySearchBrand'");
    unbinder.txtInquirySearchBrandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchBrandOnClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.txt_inquiry_brand, "field 'txtInquiryBrand'");
    target.txtInquiryBrand = (TextView) finder.castView(view, R.id.txt_inquiry_brand, "field 'txtInquiryBrand'");
    view = (View) finder.findRequiredView(source, R.id.img_inquiry_arrow, "field 'imgInquiryArrow'");
    target.imgInquiryArrow = (ImageView) finder.castView(view, R.id.img_inquiry_arrow, "field 'imgInquiryArrow'");
    view = (View) finder.findRequiredView(source, R.id.edit_inquiry_engine_no, "field 'editInquiryEngineNo'");
    target.editInquiryEngineNo = (EditText) finder.castView(view, R.id.edit_inquiry_engine_no, "field 'editInquiryEngineNo'");
    view = (View) finder.findRequiredView(source, R.id.rtl_inquiry_engine, "field 'rtlInquiryEngine'");
    target.rtlInquiryEngine = (RelativeLayout) finder.castView(view, R.id.rtl_inquiry_engine, "field 'rtlInquiryEngine'");
    view = (View) finder.findRequiredView(source, R.id.txt_inquiry_sample_record, "field 'txtInquirySampleRecord' and method 'sampleRecordOnClick'");
    target.txtInquirySampleRecord = (TextView) finder.castView(view, R.id.txt_inquiry_sample_record, "field 'txtInquirySampleRecord'");
    unbinder.txtInquirySampleRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sampleRecordOnClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_inquiry, "field 'btnInquiry' and method 'btnInquiryOnClick'");
    target.btnInquiry = (Button) finder.castView(view, R.id.btn_inquiry, "field 'btnInquiry'");
    unbinder.btnInquiryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnInquiryOnClick(p0);
      }
    });
    // The returned unbinder is the caller's only way to release these bindings.
    return unbinder;
  }

  /**
   * Overridable hook so a subclass of this binder can supply its own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the fragment and the five clickable views from bind until unbind.
   */
  protected static class InnerUnbinder<T extends QuickInquiryFragment> implements Unbinder {
    /**
     * Becomes null after the first successful unbind, which marks the bindings as cleared.
     */
    private T target;

    View imgInquiryCameraView;

    View imgQuickPhotoView;

    View txtInquirySearchBrandView;

    View txtInquirySampleRecordView;

    View btnInquiryView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call fails fast instead of working on a fragment that has already been released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the fields in the same order bind set them. Each stored view has its click listener
     * removed before its field is cleared, so no listener can call back into the fragment
     * afterwards.
     */
    protected void unbind(T target) {
      target.rllQuickVin = null;
      target.imgInquiryBanner = null;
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
