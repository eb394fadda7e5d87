/*
 * A single shared, stateless dialog key listener that sends every key event to
 * EvaluationActivity.handleSuccessDialogKey. That method's result decides whether the dialog
 * treats the key as handled.
 */
package com.mirotor.newAntQueen.activity.evaluation;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class EvaluationActivityOnKeyListener implements DialogInterface.OnKeyListener {

  private static final EvaluationActivityOnKeyListener instance = new EvaluationActivityOnKeyListener();

  private EvaluationActivityOnKeyListener() {
    
  }

  public static DialogInterface.OnKeyListener create() {
    return instance;
  }

  @Override
  public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
    return EvaluationActivity.handleSuccessDialogKey(dialogInterface, i, keyEvent);
  }

}
