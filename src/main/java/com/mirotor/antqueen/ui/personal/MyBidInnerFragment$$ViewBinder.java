/*
 * Binds the fragment's list view and refresh layout by their layout IDs and returns an unbinder
 * that clears both fields again; the unbinder works only once.
 */
package com.mirotor.antqueen.ui.personal;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyBidInnerFragment$$ViewBinder<T extends MyBidInnerFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView throws if the ID is absent from the layout, and the quoted field name
        // is used in that error message.
        view = finder.findRequiredView(source, R.id.rv_genaral, "field 'mRvGenaral'");
        target.mRvGenaral = (RecyclerView) finder.castView(view, R.id.rv_genaral, "field 'mRvGenaral'");
        view = finder.findRequiredView(source, R.id.fresh, "field 'mFresh'");
        target.mFresh = (SmartRefreshLayout) finder.castView(view, R.id.fresh, "field 'mFresh'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends MyBidInnerFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target is nulled after the first unbind, so a second call fails here instead of
            // touching a released fragment.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Clears exactly the two fields that bind set, so the fragment keeps no views after
         * unbind.
         */
        protected void unbind(T target) {
            target.mRvGenaral = null;
            target.mFresh = null;
        }
    }
}
