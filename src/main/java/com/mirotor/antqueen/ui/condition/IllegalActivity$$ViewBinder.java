/*
 * Binds the views of IllegalActivity's layout by id into the activity's fields and attaches a
 * click listener to five of them, each forwarding to target.onClick. bind looks up each required
 * view, casts it into the matching field, and stores the clickable views in an InnerUnbinder. The
 * InnerUnbinder later detaches those listeners and nulls every bound field. unbind must follow
 * bind and may run only once, because a second call throws IllegalStateException.
 */
package com.mirotor.antqueen.ui.condition;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.view.MyEditTexts;

public class IllegalActivity$$ViewBinder<T extends IllegalActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be stored in it as soon as it
    // is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is not present in source. The quoted description names the
    // field and method in that error message.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    unbinder.view1 = view;
    // DebouncingOnClickListener drops further clicks until the main thread has run again, so a
    // quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are only cast into their field and are not kept in the unbinder,
    // since there is no listener to remove.
    view = finder.findRequiredView(source, R.id.edit_peccancy_selectadd, "field 'edit_peccancy_selectadd'");
    target.edit_peccancy_selectadd = finder.castView(view, R.id.edit_peccancy_selectadd, "field 'edit_peccancy_selectadd'");
    view = finder.findRequiredView(source, R.id.rl_choose_area, "field 'mRlChooseArea' and method 'onClick'");
    target.mRlChooseArea = finder.castView(view, R.id.rl_choose_area, "field 'mRlChooseArea'");
    unbinder.view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_car_type_edit, "field 'fragment_car_type_edit'");
    target.fragment_car_type_edit = finder.castView(view, R.id.fragment_car_type_edit, "field 'fragment_car_type_edit'");
    view = finder.findRequiredView(source, R.id.wz_car_type_back, "field 'mWzCarTypeBack' and method 'onClick'");
    target.mWzCarTypeBack = finder.castView(view, R.id.wz_car_type_back, "field 'mWzCarTypeBack'");
    unbinder.view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activtiy_select_peccancy_button, "field 'activtiy_select_peccancy_button' and method 'onClick'");
    target.activtiy_select_peccancy_button = finder.castView(view, R.id.activtiy_select_peccancy_button, "field 'activtiy_select_peccancy_button'");
    unbinder.view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_car_number_edit_text, "field 'fragment_car_number_edit_text'");
    target.fragment_car_number_edit_text = finder.castView(view, R.id.fragment_car_number_edit_text, "field 'fragment_car_number_edit_text'");
    view = finder.findRequiredView(source, R.id.fragment_engine_edit, "field 'fragment_engine_edit'");
    target.fragment_engine_edit = finder.castView(view, R.id.fragment_engine_edit, "field 'fragment_engine_edit'");
    // The id and the field name differ here. The description string uses the field name, matching
    // the @BindView field in the activity.
    view = finder.findRequiredView(source, R.id.fragement_frameno_edit, "field 'fragmentVinEdit'");
    target.fragmentVinEdit = finder.castView(view, R.id.fragement_frameno_edit, "field 'fragmentVinEdit'");
    view = finder.findRequiredView(source, R.id.activtiy_peccancy_select_button, "field 'mActivtiyPeccancySelectButton' and method 'onClick'");
    target.mActivtiyPeccancySelectButton = finder.castView(view, R.id.activtiy_peccancy_select_button, "field 'mActivtiyPeccancySelectButton'");
    unbinder.view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The caller keeps this unbinder and calls unbind when the bound views must be released.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target plus the five views that received listeners, so those listeners can be
   * removed without looking the views up again.
   */
  protected static class InnerUnbinder<T extends IllegalActivity> implements Unbinder {
    /**
     * A null target marks bindings that have already been cleared.
     */
    private T target;

    /**
     * view1 to view5 are filled in bind order: back icon, area row, car type row, province prefix
     * button, query button.
     */
    View view1;

    View view2;

    View view3;

    View view4;

    View view5;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind, which would otherwise dereference fields on an already
      // cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Nulled after clearing, so the unbinder no longer holds the activity and any later unbind
      // call fails fast.
      target = null;
    }

    /**
     * Clears each listener and then the matching field, in the same order as bind. With the
     * listeners gone, the views no longer hold anonymous classes that capture the target.
     */
    protected void unbind(T target) {
      view1.setOnClickListener(null);
      target.mIvBack = null;
      target.edit_peccancy_selectadd = null;
      view2.setOnClickListener(null);
      target.mRlChooseArea = null;
      target.fragment_car_type_edit = null;
      view3.setOnClickListener(null);
      target.mWzCarTypeBack = null;
      view4.setOnClickListener(null);
      target.activtiy_select_peccancy_button = null;
      target.fragment_car_number_edit_text = null;
      target.fragment_engine_edit = null;
      target.fragmentVinEdit = null;
      view5.setOnClickListener(null);
      target.mActivtiyPeccancySelectButton = null;
    }
  }
}
