/*
 * Copies the activity's layout views into its fields and attaches their listeners, then returns an
 * unbinder that undoes both. bind looks up each required view through the Finder, casts it, and
 * stores it on the target. For nine of the views it also keeps the raw view in the unbinder and
 * attaches a touch or debounced click listener that forwards to a target method. The returned
 * InnerUnbinder holds the target until unbind() is called once; unbind() detaches those listeners
 * and nulls every bound field, and a second call throws.
 */
package com.mirotor.antqueen.ui.record;

import android.view.MotionEvent;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;

/**
 * T is bounded by the activity type, so the same binder can fill the fields of the activity or any
 * subclass of it.
 */
public class GradePengZhuangRecordActivity$$ViewBinder<T extends GradePengZhuangRecordActivity> implements ViewBinder<T> {
  /**
   * Steps run in layout order, and each findRequiredView fails with its description string if the
   * id is absent, so a missing view stops binding partway with some fields already set.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created through an overridable method before any lookup, so a subclass
    // binder can return a wider InnerUnbinder that also clears its own fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.img_record_back_arrow, "field 'img_record_back_arrow'");
    target.img_record_back_arrow = finder.castView(view, R.id.img_record_back_arrow, "field 'img_record_back_arrow'");
    view = finder.findRequiredView(source, R.id.img_record_share, "field 'img_record_share'");
    target.img_record_share = finder.castView(view, R.id.img_record_share, "field 'img_record_share'");
    // The description names both the field and the method because this view receives a listener as
    // well as a field assignment.
    view = finder.findRequiredView(source, R.id.custom_scroll_grade_peng_zhuang_record, "field 'custom_scroll_grade_peng_zhuang_record' and method 'onScrollTouchListener'");
    target.custom_scroll_grade_peng_zhuang_record = finder.castView(view, R.id.custom_scroll_grade_peng_zhuang_record, "field 'custom_scroll_grade_peng_zhuang_record'");
    // The raw view is kept separately so unbind can remove the listener without depending on the
    // target field, which unbind nulls right after.
    unbinder.viewScroll = view;
    // The touch listener returns the target's result, so when onScrollTouchListener returns true
    // the touch is consumed and the scroll view does not process it; the MotionEvent is not passed
    // on, only the view.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onScrollTouchListener(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.liner_container_grade_peng_zhuang_record, "field 'liner_container_grade_peng_zhuang_record'");
    target.liner_container_grade_peng_zhuang_record = finder.castView(view, R.id.liner_container_grade_peng_zhuang_record, "field 'liner_container_grade_peng_zhuang_record'");
    // This is the first of five header items that share headItemOnListener; the handler receives
    // the clicked view, so it can tell them apart only by that view or its id.
    view = finder.findRequiredView(source, R.id.relat_grade_peng_zhuang_ping_ji, "field 'relat_grade_peng_zhuang_ping_ji' and method 'headItemOnListener'");
    target.relat_grade_peng_zhuang_ping_ji = finder.castView(view, R.id.relat_grade_peng_zhuang_ping_ji, "field 'relat_grade_peng_zhuang_ping_ji'");
    unbinder.viewPingJi = view;
    // DebouncingOnClickListener drops a second click that arrives before the first one's dispatch
    // has finished, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.headItemOnListener(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_grade_peng_zhuang_ping_ji, "field 'image_grade_peng_zhuang_ping_ji'");
    target.image_grade_peng_zhuang_ping_ji = finder.castView(view, R.id.image_grade_peng_zhuang_ping_ji, "field 'image_grade_peng_zhuang_ping_ji'");
    view = finder.findRequiredView(source, R.id.tv_grade_peng_zhuang_ping_ji, "field 'tv_grade_peng_zhuang_ping_ji'");
    target.tv_grade_peng_zhuang_ping_ji = finder.castView(view, R.id.tv_grade_peng_zhuang_ping_ji, "field 'tv_grade_peng_zhuang_ping_ji'");
    // Same shared header handler as the previous item; only the view passed in differs.
    view = finder.findRequiredView(source, R.id.relat_grade_peng_zhuang_tou_shi, "field 'relat_grade_peng_zhuang_tou_shi' and method 'headItemOnListener'");
    target.relat_grade_peng_zhuang_tou_shi = finder.castView(view, R.id.relat_grade_peng_zhuang_tou_shi, "field 'relat_grade_peng_zhuang_tou_shi'");
    unbinder.viewTouShi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.headItemOnListener(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_grade_peng_zhuang_tou_shi, "field 'image_grade_peng_zhuang_tou_shi'");
    target.image_grade_peng_zhuang_tou_shi = finder.castView(view, R.id.image_grade_peng_zhuang_tou_shi, "field 'image_grade_peng_zhuang_tou_shi'");
    view = finder.findRequiredView(source, R.id.tv_grade_peng_zhuang_tou_shi, "field 'tv_grade_peng_zhuang_tou_shi'");
    target.tv_grade_peng_zhuang_tou_shi = finder.castView(view, R.id.tv_grade_peng_zhuang_tou_shi, "field 'tv_grade_peng_zhuang_tou_shi'");
    // Third header item, again routed to headItemOnListener.
    view = finder.findRequiredView(source, R.id.relat_grade_peng_zhuang_peng_zhuang, "field 'relat_grade_peng_zhuang_peng_zhuang' and method 'headItemOnListener'");
    target.relat_grade_peng_zhuang_peng_zhuang = finder.castView(view, R.id.relat_grade_peng_zhuang_peng_zhuang, "field 'relat_grade_peng_zhuang_peng_zhuang'");
    unbinder.viewPengZhuang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.headItemOnListener(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_grade_peng_zhuang_peng_zhuang, "field 'image_grade_peng_zhuang_peng_zhuang'");
    target.image_grade_peng_zhuang_peng_zhuang = finder.castView(view, R.id.image_grade_peng_zhuang_peng_zhuang, "field 'image_grade_peng_zhuang_peng_zhuang'");
    view = finder.findRequiredView(source, R.id.tv_grade_peng_zhuang_peng_zhuang, "field 'tv_grade_peng_zhuang_peng_zhuang'");
    target.tv_grade_peng_zhuang_peng_zhuang = finder.castView(view, R.id.tv_grade_peng_zhuang_peng_zhuang, "field 'tv_grade_peng_zhuang_peng_zhuang'");
    // Fourth header item, routed to headItemOnListener.
    view = finder.findRequiredView(source, R.id.relat_grade_peng_zhuang_wei_bao, "field 'relat_grade_peng_zhuang_wei_bao' and method 'headItemOnListener'");
    target.relat_grade_peng_zhuang_wei_bao = finder.castView(view, R.id.relat_grade_peng_zhuang_wei_bao, "field 'relat_grade_peng_zhuang_wei_bao'");
    unbinder.viewWeiBao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.headItemOnListener(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_grade_peng_zhuang_wei_bao, "field 'image_grade_peng_zhuang_wei_bao'");
    target.image_grade_peng_zhuang_wei_bao = finder.castView(view, R.id.image_grade_peng_zhuang_wei_bao, "field 'image_grade_peng_zhuang_wei_bao'");
    view = finder.findRequiredView(source, R.id.tv_grade_peng_zhuang_wei_bao, "field 'tv_grade_peng_zhuang_wei_bao'");
    target.tv_grade_peng_zhuang_wei_bao = finder.castView(view, R.id.tv_grade_peng_zhuang_wei_bao, "field 'tv_grade_peng_zhuang_wei_bao'");
    // Fifth header item, routed to headItemOnListener.
    view = finder.findRequiredView(source, R.id.relat_grade_peng_zhuang_other_tools, "field 'relat_grade_peng_zhuang_other_tools' and method 'headItemOnListener'");
    target.relat_grade_peng_zhuang_other_tools = finder.castView(view, R.id.relat_grade_peng_zhuang_other_tools, "field 'relat_grade_peng_zhuang_other_tools'");
    unbinder.viewOtherTools = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.headItemOnListener(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_grade_peng_zhuang_other_tools, "field 'image_grade_peng_zhuang_other_tools'");
    target.image_grade_peng_zhuang_other_tools = finder.castView(view, R.id.image_grade_peng_zhuang_other_tools, "field 'image_grade_peng_zhuang_other_tools'");
    view = finder.findRequiredView(source, R.id.tv_grade_peng_zhuang_other_tools, "field 'tv_grade_peng_zhuang_other_tools'");
    target.tv_grade_peng_zhuang_other_tools = finder.castView(view, R.id.tv_grade_peng_zhuang_other_tools, "field 'tv_grade_peng_zhuang_other_tools'");
    view = finder.findRequiredView(source, R.id.txt_record_declaration, "field 'txt_record_declaration'");
    target.txt_record_declaration = finder.castView(view, R.id.txt_record_declaration, "field 'txt_record_declaration'");
    // The evaluation text acts as a button and forwards its clicks to floatEvaluationOnClick.
    view = finder.findRequiredView(source, R.id.txt_record_evaluation, "field 'txt_record_evaluation' and method 'floatEvaluationOnClick'");
    target.txt_record_evaluation = finder.castView(view, R.id.txt_record_evaluation, "field 'txt_record_evaluation'");
    unbinder.viewEvaluation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.floatEvaluationOnClick(p0);
      }
    });
    // Here the handler method has the same name as the field it is bound with.
    view = finder.findRequiredView(source, R.id.txt_record_car_test, "field 'txt_record_car_test' and method 'txt_record_car_test'");
    target.txt_record_car_test = finder.castView(view, R.id.txt_record_car_test, "field 'txt_record_car_test'");
    unbinder.viewCarTest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.txt_record_car_test(p0);
      }
    });
    // The release-car text forwards its clicks to floatReleaseCarOnClick.
    view = finder.findRequiredView(source, R.id.txt_record_releaseCar, "field 'txt_record_releaseCar' and method 'floatReleaseCarOnClick'");
    target.txt_record_releaseCar = finder.castView(view, R.id.txt_record_releaseCar, "field 'txt_record_releaseCar'");
    unbinder.viewReleaseCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.floatReleaseCarOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.liner_view_grade_peng_zhuang_ze_ren, "field 'liner_view_grade_peng_zhuang_ze_ren'");
    target.liner_view_grade_peng_zhuang_ze_ren = finder.castView(view, R.id.liner_view_grade_peng_zhuang_ze_ren, "field 'liner_view_grade_peng_zhuang_ze_ren'");
    view = finder.findRequiredView(source, R.id.pingji_fankui_tv, "field 'pingji_fankui_tv'");
    target.pingji_fankui_tv = finder.castView(view, R.id.pingji_fankui_tv, "field 'pingji_fankui_tv'");
    view = finder.findRequiredView(source, R.id.iv_hongbao, "field 'iv_hongbao'");
    target.iv_hongbao = finder.castView(view, R.id.iv_hongbao, "field 'iv_hongbao'");
    // The caller must keep this unbinder; it is the only object holding the listener views needed
    // to clear the bindings later.
    return unbinder;
  }

  /**
   * Hook for subclass binders: the default wraps the target in a plain InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target plus each view that received a listener, so both can be released when
   * unbind() is called.
   */
  protected static class InnerUnbinder<T extends GradePengZhuangRecordActivity> implements Unbinder {
    /**
     * A non-null target means the bindings are live; unbind() sets it to null to mark them
     * cleared.
     */
    private T target;

