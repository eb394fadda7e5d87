/*
 * A single shared, stateless dialog key listener that hands every key event to
 * FreeEvaFragment.handleSuccessDialogKey. The boolean it returns tells the dialog whether the key
 * was handled.
 */
package com.mirotor.newAntQueen.activity.evaluation;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class FreeEvaFragmentOnKeyListener implements DialogInterface.OnKeyListener {

  private static final FreeEvaFragmentOnKeyListener instance = new FreeEvaFragmentOnKeyListener();

  private FreeEvaFragmentOnKeyListener() {
    
  }

  public static DialogInterface.OnKeyListener create() {
    return instance;
  }

  @Override
  public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
    return FreeEvaFragment.handleSuccessDialogKey(dialogInterface, i, keyEvent);
  }

}
