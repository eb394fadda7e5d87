/*
 * A single shared, stateless dialog key listener that passes every key event to
 * CarConditionEvaFragment.handleSuccessDialogKey. Its boolean result tells the dialog whether the
 * key was consumed.
 */
package com.mirotor.newAntQueen.activity.evaluation;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class CarConditionEvaFragmentOnKeyListener implements DialogInterface.OnKeyListener {

  private static final CarConditionEvaFragmentOnKeyListener instance = new CarConditionEvaFragmentOnKeyListener();

  private CarConditionEvaFragmentOnKeyListener() {
    
  }

  public static DialogInterface.OnKeyListener create() {
    return instance;
  }

  @Override
  public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
    return CarConditionEvaFragment.handleSuccessDialogKey(dialogInterface, i, keyEvent);
  }

}
