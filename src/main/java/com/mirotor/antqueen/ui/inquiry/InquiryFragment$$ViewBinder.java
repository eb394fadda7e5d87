/*
 * Connects InquiryFragment's three view fields to views found by id in the inflated layout and
 * sends help-icon clicks to helpOnClick. The returned unbinder reverses this.
 */
package com.mirotor.antqueen.ui.inquiry;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.ui.view.TabIndicator.MagicIndicator;

public class InquiryFragment$$ViewBinder<T extends InquiryFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Throws, naming the field and method, when img_title_help_icon is missing from the layout.
    View view = finder.findRequiredView(source, R.id.img_title_help_icon, "field 'imgTitleHelpIcon' and method 'helpOnClick'");
    target.imgTitleHelpIcon = (ImageView) finder.castView(view, R.id.img_title_help_icon, "field 'imgTitleHelpIcon'");
    // Kept so that unbind can detach the click listener from this view.
    unbinder.imgTitleHelpIconView = view;
    // The debouncing listener filters rapid repeat clicks before calling helpOnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.helpOnClick(p0);
      }
    });
    View view1 = finder.findRequiredView(source, R.id.mi_record_tab, "field 'miRecordTab'");
    target.miRecordTab = (MagicIndicator) finder.castView(view1, R.id.mi_record_tab, "field 'miRecordTab'");
    View view2 = finder.findRequiredView(source, R.id.vp_inquiry_page, "field 'vpInquiryPage'");
    target.vpInquiryPage = (ViewPager) finder.castView(view2, R.id.vp_inquiry_page, "field 'vpInquiryPage'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends InquiryFragment> implements Unbinder {
    private T target;

    View imgTitleHelpIconView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice throws, because the first call clears target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Detaches the listener, then nulls each bound field so the fragment drops its view
     * references.
     */
    protected void unbind(T target) {
      imgTitleHelpIconView.setOnClickListener(null);
      target.imgTitleHelpIcon = null;
      target.miRecordTab = null;
      target.vpInquiryPage = null;
    }
  }
}
