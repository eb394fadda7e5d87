/*
 * Binds the views of the RelaseWholesaleActivity layout to the activity's fields, and later
 * releases them. bind looks up each view by resource id through the Finder, casts it to its
 * field's type and assigns it. For the thirteen clickable views it also adds a debounced listener
 * that forwards to the activity's onClick, and records the view in an InnerUnbinder. That unbinder
 * is returned to the caller, whose single unbind call removes those listeners and nulls every
 * bound field. A second unbind call throws.
 */
package com.mirotor.antqueen.ui.source;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.view.GridViewForScrollView;
import com.mirotor.antqueen.view.MarqueTextView;
import com.mirotor.antqueen.view.MyEditTextView;
import com.mirotor.antqueen.view.MyEditTexts;
import com.mirotor.antqueen.view.RunTextView;

/**
 * T is bounded by RelaseWholesaleActivity, so the same binder serves the activity and any subclass
 * of it; every field it writes on the target must be visible from this package.
 */
public class RelaseWholesaleActivity$$ViewBinder<T extends com.mirotor.antqueen.ui.source.RelaseWholesaleActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded in it as
    // soon as it is bound; going through createUnbinder lets a subclass supply its own unbinder
    // type.
    InnerUnbinder<T> unbinder = createUnbinder(target);

    // One local is reused for every lookup, so each clickable view is copied into the unbinder and
    // given its listener before the next lookup overwrites it.
    View view;
    // findRequiredView fails instead of returning null when the id is absent, and the quoted
    // description only feeds that error message, so no later line needs a null check.
    view = finder.findRequiredView(source, R.id.iv_camera, "field 'mIvCamera' and method 'onClick'");
    // castView casts to the declared field type; if the layout's widget does not match the field's
    // type, binding stops here with the field name in the message.
    target.mIvCamera = finder.castView(view, R.id.iv_camera, "field 'mIvCamera'");
    unbinder.ivCameraView = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap on the camera icon reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to this same target.onClick, which receives the clicked
        // view and must tell the thirteen sources apart by their ids.
        target.onClick(p0);
      }
    });
    // Views without a click handler, like this grid, are only assigned to a field; the unbinder
    // keeps no reference to them and just nulls the field on unbind.
    view = finder.findRequiredView(source, R.id.gridview, "field 'mGridview'");
    target.mGridview = finder.castView(view, R.id.gridview, "field 'mGridview'");

    view = finder.findRequiredView(source, R.id.iv_driving_card, "field 'mIvDrivingCard' and method 'onClick'");
    target.mIvDrivingCard = finder.castView(view, R.id.iv_driving_card, "field 'mIvDrivingCard'");
    unbinder.ivDrivingCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The VIN entry field is plain text input here, with no listener; only the scan icon bound
    // next is clickable.
    view = finder.findRequiredView(source, R.id.et_vin_code, "field 'mEtVinCode'");
    target.mEtVinCode = finder.castView(view, R.id.et_vin_code, "field 'mEtVinCode'");

    view = finder.findRequiredView(source, R.id.iv_scan, "field 'mIvScan' and method 'onClick'");
    target.mIvScan = finder.castView(view, R.id.iv_scan, "field 'mIvScan'");
    unbinder.ivScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_brand_name, "field 'mTvBrandName'");
    target.mTvBrandName = finder.castView(view, R.id.tv_brand_name, "field 'mTvBrandName'");

    view = finder.findRequiredView(source, R.id.rl_choose_brand, "field 'mRlChooseBrand' and method 'onClick'");
    target.mRlChooseBrand = finder.castView(view, R.id.rl_choose_brand, "field 'mRlChooseBrand'");
    unbinder.rlChooseBrandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_factory_time, "field 'mTvFactoryTime'");
    target.mTvFactoryTime = finder.castView(view, R.id.tv_factory_time, "field 'mTvFactoryTime'");

    view = finder.findRequiredView(source, R.id.rl_choose_factory_time, "field 'mRlChooseFactoryTime' and method 'onClick'");
    target.mRlChooseFactoryTime = finder.castView(view, R.id.rl_choose_factory_time, "field 'mRlChooseFactoryTime'");
    unbinder.rlChooseFactoryTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_registered_date, "field 'mTvRegisteredDate'");
    target.mTvRegisteredDate = finder.castView(view, R.id.tv_registered_date, "field 'mTvRegisteredDate'");

    view = finder.findRequiredView(source, R.id.rl_choose_regist_time, "field 'mRlChooseRegistTime' and method 'onClick'");
    target.mRlChooseRegistTime = finder.castView(view, R.id.rl_choose_regist_time, "field 'mRlChooseRegistTime'");
    unbinder.rlChooseRegistTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pf, "field 'mTvPf'");
    target.mTvPf = finder.castView(view, R.id.tv_pf, "field 'mTvPf'");

    view = finder.findRequiredView(source, R.id.rl_pf, "field 'mRlPf' and method 'onClick'");
    target.mRlPf = finder.castView(view, R.id.rl_pf, "field 'mRlPf'");
    unbinder.rlPfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_area, "field 'mTvArea'");
    target.mTvArea = finder.castView(view, R.id.tv_area, "field 'mTvArea'");

    view = finder.findRequiredView(source, R.id.rl_choose_area, "field 'mRlChooseArea' and method 'onClick'");
    target.mRlChooseArea = finder.castView(view, R.id.rl_choose_area, "field 'mRlChooseArea'");
    unbinder.rlChooseAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The exchange, mileage and price fields get no listeners here; their text is only reachable
    // through the activity's fields.
    view = finder.findRequiredView(source, R.id.et_exchange_num, "field 'mEtExchangeNum'");
    target.mEtExchangeNum = finder.castView(view, R.id.et_exchange_num, "field 'mEtExchangeNum'");

    view = finder.findRequiredView(source, R.id.et_mileage_num, "field 'mEtMileageNum'");
    target.mEtMileageNum = finder.castView(view, R.id.et_mileage_num, "field 'mEtMileageNum'");

    view = finder.findRequiredView(source, R.id.tv_color, "field 'mTvColor'");
    target.mTvColor = finder.castView(view, R.id.tv_color, "field 'mTvColor'");

    view = finder.findRequiredView(source, R.id.rl_choose_color, "field 'mRlChooseColor' and method 'onClick'");
    target.mRlChooseColor = finder.castView(view, R.id.rl_choose_color, "field 'mRlChooseColor'");
    unbinder.rlChooseColorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_price, "field 'mEtPrice'");
    target.mEtPrice = finder.castView(view, R.id.et_price, "field 'mEtPrice'");

    view = finder.findRequiredView(source, R.id.tv_new_price, "field 'mTvNewPrice'");
    target.mTvNewPrice = finder.castView(view, R.id.tv_new_price, "field 'mTvNewPrice'");

    view = finder.findRequiredView(source, R.id.tv_sale_price, "field 'mTvSalePrice'");
    target.mTvSalePrice = finder.castView(view, R.id.tv_sale_price, "field 'mTvSalePrice'");

    view = finder.findRequiredView(source, R.id.et_des, "field 'mEtDes'");
    target.mEtDes = finder.castView(view, R.id.et_des, "field 'mEtDes'");

    view = finder.findRequiredView(source, R.id.tv_content_length, "field 'mTvContentLength'");
    target.mTvContentLength = finder.castView(view, R.id.tv_content_length, "field 'mTvContentLength'");

    // The send button is bound exactly like the selector rows: its click reaches the same onClick
    // and its listener is removed on unbind.
    view = finder.findRequiredView(source, R.id.bt_send, "field 'mBtSend' and method 'onClick'");
    target.mBtSend = finder.castView(view, R.id.bt_send, "field 'mBtSend'");
    unbinder.btSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sale_price2, "field 'mTvSalePrice2'");
    target.mTvSalePrice2 = finder.castView(view, R.id.tv_sale_price2, "field 'mTvSalePrice2'");

    view = finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone'");
    target.mEtPhone = finder.castView(view, R.id.et_phone, "field 'mEtPhone'");

    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    unbinder.ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_titles, "field 'mTvTitles'");
    target.mTvTitles = finder.castView(view, R.id.tv_titles, "field 'mTvTitles'");

    view = finder.findRequiredView(source, R.id.tv_type, "field 'mTvType'");
    target.mTvType = finder.castView(view, R.id.tv_type, "field 'mTvType'");

    view = finder.findRequiredView(source, R.id.rl_choose_type, "field 'mRlChooseType' and method 'onClick'");
    target.mRlChooseType = finder.castView(view, R.id.rl_choose_type, "field 'mRlChooseType'");
    unbinder.rlChooseTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");

    view = finder.findRequiredView(source, R.id.rl_tips, "field 'mRlTips'");
    target.mRlTips = finder.castView(view, R.id.rl_tips, "field 'mRlTips'");

    view = finder.findRequiredView(source, R.id.rl_popup, "field 'mRlPopup'");
    target.mRlPopup = finder.castView(view, R.id.rl_popup, "field 'mRlPopup'");

    // The checkbox gets no listener here; clicks are bound only on the rl_dianyi row that follows.
    view = finder.findRequiredView(source, R.id.cb_dianyi, "field 'mCbDianyi'");
    target.mCbDianyi = finder.castView(view, R.id.cb_dianyi, "field 'mCbDianyi'");

    view = finder.findRequiredView(source, R.id.rl_dianyi, "field 'mRlDianyi' and method 'onClick'");
    target.mRlDianyi = finder.castView(view, R.id.rl_dianyi, "field 'mRlDianyi'");
    unbinder.rlDianyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Until unbind is called, the returned unbinder and the listeners keep references to the
    // target, so the caller should hold it and call unbind once when the views go away.
    return unbinder;
  }

  /**
   * Protected hook so a subclass binder can return an InnerUnbinder subclass that clears extra
   * bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the thirteen views that received listeners; these view fields are
   * package-private so bind can set them directly.
   */
  protected static class InnerUnbinder<T extends com.mirotor.antqueen.ui.source.RelaseWholesaleActivity> implements Unbinder {
    /**
     * Non-null while bindings are active; unbind sets it to null, which is how a repeated call is
     * detected.
     */
    private T target;

    /**
     * Kept apart from target.mIvCamera so the listener is removed from the exact view that got it,
     * even if the activity reassigns its field later.
     */
    View ivCameraView;

    View ivDrivingCardView;

    View ivScanView;

    View rlChooseBrandView;

    View rlChooseFactoryTimeView;

    View rlChooseRegistTimeView;

    View rlPfView;

    View rlChooseAreaView;

    View rlChooseColorView;

    View btSendView;

    View ivBackView;

    View rlChooseTypeView;

    View rlDianyiView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws rather than doing nothing, since the fields were already nulled and
      // target is gone.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Clearing runs while target is still set; only afterwards is the reference dropped so the
      // unbinder stops holding the activity.
      unbind(target);
      target = null;
    }

    /**
     * Protected so a subclass can extend the clearing; each listener is removed before its field
     * is nulled, and the views recorded at bind time are used, not the target's fields.
     */
    protected void unbind(T target) {
      // Setting a null listener drops the anonymous listener that captured target, so the view no
      // longer keeps the activity reachable.
      ivCameraView.setOnClickListener(null);
      target.mIvCamera = null;
      // Views bound without listeners need only their field nulled; nothing else refers to them
      // from here.
      target.mGridview = null;
      ivDrivingCardView.setOnClickListener(null);
      target.mIvDrivingCard = null;
      target.mEtVinCode = null;
      ivScanView.setOnClickListener(null);
      target.mIvScan = null;
      target.mTvBrandName = null;
      rlChooseBrandView.setOnClickListener(null);
      target.mRlChooseBrand = null;
      target.mTvFactoryTime = null;
      rlChooseFactoryTimeView.setOnClickListener(null);
      target.mRlChooseFactoryTime = null;
      target.mTvRegisteredDate = null;
      rlChooseRegistTimeView.setOnClickListener(null);
      target.mRlChooseRegistTime = null;
      target.mTvPf = null;
      rlPfView.setOnClickListener(null);
      target.mRlPf = null;
      target.mTvArea = null;
      rlChooseAreaView.setOnClickListener(null);
      target.mRlChooseArea = null;
      target.mEtExchangeNum = null;
      target.mEtMileageNum = null;
      target.mTvColor = null;
      rlChooseColorView.setOnClickListener(null);
      target.mRlChooseColor = null;
      target.mEtPrice = null;
      target.mTvNewPrice = null;
      target.mTvSalePrice = null;
      target.mEtDes = null;
      target.mTvContentLength = null;
      // The send button's listener is removed through btSendView, the view recorded during bind.
      btSendView.setOnClickListener(null);
      target.mBtSend = null;
      target.mTvSalePrice2 = null;
      target.mEtPhone = null;
      ivBackView.setOnClickListener(null);
      target.mIvBack = null;
      target.mTvTitles = null;
      target.mTvType = null;
      rlChooseTypeView.setOnClickListener(null);
      target.mRlChooseType = null;
      target.mTvContent = null;
      target.mRlTips = null;
      target.mRlPopup = null;
      target.mCbDianyi = null;
      // Last clickable view; after this every listener added in bind has been removed and every
      // bound field is null.
      rlDianyiView.setOnClickListener(null);
      target.mRlDianyi = null;
    }
  }
}
