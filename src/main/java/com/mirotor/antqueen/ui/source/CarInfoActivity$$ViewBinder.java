/*
 * Connects a CarInfoActivity's layout views to its fields and click methods, and removes those
 * links again on unbind. bind finds each id through the Finder and casts the view to the field
 * type. The views that carry click listeners are also stored on an InnerUnbinder. The caller keeps
 * that unbinder and calls unbind once, which nulls every bound field and detaches the listeners.
 * The listeners are DebouncingOnClickListener instances, which ignore further clicks until they
 * are re-enabled on the next main-thread pass.
 */
package com.mirotor.antqueen.ui.source;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;
import com.youth.banner.Banner;

public class CarInfoActivity$$ViewBinder<T extends CarInfoActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created first so each clickable view can be stored on it as soon as it
        // is bound; subclasses may override createUnbinder to supply their own InnerUnbinder.
        final CarInfoActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails if the id is not found, and castView fails if the view is not the
        // field's type; the quoted text names the field in that error.
        view = (View) finder.findRequiredView(source, R.id.title_img_left, "field 'imgLeft'");
        target.imgLeft = (ImageView) finder.castView(view, R.id.title_img_left, "field 'imgLeft'");
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = (View) finder.findRequiredView(source, R.id.title_img_right, "field 'img_right'");
        target.img_right = (ImageView) finder.castView(view, R.id.title_img_right, "field 'img_right'");

        view = (View) finder.findRequiredView(source, R.id.carinfo_scorll, "field 'carinfoScroll'");
        target.carinfoScroll = (ScrollView) finder.castView(view, R.id.carinfo_scorll, "field 'carinfoScroll'");
        view = (View) finder.findRequiredView(source, R.id.carinfo_image_banner, "field 'imageBanner'");
        target.imageBanner = (Banner) finder.castView(view, R.id.carinfo_image_banner, "field 'imageBanner'");

        view = (View) finder.findRequiredView(source, R.id.carinfo_car_coverpic_indication, "field 'coverPicIndication'");
        target.coverPicIndication = (TextView) finder.castView(view, R.id.carinfo_car_coverpic_indication, "field 'coverPicIndication'");

        // This view is both assigned to a field and given a click handler, so the description
        // names both the field and the method.
        view = (View) finder.findRequiredView(source, R.id.carinfo_reminder_btn, "field 'btnCarInfoReminder' and method 'setPriceChangeReminder'");
        target.btnCarInfoReminder = (TextView) finder.castView(view, R.id.carinfo_reminder_btn, "field 'btnCarInfoReminder'");
        // Kept so unbind can remove the listener, which would otherwise keep a reference to the
        // activity.
        unbinder.reminderButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // target is the final parameter captured by this listener; every click passes the
                // clicked view to the activity method.
                target.setPriceChangeReminder(v);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.carinfo_car_createtime, "field 'carCreateTime'");
        target.carCreateTime = (TextView) finder.castView(view, R.id.carinfo_car_createtime, "field 'carCreateTime'");
        view = (View) finder.findRequiredView(source, R.id.carinfo_car_name, "field 'carName'");
        target.carName = (TextView) finder.castView(view, R.id.carinfo_car_name, "field 'carName'");
        view = (View) finder.findRequiredView(source, R.id.carinfo_car_price, "field 'carPrice'");
        target.carPrice = (TextView) finder.castView(view, R.id.carinfo_car_price, "field 'carPrice'");
        view = (View) finder.findRequiredView(source, R.id.carinfo_car_guidance, "field 'carGuidance'");
        target.carGuidance = (TextView) finder.castView(view, R.id.carinfo_car_guidance, "field 'carGuidance'");

        view = (View) finder.findRequiredView(source, R.id.carinfo_car_kilometers, "field 'carKilometers'");
        target.carKilometers = (TextView) finder.castView(view, R.id.carinfo_car_kilometers, "field 'carKilometers'");
        view = (View) finder.findRequiredView(source, R.id.carinfo_car_baogao, "field 'carBaogao'");
        target.carBaogao = (ImageView) finder.castView(view, R.id.carinfo_car_baogao, "field 'carBaogao'");
        view = (View) finder.findRequiredView(source, R.id.carinfo_car_color, "field 'carColor'");
        target.carColor = (TextView) finder.castView(view, R.id.carinfo_car_color, "field 'carColor'");
        view = (View) finder.findRequiredView(source, R.id.carinfo_car_cc, "field 'carCC'");
        target.carCC = (TextView) finder.castView(view, R.id.carinfo_car_cc, "field 'carCC'");

        view = (View) finder.findRequiredView(source, R.id.carinfo_car_position, "field 'carPosition'");
        target.carPosition = (TextView) finder.castView(view, R.id.carinfo_car_position, "field 'carPosition'");
        view = (View) finder.findRequiredView(source, R.id.carinfo_car_ontime, "field 'carOntime'");
        target.carOntime = (TextView) finder.castView(view, R.id.carinfo_car_ontime, "field 'carOntime'");
        view = (View) finder.findRequiredView(source, R.id.carinfo_car_insurancetime, "field 'carInsurancetime'");
        target.carInsurancetime = (TextView) finder.castView(view, R.id.carinfo_car_insurancetime, "field 'carInsurancetime'");
        view = (View) finder.findRequiredView(source, R.id.carinfo_car_annualtime, "field 'carAnnualtime'");
        target.carAnnualtime = (TextView) finder.castView(view, R.id.carinfo_car_annualtime, "field 'carAnnualtime'");

        view = (View) finder.findRequiredView(source, R.id.carinfo_car_describe, "field 'carDescribe'");
        target.carDescribe = (TextView) finder.castView(view, R.id.carinfo_car_describe, "field 'carDescribe'");
        view = (View) finder.findRequiredView(source, R.id.carinfo_business_phone, "field 'businessPhone'");
        target.businessPhone = (TextView) finder.castView(view, R.id.carinfo_business_phone, "field 'businessPhone'");
        view = (View) finder.findRequiredView(source, R.id.carinfo_business_person, "field 'businessPerson'");
        target.businessPerson = (TextView) finder.castView(view, R.id.carinfo_business_person, "field 'businessPerson'");

        view = (View) finder.findRequiredView(source, R.id.carinfo_car_imgagelist, "field 'carImageList'");
        target.carImageList = (RecyclerView) finder.castView(view, R.id.carinfo_car_imgagelist, "field 'carImageList'");
        view = (View) finder.findRequiredView(source, R.id.carinfo_car_recolist, "field 'carRecommendList'");
        target.carRecommendList = (RecyclerView) finder.castView(view, R.id.carinfo_car_recolist, "field 'carRecommendList'");

        view = (View) finder.findRequiredView(source, R.id.collection_text, "field 'collectionText'");
        target.collectionText = (TextView) finder.castView(view, R.id.collection_text, "field 'collectionText'");
        view = (View) finder.findRequiredView(source, R.id.collection_img, "field 'collectionImg'");
        target.collectionImg = (ImageView) finder.castView(view, R.id.collection_img, "field 'collectionImg'");

        // Only a click handler is bound here, with no field assigned, so the unbinder is the only
        // place this view is stored.
        view = (View) finder.findRequiredView(source, R.id.collection_btn, "method 'collectionCar'");
        unbinder.collectionButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.collectionCar(v);
            }
        });
        // Same pattern as the collection button: a method binding with the view stored for
        // unbinding.
        view = (View) finder.findRequiredView(source, R.id.call_btn, "method 'call'");
        unbinder.callButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.call(v);
            }
        });
        // The last of the four listener-bearing views; its method is toKefuActivity.
        view = (View) finder.findRequiredView(source, R.id.kefu_btn, "method 'toKefuActivity'");
        unbinder.kefuButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toKefuActivity(v);
            }
        });
        // The returned unbinder is the only handle that can undo these bindings, so the caller
        // must keep it until teardown.
        return unbinder;
    }

    /**
     * A hook for subclasses; the default wraps target in a plain InnerUnbinder.
     */
    protected CarInfoActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new CarInfoActivity$$ViewBinder.InnerUnbinder<T>(target);
    }

    /**
     * Holds the activity until unbind, plus the four views whose click listeners must be detached.
     */
    protected static class InnerUnbinder<T extends CarInfoActivity> implements Unbinder {
        private T target;
        View reminderButton;
        View collectionButton;
        View callButton;
        View kefuButton;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second call finds target already null and throws instead of clearing the fields
            // twice.
            if (this.target == null)
                throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Clearing target after the work is what makes the guard above detect repeated calls.
            this.target = null;
        }

        /**
         * Protected and separate from the final unbind(), so a subclass can clear extra bindings;
         * it assumes bind has run, because the four stored views must be non-null.
         */
        protected void unbind(final T target) {
            target.imgLeft = null;
            target.tvTitle = null;
            target.img_right = null;
            target.carinfoScroll = null;
            target.imageBanner = null;
            target.coverPicIndication = null;
            // reminderButton is the same view as btnCarInfoReminder; its listener is detached so
            // the view no longer calls back into the activity.
            reminderButton.setOnClickListener(null);
            target.btnCarInfoReminder = null;
            target.carCreateTime = null;
            target.carName = null;
            target.carPrice = null;
            target.carGuidance = null;

            target.carKilometers = null;
            target.carBaogao = null;
            target.carColor = null;
            target.carCC = null;
            target.carPosition = null;
            target.carOntime = null;
            target.carInsurancetime = null;
            target.carAnnualtime = null;
            target.carDescribe = null;
            target.businessPhone = null;
            target.businessPerson = null;
            target.carImageList = null;

            target.carRecommendList = null;

            target.collectionText = null;
            target.collectionImg = null;
            // Views bound only as click targets are reached through the unbinder's copies, because
            // the activity has no field for them.
            collectionButton.setOnClickListener(null);
            callButton.setOnClickListener(null);
            kefuButton.setOnClickListener(null);
        }
    }
}
