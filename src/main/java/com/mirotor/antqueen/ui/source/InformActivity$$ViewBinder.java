/*
 * Binds the views of an InformActivity and their click handlers. Each required view is looked up
 * in source, cast and stored in the matching field of the target. The back, confirm and clear
 * views also get a debounced listener that forwards the clicked view to target.onClick. The
 * returned unbinder keeps those three views so it can later detach their listeners and null every
 * bound field. Unbinding works once; a second call throws because the target reference has already
 * been dropped.
 */
package com.mirotor.antqueen.ui.source;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;

public class InformActivity$$ViewBinder<T extends InformActivity> implements ViewBinder<T> {
    /**
     * Steps run in field order, and findRequiredView throws when a view is absent, naming the
     * field and method from its description string. If that happens, the fields assigned before
     * the failure stay set on the target and no unbinder is returned.
     */
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
        target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
        // Kept on the unbinder so unbind can remove this listener later; the target field alone is
        // cleared, not the listener.
        unbinder.view2131755274 = view;
        // The debounced listener drops a click while an earlier one is still pending. It then
        // passes the view to onClick, which tells the three buttons apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
              target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_titles, "field 'mTvTitles'");
        target.mTvTitles = finder.castView(view, R.id.tv_titles, "field 'mTvTitles'");
        view = finder.findRequiredView(source, R.id.iv_car_pic, "field 'mIvCarPic'");
        target.mIvCarPic = finder.castView(view, R.id.iv_car_pic, "field 'mIvCarPic'");
        view = finder.findRequiredView(source, R.id.tv_car_tittle, "field 'mTvCarTittle'");
        target.mTvCarTittle = finder.castView(view, R.id.tv_car_tittle, "field 'mTvCarTittle'");
        view = finder.findRequiredView(source, R.id.tv_car_num, "field 'mTvCarNum'");
        target.mTvCarNum = finder.castView(view, R.id.tv_car_num, "field 'mTvCarNum'");
        view = finder.findRequiredView(source, R.id.type_labels, "field 'mTypeLabels'");
        target.mTypeLabels = finder.castView(view, R.id.type_labels, "field 'mTypeLabels'");
        view = finder.findRequiredView(source, R.id.et_des, "field 'mEtDes'");
        target.mEtDes = finder.castView(view, R.id.et_des, "field 'mEtDes'");
        view = finder.findRequiredView(source, R.id.tv_content_length, "field 'mTvContentLength'");
        target.mTvContentLength = finder.castView(view, R.id.tv_content_length, "field 'mTvContentLength'");
        view = finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone'");
        target.mEtPhone = finder.castView(view, R.id.et_phone, "field 'mEtPhone'");
        view = finder.findRequiredView(source, R.id.bt_confirm, "field 'mBtConfirm' and method 'onClick'");
        target.mBtConfirm = finder.castView(view, R.id.bt_confirm, "field 'mBtConfirm'");
        // Stored for the same reason as the back view, so its listener can be removed on unbind.
        unbinder.view2131755700 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
              target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_clear, "field 'mIvClear' and method 'onClick'");
        target.mIvClear = finder.castView(view, R.id.iv_clear, "field 'mIvClear'");
        // The third and last listener view the unbinder keeps; the other eight bound views have no
        // listener.
        unbinder.view2131756049 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
              target.onClick(p0);
            }
        });
        return unbinder;
    }

    /**
     * Protected so that a subclass of this binder can return its own InnerUnbinder subclass.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Holds the bound target until unbind, plus exactly the views that received click listeners.
     */
    protected static class InnerUnbinder<T extends InformActivity> implements Unbinder {
        private T target;

        View view2131755700;

        View view2131756049;

        View view2131755274;

        protected InnerUnbinder(T target) {
          this.target = target;
        }

        /**
         * Nulling target after the first call makes any later call hit the IllegalStateException
         * instead of touching the views again.
         */
        @Override public final void unbind() {
          if (target == null) throw new IllegalStateException("Bindings already cleared.");
          unbind(target);
          target = null;
        }

        /**
         * Each listener is detached through its stored view before the matching target field is
         * nulled. The fields that have no listener are cleared afterwards.
         */
        protected void unbind(T target) {
          view2131755700.setOnClickListener(null);
          target.mBtConfirm = null;
          view2131756049.setOnClickListener(null);
          target.mIvClear = null;
          view2131755274.setOnClickListener(null);
          target.mIvBack = null;
          target.mTvTitles = null;
          target.mIvCarPic = null;
          target.mTvCarTittle = null;
          target.mTvCarNum = null;
          target.mTypeLabels = null;
          target.mEtDes = null;
          target.mTvContentLength = null;
          target.mEtPhone = null;
        }
    }
}
