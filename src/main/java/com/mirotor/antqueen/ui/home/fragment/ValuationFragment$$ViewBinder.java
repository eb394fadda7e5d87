/*
 * Connects a ValuationFragment to its inflated layout. bind finds each required view by id, casts
 * it into the fragment field of the same name, and gives each clickable view a debounced listener
 * that calls the fragment handler named for it. The views that get listeners are also stored in an
 * InnerUnbinder, which bind returns. Calling unbind on that object later nulls every bound
 * fragment field and removes those listeners. It may be called only once.
 */
package com.mirotor.antqueen.ui.home.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.view.MyEditTexts;

/**
 * T is bounded by ValuationFragment, so the same binder also serves subclasses that keep these
 * fields and handler methods.
 */
public class ValuationFragment$$ViewBinder<T extends ValuationFragment> implements ViewBinder<T> {
  /**
   * source is the root view searched for ids. findRequiredView fails at once when a layout lacks
   * the id, and the quoted description names the field or method in that error. A missing view
   * therefore surfaces here rather than as a later null field.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookups so each clickable view can be stored in it as
    // soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The scroll view gets no listener, so only the fragment field is set and nothing is recorded
    // in the unbinder.
    view = finder.findRequiredView(source, R.id.scroll_fragment_valuation, "field 'scroll_fragment_valuation'");
    target.scroll_fragment_valuation = finder.<ScrollView>castView(view, R.id.scroll_fragment_valuation, "field 'scroll_fragment_valuation'");
    view = finder.findRequiredView(source, R.id.fragment_evaluation_models_text, "field 'fragment_evaluation_models_edit' and method 'fragment_evaluation_models_edit'");
    // The field name and the view id differ here (fragment_evaluation_models_edit versus
    // fragment_evaluation_models_text). A layout change must keep the id, not the field name.
    target.fragment_evaluation_models_edit = finder.<TextView>castView(view, R.id.fragment_evaluation_models_text, "field 'fragment_evaluation_models_edit'");
    // The found view is kept so its listener can be removed in unbind. The fragment field may
    // already be nulled by then, so the unbinder's own reference is needed.
    unbinder.modelsEditView = view;
    // ButterKnife's DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap does
    // not run the handler twice. target is final so the anonymous class can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.fragment_evaluation_models_edit(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_evaluation_models_linear, "field 'fragment_evaluation_models_linear'");
    target.fragment_evaluation_models_linear = finder.<LinearLayout>castView(view, R.id.fragment_evaluation_models_linear, "field 'fragment_evaluation_models_linear'");
    view = finder.findRequiredView(source, R.id.fragment_evaluation_add_text, "field 'fragment_evaluation_add_text' and method 'fragment_evaluation_add_text'");
    target.fragment_evaluation_add_text = finder.<TextView>castView(view, R.id.fragment_evaluation_add_text, "field 'fragment_evaluation_add_text'");
    unbinder.addTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.fragment_evaluation_add_text(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_evaluation_date_of_card_text, "field 'fragment_evaluation_date_of_card_text' and method 'fragment_evaluation_date_of_card_text'");
    target.fragment_evaluation_date_of_card_text = finder.<TextView>castView(view, R.id.fragment_evaluation_date_of_card_text, "field 'fragment_evaluation_date_of_card_text'");
    unbinder.dateOfCardTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.fragment_evaluation_date_of_card_text(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_evaluation_button, "field 'fragment_evaluation_button' and method 'fragment_evaluation_button'");
    target.fragment_evaluation_button = finder.<Button>castView(view, R.id.fragment_evaluation_button, "field 'fragment_evaluation_button'");
    unbinder.buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.fragment_evaluation_button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_evaluation_mile_edit, "field 'fragment_evaluation_mile_edit'");
    target.fragment_evaluation_mile_edit = finder.<EditText>castView(view, R.id.fragment_evaluation_mile_edit, "field 'fragment_evaluation_mile_edit'");
    // castView fails with a message naming the field when the view is not of the requested type.
    // Here it must be the project's MyEditTexts, not a plain EditText.
    view = finder.findRequiredView(source, R.id.maintenance_inquiry_quick_vin, "field 'myEditTextsVin'");
    target.myEditTextsVin = finder.<MyEditTexts>castView(view, R.id.maintenance_inquiry_quick_vin, "field 'myEditTextsVin'");
    // The field is imageCameraphoto, but clicks go to maintenance_inquiry_camera, so a rename must
    // change the listener target below as well.
    view = finder.findRequiredView(source, R.id.maintenance_inquiry_camera, "field 'imageCameraphoto' and method 'maintenance_inquiry_camera'");
    target.imageCameraphoto = finder.<ImageView>castView(view, R.id.maintenance_inquiry_camera, "field 'imageCameraphoto'");
    unbinder.cameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.maintenance_inquiry_camera(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_fragment_valuation_check_record, "field 'tvcCheckVinCode' and method 'tv_fragment_valuation_check_record'");
    target.tvcCheckVinCode = finder.<TextView>castView(view, R.id.tv_fragment_valuation_check_record, "field 'tvcCheckVinCode'");
    unbinder.checkRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.tv_fragment_valuation_check_record(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_fragment_valuation_txt_inquiry_sample_record, "field 'tvRead' and method 'tv_fragment_valuation_txt_inquiry_sample_record'");
    target.tvRead = finder.<TextView>castView(view, R.id.tv_fragment_valuation_txt_inquiry_sample_record, "field 'tvRead'");
    unbinder.sampleRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.tv_fragment_valuation_txt_inquiry_sample_record(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_valuation_record_pay, "field 'fragment_valuation_record_pay'");
    target.fragment_valuation_record_pay = finder.<TextView>castView(view, R.id.fragment_valuation_record_pay, "field 'fragment_valuation_record_pay'");
    view = finder.findRequiredView(source, R.id.maintenance_txt_inquiry_indicator, "field 'maintenance_txt_inquiry_indicator'");
    target.maintenance_txt_inquiry_indicator = finder.<TextView>castView(view, R.id.maintenance_txt_inquiry_indicator, "field 'maintenance_txt_inquiry_indicator'");
    view = finder.findRequiredView(source, R.id.image_all_dele_vin, "field 'image_all_dele_vin' and method 'image_all_dele_vin'");
    target.image_all_dele_vin = finder.<RelativeLayout>castView(view, R.id.image_all_dele_vin, "field 'image_all_dele_vin'");
    unbinder.allDeleVinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.image_all_dele_vin(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_evaluation_mai_button, "field 'fragment_evaluation_mai_button' and method 'fragment_evaluation_mai_button'");
    target.fragment_evaluation_mai_button = finder.<Button>castView(view, R.id.fragment_evaluation_mai_button, "field 'fragment_evaluation_mai_button'");
    unbinder.maiButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.fragment_evaluation_mai_button(p0);
      }
    });
    // The caller must keep this unbinder and call unbind when the views go away, or the fragment
    // keeps references to dead views.
    return unbinder;
  }

  /**
   * This is a protected factory, so a subclass binder can return its own InnerUnbinder subtype
   * that clears extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound fragment plus the nine views that received click listeners. Views without
   * listeners need no record, because nulling the fragment field is enough.
   */
  protected static class InnerUnbinder<T extends ValuationFragment> implements Unbinder {
    /**
     * This is null after the first unbind and acts as the "already cleared" flag.
     */
    private T target;

