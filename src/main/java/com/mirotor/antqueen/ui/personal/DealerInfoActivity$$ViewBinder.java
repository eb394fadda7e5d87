/*
 * Wires DealerInfoActivity's view fields and click handlers. bind looks up each required view in
 * source, casts it and assigns it to the target's field, and attaches a DebouncingOnClickListener
 * that forwards clicks to the matching method. Views that get listeners are recorded in the
 * InnerUnbinder that bind returns. Its unbind clears those listeners and nulls the fields, and may
 * run only once.
 */
package com.mirotor.antqueen.ui.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;

public class DealerInfoActivity$$ViewBinder<T extends com.mirotor.antqueen.ui.personal.DealerInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded on it as soon as
    // it is found.
    DealerInfoActivity$$ViewBinder.InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // The description string names the field and method in the error raised when the id is not
    // found in source.
    view = finder.findRequiredView(source, R.id.img_arrow_back, "field 'imgArrowBack' and method 'arrowBackOnClick'");
    target.imgArrowBack = finder.castView(view, R.id.img_arrow_back, "field 'imgArrowBack'");
    viewBinding.imgArrowBackView = view;
    // ButterKnife's debouncing listener collapses rapid repeated taps into a single call to the
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.arrowBackOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_toolbar_title, "field 'txtToolbarTitle'");
    target.txtToolbarTitle = finder.castView(view, R.id.txt_toolbar_title, "field 'txtToolbarTitle'");
    view = finder.findRequiredView(source, R.id.txt_toolbar_menu, "field 'txtToolbarMenu'");
    target.txtToolbarMenu = finder.castView(view, R.id.txt_toolbar_menu, "field 'txtToolbarMenu'");
    view = finder.findRequiredView(source, R.id.txt_dealer_name, "field 'txtDealerName'");
    target.txtDealerName = finder.castView(view, R.id.txt_dealer_name, "field 'txtDealerName'");
    view = finder.findRequiredView(source, R.id.txt_dealer_location, "field 'txtDealerLocation'");
    target.txtDealerLocation = finder.castView(view, R.id.txt_dealer_location, "field 'txtDealerLocation'");
    view = finder.findRequiredView(source, R.id.txt_dealer_info, "field 'txtDealerInfo' and method 'dealerImgInfoOnClick'");
    target.txtDealerInfo = finder.castView(view, R.id.txt_dealer_info, "field 'txtDealerInfo'");
    viewBinding.dealerImgInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dealerImgInfoOnClick(p0);
      }
    });
    // rll_dealer_prior and rll_dealer_account have no field on the activity; they are looked up
    // only to attach listeners, so the unbinder holds the only reference to them.
    view = finder.findRequiredView(source, R.id.rll_dealer_prior, "method 'dealerActivityOnClick'");
    viewBinding.dealerActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dealerActivityOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rll_dealer_account, "method 'dealerAccountOnClick'");
    viewBinding.dealerAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dealerAccountOnClick(p0);
      }
    });
    return viewBinding;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the four clickable views so that unbind can undo exactly what bind set
   * up.
   */
  protected static class InnerUnbinder<T extends com.mirotor.antqueen.ui.personal.DealerInfoActivity> implements Unbinder {
    private T target;

    View imgArrowBackView;

    View dealerImgInfoView;

    View dealerActivityView;

    View dealerAccountView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws instead of clearing
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Removes the click listeners so the views no longer call back into the activity, then nulls
     * every bound field in the same order bind assigned them.
     */
    protected void unbind(T target) {
      imgArrowBackView.setOnClickListener(null);
      target.imgArrowBack = null;
      target.txtToolbarTitle = null;
      target.txtToolbarMenu = null;
      target.txtDealerName = null;
      target.txtDealerLocation = null;
      dealerImgInfoView.setOnClickListener(null);
      target.txtDealerInfo = null;
      dealerActivityView.setOnClickListener(null);
      dealerAccountView.setOnClickListener(null);
    }
  }
}
