/*
 * Connects GetVercodeActivity's annotated fields to the views in its layout and wires three of
 * those views to its onClick. bind creates the unbinder first, then handles each id in turn: it
 * finds the required view and casts it into the target field. For the back, complete and get-code
 * views it also records the view in the unbinder and sets a click listener. The returned unbinder
 * reverses this by clearing those listeners and nulling all five fields, and it may run only once.
 */
package com.mirotor.antqueen.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.view.VerificationCodeView;

public class GetVercodeActivity$$ViewBinder<T extends GetVercodeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field and method in the error ButterKnife raises when the
    // id is missing from the layout.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    unbinder.ivBackView = view;
    // The debouncing listener drops a click that comes right after another, then forwards to the
    // activity's single onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tips, "field 'mTvTips'");
    target.mTvTips = finder.castView(view, R.id.tv_tips, "field 'mTvTips'");
    view = finder.findRequiredView(source, R.id.verificationCodeView, "field 'mVerificationCodeView'");
    target.mVerificationCodeView = finder.castView(view, R.id.verificationCodeView, "field 'mVerificationCodeView'");
    view = finder.findRequiredView(source, R.id.bt_complete, "field 'mBtComplete' and method 'onClick'");
    target.mBtComplete = finder.castView(view, R.id.bt_complete, "field 'mBtComplete'");
    unbinder.btCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_get_code, "field 'mTvGetCode' and method 'onClick'");
    target.mTvGetCode = finder.castView(view, R.id.tv_get_code, "field 'mTvGetCode'");
    unbinder.tvGetCodeView = view;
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

  protected static class InnerUnbinder<T extends GetVercodeActivity> implements Unbinder {
    private T target;

    View ivBackView;

    View btCompleteView;

    View tvGetCodeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Nulling target after the first unbind makes a second call throw instead of touching fields
      // that are already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      ivBackView.setOnClickListener(null);
      target.mIvBack = null;
      target.mTvTips = null;
      target.mVerificationCodeView = null;
      btCompleteView.setOnClickListener(null);
      target.mBtComplete = null;
      tvGetCodeView.setOnClickListener(null);
      target.mTvGetCode = null;
    }
  }
}
