/*
 * Connects the fragment's layout to its fields. bind looks up each required view by ID in the
 * source, casts it into the matching field on the target, and attaches three listeners that pass
 * touches or a click on to fragment methods. The returned InnerUnbinder keeps the three views that
 * carry listeners, so unbind can detach those listeners and null every field that bind set. bind
 * must run before the fragment reads any of these fields, and unbind can succeed only once per
 * bind.
 */
package com.mirotor.antqueen.ui.home.fragment;

import android.view.MotionEvent;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;

/**
 * 违法查询
 */
public class IllegalFragment$$ViewBinder<T extends IllegalFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is made first so that each view given a listener can be recorded on it as soon
    // as that view is found.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws an exception that names the description text when the ID is absent,
    // so every one of these views must exist in the source.
    view = finder.findRequiredView(source, R.id.fragment_peccancy_engineno_linearlayout, "field 'fragment_peccancy_engineno_linearlayout'");
    target.fragment_peccancy_engineno_linearlayout = finder.castView(view, R.id.fragment_peccancy_engineno_linearlayout, "field 'fragment_peccancy_engineno_linearlayout'");
    view = finder.findRequiredView(source, R.id.fragment_peccancy_frameno_linearlayout, "field 'fragment_peccancy_frameno_linearlayout'");
    target.fragment_peccancy_frameno_linearlayout = finder.castView(view, R.id.fragment_peccancy_frameno_linearlayout, "field 'fragment_peccancy_frameno_linearlayout'");
    view = finder.findRequiredView(source, R.id.edit_peccancy_selectadd, "field 'edit_peccancy_selectadd' and method 'edit_peccancy_selectadd'");
    target.edit_peccancy_selectadd = finder.castView(view, R.id.edit_peccancy_selectadd, "field 'edit_peccancy_selectadd'");
    // Keeping this view on the unbinder lets unbind remove the touch listener through its own
    // reference, independent of the target field it later nulls.
    unbinder.selectAddView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View view, MotionEvent event) {
        // The fragment method's boolean is returned unchanged, so it decides whether the touch
        // counts as consumed.
        return target.edit_peccancy_selectadd(view, event);
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_car_number_edit_text, "field 'fragment_car_number_edit_text'");
    target.fragment_car_number_edit_text = finder.castView(view, R.id.fragment_car_number_edit_text, "field 'fragment_car_number_edit_text'");
    view = finder.findRequiredView(source, R.id.activtiy_select_peccancy_button, "field 'activtiy_select_peccancy_button'");
    target.activtiy_select_peccancy_button = finder.castView(view, R.id.activtiy_select_peccancy_button, "field 'activtiy_select_peccancy_button'");
    view = finder.findRequiredView(source, R.id.fragment_engine_edit, "field 'fragment_engine_edit'");
    target.fragment_engine_edit = finder.castView(view, R.id.fragment_engine_edit, "field 'fragment_engine_edit'");
    view = finder.findRequiredView(source, R.id.fragment_car_type_edit, "field 'fragment_car_type_edit' and method 'fragment_car_type_edit'");
    target.fragment_car_type_edit = finder.castView(view, R.id.fragment_car_type_edit, "field 'fragment_car_type_edit'");
    unbinder.carTypeEditView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View view, MotionEvent event) {
        return target.fragment_car_type_edit(view, event);
      }
    });
    view = finder.findRequiredView(source, R.id.activtiy_peccancy_select_button, "field 'activtiy_peccancy_select_button' and method 'selectButton'");
    target.activtiy_peccancy_select_button = finder.castView(view, R.id.activtiy_peccancy_select_button, "field 'activtiy_peccancy_select_button'");
    unbinder.peccancySelectButtonView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a rapid double tap calls selectButton once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectButton(v);
      }
    });
    view = finder.findRequiredView(source, R.id.fragement_frameno_edit, "field 'fragmentVinEdit'");
    target.fragmentVinEdit = finder.castView(view, R.id.fragement_frameno_edit, "field 'fragmentVinEdit'");
    view = finder.findRequiredView(source, R.id.wz_location_back, "field 'locationBack'");
    target.locationBack = finder.castView(view, R.id.wz_location_back, "field 'locationBack'");
    view = finder.findRequiredView(source, R.id.wz_car_type_back, "field 'cartypeBack'");
    target.cartypeBack = finder.castView(view, R.id.wz_car_type_back, "field 'cartypeBack'");
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return its own unbinder; the default unbinder holds
   * only the target.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the bound target and the three views with listeners until unbind clears them.
   */
  protected static class InnerUnbinder<T extends IllegalFragment> implements Unbinder {
    private T target;

    View selectAddView;

    View carTypeEditView;

    View peccancySelectButtonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call throws instead of touching
      // cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // The target is cleared only after the fields, so a repeated call is caught by the check
      // above.
      this.target = null;
    }

    /**
     * Each listener is removed through the saved view before its matching field is nulled, and
     * every field that bind set is reset to null.
     */
    protected void unbind(T target) {
      target.fragment_peccancy_engineno_linearlayout = null;
      target.fragment_peccancy_frameno_linearlayout = null;
      selectAddView.setOnTouchListener(null);
      target.edit_peccancy_selectadd = null;
      target.fragment_car_number_edit_text = null;
      target.activtiy_select_peccancy_button = null;
      target.fragment_engine_edit = null;
      carTypeEditView.setOnTouchListener(null);
      target.fragment_car_type_edit = null;
      peccancySelectButtonView.setOnClickListener(null);
      target.activtiy_peccancy_select_button = null;
      target.fragmentVinEdit = null;
      target.locationBack = null;
      target.cartypeBack = null;
    }
  }
}
