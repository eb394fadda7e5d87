/*
 * Binds the coin fragment's list field to the view with the matching id and returns an unbinder
 * that sets that field back to null. The unbinder can be used once; after it drops its target,
 * calling it again throws IllegalStateException.
 */
package com.mirotor.antqueen.ui.personal.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.ui.view.xrecycleview.XRecyclerView;

public class MaYiCoinFragment$$ViewBinder<T extends MaYiCoinFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rlv_wallet_coin, "field 'rlvWalletCoin'");
    target.rlvWalletCoin = finder.castView(view, R.id.rlv_wallet_coin, "field 'rlvWalletCoin'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MaYiCoinFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Protected, so a subclass can override it to clear further fields before the target is
     * dropped.
     */
    protected void unbind(T target) {
      target.rlvWalletCoin = null;
    }
  }
}
