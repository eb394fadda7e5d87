/*
 * Connects MyBidActivity's annotated view fields and its click handler to the inflated layout.
 * bind looks up each view by id, casts it into the matching field, and for the four tappable views
 * (back arrow and three tab labels) installs a debouncing listener that forwards to
 * target.onClick. Those four views are also kept in an InnerUnbinder so their listeners can be
 * detached later. The returned unbinder must be called once when the views go away; it removes the
 * listeners, then nulls every bound field.
 */
package com.mirotor.antqueen.ui.personal;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;

public class MyBidActivity$$ViewBinder<T extends com.mirotor.antqueen.ui.personal.MyBidActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field and method that need this id, and is what the finder
    // reports if the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    unbinder.ivBackView = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap on the back arrow
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title has no click handler, so it is bound to its field but not recorded in the
    // unbinder.
    view = finder.findRequiredView(source, R.id.tv_titles, "field 'mTvTitles'");
    target.mTvTitles = finder.castView(view, R.id.tv_titles, "field 'mTvTitles'");
    view = finder.findRequiredView(source, R.id.tv_wholesale, "field 'mTvWholesale' and method 'onClick'");
    target.mTvWholesale = finder.castView(view, R.id.tv_wholesale, "field 'mTvWholesale'");
    unbinder.tvWholesaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_retail, "field 'mTvRetail' and method 'onClick'");
    target.mTvRetail = finder.castView(view, R.id.tv_retail, "field 'mTvRetail'");
    unbinder.tvRetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shop, "field 'mTvShop' and method 'onClick'");
    target.mTvShop = finder.castView(view, R.id.tv_shop, "field 'mTvShop'");
    unbinder.tvShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Like the title, the pager is only a field binding; a missing vp_my_bid makes the lookup fail
    // before any unbinder is returned.
    view = finder.findRequiredView(source, R.id.vp_my_bid, "field 'mVpMyBid'");
    target.mVpMyBid = finder.castView(view, R.id.vp_my_bid, "field 'mVpMyBid'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target plus the four views whose listeners it must remove; a null target marks the
   * bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends com.mirotor.antqueen.ui.personal.MyBidActivity> implements Unbinder {
    private T target;

    View ivBackView;

    View tvWholesaleView;

    View tvRetailView;

    View tvShopView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call finds target null and throws rather than touching views that were
      // already detached.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // The stored views are used to drop listeners because the target's matching fields are being
      // set to null in the same pass.
      ivBackView.setOnClickListener(null);
      target.mIvBack = null;
      target.mTvTitles = null;
      tvWholesaleView.setOnClickListener(null);
      target.mTvWholesale = null;
      tvRetailView.setOnClickListener(null);
      target.mTvRetail = null;
      tvShopView.setOnClickListener(null);
      target.mTvShop = null;
      target.mVpMyBid = null;
    }
  }
}
