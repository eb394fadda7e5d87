/*
 * Connects CarStateActivity's annotated fields and click handlers to the views of its layout. bind
 * looks up each required view by id in source, casts it into the matching field of the target, and
 * attaches a debounced click listener to four of the views, which forwards to a handler method on
 * the target. bind returns an InnerUnbinder that keeps the target and those four views. Its unbind
 * clears every bound field and removes the four listeners. A second call to unbind throws.
 */
package com.mirotor.antqueen.ui.carstate;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;

/**
 * Generic over subclasses of CarStateActivity, so the same binder fills these fields when the
 * target is a subclass that inherits them.
 */
public class CarStateActivity$$ViewBinder<T extends CarStateActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each click-bound view can be stored in it as soon as
    // it is found. createUnbinder is protected, so a subclass binder can return its own
    // InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One local View is reused for every lookup. Each pair of lines first finds the view by id,
    // then casts it into the field of the same name.
    View view;
    // findRequiredView fails with the quoted description when the id is absent, and castView fails
    // when the view's class does not fit the field type. A layout change that drops or retypes any
    // of these ids therefore breaks bind at once.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    view = finder.findRequiredView(source, R.id.car_state_root_view, "field 'car_state_root_view'");
    target.car_state_root_view = finder.castView(view, R.id.car_state_root_view, "field 'car_state_root_view'");
    view = finder.findRequiredView(source, R.id.cs_quick_back, "field 'csQuickBackView'");
    target.csQuickBackView = finder.castView(view, R.id.cs_quick_back, "field 'csQuickBackView'");
    // The description names both the field and the method, because this view also receives a click
    // handler.
    view = finder.findRequiredView(source, R.id.cs_inquiry_camera, "field 'cs_inquiry_camera' and method 'gotoImage'");
    target.cs_inquiry_camera = finder.castView(view, R.id.cs_inquiry_camera, "field 'cs_inquiry_camera'");
    // Stored before view is reassigned by the next lookup, because unbind needs this reference to
    // remove the listener.
    unbinder.view2131755631 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession and forwards the rest
    // to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is final and captured here, so the listener always calls back into the same
        // activity instance that bind filled.
        target.gotoImage(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cs_text_edit, "field 'csTextEdit'");
    target.csTextEdit = finder.castView(view, R.id.cs_text_edit, "field 'csTextEdit'");
    view = finder.findRequiredView(source, R.id.car_starte_type_back, "field 'carTypeBackView'");
    target.carTypeBackView = finder.castView(view, R.id.car_starte_type_back, "field 'carTypeBackView'");
    view = finder.findRequiredView(source, R.id.cb_inquiry_agreement, "field 'csCheckBox'");
    target.csCheckBox = finder.castView(view, R.id.cb_inquiry_agreement, "field 'csCheckBox'");
    view = finder.findRequiredView(source, R.id.cs_inquiry_agreement, "field 'agreementTextView'");
    target.agreementTextView = finder.castView(view, R.id.cs_inquiry_agreement, "field 'agreementTextView'");
    view = finder.findRequiredView(source, R.id.baogaofei, "field 'baogaoTextView'");
    target.baogaoTextView = finder.castView(view, R.id.baogaofei, "field 'baogaoTextView'");
    view = finder.findRequiredView(source, R.id.cs_btn_inquiry, "field 'csButton'");
    target.csButton = finder.castView(view, R.id.cs_btn_inquiry, "field 'csButton'");
    view = finder.findRequiredView(source, R.id.car_state_type_text_view, "field 'carStateTextView'");
    target.carStateTextView = finder.castView(view, R.id.car_state_type_text_view, "field 'carStateTextView'");
    view = finder.findRequiredView(source, R.id.cs_quick_back2, "field 'csQuickBackView2'");
    target.csQuickBackView2 = finder.castView(view, R.id.cs_quick_back2, "field 'csQuickBackView2'");
    view = finder.findRequiredView(source, R.id.img_inquiry_img, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.img_inquiry_img, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.txt_inquiry_vin_name, "field 'csTextEdit2'");
    target.csTextEdit2 = finder.castView(view, R.id.txt_inquiry_vin_name, "field 'csTextEdit2'");
    view = finder.findRequiredView(source, R.id.lly_inquiry_brand_name, "field 'carTypeBackView2'");
    target.carTypeBackView2 = finder.castView(view, R.id.lly_inquiry_brand_name, "field 'carTypeBackView2'");
    view = finder.findRequiredView(source, R.id.car_state_type_text_view2, "field 'carStateTextView2'");
    target.carStateTextView2 = finder.castView(view, R.id.car_state_type_text_view2, "field 'carStateTextView2'");
    view = finder.findRequiredView(source, R.id.txt_new_cardeal_content, "field 'txt_new_cardeal_content'");
    target.txt_new_cardeal_content = finder.castView(view, R.id.txt_new_cardeal_content, "field 'txt_new_cardeal_content'");
    view = finder.findRequiredView(source, R.id.rl_new_cardealer, "field 'rl_new_cardealer'");
    target.rl_new_cardealer = finder.castView(view, R.id.rl_new_cardealer, "field 'rl_new_cardealer'");
    view = finder.findRequiredView(source, R.id.rl_new_cardealer_text_right, "field 'rightImageView'");
    target.rightImageView = finder.castView(view, R.id.rl_new_cardealer_text_right, "field 'rightImageView'");
    view = finder.findRequiredView(source, R.id.txt_inquiry_chong, "field 'txt_inquiry_chong' and method 'GoToChongOnClick'");
    target.txt_inquiry_chong = finder.castView(view, R.id.txt_inquiry_chong, "field 'txt_inquiry_chong'");
    // Same pattern as above: the view is kept for unbind, and a debounced listener forwarding to
    // GoToChongOnClick is attached.
    unbinder.view2131755427 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.GoToChongOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_inquiry_child_insufficient, "field 'txt_inquiry_child_insufficient'");
    target.txt_inquiry_child_insufficient = finder.castView(view, R.id.txt_inquiry_child_insufficient, "field 'txt_inquiry_child_insufficient'");
    view = finder.findRequiredView(source, R.id.yu_inquiry_zfb, "field 'yu_inquiry_zfb_back'");
    target.yu_inquiry_zfb_back = finder.castView(view, R.id.yu_inquiry_zfb, "field 'yu_inquiry_zfb_back'");
    view = finder.findRequiredView(source, R.id.yu_cb_inquiry_zfb, "field 'yu_inquiry_zfb'");
    target.yu_inquiry_zfb = finder.castView(view, R.id.yu_cb_inquiry_zfb, "field 'yu_inquiry_zfb'");
    view = finder.findRequiredView(source, R.id.cb_inquiry_zfb, "field 'cb_inquiry_zfb'");
    target.cb_inquiry_zfb = finder.castView(view, R.id.cb_inquiry_zfb, "field 'cb_inquiry_zfb'");
    view = finder.findRequiredView(source, R.id.cb_inquiry_wechat, "field 'cb_inquiry_wechat'");
    target.cb_inquiry_wechat = finder.castView(view, R.id.cb_inquiry_wechat, "field 'cb_inquiry_wechat'");
    view = finder.findRequiredView(source, R.id.baogaofei2, "field 'baogaofei2'");
    target.baogaofei2 = finder.castView(view, R.id.baogaofei2, "field 'baogaofei2'");
    view = finder.findRequiredView(source, R.id.btn_confirm_buy, "field 'btn_confirm_buy'");
    target.btn_confirm_buy = finder.castView(view, R.id.btn_confirm_buy, "field 'btn_confirm_buy'");
    view = finder.findRequiredView(source, R.id.cb_inquiry_agreement2, "field 'cb_inquiry_agreement2'");
    target.cb_inquiry_agreement2 = finder.castView(view, R.id.cb_inquiry_agreement2, "field 'cb_inquiry_agreement2'");
    view = finder.findRequiredView(source, R.id.txt_inquiry_agreement, "field 'txt_inquiry_agreement'");
    target.txt_inquiry_agreement = finder.castView(view, R.id.txt_inquiry_agreement, "field 'txt_inquiry_agreement'");
    view = finder.findRequiredView(source, R.id.view_car_state_default, "field 'bottomView'");
    target.bottomView = finder.castView(view, R.id.view_car_state_default, "field 'bottomView'");
    view = finder.findRequiredView(source, R.id.check_degree_img, "field 'check_degree_img' and method 'degressImage'");
    target.check_degree_img = finder.castView(view, R.id.check_degree_img, "field 'check_degree_img'");
    // Kept for unbind; clicks forward to degressImage, which rotates the shown photo.
    unbinder.view2131755639 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.degressImage(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.inquire_btn_ok, "field 'inquire_btn_ok' and method 'inquire_btn_ok'");
    target.inquire_btn_ok = finder.castView(view, R.id.inquire_btn_ok, "field 'inquire_btn_ok'");
    // Kept for unbind; clicks forward to the inquire_btn_ok method of the same name.
    unbinder.view2131755645 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.inquire_btn_ok(p0);
      }
    });
    // Only four views carry listeners, so the returned unbinder holds just those four references
    // plus the target.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind runs, so a second call can be detected. The view fields hold the
   * four views whose listeners must be cleared.
   */
  protected static class InnerUnbinder<T extends CarStateActivity> implements Unbinder {
    private T target;

    View view2131755631;

    View view2131755427;

    View view2131755639;

    View view2131755645;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran; a repeat call throws instead of touching fields
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The overridable unbind(target) runs before target is cleared, so it still receives the
      // activity.
      unbind(target);
      target = null;
    }

    /**
     * Nulls every bound field of the activity and detaches the four click listeners, so the views
     * no longer hold references back into the activity.
     */
    protected void unbind(T target) {
      target.iv_back = null;
      target.car_state_root_view = null;
      target.csQuickBackView = null;
      // Uses the stored view rather than the activity field, so the listener is removed even if
      // the field was reassigned after bind.
      view2131755631.setOnClickListener(null);
      target.cs_inquiry_camera = null;
      target.csTextEdit = null;
      target.carTypeBackView = null;
      target.csCheckBox = null;
      target.agreementTextView = null;
      target.baogaoTextView = null;
      target.csButton = null;
      target.carStateTextView = null;
      target.csQuickBackView2 = null;
      target.imageView = null;
      target.csTextEdit2 = null;
      target.carTypeBackView2 = null;
      target.carStateTextView2 = null;
      target.txt_new_cardeal_content = null;
      target.rl_new_cardealer = null;
      target.rightImageView = null;
      view2131755427.setOnClickListener(null);
      target.txt_inquiry_chong = null;
      target.txt_inquiry_child_insufficient = null;
      target.yu_inquiry_zfb_back = null;
      target.yu_inquiry_zfb = null;
      target.cb_inquiry_zfb = null;
      target.cb_inquiry_wechat = null;
      target.baogaofei2 = null;
      target.btn_confirm_buy = null;
      target.cb_inquiry_agreement2 = null;
      target.txt_inquiry_agreement = null;
      target.bottomView = null;
      view2131755639.setOnClickListener(null);
      target.check_degree_img = null;
      view2131755645.setOnClickListener(null);
      target.inquire_btn_ok = null;
    }
  }
}
