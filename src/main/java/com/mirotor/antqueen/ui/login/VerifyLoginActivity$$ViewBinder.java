/*
 * Wires the verification-code login screen's views into the activity's fields and routes their
 * clicks to its handler methods. bind looks up each view by resource id in the source, casts it to
 * the field's type and stores it on the target. For each clickable view it also records the view
 * on an InnerUnbinder and attaches a debouncing click listener that calls the matching target
 * method. The returned unbinder is what undoes this: its unbind removes every listener and nulls
 * every field, and calling it a second time throws.
 */
package com.mirotor.antqueen.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.ui.view.PhoneEditText;

public class VerifyLoginActivity$$ViewBinder<T extends VerifyLoginActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup so each clickable view can be recorded on it
        // as soon as it is bound.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView throws when the id is missing from the inflated layout, and castView
        // throws when the view is not the field's type. The quoted description names the field in
        // that error, so a layout that does not match the fields fails here at bind time rather
        // than later with a null field.
        view = finder.findRequiredView(source, R.id.edit_loginV_phone, "field 'editLoginVPhone'");
        target.editLoginVPhone = (PhoneEditText) finder.castView(view, R.id.edit_loginV_phone, "field 'editLoginVPhone'");
        view = finder.findRequiredView(source, R.id.edit_loginV_verify, "field 'editLoginVVerify'");
        target.editLoginVVerify = (EditText) finder.castView(view, R.id.edit_loginV_verify, "field 'editLoginVVerify'");
        view = finder.findRequiredView(source, R.id.btn_loginV_get_verify, "field 'btnLoginVGetVerify' and method 'getVerifyOnClick'");
        target.btnLoginVGetVerify = (TextView) finder.castView(view, R.id.btn_loginV_get_verify, "field 'btnLoginVGetVerify'");
        // The view is kept on the unbinder because unbind nulls the target field but still needs
        // the view to remove this listener.
        unbinder.getVerifyView = view;
        // DebouncingOnClickListener drops a further click that arrives before the current one has
        // been handled, so a double tap reaches getVerifyOnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.getVerifyOnClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_loginV_login, "field 'btnLoginVLogin' and method 'loginBtnOnClick'");
        target.btnLoginVLogin = (Button) finder.castView(view, R.id.btn_loginV_login, "field 'btnLoginVLogin'");
        unbinder.loginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.loginBtnOnClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_loginV_register, "field 'btnLoginVRegister' and method 'registerBtnOnClick'");
        target.btnLoginVRegister = (Button) finder.castView(view, R.id.btn_loginV_register, "field 'btnLoginVRegister'");
        unbinder.registerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.registerBtnOnClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.txt_loginP_forget, "field 'txtLoginPForget' and method 'loginPForgetOnClick'");
        target.txtLoginPForget = (TextView) finder.castView(view, R.id.txt_loginP_forget, "field 'txtLoginPForget'");
        unbinder.forgetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.loginPForgetOnClick(view);
            }
        });
        // The field txtLoginPVerify is bound to txt_loginP_account, and its clicks go to
        // loginPAccountOnClick.
        view = finder.findRequiredView(source, R.id.txt_loginP_account, "field 'txtLoginPVerify' and method 'loginPAccountOnClick'");
        target.txtLoginPVerify = (TextView) finder.castView(view, R.id.txt_loginP_account, "field 'txtLoginPVerify'");
        unbinder.accountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.loginPAccountOnClick(view);
            }
        });
        // Both agreement texts call the same target.onClick, which tells them apart by view id.
        view = finder.findRequiredView(source, R.id.txt_inquiry_agreement, "field 'mTxtInquiryAgreement' and method 'onClick'");
        target.mTxtInquiryAgreement = (TextView) finder.castView(view, R.id.txt_inquiry_agreement, "field 'mTxtInquiryAgreement'");
        unbinder.inquiryAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.txt_secret_agreement, "field 'mTxtSecretAgreement' and method 'onClick'");
        target.mTxtSecretAgreement = (TextView) finder.castView(view, R.id.txt_secret_agreement, "field 'mTxtSecretAgreement'");
        unbinder.secretAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        return unbinder;
    }

    /**
     * Protected factory, so a subclass binder can return its own InnerUnbinder subclass with an
     * overridden unbind(T).
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends VerifyLoginActivity> implements Unbinder {
        /**
         * Non-null from construction until unbind finishes; null marks the bindings as cleared.
         */
        private T target;

        View getVerifyView;

        View loginView;

        View registerView;

        View forgetView;

        View accountView;

        View inquiryAgreementView;

        View secretAgreementView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Unbinding is one-shot: a second call throws here instead of touching the views
            // again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Clearing the reference after the fields are nulled keeps the unbinder from holding
            // the activity.
            target = null;
        }

        /**
         * Every view used here was stored by bind from a required lookup, so none is null. Each
         * listener is removed before the matching field is nulled.
         */
        protected void unbind(T target) {
            target.editLoginVPhone = null;
            target.editLoginVVerify = null;
            getVerifyView.setOnClickListener(null);
            target.btnLoginVGetVerify = null;
            loginView.setOnClickListener(null);
            target.btnLoginVLogin = null;
            registerView.setOnClickListener(null);
            target.btnLoginVRegister = null;
            forgetView.setOnClickListener(null);
            target.txtLoginPForget = null;
            accountView.setOnClickListener(null);
            target.txtLoginPVerify = null;
            inquiryAgreementView.setOnClickListener(null);
            target.mTxtInquiryAgreement = null;
            secretAgreementView.setOnClickListener(null);
            target.mTxtSecretAgreement = null;
        }
    }
}
