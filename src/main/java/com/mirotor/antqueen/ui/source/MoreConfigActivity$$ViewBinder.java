/*
 * Binds the MoreConfigActivity list, back button and title views onto the target. It attaches a
 * debounced listener to the back view that calls target.onClick() with no arguments. The unbinder
 * keeps that one view so it can detach the listener. It then nulls all three fields, and throws if
 * unbind is called again.
 */
package com.mirotor.antqueen.ui.source;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;

public class MoreConfigActivity$$ViewBinder<T extends MoreConfigActivity> implements ViewBinder<T> {
    /**
     * A missing view makes findRequiredView throw, leaving fields bound so far in place and
     * returning no unbinder.
     */
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.elv_config, "field 'mElvConfig'");
        target.mElvConfig = finder.castView(view, R.id.elv_config, "field 'mElvConfig'");
        view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
        target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
        unbinder.view2131755274 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
              target.onClick();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_titles, "field 'mTvTitles'");
        target.mTvTitles = finder.castView(view, R.id.tv_titles, "field 'mTvTitles'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends MoreConfigActivity> implements Unbinder {
        private T target;

        /**
         * The only stored view, because only the back button has a listener to remove.
         */
        View view2131755274;

        protected InnerUnbinder(T target) {
          this.target = target;
        }

        @Override public final void unbind() {
          if (target == null) throw new IllegalStateException("Bindings already cleared.");
          unbind(target);
          target = null;
        }

        /**
         * Clears the list field first, then detaches the back listener before nulling its field,
         * then clears the title.
         */
        protected void unbind(T target) {
          target.mElvConfig = null;
          view2131755274.setOnClickListener(null);
          target.mIvBack = null;
          target.mTvTitles = null;
        }
    }
}
