/*
 * Binds the withdrawal screen's views into the activity's fields and sends four clickable views
 * (back, all, submit, edit) to its single onClick handler. bind looks up each view by id, casts it
 * into the matching field, and stores each clickable view on the unbinder so unbind can later
 * remove its listener. The returned unbinder works once: its first unbind drops the target, and a
 * second call throws.
 */
package com.mirotor.antqueen.ui.personal;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;

public class WithDrawActivity$$ViewBinder<T extends WithDrawActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded on it as
    // soon as it is found; createUnbinder is protected, so a subclass can supply its own unbinder
    // type.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is absent from the layout; the description string names
    // the field and method that needed the view, for that error message.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mTitleImgLeft' and method 'onClick'");
    target.mTitleImgLeft = finder.castView(view, R.id.iv_back, "field 'mTitleImgLeft'");
    unbinder.ivBackId = view;
    // Butter Knife's debouncing listener filters rapid repeat taps before they reach the
    // activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_titles, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_titles, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_bank_card_name, "field 'mTvBankCardName'");
    target.mTvBankCardName = finder.castView(view, R.id.tv_bank_card_name, "field 'mTvBankCardName'");
    view = finder.findRequiredView(source, R.id.tv_card_num, "field 'mTvCardNum'");
    target.mTvCardNum = finder.castView(view, R.id.tv_card_num, "field 'mTvCardNum'");
    view = finder.findRequiredView(source, R.id.et_money, "field 'mEtMoney'");
    target.mEtMoney = finder.castView(view, R.id.et_money, "field 'mEtMoney'");
    view = finder.findRequiredView(source, R.id.tv_all, "field 'mTvAll' and method 'onClick'");
    target.mTvAll = finder.castView(view, R.id.tv_all, "field 'mTvAll'");
    unbinder.tvAllId = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tips, "field 'mTvTips'");
    target.mTvTips = finder.castView(view, R.id.tv_tips, "field 'mTvTips'");
    view = finder.findRequiredView(source, R.id.bt_submit, "field 'mBtSubmit' and method 'onClick'");
    target.mBtSubmit = finder.castView(view, R.id.bt_submit, "field 'mBtSubmit'");
    unbinder.btSubmitId = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_edit has no field on the activity, only a click handler, so the unbinder holds the only
    // reference used to clear its listener.
    view = finder.findRequiredView(source, R.id.tv_edit, "method 'onClick'");
    unbinder.tvEditId = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends WithDrawActivity> implements Unbinder {
    private T target;

    View ivBackId;

    View tvAllId;

    View btSubmitId;

    View tvEditId;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The null check makes unbind one-shot, because the target is set to null right after the
      // first unbind finishes.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each listener set in bind is removed and each bound field is nulled; tv_edit only has its
     * listener cleared because it was never stored in a field.
     */
    protected void unbind(T target) {
      ivBackId.setOnClickListener(null);
      target.mTitleImgLeft = null;

      target.mTvTitle = null;
      target.mTvBankCardName = null;
      target.mTvCardNum = null;
      target.mEtMoney = null;
      tvAllId.setOnClickListener(null);
      target.mTvAll = null;
      target.mTvTips = null;
      btSubmitId.setOnClickListener(null);
      target.mBtSubmit = null;
      tvEditId.setOnClickListener(null);
    }
  }
}
