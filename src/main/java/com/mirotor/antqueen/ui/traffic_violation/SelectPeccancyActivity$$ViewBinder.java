/*
 * Connects SelectPeccancyActivity's view fields to the views found in a source, and routes the
 * clicks of five of those views to activity methods. bind looks up each id through the Finder and
 * casts it into the matching field. For each clickable view it also records the view on an
 * InnerUnbinder and installs a debouncing click listener. The returned unbinder later detaches
 * those listeners and nulls every field, and it can be used only once.
 */
package com.mirotor.antqueen.ui.traffic_violation;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;

/**
 * T is bounded by SelectPeccancyActivity so the binder can write the activity's package-visible
 * fields and call its click methods directly.
 */
public class SelectPeccancyActivity$$ViewBinder<T extends SelectPeccancyActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be stored on it as soon as it is
    // found; unbind later needs those exact views to clear their listeners.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string ends up in the error raised when the required id is missing, and it
    // names both the field and the click method that depend on this view.
    view = finder.findRequiredView(source, R.id.History_record, "field 'History_record' and method 'History_record'");
    target.History_record = finder.castView(view, R.id.History_record, "field 'History_record'");
    unbinder.historyRecordView = view;
    // The debouncing listener suppresses rapid repeated clicks before forwarding to the activity,
    // so a quick double tap does not start the history screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.History_record(p0);
      }
    });
    // Views bound without a click method get no listener and are not stored on the unbinder, so
    // unbind only nulls their fields.
    view = finder.findRequiredView(source, R.id.activity_peccancy_engineno_linearlayout, "field 'activity_peccancy_engineno_linearlayout'");
    target.activity_peccancy_engineno_linearlayout = finder.castView(view, R.id.activity_peccancy_engineno_linearlayout, "field 'activity_peccancy_engineno_linearlayout'");
    view = finder.findRequiredView(source, R.id.activity_peccancy_frameno_linearlayout, "field 'activity_peccancy_frameno_linearlayout'");
    target.activity_peccancy_frameno_linearlayout = finder.castView(view, R.id.activity_peccancy_frameno_linearlayout, "field 'activity_peccancy_frameno_linearlayout'");
    view = finder.findRequiredView(source, R.id.edit_peccancy_selectadd, "field 'edit_peccancy_selectadd' and method 'edit_peccancy_selectadd'");
    target.edit_peccancy_selectadd = finder.castView(view, R.id.edit_peccancy_selectadd, "field 'edit_peccancy_selectadd'");
    unbinder.selectAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.edit_peccancy_selectadd(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_car_number_edit_text, "field 'activity_car_number_edit_text'");
    target.activity_car_number_edit_text = finder.castView(view, R.id.activity_car_number_edit_text, "field 'activity_car_number_edit_text'");
    view = finder.findRequiredView(source, R.id.activtiy_select_peccancy_button, "field 'activtiy_select_peccancy_button'");
    target.activtiy_select_peccancy_button = finder.castView(view, R.id.activtiy_select_peccancy_button, "field 'activtiy_select_peccancy_button'");
    view = finder.findRequiredView(source, R.id.activity_engine_edit, "field 'activity_engine_edit'");
    target.activity_engine_edit = finder.castView(view, R.id.activity_engine_edit, "field 'activity_engine_edit'");
    view = finder.findRequiredView(source, R.id.activity_car_type_edit, "field 'activity_car_type_edit' and method 'activity_car_type_edit'");
    target.activity_car_type_edit = finder.castView(view, R.id.activity_car_type_edit, "field 'activity_car_type_edit'");
    unbinder.carTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.activity_car_type_edit(p0);
      }
    });
    // Clicks on this button go to selectButton rather than to a method named after the field.
    view = finder.findRequiredView(source, R.id.activtiy_peccancy_select_button, "field 'activtiy_peccancy_select_button' and method 'selectButton'");
    target.activtiy_peccancy_select_button = finder.castView(view, R.id.activtiy_peccancy_select_button, "field 'activtiy_peccancy_select_button'");
    unbinder.peccancySelectButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectButton(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_frameno_edit, "field 'activity_frameno_edit'");
    target.activity_frameno_edit = finder.castView(view, R.id.activity_frameno_edit, "field 'activity_frameno_edit'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'iv_back'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_back(p0);
      }
    });
    return unbinder;
  }

  /**
   * Supplies the unbinder that bind fills and returns; it is protected, so a subclass binder can
   * hand back its own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps the target plus the five views that received click listeners. unbind nulls the target's
   * fields, so these stored references are how it reaches those views to clear them.
   */
  protected static class InnerUnbinder<T extends SelectPeccancyActivity> implements Unbinder {
    private T target;

    View historyRecordView;

    View selectAddView;

    View carTypeView;

    View peccancySelectButton;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder that has already run, so a second call throws instead of
      // touching cleared state.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the target after clearing releases this unbinder's reference to the activity and
      // arms the guard above.
      target = null;
    }

    /**
     * For each of the five clickable views, the listener is cleared through the stored view before
     * the matching field is nulled; the other fields are simply set to null.
     */
    protected void unbind(T target) {
      historyRecordView.setOnClickListener(null);
      target.History_record = null;
      target.activity_peccancy_engineno_linearlayout = null;
      target.activity_peccancy_frameno_linearlayout = null;
      selectAddView.setOnClickListener(null);
      target.edit_peccancy_selectadd = null;
      target.activity_car_number_edit_text = null;
      target.activtiy_select_peccancy_button = null;
      target.activity_engine_edit = null;
      carTypeView.setOnClickListener(null);
      target.activity_car_type_edit = null;
      peccancySelectButton.setOnClickListener(null);
      target.activtiy_peccancy_select_button = null;
      target.activity_frameno_edit = null;
      backView.setOnClickListener(null);
      target.iv_back = null;
    }
  }
}
