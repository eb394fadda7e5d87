/*
 * Binds the success screen's title, amount text, complete button and back image into the activity,
 * and wires the button and back image to its onClick handler. All four views are required, so a
 * missing id in the layout makes bind throw. The returned unbinder clears those two listeners and
 * nulls the four fields; after its first unbind it drops the target, so a second call throws.
 */
package com.mirotor.antqueen.ui.personal;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;

public class WithDrawSuccessActivity$$ViewBinder<T extends WithDrawSuccessActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'mTvMoney'");
    target.mTvMoney = finder.castView(view, R.id.tv_money, "field 'mTvMoney'");
    view = finder.findRequiredView(source, R.id.bt_complete, "field 'mBtComplete' and method 'onClick'");
    target.mBtComplete = finder.castView(view, R.id.bt_complete, "field 'mBtComplete'");
    // Only clickable views are kept on the unbinder, because unbind needs them to remove their
    // listeners.
    unbinder.btCompleteId = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back image here uses title_img_left, not the iv_back id of the withdrawal screen, so
    // this layout must define that id.
    view = finder.findRequiredView(source, R.id.title_img_left, "field 'mTitleImgLeft' and method 'onClick'");
    target.mTitleImgLeft = finder.castView(view, R.id.title_img_left, "field 'mTitleImgLeft'");
    unbinder.titleImgLeftId = view;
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

  protected static class InnerUnbinder<T extends WithDrawSuccessActivity> implements Unbinder {
    private T target;

    View btCompleteId;

    View titleImgLeftId;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Fields and listeners are cleared in the same order they were bound.
     */
    protected void unbind(T target) {
      target.mTvTitle = null;
      target.mTvMoney = null;
      btCompleteId.setOnClickListener(null);
      target.mBtComplete = null;
      titleImgLeftId.setOnClickListener(null);
      target.mTitleImgLeft = null;
    }
  }
}
