/*
 * Connects the car-condition fragment's layout views to its fields and sends clicks on nine of
 * them to the fragment's single onClick(View). bind looks up each resource id in source through
 * Butter Knife's Finder and casts the view to its field's type. It also records every clickable
 * view on the InnerUnbinder it returns. Calling unbind on that object removes those listeners and
 * nulls all sixteen fields. Bindings are live only between bind and the one allowed unbind call.
 */
package com.mirotor.newAntQueen.activity.evaluation;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;

public class CarConditionEvaFragment$$ViewBinder<T extends CarConditionEvaFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as it is
    // found; createUnbinder is protected so a subclass can supply its own unbinder type.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView reports an error naming the field and method in the description when source
    // has no view with this id, so bind cannot end with a field left unset.
    view = finder.findRequiredView(source, R.id.rl_scan, "field 'mRlScan' and method 'onClick'");
    // castView converts the view to the declared type of mRlScan and reuses the id and description
    // in its error if the view is of another type.
    target.mRlScan = finder.castView(view, R.id.rl_scan, "field 'mRlScan'");
    // The raw view is kept on the unbinder so unbind can remove its listener without reading the
    // target's field.
    unbinder.rlScanView = view;
    // The debouncing listener ignores further clicks until its re-enable runs on the main thread,
    // so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine clickable views forward to the same target.onClick, so that method must tell
        // them apart by the view it receives.
        target.onClick(p0);
      }
    });
    // Views with no click handler are only assigned to a field and are not recorded on the
    // unbinder, because there is no listener to remove later.
    view = finder.findRequiredView(source, R.id.vce_vin, "field 'mVceVin'");
    target.mVceVin = finder.castView(view, R.id.vce_vin, "field 'mVceVin'");
    view = finder.findRequiredView(source, R.id.rl_vin_scanner, "field 'mRlVinScanner' and method 'onClick'");
    target.mRlVinScanner = finder.castView(view, R.id.rl_vin_scanner, "field 'mRlVinScanner'");
    unbinder.rlVinScannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    // The agreement checkbox gets no listener here; only the tv_agreement view next to it is
    // clickable.
    view = finder.findRequiredView(source, R.id.cb_agreement, "field 'mCbAgreement'");
    target.mCbAgreement = finder.castView(view, R.id.cb_agreement, "field 'mCbAgreement'");
    view = finder.findRequiredView(source, R.id.tv_agreement, "field 'mTvAgreement' and method 'onClick'");
    target.mTvAgreement = finder.castView(view, R.id.tv_agreement, "field 'mTvAgreement'");
    unbinder.tvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_example, "field 'mTvExample' and method 'onClick'");
    target.mTvExample = finder.castView(view, R.id.tv_example, "field 'mTvExample'");
    unbinder.tvExampleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_maiche_left, "field 'mTvMaicheLeft' and method 'onClick'");
    target.mTvMaicheLeft = finder.castView(view, R.id.tv_maiche_left, "field 'mTvMaicheLeft'");
    unbinder.tvMaicheLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_read, "field 'mTvRead'");
    target.mTvRead = finder.castView(view, R.id.tv_read, "field 'mTvRead'");
    view = finder.findRequiredView(source, R.id.iv_recharge, "field 'mIvRecharge' and method 'onClick'");
    target.mIvRecharge = finder.castView(view, R.id.iv_recharge, "field 'mIvRecharge'");
    unbinder.ivRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The caller keeps this unbinder and calls unbind when the views go away, typically when the
    // fragment's view is destroyed.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * InnerUnbinder holds the target, plus one view for each click listener that bind attached,
   * until unbind clears them.
   */
  protected static class InnerUnbinder<T extends CarConditionEvaFragment> implements Unbinder {
    /**
     * Non-null while the bindings are live and set to null after the first unbind; that is the
     * only state that marks the unbinder as used.
     */
    private T target;

    View rlScanView;

    View rlVinScannerView;

    View rlCitySelectView;

    View rlSelectBrandView;

    View rlShangpaishijianView;

    View tvAgreementView;

    View tvExampleView;

    View tvMaicheLeftView;

    View ivRechargeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of silently doing nothing, which exposes double-release
      // bugs in the caller.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // The target is cleared only after the field-nulling pass has finished, so an exception
      // inside it leaves the guard unset.
      target = null;
    }

    /**
     * This relies on bind having set all nine view fields; an unbinder that never went through
     * bind has nulls here.
     */
    protected void unbind(T target) {
      // The listener is detached before the field is nulled, so a stale click can no longer reach
      // the fragment.
      rlScanView.setOnClickListener(null);
      target.mRlScan = null;
      target.mVceVin = null;
      rlVinScannerView.setOnClickListener(null);
      target.mRlVinScanner = null;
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
      target.mCbAgreement = null;
      tvAgreementView.setOnClickListener(null);
      target.mTvAgreement = null;
      tvExampleView.setOnClickListener(null);
      target.mTvExample = null;
      tvMaicheLeftView.setOnClickListener(null);
      target.mTvMaicheLeft = null;
      target.mTvRead = null;
      ivRechargeView.setOnClickListener(null);
      target.mIvRecharge = null;
    }

  } 
}
