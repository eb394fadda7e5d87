/*
 * Connects a MaintenanceRecordFragment to its inflated layout. bind looks up each view by id,
 * casts it into the matching fragment field, and wraps the fragment's click handlers in debounced
 * listeners. Views that carry a listener are also kept in an InnerUnbinder, which bind returns
 * once every lookup has succeeded. Calling unbind on that object detaches those listeners and
 * nulls the fragment's fields; it works once, and a second call throws.
 */
package com.mirotor.antqueen.ui.record;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.ui.view.xrecycleview.XRecyclerView;

public class MaintenanceRecordFragment$$ViewBinder<T extends MaintenanceRecordFragment> implements ViewBinder<T> {
  /**
   * Runs twenty lookups in order. Each lookup either succeeds or throws, so a caller only ever
   * receives an unbinder whose eight listener views are all set. A failure part-way leaves the
   * fields assigned before it on target.
   */
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Goes through the protected factory so a subclass can return its own InnerUnbinder subtype
    // with extra cleanup.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One local is reused for every lookup; only the views that get a listener are copied out to
    // the unbinder.
    View view;
    // findRequiredView throws when the id is absent from source; the quoted description only feeds
    // that error message.
    view = (View) finder.findRequiredView(source, R.id.rlv_record_maintenance_list, "field 'xrlvRecordMaintenanceList'");
    // castView checks the found view against the field type and reports a mismatch using the same
    // description.
    target.xrlvRecordMaintenanceList = (XRecyclerView) finder.castView(view, R.id.rlv_record_maintenance_list, "field 'xrlvRecordMaintenanceList'");
    view = (View) finder.findRequiredView(source, R.id.edt_record_header_search, "field 'edtRecordHeaderSearch'");
    target.edtRecordHeaderSearch = (EditText) finder.castView(view, R.id.edt_record_header_search, "field 'edtRecordHeaderSearch'");
    // The description names both the field and the click method because this view also receives a
    // listener.
    view = (View) finder.findRequiredView(source, R.id.img_search_del, "field 'imgSearchDel' and method 'searchDelOnClick'");
    target.imgSearchDel = (ImageView) finder.castView(view, R.id.img_search_del, "field 'imgSearchDel'");
    // The unbinder keeps its own reference so it can detach the listener, separately from the
    // fragment field it also clears.
    unbinder.searchDelView = view;
    // DebouncingOnClickListener collapses rapid repeated clicks into one doClick call, so a double
    // tap reaches searchDelOnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // target is final so the anonymous listener can capture it; the clicked view is passed
        // through unchanged.
        target.searchDelOnClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.txt_record_header_filter, "field 'txtRecordHeaderFilter' and method 'headerFilterOnClick'");
    target.txtRecordHeaderFilter = (TextView) finder.castView(view, R.id.txt_record_header_filter, "field 'txtRecordHeaderFilter'");
    unbinder.headerFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.headerFilterOnClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.img_record_none, "field 'imgRecordNone'");
    target.imgRecordNone = (ImageView) finder.castView(view, R.id.img_record_none, "field 'imgRecordNone'");
    view = (View) finder.findRequiredView(source, R.id.rll_record_filter, "field 'rllRecordFilter'");
    target.rllRecordFilter = (RelativeLayout) finder.castView(view, R.id.rll_record_filter, "field 'rllRecordFilter'");
    view = (View) finder.findRequiredView(source, R.id.txt_record_filte_type, "field 'txtRecordFilteType'");
    target.txtRecordFilteType = (TextView) finder.castView(view, R.id.txt_record_filte_type, "field 'txtRecordFilteType'");
    // This icon and the status, year and month icons all route to onViewClicked, which tells them
    // apart by view id.
    view = (View) finder.findRequiredView(source, R.id.img_record_filter_type, "field 'imgRecordFilterType' and method 'onViewClicked'");
    target.imgRecordFilterType = (ImageView) finder.castView(view, R.id.img_record_filter_type, "field 'imgRecordFilterType'");
    unbinder.filterTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rll_record_filter_type, "field 'rllRecordFilterType'");
    target.rllRecordFilterType = (RelativeLayout) finder.castView(view, R.id.rll_record_filter_type, "field 'rllRecordFilterType'");
    view = (View) finder.findRequiredView(source, R.id.txt_record_filte_status, "field 'txtRecordFilteStatus'");
    target.txtRecordFilteStatus = (TextView) finder.castView(view, R.id.txt_record_filte_status, "field 'txtRecordFilteStatus'");
    view = (View) finder.findRequiredView(source, R.id.img_record_filter_status, "field 'imgRecordFilterStatus' and method 'onViewClicked'");
    target.imgRecordFilterStatus = (ImageView) finder.castView(view, R.id.img_record_filter_status, "field 'imgRecordFilterStatus'");
    unbinder.filterStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rll_record_filter_status, "field 'rllRecordFilterStatus'");
    target.rllRecordFilterStatus = (RelativeLayout) finder.castView(view, R.id.rll_record_filter_status, "field 'rllRecordFilterStatus'");
    view = (View) finder.findRequiredView(source, R.id.txt_record_filte_year, "field 'txtRecordFilteYear'");
    target.txtRecordFilteYear = (TextView) finder.castView(view, R.id.txt_record_filte_year, "field 'txtRecordFilteYear'");
    view = (View) finder.findRequiredView(source, R.id.img_record_filter_year, "field 'imgRecordFilterYear' and method 'onViewClicked'");
    target.imgRecordFilterYear = (ImageView) finder.castView(view, R.id.img_record_filter_year, "field 'imgRecordFilterYear'");
    unbinder.filterYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rll_record_filter_year, "field 'rllRecordFilterYear'");
    target.rllRecordFilterYear = (RelativeLayout) finder.castView(view, R.id.rll_record_filter_year, "field 'rllRecordFilterYear'");
    view = (View) finder.findRequiredView(source, R.id.txt_record_filte_month, "field 'txtRecordFilteMonth'");
    target.txtRecordFilteMonth = (TextView) finder.castView(view, R.id.txt_record_filte_month, "field 'txtRecordFilteMonth'");
    view = (View) finder.findRequiredView(source, R.id.img_record_filter_month, "field 'imgRecordFilterMonth' and method 'onViewClicked'");
    target.imgRecordFilterMonth = (ImageView) finder.castView(view, R.id.img_record_filter_month, "field 'imgRecordFilterMonth'");
    unbinder.filterMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rll_record_filter_month, "field 'rllRecordFilterMonth'");
    target.rllRecordFilterMonth = (RelativeLayout) finder.castView(view, R.id.rll_record_filter_month, "field 'rllRecordFilterMonth'");
    view = (View) finder.findRequiredView(source, R.id.record_filter_reset, "field 'recordFilterReset' and method 'filterResetOnClick'");
    target.recordFilterReset = (TextView) finder.castView(view, R.id.record_filter_reset, "field 'recordFilterReset'");
    unbinder.filterResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.filterResetOnClick(p0);
      }
    });
    // No fragment field exists for this id, so only the listener is attached, and the unbinder's
    // reference is the only one kept.
    view = (View) finder.findRequiredView(source, R.id.img_search, "method 'editSearchOnClick'");
    unbinder.editSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.editSearchOnClick(p0);
      }
    });
    // The unbinder holds the target until its unbind runs.
    return unbinder;
  }

  /**
   * Override point used by bind; the default keeps only the target, and bind fills in the listener
   * views.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target plus the eight views that received listeners; a non-null target means the
   * bindings are live.
   */
  protected static class InnerUnbinder<T extends MaintenanceRecordFragment> implements Unbinder {
    /**
     * Set in the constructor and cleared after the first unbind; null is the marker that the
     * public unbind checks.
     */
    private T target;

    /**
     * Package-private so bind in the outer class can assign these directly.
     */
    View headerFilterView;

    View searchDelView;

    View filterResetView;

    View filterTypeView;

    View filterStatusView;

    View filterYearView;

    View filterMonthView;

    View editSearchView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call lands here because the first call nulled target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Cleanup runs before target is cleared, so the hook still receives the fragment.
      unbind(target);
      target = null;
    }

    /**
     * Overridable hook. It relies on bind having set all eight listener views, nulls all nineteen
     * fragment fields and detaches all eight listeners.
     */
    protected void unbind(T target) {
      target.xrlvRecordMaintenanceList = null;
      target.edtRecordHeaderSearch = null;
      searchDelView.setOnClickListener(null);
      target.imgSearchDel = null;
      headerFilterView.setOnClickListener(null);
      target.txtRecordHeaderFilter = null;
      target.imgRecordNone = null;
      target.rllRecordFilter = null;
      target.txtRecordFilteType = null;
      filterTypeView.setOnClickListener(null);
      target.imgRecordFilterType = null;
      target.rllRecordFilterType = null;
      target.txtRecordFilteStatus = null;
      filterStatusView.setOnClickListener(null);
      target.imgRecordFilterStatus = null;
      target.rllRecordFilterStatus = null;
      target.txtRecordFilteYear = null;
      filterYearView.setOnClickListener(null);
      target.imgRecordFilterYear = null;
      target.rllRecordFilterYear = null;
      target.txtRecordFilteMonth = null;
      filterMonthView.setOnClickListener(null);
      target.imgRecordFilterMonth = null;
      target.rllRecordFilterMonth = null;
      filterResetView.setOnClickListener(null);
      target.recordFilterReset = null;
      // The search icon has no fragment field, so detaching its listener is the only cleanup for
      // it.
      editSearchView.setOnClickListener(null);
    }
  }
}
