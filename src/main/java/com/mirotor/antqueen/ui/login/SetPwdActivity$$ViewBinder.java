/*
 * Binds SetPwdActivity's back icon, label, both password fields and register button from the
 * layout. Clicks on the back icon and the register button go to the activity's single onClick,
 * which tells them apart by view id. The returned InnerUnbinder keeps those two clickable views,
 * so that a single call to unbind can detach their listeners and null every field.
 */
package com.mirotor.antqueen.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;

public class SetPwdActivity$$ViewBinder<T extends SetPwdActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> viewBinding = createUnbinder(target);
        View view;
        // If an id is missing from source, findRequiredView fails and names the field and method
        // in its message.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
        target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
        viewBinding.viewBack = view;
        // The debouncing listener ignores a click that comes too soon after a previous one, so a
        // double tap on the register button does not send two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.tv, "field 'mTv'");
        target.mTv = finder.castView(view, R.id.tv, "field 'mTv'");
        view = finder.findRequiredView(source, R.id.et_pwd, "field 'mEtPwd'");
        target.mEtPwd = finder.castView(view, R.id.et_pwd, "field 'mEtPwd'");
        view = finder.findRequiredView(source, R.id.et_confirm_pwd, "field 'mEtConfirmPwd'");
        target.mEtConfirmPwd = finder.castView(view, R.id.et_confirm_pwd, "field 'mEtConfirmPwd'");
        view = finder.findRequiredView(source, R.id.bt_regist, "field 'mBtRegist' and method 'onClick'");
        target.mBtRegist = finder.castView(view, R.id.bt_regist, "field 'mBtRegist'");
        viewBinding.viewRegist = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        return viewBinding;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends SetPwdActivity> implements Unbinder {
        private T target;

        View viewBack;

        View viewRegist;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Throws on a second call, because a null target marks the bindings as already
            // cleared.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            // Listeners are removed from the stored views because the matching fields are about to
            // be nulled.
            viewBack.setOnClickListener(null);
            target.mIvBack = null;
            target.mTv = null;
            target.mEtPwd = null;
            target.mEtConfirmPwd = null;
            viewRegist.setOnClickListener(null);
            target.mBtRegist = null;
        }
    }
}
