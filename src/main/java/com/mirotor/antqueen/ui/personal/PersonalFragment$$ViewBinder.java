/*
 * Connects PersonalFragment to the views of its inflated layout. bind looks up each required view
 * by resource id in source and casts it into the matching fragment field. For views with a click
 * handler, it also attaches a debouncing listener that forwards the click to the fragment method.
 * Each view that got a listener is recorded in the InnerUnbinder that bind returns. Calling unbind
 * on that object detaches those listeners and nulls every bound field of the fragment, and a
 * second unbind throws.
 */
package com.mirotor.antqueen.ui.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.mirotor.antqueen.R;

/**
 * Implements ButterKnife's ViewBinder for PersonalFragment or any subclass of it; the type
 * parameter lets bind assign fields and call handlers on T without casting.
 */
public class PersonalFragment$$ViewBinder<T extends PersonalFragment> implements ViewBinder<T> {
  /**
   * Binds views in a fixed order, and any missing id or wrong view type throws partway through. In
   * that case the earlier fields stay set and no unbinder is returned. target is final because
   * every anonymous listener below captures it and calls back into it on each click.
   */
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created before any lookup so each listener-bearing view can be stored in it as soon as it is
    // found; createUnbinder is the hook a subclass binder can override to supply its own unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws IllegalStateException when source has no view with this id; the
    // quoted description names the field and the handler so that the failure message says what
    // needed the view.
    view = finder.findRequiredView(source, R.id.img_toolbar_settimg, "field 'imgToolbarSetting' and method 'settingOnClick'");
    // castView throws if the found view is not of the field's declared type, here ImageView.
    target.imgToolbarSetting = finder.castView(view, R.id.img_toolbar_settimg, "field 'imgToolbarSetting'");
    // Recorded in the unbinder so unbind can later detach this click listener.
    unbinder.settingView = view;
    // DebouncingOnClickListener drops clicks that arrive before its re-enable step, posted to the
    // main thread, has run. A fast double tap therefore reaches settingOnClick once, and the same
    // gate is shared by all these listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settingOnClick(p0);
      }
    });
    // Views without a handler are only assigned to their field and are not recorded in the
    // unbinder, since there is no listener to remove later.
    view = finder.findRequiredView(source, R.id.txt_toolbar_title, "field 'txtToolbarTitle'");
    target.txtToolbarTitle = finder.castView(view, R.id.txt_toolbar_title, "field 'txtToolbarTitle'");
    view = finder.findRequiredView(source, R.id.txt_toolbar_menu, "field 'txtToolbarMenu' and method 'toolbarMenuOnClick'");
    target.txtToolbarMenu = finder.castView(view, R.id.txt_toolbar_menu, "field 'txtToolbarMenu'");
    unbinder.toolbarMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toolbarMenuOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_toolbar_menu, "field 'btnToolbarMenu'");
    target.btnToolbarMenu = finder.castView(view, R.id.btn_toolbar_menu, "field 'btnToolbarMenu'");
    view = finder.findRequiredView(source, R.id.rimg_personal_user_face, "field 'rimgPersonalUserFace' and method 'userFaceOnClic'");
    target.rimgPersonalUserFace = finder.castView(view, R.id.rimg_personal_user_face, "field 'rimgPersonalUserFace'");
    unbinder.userFaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userFaceOnClic(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_personal_user_nickname, "field 'txtPersonalUserNickname'");
    target.txtPersonalUserNickname = finder.castView(view, R.id.txt_personal_user_nickname, "field 'txtPersonalUserNickname'");
    view = finder.findRequiredView(source, R.id.txt_business_type, "field 'txtBusinessType'");
    target.txtBusinessType = finder.castView(view, R.id.txt_business_type, "field 'txtBusinessType'");
    view = finder.findRequiredView(source, R.id.txt_user_arrow, "field 'txtUserArrow' and method 'userArrowOnClick'");
    target.txtUserArrow = finder.castView(view, R.id.txt_user_arrow, "field 'txtUserArrow'");
    unbinder.userArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userArrowOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llt_person_account_coin, "field 'lltPersonAccountCoin' and method 'accountCoinOnClick'");
    target.lltPersonAccountCoin = finder.castView(view, R.id.llt_person_account_coin, "field 'lltPersonAccountCoin'");
    unbinder.coinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.accountCoinOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llt_person_account_cash, "field 'lltPersonAccountCash' and method 'accountCashOnClick'");
    target.lltPersonAccountCash = finder.castView(view, R.id.llt_person_account_cash, "field 'lltPersonAccountCash'");
    unbinder.cashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.accountCashOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llt_person_account_coupon, "field 'lltPersonAccountCoupon' and method 'accountCouponOnClick'");
    target.lltPersonAccountCoupon = finder.castView(view, R.id.llt_person_account_coupon, "field 'lltPersonAccountCoupon'");
    unbinder.couponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.accountCouponOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llt_person_account_package, "field 'llt_person_account_package' and method 'accountPackageOnClick'");
    target.llt_person_account_package = finder.castView(view, R.id.llt_person_account_package, "field 'llt_person_account_package'");
    unbinder.packageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.accountPackageOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rll_garage_collection, "field 'rllGarageCollection' and method 'collectionGarageOnClick'");
    target.rllGarageCollection = finder.castView(view, R.id.rll_garage_collection, "field 'rllGarageCollection'");
    unbinder.collectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.collectionGarageOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rll_business_certification, "field 'rllBusinessCertification' and method 'businessCertificationOnClick'");
    target.rllBusinessCertification = finder.castView(view, R.id.rll_business_certification, "field 'rllBusinessCertification'");
    unbinder.businessCertificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.businessCertificationOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_business_certification, "field 'txtBusinessCertification'");
    target.txtBusinessCertification = finder.castView(view, R.id.txt_business_certification, "field 'txtBusinessCertification'");
    view = finder.findRequiredView(source, R.id.rll_personal_invite, "field 'rllPersonalInvite' and method 'personalInviteOnClick'");
    target.rllPersonalInvite = finder.castView(view, R.id.rll_personal_invite, "field 'rllPersonalInvite'");
    unbinder.personalInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.personalInviteOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rll_personal_feedback, "field 'rllPersonalFeedback' and method 'feefbackOnClick'");
    target.rllPersonalFeedback = finder.castView(view, R.id.rll_personal_feedback, "field 'rllPersonalFeedback'");
    unbinder.feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.feefbackOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rll_personal_customer_service, "field 'rllPersonalCustomerService' and method 'customerServiceOnclick'");
    target.rllPersonalCustomerService = finder.castView(view, R.id.rll_personal_customer_service, "field 'rllPersonalCustomerService'");
    unbinder.customerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.customerServiceOnclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lly_account_money, "field 'llyAccountMoney'");
    target.llyAccountMoney = finder.castView(view, R.id.lly_account_money, "field 'llyAccountMoney'");
    // inLine is declared as a plain View, so the found view is assigned directly without a cast.
    view = finder.findRequiredView(source, R.id.in_line, "field 'inLine'");
    target.inLine = view;
    view = finder.findRequiredView(source, R.id.txt_register_phone, "field 'txtRegisterPhone' and method 'registerPhoneOnClick'");
    target.txtRegisterPhone = finder.castView(view, R.id.txt_register_phone, "field 'txtRegisterPhone'");
    unbinder.registerPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registerPhoneOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.person_vip_image_view, "field 'vipImageView'");
    target.vipImageView = finder.castView(view, R.id.person_vip_image_view, "field 'vipImageView'");
    view = finder.findRequiredView(source, R.id.txt_garage_release_car, "field 'txtGarageReleaseCar' and method 'releaseCarOnClick'");
    target.txtGarageReleaseCar = finder.castView(view, R.id.txt_garage_release_car, "field 'txtGarageReleaseCar'");
    unbinder.releaseCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.releaseCarOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_garage_online_num, "field 'txtGarageOnlineNum'");
    target.txtGarageOnlineNum = finder.castView(view, R.id.txt_garage_online_num, "field 'txtGarageOnlineNum'");
    view = finder.findRequiredView(source, R.id.rll_garage_on_line, "field 'rllGarageOnLine' and method 'onLineOnClick'");
    target.rllGarageOnLine = finder.castView(view, R.id.rll_garage_on_line, "field 'rllGarageOnLine'");
    unbinder.onLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLineOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_garage_offline_num, "field 'txtGarageOfflineNum'");
    target.txtGarageOfflineNum = finder.castView(view, R.id.txt_garage_offline_num, "field 'txtGarageOfflineNum'");
    view = finder.findRequiredView(source, R.id.rll_garage_off_line, "field 'rllGarageOffLine' and method 'offLineOnClick'");
    target.rllGarageOffLine = finder.castView(view, R.id.rll_garage_off_line, "field 'rllGarageOffLine'");
    unbinder.offLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.offLineOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_pwholes_release_car, "field 'txtPwholesReleaseCar' and method 'gotoWholesAciticity'");
    target.txtPwholesReleaseCar = finder.castView(view, R.id.txt_pwholes_release_car, "field 'txtPwholesReleaseCar'");
    unbinder.wholesReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoWholesAciticity(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_pwholes_online_num, "field 'txtPwholesOnlineNum'");
    target.txtPwholesOnlineNum = finder.castView(view, R.id.txt_pwholes_online_num, "field 'txtPwholesOnlineNum'");
    // The wholesale on-line and off-line rows get only their field assignments here; the fragment
    // attaches their click listeners itself in initView after binding.
    view = finder.findRequiredView(source, R.id.rll_pwholes_on_line, "field 'rllPwholesOnLine'");
    target.rllPwholesOnLine = finder.castView(view, R.id.rll_pwholes_on_line, "field 'rllPwholesOnLine'");
    view = finder.findRequiredView(source, R.id.txt_pwholes_offline_num, "field 'txtPwholesOfflineNum'");
    target.txtPwholesOfflineNum = finder.castView(view, R.id.txt_pwholes_offline_num, "field 'txtPwholesOfflineNum'");
    view = finder.findRequiredView(source, R.id.rll_pwholes_off_line, "field 'rllPwholesOffLine'");
    target.rllPwholesOffLine = finder.castView(view, R.id.rll_pwholes_off_line, "field 'rllPwholesOffLine'");
    view = finder.findRequiredView(source, R.id.ly_duihuanma, "field 'ly_duihuanma' and method 'intentDuiHuanMa'");
    target.ly_duihuanma = finder.castView(view, R.id.ly_duihuanma, "field 'ly_duihuanma'");
    unbinder.duihuanmaView = view;
    // intentDuiHuanMa takes no parameters, so the clicked view p0 is not passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.intentDuiHuanMa();
      }
    });
    // ll_city, ll_auction, ll_my_invite and ll_my_bid each get their own listener instance, but
    // all of them call the same onClick, which tells the rows apart by view id.
    view = finder.findRequiredView(source, R.id.ll_city, "field 'mLlCity' and method 'onClick'");
    target.mLlCity = finder.castView(view, R.id.ll_city, "field 'mLlCity'");
    unbinder.cityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_auction, "field 'mLlAuction' and method 'onClick'");
    target.mLlAuction = finder.castView(view, R.id.ll_auction, "field 'mLlAuction'");
    unbinder.auctionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.invite_status, "field 'mInviteStatus'");
    target.mInviteStatus = finder.castView(view, R.id.invite_status, "field 'mInviteStatus'");
    view = finder.findRequiredView(source, R.id.ll_my_invite, "field 'mLlMyInvite' and method 'onClick'");
    target.mLlMyInvite = finder.castView(view, R.id.ll_my_invite, "field 'mLlMyInvite'");
    unbinder.myInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_my_bid, "field 'mLlMyBid' and method 'onClick'");
    target.mLlMyBid = finder.castView(view, R.id.ll_my_bid, "field 'mLlMyBid'");
    unbinder.myBidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The caller needs this object to undo the bindings later through unbind.
    return unbinder;
  }

  /**
   * Protected so a binder for a subclass of PersonalFragment can return an InnerUnbinder subclass
   * that also clears its extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound target plus every view that received a click listener, so the whole binding
   * can be reversed in one call.
   */
  protected static class InnerUnbinder<T extends PersonalFragment> implements Unbinder {
    /**
     * Non-null while the bindings are live; unbind sets it to null and uses that as the
     * already-unbound marker.
     */
    private T target;

    /**
     * Package-private, like the other view fields, so bind in the enclosing class can fill them
     * directly after construction.
     */
    View settingView;

    View toolbarMenuView;

    View userFaceView;

    View userArrowView;

    View coinView;

    View cashView;

    View couponView;

    View packageView;

    View collectionView;

    View businessCertificationView;

    View personalInviteView;

    View feedbackView;

    View customerServiceView;

    View registerPhoneView;

    View releaseCarView;

    View onLineView;

    View offLineView;

    View wholesReleaseView;

    View duihuanmaView;

    View cityView;

    View auctionView;

    View myInviteView;

    View myBidView;

    /**
     * Only the target is set here; bind fills in the view fields one by one as it finds each view.
     */
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so subclasses cannot bypass the guard. The null check makes a second call fail with
     * IllegalStateException, and target is cleared only after unbind(target) has finished its
     * work.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears each stored listener before nulling the matching fragment field, and also nulls the
     * handler-less fields, so no bound view keeps calling into the fragment afterwards. A subclass
     * that overrides this must call through to keep these fields cleared.
     */
    protected void unbind(T target) {
      settingView.setOnClickListener(null);
      target.imgToolbarSetting = null;
      target.txtToolbarTitle = null;
      toolbarMenuView.setOnClickListener(null);
      target.txtToolbarMenu = null;
      target.btnToolbarMenu = null;
      userFaceView.setOnClickListener(null);
      target.rimgPersonalUserFace = null;
      target.txtPersonalUserNickname = null;
      target.txtBusinessType = null;
      userArrowView.setOnClickListener(null);
      target.txtUserArrow = null;
      coinView.setOnClickListener(null);
      target.lltPersonAccountCoin = null;
      cashView.setOnClickListener(null);
      target.lltPersonAccountCash = null;
      couponView.setOnClickListener(null);
      target.lltPersonAccountCoupon = null;
      packageView.setOnClickListener(null);
      target.llt_person_account_package = null;
      collectionView.setOnClickListener(null);
      target.rllGarageCollection = null;
      businessCertificationView.setOnClickListener(null);
      target.rllBusinessCertification = null;
      target.txtBusinessCertification = null;
      personalInviteView.setOnClickListener(null);
      target.rllPersonalInvite = null;
      feedbackView.setOnClickListener(null);
      target.rllPersonalFeedback = null;
      customerServiceView.setOnClickListener(null);
      target.rllPersonalCustomerService = null;
      target.llyAccountMoney = null;
      // inLine has no stored listener, so only its field needs clearing.
      target.inLine = null;
      registerPhoneView.setOnClickListener(null);
      target.txtRegisterPhone = null;
      target.vipImageView = null;
      releaseCarView.setOnClickListener(null);
      target.txtGarageReleaseCar = null;
      target.txtGarageOnlineNum = null;
      onLineView.setOnClickListener(null);
      target.rllGarageOnLine = null;
      target.txtGarageOfflineNum = null;
      offLineView.setOnClickListener(null);
      target.rllGarageOffLine = null;
      wholesReleaseView.setOnClickListener(null);
      target.txtPwholesReleaseCar = null;
      target.txtPwholesOnlineNum = null;
      target.rllPwholesOnLine = null;
      target.txtPwholesOfflineNum = null;
      target.rllPwholesOffLine = null;
      duihuanmaView.setOnClickListener(null);
      target.ly_duihuanma = null;
      cityView.setOnClickListener(null);
      target.mLlCity = null;
      auctionView.setOnClickListener(null);
      target.mLlAuction = null;
      target.mInviteStatus = null;
      myInviteView.setOnClickListener(null);
      target.mLlMyInvite = null;
      myBidView.setOnClickListener(null);
      target.mLlMyBid = null;
    }
  }
}
