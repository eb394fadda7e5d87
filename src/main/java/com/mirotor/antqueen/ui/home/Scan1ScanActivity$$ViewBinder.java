/*
 * Wires Scan1ScanActivity's view fields to the views of its inflated layout and routes their
 * clicks to the activity. bind looks up each id through the Finder and casts the view into the
 * matching field. For clickable views it also installs a debouncing listener that calls
 * target.onClick, and keeps the view in the unbinder. The returned unbinder later removes those
 * listeners through the kept views and nulls the fields. Every lookup is required, so bind needs
 * the full layout to exist, and unbind can run only once per bind.
 */
package com.mirotor.antqueen.ui.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;

/**
 * T lets the same binder serve Scan1ScanActivity and its subclasses; it writes the fields
 * directly, so they must stay non-private in the activity.
 */
public class Scan1ScanActivity$$ViewBinder<T extends Scan1ScanActivity> implements ViewBinder<T> {
    /**
     * A missing id or a view of the wrong type stops binding with an exception whose message names
     * the field, so a layout change that drops any of these ids breaks the screen as soon as bind
     * runs.
     */
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is made first so each clickable view can be stored in it as soon as it is
        // found.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // One variable is reused for every lookup; it holds the current view only until it is
        // assigned to its field and, if clickable, to the unbinder.
        View                                             view;
        // The string only describes the field in the error raised when tv_length is absent from
        // source.
        view = finder.findRequiredView(source, R.id.tv_length, "field 'mTvLength'");
        target.mTvLength = finder.castView(view, R.id.tv_length, "field 'mTvLength'");
        view = finder.findRequiredView(source, R.id.iv_scan, "field 'mIvScan' and method 'onClick'");
        target.mIvScan = finder.castView(view, R.id.iv_scan, "field 'mIvScan'");
        // The unbinder keeps its own reference, so unbind does not depend on target.mIvScan still
        // holding this view.
        unbinder.ivScanView = view;
        // Butter Knife's debouncing listener ignores further clicks until it re-enables itself on
        // the next main-thread message, so a double tap calls target.onClick once; every clickable
        // view here shares that one onClick, which has to tell views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // tv_cancle gets the same wiring as iv_scan: field assignment, stored view and a debounced
        // call to onClick.
        view = finder.findRequiredView(source, R.id.tv_cancle, "field 'mTvCancle' and method 'onClick'");
        target.mTvCancle = finder.castView(view, R.id.tv_cancle, "field 'mTvCancle'");
        unbinder.tvCancleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_pic, "field 'mIvPic' and method 'onClick'");
        target.mIvPic = finder.castView(view, R.id.iv_pic, "field 'mIvPic'");
        unbinder.ivPicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_rotate, "field 'mIvRotate' and method 'onClick'");
        target.mIvRotate = finder.castView(view, R.id.iv_rotate, "field 'mIvRotate'");
        unbinder.ivRotateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // Views without a click handler, such as fl_picture, are only assigned to fields and not
        // kept in the unbinder, so unbind just nulls them.
        view = finder.findRequiredView(source, R.id.fl_picture, "field 'mFlPicture'");
        target.mFlPicture = finder.castView(view, R.id.fl_picture, "field 'mFlPicture'");
        view = finder.findRequiredView(source, R.id.tv_fail, "field 'mTvFail'");
        target.mTvFail = finder.castView(view, R.id.tv_fail, "field 'mTvFail'");
        view = finder.findRequiredView(source, R.id.tv_brand, "field 'mTvBrand'");
        target.mTvBrand = finder.castView(view, R.id.tv_brand, "field 'mTvBrand'");
        view = finder.findRequiredView(source, R.id.ll_success, "field 'mLlSuccess'");
        target.mLlSuccess = finder.castView(view, R.id.ll_success, "field 'mLlSuccess'");
        // rl_maintaince and the rl_ views after it through rl_release_car are all clickable and
        // all funnel into the same onClick.
        view = finder.findRequiredView(source, R.id.rl_maintaince, "field 'mRlMaintaince' and method 'onClick'");
        target.mRlMaintaince = finder.castView(view, R.id.rl_maintaince, "field 'mRlMaintaince'");
        unbinder.rlMaintainceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_insurance, "field 'mRlInsurance' and method 'onClick'");
        target.mRlInsurance = finder.castView(view, R.id.rl_insurance, "field 'mRlInsurance'");
        unbinder.rlInsuranceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_car_model, "field 'mRlCarModel' and method 'onClick'");
        target.mRlCarModel = finder.castView(view, R.id.rl_car_model, "field 'mRlCarModel'");
        unbinder.rlCarModelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_price, "field 'mRlPrice' and method 'onClick'");
        target.mRlPrice = finder.castView(view, R.id.rl_price, "field 'mRlPrice'");
        unbinder.rlPriceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_illegal, "field 'mRlIllegal' and method 'onClick'");
        target.mRlIllegal = finder.castView(view, R.id.rl_illegal, "field 'mRlIllegal'");
        unbinder.rlIllegalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_release_car, "field 'mRlReleaseCar' and method 'onClick'");
        target.mRlReleaseCar = finder.castView(view, R.id.rl_release_car, "field 'mRlReleaseCar'");
        unbinder.rlReleaseCarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // et_vin_code is bound without a listener; any input handling for it has to be set up by
        // the activity itself.
        view = finder.findRequiredView(source, R.id.et_vin_code, "field 'mEtVinCode'");
        target.mEtVinCode = finder.castView(view, R.id.et_vin_code, "field 'mEtVinCode'");
        view = finder.findRequiredView(source, R.id.iv, "field 'mIv'");
        target.mIv = finder.castView(view, R.id.iv, "field 'mIv'");
        view = finder.findRequiredView(source, R.id.ll, "field 'mLl'");
        target.mLl = finder.castView(view, R.id.ll, "field 'mLl'");
        // Adding a clickable view means keeping three things in step: a View field in
        // InnerUnbinder, its assignment here and its clearing in unbind; clearing a field that
        // bind never set throws NullPointerException.
        view = finder.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete' and method 'onClick'");
        target.mIvDelete = finder.castView(view, R.id.iv_delete, "field 'mIvDelete'");
        unbinder.ivDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.rv_history, "field 'mRvHistory'");
        target.mRvHistory = finder.castView(view, R.id.rv_history, "field 'mRvHistory'");
        view = finder.findRequiredView(source, R.id.ll_history, "field 'mLlHistory'");
        target.mLlHistory = finder.castView(view, R.id.ll_history, "field 'mLlHistory'");
        view = finder.findRequiredView(source, R.id.rl_result, "field 'mRlResult'");
        target.mRlResult = finder.castView(view, R.id.rl_result, "field 'mRlResult'");
        view = finder.findRequiredView(source, R.id.ll_button, "field 'mLlButton'");
        target.mLlButton = finder.castView(view, R.id.ll_button, "field 'mLlButton'");
        view = finder.findRequiredView(source, R.id.ll_button2, "field 'mLlButton2'");
        target.mLlButton2 = finder.castView(view, R.id.ll_button2, "field 'mLlButton2'");
        // iv_pic2, image_all_dele_vin and rl_integrated below follow the same clickable pattern as
        // iv_pic.
        view = finder.findRequiredView(source, R.id.iv_pic2, "field 'mIvPic2' and method 'onClick'");
        target.mIvPic2 = finder.castView(view, R.id.iv_pic2, "field 'mIvPic2'");
        unbinder.ivPic2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.image_all_dele_vin, "field 'mImageAllDeleVin' and method 'onClick'");
        target.mImageAllDeleVin = finder.castView(view, R.id.image_all_dele_vin, "field 'mImageAllDeleVin'");
        unbinder.imageAllDeleVinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_integrated, "field 'mRlIntegrated' and method 'onClick'");
        target.mRlIntegrated = finder.castView(view, R.id.rl_integrated, "field 'mRlIntegrated'");
        unbinder.rlIntegratedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // By here every field is set; the caller keeps this unbinder to release the views later.
        return unbinder;
    }

    /** Creates a unbinder which will unbind views. By default, returns {@link InnerUnbinder}. */
    protected InnerUnbinder<T> createUnbinder(T target) {
        // Subclasses can override createUnbinder to return an InnerUnbinder subclass whose
        // unbind(T) also clears their own extra bindings.
        return new InnerUnbinder<T>(target);
    }

    /** Simple unbinder that has access to the views so they don't have to be looked up again. */
    protected static class InnerUnbinder<T extends Scan1ScanActivity> implements Unbinder {
        /**
         * The View fields are package-private so bind can fill them directly, holding the very
         * views whose listeners bind installed; target is nulled after the first unbind.
         */
        private T target;  View ivDeleteView;  View rlInsuranceView;  View tvCancleView;  View imageAllDeleVinView;  View ivRotateView;  View rlMaintainceView;  View ivPic2View;  View rlCarModelView;  View rlReleaseCarView;  View ivPicView;  View rlIllegalView;  View rlIntegratedView;  View ivScanView;  View rlPriceView;
        protected InnerUnbinder(T target) {
            this.target = target;
        }
        @Override
        public final void unbind() {
            // A second call fails fast instead of running unbind(target) on a null target.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Nulling target last releases the activity from this unbinder and marks it as used.
            target = null;
        }
        /**
         * Each stored view loses its listener before the matching field is nulled, so the
         * debounced callbacks, which capture target, can no longer reach the activity; nulling the
         * fields drops the activity's references to its views.
         */
        protected void unbind(T target) {
            target.mTvLength = null;

            ivScanView.setOnClickListener(null);
            target.mIvScan = null;

            tvCancleView.setOnClickListener(null);
            target.mTvCancle = null;

            ivPicView.setOnClickListener(null);
            target.mIvPic = null;

            ivRotateView.setOnClickListener(null);
            target.mIvRotate = null;

            // fl_picture, tv_fail, tv_brand and ll_success had no listener, so only their fields
            // are cleared.
            target.mFlPicture = null;

            target.mTvFail = null;

            target.mTvBrand = null;

            target.mLlSuccess = null;

            rlMaintainceView.setOnClickListener(null);
            target.mRlMaintaince = null;

            rlInsuranceView.setOnClickListener(null);
            target.mRlInsurance = null;

            rlCarModelView.setOnClickListener(null);
            target.mRlCarModel = null;

            rlPriceView.setOnClickListener(null);
            target.mRlPrice = null;

            rlIllegalView.setOnClickListener(null);
            target.mRlIllegal = null;

            rlReleaseCarView.setOnClickListener(null);
            target.mRlReleaseCar = null;

            target.mEtVinCode = null;

            target.mIv = null;

            target.mLl = null;

            ivDeleteView.setOnClickListener(null);
            target.mIvDelete = null;

            target.mRvHistory = null;

            target.mLlHistory = null;

            target.mRlResult = null;

            target.mLlButton = null;

            target.mLlButton2 = null;

            ivPic2View.setOnClickListener(null);
            target.mIvPic2 = null;

            imageAllDeleVinView.setOnClickListener(null);
            target.mImageAllDeleVin = null;

            // After this line every View field of InnerUnbinder has had its listener removed, so
            // none still points at target.
            rlIntegratedView.setOnClickListener(null);
            target.mRlIntegrated = null;
        }
    }
}
