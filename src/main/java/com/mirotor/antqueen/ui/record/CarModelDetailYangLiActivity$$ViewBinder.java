/*
 * Binds the activity's annotated view fields. bind looks up each layout id in the source, casts
 * the view to the field's type, stores it on the target and returns an InnerUnbinder that holds
 * the target. Calling unbind on that object sets all fourteen fields back to null and drops its
 * reference, so it can run only once. The ids and field types here must stay in step with the
 * @BindView declarations in the activity.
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

public class CarModelDetailYangLiActivity$$ViewBinder<T extends CarModelDetailYangLiActivity> implements ViewBinder<T> {

    /**
     * Each lookup uses findRequiredView, so a layout without one of these ids makes bind fail with
     * an exception naming the field from the description string rather than leaving the field
     * null. castView likewise fails on a view of the wrong class.
     */
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any field is set. It is the object callers keep so they
        // can clear the bindings later.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.img_car_back, "field 'img_car_back'");
        target.img_car_back = (ImageView) finder.castView(view, R.id.img_car_back, "field 'img_car_back'");
        view = finder.findRequiredView(source, R.id.tv_vin, "field 'tv_vin'");
        target.tv_vin = (TextView) finder.castView(view, R.id.tv_vin, "field 'tv_vin'");
        view = finder.findRequiredView(source, R.id.tv_result_from, "field 'tv_result_from'");
        target.tv_result_from = (TextView) finder.castView(view, R.id.tv_result_from, "field 'tv_result_from'");
        view = finder.findRequiredView(source, R.id.ly_more, "field 'ly_more'");
        target.ly_more = (LinearLayout) finder.castView(view, R.id.ly_more, "field 'ly_more'");
        view = finder.findRequiredView(source, R.id.tv_more_text, "field 'tv_more_text'");
        target.tv_more_text = (TextView) finder.castView(view, R.id.tv_more_text, "field 'tv_more_text'");
        view = finder.findRequiredView(source, R.id.tv_car_model_name, "field 'tv_car_model_name'");
        target.tv_car_model_name = (TextView) finder.castView(view, R.id.tv_car_model_name, "field 'tv_car_model_name'");
        view = finder.findRequiredView(source, R.id.tv_rule, "field 'tv_rule'");
        target.tv_rule = (TextView) finder.castView(view, R.id.tv_rule, "field 'tv_rule'");
        view = finder.findRequiredView(source, R.id.tv_chaweibao, "field 'tv_chaweibao'");
        target.tv_chaweibao = (TextView) finder.castView(view, R.id.tv_chaweibao, "field 'tv_chaweibao'");
        view = finder.findRequiredView(source, R.id.tv_chapengzhuang, "field 'tv_chapengzhuang'");
        target.tv_chapengzhuang = (TextView) finder.castView(view, R.id.tv_chapengzhuang, "field 'tv_chapengzhuang'");
        view = finder.findRequiredView(source, R.id.tv_chekuangdingjia, "field 'tv_chekuangdingjia'");
        target.tv_chekuangdingjia = (TextView) finder.castView(view, R.id.tv_chekuangdingjia, "field 'tv_chekuangdingjia'");
        view = finder.findRequiredView(source, R.id.tv_cheliangjiance, "field 'tv_cheliangjiance'");
        target.tv_cheliangjiance = (TextView) finder.castView(view, R.id.tv_cheliangjiance, "field 'tv_cheliangjiance'");
        view = finder.findRequiredView(source, R.id.tv_car_title, "field 'tv_car_title'");
        target.tv_car_title = (TextView) finder.castView(view, R.id.tv_car_title, "field 'tv_car_title'");
        view = finder.findRequiredView(source, R.id.ly_bottom, "field 'ly_bottom'");
        target.ly_bottom = (LinearLayout) finder.castView(view, R.id.ly_bottom, "field 'ly_bottom'");
        // linkage is cast to the project's LinkageRecyclerView, so the layout must declare that
        // class for this id.
        view = finder.findRequiredView(source, R.id.linkage, "field 'linkage'");
        target.linkage = (LinkageRecyclerView) finder.castView(view, R.id.linkage, "field 'linkage'");
        return unbinder;
    }

    /**
     * Protected factory hook, so a subclass binder can return its own InnerUnbinder subclass that
     * clears extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the bound target between bind and unbind. The field becomes null after the first
     * unbind, which is how a repeated call is detected.
     */
    protected static class InnerUnbinder<T extends CarModelDetailYangLiActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }


        @Override
        public final void unbind() {
            // A second unbind finds target already null and throws instead of touching the
            // activity again.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            // Fields are cleared before the reference is dropped because the overridable unbind(T)
            // needs the target.
            unbind(target);
            target = null;
        }

        /**
         * A subclass that overrides this clears these fourteen fields only if it also calls this
         * version.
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
