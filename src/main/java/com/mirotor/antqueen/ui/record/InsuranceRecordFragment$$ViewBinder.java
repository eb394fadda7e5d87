/*
 * Looks up each annotated view in the given source, casts it into the matching field of the
 * fragment, and attaches click listeners to the delete and search icons that forward to the
 * fragment's handlers. bind returns an InnerUnbinder that holds the two clickable views, so
 * unbinding can detach their listeners and then null every bound field. unbind works once per
 * binding: the target reference is cleared afterwards, and a second call throws.
 */
package com.mirotor.antqueen.ui.record;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.ui.view.xrecycleview.XRecyclerView;

public class InsuranceRecordFragment$$ViewBinder<T extends InsuranceRecordFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // Created first so that clickable views can be stored on it as they are bound.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The description string goes into the error raised when this ID is absent from the
        // layout.
        view = finder.findRequiredView(source, R.id.edt_record_header_search, "field 'edtRecordHeaderSearch'");
        target.edtRecordHeaderSearch = finder.castView(view, R.id.edt_record_header_search, "field 'edtRecordHeaderSearch'");
        view = finder.findRequiredView(source, R.id.img_search_del, "field 'imgSearchDel' and method 'searchDelOnClick'");
        target.imgSearchDel = finder.castView(view, R.id.img_search_del, "field 'imgSearchDel'");
        // Kept here because unbind nulls the target field and still needs this view to remove its
        // listener.
        unbinder.viewSearchDel = view;
        // A debouncing listener drops rapid repeat clicks, so one tap triggers one handler call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.searchDelOnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.img_search, "field 'img_search' and method 'searchOnClick'");
        target.img_search = finder.castView(view, R.id.img_search, "field 'img_search'");
        unbinder.viewSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.searchOnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.xrlv_insurance_record_list, "field 'xrlvInsuranceRecordList'");
        target.xrlvInsuranceRecordList = finder.castView(view, R.id.xrlv_insurance_record_list, "field 'xrlvInsuranceRecordList'");
        view = finder.findRequiredView(source, R.id.img_insurance_none, "field 'imgInsuranceNone'");
        target.imgInsuranceNone = finder.castView(view, R.id.img_insurance_none, "field 'imgInsuranceNone'");
        return unbinder;
    }

    /**
     * Overridable so that a subclass binder can supply an unbinder that clears extra bindings.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends InsuranceRecordFragment> implements Unbinder {
        private T target;

        View viewSearchDel;

        View viewSearch;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means the bindings were already cleared.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.edtRecordHeaderSearch = null;
            viewSearchDel.setOnClickListener(null);
            target.imgSearchDel = null;
            viewSearch.setOnClickListener(null);
            target.img_search = null;
            target.xrlvInsuranceRecordList = null;
            target.imgInsuranceNone = null;
        }
    }
}
