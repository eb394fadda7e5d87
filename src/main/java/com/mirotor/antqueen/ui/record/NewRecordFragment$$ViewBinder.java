/*
 * Connects NewRecordFragment's three annotated views to its inflated layout and routes clicks on
 * the record icon to the fragment's image_record_icon method. bind looks up each view by id, casts
 * it into the fragment's field and returns an InnerUnbinder that keeps the clicked view. Calling
 * unbind on that object later clears the fields and the click listener; it can be called only
 * once.
 */
package com.mirotor.antqueen.ui.record;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.ui.view.TabIndicator.MagicIndicator;

public class NewRecordFragment$$ViewBinder<T extends NewRecordFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing from the layout, and the quoted description
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.mi_record_tab, "field 'miRecordTab'");
    target.miRecordTab = finder.castView(view, R.id.mi_record_tab, "field 'miRecordTab'");
    view = finder.findRequiredView(source, R.id.vp_record_pager, "field 'vpRecordPager'");
    target.vpRecordPager = finder.castView(view, R.id.vp_record_pager, "field 'vpRecordPager'");
    view = finder.findRequiredView(source, R.id.image_record_icon, "field 'image_record_icon' and method 'image_record_icon'");
    target.image_record_icon = finder.castView(view, R.id.image_record_icon, "field 'image_record_icon'");
    // Kept so unbind can detach the click listener without going through the fragment's field.
    unbinder.imageRecordIconView = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // handled, so a double tap opens the dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.image_record_icon(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until unbind; a null target marks bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends NewRecordFragment> implements Unbinder {
    private T target;

    View imageRecordIconView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the target was set to null by the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.miRecordTab = null;
      target.vpRecordPager = null;
      // Removing the listener drops the anonymous class's reference to the fragment held by the
      // view.
      imageRecordIconView.setOnClickListener(null);
      target.image_record_icon = null;
    }
  }
}
