/*
 * Connects ProRecordActivity's annotated fields and handlers to its layout. bind looks up every
 * required view by id, casts it to the field's type and assigns it to the target. For views with
 * handlers, it also installs a listener that forwards to the matching activity method. Those views
 * are recorded in an InnerUnbinder, and unbind later clears their listeners and nulls the target's
 * fields. Each unbinder can be unbound only once; a second call throws instead of touching already
 * cleared state.
 */
package com.mirotor.antqueen.ui.record;

import android.support.v4.widget.NestedScrollView;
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

/**
 * The type parameter lets one binder serve ProRecordActivity or any subclass of it, with the
 * target typed precisely in every handler call.
 */
public class ProRecordActivity$$ViewBinder<T extends ProRecordActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so each view that gets a listener can be recorded in it as soon as it is
    // bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws with this description if the id is absent from the source view
    // hierarchy, so every id here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.img_record_back_arrow, "field 'imgRecordBackArrow' and method 'backArrowOnClick'");
    // castView checks the found view against the field's declared type and throws, naming the
    // field, on a mismatch.
    target.imgRecordBackArrow = finder.castView(view, R.id.img_record_back_arrow, "field 'imgRecordBackArrow'");
    unbinder.imgRecordBackArrowView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one. All such listeners share one gate, so two quick taps on bound views produce one
    // handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backArrowOnClick(p0);
      }
    });
    // The share button gets the same field-plus-forwarder treatment as the back arrow, and its
    // view is kept for unbind.
    view = finder.findRequiredView(source, R.id.img_record_share, "field 'imgRecordShare' and method 'recordShareOnClick'");
    target.imgRecordShare = finder.castView(view, R.id.img_record_share, "field 'imgRecordShare'");
    unbinder.imgRecordShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recordShareOnClick(p0);
      }
    });
    // Fields without a handler are only looked up and assigned; they never enter the unbinder.
    view = finder.findRequiredView(source, R.id.sv_pro_record, "field 'svProRecord'");
    target.svProRecord = finder.castView(view, R.id.sv_pro_record, "field 'svProRecord'");
    view = finder.findRequiredView(source, R.id.img_record_brand_img, "field 'imgRecordBrandImg'");
    target.imgRecordBrandImg = finder.castView(view, R.id.img_record_brand_img, "field 'imgRecordBrandImg'");
    view = finder.findRequiredView(source, R.id.txt_record_vin, "field 'txtRecordVin'");
    target.txtRecordVin = finder.castView(view, R.id.txt_record_vin, "field 'txtRecordVin'");
    view = finder.findRequiredView(source, R.id.txt_record_brand_name, "field 'txtRecordBrandName'");
    target.txtRecordBrandName = finder.castView(view, R.id.txt_record_brand_name, "field 'txtRecordBrandName'");
    view = finder.findRequiredView(source, R.id.txt_record_move_in, "field 'txtRecordMoveIn'");
    target.txtRecordMoveIn = finder.castView(view, R.id.txt_record_move_in, "field 'txtRecordMoveIn'");
    view = finder.findRequiredView(source, R.id.txt_record_describe_title, "field 'txtRecordDescribeTitle'");
    target.txtRecordDescribeTitle = finder.castView(view, R.id.txt_record_describe_title, "field 'txtRecordDescribeTitle'");
    view = finder.findRequiredView(source, R.id.txt_record_describe_content, "field 'txtRecordDescribeContent'");
    target.txtRecordDescribeContent = finder.castView(view, R.id.txt_record_describe_content, "field 'txtRecordDescribeContent'");
    view = finder.findRequiredView(source, R.id.txt_record_first_time, "field 'txtRecordFirstTime'");
    target.txtRecordFirstTime = finder.castView(view, R.id.txt_record_first_time, "field 'txtRecordFirstTime'");
    view = finder.findRequiredView(source, R.id.txt_record_last_time, "field 'txtRecordLastTime'");
    target.txtRecordLastTime = finder.castView(view, R.id.txt_record_last_time, "field 'txtRecordLastTime'");
    view = finder.findRequiredView(source, R.id.rll_record_last_time, "field 'rllRecordLastTime'");
    target.rllRecordLastTime = finder.castView(view, R.id.rll_record_last_time, "field 'rllRecordLastTime'");
    view = finder.findRequiredView(source, R.id.llt_record_last_mileage, "field 'lltRecordLastMileage'");
    target.lltRecordLastMileage = finder.castView(view, R.id.llt_record_last_mileage, "field 'lltRecordLastMileage'");
    // The field txtRecordBiggestMileage is bound to the view with id txt_record_last_mileage.
    // Renaming the id or the field must keep this pair matched here and in unbind.
    view = finder.findRequiredView(source, R.id.txt_record_last_mileage, "field 'txtRecordBiggestMileage'");
    target.txtRecordBiggestMileage = finder.castView(view, R.id.txt_record_last_mileage, "field 'txtRecordBiggestMileage'");
    view = finder.findRequiredView(source, R.id.txt_record_gearbox_title, "field 'txtRecordGearboxTitle'");
    target.txtRecordGearboxTitle = finder.castView(view, R.id.txt_record_gearbox_title, "field 'txtRecordGearboxTitle'");
    view = finder.findRequiredView(source, R.id.txt_record_gearbox_status, "field 'txtRecordGearboxStatus'");
    target.txtRecordGearboxStatus = finder.castView(view, R.id.txt_record_gearbox_status, "field 'txtRecordGearboxStatus'");
    view = finder.findRequiredView(source, R.id.img_record_gearbox_arrow, "field 'imgRecordGearboxArrow'");
    target.imgRecordGearboxArrow = finder.castView(view, R.id.img_record_gearbox_arrow, "field 'imgRecordGearboxArrow'");
    // Each section header gets a field and a forwarder to its toggle method. Its view is saved so
    // unbind can detach the listener later.
    view = finder.findRequiredView(source, R.id.rll_record_gearbox, "field 'rllRecordGearbox' and method 'recordGearboxOnClick'");
    target.rllRecordGearbox = finder.castView(view, R.id.rll_record_gearbox, "field 'rllRecordGearbox'");
    unbinder.rllRecordGearboxView = view;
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
    // The water section is wired the same way as the gearbox header, forwarding to
    // recordWaterOnClick.
    view = finder.findRequiredView(source, R.id.rll_record_water, "field 'rllRecordWater' and method 'recordWaterOnClick'");
    target.rllRecordWater = finder.castView(view, R.id.rll_record_water, "field 'rllRecordWater'");
    unbinder.rllRecordWaterView = view;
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
    // The fire section header forwards to recordFireOnClick.
    view = finder.findRequiredView(source, R.id.rll_record_fire, "field 'rllRecordFire' and method 'recordFireOnClick'");
    target.rllRecordFire = finder.castView(view, R.id.rll_record_fire, "field 'rllRecordFire'");
    unbinder.rllRecordFireView = view;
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
    // The three special layouts are bound as fields only; no behaviour is attached to them here.
    view = finder.findRequiredView(source, R.id.lly_special_gearbox, "field 'llySpecialGearbox'");
    target.llySpecialGearbox = finder.castView(view, R.id.lly_special_gearbox, "field 'llySpecialGearbox'");
    view = finder.findRequiredView(source, R.id.lly_special_water, "field 'llySpecialWater'");
    target.llySpecialWater = finder.castView(view, R.id.lly_special_water, "field 'llySpecialWater'");
    view = finder.findRequiredView(source, R.id.lly_special_fire, "field 'llySpecialFire'");
    target.llySpecialFire = finder.castView(view, R.id.lly_special_fire, "field 'llySpecialFire'");
    view = finder.findRequiredView(source, R.id.llt_record_biggest_mileage, "field 'lltRecordBiggestMileage'");
    target.lltRecordBiggestMileage = finder.castView(view, R.id.llt_record_biggest_mileage, "field 'lltRecordBiggestMileage'");
    view = finder.findRequiredView(source, R.id.txt_record_mileage_title, "field 'txtRecordMileageTitle'");
    target.txtRecordMileageTitle = finder.castView(view, R.id.txt_record_mileage_title, "field 'txtRecordMileageTitle'");
    view = finder.findRequiredView(source, R.id.txt_record_mileage_status, "field 'txtRecordMileageStatus'");
    target.txtRecordMileageStatus = finder.castView(view, R.id.txt_record_mileage_status, "field 'txtRecordMileageStatus'");
    view = finder.findRequiredView(source, R.id.img_record_mileage_arrow, "field 'imgRecordMileageArrow'");
    target.imgRecordMileageArrow = finder.castView(view, R.id.img_record_mileage_arrow, "field 'imgRecordMileageArrow'");
    // The mileage header forwards to recordMileageOnClick, which toggles rllRecordMileageContent
    // bound a few lines below.
    view = finder.findRequiredView(source, R.id.rll_record_mileage, "field 'rllRecordMileage' and method 'recordMileageOnClick'");
    target.rllRecordMileage = finder.castView(view, R.id.rll_record_mileage, "field 'rllRecordMileage'");
    unbinder.rllRecordMileageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recordMileageOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_record_mileage_content, "field 'txtRecordMileageContent'");
    target.txtRecordMileageContent = finder.castView(view, R.id.txt_record_mileage_content, "field 'txtRecordMileageContent'");
    view = finder.findRequiredView(source, R.id.rll_record_mileage_content, "field 'rllRecordMileageContent'");
    target.rllRecordMileageContent = finder.castView(view, R.id.rll_record_mileage_content, "field 'rllRecordMileageContent'");
    view = finder.findRequiredView(source, R.id.txt_record_engine_title, "field 'txtRecordEngineTitle'");
    target.txtRecordEngineTitle = finder.castView(view, R.id.txt_record_engine_title, "field 'txtRecordEngineTitle'");
    view = finder.findRequiredView(source, R.id.txt_record_engine_status, "field 'txtRecordEngineStatus'");
    target.txtRecordEngineStatus = finder.castView(view, R.id.txt_record_engine_status, "field 'txtRecordEngineStatus'");
    view = finder.findRequiredView(source, R.id.img_record_engine_arrow, "field 'imgRecordEngineArrow'");
    target.imgRecordEngineArrow = finder.castView(view, R.id.img_record_engine_arrow, "field 'imgRecordEngineArrow'");
    // The engine header forwards to recordEngineOnClick.
    view = finder.findRequiredView(source, R.id.rll_record_engine, "field 'rllRecordEngine' and method 'recordEngineOnClick'");
    target.rllRecordEngine = finder.castView(view, R.id.rll_record_engine, "field 'rllRecordEngine'");
    unbinder.rllRecordEngineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recordEngineOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_record_engine_content, "field 'txtRecordEngineContent'");
    target.txtRecordEngineContent = finder.castView(view, R.id.txt_record_engine_content, "field 'txtRecordEngineContent'");
    view = finder.findRequiredView(source, R.id.rll_record_engine_content, "field 'rllRecordEngineContent'");
    target.rllRecordEngineContent = finder.castView(view, R.id.rll_record_engine_content, "field 'rllRecordEngineContent'");
    view = finder.findRequiredView(source, R.id.txt_record_modul_title, "field 'txtRecordModulTitle'");
    target.txtRecordModulTitle = finder.castView(view, R.id.txt_record_modul_title, "field 'txtRecordModulTitle'");
    view = finder.findRequiredView(source, R.id.txt_record_modul_status, "field 'txtRecordModulStatus'");
    target.txtRecordModulStatus = finder.castView(view, R.id.txt_record_modul_status, "field 'txtRecordModulStatus'");
    view = finder.findRequiredView(source, R.id.img_record_modul_arrow, "field 'imgRecordModulArrow'");
    target.imgRecordModulArrow = finder.castView(view, R.id.img_record_modul_arrow, "field 'imgRecordModulArrow'");
    // The frame section header forwards to recordModulOnClick.
    view = finder.findRequiredView(source, R.id.rll_record_modul, "field 'rllRecordModul' and method 'recordModulOnClick'");
    target.rllRecordModul = finder.castView(view, R.id.rll_record_modul, "field 'rllRecordModul'");
    unbinder.rllRecordModulView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recordModulOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_record_modul_content, "field 'txtRecordModulContent'");
    target.txtRecordModulContent = finder.castView(view, R.id.txt_record_modul_content, "field 'txtRecordModulContent'");
    view = finder.findRequiredView(source, R.id.rll_record_modul_content, "field 'rllRecordModulContent'");
    target.rllRecordModulContent = finder.castView(view, R.id.rll_record_modul_content, "field 'rllRecordModulContent'");
    view = finder.findRequiredView(source, R.id.txt_record_airbag_title, "field 'txtRecordAirbagTitle'");
    target.txtRecordAirbagTitle = finder.castView(view, R.id.txt_record_airbag_title, "field 'txtRecordAirbagTitle'");
    view = finder.findRequiredView(source, R.id.txt_record_airbag_status, "field 'txtRecordAirbagStatus'");
    target.txtRecordAirbagStatus = finder.castView(view, R.id.txt_record_airbag_status, "field 'txtRecordAirbagStatus'");
    view = finder.findRequiredView(source, R.id.img_record_airbag_arrow, "field 'imgRecordAirbagArrow'");
    target.imgRecordAirbagArrow = finder.castView(view, R.id.img_record_airbag_arrow, "field 'imgRecordAirbagArrow'");
    // The airbag header forwards to recordAirBagOnClick.
    view = finder.findRequiredView(source, R.id.rll_record_airbag, "field 'rllRecordAirbag' and method 'recordAirBagOnClick'");
    target.rllRecordAirbag = finder.castView(view, R.id.rll_record_airbag, "field 'rllRecordAirbag'");
    unbinder.rllRecordAirbagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recordAirBagOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_record_airbag_content, "field 'txtRecordAirbagContent'");
    target.txtRecordAirbagContent = finder.castView(view, R.id.txt_record_airbag_content, "field 'txtRecordAirbagContent'");
    view = finder.findRequiredView(source, R.id.rll_record_airbag_content, "field 'rllRecordAirbagContent'");
    target.rllRecordAirbagContent = finder.castView(view, R.id.rll_record_airbag_content, "field 'rllRecordAirbagContent'");
    view = finder.findRequiredView(source, R.id.txt_record_normal, "field 'txtRecordNormal'");
    target.txtRecordNormal = finder.castView(view, R.id.txt_record_normal, "field 'txtRecordNormal'");
    // The tab click is carried by the frame, not by the text view inside it, which is bound
    // separately just above.
    view = finder.findRequiredView(source, R.id.fl_record_normal, "field 'flRecordNormal' and method 'recordNormalOnClick'");
    target.flRecordNormal = finder.castView(view, R.id.fl_record_normal, "field 'flRecordNormal'");
    unbinder.flRecordNormalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recordNormalOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_record_error, "field 'txtRecordError'");
    target.txtRecordError = finder.castView(view, R.id.txt_record_error, "field 'txtRecordError'");
    // The right-hand tab frame forwards to recordErrorOnClick. Because of the shared debounce
    // gate, tapping both tabs within one main-thread turn triggers only one of them.
    view = finder.findRequiredView(source, R.id.fl_record_error, "field 'flRecordError' and method 'recordErrorOnClick'");
    target.flRecordError = finder.castView(view, R.id.fl_record_error, "field 'flRecordError'");
    unbinder.flRecordErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recordErrorOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlv_record_details_list, "field 'rlvRecordDetailsList'");
    target.rlvRecordDetailsList = finder.castView(view, R.id.rlv_record_details_list, "field 'rlvRecordDetailsList'");
    view = finder.findRequiredView(source, R.id.txt_record_declaration, "field 'txtRecordDeclaration'");
    target.txtRecordDeclaration = finder.castView(view, R.id.txt_record_declaration, "field 'txtRecordDeclaration'");
    // No cast is needed because the field is declared as a plain View.
    view = finder.findRequiredView(source, R.id.view_record_error, "field 'viewRecordError'");
    target.viewRecordError = view;
    view = finder.findRequiredView(source, R.id.txt_record_num, "field 'txtRecordNum'");
    target.txtRecordNum = finder.castView(view, R.id.txt_record_num, "field 'txtRecordNum'");
    // The insurance button is both a field, whose visibility setProViewDetails changes, and a
    // click target.
    view = finder.findRequiredView(source, R.id.txt_record_insurance, "field 'txtRecordInsurance' and method 'floatInsuranceOnClick'");
    target.txtRecordInsurance = finder.castView(view, R.id.txt_record_insurance, "field 'txtRecordInsurance'");
    unbinder.txtRecordInsuranceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.floatInsuranceOnClick(p0);
      }
    });
    // The evaluation button forwards to floatEvaluationOnClick and is kept for unbind like the
    // others.
    view = finder.findRequiredView(source, R.id.txt_record_evaluation, "field 'txtRecordEvaluation' and method 'floatEvaluationOnClick'");
    target.txtRecordEvaluation = finder.castView(view, R.id.txt_record_evaluation, "field 'txtRecordEvaluation'");
    unbinder.txtRecordEvaluationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.floatEvaluationOnClick(p0);
      }
    });
    // Views bound only for a method have no field on the activity; the unbinder holds the single
    // reference used to detach the listener.
    view = finder.findRequiredView(source, R.id.rll_record_brand, "method 'brandOnClick'");
    unbinder.rllRecordBrandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.brandOnClick(p0);
      }
    });
    // The expert label forwards to recordExpertOnClick, which places a phone call.
    view = finder.findRequiredView(source, R.id.txt_record_expert, "method 'recordExpertOnClick'");
    unbinder.txtRecordExpertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recordExpertOnClick(p0);
      }
    });
    // The description names the handler MoveLocationOnClick exactly as declared, capital M
    // included.
    view = finder.findRequiredView(source, R.id.curr_move, "method 'MoveLocationOnClick'");
    unbinder.currMoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.MoveLocationOnClick(p0);
      }
    });
    // The release-car label forwards to floatReleaseCarOnClick and is kept only in the unbinder.
    view = finder.findRequiredView(source, R.id.txt_record_releaseCar, "method 'floatReleaseCarOnClick'");
    unbinder.txtRecordReleaseCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.floatReleaseCarOnClick(p0);
      }
    });
    // The VIN label gets a plain long-click listener, not a debounced one, and the handler's
    // boolean result is returned straight to the framework.
    view = finder.findRequiredView(source, R.id.curr_vin, "method 'vinOnLongClick'");
    unbinder.currVinView = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.vinOnLongClick(p0);
      }
    });
    // The caller gets this unbinder, and calling unbind on it undoes everything set up above.
    return unbinder;
  }

  /**
   * Overridable so a subclass's binder can supply its own InnerUnbinder that clears further
   * bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and every view that received a listener, which is all unbind needs to reverse
   * bind.
   */
  protected static class InnerUnbinder<T extends ProRecordActivity> implements Unbinder {
    /**
     * Set to null after the first unbind; that is how a second call is detected.
     */
    private T target;

    /**
     * Each of these view fields holds the view found for one handler, kept only so unbind can
     * remove its listener.
     */
    View imgRecordBackArrowView;

    View imgRecordShareView;

    View rllRecordGearboxView;

    View rllRecordWaterView;

    View rllRecordFireView;

    View rllRecordMileageView;

    View rllRecordEngineView;

    View rllRecordModulView;

    View rllRecordAirbagView;

    View flRecordNormalView;

    View flRecordErrorView;

    View txtRecordInsuranceView;

    View txtRecordEvaluationView;

    View rllRecordBrandView;

    View txtRecordExpertView;

    View currMoveView;

    View txtRecordReleaseCarView;

    View currVinView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws IllegalStateException rather than touching fields that are already
      // cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Clears through the protected overload before dropping the target, so an overriding
      // subclass still receives it.
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed through the saved views, not the activity's fields, so detaching still
     * reaches the right view even if a field was reassigned. Method-only views have no field to
     * null.
     */
    protected void unbind(T target) {
      // Setting the listener to null releases the anonymous forwarder, which refers to the target.
      imgRecordBackArrowView.setOnClickListener(null);
      target.imgRecordBackArrow = null;
      imgRecordShareView.setOnClickListener(null);
      target.imgRecordShare = null;
      // Views that had no handler only need their field cleared.
      target.svProRecord = null;
      target.imgRecordBrandImg = null;
      target.txtRecordVin = null;
      target.txtRecordBrandName = null;
      target.txtRecordMoveIn = null;
      target.txtRecordDescribeTitle = null;
      target.txtRecordDescribeContent = null;
      target.txtRecordFirstTime = null;
      target.txtRecordLastTime = null;
      target.rllRecordLastTime = null;
      target.lltRecordLastMileage = null;
      // This is the same txt_record_last_mileage view bound under the differently named field.
      target.txtRecordBiggestMileage = null;
      target.txtRecordGearboxTitle = null;
      target.txtRecordGearboxStatus = null;
      target.imgRecordGearboxArrow = null;
      // For each section header, the listener is detached first, then its field is nulled,
      // matching the order used in bind.
      rllRecordGearboxView.setOnClickListener(null);
      target.rllRecordGearbox = null;
      target.txtRecordGearboxContent = null;
      target.rllRecordGearboxContent = null;
      target.txtRecordWaterTitle = null;
      target.txtRecordWaterStatus = null;
      target.imgRecordWaterArrow = null;
      rllRecordWaterView.setOnClickListener(null);
      target.rllRecordWater = null;
      target.txtRecordWaterContent = null;
      target.rllRecordWaterContent = null;
      target.txtRecordFireTitle = null;
      target.txtRecordFireStatus = null;
      target.imgRecordFireArrow = null;
      rllRecordFireView.setOnClickListener(null);
      target.rllRecordFire = null;
      target.txtRecordFireContent = null;
      target.rllRecordFireContent = null;
      target.llySpecialGearbox = null;
      target.llySpecialWater = null;
      target.llySpecialFire = null;
      target.lltRecordBiggestMileage = null;
      target.txtRecordMileageTitle = null;
      target.txtRecordMileageStatus = null;
      target.imgRecordMileageArrow = null;
      rllRecordMileageView.setOnClickListener(null);
      target.rllRecordMileage = null;
      target.txtRecordMileageContent = null;
      target.rllRecordMileageContent = null;
      target.txtRecordEngineTitle = null;
      target.txtRecordEngineStatus = null;
      target.imgRecordEngineArrow = null;
      rllRecordEngineView.setOnClickListener(null);
      target.rllRecordEngine = null;
      target.txtRecordEngineContent = null;
      target.rllRecordEngineContent = null;
      target.txtRecordModulTitle = null;
      target.txtRecordModulStatus = null;
      target.imgRecordModulArrow = null;
      rllRecordModulView.setOnClickListener(null);
      target.rllRecordModul = null;
      target.txtRecordModulContent = null;
      target.rllRecordModulContent = null;
      target.txtRecordAirbagTitle = null;
      target.txtRecordAirbagStatus = null;
      target.imgRecordAirbagArrow = null;
      rllRecordAirbagView.setOnClickListener(null);
      target.rllRecordAirbag = null;
      target.txtRecordAirbagContent = null;
      target.rllRecordAirbagContent = null;
      target.txtRecordNormal = null;
      flRecordNormalView.setOnClickListener(null);
      target.flRecordNormal = null;
      target.txtRecordError = null;
      flRecordErrorView.setOnClickListener(null);
      target.flRecordError = null;
      target.rlvRecordDetailsList = null;
      target.txtRecordDeclaration = null;
      // Cleared like the other fields, even though it was assigned without a cast.
      target.viewRecordError = null;
      target.txtRecordNum = null;
      txtRecordInsuranceView.setOnClickListener(null);
      target.txtRecordInsurance = null;
      txtRecordEvaluationView.setOnClickListener(null);
      target.txtRecordEvaluation = null;
      // These four views never had a field on the activity, so removing the listener is their only
      // cleanup.
      rllRecordBrandView.setOnClickListener(null);
      txtRecordExpertView.setOnClickListener(null);
      currMoveView.setOnClickListener(null);
      txtRecordReleaseCarView.setOnClickListener(null);
      // Removed with setOnLongClickListener to match how the VIN label's listener was attached.
      currVinView.setOnLongClickListener(null);
    }
  }
}
