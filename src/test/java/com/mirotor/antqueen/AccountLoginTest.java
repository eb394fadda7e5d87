/*
 * Drives the app's account screens under Robolectric against the stub server that Screens.server()
 * returns: registration on three screen flows, login by password, Enter key or SMS code, log-out,
 * password reset, and the session carried on type-6 links. Each test seeds the server's Store,
 * types into views, taps through Screens.tap, then checks toasts, popups, started screens and the
 * saved session. Started screens go through one static slot: peek pulls intents off the
 * application's started-activity queue and parks a match in pending, and open turns that intent
 * into a live screen through show. Every screen that show builds is kept in opened, and
 * closeScreens, run after each test, lets outstanding replies arrive before destroying them.
 */
package com.mirotor.antqueen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.mirotor.antqueen.logic.common.CommonConstant;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.ui.home.NewHomeActivity;
import com.mirotor.antqueen.ui.login.GetVercodeActivity;
import com.mirotor.antqueen.ui.login.LoginActivity;
import com.mirotor.antqueen.ui.login.RegistActivity;
import com.mirotor.antqueen.ui.login.RegisterAccountActivity;
import com.mirotor.antqueen.ui.login.RegisterActivity;
import com.mirotor.antqueen.ui.login.SettingPasswordAcitivity;
import com.mirotor.antqueen.ui.login.SetPwdActivity;
import com.mirotor.antqueen.ui.login.VerifyLoginActivity;
import com.mirotor.antqueen.ui.personal.ForgetActivity;
import com.mirotor.antqueen.ui.personal.MeInfoActivity;
import com.mirotor.antqueen.util.IsLoginUtils;
import com.mirotor.antqueen.util.Utility;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.Store;
import stubserver.StubServer;

