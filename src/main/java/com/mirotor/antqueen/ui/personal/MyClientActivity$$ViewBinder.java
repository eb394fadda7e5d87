/*
 * Connects each view field of a MyClientActivity to the view with the matching resource id, and
 * sends clicks on five of those views to the activity's onClick. bind finds every view in the
 * given source, casts it into the target's field, keeps the five clickable views in an
 * InnerUnbinder and returns that object. Calling unbind on it later removes the click listeners
 * and nulls every field; a second call fails.
 */
package com.mirotor.antqueen.ui.personal;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.ui.view.QuickIndexBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyClientActivity$$ViewBinder<T extends MyClientActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is not in the layout, and its message names the field
    // and method given in the description string. Binding therefore stops at the first view that
    // is missing.
    view = finder.findRequiredView(source, R.id.title_img_left, "field 'mTitleImgLeft' and method 'onClick'");
    target.mTitleImgLeft = finder.castView(view, R.id.title_img_left, "field 'mTitleImgLeft'");
    // The raw view is kept here so unbind can remove its listener without reading the target's
    // fields.
    unbinder.titleImgLeftView = view;
    // All five listeners forward to the same target.onClick, which tells the views apart by id.
    // The debouncing base class filters out rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are only assigned to a field, and the unbinder keeps no
    // reference to them.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'mTvStartTime' and method 'onClick'");
    target.mTvStartTime = finder.castView(view, R.id.tv_start_time, "field 'mTvStartTime'");
    unbinder.tvStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'mTvEndTime' and method 'onClick'");
    target.mTvEndTime = finder.castView(view, R.id.tv_end_time, "field 'mTvEndTime'");
    unbinder.tvEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_content, "field 'mEtContent'");
    target.mEtContent = finder.castView(view, R.id.et_content, "field 'mEtContent'");
    view = finder.findRequiredView(source, R.id.bt_reset, "field 'mBtReset' and method 'onClick'");
    target.mBtReset = finder.castView(view, R.id.bt_reset, "field 'mBtReset'");
    unbinder.btResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_search, "field 'mBtSearch' and method 'onClick'");
    target.mBtSearch = finder.castView(view, R.id.bt_search, "field 'mBtSearch'");
    unbinder.btSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lv_client, "field 'mLvClient'");
    target.mLvClient = finder.castView(view, R.id.lv_client, "field 'mLvClient'");
    view = finder.findRequiredView(source, R.id.my_quickIndexbar, "field 'mMyQuickIndexbar'");
    target.mMyQuickIndexbar = finder.castView(view, R.id.my_quickIndexbar, "field 'mMyQuickIndexbar'");
    view = finder.findRequiredView(source, R.id.tv_index, "field 'mTvIndex'");
    target.mTvIndex = finder.castView(view, R.id.tv_index, "field 'mTvIndex'");
    view = finder.findRequiredView(source, R.id.fresh, "field 'mFresh'");
    target.mFresh = finder.castView(view, R.id.fresh, "field 'mFresh'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'mLlEmpty'");
    target.mLlEmpty = finder.castView(view, R.id.ll_empty, "field 'mLlEmpty'");
    view = finder.findRequiredView(source, R.id.rl, "field 'mRl'");
    target.mRl = finder.castView(view, R.id.rl, "field 'mRl'");
    return unbinder;
  }

  /**
   * This hook can be overridden, so a subclass binder can supply an unbinder that clears extra
   * bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target and the clickable views from one bind call. Whether the target reference is
   * null is the only state that records whether unbinding has already happened.
   */
  protected static class InnerUnbinder<T extends MyClientActivity> implements Unbinder {
    private T target;

    View titleImgLeftView;

    View tvStartTimeView;

    View tvEndTimeView;

    View btResetView;

    View btSearchView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so a second call throws instead of touching
      // the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Removes the five listeners set in bind and nulls all thirteen bound fields, so the activity
     * no longer holds references to the views.
     */
    protected void unbind(T target) {
      titleImgLeftView.setOnClickListener(null);
      target.mTitleImgLeft = null;
      target.mTvTitle = null;
      tvStartTimeView.setOnClickListener(null);
      target.mTvStartTime = null;
      tvEndTimeView.setOnClickListener(null);
      target.mTvEndTime = null;
      target.mEtContent = null;
      btResetView.setOnClickListener(null);
      target.mBtReset = null;
      btSearchView.setOnClickListener(null);
      target.mBtSearch = null;
      target.mLvClient = null;
      target.mMyQuickIndexbar = null;
      target.mTvIndex = null;
      target.mFresh = null;
      target.mLlEmpty = null;
      target.mRl = null;
    }
  }
}
