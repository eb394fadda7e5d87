/*
 * Binds the recharge screen's views into RechargeActivity fields and sends taps on five of them to
 * its onClick, then returns an unbinder that undoes both. bind looks up each id through the
 * Finder, casts the view to the field's declared type, and stores each clickable view in the
 * InnerUnbinder so its listener can be removed later. Unbinding may happen once; it clears those
 * listeners and nulls every bound field.
 */
package com.mirotor.antqueen.ui.common;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.view.MyEditTextView;
import com.mirotor.antqueen.view.MyTextView;

/**
 * The type parameter lets the same binder fill any RechargeActivity subclass, since it only writes
 * fields declared on RechargeActivity.
 */
public class RechargeActivity$$ViewBinder<T extends com.mirotor.antqueen.ui.common.RechargeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded in it as
    // soon as it is bound; createUnbinder is protected so a subclass can supply its own
    // InnerUnbinder.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The quoted text names the field and method being bound; the Finder uses it in its error
    // message when the id is missing or the view has the wrong type.
    view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    unbinder.ivBackView = view;
    // A DebouncingOnClickListener ignores a second tap that arrives before the first has been
    // handled, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_recharge_record, "field 'mTvRechargeRecord' and method 'onClick'");
    target.mTvRechargeRecord = (TextView) finder.castView(view, R.id.tv_recharge_record, "field 'mTvRechargeRecord'");
    unbinder.tvRechargeRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click method are only assigned to fields and are not kept in the unbinder,
    // because there is no listener to clear for them.
    view = (View) finder.findRequiredView(source, R.id.iv_big, "field 'mIvBig'");
    target.mIvBig = (ImageView) finder.castView(view, R.id.iv_big, "field 'mIvBig'");
    view = (View) finder.findRequiredView(source, R.id.iv_small, "field 'mIvSmall'");
    target.mIvSmall = (ImageView) finder.castView(view, R.id.iv_small, "field 'mIvSmall'");
    view = (View) finder.findRequiredView(source, R.id.tv_balance, "field 'mTvBalance'");
    target.mTvBalance = (MyTextView) finder.castView(view, R.id.tv_balance, "field 'mTvBalance'");
    view = (View) finder.findRequiredView(source, R.id.et_price, "field 'mEtPrice'");
    target.mEtPrice = (MyEditTextView) finder.castView(view, R.id.et_price, "field 'mEtPrice'");
    view = (View) finder.findRequiredView(source, R.id.rl_input, "field 'mRlInput'");
    target.mRlInput = (RelativeLayout) finder.castView(view, R.id.rl_input, "field 'mRlInput'");
    view = (View) finder.findRequiredView(source, R.id.rv_package, "field 'mRvPackage'");
    target.mRvPackage = (RecyclerView) finder.castView(view, R.id.rv_package, "field 'mRvPackage'");
    view = (View) finder.findRequiredView(source, R.id.rv_price, "field 'mRvPrice'");
    target.mRvPrice = (RecyclerView) finder.castView(view, R.id.rv_price, "field 'mRvPrice'");
    view = (View) finder.findRequiredView(source, R.id.ll_package, "field 'mLlPackage'");
    target.mLlPackage = (LinearLayout) finder.castView(view, R.id.ll_package, "field 'mLlPackage'");
    view = (View) finder.findRequiredView(source, R.id.tv_wechat_code, "field 'mTvWechatCode'");
    target.mTvWechatCode = (TextView) finder.castView(view, R.id.tv_wechat_code, "field 'mTvWechatCode'");
    view = (View) finder.findRequiredView(source, R.id.rl_copy, "field 'mRlCopy' and method 'onClick'");
    // castView checks the found view against the field type, so the layout must declare this id as
    // a LinearLayout or binding fails here.
    target.mRlCopy = (LinearLayout) finder.castView(view, R.id.rl_copy, "field 'mRlCopy'");
    unbinder.rlCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_erweima, "field 'mIvErweima' and method 'onClick'");
    target.mIvErweima = (ImageView) finder.castView(view, R.id.iv_erweima, "field 'mIvErweima'");
    unbinder.ivErweimaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_msg, "field 'mTvMsg'");
    target.mTvMsg = (TextView) finder.castView(view, R.id.tv_msg, "field 'mTvMsg'");
    view = (View) finder.findRequiredView(source, R.id.rv_reminder, "field 'mRvReminder'");
    target.mRvReminder = (RecyclerView) finder.castView(view, R.id.rv_reminder, "field 'mRvReminder'");
    view = (View) finder.findRequiredView(source, R.id.tv_recharge_money, "field 'mTvRechargeMoney'");
    target.mTvRechargeMoney = (MyTextView) finder.castView(view, R.id.tv_recharge_money, "field 'mTvRechargeMoney'");
    view = (View) finder.findRequiredView(source, R.id.tv_normal_price, "field 'mTvNormalPrice'");
    target.mTvNormalPrice = (TextView) finder.castView(view, R.id.tv_normal_price, "field 'mTvNormalPrice'");
    view = (View) finder.findRequiredView(source, R.id.ll_more, "field 'mLlMore'");
    target.mLlMore = (LinearLayout) finder.castView(view, R.id.ll_more, "field 'mLlMore'");
    view = (View) finder.findRequiredView(source, R.id.rl_recharge, "field 'mRlRecharge' and method 'onClick'");
    target.mRlRecharge = (RelativeLayout) finder.castView(view, R.id.rl_recharge, "field 'mRlRecharge'");
    unbinder.rlRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Every required view has been found by this point; any missing id would already have thrown
    // before an unbinder was returned.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Keeps the target and the five views that received listeners, so unbind can detach them without
   * searching the layout again.
   */
  protected static class InnerUnbinder<T extends com.mirotor.antqueen.ui.common.RechargeActivity> implements Unbinder {
    private T target;

    View ivBackView;

    View tvRechargeRecordView;

    View rlCopyView;

    View ivErweimaView;

    View rlRechargeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first call, so a second unbind throws instead of running twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Detaches each listener and nulls the fields in the same order bind set them; it is protected
     * so a subclass unbinder can extend it.
     */
    protected void unbind(T target) {
      ivBackView.setOnClickListener(null);
      target.mIvBack = null;

      tvRechargeRecordView.setOnClickListener(null);
      target.mTvRechargeRecord = null;

      target.mIvBig = null;
      target.mIvSmall = null;
      target.mTvBalance = null;
      target.mEtPrice = null;
      target.mRlInput = null;
      target.mRvPackage = null;
      target.mRvPrice = null;
      target.mLlPackage = null;
      target.mTvWechatCode = null;

      rlCopyView.setOnClickListener(null);
      target.mRlCopy = null;

      ivErweimaView.setOnClickListener(null);
      target.mIvErweima = null;

      target.mTvMsg = null;
      target.mRvReminder = null;
      target.mTvRechargeMoney = null;
      target.mTvNormalPrice = null;
      target.mLlMore = null;

      rlRechargeView.setOnClickListener(null);
      target.mRlRecharge = null;
    }
  }
}
