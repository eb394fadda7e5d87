/*
 * Binds the balance fragment's list field to the view with the matching id and hands back an
 * unbinder that clears that field again. The unbinder holds the fragment until it is used once; a
 * second unbind throws IllegalStateException.
 */
package com.mirotor.antqueen.ui.personal.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.ui.view.xrecycleview.XRecyclerView;

public class AccountBalanceFragment$$ViewBinder<T extends AccountBalanceFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // A required lookup: the quoted label names the field in the error raised when no view
        // with this id exists.
        view = finder.findRequiredView(source, R.id.xrlv_balance_list, "field 'xrlvBalanceList'");
        target.xrlvBalanceList = finder.castView(view, R.id.xrlv_balance_list, "field 'xrlvBalanceList'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends AccountBalanceFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Dropping the reference after clearing the field is what makes the guard above fire
            // on a repeat call.
            target = null;
        }

        protected void unbind(T target) {
            target.xrlvBalanceList = null;
        }
    }
}
