/*
 * Binds each view of the quick evaluation screen to its field on the activity, wires five click
 * handlers, and returns an unbinder that undoes both. bind looks up every view by resource id
 * through the Finder and casts it to the field's declared type. For each clickable view it also
 * stores the view in the unbinder, so unbind can later detach that view's listener. InnerUnbinder
 * keeps the target until its first unbind call, then drops it, so a second call throws. The
 * activity calls bind right after setContentView, because the lookups need the inflated layout.
 */
package com.mirotor.antqueen.ui.evaluation;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.view.MyEditTexts;

/**
 * T is bounded by the activity type, so this binder also serves subclasses that inherit these
 * fields and handler methods.
 */
public class QuickEvaluationRecordActivity$$ViewBinder<T extends QuickEvaluationRecordActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // createUnbinder is a protected hook, so a subclass binder can return its own InnerUnbinder
    // that also clears extra bindings.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an exception naming this description when the id is absent from
    // the layout, so a renamed or removed id breaks binding at startup rather than leaving a null
    // field.
    view = finder.findRequiredView(source, R.id.iv_title_img_left_quick_evaluation, "field 'ivBack' and method 'iv_title_img_left_quick_evaluation'");
    target.ivBack = (ImageView) finder.castView(view, R.id.iv_title_img_left_quick_evaluation, "field 'ivBack'");
    // Only views that receive a click listener are kept in the unbinder, because they are the only
    // ones that need their listener removed later.
    unbinder.viewBack = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_title_img_left_quick_evaluation(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_quick_share_evaluation, "field 'tvShare' and method 'tv_share_util'");
    target.tvShare = (TextView) finder.castView(view, R.id.tv_quick_share_evaluation, "field 'tvShare'");
    unbinder.viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_share_util(p0);
      }
    });
    // From here to the VIN field the bindings only assign fields; no listener is set, so nothing
    // is stored in the unbinder.
    view = finder.findRequiredView(source, R.id.iv_quick_evalaution_log_pic, "field 'imageCarPic'");
    target.imageCarPic = (RoundedImageView) finder.castView(view, R.id.iv_quick_evalaution_log_pic, "field 'imageCarPic'");
    view = finder.findRequiredView(source, R.id.tv_quick_evaluation_car_name, "field 'tvCarName'");
    target.tvCarName = (TextView) finder.castView(view, R.id.tv_quick_evaluation_car_name, "field 'tvCarName'");
    view = finder.findRequiredView(source, R.id.tv_quick_evaluation_city, "field 'tvCarCity'");
    target.tvCarCity = (TextView) finder.castView(view, R.id.tv_quick_evaluation_city, "field 'tvCarCity'");
    view = finder.findRequiredView(source, R.id.tv_quick_evaluation_car_nian, "field 'tvCarYear'");
    target.tvCarYear = (TextView) finder.castView(view, R.id.tv_quick_evaluation_car_nian, "field 'tvCarYear'");
    view = finder.findRequiredView(source, R.id.tv_quick_evaluation_km, "field 'tvCarKM'");
    target.tvCarKM = (TextView) finder.castView(view, R.id.tv_quick_evaluation_km, "field 'tvCarKM'");
    view = finder.findRequiredView(source, R.id.tv_quick_evaluation_europ, "field 'tvCarOut'");
    target.tvCarOut = (TextView) finder.castView(view, R.id.tv_quick_evaluation_europ, "field 'tvCarOut'");
    // The radio group is bound here, but its checked-change listener is set by the activity itself
    // in onCreate.
    view = finder.findRequiredView(source, R.id.radio_group_quick_evaluation, "field 'radioGroupQuickEvaluation'");
    target.radioGroupQuickEvaluation = (RadioGroup) finder.castView(view, R.id.radio_group_quick_evaluation, "field 'radioGroupQuickEvaluation'");
    view = finder.findRequiredView(source, R.id.radio_button_car_shop_evaluation, "field 'rbCarShopEvaluation'");
    target.rbCarShopEvaluation = (RadioButton) finder.castView(view, R.id.radio_button_car_shop_evaluation, "field 'rbCarShopEvaluation'");
    view = finder.findRequiredView(source, R.id.radio_button_car_personal_evaluation, "field 'rbCarPersonalEvaluation'");
    target.rbCarPersonalEvaluation = (RadioButton) finder.castView(view, R.id.radio_button_car_personal_evaluation, "field 'rbCarPersonalEvaluation'");
    view = finder.findRequiredView(source, R.id.radio_button_car_retail_evaluation, "field 'rbCarRetailEvaluation'");
    target.rbCarRetailEvaluation = (RadioButton) finder.castView(view, R.id.radio_button_car_retail_evaluation, "field 'rbCarRetailEvaluation'");
    view = finder.findRequiredView(source, R.id.tv_quick_evaluation_very_good_car_money, "field 'tvCarVeryGoodMonery'");
    target.tvCarVeryGoodMonery = (TextView) finder.castView(view, R.id.tv_quick_evaluation_very_good_car_money, "field 'tvCarVeryGoodMonery'");
    view = finder.findRequiredView(source, R.id.tv_quick_evaluation_good_car_money, "field 'tvCarGoodMonery'");
    target.tvCarGoodMonery = (TextView) finder.castView(view, R.id.tv_quick_evaluation_good_car_money, "field 'tvCarGoodMonery'");
    view = finder.findRequiredView(source, R.id.tv_quick_evaluation_bad_car_money, "field 'tvCarBadMoney'");
    target.tvCarBadMoney = (TextView) finder.castView(view, R.id.tv_quick_evaluation_bad_car_money, "field 'tvCarBadMoney'");
    view = finder.findRequiredView(source, R.id.tv_quick_evaluation_very_good_car_about_money, "field 'tvCarVeryGoodAboutMoney'");
    target.tvCarVeryGoodAboutMoney = (TextView) finder.castView(view, R.id.tv_quick_evaluation_very_good_car_about_money, "field 'tvCarVeryGoodAboutMoney'");
    view = finder.findRequiredView(source, R.id.tv_quick_evaluation_good_car_about_money, "field 'tvCarGoodAboutMonery'");
    target.tvCarGoodAboutMonery = (TextView) finder.castView(view, R.id.tv_quick_evaluation_good_car_about_money, "field 'tvCarGoodAboutMonery'");
    view = finder.findRequiredView(source, R.id.tv_quick_evaluation_bad_car_about_money, "field 'tvCarBadAboutMoney'");
    target.tvCarBadAboutMoney = (TextView) finder.castView(view, R.id.tv_quick_evaluation_bad_car_about_money, "field 'tvCarBadAboutMoney'");
    // The VIN input field; the activity attaches its touch listener and text watcher to this same
    // instance.
    view = finder.findRequiredView(source, R.id.ed_text_edit_evaluation, "field 'myEditTextsVin'");
    target.myEditTextsVin = (MyEditTexts) finder.castView(view, R.id.ed_text_edit_evaluation, "field 'myEditTextsVin'");
    // The camera icon launches the VIN scanner through the activity's cs_inquiry_camera handler.
    view = finder.findRequiredView(source, R.id.cs_inquiry_camera, "field 'imageViewCamera' and method 'cs_inquiry_camera'");
    target.imageViewCamera = (ImageView) finder.castView(view, R.id.cs_inquiry_camera, "field 'imageViewCamera'");
    unbinder.viewCamera = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cs_inquiry_camera(p0);
      }
    });
    // The search button's handler checks the VIN length and the server check result before opening
    // the purchase screen.
    view = finder.findRequiredView(source, R.id.btn_quick_evalution_search, "field 'buttonCheck' and method 'btn_quick_evalution_search'");
    target.buttonCheck = (Button) finder.castView(view, R.id.btn_quick_evalution_search, "field 'buttonCheck'");
    unbinder.viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_quick_evalution_search(p0);
      }
    });
    // This text view acts as a link to the help page; its view is kept so unbind can clear the
    // listener.
    view = finder.findRequiredView(source, R.id.tv_quick_evaluation_is_search, "field 'tvQuickEvaluation' and method 'tv_quick_evaluation_is_search'");
    target.tvQuickEvaluation = (TextView) finder.castView(view, R.id.tv_quick_evaluation_is_search, "field 'tvQuickEvaluation'");
    unbinder.viewQuickEvaluation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_quick_evaluation_is_search(p0);
      }
    });
    // The remaining bindings assign fields only: layout containers and the text views that the
    // activity restyles or fills with prices.
    view = finder.findRequiredView(source, R.id.tv_quick_evaluation_vin_er, "field 'tv_quick_evaluation_vin_er'");
    target.tv_quick_evaluation_vin_er = (TextView) finder.castView(view, R.id.tv_quick_evaluation_vin_er, "field 'tv_quick_evaluation_vin_er'");
    view = finder.findRequiredView(source, R.id.rll_quick_evaluation_root, "field 'relativeLayoutRoot'");
    target.relativeLayoutRoot = (RelativeLayout) finder.castView(view, R.id.rll_quick_evaluation_root, "field 'relativeLayoutRoot'");
    view = finder.findRequiredView(source, R.id.sv_quick_evaluation, "field 'scrollView'");
    target.scrollView = (ScrollView) finder.castView(view, R.id.sv_quick_evaluation, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.quick_null_view, "field 'quick_null_view'");
    target.quick_null_view = (LinearLayout) finder.castView(view, R.id.quick_null_view, "field 'quick_null_view'");
    view = finder.findRequiredView(source, R.id.tv_quick_evaluation_data, "field 'tv_quick_evaluation_data'");
    target.tv_quick_evaluation_data = (TextView) finder.castView(view, R.id.tv_quick_evaluation_data, "field 'tv_quick_evaluation_data'");
    view = finder.findRequiredView(source, R.id.tv_youxiu, "field 'tv_youxiu'");
    target.tv_youxiu = (TextView) finder.castView(view, R.id.tv_youxiu, "field 'tv_youxiu'");
    view = finder.findRequiredView(source, R.id.tv_lianghao, "field 'tv_lianghao'");
    target.tv_lianghao = (TextView) finder.castView(view, R.id.tv_lianghao, "field 'tv_lianghao'");
    view = finder.findRequiredView(source, R.id.tv_yiban, "field 'tv_yiban'");
    target.tv_yiban = (TextView) finder.castView(view, R.id.tv_yiban, "field 'tv_yiban'");
    view = finder.findRequiredView(source, R.id.tv_mayinvwang_gujia, "field 'tv_mayinvwang_gujia'");
    target.tv_mayinvwang_gujia = (TextView) finder.castView(view, R.id.tv_mayinvwang_gujia, "field 'tv_mayinvwang_gujia'");
    // The returned unbinder is the only handle that can release these bindings and detach the five
    // listeners.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the five clickable views, so that unbind can remove listeners and null
   * every bound field.
   */
  protected static class InnerUnbinder<T extends QuickEvaluationRecordActivity> implements Unbinder {
    /**
     * target doubles as the "still bound" flag: it is non-null until the first unbind and null
     * after it.
     */
    private T target;

    View viewBack;

    View viewShare;

    View viewCamera;

    View viewSearch;

    View viewQuickEvaluation;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * final, so a subclass cannot skip the cleared-state check or the nulling of target;
     * subclasses extend the protected unbind(T) instead.
     */
    @Override
    public final void unbind() {
      // A second unbind call fails here instead of touching views whose fields were already set to
      // null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each listener is cleared before its field is nulled, so a click arriving later can no longer
     * reach handler code that reads fields that are now null.
     */
    protected void unbind(T target) {
      viewBack.setOnClickListener(null);
      target.ivBack = null;

      viewShare.setOnClickListener(null);
      target.tvShare = null;

      target.imageCarPic = null;

      target.tvCarName = null;

      target.tvCarCity = null;

      target.tvCarYear = null;

      target.tvCarKM = null;

      target.tvCarOut = null;

      target.radioGroupQuickEvaluation = null;

      target.rbCarShopEvaluation = null;

      target.rbCarPersonalEvaluation = null;

      target.rbCarRetailEvaluation = null;

      target.tvCarVeryGoodMonery = null;

      target.tvCarGoodMonery = null;

      target.tvCarBadMoney = null;

      target.tvCarVeryGoodAboutMoney = null;

      target.tvCarGoodAboutMonery = null;

      target.tvCarBadAboutMoney = null;

      target.myEditTextsVin = null;

      // Only the camera, search and help-link views had listeners, so only they are cleared in
      // this part of the list.
      viewCamera.setOnClickListener(null);
      target.imageViewCamera = null;

      viewSearch.setOnClickListener(null);
      target.buttonCheck = null;

      viewQuickEvaluation.setOnClickListener(null);
      target.tvQuickEvaluation = null;

      target.tv_quick_evaluation_vin_er = null;

      target.relativeLayoutRoot = null;

      target.scrollView = null;

      target.quick_null_view = null;

      target.tv_quick_evaluation_data = null;

      target.tv_youxiu = null;

      target.tv_lianghao = null;

      target.tv_yiban = null;

      target.tv_mayinvwang_gujia = null;
    }
  }
}