    View modelsEditView;

    View addTextView;

    View dateOfCardTextView;

    View buttonView;

    View cameraView;

    View checkRecordView;

    View sampleRecordView;

    View allDeleVinView;

    View maiButtonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * This is final so the once-only check always runs. A second call finds target null and throws
     * IllegalStateException instead of clearing twice.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each listener is removed before the matching field is nulled. Removing it drops the view's
     * reference to the anonymous class, which holds the fragment.
     */
    protected void unbind(T target) {
      target.scroll_fragment_valuation = null;
      modelsEditView.setOnClickListener(null);
      target.fragment_evaluation_models_edit = null;
      target.fragment_evaluation_models_linear = null;
      addTextView.setOnClickListener(null);
      target.fragment_evaluation_add_text = null;
      dateOfCardTextView.setOnClickListener(null);
      target.fragment_evaluation_date_of_card_text = null;
      buttonView.setOnClickListener(null);
      target.fragment_evaluation_button = null;
      target.fragment_evaluation_mile_edit = null;
      target.myEditTextsVin = null;
      cameraView.setOnClickListener(null);
      target.imageCameraphoto = null;
      checkRecordView.setOnClickListener(null);
      target.tvcCheckVinCode = null;
      sampleRecordView.setOnClickListener(null);
      target.tvRead = null;
      target.fragment_valuation_record_pay = null;
      target.maintenance_txt_inquiry_indicator = null;
      allDeleVinView.setOnClickListener(null);
      target.image_all_dele_vin = null;
      maiButtonView.setOnClickListener(null);
      target.fragment_evaluation_mai_button = null;
    }
  }
}
