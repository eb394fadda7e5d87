/*
 * Binds the client-detail screen's views into the activity's fields and wires its click handlers,
 * following the Butter Knife pattern. bind finds each required view by id through the Finder and
 * casts it into the matching field on target. For the six clickable views, it also records the
 * view in the InnerUnbinder and sets a DebouncingOnClickListener that forwards to target.onClick.
 * The returned InnerUnbinder holds the target and those six views. Calling unbind once removes the
 * listeners and nulls all twenty bound fields; a second call throws IllegalStateException.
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

import com.donkingliang.labels.LabelsView;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.view.CircleImageView;

public class MyClientDetailActivity$$ViewBinder<T extends MyClientDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded in it as soon as it is
    // found; a subclass can override createUnbinder to supply its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from source, and the description string names
    // the field and method in that error, so a layout missing this id stops binding here.
    view = finder.findRequiredView(source, R.id.title_img_left, "field 'mTitleImgLeft' and method 'onClick'");
    // castView converts the found view to the field's declared type and uses the same description
    // if the cast fails.
    target.mTitleImgLeft = finder.castView(view, R.id.title_img_left, "field 'mTitleImgLeft'");
    // The view is kept in the unbinder so its listener can still be removed after the field on
    // target has been nulled.
    unbinder.titleImgLeftView = view;
    // All clickable views share the single onClick, which tells them apart by id; the debouncing
    // base class filters out a repeat click that arrives right after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.iv_user_icon, "field 'mIvUserIcon'");
    target.mIvUserIcon = finder.castView(view, R.id.iv_user_icon, "field 'mIvUserIcon'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'mTvUserName'");
    target.mTvUserName = finder.castView(view, R.id.tv_user_name, "field 'mTvUserName'");
    view = finder.findRequiredView(source, R.id.tv_user_phone, "field 'mTvUserPhone'");
    target.mTvUserPhone = finder.castView(view, R.id.tv_user_phone, "field 'mTvUserPhone'");
    view = finder.findRequiredView(source, R.id.tv_regist_time, "field 'mTvRegistTime'");
    target.mTvRegistTime = finder.castView(view, R.id.tv_regist_time, "field 'mTvRegistTime'");
    view = finder.findRequiredView(source, R.id.iv_call, "field 'mIvCall' and method 'onClick'");
    target.mIvCall = finder.castView(view, R.id.iv_call, "field 'mIvCall'");
    unbinder.ivCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_recharge_time, "field 'mTvRechargeTime'");
    target.mTvRechargeTime = finder.castView(view, R.id.tv_recharge_time, "field 'mTvRechargeTime'");
    view = finder.findRequiredView(source, R.id.tv_consume_time, "field 'mTvConsumeTime'");
    target.mTvConsumeTime = finder.castView(view, R.id.tv_consume_time, "field 'mTvConsumeTime'");
    view = finder.findRequiredView(source, R.id.user_labels, "field 'mUserLabels'");
    target.mUserLabels = finder.castView(view, R.id.user_labels, "field 'mUserLabels'");
    view = finder.findRequiredView(source, R.id.rl_add_labels, "field 'mRlAddLabels' and method 'onClick'");
    target.mRlAddLabels = finder.castView(view, R.id.rl_add_labels, "field 'mRlAddLabels'");
    unbinder.rlAddLabelsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
    target.mTvDate = finder.castView(view, R.id.tv_date, "field 'mTvDate'");
    view = finder.findRequiredView(source, R.id.rl_choose_time, "field 'mRlChooseTime' and method 'onClick'");
    target.mRlChooseTime = finder.castView(view, R.id.rl_choose_time, "field 'mRlChooseTime'");
    unbinder.rlChooseTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_recharge_record, "field 'mRvRechargeRecord'");
    target.mRvRechargeRecord = finder.castView(view, R.id.rv_recharge_record, "field 'mRvRechargeRecord'");
    view = finder.findRequiredView(source, R.id.tv_date2, "field 'mTvDate2'");
    target.mTvDate2 = finder.castView(view, R.id.tv_date2, "field 'mTvDate2'");
    view = finder.findRequiredView(source, R.id.rl_choose_time2, "field 'mRlChooseTime2' and method 'onClick'");
    target.mRlChooseTime2 = finder.castView(view, R.id.rl_choose_time2, "field 'mRlChooseTime2'");
    unbinder.rlChooseTime2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_consume_record, "field 'mRvConsumeRecord'");
    target.mRvConsumeRecord = finder.castView(view, R.id.rv_consume_record, "field 'mRvConsumeRecord'");
    view = finder.findRequiredView(source, R.id.iv_edit, "field 'mIvEdit' and method 'onClick'");
    target.mIvEdit = finder.castView(view, R.id.iv_edit, "field 'mIvEdit'");
    unbinder.ivEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_recharge, "field 'mRlRecharge'");
    target.mRlRecharge = finder.castView(view, R.id.rl_recharge, "field 'mRlRecharge'");
    // mLine is declared as a plain View, so the found view is assigned without a cast.
    view = finder.findRequiredView(source, R.id.line, "field 'mLine'");
    target.mLine = view;
    return unbinder;
  }

  /**
   * Each bind call gets a fresh unbinder tied to that target.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MyClientDetailActivity> implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null means the bindings are already cleared.
     */
    private T target;

    /**
     * This and the next five views are the clickable ones, held only so unbind can clear their
     * listeners.
     */
    View titleImgLeftView;

    View ivCallView;

    View rlAddLabelsView;

    View rlChooseTimeView;

    View rlChooseTime2View;

    View ivEditView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * unbind(target) runs before target is nulled, so a second call hits the null check and throws
     * instead of clearing twice.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each listener is removed before its field is nulled, so the activity stops receiving clicks
     * from views it no longer references; the order follows bind.
     */
    protected void unbind(T target) {
      titleImgLeftView.setOnClickListener(null);
      target.mTitleImgLeft = null;
      target.mTvTitle = null;
      target.mIvUserIcon = null;
      target.mTvUserName = null;
      target.mTvUserPhone = null;
      target.mTvRegistTime = null;
      ivCallView.setOnClickListener(null);
      target.mIvCall = null;
      target.mTvRechargeTime = null;
      target.mTvConsumeTime = null;
      target.mUserLabels = null;
      rlAddLabelsView.setOnClickListener(null);
      target.mRlAddLabels = null;
      target.mTvDate = null;
      rlChooseTimeView.setOnClickListener(null);
      target.mRlChooseTime = null;
      target.mRvRechargeRecord = null;
      target.mTvDate2 = null;
      rlChooseTime2View.setOnClickListener(null);
      target.mRlChooseTime2 = null;
      target.mRvConsumeRecord = null;
      ivEditView.setOnClickListener(null);
      target.mIvEdit = null;
      target.mRlRecharge = null;
      target.mLine = null;
    }
  }
}
