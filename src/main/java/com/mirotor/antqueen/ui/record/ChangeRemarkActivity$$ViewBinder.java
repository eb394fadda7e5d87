/*
 * Connects ChangeRemarkActivity to its layout. bind finds each required view by id, stores the
 * views in the activity's fields, and routes clicks on the back arrow and the confirm button to
 * backOnClick and btnConfirmChangeOnClick. The unbinder keeps both clickable views so that unbind
 * can remove their listeners as well as null the activity's fields.
 */
package com.mirotor.antqueen.ui.record;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;

public class ChangeRemarkActivity$$ViewBinder<T extends com.mirotor.antqueen.ui.record.ChangeRemarkActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // One lookup serves both the field and the click handler, so the error label names both, and a
    // missing view fails for both.
    view = finder.findRequiredView(source, R.id.img_insurance_back_arrow, "field 'imgInsuranceBackArrow' and method 'backOnClick'");
    target.imgInsuranceBackArrow = finder.castView(view, R.id.img_insurance_back_arrow, "field 'imgInsuranceBackArrow'");
    // Kept on the unbinder so the listener can be removed later; the field alone would not be
    // enough, because unbind nulls it.
    unbinder.backArrowView = view;
    // A debouncing listener filters out rapid repeat taps, so one burst of taps on the arrow
    // finishes the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_record_brand, "field 'imgRecordBrand'");
    target.imgRecordBrand = finder.castView(view, R.id.img_record_brand, "field 'imgRecordBrand'");
    view = finder.findRequiredView(source, R.id.txt_record_brand_name, "field 'txtRecordBrandName'");
    target.txtRecordBrandName = finder.castView(view, R.id.txt_record_brand_name, "field 'txtRecordBrandName'");
    view = finder.findRequiredView(source, R.id.txt_record_vin, "field 'txtRecordVin'");
    target.txtRecordVin = finder.castView(view, R.id.txt_record_vin, "field 'txtRecordVin'");
    view = finder.findRequiredView(source, R.id.edit_record_remark, "field 'editRecordRemark'");
    target.editRecordRemark = finder.castView(view, R.id.edit_record_remark, "field 'editRecordRemark'");
    view = finder.findRequiredView(source, R.id.txt_record_remark_count, "field 'txtRecordRemarkCount'");
    target.txtRecordRemarkCount = finder.castView(view, R.id.txt_record_remark_count, "field 'txtRecordRemarkCount'");
    // The confirm button has no field in the activity; it is looked up only to attach its click
    // handler.
    view = finder.findRequiredView(source, R.id.btn_confirm_change, "method 'btnConfirmChangeOnClick'");
    unbinder.confirmView = view;
    // Debouncing here keeps a quick double tap from sending the remark-change request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnConfirmChangeOnClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.mirotor.antqueen.ui.record.ChangeRemarkActivity> implements Unbinder {
    View backArrowView;
    View confirmView;
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the target was cleared by the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Listeners are removed first, so a click arriving after unbind cannot call into the cleared
      // activity.
      backArrowView.setOnClickListener(null);
      target.imgInsuranceBackArrow = null;
      target.imgRecordBrand = null;
      target.txtRecordBrandName = null;
      target.txtRecordVin = null;
      target.editRecordRemark = null;
      target.txtRecordRemarkCount = null;
      confirmView.setOnClickListener(null);
    }
  }
}
