/*
 * Binds QuickEvaluationErrorActivity's annotated fields to views. bind looks up each required id
 * in source, casts it to the field's type and assigns it to the target. The back icon and the call
 * layout also get debounced click listeners that forward to the activity's handler methods. Those
 * two views are kept in an InnerUnbinder, which is returned so a later unbind can detach their
 * listeners and null every field. Unbind may be called only once.
 */
package com.mirotor.antqueen.ui.evaluation;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.mirotor.antqueen.R;

/**
 * Generic over subclasses of the activity, so the same binder serves any type that extends it.
 */
public class QuickEvaluationErrorActivity$$ViewBinder<T extends QuickEvaluationErrorActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description text names the field and method to report if the id is missing or has the
    // wrong type.
    view = finder.findRequiredView(source, R.id.iv_title_img_left_quick_evaluation, "field 'ivBack' and method 'iv_title_img_left_quick_evaluation'");
    target.ivBack = finder.<ImageView>castView(view, R.id.iv_title_img_left_quick_evaluation, "field 'ivBack'");
    // Kept on the unbinder so unbind can remove this listener even after the target's field has
    // been cleared.
    unbinder.backView = view;
    // The debouncing listener drops repeat clicks that arrive before it re-enables itself, so a
    // quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.iv_title_img_left_quick_evaluation(p0);
      }
    });
    // The remaining fields follow the same find-then-cast pattern without listeners.
    view = finder.findRequiredView(source, R.id.tv_quick_evaluation_errror_vin, "field 'tvVINCode'");
    target.tvVINCode = finder.<TextView>castView(view, R.id.tv_quick_evaluation_errror_vin, "field 'tvVINCode'");
    view = finder.findRequiredView(source, R.id.iv_quick_evalaution_log_pic, "field 'imageCarPic'");
    target.imageCarPic = finder.<RoundedImageView>castView(view, R.id.iv_quick_evalaution_log_pic, "field 'imageCarPic'");
    view = finder.findRequiredView(source, R.id.tv_quick_evaluation_car_name, "field 'tvCarName'");
    target.tvCarName = finder.<TextView>castView(view, R.id.tv_quick_evaluation_car_name, "field 'tvCarName'");
    view = finder.findRequiredView(source, R.id.tv_quick_evaluation_city, "field 'tvCarCity'");
    target.tvCarCity = finder.<TextView>castView(view, R.id.tv_quick_evaluation_city, "field 'tvCarCity'");
    view = finder.findRequiredView(source, R.id.tv_quick_evaluation_car_nian, "field 'tvCarYear'");
    target.tvCarYear = finder.<TextView>castView(view, R.id.tv_quick_evaluation_car_nian, "field 'tvCarYear'");
    view = finder.findRequiredView(source, R.id.tv_quick_evaluation_km, "field 'tvCarKM'");
    target.tvCarKM = finder.<TextView>castView(view, R.id.tv_quick_evaluation_km, "field 'tvCarKM'");
    view = finder.findRequiredView(source, R.id.tv_quick_evaluation_europ, "field 'tvCarOut'");
    target.tvCarOut = finder.<TextView>castView(view, R.id.tv_quick_evaluation_europ, "field 'tvCarOut'");
    view = finder.findRequiredView(source, R.id.radio_group_quick_evaluation, "field 'radioGroupQuickEvaluation'");
    target.radioGroupQuickEvaluation = finder.<RadioGroup>castView(view, R.id.radio_group_quick_evaluation, "field 'radioGroupQuickEvaluation'");
    view = finder.findRequiredView(source, R.id.radio_button_car_shop_evaluation, "field 'rbCarShopEvaluation'");
    target.rbCarShopEvaluation = finder.<RadioButton>castView(view, R.id.radio_button_car_shop_evaluation, "field 'rbCarShopEvaluation'");
    view = finder.findRequiredView(source, R.id.radio_button_car_personal_evaluation, "field 'rbCarPersonalEvaluation'");
    target.rbCarPersonalEvaluation = finder.<RadioButton>castView(view, R.id.radio_button_car_personal_evaluation, "field 'rbCarPersonalEvaluation'");
    view = finder.findRequiredView(source, R.id.radio_button_car_retail_evaluation, "field 'rbCarRetailEvaluation'");
    target.rbCarRetailEvaluation = finder.<RadioButton>castView(view, R.id.radio_button_car_retail_evaluation, "field 'rbCarRetailEvaluation'");
    view = finder.findRequiredView(source, R.id.tv_quick_evaluation_very_good_car_money, "field 'tvCarVeryGoodMonery'");
    target.tvCarVeryGoodMonery = finder.<TextView>castView(view, R.id.tv_quick_evaluation_very_good_car_money, "field 'tvCarVeryGoodMonery'");
    view = finder.findRequiredView(source, R.id.tv_quick_evaluation_good_car_money, "field 'tvCarGoodMonery'");
    target.tvCarGoodMonery = finder.<TextView>castView(view, R.id.tv_quick_evaluation_good_car_money, "field 'tvCarGoodMonery'");
    view = finder.findRequiredView(source, R.id.tv_quick_evaluation_bad_car_money, "field 'tvCarBadMoney'");
    target.tvCarBadMoney = finder.<TextView>castView(view, R.id.tv_quick_evaluation_bad_car_money, "field 'tvCarBadMoney'");
    view = finder.findRequiredView(source, R.id.tv_quick_evaluation_very_good_car_about_money, "field 'tvCarVeryGoodAboutMoney'");
    target.tvCarVeryGoodAboutMoney = finder.<TextView>castView(view, R.id.tv_quick_evaluation_very_good_car_about_money, "field 'tvCarVeryGoodAboutMoney'");
    view = finder.findRequiredView(source, R.id.tv_quick_evaluation_good_car_about_money, "field 'tvCarGoodAboutMonery'");
    target.tvCarGoodAboutMonery = finder.<TextView>castView(view, R.id.tv_quick_evaluation_good_car_about_money, "field 'tvCarGoodAboutMonery'");
    view = finder.findRequiredView(source, R.id.tv_quick_evaluation_bad_car_about_money, "field 'tvCarBadAboutMoney'");
    target.tvCarBadAboutMoney = finder.<TextView>castView(view, R.id.tv_quick_evaluation_bad_car_about_money, "field 'tvCarBadAboutMoney'");
    // The call layout is handled like the back icon: assigned, stored on the unbinder and given a
    // debounced listener.
    view = finder.findRequiredView(source, R.id.ll_activity_quick_evaluation_errror_call, "field 'llCall' and method 'registerPhoneOnClick'");
    target.llCall = finder.<LinearLayout>castView(view, R.id.ll_activity_quick_evaluation_errror_call, "field 'llCall'");
    unbinder.callView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.registerPhoneOnClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can return its own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends QuickEvaluationErrorActivity> implements Unbinder {
    private T target;

    View backView;

    View callView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * The null check makes a second unbind throw IllegalStateException; target is cleared only
     * after the bindings are released.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Detaches both click listeners from the stored views and nulls every bound field, so the
     * activity no longer holds these views.
     */
    protected void unbind(T target) {
      backView.setOnClickListener(null);
      target.ivBack = null;
      target.tvVINCode = null;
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
      callView.setOnClickListener(null);
      target.llCall = null;
    }
  }
}
