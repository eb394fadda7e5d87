/*
 * Connects QueryingEvaluationActivity's annotated fields to views found by id and routes clicks on
 * the back icon and the call row to the activity's handler methods. bind looks up each view and
 * casts it to the field's type. For the two clickable views, it also installs a
 * DebouncingOnClickListener and stores the view in the returned InnerUnbinder. unbind later uses
 * those stored views to remove the listeners and nulls every bound field, and it may run only
 * once.
 */
package com.mirotor.antqueen.ui.evaluation;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.mirotor.antqueen.R;

public class QueryingEvaluationActivity$$ViewBinder<T extends QueryingEvaluationActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so the clickable views can be recorded on it as they are bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description names both the field and the handler, so a missing id reports which binding
    // failed; findRequiredView throws rather than returning null.
    view = finder.findRequiredView(source, R.id.iv_title_img_left_quick_evaluation, "field 'ivBack' and method 'iv_title_img_left_quick_evaluation'");
    // castView checks the found view against the field's declared type, e.g. RoundedImageView for
    // imageCarPic, and fails with the field description if it does not match.
    target.ivBack = finder.castView(view, R.id.iv_title_img_left_quick_evaluation, "field 'ivBack'");
    // Recorded so unbind can detach the back listener even after ivBack has been nulled.
    unbinder.view2131755879 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_title_img_left_quick_evaluation(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_quick_evaluation_errror_vin, "field 'tvVINCode'");
    target.tvVINCode = finder.castView(view, R.id.tv_quick_evaluation_errror_vin, "field 'tvVINCode'");
    view = finder.findRequiredView(source, R.id.iv_quick_evalaution_log_pic, "field 'imageCarPic'");
    target.imageCarPic = finder.castView(view, R.id.iv_quick_evalaution_log_pic, "field 'imageCarPic'");
    view = finder.findRequiredView(source, R.id.tv_quick_evaluation_car_name, "field 'tvCarName'");
    target.tvCarName = finder.castView(view, R.id.tv_quick_evaluation_car_name, "field 'tvCarName'");
    view = finder.findRequiredView(source, R.id.tv_quick_evaluation_city, "field 'tvCarCity'");
    target.tvCarCity = finder.castView(view, R.id.tv_quick_evaluation_city, "field 'tvCarCity'");
    view = finder.findRequiredView(source, R.id.tv_quick_evaluation_nian, "field 'tvCarYear'");
    target.tvCarYear = finder.castView(view, R.id.tv_quick_evaluation_nian, "field 'tvCarYear'");
    view = finder.findRequiredView(source, R.id.tv_quick_evaluation_km, "field 'tvCarKM'");
    target.tvCarKM = finder.castView(view, R.id.tv_quick_evaluation_km, "field 'tvCarKM'");
    view = finder.findRequiredView(source, R.id.tv_quick_evaluation_europ, "field 'tvCarOut'");
    target.tvCarOut = finder.castView(view, R.id.tv_quick_evaluation_europ, "field 'tvCarOut'");
    view = finder.findRequiredView(source, R.id.tv_create_record, "field 'tvCreateDate'");
    target.tvCreateDate = finder.castView(view, R.id.tv_create_record, "field 'tvCreateDate'");
    // The call row is bound both as a field and as the click source; debouncing drops a second tap
    // that arrives before clicks are re-enabled, so one quick double tap starts only one call.
    view = finder.findRequiredView(source, R.id.ll_activity_quick_evaluation_errror_call, "field 'llCall' and method 'registerPhoneOnClick'");
    target.llCall = finder.castView(view, R.id.ll_activity_quick_evaluation_errror_call, "field 'llCall'");
    unbinder.view2131755891 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registerPhoneOnClick(p0);
      }
    });
    // The caller holds this unbinder, and only through it can the listeners set above be released.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends QueryingEvaluationActivity> implements Unbinder {
    private T target;

    View view2131755879;

    View view2131755891;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind: target is nulled after the first call, so a repeat throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Removes both click listeners through the stored views and nulls all ten bound fields; the
     * stored views themselves stay referenced by this unbinder.
     */
    protected void unbind(T target) {
      view2131755879.setOnClickListener(null);
      target.ivBack = null;
      target.tvVINCode = null;
      target.imageCarPic = null;
      target.tvCarName = null;
      target.tvCarCity = null;
      target.tvCarYear = null;
      target.tvCarKM = null;
      target.tvCarOut = null;
      target.tvCreateDate = null;
      view2131755891.setOnClickListener(null);
      target.llCall = null;
    }
  }
}
