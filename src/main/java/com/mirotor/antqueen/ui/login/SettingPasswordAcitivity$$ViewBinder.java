/*
 * Binds the nine view fields of SettingPasswordAcitivity to views found by resource id, and
 * returns an Unbinder that later clears them. bind looks up each id through the Butter Knife
 * Finder, casts the view to the field's type and assigns it, then returns the InnerUnbinder made
 * by createUnbinder. That unbinder holds the activity until unbind is called once, which nulls the
 * same nine fields.
 */
package com.mirotor.antqueen.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;

public class SettingPasswordAcitivity$$ViewBinder<T extends SettingPasswordAcitivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup; if a required view is missing, the Finder
        // throws and no unbinder is returned.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Each pair finds a required view and casts it to the field's declared type; the quoted
        // field name appears only in the error raised when the id is absent or the cast fails.
        view = finder.findRequiredView(source, R.id.img_arrow_back, "field 'imgArrowBack'");
        target.imgArrowBack = finder.castView(view, R.id.img_arrow_back, "field 'imgArrowBack'");
        view = finder.findRequiredView(source, R.id.txt_toolbar_title, "field 'txtToolbarTitle'");
        target.txtToolbarTitle = finder.castView(view, R.id.txt_toolbar_title, "field 'txtToolbarTitle'");
        view = finder.findRequiredView(source, R.id.txt_register_prompt_verify, "field 'txtRegisterPromptVerify'");
        target.txtRegisterPromptVerify = finder.castView(view, R.id.txt_register_prompt_verify, "field 'txtRegisterPromptVerify'");
        view = finder.findRequiredView(source, R.id.edit_register_password, "field 'editRegisterPassword'");
        target.editRegisterPassword = finder.castView(view, R.id.edit_register_password, "field 'editRegisterPassword'");
        view = finder.findRequiredView(source, R.id.edit_register_password_again, "field 'editRegisterPasswordAgain'");
        target.editRegisterPasswordAgain = finder.castView(view, R.id.edit_register_password_again, "field 'editRegisterPasswordAgain'");
        view = finder.findRequiredView(source, R.id.btn_register, "field 'btnRegister'");
        target.btnRegister = finder.castView(view, R.id.btn_register, "field 'btnRegister'");
        view = finder.findRequiredView(source, R.id.txt_inquiry_agreement_pengzhuang, "field 'txt_inquiry_agreement_pengzhuang'");
        target.txt_inquiry_agreement_pengzhuang = finder.castView(view, R.id.txt_inquiry_agreement_pengzhuang, "field 'txt_inquiry_agreement_pengzhuang'");
        view = finder.findRequiredView(source, R.id.txt_inquiry_agreement, "field 'txt_inquiry_agreement'");
        target.txt_inquiry_agreement = finder.castView(view, R.id.txt_inquiry_agreement, "field 'txt_inquiry_agreement'");
        view = finder.findRequiredView(source, R.id.cb_inquiry_agreement, "field 'cbAgreement'");
        target.cbAgreement = finder.castView(view, R.id.cb_inquiry_agreement, "field 'cbAgreement'");
        return unbinder;
    }

    /**
     * Overridable hook, so a binder for a subclass can return its own unbinder that also clears
     * extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends SettingPasswordAcitivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second call finds target already null and throws, so each binding can be cleared
            // only once.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Clears exactly the fields bind assigned; a field added to bind must also be nulled here.
         */
        protected void unbind(T target) {
            target.imgArrowBack = null;
            target.txtToolbarTitle = null;
            target.txtRegisterPromptVerify = null;
            target.editRegisterPassword = null;
            target.editRegisterPasswordAgain = null;
            target.btnRegister = null;
            target.txt_inquiry_agreement_pengzhuang = null;
            target.txt_inquiry_agreement = null;
            target.cbAgreement = null;
        }
    }
}
