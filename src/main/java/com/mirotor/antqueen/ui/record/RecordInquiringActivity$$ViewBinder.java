/*
 * Binds the views declared on RecordInquiringActivity to its fields and connects the back arrow's
 * click to arroeBackOnClick. bind looks up each id in source through the Finder, casts it to the
 * field's type and stores it on the target, and records the back-arrow view in the unbinder it
 * returns. Calling unbind on that unbinder detaches the click listener and nulls every bound
 * field; it may be called only once.
 */
package com.mirotor.antqueen.ui.record;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;

/**
 * Each lookup uses findRequiredView, so binding stops with an error as soon as any listed id is
 * absent from source.
 */
public class RecordInquiringActivity$$ViewBinder<T extends RecordInquiringActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup so the back-arrow view can be stored on it as
        // soon as it is found.
        InnerUnbinder<T> unbinder = createUnbinder(target);

        View view;
        // The description string is used only in the error message, naming both the field and the
        // click method that need this view.
        view = finder.findRequiredView(source, R.id.img_arrow_back, "field 'imgArrowBack' and method 'arroeBackOnClick'");
        target.imgArrowBack = (ImageView) finder.castView(view, R.id.img_arrow_back, "field 'imgArrowBack'");
        // Kept so unbind can clear the listener set on the next line; the other views need no
        // reference because they get no listeners.
        unbinder.arrowBackView = view;
        // The debouncing listener ignores further clicks until the current one has been handled,
        // so a double tap calls finish only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.arroeBackOnClick(v);
            }
        });

        view = finder.findRequiredView(source, R.id.txt_toolbar_title, "field 'txtToolbarTitle'");
        target.txtToolbarTitle = (TextView) finder.castView(view, R.id.txt_toolbar_title, "field 'txtToolbarTitle'");
        view = finder.findRequiredView(source, R.id.txt_toolbar_menu, "field 'txtToolbarMenu'");
        target.txtToolbarMenu = (TextView) finder.castView(view, R.id.txt_toolbar_menu, "field 'txtToolbarMenu'");
        // Both stubs are bound as ViewStub, not as their inflated content; the activity inflates
        // one of them after data arrives.
        view = finder.findRequiredView(source, R.id.vstub_inquiry_txt, "field 'vstubInquiryTxt'");
        target.vstubInquiryTxt = (ViewStub) finder.castView(view, R.id.vstub_inquiry_txt, "field 'vstubInquiryTxt'");
        view = finder.findRequiredView(source, R.id.vstub_inquiry_img, "field 'vstubInquiryImg'");
        target.vstubInquiryImg = (ViewStub) finder.castView(view, R.id.vstub_inquiry_img, "field 'vstubInquiryImg'");
        view = finder.findRequiredView(source, R.id.rll_inquiring_cost, "field 'rllInquiringCost'");
        target.rllInquiringCost = (RelativeLayout) finder.castView(view, R.id.rll_inquiring_cost, "field 'rllInquiringCost'");
        view = finder.findRequiredView(source, R.id.txt_inquiring_cost, "field 'txtInquiringCost'");
        target.txtInquiringCost = (TextView) finder.castView(view, R.id.txt_inquiring_cost, "field 'txtInquiringCost'");
        view = finder.findRequiredView(source, R.id.rll_inquiring_coupon, "field 'rllInquiringCoupon'");
        target.rllInquiringCoupon = (RelativeLayout) finder.castView(view, R.id.rll_inquiring_coupon, "field 'rllInquiringCoupon'");
        view = finder.findRequiredView(source, R.id.txt_inquiring_coupon, "field 'txtInquiringCoupon'");
        target.txtInquiringCoupon = (TextView) finder.castView(view, R.id.txt_inquiring_coupon, "field 'txtInquiringCoupon'");
        view = finder.findRequiredView(source, R.id.rll_inquiring_payment, "field 'rllInquiringPayment'");
        target.rllInquiringPayment = (RelativeLayout) finder.castView(view, R.id.rll_inquiring_payment, "field 'rllInquiringPayment'");
        view = finder.findRequiredView(source, R.id.txt_inquiring_expend, "field 'txtInquiringExpend'");
        target.txtInquiringExpend = (TextView) finder.castView(view, R.id.txt_inquiring_expend, "field 'txtInquiringExpend'");

        return unbinder;
    }

    /**
     * Subclasses can override this to return an unbinder that also clears fields of their own.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends RecordInquiringActivity> implements Unbinder {
        /**
         * Set to null after the first unbind; a null target marks the bindings as already cleared.
         */
        private T target;

        View arrowBackView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind throws instead of touching fields that are already null.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Cleared only after unbind(target) has finished, so the subclass hook still receives
            // a non-null target.
            target = null;
        }

        protected void unbind(T target) {

            // The listener is removed first, so the view's listener no longer keeps the activity
            // reachable once the fields are nulled.
            arrowBackView.setOnClickListener(null);
            target.imgArrowBack = null;
            target.txtToolbarTitle = null;
            target.txtToolbarMenu = null;
            target.vstubInquiryTxt = null;
            target.vstubInquiryImg = null;
            target.rllInquiringCost = null;
            target.txtInquiringCost = null;
            target.rllInquiringCoupon = null;
            target.txtInquiringCoupon = null;
            target.rllInquiringPayment = null;
            target.txtInquiringExpend = null;

        }
    }
}
