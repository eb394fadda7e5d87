/*
 * Connects ChangeInquiryActivity's four view fields to views found by id in its layout and sends
 * img_back clicks to backOnClick. The returned unbinder undoes both.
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

public class ChangeInquiryActivity$$ViewBinder<T extends ChangeInquiryActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws, naming the field and method in its message, when the id is absent,
    // so a layout without img_back fails here.
    View view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'backOnClick'");
    target.imgBack = (ImageView) finder.castView(view, R.id.img_back, "field 'imgBack'");
    // Kept so that unbind can later detach the click listener from this exact view.
    unbinder.imgBackView = view;
    // The debouncing listener drops rapid repeat clicks before calling backOnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backOnClick(p0);
      }
    });
    View view1 = finder.findRequiredView(source, R.id.img_title_help_icon, "field 'imgTitleHelpIcon'");
    target.imgTitleHelpIcon = (ImageView) finder.castView(view1, R.id.img_title_help_icon, "field 'imgTitleHelpIcon'");
    View view2 = finder.findRequiredView(source, R.id.vp_inquiry_page, "field 'vpInquiryPage'");
    target.vpInquiryPage = (ViewPager) finder.castView(view2, R.id.vp_inquiry_page, "field 'vpInquiryPage'");
    View view3 = finder.findRequiredView(source, R.id.mi_record_tab, "field 'miRecordTab'");
    target.miRecordTab = (MagicIndicator) finder.castView(view3, R.id.mi_record_tab, "field 'miRecordTab'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ChangeInquiryActivity> implements Unbinder {
    private T target;

    View imgBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because target was cleared by the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Detaches the listener first, then nulls every bound field so the activity no longer refers
     * to its views.
     */
    protected void unbind(T target) {
      imgBackView.setOnClickListener(null);
      target.imgBack = null;
      target.imgTitleHelpIcon = null;
      target.vpInquiryPage = null;
      target.miRecordTab = null;
    }
  }
}
