/*
 * Connects the views of a MineFragment's layout to its fields and sends clicks on 21 of them to
 * its one onClick method. bind looks up each id in the source through the Finder and casts it into
 * the matching field. For each clickable id it also keeps the view in an InnerUnbinder and sets a
 * debouncing listener. The returned unbinder later clears each listener it kept and nulls the
 * fields, and it works only once. bind has to run before the fragment uses any of these fields.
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

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.view.CircleImageView;
import com.mirotor.antqueen.view.MyTextView;
import com.superluo.textbannerlibrary.TextBannerView;

/**
 * Follows ButterKnife's ViewBinder contract for MineFragment and its subclasses; the type
 * parameter lets a subclass binder reuse bind and supply its own unbinder through createUnbinder.
 */
public class MineFragment$$ViewBinder<T extends MineFragment> implements ViewBinder<T> {
  /**
   * Ids are handled one at a time. Each found view is cast into the target field, and if the id
   * also has a click binding, the same local view is saved in the unbinder and given a listener. A
   * missing id or a view of the wrong type throws during bind, so no partly bound unbinder is ever
   * returned.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup so each clickable view can be recorded as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is not in source; the description string names the field
    // and method that needed the view and appears in that error.
    view = finder.findRequiredView(source, R.id.iv_user_icon, "field 'mIvUserIcon' and method 'onClick'");
    // castView converts the view to the type of the field being assigned, here CircleImageView; a
    // view of another type fails with the given description.
    target.mIvUserIcon = finder.castView(view, R.id.iv_user_icon, "field 'mIvUserIcon'");
    // Kept apart from the field so unbind can still reach the view to detach its listener.
    unbinder.ivUserIconView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before the previous one
    // has been handled, so a fast double tap calls onClick once. doClick passes the tapped view so
    // onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Fields with no click binding are only assigned: the unbinder does not keep their views and
    // later just nulls the field.
    view = finder.findRequiredView(source, R.id.tv_user_phone, "field 'mTvUserPhone'");
    target.mTvUserPhone = finder.castView(view, R.id.tv_user_phone, "field 'mTvUserPhone'");
    view = finder.findRequiredView(source, R.id.iv_tag, "field 'mIvTag'");
    target.mIvTag = finder.castView(view, R.id.iv_tag, "field 'mIvTag'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'mTvStatus'");
    target.mTvStatus = finder.castView(view, R.id.tv_status, "field 'mTvStatus'");
    view = finder.findRequiredView(source, R.id.rl_sign, "field 'mRlSign' and method 'onClick'");
    target.mRlSign = finder.castView(view, R.id.rl_sign, "field 'mRlSign'");
    unbinder.rlSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ant_coin, "field 'mTvAntCoin' and method 'onClick'");
    target.mTvAntCoin = finder.castView(view, R.id.tv_ant_coin, "field 'mTvAntCoin'");
    unbinder.tvAntCoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ticket, "field 'mTvTicket' and method 'onClick'");
    target.mTvTicket = finder.castView(view, R.id.tv_ticket, "field 'mTvTicket'");
    unbinder.tvTicketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'mTvBalance' and method 'onClick'");
    target.mTvBalance = finder.castView(view, R.id.tv_balance, "field 'mTvBalance'");
    unbinder.tvBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The view at tv_privilege must be a TextBannerView to match the field, because MineFragment
    // starts and stops its animation in onResume and onStop.
    view = finder.findRequiredView(source, R.id.tv_privilege, "field 'mTvPrivilege'");
    target.mTvPrivilege = finder.castView(view, R.id.tv_privilege, "field 'mTvPrivilege'");
    view = finder.findRequiredView(source, R.id.rl_authen, "field 'mRlAuthen' and method 'onClick'");
    target.mRlAuthen = finder.castView(view, R.id.rl_authen, "field 'mRlAuthen'");
    unbinder.rlAuthenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_wholse, "field 'mRlWholse' and method 'onClick'");
    target.mRlWholse = finder.castView(view, R.id.rl_wholse, "field 'mRlWholse'");
    unbinder.rlWholseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_my_xiansuo, "field 'mRlMyXianSuo' and method 'onClick'");
    target.mRlMyXianSuo = finder.castView(view, R.id.rl_my_xiansuo, "field 'mRlMyXianSuo'");
    unbinder.rlMyXiansuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_my_collection, "field 'mRlMyCollection' and method 'onClick'");
    target.mRlMyCollection = finder.castView(view, R.id.rl_my_collection, "field 'mRlMyCollection'");
    unbinder.rlMyCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_my_bid, "field 'mRlMyBid' and method 'onClick'");
    target.mRlMyBid = finder.castView(view, R.id.rl_my_bid, "field 'mRlMyBid'");
    unbinder.rlMyBidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_ma, "field 'mRlMa' and method 'onClick'");
    target.mRlMa = finder.castView(view, R.id.rl_ma, "field 'mRlMa'");
    unbinder.rlMaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_city, "field 'mRlCity' and method 'onClick'");
    target.mRlCity = finder.castView(view, R.id.rl_city, "field 'mRlCity'");
    unbinder.rlCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a text field; its row, rl_my_invite below, is the part that takes clicks.
    view = finder.findRequiredView(source, R.id.tv_invite_status, "field 'mTvInviteStatus'");
    target.mTvInviteStatus = finder.castView(view, R.id.tv_invite_status, "field 'mTvInviteStatus'");
    view = finder.findRequiredView(source, R.id.rl_my_invite, "field 'mRlMyInvite' and method 'onClick'");
    target.mRlMyInvite = finder.castView(view, R.id.rl_my_invite, "field 'mRlMyInvite'");
    unbinder.rlMyInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_invite, "field 'mRlInvite' and method 'onClick'");
    target.mRlInvite = finder.castView(view, R.id.rl_invite, "field 'mRlInvite'");
    unbinder.rlInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_feedback, "field 'mRlFeedback' and method 'onClick'");
    target.mRlFeedback = finder.castView(view, R.id.rl_feedback, "field 'mRlFeedback'");
    unbinder.rlFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_customerservice, "field 'mRlCustomerservice' and method 'onClick'");
    target.mRlCustomerservice = finder.castView(view, R.id.rl_customerservice, "field 'mRlCustomerservice'");
    unbinder.rlCustomerserviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_set, "field 'mRlSet' and method 'onClick'");
    target.mRlSet = finder.castView(view, R.id.rl_set, "field 'mRlSet'");
    unbinder.rlSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_userinfo, "field 'mRlUserInfo' and method 'onClick'");
    target.mRlUserInfo = finder.castView(view, R.id.rl_userinfo, "field 'mRlUserInfo'");
    unbinder.rlUserinfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Cast to LinearLayout so MineFragment can hide the whole money block in one call for child
    // accounts.
    view = finder.findRequiredView(source, R.id.lly_account_money, "field 'llyAccountMoney'");
    target.llyAccountMoney = finder.castView(view, R.id.lly_account_money, "field 'llyAccountMoney'");
    view = finder.findRequiredView(source, R.id.txt_business_type, "field 'txtBusinessType'");
    target.txtBusinessType = finder.castView(view, R.id.txt_business_type, "field 'txtBusinessType'");
    view = finder.findRequiredView(source, R.id.tv_delear_status, "field 'tv_delear_status'");
    target.tv_delear_status = finder.castView(view, R.id.tv_delear_status, "field 'tv_delear_status'");
    // tv_online_num and tv_off_num feed MyTextView fields, so a plain TextView at either id would
    // fail the cast.
    view = finder.findRequiredView(source, R.id.tv_online_num, "field 'mTvOnlineNum'");
    target.mTvOnlineNum = finder.castView(view, R.id.tv_online_num, "field 'mTvOnlineNum'");
    view = finder.findRequiredView(source, R.id.rl_online, "field 'mRlOnline' and method 'onClick'");
    target.mRlOnline = finder.castView(view, R.id.rl_online, "field 'mRlOnline'");
    unbinder.rlOnlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_off_num, "field 'mTvOffNum'");
    target.mTvOffNum = finder.castView(view, R.id.tv_off_num, "field 'mTvOffNum'");
    view = finder.findRequiredView(source, R.id.rl_offline, "field 'mRlOffline' and method 'onClick'");
    target.mRlOffline = finder.castView(view, R.id.rl_offline, "field 'mRlOffline'");
    unbinder.rlOfflineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_count, "field 'mTvCount'");
    target.mTvCount = finder.castView(view, R.id.tv_count, "field 'mTvCount'");
    // rl_count gets a field but no listener; MineFragment only shows or hides it depending on the
    // clue count.
    view = finder.findRequiredView(source, R.id.rl_count, "field 'mRlCount'");
    target.mRlCount = finder.castView(view, R.id.rl_count, "field 'mRlCount'");
    // rl_authen2 has a click binding but no field, so this view is kept only in the unbinder. Its
    // clicks reach the same onClick branch as rl_authen.
    view = finder.findRequiredView(source, R.id.rl_authen2, "method 'onClick'");
    unbinder.rlAuthen2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Calling unbind on this object undoes what bind set, and calling it a second time throws.
    return unbinder;
  }

  /**
   * Protected hook so a subclass binder can return its own InnerUnbinder subclass that also clears
   * its extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the 21 views that got a click listener, so unbinding can detach those
   * listeners without looking the views up again.
   */
  protected static class InnerUnbinder<T extends MineFragment> implements Unbinder {
    /**
     * Non-null while the bindings are live; unbind sets it to null, which is how a second call is
     * detected.
     */
    private T target;

