/*
 * Connects FreeEvaFragment's layout views to its fields and sends clicks on nine of them to the
 * fragment's one onClick(View). bind looks up each id in source through Butter Knife's Finder,
 * casts each view to its field's type, and records every clickable view on the returned
 * InnerUnbinder. A later unbind detaches those nine listeners and nulls all fourteen fields. The
 * guard on target allows one unbind per bind.
 */
package com.mirotor.newAntQueen.activity.evaluation;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;

public class FreeEvaFragment$$ViewBinder<T extends FreeEvaFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder exists before any lookup so that each clickable view can be stored on it as it
    // is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing id makes findRequiredView report an error that uses this description, so bind
    // never finishes with a required field left unset.
    view = finder.findRequiredView(source, R.id.rl_scan, "field 'mRlScan' and method 'onClick'");
    target.mRlScan = finder.castView(view, R.id.rl_scan, "field 'mRlScan'");
    // The view itself is stored so unbind can clear the listener without depending on the target's
    // field.
    unbinder.rlScanView = view;
    // Debouncing drops extra clicks until the listener re-enables on the main thread, so one tap
    // triggers one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same onClick, so the fragment tells them apart by the
        // view passed in.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_current_city, "field 'mTvCurrentCity'");
    target.mTvCurrentCity = finder.castView(view, R.id.tv_current_city, "field 'mTvCurrentCity'");
    view = finder.findRequiredView(source, R.id.rl_city_select, "field 'mRlCitySelect' and method 'onClick'");
    target.mRlCitySelect = finder.castView(view, R.id.rl_city_select, "field 'mRlCitySelect'");
    unbinder.rlCitySelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_brand, "field 'mTvBrand'");
    target.mTvBrand = finder.castView(view, R.id.tv_brand, "field 'mTvBrand'");
    view = finder.findRequiredView(source, R.id.rl_select_brand, "field 'mRlSelectBrand' and method 'onClick'");
    target.mRlSelectBrand = finder.castView(view, R.id.rl_select_brand, "field 'mRlSelectBrand'");
    unbinder.rlSelectBrandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shangpaishijian, "field 'mTvShangpaishijian'");
    target.mTvShangpaishijian = finder.castView(view, R.id.tv_shangpaishijian, "field 'mTvShangpaishijian'");
    view = finder.findRequiredView(source, R.id.rl_shangpaishijian, "field 'mRlShangpaishijian' and method 'onClick'");
    target.mRlShangpaishijian = finder.castView(view, R.id.rl_shangpaishijian, "field 'mRlShangpaishijian'");
    unbinder.rlShangpaishijianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_licheng, "field 'mEtLicheng'");
    target.mEtLicheng = finder.castView(view, R.id.et_licheng, "field 'mEtLicheng'");
    // mCb is a plain field with no click handler, so nothing is recorded on the unbinder for it.
    view = finder.findRequiredView(source, R.id.cb, "field 'mCb'");
    target.mCb = finder.castView(view, R.id.cb, "field 'mCb'");
    view = finder.findRequiredView(source, R.id.tv_example, "field 'mTvExample' and method 'onClick'");
    target.mTvExample = finder.castView(view, R.id.tv_example, "field 'mTvExample'");
    unbinder.tvExampleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_maiche_right, "field 'mTvMaicheRight' and method 'onClick'");
    target.mTvMaicheRight = finder.castView(view, R.id.tv_maiche_right, "field 'mTvMaicheRight'");
    unbinder.tvMaicheRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mRlAccurateEva and mRlCheck are also routed to onClick, so that method has to handle their
    // views as well.
    view = finder.findRequiredView(source, R.id.rl_accurate_eva, "field 'mRlAccurateEva' and method 'onClick'");
    target.mRlAccurateEva = finder.castView(view, R.id.rl_accurate_eva, "field 'mRlAccurateEva'");
    unbinder.rlAccurateEvaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_check, "field 'mRlCheck' and method 'onClick'");
    target.mRlCheck = finder.castView(view, R.id.rl_check, "field 'mRlCheck'");
    unbinder.rlCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_recharge, "field 'mIvRecharge' and method 'onClick'");
    target.mIvRecharge = finder.castView(view, R.id.iv_recharge, "field 'mIvRecharge'");
    unbinder.ivRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The caller holds this unbinder and must call unbind once when the fragment's views are torn
    // down.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * InnerUnbinder keeps the target, plus one view for each listener bind attached, until unbind
   * releases them.
   */
  protected static class InnerUnbinder<T extends FreeEvaFragment> implements Unbinder {
    private T target;

    View rlScanView;

    View rlCitySelectView;

    View rlSelectBrandView;

    View rlShangpaishijianView;

    View tvExampleView;

    View tvMaicheRightView;

    View rlAccurateEvaView;

    View rlCheckView;

    View ivRechargeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is nulled at the end of the first call, a repeated unbind fails loudly
      // here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This needs every view field to have been filled by bind.
     */
    protected void unbind(T target) {
      // The listener is removed before the field is nulled, so a late click cannot call into a
      // fragment whose views are gone.
      rlScanView.setOnClickListener(null);
      target.mRlScan = null;
      target.mTvCurrentCity = null;
      rlCitySelectView.setOnClickListener(null);
      target.mRlCitySelect = null;
      target.mTvBrand = null;
      rlSelectBrandView.setOnClickListener(null);
      target.mRlSelectBrand = null;
      target.mTvShangpaishijian = null;
      rlShangpaishijianView.setOnClickListener(null);
      target.mRlShangpaishijian = null;
      target.mEtLicheng = null;
      target.mCb = null;
      tvExampleView.setOnClickListener(null);
      target.mTvExample = null;
      tvMaicheRightView.setOnClickListener(null);
      target.mTvMaicheRight = null;
      rlAccurateEvaView.setOnClickListener(null);
      target.mRlAccurateEva = null;
      rlCheckView.setOnClickListener(null);
      target.mRlCheck = null;
      ivRechargeView.setOnClickListener(null);
      target.mIvRecharge = null;
    }

  } 
}
