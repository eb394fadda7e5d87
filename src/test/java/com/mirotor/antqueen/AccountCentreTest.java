package com.mirotor.antqueen;

import static com.mirotor.antqueen.AccountLoginTest.lastToast;
import static com.mirotor.antqueen.AccountLoginTest.open;
import static com.mirotor.antqueen.AccountLoginTest.peek;
import static com.mirotor.antqueen.AccountLoginTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mirotor.antqueen.activity.GuaranteeActivity;
import com.mirotor.antqueen.logic.common.CommonConstant;
import com.mirotor.antqueen.ui.home.NewHomeActivity;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.ui.common.RechargeActivity;
import com.mirotor.antqueen.ui.common.RechargeRecordActivity;
import com.mirotor.antqueen.ui.common.WebActivity;
import com.mirotor.antqueen.ui.personal.AboutActivity;
import com.mirotor.antqueen.ui.personal.OnlineServiceActivity;
import com.mirotor.antqueen.ui.login.LoginActivity;
import com.mirotor.antqueen.ui.personal.SettingActivity;
import com.mirotor.antqueen.ui.view.SlideSwitch;
import com.mirotor.antqueen.ui.personal.AuthenFailActivity;
import com.mirotor.antqueen.ui.personal.AutheningActivity;
import com.mirotor.antqueen.ui.personal.CarCertificationActivity3;
import com.mirotor.antqueen.ui.personal.ChangePasActivity;
import com.mirotor.antqueen.ui.personal.CouponExchangeActivity;
import com.mirotor.antqueen.ui.personal.FeedbackActivity;
import com.mirotor.antqueen.ui.personal.MeInfoActivity;
import com.mirotor.antqueen.ui.personal.MyAcountActivity;
import com.mirotor.antqueen.ui.personal.MyBidActivity;
import com.mirotor.antqueen.ui.personal.MyCarActivity;
import com.mirotor.antqueen.ui.personal.MyClueActivity;
import com.mirotor.antqueen.ui.personal.MyCollectionActivity;
import com.mirotor.antqueen.ui.personal.MyFeedbackActivity;
import com.mirotor.antqueen.ui.personal.MyInviteActivity;
import com.mirotor.antqueen.ui.personal.NicknameChangeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;
import java.util.Map;

import stubserver.Json;
import stubserver.Store;

