/*
 * Wires the tv_up view of a MainActivitys to its uploadPhoto method and hands back an Unbinder
 * that can later detach that listener. bind looks up the view, stores it in the unbinder and
 * installs a debouncing click listener. unbind works once; a second call throws.
 */
package com.mirotor.antqueen.ui.text.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;

public class MainActivitys$$ViewBinder<T extends MainActivitys> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // createUnbinder is a protected hook, so a subclass can return its own InnerUnbinder that
        // clears extra bindings.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The description string names the bound method, so the failure raised when tv_up is
        // absent from the layout points at uploadPhoto.
        view = (View) finder.findRequiredView(source, R.id.tv_up, "method 'uploadPhoto'");
        unbinder.uploadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.uploadPhoto(p0);
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends MainActivitys> implements Unbinder {
        private T target;

        View uploadView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target marks bindings already cleared, so a second unbind fails loudly
            // instead of touching a stale view.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Dropping the reference lets the activity be collected after unbinding.
            target = null;
        }

        protected void unbind(T target) {
            uploadView.setOnClickListener(null);
        }
    }
}
