/*
 * Binds the fragment's search box, record list, empty-state image and two image buttons from an
 * inflated view, and sends taps on the two buttons to the fragment's handler methods. bind looks
 * up each view as required and casts it into the target's field. It also keeps the two clickable
 * views in an InnerUnbinder, so that unbind can take their listeners off later. unbind clears
 * those fields and listeners once; a second call throws.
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

public class CarIdentifyFragment$$ViewBinder<T extends CarIdentifyFragment> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView throws when the id is not in the layout, and puts the quoted
        // description in the message, so a renamed id fails here at bind time instead of later as
        // a null field.
        view = finder.findRequiredView(source, R.id.edt_record_header_search, "field 'edtRecord_headerSearch'");
        target.edtRecord_headerSearch = finder.castView(view, R.id.edt_record_header_search, "field 'edtRecord_headerSearch'");
        view = finder.findRequiredView(source, R.id.xrlv_insurance_record_list, "field 'xrlvEvalationRecordList'");
        target.xrlvEvalationRecordList = finder.castView(view, R.id.xrlv_insurance_record_list, "field 'xrlvEvalationRecordList'");
        view = finder.findRequiredView(source, R.id.img_insurance_none, "field 'imEvaluation'");
        target.imEvaluation = finder.castView(view, R.id.img_insurance_none, "field 'imEvaluation'");
        view = finder.findRequiredView(source, R.id.img_search, "field 'ivSearch' and method 'img_search'");
        target.ivSearch = finder.castView(view, R.id.img_search, "field 'ivSearch'");
        // The view is stored on the unbinder because unbind nulls the fragment's field; this
        // reference is what still reaches the view to remove its listener.
        unbinder.searchClickView = view;
        // DebouncingOnClickListener drops further taps until the next frame, so a quick double tap
        // calls the fragment's handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.img_search(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.img_search_del, "field 'ivDel' and method 'img_search_del'");
        target.ivDel = finder.castView(view, R.id.img_search_del, "field 'ivDel'");
        unbinder.delClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.img_search_del(p0);
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends CarIdentifyFragment> implements Unbinder {
        private T target;

        View searchClickView;

        View delClickView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is set to null after the first unbind, so this check makes a repeated unbind
            // fail loudly instead of touching a fragment whose views are gone.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Each listener is removed before its field is nulled. The fragment then holds no
         * destroyed views, and the views hold no callback into the fragment.
         */
        protected void unbind(T target) {
            target.edtRecord_headerSearch = null;
            target.xrlvEvalationRecordList = null;
            target.imEvaluation = null;
            searchClickView.setOnClickListener(null);
            target.ivSearch = null;
            delClickView.setOnClickListener(null);
            target.ivDel = null;
        }
    }
}
