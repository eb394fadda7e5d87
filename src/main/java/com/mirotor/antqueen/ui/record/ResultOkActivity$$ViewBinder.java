/*
 * Connects three required views of a ResultOkActivity to its fields and click methods, and returns
 * an unbinder that undoes that wiring later. bind looks up each view through the Finder and casts
 * the two text views into the target's fields. It records every view on the InnerUnbinder and
 * attaches debouncing click listeners that forward to the target's handlers. The release-car view
 * gets a click handler but no field. unbind may run only once, because it clears the target
 * reference and a second call then throws.
 */
package com.mirotor.antqueen.ui.record;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;

public class ResultOkActivity$$ViewBinder<T extends ResultOkActivity> implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, final T target, Object source) {
      // createUnbinder is an overridable hook that lets a subclass supply its own InnerUnbinder.
      // Views are stored on it as they are bound so that unbind can reach them later.
      InnerUnbinder<T> unbinder = createUnbinder(target);
      View view;
      view = finder.findRequiredView(source, R.id.txt_record_insurance, "field 'txtRecordInsurance' and method 'floatInsuranceOnClick'");
      target.txtRecordInsurance = finder.castView(view, R.id.txt_record_insurance, "field 'txtRecordInsurance'");
      unbinder.insuranceView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.floatInsuranceOnClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.txt_record_evaluation, "field 'txtRecordEvaluation' and method 'floatEvaluationOnClick'");
      target.txtRecordEvaluation = finder.castView(view, R.id.txt_record_evaluation, "field 'txtRecordEvaluation'");
      unbinder.evaluationView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.floatEvaluationOnClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.txt_record_releaseCar, "method 'floatReleaseCarOnClick'");
      unbinder.releaseCarView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.floatReleaseCarOnClick(v);
        }
      });
      return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
      return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends ResultOkActivity> implements Unbinder {
      private T target;

      View insuranceView;

      View evaluationView;

      View releaseCarView;

      protected InnerUnbinder(T target) {
        this.target = target;
      }

      @Override public final void unbind() {
        // Setting target to null after the first unbind makes any repeat call fail with
        // IllegalStateException instead of running again over fields that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        unbind(target);
        target = null;
      }

      /**
       * Detaches the listener from each stored view and nulls the two field references. The
       * release-car view has no field, so only its listener is cleared.
       */
      protected void unbind(T target) {
        insuranceView.setOnClickListener(null);
        target.txtRecordInsurance = null;

        evaluationView.setOnClickListener(null);
        target.txtRecordEvaluation = null;

        releaseCarView.setOnClickListener(null);
      }
    }
  }