/**
 * The account jobs of logging in, from the main screen's "center" tab: registration with an SMS code,
 * password login, SMS-code login, log-out from the profile page and password reset, on the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountLoginTest {

    /** Registration: LoginActivity → RegistActivity → GetVercodeActivity (code) → SetPwdActivity. */
    @Test
    public void registerWithSmsCodeAndSetPassword() {
        // Each test uses its own phone number, so accounts and SMS codes recorded in the Store by
        // other tests do not collide with this one.
        StubServer server = Screens.server();
        String phone = "13800000101";
        LoginActivity login = loginFromCentreTab();

        // The register link starts RegistActivity, which open then picks up from the queue that
        // peek reads.
        Screens.tap(login.findViewById(R.id.btn_loginP_register));
        RegistActivity regist = open(RegistActivity.class);
        TextView next = regist.findViewById(R.id.bt_complete);
        ((EditText) regist.findViewById(R.id.et_phone)).setText("1380000");
        // Runs anything the text change posted to the main looper before the button's enabled
        // state is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(next.isEnabled());
        ((EditText) regist.findViewById(R.id.et_phone)).setText(phone);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(next.isEnabled());
        Screens.tap(next);

        // Opening the code page sends the code on its own, so the success toast is awaited before
        // reading the code from the Store.
        GetVercodeActivity vercode = open(GetVercodeActivity.class);
        toast("验证码发送成功");
        TextView complete = vercode.findViewById(R.id.bt_complete);
        // The complete button stays disabled until a code is entered.
        assertFalse(complete.isEnabled());
        // The code typed in is the one the Store recorded for this phone, so the server accepts
        // it.
        codeInput(vercode).setText(server.store().smsCode(phone));
        Screens.tap(complete);

        SetPwdActivity setPwd = open(SetPwdActivity.class);
        TextView regist2 = setPwd.findViewById(R.id.bt_regist);
        ((EditText) setPwd.findViewById(R.id.et_pwd)).setText("abc123");
        ((EditText) setPwd.findViewById(R.id.et_confirm_pwd)).setText("abc12");
        // The confirm field differs by one character from the password, so registering is refused.
        assertFalse(regist2.isEnabled());
        ((EditText) setPwd.findViewById(R.id.et_confirm_pwd)).setText("abc123");
        Screens.tap(regist2);
        toast("注册成功");
        // The session is written once the reply arrives, so the test polls for it instead of
        // asserting at once.
        Screens.waitFor("the new account's session", () -> IsLoginUtils.isLogin(setPwd));
        Store.User user = server.store().user(phone);
        // Confirms on the server side that the chosen password, not only the screen, was stored
        // for the new user.
        assertTrue(server.store().checkPassword(user, "abc123"));
    }

    /** A wrong SMS code is refused by the server with its message. */
    @Test
    public void registrationRefusesAWrongCode() {
        StubServer server = Screens.server();
        String phone = "13800000102";
        // The code page is opened directly with the phone in spaced form, while the Store is
        // queried by the bare eleven digits.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GetVercodeActivity.class)
                .putExtra("phone", "138 0000 0102").putExtra("inviteCode", "");
        GetVercodeActivity vercode = show(GetVercodeActivity.class, intent);
        toast("验证码发送成功");
        // Picks a code sure to differ from the real one: if the Store holds "0000" the test types
        // "1111", otherwise "0000".
        String wrong = "0000".equals(server.store().smsCode(phone)) ? "1111" : "0000";
        codeInput(vercode).setText(wrong);
        Screens.tap(vercode.findViewById(R.id.bt_complete));
        toast("验证码错误");
    }

    /** Password login with its checks, then log-out from the profile page reached from the centre tab. */
    @Test
    public void logInWithPasswordThenLogOut() {
        StubServer server = Screens.server();
        String phone = "13800000103";
        // The account is registered and given a known password before the login screen is reached.
        server.store().setPassword(server.store().register(phone, null, null), "pw1234");
        LoginActivity login = loginFromCentreTab();
        // the agreement named beside the box opens in the web page screen
        Screens.tap(login.findViewById(R.id.tv_agreement));
        // peek consumes the WebActivity intent, so it does not linger in the queue for later
        // checks.
        assertTrue(peek(com.mirotor.antqueen.ui.common.WebActivity.class));

        Screens.tap(login.findViewById(R.id.btn_loginP_login));
        // With the agreement box unticked, the login button only shows the agreement toast; the
        // account and password checks come after it in that order.
        assertEquals("请仔细阅读《蚂蚁女王用户协议及隐私政策》", lastToast());
        ((CheckBox) login.findViewById(R.id.cb_agreement)).setChecked(true);
        Screens.tap(login.findViewById(R.id.btn_loginP_login));
        assertEquals("请输入帐号", lastToast());
        ((EditText) login.findViewById(R.id.login_et_user)).setText("138 0000 0103");
        Screens.tap(login.findViewById(R.id.btn_loginP_login));
        assertEquals("请输入密码", lastToast());
        ((EditText) login.findViewById(R.id.login_et_pas)).setText("wrong");
        Screens.tap(login.findViewById(R.id.btn_loginP_login));
        // A wrong password reaches the server, so its refusal toast is awaited rather than read at
        // once.
        toast("帐号或密码错误");

        ((EditText) login.findViewById(R.id.login_et_pas)).setText("pw1234");
        Screens.tap(login.findViewById(R.id.btn_loginP_login));
        toast("登录成功");
        // Successful login starts the home screen.
        assertTrue(peek(NewHomeActivity.class));
        Screens.waitFor("the session with is_show_price", () -> IsLoginUtils.isLogin(login));

        // the centre tab now shows the account; its profile row opens the profile page, whose button logs out
        NewHomeActivity home = show(NewHomeActivity.class, null);
        Screens.tap(home.findViewById(R.id.center));
        // The profile shows the phone with its middle four digits masked, so 13800000103 appears
        // as 138****0103.
        Screens.waitFor("the centre tab's profile", () -> Screens.visibleTexts(home.getWindow().getDecorView()).contains("138****0103"));
        Screens.tap(home.findViewById(R.id.rl_userinfo));
        MeInfoActivity meInfo = open(MeInfoActivity.class);
        Screens.tap(meInfo.findViewById(R.id.btn_loginP_login));
        // Logging out finishes the current home screen and starts a fresh one, and the saved token
        // is cleared to an empty string.
        assertTrue(home.isFinishing());
        assertTrue(peek(NewHomeActivity.class));
        assertEquals("", CommonConstant.getUserToken(meInfo));
    }

    /** Enter in the password field logs in as the button does: only once the agreement box is ticked. */
    @Test
    public void logInWithEnterKeyNeedsTheAgreement() {
        StubServer server = Screens.server();
        String phone = "13800000181";
        server.store().setPassword(server.store().register(phone, null, null), "pw1234");
        LoginActivity login = loginFromCentreTab();
        ((EditText) login.findViewById(R.id.login_et_user)).setText(phone);
        EditText password = login.findViewById(R.id.login_et_pas);
        password.setText("pw1234");
        // Only the key-down event of Enter is dispatched; the test expects it to trigger login
        // just as the button would.
        password.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals("请仔细阅读《蚂蚁女王用户协议及隐私政策》", lastToast());
        // The agreement check stops the Enter login before any request, so no session exists yet.
        assertFalse(IsLoginUtils.isLogin(login));

        ((CheckBox) login.findViewById(R.id.cb_agreement)).setChecked(true);
        password.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        toast("登录成功");
        Screens.waitFor("the session", () -> IsLoginUtils.isLogin(login));
    }

    /** Log-in with an SMS code from the password screen's "verify" link. */
    @Test
    public void logInWithSmsCode() {
        StubServer server = Screens.server();
        String phone = "13800000104";
        server.store().register(phone, null, null);
        LoginActivity login = loginFromCentreTab();
        // The verify link leads from the password screen to the SMS-code login screen.
        Screens.tap(login.findViewById(R.id.txt_loginP_verify));
        VerifyLoginActivity verify = open(VerifyLoginActivity.class);
        ((EditText) verify.findViewById(R.id.edit_loginV_phone)).setText(phone);
        Screens.tap(verify.findViewById(R.id.btn_loginV_get_verify));
        // the number is confirmed in a dialog before the code is sent
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_message_confirm));
        // The code request goes out asynchronously; polling waits until the Store has recorded a
        // code for this phone.
        Screens.waitFor("the SMS code", () -> server.store().smsCode(phone) != null);
        ((EditText) verify.findViewById(R.id.edit_loginV_verify)).setText(server.store().smsCode(phone));
        Screens.tap(verify.findViewById(R.id.btn_loginV_login));
        toast("登录成功");
        Screens.waitFor("the session with is_show_price", () -> IsLoginUtils.isLogin(verify));
    }

    /** Password reset from the login screen's "forgot" link with its checks; the new password logs in. */
    @Test
    public void resetPasswordThenLogInWithTheNewOne() {
        StubServer server = Screens.server();
        String phone = "13800000105";
        server.store().setPassword(server.store().register(phone, null, null), "old111");
        LoginActivity login = loginFromCentreTab();
        Screens.tap(login.findViewById(R.id.txt_loginP_forget));
        ForgetActivity forget = open(ForgetActivity.class);

        // The verify button checks an empty phone first, then the format, and only then asks the
        // server for a code.
        Screens.tap(forget.findViewById(R.id.forget_btn_yanzheng));
        assertEquals("请输入手机号", lastToast());
        ((EditText) forget.findViewById(R.id.forget_et_user)).setText("1380000");
        Screens.tap(forget.findViewById(R.id.forget_btn_yanzheng));
        assertEquals("手机格式不对", lastToast());
        ((EditText) forget.findViewById(R.id.forget_et_user)).setText(phone);
        Screens.tap(forget.findViewById(R.id.forget_btn_yanzheng));
        Screens.waitFor("the SMS code", () -> server.store().smsCode(phone) != null);

        // The confirm button checks, in order, the code, the password, the repeated password and
        // that the two match; each tap here fails one step.
        Screens.tap(forget.findViewById(R.id.forget_btn_ok));
        assertEquals("请输入验证码", lastToast());
        ((EditText) forget.findViewById(R.id.forget_et_yanzheng)).setText(server.store().smsCode(phone));
        Screens.tap(forget.findViewById(R.id.forget_btn_ok));
        assertEquals("请输入密码", lastToast());
        ((EditText) forget.findViewById(R.id.forget_et_pas)).setText("new222");
        Screens.tap(forget.findViewById(R.id.forget_btn_ok));
        assertEquals("请再次输入密码", lastToast());
        ((EditText) forget.findViewById(R.id.forget_et_pastoo)).setText("new333");
        Screens.tap(forget.findViewById(R.id.forget_btn_ok));
        assertEquals("两次输入密码不一致", lastToast());
        ((EditText) forget.findViewById(R.id.forget_et_pastoo)).setText("new222");
        Screens.tap(forget.findViewById(R.id.forget_btn_ok));
        toast("密码修改成功");

        // After the reset the app starts the login screen, on which the new password must work.
        LoginActivity again = open(LoginActivity.class);
        ((CheckBox) again.findViewById(R.id.cb_agreement)).setChecked(true);
        ((EditText) again.findViewById(R.id.login_et_user)).setText(phone);
        ((EditText) again.findViewById(R.id.login_et_pas)).setText("new222");
        Screens.tap(again.findViewById(R.id.btn_loginP_login));
        toast("登录成功");
    }

    /** Older registration (no opener): phone and code, which the screen compares with the server's, then the password page registers and logs in. */
    @Test
    public void registerOnTheOlderTwoPageFlow() {
        StubServer server = Screens.server();
        String phone = "13800000106";
        // Clears any session a previous test left, so the registration screen starts logged out.
        CommonConstant.UserLogOut(RuntimeEnvironment.getApplication());
        RegisterAccountActivity account = show(RegisterAccountActivity.class, null);
        EditText code = account.findViewById(R.id.edit_register_phone_verify);
        ((EditText) account.findViewById(R.id.edit_register_phone)).setText("138 0000 010");
        click(account.findViewById(R.id.txt_register_timing));
        assertEquals("请输入正确的手机号", popupText(R.id.dialog_content));
        ((EditText) account.findViewById(R.id.edit_register_phone)).setText("138 0000 0106");
        click(account.findViewById(R.id.txt_register_timing));
        Screens.waitFor("the SMS code", () -> server.store().smsCode(phone) != null);
        // Lets the code reply reach the screen, which compares the typed code with the server's,
        // before anything is typed.
        Screens.letRepliesIn();
        // Same trick as in the wrong-code test: a code guaranteed to differ from the one the Store
        // holds.
        code.setText("0000".equals(server.store().smsCode(phone)) ? "1111" : "0000");
        click(account.findViewById(R.id.btn_get_verify));
        assertEquals("验证码错误", popupText(R.id.dialog_content));
        code.setText(server.store().smsCode(phone));
        click(account.findViewById(R.id.btn_get_verify));

        // A correct code makes the screen start the password page.
        SettingPasswordAcitivity password = open(SettingPasswordAcitivity.class);
        ((CheckBox) password.findViewById(R.id.cb_inquiry_agreement)).setChecked(true);
        ((EditText) password.findViewById(R.id.edit_register_password)).setText("abc123");
        ((EditText) password.findViewById(R.id.edit_register_password_again)).setText("abc124");
        click(password.findViewById(R.id.btn_register));
        assertEquals("两次输入密码不一致", popupText(R.id.dialog_content));
        ((EditText) password.findViewById(R.id.edit_register_password_again)).setText("abc123");
        click(password.findViewById(R.id.btn_register));
        toast("注册成功");
        // Registering here logs in too, so the home screen is started and the session saved.
        Screens.waitFor("the home screen", () -> peek(NewHomeActivity.class));
        Screens.waitFor("the new account's session", () -> IsLoginUtils.isLogin(password));
        assertTrue(server.store().checkPassword(server.store().user(phone), "abc123"));
    }

    /** The older password page: 注册 is enabled only while the agreement is ticked, also when it is unticked last. */
    @Test
    public void olderPasswordPageRegistersOnlyWithTheAgreement() {
        // Opens the password page directly with an empty UserRegisterEntity in a bundle, skipping
        // the code page.
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putParcelable("registerEntity", new com.mirotor.antqueen.ui.login.entity.UserRegisterEntity());
        SettingPasswordAcitivity password = show(SettingPasswordAcitivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingPasswordAcitivity.class).putExtra("bundle", bundle));
        CheckBox agreement = password.findViewById(R.id.cb_inquiry_agreement);
        agreement.setChecked(true);
        ((EditText) password.findViewById(R.id.edit_register_password)).setText("abc123");
        ((EditText) password.findViewById(R.id.edit_register_password_again)).setText("abc123");
        assertTrue(password.findViewById(R.id.btn_register).isEnabled());
        // The tap unticks the agreement after both passwords match, so the button must go back to
        // disabled even when the box changes last.
        click(agreement);
        assertFalse(password.findViewById(R.id.btn_register).isEnabled());
    }

    /** Older one-page registration with a referral code (no opener), with its checks in the code's order. */
    @Test
    public void registerOnTheOlderOnePageFormWithReferral() {
        StubServer server = Screens.server();
        String phone = "13800000107";
        // A second account serves as the inviter; its invite code is later typed as the referral
        // code.
        Store.User inviter = server.store().register("13800000108", null, null);
        RegisterActivity form = show(RegisterActivity.class, null);
        // 什么是推荐码？ opens the server's explanation
        click(form.findViewById(R.id.Recommend));
        // Picks the referral dialog among all shown dialogs; get() throws if none was shown.
        android.app.Dialog recommend = ShadowDialog.getShownDialogs().stream()
                .filter(dialog -> dialog instanceof com.mirotor.antqueen.util.LoginRecommedDialog).findFirst().get();
        // The explanation text arrives from the server, so the test waits for it to fill the
        // dialog.
        Screens.waitFor("what a referral code is", () -> ((TextView) recommend.findViewById(R.id.textView)).getText().toString().startsWith("推荐码是"));
        recommend.dismiss();
        click(form.findViewById(R.id.btn_yanzheng));
        assertEquals("请输入手机号", lastToast());
        ((EditText) form.findViewById(R.id.zhuce_et_user)).setText("1380000");
        click(form.findViewById(R.id.btn_yanzheng));
        assertEquals("手机格式不对", lastToast());
        // Registering before any code is entered stops at the code check.
        click(form.findViewById(R.id.btn_register));
        assertEquals("请输入验证码", lastToast());
        ((EditText) form.findViewById(R.id.zhuce_et_user)).setText(phone);
        click(form.findViewById(R.id.btn_yanzheng));
        // The button's text turning into a countdown shows the code request went out, so the Store
        // holds a code afterwards.
        Screens.waitFor("the countdown", () -> ((TextView) form.findViewById(R.id.btn_yanzheng)).getText().toString().endsWith("秒"));
        ((EditText) form.findViewById(R.id.zhuce_et_yanzheng)).setText(server.store().smsCode(phone));
        ((EditText) form.findViewById(R.id.zhuce_et_pas)).setText("pw0107");
        ((EditText) form.findViewById(R.id.zhuce_et_pastoo)).setText("pw0108");
        click(form.findViewById(R.id.btn_register));
        assertEquals("两次输入密码不一致", lastToast());
        ((EditText) form.findViewById(R.id.zhuce_et_pastoo)).setText("pw0107");
        ((EditText) form.findViewById(R.id.zhuce_et_yaoqing)).setText(inviter.inviteCode);
        click(form.findViewById(R.id.btn_register));
        toast("注册成功");
        // Successful registration finishes this screen.
        assertTrue(form.isFinishing());
        Store.User user = server.store().user(phone);
        // The new user's invitedBy must equal the inviter's code, showing the referral field
        // reached the server.
        assertEquals(inviter.inviteCode, user.invitedBy);
        // The user id the server assigned is saved locally as the session's id.
        assertEquals(String.valueOf(user.id), CommonConstant.getUserID(form));
    }

    /** A type-6 (with login) link gets the user id and token only when it is one of the app's own pages. */
    @Test
    public void typeSixLinkCarriesTheSessionOnlyToTheAppsOwnPages() {
        Activity page = show(Activity.class, null);
        // Saves a session with token tok106 and id 106 directly, without any server, so the link
        // code has values to append.
        CommonConstant.setUserChange("", "tok106", "106", "key", "0", "1", "13800000109", page);
        CommonConstant.setUserIsShowPriceSharedp("1", page);
        // For a link under Config.WEB the session is appended as query parameters: invite becomes
        // invite?user_id=106&user_token=tok106.
        Utility.setType("6", page, Config.WEB + "invite", "邀请有礼", null, 0);
        assertTrue(peek(com.mirotor.antqueen.ui.common.WebActivity.class));
        assertEquals(Config.WEB + "invite?user_id=106&user_token=tok106", pending.getStringExtra("url"));
        // An outside address is passed on unchanged, without the id or token.
        Utility.setType("6", page, "https://partner.example/offer?id=3", "活动", null, 0);
        assertTrue(peek(com.mirotor.antqueen.ui.common.WebActivity.class));
        assertEquals("https://partner.example/offer?id=3", pending.getStringExtra("url"));
        // pending is static, so it is cleared here so that the next test cannot pick up this
        // intent.
        pending = null;
    }

    /**
     * Runs after every test so no screen or reply leaks into the next one.
     */
    @After
    public void close() {
        closeScreens();
    }

    /** Screens the account tests opened; closed after each test so they leave the app-wide EventBus. */
    static final List<ActivityController<?>> opened = new ArrayList<>();

    /** Builds and shows a screen, remembered for closeScreens. */
    static <T extends Activity> T show(Class<T> type, Intent intent) {
        // setup() takes the screen through create, start and resume before it is returned.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /**
     * Lets the replies in flight in (Volley finishes a request on the main looper, and one left unfinished holds
     * back later requests to the same URL) and ButterKnife's click guard lift, then closes the screens.
     */
    static void closeScreens() {
        // Called first so replies for the screens still open are handled while those screens are
        // alive.
        Screens.letRepliesIn();
        // Screens are destroyed newest first, the reverse of the order they were opened.
        for (int i = opened.size() - 1; i >= 0; i--) {
            try {
                // A screen the app already finished may throw when driven through its lifecycle
                // again; that is ignored.
                opened.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // a screen that already finished
            }
        }
        // Cleared so the next test's list starts empty.
        opened.clear();
        // Runs the work that destroying the screens posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        // closing a screen can send a request too; its reply must come in before the next test resets the looper
        Screens.letRepliesIn();
    }

    /** From the start: the main screen's "center" tab, logged out, leads to the password login screen. */
    static LoginActivity loginFromCentreTab() {
        // Makes sure the stub server is running before the home screen sends its first requests.
        Screens.server();
        // Clears earlier toasts so checks in this test only see toasts it caused.
        ShadowToast.reset();
        CommonConstant.UserLogOut(RuntimeEnvironment.getApplication());
        NewHomeActivity home = show(NewHomeActivity.class, null);
        // Drops the intents queued while the home screen started, so the wait below only sees what
        // the centre tab starts.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // drop what the start opened
        }
        Screens.tap(home.findViewById(R.id.center));
        // While logged out, the centre tab starts the login screen rather than showing a profile.
        Screens.waitFor("the login screen", () -> peek(LoginActivity.class));

        return open(LoginActivity.class);
    }

    /**
     * One intent taken off the queue by peek and kept until open uses it or a test clears it.
     */
    private static Intent pending;

    /**
     * Reads the started-activity queue until an intent for the given class turns up, discarding
     * every other intent on the way; a match is kept in pending. Returns false once the queue is
     * empty, so waitFor can call it again later.
     */
    static boolean peek(Class<? extends Activity> type) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (next != null && !type.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        if (next != null) {
            pending = next;
        }
        return next != null;
    }

    /** Opens the screen of that type that the app started last (waiting for it if a reply starts it). */
    static <T extends Activity> T open(Class<T> type) {
        // An intent already parked by an earlier peek is used directly; otherwise this waits until
        // one for the class is started.
        if (pending == null || !type.getName().equals(pending.getComponent().getClassName())) {
            Screens.waitFor(type.getSimpleName() + " to be started", () -> peek(type));
        }
        Intent intent = pending;
        // pending is cleared before the screen is shown, so the same intent is never opened twice.
        pending = null;
        assertNotNull(intent);
        return show(type, intent);
    }

    /**
     * Polls until the latest toast shows exactly this text; a toast shown earlier and then
     * replaced does not count.
     */
    static void toast(String text) {
        Screens.waitFor("toast " + text, () -> text.equals(lastToast()));
    }

    /** The latest toast's text; the app's own toasts show it in a custom view (tv_toast). */
    static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        // Toasts with a custom view carry their text in tv_toast, which getTextOfLatestToast does
        // not see; plain toasts fall through to it.
        if (toast != null && toast.getView() != null && toast.getView().findViewById(R.id.tv_toast) != null) {
            return ((TextView) toast.getView().findViewById(R.id.tv_toast)).getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /** A user's tap (Screens.tap runs the looper first, which lifts ButterKnife's click guard). */
    static void click(android.view.View view) {
        // Kept as its own name so the tests read as user taps; it adds nothing to Screens.tap.
        Screens.tap(view);
    }

    /** The text of a view in the latest popup window, while it shows. */
    static String popupText(int id) {
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Returns null when no popup is showing, so an assertEquals against the expected text then
        // fails.
        return popup == null || !popup.isShowing() ? null : ((TextView) popup.getContentView().findViewById(id)).getText().toString();
    }

    private static EditText codeInput(GetVercodeActivity activity) {
        // The code field is the second child of verificationCodeView; the test relies on that
        // child being an EditText.
        return (EditText) ((ViewGroup) activity.findViewById(R.id.verificationCodeView)).getChildAt(1);
    }
}