    /**
     * Views kept from bind() only so their listeners can be detached; views without listeners are
     * not stored.
     */
    View viewScroll;

    View viewPingJi;

    View viewTouShi;

    View viewPengZhuang;

    View viewWeiBao;

    View viewOtherTools;

    View viewEvaluation;

    View viewCarTest;

    View viewReleaseCar;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind() a second time throws instead of running the clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The hook runs before target is nulled so that a subclass override still receives the live
      // target.
      unbind(target);
      target = null;
    }

    /**
     * Mirrors bind() in the same order. Each listener is removed before its field is nulled, and
     * the anonymous listeners hold a reference to the target, so removing them releases the
     * activity.
     */
    protected void unbind(T target) {
      target.img_record_back_arrow = null;
      target.img_record_share = null;
      // Removes the touch listener that forwarded to onScrollTouchListener.
      viewScroll.setOnTouchListener(null);
      target.custom_scroll_grade_peng_zhuang_record = null;
      target.liner_container_grade_peng_zhuang_record = null;
      viewPingJi.setOnClickListener(null);
      target.relat_grade_peng_zhuang_ping_ji = null;
      target.image_grade_peng_zhuang_ping_ji = null;
      target.tv_grade_peng_zhuang_ping_ji = null;
      viewTouShi.setOnClickListener(null);
      target.relat_grade_peng_zhuang_tou_shi = null;
      target.image_grade_peng_zhuang_tou_shi = null;
      target.tv_grade_peng_zhuang_tou_shi = null;
      viewPengZhuang.setOnClickListener(null);
      target.relat_grade_peng_zhuang_peng_zhuang = null;
      target.image_grade_peng_zhuang_peng_zhuang = null;
      target.tv_grade_peng_zhuang_peng_zhuang = null;
      viewWeiBao.setOnClickListener(null);
      target.relat_grade_peng_zhuang_wei_bao = null;
      target.image_grade_peng_zhuang_wei_bao = null;
      target.tv_grade_peng_zhuang_wei_bao = null;
      viewOtherTools.setOnClickListener(null);
      target.relat_grade_peng_zhuang_other_tools = null;
      target.image_grade_peng_zhuang_other_tools = null;
      target.tv_grade_peng_zhuang_other_tools = null;
      target.txt_record_declaration = null;
      // The three bottom text views also drop their debounced click listeners here.
      viewEvaluation.setOnClickListener(null);
      target.txt_record_evaluation = null;
      viewCarTest.setOnClickListener(null);
      target.txt_record_car_test = null;
      viewReleaseCar.setOnClickListener(null);
      target.txt_record_releaseCar = null;
      target.liner_view_grade_peng_zhuang_ze_ren = null;
      target.pingji_fankui_tv = null;
      // Views that had no listener are only nulled on the target.
      target.iv_hongbao = null;
    }
  }
}
