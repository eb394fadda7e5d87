/*
 * Wires the retail-release screen's layout to the fields of a RelaseRetailActivity and routes taps
 * on fifteen of its views to that activity's single onClick method. bind looks up each required
 * view by id, casts it into the matching target field, and, for clickable views, attaches a
 * debounced listener and keeps the view in an InnerUnbinder. The returned unbinder is the only
 * handle for undoing this: its unbind removes those listeners and nulls every bound field. Calls
 * must run as bind first, then unbind exactly once.
 */
package com.mirotor.antqueen.ui.source;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;

/**
 * The type parameter lets the same binder serve RelaseRetailActivity or any subclass, as long as
 * the subclass keeps the bound fields and onClick reachable from this package.
 */
public class RelaseRetailActivity$$ViewBinder<T extends RelaseRetailActivity> implements ViewBinder<T> {
  /**
   * The finder abstracts where views come from, and source is the object it searches. The target's
   * fields are filled in declaration order of the layout ids below. target is final so every
   * anonymous listener can capture it.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup so each clickable view can be recorded as soon as it gets a
    // listener. If a required view is missing or of the wrong type, the exception escapes mid-way
    // and this unbinder is never returned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One scratch variable is reused for every lookup. Only the references copied into the
    // unbinder survive past the next assignment.
    View view;
    // findRequiredView throws rather than returning null when the id is absent. The description
    // string only feeds that exception's message, naming both the field and the click method that
    // depend on this view.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    // castView converts the found View to the declared type of mIvBack, failing with a message
    // naming the field if the types do not match.
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // The exact View that receives the listener is kept here, so unbind can detach it even if the
    // activity later reassigns mIvBack.
    unbinder.ivBackView = view;
    // DebouncingOnClickListener drops a second click that arrives before it has re-enabled itself,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        // Every clickable view forwards to the same target method, so onClick has to tell the
        // sources apart from the View it receives.
        target.onClick(v);
      }
    });
    // Display-only views such as the title get a field but no listener, so nothing about them is
    // stored in the unbinder.
    view = finder.findRequiredView(source, R.id.tv_titles, "field 'mTvTitles'");
    target.mTvTitles = finder.castView(view, R.id.tv_titles, "field 'mTvTitles'");
    view = finder.findRequiredView(source, R.id.iv_camera, "field 'mIvCamera' and method 'onClick'");
    target.mIvCamera = finder.castView(view, R.id.iv_camera, "field 'mIvCamera'");
    unbinder.ivCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The grid is only assigned here; whatever adapter or item handling it needs must be set up by
    // the activity after binding.
    view = finder.findRequiredView(source, R.id.gridview, "field 'mGridview'");
    target.mGridview = finder.castView(view, R.id.gridview, "field 'mGridview'");
    view = finder.findRequiredView(source, R.id.et_vin_code, "field 'mEtVinCode'");
    target.mEtVinCode = finder.castView(view, R.id.et_vin_code, "field 'mEtVinCode'");
    view = finder.findRequiredView(source, R.id.iv_scan, "field 'mIvScan' and method 'onClick'");
    target.mIvScan = finder.castView(view, R.id.iv_scan, "field 'mIvScan'");
    unbinder.ivScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_area, "field 'mTvArea'");
    target.mTvArea = finder.castView(view, R.id.tv_area, "field 'mTvArea'");
    view = finder.findRequiredView(source, R.id.rl_choose_area, "field 'mRlChooseArea' and method 'onClick'");
    target.mRlChooseArea = finder.castView(view, R.id.rl_choose_area, "field 'mRlChooseArea'");
    unbinder.rlChooseAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_brand_name, "field 'mTvBrandName'");
    target.mTvBrandName = finder.castView(view, R.id.tv_brand_name, "field 'mTvBrandName'");
    view = finder.findRequiredView(source, R.id.rl_choose_brand, "field 'mRlChooseBrand' and method 'onClick'");
    target.mRlChooseBrand = finder.castView(view, R.id.rl_choose_brand, "field 'mRlChooseBrand'");
    unbinder.rlChooseBrandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_color, "field 'mTvColor'");
    target.mTvColor = finder.castView(view, R.id.tv_color, "field 'mTvColor'");
    view = finder.findRequiredView(source, R.id.rl_choose_color, "field 'mRlChooseColor' and method 'onClick'");
    target.mRlChooseColor = finder.castView(view, R.id.rl_choose_color, "field 'mRlChooseColor'");
    unbinder.rlChooseColorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.et_mileage_num, "field 'mEtMileageNum'");
    target.mEtMileageNum = finder.castView(view, R.id.et_mileage_num, "field 'mEtMileageNum'");
    view = finder.findRequiredView(source, R.id.tv_registered_date, "field 'mTvRegisteredDate'");
    target.mTvRegisteredDate = finder.castView(view, R.id.tv_registered_date, "field 'mTvRegisteredDate'");
    view = finder.findRequiredView(source, R.id.rl_choose_regist_time, "field 'mRlChooseRegistTime' and method 'onClick'");
    target.mRlChooseRegistTime = finder.castView(view, R.id.rl_choose_regist_time, "field 'mRlChooseRegistTime'");
    unbinder.rlChooseRegistTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_factory_time, "field 'mTvFactoryTime'");
    target.mTvFactoryTime = finder.castView(view, R.id.tv_factory_time, "field 'mTvFactoryTime'");
    view = finder.findRequiredView(source, R.id.rl_choose_factory_time, "field 'mRlChooseFactoryTime' and method 'onClick'");
    target.mRlChooseFactoryTime = finder.castView(view, R.id.rl_choose_factory_time, "field 'mRlChooseFactoryTime'");
    unbinder.rlChooseFactoryTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.et_exchange_num, "field 'mEtExchangeNum'");
    target.mEtExchangeNum = finder.castView(view, R.id.et_exchange_num, "field 'mEtExchangeNum'");
    view = finder.findRequiredView(source, R.id.tv_insurance_time, "field 'mTvInsuranceTime'");
    target.mTvInsuranceTime = finder.castView(view, R.id.tv_insurance_time, "field 'mTvInsuranceTime'");
    view = finder.findRequiredView(source, R.id.rl_choose_insurance_time, "field 'mRlChooseInsuranceTime' and method 'onClick'");
    target.mRlChooseInsuranceTime = finder.castView(view, R.id.rl_choose_insurance_time, "field 'mRlChooseInsuranceTime'");
    unbinder.rlChooseInsuranceTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_check_time, "field 'mTvCheckTime'");
    target.mTvCheckTime = finder.castView(view, R.id.tv_check_time, "field 'mTvCheckTime'");
    view = finder.findRequiredView(source, R.id.rl_choose_check_time, "field 'mRlChooseCheckTime' and method 'onClick'");
    target.mRlChooseCheckTime = finder.castView(view, R.id.rl_choose_check_time, "field 'mRlChooseCheckTime'");
    unbinder.rlChooseCheckTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.et_name, "field 'mEtName'");
    target.mEtName = finder.castView(view, R.id.et_name, "field 'mEtName'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone'");
    target.mEtPhone = finder.castView(view, R.id.et_phone, "field 'mEtPhone'");
    view = finder.findRequiredView(source, R.id.et_price, "field 'mEtPrice'");
    target.mEtPrice = finder.castView(view, R.id.et_price, "field 'mEtPrice'");
    view = finder.findRequiredView(source, R.id.et_des, "field 'mEtDes'");
    target.mEtDes = finder.castView(view, R.id.et_des, "field 'mEtDes'");
    view = finder.findRequiredView(source, R.id.tv_content_length, "field 'mTvContentLength'");
    target.mTvContentLength = finder.castView(view, R.id.tv_content_length, "field 'mTvContentLength'");
    // The send button follows the same pattern as the chooser rows: it is bound to a field,
    // recorded in the unbinder, and routed to onClick.
    view = finder.findRequiredView(source, R.id.bt_send, "field 'mBtSend' and method 'onClick'");
    target.mBtSend = finder.castView(view, R.id.bt_send, "field 'mBtSend'");
    unbinder.btSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pf, "field 'mTvPf'");
    target.mTvPf = finder.castView(view, R.id.tv_pf, "field 'mTvPf'");
    view = finder.findRequiredView(source, R.id.rl_pf, "field 'mRlPf' and method 'onClick'");
    target.mRlPf = finder.castView(view, R.id.rl_pf, "field 'mRlPf'");
    unbinder.rlPfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // A plain text view can be clickable too; the description string is what marks it as carrying
    // both a field and a click method.
    view = finder.findRequiredView(source, R.id.tv_show_eva, "field 'mTvShowEva' and method 'onClick'");
    target.mTvShowEva = finder.castView(view, R.id.tv_show_eva, "field 'mTvShowEva'");
    unbinder.tvShowEvaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_type, "field 'mTvType'");
    target.mTvType = finder.castView(view, R.id.tv_type, "field 'mTvType'");
    view = finder.findRequiredView(source, R.id.rl_choose_type, "field 'mRlChooseType' and method 'onClick'");
    target.mRlChooseType = finder.castView(view, R.id.rl_choose_type, "field 'mRlChooseType'");
    unbinder.rlChooseTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_popup, "field 'mRlPopup'");
    target.mRlPopup = finder.castView(view, R.id.rl_popup, "field 'mRlPopup'");
    // The check box itself has no listener; taps are taken by the surrounding row bound next, so
    // any toggling of mCbDianyi happens inside onClick.
    view = finder.findRequiredView(source, R.id.cb_dianyi, "field 'mCbDianyi'");
    target.mCbDianyi = finder.castView(view, R.id.cb_dianyi, "field 'mCbDianyi'");
    view = finder.findRequiredView(source, R.id.rl_dianyi, "field 'mRlDianyi' and method 'onClick'");
    target.mRlDianyi = finder.castView(view, R.id.rl_dianyi, "field 'mRlDianyi'");
    unbinder.rlDianyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Returned only after all lookups succeed, so a caller that gets an unbinder knows every field
    // below is non-null.
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder subtype that clears extra
   * bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the fifteen views that received listeners, which is exactly the state
   * unbind needs to reverse bind.
   */
  protected static class InnerUnbinder<T extends RelaseRetailActivity> implements Unbinder {
    /**
     * Non-null from construction until the first unbind. It doubles as the flag that detects a
     * repeated unbind.
     */
    private T target;

