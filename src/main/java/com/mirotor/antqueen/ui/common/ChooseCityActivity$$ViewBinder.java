/*
 * Fills ChooseCityActivity's six annotated view fields from its layout and hooks the back icon to
 * the activity's onClick. bind looks up each id with findRequiredView, casts it into the matching
 * field, and records only the back view in the returned InnerUnbinder, since it is the sole view
 * given a listener. unbind clears that listener and nulls all six fields; it works once per bind
 * and throws on a repeat.
 */
package com.mirotor.antqueen.ui.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.ui.view.IndexSideBar;

public class ChooseCityActivity$$ViewBinder<T extends ChooseCityActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    ChooseCityActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    unbinder.backView = view;
    // The debounced listener suppresses rapid repeat clicks, so a fast double tap on the back icon
    // does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_titles, "field 'mTvTitles'");
    target.mTvTitles = finder.castView(view, R.id.tv_titles, "field 'mTvTitles'");
    view = finder.findRequiredView(source, R.id.ll_tittle, "field 'mLlTittle'");
    target.mLlTittle = finder.castView(view, R.id.ll_tittle, "field 'mLlTittle'");
    view = finder.findRequiredView(source, R.id.lv_city, "field 'liCity'");
    target.liCity = finder.castView(view, R.id.lv_city, "field 'liCity'");
    view = finder.findRequiredView(source, R.id.letter_my_view, "field 'mIndexSideBar'");
    target.mIndexSideBar = finder.castView(view, R.id.letter_my_view, "field 'mIndexSideBar'");
    view = finder.findRequiredView(source, R.id.letter_show_view, "field 'mLetterShowView'");
    target.mLetterShowView = finder.castView(view, R.id.letter_show_view, "field 'mLetterShowView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Simple convenience class that holds the target's unbinder and handles unbinding.
   */
  protected static class InnerUnbinder<T extends com.mirotor.antqueen.ui.common.ChooseCityActivity> implements Unbinder {
    /**
     * Non-null while bindings are live; unbind sets it to null so a repeat call can be detected.
     */
    private T target;

    View backView;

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
     * Each line clears one independent reference, so their order does not matter; afterwards the
     * activity holds no views from this binding.
     */
    protected void unbind(T target) {
      backView.setOnClickListener(null);
      target.mIvBack = null;
      target.mTvTitles = null;
      target.mLlTittle = null;
      target.liCity = null;
      target.mIndexSideBar = null;
      target.mLetterShowView = null;
    }
  }
}
