/*
 * Binds ChangeChildPWActivity's annotated fields and click handlers. bind looks up each required
 * view in source, casts it into the target's field, and wires the back arrow to onViewClicked and
 * the change button to changePWOnClick through debounced listeners. The two clickable views are
 * also kept in InnerUnbinder, whose unbind detaches their listeners and nulls every bound field.
 * unbind may run only once.
 */
package com.mirotor.antqueen.ui.personal;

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

public class ChangeChildPWActivity$$ViewBinder<T extends ChangeChildPWActivity>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created first so that each clickable view can be stored in it as soon as
        // it is found.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails when the id is not found in source; the description names the
        // field and method that depend on this view.
        view = finder.findRequiredView(source, R.id.img_arrow_back, "field 'imgArrowBack' and method 'onViewClicked'");
        target.imgArrowBack = finder.castView(view, R.id.img_arrow_back, "field 'imgArrowBack'");
        unbinder.view2131755395 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.txt_toolbar_title, "field 'txtToolbarTitle'");
        target.txtToolbarTitle = finder.castView(view, R.id.txt_toolbar_title, "field 'txtToolbarTitle'");
        view = finder.findRequiredView(source, R.id.edit_register_password, "field 'editRegisterPassword'");
        target.editRegisterPassword = finder.castView(view, R.id.edit_register_password, "field 'editRegisterPassword'");
        view = finder.findRequiredView(source, R.id.edit_register_password_again, "field 'editRegisterPasswordAgain'");
        target.editRegisterPasswordAgain = finder.castView(view, R.id.edit_register_password_again, "field 'editRegisterPasswordAgain'");
        view = finder.findRequiredView(source, R.id.btn_change_password, "field 'btnChangePassword' and method 'changePWOnClick'");
        target.btnChangePassword = finder.castView(view, R.id.btn_change_password, "field 'btnChangePassword'");
        unbinder.view2131755712 = view;
        // ButterKnife's debouncing listener drops further clicks until the current one is handled,
        // which limits duplicate password requests from rapid taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changePWOnClick(p0);
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends ChangeChildPWActivity> implements Unbinder {
        private T target;

        /**
         * These fields hold the views that carry listeners so that unbind can clear them; they are
         * set only in bind.
         */
        View view2131755395;

        View view2131755712;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is nulled after the first unbind, so a second call throws instead of touching
            // the views again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(final T target) {
            view2131755395.setOnClickListener(null);
            target.imgArrowBack = null;

            target.txtToolbarTitle = null;

            target.editRegisterPassword = null;

            target.editRegisterPasswordAgain = null;

            view2131755712.setOnClickListener(null);
            target.btnChangePassword = null;
        }
    }
}
