/*
 * Robolectric tests that drive the records tab's report, claims and car-model screens against the
 * in-memory stubserver Store. They reuse the helpers and store of a RecordsTest instance. Each
 * test seeds rows through records.query or store.table, opens a screen through the home tab, a
 * hosted fragment or a direct Intent, waits for the asynchronous replies to render, and then
 * asserts on visible texts, started intents, result codes or store rows. The @Before method signs
 * in before every test. The @After method waits for VolleyNetWork's queue to drain before closing
 * the screens, so no reply outlives its test.
 */
package com.mirotor.antqueen;

import static com.mirotor.antqueen.RecordsTest.VIN;
import static com.mirotor.antqueen.RecordsTest.VIN2;
import static com.mirotor.antqueen.RecordsTest.open;
import static com.mirotor.antqueen.RecordsTest.recordTab;
import static com.mirotor.antqueen.RecordsTest.row;
import static com.mirotor.antqueen.RecordsTest.start;
import static com.mirotor.antqueen.RecordsTest.started;
import static com.mirotor.antqueen.RecordsTest.tap;
import static com.mirotor.antqueen.RecordsTest.tapRow;
import static com.mirotor.antqueen.RecordsTest.texts;
import static com.mirotor.antqueen.RecordsTest.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.mirotor.antqueen.ui.home.NewHomeActivity;
import com.mirotor.antqueen.activity.TrackingOrderActivity;
import com.mirotor.antqueen.logic.httputil.VolleyNetWork;
import com.mirotor.newAntQueen.activity.carmodel.CarModelDetailsActivity2;
import com.mirotor.newAntQueen.activity.evaluation.FreeEvaluationDetailsActivity2;
import com.mirotor.antqueen.ui.othertools.TrackOrdersActivity;
import com.mirotor.antqueen.ui.record.AreaActivity;
import com.mirotor.antqueen.ui.record.BrandTextActivity;
import com.mirotor.antqueen.ui.record.CarIdentifyFragment;
import com.mirotor.antqueen.ui.record.CarModelDetailActivity;
import com.mirotor.antqueen.ui.record.DistinguishOrderActivity;
import com.mirotor.antqueen.ui.record.GradePengZhuangRecordActivity;
import com.mirotor.antqueen.ui.record.InsuranceFragmentActivity;
import com.mirotor.antqueen.ui.record.InsuranceResultActivity;
import com.mirotor.antqueen.ui.record.PengZhuangRecordActivity;
import com.mirotor.antqueen.ui.record.ProRecordActivity;
import com.mirotor.antqueen.ui.record.ResultOkActivity;
import com.mirotor.antqueen.ui.record.QuickRecordActivity;
import com.mirotor.antqueen.ui.record.VinInsuranceActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Map;

