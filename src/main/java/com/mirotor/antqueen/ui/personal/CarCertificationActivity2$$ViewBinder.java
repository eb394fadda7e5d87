/*
 * Wires CarCertificationActivity2's views to its fields and its click handler, and undoes that
 * wiring later. bind looks up each required view in source through the Finder and casts it into
 * the matching target field. For the six tappable views it also attaches a debouncing listener
 * that forwards to target.onClick. Those six views are kept in an InnerUnbinder, which bind
 * returns. Calling unbind on it clears every field and listener, so it must come after bind and
 * may run only once.
 */
package com.mirotor.antqueen.ui.personal;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;

/**
 * Generic over T so a subclass of the activity can reuse these bindings; every field it writes is
 * assigned directly, so each must be accessible from this package.
 */
public class CarCertificationActivity2$$ViewBinder<T extends CarCertificationActivity2> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created first so each clickable view can be recorded on it as it is found; createUnbinder is
    // the hook a subclass can override.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is absent from source, and the description string names
    // the field in that error.
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    // The description names both the field and the method, since this view feeds both.
    view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // Stored so unbind can detach the listener later; only the six views with listeners are kept.
    unbinder.ivBackView = view;
    // The debouncing wrapper runs doClick instead of onClick, so repeated quick taps are dropped
    // before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound click goes to the same target.onClick, which tells the views apart by id.
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.et_place, "field 'mEtPlace' and method 'onClick'");
    target.mEtPlace = (TextView) finder.castView(view, R.id.et_place, "field 'mEtPlace'");
    unbinder.etPlaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.et_name, "field 'mEtName'");
    target.mEtName = (EditText) finder.castView(view, R.id.et_name, "field 'mEtName'");
    view = (View) finder.findRequiredView(source, R.id.tv, "field 'mTv'");
    target.mTv = (TextView) finder.castView(view, R.id.tv, "field 'mTv'");
    view = (View) finder.findRequiredView(source, R.id.et_market, "field 'mEtMarket'");
    target.mEtMarket = (EditText) finder.castView(view, R.id.et_market, "field 'mEtMarket'");
    view = (View) finder.findRequiredView(source, R.id.rl_upload_zhizhao, "field 'mRlUploadZhizhao' and method 'onClick'");
    target.mRlUploadZhizhao = (RelativeLayout) finder.castView(view, R.id.rl_upload_zhizhao, "field 'mRlUploadZhizhao'");
    unbinder.rlUploadZhizhaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_upload_id_card, "field 'mRlUploadIdCard' and method 'onClick'");
    target.mRlUploadIdCard = (RelativeLayout) finder.castView(view, R.id.rl_upload_id_card, "field 'mRlUploadIdCard'");
    unbinder.rlUploadIdCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_upload_shop, "field 'mRlUploadShop' and method 'onClick'");
    target.mRlUploadShop = (RelativeLayout) finder.castView(view, R.id.rl_upload_shop, "field 'mRlUploadShop'");
    unbinder.rlUploadShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.bt_confirm, "field 'mBtConfirm' and method 'onClick'");
    target.mBtConfirm = (Button) finder.castView(view, R.id.bt_confirm, "field 'mBtConfirm'");
    unbinder.btConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three preview images get fields only; no listener is attached to them.
    view = (View) finder.findRequiredView(source, R.id.iv01, "field 'mIv01'");
    target.mIv01 = (ImageView) finder.castView(view, R.id.iv01, "field 'mIv01'");
    view = (View) finder.findRequiredView(source, R.id.iv02, "field 'mIv02'");
    target.mIv02 = (ImageView) finder.castView(view, R.id.iv02, "field 'mIv02'");
    view = (View) finder.findRequiredView(source, R.id.iv03, "field 'mIv03'");
    target.mIv03 = (ImageView) finder.castView(view, R.id.iv03, "field 'mIv03'");
    // The caller must keep this object to release the bindings later.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the click-capable views between bind and unbind.
   */
  protected static class InnerUnbinder<T extends CarCertificationActivity2> implements Unbinder {
    private T target;

    View ivBackView;

    View etPlaceView;

    View rlUploadZhizhaoView;

    View rlUploadIdCardView;

    View rlUploadShopView;

    View btConfirmView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call fails here because the first call nulled target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after unbind(target) has run, so the check above catches a repeated call.
      target = null;
    }

    /**
     * Listeners are removed through the stored views rather than through target fields, because
     * those fields are nulled in this same pass.
     */
    protected void unbind(T target) {
      target.mTvTitle = null;

      ivBackView.setOnClickListener(null);
      target.mIvBack = null;

      etPlaceView.setOnClickListener(null);
      target.mEtPlace = null;

      target.mEtName = null;
      target.mTv = null;
      target.mEtMarket = null;

      rlUploadZhizhaoView.setOnClickListener(null);
      target.mRlUploadZhizhao = null;

      rlUploadIdCardView.setOnClickListener(null);
      target.mRlUploadIdCard = null;

      rlUploadShopView.setOnClickListener(null);
      target.mRlUploadShop = null;

      btConfirmView.setOnClickListener(null);
      target.mBtConfirm = null;

      target.mIv01 = null;
      target.mIv02 = null;
      target.mIv03 = null;
    }
  }
}
