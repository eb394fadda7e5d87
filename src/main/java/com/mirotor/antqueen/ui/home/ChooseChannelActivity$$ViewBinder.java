/*
 * Looks up each of ChooseChannelActivity's nine annotated views by resource id and casts them into
 * the matching fields. It also routes the query button to onClick and the back arrow to
 * arrowBackOnClick. The returned InnerUnbinder keeps the two clickable views so their listeners
 * can be removed when the bindings are cleared. Each lookup must find its view, so the layout has
 * to contain every id listed here.
 */
package com.mirotor.antqueen.ui.home;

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

public class ChooseChannelActivity$$ViewBinder<T extends com.mirotor.antqueen.ui.home.ChooseChannelActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing, and the description string names the field in
    // that error message.
    view = finder.findRequiredView(source, R.id.txt_toolbar_title, "field 'txtToolbarTitle'");
    target.txtToolbarTitle = finder.castView(view, R.id.txt_toolbar_title, "field 'txtToolbarTitle'");
    view = finder.findRequiredView(source, R.id.iv_question, "field 'iv_question'");
    target.iv_question = finder.castView(view, R.id.iv_question, "field 'iv_question'");
    view = finder.findRequiredView(source, R.id.rv_choose_channel, "field 'rv_choose_channel'");
    target.rv_choose_channel = finder.castView(view, R.id.rv_choose_channel, "field 'rv_choose_channel'");
    view = finder.findRequiredView(source, R.id.iv_logo, "field 'iv_logo'");
    target.iv_logo = finder.castView(view, R.id.iv_logo, "field 'iv_logo'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_vin, "field 'tv_vin'");
    target.tv_vin = finder.castView(view, R.id.tv_vin, "field 'tv_vin'");
    view = finder.findRequiredView(source, R.id.tv_tips, "field 'mTvTips'");
    target.mTvTips = finder.castView(view, R.id.tv_tips, "field 'mTvTips'");
    // One lookup serves both the mBtnQuery field and the onClick handler, so its description
    // mentions both.
    view = finder.findRequiredView(source, R.id.btn_query, "field 'mBtnQuery' and method 'onClick'");
    target.mBtnQuery = finder.castView(view, R.id.btn_query, "field 'mBtnQuery'");
    // The button is kept in the unbinder because its listener must be removed by unbind.
    unbinder.btnQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the activity's onClick takes no parameter.
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_tips, "field 'mRlTips'");
    target.mRlTips = finder.castView(view, R.id.rl_tips, "field 'mRlTips'");
    // The back arrow has no field in the activity and is bound only for its click method, so the
    // unbinder holds the only reference to it.
    view = finder.findRequiredView(source, R.id.img_arrow_back, "method 'arrowBackOnClick'");
    unbinder.arrowBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.arrowBackOnClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * createUnbinder is protected so that a binder for a subclass can return its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.mirotor.antqueen.ui.home.ChooseChannelActivity> implements Unbinder {
    private T target;

    View btnQueryView;

    View arrowBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind works only once; target is nulled afterwards, so a repeat call throws
      // IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * All fields are nulled and both stored views lose their listeners, so the activity is no
     * longer referenced through click callbacks.
     */
    protected void unbind(T target) {
      target.txtToolbarTitle = null;
      target.iv_question = null;
      target.rv_choose_channel = null;
      target.iv_logo = null;
      target.tv_name = null;
      target.tv_vin = null;
      target.mTvTips = null;
      btnQueryView.setOnClickListener(null);
      target.mBtnQuery = null;
      target.mRlTips = null;
      arrowBackView.setOnClickListener(null);
    }
  }
}
