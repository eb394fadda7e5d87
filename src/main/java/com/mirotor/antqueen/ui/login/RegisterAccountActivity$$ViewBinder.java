/*
 * Backs the registration screen by wiring its layout views to the activity and undoing that wiring
 * later. bind looks up each view by id, casts it into the matching field of the activity and, for
 * clickable views, installs a listener that calls the activity's handler. The views that got
 * listeners are kept in an InnerUnbinder, which is returned so a later unbind() can detach those
 * listeners and null every field. bind must therefore run after the activity's layout is set, and
 * unbind at most once.
 */
package com.mirotor.antqueen.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.ui.view.PhoneEditText;

/**
 * Typed on any subclass of RegisterAccountActivity so the same wiring serves subclasses that reuse
 * its fields and click handlers.
 */
public class RegisterAccountActivity$$ViewBinder<T extends com.mirotor.antqueen.ui.login.RegisterAccountActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Created before any lookup so that each view receiving a listener can be recorded on it
        // as soon as it is found.
        InnerUnbinder<T> unbinder = createUnbinder(target);

        View view;
        // The description string only feeds the error Butter Knife raises when the id is missing
        // from the layout or the view cannot be cast, naming the field and method that needed it.
        view = finder.findRequiredView(source, R.id.img_arrow_back, "field 'imgArrowBack' and method 'backArrowOnClick'");
        target.imgArrowBack = finder.castView(view, R.id.img_arrow_back, "field 'imgArrowBack'");
        unbinder.imgArrowBackView = view;
        // Butter Knife's debouncing listener drops a second click that arrives before the first
        // has been handled, so a fast double tap on back does not act twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.backArrowOnClick(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.txt_toolbar_title, "field 'txtToolbarTitle'");
        target.txtToolbarTitle = finder.castView(view, R.id.txt_toolbar_title, "field 'txtToolbarTitle'");

        view = finder.findRequiredView(source, R.id.prompt_title, "field 'promptTitle'");
        target.promptTitle = finder.castView(view, R.id.prompt_title, "field 'promptTitle'");

        view = finder.findRequiredView(source, R.id.edit_register_phone, "field 'editRegisterPhone'");
        target.editRegisterPhone = finder.castView(view, R.id.edit_register_phone, "field 'editRegisterPhone'");

        view = finder.findRequiredView(source, R.id.btn_get_verify, "field 'btnGetVerify' and method 'registerBtnOnClick'");
        target.btnGetVerify = finder.castView(view, R.id.btn_get_verify, "field 'btnGetVerify'");
        unbinder.btnGetVerifyView = view;
        // registerBtnOnClick takes no argument, so the clicked view p0 is dropped here.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.registerBtnOnClick();
            }
        });

        view = finder.findRequiredView(source, R.id.activity_register_account, "field 'activityRegisterAccount'");
        target.activityRegisterAccount = finder.castView(view, R.id.activity_register_account, "field 'activityRegisterAccount'");

        view = finder.findRequiredView(source, R.id.lly_register_phone, "field 'llyRegisterPhone' and method 'kefuPhoneOnClick'");
        target.llyRegisterPhone = finder.castView(view, R.id.lly_register_phone, "field 'llyRegisterPhone'");
        unbinder.llyRegisterPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.kefuPhoneOnClick(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.txt_register_phone, "field 'txtRegisterPhone'");
        target.txtRegisterPhone = finder.castView(view, R.id.txt_register_phone, "field 'txtRegisterPhone'");

        view = finder.findRequiredView(source, R.id.txt_register_timing, "field 'txtRegisterTiming' and method 'reqVerifyCodeAgain'");
        target.txtRegisterTiming = finder.castView(view, R.id.txt_register_timing, "field 'txtRegisterTiming'");
        unbinder.txtRegisterTimingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.reqVerifyCodeAgain(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.edit_register_phone_verify, "field 'edit_register_phone_verify'");
        target.edit_register_phone_verify = finder.castView(view, R.id.edit_register_phone_verify, "field 'edit_register_phone_verify'");

        view = finder.findRequiredView(source, R.id.txt_inquiry_agreement, "field 'mTxtInquiryAgreement' and method 'onClick'");
        target.mTxtInquiryAgreement = finder.castView(view, R.id.txt_inquiry_agreement, "field 'mTxtInquiryAgreement'");
        unbinder.txtInquiryAgreementView = view;
        // This agreement link and the secret-agreement link below both call the same onClick,
        // which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.txt_secret_agreement, "field 'mTxtSecretAgreement' and method 'onClick'");
        target.mTxtSecretAgreement = finder.castView(view, R.id.txt_secret_agreement, "field 'mTxtSecretAgreement'");
        unbinder.txtSecretAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The caller keeps this handle, as it is the only way to clear these bindings.
        return unbinder;
    }

    /**
     * Protected hook so a subclass binder can return its own InnerUnbinder subtype carrying extra
     * views.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the target plus the six views that got click listeners, since those listeners must be
     * removed from the views themselves and not just from the activity's fields.
     */
    protected static class InnerUnbinder<T extends com.mirotor.antqueen.ui.login.RegisterAccountActivity> implements Unbinder {
        private T target;

        View imgArrowBackView;
        View btnGetVerifyView;
        View llyRegisterPhoneView;
        View txtRegisterTimingView;
        View txtInquiryAgreementView;
        View txtSecretAgreementView;
        
        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target marks a finished unbind, so a second call fails loudly instead of
            // touching fields again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Cleared only after the field reset succeeds, so an exception inside unbind(target)
            // leaves the guard unarmed.
            target = null;
        }

        /**
         * Detaches each listener before nulling its field, dropping the views' references back to
         * the activity, then nulls the remaining plain fields.
         */
        protected void unbind(T target) {
            imgArrowBackView.setOnClickListener(null);
            target.imgArrowBack = null;
            target.txtToolbarTitle = null;
            target.promptTitle = null;
            target.editRegisterPhone = null;
            btnGetVerifyView.setOnClickListener(null);
            target.btnGetVerify = null;
            target.activityRegisterAccount = null;
            llyRegisterPhoneView.setOnClickListener(null);
            target.llyRegisterPhone = null;
            target.txtRegisterPhone = null;
            txtRegisterTimingView.setOnClickListener(null);
            target.txtRegisterTiming = null;
            target.edit_register_phone_verify = null;
            txtInquiryAgreementView.setOnClickListener(null);
            target.mTxtInquiryAgreement = null;
            txtSecretAgreementView.setOnClickListener(null);
            target.mTxtSecretAgreement = null;
        }
    }
}
