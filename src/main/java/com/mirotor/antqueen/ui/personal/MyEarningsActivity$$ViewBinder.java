/*
 * Binds the earnings screen's views onto a MyEarningsActivity and later releases them. bind finds
 * fourteen views by id and assigns each to the matching activity field. It attaches a click
 * listener to five of them, and each listener forwards to the activity's single onClick, which
 * dispatches on the view id. The returned InnerUnbinder holds those five views so that unbind can
 * remove their listeners before it nulls all fourteen fields. unbind works only once per bind.
 */
package com.mirotor.antqueen.ui.personal;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.view.MyTextView;

public class MyEarningsActivity$$ViewBinder<T extends com.mirotor.antqueen.ui.personal.MyEarningsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // If the layout has no view with this id, findRequiredView fails with this description, which
    // names the field and the method that needed it.
    view = finder.findRequiredView(source, R.id.rl_withdraw, "field 'mRlWithdraw' and method 'onClick'");
    target.mRlWithdraw = finder.castView(view, R.id.rl_withdraw, "field 'mRlWithdraw'");
    unbinder.rlWithdrawView = view;
    // The debouncing listener drops a tap that arrives before the previous one has been handled,
    // so a double tap on the withdraw row starts one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view is not clickable, so it gets only a field assignment and no entry in the unbinder.
    view = finder.findRequiredView(source, R.id.tv_enable_withdraw, "field 'mTvEnableWithdraw'");
    target.mTvEnableWithdraw = finder.castView(view, R.id.tv_enable_withdraw, "field 'mTvEnableWithdraw'");
    view = finder.findRequiredView(source, R.id.tv_earnings, "field 'mTvEarnings'");
    target.mTvEarnings = finder.castView(view, R.id.tv_earnings, "field 'mTvEarnings'");
    view = finder.findRequiredView(source, R.id.tv_deposit, "field 'mTvDeposit'");
    target.mTvDeposit = finder.castView(view, R.id.tv_deposit, "field 'mTvDeposit'");
    // The deposit row follows the same pattern as the withdraw row: field, saved view for
    // unbinding, and a forwarding listener.
    view = finder.findRequiredView(source, R.id.rl_deposit, "field 'mRlDeposit' and method 'onClick'");
    target.mRlDeposit = finder.castView(view, R.id.rl_deposit, "field 'mRlDeposit'");
    unbinder.rlDepositView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_earnings_detail, "field 'mTvEarningsDetail'");
    target.mTvEarningsDetail = finder.castView(view, R.id.tv_earnings_detail, "field 'mTvEarningsDetail'");
    // The two underline views are declared as plain View, so the found view is assigned directly
    // without castView.
    view = finder.findRequiredView(source, R.id.line1, "field 'mLine1'");
    target.mLine1 = view;
    // rl_1 and rl_2 are the tab rows; their clicks reach onClick, which switches the pager page.
    view = finder.findRequiredView(source, R.id.rl_1, "field 'mRl1' and method 'onClick'");
    target.mRl1 = finder.castView(view, R.id.rl_1, "field 'mRl1'");
    unbinder.rl1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_withdraw_detail, "field 'mTvWithdrawDetail'");
    target.mTvWithdrawDetail = finder.castView(view, R.id.tv_withdraw_detail, "field 'mTvWithdrawDetail'");
    view = finder.findRequiredView(source, R.id.line2, "field 'mLine2'");
    target.mLine2 = view;
    view = finder.findRequiredView(source, R.id.rl_2, "field 'mRl2' and method 'onClick'");
    target.mRl2 = finder.castView(view, R.id.rl_2, "field 'mRl2'");
    unbinder.rl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.vp_detail, "field 'mVpDetail'");
    target.mVpDetail = finder.castView(view, R.id.vp_detail, "field 'mVpDetail'");
    // The back button is bound last among the clickables, and its view is also kept for listener
    // removal.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    unbinder.ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_titles, "field 'mTvTitles'");
    target.mTvTitles = finder.castView(view, R.id.tv_titles, "field 'mTvTitles'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind, plus the five views whose listeners must be cleared; the other
   * bound views need only their fields nulled.
   */
  protected static class InnerUnbinder<T extends com.mirotor.antqueen.ui.personal.MyEarningsActivity> implements Unbinder {
    private T target;

    View rlWithdrawView;

    View rlDepositView;

    View rl1View;

    View rl2View;

    View ivBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Nulling target after the first unbind makes a second call throw rather than run again on
      // cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed through the views saved in this object, not through the activity
     * fields, so the order in which those fields are nulled here does not matter.
     */
    protected void unbind(T target) {
      rlWithdrawView.setOnClickListener(null);
      target.mRlWithdraw = null;
      target.mTvEnableWithdraw = null;
      target.mTvEarnings = null;
      target.mTvDeposit = null;
      rlDepositView.setOnClickListener(null);
      target.mRlDeposit = null;
      target.mTvEarningsDetail = null;
      target.mLine1 = null;
      rl1View.setOnClickListener(null);
      target.mRl1 = null;
      target.mTvWithdrawDetail = null;
      target.mLine2 = null;
      rl2View.setOnClickListener(null);
      target.mRl2 = null;
      target.mVpDetail = null;
      ivBackView.setOnClickListener(null);
      target.mIvBack = null;
      target.mTvTitles = null;
    }
  }
}
