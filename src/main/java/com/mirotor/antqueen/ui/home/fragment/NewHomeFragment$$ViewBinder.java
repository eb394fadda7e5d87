/*
 * Binds a NewHomeFragment's fields to the views of its layout through ButterKnife's runtime binder
 * contract and hands back an InnerUnbinder that reverses it. bind finds each view by id, casts it
 * to the field's type and assigns it; clickable views also get a debounced listener that forwards
 * to target.onClick and are recorded on the unbinder. Calling unbind on that object removes those
 * listeners and nulls every bound field, and a second call throws.
 */
package com.mirotor.antqueen.ui.home.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;

/**
 * T is bounded by NewHomeFragment; the fields and onClick written or called here must be reachable
 * from this package.
 */
public class NewHomeFragment$$ViewBinder<T extends NewHomeFragment> implements ViewBinder<T> {
  /**
   * Any id not found in source makes findRequiredView throw with the quoted field named; bindings
   * made before the failure remain on the target and no unbinder is returned.
   */
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Made first so each clickable view can be stored on it right after its listener is set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Unlike rl_location just below, tv_location is bound as a field only, so it gets no click
    // listener and no unbinder entry.
    view = finder.findRequiredView(source, R.id.tv_location, "field 'mTvLocation'");
    target.mTvLocation = finder.castView(view, R.id.tv_location, "field 'mTvLocation'");
    // The description names both the field and onClick, so a failed lookup reports every binding
    // that needed this view.
    view = finder.findRequiredView(source, R.id.rl_location, "field 'mRlLocation' and method 'onClick'");
    target.mRlLocation = finder.castView(view, R.id.rl_location, "field 'mRlLocation'");
    // Stored so unbind can detach the listener from this same view.
    unbinder.rlLocationView = view;
    // The debouncing listener drops clicks that arrive on any debounced view before the first one
    // has been processed, so one fast double tap triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All listeners call the same onClick with the tapped view, which must decide by its id
        // what to do.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_search, "field 'mRlSearch' and method 'onClick'");
    target.mRlSearch = finder.castView(view, R.id.rl_search, "field 'mRlSearch'");
    unbinder.rlSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sib_simple_usage, "field 'mSibSimpleUsage'");
    target.mSibSimpleUsage = finder.castView(view, R.id.sib_simple_usage, "field 'mSibSimpleUsage'");
    view = finder.findRequiredView(source, R.id.tv_lunbo, "field 'mTvLunbo'");
    target.mTvLunbo = finder.castView(view, R.id.tv_lunbo, "field 'mTvLunbo'");
    view = finder.findRequiredView(source, R.id.iv_maintaince, "field 'mIvMaintaince' and method 'onClick'");
    target.mIvMaintaince = finder.castView(view, R.id.iv_maintaince, "field 'mIvMaintaince'");
    unbinder.ivMaintainceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_collision, "field 'mIvCollision' and method 'onClick'");
    target.mIvCollision = finder.castView(view, R.id.iv_collision, "field 'mIvCollision'");
    unbinder.ivCollisionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_car_model, "field 'mIvCarModel' and method 'onClick'");
    target.mIvCarModel = finder.castView(view, R.id.iv_car_model, "field 'mIvCarModel'");
    unbinder.ivCarModelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_price, "field 'mIvPrice' and method 'onClick'");
    target.mIvPrice = finder.castView(view, R.id.iv_price, "field 'mIvPrice'");
    unbinder.ivPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_bt_container, "field 'mRvBtContainer'");
    target.mRvBtContainer = finder.castView(view, R.id.rv_bt_container, "field 'mRvBtContainer'");
    view = finder.findRequiredView(source, R.id.rl_jump, "field 'mRlJump' and method 'onClick'");
    target.mRlJump = finder.castView(view, R.id.rl_jump, "field 'mRlJump'");
    unbinder.rlJumpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_scan, "field 'mIvScan' and method 'onClick'");
    target.mIvScan = finder.castView(view, R.id.iv_scan, "field 'mIvScan'");
    unbinder.ivScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv1, "field 'mIv1' and method 'onClick'");
    target.mIv1 = finder.castView(view, R.id.iv1, "field 'mIv1'");
    unbinder.iv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv2, "field 'mIv2' and method 'onClick'");
    target.mIv2 = finder.castView(view, R.id.iv2, "field 'mIv2'");
    unbinder.iv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_pic, "field 'mLlPic'");
    target.mLlPic = finder.castView(view, R.id.ll_pic, "field 'mLlPic'");
    view = finder.findRequiredView(source, R.id.rv1, "field 'mRv1'");
    target.mRv1 = finder.castView(view, R.id.rv1, "field 'mRv1'");
    view = finder.findRequiredView(source, R.id.tv_all, "field 'mTvAll' and method 'onClick'");
    target.mTvAll = finder.castView(view, R.id.tv_all, "field 'mTvAll'");
    unbinder.tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.scrollView, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.fresh, "field 'mFresh'");
    target.mFresh = finder.castView(view, R.id.fresh, "field 'mFresh'");
    view = finder.findRequiredView(source, R.id.ll_top, "field 'mLlTop'");
    target.mLlTop = finder.castView(view, R.id.ll_top, "field 'mLlTop'");
    // The returned unbinder keeps references to the fragment and to each clickable view until
    // unbind runs.
    return unbinder;
  }

  /**
   * A subclass of this binder can override this to supply an InnerUnbinder subclass with extra
   * clearing in unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Pairs the fragment with the views that were given listeners, so all of bind's work can be
   * reversed from one object.
   */
  protected static class InnerUnbinder<T extends NewHomeFragment> implements Unbinder {
    private T target;

    /**
     * Filled by bind for each view with a click method; unbind dereferences these without checks.
     */
    View rlLocationView;

    View rlSearchView;

    View ivMaintainceView;

    View ivCollisionView;

    View ivCarModelView;

    View ivPriceView;

    View rlJumpView;

    View ivScanView;

    View iv1View;

    View iv2View;

    View tvAllView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the still-bound flag: null means an earlier unbind finished.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Reached only if unbind(target) completed, so a clear that throws leaves the object able to
      // retry.
      target = null;
    }

    /**
     * Clears each binding in bind's order, removing the listener before nulling the field for
     * clickable views; an override that does not call super leaves these in place.
     */
    protected void unbind(T target) {
      // mTvLocation never had a listener attached, so only its field is cleared.
      target.mTvLocation = null;
      rlLocationView.setOnClickListener(null);
      target.mRlLocation = null;
      rlSearchView.setOnClickListener(null);
      target.mRlSearch = null;
      target.mSibSimpleUsage = null;
      target.mTvLunbo = null;
      ivMaintainceView.setOnClickListener(null);
      target.mIvMaintaince = null;
      ivCollisionView.setOnClickListener(null);
      target.mIvCollision = null;
      ivCarModelView.setOnClickListener(null);
      target.mIvCarModel = null;
      ivPriceView.setOnClickListener(null);
      target.mIvPrice = null;
      target.mRvBtContainer = null;
      rlJumpView.setOnClickListener(null);
      target.mRlJump = null;
      ivScanView.setOnClickListener(null);
      target.mIvScan = null;
      iv1View.setOnClickListener(null);
      target.mIv1 = null;
      iv2View.setOnClickListener(null);
      target.mIv2 = null;
      target.mLlPic = null;
      target.mRv1 = null;
      tvAllView.setOnClickListener(null);
      target.mTvAll = null;
      target.mScrollView = null;
      target.mFresh = null;
      target.mLlTop = null;
    }
  }
}
