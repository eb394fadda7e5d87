/*
 * Connects ChargeEvaluationDetailsActivity2 to its layout through ButterKnife: bind looks up ten
 * views by id, stores each in the matching activity field, and routes the five clickable ones to
 * the activity's onClick. The returned InnerUnbinder keeps those five clickable views, so a later
 * unbind can detach their listeners and null every field. bind must run after the activity's views
 * exist, and unbind may be called only once per bind.
 */
package com.mirotor.newAntQueen.activity.evaluation;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;

/**
 * The type bound lets bind write package-visible fields and call onClick directly on any
 * ChargeEvaluationDetailsActivity2 or subclass.
 */
public class ChargeEvaluationDetailsActivity2$$ViewBinder<T extends ChargeEvaluationDetailsActivity2> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created first so each clickable view can be recorded in it as soon as it
        // is found.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails with an error naming the field and method in the description
        // string when the id is absent, so a layout without iv_back stops binding here rather than
        // leaving a null field.
        View view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
        target.mIvBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'mIvBack'");
        // Kept so unbind can remove the listener even after the activity's field has been cleared.
        unbinder.ivBackView = view;
        // ButterKnife's DebouncingOnClickListener drops clicks that arrive before the previous one
        // has been handled, so a double tap calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view2 = (View) finder.findRequiredView(source, R.id.iv_share, "field 'mIvShare' and method 'onClick'");
        target.mIvShare = (ImageView) finder.castView(view2, R.id.iv_share, "field 'mIvShare'");
        unbinder.ivShareView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view3 = (View) finder.findRequiredView(source, R.id.rl1, "field 'mRl1' and method 'onClick'");
        target.mRl1 = (RelativeLayout) finder.castView(view3, R.id.rl1, "field 'mRl1'");
        unbinder.rl1View = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv2 and line2 only receive a field and no listener, so they are not recorded in the
        // unbinder.
        View view4 = (View) finder.findRequiredView(source, R.id.tv2, "field 'mTv2'");
        target.mTv2 = (TextView) finder.castView(view4, R.id.tv2, "field 'mTv2'");
        View view5 = (View) finder.findRequiredView(source, R.id.line2, "field 'mLine2'");
        target.mLine2 = (ImageView) finder.castView(view5, R.id.line2, "field 'mLine2'");
        View view6 = (View) finder.findRequiredView(source, R.id.rl2, "field 'mRl2' and method 'onClick'");
        target.mRl2 = (RelativeLayout) finder.castView(view6, R.id.rl2, "field 'mRl2'");
        unbinder.rl2View = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view7 = (View) finder.findRequiredView(source, R.id.vp_detail, "field 'mVpDetail'");
        target.mVpDetail = (ViewPager) finder.castView(view7, R.id.vp_detail, "field 'mVpDetail'");
        View view8 = (View) finder.findRequiredView(source, wendu.dsbridge.R.id.line1, "field 'mLine1'");
        target.mLine1 = (ImageView) finder.castView(view8, wendu.dsbridge.R.id.line1, "field 'mLine1'");
        View view9 = (View) finder.findRequiredView(source, R.id.tv1, "field 'mTv1'");
        target.mTv1 = (TextView) finder.castView(view9, R.id.tv1, "field 'mTv1'");
        View view10 = (View) finder.findRequiredView(source, R.id.iv_sale_car, "field 'mIvSaleCar' and method 'onClick'");
        target.mIvSaleCar = (ImageView) finder.castView(view10, R.id.iv_sale_car, "field 'mIvSaleCar'");
        unbinder.saleCarView = view10;
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Callers must keep this object to release the bindings later.
        return unbinder;
    }

    /**
     * Protected so a subclass binder can return its own InnerUnbinder subclass that clears extra
     * bindings.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the target plus the five views that have listeners; the target is nulled after the
     * first unbind to mark the bindings as released.
     */
    protected static class InnerUnbinder<T extends ChargeEvaluationDetailsActivity2> implements Unbinder {
        View ivBackView;
        View ivShareView;
        private T target;
        View rl1View;
        View rl2View;
        View saleCarView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind finds target null and throws instead of dereferencing the cleared
            // activity.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            // Clearing runs before target is nulled, because unbind(T) needs the activity to reset
            // its fields.
            unbind(this.target);
            this.target = null;
        }

        /**
         * Every field set in bind is reset to null here, and each listener set in bind is removed,
         * so the unbinder holds no click callbacks that reach the activity.
         */
        protected void unbind(T target) {
            this.ivBackView.setOnClickListener(null);
            target.mIvBack = null;
            this.ivShareView.setOnClickListener(null);
            target.mIvShare = null;
            this.rl1View.setOnClickListener(null);
            target.mRl1 = null;
            target.mTv2 = null;
            target.mLine2 = null;
            this.rl2View.setOnClickListener(null);
            target.mRl2 = null;
            target.mVpDetail = null;
            target.mLine1 = null;
            target.mTv1 = null;
            this.saleCarView.setOnClickListener(null);
            target.mIvSaleCar = null;
        }
    }
}
