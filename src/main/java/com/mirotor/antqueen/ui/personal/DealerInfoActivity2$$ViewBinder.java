/*
 * Binds the dealer-info screen's views to the activity's fields and routes clicks on six of them
 * to the activity's single onClick method. bind looks up each view by resource id, casts it into
 * the matching field, and, for clickable views, also keeps the view in an InnerUnbinder and
 * attaches a listener. The returned unbinder later clears those same fields and listeners, so the
 * two lists of views must stay in step when a binding is added or removed.
 */
package com.mirotor.antqueen.ui.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;

public class DealerInfoActivity2$$ViewBinder<T extends DealerInfoActivity2> implements ViewBinder<T> {
  /**
   * Every binding runs in a fixed sequence against the same source, and the unbinder is created
   * first so that each clickable view can be recorded in it as it is bound.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails rather than returning null when the id is absent from the layout, and
    // the quoted description names the field in that failure.
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'mTvUserName'");
    target.mTvUserName = finder.castView(view, R.id.tv_user_name, "field 'mTvUserName'");
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'mTvShopName'");
    target.mTvShopName = finder.castView(view, R.id.tv_shop_name, "field 'mTvShopName'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'mTvType'");
    target.mTvType = finder.castView(view, R.id.tv_type, "field 'mTvType'");
    view = finder.findRequiredView(source, R.id.tv_area, "field 'mTvArea'");
    target.mTvArea = finder.castView(view, R.id.tv_area, "field 'mTvArea'");
    // Each clickable view is looked up once, cast for its field, and stored in the unbinder so
    // that unbind can detach the listener from this exact view even after the field has been
    // cleared.
    view = finder.findRequiredView(source, R.id.rl_id_card, "field 'mRlIdCard' and method 'onClick'");
    target.mRlIdCard = finder.castView(view, R.id.rl_id_card, "field 'mRlIdCard'");
    unbinder.idCardView = view;
    // The anonymous listener passes the clicked view to target.onClick, which tells the six
    // sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_shop_card, "field 'mRlShopCard' and method 'onClick'");
    target.mRlShopCard = finder.castView(view, R.id.rl_shop_card, "field 'mRlShopCard'");
    unbinder.shopCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_tittle_card, "field 'mRlTittleCard' and method 'onClick'");
    target.mRlTittleCard = finder.castView(view, R.id.rl_tittle_card, "field 'mRlTittleCard'");
    unbinder.tittleCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rll_dealer_account, "field 'mRllDealerAccount' and method 'onClick'");
    target.mRllDealerAccount = finder.castView(view, R.id.rll_dealer_account, "field 'mRllDealerAccount'");
    unbinder.dealerAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back_top, "field 'mIvBackTop' and method 'onClick'");
    target.mIvBackTop = finder.castView(view, R.id.iv_back_top, "field 'mIvBackTop'");
    unbinder.backTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_top and the scroll view get no click listener, so the unbinder keeps no reference to
    // them.
    view = finder.findRequiredView(source, R.id.rl_top, "field 'mRlTop'");
    target.mRlTop = finder.castView(view, R.id.rl_top, "field 'mRlTop'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.scrollView, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply its own InnerUnbinder subclass with extra cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound target until unbind, plus the six views whose click listeners must be removed.
   */
  protected static class InnerUnbinder<T extends DealerInfoActivity2> implements Unbinder {
    private T target;

    View idCardView;

    View shopCardView;

    View tittleCardView;

    View dealerAccountView;

    View backTopView;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Target is set to null after the first successful unbind, so a second call throws here
      // instead of touching the activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears every field bind assigned, and removes the listener from each stored view so that no
     * view keeps a reference to the activity through its click handler.
     */
    protected void unbind(T target) {
      target.mTvUserName = null;
      target.mTvShopName = null;
      target.mTvType = null;
      target.mTvArea = null;
      idCardView.setOnClickListener(null);
      target.mRlIdCard = null;
      shopCardView.setOnClickListener(null);
      target.mRlShopCard = null;
      tittleCardView.setOnClickListener(null);
      target.mRlTittleCard = null;
      dealerAccountView.setOnClickListener(null);
      target.mRllDealerAccount = null;
      backTopView.setOnClickListener(null);
      target.mIvBackTop = null;
      target.mRlTop = null;
      target.mScrollView = null;
      backView.setOnClickListener(null);
      target.mIvBack = null;
    }
  }
}
