/*
 * Connects a PengZhuangRecordActivity to the views in its layout through ButterKnife. bind finds
 * each view by resource ID in the given source and casts it to the type of the matching target
 * field. It then stores the view in that field and attaches click listeners that forward to
 * handler methods on the activity. Every view given a listener is also recorded on the
 * InnerUnbinder that bind creates first and returns last. Calling unbind on that object removes
 * those listeners and nulls the activity's view fields, so the activity no longer holds its views.
 * The binder itself keeps no state, and each call to bind builds its own InnerUnbinder.
 */
package com.mirotor.antqueen.ui.record;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;

// 报告页面
public class PengZhuangRecordActivity$$ViewBinder<T extends PengZhuangRecordActivity> implements ViewBinder<T> {
  /**
   * Views are looked up in a fixed order, one ID at a time, and each is stored on target before
   * the next lookup. findRequiredView throws if an ID is absent from source, and the quoted
   * description is the text that error carries. If a lookup throws partway, the fields assigned so
   * far stay set and no Unbinder is returned, so nothing from this call can later clear them.
   * target is declared final so that the anonymous listeners below can capture it and call the
   * activity directly.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup because the listener-bearing views found below are
    // recorded on it as they are bound. Going through createUnbinder, rather than calling new
    // directly, lets a subclass of this binder supply its own InnerUnbinder subtype.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // A single scratch variable is reused for every lookup. This works because each unbinder field
    // and each setOnClickListener call takes the value view holds at that moment, before the next
    // lookup overwrites it.
    View view;
    // findRequiredView returns a plain View, and the castView on the next line converts it to the
    // declared type of ll_pengzhuang_view. If the layout holds a different widget class under this
    // ID, castView fails and reports the same field description.
    view = finder.findRequiredView(source, R.id.ll_pengzhuang_view, "field 'll_pengzhuang_view'");
    target.ll_pengzhuang_view = finder.castView(view, R.id.ll_pengzhuang_view, "field 'll_pengzhuang_view'");
    //失败
    view = finder.findRequiredView(source, R.id.ll_pengzhuang_view_error, "field 'll_pengzhuang_view_error'");
    // The plain and _error variants of this container are separate required IDs, so the layout
    // must contain both at once, whatever the activity later chooses to show.
    target.ll_pengzhuang_view_error = finder.castView(view, R.id.ll_pengzhuang_view_error, "field 'll_pengzhuang_view_error'");
    view = finder.findRequiredView(source, R.id.ll_inquiry_view, "field 'll_inquiry_view'");
    // The find-then-cast pairs do not depend on one another. Their order matters only for which
    // fields are already set when a later lookup throws, and for keeping each listener
    // registration directly after its own lookup.
    target.ll_inquiry_view = finder.castView(view, R.id.ll_inquiry_view, "field 'll_inquiry_view'");
    //失败,内容
    view = finder.findRequiredView(source, R.id.ll_inquiry_view_error, "field 'll_inquiry_view_error'");
    target.ll_inquiry_view_error = finder.castView(view, R.id.ll_inquiry_view_error, "field 'll_inquiry_view_error'");
    //Logo图片
    view = finder.findRequiredView(source, R.id.img_record_brand_img, "field 'img_record_brand_img'");
    target.img_record_brand_img = finder.castView(view, R.id.img_record_brand_img, "field 'img_record_brand_img'");
    //vin
    view = finder.findRequiredView(source, R.id.txt_record_vin, "field 'txt_record_vin'");
    target.txt_record_vin = finder.castView(view, R.id.txt_record_vin, "field 'txt_record_vin'");
    //品牌名
    view = finder.findRequiredView(source, R.id.txt_record_brand_name, "field 'txt_record_brand_name'");
    target.txt_record_brand_name = finder.castView(view, R.id.txt_record_brand_name, "field 'txt_record_brand_name'");
    view = finder.findRequiredView(source, R.id.nestsvll_peng_zhuang, "field 'nestsvll_peng_zhuang'");
    // nestsvll_peng_zhuang gets whatever type its field declares, and castView adapts to that
    // declared type. Changing the field's type in the activity therefore only requires the layout
    // widget under this ID to match.
    target.nestsvll_peng_zhuang = finder.castView(view, R.id.nestsvll_peng_zhuang, "field 'nestsvll_peng_zhuang'");
    //挪车
    view = finder.findRequiredView(source, R.id.txt_record_move_in, "field 'txt_record_move_in'");
    target.txt_record_move_in = finder.castView(view, R.id.txt_record_move_in, "field 'txt_record_move_in'");
    //浮动
    view = finder.findRequiredView(source, R.id.curr_tab_toolbar, "field 'curr_tab_toolbar'");
    // curr_tab_toolbar is bound as a field only and gets no listener here. The curr_move and
    // curr_vin views near the end get handlers but no fields.
    target.curr_tab_toolbar = finder.castView(view, R.id.curr_tab_toolbar, "field 'curr_tab_toolbar'");
    //维保趋势
    view = finder.findRequiredView(source, R.id.tv_weibao_title, "field 'tv_weibao_title'");
    target.tv_weibao_title = finder.castView(view, R.id.tv_weibao_title, "field 'tv_weibao_title'");
    //碰撞趋势
    view = finder.findRequiredView(source, R.id.tv_baoxian_title, "field 'tv_baoxian_title'");
    target.tv_baoxian_title = finder.castView(view, R.id.tv_baoxian_title, "field 'tv_baoxian_title'");
    view = finder.findRequiredView(source, R.id.ll_inquiry_old_image_view, "field 'll_inquiry_old_image_view'");
    // ll_inquiry_old_image_view and liner_weibao_wenzi_view are plain field bindings with no
    // handler. They are nulled in unbind(T) like the others but need no listener removal.
    target.ll_inquiry_old_image_view = finder.castView(view, R.id.ll_inquiry_old_image_view, "field 'll_inquiry_old_image_view'");
    view = finder.findRequiredView(source, R.id.liner_weibao_wenzi_view, "field 'liner_weibao_wenzi_view'");
    target.liner_weibao_wenzi_view = finder.castView(view, R.id.liner_weibao_wenzi_view, "field 'liner_weibao_wenzi_view'");
    //专家建议
    view = finder.findRequiredView(source, R.id.txt_record_expert, "field 'txt_record_expert' and method 'recordServiceOnClick'");
    target.txt_record_expert = finder.castView(view, R.id.txt_record_expert, "field 'txt_record_expert'");
    // The view is copied onto the unbinder as well as the target. unbind(T) nulls
    // target.txt_record_expert but can still reach this view through txtRecordExpertView to remove
    // the listener.
    unbinder.txtRecordExpertView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before the previous
    // debounced click has been released, so a quick double tap runs recordServiceOnClick only
    // once. The library keeps that flag static, so the suppression is shared across every
    // debounced view in the app, not kept per view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      // doClick receives the view that was tapped and passes it unchanged to the activity method.
      // The handler therefore gets the same view object that is stored in txt_record_expert.
      @Override public void doClick(View p0) {
        target.recordServiceOnClick(p0);
      }
    });
    //损伤描述
    view = finder.findRequiredView(source, R.id.txt_record_describe_content, "field 'txt_record_describe_content'");
    target.txt_record_describe_content = finder.castView(view, R.id.txt_record_describe_content, "field 'txt_record_describe_content'");
    //损伤描述
    view = finder.findRequiredView(source, R.id.txt_record_describe_title, "field 'txt_record_describe_title'");
    // txt_record_describe_title is a separate required ID from txt_record_describe_content. Both
    // must exist in the layout even though the same label comment sits above each of them.
    target.txt_record_describe_title = finder.castView(view, R.id.txt_record_describe_title, "field 'txt_record_describe_title'");
    //初登
    view = finder.findRequiredView(source, R.id.txt_record_first_time, "field 'txt_record_first_time'");
    target.txt_record_first_time = finder.castView(view, R.id.txt_record_first_time, "field 'txt_record_first_time'");
    //末登
    view = finder.findRequiredView(source, R.id.txt_record_last_time, "field 'txt_record_last_time'");
    target.txt_record_last_time = finder.castView(view, R.id.txt_record_last_time, "field 'txt_record_last_time'");
    //里程
    view = finder.findRequiredView(source, R.id.rll_record_mileage, "field 'rllRecordMileage' and method 'recordMileageOnClick'");
    target.rllRecordMileage = finder.castView(view, R.id.rll_record_mileage, "field 'rllRecordMileage'");
    unbinder.rllRecordMileageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.recordMileageOnClick(p0);
      }
    });
    // txt_record_last_mileage is bound separately from txt_record_last_mileage_old further down.
    // Both IDs are required, and the two fields are filled and cleared independently.
    view = finder.findRequiredView(source, R.id.txt_record_last_mileage, "field 'txt_record_last_mileage'");
    target.txt_record_last_mileage = finder.castView(view, R.id.txt_record_last_mileage, "field 'txt_record_last_mileage'");
    //里程箭头
    view = finder.findRequiredView(source, R.id.img_record_mileage_arrow, "field 'img_record_mileage_arrow'");
    target.img_record_mileage_arrow = finder.castView(view, R.id.img_record_mileage_arrow, "field 'img_record_mileage_arrow'");
    // The mileage, engine, gearbox, modul, airbag, water and fire sections each bind a title text,
    // a status text, an arrow image, a content text and a content container under their own IDs. A
    // new section of the same shape needs all five IDs in the layout, plus five matching nulling
    // lines in unbind(T).
    view = finder.findRequiredView(source, R.id.txt_record_mileage_title, "field 'txt_record_mileage_title'");
    target.txt_record_mileage_title = finder.castView(view, R.id.txt_record_mileage_title, "field 'txt_record_mileage_title'");
    view = finder.findRequiredView(source, R.id.txt_record_mileage_status, "field 'txt_record_mileage_status'");
    target.txt_record_mileage_status = finder.castView(view, R.id.txt_record_mileage_status, "field 'txt_record_mileage_status'");
    view = finder.findRequiredView(source, R.id.rll_record_mileage_content, "field 'rll_record_mileage_content'");
    target.rll_record_mileage_content = finder.castView(view, R.id.rll_record_mileage_content, "field 'rll_record_mileage_content'");
    view = finder.findRequiredView(source, R.id.txt_record_mileage_content, "field 'txt_record_mileage_content'");
    target.txt_record_mileage_content = finder.castView(view, R.id.txt_record_mileage_content, "field 'txt_record_mileage_content'");
    //发动机
    view = finder.findRequiredView(source, R.id.rll_record_engine_content, "field 'rllRecordEngineContent'");
    // Unlike mileage and gearbox, the engine row's click view rll_record_engine is bound near the
    // end with a handler only. This section holds only the engine's display views, and no
    // rllRecordEngine field exists.
    target.rllRecordEngineContent = finder.castView(view, R.id.rll_record_engine_content, "field 'rllRecordEngineContent'");
    view = finder.findRequiredView(source, R.id.txt_record_engine_title, "field 'txtRecordEngineTitle'");
    target.txtRecordEngineTitle = finder.castView(view, R.id.txt_record_engine_title, "field 'txtRecordEngineTitle'");
    view = finder.findRequiredView(source, R.id.txt_record_engine_status, "field 'txtRecordEngineStatus'");
    target.txtRecordEngineStatus = finder.castView(view, R.id.txt_record_engine_status, "field 'txtRecordEngineStatus'");
    view = finder.findRequiredView(source, R.id.img_record_engine_arrow, "field 'imgRecordEngineArrow'");
    target.imgRecordEngineArrow = finder.castView(view, R.id.img_record_engine_arrow, "field 'imgRecordEngineArrow'");
    view = finder.findRequiredView(source, R.id.txt_record_engine_content, "field 'txtRecordEngineContent'");
    target.txtRecordEngineContent = finder.castView(view, R.id.txt_record_engine_content, "field 'txtRecordEngineContent'");
    //变速箱
    view = finder.findRequiredView(source, R.id.txt_record_gearbox_title, "field 'txtRecordGearboxTitle'");
    target.txtRecordGearboxTitle = finder.castView(view, R.id.txt_record_gearbox_title, "field 'txtRecordGearboxTitle'");
    view = finder.findRequiredView(source, R.id.txt_record_gearbox_status, "field 'txtRecordGearboxStatus'");
    target.txtRecordGearboxStatus = finder.castView(view, R.id.txt_record_gearbox_status, "field 'txtRecordGearboxStatus'");
    view = finder.findRequiredView(source, R.id.img_record_gearbox_arrow, "field 'imgRecordGearboxArrow'");
    target.imgRecordGearboxArrow = finder.castView(view, R.id.img_record_gearbox_arrow, "field 'imgRecordGearboxArrow'");
    // The gearbox row is looked up between its arrow and its content views and serves both the
    // rllRecordGearbox field and recordGearboxOnClick. The same reference goes to
    // rllRecordGearboxView so that unbind(T) can remove the listener.
    view = finder.findRequiredView(source, R.id.rll_record_gearbox, "field 'rllRecordGearbox' and method 'recordGearboxOnClick'");
    target.rllRecordGearbox = finder.castView(view, R.id.rll_record_gearbox, "field 'rllRecordGearbox'");
    unbinder.rllRecordGearboxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.recordGearboxOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_record_gearbox_content, "field 'txtRecordGearboxContent'");
    target.txtRecordGearboxContent = finder.castView(view, R.id.txt_record_gearbox_content, "field 'txtRecordGearboxContent'");
    view = finder.findRequiredView(source, R.id.rll_record_gearbox_content, "field 'rllRecordGearboxContent'");
    target.rllRecordGearboxContent = finder.castView(view, R.id.rll_record_gearbox_content, "field 'rllRecordGearboxContent'");
    //加装模块
    view = finder.findRequiredView(source, R.id.img_record_modul_arrow, "field 'imgRecordModulArrow'");
    target.imgRecordModulArrow = finder.castView(view, R.id.img_record_modul_arrow, "field 'imgRecordModulArrow'");
    // The clickable modul row rll_record_modul is bound further down with recordModulOnClick and
    // no field. Here only the display views are stored on the activity.
    view = finder.findRequiredView(source, R.id.txt_record_modul_title, "field 'txtRecordModulTitle'");
    target.txtRecordModulTitle = finder.castView(view, R.id.txt_record_modul_title, "field 'txtRecordModulTitle'");
    view = finder.findRequiredView(source, R.id.txt_record_modul_status, "field 'txtRecordModulStatus'");
    target.txtRecordModulStatus = finder.castView(view, R.id.txt_record_modul_status, "field 'txtRecordModulStatus'");
    view = finder.findRequiredView(source, R.id.txt_record_modul_content, "field 'txtRecordModulContent'");
    target.txtRecordModulContent = finder.castView(view, R.id.txt_record_modul_content, "field 'txtRecordModulContent'");
    view = finder.findRequiredView(source, R.id.rll_record_modul_content, "field 'rllRecordModulContent'");
    target.rllRecordModulContent = finder.castView(view, R.id.rll_record_modul_content, "field 'rllRecordModulContent'");
    //安全气囊
    view = finder.findRequiredView(source, R.id.txt_record_airbag_content, "field 'txtRecordAirbagContent'");
    target.txtRecordAirbagContent = finder.castView(view, R.id.txt_record_airbag_content, "field 'txtRecordAirbagContent'");
    // Likewise, the airbag row rll_record_airbag gets recordAirBagOnClick near the end without a
    // field. The airbag fields bound here are display views only.
    view = finder.findRequiredView(source, R.id.rll_record_airbag_content, "field 'rllRecordAirbagContent'");
    target.rllRecordAirbagContent = finder.castView(view, R.id.rll_record_airbag_content, "field 'rllRecordAirbagContent'");
    view = finder.findRequiredView(source, R.id.txt_record_airbag_status, "field 'txtRecordAirbagStatus'");
    target.txtRecordAirbagStatus = finder.castView(view, R.id.txt_record_airbag_status, "field 'txtRecordAirbagStatus'");
    view = finder.findRequiredView(source, R.id.img_record_airbag_arrow, "field 'imgRecordAirbagArrow'");
    target.imgRecordAirbagArrow = finder.castView(view, R.id.img_record_airbag_arrow, "field 'imgRecordAirbagArrow'");
    view = finder.findRequiredView(source, R.id.txt_record_airbag_title, "field 'txtRecordAirbagTitle'");
    target.txtRecordAirbagTitle = finder.castView(view, R.id.txt_record_airbag_title, "field 'txtRecordAirbagTitle'");
    //水泡
    view = finder.findRequiredView(source, R.id.lly_special_water, "field 'lly_special_water'");
    target.lly_special_water = finder.castView(view, R.id.lly_special_water, "field 'lly_special_water'");
    // The water and fire sections each add an outer lly_special_* container on top of the usual
    // five parts. Their clickable rows rll_record_water and rll_record_fire are bound later with
    // same-named handlers and no fields.
    view = finder.findRequiredView(source, R.id.txt_record_water_title, "field 'txt_record_water_title'");
    target.txt_record_water_title = finder.castView(view, R.id.txt_record_water_title, "field 'txt_record_water_title'");
    view = finder.findRequiredView(source, R.id.txt_record_water_status, "field 'txt_record_water_status'");
    target.txt_record_water_status = finder.castView(view, R.id.txt_record_water_status, "field 'txt_record_water_status'");
    view = finder.findRequiredView(source, R.id.txt_record_water_content, "field 'txt_record_water_content'");
    target.txt_record_water_content = finder.castView(view, R.id.txt_record_water_content, "field 'txt_record_water_content'");
    view = finder.findRequiredView(source, R.id.rll_record_water_content, "field 'rll_record_water_content'");
    target.rll_record_water_content = finder.castView(view, R.id.rll_record_water_content, "field 'rll_record_water_content'");
    view = finder.findRequiredView(source, R.id.img_record_water_arrow, "field 'img_record_water_arrow'");
    target.img_record_water_arrow = finder.castView(view, R.id.img_record_water_arrow, "field 'img_record_water_arrow'");
    //火烧
    view = finder.findRequiredView(source, R.id.lly_special_fire, "field 'lly_special_fire'");
    target.lly_special_fire = finder.castView(view, R.id.lly_special_fire, "field 'lly_special_fire'");
    view = finder.findRequiredView(source, R.id.txt_record_fire_title, "field 'txt_record_fire_title'");
    target.txt_record_fire_title = finder.castView(view, R.id.txt_record_fire_title, "field 'txt_record_fire_title'");
    view = finder.findRequiredView(source, R.id.txt_record_fire_status, "field 'txt_record_fire_status'");
    target.txt_record_fire_status = finder.castView(view, R.id.txt_record_fire_status, "field 'txt_record_fire_status'");
    view = finder.findRequiredView(source, R.id.txt_record_fire_content, "field 'txt_record_fire_content'");
    target.txt_record_fire_content = finder.castView(view, R.id.txt_record_fire_content, "field 'txt_record_fire_content'");
    view = finder.findRequiredView(source, R.id.rll_record_fire_content, "field 'rll_record_fire_content'");
    target.rll_record_fire_content = finder.castView(view, R.id.rll_record_fire_content, "field 'rll_record_fire_content'");
    view = finder.findRequiredView(source, R.id.img_record_fire_arrow, "field 'img_record_fire_arrow'");
    target.img_record_fire_arrow = finder.castView(view, R.id.img_record_fire_arrow, "field 'img_record_fire_arrow'");
    // flRecordNormal and flRecordError each get their own handler, recordNormalOnClick and
    // recordErrorOnClick. Their inner texts txtRecordNormal and txtRecordError are bound just
    // after as plain fields without listeners.
    view = finder.findRequiredView(source, R.id.fl_record_normal, "field 'flRecordNormal' and method 'recordNormalOnClick'");
    target.flRecordNormal = finder.castView(view, R.id.fl_record_normal, "field 'flRecordNormal'");
    unbinder.flRecordNormalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.recordNormalOnClick(p0);
      }
    });

    view = finder.findRequiredView(source, R.id.fl_record_error, "field 'flRecordError' and method 'recordErrorOnClick'");
    target.flRecordError = finder.castView(view, R.id.fl_record_error, "field 'flRecordError'");
    unbinder.flRecordErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.recordErrorOnClick(p0);
      }
    });

    view = finder.findRequiredView(source, R.id.txt_record_normal, "field 'txtRecordNormal'");
    target.txtRecordNormal = finder.castView(view, R.id.txt_record_normal, "field 'txtRecordNormal'");
    view = finder.findRequiredView(source, R.id.txt_record_error, "field 'txtRecordError'");
    target.txtRecordError = finder.castView(view, R.id.txt_record_error, "field 'txtRecordError'");
    // viewRecordError receives the found View directly, with no castView, which compiles only
    // because the field's declared type accepts a plain View. Giving that field a View subclass
    // type would require a castView call here.
    view = finder.findRequiredView(source, R.id.view_record_error, "field 'viewRecordError'");
    target.viewRecordError = view;
    view = finder.findRequiredView(source, R.id.txt_record_num, "field 'txtRecordNum'");
    target.txtRecordNum = finder.castView(view, R.id.txt_record_num, "field 'txtRecordNum'");

    // view_record_error_duli_data uses the same direct assignment as viewRecordError, so its field
    // must also be typed as View or a supertype of View.
    view = finder.findRequiredView(source, R.id.view_record_error_duli_data, "field 'view_record_error_duli_data'");
    target.view_record_error_duli_data = view;

    // Only the view is stored in rlvRecordDetailsList, and nothing here sets an adapter or layout
    // manager on it.
    view = finder.findRequiredView(source, R.id.rlv_record_details_list, "field 'rlvRecordDetailsList'");
    target.rlvRecordDetailsList = finder.castView(view, R.id.rlv_record_details_list, "field 'rlvRecordDetailsList'");
    view = finder.findRequiredView(source, R.id.txt_record_declaration, "field 'txt_record_declaration'");
    target.txt_record_declaration = finder.castView(view, R.id.txt_record_declaration, "field 'txt_record_declaration'");

    // The _duli_data views mirror the record list, count, normal and error views above under their
    // own IDs. Both sets are required at once and are stored in separate fields.
    view = finder.findRequiredView(source, R.id.rlv_record_details_list_duli_data, "field 'rlv_record_details_list_duli_data'");
    target.rlv_record_details_list_duli_data = finder.castView(view, R.id.rlv_record_details_list_duli_data, "field 'rlv_record_details_list_duli_data'");
    view = finder.findRequiredView(source, R.id.txt_record_num_duli_data, "field 'txt_record_num_duli_data'");
    target.txt_record_num_duli_data = finder.castView(view, R.id.txt_record_num_duli_data, "field 'txt_record_num_duli_data'");
    // The handler method has the same name as the field fl_record_normal_duli_data. Java keeps
    // fields and methods in separate namespaces, so the assignment sets the field while
    // target.fl_record_normal_duli_data(p0) below calls the method.
    view = finder.findRequiredView(source, R.id.fl_record_normal_duli_data, "field 'fl_record_normal_duli_data' and method 'fl_record_normal_duli_data'");
    target.fl_record_normal_duli_data = finder.castView(view, R.id.fl_record_normal_duli_data, "field 'fl_record_normal_duli_data'");
    unbinder.flRecordNormalDuliDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.fl_record_normal_duli_data(p0);
      }
    });

    view = finder.findRequiredView(source, R.id.txt_record_normal_duli_data, "field 'txt_record_normal_duli_data'");
    target.txt_record_normal_duli_data = finder.castView(view, R.id.txt_record_normal_duli_data, "field 'txt_record_normal_duli_data'");
    // fl_record_error_duli_data follows the same rule: the field and the handler method share one
    // name, and each is resolved separately by the compiler.
    view = finder.findRequiredView(source, R.id.fl_record_error_duli_data, "field 'fl_record_error_duli_data' and method 'fl_record_error_duli_data'");
    target.fl_record_error_duli_data = finder.castView(view, R.id.fl_record_error_duli_data, "field 'fl_record_error_duli_data'");
    unbinder.flRecordErrorDuliDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.fl_record_error_duli_data(p0);
      }
    });

    view = finder.findRequiredView(source, R.id.txt_record_error_duli_data, "field 'txt_record_error_duli_data'");
    target.txt_record_error_duli_data = finder.castView(view, R.id.txt_record_error_duli_data, "field 'txt_record_error_duli_data'");
    //解析
    view = finder.findRequiredView(source, R.id.relat_jiexi_record, "field 'relat_jiexi_record'");
    target.relat_jiexi_record = finder.castView(view, R.id.relat_jiexi_record, "field 'relat_jiexi_record'");
    view = finder.findRequiredView(source, R.id.relate_weibao_record, "field 'relate_weibao_record'");
    target.relate_weibao_record = finder.castView(view, R.id.relate_weibao_record, "field 'relate_weibao_record'");
    view = finder.findRequiredView(source, R.id.relate_duli_record, "field 'relate_duli_record'");
    target.relate_duli_record = finder.castView(view, R.id.relate_duli_record, "field 'relate_duli_record'");
    // tv_duli_shuju_wujilu and the inquiry error views that follow are display-only field
    // bindings. None of them gets a listener here.
    view = finder.findRequiredView(source, R.id.tv_duli_shuju_wujilu, "field 'tv_duli_shuju_wujilu'");
    target.tv_duli_shuju_wujilu = finder.castView(view, R.id.tv_duli_shuju_wujilu, "field 'tv_duli_shuju_wujilu'");
    view = finder.findRequiredView(source, R.id.tv_inquiry_error, "field 'tv_inquiry_error'");
    target.tv_inquiry_error = finder.castView(view, R.id.tv_inquiry_error, "field 'tv_inquiry_error'");
    //保养信息失败原因
    view = finder.findRequiredView(source, R.id.tv_inquiry_maintenanceInfo_of_cause, "field 'tv_inquiry_maintenanceInfo_of_cause'");
    target.tv_inquiry_maintenanceInfo_of_cause = finder.castView(view, R.id.tv_inquiry_maintenanceInfo_of_cause, "field 'tv_inquiry_maintenanceInfo_of_cause'");
    view = finder.findRequiredView(source, R.id.tv_inquiry_error_of_cause, "field 'tv_inquiry_error_of_cause'");
    target.tv_inquiry_error_of_cause = finder.castView(view, R.id.tv_inquiry_error_of_cause, "field 'tv_inquiry_error_of_cause'");
    view = finder.findRequiredView(source, R.id.image_inquiry_peng_zhuang_error, "field 'image_inquiry_peng_zhuang_error'");
    target.image_inquiry_peng_zhuang_error = finder.castView(view, R.id.image_inquiry_peng_zhuang_error, "field 'image_inquiry_peng_zhuang_error'");
    // tv_inquiry_on_line_server is another case where the field and the handler share a name. The
    // view is recorded as tvInquiryOnLineServerView for listener removal.
    view = finder.findRequiredView(source, R.id.tv_inquiry_on_line_server, "field 'tv_inquiry_on_line_server' and method 'tv_inquiry_on_line_server'");
    target.tv_inquiry_on_line_server = finder.castView(view, R.id.tv_inquiry_on_line_server, "field 'tv_inquiry_on_line_server'");
    unbinder.tvInquiryOnLineServerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.tv_inquiry_on_line_server(p0);
      }
    });

    // tv_inquiry_on_line_telphone is bound as a field only and gets no listener of its own. The
    // method of the same name is wired to the liner_inquiry_tel container below instead.
    view = finder.findRequiredView(source, R.id.tv_inquiry_on_line_telphone, "field 'tv_inquiry_on_line_telphone'");
    target.tv_inquiry_on_line_telphone = finder.castView(view, R.id.tv_inquiry_on_line_telphone, "field 'tv_inquiry_on_line_telphone'");
    view = finder.findRequiredView(source, R.id.liner_maybe_weibao_view, "field 'liner_maybe_weibao_view'");
    target.liner_maybe_weibao_view = finder.castView(view, R.id.liner_maybe_weibao_view, "field 'liner_maybe_weibao_view'");
    //电话
    view = finder.findRequiredView(source, R.id.liner_inquiry_tel, "field 'liner_inquiry_tel' and method 'tv_inquiry_on_line_telphone'");
    target.liner_inquiry_tel = finder.castView(view, R.id.liner_inquiry_tel, "field 'liner_inquiry_tel'");
    unbinder.linerInquiryTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.tv_inquiry_on_line_telphone(p0);
      }
    });

    // The insurance count and amount texts from here to txt_record_declaration_pengzhuang are
    // plain field bindings. unbind(T) only nulls them.
    view = finder.findRequiredView(source, R.id.txt_insurance_accident_num, "field 'txtInsuranceAccidentNum'");
    target.txtInsuranceAccidentNum = finder.castView(view, R.id.txt_insurance_accident_num, "field 'txtInsuranceAccidentNum'");
    //更换件个数
    view = finder.findRequiredView(source, R.id.txt_insurance_replace_num, "field 'txtInsuranceReplaceNum'");
    target.txtInsuranceReplaceNum = finder.castView(view, R.id.txt_insurance_replace_num, "field 'txtInsuranceReplaceNum'");
    //维修个数
    view = finder.findRequiredView(source, R.id.txt_insurance_repair_num, "field 'txtInsuranceRepairNum'");
    target.txtInsuranceRepairNum = finder.castView(view, R.id.txt_insurance_repair_num, "field 'txtInsuranceRepairNum'");
    //更换件费用
    view = finder.findRequiredView(source, R.id.txt_insurance_replace_amount, "field 'txtInsuranceReplaceAmount'");
    target.txtInsuranceReplaceAmount = finder.castView(view, R.id.txt_insurance_replace_amount, "field 'txtInsuranceReplaceAmount'");
    view = finder.findRequiredView(source, R.id.txt_insurance_accident_amount, "field 'txtInsuranceAccidentAmount'");
    target.txtInsuranceAccidentAmount = finder.castView(view, R.id.txt_insurance_accident_amount, "field 'txtInsuranceAccidentAmount'");
    view = finder.findRequiredView(source, R.id.txt_insurance_repair_amount, "field 'txtInsuranceRepairAmount'");
    target.txtInsuranceRepairAmount = finder.castView(view, R.id.txt_insurance_repair_amount, "field 'txtInsuranceRepairAmount'");
    view = finder.findRequiredView(source, R.id.txt_insurance_record_title, "field 'txtInsuranceRecordTitle'");
    target.txtInsuranceRecordTitle = finder.castView(view, R.id.txt_insurance_record_title, "field 'txtInsuranceRecordTitle'");
    view = finder.findRequiredView(source, R.id.txt_record_declaration_pengzhuang, "field 'txt_record_declaration_pengzhuang'");
    target.txt_record_declaration_pengzhuang = finder.castView(view, R.id.txt_record_declaration_pengzhuang, "field 'txt_record_declaration_pengzhuang'");

    // rlvInsuranceRecordList, like rlvRecordDetailsList, is stored as a view only, and nothing in
    // this binder configures it.
    view = finder.findRequiredView(source, R.id.rlv_insurance_record_list, "field 'rlvInsuranceRecordList'");
    target.rlvInsuranceRecordList = finder.castView(view, R.id.rlv_insurance_record_list, "field 'rlvInsuranceRecordList'");

    view = finder.findRequiredView(source, R.id.liner_weibao_line, "field 'liner_weibao_line'");
    target.liner_weibao_line = finder.castView(view, R.id.liner_weibao_line, "field 'liner_weibao_line'");
    //线条
    view = finder.findRequiredView(source, R.id.liner_pengzhuang_line, "field 'liner_pengzhuang_line'");
    target.liner_pengzhuang_line = finder.castView(view, R.id.liner_pengzhuang_line, "field 'liner_pengzhuang_line'");
    // The field tv_pengzhuang_lipei is filled from R.id.relate_pengzhuang_lipei, so the field name
    // and the ID name differ. The view under that ID must match the field's declared type for
    // castView to succeed.
    view = finder.findRequiredView(source, R.id.relate_pengzhuang_lipei, "field 'tv_pengzhuang_lipei'");
    target.tv_pengzhuang_lipei = finder.castView(view, R.id.relate_pengzhuang_lipei, "field 'tv_pengzhuang_lipei'");
    view = finder.findRequiredView(source, R.id.relate_pengzhuang_record, "field 'relate_pengzhuang_record'");
    target.relate_pengzhuang_record = finder.castView(view, R.id.relate_pengzhuang_record, "field 'relate_pengzhuang_record'");
    view = finder.findRequiredView(source, R.id.image_peng_zhuang_error, "field 'image_peng_zhuang_error'");
    target.image_peng_zhuang_error = finder.castView(view, R.id.image_peng_zhuang_error, "field 'image_peng_zhuang_error'");
    view = finder.findRequiredView(source, R.id.tv_peng_zhuang_error, "field 'tv_peng_zhuang_error'");
    target.tv_peng_zhuang_error = finder.castView(view, R.id.tv_peng_zhuang_error, "field 'tv_peng_zhuang_error'");
    //保养信息失败原因
    view = finder.findRequiredView(source, R.id.tv_maintenanceInfo_of_cause, "field 'tv_maintenanceInfo_of_cause'");
    target.tv_maintenanceInfo_of_cause = finder.castView(view, R.id.tv_maintenanceInfo_of_cause, "field 'tv_maintenanceInfo_of_cause'");
    //失败原因
    view = finder.findRequiredView(source, R.id.tv_error_of_cause, "field 'tv_error_of_cause'");
    target.tv_error_of_cause = finder.castView(view, R.id.tv_error_of_cause, "field 'tv_error_of_cause'");
    // tv_on_line_server and tv_on_line_telphone each carry a listener calling the method of the
    // same name. In the inquiry pair above, by contrast, the telephone handler is attached to a
    // container rather than to the text view.
    view = finder.findRequiredView(source, R.id.tv_on_line_server, "field 'tv_on_line_server' and method 'tv_on_line_server'");
    target.tv_on_line_server = finder.castView(view, R.id.tv_on_line_server, "field 'tv_on_line_server'");
    unbinder.tvOnLineServerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.tv_on_line_server(p0);
      }
    });

    view = finder.findRequiredView(source, R.id.tv_on_line_telphone, "field 'tv_on_line_telphone' and method 'tv_on_line_telphone'");
    target.tv_on_line_telphone = finder.castView(view, R.id.tv_on_line_telphone, "field 'tv_on_line_telphone'");
    unbinder.tvOnLineTelphoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.tv_on_line_telphone(p0);
      }
    });
    // grid_resultok is bound as a field only, and this binder sets no adapter or listener on it.
    view = finder.findRequiredView(source, R.id.grid_resultok, "field 'grid_resultok'");
    target.grid_resultok = finder.castView(view, R.id.grid_resultok, "field 'grid_resultok'");
    // relat_weibao_report and relat_pengzhuang_report each pair a field with a same-named handler.
    // Both views go onto the unbinder so their listeners can be removed later.
    view = finder.findRequiredView(source, R.id.relat_weibao_report, "field 'relat_weibao_report' and method 'relat_weibao_report'");
    target.relat_weibao_report = finder.castView(view, R.id.relat_weibao_report, "field 'relat_weibao_report'");
    unbinder.relatWeibaoReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.relat_weibao_report(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.relat_pengzhuang_report, "field 'relat_pengzhuang_report' and method 'relat_pengzhuang_report'");
    target.relat_pengzhuang_report = finder.castView(view, R.id.relat_pengzhuang_report, "field 'relat_pengzhuang_report'");
    unbinder.relatPengzhuangReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.relat_pengzhuang_report(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.liner_maybe_pengzhuang_view, "field 'liner_maybe_pengzhuang_view'");
    target.liner_maybe_pengzhuang_view = finder.castView(view, R.id.liner_maybe_pengzhuang_view, "field 'liner_maybe_pengzhuang_view'");
    // txt_record_car_test gets both a field and the same-named handler, and is recorded as
    // txtRecordCarTestView.
    view = finder.findRequiredView(source, R.id.txt_record_car_test, "field 'txt_record_car_test' and method 'txt_record_car_test'");
    target.txt_record_car_test = finder.castView(view, R.id.txt_record_car_test, "field 'txt_record_car_test'");
    unbinder.txtRecordCarTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.txt_record_car_test(p0);
      }
    });
    // llt_record_float is a field only. The txt_record_evaluation and txt_record_releaseCar
    // actions are bound further down with handlers and no fields.
    view = finder.findRequiredView(source, R.id.llt_record_float, "field 'llt_record_float'");
    target.llt_record_float = finder.castView(view, R.id.llt_record_float, "field 'llt_record_float'");
    //修改订单
    view = finder.findRequiredView(source, R.id.relat_inquiry_xiugai_dingdan, "field 'relat_inquiry_xiugai_dingdan'");
    target.relat_inquiry_xiugai_dingdan = finder.castView(view, R.id.relat_inquiry_xiugai_dingdan, "field 'relat_inquiry_xiugai_dingdan'");
    // The relat_inquiry_xiugai_dingdan field above gets no listener. Its same-named method runs
    // instead when tv_inquiry_xiu_gai_ding_dan is clicked, and it receives that text view as p0.
    view = finder.findRequiredView(source, R.id.tv_inquiry_xiu_gai_ding_dan, "field 'tv_inquiry_xiu_gai_ding_dan' and method 'relat_inquiry_xiugai_dingdan'");
    target.tv_inquiry_xiu_gai_ding_dan = finder.castView(view, R.id.tv_inquiry_xiu_gai_ding_dan, "field 'tv_inquiry_xiu_gai_ding_dan'");
    unbinder.tvInquiryXiuGaiDingDanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.relat_inquiry_xiugai_dingdan(p0);
      }
    });

    // tv_inquiry_car_test pairs a field with a same-named handler. Its view goes to
    // tvInquiryCarTestView.
    view = finder.findRequiredView(source, R.id.tv_inquiry_car_test, "field 'tv_inquiry_car_test' and method 'tv_inquiry_car_test'");
    target.tv_inquiry_car_test = finder.castView(view, R.id.tv_inquiry_car_test, "field 'tv_inquiry_car_test'");
    unbinder.tvInquiryCarTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.tv_inquiry_car_test(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.relat_insurance_xiugai_dingdan, "field 'relat_insurance_xiugai_dingdan'");
    target.relat_insurance_xiugai_dingdan = finder.castView(view, R.id.relat_insurance_xiugai_dingdan, "field 'relat_insurance_xiugai_dingdan'");
    // As with the inquiry pair, the container relat_insurance_xiugai_dingdan is a plain field.
    // Clicks on tv_pengzhuang_xiugai_dingdan call the method relat_insurance_xiugai_dingdan.
    view = finder.findRequiredView(source, R.id.tv_pengzhuang_xiugai_dingdan, "field 'tv_pengzhuang_xiugai_dingdan' and method 'relat_insurance_xiugai_dingdan'");
    target.tv_pengzhuang_xiugai_dingdan = finder.castView(view, R.id.tv_pengzhuang_xiugai_dingdan, "field 'tv_pengzhuang_xiugai_dingdan'");
    unbinder.tvPengzhuangXiugaiDingdanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.relat_insurance_xiugai_dingdan(p0);
      }
    });

    // tv_peng_zhuang_car_test pairs a field with a same-named handler. Its view goes to
    // tvPengZhuangCarTestView.
    view = finder.findRequiredView(source, R.id.tv_peng_zhuang_car_test, "field 'tv_peng_zhuang_car_test' and method 'tv_peng_zhuang_car_test'");
    target.tv_peng_zhuang_car_test = finder.castView(view, R.id.tv_peng_zhuang_car_test, "field 'tv_peng_zhuang_car_test'");
    unbinder.tvPengZhuangCarTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.tv_peng_zhuang_car_test(p0);
      }
    });
    // The _old views for description, first time, last time and last mileage are separate required
    // IDs from their counterparts bound earlier. The activity holds both sets in parallel fields.
    view = finder.findRequiredView(source, R.id.txt_record_describe_content_old, "field 'txt_record_describe_content_old'");
    target.txt_record_describe_content_old = finder.castView(view, R.id.txt_record_describe_content_old, "field 'txt_record_describe_content_old'");

    view = finder.findRequiredView(source, R.id.txt_record_first_time_old, "field 'txt_record_first_time_old'");
    target.txt_record_first_time_old = finder.castView(view, R.id.txt_record_first_time_old, "field 'txt_record_first_time_old'");

    view = finder.findRequiredView(source, R.id.txt_record_last_time_old, "field 'txt_record_last_time_old'");
    target.txt_record_last_time_old = finder.castView(view, R.id.txt_record_last_time_old, "field 'txt_record_last_time_old'");

    view = finder.findRequiredView(source, R.id.txt_record_last_mileage_old, "field 'txt_record_last_mileage_old'");
    target.txt_record_last_mileage_old = finder.castView(view, R.id.txt_record_last_mileage_old, "field 'txt_record_last_mileage_old'");

    // From here to the end, each lookup serves a method but no field, so the description names
    // only the method. No castView is needed because the view is never stored on target, and the
    // unbinder field is the only reference kept.
    view = finder.findRequiredView(source, R.id.txt_record_evaluation, "method 'floatEvaluationOnClick'");
    unbinder.txtRecordEvaluationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.floatEvaluationOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_record_releaseCar, "method 'floatReleaseCarOnClick'");
    unbinder.txtRecordReleaseCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.floatReleaseCarOnClick(p0);
      }
    });
    // rll_record_brand routes to brandOnClick. The brand image and name views bound near the top
    // are separate fields and get no listener.
    view = finder.findRequiredView(source, R.id.rll_record_brand, "method 'brandOnClick'");
    unbinder.rllRecordBrandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.brandOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_record_back_arrow, "method 'img_record_back_arrow'");
    unbinder.imgRecordBackArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.img_record_back_arrow(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_record_share, "method 'img_record_share'");
    unbinder.imgRecordShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.img_record_share(p0);
      }
    });
    // image_duli_data_wenhao is bound only to its same-named handler. It has no field for the
    // activity to read.
    view = finder.findRequiredView(source, R.id.image_duli_data_wenhao, "method 'image_duli_data_wenhao'");
    unbinder.imageDuliDataWenhaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.image_duli_data_wenhao(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rll_record_airbag, "method 'recordAirBagOnClick'");
    unbinder.rllRecordAirbagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.recordAirBagOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rll_record_modul, "method 'recordModulOnClick'");
    unbinder.rllRecordModulView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.recordModulOnClick(p0);
      }
    });
    // rll_record_water and rll_record_fire are the clickable rows for the water and fire sections.
    // Each calls the method of the same name.
    view = finder.findRequiredView(source, R.id.rll_record_water, "method 'rll_record_water'");
    unbinder.rllRecordWaterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.rll_record_water(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rll_record_fire, "method 'rll_record_fire'");
    unbinder.rllRecordFireView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.rll_record_fire(p0);
      }
    });
    // rll_record_engine is the engine row whose display views were bound earlier. Its click goes
    // to recordEngineOnClick.
    view = finder.findRequiredView(source, R.id.rll_record_engine, "method 'recordEngineOnClick'");
    unbinder.rllRecordEngineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.recordEngineOnClick(p0);
      }
    });
    // curr_move routes to the method spelled moveLoactionOnClick, and a rename on the activity
    // must keep this call in step.
    view = finder.findRequiredView(source, R.id.curr_move, "method 'moveLoactionOnClick'");
    unbinder.currMoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.moveLoactionOnClick(p0);
      }
    });
    // curr_vin is the one view given a long-click listener, and that listener is not debounced.
    // vinOnLongClick's boolean is returned as-is, and true tells Android the long press was
    // consumed, so no ordinary click follows.
    view = finder.findRequiredView(source, R.id.curr_vin, "method 'vinOnLongClick'");
    unbinder.currVinView = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override public boolean onLongClick(View p0) {
        return target.vinOnLongClick(p0);
      }
    });

    // The returned unbinder holds the target and every listener view recorded above. The caller
    // must keep it and call unbind once to release the bindings.
    return unbinder;
  }

  /**
   * By default this creates an InnerUnbinder bound to target. A subclass binder can override it to
   * return an InnerUnbinder subclass whose unbind(T) clears extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * InnerUnbinder is a static nested class, so it holds no reference to the binder that created
   * it. It keeps only the target and the views that received listeners.
   */
  protected static class InnerUnbinder<T extends PengZhuangRecordActivity> implements Unbinder {
    /**
     * target is non-null from construction until unbind completes. Its null value is what marks
     * the bindings as already cleared.
     */
    private T target;

