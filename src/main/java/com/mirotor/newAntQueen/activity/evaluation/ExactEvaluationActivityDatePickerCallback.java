/*
 * Adapts CustomDatePicker's Callback to ExactEvaluationActivity. Every selected time, as the long
 * the picker supplies, is forwarded unchanged to the activity's handleTimeSelected. The create
 * call builds a new instance for each activity passed in.
 */
package com.mirotor.newAntQueen.activity.evaluation;

import com.mirotor.antqueen.datepicker.CustomDatePicker;

final class ExactEvaluationActivityDatePickerCallback implements CustomDatePicker.Callback {

  private final ExactEvaluationActivity activity;

  private ExactEvaluationActivityDatePickerCallback(ExactEvaluationActivity activity) {
    this.activity = activity;
  }

  private static CustomDatePicker.Callback createNew(ExactEvaluationActivity activity) {
    return new ExactEvaluationActivityDatePickerCallback(activity);
  }

  public static CustomDatePicker.Callback create(ExactEvaluationActivity activity) {
    return new ExactEvaluationActivityDatePickerCallback(activity);
  }

  @Override
  public void onTimeSelected(long date) {
    this.activity.handleTimeSelected(date);
  }

}
