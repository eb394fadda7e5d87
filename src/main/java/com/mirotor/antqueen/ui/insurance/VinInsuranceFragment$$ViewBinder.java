/*
 * Binds the fragment's view fields by resource id and wires debounced click handlers on the
 * sample-report text and the query button. bind looks up each required view through the Finder and
 * casts it into the matching field. For the two clickable views it also stores the view on the
 * unbinder it returns. That unbinder later nulls every field and detaches those two listeners, and
 * it may be used only once.
 */
package com.mirotor.antqueen.ui.insurance;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.view.MyEditTexts;

public class VinInsuranceFragment$$ViewBinder<T extends com.mirotor.antqueen.ui.insurance.VinInsuranceFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so the clickable views can be recorded on it while binding
    // proceeds.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an exception naming the description string when the id is absent
    // from source, so every listed id must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.iv, "field 'iv'");
    target.iv = finder.<ImageView>castView(view, R.id.iv, "field 'iv'");
    view = finder.findRequiredView(source, R.id.fragment_vin_Edit, "field 'fragmentVinEdit'");
    target.fragmentVinEdit = finder.<MyEditTexts>castView(view, R.id.fragment_vin_Edit, "field 'fragmentVinEdit'");
    view = finder.findRequiredView(source, R.id.txt_inquiry_indicator, "field 'txtInquiryIndicator'");
    target.txtInquiryIndicator = finder.<TextView>castView(view, R.id.txt_inquiry_indicator, "field 'txtInquiryIndicator'");
    view = finder.findRequiredView(source, R.id.txt_insurance_sample_record, "field 'txtInsuranceSampleRecord' and method 'insuranceSampleOnClick'");
    target.txtInsuranceSampleRecord = finder.<TextView>castView(view, R.id.txt_insurance_sample_record, "field 'txtInsuranceSampleRecord'");
    // The raw view is kept on the unbinder so its click listener can still be removed after the
    // target field has been nulled.
    unbinder.insuranceSampleView = view;
    // The debouncing listener drops extra clicks that arrive before it re-enables itself, so a
    // quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.insuranceSampleOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.inquire_btn_ok, "field 'inquire_btn_ok' and method 'setInquire_btn_ok'");
    target.inquire_btn_ok = finder.<Button>castView(view, R.id.inquire_btn_ok, "field 'inquire_btn_ok'");
    unbinder.inquireBtnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setInquire_btn_ok(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_inquiry_record_num, "field 'txtInquiryRecordNum'");
    target.txtInquiryRecordNum = finder.<TextView>castView(view, R.id.txt_inquiry_record_num, "field 'txtInquiryRecordNum'");
    view = finder.findRequiredView(source, R.id.txt_insurance_declaration, "field 'txtInsuranceDeclaration'");
    target.txtInsuranceDeclaration = finder.<TextView>castView(view, R.id.txt_insurance_declaration, "field 'txtInsuranceDeclaration'");
    return unbinder;
  }

  /**
   * Separate factory hook so a subclass can supply its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.mirotor.antqueen.ui.insurance.VinInsuranceFragment> implements Unbinder {
    private T target;

    View insuranceSampleView;
    View inquireBtnOkView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks the bindings as already cleared, so a second call throws instead of
      // touching views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.iv = null;
      target.fragmentVinEdit = null;
      target.txtInquiryIndicator = null;
      // Listeners are cleared through the stored views rather than the target fields, because
      // those fields are nulled in this same pass.
      insuranceSampleView.setOnClickListener(null);
      target.txtInsuranceSampleRecord = null;
      inquireBtnOkView.setOnClickListener(null);
      target.inquire_btn_ok = null;
      target.txtInquiryRecordNum = null;
      target.txtInsuranceDeclaration = null;
    }
  }
}
