/*
 * Binds EvaluationActivity's fields and click handlers to views in the activity's layout. bind()
 * looks up each required view by ID, casts it into the matching field of the target, and gives
 * five clickable views a debouncing listener that calls the target's method of the same name. It
 * stores those five views in an InnerUnbinder. unbind() on that object later removes those
 * listeners and nulls every bound field, and it can run only once.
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

// Generated code from Butter Knife. Do not modify!
public class EvaluationActivity$$ViewBinder<T extends EvaluationActivity> implements ViewBinder<T> {
  /**
   * Each view is fetched with findRequiredView, which throws if the layout lacks that ID, then
   * cast to the field's type. The local view is reassigned for every ID, so a view's listener and
   * unbinder slot must be set before the next lookup.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.activity_evaluation_frame_number_edit, "field 'activity_evaluation_frame_number_edit'");
    target.activity_evaluation_frame_number_edit = finder.castView(view, R.id.activity_evaluation_frame_number_edit, "field 'activity_evaluation_frame_number_edit'");
    // The layout ID is activity_evaluation_models_text, but the field and the handler are named
    // activity_evaluation_models_edit. The description strings only show up in the exception text
    // when a lookup or cast fails.
    view = finder.findRequiredView(source, R.id.activity_evaluation_models_text, "field 'activity_evaluation_models_edit' and method 'activity_evaluation_models_edit'");
    target.activity_evaluation_models_edit = finder.castView(view, R.id.activity_evaluation_models_text, "field 'activity_evaluation_models_edit'");
    // The view is kept on the unbinder because unbind() needs this exact view to remove its
    // listener. Nulling the target's field alone would leave the listener attached.
    unbinder.modelsView = view;
    // Butter Knife's debouncing listener drops clicks that arrive in quick succession, so a fast
    // double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.activity_evaluation_models_edit(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_evaluation_models_linear, "field 'activity_evaluation_models_linear'");
    target.activity_evaluation_models_linear = finder.castView(view, R.id.activity_evaluation_models_linear, "field 'activity_evaluation_models_linear'");
    view = finder.findRequiredView(source, R.id.activity_evaluation_add_text, "field 'activity_evaluation_add_text' and method 'activity_evaluation_add_text'");
    target.activity_evaluation_add_text = finder.castView(view, R.id.activity_evaluation_add_text, "field 'activity_evaluation_add_text'");
    unbinder.addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.activity_evaluation_add_text(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_evaluation_date_of_card_text, "field 'activity_evaluation_date_of_card_text' and method 'activity_evaluation_date_of_card_text'");
    target.activity_evaluation_date_of_card_text = finder.castView(view, R.id.activity_evaluation_date_of_card_text, "field 'activity_evaluation_date_of_card_text'");
    unbinder.dateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.activity_evaluation_date_of_card_text(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_evaluation_button, "field 'activity_evaluation_button' and method 'activity_evaluation_button'");
    target.activity_evaluation_button = finder.castView(view, R.id.activity_evaluation_button, "field 'activity_evaluation_button'");
    unbinder.buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.activity_evaluation_button(p0);
      }
    });
    // The mileage and frame-number fields get no listener here; EvaluationActivity attaches its
    // own text watchers to them after binding.
    view = finder.findRequiredView(source, R.id.activity_evaluation_mile_edit, "field 'activity_evaluation_mile_edit'");
    target.activity_evaluation_mile_edit = finder.castView(view, R.id.activity_evaluation_mile_edit, "field 'activity_evaluation_mile_edit'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'iv_back'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_back(p0);
      }
    });
    // The VIN label is a separate TextView from the frame-number edit, although onCreate writes
    // the same intent value into both.
    view = finder.findRequiredView(source, R.id.activity_evaluation_vin_code, "field 'tvVINCode'");
    target.tvVINCode = finder.castView(view, R.id.activity_evaluation_vin_code, "field 'tvVINCode'");
    return unbinder;
  }

  /**
   * This factory can be overridden so a subclass binder can return its own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the five views that received click listeners, which is all the state
   * unbind needs to reverse bind.
   */
  protected static class InnerUnbinder<T extends EvaluationActivity> implements Unbinder {
    private T target;

    View modelsView;

    View addView;

    View dateView;

    View buttonView;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag. It is cleared after the first unbind, so a second call
      // throws instead of working on a null target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Follows bind's order: each listener is removed from its stored view before the matching
     * field is nulled. The four views without listeners only have their fields cleared.
     */
    protected void unbind(T target) {
      target.activity_evaluation_frame_number_edit = null;

      modelsView.setOnClickListener(null);
      target.activity_evaluation_models_edit = null;
      target.activity_evaluation_models_linear = null;

      addView.setOnClickListener(null);
      target.activity_evaluation_add_text = null;

      dateView.setOnClickListener(null);
      target.activity_evaluation_date_of_card_text = null;

      buttonView.setOnClickListener(null);
      target.activity_evaluation_button = null;
      target.activity_evaluation_mile_edit = null;

      backView.setOnClickListener(null);
      target.iv_back = null;
      target.tvVINCode = null;
    }
  }
}