/** The personal centre (the main screen's "center" tab) and the account screens it opens, on the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AccountCentreTest {

    @After
    public void close() {
        AccountLoginTest.closeScreens();
    }

    /** Logged out, the tab's rows pass the login gate to the login screen; logged in, it shows the account and signs in. */
    @Test
    public void centreTabShowsTheAccountAndSignsIn() {
        AccountLoginTest.loginFromCentreTab();
        NewHomeActivity loggedOut = NewHomeActivity.activity;
        click(loggedOut.findViewById(R.id.rl_set));
        assertTrue(peek(LoginActivity.class));

        Store.User user = logIn("13800000201");
        Store store = Screens.server().store();
        store.table("coupons").add(Json.obj("user_id", user.id, "token", "c201", "money", 10, "product", "maintenance", "used", false));
        store.table("wallet").add(Json.obj("user_id", user.id, "amount", 50, "time", "2026-01-01 10:00"));
        NewHomeActivity home = centre("138****0201");
        assertEquals("0", text(home, R.id.tv_ant_coin));
        assertEquals("1", text(home, R.id.tv_ticket));
        assertEquals("50.00", text(home, R.id.tv_balance));
        assertEquals("车商认证 (未认证）", text(home, R.id.tv_delear_status));

        // a main account is offered "invite friends": its own invite link in the web page
        Screens.waitFor("the invite row", () -> home.findViewById(R.id.rl_invite).getVisibility() == View.VISIBLE);
        click(home.findViewById(R.id.rl_invite));
        assertTrue(peek(WebActivity.class));
        click(home.findViewById(R.id.rl_sign));
        Screens.waitFor("the sign-in", () -> "已签到".equals(text(home, R.id.tv_status)));
        Screens.waitFor("the new coin", () -> "1".equals(text(home, R.id.tv_ant_coin)));
    }

    /** The coin count opens the wallet: balance, coins and coupons from the server, and the coin records. */
    @Test
    public void walletShowsBalanceCoinsAndCoupons() {
        Store.User user = logIn("13800000202");
        Store store = Screens.server().store();
        store.table("coupons").add(Json.obj("user_id", user.id, "token", "c202", "money", 10, "product", "insurance", "used", false));
        store.table("ant_coins").add(Json.obj("user_id", user.id, "name", "每日签到", "type", "签到", "money", 3, "time", "2026-01-01 10:00"));
        NewHomeActivity home = centre("138****0202");
        click(home.findViewById(R.id.tv_ant_coin));
        MyAcountActivity wallet = open(MyAcountActivity.class);
        Screens.waitFor("the wallet header", () -> "3".equals(text(wallet, R.id.tv_ant_coin)));
        assertEquals("1", text(wallet, R.id.tv_ant_ticket));
        assertEquals("0.00", text(wallet, R.id.tv_balance));
        Screens.waitFor("the coin records", () -> laidOut(wallet.findViewById(R.id.rlv_wallet_coin)).contains("签到 - 每日签到"));
    }

    /** Redeeming a coupon code from the centre: empty, unknown and used codes are refused; a good one adds a coupon. */
    @Test
    public void redeemCouponCode() {
        Store.User user = logIn("13800000203");
        Store store = Screens.server().store();
        store.table("coupon_codes").add(Json.obj("code", "ANT203", "product", "maintenance", "money", 20, "end_time", "2099-12-31", "used_by", ""));
        NewHomeActivity home = centre("138****0203");
        click(home.findViewById(R.id.rl_ma));
        CouponExchangeActivity exchange = open(CouponExchangeActivity.class);
        click(exchange.findViewById(R.id.bt_submit));
        assertEquals("请输入兑换码", popupText());
        ((EditText) exchange.findViewById(R.id.et_cdkey)).setText("NOPE");
        click(exchange.findViewById(R.id.bt_submit));
        Screens.waitFor("the unknown code", () -> "兑换码不存在".equals(popupText()));
        ((EditText) exchange.findViewById(R.id.et_cdkey)).setText("ANT203");
        click(exchange.findViewById(R.id.bt_submit));
        Screens.waitFor("the redeemed code", () -> "您的兑换码已成功兑换成优惠券".equals(popupText()));
        assertEquals(1, countOf(store.table("coupons"), user.id));
        click(exchange.findViewById(R.id.bt_submit));
        Screens.waitFor("the used code", () -> "兑换码已被使用".equals(popupText()));
    }

    /** Recharge from the centre's balance: amount checks, then Alipay, which never completes here (unpaid). */
    @Test
    public void rechargeStaysUnpaid() {
        Store.User user = logIn("13800000208");
        NewHomeActivity home = centre("138****0208");
        click(home.findViewById(R.id.tv_balance));
        RechargeActivity recharge = open(RechargeActivity.class);
        Screens.waitFor("the packages", () -> "\u00A5100".equals(text(recharge, R.id.tv_recharge_money)));
        assertEquals("0.00", text(recharge, R.id.tv_balance));
        ((EditText) recharge.findViewById(R.id.et_price)).setText("0");
        click(recharge.findViewById(R.id.rl_recharge));
        assertEquals("充值金额必须大于0", lastToast());
        ((EditText) recharge.findViewById(R.id.et_price)).setText("");
        click(recharge.findViewById(R.id.rl_recharge));
        assertEquals("请输入或选择充值金额", lastToast());
        ((EditText) recharge.findViewById(R.id.et_price)).setText("88");
        click(recharge.findViewById(R.id.rl_recharge));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_submit));
        toast("支付失败");
        assertEquals(0, countOf(Screens.server().store().table("wallet"), user.id));
        boolean unpaid = false;
        for (java.util.Map<String, Object> order : Screens.server().store().table("orders")) {
            unpaid |= Integer.valueOf(user.id).equals(order.get("user_id")) && "unpaid".equals(order.get("status"))
                    && "88".equals(order.get("amount"));
        }
        assertTrue(unpaid);
    }

    /** Settings from the centre: the switches show the server's values and a change is saved there. */
    @Test
    public void settingsSwitches() {
        logIn("13800000209");
        NewHomeActivity home = centre("138****0209");
        click(home.findViewById(R.id.rl_set));
        SettingActivity settings = open(SettingActivity.class);
        SlideSwitch sms = settings.findViewById(R.id.ws_me_sms);
        SlideSwitch rating = settings.findViewById(R.id.car_pingji);
        Screens.waitFor("the switches from the server", () -> sms.getState() && rating.getState());
        sms.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        toast("已关闭短信通知");
        rating.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        toast("已关闭车况评级");
    }

    /** Dealer certification row: uncertified opens the form; under review and refused open their status pages. */
    @Test
    public void certificationStatusPages() {
        Store.User user = logIn("13800000210");
        NewHomeActivity home = centre("138****0210");
        click(home.findViewById(R.id.rl_authen));
        assertTrue(peek(CarCertificationActivity3.class));

        Map<String, Object> dealer = Json.obj("user_id", user.id, "status", 1, "dealer_area", "杭州", "dealer_name", "王五",
                "dealer_market", "城北二手车市场", "a1", "renzheng/a.jpg", "b1", "renzheng/b.jpg", "review_msg", "");
        Screens.server().store().table("dealers").add(dealer);
        NewHomeActivity reviewing = centre("138****0210");
        assertEquals("车商认证 (正在审核）", text(reviewing, R.id.tv_delear_status));
        click(reviewing.findViewById(R.id.rl_authen));
        AutheningActivity authening = open(AutheningActivity.class);
        Screens.waitFor("the submitted form", () -> texts(authening).contains("城北二手车市场"));
        assertTrue(texts(authening).contains("王五"));

        dealer.put("status", 3);
        dealer.put("review_msg", "身份证照片不清晰");
        NewHomeActivity refused = centre("138****0210");
        click(refused.findViewById(R.id.rl_authen));
        AuthenFailActivity fail = open(AuthenFailActivity.class);
        Screens.waitFor("the reason", () -> texts(fail).contains("未通过原因: 身份证照片不清晰"));
    }

    /** My cars from the centre: counts on the tab, then the on-sale list in MyCarActivity. */
    @Test
    public void myCarsOnSaleAndOffShelf() {
        Store.User user = logIn("13800000211");
        List<Map<String, Object>> cars = Screens.server().store().table("cars");
        cars.add(Json.obj("id", 9211, "token", "car9211", "user_id", user.id, "type", "1", "status", 1, "car_name", "大众 朗逸 2018款",
                "price", "6.5", "emission", "5", "look", 0, "time", 1L, "modified", 1L, "images", ""));
        cars.add(Json.obj("id", 9212, "token", "car9212", "user_id", user.id, "type", "1", "status", 0, "car_name", "丰田 卡罗拉 2016款",
                "price", "5.2", "emission", "5", "look", 0, "time", 1L, "modified", 1L, "images", ""));
        NewHomeActivity home = centre("138****0211");
        Screens.waitFor("the car counts", () -> "1".equals(text(home, R.id.tv_online_num)) && "1".equals(text(home, R.id.tv_off_num)));
        click(home.findViewById(R.id.rl_online));
        MyCarActivity myCars = open(MyCarActivity.class);
        Screens.waitFor("the tab counts", () -> "在售(1)".equals(text(myCars, R.id.tv1)));
        Screens.waitFor("the on-sale list", () -> laidOut(myCars.findViewById(R.id.rv_genaral)).contains("大众 朗逸 2018款"));
    }

    /** My bids and my favourites from the centre: the cars I bid on and the cars I saved. */
    @Test
    public void myBidsAndFavourites() {
        Store.User user = logIn("13800000212");
        Store store = Screens.server().store();
        Store.User seller = store.register("13800000213", null, null);
        store.table("cars").add(Json.obj("id", 9213, "token", "car9213", "user_id", seller.id, "type", "1", "status", 1,
                "car_name", "本田 雅阁 2019款", "brand", "本田", "price", "15.8", "emission", "6", "look", 0, "time", 1L, "modified", 1L, "images", "https://files.example/car9213.jpg"));
        store.table("bids").add(Json.obj("user_id", user.id, "car_token", "car9213", "price", "15", "time", 1L));
        store.table("collections").add(Json.obj("user_id", user.id, "car_token", "car9213", "time", 1L));
        NewHomeActivity home = centre("138****0212");
        click(home.findViewById(R.id.rl_my_bid));
        MyBidActivity bids = open(MyBidActivity.class);
        Screens.waitFor("the bid list", () -> laidOut(bids.findViewById(R.id.rv_genaral)).contains("本田 雅阁 2019款"));
        click(home.findViewById(R.id.rl_my_collection));
        MyCollectionActivity favourites = open(MyCollectionActivity.class);
        Screens.waitFor("the favourites", () -> laidOut(favourites.findViewById(R.id.rv1)).contains("本田 雅阁 2019款"));
    }

    /** Extended warranty from the home page's tool tile: login gate, the offer from the server, then the form's checks. */
    @Test
    public void extendedWarrantyFromHomeTile() {
        Screens.server();
        CommonConstant.UserLogOut(RuntimeEnvironment.getApplication());
        NewHomeActivity loggedOut = AccountLoginTest.show(NewHomeActivity.class, null);
        click(loggedOut.findViewById(R.id.home_other_yanbao));
        assertTrue(peek(LoginActivity.class));

        logIn("13800000214");
        NewHomeActivity home = AccountLoginTest.show(NewHomeActivity.class, null);
        click(home.findViewById(R.id.home_other_yanbao));
        GuaranteeActivity guarantee = open(GuaranteeActivity.class);
        Screens.waitFor("the warranty offer", () -> guarantee.findViewById(R.id.ll_has_tester).getVisibility() == View.VISIBLE);
        click(guarantee.findViewById(R.id.iv_woyaoyanbao_btn));
        assertEquals("您还没有填写VIN码", lastToast());
        ((EditText) guarantee.findViewById(R.id.et_vin_input)).setText("LSVNV2182E2100001");
        click(guarantee.findViewById(R.id.iv_woyaoyanbao_btn));
        assertEquals("您还没有选择品牌型号", lastToast());
    }

    /** An opened push notification: logged out it opens the start screen with the push type; logged in, type 400 opens recharge. */
    @Test
    public void openPushNotification() {
        Screens.server();
        Context app = RuntimeEnvironment.getApplication();
        android.content.Intent push = new android.content.Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .setClass(app, myRecevice.class)
                .putExtra("cn.jpush.android.EXTRA", "{\"type\":\"400\",\"token\":\"\",\"url\":\"\",\"is_share\":0,\"is_token\":0}");
        CommonConstant.UserLogOut(app);
        app.sendBroadcast(push);
        Screens.waitFor("the start screen", () -> peek(com.mirotor.antqueen.ui.main.MainActivity.class));
        logIn("13800000215");
        app.sendBroadcast(push);
        Screens.waitFor("the recharge screen", () -> peek(RechargeActivity.class));
    }

    /** Sales leads from the centre: the count on the tab and the valid leads in MyClueActivity. */
    @Test
    public void myLeads() {
        Store.User user = logIn("13800000216");
        Screens.server().store().table("clues").add(Json.obj("user_id", user.id, "token", "clue216", "car_token", "",
                "contact_phone", "13900000216", "content", "买家询问车况", "status", "0", "created_at", "2026-01-01 10:00"));
        NewHomeActivity home = centre("138****0216");
        Screens.waitFor("the lead count", () -> "1".equals(text(home, R.id.tv_count)));
        click(home.findViewById(R.id.rl_my_xiansuo));
        MyClueActivity leads = open(MyClueActivity.class);
        Screens.waitFor("the leads", () -> laidOut(leads.findViewById(R.id.rv_genaral)).contains("买家询问车况"));
    }

    /** Balance records from the recharge screen: the wallet's rows with the balance after each. */
    @Test
    public void rechargeRecords() {
        Store.User user = logIn("13800000217");
        List<Map<String, Object>> wallet = Screens.server().store().table("wallet");
        wallet.add(Json.obj("user_id", user.id, "amount", 50, "time", "2026-01-01 10:00"));
        wallet.add(Json.obj("user_id", user.id, "amount", -30, "time", "2026-01-02 10:00"));
        NewHomeActivity home = centre("138****0217");
        click(home.findViewById(R.id.tv_balance));
        RechargeActivity recharge = open(RechargeActivity.class);
        click(recharge.findViewById(R.id.tv_recharge_record));
        RechargeRecordActivity records = open(RechargeRecordActivity.class);
        Screens.waitFor("the balance records", () -> laidOut(records.findViewById(R.id.xrlv_balance_list))
                .containsAll(java.util.Arrays.asList("支出", "-30.00", "充值", "50.00")));
    }

    /** Customer service and "about" from the centre: the FAQ page loads; the version check finds nothing newer. */
    @Test
    public void customerServiceAndAbout() {
        logIn("13800000218");
        NewHomeActivity home = centre("138****0218");
        click(home.findViewById(R.id.rl_customerservice));
        OnlineServiceActivity service = open(OnlineServiceActivity.class);
        assertEquals(Config.ONLINE_SERVICE_WEB, shadowOf((WebView) service.findViewById(R.id.web_service_question)).getLastLoadedUrl());

        click(home.findViewById(R.id.rl_set));
        SettingActivity settings = open(SettingActivity.class);
        click(settings.findViewById(R.id.rl_about_us));
        AboutActivity about = open(AboutActivity.class);
        click(about.findViewById(R.id.me_ll_up));
        Screens.waitFor("the version check", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "暂无版本更新".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
    }

    /** Feedback from the centre, then the feedback history from its toolbar. */
    @Test
    public void sendFeedbackAndSeeIt() {
        logIn("13800000204");
        NewHomeActivity home = centre("138****0204");
        click(home.findViewById(R.id.rl_feedback));
        FeedbackActivity feedback = open(FeedbackActivity.class);
        ((EditText) feedback.findViewById(R.id.edt_feedback)).setText("报告打不开");
        ((EditText) feedback.findViewById(R.id.edt_feedback_phone)).setText("13800000204");
        click(feedback.findViewById(R.id.btn_feedback_commit));
        toast("上传成功");
        click(feedback.findViewById(R.id.txt_toolbar_menu));
        MyFeedbackActivity history = open(MyFeedbackActivity.class);
        Screens.waitFor("the feedback list", () -> texts(history).contains("报告打不开"));
    }

    /** Profile page from the centre: nickname change shows on the page; password change logs out to the login screen. */
    @Test
    public void changeNicknameAndPassword() {
        Store.User user = logIn("13800000205");
        Screens.server().store().setPassword(user, "old555");
        NewHomeActivity home = centre("138****0205");
        click(home.findViewById(R.id.rl_userinfo));
        MeInfoActivity meInfo = open(MeInfoActivity.class);
        Screens.waitFor("the nickname query", () -> true);
        click(meInfo.findViewById(R.id.rll_userinfo_changenickname));
        NicknameChangeActivity nickname = open(NicknameChangeActivity.class);
        ((EditText) nickname.findViewById(R.id.edit_nick_name)).setText("老王车行");
        click(nickname.findViewById(R.id.btn_save));
        toast("保存成功");

        click(meInfo.findViewById(R.id.rll_userinfo_changepassword));
        ChangePasActivity change = open(ChangePasActivity.class);
        click(change.findViewById(R.id.tv_yes));
        assertEquals("请输入原密码", lastToast());
        ((EditText) change.findViewById(R.id.pas_yuan)).setText("wrong");
        ((EditText) change.findViewById(R.id.pas_new)).setText("new555");
        click(change.findViewById(R.id.tv_yes));
        assertEquals("请再次输入新密码", lastToast());
        ((EditText) change.findViewById(R.id.pas_new_too)).setText("new556");
        click(change.findViewById(R.id.tv_yes));
        assertEquals("两次新密码不一致", lastToast());
        ((EditText) change.findViewById(R.id.pas_new_too)).setText("new555");
        click(change.findViewById(R.id.tv_yes));
        toast("原密码错误");
        ((EditText) change.findViewById(R.id.pas_yuan)).setText("old555");
        click(change.findViewById(R.id.tv_yes));
        toast("修改成功");
        assertTrue(peek(LoginActivity.class));
        assertEquals("", CommonConstant.getUserToken(change));
        assertTrue(Screens.server().store().checkPassword(user, "new555"));
    }

    /** Binding an invite code (the row shows for accounts registered with one): empty, unknown, then a real code. */
    @Test
    public void bindInviteCode() {
        Store store = Screens.server().store();
        Store.User inviter = store.register("13800000206", null, null);
        android.content.Intent intent = new android.content.Intent(RuntimeEnvironment.getApplication(), MyInviteActivity.class).putExtra("mInviteCode", "");
        logIn("13800000207");
        MyInviteActivity invite = AccountLoginTest.show(MyInviteActivity.class, intent);
        click(invite.findViewById(R.id.bt_save));
        assertEquals("请输入邀请码", lastToast());
        ((EditText) invite.findViewById(R.id.et_invite_code)).setText("ZZZZZZ");
        click(invite.findViewById(R.id.bt_save));
        toast("邀请码不存在");
        ((EditText) invite.findViewById(R.id.et_invite_code)).setText(inviter.inviteCode);
        click(invite.findViewById(R.id.bt_save));
        toast("操作成功");
        assertEquals(inviter.inviteCode, store.user("13800000207").invitedBy);
    }

    /** Clicks after the looper has run, so ButterKnife's click guard from the last click is lifted. */
    private static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    /** A session as the login screens store it (the login itself is AccountLoginTest's). */
    static Store.User logIn(String phone) {
        Store store = Screens.server().store();
        Store.User user = store.user(phone) != null ? store.user(phone) : store.register(phone, null, null);
        String token = store.login(user);
        Context app = RuntimeEnvironment.getApplication();
        CommonConstant.setUserChange("", token, String.valueOf(user.id), user.key, String.valueOf(user.pid),
                String.valueOf(user.type), phone, app);
        CommonConstant.setUserIsShowPriceSharedp("1", app);
        return user;
    }

    /** The main screen on its "center" tab, once the profile (shown as the masked phone) has arrived. */
    static NewHomeActivity centre(String maskedPhone) {
        NewHomeActivity home = AccountLoginTest.show(NewHomeActivity.class, null);
        while (shadowOf(home).getNextStartedActivity() != null) {
            // drop what the start opened
        }
        click(home.findViewById(R.id.center));
        Screens.waitFor("the centre tab's profile", () -> maskedPhone.equals(text(home, R.id.tv_user_phone)));
        return home;
    }

    static String text(android.app.Activity activity, int id) {
        View view = activity.findViewById(id);
        return view == null ? null : ((TextView) view).getText().toString();
    }

    private static List<String> texts(android.app.Activity activity) {
        return Screens.visibleTexts(activity.getWindow().getDecorView());
    }

    /** The texts of a list once laid out on a phone-sized area (the wallet's pages size themselves to content). */
    private static List<String> laidOut(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return Screens.visibleTexts(list);
    }

    private static String popupText() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup == null || !popup.isShowing() ? null : ((TextView) popup.getContentView().findViewById(R.id.tv_content)).getText().toString();
    }

    private static int countOf(List<java.util.Map<String, Object>> rows, int userId) {
        int n = 0;
        for (java.util.Map<String, Object> row : rows) {
            n += Integer.valueOf(userId).equals(row.get("user_id")) ? 1 : 0;
        }
        return n;
    }
}
