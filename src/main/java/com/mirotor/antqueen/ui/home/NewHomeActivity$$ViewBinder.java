/*
 * Connects a NewHomeActivity's layout to the activity, then undoes that connection on request.
 * bind looks up each view by resource id in the given source through the Finder, casts it to the
 * type of the matching target field, and stores it there. Views that also have a click handler are
 * kept in an InnerUnbinder and given a DebouncingOnClickListener that calls a method on the
 * target. The InnerUnbinder returned by bind holds the target and those clickable views until
 * unbind is called once. unbind nulls every field bind set and removes every listener it attached.
 */
package com.mirotor.antqueen.ui.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;

/**
 * T is bounded by NewHomeActivity, so the same binder can fill in a subclass of the activity. All
 * fields and handler methods it touches are reached directly on the target, so they must not be
 * private.
 */
public class NewHomeActivity$$ViewBinder <T extends NewHomeActivity> implements ViewBinder<T> {
  /**
   * Binding runs top to bottom in the order below. If any id is missing or has the wrong type, the
   * Finder throws partway through and the earlier assignments stay in place. No unbinder is
   * returned in that case, so nothing can clear them through this path.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded in it as
    // soon as it is found. The call goes through the protected createUnbinder, so a subclass
    // binder can supply its own InnerUnbinder subtype.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One local is reused for every lookup. Each clickable view is copied into its own unbinder
    // field before the local is overwritten by the next lookup.
    View view;
    // findRequiredView requires the id to be present in source. The quoted description is used
    // only to name the field in the failure message.
    view = finder.findRequiredView(source, R.id.maintenance, "field 'maintenance'");
    // castView converts the found View to the declared type of target.maintenance, which is
    // inferred from the assignment. If the view is of another type, binding fails instead of
    // storing a wrong object.
    target.maintenance = finder.castView(view, R.id.maintenance, "field 'maintenance'");
    view = finder.findRequiredView(source, R.id.home_page_image, "field 'homePageImage'");
    target.homePageImage = finder.castView(view, R.id.home_page_image, "field 'homePageImage'");
    view = finder.findRequiredView(source, R.id.home_page_text, "field 'homePageText'");
    target.homePageText = finder.castView(view, R.id.home_page_text, "field 'homePageText'");
    // The description names both the field and the handler method because this one view serves
    // both. A lookup failure here reports both uses.
    view = finder.findRequiredView(source, R.id.home_page, "field 'homePage' and method 'homePage'");
    target.homePage = finder.castView(view, R.id.home_page, "field 'homePage'");
    // The clickable view is kept in the unbinder as well as on the target. That way unbind can
    // still reach it to remove the listener, independent of the target's own field.
    unbinder.homePageView = view;
    // DebouncingOnClickListener passes a click to doClick only when the library's debounce allows
    // it, so a quick repeat tap may be dropped. The anonymous listener captures target, which is
    // why unbind has to detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The clicked View is passed through unchanged. This lets handler methods shared by
        // several views tell which one was tapped.
        target.homePage(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wholesale_image, "field 'wholesaleImage'");
    target.wholesaleImage = finder.castView(view, R.id.wholesale_image, "field 'wholesaleImage'");
    view = finder.findRequiredView(source, R.id.wholesale_text, "field 'wholesaleText'");
    target.wholesaleText = finder.castView(view, R.id.wholesale_text, "field 'wholesaleText'");
    view = finder.findRequiredView(source, R.id.record_image, "field 'recordImage'");
    target.recordImage = finder.castView(view, R.id.record_image, "field 'recordImage'");
    view = finder.findRequiredView(source, R.id.record_text, "field 'recordText'");
    target.recordText = finder.castView(view, R.id.record_text, "field 'recordText'");
    view = finder.findRequiredView(source, R.id.record, "field 'record' and method 'record'");
    target.record = finder.castView(view, R.id.record, "field 'record'");
    unbinder.recordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.record(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tvCode'");
    target.tvCode = finder.castView(view, R.id.tv_code, "field 'tvCode'");
    view = finder.findRequiredView(source, R.id.car_image, "field 'carImage'");
    target.carImage = finder.castView(view, R.id.car_image, "field 'carImage'");
    view = finder.findRequiredView(source, R.id.car_text, "field 'carText'");
    target.carText = finder.castView(view, R.id.car_text, "field 'carText'");
    view = finder.findRequiredView(source, R.id.car_option, "field 'carOption' and method 'car_option'");
    target.carOption = finder.castView(view, R.id.car_option, "field 'carOption'");
    unbinder.carOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.car_option(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.center_image, "field 'centerImage'");
    target.centerImage = finder.castView(view, R.id.center_image, "field 'centerImage'");
    view = finder.findRequiredView(source, R.id.center_text, "field 'centerText'");
    target.centerText = finder.castView(view, R.id.center_text, "field 'centerText'");
    view = finder.findRequiredView(source, R.id.center, "field 'center' and method 'center'");
    target.center = finder.castView(view, R.id.center, "field 'center'");
    unbinder.centerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.center(p0);
      }
    });
    // Views bound only to a field, with no handler, are not recorded in the unbinder. unbind
    // clears them only by nulling the target field.
    view = finder.findRequiredView(source, R.id.ll_new, "field 'llNew'");
    target.llNew = finder.castView(view, R.id.ll_new, "field 'llNew'");
    view = finder.findRequiredView(source, R.id.rl_view, "field 'rlView'");
    target.rlView = finder.castView(view, R.id.rl_view, "field 'rlView'");
    view = finder.findRequiredView(source, R.id.curr_btn, "field 'currBtn'");
    target.currBtn = finder.castView(view, R.id.curr_btn, "field 'currBtn'");
    // filterTypeOnClick is shared by three views: this one, txtMaintenanceFilterAllType and
    // txtMaintenanceFilterQuickType. It must branch on the View it receives.
    view = finder.findRequiredView(source, R.id.txt_maintenance_filter_pro_type, "field 'txtMaintenanceFilterProType' and method 'filterTypeOnClick'");
    target.txtMaintenanceFilterProType = finder.castView(view, R.id.txt_maintenance_filter_pro_type, "field 'txtMaintenanceFilterProType'");
    unbinder.filterProTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.filterTypeOnClick(p0);
      }
    });
    // filterRecordStatusOnClick is attached to five views: success, faild, reject, noRecord and,
    // further down, txtRecordStatusAll. Each click passes the tapped view, so the handler must
    // branch on its argument.
    view = finder.findRequiredView(source, R.id.txt_record_stauts_success, "field 'txtRecordStautsSuccess' and method 'filterRecordStatusOnClick'");
    target.txtRecordStautsSuccess = finder.castView(view, R.id.txt_record_stauts_success, "field 'txtRecordStautsSuccess'");
    unbinder.recordStatusSuccessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.filterRecordStatusOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_record_status_faild, "field 'txtRecordStatusFaild' and method 'filterRecordStatusOnClick'");
    target.txtRecordStatusFaild = finder.castView(view, R.id.txt_record_status_faild, "field 'txtRecordStatusFaild'");
    unbinder.recordStatusFaildView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.filterRecordStatusOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_record_status_reject, "field 'txtRecordStatusReject' and method 'filterRecordStatusOnClick'");
    target.txtRecordStatusReject = finder.castView(view, R.id.txt_record_status_reject, "field 'txtRecordStatusReject'");
    unbinder.recordStatusRejectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.filterRecordStatusOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_record_status_noRecord, "field 'txtRecordStatusNoRecord' and method 'filterRecordStatusOnClick'");
    target.txtRecordStatusNoRecord = finder.castView(view, R.id.txt_record_status_noRecord, "field 'txtRecordStatusNoRecord'");
    unbinder.recordStatusNoRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.filterRecordStatusOnClick(p0);
      }
    });
    // The drawer is bound by field only. Opening and closing it, if done at all, happens in
    // activity code and not through a listener here.
    view = finder.findRequiredView(source, R.id.dl_maintenance_drawer, "field 'dlMaintenanceDrawer'");
    target.dlMaintenanceDrawer = finder.castView(view, R.id.dl_maintenance_drawer, "field 'dlMaintenanceDrawer'");
    view = finder.findRequiredView(source, R.id.txt_maintenance_filter_all_type, "field 'txtMaintenanceFilterAllType' and method 'filterTypeOnClick'");
    target.txtMaintenanceFilterAllType = finder.castView(view, R.id.txt_maintenance_filter_all_type, "field 'txtMaintenanceFilterAllType'");
    unbinder.filterAllTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.filterTypeOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_maintenance_filter_quick_type, "field 'txtMaintenanceFilterQuickType' and method 'filterTypeOnClick'");
    target.txtMaintenanceFilterQuickType = finder.castView(view, R.id.txt_maintenance_filter_quick_type, "field 'txtMaintenanceFilterQuickType'");
    unbinder.filterQuickTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.filterTypeOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_record_status_all, "field 'txtRecordStatusAll' and method 'filterRecordStatusOnClick'");
    target.txtRecordStatusAll = finder.castView(view, R.id.txt_record_status_all, "field 'txtRecordStatusAll'");
    unbinder.recordStatusAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.filterRecordStatusOnClick(p0);
      }
    });
    // filterReadedOnClick serves three views (all, readed, noReaded). As with the other shared
    // handlers, the View argument is the only thing that identifies the source.
    view = finder.findRequiredView(source, R.id.txt_record_readed_all, "field 'txtRecordReadedAll' and method 'filterReadedOnClick'");
    target.txtRecordReadedAll = finder.castView(view, R.id.txt_record_readed_all, "field 'txtRecordReadedAll'");
    unbinder.readedAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.filterReadedOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_record_readed_readed, "field 'txtRecordReadedReaded' and method 'filterReadedOnClick'");
    target.txtRecordReadedReaded = finder.castView(view, R.id.txt_record_readed_readed, "field 'txtRecordReadedReaded'");
    unbinder.readedReadedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.filterReadedOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_record_readed_noReaded, "field 'txtRecordReadedNoReaded' and method 'filterReadedOnClick'");
    target.txtRecordReadedNoReaded = finder.castView(view, R.id.txt_record_readed_noReaded, "field 'txtRecordReadedNoReaded'");
    unbinder.readedNoReadedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.filterReadedOnClick(p0);
      }
    });
    // filterBtnOnClick receives clicks from both txtFilterReset and txtFilterFinish.
    view = finder.findRequiredView(source, R.id.txt_filter_reset, "field 'txtFilterReset' and method 'filterBtnOnClick'");
    target.txtFilterReset = finder.castView(view, R.id.txt_filter_reset, "field 'txtFilterReset'");
    unbinder.filterResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.filterBtnOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_filter_finish, "field 'txtFilterFinish' and method 'filterBtnOnClick'");
    target.txtFilterFinish = finder.castView(view, R.id.txt_filter_finish, "field 'txtFilterFinish'");
    unbinder.filterFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.filterBtnOnClick(p0);
      }
    });
    // The two wheel pickers and the year and month labels are only assigned to fields. Any
    // listener on them is set by the activity itself.
    view = finder.findRequiredView(source, R.id.npv_wheel_year, "field 'npvWheelYear'");
    target.npvWheelYear = finder.castView(view, R.id.npv_wheel_year, "field 'npvWheelYear'");
    view = finder.findRequiredView(source, R.id.npv_wheel_month, "field 'npvWheelMonth'");
    target.npvWheelMonth = finder.castView(view, R.id.npv_wheel_month, "field 'npvWheelMonth'");
    view = finder.findRequiredView(source, R.id.txt_filter_year, "field 'txtFilterYear'");
    target.txtFilterYear = finder.castView(view, R.id.txt_filter_year, "field 'txtFilterYear'");
    view = finder.findRequiredView(source, R.id.txt_filter_month, "field 'txtFilterMonth'");
    target.txtFilterMonth = finder.castView(view, R.id.txt_filter_month, "field 'txtFilterMonth'");
    view = finder.findRequiredView(source, R.id.rll_select_time, "field 'rllSelectTime' and method 'selectTimeOnClick'");
    target.rllSelectTime = finder.castView(view, R.id.rll_select_time, "field 'rllSelectTime'");
    unbinder.selectTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectTimeOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rll_wheel_view, "field 'rllWheelView'");
    target.rllWheelView = finder.castView(view, R.id.rll_wheel_view, "field 'rllWheelView'");
    view = finder.findRequiredView(source, R.id.lly_filter_selectbtn, "field 'llyFilterSelectBtn'");
    target.llyFilterSelectBtn = finder.castView(view, R.id.lly_filter_selectbtn, "field 'llyFilterSelectBtn'");
    // selectBtnOnClick is shared by txtFilterCancle and txtFilterComfirm. The stored unbinder
    // fields use the spellings filterCancelView and filterConfirmView.
    view = finder.findRequiredView(source, R.id.txt_filter_cancle, "field 'txtFilterCancle' and method 'selectBtnOnClick'");
    target.txtFilterCancle = finder.castView(view, R.id.txt_filter_cancle, "field 'txtFilterCancle'");
    unbinder.filterCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectBtnOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_filter_comfirm, "field 'txtFilterComfirm' and method 'selectBtnOnClick'");
    target.txtFilterComfirm = finder.castView(view, R.id.txt_filter_comfirm, "field 'txtFilterComfirm'");
    unbinder.filterConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectBtnOnClick(p0);
      }
    });
    // The wholesale view has a handler but no target field. Only the unbinder's wholesaleView
    // keeps a reference to it, and the description names only the method.
    view = finder.findRequiredView(source, R.id.wholesale, "method 'query'");
    unbinder.wholesaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.query(p0);
      }
    });
    // The caller must keep this Unbinder to release the bindings later. Dropping it leaves the
    // listeners attached for as long as the views live.
    return unbinder;
  }

  /**
   * A protected factory hook, so a subclass binder can return a subclass of InnerUnbinder that
   * adds its own cleanup in unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Tracks the target and the 21 views that received click listeners. These are exactly the views
   * unbind(T) must detach.
   */
  protected static class InnerUnbinder<T extends NewHomeActivity> implements Unbinder {
    /**
     * The target is non-null from construction until the first unbind. It is then set to null,
     * which marks the bindings as cleared.
     */
    private T target;

