/*
 * Connects an AuditActivity's layout to its fields and click handlers, and returns an object that
 * undoes the connection. bind looks up each view by id in source through Finder, casts it to the
 * field's declared type and stores it on target. For the five views that take taps it also
 * attaches a DebouncingOnClickListener that forwards to a method of target, and records that view
 * on the unbinder. The unbinder is single-use: unbind removes those listeners, nulls the fields
 * and then forgets its target, so a second call throws.
 */
package com.mirotor.antqueen.ui.record;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.mirotor.antqueen.R;

/**
 * T is bounded by AuditActivity so the same binder serves that class and any subclass with these
 * fields.
 */
public class AuditActivity$$ViewBinder<T extends AuditActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // Created before any lookup so that each view given a listener can be recorded on it as
        // binding goes on.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // A required view that is absent or of another type stops binding with an error, and the
        // description string names the field in that message.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = (TextView) finder.castView(view, R.id.tv_title, "field 'tv_title'");
        view = finder.findRequiredView(source, R.id.img_audit, "field 'imgAduit'");
        target.imgAduit = (ImageView) finder.castView(view, R.id.img_audit, "field 'imgAduit'");
        view = finder.findRequiredView(source, R.id.txt_audit_title, "field 'txtAuditTitle'");
        target.txtAuditTitle = (TextView) finder.castView(view, R.id.txt_audit_title, "field 'txtAuditTitle'");
        // The description names both a field and a method because this view is stored and also
        // receives a click handler.
        view = finder.findRequiredView(source, R.id.txt_audit_service, "field 'txtAuditService' and method 'onLineServiceOnClick'");
        target.txtAuditService = (TextView) finder.castView(view, R.id.txt_audit_service, "field 'txtAuditService'");
        // Kept on the unbinder so its listener can still be removed after the field on target has
        // been set to null.
        unbinder.onLineServiceView = view;
        // The debouncing listener ignores further clicks until the main thread has handled the
        // current one, so a quick double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLineServiceOnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.txt_audit_phone, "field 'txtAuditPhone' and method 'phoneOnClick'");
        target.txtAuditPhone = (TextView) finder.castView(view, R.id.txt_audit_phone, "field 'txtAuditPhone'");
        unbinder.phoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.phoneOnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.txt_audit_reason, "field 'txtAuditReason'");
        target.txtAuditReason = (TextView) finder.castView(view, R.id.txt_audit_reason, "field 'txtAuditReason'");
        view = finder.findRequiredView(source, R.id.btn_query, "field 'btnQuery' and method 'QueryOnClick'");
        target.btnQuery = (Button) finder.castView(view, R.id.btn_query, "field 'btnQuery'");
        unbinder.queryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.QueryOnClick(p0);
            }
        });
        // Field and method share the name tv_audit_car_test; Java keeps them apart, and the
        // description string names both.
        view = finder.findRequiredView(source, R.id.tv_audit_car_test, "field 'tv_audit_car_test' and method 'tv_audit_car_test'");
        target.tv_audit_car_test = (TextView) finder.castView(view, R.id.tv_audit_car_test, "field 'tv_audit_car_test'");
        unbinder.carTestView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_audit_car_test(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.img_record_brand_img, "field 'img_record_brand_img'");
        target.img_record_brand_img = (RoundedImageView) finder.castView(view, R.id.img_record_brand_img, "field 'img_record_brand_img'");
        view = finder.findRequiredView(source, R.id.txt_record_vin, "field 'txt_record_vin'");
        target.txt_record_vin = (TextView) finder.castView(view, R.id.txt_record_vin, "field 'txt_record_vin'");
        view = finder.findRequiredView(source, R.id.curr_move_title, "field 'curr_move_title'");
        target.curr_move_title = (TextView) finder.castView(view, R.id.curr_move_title, "field 'curr_move_title'");
        view = finder.findRequiredView(source, R.id.txt_record_build_data, "field 'txt_record_build_data'");
        target.txt_record_build_data = (TextView) finder.castView(view, R.id.txt_record_build_data, "field 'txt_record_build_data'");
        view = finder.findRequiredView(source, R.id.txt_audit_error_mey, "field 'txt_audit_error_mey'");
        target.txt_audit_error_mey = (TextView) finder.castView(view, R.id.txt_audit_error_mey, "field 'txt_audit_error_mey'");
        view = finder.findRequiredView(source, R.id.iv_tuikuan, "field 'iv_tuikuan'");
        target.iv_tuikuan = (ImageView) finder.castView(view, R.id.iv_tuikuan, "field 'iv_tuikuan'");
        // The back arrow has no field; only its listener is bound, so backView on the unbinder is
        // the sole reference kept.
        view = finder.findRequiredView(source, R.id.title_img_left, "method 'backOnClick'");
        unbinder.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.backOnClick(p0);
            }
        });
        return unbinder;
    }

    /**
     * A subclass binder can override this to return its own InnerUnbinder that clears extra
     * fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends AuditActivity> implements Unbinder {
        private T target;

        View onLineServiceView;

        View phoneView;

        View queryView;

        View carTestView;

        View backView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target marks the bindings as already cleared, so unbind can run once per
            // bind.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Reverses bind in the same order, removing each listener before its field is nulled;
         * removing a listener drops its captured reference to the activity even if the view
         * outlives it.
         */
        protected void unbind(T target) {
            target.tv_title = null;
            target.imgAduit = null;
            target.txtAuditTitle = null;
            onLineServiceView.setOnClickListener(null);
            target.txtAuditService = null;
            phoneView.setOnClickListener(null);
            target.txtAuditPhone = null;
            target.txtAuditReason = null;
            queryView.setOnClickListener(null);
            target.btnQuery = null;
            carTestView.setOnClickListener(null);
            target.tv_audit_car_test = null;
            target.img_record_brand_img = null;
            target.txt_record_vin = null;
            target.curr_move_title = null;
            target.txt_record_build_data = null;
            target.txt_audit_error_mey = null;
            target.iv_tuikuan = null;
            // Only the listener is cleared for the back view, since it has no field on target.
            backView.setOnClickListener(null);
        }
    }
}
