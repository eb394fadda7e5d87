/*
 * Wires VinInsuranceActivity's annotated fields and handlers to its inflated layout. bind looks up
 * each view id with findRequiredView and casts it into the matching field. It also attaches click
 * listeners for the back arrow and share icon and a long-click listener for the VIN view. The
 * three views that carry listeners are recorded in an InnerUnbinder, whose unbind detaches those
 * listeners and nulls every view field. bind needs the layout already set, and unbind may succeed
 * only once per target.
 */
package com.mirotor.antqueen.ui.record;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;

public class VinInsuranceActivity$$ViewBinder<T extends VinInsuranceActivity> implements ViewBinder<T> {
  /**
   * target is final so the anonymous listeners can call back into it; source is the object the
   * finder searches for views.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // Created first so each listener-bearing view can be recorded as soon as it is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws, using the given description, when the id is missing from the
    // layout, so a layout change that drops a view fails at bind time.
    view = finder.findRequiredView(source, R.id.img_insurance_back_arrow, "field 'imgInsuranceBackArrow' and method 'arrowBackOnClick'");
    target.imgInsuranceBackArrow = finder.castView(view, R.id.img_insurance_back_arrow, "field 'imgInsuranceBackArrow'");
    unbinder.arrowBackView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a double tap on
    // the back arrow triggers arrowBackOnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.arrowBackOnClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.img_insurance_share, "field 'imgInsuranceShare' and method 'shareOnClick'");
    target.imgInsuranceShare = finder.castView(view, R.id.img_insurance_share, "field 'imgInsuranceShare'");
    unbinder.shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.shareOnClick(view);
      }
    });
    // Views without listeners are only assigned to fields; nothing needs to be remembered for
    // unbinding them.
    view = finder.findRequiredView(source, R.id.img_insurance_brand, "field 'imgInsuranceBrand'");
    target.imgInsuranceBrand = finder.castView(view, R.id.img_insurance_brand, "field 'imgInsuranceBrand'");
    view = finder.findRequiredView(source, R.id.txt_insurance_vin, "field 'txtInsuranceVin'");
    target.txtInsuranceVin = finder.castView(view, R.id.txt_insurance_vin, "field 'txtInsuranceVin'");
    view = finder.findRequiredView(source, R.id.txt_record_brand_name, "field 'txtRecordBrandName'");
    target.txtRecordBrandName = finder.castView(view, R.id.txt_record_brand_name, "field 'txtRecordBrandName'");
    view = finder.findRequiredView(source, R.id.rll_record_brand, "field 'rllRecordBrand'");
    target.rllRecordBrand = finder.castView(view, R.id.rll_record_brand, "field 'rllRecordBrand'");
    view = finder.findRequiredView(source, R.id.txt_insurance_accident_num, "field 'txtInsuranceAccidentNum'");
    target.txtInsuranceAccidentNum = finder.castView(view, R.id.txt_insurance_accident_num, "field 'txtInsuranceAccidentNum'");
    view = finder.findRequiredView(source, R.id.rll_insurance_accident_num, "field 'rllInsuranceAccidentNum'");
    target.rllInsuranceAccidentNum = finder.castView(view, R.id.rll_insurance_accident_num, "field 'rllInsuranceAccidentNum'");
    view = finder.findRequiredView(source, R.id.txt_insurance_replace_num, "field 'txtInsuranceReplaceNum'");
    target.txtInsuranceReplaceNum = finder.castView(view, R.id.txt_insurance_replace_num, "field 'txtInsuranceReplaceNum'");
    view = finder.findRequiredView(source, R.id.llt_insurance_replace_num, "field 'lltInsuranceReplaceNum'");
    target.lltInsuranceReplaceNum = finder.castView(view, R.id.llt_insurance_replace_num, "field 'lltInsuranceReplaceNum'");
    view = finder.findRequiredView(source, R.id.txt_insurance_repair_num, "field 'txtInsuranceRepairNum'");
    target.txtInsuranceRepairNum = finder.castView(view, R.id.txt_insurance_repair_num, "field 'txtInsuranceRepairNum'");
    view = finder.findRequiredView(source, R.id.llt_insurance_repair_num, "field 'lltInsuranceRepairNum'");
    target.lltInsuranceRepairNum = finder.castView(view, R.id.llt_insurance_repair_num, "field 'lltInsuranceRepairNum'");
    view = finder.findRequiredView(source, R.id.txt_insurance_replace_amount, "field 'txtInsuranceReplaceAmount'");
    target.txtInsuranceReplaceAmount = finder.castView(view, R.id.txt_insurance_replace_amount, "field 'txtInsuranceReplaceAmount'");
    view = finder.findRequiredView(source, R.id.llt_insurance_replace_amount, "field 'lltInsuranceReplaceAmount'");
    target.lltInsuranceReplaceAmount = finder.castView(view, R.id.llt_insurance_replace_amount, "field 'lltInsuranceReplaceAmount'");
    view = finder.findRequiredView(source, R.id.txt_insurance_repair_amount, "field 'txtInsuranceRepairAmount'");
    target.txtInsuranceRepairAmount = finder.castView(view, R.id.txt_insurance_repair_amount, "field 'txtInsuranceRepairAmount'");
    view = finder.findRequiredView(source, R.id.llt_insurance_repair_amount, "field 'lltInsuranceRepairAmount'");
    target.lltInsuranceRepairAmount = finder.castView(view, R.id.llt_insurance_repair_amount, "field 'lltInsuranceRepairAmount'");
    view = finder.findRequiredView(source, R.id.txt_insurance_accident_amount, "field 'txtInsuranceAccidentAmount'");
    target.txtInsuranceAccidentAmount = finder.castView(view, R.id.txt_insurance_accident_amount, "field 'txtInsuranceAccidentAmount'");
    view = finder.findRequiredView(source, R.id.llt_insurance_accident_amount, "field 'lltInsuranceAccidentAmount'");
    target.lltInsuranceAccidentAmount = finder.castView(view, R.id.llt_insurance_accident_amount, "field 'lltInsuranceAccidentAmount'");
    view = finder.findRequiredView(source, R.id.txt_insurance_record_title, "field 'txtInsuranceRecordTitle'");
    target.txtInsuranceRecordTitle = finder.castView(view, R.id.txt_insurance_record_title, "field 'txtInsuranceRecordTitle'");
    view = finder.findRequiredView(source, R.id.rlv_insurance_record_list, "field 'rlvInsuranceRecordList'");
    target.rlvInsuranceRecordList = finder.castView(view, R.id.rlv_insurance_record_list, "field 'rlvInsuranceRecordList'");
    view = finder.findRequiredView(source, R.id.txt_record_declaration, "field 'txtRecordDeclaration'");
    target.txtRecordDeclaration = finder.castView(view, R.id.txt_record_declaration, "field 'txtRecordDeclaration'");
    // curr_vin has no field; its view is kept only so the long-click listener can be removed
    // later.
    view = finder.findRequiredView(source, R.id.curr_vin, "method 'vinOnLongClick'");
    unbinder.curVinView = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override public boolean onLongClick(View view) {
        // The handler's return value is passed straight through; vinOnLongClick returns false, so
        // the long click is not consumed.
        return target.vinOnLongClick(view);
      }
    });
    return unbinder;
  }

  /**
   * Protected factory so a subclass of this binder can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends VinInsuranceActivity> implements Unbinder {
    /**
     * Set to null once bindings are cleared; unbind uses that to detect a second call.
     */
    private T target;

