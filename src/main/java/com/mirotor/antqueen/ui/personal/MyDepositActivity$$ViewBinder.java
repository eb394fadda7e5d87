/*
 * Wires the deposit screen's views into a MyDepositActivity instance and later undoes that wiring.
 * bind looks up five views by id and stores each in the matching activity field. It also gives the
 * back button and the tips row a click listener that forwards to the activity's onClick. It
 * returns an InnerUnbinder that remembers those two clickable views. Calling unbind on that object
 * detaches the listeners and nulls every bound field, and it can be called only once.
 */
package com.mirotor.antqueen.ui.personal;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.view.MyTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyDepositActivity$$ViewBinder<T extends com.mirotor.antqueen.ui.personal.MyDepositActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description if the layout lacks this id, so every id
    // used here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    unbinder.ivBackView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_tips, "field 'mRlTips' and method 'onClick'");
    target.mRlTips = finder.castView(view, R.id.rl_tips, "field 'mRlTips'");
    unbinder.rlTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_deposit, "field 'mTvDeposit'");
    target.mTvDeposit = finder.castView(view, R.id.tv_deposit, "field 'mTvDeposit'");
    view = finder.findRequiredView(source, R.id.rv_detail, "field 'mRvDetail'");
    target.mRvDetail = finder.castView(view, R.id.rv_detail, "field 'mRvDetail'");
    view = finder.findRequiredView(source, R.id.fresh, "field 'mFresh'");
    target.mFresh = finder.castView(view, R.id.fresh, "field 'mFresh'");
    return unbinder;
  }

  /**
   * This is a separate method so a subclass can return its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.mirotor.antqueen.ui.personal.MyDepositActivity> implements Unbinder {
    private T target;

    View ivBackView;

    View rlTipsView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: null means the bindings are already cleared, so a second
      // call throws instead of touching nulled fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      ivBackView.setOnClickListener(null);
      target.mIvBack = null;
      rlTipsView.setOnClickListener(null);
      target.mRlTips = null;
      target.mTvDeposit = null;
      target.mRvDetail = null;
      target.mFresh = null;
    }
  }
}
