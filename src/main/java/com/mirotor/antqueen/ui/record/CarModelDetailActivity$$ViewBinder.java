/*
 * Connects the sixteen annotated view fields of CarModelDetailActivity to views found by resource
 * id, and can clear them again. bind looks up each id through the Finder, casts the view to the
 * field's declared type and stores it on the target. It then returns an InnerUnbinder that holds
 * the target. Calling that unbinder's unbind sets the same fields back to null and drops its
 * target, so the bindings can be cleared only once.
 */
package com.mirotor.antqueen.ui.record;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.ui.record.view.NestedObserverScrollView;
import com.mirotor.antqueen.ui.record.view.NoConflictRecyclerView;
import com.mirotor.antqueen.view.SyncHorizontalScrollView;

/**
 * The type bound lets this binder serve CarModelDetailActivity or any subclass of it. Fields are
 * assigned directly on the target, so they must be visible from this package rather than private.
 */
public class CarModelDetailActivity$$ViewBinder<T extends com.mirotor.antqueen.ui.record.CarModelDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made before any lookup. If a required view is missing, the lookup throws and
    // this unbinder is never returned, while the fields assigned up to that point keep their
    // views.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted text names the field in the exception message when the id is not found in the
    // source or the view's type does not match the field's type.
    view = finder.findRequiredView(source, R.id.title_img_left, "field 'title_img_left'");
    target.title_img_left = finder.castView(view, R.id.title_img_left, "field 'title_img_left'");
    view = finder.findRequiredView(source, R.id.right_top_container, "field 'right_top_container'");
    target.right_top_container = finder.castView(view, R.id.right_top_container, "field 'right_top_container'");
    view = finder.findRequiredView(source, R.id.left_container_listview, "field 'left_container_listview'");
    target.left_container_listview = finder.castView(view, R.id.left_container_listview, "field 'left_container_listview'");
    view = finder.findRequiredView(source, R.id.right_container_listview, "field 'right_container_listview'");
    target.right_container_listview = finder.castView(view, R.id.right_container_listview, "field 'right_container_listview'");
    view = finder.findRequiredView(source, R.id.tv_all_allocation, "field 'tv_all_allocation'");
    target.tv_all_allocation = finder.castView(view, R.id.tv_all_allocation, "field 'tv_all_allocation'");
    view = finder.findRequiredView(source, R.id.tv_differences_allocation, "field 'tv_differences_allocation'");
    target.tv_differences_allocation = finder.castView(view, R.id.tv_differences_allocation, "field 'tv_differences_allocation'");
    view = finder.findRequiredView(source, R.id.title_horsv, "field 'title_horsv'");
    target.title_horsv = finder.castView(view, R.id.title_horsv, "field 'title_horsv'");
    view = finder.findRequiredView(source, R.id.content_horsv, "field 'content_horsv'");
    target.content_horsv = finder.castView(view, R.id.content_horsv, "field 'content_horsv'");
    view = finder.findRequiredView(source, R.id.scroll_right, "field 'scroll_right'");
    target.scroll_right = finder.castView(view, R.id.scroll_right, "field 'scroll_right'");
    view = finder.findRequiredView(source, R.id.ly_more, "field 'ly_more'");
    target.ly_more = finder.castView(view, R.id.ly_more, "field 'ly_more'");
    view = finder.findRequiredView(source, R.id.tv_more_text, "field 'tv_more_text'");
    target.tv_more_text = finder.castView(view, R.id.tv_more_text, "field 'tv_more_text'");
    view = finder.findRequiredView(source, R.id.right_container, "field 'right_container'");
    target.right_container = finder.castView(view, R.id.right_container, "field 'right_container'");
    view = finder.findRequiredView(source, R.id.top_view, "field 'top_view'");
    target.top_view = finder.castView(view, R.id.top_view, "field 'top_view'");
    view = finder.findRequiredView(source, R.id.car_scrollview, "field 'car_scrollview'");
    target.car_scrollview = finder.castView(view, R.id.car_scrollview, "field 'car_scrollview'");
    view = finder.findRequiredView(source, R.id.tv_canshu_top, "field 'tv_canshu_top'");
    target.tv_canshu_top = finder.castView(view, R.id.tv_canshu_top, "field 'tv_canshu_top'");
    view = finder.findRequiredView(source, R.id.ly_left_title, "field 'ly_left_title'");
    target.ly_left_title = finder.castView(view, R.id.ly_left_title, "field 'ly_left_title'");
    return unbinder;
  }

  /**
   * This is protected so that a subclass of this binder can return its own InnerUnbinder, which
   * can also clear the fields that subclass binds.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * As a static nested class, it keeps only the target and holds no reference to the binder that
   * created it.
   */
  protected static class InnerUnbinder<T extends com.mirotor.antqueen.ui.record.CarModelDetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target already null and throws instead of touching the activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing target after the fields are reset is what lets the guard above reject repeated
      // calls.
      target = null;
    }

    /**
     * Every field that bind assigns is set back to null here, in the same order, so the activity
     * no longer holds the views after unbinding.
     */
    protected void unbind(T target) {
      target.title_img_left = null;
      target.right_top_container = null;
      target.left_container_listview = null;
      target.right_container_listview = null;
      target.tv_all_allocation = null;
      target.tv_differences_allocation = null;
      target.title_horsv = null;
      target.content_horsv = null;
      target.scroll_right = null;
      target.ly_more = null;
      target.tv_more_text = null;
      target.right_container = null;
      target.top_view = null;
      target.car_scrollview = null;
      target.tv_canshu_top = null;
      target.ly_left_title = null;
    }
  }
}
