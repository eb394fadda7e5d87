/*
 * Binds SearchActivity's view fields to its layout and wires tv_cancle and iv_delete to the
 * activity's onClick. bind looks up each required id and casts it into its field. For the two
 * clickable views it installs a debouncing listener and keeps the view in the returned unbinder.
 * unbind removes those listeners, nulls every field, and may run only once.
 */
package com.mirotor.antqueen.ui.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;

/**
 * Written against T so subclasses of SearchActivity reuse it; the bound fields must stay
 * non-private in the activity.
 */
public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View                                             view;
        // et_content gets no listener here; the activity attaches its own editor-action listener
        // to it.
        view = finder.findRequiredView(source, R.id.et_content, "field 'mEtContent'");
        target.mEtContent = finder.castView(view, R.id.et_content, "field 'mEtContent'");
        view = finder.findRequiredView(source, R.id.rl_search, "field 'mRlSearch'");
        target.mRlSearch = finder.castView(view, R.id.rl_search, "field 'mRlSearch'");
        // Both clickable views call the same target.onClick, which switches on the view id;
        // debouncing drops repeat taps until the next main-thread message.
        view = finder.findRequiredView(source, R.id.tv_cancle, "field 'mTvCancle' and method 'onClick'");
        target.mTvCancle = finder.castView(view, R.id.tv_cancle, "field 'mTvCancle'");
        unbinder.tvCancleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete' and method 'onClick'");
        target.mIvDelete = finder.castView(view, R.id.iv_delete, "field 'mIvDelete'");
        unbinder.ivDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // rl_history, labels_history and rl_null are plain field bindings that the activity
        // toggles between the history state and the empty state.
        view = finder.findRequiredView(source, R.id.rl_history, "field 'mRlHistory'");
        target.mRlHistory = finder.castView(view, R.id.rl_history, "field 'mRlHistory'");
        view = finder.findRequiredView(source, R.id.labels_history, "field 'mLabelsHistory'");
        target.mLabelsHistory = finder.castView(view, R.id.labels_history, "field 'mLabelsHistory'");
        view = finder.findRequiredView(source, R.id.rl_null, "field 'mRlNull'");
        target.mRlNull = finder.castView(view, R.id.rl_null, "field 'mRlNull'");
        return unbinder;
    }

    /** Creates a unbinder which will unbind views. By default, returns {@link InnerUnbinder}. */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /** Simple unbinder that has access to the views so they don't have to be looked up again. */
    protected static class InnerUnbinder<T extends SearchActivity> implements Unbinder {
        /**
         * Only the clickable views are kept, since only they have listeners to remove.
         */
        private T target;  View ivDeleteView;  View tvCancleView;
        protected InnerUnbinder(T target) {
            this.target = target;
        }
        @Override
        public final void unbind() {
            // Throwing on a second call stops unbind(target) from running on a null target.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }
        /**
         * Listeners are removed through the kept views before the fields are nulled, so no
         * debounced callback holding target can reach the activity afterwards.
         */
        protected void unbind(T target) {
            target.mEtContent = null;

            target.mRlSearch = null;

            tvCancleView.setOnClickListener(null);
            target.mTvCancle = null;

            ivDeleteView.setOnClickListener(null);
            target.mIvDelete = null;

            target.mRlHistory = null;

            target.mLabelsHistory = null;

            target.mRlNull = null;
        }
    }
}
