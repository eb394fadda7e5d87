/*
 * Connects the views in WholesCarStateActivity's layout to its annotated fields and returns an
 * Unbinder that later clears them. bind looks up each view by id, casts it to the field's type and
 * stores it. unbind sets the same six fields back to null and may run only once.
 */
package com.mirotor.antqueen.ui.wholesale;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.ui.view.SuperSwipeRefreshLayout;
import com.mirotor.antqueen.ui.view.widget.SwipeListView;

public class WholesCarStateActivity$$ViewBinder<T extends WholesCarStateActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and holds the target until unbind is called;
    // subclasses can supply their own through createUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.innerListView, "field 'innerListView'");
    target.innerListView = finder.castView(view, R.id.innerListView, "field 'innerListView'");
    view = finder.findRequiredView(source, R.id.record_list, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.record_list, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.source_request_fail, "field 'requestFail'");
    target.requestFail = finder.castView(view, R.id.source_request_fail, "field 'requestFail'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // viewRecordMask is declared as a plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.view_record_mask, "field 'viewRecordMask'");
    target.viewRecordMask = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends WholesCarStateActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means the bindings were already cleared, so a second unbind throws instead
      // of doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.innerListView = null;
      target.refreshLayout = null;
      target.requestFail = null;
      target.ivBack = null;
      target.tvTitle = null;
      target.viewRecordMask = null;
    }
  }
}
