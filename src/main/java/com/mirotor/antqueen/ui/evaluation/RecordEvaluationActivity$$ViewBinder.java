/*
 * Binds the record-valuation screen's views to the activity's fields by resource id and connects
 * five of them to click handlers on the activity. bind looks up each view, casts it to the field's
 * type and assigns it; for each clickable view it also stores the view on an InnerUnbinder and
 * installs a debouncing listener that calls the matching handler with the clicked view. The
 * returned unbinder later removes those five listeners through its stored references and nulls
 * every field bind set. bind must run before unbind, and unbind may succeed only once per
 * unbinder.
 */
package com.mirotor.antqueen.ui.evaluation;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;

/**
 * Typed to the activity so field writes and handler calls compile directly against it; the
 * activity's fields and handlers have package access, which works because both classes share a
 * package.
 */
public class RecordEvaluationActivity$$ViewBinder<T extends com.mirotor.antqueen.ui.evaluation.RecordEvaluationActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be stored on it as soon as its
    // listener is installed.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing id makes the lookup fail with an error that quotes this description; the single
    // view variable is reused for every lookup below.
    view = finder.findRequiredView(source, R.id.activity_evaluation_frame_number_edit, "field 'activity_evaluation_frame_number_edit'");
    target.activity_evaluation_frame_number_edit = (EditText) finder.castView(view, R.id.activity_evaluation_frame_number_edit, "field 'activity_evaluation_frame_number_edit'");
    // The id ends in _text while the field and handler end in _edit; the description names both
    // because this view is a field and also a click target.
    view = finder.findRequiredView(source, R.id.activity_evaluation_models_text, "field 'activity_evaluation_models_edit' and method 'activity_evaluation_models_edit'");
    target.activity_evaluation_models_edit = (TextView) finder.castView(view, R.id.activity_evaluation_models_text, "field 'activity_evaluation_models_edit'");
    // Kept so unbind can clear this exact view's listener without reading the activity's field,
    // which unbind nulls.
    unbinder.modelsView = view;
    // Butter Knife's debouncing listener ignores a further click that arrives before the previous
    // one has been handled, so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.activity_evaluation_models_edit(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_evaluation_models_linear, "field 'activity_evaluation_models_linear'");
    target.activity_evaluation_models_linear = (LinearLayout) finder.castView(view, R.id.activity_evaluation_models_linear, "field 'activity_evaluation_models_linear'");
    view = finder.findRequiredView(source, R.id.activity_evaluation_add_text, "field 'activity_evaluation_add_text' and method 'activity_evaluation_add_text'");
    target.activity_evaluation_add_text = (TextView) finder.castView(view, R.id.activity_evaluation_add_text, "field 'activity_evaluation_add_text'");
    unbinder.addTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.activity_evaluation_add_text(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_evaluation_date_of_card_text, "field 'activity_evaluation_date_of_card_text' and method 'activity_evaluation_date_of_card_text'");
    target.activity_evaluation_date_of_card_text = (TextView) finder.castView(view, R.id.activity_evaluation_date_of_card_text, "field 'activity_evaluation_date_of_card_text'");
    unbinder.dateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.activity_evaluation_date_of_card_text(p0);
      }
    });
    // The submit button is bound like the other clickable views; its handler carries out the full
    // input validation.
    view = finder.findRequiredView(source, R.id.activity_evaluation_button, "field 'activity_evaluation_button' and method 'activity_evaluation_button'");
    target.activity_evaluation_button = (Button) finder.castView(view, R.id.activity_evaluation_button, "field 'activity_evaluation_button'");
    unbinder.buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.activity_evaluation_button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_evaluation_mile_edit, "field 'activity_evaluation_mile_edit'");
    target.activity_evaluation_mile_edit = (EditText) finder.castView(view, R.id.activity_evaluation_mile_edit, "field 'activity_evaluation_mile_edit'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'iv_back'");
    target.iv_back = (ImageView) finder.castView(view, R.id.iv_back, "field 'iv_back'");
    unbinder.ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_back(p0);
      }
    });
    // The remaining five views are only assigned to fields with no listener, so none of them is
    // stored on the unbinder.
    view = finder.findRequiredView(source, R.id.txt_evaluation_title, "field 'txtEvaluationTitle'");
    target.txtEvaluationTitle = (TextView) finder.castView(view, R.id.txt_evaluation_title, "field 'txtEvaluationTitle'");
    view = finder.findRequiredView(source, R.id.curr_indicator, "field 'llyIndicator'");
    target.llyIndicator = (LinearLayout) finder.castView(view, R.id.curr_indicator, "field 'llyIndicator'");
    view = finder.findRequiredView(source, R.id.tv_avtivity_evaluation_ivn, "field 'tv_avtivity_evaluation_ivn'");
    target.tv_avtivity_evaluation_ivn = (TextView) finder.castView(view, R.id.tv_avtivity_evaluation_ivn, "field 'tv_avtivity_evaluation_ivn'");
    view = finder.findRequiredView(source, R.id.tv_avtivity_evaluation_gongli, "field 'tv_avtivity_evaluation_gongli'");
    target.tv_avtivity_evaluation_gongli = (TextView) finder.castView(view, R.id.tv_avtivity_evaluation_gongli, "field 'tv_avtivity_evaluation_gongli'");
    view = finder.findRequiredView(source, R.id.activity_evaluation_vin_code, "field 'tvVINCode'");
    target.tvVINCode = (TextView) finder.castView(view, R.id.activity_evaluation_vin_code, "field 'tvVINCode'");
    return unbinder;
  }

  /**
   * Overridable factory so a subclass binder can return its own InnerUnbinder subtype with extra
   * cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target plus the five views that received listeners; these fields must match the
   * views bind stores.
   */
  protected static class InnerUnbinder<T extends com.mirotor.antqueen.ui.evaluation.RecordEvaluationActivity> implements Unbinder {
    /**
     * Becomes null after unbind, which is how a second unbind call is detected.
     */
    private T target;

    View modelsView;

    View addTextView;

    View dateView;

    View buttonView;

    View ivBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A repeated unbind throws instead of touching the already-cleared activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Detaches each listener through its stored view before nulling the matching field, and nulls
     * all thirteen fields bind set, so no click can call into the activity once its views are
     * released.
     */
    protected void unbind(T target) {
      target.activity_evaluation_frame_number_edit = null;
      modelsView.setOnClickListener(null);
      target.activity_evaluation_models_edit = null;
      target.activity_evaluation_models_linear = null;
      addTextView.setOnClickListener(null);
      target.activity_evaluation_add_text = null;
      dateView.setOnClickListener(null);
      target.activity_evaluation_date_of_card_text = null;
      buttonView.setOnClickListener(null);
      target.activity_evaluation_button = null;
      target.activity_evaluation_mile_edit = null;
      ivBackView.setOnClickListener(null);
      target.iv_back = null;
      target.txtEvaluationTitle = null;
      target.llyIndicator = null;
      target.tv_avtivity_evaluation_ivn = null;
      target.tv_avtivity_evaluation_gongli = null;
      target.tvVINCode = null;
    }
  }
}