    /**
     * The listener views are kept on the unbinder instead of being read back from target, because
     * unbind(T) nulls the target's fields. These fields are package-private so that bind in the
     * enclosing class can assign them directly.
     */
    View txtRecordExpertView;

    View rllRecordMileageView;

    View rllRecordGearboxView;

    View flRecordNormalView;

    View flRecordErrorView;

    View flRecordNormalDuliDataView;

    View flRecordErrorDuliDataView;

    View tvInquiryOnLineServerView;

    View linerInquiryTelView;

    View tvOnLineServerView;

    View tvOnLineTelphoneView;

    View relatWeibaoReportView;

    View relatPengzhuangReportView;

    View txtRecordCarTestView;

    View tvInquiryXiuGaiDingDanView;

    View tvInquiryCarTestView;

    View tvPengzhuangXiugaiDingdanView;

    View tvPengZhuangCarTestView;

    /**
     * txtRecordEvaluationView and the fields after it have no matching field on the activity. This
     * unbinder is the only place where those views are held.
     */
    View txtRecordEvaluationView;

    View txtRecordReleaseCarView;

    View rllRecordBrandView;

    View imgRecordBackArrowView;

    View imgRecordShareView;

    View imageDuliDataWenhaoView;

    View rllRecordAirbagView;

    View rllRecordModulView;

