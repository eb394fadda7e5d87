/*
 * Connects each view field of a ChongActivity to its layout view and wires seven of those views to
 * the activity's shared onClick handler. bind looks up every id through the Finder, casts the
 * result to the field's type, and stores it on the target. For each clickable view it also records
 * the view in an InnerUnbinder, which bind returns to the caller. Calling unbind on that object
 * once detaches the recorded click listeners and nulls every field bound here. A second call
 * throws.
 */
package com.mirotor.antqueen.ui.common;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;

/**
 * Works on any ChongActivity subtype T, so the same binding code serves subclasses that keep these
 * fields.
 */
public class ChongActivity$$ViewBinder<T extends ChongActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be stored in it as soon
    // as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error built from the description string when the id is
    // missing from the source, so a layout without this id stops binding at this line.
    view = finder.findRequiredView(source, R.id.iv_back2, "field 'mIvBack2' and method 'onClick'");
    // castView checks that the found view is of the field's type and reports the description if it
    // is not, before the field is assigned.
    target.mIvBack2 = (ImageView) finder.castView(view, R.id.iv_back2, "field 'mIvBack2'");
    // Kept so that unbind can later clear the listener on this exact view.
    unbinder.ivBack2View = view;
    // The debouncing listener drops a second click that arrives while the first is still being
    // handled, then forwards the clicked view to target.onClick, which chooses its action by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_record, "field 'mTvRecord' and method 'onClick'");
    target.mTvRecord = (TextView) finder.castView(view, R.id.tv_record, "field 'mTvRecord'");
    unbinder.tvRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Views that have no click handler are only assigned to their fields; they are not recorded in
    // the unbinder because unbind has no listener to remove from them.
    view = finder.findRequiredView(source, R.id.rl_tittle, "field 'mRlTittle'");
    target.mRlTittle = (RelativeLayout) finder.castView(view, R.id.rl_tittle, "field 'mRlTittle'");
    view = finder.findRequiredView(source, R.id.tv, "field 'mTv'");
    target.mTv = (TextView) finder.castView(view, R.id.tv, "field 'mTv'");
    view = finder.findRequiredView(source, R.id.tv2, "field 'mTv2'");
    target.mTv2 = (TextView) finder.castView(view, R.id.tv2, "field 'mTv2'");
    view = finder.findRequiredView(source, R.id.et_recharge_money, "field 'mEtRechargeMoney'");
    target.mEtRechargeMoney = (EditText) finder.castView(view, R.id.et_recharge_money, "field 'mEtRechargeMoney'");
    view = finder.findRequiredView(source, R.id.rl, "field 'mRl'");
    target.mRl = (RelativeLayout) finder.castView(view, R.id.rl, "field 'mRl'");
    view = finder.findRequiredView(source, R.id.line, "field 'mLine'");
    // No cast is needed here because mLine is declared as a plain View.
    target.mLine = view;
    view = finder.findRequiredView(source, R.id.tv3, "field 'mTv3'");
    target.mTv3 = (TextView) finder.castView(view, R.id.tv3, "field 'mTv3'");
    view = finder.findRequiredView(source, R.id.gv_fast_recharge, "field 'mGvFastRecharge'");
    target.mGvFastRecharge = (RecyclerView) finder.castView(view, R.id.gv_fast_recharge, "field 'mGvFastRecharge'");
    view = finder.findRequiredView(source, R.id.ll_input, "field 'mLlInput'");
    target.mLlInput = (LinearLayout) finder.castView(view, R.id.ll_input, "field 'mLlInput'");
    view = finder.findRequiredView(source, R.id.gv_discounts_recharge, "field 'mGvDiscountsRecharge'");
    target.mGvDiscountsRecharge = (RecyclerView) finder.castView(view, R.id.gv_discounts_recharge, "field 'mGvDiscountsRecharge'");
    view = finder.findRequiredView(source, R.id.ll_discount, "field 'mLlDiscount'");
    target.mLlDiscount = (LinearLayout) finder.castView(view, R.id.ll_discount, "field 'mLlDiscount'");
    view = finder.findRequiredView(source, R.id.tv_wechat_code, "field 'mTvWechatCode'");
    target.mTvWechatCode = (TextView) finder.castView(view, R.id.tv_wechat_code, "field 'mTvWechatCode'");
    view = finder.findRequiredView(source, R.id.rl_copy, "field 'mRlCopy' and method 'onClick'");
    target.mRlCopy = (LinearLayout) finder.castView(view, R.id.rl_copy, "field 'mRlCopy'");
    unbinder.rlCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_reminder, "field 'mRvReminder'");
    target.mRvReminder = (RecyclerView) finder.castView(view, R.id.rv_reminder, "field 'mRvReminder'");
    view = finder.findRequiredView(source, R.id.ll_reminder, "field 'mLlReminder'");
    target.mLlReminder = (LinearLayout) finder.castView(view, R.id.ll_reminder, "field 'mLlReminder'");
    view = finder.findRequiredView(source, R.id.tv4, "field 'mTv4'");
    target.mTv4 = (TextView) finder.castView(view, R.id.tv4, "field 'mTv4'");
    view = finder.findRequiredView(source, R.id.tv_total_price, "field 'mTvTotalPrice'");
    target.mTvTotalPrice = (TextView) finder.castView(view, R.id.tv_total_price, "field 'mTvTotalPrice'");
    view = finder.findRequiredView(source, R.id.bt_recharge, "field 'mBtRecharge' and method 'onClick'");
    target.mBtRecharge = (Button) finder.castView(view, R.id.bt_recharge, "field 'mBtRecharge'");
    unbinder.btRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_recharge_all_type, "field 'mLlRechargeAllType'");
    target.mLlRechargeAllType = (LinearLayout) finder.castView(view, R.id.ll_recharge_all_type, "field 'mLlRechargeAllType'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    unbinder.ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_record2, "field 'mTvRecord2' and method 'onClick'");
    target.mTvRecord2 = (TextView) finder.castView(view, R.id.tv_record2, "field 'mTvRecord2'");
    unbinder.tvRecord2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_tittle, "field 'mLlTittle'");
    target.mLlTittle = (LinearLayout) finder.castView(view, R.id.ll_tittle, "field 'mLlTittle'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'");
    target.mScrollView = (ScrollView) finder.castView(view, R.id.scrollView, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.iv_erweima, "field 'mIvErweima' and method 'onClick'");
    target.mIvErweima = (ImageView) finder.castView(view, R.id.iv_erweima, "field 'mIvErweima'");
    unbinder.ivErweimaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_msg, "field 'mTvMsg'");
    target.mTvMsg = (TextView) finder.castView(view, R.id.tv_msg, "field 'mTvMsg'");
    view = finder.findRequiredView(source, R.id.ll_more, "field 'mLlMore'");
    target.mLlMore = (LinearLayout) finder.castView(view, R.id.ll_more, "field 'mLlMore'");
    // The caller must keep this object to release the bindings; without it the fields and
    // listeners stay in place.
    return unbinder;
  }

  /**
   * Subclasses can override this to return their own InnerUnbinder subtype, which bind then fills
   * in.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target activity together with each view that received a click listener, so the
   * listeners and fields can be released together.
   */
  protected static class InnerUnbinder<T extends ChongActivity> implements Unbinder {
    private T target;

    /**
     * One field for each of the seven clickable views, filled during bind; the plain views need no
     * field here.
     */
    View ivBack2View;

    View tvRecordView;

    View rlCopyView;

    View btRechargeView;

    View ivBackView;

    View tvRecord2View;

    View ivErweimaView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is null only after a previous unbind, so this guard makes a repeated call fail
      // instead of touching fields a second time.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the reference also stops this unbinder from holding on to the activity.
      target = null;
    }

    /**
     * Reverses bind in the same order: it clears the listener on each stored view so a later click
     * no longer reaches the activity, then sets the matching field and every plain field to null.
     */
    protected void unbind(T target) {
      ivBack2View.setOnClickListener(null);
      target.mIvBack2 = null;
      tvRecordView.setOnClickListener(null);
      target.mTvRecord = null;
      target.mRlTittle = null;
      target.mTv = null;
      target.mTv2 = null;
      target.mEtRechargeMoney = null;
      target.mRl = null;
      target.mLine = null;
      target.mTv3 = null;
      target.mGvFastRecharge = null;
      target.mLlInput = null;
      target.mGvDiscountsRecharge = null;
      target.mLlDiscount = null;
      target.mTvWechatCode = null;
      rlCopyView.setOnClickListener(null);
      target.mRlCopy = null;
      target.mRvReminder = null;
      target.mLlReminder = null;
      target.mTv4 = null;
      target.mTvTotalPrice = null;
      btRechargeView.setOnClickListener(null);
      target.mBtRecharge = null;
      target.mLlRechargeAllType = null;
      ivBackView.setOnClickListener(null);
      target.mIvBack = null;
      tvRecord2View.setOnClickListener(null);
      target.mTvRecord2 = null;
      target.mLlTittle = null;
      target.mScrollView = null;
      ivErweimaView.setOnClickListener(null);
      target.mIvErweima = null;
      target.mTvMsg = null;
      target.mLlMore = null;
    }
  }
}
