/*
 * Binds the profile screen's views and click handlers for MeInfoActivity and later releases them.
 * bind looks up each required view in source, casts it into the matching field on target, and
 * hooks the six clickable views to their target methods through debouncing listeners. It keeps
 * those six views in an InnerUnbinder so that one unbind call can detach their listeners and null
 * every bound field. The returned unbinder must be unbound at most once.
 */
package com.mirotor.antqueen.ui.personal;

import android.view.View;
import android.widget.Button;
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

public class MeInfoActivity$$ViewBinder<T extends MeInfoActivity> implements ViewBinder<T> {
  /**
   * Each view is found and assigned before its listener is attached. If the layout lacks any id,
   * findRequiredView fails immediately and names the field or method in the quoted description
   * string.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description names both the field and the click method, so a missing view reports every
    // binding that depends on it.
    view = finder.findRequiredView(source, R.id.img_arrow_back, "field 'imgArrowBack' and method 'backBtnOnClick'");
    target.imgArrowBack = finder.castView(view, R.id.img_arrow_back, "field 'imgArrowBack'");
    // Only views that get a click listener are kept in the unbinder, because unbind must clear
    // those listeners as well as null the fields.
    unbinder.backView = view;
    // DebouncingOnClickListener drops a click that arrives while a previous one is still being
    // handled, so a double tap calls backBtnOnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.backBtnOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_toolbar_title, "field 'txtToolbarTitle'");
    target.txtToolbarTitle = finder.castView(view, R.id.txt_toolbar_title, "field 'txtToolbarTitle'");
    view = finder.findRequiredView(source, R.id.txt_toolbar_menu, "field 'txtToolbarMenu'");
    target.txtToolbarMenu = finder.castView(view, R.id.txt_toolbar_menu, "field 'txtToolbarMenu'");
    view = finder.findRequiredView(source, R.id.txt_userinfo_phone, "field 'txtUserinfoPhone'");
    target.txtUserinfoPhone = finder.castView(view, R.id.txt_userinfo_phone, "field 'txtUserinfoPhone'");
    view = finder.findRequiredView(source, R.id.txt_userinfo_nickname, "field 'txtUserinfoNickname'");
    target.txtUserinfoNickname = finder.castView(view, R.id.txt_userinfo_nickname, "field 'txtUserinfoNickname'");
    // The button bound to btnLoginPLogin is wired to Logout rather than to a login action.
    view = finder.findRequiredView(source, R.id.btn_loginP_login, "field 'btnLoginPLogin' and method 'Logout'");
    target.btnLoginPLogin = finder.castView(view, R.id.btn_loginP_login, "field 'btnLoginPLogin'");
    unbinder.logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.Logout(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llt_child_hide, "field 'lltChildHide'");
    target.lltChildHide = finder.castView(view, R.id.llt_child_hide, "field 'lltChildHide'");
    // A tap on the round avatar image goes to userInfoFaceOnClick, which opens the photo popup.
    view = finder.findRequiredView(source, R.id.rimg_userinfo_face, "field 'rimgUserinfoFace' and method 'userInfoFaceOnClick'");
    target.rimgUserinfoFace = finder.castView(view, R.id.rimg_userinfo_face, "field 'rimgUserinfoFace'");
    unbinder.faceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.userInfoFaceOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rll_userinfo_changephone, "field 'rllUserinfoChangephone' and method 'toChangePhoneActivity'");
    target.rllUserinfoChangephone = finder.castView(view, R.id.rll_userinfo_changephone, "field 'rllUserinfoChangephone'");
    unbinder.changePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toChangePhoneActivity(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rll_userinfo_changepassword, "field 'rllUserinfoChangepassword' and method 'toChangePassWord'");
    target.rllUserinfoChangepassword = finder.castView(view, R.id.rll_userinfo_changepassword, "field 'rllUserinfoChangepassword'");
    unbinder.changePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toChangePassWord(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rll_userinfo_changenickname, "field 'rllUserinfoChangenickname' and method 'toChangeNickname'");
    target.rllUserinfoChangenickname = finder.castView(view, R.id.rll_userinfo_changenickname, "field 'rllUserinfoChangenickname'");
    unbinder.changeNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toChangeNickname(p0);
      }
    });
    return unbinder;
  }

  /**
   * Subclasses can override this to supply their own InnerUnbinder, and bind uses whatever it
   * returns.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target and the six click-wired views between bind and unbind.
   */
  protected static class InnerUnbinder<T extends MeInfoActivity> implements Unbinder {
    /**
     * Cleared to null after the first unbind, which turns any later unbind call into an error.
     */
    private T target;

    /**
     * Each of these six view fields is set once in bind and read only in unbind(T).
     */
    View backView;

    View logoutView;

    View faceView;

    View changePhoneView;

    View changePasswordView;

    View changeNicknameView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * The final wrapper guarantees the single-use check and the clearing of target around the
     * overridable unbind(T).
     */
    @Override public final void unbind() {
      // A second unbind call fails here instead of touching views that have already been released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Detaches listeners and nulls fields in the same order that bind set them. Views without
     * listeners only have their field cleared.
     */
    protected void unbind(T target) {
      backView.setOnClickListener(null);
      target.imgArrowBack = null;
      target.txtToolbarTitle = null;
      target.txtToolbarMenu = null;
      target.txtUserinfoPhone = null;
      target.txtUserinfoNickname = null;
      logoutView.setOnClickListener(null);
      target.btnLoginPLogin = null;
      target.lltChildHide = null;
      faceView.setOnClickListener(null);
      target.rimgUserinfoFace = null;
      changePhoneView.setOnClickListener(null);
      target.rllUserinfoChangephone = null;
      changePasswordView.setOnClickListener(null);
      target.rllUserinfoChangepassword = null;
      changeNicknameView.setOnClickListener(null);
      target.rllUserinfoChangenickname = null;
    }
  }
}
