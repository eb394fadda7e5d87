/*
 * Binds the views of a ClientRechargeActivity to its fields and wires its two clickable views,
 * then returns an unbinder that undoes the binding. bind looks up each view by id in source and
 * casts it into the matching target field. For the back image and the time-chooser row it also
 * keeps the view on the unbinder and installs a listener that forwards to target.onClick.
 * createUnbinder supplies that unbinder. InnerUnbinder holds the target until unbind, which
 * detaches both listeners, nulls every bound field and then refuses a second call.
 */
package com.mirotor.antqueen.ui.personal;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.view.MyTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ClientRechargeActivity$$ViewBinder<T extends com.mirotor.antqueen.ui.personal.ClientRechargeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made first so each clickable view can be stored on it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);

    View view;
    // findRequiredView fails when the id is missing from source; the text only names the field and
    // method in that error.
    view = finder.findRequiredView(source, R.id.title_img_left, "field 'mTitleImgLeft' and method 'onClick'");
    target.mTitleImgLeft = finder.castView(view, R.id.title_img_left, "field 'mTitleImgLeft'");
    // Kept so unbind can remove this listener later.
    unbinder.titleImgLeftView = view;
    // The debouncing listener ignores rapid repeat taps before handing the click to
    // target.onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
    target.mTvDate = finder.castView(view, R.id.tv_date, "field 'mTvDate'");
    view = finder.findRequiredView(source, R.id.rl_choose_time, "field 'mRlChooseTime' and method 'onClick'");
    target.mRlChooseTime = finder.castView(view, R.id.rl_choose_time, "field 'mRlChooseTime'");
    // Stored for the same reason as titleImgLeftView: unbind must detach its listener.
    unbinder.chooseTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_recharge_money, "field 'mTvRechargeMoney'");
    target.mTvRechargeMoney = finder.castView(view, R.id.tv_recharge_money, "field 'mTvRechargeMoney'");
    view = finder.findRequiredView(source, R.id.tv_get_money, "field 'mTvGetMoney'");
    target.mTvGetMoney = finder.castView(view, R.id.tv_get_money, "field 'mTvGetMoney'");
    view = finder.findRequiredView(source, R.id.rv_recharge_record, "field 'mRvRechargeRecord'");
    target.mRvRechargeRecord = finder.castView(view, R.id.rv_recharge_record, "field 'mRvRechargeRecord'");
    view = finder.findRequiredView(source, R.id.fresh, "field 'mFresh'");
    target.mFresh = finder.castView(view, R.id.fresh, "field 'mFresh'");
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass can supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.mirotor.antqueen.ui.personal.ClientRechargeActivity> implements Unbinder {
    private T target;

    View titleImgLeftView;

    View chooseTimeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws instead of touching
      // cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed before the fields are nulled, so no click can reach onClick through a
     * half-cleared activity.
     */
    protected void unbind(T target) {
      titleImgLeftView.setOnClickListener(null);
      target.mTitleImgLeft = null;
      target.mTvTitle = null;
      target.mTvDate = null;
      chooseTimeView.setOnClickListener(null);
      target.mRlChooseTime = null;
      target.mTvRechargeMoney = null;
      target.mTvGetMoney = null;
      target.mRvRechargeRecord = null;
      target.mFresh = null;
    }
  }
}
