/*
 * Connects GetVinActivity to its layout. bind looks up each view by resource id, casts it into the
 * matching target field, and attaches debounced click handlers to four views and a touch handler
 * to one. It records those five views in an InnerUnbinder, and that object's unbind later removes
 * the listeners and nulls every bound field. bind must run before unbind, and unbind may run only
 * once.
 */
package com.mirotor.antqueen.ui.home;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.ui.view.uiimageview.UIImageView;
import com.mirotor.antqueen.view.MyEditTexts;

public class GetVinActivity$$ViewBinder<T extends GetVinActivity> implements ViewBinder<T> {

    /**
     * Every lookup uses findRequiredView, so a missing id stops binding with an exception. The
     * description string only labels that error and the castView error. Fields bound before the
     * failure keep their views.
     */
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created first so each view that gets a listener can be stored in it as
        // soon as it is found.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.root_view, "field 'root_view'");
        target.root_view = finder.castView(view, R.id.root_view, "field 'root_view'");
        view = finder.findRequiredView(source, R.id.txt_toolbar_title, "field 'tvToolBarTitle'");
        target.tvToolBarTitle = finder.castView(view, R.id.txt_toolbar_title, "field 'tvToolBarTitle'");
        view = finder.findRequiredView(source, R.id.txt_toolbar_menu, "field 'txt_toolbar_menu' and method 'txt_toolbar_menu'");
        target.txt_toolbar_menu = finder.castView(view, R.id.txt_toolbar_menu, "field 'txt_toolbar_menu'");
        // The raw view is kept in the unbinder, so unbind can detach the listener from this
        // reference and does not depend on the target field.
        unbinder.txtToolbarMenuView = view;
        // Butterknife's DebouncingOnClickListener ignores further clicks until a posted reset
        // runs, so a rapid double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // target is the final parameter captured by the anonymous class. The handler
                // receives the view that was clicked.
                target.txt_toolbar_menu(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.fragment_vin_Edit, "field 'myEditTextVin'");
        target.myEditTextVin = finder.castView(view, R.id.fragment_vin_Edit, "field 'myEditTextVin'");
        view = finder.findRequiredView(source, R.id.inquire_btn_ok, "field 'btnOk'");
        target.btnOk = finder.castView(view, R.id.inquire_btn_ok, "field 'btnOk'");
        view = finder.findRequiredView(source, R.id.img_inquiry_img_vin, "field 'imageViewVinPic' and method 'img_inquiry_img_vin'");
        target.imageViewVinPic = finder.castView(view, R.id.img_inquiry_img_vin, "field 'imageViewVinPic'");
        unbinder.imageViewVinPicView = view;
        // Same pattern as the toolbar menu: keep the view for unbinding, then forward debounced
        // clicks to a target method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.img_inquiry_img_vin(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.img_arrow_back, "field 'imageViewBack' and method 'arrowBackOnClick'");
        target.imageViewBack = finder.castView(view, R.id.img_arrow_back, "field 'imageViewBack'");
        unbinder.imageViewBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.arrowBackOnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.check_degree_img_vin, "field 'imageDegreePic'");
        target.imageDegreePic = finder.castView(view, R.id.check_degree_img_vin, "field 'imageDegreePic'");
        // The relative layout acts as the clickable area and forwards its debounced clicks to
        // relat_get_vin_brand.
        view = finder.findRequiredView(source, R.id.relat_get_vin_brand, "field 'relat_get_vin_brand' and method 'relat_get_vin_brand'");
        target.relat_get_vin_brand = finder.castView(view, R.id.relat_get_vin_brand, "field 'relat_get_vin_brand'");
        unbinder.relatGetVinBrandView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.relat_get_vin_brand(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_get_vin_brand, "field 'tv_get_vin_brand'");
        target.tv_get_vin_brand = finder.castView(view, R.id.tv_get_vin_brand, "field 'tv_get_vin_brand'");
        view = finder.findRequiredView(source, R.id.view_getvin, "field 'view_getvin'");
        // view_getvin is a plain View, so no castView step is needed.
        target.view_getvin = view;
        view = finder.findRequiredView(source, R.id.scroll_get_vin_activity, "field 'scroll_get_vin_activity'");
        target.scroll_get_vin_activity = finder.castView(view, R.id.scroll_get_vin_activity, "field 'scroll_get_vin_activity'");
        view = finder.findRequiredView(source, R.id.quick_null_view, "field 'quick_null_view'");
        target.quick_null_view = finder.castView(view, R.id.quick_null_view, "field 'quick_null_view'");


        // This view takes a touch listener instead of a click listener, so it gets no debouncing.
        view = finder.findRequiredView(source, R.id.maintenance_edit_inquiry_plate, "field 'mMaintenanceEditInquiryPlate' and method 'edit_car_plate_content'");
        target.mMaintenanceEditInquiryPlate = finder.castView(view, R.id.maintenance_edit_inquiry_plate, "field 'mMaintenanceEditInquiryPlate'");
        unbinder.mMaintenanceEditInquiryPlateView = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View p0, MotionEvent p1) {
                // The boolean from edit_car_plate_content is returned to Android. True consumes
                // the event, so the view's own touch handling does not run.
                return target.edit_car_plate_content(p0, p1);
            }
        });
        // The remaining views get no listeners, so only their fields are set and the unbinder does
        // not track them.
        view = finder.findRequiredView(source, R.id.maintenance_inquiry_plate, "field 'mMaintenanceInquiryPlate'");
        target.mMaintenanceInquiryPlate = finder.castView(view, R.id.maintenance_inquiry_plate, "field 'mMaintenanceInquiryPlate'");
        view = finder.findRequiredView(source, R.id.img_inquiry_img_back, "field 'img_inquiry_img_back'");
        target.img_inquiry_img_back = finder.castView(view, R.id.img_inquiry_img_back, "field 'img_inquiry_img_back'");
        view = finder.findRequiredView(source, R.id.maintenance_inquiry_engine, "field 'maintenance_inquiry_engine'");
        target.maintenance_inquiry_engine = finder.castView(view, R.id.maintenance_inquiry_engine, "field 'maintenance_inquiry_engine'");
        view = finder.findRequiredView(source, R.id.maintenance_edit_inquiry_engine_no, "field 'maintenance_edit_inquiry_engine_no'");
        target.maintenance_edit_inquiry_engine_no = finder.castView(view, R.id.maintenance_edit_inquiry_engine_no, "field 'maintenance_edit_inquiry_engine_no'");
        view = finder.findRequiredView(source, R.id.relate_activity_get_vin, "field 'relate_activity_get_vin'");
        target.relate_activity_get_vin = finder.castView(view, R.id.relate_activity_get_vin, "field 'relate_activity_get_vin'");
        view = finder.findRequiredView(source, R.id.txt_inquiry_indicator, "field 'txt_inquiry_indicator'");
        target.txt_inquiry_indicator = finder.castView(view, R.id.txt_inquiry_indicator, "field 'txt_inquiry_indicator'");
        view = finder.findRequiredView(source, R.id.relate_keyborad, "field 'relate_keyborad'");
        target.relate_keyborad = finder.castView(view, R.id.relate_keyborad, "field 'relate_keyborad'");

        // The returned unbinder keeps a reference to the target until unbind is called.
        return unbinder;
    }

    /**
     * This is an overridable hook, so a subclass binder can return an InnerUnbinder subclass that
     * does extra cleanup.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the target and the five views that received listeners. It clears them in one pass.
     */
    protected static class InnerUnbinder<T extends GetVinActivity> implements Unbinder {
        /**
         * Set to null after the first unbind and used as the already-cleared flag.
         */
        private T target;

        /**
         * These view fields are written only by bind and read only by unbind(T), which removes
         * their listeners.
         */
        View txtToolbarMenuView;
        View imageViewVinPicView;
        View imageViewBackView;
        View relatGetVinBrandView;
        View mMaintenanceEditInquiryPlateView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second call fails here rather than clearing an already-cleared target.
            if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(this.target);
            // This runs only after unbind(target) returns. If that call throws, target stays set
            // and unbind can be called again.
            this.target = null;
        }

        /**
         * Fields are cleared in binding order. Each listener is detached through the stored view,
         * so a field already nulled on the target cannot cause a null dereference.
         */
        protected void unbind(T target) {
            target.root_view = null;
            target.tvToolBarTitle = null;
            txtToolbarMenuView.setOnClickListener(null);
            target.txt_toolbar_menu = null;
            target.myEditTextVin = null;
            target.btnOk = null;
            imageViewVinPicView.setOnClickListener(null);
            target.imageViewVinPic = null;
            imageViewBackView.setOnClickListener(null);
            target.imageViewBack = null;
            target.imageDegreePic = null;
            relatGetVinBrandView.setOnClickListener(null);
            target.relat_get_vin_brand = null;
            target.tv_get_vin_brand = null;
            target.view_getvin = null;
            target.scroll_get_vin_activity = null;
            target.quick_null_view = null;
            // A touch listener was attached here, so setOnTouchListener(null) is used instead of
            // setOnClickListener.
            mMaintenanceEditInquiryPlateView.setOnTouchListener(null);
            target.mMaintenanceEditInquiryPlate = null;
            target.mMaintenanceInquiryPlate = null;
            target.img_inquiry_img_back = null;
            target.maintenance_inquiry_engine = null;
            target.maintenance_edit_inquiry_engine_no = null;
            target.relate_activity_get_vin = null;
            target.txt_inquiry_indicator = null;
            target.relate_keyborad = null;
        }
    }
}
