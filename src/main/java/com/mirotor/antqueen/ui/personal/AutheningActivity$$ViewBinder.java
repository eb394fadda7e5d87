/*
 * Binds the certification screen's views and back-button handler for AutheningActivity, and
 * returns an unbinder that undoes the binding. bind looks up every required view by id, casts it
 * to the field's type and stores it on the target. The back button also gets a click listener that
 * forwards to target.onClick. InnerUnbinder holds the target and the back-button view; its unbind
 * nulls every field and detaches that listener, and after that it refuses a second call.
 */
package com.mirotor.antqueen.ui.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;

public class AutheningActivity$$ViewBinder<T extends AutheningActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    AutheningActivity$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description when the id is missing from the layout,
    // so every listed view must exist in it.
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'mTvUserName'");
    target.mTvUserName = finder.castView(view, R.id.tv_user_name, "field 'mTvUserName'");
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'mTvShopName'");
    target.mTvShopName = finder.castView(view, R.id.tv_shop_name, "field 'mTvShopName'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'mTvType'");
    target.mTvType = finder.castView(view, R.id.tv_type, "field 'mTvType'");
    view = finder.findRequiredView(source, R.id.tv_area, "field 'mTvArea'");
    target.mTvArea = finder.castView(view, R.id.tv_area, "field 'mTvArea'");
    view = finder.findRequiredView(source, R.id.rl_id_card, "field 'mRlIdCard'");
    target.mRlIdCard = finder.castView(view, R.id.rl_id_card, "field 'mRlIdCard'");
    view = finder.findRequiredView(source, R.id.rl_shop_card, "field 'mRlShopCard'");
    target.mRlShopCard = finder.castView(view, R.id.rl_shop_card, "field 'mRlShopCard'");
    view = finder.findRequiredView(source, R.id.rl_tittle_card, "field 'mRlTittleCard'");
    target.mRlTittleCard = finder.castView(view, R.id.rl_tittle_card, "field 'mRlTittleCard'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // Kept here because unbind nulls mIvBack but still needs the view to remove its listener.
    unbinder.ivBackView = view;
    // The debouncing listener drops repeated clicks that arrive before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    return unbinder;
  }

  protected AutheningActivity$$ViewBinder.InnerUnbinder<T>  createUnbinder(T target) {
    return new AutheningActivity$$ViewBinder.InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends AutheningActivity> implements Unbinder {
    private T target;

    View ivBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing target below makes any second unbind call throw here instead of touching released
      // views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvUserName = null;
      target.mTvShopName = null;
      target.mTvType = null;
      target.mTvArea = null;
      target.mRlIdCard = null;
      target.mRlShopCard = null;
      target.mRlTittleCard = null;
      ivBackView.setOnClickListener(null);
      target.mIvBack = null;


    }
  }
}
