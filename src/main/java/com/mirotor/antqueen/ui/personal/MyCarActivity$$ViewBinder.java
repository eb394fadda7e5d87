/*
 * Binds the car screen's views onto a MyCarActivity's fields and sends clicks on five of its views
 * to the activity's onClick. It returns an InnerUnbinder that can undo both. bind looks up each
 * view by id through the Finder and casts it into the matching target field. For each clickable
 * view it also keeps the View in the unbinder, so the listener can be removed later. unbind may be
 * called only once; a second call throws.
 */
package com.mirotor.antqueen.ui.personal;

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

public class MyCarActivity$$ViewBinder<T extends com.mirotor.antqueen.ui.personal.MyCarActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created first so that each clickable view can be recorded in it as soon
        // as that view is found.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The description string names the field and method that need this id, and ButterKnife
        // uses it in the error it raises when the layout lacks the view.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
        target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
        // Keeping the View here lets unbind clear its listener without reading target.mIvBack,
        // which it sets to null.
        unbinder.ivBackView = view;
        // The debouncing listener ignores rapid repeat clicks and forwards the rest to
        // target.onClick, which picks the action by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The pager, labels and indicator images have no click method, so they are assigned to
        // fields only and not kept in the unbinder.
        view = finder.findRequiredView(source, R.id.vp_car, "field 'mVpCar'");
        target.mVpCar = finder.castView(view, R.id.vp_car, "field 'mVpCar'");
        view = finder.findRequiredView(source, R.id.tv1, "field 'mTv1'");
        target.mTv1 = finder.castView(view, R.id.tv1, "field 'mTv1'");
        view = finder.findRequiredView(source, R.id.line1, "field 'mLine1'");
        target.mLine1 = finder.castView(view, R.id.line1, "field 'mLine1'");
        view = finder.findRequiredView(source, R.id.rl1, "field 'mRl1' and method 'onClick'");
        target.mRl1 = finder.castView(view, R.id.rl1, "field 'mRl1'");
        unbinder.rl1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv2, "field 'mTv2'");
        target.mTv2 = finder.castView(view, R.id.tv2, "field 'mTv2'");
        view = finder.findRequiredView(source, R.id.line2, "field 'mLine2'");
        target.mLine2 = finder.castView(view, R.id.line2, "field 'mLine2'");
        view = finder.findRequiredView(source, R.id.rl2, "field 'mRl2' and method 'onClick'");
        target.mRl2 = finder.castView(view, R.id.rl2, "field 'mRl2'");
        unbinder.rl2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv3, "field 'mTv3'");
        target.mTv3 = finder.castView(view, R.id.tv3, "field 'mTv3'");
        view = finder.findRequiredView(source, R.id.line3, "field 'mLine3'");
        target.mLine3 = finder.castView(view, R.id.line3, "field 'mLine3'");
        view = finder.findRequiredView(source, R.id.rl3, "field 'mRl3' and method 'onClick'");
        target.mRl3 = finder.castView(view, R.id.rl3, "field 'mRl3'");
        unbinder.rl3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // rl_release has a click method but no field, so the unbinder holds the only reference
        // used to clear its listener.
        view = finder.findRequiredView(source, R.id.rl_release, "method 'onClick'");
        unbinder.rlReleaseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The returned unbinder keeps the target until unbind is called.
        return unbinder;
    }

    /**
     * This factory is protected so a subclass can supply its own InnerUnbinder with extra cleanup.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends com.mirotor.antqueen.ui.personal.MyCarActivity> implements Unbinder {
        /**
         * Set to null after the first unbind, so this field also marks the bindings as already
         * cleared.
         */
        private T target;

        View ivBackView;

        View rl1View;

        View rl2View;

        View rl3View;

        View rlReleaseView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            // Clearing runs while the target is still available, and only then is the reference
            // dropped; this lets a repeat call fail fast.
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            // Each click listener is removed before its field is set to null, so the activity is
            // no longer reachable from the views' listeners.
            ivBackView.setOnClickListener(null);
            target.mIvBack = null;

            target.mVpCar = null;

            target.mTv1 = null;

            target.mLine1 = null;

            rl1View.setOnClickListener(null);
            target.mRl1 = null;

            target.mTv2 = null;

            target.mLine2 = null;

            rl2View.setOnClickListener(null);
            target.mRl2 = null;

            target.mTv3 = null;

            target.mLine3 = null;

            rl3View.setOnClickListener(null);
            target.mRl3 = null;

            // rl_release only had a listener to remove; there is no field to clear.
            rlReleaseView.setOnClickListener(null);
        }
    }
}
