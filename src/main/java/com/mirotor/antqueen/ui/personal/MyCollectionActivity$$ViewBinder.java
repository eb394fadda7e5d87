/*
 * Connects MyCollectionActivity's view fields and click handler to its inflated layout, and undoes
 * that wiring later. bind looks up each required view id in source through the Finder and casts it
 * into the matching target field. For the eight clickable ids it also attaches a debouncing
 * listener that forwards to target.onClick, and keeps those views on the InnerUnbinder that bind
 * returns. Calling that unbinder's unbind once removes every listener and nulls every field, and a
 * second call throws.
 */
package com.mirotor.antqueen.ui.personal;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.ui.personal.view.rv.ItemRemoveRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Parameterised on T so that subclasses of MyCollectionActivity can be bound with the same field
 * wiring.
 */
public class MyCollectionActivity$$ViewBinder<T extends MyCollectionActivity>
    implements ViewBinder<T> {
  /**
   * findRequiredView fails with the given description when an id is absent from source, so every
   * view listed here must exist in the layout, and castView casts each view to its field's
   * declared type. The unbinder is created first so that clickable views can be stored on it as
   * they are found.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Reused for each lookup; only the click targets are also copied onto the unbinder.
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    unbinder.ivBackView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one tap reaches onClick once. All
    // eight listeners call the same onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views get no listener and are not kept on the unbinder.
    view = finder.findRequiredView(source, R.id.tv_titles, "field 'mTvTitles'");
    target.mTvTitles = finder.castView(view, R.id.tv_titles, "field 'mTvTitles'");
    view = finder.findRequiredView(source, R.id.tv_manage, "field 'mTvManage' and method 'onClick'");
    target.mTvManage = finder.castView(view, R.id.tv_manage, "field 'mTvManage'");
    unbinder.manageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_wholesale, "field 'mTvWholesale' and method 'onClick'");
    target.mTvWholesale = finder.castView(view, R.id.tv_wholesale, "field 'mTvWholesale'");
    unbinder.wholesaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_retail, "field 'mTvRetail' and method 'onClick'");
    target.mTvRetail = finder.castView(view, R.id.tv_retail, "field 'mTvRetail'");
    unbinder.retailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The tv4s view is stored as fourSView because a Java field name cannot start with a digit.
    view = finder.findRequiredView(source, R.id.tv4s, "field 'mTv4s' and method 'onClick'");
    target.mTv4s = finder.castView(view, R.id.tv4s, "field 'mTv4s'");
    unbinder.fourSView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_order, "field 'mTvOrder'");
    target.mTvOrder = finder.castView(view, R.id.tv_order, "field 'mTvOrder'");
    view = finder.findRequiredView(source, R.id.iv_order, "field 'mIvOrder'");
    target.mIvOrder = finder.castView(view, R.id.iv_order, "field 'mIvOrder'");
    view = finder.findRequiredView(source, R.id.rl_order, "field 'mRlOrder' and method 'onClick'");
    target.mRlOrder = finder.castView(view, R.id.rl_order, "field 'mRlOrder'");
    unbinder.rlOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_brand, "field 'mTvBrand'");
    target.mTvBrand = finder.castView(view, R.id.tv_brand, "field 'mTvBrand'");
    view = finder.findRequiredView(source, R.id.iv_brand, "field 'mIvBrand'");
    target.mIvBrand = finder.castView(view, R.id.iv_brand, "field 'mIvBrand'");
    view = finder.findRequiredView(source, R.id.rl_brand, "field 'mRlBrand' and method 'onClick'");
    target.mRlBrand = finder.castView(view, R.id.rl_brand, "field 'mRlBrand'");
    unbinder.rlBrandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'mLlBottom'");
    target.mLlBottom = finder.castView(view, R.id.ll_bottom, "field 'mLlBottom'");
    view = finder.findRequiredView(source, R.id.rv1, "field 'mRv1'");
    target.mRv1 = finder.castView(view, R.id.rv1, "field 'mRv1'");
    view = finder.findRequiredView(source, R.id.rv2, "field 'mRv2'");
    target.mRv2 = finder.castView(view, R.id.rv2, "field 'mRv2'");
    view = finder.findRequiredView(source, R.id.rv3, "field 'mRv3'");
    target.mRv3 = finder.castView(view, R.id.rv3, "field 'mRv3'");
    view = finder.findRequiredView(source, R.id.fresh, "field 'mFresh'");
    target.mFresh = finder.castView(view, R.id.fresh, "field 'mFresh'");
    view = finder.findRequiredView(source, R.id.cb_check, "field 'mCbCheck'");
    target.mCbCheck = finder.castView(view, R.id.cb_check, "field 'mCbCheck'");
    view = finder.findRequiredView(source, R.id.bt_delete, "field 'mBtDelete' and method 'onClick'");
    target.mBtDelete = finder.castView(view, R.id.bt_delete, "field 'mBtDelete'");
    unbinder.deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll, "field 'mLl'");
    target.mLl = finder.castView(view, R.id.ll, "field 'mLl'");
    // The returned unbinder is the caller's handle for clearing these bindings.
    return unbinder;
  }

  /**
   * Subclasses may override this to supply their own InnerUnbinder, for example one that also
   * clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target plus the views that received listeners, so unbind can detach those listeners
   * without another lookup.
   */
  protected static class InnerUnbinder<T extends MyCollectionActivity> implements Unbinder {
    private T target;

    View ivBackView;

    View manageView;

    View wholesaleView;

    View retailView;

    View fourSView;

    View rlOrderView;

    View rlBrandView;

    View deleteView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Clears the bindings exactly once. target is nulled after the work, so a later call sees null
     * and throws IllegalStateException instead of touching stale views.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Detaches each stored listener, so those views no longer reach the activity through the
     * listener's captured target, then nulls the matching field; fields without listeners are only
     * nulled.
     */
    protected void unbind(T target) {
      ivBackView.setOnClickListener(null);
      target.mIvBack = null;

      target.mTvTitles = null;
      manageView.setOnClickListener(null);
      target.mTvManage = null;

      wholesaleView.setOnClickListener(null);
      target.mTvWholesale = null;

      retailView.setOnClickListener(null);
      target.mTvRetail = null;

      fourSView.setOnClickListener(null);
      target.mTv4s = null;

      target.mTvOrder = null;
      target.mIvOrder = null;
      rlOrderView.setOnClickListener(null);
      target.mRlOrder = null;

      target.mTvBrand = null;
      target.mIvBrand = null;
      rlBrandView.setOnClickListener(null);
      target.mRlBrand = null;

      target.mLlBottom = null;
      target.mRv1 = null;
      target.mRv2 = null;
      target.mRv3 = null;
      target.mFresh = null;
      target.mCbCheck = null;
      deleteView.setOnClickListener(null);
      target.mBtDelete = null;

      target.mLl = null;
    }
  }
}
