/*
 * Wires the bidding-record screen's views to its fields. bind looks up each required view in the
 * source by id, casts it into the matching field on the target, and gives the back icon a
 * debouncing click listener that calls the activity's onClick. bind returns an InnerUnbinder that
 * remembers the back icon's view, so unbind can detach that listener and then null every bound
 * field. An unbinder works once; a second unbind throws IllegalStateException because its target
 * has already been cleared.
 */
package com.mirotor.antqueen.ui.personal;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;

public class BiddingActivity$$ViewBinder<T extends BiddingActivity> implements ViewBinder<T> {

    /**
     * findRequiredView fails when an id is absent from the source, so the activity's layout must
     * contain all fourteen ids looked up here; the description string names the field for that
     * failure message.
     */
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        T t = target;
        InnerUnbinder<T> unbinder = createUnbinder(t);
        View view;
        view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
        t.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
        // Kept on the unbinder so unbind can remove this listener later, since the local view
        // variable is reused by every following lookup.
        unbinder.view2131755274 = view;
        // The debouncing listener ignores a click that arrives while a previous click is still
        // being dispatched, so a quick double tap on back reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_titles, "field 'mTvTitles'");
        t.mTvTitles = finder.castView(view, R.id.tv_titles, "field 'mTvTitles'");
        view = finder.findRequiredView(source, R.id.ll_tittle, "field 'mLlTittle'");
        t.mLlTittle = finder.castView(view, R.id.ll_tittle, "field 'mLlTittle'");
        view = finder.findRequiredView(source, R.id.iv_car_pic, "field 'mIvCarPic'");
        t.mIvCarPic = finder.castView(view, R.id.iv_car_pic, "field 'mIvCarPic'");
        view = finder.findRequiredView(source, R.id.iv_dealer, "field 'mIvDealer'");
        t.mIvDealer = finder.castView(view, R.id.iv_dealer, "field 'mIvDealer'");
        view = finder.findRequiredView(source, R.id.tv_car_tittle, "field 'mTvCarTittle'");
        t.mTvCarTittle = finder.castView(view, R.id.tv_car_tittle, "field 'mTvCarTittle'");
        view = finder.findRequiredView(source, R.id.tv_look_counts, "field 'mTvLookCounts'");
        t.mTvLookCounts = finder.castView(view, R.id.tv_look_counts, "field 'mTvLookCounts'");
        view = finder.findRequiredView(source, R.id.tv_car_area, "field 'mTvCarArea'");
        t.mTvCarArea = finder.castView(view, R.id.tv_car_area, "field 'mTvCarArea'");
        view = finder.findRequiredView(source, R.id.tv_car_mileage, "field 'mTvCarMileage'");
        t.mTvCarMileage = finder.castView(view, R.id.tv_car_mileage, "field 'mTvCarMileage'");
        view = finder.findRequiredView(source, R.id.tv_pf, "field 'mTvPf'");
        t.mTvPf = finder.castView(view, R.id.tv_pf, "field 'mTvPf'");
        view = finder.findRequiredView(source, R.id.tv_car_price, "field 'mTvCarPrice'");
        t.mTvCarPrice = finder.castView(view, R.id.tv_car_price, "field 'mTvCarPrice'");
        view = finder.findRequiredView(source, R.id.rv_bid, "field 'mRvBid'");
        t.mRvBid = finder.castView(view, R.id.rv_bid, "field 'mRvBid'");
        view = finder.findRequiredView(source, R.id.tv_dianyi, "field 'tv_dianyi'");
        t.tv_dianyi = finder.castView(view, R.id.tv_dianyi, "field 'tv_dianyi'");
        view = finder.findRequiredView(source, R.id.ll_price, "field 'll_price'");
        t.ll_price = finder.castView(view, R.id.ll_price, "field 'll_price'");
        return unbinder;
    }

    /**
     * Protected factory, so a subclass of this binder can return its own InnerUnbinder subtype
     * that clears extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Holds the target and the clickable view until unbind; unbind(T) does the clearing and the
     * public unbind guards it.
     */
    protected static class InnerUnbinder<T extends BiddingActivity> implements Unbinder {
        private T target;
        View view2131755274;

        protected InnerUnbinder( T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is nulled after the first call, so a repeat call throws here instead of
            // touching fields that are already cleared.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            T t = target;
            // The listener is removed through the stored view rather than mIvBack, because mIvBack
            // is set to null just below.
            this.view2131755274.setOnClickListener(null);
            t.mIvBack = null;
            t.mTvTitles = null;
            t.mLlTittle = null;
            t.mIvCarPic = null;
            t.mIvDealer = null;
            t.mTvCarTittle = null;
            t.mTvLookCounts = null;
            t.mTvCarArea = null;
            t.mTvCarMileage = null;
            t.mTvPf = null;
            t.mTvCarPrice = null;
            t.mRvBid = null;
            t.tv_dianyi = null;
            t.ll_price = null;
        }
    }
}
