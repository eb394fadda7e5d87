/*
 * Binds BuyRecordActivity's view fields and click handlers to views found in a layout source, then
 * returns an object that undoes that binding. bind looks up each view by resource id through the
 * Finder, casts it to the field's type and stores it on the target. For clickable views it also
 * attaches a DebouncingOnClickListener that forwards to a target method, and it records the view
 * on the InnerUnbinder. That unbinder is the only state shared between the two phases: it holds
 * the target and the clickable views, so unbind must follow bind and can succeed just once.
 */
package com.mirotor.antqueen.ui.inquiry;

import android.view.View;
import android.view.ViewStub;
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
import com.mirotor.antqueen.ui.view.SlideSwitchGreen;

/**
 * T lets the same binder serve subclasses of BuyRecordActivity, because each field and handler is
 * reached through the target's declared type.
 */
public class BuyRecordActivity$$ViewBinder<T extends BuyRecordActivity> implements ViewBinder<T> {
    /**
     * Every lookup is required, so an id missing from source makes findRequiredView throw and
     * binding stops partway; the string argument only names the field or method in that error
     * message.
     */
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // Created first so that each clickable view can be stored on it as soon as it is found.
        InnerUnbinder<T> unbinder = createUnbinder(target);

        // One local is reused for every lookup and only holds the latest found view until it is
        // copied into a field or the unbinder.
        View view;
        view = finder.findRequiredView(source, R.id.root_view, "field 'root_view'");
        // castView casts the found view to the field's declared type, so a layout element of
        // another type throws instead of storing the wrong view.
        target.root_view = finder.castView(view, R.id.root_view, "field 'root_view'");

        view = finder.findRequiredView(source, R.id.txt_toolbar_title, "field 'txtToolbarTitle'");
        target.txtToolbarTitle = finder.castView(view, R.id.txt_toolbar_title, "field 'txtToolbarTitle'");

        view = finder.findRequiredView(source, R.id.vstub_inquiry_img, "field 'vstubRecordImg'");
        target.vstubRecordImg = finder.castView(view, R.id.vstub_inquiry_img, "field 'vstubRecordImg'");

        // The resource id decides which view is used, while the quoted name only labels the field
        // in errors, so the two need not match.
        view = finder.findRequiredView(source, R.id.baogaofei, "field 'txtInquiryMoney'");
        target.txtInquiryMoney = finder.castView(view, R.id.baogaofei, "field 'txtInquiryMoney'");

        view = finder.findRequiredView(source, R.id.view_buy_default, "field 'viewBuyDefault'");
        target.viewBuyDefault = finder.castView(view, R.id.view_buy_default, "field 'viewBuyDefault'");

        view = finder.findRequiredView(source, R.id.txt_inquiry_balance, "field 'txtInquiryBalance'");
        target.txtInquiryBalance = finder.castView(view, R.id.txt_inquiry_balance, "field 'txtInquiryBalance'");

        view = finder.findRequiredView(source, R.id.txt_inquiry_insufficient, "field 'txtInquiryInsufficient'");
        target.txtInquiryInsufficient = finder.castView(view, R.id.txt_inquiry_insufficient, "field 'txtInquiryInsufficient'");

        // The description names both the field and the handler because this single view serves
        // both.
        view = finder.findRequiredView(source, R.id.txt_inquiry_chong, "field 'txtInquiryChong' and method 'GoToChongOnClick'");
        target.txtInquiryChong = finder.castView(view, R.id.txt_inquiry_chong, "field 'txtInquiryChong'");
        // Kept on the unbinder so that unbind can detach the listener directly from the view.
        unbinder.txtInquiryChongView = view;
        // A DebouncingOnClickListener drops a click that comes before the previous debounced click
        // has been re-enabled on the main thread, so a fast double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // target is final so the anonymous listener can capture it; the handler receives
                // the clicked view.
                target.GoToChongOnClick(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.txt_inquiry_child_insufficient, "field 'txtChildInsufficient'");
        target.txtChildInsufficient = finder.castView(view, R.id.txt_inquiry_child_insufficient, "field 'txtChildInsufficient'");

        // For each payment option the checkbox is bound without a listener, and the container
        // around it gets the click handler.
        view = finder.findRequiredView(source, R.id.cb_inquiry_zfb, "field 'cbInquiryZfb'");
        target.cbInquiryZfb = finder.castView(view, R.id.cb_inquiry_zfb, "field 'cbInquiryZfb'");

