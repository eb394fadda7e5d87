/*
 * Binds the activity's view fields to the views in its layout, wires their clicks, and later
 * undoes both. bind looks up each required view by resource id, casts it to the field's declared
 * type and assigns it on the target. For the eight clickable views it also installs a debouncing
 * listener that forwards to the target's single onClick and records the view on the unbinder it
 * returns. That unbinder's unbind removes those listeners and nulls every bound field; it can run
 * only once per bind.
 */
package com.mirotor.antqueen.ui.personal;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.view.MyTextView;

/**
 * Generic over T so the same binding code serves the activity and any subclass of it; only fields
 * and onClick declared on TopAndRefreshActivity are touched.
 */
public class TopAndRefreshActivity$$ViewBinder<T extends TopAndRefreshActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded on it right
    // after its listener is set; createUnbinder is protected so a subclass can supply its own
    // InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One local is reused for every lookup; only its current value matters between a find and the
    // following cast or listener setup.
    View view;
    // The description string names both the field and the click method, so a failed lookup can
    // report which binding needed this id.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    // castView checks the found view against the field's declared type, here ImageView, before it
    // is stored on the target.
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // The unbinder keeps its own reference because it nulls the target field and still needs the
    // view to remove the listener.
    unbinder.ivBackView = view;
    // The debouncing listener suppresses rapid repeat clicks, so one tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to the same target.onClick, which tells them apart by view
        // id.
        target.onClick(p0);
      }
    });
    // Display-only views get no listener and are not recorded on the unbinder; unbinding just
    // nulls their fields.
    view = finder.findRequiredView(source, R.id.tv_titles, "field 'mTvTitles'");
    target.mTvTitles = finder.castView(view, R.id.tv_titles, "field 'mTvTitles'");
    view = finder.findRequiredView(source, R.id.iv_car_pic, "field 'mIvCarPic'");
    target.mIvCarPic = finder.castView(view, R.id.iv_car_pic, "field 'mIvCarPic'");
    view = finder.findRequiredView(source, R.id.tv_car_tittle, "field 'mTvCarTittle'");
    target.mTvCarTittle = finder.castView(view, R.id.tv_car_tittle, "field 'mTvCarTittle'");
    view = finder.findRequiredView(source, R.id.tv_look_counts, "field 'mTvLookCounts'");
    target.mTvLookCounts = finder.castView(view, R.id.tv_look_counts, "field 'mTvLookCounts'");
    view = finder.findRequiredView(source, R.id.iv_4s, "field 'mIv4s'");
    target.mIv4s = finder.castView(view, R.id.iv_4s, "field 'mIv4s'");
    view = finder.findRequiredView(source, R.id.tv_car_area, "field 'mTvCarArea'");
    target.mTvCarArea = finder.castView(view, R.id.tv_car_area, "field 'mTvCarArea'");
    view = finder.findRequiredView(source, R.id.tv_car_mileage, "field 'mTvCarMileage'");
    target.mTvCarMileage = finder.castView(view, R.id.tv_car_mileage, "field 'mTvCarMileage'");
    view = finder.findRequiredView(source, R.id.tv_pf, "field 'mTvPf'");
    target.mTvPf = finder.castView(view, R.id.tv_pf, "field 'mTvPf'");
    view = finder.findRequiredView(source, R.id.tv_car_price, "field 'mTvCarPrice'");
    target.mTvCarPrice = finder.castView(view, R.id.tv_car_price, "field 'mTvCarPrice'");
    view = finder.findRequiredView(source, R.id.iv_bg1, "field 'mIvBg1'");
    target.mIvBg1 = finder.castView(view, R.id.iv_bg1, "field 'mIvBg1'");
    view = finder.findRequiredView(source, R.id.tv_percent_top, "field 'mTvPercentTop'");
    target.mTvPercentTop = finder.castView(view, R.id.tv_percent_top, "field 'mTvPercentTop'");
    view = finder.findRequiredView(source, R.id.tv_beishu_top, "field 'mTvBeishuTop'");
    target.mTvBeishuTop = finder.castView(view, R.id.tv_beishu_top, "field 'mTvBeishuTop'");
    view = finder.findRequiredView(source, R.id.tv_price_top, "field 'mTvPriceTop'");
    target.mTvPriceTop = finder.castView(view, R.id.tv_price_top, "field 'mTvPriceTop'");
    // The top-placement row is clickable as a whole, so tapping anywhere in it selects that
    // option.
    view = finder.findRequiredView(source, R.id.rl_top, "field 'mRlTop' and method 'onClick'");
    target.mRlTop = finder.castView(view, R.id.rl_top, "field 'mRlTop'");
    unbinder.rlTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_bg2, "field 'mIvBg2'");
    target.mIvBg2 = finder.castView(view, R.id.iv_bg2, "field 'mIvBg2'");
    view = finder.findRequiredView(source, R.id.tv_percent_refresh, "field 'mTvPercentRefresh'");
    target.mTvPercentRefresh = finder.castView(view, R.id.tv_percent_refresh, "field 'mTvPercentRefresh'");
    view = finder.findRequiredView(source, R.id.tv_beishu_refresh, "field 'mTvBeishuRefresh'");
    target.mTvBeishuRefresh = finder.castView(view, R.id.tv_beishu_refresh, "field 'mTvBeishuRefresh'");
    view = finder.findRequiredView(source, R.id.tv_price_refresh, "field 'mTvPriceRefresh'");
    target.mTvPriceRefresh = finder.castView(view, R.id.tv_price_refresh, "field 'mTvPriceRefresh'");
    view = finder.findRequiredView(source, R.id.rl_refresh, "field 'mRlRefresh' and method 'onClick'");
    target.mRlRefresh = finder.castView(view, R.id.rl_refresh, "field 'mRlRefresh'");
    unbinder.rlRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_yue_label, "field 'mTvYueLabel'");
    target.mTvYueLabel = finder.castView(view, R.id.tv_yue_label, "field 'mTvYueLabel'");
    view = finder.findRequiredView(source, R.id.tv_yue_label_2, "field 'mTvYueLabel2'");
    target.mTvYueLabel2 = finder.castView(view, R.id.tv_yue_label_2, "field 'mTvYueLabel2'");
    view = finder.findRequiredView(source, R.id.tv_yue, "field 'mTvYue'");
    target.mTvYue = finder.castView(view, R.id.tv_yue, "field 'mTvYue'");
    // The checkboxes have no listeners of their own; the activity sets their checked state from
    // the clicks on the enclosing rows.
    view = finder.findRequiredView(source, R.id.cb_yue, "field 'mCbYue'");
    target.mCbYue = finder.castView(view, R.id.cb_yue, "field 'mCbYue'");
    view = finder.findRequiredView(source, R.id.tv_chongzhi, "field 'mTvChongzhi' and method 'onClick'");
    target.mTvChongzhi = finder.castView(view, R.id.tv_chongzhi, "field 'mTvChongzhi'");
    unbinder.tvChongzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_yue, "field 'mRlYue' and method 'onClick'");
    target.mRlYue = finder.castView(view, R.id.rl_yue, "field 'mRlYue'");
    unbinder.rlYueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_alipay_label, "field 'mTvAlipayLabel'");
    target.mTvAlipayLabel = finder.castView(view, R.id.tv_alipay_label, "field 'mTvAlipayLabel'");
    view = finder.findRequiredView(source, R.id.cb_zhifubao, "field 'mCbZhifubao'");
    target.mCbZhifubao = finder.castView(view, R.id.cb_zhifubao, "field 'mCbZhifubao'");
    // The Alipay frame, not its checkbox, receives the click; the WeChat frame below works the
    // same way.
    view = finder.findRequiredView(source, R.id.fl_alipay, "field 'mFlAlipay' and method 'onClick'");
    target.mFlAlipay = finder.castView(view, R.id.fl_alipay, "field 'mFlAlipay'");
    unbinder.flAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_wechat_label, "field 'mTvWechatLabel'");
    target.mTvWechatLabel = finder.castView(view, R.id.tv_wechat_label, "field 'mTvWechatLabel'");
    view = finder.findRequiredView(source, R.id.cb_wechat, "field 'mCbWechat'");
    target.mCbWechat = finder.castView(view, R.id.cb_wechat, "field 'mCbWechat'");
    view = finder.findRequiredView(source, R.id.fl_wechat, "field 'mFlWechat' and method 'onClick'");
    target.mFlWechat = finder.castView(view, R.id.fl_wechat, "field 'mFlWechat'");
    unbinder.flWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The pay button is the last clickable view; after it only the price row and its alternate
    // label remain.
    view = finder.findRequiredView(source, R.id.bt_pay, "field 'mBtPay' and method 'onClick'");
    target.mBtPay = finder.castView(view, R.id.bt_pay, "field 'mBtPay'");
    unbinder.btPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_price, "field 'mLlPrice'");
    target.mLlPrice = finder.castView(view, R.id.ll_price, "field 'mLlPrice'");
    view = finder.findRequiredView(source, R.id.tv_dianyi, "field 'mTvDianyi'");
    target.mTvDianyi = finder.castView(view, R.id.tv_dianyi, "field 'mTvDianyi'");
    // The caller must keep this unbinder to clear the bindings later; nothing else holds the
    // recorded views.
    return unbinder;
  }

  /**
   * Factory hook; a subclass binder can override it to return an unbinder that also clears its own
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target plus the eight views that received listeners, so unbind can reverse exactly
   * what bind set up.
   */
  protected static class InnerUnbinder<T extends TopAndRefreshActivity> implements Unbinder {
    /**
     * Cleared to null after the first unbind; that null is the one-shot marker checked by
     * unbind().
     */
    private T target;

    /**
     * Package-private so bind can assign each clickable view directly; all eight are set during a
     * completed bind.
     */
    View ivBackView;

    View rlTopView;

    View rlRefreshView;

    View tvChongzhiView;

    View rlYueView;

    View flAlipayView;

    View flWechatView;

    View btPayView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target null and throws, so bindings are cleared at most once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The work is delegated to the overridable unbind(T) before the marker is cleared, so a
      // subclass override still sees the live target.
      unbind(target);
      target = null;
    }

    /**
     * Mirrors bind in the same order, removing each recorded listener before nulling its field; it
     * assumes bind finished, since all eight recorded views are dereferenced.
     */
    protected void unbind(T target) {
      // Removing the listener stops the debouncer from calling back into the activity after
      // teardown.
      ivBackView.setOnClickListener(null);
      target.mIvBack = null;
      target.mTvTitles = null;
      target.mIvCarPic = null;
      target.mTvCarTittle = null;
      target.mTvLookCounts = null;
      target.mIv4s = null;
      target.mTvCarArea = null;
      target.mTvCarMileage = null;
      target.mTvPf = null;
      target.mTvCarPrice = null;
      target.mIvBg1 = null;
      target.mTvPercentTop = null;
      target.mTvBeishuTop = null;
      target.mTvPriceTop = null;
      rlTopView.setOnClickListener(null);
      target.mRlTop = null;
      target.mIvBg2 = null;
      target.mTvPercentRefresh = null;
      target.mTvBeishuRefresh = null;
      target.mTvPriceRefresh = null;
      rlRefreshView.setOnClickListener(null);
      target.mRlRefresh = null;
      target.mTvYueLabel = null;
      target.mTvYueLabel2 = null;
      target.mTvYue = null;
      target.mCbYue = null;
      tvChongzhiView.setOnClickListener(null);
      target.mTvChongzhi = null;
      rlYueView.setOnClickListener(null);
      target.mRlYue = null;
      target.mTvAlipayLabel = null;
      target.mCbZhifubao = null;
      flAlipayView.setOnClickListener(null);
      target.mFlAlipay = null;
      target.mTvWechatLabel = null;
      target.mCbWechat = null;
      flWechatView.setOnClickListener(null);
      target.mFlWechat = null;
      btPayView.setOnClickListener(null);
      target.mBtPay = null;
      target.mLlPrice = null;
      target.mTvDianyi = null;
    }
  }
}
