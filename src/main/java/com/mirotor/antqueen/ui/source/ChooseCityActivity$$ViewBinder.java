/*
 * Wires the views of the city-chooser screen into its fields and routes taps on the back, cancel
 * and confirm views to its onClick handler. bind looks up each view by resource id through the
 * Finder and casts it into the matching field. For the three clickable views it also keeps the
 * view on the unbinder and attaches a click listener. The returned unbinder later detaches those
 * listeners and nulls every field, and it can be used only once.
 */
package com.mirotor.antqueen.ui.source;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;

public class ChooseCityActivity$$ViewBinder<T extends ChooseCityActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded on it as it is
    // bound; unbind needs those references to remove the listeners.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails instead of returning null when the id is absent, and the description
    // string goes into its error message.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    unbinder.ivBackView = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat taps, so a quick double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_titles, "field 'mTvTitles'");
    target.mTvTitles = finder.castView(view, R.id.tv_titles, "field 'mTvTitles'");
    view = finder.findRequiredView(source, R.id.rv_province, "field 'mRvProvince'");
    target.mRvProvince = finder.castView(view, R.id.rv_province, "field 'mRvProvince'");
    view = finder.findRequiredView(source, R.id.rv_city, "field 'mRvCity'");
    target.mRvCity = finder.castView(view, R.id.rv_city, "field 'mRvCity'");
    view = finder.findRequiredView(source, R.id.bt_cancle, "field 'mBtCancle' and method 'onClick'");
    target.mBtCancle = finder.castView(view, R.id.bt_cancle, "field 'mBtCancle'");
    unbinder.btCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_confirm, "field 'mBtConfirm' and method 'onClick'");
    target.mBtConfirm = finder.castView(view, R.id.bt_confirm, "field 'mBtConfirm'");
    unbinder.btConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_resutl, "field 'mRvResutl'");
    target.mRvResutl = finder.castView(view, R.id.rv_resutl, "field 'mRvResutl'");
    view = finder.findRequiredView(source, R.id.rl_result, "field 'mRlResult'");
    target.mRlResult = finder.castView(view, R.id.rl_result, "field 'mRlResult'");
    return unbinder;
  }

  /**
   * Kept overridable so a subclass can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ChooseCityActivity> implements Unbinder {
    private T target;

    View ivBackView;

    View btCancleView;

    View btConfirmView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails here, because target is cleared after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * The three stored views are always set by bind, so clearing their listeners here cannot hit a
     * null.
     */
    protected void unbind(T target) {
      ivBackView.setOnClickListener(null);
      target.mIvBack = null;
      target.mTvTitles = null;
      target.mRvProvince = null;
      target.mRvCity = null;
      btCancleView.setOnClickListener(null);
      target.mBtCancle = null;
      btConfirmView.setOnClickListener(null);
      target.mBtConfirm = null;
      target.mRvResutl = null;
      target.mRlResult = null;
    }
  }
}
