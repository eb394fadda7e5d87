/*
 * Robolectric tests that drive the dealer, client, lead and extended-warranty screens end to end
 * against the in-process server reached through Screens.server(). Each test logs in or builds a
 * certified dealer first, and seeds rows straight into the server's Store tables. It then opens
 * screens with the helpers shared from AccountLoginTest and AccountCentreTest, taps views, and
 * checks toasts, view texts and the Store rows the server changed. Rows must be in the Store
 * before the screen that fetches them opens, because most checks poll with Screens.waitFor until
 * the reply has been shown. The private helpers at the end build dealers and sub-accounts, find
 * rows, lay out lists and click views by text.
 */
package com.mirotor.antqueen;

import static com.mirotor.antqueen.AccountCentreTest.centre;
import static com.mirotor.antqueen.AccountCentreTest.logIn;
import static com.mirotor.antqueen.AccountLoginTest.lastToast;
import static com.mirotor.antqueen.AccountLoginTest.open;
import static com.mirotor.antqueen.AccountLoginTest.peek;
import static com.mirotor.antqueen.AccountLoginTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.mirotor.antqueen.activity.BuyGuaranteeActivity;
import com.mirotor.antqueen.activity.CompleteInformationActivity;
import com.mirotor.antqueen.activity.GuaranteeActivity;
import com.mirotor.antqueen.activity.GuaranteeInfoActivity;
import com.mirotor.antqueen.activity.SelectCityForGuaranteeActivity;
import com.mirotor.antqueen.activity.TrackingOrderActivity;
import com.mirotor.antqueen.model.PhotoEntry;
import com.mirotor.antqueen.ui.common.PhotosActivity;
import com.mirotor.antqueen.ui.common.SeeImage;
import com.mirotor.antqueen.ui.home.NewHomeActivity;
import com.mirotor.antqueen.ui.text.EventEntry;
import com.mirotor.antqueen.ui.personal.ChangeChildPWActivity;
import com.mirotor.antqueen.ui.personal.ClientRechargeActivity;
import com.mirotor.antqueen.ui.personal.MyClientActivity;
import com.mirotor.antqueen.ui.personal.MyClientDetailActivity;
import com.mirotor.antqueen.ui.personal.MyClueActivity;
import com.mirotor.antqueen.ui.personal.DealerInfoActivity2;
import com.mirotor.antqueen.ui.personal.OnLineManagerActivity;
import com.mirotor.antqueen.ui.personal.PersonalMaintenanceFragment;
import com.mirotor.antqueen.ui.personal.PersonalRecordActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import stubserver.Json;
import stubserver.Store;

