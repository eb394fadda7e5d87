/*
 * Binds CarTestActivity's annotated fields and handlers. bind looks up each id in the source,
 * casts the view and stores it in the target, then wires click or touch listeners that call the
 * target's handler methods. Views that carry a listener are also kept in an InnerUnbinder, which
 * unbind uses to detach the listeners and null the target's fields. bind must run before any bound
 * field is read, and unbind may run at most once per bind.
 */
package com.mirotor.antqueen.ui.othertools;

import android.view.MotionEvent;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;

/**
 * T is bounded by CarTestActivity so the binder can write the activity's package-visible fields
 * and call its handler methods directly.
 */
public class CarTestActivity$$ViewBinder<T extends CarTestActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first, so each listener-carrying view can be recorded on it as the
    // lookups proceed.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error quoting the description string when the id is missing
    // from the source, so every id listed here must exist in the layout.
    view = finder.findRequiredView(source, R.id.img_arrow_back, "field 'imgArrowBack' and method 'img_arrow_back'");
    target.imgArrowBack = finder.castView(view, R.id.img_arrow_back, "field 'imgArrowBack'");
    // Saved on the unbinder because unbind nulls target.imgArrowBack and would otherwise lose the
    // view whose listener it must clear.
    unbinder.imgArrowBackView = view;
    // DebouncingOnClickListener drops further clicks, on any view using it, until the main thread
    // runs the re-enable it posted, so a fast double tap calls img_arrow_back once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.img_arrow_back(p0);
      }
    });
    // Fields with no handler are only cast and stored; the unbinder keeps no view for them.
    view = finder.findRequiredView(source, R.id.txt_toolbar_title, "field 'txtToolbarTitle'");
    target.txtToolbarTitle = finder.castView(view, R.id.txt_toolbar_title, "field 'txtToolbarTitle'");
    view = finder.findRequiredView(source, R.id.keyboard_finish, "field 'keyboard_finish' and method 'keyboard_finish'");
    target.keyboard_finish = finder.castView(view, R.id.keyboard_finish, "field 'keyboard_finish'");
    unbinder.keyboardFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.keyboard_finish(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.relate_keyborad, "field 'relate_keyborad'");
    target.relate_keyborad = finder.castView(view, R.id.relate_keyborad, "field 'relate_keyborad'");
    view = finder.findRequiredView(source, R.id.edit_car_plate_content, "field 'edit_car_plate_content' and method 'edit_car_plate_content'");
    target.edit_car_plate_content = finder.castView(view, R.id.edit_car_plate_content, "field 'edit_car_plate_content'");
    unbinder.editCarPlateContentView = view;
    // The touch listener passes the handler's result through; because edit_car_plate_content
    // returns false, the EditText still receives the touch.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.edit_car_plate_content(p0, p1);
      }
    });
    view = finder.findRequiredView(source, R.id.rll_car_test_yu_yue_data, "field 'rll_car_test_yu_yue_data' and method 'rll_car_test_yu_yue_data'");
    target.rll_car_test_yu_yue_data = finder.castView(view, R.id.rll_car_test_yu_yue_data, "field 'rll_car_test_yu_yue_data'");
    unbinder.rllCarTestYuYueDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rll_car_test_yu_yue_data(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_car_test_yu_yue_data, "field 'txt_car_test_yu_yue_data'");
    target.txt_car_test_yu_yue_data = finder.castView(view, R.id.txt_car_test_yu_yue_data, "field 'txt_car_test_yu_yue_data'");
    view = finder.findRequiredView(source, R.id.txt_car_name, "field 'txt_car_name'");
    target.txt_car_name = finder.castView(view, R.id.txt_car_name, "field 'txt_car_name'");
    view = finder.findRequiredView(source, R.id.relate_car_test_back_top, "field 'relate_car_test_back_top' and method 'relate_car_test_back_top'");
    target.relate_car_test_back_top = finder.castView(view, R.id.relate_car_test_back_top, "field 'relate_car_test_back_top'");
    unbinder.relateCarTestBackTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.relate_car_test_back_top(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_view_car_test_title, "field 'image_view_car_test_title'");
    target.image_view_car_test_title = finder.castView(view, R.id.image_view_car_test_title, "field 'image_view_car_test_title'");
    view = finder.findRequiredView(source, R.id.liner_car_test_toobar, "field 'liner_car_test_toobar'");
    target.liner_car_test_toobar = finder.castView(view, R.id.liner_car_test_toobar, "field 'liner_car_test_toobar'");
    view = finder.findRequiredView(source, R.id.custom_scroll_view, "field 'custom_scroll_view'");
    target.custom_scroll_view = finder.castView(view, R.id.custom_scroll_view, "field 'custom_scroll_view'");
    view = finder.findRequiredView(source, R.id.liner_up_view, "field 'liner_up_view'");
    target.liner_up_view = finder.castView(view, R.id.liner_up_view, "field 'liner_up_view'");
    view = finder.findRequiredView(source, R.id.line_down_view, "field 'line_down_view'");
    target.line_down_view = finder.castView(view, R.id.line_down_view, "field 'line_down_view'");
    view = finder.findRequiredView(source, R.id.view_line_down_view, "field 'view_line_down_view'");
    // Declared as a plain View, so it is stored without a cast.
    target.view_line_down_view = view;
    view = finder.findRequiredView(source, R.id.relate_car_toobar_yu_yue, "field 'relate_car_toobar_yu_yue' and method 'relate_car_toobar_yu_yue'");
    target.relate_car_toobar_yu_yue = finder.castView(view, R.id.relate_car_toobar_yu_yue, "field 'relate_car_toobar_yu_yue'");
    unbinder.relateCarToobarYuYueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.relate_car_toobar_yu_yue(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_car_toobar_yu_yue, "field 'image_car_toobar_yu_yue'");
    target.image_car_toobar_yu_yue = finder.castView(view, R.id.image_car_toobar_yu_yue, "field 'image_car_toobar_yu_yue'");
    view = finder.findRequiredView(source, R.id.tv_car_toobar_yu_yue, "field 'tv_car_toobar_yu_yue'");
    target.tv_car_toobar_yu_yue = finder.castView(view, R.id.tv_car_toobar_yu_yue, "field 'tv_car_toobar_yu_yue'");
    view = finder.findRequiredView(source, R.id.txt_car_test_jie_dao, "field 'txt_car_test_jie_dao'");
    target.txt_car_test_jie_dao = finder.castView(view, R.id.txt_car_test_jie_dao, "field 'txt_car_test_jie_dao'");
    view = finder.findRequiredView(source, R.id.ed_car_test_wei_tuo_ren_content, "field 'ed_car_test_wei_tuo_ren_content'");
    target.ed_car_test_wei_tuo_ren_content = finder.castView(view, R.id.ed_car_test_wei_tuo_ren_content, "field 'ed_car_test_wei_tuo_ren_content'");
    view = finder.findRequiredView(source, R.id.edit_car_test_phone_content, "field 'edit_car_test_phone_content'");
    target.edit_car_test_phone_content = finder.castView(view, R.id.edit_car_test_phone_content, "field 'edit_car_test_phone_content'");
    view = finder.findRequiredView(source, R.id.relate_car_toobar_xiang_qing, "field 'relate_car_toobar_xiang_qing' and method 'relate_car_toobar_xiang_qing'");
    target.relate_car_toobar_xiang_qing = finder.castView(view, R.id.relate_car_toobar_xiang_qing, "field 'relate_car_toobar_xiang_qing'");
    unbinder.relateCarToobarXiangQingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.relate_car_toobar_xiang_qing(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_car_toobar_xiang_qing, "field 'image_car_toobar_xiang_qing'");
    target.image_car_toobar_xiang_qing = finder.castView(view, R.id.image_car_toobar_xiang_qing, "field 'image_car_toobar_xiang_qing'");
    view = finder.findRequiredView(source, R.id.tv_car_toobar_xiang_qing, "field 'tv_car_toobar_xiang_qing'");
    target.tv_car_toobar_xiang_qing = finder.castView(view, R.id.tv_car_toobar_xiang_qing, "field 'tv_car_toobar_xiang_qing'");
    view = finder.findRequiredView(source, R.id.image_car_test_ok, "field 'image_car_test_ok' and method 'image_car_test_ok'");
    // castView checks that the view has the declared field type and reports the description string
    // on a mismatch.
    target.image_car_test_ok = finder.castView(view, R.id.image_car_test_ok, "field 'image_car_test_ok'");
    unbinder.imageCarTestOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.image_car_test_ok(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rll_car_test_city, "field 'rll_car_test_city' and method 'rll_car_test_city'");
    target.rll_car_test_city = finder.castView(view, R.id.rll_car_test_city, "field 'rll_car_test_city'");
    unbinder.rllCarTestCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rll_car_test_city(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_car_test_city, "field 'txt_car_test_city'");
    target.txt_car_test_city = finder.castView(view, R.id.txt_car_test_city, "field 'txt_car_test_city'");
    view = finder.findRequiredView(source, R.id.cb_agreement, "field 'mCbAgreement'");
    target.mCbAgreement = finder.castView(view, R.id.cb_agreement, "field 'mCbAgreement'");
    view = finder.findRequiredView(source, R.id.liner_arrgary_mayi, "field 'liner_arrgary_mayi' and method 'liner_arrgary_mayi'");
    target.liner_arrgary_mayi = finder.castView(view, R.id.liner_arrgary_mayi, "field 'liner_arrgary_mayi'");
    unbinder.linerArrgaryMayiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.liner_arrgary_mayi(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.maintenance_txt_inquiry_sample_record, "field 'maintenance_txt_inquiry_sample_record' and method 'maintenance_txt_inquiry_sample_record'");
    target.maintenance_txt_inquiry_sample_record = finder.castView(view, R.id.maintenance_txt_inquiry_sample_record, "field 'maintenance_txt_inquiry_sample_record'");
    unbinder.maintenanceTxtInquirySampleRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.maintenance_txt_inquiry_sample_record(p0);
      }
    });
    // rll_mayi_coupon has a handler but no field, so its view lives only on the unbinder.
    view = finder.findRequiredView(source, R.id.rll_mayi_coupon, "method 'rll_mayi_coupon'");
    unbinder.rllMayiCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rll_mayi_coupon(p0);
      }
    });
    // The caller keeps this Unbinder to clear the bindings later.
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can return its own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and each listener-carrying view between bind and unbind.
   */
  protected static class InnerUnbinder<T extends CarTestActivity> implements Unbinder {
    /**
     * Set to null after the first unbind, which marks the bindings as cleared.
     */
    private T target;

    /**
     * One field per view that got a listener, matching the twelve views recorded in bind.
     */
    View imgArrowBackView;

    View keyboardFinishView;

    View editCarPlateContentView;

    View rllCarTestYuYueDataView;

    View relateCarTestBackTopView;

    View relateCarToobarYuYueView;

    View relateCarToobarXiangQingView;

    View imageCarTestOkView;

    View rllCarTestCityView;

    View linerArrgaryMayiView;

    View maintenanceTxtInquirySampleRecordView;

    View rllMayiCouponView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Marked final so subclasses cannot skip the already-cleared check; they override unbind(T)
     * instead.
     */
    @Override
    public final void unbind() {
      // A second call throws instead of touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Detaches each stored listener and nulls each bound field, so the views no longer call into
     * the target and the target no longer holds the views.
     */
    protected void unbind(T target) {
      imgArrowBackView.setOnClickListener(null);
      target.imgArrowBack = null;
      target.txtToolbarTitle = null;
      keyboardFinishView.setOnClickListener(null);
      target.keyboard_finish = null;
      target.relate_keyborad = null;
      editCarPlateContentView.setOnTouchListener(null);
      target.edit_car_plate_content = null;
      rllCarTestYuYueDataView.setOnClickListener(null);
      target.rll_car_test_yu_yue_data = null;
      target.txt_car_test_yu_yue_data = null;
      target.txt_car_name = null;
      relateCarTestBackTopView.setOnClickListener(null);
      target.relate_car_test_back_top = null;
      target.image_view_car_test_title = null;
      target.liner_car_test_toobar = null;
      target.custom_scroll_view = null;
      target.liner_up_view = null;
      target.line_down_view = null;
      target.view_line_down_view = null;
      relateCarToobarYuYueView.setOnClickListener(null);
      target.relate_car_toobar_yu_yue = null;
      target.image_car_toobar_yu_yue = null;
      target.tv_car_toobar_yu_yue = null;
      target.txt_car_test_jie_dao = null;
      target.ed_car_test_wei_tuo_ren_content = null;
      target.edit_car_test_phone_content = null;
      relateCarToobarXiangQingView.setOnClickListener(null);
      target.relate_car_toobar_xiang_qing = null;
      target.image_car_toobar_xiang_qing = null;
      target.tv_car_toobar_xiang_qing = null;
      imageCarTestOkView.setOnClickListener(null);
      target.image_car_test_ok = null;
      rllCarTestCityView.setOnClickListener(null);
      target.rll_car_test_city = null;
      target.txt_car_test_city = null;
      target.mCbAgreement = null;
      linerArrgaryMayiView.setOnClickListener(null);
      target.liner_arrgary_mayi = null;
      maintenanceTxtInquirySampleRecordView.setOnClickListener(null);
      target.maintenance_txt_inquiry_sample_record = null;
      // rll_mayi_coupon has no target field, so clearing its listener is the only step for it.
      rllMayiCouponView.setOnClickListener(null);
    }
  }
}
