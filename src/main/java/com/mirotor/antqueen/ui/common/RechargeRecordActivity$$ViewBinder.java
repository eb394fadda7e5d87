/*
 * Binds three views of RechargeRecordActivity by id into its fields and routes taps on the back
 * arrow to its onClick. It returns an unbinder that keeps the arrow view so it can later detach
 * the listener and clear the fields.
 */
package com.mirotor.antqueen.ui.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.ui.view.xrecycleview.XRecyclerView;

public class RechargeRecordActivity$$ViewBinder<T extends RechargeRecordActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is absent, and the description string names the field and
    // method in that error.
    view = finder.findRequiredView(source, R.id.img_arrow_back, "field 'mImgArrowBack' and method 'onClick'");
    target.mImgArrowBack = finder.castView(view, R.id.img_arrow_back, "field 'mImgArrowBack'");
    ((InnerUnbinder) unbinder).imgArrowBackView = view;
    // The debouncing listener keeps quick repeated taps from calling onClick more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.txt_toolbar_title, "field 'mTxtToolbarTitle'");
    target.mTxtToolbarTitle = finder.castView(view, R.id.txt_toolbar_title, "field 'mTxtToolbarTitle'");
    view = finder.findRequiredView(source, R.id.xrlv_balance_list, "field 'xrlvBalanceList'");
    target.xrlvBalanceList = finder.castView(view, R.id.xrlv_balance_list, "field 'xrlvBalanceList'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends RechargeRecordActivity> implements Unbinder {
    private T target;

    /**
     * Kept only so unbind can remove the click listener from the arrow view.
     */
    View imgArrowBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Unbinding is one-shot: the target is nulled after the first call, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      imgArrowBackView.setOnClickListener(null);
      target.mImgArrowBack = null;
      target.mTxtToolbarTitle = null;
      target.xrlvBalanceList = null;
      
    }
  }
}
