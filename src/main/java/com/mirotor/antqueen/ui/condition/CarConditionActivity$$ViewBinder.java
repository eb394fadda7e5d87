/*
 * Binds the views of CarConditionActivity's layout into its fields, attaches a touch listener to
 * the plate edit box and a click listener to the brand row, and returns an unbinder that undoes
 * both. bind finds each required view by resource id through the Finder, casts it to the field's
 * declared type and stores it on the target. The two views that get listeners are also kept on the
 * unbinder so the listeners can be removed later. unbind may be called only once, because the
 * unbinder drops its target after the first call and throws on any later call. createUnbinder is
 * the hook a subclass can override to supply its own InnerUnbinder.
 */
package com.mirotor.antqueen.ui.condition;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.mirotor.antqueen.view.MyTextView;

/**
 * Generic over T so a subclass of CarConditionActivity can be bound with the same code, since
 * every field is reached through the target reference.
 */
public class CarConditionActivity$$ViewBinder<T extends CarConditionActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that views receiving listeners can be recorded
    // on it as they are bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names both the field and the handler method. The Finder puts it into
    // the error it raises when the id is missing from the layout or the view has the wrong type.
    view = finder.findRequiredView(source, R.id.maintenance_edit_inquiry_plate, "field 'mMaintenanceEditInquiryPlate' and method 'edit_car_plate_content'");
    target.mMaintenanceEditInquiryPlate = (EditText) finder.castView(view, R.id.maintenance_edit_inquiry_plate, "field 'mMaintenanceEditInquiryPlate'");
    // Kept so InnerUnbinder.unbind can detach the touch listener from this exact view after the
    // target's fields have been nulled.
    unbinder.plateView = view;
    // The listener returns whatever edit_car_plate_content returns. That method returns false, so
    // the touch still reaches the EditText's own handling for focus and cursor placement.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.edit_car_plate_content(p0, p1);
      }
    });
    view = finder.findRequiredView(source, R.id.maintenance_inquiry_plate, "field 'mMaintenanceInquiryPlate'");
    target.mMaintenanceInquiryPlate = (RelativeLayout) finder.castView(view, R.id.maintenance_inquiry_plate, "field 'mMaintenanceInquiryPlate'");
    view = finder.findRequiredView(source, R.id.tv_query_record, "field 'mTvQueryRecord'");
    target.mTvQueryRecord = (TextView) finder.castView(view, R.id.tv_query_record, "field 'mTvQueryRecord'");
    view = finder.findRequiredView(source, R.id.maintenance_inquiry_quick_vin, "field 'mMaintenanceInquiryQuickVin'");
    target.mMaintenanceInquiryQuickVin = (MyEditTexts) finder.castView(view, R.id.maintenance_inquiry_quick_vin, "field 'mMaintenanceInquiryQuickVin'");
    // Declared as a plain View, so no cast is needed here.
    view = finder.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    target.mViewLine = view;
    view = finder.findRequiredView(source, R.id.maintenance_inquiry_camera, "field 'selectedImageView'");
    target.selectedImageView = (ImageView) finder.castView(view, R.id.maintenance_inquiry_camera, "field 'selectedImageView'");
    view = finder.findRequiredView(source, R.id.image_all_dele_vin, "field 'mImageAllDeleVin'");
    target.mImageAllDeleVin = (RelativeLayout) finder.castView(view, R.id.image_all_dele_vin, "field 'mImageAllDeleVin'");
    view = finder.findRequiredView(source, R.id.maintenance_btn_inquiry, "field 'commitButton'");
    target.commitButton = (Button) finder.castView(view, R.id.maintenance_btn_inquiry, "field 'commitButton'");
    view = finder.findRequiredView(source, R.id.maintenance_txt_inquiry_sample_record, "field 'yangliTextView'");
    target.yangliTextView = (TextView) finder.castView(view, R.id.maintenance_txt_inquiry_sample_record, "field 'yangliTextView'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
    target.mIvBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = (MyTextView) finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.tv_normal_price, "field 'mTvNormalPrice'");
    target.mTvNormalPrice = (MyTextView) finder.castView(view, R.id.tv_normal_price, "field 'mTvNormalPrice'");
    view = finder.findRequiredView(source, R.id.iv_recharge, "field 'mIvRecharge'");
    target.mIvRecharge = (ImageView) finder.castView(view, R.id.iv_recharge, "field 'mIvRecharge'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.rl_time, "field 'mRlTime'");
    target.mRlTime = (RelativeLayout) finder.castView(view, R.id.rl_time, "field 'mRlTime'");
    view = finder.findRequiredView(source, R.id.cb_agreement, "field 'mCbAgreement'");
    target.mCbAgreement = (CheckBox) finder.castView(view, R.id.cb_agreement, "field 'mCbAgreement'");
    view = finder.findRequiredView(source, R.id.maintenance_txt_inquiry_indicator, "field 'txtInquiryIndicator'");
    target.txtInquiryIndicator = (TextView) finder.castView(view, R.id.maintenance_txt_inquiry_indicator, "field 'txtInquiryIndicator'");
    // This is the second of the only two views that get a listener, so its description also names
    // the click handler.
    view = finder.findRequiredView(source, R.id.maintenance_inquiry_brand_back, "field 'rllInquiryBrand' and method 'brandOnClick'");
    target.rllInquiryBrand = (RelativeLayout) finder.castView(view, R.id.maintenance_inquiry_brand_back, "field 'rllInquiryBrand'");
    unbinder.brandBackView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap on the brand row
    // starts brandOnClick once rather than opening the brand chooser twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.brandOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.maintenance_inquiry_search_brand, "field 'txtInquirySearchBrand'");
    target.txtInquirySearchBrand = (TextView) finder.castView(view, R.id.maintenance_inquiry_search_brand, "field 'txtInquirySearchBrand'");
    view = finder.findRequiredView(source, R.id.maintenance_inquiry_brand, "field 'txtInquiryBrand'");
    target.txtInquiryBrand = (TextView) finder.castView(view, R.id.maintenance_inquiry_brand, "field 'txtInquiryBrand'");
    view = finder.findRequiredView(source, R.id.maintenance_edit_inquiry_engine_no, "field 'editInquiryEngineNo'");
    target.editInquiryEngineNo = (EditText) finder.castView(view, R.id.maintenance_edit_inquiry_engine_no, "field 'editInquiryEngineNo'");
    view = finder.findRequiredView(source, R.id.maintenance_inquiry_engine, "field 'editInquiryEngineNoBack'");
    target.editInquiryEngineNoBack = (RelativeLayout) finder.castView(view, R.id.maintenance_inquiry_engine, "field 'editInquiryEngineNoBack'");
    view = finder.findRequiredView(source, R.id.img_inquiry_arrow, "field 'img_inquiry_arrow'");
    target.img_inquiry_arrow = (ImageView) finder.castView(view, R.id.img_inquiry_arrow, "field 'img_inquiry_arrow'");
    view = finder.findRequiredView(source, R.id.tv_question, "field 'mTvQuestion'");
    target.mTvQuestion = (TextView) finder.castView(view, R.id.tv_question, "field 'mTvQuestion'");
    view = finder.findRequiredView(source, R.id.tv_agreement, "field 'mTvAgreement'");
    target.mTvAgreement = (TextView) finder.castView(view, R.id.tv_agreement, "field 'mTvAgreement'");
    view = finder.findRequiredView(source, R.id.keyboard_finish, "field 'keyboard_finish'");
    target.keyboard_finish = (TextView) finder.castView(view, R.id.keyboard_finish, "field 'keyboard_finish'");
    view = finder.findRequiredView(source, R.id.relate_keyborad, "field 'relate_keyborad'");
    target.relate_keyborad = (RelativeLayout) finder.castView(view, R.id.relate_keyborad, "field 'relate_keyborad'");
    // Every field is set by the time this returns. A missing view aborts the whole bind part way
    // through, before any unbinder is handed back.
    return unbinder;
  }

  /**
   * Returns a fresh InnerUnbinder bound to this target. Subclasses override it to add their own
   * cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the two listener-bearing views between bind and unbind.
   */
  protected static class InnerUnbinder<T extends CarConditionActivity> implements Unbinder {
    /**
     * Nulled after the first unbind and used as the "already cleared" marker.
     */
    private T target;

    /**
     * Plate edit box whose touch listener must be cleared on unbind.
     */
    View plateView;

    /**
     * Brand row whose click listener must be cleared on unbind.
     */
    View brandBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the single-use check cannot be bypassed. Subclasses extend the protected unbind(T)
     * instead.
     */
    @Override
    public final void unbind() {
      // A second call finds target null and throws. A caller must therefore unbind exactly once
      // per bind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared after the fields are nulled, so the unbinder no longer holds a reference to the
      // activity.
      target = null;
    }

    protected void unbind(T target) {
      // Listeners are removed from the saved view rather than through the target field, because
      // that field is nulled in the next step.
      plateView.setOnTouchListener(null);
      target.mMaintenanceEditInquiryPlate = null;
      target.mMaintenanceInquiryPlate = null;
      target.mTvQueryRecord = null;
      target.mMaintenanceInquiryQuickVin = null;
      target.mViewLine = null;
      target.selectedImageView = null;
      target.mImageAllDeleVin = null;
      target.commitButton = null;
      target.yangliTextView = null;
      target.mIvBack = null;
      target.mTvPrice = null;
      target.mTvNormalPrice = null;
      target.mIvRecharge = null;
      target.mTvTime = null;
      target.mRlTime = null;
      target.mCbAgreement = null;
      target.txtInquiryIndicator = null;
      // Same pattern as the plate box: the click listener is detached before rllInquiryBrand is
      // nulled.
      brandBackView.setOnClickListener(null);
      target.rllInquiryBrand = null;
      target.txtInquirySearchBrand = null;
      target.txtInquiryBrand = null;
      target.editInquiryEngineNo = null;
      target.editInquiryEngineNoBack = null;
      target.img_inquiry_arrow = null;
      target.mTvQuestion = null;
      target.mTvAgreement = null;
      target.keyboard_finish = null;
      target.relate_keyborad = null;
    }
  }
}
