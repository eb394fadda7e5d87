/*
 * Binds the policy query fragment's views from its inflated layout into NewPolicyFragment fields
 * and attaches click handlers to two of them: the insurer selection row and the confirm button.
 * bind looks up each required view, casts it to the field type and stores it in the target,
 * keeping the two clickable views in the returned unbinder. Calling unbind once removes both
 * listeners and nulls every bound field; a second call throws.
 */
package com.mirotor.antqueen.ui.insurance;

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

public class NewPolicyFragment$$ViewBinder<T extends NewPolicyFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Made before any lookup so each clickable view can be recorded in it as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an exception when the id is absent from the layout, so every
    // view bound here must exist in the fragment's layout.
    view = finder.findRequiredView(source, R.id.iv, "field 'iv'");
    target.iv = finder.castView(view, R.id.iv, "field 'iv'");
    view = finder.findRequiredView(source, R.id.fragment_select_policy_lin, "field 'fragment_select_policy_lin' and method 'setFragment_select_policy_lin'");
    target.fragment_select_policy_lin = finder.castView(view, R.id.fragment_select_policy_lin, "field 'fragment_select_policy_lin'");
    // Stored separately so unbind can clear the listener even after the target field has been set
    // to null.
    unbinder.selectPolicyLinView = view;
    // A debouncing listener, so a rapid double tap opens the selection screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setFragment_select_policy_lin(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_policy_insurance_name_text, "field 'fragment_policy_insurance_name_text'");
    target.fragment_policy_insurance_name_text = finder.castView(view, R.id.fragment_policy_insurance_name_text, "field 'fragment_policy_insurance_name_text'");
    view = finder.findRequiredView(source, R.id.fragment_policy_idcard_edit, "field 'fragment_policy_idcard_edit'");
    target.fragment_policy_idcard_edit = finder.castView(view, R.id.fragment_policy_idcard_edit, "field 'fragment_policy_idcard_edit'");
    view = finder.findRequiredView(source, R.id.fragment_policy_no_Edit, "field 'fragment_policy_no_Edit'");
    target.fragment_policy_no_Edit = finder.castView(view, R.id.fragment_policy_no_Edit, "field 'fragment_policy_no_Edit'");
    view = finder.findRequiredView(source, R.id.inquire_btn_ok, "field 'inquire_btn_ok' and method 'setInquire_btn_ok'");
    target.inquire_btn_ok = finder.castView(view, R.id.inquire_btn_ok, "field 'inquire_btn_ok'");
    // Kept for the same reason as the selection row, so its listener can be cleared during unbind.
    unbinder.inquireBtnOkView = view;
    // Debounced as well, so a quick double tap on confirm runs setInquire_btn_ok just once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setInquire_btn_ok(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends NewPolicyFragment> implements Unbinder {
    private T target;

    View selectPolicyLinView;
    View inquireBtnOkView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a repeated unbind, since target becomes null after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each listener is removed through the stored view and then the field is nulled, so neither
     * the views nor the target keep references to each other.
     */
    protected void unbind(T target) {
      target.iv = null;
      selectPolicyLinView.setOnClickListener(null);
      target.fragment_select_policy_lin = null;
      target.fragment_policy_insurance_name_text = null;
      target.fragment_policy_idcard_edit = null;
      target.fragment_policy_no_Edit = null;
      inquireBtnOkView.setOnClickListener(null);
      target.inquire_btn_ok = null;
    }
  }
}