    View rllRecordWaterView;

    View rllRecordFireView;

    View rllRecordEngineView;

    View currMoveView;

    /**
     * currVinView is the one view cleared with setOnLongClickListener(null) rather than
     * setOnClickListener(null), matching how it was bound.
     */
    View currVinView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * A second call throws IllegalStateException instead of doing nothing, so each bind must be
     * paired with exactly one unbind. If unbind(T) throws, target stays set and a later call runs
     * the clearing again.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // target is passed as an argument so that an override of unbind(T) can still use it even
      // though the field is cleared right after.
      unbind(target);
      target = null;
    }

    /**
     * Nulls the target's view fields and removes the listeners recorded in bind. The removal
     * matters because each anonymous listener captures target, and a view still holding one keeps
     * the activity reachable. Listener removal reads the unbinder's own fields, so it does not
     * depend on the order of the target-nulling lines.
     */
    protected void unbind(T target) {
      target.ll_pengzhuang_view = null;
      target.ll_pengzhuang_view_error = null;
      target.ll_inquiry_view = null;
      target.ll_inquiry_view_error = null;
      target.img_record_brand_img = null;
      target.txt_record_vin = null;
      target.txt_record_brand_name = null;
      target.nestsvll_peng_zhuang = null;
      target.txt_record_move_in = null;
      target.curr_tab_toolbar = null;
      target.tv_weibao_title = null;
      target.tv_baoxian_title = null;
      target.ll_inquiry_old_image_view = null;
      target.liner_weibao_wenzi_view = null;
      // txtRecordExpertView and target.txt_record_expert refer to the same view. Removing the
      // listener through the unbinder's copy keeps this line correct whether it runs before or
      // after the field is nulled.
      txtRecordExpertView.setOnClickListener(null);
      target.txt_record_expert = null;
      target.txt_record_describe_content = null;
      target.txt_record_describe_title = null;
      target.txt_record_first_time = null;
      target.txt_record_last_time = null;
      rllRecordMileageView.setOnClickListener(null);
      target.rllRecordMileage = null;
      target.txt_record_last_mileage = null;
      target.img_record_mileage_arrow = null;
      target.txt_record_mileage_title = null;
      target.txt_record_mileage_status = null;
      target.rll_record_mileage_content = null;
      target.txt_record_mileage_content = null;
      target.rllRecordEngineContent = null;
      target.txtRecordEngineTitle = null;
      target.txtRecordEngineStatus = null;
      target.imgRecordEngineArrow = null;
      target.txtRecordEngineContent = null;
      target.txtRecordGearboxTitle = null;
      target.txtRecordGearboxStatus = null;
      target.imgRecordGearboxArrow = null;
      rllRecordGearboxView.setOnClickListener(null);
      target.rllRecordGearbox = null;
      target.txtRecordGearboxContent = null;
      target.rllRecordGearboxContent = null;
      target.imgRecordModulArrow = null;
      target.txtRecordModulTitle = null;
      target.txtRecordModulStatus = null;
      target.txtRecordModulContent = null;
      target.rllRecordModulContent = null;
      target.txtRecordAirbagContent = null;
      target.rllRecordAirbagContent = null;
      target.txtRecordAirbagStatus = null;
      target.imgRecordAirbagArrow = null;
      target.txtRecordAirbagTitle = null;
      target.lly_special_water = null;
      target.txt_record_water_title = null;
      target.txt_record_water_status = null;
      target.txt_record_water_content = null;
      target.rll_record_water_content = null;
      target.img_record_water_arrow = null;
      target.lly_special_fire = null;
      target.txt_record_fire_title = null;
      target.txt_record_fire_status = null;
      target.txt_record_fire_content = null;
      target.rll_record_fire_content = null;
      target.img_record_fire_arrow = null;
      flRecordNormalView.setOnClickListener(null);
      target.flRecordNormal = null;
      flRecordErrorView.setOnClickListener(null);
      target.flRecordError = null;
      target.txtRecordNormal = null;
      target.txtRecordError = null;
      // viewRecordError is nulled like the others, even though bind stored it without a cast.
      target.viewRecordError = null;
      target.txtRecordNum = null;
      target.view_record_error_duli_data = null;
      target.rlvRecordDetailsList = null;
      target.txt_record_declaration = null;
      target.rlv_record_details_list_duli_data = null;
      target.txt_record_num_duli_data = null;
      flRecordNormalDuliDataView.setOnClickListener(null);
      target.fl_record_normal_duli_data = null;
      target.txt_record_normal_duli_data = null;
      flRecordErrorDuliDataView.setOnClickListener(null);
      target.fl_record_error_duli_data = null;
      target.txt_record_error_duli_data = null;
      target.relat_jiexi_record = null;
      target.relate_weibao_record = null;
      target.relate_duli_record = null;
      target.tv_duli_shuju_wujilu = null;
      target.tv_inquiry_error = null;
      target.tv_inquiry_maintenanceInfo_of_cause = null;
      target.tv_inquiry_error_of_cause = null;
      target.image_inquiry_peng_zhuang_error = null;
      tvInquiryOnLineServerView.setOnClickListener(null);
      target.tv_inquiry_on_line_server = null;
      target.tv_inquiry_on_line_telphone = null;
      target.liner_maybe_weibao_view = null;
      // linerInquiryTelView holds the listener that calls tv_inquiry_on_line_telphone. The text
      // view with that name needed only its field nulled two lines above, because no listener was
      // set on it.
      linerInquiryTelView.setOnClickListener(null);
      target.liner_inquiry_tel = null;
      target.txtInsuranceAccidentNum = null;
      target.txtInsuranceReplaceNum = null;
      target.txtInsuranceRepairNum = null;
      target.txtInsuranceReplaceAmount = null;
      target.txtInsuranceAccidentAmount = null;
      target.txtInsuranceRepairAmount = null;
      target.txtInsuranceRecordTitle = null;
      target.txt_record_declaration_pengzhuang = null;
      target.rlvInsuranceRecordList = null;
      target.liner_weibao_line = null;
      target.liner_pengzhuang_line = null;
      // tv_pengzhuang_lipei is the field that was filled from R.id.relate_pengzhuang_lipei. Only
      // the field is nulled here, since it got no listener.
      target.tv_pengzhuang_lipei = null;
      target.relate_pengzhuang_record = null;
      target.image_peng_zhuang_error = null;
      target.tv_peng_zhuang_error = null;
      target.tv_maintenanceInfo_of_cause = null;
      target.tv_error_of_cause = null;
      tvOnLineServerView.setOnClickListener(null);
      target.tv_on_line_server = null;
      tvOnLineTelphoneView.setOnClickListener(null);
      target.tv_on_line_telphone = null;
      target.grid_resultok = null;
      relatWeibaoReportView.setOnClickListener(null);
      target.relat_weibao_report = null;
      relatPengzhuangReportView.setOnClickListener(null);
      target.relat_pengzhuang_report = null;
      target.liner_maybe_pengzhuang_view = null;
      txtRecordCarTestView.setOnClickListener(null);
      target.txt_record_car_test = null;
      target.llt_record_float = null;
      target.relat_inquiry_xiugai_dingdan = null;
      tvInquiryXiuGaiDingDanView.setOnClickListener(null);
      target.tv_inquiry_xiu_gai_ding_dan = null;
      tvInquiryCarTestView.setOnClickListener(null);
      target.tv_inquiry_car_test = null;
      target.relat_insurance_xiugai_dingdan = null;
      tvPengzhuangXiugaiDingdanView.setOnClickListener(null);
      target.tv_pengzhuang_xiugai_dingdan = null;
      tvPengZhuangCarTestView.setOnClickListener(null);
      target.tv_peng_zhuang_car_test = null;
      target.txt_record_describe_content_old = null;
      target.txt_record_first_time_old = null;
      target.txt_record_last_time_old = null;
      target.txt_record_last_mileage_old = null;
      // The views from here on have no field on the activity, so only their listeners are removed.
      txtRecordEvaluationView.setOnClickListener(null);
      txtRecordReleaseCarView.setOnClickListener(null);
      rllRecordBrandView.setOnClickListener(null);
      imgRecordBackArrowView.setOnClickListener(null);
      imgRecordShareView.setOnClickListener(null);
      imageDuliDataWenhaoView.setOnClickListener(null);
      rllRecordAirbagView.setOnClickListener(null);
      rllRecordModulView.setOnClickListener(null);
      rllRecordWaterView.setOnClickListener(null);
      rllRecordFireView.setOnClickListener(null);
      rllRecordEngineView.setOnClickListener(null);
      currMoveView.setOnClickListener(null);
      // The long-click listener on curr_vin is removed here with the matching setter, so the
      // captured target is released from this view too.
      currVinView.setOnLongClickListener(null);
    }
  }
}
