/*
 * Wires the release-car screen's views and click handlers into a ReleaseCarActivity through
 * ButterKnife's Finder and ViewBinder API. bind looks up each view by resource id, casts it into
 * the matching activity field, and attaches debouncing click listeners that forward to the
 * activity's handler methods. Every view that gets a listener is also kept by an InnerUnbinder,
 * which bind returns. Calling that unbinder's unbind clears the activity's fields and removes
 * those listeners, and it can run only once per bind.
 */
package com.mirotor.antqueen.ui.release_car;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.view.MyEditTexts;

/**
 * The type parameter lets the same binder serve ReleaseCarActivity or any subclass, so the handler
 * calls reach the subclass's overrides.
 */
public class ReleaseCarActivity$$ViewBinder<T extends ReleaseCarActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder comes from an overridable factory, so a subclass binder can return its own
    // InnerUnbinder subclass. bind fills the unbinder's view slots as it goes.
    ReleaseCarActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup first uses findRequiredView, which throws when the id is absent in source, then
    // castView, which throws when the view's class doesn't fit the field. The quoted description
    // names the field or method in those error messages, so a layout mismatch fails here rather
    // than later with a null.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'activityTitle'");
    target.activityTitle = finder.castView(view, R.id.tv_title, "field 'activityTitle'");
    view = finder.findRequiredView(source, R.id.banner_cover, "field 'bannerCover'");
    target.bannerCover = finder.castView(view, R.id.banner_cover, "field 'bannerCover'");
    view = finder.findRequiredView(source, R.id.img_count_back, "field 'imageCountBackView'");
    target.imageCountBackView = finder.castView(view, R.id.img_count_back, "field 'imageCountBackView'");
    view = finder.findRequiredView(source, R.id.img_count, "field 'imageCountView'");
    target.imageCountView = finder.castView(view, R.id.img_count, "field 'imageCountView'");
    view = finder.findRequiredView(source, R.id.scroll_release, "field 'scrollRelease'");
    target.scrollRelease = finder.castView(view, R.id.scroll_release, "field 'scrollRelease'");
    view = finder.findRequiredView(source, R.id.et_vin, "field 'editVin'");
    target.editVin = finder.castView(view, R.id.et_vin, "field 'editVin'");
    view = finder.findRequiredView(source, R.id.et_carplace, "field 'editPlace'");
    target.editPlace = finder.castView(view, R.id.et_carplace, "field 'editPlace'");
    // This view is both stored in a field and given a click handler, so its description names
    // both. The same view object is then cast, remembered in the unbinder and given the listener.
    view = finder.findRequiredView(source, R.id.et_pinpai, "field 'editBrand' and method 'toSelectBrand'");
    target.editBrand = finder.castView(view, R.id.et_pinpai, "field 'editBrand'");
    // The unbinder keeps its own reference because unbind must remove the listener from this exact
    // view after the activity field has been cleared.
    unbinder.brandView = view;
    // DebouncingOnClickListener passes a click to doClick only when no other debounced click was
    // handled just before it. A rapid double tap on the brand field therefore opens the brand
    // selection once, and the tapped view goes through as the argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSelectBrand(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_carcolor, "field 'editColor' and method 'toSelectColor'");
    target.editColor = finder.castView(view, R.id.et_carcolor, "field 'editColor'");
    unbinder.colorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSelectColor(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_gongli, "field 'editKilometre'");
    target.editKilometre = finder.castView(view, R.id.et_gongli, "field 'editKilometre'");
    view = finder.findRequiredView(source, R.id.et_starttime, "field 'editStarttime'");
    target.editStarttime = finder.castView(view, R.id.et_starttime, "field 'editStarttime'");
    view = finder.findRequiredView(source, R.id.et_youxiao, "field 'editYouxiao'");
    target.editYouxiao = finder.castView(view, R.id.et_youxiao, "field 'editYouxiao'");
    view = finder.findRequiredView(source, R.id.et_nianshen, "field 'editNianshen'");
    target.editNianshen = finder.castView(view, R.id.et_nianshen, "field 'editNianshen'");
    view = finder.findRequiredView(source, R.id.et_yushou, "field 'editPresell'");
    target.editPresell = finder.castView(view, R.id.et_yushou, "field 'editPresell'");
    view = finder.findRequiredView(source, R.id.et_carName, "field 'editCarName'");
    target.editCarName = finder.castView(view, R.id.et_carName, "field 'editCarName'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'editPhone'");
    target.editPhone = finder.castView(view, R.id.et_phone, "field 'editPhone'");
    view = finder.findRequiredView(source, R.id.et_remark, "field 'editRemark'");
    target.editRemark = finder.castView(view, R.id.et_remark, "field 'editRemark'");
    view = finder.findRequiredView(source, R.id.note_message, "field 'txtNoteMessage'");
    target.txtNoteMessage = finder.castView(view, R.id.note_message, "field 'txtNoteMessage'");
    view = finder.findRequiredView(source, R.id.left_list, "field 'rightList'");
    target.rightList = finder.castView(view, R.id.left_list, "field 'rightList'");
    view = finder.findRequiredView(source, R.id.release_car_drawer, "field 'carReleaseDrawer'");
    target.carReleaseDrawer = finder.castView(view, R.id.release_car_drawer, "field 'carReleaseDrawer'");
    // Each click on the publish button calls releaseCar. The debouncing keeps a quick double tap
    // from starting two releases.
    view = finder.findRequiredView(source, R.id.btn_fabu, "field 'btnFabu' and method 'releaseCar'");
    target.btnFabu = finder.castView(view, R.id.btn_fabu, "field 'btnFabu'");
    unbinder.fabuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.releaseCar(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.r_vin_image_view, "field 'r_vin_image_view' and method 'checkVin'");
    target.r_vin_image_view = finder.castView(view, R.id.r_vin_image_view, "field 'r_vin_image_view'");
    unbinder.vinImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkVin(p0);
      }
    });
    // The place, start time, validity, annual inspection and valuation views carry only a click
    // method and no activity field. The unbinder's slot is the only reference kept to them, and it
    // is what lets unbind detach their listeners.
    view = finder.findRequiredView(source, R.id.car_place, "method 'toSelectPlace'");
    unbinder.carPlaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSelectPlace(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.start_time, "method 'toSelectStartTime'");
    unbinder.startTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSelectStartTime(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.youxiao_time, "method 'toSelectYouxiaoTime'");
    unbinder.youxiaoTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSelectYouxiaoTime(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.nianshen_time, "method 'toSelectNianshenTime'");
    unbinder.nianshenTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSelectNianshenTime(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rll_valuation, "method 'valuationOnClick'");
    unbinder.valuationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.valuationOnClick(p0);
      }
    });
    // The caller must keep this unbinder and call unbind once when the views go away. Otherwise
    // the activity fields and the listener closures, which capture target, stay live.
    return unbinder;
  }

  /**
   * Subclasses override this to supply an InnerUnbinder subclass whose unbind(T) clears extra
   * bindings. It is called once per bind, before any view lookup.
   */
  protected ReleaseCarActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new ReleaseCarActivity$$ViewBinder.InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound activity plus one slot per view that received a click listener, nine in all. A
   * null target marks the bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends ReleaseCarActivity> implements Unbinder {
    private T target;

    View brandView;

    View colorView;

    View fabuView;

    View vinImageClickView;

    View carPlaceView;

    View startTimeView;

    View youxiaoTimeView;

    View nianshenTimeView;

    View valuationView;

    /**
     * The unbinder starts holding the target, so a single unbind call is allowed right after bind
     * returns.
     */
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws instead of failing inside unbind(T) on the cleared target, so
      // each bind pairs with exactly one unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Nulling happens only after unbind(target) returns. If unbind(target) throws, target stays
      // set and a retry is still allowed.
      target = null;
    }

    /**
     * Every field bind assigned is set to null, and every stored view has its listener removed.
     * The view slots in this unbinder are not nulled, so the views stay referenced until the
     * unbinder itself is dropped. An override should call super so that these bindings are still
     * cleared.
     */
    protected void unbind(T target) {
      target.activityTitle = null;
      target.bannerCover = null;
      target.imageCountBackView = null;
      target.imageCountView = null;
      target.scrollRelease = null;
      target.editVin = null;
      target.editPlace = null;
      // The listener is removed before the field is cleared. After this, a late click on the brand
      // view can no longer reach an activity whose views are gone.
      brandView.setOnClickListener(null);
      target.editBrand = null;
      colorView.setOnClickListener(null);
      target.editColor = null;
      target.editKilometre = null;
      target.editStarttime = null;
      target.editYouxiao = null;
      target.editNianshen = null;
      target.editPresell = null;
      target.editCarName = null;
      target.editPhone = null;
      target.editRemark = null;
      target.txtNoteMessage = null;
      target.rightList = null;
      target.carReleaseDrawer = null;
      fabuView.setOnClickListener(null);
      target.btnFabu = null;
      vinImageClickView.setOnClickListener(null);
      target.r_vin_image_view = null;
      // These five views have no activity field, so only their listeners are cleared here.
      carPlaceView.setOnClickListener(null);
      startTimeView.setOnClickListener(null);
      youxiaoTimeView.setOnClickListener(null);
      nianshenTimeView.setOnClickListener(null);
      valuationView.setOnClickListener(null);
    }
  }
}
