/*
 * Connects the views of a QuickRecordActivity layout to the activity's fields and sends their taps
 * to its handler methods, then undoes those links on request. bind looks up each id under source
 * through the Finder, casts the view to the field's type and stores it on the target. Where an id
 * also has a handler, bind attaches a debouncing click listener (or, for one view, a long-click
 * listener) and records the view in the InnerUnbinder it returns. A single later call to that
 * unbinder's unbind removes every recorded listener and nulls every field bind set; a second call
 * throws. unbind depends on bind having run to the end, because it dereferences each recorded view
 * without checking for null.
 */
package com.mirotor.antqueen.ui.record;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.view.MyGradView;

/**
 * T may be QuickRecordActivity or a subclass. Every field and handler named below is read or
 * written directly on T, so each must stay accessible from this package under the name used here.
 */
public class QuickRecordActivity$$ViewBinder<T extends QuickRecordActivity> implements ViewBinder<T> {

  /**
   * Runs top to bottom once per target, with source as the root of every lookup. If a required id
   * is missing or has the wrong widget type, binding stops at that step with an exception carrying
   * the quoted description, and no unbinder is returned. Fields assigned and listeners attached
   * before that point remain in place.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup so that each view given a listener can be recorded as binding goes
    // on. A subclass of this binder can change what is created by overriding createUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Reused for every lookup; only its most recent value matters at each step.
    View view;
    // The description names both the field and the handler, so a failure message points at both
    // users of this id.
    view = finder.findRequiredView(source, R.id.img_record_back_arrow, "field 'imgRecordBackArrow' and method 'backArrowOnClick'");
    // castView checks the found view against the field's declared type. A layout that puts another
    // widget under this id fails here, with the field named, rather than later where the field is
    // used.
    target.imgRecordBackArrow = finder.castView(view, R.id.img_record_back_arrow, "field 'imgRecordBackArrow'");
    // Recorded so unbind can remove the listener. The target's field is nulled during unbind, so
    // it cannot serve that purpose.
    unbinder.backArrowView = view;
    // In ButterKnife, DebouncingOnClickListener keeps its enabled flag shared across all such
    // listeners. A second tap that arrives before the posted re-enable runs, on this view or any
    // other debounced view here, is dropped, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is final so the anonymous listener can capture it. As a result, the listener
        // keeps the activity reachable until unbind clears the listener from the view.
        target.backArrowOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_record_share, "field 'imgRecordShare' and method 'recordShareOnClick'");
    target.imgRecordShare = finder.castView(view, R.id.img_record_share, "field 'imgRecordShare'");
    unbinder.shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recordShareOnClick(p0);
      }
    });
    // Ids with no handler only get a field. Nothing is recorded on the unbinder for them because
    // there is no listener to remove later.
    view = finder.findRequiredView(source, R.id.img_record_brand_img, "field 'imgRecordBrandImg'");
    target.imgRecordBrandImg = finder.castView(view, R.id.img_record_brand_img, "field 'imgRecordBrandImg'");
    view = finder.findRequiredView(source, R.id.txt_record_vin, "field 'txtRecordVin'");
    target.txtRecordVin = finder.castView(view, R.id.txt_record_vin, "field 'txtRecordVin'");
    view = finder.findRequiredView(source, R.id.txt_record_brand_name, "field 'txtRecordBrandName'");
    target.txtRecordBrandName = finder.castView(view, R.id.txt_record_brand_name, "field 'txtRecordBrandName'");
    view = finder.findRequiredView(source, R.id.txt_record_move_in, "field 'txtRecordMoveIn'");
    target.txtRecordMoveIn = finder.castView(view, R.id.txt_record_move_in, "field 'txtRecordMoveIn'");
    view = finder.findRequiredView(source, R.id.txt_record_first_time, "field 'txtRecordEarliestTime'");
    target.txtRecordEarliestTime = finder.castView(view, R.id.txt_record_first_time, "field 'txtRecordEarliestTime'");
    view = finder.findRequiredView(source, R.id.txt_record_last_time, "field 'txtRecordLastTime'");
    target.txtRecordLastTime = finder.castView(view, R.id.txt_record_last_time, "field 'txtRecordLastTime'");
    view = finder.findRequiredView(source, R.id.txt_record_last_mileage, "field 'txtRecordLastMileage'");
    target.txtRecordLastMileage = finder.castView(view, R.id.txt_record_last_mileage, "field 'txtRecordLastMileage'");
    // The container of the last-mileage text is bound separately from the text itself, so code can
    // show or hide the whole row through this field.
    view = finder.findRequiredView(source, R.id.llt_record_last_mileage, "field 'lltRecordLastMileage'");
    target.lltRecordLastMileage = finder.castView(view, R.id.llt_record_last_mileage, "field 'lltRecordLastMileage'");
    view = finder.findRequiredView(source, R.id.txt_record_mileage_status, "field 'txtRecordMileageStatus'");
    target.txtRecordMileageStatus = finder.castView(view, R.id.txt_record_mileage_status, "field 'txtRecordMileageStatus'");
    view = finder.findRequiredView(source, R.id.img_record_mileage_arrow, "field 'imgRecordMileageArrow'");
    target.imgRecordMileageArrow = finder.castView(view, R.id.img_record_mileage_arrow, "field 'imgRecordMileageArrow'");
    // For the mileage block, the status text and arrow above only get fields. The clickable row is
    // the one that gets recordMileageOnClick and is recorded as mileageView.
    view = finder.findRequiredView(source, R.id.rll_record_mileage, "field 'rllRecordMileage' and method 'recordMileageOnClick'");
    target.rllRecordMileage = finder.castView(view, R.id.rll_record_mileage, "field 'rllRecordMileage'");
    unbinder.mileageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recordMileageOnClick(p0);
      }
    });
    // Engine, modul and airbag repeat the mileage pattern: status text, arrow, then a clickable
    // row that carries the handler and is recorded on the unbinder.
    view = finder.findRequiredView(source, R.id.txt_record_engine_status, "field 'txtRecordEngineStatus'");
    target.txtRecordEngineStatus = finder.castView(view, R.id.txt_record_engine_status, "field 'txtRecordEngineStatus'");
    view = finder.findRequiredView(source, R.id.img_record_engine_arrow, "field 'imgRecordEngineArrow'");
    target.imgRecordEngineArrow = finder.castView(view, R.id.img_record_engine_arrow, "field 'imgRecordEngineArrow'");
    view = finder.findRequiredView(source, R.id.rll_record_engine, "field 'rllRecordEngine' and method 'recordEngineOnClick'");
    target.rllRecordEngine = finder.castView(view, R.id.rll_record_engine, "field 'rllRecordEngine'");
    unbinder.engineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recordEngineOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_record_modul_status, "field 'txtRecordModulStatus'");
    target.txtRecordModulStatus = finder.castView(view, R.id.txt_record_modul_status, "field 'txtRecordModulStatus'");
    view = finder.findRequiredView(source, R.id.img_record_modul_arrow, "field 'imgRecordModulArrow'");
    target.imgRecordModulArrow = finder.castView(view, R.id.img_record_modul_arrow, "field 'imgRecordModulArrow'");
    view = finder.findRequiredView(source, R.id.rll_record_modul, "field 'rllRecordModul' and method 'recordModulOnClick'");
    target.rllRecordModul = finder.castView(view, R.id.rll_record_modul, "field 'rllRecordModul'");
    unbinder.modulView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recordModulOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_record_airbag_status, "field 'txtRecordAirbagStatus'");
    target.txtRecordAirbagStatus = finder.castView(view, R.id.txt_record_airbag_status, "field 'txtRecordAirbagStatus'");
    view = finder.findRequiredView(source, R.id.img_record_airbag_arrow, "field 'imgRecordAirbagArrow'");
    target.imgRecordAirbagArrow = finder.castView(view, R.id.img_record_airbag_arrow, "field 'imgRecordAirbagArrow'");
    view = finder.findRequiredView(source, R.id.rll_record_airbag, "field 'rllRecordAirbag' and method 'recordAirBagOnClick'");
    target.rllRecordAirbag = finder.castView(view, R.id.rll_record_airbag, "field 'rllRecordAirbag'");
    unbinder.airbagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recordAirBagOnClick(p0);
      }
    });
    // The normal and error blocks each bind a text field first and then the container. The
    // container alone gets the click handler.
    view = finder.findRequiredView(source, R.id.txt_record_normal, "field 'txtRecordNormal'");
    target.txtRecordNormal = finder.castView(view, R.id.txt_record_normal, "field 'txtRecordNormal'");
    view = finder.findRequiredView(source, R.id.fl_record_normal, "field 'flRecordNormal' and method 'recordNormalOnClick'");
    target.flRecordNormal = finder.castView(view, R.id.fl_record_normal, "field 'flRecordNormal'");
    unbinder.normalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recordNormalOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_record_error, "field 'txtRecordError'");
    target.txtRecordError = finder.castView(view, R.id.txt_record_error, "field 'txtRecordError'");
    view = finder.findRequiredView(source, R.id.fl_record_error, "field 'flRecordError' and method 'recordErrorOnClick'");
    target.flRecordError = finder.castView(view, R.id.fl_record_error, "field 'flRecordError'");
    unbinder.errorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recordErrorOnClick(p0);
      }
    });
    // castView fails here unless the layout's view under this id fits the field's declared type.
    view = finder.findRequiredView(source, R.id.rlv_record_details_list, "field 'rlvRecordDetailsList'");
    target.rlvRecordDetailsList = finder.castView(view, R.id.rlv_record_details_list, "field 'rlvRecordDetailsList'");
    view = finder.findRequiredView(source, R.id.txt_record_declaration, "field 'txtRecordDeclaration'");
    target.txtRecordDeclaration = finder.castView(view, R.id.txt_record_declaration, "field 'txtRecordDeclaration'");
    // The describe title and content, and the title/content pairs below, only get fields.
    view = finder.findRequiredView(source, R.id.txt_record_describe_title, "field 'txtRecordDescribeTitle'");
    target.txtRecordDescribeTitle = finder.castView(view, R.id.txt_record_describe_title, "field 'txtRecordDescribeTitle'");
    view = finder.findRequiredView(source, R.id.txt_record_describe_content, "field 'txtRecordDescribeContent'");
    target.txtRecordDescribeContent = finder.castView(view, R.id.txt_record_describe_content, "field 'txtRecordDescribeContent'");
    view = finder.findRequiredView(source, R.id.txt_record_mileage_content, "field 'txtRecordMileageContent'");
    target.txtRecordMileageContent = finder.castView(view, R.id.txt_record_mileage_content, "field 'txtRecordMileageContent'");
    view = finder.findRequiredView(source, R.id.rll_record_mileage_content, "field 'rllRecordMileageContent'");
    target.rllRecordMileageContent = finder.castView(view, R.id.rll_record_mileage_content, "field 'rllRecordMileageContent'");
    view = finder.findRequiredView(source, R.id.txt_record_engine_content, "field 'txtRecordEngineContent'");
    target.txtRecordEngineContent = finder.castView(view, R.id.txt_record_engine_content, "field 'txtRecordEngineContent'");
    view = finder.findRequiredView(source, R.id.rll_record_engine_content, "field 'rllRecordEngineContent'");
    target.rllRecordEngineContent = finder.castView(view, R.id.rll_record_engine_content, "field 'rllRecordEngineContent'");
    view = finder.findRequiredView(source, R.id.txt_record_modul_content, "field 'txtRecordModulContent'");
    target.txtRecordModulContent = finder.castView(view, R.id.txt_record_modul_content, "field 'txtRecordModulContent'");
    view = finder.findRequiredView(source, R.id.rll_record_modul_content, "field 'rllRecordModulContent'");
    target.rllRecordModulContent = finder.castView(view, R.id.rll_record_modul_content, "field 'rllRecordModulContent'");
    view = finder.findRequiredView(source, R.id.txt_record_airbag_content, "field 'txtRecordAirbagContent'");
    target.txtRecordAirbagContent = finder.castView(view, R.id.txt_record_airbag_content, "field 'txtRecordAirbagContent'");
    view = finder.findRequiredView(source, R.id.rll_record_airbag_content, "field 'rllRecordAirbagContent'");
    target.rllRecordAirbagContent = finder.castView(view, R.id.rll_record_airbag_content, "field 'rllRecordAirbagContent'");
    view = finder.findRequiredView(source, R.id.txt_record_mileage_title, "field 'txtRecordMileageTitle'");
    target.txtRecordMileageTitle = finder.castView(view, R.id.txt_record_mileage_title, "field 'txtRecordMileageTitle'");
    view = finder.findRequiredView(source, R.id.txt_record_engine_title, "field 'txtRecordEngineTitle'");
    target.txtRecordEngineTitle = finder.castView(view, R.id.txt_record_engine_title, "field 'txtRecordEngineTitle'");
    view = finder.findRequiredView(source, R.id.txt_record_modul_title, "field 'txtRecordModulTitle'");
    target.txtRecordModulTitle = finder.castView(view, R.id.txt_record_modul_title, "field 'txtRecordModulTitle'");
    view = finder.findRequiredView(source, R.id.txt_record_airbag_title, "field 'txtRecordAirbagTitle'");
    target.txtRecordAirbagTitle = finder.castView(view, R.id.txt_record_airbag_title, "field 'txtRecordAirbagTitle'");
    // The id spelling differs from the field name. The description quotes the field, so an error
    // names viewBottomLine.
    view = finder.findRequiredView(source, R.id.view_botton_line, "field 'viewBottomLine'");
    // Assigned straight from findRequiredView with no castView, since the field accepts the plain
    // View that the lookup returns.
    target.viewBottomLine = view;
    // Gearbox, water and fire each follow the same sequence: title, status, arrow, clickable row
    // with its own handler recorded on the unbinder, then content text and container.
    view = finder.findRequiredView(source, R.id.txt_record_gearbox_title, "field 'txtRecordGearboxTitle'");
    target.txtRecordGearboxTitle = finder.castView(view, R.id.txt_record_gearbox_title, "field 'txtRecordGearboxTitle'");
    view = finder.findRequiredView(source, R.id.txt_record_gearbox_status, "field 'txtRecordGearboxStatus'");
    target.txtRecordGearboxStatus = finder.castView(view, R.id.txt_record_gearbox_status, "field 'txtRecordGearboxStatus'");
    view = finder.findRequiredView(source, R.id.img_record_gearbox_arrow, "field 'imgRecordGearboxArrow'");
    target.imgRecordGearboxArrow = finder.castView(view, R.id.img_record_gearbox_arrow, "field 'imgRecordGearboxArrow'");
    view = finder.findRequiredView(source, R.id.rll_record_gearbox, "field 'rllRecordGearbox' and method 'recordGearboxOnClick'");
    target.rllRecordGearbox = finder.castView(view, R.id.rll_record_gearbox, "field 'rllRecordGearbox'");
    unbinder.gearboxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recordGearboxOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_record_gearbox_content, "field 'txtRecordGearboxContent'");
    target.txtRecordGearboxContent = finder.castView(view, R.id.txt_record_gearbox_content, "field 'txtRecordGearboxContent'");
    view = finder.findRequiredView(source, R.id.rll_record_gearbox_content, "field 'rllRecordGearboxContent'");
    target.rllRecordGearboxContent = finder.castView(view, R.id.rll_record_gearbox_content, "field 'rllRecordGearboxContent'");
    view = finder.findRequiredView(source, R.id.txt_record_water_title, "field 'txtRecordWaterTitle'");
    target.txtRecordWaterTitle = finder.castView(view, R.id.txt_record_water_title, "field 'txtRecordWaterTitle'");
    view = finder.findRequiredView(source, R.id.txt_record_water_status, "field 'txtRecordWaterStatus'");
    target.txtRecordWaterStatus = finder.castView(view, R.id.txt_record_water_status, "field 'txtRecordWaterStatus'");
    view = finder.findRequiredView(source, R.id.img_record_water_arrow, "field 'imgRecordWaterArrow'");
    target.imgRecordWaterArrow = finder.castView(view, R.id.img_record_water_arrow, "field 'imgRecordWaterArrow'");
    view = finder.findRequiredView(source, R.id.rll_record_water, "field 'rllRecordWater' and method 'recordWaterOnClick'");
    target.rllRecordWater = finder.castView(view, R.id.rll_record_water, "field 'rllRecordWater'");
    unbinder.waterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recordWaterOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_record_water_content, "field 'txtRecordWaterContent'");
    target.txtRecordWaterContent = finder.castView(view, R.id.txt_record_water_content, "field 'txtRecordWaterContent'");
    view = finder.findRequiredView(source, R.id.rll_record_water_content, "field 'rllRecordWaterContent'");
    target.rllRecordWaterContent = finder.castView(view, R.id.rll_record_water_content, "field 'rllRecordWaterContent'");
    view = finder.findRequiredView(source, R.id.txt_record_fire_title, "field 'txtRecordFireTitle'");
    target.txtRecordFireTitle = finder.castView(view, R.id.txt_record_fire_title, "field 'txtRecordFireTitle'");
    view = finder.findRequiredView(source, R.id.txt_record_fire_status, "field 'txtRecordFireStatus'");
    target.txtRecordFireStatus = finder.castView(view, R.id.txt_record_fire_status, "field 'txtRecordFireStatus'");
    view = finder.findRequiredView(source, R.id.img_record_fire_arrow, "field 'imgRecordFireArrow'");
    target.imgRecordFireArrow = finder.castView(view, R.id.img_record_fire_arrow, "field 'imgRecordFireArrow'");
    view = finder.findRequiredView(source, R.id.rll_record_fire, "field 'rllRecordFire' and method 'recordFireOnClick'");
    target.rllRecordFire = finder.castView(view, R.id.rll_record_fire, "field 'rllRecordFire'");
    unbinder.fireView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recordFireOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_record_fire_content, "field 'txtRecordFireContent'");
    target.txtRecordFireContent = finder.castView(view, R.id.txt_record_fire_content, "field 'txtRecordFireContent'");
    view = finder.findRequiredView(source, R.id.rll_record_fire_content, "field 'rllRecordFireContent'");
    target.rllRecordFireContent = finder.castView(view, R.id.rll_record_fire_content, "field 'rllRecordFireContent'");
    // The three special containers only get fields, so code can show or hide each block as a
    // whole.
    view = finder.findRequiredView(source, R.id.lly_special_gearbox, "field 'llySpecialGearbox'");
    target.llySpecialGearbox = finder.castView(view, R.id.lly_special_gearbox, "field 'llySpecialGearbox'");
    view = finder.findRequiredView(source, R.id.lly_special_water, "field 'llySpecialWater'");
    target.llySpecialWater = finder.castView(view, R.id.lly_special_water, "field 'llySpecialWater'");
    view = finder.findRequiredView(source, R.id.lly_special_fire, "field 'llySpecialFire'");
    target.llySpecialFire = finder.castView(view, R.id.lly_special_fire, "field 'llySpecialFire'");
    view = finder.findRequiredView(source, R.id.llt_record_biggest_mileage, "field 'lltRecordBiggestMileage'");
    target.lltRecordBiggestMileage = finder.castView(view, R.id.llt_record_biggest_mileage, "field 'lltRecordBiggestMileage'");
    // Like viewBottomLine, this field takes the found View without a cast.
    view = finder.findRequiredView(source, R.id.view_record_error, "field 'viewRecordError'");
    target.viewRecordError = view;
    view = finder.findRequiredView(source, R.id.txt_record_num, "field 'txtRecordNum'");
    target.txtRecordNum = finder.castView(view, R.id.txt_record_num, "field 'txtRecordNum'");
    // A text view used as a tap target. One lookup serves both the field and
    // floatInsuranceOnClick, and the view is recorded as insuranceView.
    view = finder.findRequiredView(source, R.id.txt_record_insurance, "field 'txtRecordInsurance' and method 'floatInsuranceOnClick'");
    target.txtRecordInsurance = finder.castView(view, R.id.txt_record_insurance, "field 'txtRecordInsurance'");
    unbinder.insuranceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.floatInsuranceOnClick(p0);
      }
    });
    // Same single-lookup pattern as the insurance view, with floatEvaluationOnClick as the
    // handler.
    view = finder.findRequiredView(source, R.id.txt_record_evaluation, "field 'txtRecordEvaluation' and method 'floatEvaluationOnClick'");
    target.txtRecordEvaluation = finder.castView(view, R.id.txt_record_evaluation, "field 'txtRecordEvaluation'");
    unbinder.evaluationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.floatEvaluationOnClick(p0);
      }
    });

    // The ids ending in duli_data parallel, by name, the list, count, normal and error views bound
    // above. Each has its own field, and the two containers have their own handlers.
    view = finder.findRequiredView(source, R.id.rlv_record_details_list_duli_data, "field 'rlv_record_details_list_duli_data'");
    target.rlv_record_details_list_duli_data = finder.castView(view, R.id.rlv_record_details_list_duli_data, "field 'rlv_record_details_list_duli_data'");

    view = finder.findRequiredView(source, R.id.txt_record_num_duli_data, "field 'txt_record_num_duli_data'");
    target.txt_record_num_duli_data = finder.castView(view, R.id.txt_record_num_duli_data, "field 'txt_record_num_duli_data'");

    // The handler here has the same name as the field. Java keeps fields and methods apart, so the
    // call below resolves to the method by its argument list.
    view = finder.findRequiredView(source, R.id.fl_record_normal_duli_data, "field 'fl_record_normal_duli_data' and method 'fl_record_normal_duli_data'");
    target.fl_record_normal_duli_data = finder.castView(view, R.id.fl_record_normal_duli_data, "field 'fl_record_normal_duli_data'");
    unbinder.normalDuliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fl_record_normal_duli_data(p0);
      }
    });


    view = finder.findRequiredView(source, R.id.txt_record_normal_duli_data, "field 'txt_record_normal_duli_data'");
    target.txt_record_normal_duli_data = finder.castView(view, R.id.txt_record_normal_duli_data, "field 'txt_record_normal_duli_data'");

    // Recorded as errorDuliView, separate from errorView, so unbind removes both listeners.
    view = finder.findRequiredView(source, R.id.fl_record_error_duli_data, "field 'fl_record_error_duli_data' and method 'fl_record_error_duli_data'");
    target.fl_record_error_duli_data = finder.castView(view, R.id.fl_record_error_duli_data, "field 'fl_record_error_duli_data'");
    unbinder.errorDuliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fl_record_error_duli_data(p0);
      }
    });

    view = finder.findRequiredView(source, R.id.txt_record_error_duli_data, "field 'txt_record_error_duli_data'");
    target.txt_record_error_duli_data = finder.castView(view, R.id.txt_record_error_duli_data, "field 'txt_record_error_duli_data'");

    view = finder.findRequiredView(source, R.id.tv_duli_shuju_wujilu, "field 'tv_duli_shuju_wujilu'");
    target.tv_duli_shuju_wujilu = finder.castView(view, R.id.tv_duli_shuju_wujilu, "field 'tv_duli_shuju_wujilu'");


    // Taken as a plain View with no cast, as with the other view_ fields.
    view = finder.findRequiredView(source, R.id.view_record_error_duli_data, "field 'view_record_error_duli_data'");
    target.view_record_error_duli_data = view;

    // The lookups from here to the car test view follow the same find-then-cast steps, with fields
    // only and no listeners.
    view=finder.findRequiredView(source,R.id.ll_inquiry_old_image_view,"field 'll_inquiry_old_image_view'");
    target.ll_inquiry_old_image_view=finder.castView(view,R.id.ll_inquiry_old_image_view,"field 'll_inquiry_old_image_view'");

    view=finder.findRequiredView(source,R.id.liner_wen_zi_view,"field 'liner_wen_zi_view'");
    target.liner_wen_zi_view=finder.castView(view,R.id.liner_wen_zi_view,"field 'liner_wen_zi_view'");

    view=finder.findRequiredView(source,R.id.grid_resultok,"field 'grid_resultok'");
    target.grid_resultok=finder.castView(view,R.id.grid_resultok,"field 'grid_resultok'");

    view=finder.findRequiredView(source,R.id.liner_old_wenzi_view,"field 'liner_old_wenzi_view'");
    target.liner_old_wenzi_view=finder.castView(view,R.id.liner_old_wenzi_view,"field 'liner_old_wenzi_view'");

    view=finder.findRequiredView(source,R.id.liner_is_new_wenzi,"field 'liner_is_new_wenzi'");
    target.liner_is_new_wenzi=finder.castView(view,R.id.liner_is_new_wenzi,"field 'liner_is_new_wenzi'");

    view =finder.findRequiredView(source,R.id.my_gradview_old,"field 'my_gradview_old'");
    target.my_gradview_old=finder.castView(view,R.id.my_gradview_old,"field 'my_gradview_old'");

    // Field and handler share the name txt_record_car_test. The view is recorded as carTestView so
    // unbind can remove its listener.
    view = finder.findRequiredView(source,R.id.txt_record_car_test,"field 'txt_record_car_test' and method 'txt_record_car_test'");
    target.txt_record_car_test=finder.castView(view,R.id.txt_record_car_test,"field 'txt_record_car_test'");
    unbinder.carTestView=view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.txt_record_car_test(p0);
      }
    });


    // No field receives this view, and the description names only the method. After binding,
    // duliWenhaoView on the unbinder is the only reference here to the view. castView is skipped
    // because nothing typed needs the view.
    view = finder.findRequiredView(source, R.id.image_duli_data_wenhao, "method 'image_duli_data_wenhao'");
    unbinder.duliWenhaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.image_duli_data_wenhao(p0);
      }
    });

    // Brand row, move, expert and release-car views follow the same method-only pattern: a
    // debounced listener and an unbinder field, with nothing stored on the target.
    view = finder.findRequiredView(source, R.id.rll_record_brand, "method 'brandOnClick'");
    unbinder.brandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.brandOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.curr_move, "method 'moveLoactionOnClick'");
    unbinder.moveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moveLoactionOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_record_expert, "method 'recordServiceOnClick'");
    unbinder.expertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recordServiceOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_record_releaseCar, "method 'floatReleaseCarOnClick'");
    unbinder.releaseCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.floatReleaseCarOnClick(p0);
      }
    });
    // curr_vin responds only to long presses and never gets a click listener.
    view = finder.findRequiredView(source, R.id.curr_vin, "method 'vinOnLongClick'");
    unbinder.vinView = view;
    // A plain View.OnLongClickListener, not debounced, so each long press reaches vinOnLongClick.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        // The handler's boolean goes straight back to Android. true marks the long press as
        // consumed, which stops further long-click handling such as a context menu. false lets
        // that handling continue.
        return target.vinOnLongClick(p0);
      }
    });
    // The caller must keep this to unbind later. For views bound only to a method, it holds the
    // sole reference made here.
    return unbinder;
  }

  /**
   * Lets a subclass of this binder return its own InnerUnbinder, for example one whose unbind(T)
   * also clears extra fields. bind calls it once per binding.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Single-use holder of the target and of each view that received a listener, so that everything
   * bind attached can be detached in one call.
   */
  protected static class InnerUnbinder<T extends QuickRecordActivity> implements Unbinder {
    /**
     * Non-null from construction until the first unbind; null means the bindings are already
     * cleared.
     */
    private T target;