    /**
     * Each of these fields is written once by bind, right after its view is found, and read only
     * in unbind(T). They are package-visible so the enclosing binder can assign them.
     */
    View homePageView;
    View recordView;
    View carOptionView;
    View centerView;
    View filterProTypeView;
    View recordStatusSuccessView;
    View recordStatusFaildView;
    View recordStatusRejectView;
    View recordStatusNoRecordView;
    View filterAllTypeView;
    View filterQuickTypeView;
    View recordStatusAllView;
    View readedAllView;
    View readedReadedView;
    View readedNoReadedView;
    View filterResetView;
    View filterFinishView;
    View selectTimeView;
    View filterCancelView;
    View filterConfirmView;
    View wholesaleView;

    /**
     * Protected, so creation goes through createUnbinder or a subclass.
     */
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Marked final so the once-only guard cannot be bypassed. Subclasses change cleanup by
     * overriding unbind(T) instead.
     */
    @Override public final void unbind() {
      // A second call finds target already null and throws IllegalStateException rather than
      // running cleanup on nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared after unbind(target) returns. If that cleanup throws, target stays set and unbind
      // can be retried.
      target = null;
    }

    /**
     * Reverses bind in the same order. Each field set on the target is nulled, and each listener
     * attached in bind is replaced with null, so the views no longer hold listeners that capture
     * the activity. The unbinder's own View fields are left as they are.
     */
    protected void unbind(T target) {
      target.maintenance = null;
      target.homePageImage = null;
      target.homePageText = null;
      // The listener is removed through the stored view, not target.homePage, which is nulled on
      // the next line.
      homePageView.setOnClickListener(null);
      target.homePage = null;
      target.wholesaleImage = null;
      target.wholesaleText = null;
      target.recordImage = null;
      target.recordText = null;
      recordView.setOnClickListener(null);
      target.record = null;
      target.tvCode = null;
      target.carImage = null;
      target.carText = null;
      carOptionView.setOnClickListener(null);
      target.carOption = null;
      target.centerImage = null;
      target.centerText = null;
      centerView.setOnClickListener(null);
      target.center = null;
      target.llNew = null;
      target.rlView = null;
      target.currBtn = null;
      filterProTypeView.setOnClickListener(null);
      target.txtMaintenanceFilterProType = null;
      recordStatusSuccessView.setOnClickListener(null);
      target.txtRecordStautsSuccess = null;
      recordStatusFaildView.setOnClickListener(null);
      target.txtRecordStatusFaild = null;
      recordStatusRejectView.setOnClickListener(null);
      target.txtRecordStatusReject = null;
      recordStatusNoRecordView.setOnClickListener(null);
      target.txtRecordStatusNoRecord = null;
      target.dlMaintenanceDrawer = null;
      filterAllTypeView.setOnClickListener(null);
      target.txtMaintenanceFilterAllType = null;
      filterQuickTypeView.setOnClickListener(null);
      target.txtMaintenanceFilterQuickType = null;
      recordStatusAllView.setOnClickListener(null);
      target.txtRecordStatusAll = null;
      readedAllView.setOnClickListener(null);
      target.txtRecordReadedAll = null;
      readedReadedView.setOnClickListener(null);
      target.txtRecordReadedReaded = null;
      readedNoReadedView.setOnClickListener(null);
      target.txtRecordReadedNoReaded = null;
      filterResetView.setOnClickListener(null);
      target.txtFilterReset = null;
      filterFinishView.setOnClickListener(null);
      target.txtFilterFinish = null;
      // These four view bindings had no handler in bind, so only their fields are cleared.
      target.npvWheelYear = null;
      target.npvWheelMonth = null;
      target.txtFilterYear = null;
      target.txtFilterMonth = null;
      selectTimeView.setOnClickListener(null);
      target.rllSelectTime = null;
      target.rllWheelView = null;
      target.llyFilterSelectBtn = null;
      filterCancelView.setOnClickListener(null);
      target.txtFilterCancle = null;
      filterConfirmView.setOnClickListener(null);
      target.txtFilterComfirm = null;
      // Because wholesale has no target field, removing its listener is the only cleanup it needs.
      wholesaleView.setOnClickListener(null);
    }
  }
}
