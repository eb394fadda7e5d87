/*
 * Connects BuyCarStateActivity's annotated fields and click methods to the views of its inflated
 * layout, and undoes that connection later. bind looks up each id in source, casts the view to the
 * field's type and stores it in target. For the ten clickable views it also installs a
 * DebouncingOnClickListener that forwards to the matching target method, and records the view in
 * an InnerUnbinder. That unbinder's unbind clears every listener and field that bind set. bind has
 * to run after the layout is in place, because every lookup is required.
 */
package com.mirotor.antqueen.ui.carstate;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.mirotor.antqueen.view.MyEditTexts;

public class BuyCarStateActivity$$ViewBinder<T extends BuyCarStateActivity> implements ViewBinder<T> {
  /**
   * Binds in the order the fields are declared. A missing id or a wrong view type stops binding
   * with an exception, so the target is left partly filled and no Unbinder is returned.
   */
  @Override
  @SuppressWarnings({"unchecked", "UnnecessaryLocalVariable"})
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so each clickable view can be recorded on it as soon as its listener is set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView does not return null when the id is absent from source; it fails with an
    // error that includes this description of the field and method.
    view = finder.findRequiredView(source, R.id.img_arrow_back, "field 'imgArrowBack' and method 'arrowBackOnClick'");
    // castView checks the found view against ImageView and reports the same field description if
    // the layout holds another type.
    target.imgArrowBack = (ImageView) finder.castView(view, R.id.img_arrow_back, "field 'imgArrowBack'");
    // Recorded so InnerUnbinder.unbind can still reach this view to clear its click listener.
    unbinder.imgArrowBackView = view;
    // ButterKnife's debounced listener drops clicks that follow an accepted one until the main
    // thread has run its re-enable step; accepted clicks are forwarded with the view to
    // arrowBackOnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.arrowBackOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_toolbar_title, "field 'txtToolbarTitle'");
    target.txtToolbarTitle = (TextView) finder.castView(view, R.id.txt_toolbar_title, "field 'txtToolbarTitle'");
    view = finder.findRequiredView(source, R.id.txt_inquiry_vin_name, "field 'txtEvaluationVin'");
    target.txtEvaluationVin = (MyEditTexts) finder.castView(view, R.id.txt_inquiry_vin_name, "field 'txtEvaluationVin'");
    view = finder.findRequiredView(source, R.id.txt_inquiry_coupon, "field 'tvEvaluationCoupon'");
    target.tvEvaluationCoupon = (TextView) finder.castView(view, R.id.txt_inquiry_coupon, "field 'tvEvaluationCoupon'");
    view = finder.findRequiredView(source, R.id.tv_evaluation_you_hui_money, "field 'tv_evaluation_you_hui_money'");
    target.tv_evaluation_you_hui_money = (TextView) finder.castView(view, R.id.tv_evaluation_you_hui_money, "field 'tv_evaluation_you_hui_money'");
    view = finder.findRequiredView(source, R.id.txt_inquiry_insufficient, "field 'getTvEvaluationFinsufficient'");
    target.getTvEvaluationFinsufficient = (TextView) finder.castView(view, R.id.txt_inquiry_insufficient, "field 'getTvEvaluationFinsufficient'");
    view = finder.findRequiredView(source, R.id.vin_back, "field 'vin_back'");
    target.vin_back = (TextView) finder.castView(view, R.id.vin_back, "field 'vin_back'");
    view = finder.findRequiredView(source, R.id.txt_inquiry_brand_money, "field 'txt_inquiry_brand_money'");
    target.txt_inquiry_brand_money = (TextView) finder.castView(view, R.id.txt_inquiry_brand_money, "field 'txt_inquiry_brand_money'");
    view = finder.findRequiredView(source, R.id.txt_inquiry_brand_name, "field 'txtEvaluationBrandName'");
    target.txtEvaluationBrandName = (TextView) finder.castView(view, R.id.txt_inquiry_brand_name, "field 'txtEvaluationBrandName'");
    view = finder.findRequiredView(source, R.id.relt_have_qian, "field 'relt_have_qian'");
    target.relt_have_qian = (RelativeLayout) finder.castView(view, R.id.relt_have_qian, "field 'relt_have_qian'");
    view = finder.findRequiredView(source, R.id.llt_inquiry_paytype, "field 'llt_inquiry_paytype'");
    target.llt_inquiry_paytype = (LinearLayout) finder.castView(view, R.id.llt_inquiry_paytype, "field 'llt_inquiry_paytype'");
    view = finder.findRequiredView(source, R.id.liner_agree_mayi, "field 'liner_agree_mayi'");
    target.liner_agree_mayi = (LinearLayout) finder.castView(view, R.id.liner_agree_mayi, "field 'liner_agree_mayi'");
    // This view is both a field and a click source; its method opens the top-up screen.
    view = finder.findRequiredView(source, R.id.txt_inquiry_chong, "field 'txtInquiryChong' and method 'GoToChongOnClick'");
    target.txtInquiryChong = (TextView) finder.castView(view, R.id.txt_inquiry_chong, "field 'txtInquiryChong'");
    unbinder.txtInquiryChongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.GoToChongOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.yu_cb_inquiry, "field 'cbYue'");
    target.cbYue = (CheckBox) finder.castView(view, R.id.yu_cb_inquiry, "field 'cbYue'");
    // Clicks on this frame go to payZFBOnClick, which in the activity selects the balance checkbox
    // cbYue and sets userPayType 1.
    view = finder.findRequiredView(source, R.id.yu_inquiry, "field 'yu_inquiry' and method 'payZFBOnClick'");
    target.yu_inquiry = (FrameLayout) finder.castView(view, R.id.yu_inquiry, "field 'yu_inquiry'");
    unbinder.yuInquiryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payZFBOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_inquiry_zfb, "field 'cbZhiFuBao'");
    target.cbZhiFuBao = (CheckBox) finder.castView(view, R.id.cb_inquiry_zfb, "field 'cbZhiFuBao'");
    // Clicks on this frame go to payYuOnClick, which selects cbZhiFuBao and sets fastPayType 1.
    view = finder.findRequiredView(source, R.id.fl_inquiry_zfb, "field 'flInquiryZfb' and method 'payYuOnClick'");
    target.flInquiryZfb = (FrameLayout) finder.castView(view, R.id.fl_inquiry_zfb, "field 'flInquiryZfb'");
    unbinder.flInquiryZfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payYuOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_inquiry_wechat, "field 'cbWeChat'");
    target.cbWeChat = (CheckBox) finder.castView(view, R.id.cb_inquiry_wechat, "field 'cbWeChat'");
    // Clicks here go to payWechatOnClick, which selects cbWeChat and sets fastPayType 2.
    view = finder.findRequiredView(source, R.id.fl_inquiry_wechat, "field 'flInquiryWechat' and method 'payWechatOnClick'");
    target.flInquiryWechat = (FrameLayout) finder.castView(view, R.id.fl_inquiry_wechat, "field 'flInquiryWechat'");
    unbinder.flInquiryWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payWechatOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.baogaofei, "field 'tvBaoGaoPice'");
    target.tvBaoGaoPice = (TextView) finder.castView(view, R.id.baogaofei, "field 'tvBaoGaoPice'");
    // The confirm button is stored as rlZhifu, and its clicks call btn_zhifu, which starts
    // payment.
    view = finder.findRequiredView(source, R.id.btn_confirm_buy, "field 'rlZhifu' and method 'btn_zhifu'");
    target.rlZhifu = (Button) finder.castView(view, R.id.btn_confirm_buy, "field 'rlZhifu'");
    unbinder.btnConfirmBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_zhifu(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_inquiry_agreement, "field 'cbAgreement'");
    target.cbAgreement = (CheckBox) finder.castView(view, R.id.cb_inquiry_agreement, "field 'cbAgreement'");
    view = finder.findRequiredView(source, R.id.txt_inquiry_agreement, "field 'tvAge' and method 'txtAgreementOnClick'");
    target.tvAge = (TextView) finder.castView(view, R.id.txt_inquiry_agreement, "field 'tvAge'");
    unbinder.txtInquiryAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.txtAgreementOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rll_mayi_coupon, "field 'rll_mayi_coupon' and method 'rll_mayi_coupon'");
    target.rll_mayi_coupon = (RelativeLayout) finder.castView(view, R.id.rll_mayi_coupon, "field 'rll_mayi_coupon'");
    unbinder.rllMayiCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rll_mayi_coupon(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_buy_evlauation_name, "field 'tv_buy_evlauation_name'");
    target.tv_buy_evlauation_name = (TextView) finder.castView(view, R.id.tv_buy_evlauation_name, "field 'tv_buy_evlauation_name'");
    view = finder.findRequiredView(source, R.id.txt_inquiry_brand_name_coupon, "field 'txt_inquiry_brand_name_coupon' and method 'txt_inquiry_brand_name_coupon'");
    target.txt_inquiry_brand_name_coupon = (TextView) finder.castView(view, R.id.txt_inquiry_brand_name_coupon, "field 'txt_inquiry_brand_name_coupon'");
    unbinder.txtInquiryBrandNameCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.txt_inquiry_brand_name_coupon(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_buy_default, "field 'view_buy_default'");
    target.view_buy_default = (LinearLayout) finder.castView(view, R.id.view_buy_default, "field 'view_buy_default'");
    view = finder.findRequiredView(source, R.id.relat_father_view, "field 'relat_father_view'");
    target.relat_father_view = (RelativeLayout) finder.castView(view, R.id.relat_father_view, "field 'relat_father_view'");
    // A second confirm control, typed as a RelativeLayout. Its method runs the same payment
    // branching as btn_zhifu and shares that method's two-second guard.
    view = finder.findRequiredView(source, R.id.btn_confirm_buy_child, "field 'btn_confirm_buy_child' and method 'btn_confirm_buy_child'");
    target.btn_confirm_buy_child = (RelativeLayout) finder.castView(view, R.id.btn_confirm_buy_child, "field 'btn_confirm_buy_child'");
    unbinder.btnConfirmBuyChildView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_confirm_buy_child(p0);
      }
    });
    // Returned so the caller can release all bindings later through a single unbind call.
    return unbinder;
  }

  /**
   * Overridable factory that lets a subclass binder supply its own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the ten clickable views so their listeners and the target's fields can be
   * cleared in one pass.
   */
  protected static class InnerUnbinder<T extends BuyCarStateActivity> implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    private T target;

    /**
     * Each View field below matches one view that bind gave a click listener. Plain fields need no
     * entry, because nulling them on the target is enough.
     */
    View imgArrowBackView;

    View txtInquiryChongView;

    View yuInquiryView;

    View flInquiryZfbView;

    View flInquiryWechatView;

    View btnConfirmBuyView;

    View txtInquiryAgreementView;

    View rllMayiCouponView;

    View txtInquiryBrandNameCouponView;

    View btnConfirmBuyChildView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the once-only check cannot be skipped; the clearing itself happens in the
     * overridable unbind(T).
     */
    @Override
    public final void unbind() {
      // A second call fails here, because the first call nulled target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference means the unbinder no longer holds the activity.
      target = null;
    }

    /**
     * Walks the bindings in the same order as bind, clearing each stored view's listener before
     * nulling the matching field on target.
     */
    protected void unbind(T target) {
      // Removing the listener releases the anonymous DebouncingOnClickListener, which captured
      // target.
      imgArrowBackView.setOnClickListener(null);
      target.imgArrowBack = null;
      target.txtToolbarTitle = null;
      target.txtEvaluationVin = null;
      target.tvEvaluationCoupon = null;
      target.tv_evaluation_you_hui_money = null;
      target.getTvEvaluationFinsufficient = null;
      target.vin_back = null;
      target.txt_inquiry_brand_money = null;
      target.txtEvaluationBrandName = null;
      target.relt_have_qian = null;
      target.llt_inquiry_paytype = null;
      target.liner_agree_mayi = null;
      txtInquiryChongView.setOnClickListener(null);
      target.txtInquiryChong = null;
      target.cbYue = null;
      yuInquiryView.setOnClickListener(null);
      target.yu_inquiry = null;
      target.cbZhiFuBao = null;
      flInquiryZfbView.setOnClickListener(null);
      target.flInquiryZfb = null;
      target.cbWeChat = null;
      flInquiryWechatView.setOnClickListener(null);
      target.flInquiryWechat = null;
      target.tvBaoGaoPice = null;
      btnConfirmBuyView.setOnClickListener(null);
      target.rlZhifu = null;
      target.cbAgreement = null;
      txtInquiryAgreementView.setOnClickListener(null);
      target.tvAge = null;
      rllMayiCouponView.setOnClickListener(null);
      target.rll_mayi_coupon = null;
      target.tv_buy_evlauation_name = null;
      txtInquiryBrandNameCouponView.setOnClickListener(null);
      target.txt_inquiry_brand_name_coupon = null;
      target.view_buy_default = null;
      target.relat_father_view = null;
      btnConfirmBuyChildView.setOnClickListener(null);
      target.btn_confirm_buy_child = null;
    }
  }
}
