/*
 * Binds IntegratedActivity's views and two of its handlers. bind finds each required view by id in
 * the source and casts it into the matching field on the target. It forwards touches on the plate
 * field to edit_car_plate_content and debounced clicks on the brand row to brandOnClick. The
 * returned InnerUnbinder keeps those two views so that unbind can detach their listeners before
 * nulling every bound field. unbind can be called only once per bind.
 */
package com.mirotor.antqueen.ui.condition;

import android.view.MotionEvent;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;

/**
 * The bound type T may be IntegratedActivity or a subclass of it, because the binder only touches
 * fields and methods that IntegratedActivity declares.
 */
public class IntegratedActivity$$ViewBinder<T extends com.mirotor.antqueen.ui.condition.IntegratedActivity> implements ViewBinder<T> {

  /**
   * Each findRequiredView call fails with a message that names the field, so every id below must
   * exist in the inflated layout. The final return hands back the unbinder, which holds the only
   * references needed to undo the listeners.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description names both the field and the handler method, because this single view feeds
    // both.
    view = finder.findRequiredView(source, R.id.maintenance_edit_inquiry_plate, "field 'mMaintenanceEditInquiryPlate' and method 'edit_car_plate_content'");
    target.mMaintenanceEditInquiryPlate = finder.castView(view, R.id.maintenance_edit_inquiry_plate, "field 'mMaintenanceEditInquiryPlate'");
    // The view is kept on the unbinder so unbind can clear its touch listener without going back
    // through the target's fields.
    unbinder.viewEditInquiryPlate = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override public boolean onTouch(View p0, MotionEvent p1) {
        // The handler's boolean is returned unchanged, so IntegratedActivity decides whether the
        // touch is consumed. Because it returns false, the EditText still gets focus and cursor
        // handling.
        return target.edit_car_plate_content(p0, p1);
      }
    });
    view = finder.findRequiredView(source, R.id.maintenance_inquiry_plate, "field 'mMaintenanceInquiryPlate'");
    target.mMaintenanceInquiryPlate = finder.castView(view, R.id.maintenance_inquiry_plate, "field 'mMaintenanceInquiryPlate'");
    view = finder.findRequiredView(source, R.id.tv_query_record, "field 'mTvQueryRecord'");
    target.mTvQueryRecord = finder.castView(view, R.id.tv_query_record, "field 'mTvQueryRecord'");
    view = finder.findRequiredView(source, R.id.maintenance_inquiry_quick_vin, "field 'mMaintenanceInquiryQuickVin'");
    target.mMaintenanceInquiryQuickVin = finder.castView(view, R.id.maintenance_inquiry_quick_vin, "field 'mMaintenanceInquiryQuickVin'");
    // mViewLine is declared as a plain View, so it is assigned directly with no castView step.
    view = finder.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    target.mViewLine = view;
    view = finder.findRequiredView(source, R.id.maintenance_inquiry_camera, "field 'selectedImageView'");
    target.selectedImageView = finder.castView(view, R.id.maintenance_inquiry_camera, "field 'selectedImageView'");
    view = finder.findRequiredView(source, R.id.image_all_dele_vin, "field 'mImageAllDeleVin'");
    target.mImageAllDeleVin = finder.castView(view, R.id.image_all_dele_vin, "field 'mImageAllDeleVin'");
    view = finder.findRequiredView(source, R.id.maintenance_btn_inquiry, "field 'commitButton'");
    target.commitButton = finder.castView(view, R.id.maintenance_btn_inquiry, "field 'commitButton'");
    view = finder.findRequiredView(source, R.id.maintenance_txt_inquiry_sample_record, "field 'yangliTextView'");
    target.yangliTextView = finder.castView(view, R.id.maintenance_txt_inquiry_sample_record, "field 'yangliTextView'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.tv_normal_price, "field 'mTvNormalPrice'");
    target.mTvNormalPrice = finder.castView(view, R.id.tv_normal_price, "field 'mTvNormalPrice'");
    view = finder.findRequiredView(source, R.id.iv_recharge, "field 'mIvRecharge'");
    target.mIvRecharge = finder.castView(view, R.id.iv_recharge, "field 'mIvRecharge'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.rl_time, "field 'mRlTime'");
    target.mRlTime = finder.castView(view, R.id.rl_time, "field 'mRlTime'");
    view = finder.findRequiredView(source, R.id.cb_agreement, "field 'mCbAgreement'");
    target.mCbAgreement = finder.castView(view, R.id.cb_agreement, "field 'mCbAgreement'");
    view = finder.findRequiredView(source, R.id.maintenance_txt_inquiry_indicator, "field 'txtInquiryIndicator'");
    target.txtInquiryIndicator = finder.castView(view, R.id.maintenance_txt_inquiry_indicator, "field 'txtInquiryIndicator'");
    // This view is bound the same way as the plate field: the field is assigned, the view is kept
    // for unbinding, and a listener is attached.
    view = finder.findRequiredView(source, R.id.maintenance_inquiry_brand_back, "field 'rllInquiryBrand' and method 'brandOnClick'");
    target.rllInquiryBrand = finder.castView(view, R.id.maintenance_inquiry_brand_back, "field 'rllInquiryBrand'");
    unbinder.viewInquiryBrandBack = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier click is still being
    // handled, so a double tap reaches brandOnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.brandOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.maintenance_inquiry_search_brand, "field 'txtInquirySearchBrand'");
    target.txtInquirySearchBrand = finder.castView(view, R.id.maintenance_inquiry_search_brand, "field 'txtInquirySearchBrand'");
    view = finder.findRequiredView(source, R.id.maintenance_inquiry_brand, "field 'txtInquiryBrand'");
    target.txtInquiryBrand = finder.castView(view, R.id.maintenance_inquiry_brand, "field 'txtInquiryBrand'");
    view = finder.findRequiredView(source, R.id.maintenance_edit_inquiry_engine_no, "field 'editInquiryEngineNo'");
    target.editInquiryEngineNo = finder.castView(view, R.id.maintenance_edit_inquiry_engine_no, "field 'editInquiryEngineNo'");
    view = finder.findRequiredView(source, R.id.maintenance_inquiry_engine, "field 'editInquiryEngineNoBack'");
    target.editInquiryEngineNoBack = finder.castView(view, R.id.maintenance_inquiry_engine, "field 'editInquiryEngineNoBack'");
    view = finder.findRequiredView(source, R.id.img_inquiry_arrow, "field 'img_inquiry_arrow'");
    target.img_inquiry_arrow = finder.castView(view, R.id.img_inquiry_arrow, "field 'img_inquiry_arrow'");
    view = finder.findRequiredView(source, R.id.tv_question, "field 'mTvQuestion'");
    target.mTvQuestion = finder.castView(view, R.id.tv_question, "field 'mTvQuestion'");
    view = finder.findRequiredView(source, R.id.tv_agreement, "field 'mTvAgreement'");
    target.mTvAgreement = finder.castView(view, R.id.tv_agreement, "field 'mTvAgreement'");
    view = finder.findRequiredView(source, R.id.keyboard_finish, "field 'keyboard_finish'");
    target.keyboard_finish = finder.castView(view, R.id.keyboard_finish, "field 'keyboard_finish'");
    view = finder.findRequiredView(source, R.id.relate_keyborad, "field 'relate_keyborad'");
    target.relate_keyborad = finder.castView(view, R.id.relate_keyborad, "field 'relate_keyborad'");
    return unbinder;
  }

  /**
   * Subclasses can override this hook to return their own InnerUnbinder subclass, for example one
   * that clears extra fields in unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind and the two views that carry listeners set by bind.
   */
  protected static class InnerUnbinder<T extends com.mirotor.antqueen.ui.condition.IntegratedActivity> implements Unbinder {
    private T target;

    /**
     * This is the plate EditText. It is stored so its touch listener can be removed.
     */
    View viewEditInquiryPlate;

    /**
     * This is the brand row. It is stored so its click listener can be removed.
     */
    View viewInquiryBrandBack;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * This method is final, so the one-shot guard always runs. The first call clears the bindings
     * and nulls target, and any later call throws IllegalStateException instead of clearing again.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed before the matching fields are nulled. A touch or click delivered
     * afterwards therefore cannot call into an activity whose view fields are already null.
     */
    protected void unbind(T target) {
      viewEditInquiryPlate.setOnTouchListener(null);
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
      viewInquiryBrandBack.setOnClickListener(null);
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
