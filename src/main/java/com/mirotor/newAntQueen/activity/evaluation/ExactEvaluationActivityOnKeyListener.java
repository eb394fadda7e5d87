/*
 * A single shared, stateless dialog key listener that forwards every key event to
 * ExactEvaluationActivity.handleSuccessDialogKey. The value returned there tells the dialog
 * whether the key was consumed.
 */
package com.mirotor.newAntQueen.activity.evaluation;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class ExactEvaluationActivityOnKeyListener implements DialogInterface.OnKeyListener {

  private static final ExactEvaluationActivityOnKeyListener instance = new ExactEvaluationActivityOnKeyListener();

  private ExactEvaluationActivityOnKeyListener() {
    
  }

  public static DialogInterface.OnKeyListener create() {
    return instance;
  }

  @Override
  public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
    return ExactEvaluationActivity.handleSuccessDialogKey(dialogInterface, i, keyEvent);
  }

}