/** A certified dealer's pages (sub-accounts), clients, extended warranty orders and the older screens, on the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AccountDealerTest {

    /**
     * Runs after every test so the screens it left open do not carry over into the next test's
     * open and peek calls.
     */
    @After
    public void close() {
        AccountLoginTest.closeScreens();
    }

    /** Certified dealer: the info page opens the sub-accounts; a new one needs the SMS code and the password twice. */
    @Test
    public void createSubAccount() {
        // Every test uses its own phone number, so the users it registers in the Store cannot
        // collide with another test's accounts.
        String phone = "13800000301";
        Store.User dealer = certifiedDealer(phone);
        OnLineManagerActivity accounts = subAccounts(phone);
        // Opening the create form pre-fills the next sub-account name, which is the dealer's phone
        // followed by a two-digit number starting at 01.
        click(accounts.findViewById(R.id.rl_construct));
        Dialog form = ShadowDialog.getLatestDialog();
        assertEquals(phone + "01", ((TextView) form.findViewById(R.id.tv_userName)).getText().toString());
        // The steps below submit the form once per missing field, in the order the form checks
        // them: SMS code, password, repeated password, then whether the two match.
        click(form.findViewById(R.id.tv_yes));
        assertEquals("验证码不能为空", lastToast());
        click(form.findViewById(R.id.tv_yanzheng));
        // The SMS code exists only after the server has handled the send request, so the test
        // polls the Store for it before typing it in.
        Screens.waitFor("the SMS code", () -> Screens.server().store().smsCode(phone) != null);
        ((EditText) form.findViewById(R.id.et_yanzheng)).setText(Screens.server().store().smsCode(phone));
        click(form.findViewById(R.id.tv_yes));
        assertEquals("请输入六位数密码", lastToast());
        ((EditText) form.findViewById(R.id.et_password)).setText("child1");
        click(form.findViewById(R.id.tv_yes));
        assertEquals("请再次输入密码", lastToast());
        ((EditText) form.findViewById(R.id.et_passagain)).setText("child2");
        click(form.findViewById(R.id.tv_yes));
        assertEquals("两次密码不同，请重新输入", lastToast());
        ((EditText) form.findViewById(R.id.et_passagain)).setText("child1");
        click(form.findViewById(R.id.tv_yes));
        toast("注册成功");
        // The list refreshes from the server after the success toast, so the test waits for
        // exactly one row and then checks the in-use counter.
        Screens.waitFor("the new row", () -> ((ListView) accounts.findViewById(R.id.listView)).getCount() == 1);
        assertEquals("1", AccountCentreTest.text(accounts, R.id.use));
        // The new account is stored under phone plus 01, and its pid links it to the dealer that
        // created it.
        Store.User sub = Screens.server().store().user(phone + "01");
        assertEquals(dealer.id, sub.pid);
        assertTrue(Screens.server().store().checkPassword(sub, "child1"));
        // After one account exists, the form offers the next number, so 13800000301 now suggests
        // 1380000030102.
        click(accounts.findViewById(R.id.rl_construct));
        assertEquals(phone + "02", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_userName)).getText().toString());

        // the sub-account logs in on the login screen with its 13-digit name
        com.mirotor.antqueen.ui.login.LoginActivity login = AccountLoginTest.loginFromCentreTab();
        ((android.widget.CheckBox) login.findViewById(R.id.cb_agreement)).setChecked(true);
        ((EditText) login.findViewById(R.id.login_et_user)).setText(phone + "01");
        ((EditText) login.findViewById(R.id.login_et_pas)).setText("child1");
        // A successful login stores the sub-account's own id as the current user id, not the
        // dealer's id.
        click(login.findViewById(R.id.btn_loginP_login));
        toast("登录成功");
        assertEquals(String.valueOf(sub.id), com.mirotor.antqueen.logic.common.CommonConstant.getUserID(login));
    }

    /** A sub-account row: freezing asks first, unfreezing doesn't; the price switch asks, then hides the prices. */
    @Test
    public void freezeSubAccountAndHidePrices() {
        String phone = "13800000302";
        Store.User sub = subAccount(certifiedDealer(phone), "01");
        OnLineManagerActivity accounts = subAccounts(phone);
        // The freeze toggle on the first row asks for confirmation first, and only the dialog's
        // confirm button sends the request.
        click(row(accounts).findViewById(R.id.relat_cb_dongjiezhanghao));
        assertEquals("如冻结账号，此账号将不可登录使用。确定请继续。", dialogText(R.id.txt_prompt_content));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txt_prompt_confirm));
        toast("冻结成功");
        Screens.waitFor("the frozen row", () -> "1".equals(AccountCentreTest.text(accounts, R.id.block)));
        // Freezing sets the row's pstatus to "0". subAccount creates rows with "1", which is the
        // in-use state.
        assertEquals("0", subRow(sub).get("pstatus"));
        // The second tap unfreezes the account straight away, with no dialog, which is why the
        // toast is expected without a confirm click.
        click(row(accounts).findViewById(R.id.relat_cb_dongjiezhanghao));
        toast("解冻成功");
        Screens.waitFor("the row in use", () -> "1".equals(AccountCentreTest.text(accounts, R.id.use)));

        // Hiding prices also goes through a confirmation. The server then writes isShowPrice 0 on
        // the same User object the test holds.
        click(row(accounts).findViewById(R.id.rlt_btn_show_jiage));
        assertEquals("子账号查询报告的时候,将不会显示价格", dialogText(R.id.txt_prompt_content));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txt_prompt_confirm));
        toast("设置成功");
        assertEquals(0, sub.isShowPrice);
    }

    /** A sub-account's new password: both fields and their match are checked, then the server takes it. */
    @Test
    public void changeSubAccountPassword() {
        String phone = "13800000303";
        Store.User sub = subAccount(certifiedDealer(phone), "01");
        OnLineManagerActivity accounts = subAccounts(phone);
        click(row(accounts).findViewById(R.id.tv_change_password));
        // Tapping the row's change-password link starts ChangeChildPWActivity, which open picks up
        // from the started activities.
        ChangeChildPWActivity change = open(ChangeChildPWActivity.class);
        // As in createSubAccount, each submit uncovers the next check: new password, repeated
        // password, then whether the two match.
        click(change.findViewById(R.id.btn_change_password));
        assertEquals("请输入要更换的新密码", lastToast());
        ((EditText) change.findViewById(R.id.edit_register_password)).setText("new303");
        click(change.findViewById(R.id.btn_change_password));
        assertEquals("请再次输入新密码", lastToast());
        ((EditText) change.findViewById(R.id.edit_register_password_again)).setText("new304");
        click(change.findViewById(R.id.btn_change_password));
        assertEquals("两次密码输入不一致", lastToast());
        ((EditText) change.findViewById(R.id.edit_register_password_again)).setText("new303");
        click(change.findViewById(R.id.btn_change_password));
        toast("密码修改成功");
        assertTrue(Screens.server().store().checkPassword(sub, "new303"));
    }

    /** The message that certification passed opens the dealer's info page; its 车商资质 row, tapped while the dealer's info has not come in, keeps the page. */
    @Test
    public void dealerInfoFromMessageBeforeItsInfo() {
        Store.User dealer = certifiedDealer("13800000352");
        Store store = Screens.server().store();
        // The store's monitor is held while the next id is taken and the message row is added, so
        // other code that locks the same store sees both steps as one.
        synchronized (store) {
            store.table("messages").add(Json.obj("id", String.valueOf(store.nextId()), "user_id", dealer.id, "type", "2", "kind", 3,
                    "title", "车商认证已通过", "message", "您已成为认证车商", "datetime", "2026-12-18 10:00", "is_read", "0", "token", ""));
        }
        com.mirotor.antqueen.ui.home.MessageActivity centre = AccountLoginTest.show(com.mirotor.antqueen.ui.home.MessageActivity.class, new Intent());
        click(centre.findViewById(R.id.ll_message));
        com.mirotor.antqueen.ui.home.ServerPushActivity list = open(com.mirotor.antqueen.ui.home.ServerPushActivity.class);
        ListView rows = list.findViewById(R.id.slv_message_list);
        Screens.waitFor("the message", () -> Screens.visibleTexts(rows).contains("车商认证已通过"));
        // Position 1 is clicked, not 0, because the list's header sits at position 0.
        rows.performItemClick(null, 1, 1); // the newest message (position 0 is the list's header)
        com.mirotor.antqueen.ui.personal.DealerInfoActivity info = open(com.mirotor.antqueen.ui.personal.DealerInfoActivity.class);
        click(info.findViewById(R.id.txt_dealer_info));
        // Passes only if the tap started no CarInfoImageActivity and the info page did not start
        // finishing.
        assertTrue(!peek(com.mirotor.antqueen.ui.common.CarInfoImageActivity.class) && !info.isFinishing());
    }

    /** The warranty form from the home tile: model, then the registration month, mileage, city and the standards; then the cover page. */
    @Test
    public void warrantyFormQualifiesTheCar() {
        logIn("13800000310");
        NewHomeActivity home = AccountLoginTest.show(NewHomeActivity.class, null);
        click(home.findViewById(R.id.home_other_yanbao));
        GuaranteeActivity form = open(GuaranteeActivity.class);
        // The form's offer section turns visible only after the server's reply, so every later tap
        // waits for it.
        Screens.waitFor("the warranty offer", () -> form.findViewById(R.id.ll_has_tester).getVisibility() == View.VISIBLE);
        ((EditText) form.findViewById(R.id.et_vin_input)).setText("LSVNV2182E2100310");
        // Tapping the registration month before a model is chosen must only show a toast.
        click(form.findViewById(R.id.rl_shangpaishijian));
        assertEquals("请先选择车型", lastToast());
        click(form.findViewById(R.id.rl_select_brand));
        HomeValuationTest.pickModel(form);
        click(form.findViewById(R.id.rl_shangpaishijian));
        // Confirms the date picker dialog with its default values by clicking the view whose text
        // is 确定.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        ((EditText) form.findViewById(R.id.et_licheng)).setText("160000");
        // the city chooser: "‹ 返回上一级" stays whole under the open city list and leaves it
        click(form.findViewById(R.id.rl_city_select));
        // The first chooser is built from the intent the form started. It is used only to check
        // the layout and the way back, and it returns no result.
        SelectCityForGuaranteeActivity left = AccountLoginTest.show(SelectCityForGuaranteeActivity.class, shadowOf(form).getNextStartedActivity());
        Screens.waitFor("the provinces", () -> ((ListView) left.findViewById(R.id.main_list)).getCount() > 0);
        ((ListView) left.findViewById(R.id.main_list)).performItemClick(null, 0, 0);
        // The open city list must end above the return row, so the return row is not covered or
        // cut off.
        assertTrue(left.findViewById(R.id.left_drawer).getBottom() <= left.findViewById(R.id.return_last).getTop());
        click(left.findViewById(R.id.return_last));
        assertTrue(left.isFinishing());
        click(form.findViewById(R.id.rl_city_select));
        // The second chooser's intent is kept so the result can be delivered against that same
        // request.
        Intent pick = shadowOf(form).getNextStartedActivity();
        SelectCityForGuaranteeActivity cities = AccountLoginTest.show(SelectCityForGuaranteeActivity.class, pick);
        ListView provinces = cities.findViewById(R.id.main_list);
        Screens.waitFor("the provinces", () -> provinces.getAdapter() != null && provinces.getCount() > 0);
        provinces.performItemClick(null, 0, 0);
        ((ListView) cities.findViewById(R.id.left_drawer)).performItemClick(null, 0, 0);
        // Robolectric does not route a finished activity's result by itself, so the chooser's
        // result code and intent are passed to the form by hand.
        shadowOf(form).receiveResult(pick, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        assertEquals("北京", AccountCentreTest.text(form, R.id.tv_current_city));
        click(form.findViewById(R.id.iv_woyaoyanbao_btn));
        // The first submit fails because the standards box is unchecked.
        assertTrue(lastToast().startsWith("请仔细阅读示例车服承保车辆标准"));
        ((CheckBox) form.findViewById(R.id.cb_guarantee)).setChecked(true);
        click(form.findViewById(R.id.iv_woyaoyanbao_btn));
        // The second submit fails on mileage: 160000 km is over the 15万公里 (150,000 km) limit named
        // in the toast, so the mileage is lowered to 30000.
        assertTrue(lastToast().contains("15万公里"));
        ((EditText) form.findViewById(R.id.et_licheng)).setText("30000");
        click(form.findViewById(R.id.iv_woyaoyanbao_btn));
        // With every check passed, the form starts the cover page and passes it the VIN and the
        // chosen city.
        GuaranteeInfoActivity cover = open(GuaranteeInfoActivity.class);
        assertEquals("LSVNV2182E2100310", cover.getIntent().getStringExtra("vin"));
        assertEquals("北京", AccountCentreTest.text(cover, R.id.tv_address));
    }

    /** Warranty cover: shares within the price's limit, the inspection address, both dialogs, then Alipay stays unpaid. */
    @Test
    public void buyWarrantyStaysUnpaid() {
        Store.User user = logIn("13800000304");
        GuaranteeInfoActivity info = AccountLoginTest.show(GuaranteeInfoActivity.class, new Intent(app(), GuaranteeInfoActivity.class)
                .putExtra("city", "杭州").putExtra("vin", "LSVNV2182E2100001").putExtra("time", "2019-05-01").putExtra("brand", "大众")
                .putExtra("lichen", "30000").putExtra("car_model", "大众 朗逸 2018款").putExtra("car_purchase_price", "6.8"));
        // The price line shows only after the server replies, so the quantity steps wait for it.
        Screens.waitFor("the warranty price", () -> "¥2980.00".equals(AccountCentreTest.text(info, R.id.tv_price)));
        click(info.findViewById(R.id.tv_add_number));
        click(info.findViewById(R.id.tv_add_number));
        // Two taps on the plus button push the quantity past the allowed range, which the toast
        // gives as 1 to 2.
        assertEquals("投保数量必须大于等于1并小于等于2", lastToast());
        click(info.findViewById(R.id.iv_submit));
        assertEquals("请填写详细检测地址", lastToast());
        ((EditText) info.findViewById(R.id.et_address_detail)).setText("文三路1号");
        click(info.findViewById(R.id.iv_submit));
        // The first dialog's confirm button opens a second dialog, whose authorise button leads to
        // the order page.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        assertEquals("去授权", dialogText(R.id.tv_empower));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_empower));
        BuyGuaranteeActivity buy = open(BuyGuaranteeActivity.class);
        Screens.waitFor("the order price", () -> "¥6258.00".equals(AccountCentreTest.text(buy, R.id.tv_guarantee_price)));
        click(buy.findViewById(R.id.btn_confirm_buy));
        assertEquals("请先阅读并同意查询服务协议", lastToast());
        ((CheckBox) buy.findViewById(R.id.cb_agreement)).setChecked(true);
        click(buy.findViewById(R.id.btn_confirm_buy));
        // Payment fails in the test environment, so the order must stay unpaid.
        toast("支付失败");
        // Scans every order and ORs together whether any of them belongs to this user and is still
        // unpaid.
        boolean unpaid = false;
        for (Map<String, Object> order : Screens.server().store().table("orders")) {
            unpaid |= Integer.valueOf(user.id).equals(order.get("user_id")) && "unpaid".equals(order.get("status"));
        }
        assertTrue(unpaid);
        // No extended-warranty order may exist for this user: the table is either empty or its
        // first row belongs to someone else.
        assertTrue(Screens.server().store().table("guarantee_orders").isEmpty()
                || !Integer.valueOf(user.id).equals(Screens.server().store().table("guarantee_orders").get(0).get("user_id")));
    }

    /** An inspected warranty order from the records tab: its steps in the tracking page, whose first step opens the documents (phone and ID photos). */
    @Test
    public void trackWarrantyAndCompleteDocuments() throws Exception {
        Store.User user = logIn("13800000305");
        Store store = Screens.server().store();
        java.util.List<Object> steps = new java.util.ArrayList<>();
        // A single step with status 4, matching the order's own status 4, which the tracking page
        // shows as waiting for documents.
        steps.add(Json.obj("status", 4, "msg", "请补全车辆资料", "reason", "", "timestamp", 1767225600L));
        store.table("guarantee_orders").add(Json.obj("user_id", user.id, "token", "ew305", "vin", "LSVNV2182E2100005",
                "car_model", "大众 朗逸 2018款", "pay_money", "3278.00", "is_detector", "1", "status", 4, "steps", steps, "created", 1L));
        NewHomeActivity home = AccountLoginTest.show(NewHomeActivity.class, null);
        click(home.findViewById(R.id.record));
        // clickText returns false until the records tabs are built, so waitFor keeps trying until
        // the tab is found and clicked.
        Screens.waitFor("the records tabs", () -> clickText(home.getWindow().getDecorView(), "延保记录"));
        Screens.waitFor("the warranty order", () -> laidOut(home.getWindow().getDecorView()).contains("LSVNV2182E2100005"));
        View row = textView(home.getWindow().getDecorView(), "LSVNV2182E2100005");
        // Climbs from the VIN text up to the RecyclerView's direct child, the item view, so the
        // click reaches the row's own listener.
        while (!(row.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        click(row);
        TrackingOrderActivity track = open(TrackingOrderActivity.class);
        Screens.waitFor("the order's steps", () -> "待补全资料".equals(AccountCentreTest.text(track, R.id.tv_newest_state)));
        assertEquals("VIN码：LSVNV2182E2100005", AccountCentreTest.text(track, R.id.tv_oder_id));
        android.support.v7.widget.RecyclerView steps2 = track.findViewById(R.id.rv_tracking_list);
        // Laying the list out creates its item views, without which getChildAt(0) would have
        // nothing to return.
        laidOut(steps2);
        click(steps2.getChildAt(0).findViewById(R.id.tv_guarantee_oder_track_completion_information));
        CompleteInformationActivity documents = open(CompleteInformationActivity.class);
        // Each submit uncovers the next missing item: the owner's phone, then the front ID photo.
        click(documents.findViewById(R.id.iv_submit));
        assertEquals("请填写车主联系电话", lastToast());
        ((EditText) documents.findViewById(R.id.et_phone_number)).setText("13900000305");
        click(documents.findViewById(R.id.iv_submit));
        assertEquals("请上传身份证正面照片", lastToast());
        // A real 4×4 JPEG on disk, so the page gets a readable file when it loads the photo path.
        java.io.File photo = java.io.File.createTempFile("doc", ".jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The same pick is repeated for the front and back ID photo views.
        for (int id : new int[]{R.id.iv_sfzz_img, R.id.iv_sfzf_img}) {
            click(documents.findViewById(id));
            // Picking from the gallery in the popup starts PhotosActivity. The test does not drive
            // that screen, and sends the broadcast its answer would send.
            click(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_btn_photo));
            assertTrue(peek(PhotosActivity.class));
            // the gallery's answer, as PhotosActivity sends it
            java.util.List<PhotoEntry> chosen = new java.util.ArrayList<>();
            chosen.add(new PhotoEntry(0, 0, 0L, photo.getPath()));
            app().sendBroadcast(new Intent("CompleteInformationActivity").putExtra("type", "1").putExtra("photo", new EventEntry(chosen, 16)));
            // Running the main looper delivers the broadcast to the page's receiver before the
            // next photo or the submit.
            shadowOf(Looper.getMainLooper()).idle();
        }
        click(documents.findViewById(R.id.iv_submit));
        toast("资料提交成功，等待核保");
        // After submitting the documents, the server moves the newest warranty order from status 4
        // to 5.
        assertEquals(5, ((Number) store.table("guarantee_orders").get(store.table("guarantee_orders").size() - 1).get("status")).intValue());
    }

    /** A warranty order's step of the afternoon shows its time of day on the 24-hour clock in the tracking page. */
    @Test
    public void trackWarrantyShowsAfternoonTime() {
        Store.User user = logIn("13800003305");
        // The calendar uses the default time zone. The page is expected to format the step in that
        // same zone, so 14:30 local time comes back as 14:30:00.
        java.util.Calendar at = java.util.Calendar.getInstance();
        at.clear();
        at.set(2026, java.util.Calendar.JANUARY, 2, 14, 30, 0);
        java.util.List<Object> steps = new java.util.ArrayList<>();
        // Dividing by 1000 turns milliseconds into the seconds the step timestamp holds.
        steps.add(Json.obj("status", 3, "msg", "订单已支付，检测师将与您联系", "reason", "", "timestamp", at.getTimeInMillis() / 1000));
        Screens.server().store().table("guarantee_orders").add(Json.obj("user_id", user.id, "token", "ew3305", "vin", "LSVNV2182E2103305",
                "car_model", "大众 朗逸 2018款", "pay_money", "3278.00", "is_detector", "1", "status", 3, "steps", steps, "created", 1L));
        NewHomeActivity home = AccountLoginTest.show(NewHomeActivity.class, null);
        click(home.findViewById(R.id.record));
        Screens.waitFor("the records tabs", () -> clickText(home.getWindow().getDecorView(), "延保记录"));
        Screens.waitFor("the warranty order", () -> laidOut(home.getWindow().getDecorView()).contains("LSVNV2182E2103305"));
        View row = textView(home.getWindow().getDecorView(), "LSVNV2182E2103305");
        while (!(row.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        click(row);
        TrackingOrderActivity track = open(TrackingOrderActivity.class);
        Screens.waitFor("the order's steps", () -> "待检测".equals(AccountCentreTest.text(track, R.id.tv_newest_state)));
        android.support.v7.widget.RecyclerView list = track.findViewById(R.id.rv_tracking_list);
        laidOut(list);
        // The date and time are shown apart: month-day as 01-02, and the time on the 24-hour
        // clock, not as 2:30.
        assertEquals("01-02", ((TextView) list.getChildAt(0).findViewById(R.id.tv_guarantee_oder_track_date)).getText().toString());
        assertEquals("14:30:00", ((TextView) list.getChildAt(0).findViewById(R.id.tv_guarantee_oder_track_time)).getText().toString());
    }

    /** My clients (the accounts registered with my invite code): the list, a client's page, renaming and a new label. */
    @Test
    public void clientsListDetailRenameAndLabel() {
        Store.User dealer = logIn("13800000306");
        Store store = Screens.server().store();
        // Registering with the dealer's invite code is what makes this account one of the dealer's
        // clients. No password is set.
        Store.User client = store.register("13900000306", null, dealer.inviteCode);
        store.table("wallet").add(Json.obj("user_id", client.id, "amount", 200, "time", System.currentTimeMillis()));
        MyClientActivity clients = AccountLoginTest.show(MyClientActivity.class, null);
        ListView list = clients.findViewById(R.id.lv_client);
        Screens.waitFor("the client list", () -> list.getAdapter() != null && list.getCount() == 1);
        // The click passes a real row view from the adapter, not null, in case the listener reads
        // from the clicked view.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        MyClientDetailActivity detail = open(MyClientDetailActivity.class);
        Screens.waitFor("the client's page", () -> "13900000306".equals(AccountCentreTest.text(detail, R.id.tv_user_phone)));
        Screens.waitFor("the month's recharges", () -> laidOut(detail.findViewById(R.id.rv_recharge_record)).contains("+200.00"));
        // the last recharge's date under 上次充值, and the day the client registered
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(new java.util.Date());
        assertEquals(today, AccountCentreTest.text(detail, R.id.tv_recharge_time));
        assertTrue(Screens.visibleTexts(detail.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("上次充值", "注册时间: " + today)));

        click(detail.findViewById(R.id.iv_edit));
        Dialog rename = ShadowDialog.getLatestDialog();
        // Saving an empty name must only toast. The name used next holds an ampersand, so it must
        // survive the request intact.
        click(rename.findViewById(R.id.bt_save));
        assertEquals("请输入姓名", lastToast());
        ((EditText) rename.findViewById(R.id.et_name)).setText("李&王");
        click(rename.findViewById(R.id.bt_save));
        toast("操作成功");
        click(detail.findViewById(R.id.rl_add_labels));
        Dialog label = ShadowDialog.getLatestDialog();
        // The label dialog checks for empty content in the same way. The label itself has a space
        // and a hash sign.
        click(label.findViewById(R.id.bt_save));
        assertEquals("请输入标签内容", lastToast());
        ((EditText) label.findViewById(R.id.et_name)).setText("大客户 #1");
        click(label.findViewById(R.id.bt_save));
        // The label row arrives in the Store after the request completes, so the test polls for
        // the newest row's text.
        Screens.waitFor("the new label", () -> !store.table("client_labels").isEmpty()
                && "大客户 #1".equals(store.table("client_labels").get(store.table("client_labels").size() - 1).get("label")));
        boolean renamed = false;
        // Passes if any client_notes row for this client has the new name.
        for (Map<String, Object> note : store.table("client_notes")) {
            renamed |= Integer.valueOf(client.id).equals(note.get("client_id")) && "李&王".equals(note.get("username"));
        }
        assertTrue(renamed);
    }

    /** A client's label: a tap selects it, a second tap takes it off again, on the page and on the server. */
    @Test
    public void clientLabelSelectedThenDeselected() {
        Store.User dealer = logIn("13800000363");
        Store store = Screens.server().store();
        Store.User client = store.register("13900000363", null, dealer.inviteCode);
        MyClientDetailActivity detail = AccountLoginTest.show(MyClientDetailActivity.class, new Intent().putExtra("clientId", String.valueOf(client.id)));
        android.view.ViewGroup labels = detail.findViewById(R.id.user_labels);
        // The page must lay out exactly two label views. The one at index 1 is the label the test
        // expects to save as 老客户.
        Screens.waitFor("the labels", () -> labels.getChildCount() == 2);
        // Reads the label saved in the first client_notes row for this client, or null if no such
        // row exists.
        java.util.function.Supplier<Object> saved = () -> store.table("client_notes").stream()
                .filter(n -> Integer.valueOf(client.id).equals(n.get("client_id"))).map(n -> n.get("label")).findFirst().orElse(null);
        click(labels.getChildAt(1));
        Screens.waitFor("老客户 saved", () -> "老客户".equals(saved.get()));
        click(labels.getChildAt(1));
        // Taking the label off stores an empty string, not null or a removed row, and the view is
        // no longer selected.
        Screens.waitFor("the label taken off", () -> "".equals(saved.get()));
        assertTrue(!labels.getChildAt(1).isSelected());
    }

    /** The clients' recharges of this month: the total, my estimated income and the rows. */
    @Test
    public void clientRechargeStatistics() {
        Store.User dealer = logIn("13800000307");
        Store store = Screens.server().store();
        Store.User client = store.register("13900000307", null, dealer.inviteCode);
        store.table("wallet").add(Json.obj("user_id", client.id, "amount", 300, "time", System.currentTimeMillis()));
        ClientRechargeActivity statistics = AccountLoginTest.show(ClientRechargeActivity.class, null);
        // A single recharge of 300 makes both the month's total and the income line. The income is
        // expected as 30.00, one tenth of 300.00.
        Screens.waitFor("the month's total", () -> "300.00".equals(AccountCentreTest.text(statistics, R.id.tv_recharge_money)));
        assertEquals("30.00", AccountCentreTest.text(statistics, R.id.tv_get_money));
        Screens.waitFor("the rows", () -> laidOut(statistics.findViewById(R.id.rv_recharge_record)).contains("13900000307"));
    }

    /** Sales leads: calling a valid lead marks it called and dials; an expired lead is deleted after a confirmation. */
    @Test
    public void callAndDeleteLeads() {
        Store.User user = logIn("13800000308");
        java.util.List<Map<String, Object>> clues = Screens.server().store().table("clues");
        Map<String, Object> valid = Json.obj("user_id", user.id, "token", "clue308", "car_token", "", "contact_phone", "13900000308",
                "content", "买家询问车况", "status", "0", "created_at", "2026-01-01 10:00");
        clues.add(valid);
        clues.add(Json.obj("user_id", user.id, "token", "clue309", "car_token", "", "contact_phone", "13900000309",
                "content", "买家询问价格", "status", "1", "created_at", "2026-01-01 11:00"));
        // The phone permission is granted up front, so the tap dials at once, unlike
        // callLeadAfterGrantingThePermission.
        shadowOf(app()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        NewHomeActivity home = centre("138****0308");
        click(home.findViewById(R.id.rl_my_xiansuo));
        MyClueActivity leads = open(MyClueActivity.class);
        android.support.v7.widget.RecyclerView validList = leads.findViewById(R.id.rv_genaral);
        Screens.waitFor("the valid lead", () -> laidOut(validList).contains("买家询问车况"));
        click(validList.getChildAt(0).findViewById(R.id.iv_call));
        // lastStarted only peeks at the next started activity, so polling it does not use up the
        // intent.
        Screens.waitFor("the call", () -> android.content.Intent.ACTION_CALL.equals(lastStarted()));
        // The server marks the lead by writing called=1 into the same map the test added, which is
        // why the local reference sees it.
        Screens.waitFor("the lead marked called", () -> Integer.valueOf(1).equals(valid.get("called")));

        // Switches to the second tab. The expired lead's row sits on the pager's second page.
        click(leads.findViewById(R.id.rl2));
        android.support.v4.view.ViewPager pager = leads.findViewById(R.id.vp_clue);
        // Waits until the pager has built its second page and that page shows the expired lead.
        Screens.waitFor("the expired lead", () -> pager.getChildCount() > 1 && laidOut(pager).contains("买家询问价格"));
        View expiredRow = ((android.support.v7.widget.RecyclerView) pager.getChildAt(1).findViewById(R.id.rv_genaral)).getChildAt(0);
        click(expiredRow.findViewById(R.id.iv_call));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "是");
        // The lead counts as deleted when the table is empty or its last row is no longer clue309.
        Screens.waitFor("the deleted lead", () -> clues.size() == 0 || !"clue309".equals(clues.get(clues.size() - 1).get("token")));
    }

    /** Calling a lead without the phone permission asks for it; once the user grants it, the call is placed. */
    @Test
    public void callLeadAfterGrantingThePermission() {
        Store.User user = logIn("13800000312");
        Screens.server().store().table("clues").add(Json.obj("user_id", user.id, "token", "clue312", "car_token", "", "contact_phone", "13900000312",
                "content", "买家询问车况", "status", "0", "created_at", "2026-01-01 10:00"));
        NewHomeActivity home = centre("138****0312");
        click(home.findViewById(R.id.rl_my_xiansuo));
        MyClueActivity leads = open(MyClueActivity.class);
        android.support.v7.widget.RecyclerView list = leads.findViewById(R.id.rv_genaral);
        Screens.waitFor("the lead", () -> laidOut(list).contains("买家询问车况"));
        click(list.getChildAt(0).findViewById(R.id.iv_call));
        // Without the permission the tap records a permission request and starts no call. The
        // request's code and permissions are sent back with a granted result.
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(leads).getLastRequestedPermission();
        shadowOf(app()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        leads.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED});
        Screens.waitFor("the call", () -> Intent.ACTION_CALL.equals(lastStarted()));
    }

    /** The leads screen remade by the system (as when the phone turns): its pages come back and still list the lead. */
    @Test
    public void leadsAfterRecreation() {
        Store.User user = logIn("13800000313");
        Screens.server().store().table("clues").add(Json.obj("user_id", user.id, "token", "clue313", "car_token", "", "contact_phone", "13900000313",
                "content", "买家询问车况", "status", "0", "created_at", "2026-01-01 10:00"));
        NewHomeActivity home = centre("138****0313");
        click(home.findViewById(R.id.rl_my_xiansuo));
        open(MyClueActivity.class);
        // The controller of the most recently opened screen is kept, because recreate is called on
        // the controller, not on the activity.
        org.robolectric.android.controller.ActivityController<?> leads = AccountLoginTest.opened.get(AccountLoginTest.opened.size() - 1);
        Screens.waitFor("the lead", () -> laidOut(((MyClueActivity) leads.get()).findViewById(R.id.rv_genaral)).contains("买家询问车况"));
        Screens.letRepliesIn();
        // After recreation leads.get() returns the new activity, so each later lookup goes through
        // the controller again.
        leads.recreate();
        Screens.waitFor("the lead again", () -> laidOut(((MyClueActivity) leads.get()).findViewById(R.id.rv_genaral)).contains("买家询问车况"));
    }

    /** A sub-account's row opens its query records: the maintenance reports it ran, not the dealer's. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
    public void subAccountQueryRecords() {
        String phone = "13800000309";
        Store.User dealer = certifiedDealer(phone);
        Store.User sub = subAccount(dealer, "01");
        Store store = Screens.server().store();
        store.table("queries").add(Json.obj("id", store.nextId(), "token", "q309", "user_id", sub.id, "product", "maintenance",
                "vin", "LSVNV2182E2100309", "brand_id", "1", "brand_name", "大众", "price", 30.0, "pay_money", 30.0, "paid", true,
                "status", 2, "time", System.currentTimeMillis(), "complete_time", System.currentTimeMillis(), "remark", "子账号查的",
                "is_read", 0, "coupon_token", ""));
        OnLineManagerActivity accounts = subAccounts(phone);
        // The row's count and its unit are two views, so their texts are joined before the check.
        assertEquals("1份查询报告", ((TextView) row(accounts).findViewById(R.id.tv_count)).getText() + ""
                + ((TextView) row(accounts).findViewById(R.id.simple_count_fen)).getText());
        click(row(accounts).findViewById(R.id.simple_count_report));
        PersonalRecordActivity records = open(PersonalRecordActivity.class);
        Screens.waitFor("the sub-account's report", () -> Screens.visibleTexts(records.getWindow().getDecorView()).contains("备注：子账号查的"));

        // the list's half-minute refresh (its timer's call) brings in a report the sub-account ran since
        store.table("queries").add(Json.obj("id", store.nextId(), "token", "q309b", "user_id", sub.id, "product", "maintenance",
                "vin", "LSVNV2182E2100310", "brand_id", "1", "brand_name", "大众", "price", 30.0, "pay_money", 30.0, "paid", true,
                "status", 2, "time", System.currentTimeMillis() + 1000, "complete_time", System.currentTimeMillis(), "remark", "子账号又查的",
                "is_read", 0, "coupon_token", ""));
        // Calls the refresh on the maintenance page directly for the sub-account's id, so the test
        // need not wait out the timer.
        for (android.support.v4.app.Fragment page : records.getSupportFragmentManager().getFragments()) {
            if (page instanceof PersonalMaintenanceFragment) {
                ((PersonalMaintenanceFragment) page).reqNewMaintenanceRecord(String.valueOf(sub.id));
            }
        }
        Screens.waitFor("the new report", () -> Screens.visibleTexts(records.getWindow().getDecorView()).contains("备注：子账号又查的"));
    }

    /** The centre's avatar menu shows the avatar full-screen (view only: no save button for an avatar). */
    @Test
    public void avatarFullScreen() {
        Store.User user = logIn("13800000311");
        // The avatar path is built from the user id, so each user's avatar is distinct and the
        // viewer's path can be checked exactly.
        String avatar = "https://files.example/avatar" + user.id + ".jpg";
        Screens.server().store().table("account_extras").add(Json.obj("user_id", user.id, "nickname", "", "sms_notice", 1, "rating", 1,
                "signed", "", "avatar", avatar));
        NewHomeActivity home = centre("138****0311");
        click(home.findViewById(R.id.iv_user_icon));
        // In the avatar popup, the pop_btn_vin button opens the full-screen viewer, SeeImage.
        click(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_btn_vin));
        SeeImage image = open(SeeImage.class);
        assertEquals(avatar, image.getIntent().getStringExtra("path"));
        assertEquals(View.GONE, image.findViewById(R.id.save).getVisibility());
    }

    /** A logged-in dealer whose certification passed, with an avatar (the account row needs one). */
    private static Store.User certifiedDealer(String phone) {
        // Logs the phone in, then adds a dealer row with status 2 and an avatar row, which
        // subAccounts relies on to see the certified badge and the account row.
        Store.User user = logIn(phone);
        Store store = Screens.server().store();
        store.table("dealers").add(Json.obj("user_id", user.id, "status", 2, "dealer_area", "杭州", "dealer_name", "赵六",
                "dealer_market", "城东二手车市场", "a1", "renzheng/a.jpg", "b1", "renzheng/b.jpg", "review_msg", ""));
        store.table("account_extras").add(Json.obj("user_id", user.id, "nickname", "", "sms_notice", 1, "rating", 1, "signed", "",
                "avatar", "https://files.example/avatar" + user.id + ".jpg"));
        return user;
    }

    /**
     * Registers phone plus pnum with password child1, links it through pid, and adds the
     * sub_accounts row in use (pstatus "1"), so the dealer's list shows one row.
     */
    private static Store.User subAccount(Store.User dealer, String pnum) {
        Store store = Screens.server().store();
        Store.User sub = store.register(dealer.phone + pnum, "child1", null);
        sub.pid = dealer.id;
        store.table("sub_accounts").add(Json.obj("parent_id", dealer.id, "user_id", sub.id, "pnum", pnum, "pstatus", "1"));
        return sub;
    }

    /**
     * Returns the sub_accounts row for this user by matching user_id against an Integer, or null
     * if there is none.
     */
    private static Map<String, Object> subRow(Store.User sub) {
        for (Map<String, Object> row : Screens.server().store().table("sub_accounts")) {
            if (Integer.valueOf(sub.id).equals(row.get("user_id"))) {
                return row;
            }
        }
        return null;
    }

    /** Centre tab, dealer row (certified: the info page), then its account row once the profile has come in. */
    private static OnLineManagerActivity subAccounts(String phone) {
        // The centre shows the phone masked: the first three digits, four stars, then the digits
        // from index 7 on. So 13800000301 becomes 138****0301.
        NewHomeActivity home = centre(phone.substring(0, 3) + "****" + phone.substring(7));
        Screens.waitFor("the certified badge", () -> "车商认证 (已认证）".equals(AccountCentreTest.text(home, R.id.tv_delear_status)));
        click(home.findViewById(R.id.rl_authen));
        DealerInfoActivity2 info = open(DealerInfoActivity2.class);
        Screens.waitFor("the dealer's name", () -> "赵六".equals(AccountCentreTest.text(info, R.id.tv_user_name)));
        // The account row may not respond until the profile has arrived, so the tap is repeated
        // until OnLineManagerActivity is seen.
        Screens.waitFor("the account row to open", () -> {
            click(info.findViewById(R.id.rll_dealer_account));
            return peek(OnLineManagerActivity.class);
        });
        return open(OnLineManagerActivity.class);
    }

    /** The first sub-account row as the list shows it. */
    private static View row(OnLineManagerActivity accounts) {
        // Waits for laid-out child views, not just adapter items, because the row's own buttons
        // are read from the first child view.
        ListView list = accounts.findViewById(R.id.listView);
        Screens.waitFor("the account rows", () -> list.getChildCount() > 0);
        return list.getChildAt(0);
    }

    private static android.app.Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Measures and lays the view out at exactly 1080×1920, so lists and pagers create their rows
     * before their visible texts are gathered.
     */
    private static java.util.List<String> laidOut(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return Screens.visibleTexts(list);
    }

    /**
     * Returns the action of the next started activity without taking it off the queue, or null if
     * nothing has been started.
     */
    private static String lastStarted() {
        Intent next = shadowOf(app()).peekNextStartedActivity();
        return next == null ? null : next.getAction();
    }

    /**
     * Searches depth-first in child order and clicks only the first TextView whose whole text
     * equals the given text. Returns false if none matches, so waitFor can retry.
     */
    private static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            click(view);
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (clickText(((android.view.ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The same depth-first search as clickText, but it returns the matching view instead of
     * clicking it, or null if none matches.
     */
    private static View textView(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            View found = textView(((android.view.ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Reads a TextView from the most recently shown dialog, so the dialog in question must be the
     * last one shown.
     */
    private static String dialogText(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    /**
     * Every tap in these tests goes through Screens.tap.
     */
    private static void click(View view) {
        Screens.tap(view);
    }
}
