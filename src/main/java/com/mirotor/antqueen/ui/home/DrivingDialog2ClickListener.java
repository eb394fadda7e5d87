/*
 * Click listener for a dialog button that forwards each click, with its dialog and button index,
 * to Scan1ScanActivity._lambda$showDrivingDialog2$1; instances come only from create, since the
 * constructor is private.
 */
package com.mirotor.antqueen.ui.home;

import android.content.DialogInterface;

final class DrivingDialog2ClickListener implements DialogInterface.OnClickListener {
  private final Scan1ScanActivity activity;

  private DrivingDialog2ClickListener(Scan1ScanActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int i) {
    activity._lambda$showDrivingDialog2$1(dialogInterface, i);
  }

  public static DialogInterface.OnClickListener create(Scan1ScanActivity activity) {
    return new DrivingDialog2ClickListener(activity);
  }
}
