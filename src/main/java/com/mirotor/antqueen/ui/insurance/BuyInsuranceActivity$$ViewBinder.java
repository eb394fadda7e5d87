/*
 * Connects BuyInsuranceActivity's view fields to the views in its layout and routes clicks on
 * seven of those views to the activity's handler methods. bind looks up each id, casts the view
 * into the matching field and, for clickable ones, records the view in an InnerUnbinder and
 * attaches a debouncing listener that forwards the click. The returned InnerUnbinder is the only
 * handle for undoing this work. Its unbind removes those listeners and nulls every field, and
 * works once only: a second call throws.
 */
package com.mirotor.antqueen.ui.insurance;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;

/**
 * 使用ButterKnife注解优化findViewById .
 *
 */

public class BuyInsuranceActivity$$ViewBinder<T extends BuyInsuranceActivity> implements ViewBinder<T> {
  /**
   * findRequiredView fails with an exception naming the description string when an id is absent
   * from the layout, so every one of these ids must exist in the activity's layout. castView
   * likewise reports a type mismatch between the view and its field.
   */
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created first so each clickable view can be stored on it while binding proceeds.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.root_view, "field 'root_view'");
    target.root_view = finder.castView(view, R.id.root_view, "field 'root_view'");
    view = finder.findRequiredView(source, R.id.img_arrow_back, "field 'imgArrowBack' and method 'arrowBackOnClick'");
    target.imgArrowBack = finder.castView(view, R.id.img_arrow_back, "field 'imgArrowBack'");
    // Kept separately from the target's field so unbind can still reach the view to remove its
    // listener.
    unbinder.imgArrowBackClick = view;
    // ButterKnife's debouncing listener drops a further tap that arrives before the previous one
    // has been handled, so quick double taps call the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.arrowBackOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_toolbar_title, "field 'txtToolbarTitle'");
    target.txtToolbarTitle = finder.castView(view, R.id.txt_toolbar_title, "field 'txtToolbarTitle'");
    view = finder.findRequiredView(source, R.id.view_buy_default, "field 'viewBuyDefault'");
    target.viewBuyDefault = finder.castView(view, R.id.view_buy_default, "field 'viewBuyDefault'");
    view = finder.findRequiredView(source, R.id.yu_inquiry_zfb, "field 'yu_inquiry_zfb' and method 'payYuOnClick'");
    target.yu_inquiry_zfb = finder.castView(view, R.id.yu_inquiry_zfb, "field 'yu_inquiry_zfb'");
    unbinder.yuInquiryZfbClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payYuOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.yu_cb_inquiry_zfb, "field 'yu_cb_inquiry_zfb'");
    target.yu_cb_inquiry_zfb = finder.castView(view, R.id.yu_cb_inquiry_zfb, "field 'yu_cb_inquiry_zfb'");
    // Several fields do not share their id's name, as here and with txtInquiryMoney bound from
    // baogaofei; renaming a field or an id requires changing both the lookup and the unbind line.
    view = finder.findRequiredView(source, R.id.vstub_inquiry_img, "field 'vstubRecordImg'");
    target.vstubRecordImg = finder.castView(view, R.id.vstub_inquiry_img, "field 'vstubRecordImg'");
    view = finder.findRequiredView(source, R.id.baogaofei, "field 'txtInquiryMoney'");
    target.txtInquiryMoney = finder.castView(view, R.id.baogaofei, "field 'txtInquiryMoney'");
    view = finder.findRequiredView(source, R.id.txt_inquiry_insufficient, "field 'txtInquiryInsufficient'");
    target.txtInquiryInsufficient = finder.castView(view, R.id.txt_inquiry_insufficient, "field 'txtInquiryInsufficient'");
    view = finder.findRequiredView(source, R.id.txt_inquiry_chong, "field 'txtInquiryChong' and method 'GoToChongOnClick'");
    target.txtInquiryChong = finder.castView(view, R.id.txt_inquiry_chong, "field 'txtInquiryChong'");
    unbinder.txtInquiryChongClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.GoToChongOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_inquiry_balance, "field 'txtInquiryBalance'");
    target.txtInquiryBalance = finder.castView(view, R.id.txt_inquiry_balance, "field 'txtInquiryBalance'");
    view = finder.findRequiredView(source, R.id.cb_inquiry_zfb, "field 'cbInquiryZfb'");
    target.cbInquiryZfb = finder.castView(view, R.id.cb_inquiry_zfb, "field 'cbInquiryZfb'");
    view = finder.findRequiredView(source, R.id.fl_inquiry_zfb, "field 'flInquiryZfb' and method 'payZFBOnClick'");
    target.flInquiryZfb = finder.castView(view, R.id.fl_inquiry_zfb, "field 'flInquiryZfb'");
    unbinder.flInquiryZfbClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payZFBOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_inquiry_wechat, "field 'cbInquiryWechat'");
    target.cbInquiryWechat = finder.castView(view, R.id.cb_inquiry_wechat, "field 'cbInquiryWechat'");
    view = finder.findRequiredView(source, R.id.fl_inquiry_wechat, "field 'flInquiryWechat' and method 'payWechatOnClick'");
    target.flInquiryWechat = finder.castView(view, R.id.fl_inquiry_wechat, "field 'flInquiryWechat'");
    unbinder.flInquiryWechatClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payWechatOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llt_inquiry_paytype, "field 'lltInquiryPaytype'");
    target.lltInquiryPaytype = finder.castView(view, R.id.llt_inquiry_paytype, "field 'lltInquiryPaytype'");
    view = finder.findRequiredView(source, R.id.cb_inquiry_agreement, "field 'cbInquiryAgreement'");
    target.cbInquiryAgreement = finder.castView(view, R.id.cb_inquiry_agreement, "field 'cbInquiryAgreement'");
    view = finder.findRequiredView(source, R.id.txt_inquiry_agreement, "field 'txtInquiryAgreement' and method 'txtAgreementOnClick'");
    target.txtInquiryAgreement = finder.castView(view, R.id.txt_inquiry_agreement, "field 'txtInquiryAgreement'");
    unbinder.txtInquiryAgreementClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.txtAgreementOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_confirm_buy, "field 'btnConfirmBuy'");
    target.btnConfirmBuy = finder.castView(view, R.id.btn_confirm_buy, "field 'btnConfirmBuy'");
    view = finder.findRequiredView(source, R.id.tv_you_hui_money, "field 'tv_you_hui_money'");
    target.tv_you_hui_money = finder.castView(view, R.id.tv_you_hui_money, "field 'tv_you_hui_money'");
    view = finder.findRequiredView(source, R.id.btn_confirm_buy_child, "field 'btn_confirm_buy_child'");
    target.btn_confirm_buy_child = finder.castView(view, R.id.btn_confirm_buy_child, "field 'btn_confirm_buy_child'");
    view = finder.findRequiredView(source, R.id.relat_father_view, "field 'relat_father_view'");
    target.relat_father_view = finder.castView(view, R.id.relat_father_view, "field 'relat_father_view'");
    view = finder.findRequiredView(source, R.id.relat_father_view2, "field 'relat_father_view2'");
    target.relat_father_view2 = finder.castView(view, R.id.relat_father_view2, "field 'relat_father_view2'");
    view = finder.findRequiredView(source, R.id.baogaofei2, "field 'baogaofei2'");
    target.baogaofei2 = finder.castView(view, R.id.baogaofei2, "field 'baogaofei2'");
    view = finder.findRequiredView(source, R.id.tv_you_hui_money2, "field 'tv_you_hui_money2'");
    target.tv_you_hui_money2 = finder.castView(view, R.id.tv_you_hui_money2, "field 'tv_you_hui_money2'");
    view = finder.findRequiredView(source, R.id.btn_confirm_buy2, "field 'btn_confirm_buy2'");
    target.btn_confirm_buy2 = finder.castView(view, R.id.btn_confirm_buy2, "field 'btn_confirm_buy2'");
    // This view's field is named btn_miandian, but its taps go to btnShared.
    view = finder.findRequiredView(source, R.id.btn_miandian, "field 'btn_miandian' and method 'btnShared'");
    target.btn_miandian = finder.castView(view, R.id.btn_miandian, "field 'btn_miandian'");
    unbinder.btnMiandianClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnShared(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_hint, "field 'tv_hint'");
    target.tv_hint = finder.castView(view, R.id.tv_hint, "field 'tv_hint'");
    // The caller must keep this to release the bindings later.
    return unbinder;
  }

  /**
   * Overridable hook so a subclass binder can supply its own InnerUnbinder holding extra views.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound activity plus the seven views that received click listeners, so that unbinding
   * can detach them.
   */
  protected static class InnerUnbinder<T extends BuyInsuranceActivity> implements Unbinder {
    private T target;

    /**
     * Package-private so bind can assign it directly; this holds for each of the seven view
     * fields.
     */
    View imgArrowBackClick;

    View yuInquiryZfbClick;

    View txtInquiryChongClick;

    View flInquiryZfbClick;

    View flInquiryWechatClick;

    View txtInquiryAgreementClick;

    View btnMiandianClick;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so this guard makes any repeat call fail loudly
      // instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears each listener through the saved view and nulls the matching activity fields in
     * binding order, so the activity holds no references to its views afterwards.
     */
    protected void unbind(T target) {
      target.root_view = null;

      // Removing the listener drops the anonymous listener, which captures the activity, so the
      // view no longer holds a reference to it.
      imgArrowBackClick.setOnClickListener(null);
      target.imgArrowBack = null;
      target.txtToolbarTitle = null;
      target.viewBuyDefault = null;

      yuInquiryZfbClick.setOnClickListener(null);
      target.yu_inquiry_zfb = null;
      target.yu_cb_inquiry_zfb = null;
      target.vstubRecordImg = null;
      target.txtInquiryMoney = null;
      target.txtInquiryInsufficient = null;

      txtInquiryChongClick.setOnClickListener(null);
      target.txtInquiryChong = null;
      target.txtInquiryBalance = null;
      target.cbInquiryZfb = null;

      flInquiryZfbClick.setOnClickListener(null);
      target.flInquiryZfb = null;
      target.cbInquiryWechat = null;

      flInquiryWechatClick.setOnClickListener(null);
      target.flInquiryWechat = null;
      target.lltInquiryPaytype = null;
      target.cbInquiryAgreement = null;

      txtInquiryAgreementClick.setOnClickListener(null);
      target.txtInquiryAgreement = null;
      target.btnConfirmBuy = null;
      target.tv_you_hui_money = null;
      target.btn_confirm_buy_child = null;
      target.relat_father_view = null;
      target.relat_father_view2 = null;
      target.baogaofei2 = null;
      target.tv_you_hui_money2 = null;
      target.btn_confirm_buy2 = null;

      btnMiandianClick.setOnClickListener(null);
      target.btn_miandian = null;
      target.tv_hint = null;
    }
  }
}