/** The records tab's report screens of older orders and the claims of insurance queries (RecordsTest's helpers). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class RecordReportsTest {

    /**
     * A VIN used for queries that have two matching trims; the car-model tests expect its list to
     * offer 2018款 260TURBO 精英版 and 豪华版.
     */
    static final String ACCORD = "LHGCV1658J8034521";

    /**
     * JUnit builds a new test object for each test method, so each test gets its own RecordsTest
     * and store. Tests use its signIn, query, store, user and closeScreens instead of extending
     * it.
     */
    final RecordsTest records = new RecordsTest();

    @Before
    public void signIn() {
        // Runs before every test, so records.user is logged in and the rows the tests add with
        // user_id records.user.id belong to the session the screens ask about.
        records.signIn();
    }

    /** Also lets in the replies of VolleyNetWork's own queue (the claims screens): one left unfinished would hold back later calls to its URL. */
    @After
    public void closeScreens() throws Exception {
        // The queue field is read with get(null) below, which only works because it is static;
        // reflection is used since neither it nor Volley's in-flight set is exposed.
        java.lang.reflect.Field queue = VolleyNetWork.class.getDeclaredField("queue");
        java.lang.reflect.Field current = com.android.volley.RequestQueue.class.getDeclaredField("mCurrentRequests");
        queue.setAccessible(true);
        current.setAccessible(true);
        // This is the live set the RequestQueue adds a request to when it is queued and removes it
        // from when it finishes, not a copy, so polling it reflects requests finishing on Volley's
        // own threads.
        java.util.Set<?> inFlight = (java.util.Set<?>) current.get(queue.get(null));
        Screens.waitFor("the claims replies in flight", () -> {
            // Volley's network threads remove finished requests from this set, so it is read under
            // the set's own lock rather than mid-change.
            synchronized (inFlight) {
                return inFlight.isEmpty();
            }
        });
        // The screens are closed only after the queue is empty; if they closed first, a reply
        // arriving afterwards could reach a destroyed screen or run into the next test.
        records.closeScreens();
        AccountLoginTest.closeScreens();
    }

    /** A finished order of the old layout (isNewPage 0), opened from the list. */
    NewHomeActivity listed(Map<String, Object> q) {
        // Mutates the caller's query row before the tab loads, so the list reply marks the order
        // as old layout and the tap opens QuickRecordActivity or PengZhuangRecordActivity rather
        // than the newer report.
        q.put("is_new_page", 0);
        NewHomeActivity home = recordTab();
        waitForText(home, "VIN:" + q.get("vin"));
        // row() finds the list row holding that text and the tap starts the report; the returned
        // home lets callers read that start with started(home).
        tap(row(home.getWindow().getDecorView(), "VIN:" + q.get("vin")));
        return home;
    }

    @Test
    public void oldQuickReportShowsTheRecordsAndCheckedItems() {
        // Product maintenance with status 2 gives a finished order, which is what makes the row
        // open a report.
        NewHomeActivity home = listed(records.query("maintenance", VIN2, 2));
        QuickRecordActivity report = open(QuickRecordActivity.class, started(home));
        // Waiting on one record's text ensures the reply is drawn before texts(report) is read in
        // full.
        waitForText(report, "项目:首保：更换机油、机油滤清器");
        assertTrue(texts(report).containsAll(Arrays.asList(VIN2, "奥迪 奥迪A4L 2019款 40 TFSI 时尚型", "异常", "后围板钣金")));
    }

    /** From a report: a quick report whose records have photos shows them; the tapped one opens the viewer there, served by the stand-in. */
    @Test
    public void quickReportPhotosOpenInTheViewer() {
        NewHomeActivity home = listed(records.query("maintenance", "LGBH52E04JY601872", 2));
        QuickRecordActivity report = open(QuickRecordActivity.class, started(home));
        android.widget.GridView grid = report.findViewById(R.id.grid_resultok);
        // The count is waited on because the adapter is only set once the report's reply arrives;
        // all three photos must be present before position 1 exists.
        Screens.waitFor("the report's photos", () -> grid.getAdapter() != null && grid.getAdapter().getCount() == 3);
        // Position and id 1 pick the second photo; the pager's current item must then be 1, and
        // all three URLs must travel in the urls extra rather than only the one tapped.
        grid.performItemClick(null, 1, 1);
        com.mirotor.antqueen.ui.record.ImagePagerActivity photos = open(com.mirotor.antqueen.ui.record.ImagePagerActivity.class, started(report));
        android.support.v4.view.ViewPager pager = photos.findViewById(R.id.pager);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(3, photos.getIntent().getStringArrayListExtra("urls").size());
        // The pager's first child is checked because it is the only page the test knows is laid
        // out; the Glide drawable type shows the image actually loaded rather than a placeholder.
        Screens.waitFor("the photo itself", () -> ((android.widget.ImageView) pager.getChildAt(0)).getDrawable()
                instanceof com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable);
    }

    /** 估价 from a quick report: a VIN typed after a leading space, with an O in it, loses only the O. */
    @Test
    public void evaluationVinDropsOnlyTheBannedLetter() {
        NewHomeActivity home = listed(records.query("maintenance", VIN2, 2));
        QuickRecordActivity report = open(QuickRecordActivity.class, started(home));
        waitForText(report, VIN2);
        tap(report.findViewById(R.id.txt_record_evaluation));
        android.app.Activity evaluation = open(com.mirotor.antqueen.ui.evaluation.RecordEvaluationActivity.class, started(report));
        android.widget.EditText vin = evaluation.findViewById(R.id.activity_evaluation_frame_number_edit);
        // After setText the field's text must come out trimmed of the leading space, and the later
        // append of O must be refused, leaving exactly the 11 characters "LHGCV1658J8".
        vin.setText(" LHGCV1658J8");
        vin.append("O");
        assertEquals("LHGCV1658J8", vin.getText().toString());
    }

    @Test
    public void oldPackageReportShowsMaintenanceAndClaims() {
        NewHomeActivity home = listed(records.query("integrated", VIN2, 2));
        PengZhuangRecordActivity report = open(PengZhuangRecordActivity.class, started(home));
        waitForText(report, "项目:首保：更换机油、机油滤清器");
        // The collision section is only expanded or loaded after this tap, so 追尾 is checked
        // afterwards.
        tap(report.findViewById(R.id.relat_pengzhuang_report));
        assertTrue(texts(report).toString(), texts(report).contains("追尾"));
    }

    /** The old package report's 最后记录时间 is the last record's date, its mileage beside it. */
    @Test
    public void oldPackageReportShowsTheLastRecordDate() {
        NewHomeActivity home = listed(records.query("integrated", VIN2, 2));
        PengZhuangRecordActivity report = open(PengZhuangRecordActivity.class, started(home));
        // The mileage text appears with the same reply that fills the date, so waiting for it
        // makes the date read below current.
        waitForText(report, "85400公里");
        assertEquals("2024-12-16", ((TextView) report.findViewById(R.id.txt_record_last_time)).getText().toString());
    }

    /** An unread package report with share red envelopes pops the envelope once; once they are all taken the icon says so. */
    @Test
    public void reportRedEnvelopePopsOnceThenIsUsedUp() {
        // This test opens the row by hand instead of through listed(), so is_new_page is left
        // unset and the row opens GradePengZhuangRecordActivity.
        Map<String, Object> q = records.query("integrated", VIN2, 2);
        // Two envelopes left makes the report pop its envelope window on opening.
        q.put("red_envelopes", 2);
        NewHomeActivity home = recordTab();
        waitForText(home, "VIN:" + VIN2);
        tap(row(home.getWindow().getDecorView(), "VIN:" + VIN2));
        GradePengZhuangRecordActivity report = open(GradePengZhuangRecordActivity.class, started(home));
        Screens.waitFor("the red envelope", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        // The window read here is the one the report popped; it is dismissed so the second
        // report's popup is the latest one when it is read later.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();

        // Setting the count to 0 on the same row means the reopened report, which carries the same
        // token, is told the envelopes are all taken.
        q.put("red_envelopes", 0);
        // Copying the old intent keeps its token and extras, so only the server-side count differs
        // between the two openings.
        GradePengZhuangRecordActivity again = start(GradePengZhuangRecordActivity.class, new Intent(report.getIntent()));
        waitForText(again, "2次碰撞");
        // 车龄 reads "<years>年", the word once
        String age = ((TextView) again.findViewById(R.id.txt_record_grade_car_old)).getText().toString();
        // Example: "3.5年" passes, while "3.5年年" fails the pattern because 年 must appear once, at
        // the end.
        assertTrue(age, age.matches("[0-9.]+年"));
        // The envelope state comes from a reply; letting the replies in first makes the icon's
        // click act on the count of 0 rather than on stale state.
        Screens.letRepliesIn();
        again.findViewById(R.id.iv_hongbao).performClick();
        android.widget.PopupWindow used = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("红包已被领完", ((TextView) used.getContentView().findViewById(R.id.tv_title)).getText().toString());
    }

    /** The "pro" report (no opener): the maintenance rows and the car's emission standard; 可迁入 lists where it may be registered. */
    @Test
    public void proReportShowsTheRecords() {
        Map<String, Object> q = records.query("maintenance", VIN2, 2);
        // Started directly with only the token extra, since no list screen opens it.
        ProRecordActivity report = start(ProRecordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProRecordActivity.class).putExtra("token", (String) q.get("token")));
        // 原始记录(5) is waited on as the sign that the record list has loaded, five rows for this
        // query.
        waitForText(report, "原始记录(5)");
        assertTrue(texts(report).toString(), texts(report).containsAll(Arrays.asList(VIN2, "国VI")));

        // 可迁入地区: the provinces, and a province's cities with the standard each requires
        tap(report.findViewById(R.id.curr_move));
        AreaActivity areas = open(AreaActivity.class, started(report));
        android.widget.ListView provinces = areas.findViewById(R.id.brand_list);
        // Six provinces are expected once the areas reply arrives.
        Screens.waitFor("the provinces", () -> provinces.getAdapter() != null && provinces.getAdapter().getCount() == 6);
        // Tapping position 2 selects the third province; the main looper is then idled so the city
        // list is filled before it is read.
        provinces.performItemClick(null, 2, 2);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.widget.ListView cities = areas.findViewById(R.id.brand_list_1);
        assertEquals(2, cities.getAdapter().getCount());
        // getView(0, null, cities) builds the first city's row afresh, so its texts can be read
        // without the row being laid out on screen.
        assertEquals(Arrays.asList("广州", "国VI"), Screens.visibleTexts(cities.getAdapter().getView(0, null, cities)));
    }

    /** The legacy result (its list screen is unreachable): checked items, mileage and the VIN. */
    @Test
    public void legacyResultShowsTheCheckedItems() {
        Map<String, Object> q = records.query("maintenance", VIN2, 2);
        // Status 2 is passed along with the token because this screen is given the order's status
        // in its intent rather than reading it from a list.
        ResultOkActivity result = start(ResultOkActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ResultOkActivity.class).putExtra("token", (String) q.get("token")).putExtra("status", 2));
        waitForText(result, "后围板钣金");
        assertTrue(texts(result).toString(), texts(result).containsAll(Arrays.asList(VIN2, "85400km")));
        // the brand logo (the stand-in's plain brand picture, #78909C) loads beside the VIN
        android.widget.ImageView brand = result.findViewById(R.id.iv);
        // Pixel (4, 4) is sampled and compared with full alpha, 0xFF78909C, so the image must be
        // the loaded brand picture rather than an empty or placeholder drawable.
        Screens.waitFor("the brand logo", () -> brand.getDrawable() instanceof android.graphics.drawable.BitmapDrawable
                && ((android.graphics.drawable.BitmapDrawable) brand.getDrawable()).getBitmap().getPixel(4, 4) == 0xFF78909C);
    }

    /** An insurance query by VIN of the old kind (type 2, is_vin 1) lists its claims, each with its own risk. */
    @Test
    public void vinInsuranceQueryListsItsClaims() {
        Map<String, Object> q = records.query("insurance", VIN2, 2);
        // Both values are strings here, not numbers, in the row the list serves.
        q.put("type", "2");
        q.put("is_vin", "1");
        NewHomeActivity home = recordTab();
        tap(RecordsTest.find(home.getWindow().getDecorView(), "出险记录"));
        // Insurance rows label the VIN as "VIN: " with a space, unlike the maintenance rows'
        // "VIN:".
        waitForText(home, "VIN: " + VIN2);
        // The tap goes to rll_insurance_item inside the row, since that view, not the row itself,
        // opens the result.
        tap(row(home.getWindow().getDecorView(), "VIN: " + VIN2).findViewById(R.id.rll_insurance_item));
        InsuranceResultActivity claims = open(InsuranceResultActivity.class, started(home));
        // The policy number is waited on before the amounts are read, so both come from the same
        // finished reply.
        waitForText(claims, "保单号：ASHZ31011919B0088172");
        assertTrue(texts(claims).toString().contains("赔付金额：12800.00"));
        assertTrue(texts(claims).toString(), texts(claims).toString().contains("险种：玻璃单独破碎险"));
    }

    /** An insurance query by policy (is_vin 0): the policy tab with the car's insurer, then the claims tab. */
    @Test
    public void policyQueryShowsPolicyAndClaims() {
        Map<String, Object> q = records.query("insurance", VIN2, 2);
        q.put("type", "2");
        q.put("is_vin", "0");
        // With is_vin 0 the row opens InsuranceFragmentActivity, which shows this policy number on
        // its first tab.
        q.put("policy_num", "PDAA201911010000123456");
        NewHomeActivity home = recordTab();
        tap(RecordsTest.find(home.getWindow().getDecorView(), "出险记录"));
        waitForText(home, "VIN: " + VIN2);
        tap(row(home.getWindow().getDecorView(), "VIN: " + VIN2).findViewById(R.id.rll_insurance_item));
        InsuranceFragmentActivity policy = open(InsuranceFragmentActivity.class, started(home));
        // The plate is waited on as the sign that the policy tab has loaded.
        waitForText(policy, "京N82L91");
        assertTrue(texts(policy).toString(), texts(policy).containsAll(Arrays.asList("保单号：PDAA201911010000123456", "承保公司：", "太平洋保险")));
        tap(RecordsTest.find(policy.getWindow().getDecorView(), "理赔记录"));
        // The claims tab loads its own data, so its text is waited on rather than asserted at
        // once.
        Screens.waitFor("the claims", () -> texts(policy).toString().contains("追尾"));
    }

    /**
     * For a dealer: 我的 → 车商认证 → the account list → the second sub-account (02) shows the queries that account made
     * (a search that matches none shows 暂无记录); its VIN collision query opens the report, whose share sheet shows what is shared.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void subAccountsVinCollisionReportIsRead() {
        stubserver.Store store = records.store;
        // Example: a draw of 0.5 gives 10000000 + 44999999 = 54999999, so the phone is
        // "13554999999"; every draw gives "135" and eight digits, eleven in all.
        String phone = "135" + (10000000 + (int) (Math.random() * 89999999));
        stubserver.Store.User dealer = AccountCentreTest.logIn(phone);
        // Status 2 is the dealer state for which the account centre shows 已认证, which the wait
        // below expects.
        store.table("dealers").add(stubserver.Json.obj("user_id", dealer.id, "status", 2, "dealer_area", "杭州", "dealer_name", "赵六",
                "dealer_market", "城东二手车市场", "a1", "renzheng/a.jpg", "b1", "renzheng/b.jpg", "review_msg", ""));
        store.table("account_extras").add(stubserver.Json.obj("user_id", dealer.id, "nickname", "", "sms_notice", 1, "rating", 1,
                "signed", "", "avatar", "https://files.example/avatar" + dealer.id + ".jpg"));
        stubserver.Store.User sub = null;
        // After the loop, sub is the 02 account, the second row the test later taps; the 01
        // account exists only so that 02 is second.
        for (String pnum : new String[]{"01", "02"}) {
            sub = store.register(phone + pnum, "child1", null);
            sub.pid = dealer.id;
            store.table("sub_accounts").add(stubserver.Json.obj("parent_id", dealer.id, "user_id", sub.id, "pnum", pnum, "pstatus", "1"));
        }
        // Logs in as 02 so that queries made now are the sub-account's; the query rows' user_id is
        // also set explicitly to sub.id.
        store.login(sub); // the sub-account's own session, in which it made its queries
        records.query("maintenance", VIN, 2).put("user_id", sub.id);
        records.query("insurance", VIN2, 2).put("user_id", sub.id);

        // The dealer's masked number keeps the first three and last four digits; example:
        // "13554999999" becomes "135****9999".
        NewHomeActivity home = AccountCentreTest.centre(phone.substring(0, 3) + "****" + phone.substring(7));
        Screens.waitFor("the certified badge", () -> "车商认证 (已认证）".equals(AccountCentreTest.text(home, R.id.tv_delear_status)));
        AccountLoginTest.click(home.findViewById(R.id.rl_authen));
        com.mirotor.antqueen.ui.personal.DealerInfoActivity2 info = AccountLoginTest.open(com.mirotor.antqueen.ui.personal.DealerInfoActivity2.class);
        // The click is retried until the account screen is seen, since the row may not respond
        // until the dealer screen's data has loaded.
        Screens.waitFor("the account row to open", () -> {
            AccountLoginTest.click(info.findViewById(R.id.rll_dealer_account));
            return AccountLoginTest.peek(com.mirotor.antqueen.ui.personal.OnLineManagerActivity.class);
        });
        com.mirotor.antqueen.ui.personal.OnLineManagerActivity accounts = AccountLoginTest.open(com.mirotor.antqueen.ui.personal.OnLineManagerActivity.class);
        android.widget.ListView rows = accounts.findViewById(R.id.listView);
        Screens.waitFor("the account rows", () -> rows.getChildCount() > 1);
        // Child 1 is the second row, the 02 sub-account, and its report link lists that account's
        // queries.
        AccountLoginTest.click(rows.getChildAt(1).findViewById(R.id.simple_count_report));
        com.mirotor.antqueen.ui.personal.PersonalRecordActivity subRecords = AccountLoginTest.open(com.mirotor.antqueen.ui.personal.PersonalRecordActivity.class);
        Screens.waitFor("the sub-account's maintenance query", () -> texts(subRecords).contains("VIN:" + VIN));
        // a remark that matches nothing shows the 暂无记录 picture
        View none = subRecords.findViewById(R.id.img_record_none);
        ((android.widget.EditText) subRecords.findViewById(R.id.edt_record_header_search)).setText("没有这个备注");
        // The search runs on the icon's tap, not on each edit, so the tap is needed for the empty
        // result.
        tap(subRecords.findViewById(R.id.img_search));
        Screens.waitFor("the empty search's picture", () -> none.getVisibility() == View.VISIBLE);
        // The heights must match so the picture covers the list's old rows rather than sitting
        // beside them.
        Screens.waitFor("the picture over the old rows", () -> none.getHeight() > 0 && none.getHeight() == subRecords.findViewById(R.id.rlv_record_maintenance_list).getHeight());
        tap(RecordsTest.find(subRecords.getWindow().getDecorView(), "出险记录"));
        Screens.waitFor("the sub-account's collision query", () -> texts(subRecords).contains("VIN: " + VIN2));
        // The search for the row is scoped to the insurance list so the maintenance list's VIN
        // text cannot match.
        tap(row(subRecords.findViewById(R.id.xrlv_insurance_record_list), "VIN: " + VIN2).findViewById(R.id.rll_insurance_item));
        VinInsuranceActivity report = open(VinInsuranceActivity.class, started(subRecords));
        waitForText(report, "出险明细(2)");
        // the share sheet's preview says what is shared, from the report's own text
        tap(report.findViewById(R.id.img_insurance_share));
        java.util.List<String> sheet = Screens.visibleTexts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // The preview's first line must start with the claim count 【2条】, matching the two entries
        // counted in 出险明细(2).
        assertTrue(sheet.toString(), sheet.get(0).startsWith("【2条】"));
    }

    /** The record tab's page of a title (估价记录, 检测记录, 延保记录...), turned to. */
    static NewHomeActivity page(String title) {
        // Returns the home activity with the page tapped; callers still wait for that page's rows
        // themselves.
        NewHomeActivity home = recordTab();
        tap(RecordsTest.find(home.getWindow().getDecorView(), title));
        return home;
    }

    @Test
    public void valuationRecordsOpenTheirReport() {
        // A valuation query has no VIN, so an empty string is passed and the car is described by
        // the fields set below.
        Map<String, Object> q = records.query("valuation", "", 2);
        q.put("modelName", "帕萨特 2022款 330TSI 豪华版");
        q.put("regDate", "2022-03");
        q.put("mileage", "3.5");
        q.put("cityName", "上海");
        q.put("new_price", 24.0);
        q.put("emission", "国VI");
        NewHomeActivity home = page("估价记录");
        waitForText(home, "帕萨特 2022款 330TSI 豪华版");
        // The mileage stored as "3.5" is shown as "3.5万公里", with the unit added by the list.
        assertTrue(texts(home).containsAll(Arrays.asList("免费估价：", "上海", "3.5万公里")));
        tap(row(home.getWindow().getDecorView(), "帕萨特 2022款 330TSI 豪华版").findViewById(R.id.relat_fragment_item_evaluation));
        Intent report = started(home);
        // Only the started intent is checked first, since the row must hand its token to
        // FreeEvaluationDetailsActivity2.
        assertEquals(FreeEvaluationDetailsActivity2.class.getName(), report.getComponent().getClassName());
        assertEquals(q.get("token"), report.getStringExtra("token"));
        // each condition's label stands under its own price: 车况优秀 above 车况良好 above 车况一般
        View page = open(FreeEvaluationDetailsActivity2.class, report).getWindow().getDecorView();
        // Waiting for this one price text makes sure all three columns are filled before they are
        // parsed.
        Screens.waitFor("the prices", () -> !((TextView) page.findViewById(R.id.tv_middle_top)).getText().toString().isEmpty());
        double[] price = new double[3];
        String[] labels = {"车况优秀", "车况良好", "车况一般"};
        for (int i = 0; i < 3; i++) {
            View column = (View) RecordsTest.find(page, labels[i]).getParent();
            // The label's parent is taken as its column, and the column's first visible text must
            // parse as that condition's price, or parseDouble throws.
            price[i] = Double.parseDouble(Screens.visibleTexts(column).get(0));
        }
        // Strict ordering: equal prices for two conditions would fail as well.
        assertTrue(Arrays.toString(price), price[0] > price[1] && price[1] > price[2]);
    }

    @Test
    public void inspectionOrdersAreTracked() {
        Map<String, Object> b = new java.util.LinkedHashMap<>();
        // The row is built by hand in insertion order; nextId gives a fresh id, and the token
        // derives from it, so example id 7 gives "insp7".
        b.put("id", records.store.nextId());
        b.put("token", "insp" + b.get("id"));
        b.put("user_id", records.user.id);
        b.put("time", System.currentTimeMillis());
        b.put("status", 1);
        b.put("plate", "沪A3K726");
        b.put("brand", "大众");
        b.put("brand_name", "大众 帕萨特");
        b.put("reservation_time", "2026-12-20 10:00");
        b.put("user_name", "王先生");
        b.put("address", "上海市浦东新区世纪大道100号");
        b.put("phone", "13912345678");
        // The row is added before page() loads the tab, so the first list reply includes it.
        records.store.table("inspections").add(b);
        NewHomeActivity home = page("检测记录");
        waitForText(home, "车牌号:沪A3K726");
        // Status 1 shows as 待检测 in the row.
        assertTrue(texts(home).containsAll(Arrays.asList("待检测", "王先生")));
        tap(row(home.getWindow().getDecorView(), "车牌号:沪A3K726").findViewById(R.id.tv_iten_car_check_cha_kan));
        Intent track = started(home);
        assertEquals(TrackOrdersActivity.class.getName(), track.getComponent().getClassName());
        assertEquals(b.get("token"), track.getStringExtra("token"));
        // the timeline, newest first: 已为您分配检测师 above 待分配 (booked), as the first row's dark dot and phone say
        TrackOrdersActivity tracked = open(TrackOrdersActivity.class, track);
        android.widget.ListView steps = tracked.findViewById(R.id.list_view_track_order);
        // Two children means both timeline steps are laid out before their texts are read.
        Screens.waitFor("the timeline", () -> steps.getAdapter() != null && steps.getChildCount() == 2);
        java.util.List<String> first = Screens.visibleTexts(steps.getChildAt(0)), second = Screens.visibleTexts(steps.getChildAt(1));
        assertTrue(first.toString(), first.contains("已为您分配检测师") && first.contains("等待检测师联系 王先生（13912345678）"));
        assertTrue(second.toString(), second.contains("待分配") && second.contains("预约成功，预约时间2026-12-20 10:00"));
        // subList(0, 2) assumes each row's first two visible texts are its timestamp parts; the
        // rows must match there.
        assertEquals(first.subList(0, 2), second.subList(0, 2)); // both stamped when booked, not the later one below
    }

    @Test
    public void warrantyOrdersAreListedAndTracked() {
        Map<String, Object> g = new java.util.LinkedHashMap<>();
        g.put("token", "ew" + records.store.nextId());
        g.put("user_id", records.user.id);
        g.put("car_model", "奥迪A4L 2019款 40 TFSI 时尚型");
        g.put("vin", VIN2);
        g.put("buy_car_date", "2019-07");
        g.put("mileage", 86000);
        g.put("pay_money", "2980.00");
        g.put("created", System.currentTimeMillis());
        g.put("status", 3);
        // Like the inspection row, this is added before the page loads.
        records.store.table("guarantee_orders").add(g);
        NewHomeActivity home = page("延保记录");
        waitForText(home, "奥迪A4L 2019款 40 TFSI 时尚型");
        // Status 3 reads 待检测 here; the money and mileage gain their 元 and 公里 units in the list.
        assertTrue(texts(home).containsAll(Arrays.asList(VIN2, "待检测", "2980.00元", "86000公里")));
        tap(row(home.getWindow().getDecorView(), VIN2).findViewById(R.id.tv_guarantee_record_top));
        Intent track = started(home);
        assertEquals(TrackingOrderActivity.class.getName(), track.getComponent().getClassName());
        // This screen takes the token under order_token, not token.
        assertEquals(g.get("token"), track.getStringExtra("order_token"));
    }

    /** The car-model identification list (no opener, hosted here): a VIN of two trims opens the models to pick from; the pick opens its report. */
    @Test
    public void carModelIdentificationOfTwoTrimsIsPicked() {
        Map<String, Object> q = records.query("car_model", ACCORD, 2);
        // The query row q is kept because the pick below writes the chosen model's id back into
        // it.
        CarModelDetailActivity models = twoTrimsCompared();
        assertTrue(texts(models).containsAll(Arrays.asList("雅阁 2018款 260TURBO 精英版", "19.98万", "2018款 260TURBO 豪华版", "21.98万")));
        // each parameter's name stands level with its values
        int[] name = new int[2];
        int[] value = new int[2];
        RecordsTest.find(models.getWindow().getDecorView(), "排放标准").getLocationInWindow(name);
        RecordsTest.find(models.getWindow().getDecorView(), "国V").getLocationInWindow(value);
        // Index 1 of getLocationInWindow is the y coordinate, so this checks the name and value
        // rows are level, not merely present.
        assertEquals(name[1], value[1]);
        // 差异参数: only the rows whose values differ, for both trims
        tap(RecordsTest.find(models.getWindow().getDecorView(), "差异参数"));
        java.util.List<String> differences = Screens.visibleTexts(models.findViewById(R.id.right_container_listview));
        // The exact list means no shared parameter row may remain in the right-hand list once 差异参数
        // is on.
        assertEquals(Arrays.asList("2018款 260TURBO 精英版", "19.98万", "2018款 260TURBO 豪华版", "21.98万"), differences);
        tap(RecordsTest.find(models.getWindow().getDecorView(), "选择此车型"));
        // The pick sends a request before it starts the next screen, so the test waits for the
        // start before reading the stored model_id.
        Screens.waitFor("the pick", () -> shadowOf(models).peekNextStartedActivity() != null);
        // The confirmed trim's id is written into the same query row the test holds, which shows
        // the pick reached the server.
        assertEquals("40102", q.get("model_id"));
        assertEquals(CarModelDetailsActivity2.class.getName(), started(models).getComponent().getClassName());
    }

    /** 车型对比: a touch on the values while the names still move stops both; the values' scroll view is enabled again after that touch. */
    @Test
    public void carModelValuesStayEnabledAfterATouchStopsTheNames() {
        records.query("car_model", ACCORD, 2);
        CarModelDetailActivity models = twoTrimsCompared();
        android.support.v7.widget.RecyclerView names = models.findViewById(R.id.left_container_listview);
        View values = models.findViewById(R.id.scroll_right);
        int[] at = new int[2];
        values.getLocationOnScreen(at);
        names.smoothScrollBy(0, 300);
        // The state is checked right after smoothScrollBy so the touch below lands while the list
        // is still settling.
        assertEquals(android.support.v7.widget.RecyclerView.SCROLL_STATE_SETTLING, names.getScrollState());
        // The point is 10 pixels inside the values view's top-left corner, so the touch falls on
        // the values while the names scroll.
        models.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, at[0] + 10, at[1] + 10, 0));
        assertEquals(android.support.v7.widget.RecyclerView.SCROLL_STATE_IDLE, names.getScrollState());
        // The matching ACTION_UP, 50 ms later at the same point, ends the gesture; the values view
        // must be enabled after it.
        models.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 50, android.view.MotionEvent.ACTION_UP, at[0] + 10, at[1] + 10, 0));
        assertTrue(values.isEnabled());
    }

    /** The car-model identification list (no opener, hosted here) with the two-trim query of ACCORD tapped: the trims compared. */
    private CarModelDetailActivity twoTrimsCompared() {
        // A bare FragmentActivity hosts the fragment because no screen in these tests opens it;
        // commitNow adds it before the text is waited on.
        android.support.v4.app.FragmentActivity host = start(android.support.v4.app.FragmentActivity.class, new Intent());
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CarIdentifyFragment()).commitNow();
        waitForText(host, ACCORD);
        // The tap goes to ly_item inside the row, which starts CarModelDetailActivity.
        tap(row(host.getWindow().getDecorView(), ACCORD).findViewById(R.id.ly_item));
        CarModelDetailActivity models = open(CarModelDetailActivity.class, started(host));
        // This line appears only for a query with two matched trims, so callers start from a
        // two-trim comparison.
        waitForText(models, "已为您匹配2款车型，请参考差异项选择车型");
        return models;
    }

    /** Enter on a hardware keyboard in the car-model identification list's search box lists each match once. */
    @Test
    public void carModelIdentificationSearchByEnterListsEachMatchOnce() {
        records.query("car_model", ACCORD, 2);
        // A second car-model row gives the list something the search must filter out.
        records.query("car_model", VIN, 2);
        android.support.v4.app.FragmentActivity host = start(android.support.v4.app.FragmentActivity.class, new Intent());
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CarIdentifyFragment()).commitNow();
        waitForText(host, VIN);
        TextView search = host.findViewById(R.id.edt_record_header_search);
        search.setText("LHGCV");
        // Both key events are sent, as a hardware keyboard would; if each triggered a search, the
        // matches would be appended twice.
        search.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER));
        search.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_ENTER));
        Screens.waitFor("the search result", () -> !texts(host).contains(VIN) && texts(host).contains(ACCORD));
        // A fixed one-second window lets the reply of any second search arrive before counting.
        long settled = System.currentTimeMillis() + 1000; // the replies of both key events, if both searched
        Screens.waitFor("the replies", () -> System.currentTimeMillis() > settled);
        // Exactly one ACCORD row must remain, not zero and not two.
        assertEquals(1, java.util.Collections.frequency(texts(host), ACCORD));
    }

    /** The older car-model checkout (no opener): price, car and balance; 确认支付 leaves an unpaid order. */
    @Test
    public void carModelCheckoutShowsThePriceAndOrders() {
        DistinguishOrderActivity order = start(DistinguishOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DistinguishOrderActivity.class).putExtra("vin", VIN));
        waitForText(order, VIN);
        assertEquals(VIN, ((TextView) order.findViewById(R.id.txt_inquiry_vin_name)).getText().toString());
        // The balance of 0.00 and the report's 未使用 state are read from the order screen's reply.
        assertTrue(texts(order).toString(), texts(order).containsAll(Arrays.asList("车型识别报告", "未使用", "0.00")));
        tap(order.findViewById(R.id.btn_confirm_buy));
        Screens.waitFor("the order", () -> {
            for (Map<String, Object> q : records.store.table("queries")) {
                // The order counts only if a queries row has product car_model, this VIN and the
                // signed-in user's id.
                if ("car_model".equals(q.get("product")) && VIN.equals(q.get("vin")) && q.get("user_id").equals(records.user.id)) {
                    return true;
                }
            }
            return false;
        });
    }

    /** An Audi VIN the stand-in has no car of: 确认支付 makes no order (nothing to identify, nothing charged). */
    @Test
    public void unknownCarIsNotOrdered() {
        String unknown = "LFV3A23C7K3058999";
        DistinguishOrderActivity order = start(DistinguishOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DistinguishOrderActivity.class).putExtra("vin", unknown));
        // Replies are let in before the tap, so the screen has learned the car is unknown before
        // 确认支付 is pressed.
        Screens.letRepliesIn();
        tap(order.findViewById(R.id.btn_confirm_buy));
        Screens.letRepliesIn();
        // No queries row may carry this VIN after the tap's replies are in.
        assertTrue(records.store.table("queries").stream().noneMatch(q -> unknown.equals(q.get("vin"))));
    }

    /** Of a VIN's two trims the user confirms 豪华版, and the model report is that trim's. */
    @Test
    public void confirmedTrimIsTheReportsModel() {
        records.query("car_model", ACCORD, 2);
        android.support.v4.app.FragmentActivity host = start(android.support.v4.app.FragmentActivity.class, new Intent());
        // CarModelListFragment is hosted the same way as CarIdentifyFragment, but its rows open
        // ConfirmModelActivity.
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new com.mirotor.newAntQueen.fragment.CarModelListFragment()).commitNow();
        waitForText(host, ACCORD);
        tap(row(host.getWindow().getDecorView(), ACCORD));
        com.mirotor.newAntQueen.activity.carmodel.ConfirmModelActivity confirm = open(com.mirotor.newAntQueen.activity.carmodel.ConfirmModelActivity.class, started(host));
        waitForText(confirm, "已配置2款车型");
        // Tapping the 豪华版 row narrows the list to that trim; the wait below expects exactly one
        // child.
        tap(row(confirm.getWindow().getDecorView(), "豪华版"));
        android.support.v7.widget.RecyclerView picked = confirm.findViewById(R.id.rv_list);
        Screens.waitFor("the confirmed trim", () -> picked.getChildCount() == 1);
        // The single remaining child is the confirmed trim, and tapping it opens its report.
        tap(picked.getChildAt(0));
        CarModelDetailsActivity2 report = open(CarModelDetailsActivity2.class, started(confirm));
        waitForText(report, "雅阁 2018款 260TURBO 豪华版");
    }

    /** A model report that is handed another order's token again (onNewIntent) shows that order's car. */
    @Test
    public void reusedCarModelReportShowsTheNewOrder() {
        Intent first = new Intent(RuntimeEnvironment.getApplication(), CarModelDetailsActivity2.class)
                .putExtra("token", (String) records.query("car_model", VIN, 2).get("token"));
        CarModelDetailsActivity2 report = start(CarModelDetailsActivity2.class, first);
        waitForText(report, VIN);
        // The last controller opened is this report's; newIntent delivers the second intent to the
        // running activity instead of starting another.
        RecordsTest.opened.get(RecordsTest.opened.size() - 1)
                .newIntent(new Intent(first).putExtra("token", (String) records.query("car_model", ACCORD, 2).get("token")));
        // The same activity object must now show ACCORD, so the new token was read and loaded.
        waitForText(report, ACCORD);
    }

    /** The series details screen (no opener), given an order's token and the model id of its other trim, shows that trim. */
    @Test
    public void seriesDetailsShowTheModelAskedFor() {
        Map<String, Object> q = records.query("car_model", ACCORD, 2);
        android.app.Activity details = start(com.mirotor.newAntQueen.activity.carmodel.CarModelDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), com.mirotor.newAntQueen.activity.carmodel.CarModelDetailsActivity.class)
                        .putExtra("token", (String) q.get("token")).putExtra("modelId", "40103"));
        waitForText(details, "2018款 260TURBO 豪华版");
    }

    /** An exact (hand-checked, type 1) car-model order opens the 精准车型报告: the car's picture and its parameters, each with its value. */
    @Test
    public void exactCarModelReportShowsTheParameters() {
        // Setting type 1 on the row makes the list open ExactCarModelDetailsActivity instead of
        // the trim-based reports.
        records.query("car_model", VIN, 2).put("type", 1);
        android.support.v4.app.FragmentActivity host = start(android.support.v4.app.FragmentActivity.class, new Intent());
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new com.mirotor.newAntQueen.fragment.CarModelListFragment()).commitNow();
        waitForText(host, VIN);
        tap(row(host.getWindow().getDecorView(), VIN));
        com.mirotor.newAntQueen.activity.carmodel.ExactCarModelDetailsActivity report =
                open(com.mirotor.newAntQueen.activity.carmodel.ExactCarModelDetailsActivity.class, started(host));
        waitForText(report, "车身颜色");
        assertTrue(texts(report).toString(), texts(report).containsAll(Arrays.asList("品牌", "大众", "排量", "2.0T", "变速箱类型", "自动", "白色"))
                && !texts(report).contains("-"));
        android.widget.ImageView car = report.findViewById(R.id.iv_car_bg);
        Screens.waitFor("the car's picture (the stand-in's plain #C8D6E5, as RGB565)", () -> car.getDrawable() instanceof android.graphics.drawable.BitmapDrawable
                && (((android.graphics.drawable.BitmapDrawable) car.getDrawable()).getBitmap().getPixel(4, 4) & 0xF8FCF8) == 0xC8D4E0);
    }

    /** The car-model entry's 样例报告 is the sample's report, a car of the stand-in's. */
    @Test
    public void carModelSampleReportIsShown() {
        // The flag is stored before the home screen starts so the home reads it the way it would
        // after a login.
        com.mirotor.antqueen.logic.common.CommonConstant.setUserIsShowPriceSharedp("1", RuntimeEnvironment.getApplication()); // as a login keeps it
        NewHomeActivity home = start(NewHomeActivity.class, new Intent());
        // Waiting for the entry's label makes sure the home tools are laid out before the tap.
        waitForText(home, "车型识别");
        tap(home.findViewById(R.id.home_other_chexing));
        com.mirotor.newAntQueen.activity.carmodel.CarModelActivity entry = open(com.mirotor.newAntQueen.activity.carmodel.CarModelActivity.class, started(home));
        tap(entry.findViewById(R.id.maintenance_txt_inquiry_sample_record));
        com.mirotor.antqueen.ui.record.CarModelDetailYangLiActivity sample = open(com.mirotor.antqueen.ui.record.CarModelDetailYangLiActivity.class, started(entry));
        waitForText(sample, VIN);
        // The sample shows 100% beside its model.
        assertTrue(texts(sample).toString(), texts(sample).containsAll(Arrays.asList("帕萨特 2022款 330TSI 豪华版", "100%")));
    }

    /** A long press copies an order's VIN; a no-record order's 查碰撞 starts a collision query of that VIN. */
    @Test
    public void noRecordOrderCopiesItsVinAndStartsACollisionQuery() {
        // Status 5 gives an order with no records, which the list labels 查询无记录, waited on below.
        records.query("maintenance", VIN, 5);
        NewHomeActivity home = recordTab();
        waitForText(home, "查询无记录");
        android.view.View order = row(home.getWindow().getDecorView(), "VIN:" + VIN);
        // performLongClick returns true only if a long-click listener handled it; the clipboard
        // must then hold exactly the VIN.
        assertTrue(order.performLongClick());
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) home.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals(VIN, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // ll_pengzhuang is the row's 查碰撞 control; the started intent must target InsuranceActivity
        // and carry the same VIN.
        tap(order.findViewById(R.id.ll_pengzhuang));
        Intent collision = started(home);
        assertEquals(com.mirotor.antqueen.ui.condition.InsuranceActivity.class.getName(), collision.getComponent().getClassName());
        assertEquals(VIN, collision.getStringExtra("vin"));
    }

    /** The brand pick of a text-mode query: a brand from the A-Z list (the server names no sub-brands) goes back as result 3. */
    @Test
    public void textQueryBrandIsPicked() {
        BrandTextActivity brands = start(BrandTextActivity.class, new Intent(RuntimeEnvironment.getApplication(), BrandTextActivity.class));
        android.widget.ListView list = brands.findViewById(R.id.brand_list);
        // The count must exceed the header count, so at least one real brand row is loaded.
        Screens.waitFor("the brand list", () -> list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount());
        int first = list.getHeaderViewsCount();
        // The positions run over the adapter's items after its headers, so getItem gives a
        // BrandInfo for each.
        for (int i = first; i < list.getAdapter().getCount(); i++) { // a brand not open to text queries says why, and stays
            if ("日产".equals(((com.mirotor.antqueen.info.BrandInfo) list.getAdapter().getItem(i)).getBrand_name())) {
                list.performItemClick(null, i, i);
            }
        }
        assertEquals("日产品牌维保记录暂无直连数据，请输入VIN码通过共享渠道查询", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The 日产 tap must leave the screen open with its toast, rather than return a result.
        assertFalse(brands.isFinishing());
        // The first brand after the headers is read before the tap, so the returned name can be
        // compared with it.
        String name = ((com.mirotor.antqueen.info.BrandInfo) list.getAdapter().getItem(first)).getBrand_name();
        list.performItemClick(null, first, first);
        Screens.waitFor("the sub-brands", brands::isFinishing);
        // Result code 3 and the name extra are what the calling query screen receives for a brand
        // with no makers.
        assertEquals(3, shadowOf(brands).getResultCode());
        assertEquals(name, shadowOf(brands).getResultIntent().getStringExtra("name"));
    }

    /** 大众 slides in its makers (一汽-大众 / 上汽大众); the maker tapped is the one that goes back. */
    @Test
    public void textQueryMakerIsPicked() {
        BrandTextActivity brands = start(BrandTextActivity.class, new Intent(RuntimeEnvironment.getApplication(), BrandTextActivity.class));
        android.widget.ListView list = brands.findViewById(R.id.brand_list);
        Screens.waitFor("the brand list", () -> list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount());
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount(); i++) {
            if ("大众".equals(((com.mirotor.antqueen.info.BrandInfo) list.getAdapter().getItem(i)).getBrand_name())) {
                // tapRow taps the row itself rather than calling performItemClick, so the list's
                // own click path opens the makers.
                tapRow(list, i);
            }
        }
        android.widget.ListView makers = brands.findViewById(R.id.brand_list_1);
        Screens.waitFor("the makers", () -> makers.getAdapter() != null && makers.getChildCount() == 2);
        // Row 1 is the second maker; the result must name 上汽大众, not the brand or the first maker.
        tapRow(makers, 1);
        assertEquals("上汽大众", shadowOf(brands).getResultIntent().getStringExtra("name"));
    }

    /** A car-condition valuation's report whose reply has no detail section opens with its header; the sections built on it are left out. */
    @Test
    public void conditionValuationReportWithoutDetailsOpens() {
        Map<String, Object> q = records.query("valuation", "", 2);
        q.put("modelName", "帕萨特 2022款 330TSI 豪华版");
        q.put("regDate", "2022-03");
        q.put("mileage", "3.5");
        // No cityName or emission is set here, unlike the free valuation, which gives the reply
        // with no detail section.
        q.put("new_price", 24.0);
        com.mirotor.newAntQueen.activity.evaluation.ChargeEvaluationDetailsActivity2 report = start(
                com.mirotor.newAntQueen.activity.evaluation.ChargeEvaluationDetailsActivity2.class, new Intent().putExtra("token", (String) q.get("token")));
        View page = report.getWindow().getDecorView();
        // Only the header's model name is waited on; the other sections are not expected.
        Screens.waitFor("the report", () -> Screens.visibleTexts(page).contains("帕萨特 2022款 330TSI 豪华版"));
        // Letting the remaining replies in must raise nothing, so the missing details section has
        // to be tolerated by the screen.
        Screens.letRepliesIn();
    }

    /** A VIN searched in the car-model records stays the list's filter when the records pager makes the page's view again. */
    @Test
    public void carModelSearchHoldsWhenThePageComesBack() {
        records.query("car_model", VIN, 2);
        records.query("car_model", ACCORD, 2);
        android.support.v4.app.FragmentActivity host = start(android.support.v4.app.FragmentActivity.class, new Intent());
        com.mirotor.newAntQueen.fragment.CarModelListFragment list = new com.mirotor.newAntQueen.fragment.CarModelListFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        waitForText(host, ACCORD);
        android.widget.EditText search = host.findViewById(R.id.edt_record_header_search);
        search.setText(VIN);
        // IME_ACTION_SEARCH is sent straight to the field, as a soft keyboard's search key would,
        // rather than through key events.
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        Screens.waitFor("the search", () -> !texts(host).contains(ACCORD));
        // Detaching and attaching the fragment destroys and rebuilds its view, as the records
        // pager does when a page returns.
        host.getSupportFragmentManager().beginTransaction().detach(list).commitNow();
        host.getSupportFragmentManager().beginTransaction().attach(list).commitNow();
        // The list's loading dialog closing marks the reload's reply as in.
        Screens.waitFor("the list's reply", () -> !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        assertTrue(RecordsTest.find(host.findViewById(R.id.xrlv_insurance_record_list), VIN) != null);
        // After the rebuilt view loads, ACCORD must still be absent, so the search text and its
        // filter survived the view being recreated.
        assertFalse(texts(host).toString(), texts(host).contains(ACCORD));
    }

    /** A maintenance report of a car the stand-in has no records of: on its 维保 page, 全部 keeps the screen. */
    @Test
    public void maintenanceReportWithoutRecordsKeepsTheAllTab() {
        // This VIN has no records in the store, so the report opens with empty maintenance data.
        Map<String, Object> q = records.query("maintenance", "LFV3A23C7K3058999", 2);
        com.mirotor.newAntQueen.activity.MaintenanceDetailActivity report = start(com.mirotor.newAntQueen.activity.MaintenanceDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), com.mirotor.newAntQueen.activity.MaintenanceDetailActivity.class).putExtra("token", (String) q.get("token")));
        Screens.letRepliesIn();
        // Child 1 of the indicator is the second tab, the 维保 page.
        tap(((android.view.ViewGroup) report.findViewById(R.id.indicator)).getChildAt(1));
        // Tapping 全部 with no records must not finish the activity.
        tap(report.findViewById(R.id.iv_all));
        assertFalse(report.isFinishing());
    }

    /** A collision report of a car the stand-in has no claims of (status 0): its share button keeps the screen. */
    @Test
    public void collisionReportWithoutRecordsKeepsTheScreenOnShare() {
        Map<String, Object> q = records.query("insurance", "LFV3A23C7K3058999", 2);
        com.mirotor.newAntQueen.activity.collision.CollisionDetailsActivity report = start(com.mirotor.newAntQueen.activity.collision.CollisionDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), com.mirotor.newAntQueen.activity.collision.CollisionDetailsActivity.class)
                        .putExtra("token", (String) q.get("token")).putExtra("vin", "LFV3A23C7K3058999"));
        // The toast text is the sign that the no-claims reply has arrived and been handled.
        Screens.waitFor("the reply", () -> "该车辆查询无出险记录".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // The share tap comes after that reply so it acts on the empty report; the screen must
        // stay open.
        tap(report.findViewById(R.id.img_insurance_share));
        assertFalse(report.isFinishing());
    }
}
