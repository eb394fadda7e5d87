/*
 * Adapts CustomDatePicker's Callback to EvaluationActivity. Each chosen time, as the long the
 * picker gives, goes unchanged to the activity's handleTimeSelected. Each create call returns a
 * new instance bound to the given activity.
 */
package com.mirotor.newAntQueen.activity.evaluation;

import com.mirotor.antqueen.datepicker.CustomDatePicker;

final class EvaluationActivityDatePickerCallback implements CustomDatePicker.Callback {

  private final EvaluationActivity activity;

  private EvaluationActivityDatePickerCallback(EvaluationActivity activity) {
    this.activity = activity;
  }

  private static CustomDatePicker.Callback createNew(EvaluationActivity activity) {
    return new EvaluationActivityDatePickerCallback(activity);
  }

  public static CustomDatePicker.Callback create(EvaluationActivity activity) {
    return new EvaluationActivityDatePickerCallback(activity);
  }

  @Override
  public void onTimeSelected(long date) {
    this.activity.handleTimeSelected(date);
  }

}
