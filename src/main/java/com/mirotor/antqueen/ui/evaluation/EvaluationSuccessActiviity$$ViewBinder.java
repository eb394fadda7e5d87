/*
 * Connects EvaluationSuccessActiviity's annotated fields to views found by id and routes clicks on
 * the back icon and the share text to its handler methods. bind returns an InnerUnbinder that
 * remembers the two clickable views, so unbind can remove their listeners and null every bound
 * field.
 */
package com.mirotor.antqueen.ui.evaluation;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;

/**
 * 精确评估
 * @param <T>
 */
public class EvaluationSuccessActiviity$$ViewBinder<T extends EvaluationSuccessActiviity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws, quoting this description, if the layout lacks the id, so every id
    // bound here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.title_img_left, "field 'title_img_left' and method 'title_img_left'");
    target.title_img_left = finder.castView(view, R.id.title_img_left, "field 'title_img_left'");
    // Kept so unbind can clear this view's listener even after the field has been nulled.
    unbinder.view2131755568 = view;
    // The debouncing listener ignores clicks until the main thread re-enables it, so a quick
    // double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.title_img_left(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.title_tv_right, "field 'title_tv_right' and method 'title_tv_right'");
    target.title_tv_right = finder.castView(view, R.id.title_tv_right, "field 'title_tv_right'");
    unbinder.view2131758241 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.title_tv_right(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.web, "field 'web'");
    target.web = finder.castView(view, R.id.web, "field 'web'");
    view = finder.findRequiredView(source, R.id.pb, "field 'pb'");
    target.pb = finder.castView(view, R.id.pb, "field 'pb'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends EvaluationSuccessActiviity> implements Unbinder {
    private T target;

    View view2131755568;

    View view2131758241;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind throws, because target is set to null after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Removes both listeners through the stored views and then nulls the five bound fields on the
     * activity.
     */
    protected void unbind(T target) {
      view2131755568.setOnClickListener(null);
      target.title_img_left = null;
      target.tv_title = null;
      view2131758241.setOnClickListener(null);
      target.title_tv_right = null;
      target.web = null;
      target.pb = null;
    }
  }
}
