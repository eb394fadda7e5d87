/*
 * Connects an InsuranceFragment to its inflated layout. bind looks up each required view by id in
 * the source, casts it to the field's declared type and stores it on the fragment. It also puts a
 * debounced click listener on the clear-VIN view that forwards to image_all_dele_vin. The returned
 * InnerUnbinder keeps the fragment and that clickable view, so unbind can null every bound field
 * and detach the listener. It may be called only once.
 */
package com.mirotor.antqueen.ui.home.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.view.MyEditTexts;

public class InsuranceFragment$$ViewBinder<T extends InsuranceFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so the clickable view can be recorded on it while
    // binding proceeds.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the layout. The quoted description names
    // the field in the resulting error, as castView does for a wrong view type.
    view = finder.findRequiredView(source, R.id.iv_card, "field 'mIvCard'");
    target.mIvCard = (ImageView) finder.castView(view, R.id.iv_card, "field 'mIvCard'");

    view = finder.findRequiredView(source, R.id.ll_special, "field 'mLlSpecial'");
    target.mLlSpecial = (LinearLayout) finder.castView(view, R.id.ll_special, "field 'mLlSpecial'");

    // mLine is declared as a plain View, so it is stored without a cast.
    view = finder.findRequiredView(source, R.id.line, "field 'mLine'");
    target.mLine = view;

    view = finder.findRequiredView(source, R.id.rl_special_query, "field 'mRlSpecialQuery'");
    target.mRlSpecialQuery = (RelativeLayout) finder.castView(view, R.id.rl_special_query, "field 'mRlSpecialQuery'");

    view = finder.findRequiredView(source, R.id.rl_normal_query, "field 'rlNormalQuery'");
    target.rlNormalQuery = (RelativeLayout) finder.castView(view, R.id.rl_normal_query, "field 'rlNormalQuery'");

    view = finder.findRequiredView(source, R.id.insurance_inquiry_quick_vin, "field 'myEditTexts'");
    target.myEditTexts = (MyEditTexts) finder.castView(view, R.id.insurance_inquiry_quick_vin, "field 'myEditTexts'");

    view = finder.findRequiredView(source, R.id.insurance_inquiry_camera, "field 'insurance_inquiry_camera'");
    target.insurance_inquiry_camera = (ImageView) finder.castView(view, R.id.insurance_inquiry_camera, "field 'insurance_inquiry_camera'");

    view = finder.findRequiredView(source, R.id.insurance_txt_inquiry_indicator, "field 'insurance_txt_inquiry_indicator'");
    target.insurance_txt_inquiry_indicator = (TextView) finder.castView(view, R.id.insurance_txt_inquiry_indicator, "field 'insurance_txt_inquiry_indicator'");

    view = finder.findRequiredView(source, R.id.insurance_btn_inquiry, "field 'insurance_btn_inquiry'");
    target.insurance_btn_inquiry = (Button) finder.castView(view, R.id.insurance_btn_inquiry, "field 'insurance_btn_inquiry'");

    view = finder.findRequiredView(source, R.id.rl_upload_img, "field 'rlUploadImg'");
    target.rlUploadImg = (RelativeLayout) finder.castView(view, R.id.rl_upload_img, "field 'rlUploadImg'");

    view = finder.findRequiredView(source, R.id.cb_special, "field 'cbSpecial'");
    target.cbSpecial = (CheckBox) finder.castView(view, R.id.cb_special, "field 'cbSpecial'");

    view = finder.findRequiredView(source, R.id.insurance_txt_inquiry_sample_record, "field 'insurance_txt_inquiry_sample_record'");
    target.insurance_txt_inquiry_sample_record = (TextView) finder.castView(view, R.id.insurance_txt_inquiry_sample_record, "field 'insurance_txt_inquiry_sample_record'");

    // The description names both the field and the method because this single view backs the field
    // and the click handler.
    view = finder.findRequiredView(source, R.id.image_all_dele_vin, "field 'image_all_dele_vin' and method 'image_all_dele_vin'");
    target.image_all_dele_vin = (RelativeLayout) finder.castView(view, R.id.image_all_dele_vin, "field 'image_all_dele_vin'");
    // Kept on the unbinder so unbind can still reach the view to remove its listener after the
    // fragment field is nulled.
    unbinder.imageAllDeleVinView = view;
    // The debouncing listener suppresses rapid repeat clicks before they reach the fragment's
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.image_all_dele_vin(view);
      }
    });
    return unbinder;
  }

  /**
   * Kept as a separate method so a subclass can supply its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Owns the reference to the bound fragment until unbind, and remembers the one view that
   * received a listener.
   */
  protected static class InnerUnbinder<T extends InsuranceFragment> implements Unbinder {
    private T target;

    View imageAllDeleVinView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call finds target already null and throws instead of clearing fields
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference here is what makes the guard above reject later calls.
      target = null;
    }

    protected void unbind(T target) {
      target.mIvCard = null;
      target.mLlSpecial = null;
      target.mLine = null;
      target.mRlSpecialQuery = null;
      target.rlNormalQuery = null;
      target.myEditTexts = null;
      target.insurance_inquiry_camera = null;
      target.insurance_txt_inquiry_indicator = null;
      target.insurance_btn_inquiry = null;
      target.rlUploadImg = null;
      target.cbSpecial = null;
      target.insurance_txt_inquiry_sample_record = null;

      // The listener is removed through the saved view, not through the fragment field, which is
      // nulled on the next line.
      imageAllDeleVinView.setOnClickListener(null);
      target.image_all_dele_vin = null;
    }
  }
}
