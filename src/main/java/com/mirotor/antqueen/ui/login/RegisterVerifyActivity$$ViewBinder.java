/*
 * Connects RegisterVerifyActivity's view fields and click handlers to its layout, and later undoes
 * that. bind looks up each required view by id through the Finder and casts it into the matching
 * target field. For the three clickable views it also attaches a debouncing listener that forwards
 * to the activity's handler, and records the view in the returned InnerUnbinder. Calling unbind on
 * that object removes those listeners and nulls every field, so it must come after bind and only
 * once.
 */
package com.mirotor.antqueen.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;

public class RegisterVerifyActivity$$ViewBinder<T extends RegisterVerifyActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup so that clickable views can be recorded in it
        // as they are wired. createUnbinder is the hook a subclass can override to supply its own
        // unbinder.
        InnerUnbinder<T> viewBinding = createUnbinder(target);
        View view;
        // findRequiredView fails with the quoted description if the id is absent from source, so
        // every view here must exist in the layout. The string only serves that error message.
        view = finder.findRequiredView(source, R.id.img_arrow_back, "field 'imgArrowBack'");
        target.imgArrowBack = finder.castView(view, R.id.img_arrow_back, "field 'imgArrowBack'");
        view = finder.findRequiredView(source, R.id.txt_toolbar_title, "field 'txtToolbarTitle'");
        target.txtToolbarTitle = finder.castView(view, R.id.txt_toolbar_title, "field 'txtToolbarTitle'");
        view = finder.findRequiredView(source, R.id.txt_register_prompt_verify, "field 'txtRegisterPromptVerify'");
        target.txtRegisterPromptVerify = finder.castView(view, R.id.txt_register_prompt_verify, "field 'txtRegisterPromptVerify'");
        view = finder.findRequiredView(source, R.id.edit_register_phone_verify, "field 'editRegisterPhoneVerify'");
        target.editRegisterPhoneVerify = finder.castView(view, R.id.edit_register_phone_verify, "field 'editRegisterPhoneVerify'");
        view = finder.findRequiredView(source, R.id.txt_register_timing, "field 'txtRegisterTiming' and method 'reqVerifyCodeAgain'");
        target.txtRegisterTiming = finder.castView(view, R.id.txt_register_timing, "field 'txtRegisterTiming'");
        // The view is kept in the unbinder because unbind nulls the target field, yet the listener
        // still has to be detached from this same view.
        viewBinding.viewRegisterTiming = view;
        // DebouncingOnClickListener drops a click that arrives right after another one, so a fast
        // double tap does not request a second code.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.reqVerifyCodeAgain(view);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_register_verify_next, "field 'btnRegisterVerifyNext' and method 'nextBtnOnClick'");
        target.btnRegisterVerifyNext = finder.castView(view, R.id.btn_register_verify_next, "field 'btnRegisterVerifyNext'");
        viewBinding.viewRegisterNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.nextBtnOnClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.lly_register_phone, "field 'llyRegisterPhone' and method 'kefuPhoneOnClick'");
        target.llyRegisterPhone = finder.castView(view, R.id.lly_register_phone, "field 'llyRegisterPhone'");
        viewBinding.viewKefuPhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.kefuPhoneOnClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.txt_register_phone, "field 'txtRegisterPhone'");
        target.txtRegisterPhone = finder.castView(view, R.id.txt_register_phone, "field 'txtRegisterPhone'");
        return viewBinding;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Holds the target and the three clickable views so unbind can release them. A null target
     * marks the bindings as already cleared.
     */
    protected static class InnerUnbinder<T extends RegisterVerifyActivity> implements Unbinder {
        private T target;

        View viewRegisterTiming;

        View viewRegisterNext;

        View viewKefuPhone;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind finds target already null and throws rather than touching the
            // cleared fields again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Listeners are detached along with the fields, so the views can no longer call back into
         * the activity after unbinding.
         */
        protected void unbind(T target) {
            target.imgArrowBack = null;
            target.txtToolbarTitle = null;
            target.txtRegisterPromptVerify = null;
            target.editRegisterPhoneVerify = null;
            viewRegisterTiming.setOnClickListener(null);
            target.txtRegisterTiming = null;
            viewRegisterNext.setOnClickListener(null);
            target.btnRegisterVerifyNext = null;
            viewKefuPhone.setOnClickListener(null);
            target.llyRegisterPhone = null;
            target.txtRegisterPhone = null;
        }
    }
}
