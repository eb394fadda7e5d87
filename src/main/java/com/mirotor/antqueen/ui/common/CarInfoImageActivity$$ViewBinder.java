/*
 * Wires CarInfoImageActivity's annotated fields and click methods to the views of its layout, and
 * later undoes that wiring. bind looks up each required view by id, casts it into the target's
 * field, and for clickable views installs a debounced listener that calls back into the activity.
 * It returns an InnerUnbinder that remembers those clickable views; unbind works once per bind,
 * since a second call throws.
 */
package com.mirotor.antqueen.ui.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.view.HackyViewPager;

public class CarInfoImageActivity$$ViewBinder<T extends CarInfoImageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    CarInfoImageActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is absent from the layout; the description string names
    // the field and method in that error.
    view = finder.findRequiredView(source, R.id.img_back, "field 'backImg' and method 'toBack'");
    target.backImg = finder.castView(view, R.id.img_back, "field 'backImg'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBack(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.indicator_text, "field 'indicatorText'");
    target.indicatorText = finder.castView(view, R.id.indicator_text, "field 'indicatorText'");
    view = finder.findRequiredView(source, R.id.carinfo_img_viewpager, "field 'carInfoImgPager'");
    target.carInfoImgPager = finder.castView(view, R.id.carinfo_img_viewpager, "field 'carInfoImgPager'");
    // The save view has a click method but no field, so only the unbinder keeps a reference to it
    // for clearing its listener.
    view = finder.findRequiredView(source, R.id.txt_save_image, "method 'saveImage'");
    unbinder.saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveImage(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Simple convenience class that holds the target's unbinder and handles unbinding.
   */
  protected static class InnerUnbinder<T extends com.mirotor.antqueen.ui.common.CarInfoImageActivity> implements Unbinder {
    private T target;

    View backView;

    View saveView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings already cleared, so a repeat call throws instead of touching
      // released views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      backView.setOnClickListener(null);
      target.backImg = null;
      target.indicatorText = null;
      target.carInfoImgPager = null;
      saveView.setOnClickListener(null);
    }
  }
}