    /**
     * The same view as imgInsuranceBackArrow, kept here because that field is nulled during
     * unbinding.
     */
    View arrowBackView;

    View shareView;

    /**
     * The only reference to the curr_vin view, since the activity has no field for it.
     */
    View curVinView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind throws instead of silently nulling fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the target also releases this unbinder's hold on the activity.
      target = null;
    }

    protected void unbind(final T target) {
      // The listener is removed through the stored view, since the listener captures target and
      // would otherwise keep it reachable.
      arrowBackView.setOnClickListener(null);
      target.imgInsuranceBackArrow = null;

      shareView.setOnClickListener(null);
      target.imgInsuranceShare = null;
      // Fields without listeners only need to be nulled.
      target.imgInsuranceBrand = null;
      target.txtInsuranceVin = null;
      target.txtRecordBrandName = null;
      target.rllRecordBrand = null;
      target.txtInsuranceAccidentNum = null;
      target.rllInsuranceAccidentNum = null;
      target.txtInsuranceReplaceNum = null;
      target.lltInsuranceReplaceNum = null;
      target.txtInsuranceRepairNum = null;
      target.lltInsuranceRepairNum = null;
      target.txtInsuranceReplaceAmount = null;
      target.lltInsuranceReplaceAmount = null;
      target.txtInsuranceRepairAmount = null;
      target.lltInsuranceRepairAmount = null;
      target.txtInsuranceAccidentAmount = null;
      target.lltInsuranceAccidentAmount = null;
      target.txtInsuranceRecordTitle = null;
      target.rlvInsuranceRecordList = null;
      target.txtRecordDeclaration = null;
      // Only the listener is cleared, because curr_vin has no field on the activity.
      curVinView.setOnLongClickListener(null);
    }
  }
}
