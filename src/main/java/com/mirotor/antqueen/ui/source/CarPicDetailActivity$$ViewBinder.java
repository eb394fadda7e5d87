/*
 * Binds the car-photo screen's views to its fields and sends clicks on four of them to the
 * screen's onClick; the returned unbinder undoes that. bind finds each view by id, casts it into
 * the target's field and, for the close, download, condition and price views, keeps the view in
 * the unbinder and sets a debouncing listener. unbind may run only once. It clears those listeners
 * and nulls every bound field, then drops the target so that a second call throws.
 */
package com.mirotor.antqueen.ui.source;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;

public class CarPicDetailActivity$$ViewBinder<T extends CarPicDetailActivity> implements ViewBinder<T> {
    /**
     * source is the object the Finder searches for views; each lookup message names the field and,
     * where a listener is set, the method, so an error for a missing id says which binding failed.
     */
    @Override public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onClick'");
        target.mIvClose = finder.castView(view, R.id.iv_close, "field 'mIvClose'");
        unbinder.closeView = view;
        // The listener passes the clicked view itself, so target.onClick tells the four buttons
        // apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_download, "field 'mIvDownload' and method 'onClick'");
        target.mIvDownload = finder.castView(view, R.id.iv_download, "field 'mIvDownload'");
        unbinder.downloadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The banner, page label, strip and button row get no listener, so the unbinder keeps no
        // reference to them and only nulls their fields.
        view = finder.findRequiredView(source, R.id.vp_banner, "field 'mVpBanner'");
        target.mVpBanner = finder.castView(view, R.id.vp_banner, "field 'mVpBanner'");
        view = finder.findRequiredView(source, R.id.tv_page, "field 'mTvPage'");
        target.mTvPage = finder.castView(view, R.id.tv_page, "field 'mTvPage'");
        view = finder.findRequiredView(source, R.id.rv_pic, "field 'mRvPic'");
        target.mRvPic = finder.castView(view, R.id.rv_pic, "field 'mRvPic'");
        view = finder.findRequiredView(source, R.id.bt_chekuang, "field 'mBtChekuang' and method 'onClick'");
        target.mBtChekuang = finder.castView(view, R.id.bt_chekuang, "field 'mBtChekuang'");
        unbinder.chekuangView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.bt_price, "field 'mBtPrice' and method 'onClick'");
        target.mBtPrice = finder.castView(view, R.id.bt_price, "field 'mBtPrice'");
        unbinder.priceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_button, "field 'mLlButton'");
        target.mLlButton = finder.castView(view, R.id.ll_button, "field 'mLlButton'");
        return unbinder;
    }

    /**
     * Subclasses can override this to return an unbinder that clears more bindings.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Keeps the four clickable views because their listeners must be removed on unbind.
     */
    protected static class InnerUnbinder<T extends CarPicDetailActivity> implements Unbinder {
        private T target;

        View closeView;
        View downloadView;
        View chekuangView;
        View priceView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            // A null target means unbind has already run.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Listeners are removed before the fields are nulled, so the views stop calling back into
         * a screen whose fields are gone.
         */
        protected void unbind(T target) {
            closeView.setOnClickListener(null);
            target.mIvClose = null;
            downloadView.setOnClickListener(null);
            target.mIvDownload = null;
            target.mVpBanner = null;
            target.mTvPage = null;
            target.mRvPic = null;
            chekuangView.setOnClickListener(null);
            target.mBtChekuang = null;
            priceView.setOnClickListener(null);
            target.mBtPrice = null;
            target.mLlButton = null;
        }
    }
}
