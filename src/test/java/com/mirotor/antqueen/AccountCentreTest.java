/*
 * Robolectric tests that drive the personal-centre tab of NewHomeActivity and the account screens
 * it opens, checking both what they show and what the data store behind Screens.server() holds. A
 * test usually seeds rows in the store's tables, writes a session with logIn, opens the tab with
 * centre, taps views through click and polls with Screens.waitFor until server replies have been
 * drawn. Lists are measured and laid out by laidOut before their texts are read, since rows are
 * only created by layout. Screens opened during a test are closed by AccountLoginTest.closeScreens
 * after each test.
 */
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
import com.mirotor.antqueen.ui.personal.BoundBankCardActivity;
import com.mirotor.antqueen.ui.personal.ChangePhoneActivity;
import com.mirotor.antqueen.ui.personal.MyDepositActivity;
import com.mirotor.antqueen.ui.personal.MyEarningsActivity;
import com.mirotor.antqueen.ui.personal.SeclectCouponActvity;
import com.mirotor.antqueen.ui.common.SeeImage;
import com.mirotor.antqueen.ui.personal.ShareActivity;
import com.mirotor.antqueen.ui.personal.WithDrawActivity;
import com.mirotor.antqueen.ui.personal.WithDrawSuccessActivity;
import com.mirotor.antqueen.ui.personal.fragment.MaYiPackageFragment;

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
        // Runs after every test, whatever its outcome, so activities from one test do not linger
        // into the next.
        AccountLoginTest.closeScreens();
    }

    /** Logged out, the tab's rows pass the login gate to the login screen; logged in, it shows the account and signs in. */
    @Test
    public void centreTabShowsTheAccountAndSignsIn() {
        // The helper leaves the home screen logged out; NewHomeActivity.activity is read right
        // after it, and a tap on settings must land on the login screen instead of settings.
        AccountLoginTest.loginFromCentreTab();
        NewHomeActivity loggedOut = NewHomeActivity.activity;
        click(loggedOut.findViewById(R.id.rl_set));
        assertTrue(peek(LoginActivity.class));

        Store.User user = logIn("13800000201");
        Store store = Screens.server().store();
        // The coupon and wallet rows go in before centre loads the profile, so the header can be
        // read without waiting: no coin rows gives 0 coins, one coupon gives 1, one wallet row of
        // 50 gives 50.00.
        store.table("coupons").add(Json.obj("user_id", user.id, "token", "c201", "money", 10, "product", "maintenance", "used", false));
        store.table("wallet").add(Json.obj("user_id", user.id, "amount", 50, "time", "2026-01-01 10:00"));
        NewHomeActivity home = centre("138****0201");
        assertEquals("0", text(home, R.id.tv_ant_coin));
        assertEquals("1", text(home, R.id.tv_ticket));
        assertEquals("50.00", text(home, R.id.tv_balance));
        // With no dealers row the certification label reads as not certified.
        assertEquals("车商认证 (未认证）", text(home, R.id.tv_delear_status));

        // a main account is offered "invite friends": its own invite link in the web page
        Screens.waitFor("the invite row", () -> home.findViewById(R.id.rl_invite).getVisibility() == View.VISIBLE);
        click(home.findViewById(R.id.rl_invite));
        assertTrue(peek(WebActivity.class));
        // Signing in is checked in two steps: first the status text, then the coin count moving
        // from 0 to 1 on a later reply.
        click(home.findViewById(R.id.rl_sign));
        Screens.waitFor("the sign-in", () -> "已签到".equals(text(home, R.id.tv_status)));
        Screens.waitFor("the new coin", () -> "1".equals(text(home, R.id.tv_ant_coin)));
    }

    /** The centre tab's 优惠信息 strip shows the site's offers, one after the other. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
    public void centreTabShowsTheOffers() {
        logIn("13800000229");
        NewHomeActivity home = centre("138****0229");
        View strip = home.findViewById(R.id.tv_privilege);
        assertEquals(java.util.Arrays.asList("认证车商查询维保、出险记录享9折"), Screens.visibleTexts(strip));
        // Only the first offer is in view at first; the second replaces it later, so it is polled.
        Screens.waitFor("the next offer", () -> Screens.visibleTexts(strip).contains("维保套餐买10次送2次，碰撞套餐买10次送1次"));
    }

    /** A coupon's "use" in the wallet opens the main screen on that product's page (collision for an insurance coupon). */
    @Test
    public void useCouponOpensItsQueryPage() {
        Store.User user = logIn("13800000227");
        // An insurance coupon: its use button must switch the new home screen's pager to item 1.
        Screens.server().store().table("coupons").add(Json.obj("user_id", user.id, "token", "c227", "money", 10, "product", "insurance", "used", false));
        NewHomeActivity home = centre("138****0227");
        click(home.findViewById(R.id.tv_ticket));
        MyAcountActivity wallet = open(MyAcountActivity.class);
        View list = wallet.findViewById(R.id.rlv_coupons_unuserd);
        // laidOut runs on each poll so the list creates the coupon row once the reply has arrived.
        Screens.waitFor("the coupon", () -> laidOut(list).size() > 0);
        // findViewById on the list finds the use button of the first bound row.
        click(list.findViewById(R.id.tv_effective_user));
        NewHomeActivity used = open(NewHomeActivity.class);
        Screens.waitFor("the collision page", () -> ((android.support.v4.view.ViewPager) used.findViewById(R.id.home_view_pager)).getCurrentItem() == 1);
    }

    /** The coin count opens the wallet: balance, coins and coupons from the server, and the coin records. */
    @Test
    public void walletShowsBalanceCoinsAndCoupons() {
        Store.User user = logIn("13800000202");
        Store store = Screens.server().store();
        store.table("coupons").add(Json.obj("user_id", user.id, "token", "c202", "money", 10, "product", "insurance", "used", false));
        // The second coupon's end time is already past; the header's coupon count of 1 shows that
        // only the unexpired one is counted.
        store.table("coupons").add(Json.obj("user_id", user.id, "token", "c202x", "money", 10, "product", "insurance", "used", false, "end_time", "2020-01-01"));
        // One coin row worth 3 gives the coin total 3, and its record reads as type, " - ", name.
        store.table("ant_coins").add(Json.obj("user_id", user.id, "name", "每日签到", "type", "签到", "money", 3, "time", "2026-01-01 10:00"));
        NewHomeActivity home = centre("138****0202");
        click(home.findViewById(R.id.tv_ant_coin));
        MyAcountActivity wallet = open(MyAcountActivity.class);
        Screens.waitFor("the wallet header", () -> "3".equals(text(wallet, R.id.tv_ant_coin)));
        assertEquals("1", text(wallet, R.id.tv_ant_ticket));
        // There are no wallet rows for this user, so the balance is 0.00.
        assertEquals("0.00", text(wallet, R.id.tv_balance));
        Screens.waitFor("the coin records", () -> laidOut(wallet.findViewById(R.id.rlv_wallet_coin)).contains("签到 - 每日签到"));
    }

    /** The wallet remade by the system (as when the phone turns): its pages come back and still show the coin records. */
    @Test
    public void walletShowsCoinRecordsAfterRecreation() {
        Store.User user = logIn("13800000551");
        Screens.server().store().table("ant_coins").add(Json.obj("user_id", user.id, "name", "每日签到", "type", "签到", "money", 3, "time", "2026-01-01 10:00"));
        NewHomeActivity home = centre("138****0551");
        click(home.findViewById(R.id.tv_ant_coin));
        open(MyAcountActivity.class);
        // The controller of the screen just opened is the last one in AccountLoginTest.opened;
        // recreate needs the controller, and after it wallet.get() returns the new instance, so
        // each lambda calls get() again on every poll.
        org.robolectric.android.controller.ActivityController<?> wallet = AccountLoginTest.opened.get(AccountLoginTest.opened.size() - 1);
        Screens.waitFor("the coin records", () -> texts((MyAcountActivity) wallet.get()).contains("签到 - 每日签到"));
        Screens.letRepliesIn();
        wallet.recreate();
        Screens.waitFor("the coin records again", () -> texts((MyAcountActivity) wallet.get()).contains("签到 - 每日签到"));
    }

    /** The wallet's twin screen with tab titles (no opener): the coin count and coin records, the coupon tab. */
    @Test
    public void walletTwinScreen() {
        Store.User user = logIn("13800000226");
        Screens.server().store().table("ant_coins").add(Json.obj("user_id", user.id, "name", "每日签到", "type", "签到", "money", 2, "time", "2026-01-01 10:00"));
        com.mirotor.antqueen.ui.personal.MyWalletActivity wallet = AccountLoginTest.show(com.mirotor.antqueen.ui.personal.MyWalletActivity.class, null);
        Screens.waitFor("the coin records", () -> texts(wallet).contains("签到 - 每日签到"));
        // The header shows the coin total 2 from the single coin row, next to the tab titles.
        assertTrue(texts(wallet).containsAll(java.util.Arrays.asList("2", "蚂蚁币", "优惠券")));
    }

    /** Redeeming a coupon code from the centre: empty, unknown and used codes are refused; a good one adds a coupon. */
    @Test
    public void redeemCouponCode() {
        Store.User user = logIn("13800000203");
        Store store = Screens.server().store();
        // An unused code worth 20 for maintenance; used_by stays empty until it is redeemed.
        store.table("coupon_codes").add(Json.obj("code", "ANT203", "product", "maintenance", "money", 20, "end_time", "2099-12-31", "used_by", ""));
        NewHomeActivity home = centre("138****0203");
        click(home.findViewById(R.id.rl_ma));
        CouponExchangeActivity exchange = open(CouponExchangeActivity.class);
        // With the field empty the refusal shows at once, so popupText is read without waiting;
        // the server's answers below are polled.
        click(exchange.findViewById(R.id.bt_submit));
        assertEquals("请输入兑换码", popupText());
        ((EditText) exchange.findViewById(R.id.et_cdkey)).setText("NOPE");
        click(exchange.findViewById(R.id.bt_submit));
        Screens.waitFor("the unknown code", () -> "兑换码不存在".equals(popupText()));
        ((EditText) exchange.findViewById(R.id.et_cdkey)).setText("ANT203");
        click(exchange.findViewById(R.id.bt_submit));
        Screens.waitFor("the redeemed code", () -> "您的兑换码已成功兑换成优惠券".equals(popupText()));
        // Redeeming adds exactly one coupon row for the user.
        assertEquals(1, countOf(store.table("coupons"), user.id));
        // Submitting the same code again must be refused by the server as already used.
        click(exchange.findViewById(R.id.bt_submit));
        Screens.waitFor("the used code", () -> "兑换码已被使用".equals(popupText()));
    }

    /** 确定 after a redeemed code opens the wallet on its coupon tab, the new coupon under it. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
    public void redeemedCodeShowsInTheWallet() {
        Store.User user = logIn("13800000228");
        Screens.server().store().table("coupon_codes").add(Json.obj("code", "ANT228", "product", "insurance", "money", 15, "end_time", "2099-12-31", "used_by", ""));
        NewHomeActivity home = centre("138****0228");
        click(home.findViewById(R.id.rl_ma));
        CouponExchangeActivity exchange = open(CouponExchangeActivity.class);
        ((EditText) exchange.findViewById(R.id.et_cdkey)).setText("ANT228");
        click(exchange.findViewById(R.id.bt_submit));
        Screens.waitFor("the redeemed code", () -> "您的兑换码已成功兑换成优惠券".equals(popupText()));
        // 确定 in the success popup opens the wallet on its coupon tab.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_queren));
        MyAcountActivity wallet = open(MyAcountActivity.class);
        View list = wallet.findViewById(R.id.rlv_coupons_unuserd);
        // Here the wait is only for the adapter; the first bound row's use button must then lead
        // back to the home screen.
        Screens.waitFor("the coupon", () -> ((android.support.v7.widget.RecyclerView) list).getAdapter() != null);
        click(list.findViewById(R.id.tv_effective_user));
        assertTrue(peek(NewHomeActivity.class));
    }

    /** Recharge from the centre's balance: amount checks, then Alipay, which never completes here (unpaid). */
    @Test
    public void rechargeStaysUnpaid() {
        Store.User user = logIn("13800000208");
        NewHomeActivity home = centre("138****0208");
        click(home.findViewById(R.id.tv_balance));
        RechargeActivity recharge = open(RechargeActivity.class);
        // The first package amount and the package cards both come from the server, so both are
        // polled.
        Screens.waitFor("the packages", () -> "\u00A5100".equals(text(recharge, R.id.tv_recharge_money)));
        Screens.waitFor("the package cards", () -> laidOut(recharge.findViewById(R.id.rv_package)).contains("27.00元"));
        assertEquals("0.00", text(recharge, R.id.tv_balance));
        assertTrue(texts(recharge).contains("温馨提示")); // the reminders' heading (the contact block's message is tv_msg)
        ((EditText) recharge.findViewById(R.id.et_price)).setText("0");
        click(recharge.findViewById(R.id.rl_recharge));
        assertEquals("充值金额必须大于0", lastToast());
        ((EditText) recharge.findViewById(R.id.et_price)).setText("");
        click(recharge.findViewById(R.id.rl_recharge));
        assertEquals("请输入或选择充值金额", lastToast());
        ((EditText) recharge.findViewById(R.id.et_price)).setText("88");
        click(recharge.findViewById(R.id.rl_recharge));
        // 88 opens the pay sheet; tv_submit confirms it, and the payment is expected to fail.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_submit));
        toast("支付失败");
        // No wallet row is written for the failed payment, while the order itself stays unpaid.
        assertEquals(0, countOf(Screens.server().store().table("wallet"), user.id));
        boolean unpaid = false;
        // Looks for an order of this user with status unpaid and the amount stored as the string
        // "88"; user_id has to be an Integer to match.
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
        // Both switches start on once the server's values have arrived.
        Screens.waitFor("the switches from the server", () -> sms.getState() && rating.getState());
        // An up event alone toggles each switch; the toast that follows names the setting that was
        // turned off.
        sms.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        toast("已关闭短信通知");
        rating.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        toast("已关闭车况评级");
    }

    /** A profile reload that the server answers with an error (no data) keeps the profile: 个人信息 and 车商认证 still open their pages. */
    @Test
    public void failedProfileReloadKeepsTheProfile() {
        Store.User user = logIn("13800000232");
        NewHomeActivity home = centre("138****0232");
        // a sub-account row that names no account makes the server answer the profile with code 500
        Screens.server().store().table("sub_accounts").add(Json.obj("parent_id", user.id, "user_id", -1, "pnum", "1", "pstatus", "1"));
        // Pausing and resuming the home screen's controller brings the tab back to the front,
        // which reloads the profile from a server now answering with an error.
        AccountLoginTest.opened.get(AccountLoginTest.opened.size() - 1).pause().resume();
        Screens.letRepliesIn();
        // Both rows must still open their pages from the profile kept from the first load.
        click(home.findViewById(R.id.rl_userinfo));
        assertTrue(peek(MeInfoActivity.class));
        click(home.findViewById(R.id.rl_authen));
        assertTrue(peek(CarCertificationActivity3.class));
    }

    /** The centre tab coming back in front while a Wi-Fi sign-in page answers keeps its car counts. */
    @Test
    public void carCountsAnsweredByASignInPageStayAsTheyWere() throws Exception {
        logIn("13800000233");
        NewHomeActivity home = centre("138****0233");
        // The count is read before and compared after; behindSignInPage runs the resume while
        // answers come from a sign-in page.
        String online = text(home, R.id.tv_online_num);
        Screens.behindSignInPage(() -> AccountLoginTest.opened.get(AccountLoginTest.opened.size() - 1).pause().resume());
        assertEquals(online, text(home, R.id.tv_online_num));
    }

    /** Dealer certification row: uncertified opens the form; under review and refused open their status pages. */
    @Test
    public void certificationStatusPages() {
        Store.User user = logIn("13800000210");
        NewHomeActivity home = centre("138****0210");
        click(home.findViewById(R.id.rl_authen));
        // An uncertified account's row opens the certification form.
        assertTrue(peek(CarCertificationActivity3.class));
        // the form's area chooser: every plate prefix's province, with its cities (渝: 重庆)
        CarCertificationActivity3 form = open(CarCertificationActivity3.class);
        click(form.findViewById(R.id.et_place));
        com.mirotor.antqueen.ui.personal.ListViewSelectActivity area = open(com.mirotor.antqueen.ui.personal.ListViewSelectActivity.class);
        android.widget.ListView provinces = area.findViewById(R.id.main_list);
        // The province list counts as complete once it holds 31 rows.
        Screens.waitFor("the provinces", () -> provinces.getAdapter() != null && provinces.getAdapter().getCount() == 31);
        assertTrue(laidOut(provinces).containsAll(java.util.Arrays.asList("北京", "天津", "上海", "重庆")));
        // Position 3 opens the city list for 重庆, whose only city is 重庆.
        provinces.performItemClick(null, 3, 3);
        android.widget.ListView cities = area.findViewById(R.id.left_drawer);
        assertEquals(java.util.Arrays.asList("重庆"), Screens.visibleTexts(cities.getAdapter().getView(0, null, cities)));
        // "‹ 返回上一级" stays whole under the open city list and leaves the chooser
        assertTrue(cities.getBottom() <= area.findViewById(R.id.return_last).getTop());
        click(area.findViewById(R.id.return_last));
        assertTrue(area.isFinishing());

        // Status 1 marks the form as under review; the same map is changed in place further down
        // to status 3 with a reason, and the next centre call shows the refusal.
        Map<String, Object> dealer = Json.obj("user_id", user.id, "status", 1, "dealer_area", "杭州", "dealer_name", "王五",
                "dealer_market", "城北二手车市场", "a1", "renzheng/a.jpg", "b1", "renzheng/b.jpg", "review_msg", "");
        Screens.server().store().table("dealers").add(dealer);
        // Each centre call opens a new home screen that loads the profile afresh.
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
        // One car with status 1 and one with status 0: the tab counts 1 on sale and 1 off the
        // shelf.
        cars.add(Json.obj("id", 9211, "token", "car9211", "user_id", user.id, "type", "1", "status", 1, "car_name", "大众 朗逸 2018款",
                "price", "6.5", "emission", "5", "look", 0, "time", 1L, "modified", 1L, "images", ""));
        cars.add(Json.obj("id", 9212, "token", "car9212", "user_id", user.id, "type", "1", "status", 0, "car_name", "丰田 卡罗拉 2016款",
                "price", "5.2", "emission", "5", "look", 0, "time", 1L, "modified", 1L, "images", ""));
        NewHomeActivity home = centre("138****0211");
        // The car counts arrive after the profile, so they are polled.
        Screens.waitFor("the car counts", () -> "1".equals(text(home, R.id.tv_online_num)) && "1".equals(text(home, R.id.tv_off_num)));
        click(home.findViewById(R.id.rl_online));
        MyCarActivity myCars = open(MyCarActivity.class);
        // The on-sale tab title carries the count in brackets.
        Screens.waitFor("the tab counts", () -> "在售(1)".equals(text(myCars, R.id.tv1)));
        Screens.waitFor("the on-sale list", () -> laidOut(myCars.findViewById(R.id.rv_genaral)).contains("大众 朗逸 2018款"));
        // promoting it, paid by WeChat (the WeChat row shows whole above the pay bar): WeChat answers unpaid
        click(myCars.findViewById(R.id.rl_tuiguang));
        com.mirotor.antqueen.ui.personal.TopAndRefreshActivity promote = open(com.mirotor.antqueen.ui.personal.TopAndRefreshActivity.class);
        // The pay button shows the promotion price once the prices arrive.
        Screens.waitFor("the promotion prices", () -> texts(promote).contains("去付款(20.00元)"));
        click(promote.findViewById(R.id.fl_wechat));
        // Tapping the row fl_wechat must check its box cb_wechat.
        assertTrue(((android.widget.CheckBox) promote.findViewById(R.id.cb_wechat)).isChecked());
        click(promote.findViewById(R.id.bt_pay));
        open(com.mirotor.antqueen.wxapi.WXPayEntryActivity.class);
        toast("支付失败");
        // The first of the two seeded cars, second to last in the table, gains no top_until
        // because the payment failed.
        assertEquals(null, cars.get(cars.size() - 2).get("top_until"));
    }

    /** My bids and my favourites from the centre: the cars I bid on and the cars I saved. */
    @Test
    public void myBidsAndFavourites() {
        Store.User user = logIn("13800000212");
        Store store = Screens.server().store();
        // The seller is a second account, so the car in bids and favourites belongs to someone
        // other than the logged-in user.
        Store.User seller = store.register("13800000213", null, null);
        store.table("cars").add(Json.obj("id", 9213, "token", "car9213", "user_id", seller.id, "type", "1", "status", 1,
                "car_name", "本田 雅阁 2019款", "brand", "本田", "price", "15.8", "emission", "6", "look", 0, "time", 1L, "modified", 1L, "images", "https://files.example/car9213.jpg"));
        // The bid and the favourite both point at the car by its token.
        store.table("bids").add(Json.obj("user_id", user.id, "car_token", "car9213", "price", "15", "time", 1L));
        store.table("collections").add(Json.obj("user_id", user.id, "car_token", "car9213", "time", 1L));
        NewHomeActivity home = centre("138****0212");
        click(home.findViewById(R.id.rl_my_bid));
        MyBidActivity bids = open(MyBidActivity.class);
        Screens.waitFor("the bid list", () -> laidOut(bids.findViewById(R.id.rv_genaral)).contains("本田 雅阁 2019款"));
        // The home screen stays open underneath, so its favourites row can be tapped after the
        // bids screen opened.
        click(home.findViewById(R.id.rl_my_collection));
        MyCollectionActivity favourites = open(MyCollectionActivity.class);
        Screens.waitFor("the favourites", () -> laidOut(favourites.findViewById(R.id.rv1)).contains("本田 雅阁 2019款"));
    }

    /** My bids remade by the system (as when the phone turns): its pages come back and still show the car I bid on. */
    @Test
    public void myBidsAfterRecreation() {
        Store.User user = logIn("13800000561");
        Store store = Screens.server().store();
        Store.User seller = store.register("13800000562", null, null);
        store.table("cars").add(Json.obj("id", 9561, "token", "car9561", "user_id", seller.id, "type", "1", "status", 1,
                "car_name", "丰田 凯美瑞 2018款", "brand", "丰田", "price", "14.8", "emission", "6", "look", 0, "time", 1L, "modified", 1L, "images", ""));
        store.table("bids").add(Json.obj("user_id", user.id, "car_token", "car9561", "price", "14", "time", 1L));
        NewHomeActivity home = centre("138****0561");
        click(home.findViewById(R.id.rl_my_bid));
        open(MyBidActivity.class);
        // As in the wallet test, the controller is taken so the screen can be recreated and then
        // re-read through get().
        org.robolectric.android.controller.ActivityController<?> bids = AccountLoginTest.opened.get(AccountLoginTest.opened.size() - 1);
        Screens.waitFor("the bid list", () -> laidOut(((MyBidActivity) bids.get()).findViewById(R.id.rv_genaral)).contains("丰田 凯美瑞 2018款"));
        Screens.letRepliesIn();
        bids.recreate();
        Screens.waitFor("the bid list again", () -> laidOut(((MyBidActivity) bids.get()).findViewById(R.id.rv_genaral)).contains("丰田 凯美瑞 2018款"));
    }

    /** An account whose name is shorter than a phone number stays logged in when the centre tab shows its profile. */
    @Test
    public void centreTabKeepsAShortNamedAccountLoggedIn() {
        Store.User user = logIn("138564");
        Screens.server().store().table("wallet").add(Json.obj("user_id", user.id, "amount", 50, "time", "2026-01-01 10:00"));
        // The tab is opened by hand instead of through centre, which waits for a masked phone
        // text; a balance of 50.00 marks the profile as loaded.
        NewHomeActivity home = AccountLoginTest.show(NewHomeActivity.class, null);
        click(home.findViewById(R.id.center));
        Screens.waitFor("the centre tab's profile", () -> "50.00".equals(text(home, R.id.tv_balance)));
        // The saved token is still the one logIn wrote.
        assertEquals(user.token, CommonConstant.getUserToken(home));
    }

    /** A favourite car that has no photos shows in my favourites as well. */
    @Test
    public void favouriteWithoutPhotos() {
        Store.User user = logIn("13800000552");
        Store store = Screens.server().store();
        Store.User seller = store.register("13800000553", null, null);
        store.table("cars").add(Json.obj("id", 9552, "token", "car9552", "user_id", seller.id, "type", "1", "status", 1,
                "car_name", "马自达 阿特兹 2017款", "brand", "马自达", "price", "9.8", "emission", "5", "look", 0, "time", 1L, "modified", 1L, "images", ""));
        store.table("collections").add(Json.obj("user_id", user.id, "car_token", "car9552", "time", 1L));
        NewHomeActivity home = centre("138****0552");
        click(home.findViewById(R.id.rl_my_collection));
        MyCollectionActivity favourites = open(MyCollectionActivity.class);
        Screens.waitFor("the favourite", () -> laidOut(favourites.findViewById(R.id.rv1)).contains("马自达 阿特兹 2017款"));
    }

    /** Extended warranty from the home page's tool tile: login gate, the offer from the server, then the form's checks. */
    @Test
    public void extendedWarrantyFromHomeTile() {
        Screens.server();
        CommonConstant.UserLogOut(RuntimeEnvironment.getApplication());
        NewHomeActivity loggedOut = AccountLoginTest.show(NewHomeActivity.class, null);
        // Logged out, the tile must route to the login screen.
        click(loggedOut.findViewById(R.id.home_other_yanbao));
        assertTrue(peek(LoginActivity.class));

        logIn("13800000214");
        NewHomeActivity home = AccountLoginTest.show(NewHomeActivity.class, null);
        // Logged in, the same tile opens the warranty screen.
        click(home.findViewById(R.id.home_other_yanbao));
        GuaranteeActivity guarantee = open(GuaranteeActivity.class);
        // The offer block shows once the server has answered.
        Screens.waitFor("the warranty offer", () -> guarantee.findViewById(R.id.ll_has_tester).getVisibility() == View.VISIBLE);
        click(guarantee.findViewById(R.id.iv_woyaoyanbao_btn));
        // The VIN is checked before the brand and model.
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
        // The push payload travels as a JSON string in the extra; the broadcast is sent explicitly
        // to myRecevice through setClass.
        android.content.Intent push = new android.content.Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .setClass(app, myRecevice.class)
                .putExtra("cn.jpush.android.EXTRA", "{\"type\":\"400\",\"token\":\"\",\"url\":\"\",\"is_share\":0,\"is_token\":0}");
        CommonConstant.UserLogOut(app);
        app.sendBroadcast(push);
        Screens.waitFor("the start screen", () -> peek(com.mirotor.antqueen.ui.main.MainActivity.class));
        logIn("13800000215");
        // The same broadcast, sent again once logged in, must lead to the recharge screen.
        app.sendBroadcast(push);
        Screens.waitFor("the recharge screen", () -> peek(RechargeActivity.class));
    }

    /** An opened push notification with no extra fields (only its text): logged out, it still opens the start screen. */
    @Test
    public void openPushNotificationWithoutExtraFields() {
        Screens.server();
        Context app = RuntimeEnvironment.getApplication();
        CommonConstant.UserLogOut(app);
        // Only the alert text is set, with no JSON extra at all.
        app.sendBroadcast(new android.content.Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .setClass(app, myRecevice.class).putExtra("cn.jpush.android.ALERT", "您有一条新消息"));
        Screens.waitFor("the start screen", () -> peek(com.mirotor.antqueen.ui.main.MainActivity.class));
    }

    /** Sales leads from the centre: the count on the tab and the valid leads in MyClueActivity. */
    @Test
    public void myLeads() {
        Store.User user = logIn("13800000216");
        Screens.server().store().table("clues").add(Json.obj("user_id", user.id, "token", "clue216", "car_token", "",
                "contact_phone", "13900000216", "content", "买家询问车况", "status", "0", "created_at", "2026-01-01 10:00"));
        NewHomeActivity home = centre("138****0216");
        // One lead with status "0" makes the tab's count 1.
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
        // Two rows, +50 then -30: the newer row shows -30.00 with 20.00 as the balance after it.
        wallet.add(Json.obj("user_id", user.id, "amount", 50, "time", "2026-01-01 10:00"));
        wallet.add(Json.obj("user_id", user.id, "amount", -30, "time", "2026-01-02 10:00"));
        NewHomeActivity home = centre("138****0217");
        click(home.findViewById(R.id.tv_balance));
        RechargeActivity recharge = open(RechargeActivity.class);
        click(recharge.findViewById(R.id.tv_recharge_record));
        RechargeRecordActivity records = open(RechargeRecordActivity.class);
        Screens.waitFor("the balance records", () -> laidOut(records.findViewById(R.id.xrlv_balance_list))
                .containsAll(java.util.Arrays.asList("消费", "-30.00", "余额: 20.00", "充值", "+50.00")));
        View list = records.findViewById(R.id.xrlv_balance_list);
        // Climbs from the text to the list's direct child, the row itself, so its width can be
        // compared with the list's.
        View row = withText(list, "消费");
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        assertEquals(list.getWidth(), row.getWidth()); // each row as wide as the list
    }

    /** Balance records past the first page: scrolled to the end, the next page, a single (the oldest) record, is added too. */
    @Test
    public void rechargeRecordsLoadALastPageOfOne() {
        Store.User user = logIn("13800000431");
        List<Map<String, Object>> wallet = Screens.server().store().table("wallet");
        for (int day = 1; day <= 11; day++) { // ten to a page, newest first: the 1st of January is alone on page 2
            wallet.add(Json.obj("user_id", user.id, "amount", 10, "time", String.format("2026-01-%02d 10:00", day)));
        }
        NewHomeActivity home = centre("138****0431");
        click(home.findViewById(R.id.tv_balance));
        RechargeActivity recharge = open(RechargeActivity.class);
        click(recharge.findViewById(R.id.tv_recharge_record));
        RechargeRecordActivity records = open(RechargeRecordActivity.class);
        android.support.v7.widget.RecyclerView list = records.findViewById(R.id.xrlv_balance_list);
        // The first page holds ten of the eleven rows.
        Screens.waitFor("the first page", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        // The scroll repeats on each poll until the next page has been appended, giving 11 items.
        Screens.waitFor("the next page", () -> {
            list.scrollBy(0, 2000); // the user scrolls to the end of the list
            return list.getAdapter().getItemCount() == 11;
        });
        // Position 10 is the eleventh and oldest record; scrolling to it lays it out so its time
        // text becomes visible.
        list.scrollToPosition(10);
        Screens.waitFor("the oldest record", () -> Screens.visibleTexts(list).contains("2026-01-01 10:00"));
    }

    /** Customer service and "about" from the centre: the FAQ page loads; the version check finds nothing newer. */
    @Test
    public void customerServiceAndAbout() {
        logIn("13800000218");
        NewHomeActivity home = centre("138****0218");
        click(home.findViewById(R.id.rl_customerservice));
        OnlineServiceActivity service = open(OnlineServiceActivity.class);
        // The FAQ page is checked through the last URL the WebView was asked to load.
        assertEquals(Config.ONLINE_SERVICE_WEB, shadowOf((WebView) service.findViewById(R.id.web_service_question)).getLastLoadedUrl());

        click(home.findViewById(R.id.rl_set));
        SettingActivity settings = open(SettingActivity.class);
        click(settings.findViewById(R.id.rl_about_us));
        AboutActivity about = open(AboutActivity.class);
        // The about page shows the app's version name.
        assertEquals("V 2.7.4", text(about, R.id.txt_about_version_name));
        click(about.findViewById(R.id.me_ll_up));
        // The update check answers with a dialog whose message says there is no newer version.
        Screens.waitFor("the version check", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "暂无版本更新".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
    }

    /** Feedback with six photos from the picker, each sent as itself; then the feedback history from its toolbar: a photo and its preview show. */
    @Test
    public void sendFeedbackAndSeeIt() throws Exception {
        logIn("13800000204");
        // Each photo is one pixel wider than the one before, so all six JPEG files differ and the
        // server can be checked for six different pictures.
        Gallery.paths = new String[6];
        for (int i = 0; i < 6; i++) { // six small photos (all compressed within a few milliseconds), each its own size
            java.io.File photo = java.io.File.createTempFile("feedback", ".jpg");
            try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
                android.graphics.Bitmap picture = android.graphics.Bitmap.createBitmap(8 + i, 8, android.graphics.Bitmap.Config.ARGB_8888);
                picture.eraseColor(0xFF3A7BD5);
                picture.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
            }
            Gallery.paths[i] = photo.getPath();
        }
        // Registers Gallery under the media authority, so the picker's MediaStore queries reach
        // it.
        org.robolectric.Robolectric.buildContentProvider(Gallery.class).create("media");
        NewHomeActivity home = centre("138****0204");
        click(home.findViewById(R.id.rl_feedback));
        FeedbackActivity feedback = open(FeedbackActivity.class);
        // the add tile opens the photo picker with the feedback's limit of six photos; 取消 closes it
        Screens.waitFor("the add tile", () -> feedback.findViewById(R.id.img_item_photo) != null);
        click(feedback.findViewById(R.id.img_item_photo));
        com.mirotor.antqueen.ui.common.PhotosActivity picker = open(com.mirotor.antqueen.ui.common.PhotosActivity.class);
        // Cancel must close the picker without choosing anything.
        click(withText(picker.getWindow().getDecorView(), "取消"));
        assertTrue(picker.isFinishing());
        click(feedback.findViewById(R.id.img_item_photo));
        com.mirotor.antqueen.ui.common.PhotosActivity again = open(com.mirotor.antqueen.ui.common.PhotosActivity.class);
        // Runs the main looper one second ahead before the button text is read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertTrue(texts(again).contains("完成(0/6)"));
        // The grid is found as the second child of the parent of the empty-state text.
        android.widget.GridView grid = (android.widget.GridView) ((android.view.ViewGroup) withText(again.getWindow().getDecorView(), "没有图片").getParent()).getChildAt(1);
        Screens.waitFor("the phone's photos", () -> grid.getChildCount() == 6);
        for (int i = 0; i < 6; i++) {
            grid.performItemClick(grid.getChildAt(i), i, i);
        }
        // The done button's count follows the picks: 6 out of the limit of 6.
        click(withText(again.getWindow().getDecorView(), "完成(6/6)"));
        Screens.waitFor("the photos in the form", () -> ((android.support.v7.widget.RecyclerView) feedback.findViewById(R.id.rlv_feedback_imgs)).getAdapter().getItemCount() == 6);
        ((EditText) feedback.findViewById(R.id.edt_feedback)).setText("报告打不开");
        ((EditText) feedback.findViewById(R.id.edt_feedback_phone)).setText("13800000204");
        click(feedback.findViewById(R.id.btn_feedback_commit));
        toast("上传成功");
        // the stand-in holds the six photos sent with the feedback, six different pictures
        Store store = Screens.server().store();
        java.util.Set<String> sent = new java.util.HashSet<>();
        // The store is read under its lock, as the other store reads in this class are.
        synchronized (store) {
            // The latest feedback row's img field holds the photo keys joined by commas.
            List<String> keys = java.util.Arrays.asList(store.table("feedback").get(store.table("feedback").size() - 1).get("img").toString().split(","));
            for (Map<String, Object> photo : store.table("photos")) {
                if (keys.contains(photo.get("key"))) {
                    // Bytes become ISO-8859-1 strings, one char per byte, so the set compares
                    // photo contents rather than array identity; six entries mean six distinct
                    // pictures.
                    sent.add(new String((byte[]) photo.get("bytes"), java.nio.charset.StandardCharsets.ISO_8859_1));
                }
            }
        }
        assertEquals(6, sent.size());
        click(feedback.findViewById(R.id.txt_toolbar_menu));
        MyFeedbackActivity history = open(MyFeedbackActivity.class);
        Screens.waitFor("the feedback list", () -> texts(history).contains("报告打不开"));
        // loaded waits for a bitmap that Glide has loaded, not just any drawable.
        Screens.waitFor("the feedback's photo", () -> loaded(history.findViewById(R.id.img_feedback_photo)));
        // the first tap on the photo opens the preview
        click(history.findViewById(R.id.rll_feedback_img));
        com.mirotor.antqueen.ui.common.PhotoPreviewActivity preview = open(com.mirotor.antqueen.ui.common.PhotoPreviewActivity.class);
        Screens.waitFor("the preview's photo", () -> loaded(preview.findViewById(R.id.carinfo_img_viewpager)));
    }

    /** Feedback with two photos, sent; one photo removed, sent again: it goes with the photo left. The last photo removed, a long press on the add tile removes nothing. */
    @Test
    public void feedbackPhotoRemovedAndSentAgain() throws Exception {
        Store.User user = logIn("13800000252");
        Gallery.paths = new String[2];
        for (int i = 0; i < 2; i++) {
            java.io.File photo = java.io.File.createTempFile("feedback", ".jpg");
            try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
                android.graphics.Bitmap.createBitmap(8 + i, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
            }
            Gallery.paths[i] = photo.getPath();
        }
        org.robolectric.Robolectric.buildContentProvider(Gallery.class).create("media");
        NewHomeActivity home = centre("138****0252");
        click(home.findViewById(R.id.rl_feedback));
        FeedbackActivity feedback = open(FeedbackActivity.class);
        android.support.v7.widget.RecyclerView tiles = feedback.findViewById(R.id.rlv_feedback_imgs);
        Screens.waitFor("the add tile", () -> feedback.findViewById(R.id.img_item_photo) != null);
        click(feedback.findViewById(R.id.img_item_photo));
        com.mirotor.antqueen.ui.common.PhotosActivity picker = open(com.mirotor.antqueen.ui.common.PhotosActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        android.widget.GridView grid = (android.widget.GridView) ((android.view.ViewGroup) withText(picker.getWindow().getDecorView(), "没有图片").getParent()).getChildAt(1);
        Screens.waitFor("the phone's photos", () -> grid.getChildCount() == 2);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        click(withText(picker.getWindow().getDecorView(), "完成(2/6)"));
        // Two photos plus the add tile make three items.
        Screens.waitFor("the photos in the form", () -> tiles.getAdapter().getItemCount() == 3);
        ((EditText) feedback.findViewById(R.id.edt_feedback)).setText("照片发错了");
        Store store = Screens.server().store();
        List<Map<String, Object>> sent = store.table("feedback");
        click(feedback.findViewById(R.id.btn_feedback_commit));
        // Counting is done under the store's lock; the second send must add a second row for the
        // user.
        Screens.waitFor("the first feedback", () -> { synchronized (store) { return countOf(sent, user.id) == 1; } });
        // the second photo removed (long press, 确认), the feedback goes again with the first photo only
        removeTile(tiles, 1);
        click(feedback.findViewById(R.id.btn_feedback_commit));
        Screens.waitFor("the second feedback", () -> { synchronized (store) { return countOf(sent, user.id) == 2; } });
        synchronized (store) {
            // The second send carries a single photo key.
            assertEquals(1, sent.get(sent.size() - 1).get("img").toString().split(",").length);
        }
        // the first photo removed too: a long press on the add tile, confirmed if asked, leaves the add tile
        removeTile(tiles, 0);
        // With both photos removed only the add tile is left, and a long press on it keeps the
        // count at 1.
        assertEquals(1, tiles.getAdapter().getItemCount());
        removeTile(tiles, 0);
        assertEquals(1, tiles.getAdapter().getItemCount());
    }

    /** A long press on a photo tile of the feedback form, and 确认 if it asks to remove the photo. */
    private static void removeTile(android.support.v7.widget.RecyclerView tiles, int position) {
        // Waits until the tile at position has been laid out before pressing it.
        Screens.waitFor("the tiles", () -> tiles.getChildCount() > position);
        tiles.getChildAt(position).findViewById(R.id.img_item_photo).performLongClick();
        android.app.AlertDialog asked = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog's confirm button is tapped only if a dialog is showing, since a press on the
        // add tile may not ask.
        if (asked != null && asked.isShowing()) {
            click(asked.findViewById(R.id.btn_ok));
        }
        // Done when every adapter item has a child view again.
        Screens.waitFor("the tiles laid out again", () -> tiles.getChildCount() == tiles.getAdapter().getItemCount());
    }

    /** The phone's gallery as the photo picker reads it (MediaStore's images): the pictures at paths. */
    public static class Gallery extends android.content.ContentProvider {
        /**
         * Set by a test before the picker queries; each path becomes one row.
         */
        static String[] paths;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor's columns are whatever projection the picker asks for.
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(projection);
            for (int i = 0; i < paths.length; i++) {
                // MatrixCursor.addRow throws unless the row has one value per column, so the
                // projection must have four columns; rows get ids from 1, with the path last.
                cursor.addRow(new Object[]{i + 1, 1, 0L, paths[i]});
            }
            return cursor;
        }

        @Override
        public String getType(android.net.Uri uri) {
            return "image/jpeg";
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(android.net.Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Profile page from the centre: nickname change shows on the page; password change logs out to the login screen. */
    @Test
    public void changeNicknameAndPassword() {
        Store.User user = logIn("13800000205");
        // A known password lets the wrong and the right original below be told apart.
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
        // Field checks come in order: the original, then the repeated new password, then whether
        // the two match; only after all of these does the server judge the original password.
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
        // After the change the saved token is empty and the server holds the new password.
        assertEquals("", CommonConstant.getUserToken(change));
        assertTrue(Screens.server().store().checkPassword(user, "new555"));
    }

    /** Binding an invite code from the centre's "my invite" row (未绑定): empty, unknown, then a real code (已绑定). */
    @Test
    public void bindInviteCode() {
        Store store = Screens.server().store();
        // The inviter is only registered, never logged in; its invite code is what gets bound.
        Store.User inviter = store.register("13800000206", null, null);
        logIn("13800000207");
        NewHomeActivity home = centre("138****0207");
        assertEquals("未绑定", text(home, R.id.tv_invite_status));
        click(home.findViewById(R.id.rl_my_invite));
        MyInviteActivity invite = open(MyInviteActivity.class);
        click(invite.findViewById(R.id.bt_save));
        assertEquals("请输入邀请码", lastToast());
        ((EditText) invite.findViewById(R.id.et_invite_code)).setText("ZZZZZZ");
        click(invite.findViewById(R.id.bt_save));
        toast("邀请码不存在");
        ((EditText) invite.findViewById(R.id.et_invite_code)).setText(inviter.inviteCode);
        click(invite.findViewById(R.id.bt_save));
        toast("操作成功");
        // The user's invitedBy in the store becomes the inviter's code, and a fresh centre tab
        // reads 已绑定.
        assertEquals(inviter.inviteCode, store.user("13800000207").invitedBy);
        assertEquals("已绑定", text(centre("138****0207"), R.id.tv_invite_status));
    }

    /** The profile page's avatar: a picture picked from the gallery is uploaded, and "view" then shows the new one. */
    @Test
    public void changeAvatar() throws Exception {
        Store.User user = logIn("13800000219");
        NewHomeActivity home = centre("138****0219");
        click(home.findViewById(R.id.rl_userinfo));
        MeInfoActivity meInfo = open(MeInfoActivity.class);
        click(meInfo.findViewById(R.id.rimg_userinfo_face));
        // The popup's photo button starts the gallery pick.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_btn_photo));
        // The pick is answered with a file URI pointing to a small file.
        android.content.Intent pick = shadowOf(meInfo).getNextStartedActivityForResult().intent;
        java.io.File picture = java.io.File.createTempFile("avatar", ".jpg");
        java.nio.file.Files.write(picture.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        shadowOf(meInfo).receiveResult(pick, android.app.Activity.RESULT_OK, new android.content.Intent().setData(android.net.Uri.fromFile(picture)));
        // The upload counts as done once the user's account_extras row has an avatar.
        Screens.waitFor("the uploaded avatar", () -> avatarOf(user) != null);
        Screens.letRepliesIn();
        click(meInfo.findViewById(R.id.rimg_userinfo_face));
        // pop_btn_vin in the same popup views the current avatar.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_btn_vin));
        android.content.Intent view = shadowOf(meInfo).getNextStartedActivity();
        // Intents started earlier are skipped until the one for SeeImage; its path extra must be
        // the new avatar.
        while (!SeeImage.class.getName().equals(view.getComponent().getClassName())) {
            view = shadowOf(meInfo).getNextStartedActivity();
        }
        assertEquals(avatarOf(user), view.getStringExtra("path"));
    }

    /** Changing the bound phone from the profile page: its checks, a wrong password, then the new phone logs in. */
    @Test
    public void changePhone() {
        Store.User user = logIn("13800000220");
        Store store = Screens.server().store();
        store.setPassword(user, "pw0220");
        NewHomeActivity home = centre("138****0220");
        click(home.findViewById(R.id.rl_userinfo));
        MeInfoActivity meInfo = open(MeInfoActivity.class);
        click(meInfo.findViewById(R.id.rll_userinfo_changephone));
        ChangePhoneActivity change = open(ChangePhoneActivity.class);
        // Checks come in order: empty phone, phone format when the code is requested, empty
        // password, empty code, then the server refuses the wrong password.
        click(change.findViewById(R.id.tv_yes));
        assertEquals("请输入手机号", lastToast());
        ((EditText) change.findViewById(R.id.edt_phone)).setText("1390000");
        click(change.findViewById(R.id.btn_yanzheng));
        assertEquals("手机格式不对", lastToast());
        ((EditText) change.findViewById(R.id.edt_phone)).setText("13900000220");
        click(change.findViewById(R.id.btn_yanzheng));
        // The code sent is read back from the store to fill the field.
        Screens.waitFor("the SMS code", () -> store.smsCode("13900000220") != null);
        click(change.findViewById(R.id.tv_yes));
        assertEquals("请输入密码", lastToast());
        ((EditText) change.findViewById(R.id.edt_pas)).setText("wrong");
        click(change.findViewById(R.id.tv_yes));
        assertEquals("请输入验证码", lastToast());
        ((EditText) change.findViewById(R.id.edt_yanzheng)).setText(store.smsCode("13900000220"));
        click(change.findViewById(R.id.tv_yes));
        toast("密码错误");
        ((EditText) change.findViewById(R.id.edt_pas)).setText("pw0220");
        click(change.findViewById(R.id.tv_yes));
        toast("修改成功");
        assertTrue(change.isFinishing());
        // The same account is now found under the new phone, and the session's saved name becomes
        // the new phone.
        assertEquals(user, store.user("13900000220"));
        assertEquals("13900000220", CommonConstant.getUserName(change));
    }

    /** The share poster (no opener): the caller's poster shows, and "save" puts it in the gallery and closes. */
    @Test
    public void sharePoster() {
        logIn("13800000221");
        ShareActivity share = AccountLoginTest.show(ShareActivity.class, null);
        android.widget.ImageView poster = share.findViewById(R.id.iv_pic);
        // An intrinsic width of 300 marks the poster as loaded.
        Screens.waitFor("the poster", () -> poster.getDrawable() != null && poster.getDrawable().getIntrinsicWidth() == 300);
        // the phone's gallery: Robolectric's content resolver numbers the new picture 1 and takes its bytes
        org.robolectric.shadows.ShadowContentResolver gallery = shadowOf(RuntimeEnvironment.getApplication().getContentResolver());
        java.io.ByteArrayOutputStream saved = new java.io.ByteArrayOutputStream();
        // The next insert gets id 1, so the saved picture lands in the stream registered for that
        // URI and its bytes can be counted.
        gallery.setNextDatabaseIdForInserts(1);
        gallery.registerOutputStream(android.content.ContentUris.withAppendedId(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), saved);
        click(share.findViewById(R.id.bt_save));
        assertTrue(share.isFinishing());
        toast("已保存到相册");
        assertTrue(saved.size() > 0);
    }

    /** Service packages (a wallet page no screen hosts): unused, expired and used-up packages; "use" opens the maintenance query. */
    @Test
    public void servicePackages() {
        Store.User user = logIn("13800000222");
        List<Map<String, Object>> packages = Screens.server().store().table("service_packages");
        // Five checks with two used is listed as unused, three of three as used up; neither has
        // expired, so the expired heading stays hidden.
        packages.add(Json.obj("user_id", user.id, "type", 1, "total_num", 5, "used_num", 2, "max_money", "150", "text", "查维保5次",
                "start_time", "2026-01-01 00:00:00", "end_time", "2099-12-31 00:00:00"));
        packages.add(Json.obj("user_id", user.id, "type", 2, "total_num", 3, "used_num", 3, "max_money", "90", "text", "查碰撞3次",
                "start_time", "2026-01-01 00:00:00", "end_time", "2099-12-31 00:00:00"));
        android.support.v4.app.FragmentActivity host = AccountLoginTest.show(android.support.v4.app.FragmentActivity.class, null);
        MaYiPackageFragment page = new MaYiPackageFragment();
        // commitNow attaches the fragment at once, so its view exists on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        View view = page.getView();
        Screens.waitFor("the packages", () -> laidOut(view.findViewById(R.id.rlv_package_weishiyong)).contains("共5次,已使用2次"));
        assertTrue(laidOut(view.findViewById(R.id.rlv_package_yiyongwan)).contains("查碰撞套餐"));
        assertEquals(View.GONE, view.findViewById(R.id.yiguoqi_text).getVisibility());
        click(view.findViewById(R.id.rlv_package_weishiyong).findViewById(R.id.tv_go_to_use));
        android.content.Intent use = shadowOf(host).getNextStartedActivity();
        // The started intent must carry the message extra set by the use button.
        assertEquals(816, use.getIntExtra("message", 0));
    }

    /** Choosing a coupon for a maintenance purchase (the checkout's extras): the fitting coupon is offered and returned. */
    @Test
    public void chooseCouponForPurchase() {
        Store.User user = logIn("13800000223");
        Store store = Screens.server().store();
        // Three coupons: maintenance worth 10, insurance worth 20, and maintenance worth 30 whose
        // end time is already past.
        store.table("coupons").add(Json.obj("user_id", user.id, "token", "c223a", "money", 10, "product", "maintenance", "used", false));
        store.table("coupons").add(Json.obj("user_id", user.id, "token", "c223b", "money", 20, "product", "insurance", "used", false));
        store.table("coupons").add(Json.obj("user_id", user.id, "token", "c223c", "money", 30, "product", "maintenance", "used", false, "end_time", "2020-01-01"));
        android.content.Intent intent = new android.content.Intent(RuntimeEnvironment.getApplication(), SeclectCouponActvity.class)
                .putExtra("brand_id", "3").putExtra("brand_price", "30").putExtra("type", "1").putExtra("member_type", "0").putExtra("coupon_token", "");
        SeclectCouponActvity choose = AccountLoginTest.show(SeclectCouponActvity.class, intent);
        View usable = choose.findViewById(R.id.rlv_coupons_unuserd);
        Screens.waitFor("the coupons", () -> laidOut(usable).size() > 0);
        // The expired 30 is listed only as unusable; the insurance coupon also shows under
        // unusable, with its collision-only note.
        assertTrue(!laidOut(usable).contains("30") && laidOut(choose.findViewById(R.id.rlv_coupons_userd)).contains("30"));
        assertTrue(laidOut(choose.findViewById(R.id.rlv_coupons_userd)).contains("仅限查询出险碰撞使用"));
        click(usable.findViewById(R.id.cb_select_coupon));
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(choose).getResultCode());
        // Choosing returns RESULT_OK with the coupon's token under the extra "result".
        assertEquals("c223a", shadowOf(choose).getResultIntent().getStringExtra("result"));
    }

    /** My earnings (no opener): the amounts and income records; the frozen deposit page with its records. */
    @Test
    public void earningsAndDeposit() {
        Store.User user = logIn("13800000224");
        Store store = Screens.server().store();
        // Earnings of 80 less a withdrawal of 30 leave 50.00 to withdraw; the deposit row gives
        // 500.00.
        store.table("earnings").add(Json.obj("user_id", user.id, "title", "邀请奖励", "money", 80, "type", 1, "time", "2026-01-01 10:00"));
        store.table("withdrawals").add(Json.obj("user_id", user.id, "money", 30, "status", "2", "time", "2026-01-02 10:00"));
        store.table("deposits").add(Json.obj("user_id", user.id, "title", "竞价保证金", "money", 500, "time", "2026-01-03 10:00"));
        MyEarningsActivity earnings = AccountLoginTest.show(MyEarningsActivity.class, null);
        Screens.waitFor("the amounts", () -> "50.00".equals(text(earnings, R.id.tv_enable_withdraw)));
        assertEquals("80.00", text(earnings, R.id.tv_earnings));
        assertEquals("500.00", text(earnings, R.id.tv_deposit));
        // The income records page shows the earning as +80.00.
        Screens.waitFor("the income records", () -> laidOut(earnings.findViewById(R.id.vp_detail)).contains("+80.00"));
        click(earnings.findViewById(R.id.rl_deposit));
        MyDepositActivity deposit = open(MyDepositActivity.class);
        // The deposit page lists its row by title and repeats the total.
        Screens.waitFor("the deposit records", () -> laidOut(deposit.findViewById(R.id.rv_detail)).contains("竞价保证金"));
        assertEquals("500.00", text(deposit, R.id.tv_deposit));
    }

    /** Logged in with 60.00 of earnings: the withdraw screen opened from my earnings, its limit read. */
    private static WithDrawActivity withdrawScreen(String phone) {
        Store.User user = logIn(phone);
        // One earning of 60 makes the withdraw limit 60.00.
        Screens.server().store().table("earnings").add(Json.obj("user_id", user.id, "title", "邀请奖励", "money", 60, "type", 1, "time", "2026-01-01 10:00"));
        MyEarningsActivity earnings = AccountLoginTest.show(MyEarningsActivity.class, null);
        Screens.waitFor("the amounts", () -> "60.00".equals(text(earnings, R.id.tv_enable_withdraw)));
        click(earnings.findViewById(R.id.rl_withdraw));
        WithDrawActivity withdraw = open(WithDrawActivity.class);
        // The limit text is filled once the withdraw info has arrived.
        Screens.waitFor("the withdraw info", () -> "最多只能提取60.00元".equals(text(withdraw, R.id.tv_tips)));
        return withdraw;
    }

    /** Withdrawing from my earnings: binding a bank card with its checks, the amount limit, then the success page. */
    @Test
    public void withdrawToBankCard() {
        WithDrawActivity withdraw = withdrawScreen("13800000225");
        assertEquals(View.INVISIBLE, withdraw.findViewById(R.id.tv_tips).getVisibility()); // until an amount is over it
        click(withdraw.findViewById(R.id.tv_edit));
        BoundBankCardActivity card = open(BoundBankCardActivity.class);
        click(card.findViewById(R.id.bt_bound));
        assertEquals("请输入正确的银行名称", lastToast());
        ((EditText) card.findViewById(R.id.et_bank_name)).setText("招商银行");
        click(card.findViewById(R.id.bt_bound));
        assertEquals("请输入正确的银行卡账号", lastToast());
        ((EditText) card.findViewById(R.id.et_card_num)).setText("6225880123456789");
        // With a bank name and a card number both filled, the binding goes to the server.
        click(card.findViewById(R.id.bt_bound));
        toast("操作成功");
        assertTrue(card.isFinishing());

        // Finds the withdraw screen's controller and brings it back to the front, which reloads
        // the bound card.
        for (org.robolectric.android.controller.ActivityController<?> screen : AccountLoginTest.opened) {
            if (screen.get() == withdraw) {
                screen.pause().resume(); // back from the card screen
            }
        }
        // The card number is shown with only its first four and last four digits.
        Screens.waitFor("the bound card", () -> "6225 **** **** 6789".equals(text(withdraw, R.id.tv_card_num)));
        assertEquals("招商银行", text(withdraw, R.id.tv_bank_card_name));
        ((EditText) withdraw.findViewById(R.id.et_money)).setText("70");
        // 70 is over the 60 limit: submit is disabled and the limit text shows.
        assertTrue(!withdraw.findViewById(R.id.bt_submit).isEnabled());
        assertEquals(View.VISIBLE, withdraw.findViewById(R.id.tv_tips).getVisibility());
        ((EditText) withdraw.findViewById(R.id.et_money)).setText("40");
        // 40 is within the limit and goes through to the success page.
        click(withdraw.findViewById(R.id.bt_submit));
        WithDrawSuccessActivity success = open(WithDrawSuccessActivity.class);
        // The success page shows the amount after a ¥ sign.
        assertEquals("\u00A540", text(success, R.id.tv_money));
    }

    /** Backspace in the withdraw amount takes off its last digit, not the whole amount. */
    @Test
    public void backspaceInTheWithdrawAmountRemovesOneDigit() {
        WithDrawActivity withdraw = withdrawScreen("13800000247");
        EditText amount = withdraw.findViewById(R.id.et_money);
        amount.setText("45");
        amount.setSelection(2);
        // With the cursor at the end of "45", one delete key leaves "4", still under the limit, so
        // submit stays enabled.
        amount.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_DEL));
        assertEquals("4", amount.getText().toString());
        assertTrue(withdraw.findViewById(R.id.bt_submit).isEnabled());
    }

    /** Whether a picture came in from the server: an ImageView at or under view shows a bitmap that Glide loaded. */
    static boolean loaded(View view) {
        // An ImageView decides alone: true only if its drawable's current drawable is a Glide
        // bitmap.
        if (view instanceof android.widget.ImageView) {
            android.graphics.drawable.Drawable picture = ((android.widget.ImageView) view).getDrawable();
            // a square view shows it through Glide's SquaringDrawable, whose current drawable is the bitmap
            return picture != null && picture.getCurrent() instanceof com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
        }
        // Otherwise children are searched depth first; a view that is not a group falls through to
        // false.
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            if (loaded(((android.view.ViewGroup) view).getChildAt(i))) {
                return true;
            }
        }
        return false;
    }

    /** The shown TextView under view with that text. */
    static TextView withText(View view, String text) {
        // Depth first, returns the first TextView whose whole text equals text, or null when none
        // does.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            TextView found = withText(((android.view.ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String avatarOf(Store.User user) {
        synchronized (Screens.server().store()) {
            for (Map<String, Object> extras : Screens.server().store().table("account_extras")) {
                // Returns the first row for this user with a non-null avatar; user_id has to be
                // stored as an Integer to match.
                if (Integer.valueOf(user.id).equals(extras.get("user_id")) && extras.get("avatar") != null) {
                    return extras.get("avatar").toString();
                }
            }
        }
        return null;
    }

    /** A user's tap (Screens.tap runs the looper first, which lifts ButterKnife's click guard). */
    private static void click(View view) {
        Screens.tap(view);
    }

    /** A session as the login screens store it (the login itself is AccountLoginTest's). */
    static Store.User logIn(String phone) {
        Store store = Screens.server().store();
        // Reuses the store's account for this phone if there is one, otherwise registers it.
        Store.User user = store.user(phone) != null ? store.user(phone) : store.register(phone, null, null);
        String token = store.login(user);
        Context app = RuntimeEnvironment.getApplication();
        // Writes the session the app reads for its user, with the phone as the saved name.
        CommonConstant.setUserChange("", token, String.valueOf(user.id), user.key, String.valueOf(user.pid),
                String.valueOf(user.type), phone, app);
        CommonConstant.setUserIsShowPriceSharedp("1", app);
        return user;
    }

    /** The main screen on its "center" tab, once the profile (shown as the masked phone) has arrived. */
    static NewHomeActivity centre(String maskedPhone) {
        NewHomeActivity home = AccountLoginTest.show(NewHomeActivity.class, null);
        // Drains the intents started while the home screen came up, so none of them is mistaken
        // for one a test caused.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // drop what the start opened
        }
        click(home.findViewById(R.id.center));
        // The masked phone, e.g. 138****0201, appears once the profile has arrived.
        Screens.waitFor("the centre tab's profile", () -> maskedPhone.equals(text(home, R.id.tv_user_phone)));
        return home;
    }

    static String text(android.app.Activity activity, int id) {
        View view = activity.findViewById(id);
        // Returns null when no view has that id; a view that is found must be a TextView.
        return view == null ? null : ((TextView) view).getText().toString();
    }

    private static List<String> texts(android.app.Activity activity) {
        return Screens.visibleTexts(activity.getWindow().getDecorView());
    }

    /** The texts of a list once laid out on a phone-sized area (the wallet's pages size themselves to content). */
    private static List<String> laidOut(View list) {
        // An exact 1080 by 1920 px measure and layout make the list create its rows so their texts
        // can be read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return Screens.visibleTexts(list);
    }

    private static String popupText() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Returns null when no popup has shown or it is no longer showing, so callers can poll for
        // a message.
        return popup == null || !popup.isShowing() ? null : ((TextView) popup.getContentView().findViewById(R.id.tv_content)).getText().toString();
    }

    private static int countOf(List<java.util.Map<String, Object>> rows, int userId) {
        int n = 0;
        for (java.util.Map<String, Object> row : rows) {
            // Counts rows whose user_id equals the Integer userId; e.g. two feedback rows for the
            // user give 2.
            n += Integer.valueOf(userId).equals(row.get("user_id")) ? 1 : 0;
        }
        return n;
    }
}
