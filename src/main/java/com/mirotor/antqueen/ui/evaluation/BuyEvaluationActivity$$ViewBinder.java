/*
 * Fills BuyEvaluationActivity's view fields and click handlers for ButterKnife. bind looks up each
 * required view by resource id in the source and casts it into the matching target field. For ten
 * of those views it also installs a debouncing click listener that forwards to a target method,
 * and records the view in an InnerUnbinder, which bind returns. Calling that unbinder's unbind
 * removes each recorded listener and sets every field bind wrote back to null; a second call
 * throws. bind therefore has to run before unbind, and each unbinder can be used once.
 */
package com.mirotor.antqueen.ui.evaluation;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;

/**
 * Typed to any BuyEvaluationActivity subclass so the same binder fills the fields declared on the
 * activity; each field it writes has to be non-private for the direct assignments below to
 * compile.
 */
public class BuyEvaluationActivity$$ViewBinder<T extends BuyEvaluationActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so that each view that gets a listener can be recorded in it
    // as binding proceeds. createUnbinder is protected so a subclass binder can return its own
    // InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One local is reused for every lookup. Each result is consumed by castView and, for clickable
    // views, by the listener setup before the next lookup overwrites it.
    View view;
    // findRequiredView fails when the id is missing from the layout, and the quoted description,
    // naming the field and any click method, is what that failure reports. castView likewise fails
    // if the view is not the field's declared type.
    view = finder.findRequiredView(source, R.id.img_arrow_back, "field 'imgArrowBack' and method 'arrowBackOnClick'");
    target.imgArrowBack = finder.castView(view, R.id.img_arrow_back, "field 'imgArrowBack'");
    // Stored in the unbinder so that unbind can remove exactly this listener when the bindings are
    // cleared.
    unbinder.arrowBackView = view;
    // ButterKnife's debouncing listener drops repeat clicks that arrive in quick succession before
    // calling doClick, which passes the clicked view to the activity's handler. The same pattern
    // repeats for each clickable view below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.arrowBackOnClick(p0);
      }
    });
    // Views with no click method only get a lookup and a cast; nothing is stored in the unbinder
    // for them, and unbind only resets their field.
    view = finder.findRequiredView(source, R.id.txt_toolbar_title, "field 'txtToolbarTitle'");
    target.txtToolbarTitle = finder.castView(view, R.id.txt_toolbar_title, "field 'txtToolbarTitle'");
    view = finder.findRequiredView(source, R.id.txt_inquiry_vin_name, "field 'txtEvaluationVin'");
    target.txtEvaluationVin = finder.castView(view, R.id.txt_inquiry_vin_name, "field 'txtEvaluationVin'");
    view = finder.findRequiredView(source, R.id.txt_inquiry_coupon, "field 'tvEvaluationCoupon'");
    target.tvEvaluationCoupon = finder.castView(view, R.id.txt_inquiry_coupon, "field 'tvEvaluationCoupon'");
    view = finder.findRequiredView(source, R.id.tv_evaluation_you_hui_money, "field 'tv_evaluation_you_hui_money'");
    target.tv_evaluation_you_hui_money = finder.castView(view, R.id.tv_evaluation_you_hui_money, "field 'tv_evaluation_you_hui_money'");
    view = finder.findRequiredView(source, R.id.txt_inquiry_insufficient, "field 'getTvEvaluationFinsufficient'");
    target.getTvEvaluationFinsufficient = finder.castView(view, R.id.txt_inquiry_insufficient, "field 'getTvEvaluationFinsufficient'");
    view = finder.findRequiredView(source, R.id.vin_back, "field 'vin_back'");
    target.vin_back = finder.castView(view, R.id.vin_back, "field 'vin_back'");
    view = finder.findRequiredView(source, R.id.txt_inquiry_brand_money, "field 'txt_inquiry_brand_money'");
    target.txt_inquiry_brand_money = finder.castView(view, R.id.txt_inquiry_brand_money, "field 'txt_inquiry_brand_money'");
    view = finder.findRequiredView(source, R.id.txt_inquiry_brand_name, "field 'txtEvaluationBrandName'");
    target.txtEvaluationBrandName = finder.castView(view, R.id.txt_inquiry_brand_name, "field 'txtEvaluationBrandName'");
    view = finder.findRequiredView(source, R.id.relt_have_qian, "field 'relt_have_qian'");
    target.relt_have_qian = finder.castView(view, R.id.relt_have_qian, "field 'relt_have_qian'");
    view = finder.findRequiredView(source, R.id.llt_inquiry_paytype, "field 'llt_inquiry_paytype'");
    target.llt_inquiry_paytype = finder.castView(view, R.id.llt_inquiry_paytype, "field 'llt_inquiry_paytype'");
    view = finder.findRequiredView(source, R.id.liner_agree_mayi, "field 'liner_agree_mayi'");
    target.liner_agree_mayi = finder.castView(view, R.id.liner_agree_mayi, "field 'liner_agree_mayi'");
    view = finder.findRequiredView(source, R.id.txt_inquiry_chong, "field 'txtInquiryChong' and method 'GoToChongOnClick'");
    target.txtInquiryChong = finder.castView(view, R.id.txt_inquiry_chong, "field 'txtInquiryChong'");
    unbinder.chongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.GoToChongOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.yu_cb_inquiry, "field 'cbYue'");
    target.cbYue = finder.castView(view, R.id.yu_cb_inquiry, "field 'cbYue'");
    view = finder.findRequiredView(source, R.id.yu_inquiry, "field 'yu_inquiry' and method 'payYuOnClick'");
    target.yu_inquiry = finder.castView(view, R.id.yu_inquiry, "field 'yu_inquiry'");
    unbinder.yuInquiryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payYuOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_inquiry_zfb, "field 'cbZhiFuBao'");
    target.cbZhiFuBao = finder.castView(view, R.id.cb_inquiry_zfb, "field 'cbZhiFuBao'");
    view = finder.findRequiredView(source, R.id.fl_inquiry_zfb, "field 'flInquiryZfb' and method 'payZFBOnClick'");
    target.flInquiryZfb = finder.castView(view, R.id.fl_inquiry_zfb, "field 'flInquiryZfb'");
    unbinder.flInquiryZfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payZFBOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_inquiry_wechat, "field 'cbWeChat'");
    target.cbWeChat = finder.castView(view, R.id.cb_inquiry_wechat, "field 'cbWeChat'");
    view = finder.findRequiredView(source, R.id.fl_inquiry_wechat, "field 'flInquiryWechat' and method 'payWechatOnClick'");
    target.flInquiryWechat = finder.castView(view, R.id.fl_inquiry_wechat, "field 'flInquiryWechat'");
    unbinder.flInquiryWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payWechatOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.baogaofei, "field 'tvBaoGaoPice'");
    target.tvBaoGaoPice = finder.castView(view, R.id.baogaofei, "field 'tvBaoGaoPice'");
    // The pay button's field is declared as a Button on the activity, so castView checks this id
    // against that type; its clicks go to btn_zhifu.
    view = finder.findRequiredView(source, R.id.btn_confirm_buy, "field 'rlZhifu' and method 'btn_zhifu'");
    target.rlZhifu = finder.castView(view, R.id.btn_confirm_buy, "field 'rlZhifu'");
    unbinder.rlZhifuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_zhifu(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_inquiry_agreement, "field 'cbAgreement'");
    target.cbAgreement = finder.castView(view, R.id.cb_inquiry_agreement, "field 'cbAgreement'");
    view = finder.findRequiredView(source, R.id.txt_inquiry_agreement, "field 'tvAge' and method 'txtAgreementOnClick'");
    target.tvAge = finder.castView(view, R.id.txt_inquiry_agreement, "field 'tvAge'");
    unbinder.tvAgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.txtAgreementOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rll_mayi_coupon, "field 'rll_mayi_coupon' and method 'rll_mayi_coupon'");
    target.rll_mayi_coupon = finder.castView(view, R.id.rll_mayi_coupon, "field 'rll_mayi_coupon'");
    unbinder.rllMayiCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rll_mayi_coupon(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_buy_evlauation_name, "field 'tv_buy_evlauation_name'");
    target.tv_buy_evlauation_name = finder.castView(view, R.id.tv_buy_evlauation_name, "field 'tv_buy_evlauation_name'");
    view = finder.findRequiredView(source, R.id.txt_inquiry_brand_name_coupon, "field 'txt_inquiry_brand_name_coupon' and method 'txt_inquiry_brand_name_coupon'");
    target.txt_inquiry_brand_name_coupon = finder.castView(view, R.id.txt_inquiry_brand_name_coupon, "field 'txt_inquiry_brand_name_coupon'");
    unbinder.brandNameCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.txt_inquiry_brand_name_coupon(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_buy_default, "field 'view_buy_default'");
    target.view_buy_default = finder.castView(view, R.id.view_buy_default, "field 'view_buy_default'");
    view = finder.findRequiredView(source, R.id.relat_father_view, "field 'relat_father_view'");
    target.relat_father_view = finder.castView(view, R.id.relat_father_view, "field 'relat_father_view'");
    // This is the last of the ten clickable views. The child-account pay button forwards to
    // btn_confirm_buy_child on the activity.
    view = finder.findRequiredView(source, R.id.btn_confirm_buy_child, "field 'btn_confirm_buy_child' and method 'btn_confirm_buy_child'");
    target.btn_confirm_buy_child = finder.castView(view, R.id.btn_confirm_buy_child, "field 'btn_confirm_buy_child'");
    unbinder.btnConfirmBuyChildView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_confirm_buy_child(p0);
      }
    });
    // The returned unbinder holds the target and the ten listener views, and it is the only object
    // here that can undo this binding.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target and the ten views that received listeners, between bind and unbind. A
   * subclass can clear extra state by overriding unbind(T).
   */
  protected static class InnerUnbinder<T extends BuyEvaluationActivity> implements Unbinder {
    private T target;

    /**
     * Each of these view fields is written once in bind and read only in unbind(T), where its
     * click listener is set back to null.
     */
    View arrowBackView;

    View rllMayiCouponView;

    View brandNameCouponView;

    View chongView;

    View yuInquiryView;

    View flInquiryWechatView;

    View flInquiryZfbView;

    View tvAgeView;

    View rlZhifuView;

    View btnConfirmBuyChildView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder that has already run, so a second call throws instead of
      // working on nulled state.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The protected overload does the actual clearing; it receives the target as a parameter so
      // that an override can still use it before this method drops the reference.
      unbind(target);
      // Dropping the reference means the unbinder no longer keeps the activity reachable, and it
      // arms the check above against a second call.
      target = null;
    }

    /**
     * Clears in the same order bind assigned: the listener first for clickable views, then the
     * field. After this, no bound view calls back into the target and every field bind set is
     * null.
     */
    protected void unbind(T target) {
      arrowBackView.setOnClickListener(null);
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
      chongView.setOnClickListener(null);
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
      rlZhifuView.setOnClickListener(null);
      target.rlZhifu = null;
      target.cbAgreement = null;
      tvAgeView.setOnClickListener(null);
      target.tvAge = null;
      rllMayiCouponView.setOnClickListener(null);
      target.rll_mayi_coupon = null;
      target.tv_buy_evlauation_name = null;
      brandNameCouponView.setOnClickListener(null);
      target.txt_inquiry_brand_name_coupon = null;
      target.view_buy_default = null;
      target.relat_father_view = null;
      btnConfirmBuyChildView.setOnClickListener(null);
      target.btn_confirm_buy_child = null;
    }
  }
}