    /**
     * Each View field below is set by bind right after its lookup and read only by unbind(T).
     * Package access lets bind assign them directly.
     */
    View backArrowView;

    View shareView;

    View mileageView;

    View engineView;

    View modulView;

    View airbagView;

    View normalView;

    View errorView;

    View gearboxView;

    View waterView;

    View fireView;

    View insuranceView;

    View evaluationView;

    View normalDuliView;

    View errorDuliView;

    View carTestView;

    View duliWenhaoView;

    View brandView;

    View moveView;

    View expertView;

    View releaseCarView;

    View vinView;

    /**
     * Only the target is set here. The view fields stay null until bind fills them, which is why
     * unbind before bind completes would fail.
     */
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * final so a subclass cannot skip the guard or the clearing of target; it overrides unbind(T)
     * instead.
     */
    @Override
    public final void unbind() {
      // A second call fails here with a clear message. Otherwise it would pass null into unbind(T)
      // and fail at the first field access.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Runs while target is still set, since clearing needs it.
      unbind(target);
      // Dropping the reference lets the activity be collected even if this unbinder is still held,
      // and arms the guard above for later calls.
      target = null;
    }

    /**
     * Goes through the bindings in the order bind made them, removing each recorded listener and
     * nulling each field. The recorded views are dereferenced without null checks, so this works
     * only after a complete bind.
     */
    protected void unbind(T target) {
      // Removing the listener detaches the anonymous object that captured the target from the
      // view.
      backArrowView.setOnClickListener(null);
      target.imgRecordBackArrow = null;
      shareView.setOnClickListener(null);
      target.imgRecordShare = null;
      // Fields that never had a listener only need nulling.
      target.imgRecordBrandImg = null;
      target.txtRecordVin = null;
      target.txtRecordBrandName = null;
      target.txtRecordMoveIn = null;
      target.txtRecordEarliestTime = null;
      target.txtRecordLastTime = null;
      target.txtRecordLastMileage = null;
      target.lltRecordLastMileage = null;
      target.txtRecordMileageStatus = null;
      target.imgRecordMileageArrow = null;
      mileageView.setOnClickListener(null);
      target.rllRecordMileage = null;
      target.txtRecordEngineStatus = null;
      target.imgRecordEngineArrow = null;
      engineView.setOnClickListener(null);
      target.rllRecordEngine = null;
      target.txtRecordModulStatus = null;
      target.imgRecordModulArrow = null;
      modulView.setOnClickListener(null);
      target.rllRecordModul = null;
      target.txtRecordAirbagStatus = null;
      target.imgRecordAirbagArrow = null;
      airbagView.setOnClickListener(null);
      target.rllRecordAirbag = null;
      target.txtRecordNormal = null;
      normalView.setOnClickListener(null);
      target.flRecordNormal = null;
      target.txtRecordError = null;
      errorView.setOnClickListener(null);
      target.flRecordError = null;
      target.rlvRecordDetailsList = null;
      target.txtRecordDeclaration = null;
      target.txtRecordDescribeTitle = null;
      target.txtRecordDescribeContent = null;
      target.txtRecordMileageContent = null;
      target.rllRecordMileageContent = null;
      target.txtRecordEngineContent = null;
      target.rllRecordEngineContent = null;
      target.txtRecordModulContent = null;
      target.rllRecordModulContent = null;
      target.txtRecordAirbagContent = null;
      target.rllRecordAirbagContent = null;
      target.txtRecordMileageTitle = null;
      target.txtRecordEngineTitle = null;
      target.txtRecordModulTitle = null;
      target.txtRecordAirbagTitle = null;
      target.viewBottomLine = null;
      target.txtRecordGearboxTitle = null;
      target.txtRecordGearboxStatus = null;
      target.imgRecordGearboxArrow = null;
      gearboxView.setOnClickListener(null);
      target.rllRecordGearbox = null;
      target.txtRecordGearboxContent = null;
      target.rllRecordGearboxContent = null;
      target.txtRecordWaterTitle = null;
      target.txtRecordWaterStatus = null;
      target.imgRecordWaterArrow = null;
      waterView.setOnClickListener(null);
      target.rllRecordWater = null;
      target.txtRecordWaterContent = null;
      target.rllRecordWaterContent = null;
      target.txtRecordFireTitle = null;
      target.txtRecordFireStatus = null;
      target.imgRecordFireArrow = null;
      fireView.setOnClickListener(null);
      target.rllRecordFire = null;
      target.txtRecordFireContent = null;
      target.rllRecordFireContent = null;
      target.llySpecialGearbox = null;
      target.llySpecialWater = null;
      target.llySpecialFire = null;
      target.lltRecordBiggestMileage = null;
      target.viewRecordError = null;
      target.txtRecordNum = null;
      insuranceView.setOnClickListener(null);
      target.txtRecordInsurance = null;
      evaluationView.setOnClickListener(null);
      target.txtRecordEvaluation = null;

      // The duli_data fields and listeners are cleared in the order they were bound.
      target.rlv_record_details_list_duli_data = null;

      target.txt_record_num_duli_data = null;

      normalDuliView.setOnClickListener(null);
      target.fl_record_normal_duli_data = null;

      target.txt_record_normal_duli_data = null;

      errorDuliView.setOnClickListener(null);
      target.fl_record_error_duli_data = null;

      target.txt_record_error_duli_data = null;

      target.tv_duli_shuju_wujilu = null;

      target.view_record_error_duli_data = null;

      target.ll_inquiry_old_image_view=null;

      target.liner_wen_zi_view=null;

      target.grid_resultok=null;

      target.liner_old_wenzi_view=null;

      target.liner_is_new_wenzi=null;

      target.my_gradview_old=null;

      // Removes the listener through the recorded view before the target field is nulled, the same
      // order used for every view that has both.
      carTestView.setOnClickListener(null);
      target.txt_record_car_test=null;


      // Views bound only to methods have no target field, so only their listeners are removed.
      duliWenhaoView.setOnClickListener(null);


      brandView.setOnClickListener(null);

      moveView.setOnClickListener(null);

      expertView.setOnClickListener(null);

      releaseCarView.setOnClickListener(null);

      // Cleared with setOnLongClickListener to match how it was attached. Setting the click
      // listener to null would leave the long-click handler in place.
      vinView.setOnLongClickListener(null);

    }
  }
}
