/*
 * Connects the views of DistinguishOrderActivity's layout to its fields, and later disconnects
 * them. bind looks up each of seventeen views by resource id in the given source, casts it to the
 * field's declared type and stores it on the target. It then returns an InnerUnbinder that holds
 * the same target. Calling unbind on that object sets the same seventeen fields back to null and
 * drops the target, and it can be done only once per bind.
 */
package com.mirotor.antqueen.ui.record;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.view.MyEditTexts;

/**
 * The type bound T lets the same binder serve DistinguishOrderActivity and any subclass of it,
 * since the fields are written through T.
 */
public class DistinguishOrderActivity$$ViewBinder<T extends DistinguishOrderActivity>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when no view with this id exists, and its error names the quoted
    // field description. castView then checks the found view against the field's type, so a layout
    // id that points to a different kind of widget fails here rather than later.
    view = finder.findRequiredView(source, R.id.txt_toolbar_title, "field 'txtToolbarTitle'");
    target.txtToolbarTitle = finder.castView(view, R.id.txt_toolbar_title, "field 'txtToolbarTitle'");
    view = finder.findRequiredView(source, R.id.tv_report_name, "field 'tv_report_name'");
    target.tv_report_name = finder.castView(view, R.id.tv_report_name, "field 'tv_report_name'");
    view = finder.findRequiredView(source, R.id.txt_report_money, "field 'txt_report_money'");
    target.txt_report_money = finder.castView(view, R.id.txt_report_money, "field 'txt_report_money'");
    view = finder.findRequiredView(source, R.id.txt_inquiry_vin_name, "field 'txt_inquiry_vin_name'");
    target.txt_inquiry_vin_name = finder.castView(view, R.id.txt_inquiry_vin_name, "field 'txt_inquiry_vin_name'");
    view = finder.findRequiredView(source, R.id.txt_inquiry_brand_name, "field 'txt_inquiry_brand_name'");
    target.txt_inquiry_brand_name = finder.castView(view, R.id.txt_inquiry_brand_name, "field 'txt_inquiry_brand_name'");
    view = finder.findRequiredView(source, R.id.txt_new_cardeal_content, "field 'txt_new_cardeal_content'");
    target.txt_new_cardeal_content = finder.castView(view, R.id.txt_new_cardeal_content, "field 'txt_new_cardeal_content'");
    view = finder.findRequiredView(source, R.id.txt_inquiry_coupon, "field 'txt_inquiry_coupon'");
    target.txt_inquiry_coupon = finder.castView(view, R.id.txt_inquiry_coupon, "field 'txt_inquiry_coupon'");
    view = finder.findRequiredView(source, R.id.txt_inquiry_insufficient, "field 'txt_inquiry_insufficient'");
    target.txt_inquiry_insufficient = finder.castView(view, R.id.txt_inquiry_insufficient, "field 'txt_inquiry_insufficient'");
    view = finder.findRequiredView(source, R.id.txt_inquiry_chong, "field 'txt_inquiry_chong'");
    target.txt_inquiry_chong = finder.castView(view, R.id.txt_inquiry_chong, "field 'txt_inquiry_chong'");
    view = finder.findRequiredView(source, R.id.txt_inquiry_child_insufficient, "field 'txt_inquiry_child_insufficient'");
    target.txt_inquiry_child_insufficient = finder.castView(view, R.id.txt_inquiry_child_insufficient, "field 'txt_inquiry_child_insufficient'");
    view = finder.findRequiredView(source, R.id.yu_cb_inquiry_zfb, "field 'yu_cb_inquiry_zfb'");
    target.yu_cb_inquiry_zfb = finder.castView(view, R.id.yu_cb_inquiry_zfb, "field 'yu_cb_inquiry_zfb'");
    view = finder.findRequiredView(source, R.id.cb_inquiry_zfb, "field 'cb_inquiry_zfb'");
    target.cb_inquiry_zfb = finder.castView(view, R.id.cb_inquiry_zfb, "field 'cb_inquiry_zfb'");
    view = finder.findRequiredView(source, R.id.cb_inquiry_wechat, "field 'cb_inquiry_wechat'");
    target.cb_inquiry_wechat = finder.castView(view, R.id.cb_inquiry_wechat, "field 'cb_inquiry_wechat'");
    view = finder.findRequiredView(source, R.id.rl_new_cardealer_text, "field 'rl_new_cardealer_text'");
    target.rl_new_cardealer_text = finder.castView(view, R.id.rl_new_cardealer_text, "field 'rl_new_cardealer_text'");
    view = finder.findRequiredView(source, R.id.btn_confirm_buy, "field 'btn_confirm_buy'");
    target.btn_confirm_buy = finder.castView(view, R.id.btn_confirm_buy, "field 'btn_confirm_buy'");
    view = finder.findRequiredView(source, R.id.btn_miandian, "field 'btn_miandian'");
    target.btn_miandian = finder.castView(view, R.id.btn_miandian, "field 'btn_miandian'");
    view = finder.findRequiredView(source, R.id.txt_inquiry_agreement, "field 'txt_inquiry_agreement'");
    target.txt_inquiry_agreement = finder.castView(view, R.id.txt_inquiry_agreement, "field 'txt_inquiry_agreement'");
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return its own InnerUnbinder subclass, which can null
   * extra fields by overriding unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound activity until unbind is called; a null target marks the bindings as cleared.
   */
  protected static class InnerUnbinder<T extends DistinguishOrderActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target already null and throws, so each bind result can be released
      // only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference after clearing the fields keeps this unbinder from holding on to
      // the activity.
      target = null;
    }

    /**
     * Must list the same fields that bind assigns, so that no view reference outlives unbinding. A
     * subclass overriding this should call super to keep these seventeen cleared.
     */
    protected void unbind(T target) {
      target.txtToolbarTitle = null;
      target.tv_report_name = null;
      target.txt_report_money = null;
      target.txt_inquiry_vin_name = null;
      target.txt_inquiry_brand_name = null;
      target.txt_new_cardeal_content = null;
      target.txt_inquiry_coupon = null;
      target.txt_inquiry_insufficient = null;
      target.txt_inquiry_chong = null;
      target.txt_inquiry_child_insufficient = null;
      target.yu_cb_inquiry_zfb = null;
      target.cb_inquiry_zfb = null;
      target.cb_inquiry_wechat = null;
      target.rl_new_cardealer_text = null;
      target.btn_confirm_buy = null;
      target.btn_miandian = null;
      target.txt_inquiry_agreement = null;
    }
  }
}