        view = finder.findRequiredView(source, R.id.fl_inquiry_zfb, "field 'flInquiryZfb' and method 'payZFBOnClick'");
        target.flInquiryZfb = finder.castView(view, R.id.fl_inquiry_zfb, "field 'flInquiryZfb'");
        unbinder.flInquiryZfbView = view;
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
        unbinder.flInquiryWechatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.payWechatOnClick(p0);
            }
        });

        // Here the clickable view is bound before its checkbox, in reverse of the two options
        // above; the order only affects which missing view is reported first.
        view = finder.findRequiredView(source, R.id.yu_inquiry_zfb, "field 'yu_inquiry_zfb' and method 'payYuOnClick'");
        target.yu_inquiry_zfb = finder.castView(view, R.id.yu_inquiry_zfb, "field 'yu_inquiry_zfb'");
        unbinder.yuInquiryZfbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.payYuOnClick(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.yu_cb_inquiry_zfb, "field 'yu_cb_inquiry_zfb'");
        target.yu_cb_inquiry_zfb = finder.castView(view, R.id.yu_cb_inquiry_zfb, "field 'yu_cb_inquiry_zfb'");

        // Neither confirm button gets a listener from this binder, so any click handling for them
        // is set elsewhere.
        view = finder.findRequiredView(source, R.id.btn_confirm_buy, "field 'btnComfirmBuy'");
        target.btnComfirmBuy = finder.castView(view, R.id.btn_confirm_buy, "field 'btnComfirmBuy'");

        view = finder.findRequiredView(source, R.id.cb_inquiry_agreement, "field 'cbInquiryAgreement'");
        target.cbInquiryAgreement = finder.castView(view, R.id.cb_inquiry_agreement, "field 'cbInquiryAgreement'");

        view = finder.findRequiredView(source, R.id.tv_you_hui_money, "field 'tv_you_hui_money'");
        target.tv_you_hui_money = finder.castView(view, R.id.tv_you_hui_money, "field 'tv_you_hui_money'");

        view = finder.findRequiredView(source, R.id.relt_have_price, "field 'relt_have_price'");
        target.relt_have_price = finder.castView(view, R.id.relt_have_price, "field 'relt_have_price'");

        view = finder.findRequiredView(source, R.id.llt_inquiry_paytype, "field 'lltInquiryPaytype'");
        target.lltInquiryPaytype = finder.castView(view, R.id.llt_inquiry_paytype, "field 'lltInquiryPaytype'");

        view = finder.findRequiredView(source, R.id.relat_father_view, "field 'relat_father_view'");
        target.relat_father_view = finder.castView(view, R.id.relat_father_view, "field 'relat_father_view'");

        view = finder.findRequiredView(source, R.id.btn_confirm_buy_child, "field 'btn_confirm_buy_child'");
        target.btn_confirm_buy_child = finder.castView(view, R.id.btn_confirm_buy_child, "field 'btn_confirm_buy_child'");

        view = finder.findRequiredView(source, R.id.liner_arrgary_mayi, "field 'liner_arrgary_mayi'");
        target.liner_arrgary_mayi = finder.castView(view, R.id.liner_arrgary_mayi, "field 'liner_arrgary_mayi'");

        view = finder.findRequiredView(source, R.id.relate_peng_zhuang_taocan, "field 'relate_peng_zhuang_taocan'");
        target.relate_peng_zhuang_taocan = finder.castView(view, R.id.relate_peng_zhuang_taocan, "field 'relate_peng_zhuang_taocan'");

        view = finder.findRequiredView(source, R.id.tv_buy_peng_zhuang, "field 'tv_buy_peng_zhuang'");
        target.tv_buy_peng_zhuang = finder.castView(view, R.id.tv_buy_peng_zhuang, "field 'tv_buy_peng_zhuang'");

        // The field and the handler share the name image_buy_wenhao; Java keeps field and method
        // names apart, so target.image_buy_wenhao(p0) calls the method.
        view = finder.findRequiredView(source, R.id.image_buy_wenhao, "field 'image_buy_wenhao' and method 'image_buy_wenhao'");
        target.image_buy_wenhao = finder.castView(view, R.id.image_buy_wenhao, "field 'image_buy_wenhao'");
        unbinder.imageBuyWenhaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.image_buy_wenhao(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.tv_buy_peng_zhuang_data, "field 'tv_buy_peng_zhuang_data'");
        target.tv_buy_peng_zhuang_data = finder.castView(view, R.id.tv_buy_peng_zhuang_data, "field 'tv_buy_peng_zhuang_data'");

        view = finder.findRequiredView(source, R.id.wiperSwitch, "field 'wiperSwitch'");
        target.wiperSwitch = finder.castView(view, R.id.wiperSwitch, "field 'wiperSwitch'");


        // The agreement text is clickable and calls txtAgreementOnClick, while the checkbox bound
        // above it gets no listener.
        view = finder.findRequiredView(source, R.id.txt_inquiry_agreement, "field 'txt_inquiry_agreement' and method 'txtAgreementOnClick'");
        target.txt_inquiry_agreement = finder.castView(view, R.id.txt_inquiry_agreement, "field 'txt_inquiry_agreement'");
        unbinder.txtInquiryAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.txtAgreementOnClick(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.txt_inquiry_agreement_pengzhuang, "field 'txt_inquiry_agreement_pengzhuang' and method 'txt_inquiry_agreement_pengzhuang'");
        target.txt_inquiry_agreement_pengzhuang = finder.castView(view, R.id.txt_inquiry_agreement_pengzhuang, "field 'txt_inquiry_agreement_pengzhuang'");
        unbinder.txtInquiryAgreementPengzhuangView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.txt_inquiry_agreement_pengzhuang(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.ll_agreement_pengzhuang, "field 'll_agreement_pengzhuang'");
        target.ll_agreement_pengzhuang = finder.castView(view, R.id.ll_agreement_pengzhuang, "field 'll_agreement_pengzhuang'");

        // This view is bound only for its handler and no target field is set, so imgArrowBackView
        // on the unbinder is the only place it is kept.
        view = finder.findRequiredView(source, R.id.img_arrow_back, "method 'arrowBackOnClick'");
        unbinder.imgArrowBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.arrowBackOnClick(p0);
            }
        });

        // The caller must keep this object to release the bindings later.
        return unbinder;
    }

    /**
     * Called at the start of bind; a subclass binder can override it to return an InnerUnbinder
     * subclass that clears extra bindings.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }


    /**
     * Holds the target until unbinding, plus each view that received a click listener, so the
     * listeners can be detached even from views that have no field on the target.
     */
    protected static class InnerUnbinder<T extends BuyRecordActivity> implements Unbinder {
        /**
         * Set to null by the first unbind, and a null value marks the bindings as already cleared.
         */
        private T target;

        /**
         * Package-private so bind can fill them directly; each one is set once bind has reached
         * that view.
         */
        View txtInquiryChongView;
        View flInquiryZfbView;
        View flInquiryWechatView;
        View yuInquiryZfbView;
        View txtInquiryAgreementView;

        View imageBuyWenhaoView;
        View txtInquiryAgreementPengzhuangView;

        View imgArrowBackView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }


        /**
         * A second call throws IllegalStateException. unbind(this.target) runs before the field is
         * nulled because the overload needs the target to clear its fields.
         */
        @Override
        public final void unbind() {
            if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(this.target);
            this.target = null;
        }

        /**
         * Nulling the fields stops the activity from holding views after unbinding, and removing
         * the listeners drops their captured reference to the target; an override that skips super
         * leaves both in place.
         */
        protected void unbind(T target) {

            target.root_view = null;
            target.txtToolbarTitle = null;
            target.vstubRecordImg = null;

            target.txtInquiryMoney = null;
            target.viewBuyDefault = null;
            target.txtInquiryBalance = null;
            target.txtInquiryInsufficient = null;

            // The listener is removed through the saved view and then the field is cleared; both
            // refer to the same view object.
            txtInquiryChongView.setOnClickListener(null);
            target.txtInquiryChong = null;

            target.txtChildInsufficient = null;

            target.cbInquiryZfb = null;

            // Each payment container's listener is removed while its checkbox field is only
            // nulled, matching how bind wired them.
            flInquiryZfbView.setOnClickListener(null);
            target.flInquiryZfb = null;

            target.cbInquiryWechat = null;

            flInquiryWechatView.setOnClickListener(null);
            target.flInquiryWechat = null;

            yuInquiryZfbView.setOnClickListener(null);
            target.yu_inquiry_zfb = null;

            target.yu_cb_inquiry_zfb = null;

            target.btnComfirmBuy = null;

            target.cbInquiryAgreement = null;

            target.tv_you_hui_money = null;

            target.relt_have_price = null;

            target.lltInquiryPaytype = null;

            target.relat_father_view = null;

            target.btn_confirm_buy_child = null;

            target.liner_arrgary_mayi = null;

            target.relate_peng_zhuang_taocan = null;

            target.tv_buy_peng_zhuang = null;

            imageBuyWenhaoView.setOnClickListener(null);
            target.image_buy_wenhao = null;

            target.tv_buy_peng_zhuang_data = null;

            target.wiperSwitch = null;//自定义的一个控件

            txtInquiryAgreementView.setOnClickListener(null);
            target.txt_inquiry_agreement = null;


            txtInquiryAgreementPengzhuangView.setOnClickListener(null);
            target.txt_inquiry_agreement_pengzhuang = null;

            target.ll_agreement_pengzhuang = null;

            // The back arrow has no target field, so removing its listener is the only step needed
            // for it.
            imgArrowBackView.setOnClickListener(null);

        }
    }
}
