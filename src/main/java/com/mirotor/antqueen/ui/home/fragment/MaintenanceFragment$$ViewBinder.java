/*
 * Binds the views of a MaintenanceFragment's layout into its fields and sends clicks on the brand
 * row to brandOnClick. The returned unbinder later clears those fields and removes that click
 * listener. bind looks up each required view by id in the source, casts it to the field's type and
 * stores it on the target. Of the bound views, only the brand row keeps a reference on the
 * unbinder, because it is the only one that carries a listener. An unbinder can release its
 * bindings only once.
 */
package com.mirotor.antqueen.ui.home.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;

public class MaintenanceFragment$$ViewBinder<T extends MaintenanceFragment> implements ViewBinder<T> {
    /**
     * Each lookup passes a description that names the field, and the finder uses it in its error
     * when the id is missing from the layout. The fields are filled in a fixed order, and unbind
     * clears them in the same order.
     */
    @Override public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.maintenance_edit_inquiry_plate, "field 'mMaintenanceEditInquiryPlate'");
        target.mMaintenanceEditInquiryPlate = finder.castView(view, R.id.maintenance_edit_inquiry_plate, "field 'mMaintenanceEditInquiryPlate'");
        view = finder.findRequiredView(source, R.id.maintenance_inquiry_plate, "field 'mMaintenanceInquiryPlate'");
        target.mMaintenanceInquiryPlate = finder.castView(view, R.id.maintenance_inquiry_plate, "field 'mMaintenanceInquiryPlate'");
        view = finder.findRequiredView(source, R.id.maintenance_txt_inquiry_indicator, "field 'txtInquiryIndicator'");
        target.txtInquiryIndicator = finder.castView(view, R.id.maintenance_txt_inquiry_indicator, "field 'txtInquiryIndicator'");
        // This view backs both a field and the click method, so its description names both. The
        // view is kept on the unbinder so that unbind can detach the listener later.
        view = finder.findRequiredView(source, R.id.maintenance_inquiry_brand_back, "field 'rllInquiryBrand' and method 'brandOnClick'");
        target.rllInquiryBrand = finder.castView(view, R.id.maintenance_inquiry_brand_back, "field 'rllInquiryBrand'");
        unbinder.brandBackView = view;
        // The debouncing listener suppresses rapid repeated clicks before it forwards to
        // brandOnClick. The anonymous class captures the target, so the fragment stays reachable
        // until the listener is removed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0) {
                target.brandOnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.maintenance_inquiry_search_brand, "field 'txtInquirySearchBrand'");
        target.txtInquirySearchBrand = finder.castView(view, R.id.maintenance_inquiry_search_brand, "field 'txtInquirySearchBrand'");
        view = finder.findRequiredView(source, R.id.maintenance_inquiry_brand, "field 'txtInquiryBrand'");
        target.txtInquiryBrand = finder.castView(view, R.id.maintenance_inquiry_brand, "field 'txtInquiryBrand'");
        view = finder.findRequiredView(source, R.id.maintenance_edit_inquiry_engine_no, "field 'editInquiryEngineNo'");
        target.editInquiryEngineNo = finder.castView(view, R.id.maintenance_edit_inquiry_engine_no, "field 'editInquiryEngineNo'");
        view = finder.findRequiredView(source, R.id.maintenance_inquiry_engine, "field 'editInquiryEngineNoBack'");
        target.editInquiryEngineNoBack = finder.castView(view, R.id.maintenance_inquiry_engine, "field 'editInquiryEngineNoBack'");
        view = finder.findRequiredView(source, R.id.img_inquiry_arrow, "field 'img_inquiry_arrow'");
        target.img_inquiry_arrow = finder.castView(view, R.id.img_inquiry_arrow, "field 'img_inquiry_arrow'");
        return unbinder;
    }

    /**
     * This is a protected hook, so a subclass binder can return its own InnerUnbinder subclass
     * that clears extra bindings.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends MaintenanceFragment> implements Unbinder {
        private T target;

        View brandBackView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * The method is final so the one-shot guard cannot be bypassed. Nulling target afterwards
         * makes any second call throw IllegalStateException.
         */
        @Override public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.mMaintenanceEditInquiryPlate = null;
            target.mMaintenanceInquiryPlate = null;
            target.txtInquiryIndicator = null;
            // Removing the listener drops the closure that holds the target, so the view no longer
            // references the fragment.
            brandBackView.setOnClickListener(null);
            target.rllInquiryBrand = null;
            target.txtInquirySearchBrand = null;
            target.txtInquiryBrand = null;
            target.editInquiryEngineNo = null;
            target.editInquiryEngineNoBack = null;
            target.img_inquiry_arrow = null;
        }
    }
}
