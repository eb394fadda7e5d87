/*
 * Connects RecordInsuranceActivity's annotated fields and click methods to its views. bind looks
 * up each required view in source, casts it into the target field, and gives three views a click
 * listener that calls the matching handler. The returned InnerUnbinder keeps those three views so
 * unbind can remove their listeners and null every field, and unbind may run only once.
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

public class RecordInsuranceActivity$$ViewBinder<T extends RecordInsuranceActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Throws, naming the field and method in the message, when the layout has no view with this
    // id.
    view = finder.findRequiredView(source, R.id.img_record_back_arrow, "field 'imgRecordBackArrow' and method 'imgArrowBackOnClick'");
    target.imgRecordBackArrow = (ImageView) finder.castView(view, R.id.img_record_back_arrow, "field 'imgRecordBackArrow'");
    unbinder.view2131755922 = view;
    // The debouncing listener drops a tap that follows too closely after one already being
    // handled, so a double tap runs the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgArrowBackOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_vin_Edit, "field 'fragmentVinEdit'");
    target.fragmentVinEdit = (MyEditTexts) finder.castView(view, R.id.fragment_vin_Edit, "field 'fragmentVinEdit'");
    view = finder.findRequiredView(source, R.id.txt_inquiry_indicator, "field 'txtInquiryIndicator'");
    target.txtInquiryIndicator = (TextView) finder.castView(view, R.id.txt_inquiry_indicator, "field 'txtInquiryIndicator'");
    view = finder.findRequiredView(source, R.id.txt_insurance_sample_record, "field 'txtInsuranceSampleRecord' and method 'insuranceSampleOnClick'");
    target.txtInsuranceSampleRecord = (TextView) finder.castView(view, R.id.txt_insurance_sample_record, "field 'txtInsuranceSampleRecord'");
    unbinder.view2131756580 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.insuranceSampleOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_insurance_inquiry, "field 'btnInsuranceInquiry' and method 'btnInquiryOnClick'");
    target.btnInsuranceInquiry = (Button) finder.castView(view, R.id.btn_insurance_inquiry, "field 'btnInsuranceInquiry'");
    unbinder.view2131756581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnInquiryOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_inquiry_record_num, "field 'txtInquiryRecordNum'");
    target.txtInquiryRecordNum = (TextView) finder.castView(view, R.id.txt_inquiry_record_num, "field 'txtInquiryRecordNum'");
    view = finder.findRequiredView(source, R.id.txt_insurance_declaration, "field 'txtInsuranceDeclaration'");
    target.txtInsuranceDeclaration = (TextView) finder.castView(view, R.id.txt_insurance_declaration, "field 'txtInsuranceDeclaration'");
    // The caller keeps this object and later calls unbind on it to release the views.
    return unbinder;
  }

  /**
   * Can be overridden, so a subclass can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends RecordInsuranceActivity> implements Unbinder {
    private T target;

    View view2131755922;

    View view2131756580;

    View view2131756581;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws. Setting target to null afterwards marks the bindings as cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Listeners are removed before the fields are nulled, so the released views no longer hold
      // callbacks into the target.
      view2131755922.setOnClickListener(null);
      target.imgRecordBackArrow = null;
      target.fragmentVinEdit = null;
      target.txtInquiryIndicator = null;
      view2131756580.setOnClickListener(null);
      target.txtInsuranceSampleRecord = null;
      view2131756581.setOnClickListener(null);
      target.btnInsuranceInquiry = null;
      target.txtInquiryRecordNum = null;
      target.txtInsuranceDeclaration = null;
    }
  }
}
