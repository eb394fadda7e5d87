/*
 * Binds the activity's view fields to views in its layout, and clears those fields again on
 * unbind. bind looks up each id through the Finder, casts the view to the field's type, stores it
 * on the target, and then returns an InnerUnbinder that holds the same target. Calling unbind on
 * that unbinder nulls each field that bind set, in the same set of 14. createUnbinder is where the
 * unbinder is made, so a subclass can supply its own.
 */
package com.mirotor.antqueen.ui.record;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.com.kunminx.linkage.LinkageRecyclerView;

public class CarIdentificationDetailsActivity$$ViewBinder<T extends CarIdentificationDetailsActivity>
        implements ViewBinder<T> {

    /**
     * Lookups run in field order. If one throws, the fields after it stay unset and no unbinder is
     * returned, because the exception leaves bind before the return.
     */
    @Override
    public Unbinder bind(Finder helper, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);

        // Each pair finds the view by id and then casts it. The quoted text passed with the id
        // names the field for any error the helper raises.
        View view = (View) helper.findRequiredView(source, R.id.img_car_back, "field 'img_car_back'");
        target.img_car_back = (ImageView) helper.castView(view, R.id.img_car_back, "field 'img_car_back'");

        view = (View) helper.findRequiredView(source, R.id.tv_vin, "field 'tv_vin'");
        target.tv_vin = (TextView) helper.castView(view, R.id.tv_vin, "field 'tv_vin'");

        view = (View) helper.findRequiredView(source, R.id.tv_result_from, "field 'tv_result_from'");
        target.tv_result_from = (TextView) helper.castView(view, R.id.tv_result_from, "field 'tv_result_from'");

        view = (View) helper.findRequiredView(source, R.id.ly_more, "field 'ly_more'");
        target.ly_more = (LinearLayout) helper.castView(view, R.id.ly_more, "field 'ly_more'");

        view = (View) helper.findRequiredView(source, R.id.tv_more_text, "field 'tv_more_text'");
        target.tv_more_text = (TextView) helper.castView(view, R.id.tv_more_text, "field 'tv_more_text'");

        view = (View) helper.findRequiredView(source, R.id.tv_car_model_name, "field 'tv_car_model_name'");
        target.tv_car_model_name = (TextView) helper.castView(view, R.id.tv_car_model_name, "field 'tv_car_model_name'");

        view = (View) helper.findRequiredView(source, R.id.tv_rule, "field 'tv_rule'");
        target.tv_rule = (TextView) helper.castView(view, R.id.tv_rule, "field 'tv_rule'");

        view = (View) helper.findRequiredView(source, R.id.tv_chaweibao, "field 'tv_chaweibao'");
        target.tv_chaweibao = (TextView) helper.castView(view, R.id.tv_chaweibao, "field 'tv_chaweibao'");

        view = (View) helper.findRequiredView(source, R.id.tv_chapengzhuang, "field 'tv_chapengzhuang'");
        target.tv_chapengzhuang = (TextView) helper.castView(view, R.id.tv_chapengzhuang, "field 'tv_chapengzhuang'");

        view = (View) helper.findRequiredView(source, R.id.tv_chekuangdingjia, "field 'tv_chekuangdingjia'");
        target.tv_chekuangdingjia = (TextView) helper.castView(view, R.id.tv_chekuangdingjia, "field 'tv_chekuangdingjia'");

        view = (View) helper.findRequiredView(source, R.id.tv_cheliangjiance, "field 'tv_cheliangjiance'");
        target.tv_cheliangjiance = (TextView) helper.castView(view, R.id.tv_cheliangjiance, "field 'tv_cheliangjiance'");
        view = (View) helper.findRequiredView(source, R.id.tv_car_title, "field 'tv_car_title'");
        target.tv_car_title = (TextView) helper.castView(view, R.id.tv_car_title, "field 'tv_car_title'");

        view = (View) helper.findRequiredView(source, R.id.ly_bottom, "field 'ly_bottom'");
        target.ly_bottom = (LinearLayout) helper.castView(view, R.id.ly_bottom, "field 'ly_bottom'");
        // linkage is cast to the custom LinkageRecyclerView type, so the layout must hold that
        // view class under R.id.linkage or the cast fails.
        view = (View) helper.findRequiredView(source, R.id.linkage, "field 'linkage'");
        target.linkage = (LinkageRecyclerView) helper.castView(view, R.id.linkage, "field 'linkage'");

        return unbinder;
    }

    /**
     * Hook that lets a subclass return its own InnerUnbinder, for example one whose unbind(T) also
     * clears extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Simple implementation of {@link Unbinder} that just implements the {@code unbind} method.
     */
    protected static class InnerUnbinder<T extends CarIdentificationDetailsActivity> implements Unbinder {

        /**
         * Non-null until the first unbind, then set to null, which is how a second call is
         * detected.
         */
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind finds target null and throws rather than touching the activity
            // again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Cleared after the fields are nulled, so the unbinder no longer holds the activity.
            target = null;
        }

        /**
         * Overridable per-target step. The final unbind() calls it once, with the still non-null
         * target.
         */
        protected void unbind(T target) {
            target.img_car_back = null;
            target.tv_vin = null;
            target.tv_result_from = null;
            target.ly_more = null;
            target.tv_more_text = null;
            target.tv_car_model_name = null;
            target.tv_rule = null;
            target.tv_chaweibao = null;
            target.tv_chapengzhuang = null;
            target.tv_chekuangdingjia = null;
            target.tv_cheliangjiance = null;
            target.tv_car_title = null;
            target.ly_bottom = null;
            target.linkage = null;
        }
    }
}
