/*
 * Wires a HomeFragment's view fields and click handling to its layout through ButterKnife's
 * runtime binder contract, and returns an object that later undoes that wiring. bind looks up each
 * view by resource id in the given source, casts it to the field's declared type and stores it on
 * the fragment. Views whose clicks the fragment handles also get a debounced listener and are
 * recorded on the returned InnerUnbinder. Every listener forwards to the same target.onClick, so
 * that method has to tell the views apart itself. Calling unbind on the returned object nulls the
 * bound fields and removes the listeners, and it may be called at most once.
 */
package com.mirotor.antqueen.ui.home.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;

/**
 * T may be HomeFragment or a subclass; the fields and onClick written here are reached through
 * HomeFragment, so they must stay visible to this class, which assigns them directly from the same
 * package.
 */
public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView, which throws if the id is absent from source; the
   * quoted description names the field (and the method) in that error. If a lookup or cast fails
   * partway, the exception propagates, fields assigned before it stay set, and no Unbinder is
   * returned.
   */
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created before any binding so each clickable view can be stored on it as soon as its
    // listener is attached; going through createUnbinder lets a subclass supply its own unbinder
    // type.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The same local is reused for every id; only views with a click method are copied into the
    // unbinder, while the others are reached later only through the target's fields.
    view = finder.findRequiredView(source, R.id.iv_location, "field 'mIvLocation' and method 'onClick'");
    // castView converts to whatever type mIvLocation is declared as; a layout element of another
    // type fails here, with the field named in the message.
    target.mIvLocation = finder.castView(view, R.id.iv_location, "field 'mIvLocation'");
    // Kept on the unbinder so unbind can remove the listener from this exact view.
    unbinder.ivLocationView = view;
    // DebouncingOnClickListener merges rapid repeated clicks: after one click it ignores further
    // clicks, across all its instances, until the main thread runs its re-enable step, so a double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view shares this handler, so onClick receives the tapped view and must
        // branch on its id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_location, "field 'mTvLocation' and method 'onClick'");
    target.mTvLocation = finder.castView(view, R.id.tv_location, "field 'mTvLocation'");
    unbinder.tvLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views bound without a click method, like this one, get no listener and no unbinder entry;
    // unbind only nulls their field.
    view = finder.findRequiredView(source, R.id.et_search, "field 'mEtSearch'");
    target.mEtSearch = finder.castView(view, R.id.et_search, "field 'mEtSearch'");
    // Field name and id differ here: mRvBtContainer2 receives the view with id rl_bt_container2.
    view = finder.findRequiredView(source, R.id.rl_bt_container2, "field 'mRvBtContainer2'");
    target.mRvBtContainer2 = finder.castView(view, R.id.rl_bt_container2, "field 'mRvBtContainer2'");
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
    view = finder.findRequiredView(source, R.id.bt_wholesale, "field 'mBtWholesale' and method 'onClick'");
    target.mBtWholesale = finder.castView(view, R.id.bt_wholesale, "field 'mBtWholesale'");
    unbinder.btWholesaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_retail, "field 'mBtRetail' and method 'onClick'");
    target.mBtRetail = finder.castView(view, R.id.bt_retail, "field 'mBtRetail'");
    unbinder.btRetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_4s, "field 'mBt4s' and method 'onClick'");
    target.mBt4s = finder.castView(view, R.id.bt_4s, "field 'mBt4s'");
    unbinder.bt4sView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sib_simple_usage, "field 'mSibSimpleUsage'");
    target.mSibSimpleUsage = finder.castView(view, R.id.sib_simple_usage, "field 'mSibSimpleUsage'");
    view = finder.findRequiredView(source, R.id.iv_location_top, "field 'mIvLocationTop' and method 'onClick'");
    target.mIvLocationTop = finder.castView(view, R.id.iv_location_top, "field 'mIvLocationTop'");
    unbinder.ivLocationTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_location_top, "field 'mTvLocationTop' and method 'onClick'");
    target.mTvLocationTop = finder.castView(view, R.id.tv_location_top, "field 'mTvLocationTop'");
    unbinder.tvLocationTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_search2, "field 'mEtSearch2'");
    target.mEtSearch2 = finder.castView(view, R.id.et_search2, "field 'mEtSearch2'");
    view = finder.findRequiredView(source, R.id.iv_3, "field 'mIv3'");
    target.mIv3 = finder.castView(view, R.id.iv_3, "field 'mIv3'");
    view = finder.findRequiredView(source, R.id.tv_wholesale, "field 'mTvWholesale' and method 'onClick'");
    target.mTvWholesale = finder.castView(view, R.id.tv_wholesale, "field 'mTvWholesale'");
    unbinder.tvWholesaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv4, "field 'mIv4'");
    target.mIv4 = finder.castView(view, R.id.iv4, "field 'mIv4'");
    view = finder.findRequiredView(source, R.id.tv_retail, "field 'mTvRetail' and method 'onClick'");
    target.mTvRetail = finder.castView(view, R.id.tv_retail, "field 'mTvRetail'");
    unbinder.tvRetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv5, "field 'mIv5'");
    target.mIv5 = finder.castView(view, R.id.iv5, "field 'mIv5'");
    view = finder.findRequiredView(source, R.id.tv4s, "field 'mTv4s' and method 'onClick'");
    target.mTv4s = finder.castView(view, R.id.tv4s, "field 'mTv4s'");
    unbinder.tv4sView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_top, "field 'mLlTop'");
    target.mLlTop = finder.castView(view, R.id.ll_top, "field 'mLlTop'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.scrollView, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.fresh, "field 'mFresh'");
    target.mFresh = finder.castView(view, R.id.fresh, "field 'mFresh'");
    // Again the names differ: mRvCarSource is filled from the view with id rv1.
    view = finder.findRequiredView(source, R.id.rv1, "field 'mRvCarSource'");
    target.mRvCarSource = finder.castView(view, R.id.rv1, "field 'mRvCarSource'");
    view = finder.findRequiredView(source, R.id.rv2, "field 'mRv2'");
    target.mRv2 = finder.castView(view, R.id.rv2, "field 'mRv2'");
    view = finder.findRequiredView(source, R.id.rv3, "field 'mRv3'");
    target.mRv3 = finder.castView(view, R.id.rv3, "field 'mRv3'");
    view = finder.findRequiredView(source, R.id.rl_search, "field 'mRlSearch' and method 'onClick'");
    target.mRlSearch = finder.castView(view, R.id.rl_search, "field 'mRlSearch'");
    unbinder.rlSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_search_top, "field 'mRlSearchTop' and method 'onClick'");
    target.mRlSearchTop = finder.castView(view, R.id.rl_search_top, "field 'mRlSearchTop'");
    unbinder.rlSearchTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_lunbo1, "field 'mTvLunbo1'");
    target.mTvLunbo1 = finder.castView(view, R.id.tv_lunbo1, "field 'mTvLunbo1'");
    view = finder.findRequiredView(source, R.id.tv_lunbo2, "field 'mTvLunbo2'");
    target.mTvLunbo2 = finder.castView(view, R.id.tv_lunbo2, "field 'mTvLunbo2'");
    view = finder.findRequiredView(source, R.id.tv_all, "field 'mTvAll' and method 'onClick'");
    target.mTvAll = finder.castView(view, R.id.tv_all, "field 'mTvAll'");
    unbinder.tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The returned unbinder holds the target and every clickable view until unbind is called.
    return unbinder;
  }

  /**
   * Hook for subclasses of this binder: overriding it lets one return an InnerUnbinder subclass
   * whose unbind(T) clears extra bindings, while bind still records the views here.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the fragment and each view that received a click listener, and reverses what bind did.
   * Its view fields are package-visible so bind, in the enclosing class, can fill them directly.
   */
  protected static class InnerUnbinder<T extends HomeFragment> implements Unbinder {
    private T target;

    /**
     * One field per clickable view, set in bind; unbind reads them without null checks, so they
     * must all be filled before unbind runs, which bind ensures before returning.
     */
    View ivLocationView;

    View tvLocationView;

    View iv1View;

    View iv2View;

    View btWholesaleView;

    View btRetailView;

    View bt4sView;

    View ivLocationTopView;

    View tvLocationTopView;

    View tvWholesaleView;

    View tvRetailView;

    View tv4sView;

    View rlSearchView;

    View rlSearchTopView;

    View tvAllView;

    /**
     * Only stores the target; the view fields start null and bind fills them before the unbinder
     * is handed out.
     */
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks that unbind already ran, so a second call throws instead of clearing
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after unbind(target) returns; if that throws, the target stays set and a
      // later call tries again.
      target = null;
    }

    /**
     * Overridable step that does the real clearing: for each binding it removes the listener where
     * there is one and nulls the fragment's field, in the order bind set them. An override that
     * skips super leaves these bindings in place.
     */
    protected void unbind(T target) {
      // Removing the listener drops the anonymous listener object, which holds the target, so the
      // view no longer refers back to the fragment.
      ivLocationView.setOnClickListener(null);
      target.mIvLocation = null;
      tvLocationView.setOnClickListener(null);
      target.mTvLocation = null;
      target.mEtSearch = null;
      target.mRvBtContainer2 = null;
      iv1View.setOnClickListener(null);
      target.mIv1 = null;
      iv2View.setOnClickListener(null);
      target.mIv2 = null;
      target.mLlPic = null;
      btWholesaleView.setOnClickListener(null);
      target.mBtWholesale = null;
      btRetailView.setOnClickListener(null);
      target.mBtRetail = null;
      bt4sView.setOnClickListener(null);
      target.mBt4s = null;
      target.mSibSimpleUsage = null;
      ivLocationTopView.setOnClickListener(null);
      target.mIvLocationTop = null;
      tvLocationTopView.setOnClickListener(null);
      target.mTvLocationTop = null;
      target.mEtSearch2 = null;
      target.mIv3 = null;
      tvWholesaleView.setOnClickListener(null);
      target.mTvWholesale = null;
      target.mIv4 = null;
      tvRetailView.setOnClickListener(null);
      target.mTvRetail = null;
      target.mIv5 = null;
      tv4sView.setOnClickListener(null);
      target.mTv4s = null;
      target.mLlTop = null;
      target.mScrollView = null;
      target.mFresh = null;
      target.mRvCarSource = null;
      target.mRv2 = null;
      target.mRv3 = null;
      rlSearchView.setOnClickListener(null);
      target.mRlSearch = null;
      rlSearchTopView.setOnClickListener(null);
      target.mRlSearchTop = null;
      target.mTvLunbo1 = null;
      target.mTvLunbo2 = null;
      tvAllView.setOnClickListener(null);
      target.mTvAll = null;
    }
  }
}
