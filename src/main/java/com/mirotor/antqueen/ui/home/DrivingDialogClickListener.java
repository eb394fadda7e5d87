/*
 * Click listener for a dialog button that forwards each click, with its dialog and button index,
 * to Scan1ScanActivity._lambda$showDrivingDialog$0; instances come only from create, since the
 * constructor is private.
 */
package com.mirotor.antqueen.ui.home;

import android.content.DialogInterface;

final class DrivingDialogClickListener implements DialogInterface.OnClickListener {
  private final Scan1ScanActivity activity;

  private DrivingDialogClickListener(Scan1ScanActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int i) {
    activity._lambda$showDrivingDialog$0(dialogInterface, i);
  }

  public static DialogInterface.OnClickListener create(Scan1ScanActivity activity) {
    return new DrivingDialogClickListener(activity);
  }
}