    /**
     * Package-visible so bind can fill each slot directly. Each slot stays null only if bind
     * failed before reaching that view.
     */
    View ivBackView;

    View ivCameraView;

    View ivScanView;

    View rlChooseAreaView;

    View rlChooseBrandView;

    View rlChooseColorView;

    View rlChooseRegistTimeView;

    View rlChooseFactoryTimeView;

    View rlChooseInsuranceTimeView;

    View rlChooseCheckTimeView;

    View btSendView;

    View rlPfView;

    View tvShowEvaView;

    View rlChooseTypeView;

    View rlDianyiView;

    /**
     * Stores only the target; the view slots are filled afterwards by bind.
     */
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the once-only guard cannot be bypassed; subclasses extend the per-field clearing
     * through unbind(T) instead.
     */
    @Override public final void unbind() {
      // A second call finds target already null and fails here instead of touching views that were
      // already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared after the per-field work so the guard above trips on any later call.
      target = null;
    }

    /**
     * Each listener is removed through the stored view before the matching field is nulled.
     * Dropping the listeners removes the captured references to the activity that they hold.
     */
    protected void unbind(T target) {
      // Relies on bind having completed; a view slot left null by a failed bind would throw here.
      ivBackView.setOnClickListener(null);
      target.mIvBack = null;
      target.mTvTitles = null;
      ivCameraView.setOnClickListener(null);
      target.mIvCamera = null;
      target.mGridview = null;
      target.mEtVinCode = null;
      ivScanView.setOnClickListener(null);
      target.mIvScan = null;
      target.mTvArea = null;
      rlChooseAreaView.setOnClickListener(null);
      target.mRlChooseArea = null;
      target.mTvBrandName = null;
      rlChooseBrandView.setOnClickListener(null);
      target.mRlChooseBrand = null;
      target.mTvColor = null;
      rlChooseColorView.setOnClickListener(null);
      target.mRlChooseColor = null;
      target.mEtMileageNum = null;
      target.mTvRegisteredDate = null;
      rlChooseRegistTimeView.setOnClickListener(null);
      target.mRlChooseRegistTime = null;
      target.mTvFactoryTime = null;
      rlChooseFactoryTimeView.setOnClickListener(null);
      target.mRlChooseFactoryTime = null;
      target.mEtExchangeNum = null;
      target.mTvInsuranceTime = null;
      rlChooseInsuranceTimeView.setOnClickListener(null);
      target.mRlChooseInsuranceTime = null;
      target.mTvCheckTime = null;
      rlChooseCheckTimeView.setOnClickListener(null);
      target.mRlChooseCheckTime = null;
      target.mEtName = null;
      target.mEtPhone = null;
      target.mEtPrice = null;
      target.mEtDes = null;
      target.mTvContentLength = null;
      btSendView.setOnClickListener(null);
      target.mBtSend = null;
      target.mTvPf = null;
      rlPfView.setOnClickListener(null);
      target.mRlPf = null;
      tvShowEvaView.setOnClickListener(null);
      target.mTvShowEva = null;
      target.mTvType = null;
      rlChooseTypeView.setOnClickListener(null);
      target.mRlChooseType = null;
      // The popup container and check box never had listeners, so only their fields are cleared.
      target.mRlPopup = null;
      target.mCbDianyi = null;
      rlDianyiView.setOnClickListener(null);
      // After this the activity holds no bound views, and any use of these fields must wait for a
      // fresh bind.
      target.mRlDianyi = null;
    }
  }
}
