package com.mirotor.antqueen.ui.insurance;

import android.view.View;

/**
 * Click listener that forwards each click to the second onCreate handler of BuyInsuranceActivity;
 * it keeps a strong reference to that activity.
 */
final class BuyInsuranceActivity$$Lambda$2 implements View.OnClickListener {
  private final BuyInsuranceActivity activity;

  private BuyInsuranceActivity$$Lambda$2(BuyInsuranceActivity activity) {
    this.activity = activity;
  }

  private static View.OnClickListener get$Lambda(BuyInsuranceActivity activity) {
    return new BuyInsuranceActivity$$Lambda$2(activity);
  }

  @Override
  public void onClick(View view) {
    activity._lambda$onCreate$1(view);
  }

  /**
   * Builds a new listener on each call; no instance is shared.
   */
  public static View.OnClickListener lambdaFactory$(BuyInsuranceActivity activity) {
    return new BuyInsuranceActivity$$Lambda$2(activity);
  }
}
