/*
 * Connects PersonalRecordActivity's annotated fields and click methods to its views. bind looks up
 * each required view by id, casts it into the target's field, and wraps the two click handlers in
 * DebouncingOnClickListener. InnerUnbinder keeps the clickable views so unbind can remove their
 * listeners and null the fields, and it can only be called once.
 */
package com.mirotor.antqueen.ui.personal;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.ui.view.TabIndicator.MagicIndicator;

public class PersonalRecordActivity$$ViewBinder<T extends PersonalRecordActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field text if the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.txt_toolbar_title, "field 'txtToolbarTitle'");
    target.txtToolbarTitle = finder.castView(view, R.id.txt_toolbar_title, "field 'txtToolbarTitle'");
    view = finder.findRequiredView(source, R.id.mi_record_tab, "field 'miRecordTab'");
    target.miRecordTab = finder.castView(view, R.id.mi_record_tab, "field 'miRecordTab'");
    view = finder.findRequiredView(source, R.id.vp_record_pager, "field 'vpRecordPager'");
    target.vpRecordPager = finder.castView(view, R.id.vp_record_pager, "field 'vpRecordPager'");
    view = finder.findRequiredView(source, R.id.image_record_icon, "field 'image_record_icon' and method 'image_record_icon'");
    target.image_record_icon = finder.castView(view, R.id.image_record_icon, "field 'image_record_icon'");
    // Kept on the unbinder so the listener can be removed later without a fresh lookup.
    unbinder.imageRecordIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.image_record_icon(p0);
      }
    });
    // Only a click method is bound for this id, so no field is assigned.
    view = finder.findRequiredView(source, R.id.img_arrow_back, "method 'arrowBackOnClick'");
    unbinder.imgArrowBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.arrowBackOnClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PersonalRecordActivity> implements Unbinder {
    private T target;

    View imageRecordIconView;

    View imgArrowBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target is cleared right after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the listeners as well as the fields, so the views no longer hold references back to
     * the activity.
     */
    protected void unbind(T target) {
      target.txtToolbarTitle = null;
      target.miRecordTab = null;
      target.vpRecordPager = null;
      imageRecordIconView.setOnClickListener(null);
      target.image_record_icon = null;

      imgArrowBackView.setOnClickListener(null);
    }
  }
}
