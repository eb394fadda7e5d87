/*
 * Connects an InsuranceActivity's views to its fields and click handling, and later undoes that.
 * bind looks up each required view in source through the Finder and casts it into the matching
 * target field. For the thirteen clickable views it also stores the view in an InnerUnbinder field
 * and installs a DebouncingOnClickListener that forwards to target.onClick. The returned
 * InnerUnbinder holds the target and those views. Its unbind removes the listeners, nulls all
 * twenty-four bound fields, and throws on a second call.
 */
package com.mirotor.antqueen.ui.condition;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.view.MyEditTexts;
import com.mirotor.antqueen.view.MyTextView;

/**
 * T is bounded by InsuranceActivity so bind can write the activity's package-private view fields
 * directly, since both classes sit in the same package.
 */
public class InsuranceActivity$$ViewBinder<T extends InsuranceActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded in it right
    // after its listener is set; createUnbinder is protected so a subclass can return its own
    // InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if source has no view with this id, and the description string,
    // which names the field and the click method, goes into that error; every lookup here is
    // required, so one missing id aborts the whole bind.
    view = finder.findRequiredView(source, R.id.tv_query_record, "field 'mTvQueryRecord' and method 'onClick'");
    // castView converts to the type of the field being assigned and throws with the field
    // description when the layout holds a different widget type.
    target.mTvQueryRecord = finder.castView(view, R.id.tv_query_record, "field 'mTvQueryRecord'");
    // The view is kept in the unbinder as well as in the target, because unbind nulls the target
    // field and still needs this reference to remove the click listener.
    unbinder.view2131755480 = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // rapid double tap reaches onClick once; doClick is its hook for the accepted click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to the same target.onClick, which tells the sources apart
        // by view id, so adding a button here also needs a case there.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_left, "field 'mIvLeft' and method 'onClick'");
    target.mIvLeft = finder.castView(view, R.id.iv_left, "field 'mIvLeft'");
    unbinder.view2131756053 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_right, "field 'mIvRight' and method 'onClick'");
    target.mIvRight = finder.castView(view, R.id.iv_right, "field 'mIvRight'");
    unbinder.view2131756054 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // myEditTexts has no click method, so no listener is set and no unbinder field keeps it;
    // unbind only nulls the target field.
    view = finder.findRequiredView(source, R.id.insurance_inquiry_quick_vin, "field 'myEditTexts'");
    target.myEditTexts = finder.castView(view, R.id.insurance_inquiry_quick_vin, "field 'myEditTexts'");
    view = finder.findRequiredView(source, R.id.insurance_inquiry_camera, "field 'insurance_inquiry_camera' and method 'onClick'");
    target.insurance_inquiry_camera = finder.castView(view, R.id.insurance_inquiry_camera, "field 'insurance_inquiry_camera'");
    unbinder.view2131756058 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.insurance_txt_inquiry_indicator, "field 'insurance_txt_inquiry_indicator'");
    target.insurance_txt_inquiry_indicator = finder.castView(view, R.id.insurance_txt_inquiry_indicator, "field 'insurance_txt_inquiry_indicator'");
    view = finder.findRequiredView(source, R.id.image_all_dele_vin, "field 'image_all_dele_vin' and method 'onClick'");
    target.image_all_dele_vin = finder.castView(view, R.id.image_all_dele_vin, "field 'image_all_dele_vin'");
    unbinder.view2131755488 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.insurance_btn_inquiry, "field 'insurance_btn_inquiry' and method 'onClick'");
    target.insurance_btn_inquiry = finder.castView(view, R.id.insurance_btn_inquiry, "field 'insurance_btn_inquiry'");
    unbinder.view2131756060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.insurance_txt_inquiry_sample_record, "field 'insurance_txt_inquiry_sample_record' and method 'onClick'");
    target.insurance_txt_inquiry_sample_record = finder.castView(view, R.id.insurance_txt_inquiry_sample_record, "field 'insurance_txt_inquiry_sample_record'");
    unbinder.view2131756059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mLlNormal and mRlVin, like the other containers and labels without a listener, are bound as
    // plain field references and need no unbinder field.
    view = finder.findRequiredView(source, R.id.ll_normal, "field 'mLlNormal'");
    target.mLlNormal = finder.castView(view, R.id.ll_normal, "field 'mLlNormal'");
    view = finder.findRequiredView(source, R.id.rl_vin, "field 'mRlVin'");
    target.mRlVin = finder.castView(view, R.id.rl_vin, "field 'mRlVin'");
    view = finder.findRequiredView(source, R.id.insurance_btn_inquiry2, "field 'mInsuranceBtnInquiry2' and method 'onClick'");
    target.mInsuranceBtnInquiry2 = finder.castView(view, R.id.insurance_btn_inquiry2, "field 'mInsuranceBtnInquiry2'");
    unbinder.view2131756065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_special, "field 'mLlSpecial'");
    target.mLlSpecial = finder.castView(view, R.id.ll_special, "field 'mLlSpecial'");
    view = finder.findRequiredView(source, R.id.rl_upload_img, "field 'rlUploadImg' and method 'onClick'");
    target.rlUploadImg = finder.castView(view, R.id.rl_upload_img, "field 'rlUploadImg'");
    unbinder.view2131756062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    unbinder.view2131755274 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_top, "field 'mRlTop'");
    target.mRlTop = finder.castView(view, R.id.rl_top, "field 'mRlTop'");
    // mCbAgreement gets no listener here; the activity reads its checked state when
    // insurance_btn_inquiry is clicked, and mCbAgreement2 likewise for insurance_btn_inquiry2.
    view = finder.findRequiredView(source, R.id.cb_agreement, "field 'mCbAgreement'");
    target.mCbAgreement = finder.castView(view, R.id.cb_agreement, "field 'mCbAgreement'");
    view = finder.findRequiredView(source, R.id.tv_agreement, "field 'mTvAgreement' and method 'onClick'");
    target.mTvAgreement = finder.castView(view, R.id.tv_agreement, "field 'mTvAgreement'");
    unbinder.view2131755269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_agreement2, "field 'mCbAgreement2'");
    target.mCbAgreement2 = finder.castView(view, R.id.cb_agreement2, "field 'mCbAgreement2'");
    view = finder.findRequiredView(source, R.id.tv_agreement2, "field 'mTvAgreement2' and method 'onClick'");
    target.mTvAgreement2 = finder.castView(view, R.id.tv_agreement2, "field 'mTvAgreement2'");
    unbinder.view2131755342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_recharge, "field 'mIvRecharge' and method 'onClick'");
    target.mIvRecharge = finder.castView(view, R.id.iv_recharge, "field 'mIvRecharge'");
    unbinder.view2131755273 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.tv_normal_price, "field 'mTvNormalPrice'");
    target.mTvNormalPrice = finder.castView(view, R.id.tv_normal_price, "field 'mTvNormalPrice'");
    view = finder.findRequiredView(source, R.id.ll_price, "field 'mLlPrice'");
    target.mLlPrice = finder.castView(view, R.id.ll_price, "field 'mLlPrice'");
    // The returned unbinder is the caller's only handle for releasing the bindings; dropping it
    // leaves the listeners and fields in place.
    return unbinder;
  }

  /**
   * Hook for subclasses; the default wraps target in a plain InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind plus the thirteen clickable views; the numbered fields are
   * package-private so bind, in the enclosing class, assigns them directly.
   */
  protected static class InnerUnbinder<T extends InsuranceActivity> implements Unbinder {
    /**
     * Non-null from construction until the first unbind; its null value is what marks the bindings
     * as cleared.
     */
    private T target;

    View view2131755480;

    View view2131756053;

    View view2131756054;

    View view2131756058;

    View view2131755488;

    View view2131756060;

    View view2131756059;

    View view2131756065;

    View view2131756062;

    View view2131755274;

    View view2131755269;

    View view2131755342;

    View view2131755273;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target null and throws, so callers must unbind exactly once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after the protected unbind has run, which is why that method takes target as
      // a parameter instead of reading this field.
      this.target = null;
    }

    /**
     * Removes each click listener before nulling the matching field, walking the views in the same
     * order as bind; a subclass overriding this should call super so all twenty-four fields and
     * thirteen listeners are released.
     */
    protected void unbind(final T target) {
      view2131755480.setOnClickListener(null);
      target.mTvQueryRecord = null;
      view2131756053.setOnClickListener(null);
      target.mIvLeft = null;
      view2131756054.setOnClickListener(null);
      target.mIvRight = null;
      target.myEditTexts = null;
      view2131756058.setOnClickListener(null);
      target.insurance_inquiry_camera = null;
      target.insurance_txt_inquiry_indicator = null;
      view2131755488.setOnClickListener(null);
      target.image_all_dele_vin = null;
      view2131756060.setOnClickListener(null);
      target.insurance_btn_inquiry = null;
      view2131756059.setOnClickListener(null);
      target.insurance_txt_inquiry_sample_record = null;
      target.mLlNormal = null;
      target.mRlVin = null;
      view2131756065.setOnClickListener(null);
      target.mInsuranceBtnInquiry2 = null;
      target.mLlSpecial = null;
      view2131756062.setOnClickListener(null);
      target.rlUploadImg = null;
      view2131755274.setOnClickListener(null);
      target.mIvBack = null;
      target.mRlTop = null;
      target.mCbAgreement = null;
      view2131755269.setOnClickListener(null);
      target.mTvAgreement = null;
      target.mCbAgreement2 = null;
      view2131755342.setOnClickListener(null);
      target.mTvAgreement2 = null;
      view2131755273.setOnClickListener(null);
      target.mIvRecharge = null;
      target.mTvPrice = null;
      target.mTvNormalPrice = null;
      target.mLlPrice = null;
    }
  }
}
