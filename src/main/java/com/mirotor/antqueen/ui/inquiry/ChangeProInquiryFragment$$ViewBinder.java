/*
 * Wires the inquiry fragment's layout to its fields and click handlers at runtime through
 * ButterKnife's ViewBinder contract. bind looks up each view in the given source by resource id
 * and casts it into the matching target field. For five of those views it installs a debouncing
 * click listener that forwards to a method on the target. Those five views are remembered in the
 * returned InnerUnbinder. Calling its unbind once nulls every bound field and detaches the
 * listeners; calling it a second time throws.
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
 * Generic on T so a subclass of the fragment can reuse these bindings unchanged.
 */
public class ChangeProInquiryFragment$$ViewBinder<T extends ChangeProInquiryFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description when the id is absent from source, so
    // every id bound here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.img_inquiry_banner, "field 'imgInquiryBanner'");
    target.imgInquiryBanner = finder.castView(view, R.id.img_inquiry_banner, "field 'imgInquiryBanner'");
    view = finder.findRequiredView(source, R.id.rll_pro_vin, "field 'rllProVin'");
    target.rllProVin = finder.castView(view, R.id.rll_pro_vin, "field 'rllProVin'");
    view = finder.findRequiredView(source, R.id.edt_inquiry_professional_vin, "field 'edtInquiryProfessionalVin'");
    target.edtInquiryProfessionalVin = finder.castView(view, R.id.edt_inquiry_professional_vin, "field 'edtInquiryProfessionalVin'");
    // The description names both the field and the click method, so a missing view reports both
    // bindings in its error.
    view = finder.findRequiredView(source, R.id.img_inquiry_camera, "field 'imgInquiryCamera' and method 'inquiryCameraOnClick'");
    target.imgInquiryCamera = finder.castView(view, R.id.img_inquiry_camera, "field 'imgInquiryCamera'");
    // Kept so unbind can detach this listener even after the matching field on target has been
    // nulled.
    unbinder.cameraView = view;
    // ButterKnife's DebouncingOnClickListener drops a repeat tap that arrives before the previous
    // one has been handled, then forwards to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.inquiryCameraOnClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_inquiry_indicator, "field 'txtInquiryIndicator'");
    target.txtInquiryIndicator = finder.castView(view, R.id.txt_inquiry_indicator, "field 'txtInquiryIndicator'");
    view = finder.findRequiredView(source, R.id.rll_pro_photo, "field 'rllProPhoto'");
    target.rllProPhoto = finder.castView(view, R.id.rll_pro_photo, "field 'rllProPhoto'");
    view = finder.findRequiredView(source, R.id.img_pro_photo, "field 'imgProPhoto' and method 'proPhotoOnClick'");
    target.imgProPhoto = finder.castView(view, R.id.img_pro_photo, "field 'imgProPhoto'");
    unbinder.proPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.proPhotoOnClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_inquiry_search_brand, "field 'txtInquirySearchBrand' and method 'searchBrandOnClick'");
    target.txtInquirySearchBrand = finder.castView(view, R.id.txt_inquiry_search_brand, "field 'txtInquirySearchBrand'");
    unbinder.searchBrandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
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
    view = finder.findRequiredView(source, R.id.txt_inquiry_sample_record, "field 'txtInquirySampleRecord' and method 'SampleRecordOnClick'");
    target.txtInquirySampleRecord = finder.castView(view, R.id.txt_inquiry_sample_record, "field 'txtInquirySampleRecord'");
    unbinder.sampleRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.SampleRecordOnClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_inquiry, "field 'btnInquiry' and method 'btnInquiryOnClick'");
    target.btnInquiry = finder.castView(view, R.id.btn_inquiry, "field 'btnInquiry'");
    unbinder.btnInquiryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.btnInquiryOnClick(view);
      }
    });
    // The returned unbinder is the only handle that can undo these bindings and listeners.
    return unbinder;
  }

  /**
   * Overridable hook so a subclass binder can return its own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ChangeProInquiryFragment> implements Unbinder {
    /**
     * Set to null after the first unbind; this is how a second call is detected.
     */
    private T target;

    View cameraView;

    View proPhotoView;

    View searchBrandView;

    View sampleRecordView;

    View btnInquiryView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Nulling target after delegating makes unbind single-use, so a second call throws instead
      // of touching a released fragment.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Detaches each listener before nulling its field; this relies on all five stored views being
     * set, which bind always does before it returns.
     */
    protected void unbind(T target) {
      target.imgInquiryBanner = null;
      target.rllProVin = null;
      target.edtInquiryProfessionalVin = null;
      cameraView.setOnClickListener(null);
      target.imgInquiryCamera = null;
      target.txtInquiryIndicator = null;
      target.rllProPhoto = null;
      proPhotoView.setOnClickListener(null);
      target.imgProPhoto = null;
      searchBrandView.setOnClickListener(null);
      target.txtInquirySearchBrand = null;
      target.txtInquiryBrand = null;
      target.imgInquiryArrow = null;
      target.editInquiryEngineNo = null;
      target.rtlInquiryEngine = null;
      sampleRecordView.setOnClickListener(null);
      target.txtInquirySampleRecord = null;
      btnInquiryView.setOnClickListener(null);
      target.btnInquiry = null;
    }
  }
}