    /**
     * These package-private fields are filled directly by bind in the enclosing class, one per
     * clickable id.
     */
    View ivUserIconView;

    View rlSignView;

    View tvAntCoinView;

    View tvTicketView;

    View tvBalanceView;

    View rlAuthenView;

    /**
     * The only reference to rl_authen2 kept anywhere, since MineFragment has no field for it.
     */
    View rlAuthen2View;

    View rlWholseView;

    View rlMyXiansuoView;

    View rlMyCollectionView;

    View rlMyBidView;

    View rlMaView;

    View rlCityView;

    View rlMyInviteView;

    View rlInviteView;

    View rlFeedbackView;

    View rlCustomerserviceView;

    View rlSetView;

    View rlUserinfoView;

    View rlOnlineView;

    View rlOfflineView;

    /**
     * Only stores the target; the view fields stay null until bind fills them.
     */
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Declared final so the guard cannot be skipped. A second call throws IllegalStateException;
     * the first call passes the target to unbind(T) and then drops it.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Override point for subclasses. It detaches each stored listener and nulls each bound field.
     * Removing the listeners matters because the anonymous listeners hold the target, and while
     * the views still reference them the fragment stays reachable.
     */
    protected void unbind(T target) {
      ivUserIconView.setOnClickListener(null);
      target.mIvUserIcon = null;
      target.mTvUserPhone = null;
      target.mIvTag = null;
      target.mTvStatus = null;
      rlSignView.setOnClickListener(null);
      target.mRlSign = null;
      tvAntCoinView.setOnClickListener(null);
      target.mTvAntCoin = null;
      tvTicketView.setOnClickListener(null);
      target.mTvTicket = null;
      tvBalanceView.setOnClickListener(null);
      target.mTvBalance = null;
      target.mTvPrivilege = null;
      rlAuthenView.setOnClickListener(null);
      target.mRlAuthen = null;
      rlWholseView.setOnClickListener(null);
      target.mRlWholse = null;
      rlMyXiansuoView.setOnClickListener(null);
      target.mRlMyXianSuo = null;
      rlMyCollectionView.setOnClickListener(null);
      target.mRlMyCollection = null;
      rlMyBidView.setOnClickListener(null);
      target.mRlMyBid = null;
      rlMaView.setOnClickListener(null);
      target.mRlMa = null;
      rlCityView.setOnClickListener(null);
      target.mRlCity = null;
      target.mTvInviteStatus = null;
      rlMyInviteView.setOnClickListener(null);
      target.mRlMyInvite = null;
      rlInviteView.setOnClickListener(null);
      target.mRlInvite = null;
      rlFeedbackView.setOnClickListener(null);
      target.mRlFeedback = null;
      rlCustomerserviceView.setOnClickListener(null);
      target.mRlCustomerservice = null;
      rlSetView.setOnClickListener(null);
      target.mRlSet = null;
      rlUserinfoView.setOnClickListener(null);
      target.mRlUserInfo = null;
      target.llyAccountMoney = null;
      target.txtBusinessType = null;
      target.tv_delear_status = null;
      target.mTvOnlineNum = null;
      rlOnlineView.setOnClickListener(null);
      target.mRlOnline = null;
      target.mTvOffNum = null;
      rlOfflineView.setOnClickListener(null);
      target.mRlOffline = null;
      target.mTvCount = null;
      target.mRlCount = null;
      // rl_authen2 has no target field, so detaching its listener is all there is to undo.
      rlAuthen2View.setOnClickListener(null);
    }
  }
}
