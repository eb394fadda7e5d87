/*
 * Drives the app's records tab and the report screens reached from it under Robolectric, against a
 * stub server whose Store tables the tests seed and then inspect. Before each test a new user is
 * registered and its session is written into CommonConstant. The query helper adds order rows to
 * the "queries" table, and screens are built through start or recordTab so that closeScreens can
 * tear them down in reverse order. The helpers tap views, idle the main looper, wait for visible
 * texts, and pull the intent a tap asked for, so a test can assert its target and then build that
 * screen itself.
 */
package com.mirotor.antqueen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mirotor.antqueen.logic.common.CommonConstant;
import com.mirotor.antqueen.ui.home.NewHomeActivity;
import com.mirotor.antqueen.ui.record.AreaActivity;
import com.mirotor.antqueen.ui.record.AuditActivity;
import com.mirotor.antqueen.ui.record.BrandActivity;
import com.mirotor.antqueen.ui.record.CarIdentificationDetailsActivity;
import com.mirotor.antqueen.ui.record.CarStateDetailActivity;
import com.mirotor.antqueen.ui.record.ChangeRemarkActivity;
import com.mirotor.antqueen.ui.record.CheXinActivity;
import com.mirotor.antqueen.ui.record.GradePengZhuangRecordActivity;
import com.mirotor.antqueen.ui.record.ImagePagerActivity;
import com.mirotor.antqueen.ui.record.InsuranceFragmentActivity;
import com.mirotor.antqueen.ui.record.VinInsuranceActivity;
import com.mirotor.antqueen.ui.record.ProblemFeedbackActivity;
import com.mirotor.antqueen.ui.record.QuickRecordActivity;
import com.mirotor.antqueen.ui.record.RecordInquiringActivity;
import com.mirotor.newAntQueen.activity.MaintenanceDetailActivity2;
import com.mirotor.newAntQueen.activity.collision.CollisionDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import stubserver.Store;

/** The records tab (记录) of the main tab screen: a signed-in user's query orders, listed, searched, filtered, opened. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class RecordsTest {

    /**
     * Rows are told apart by the "VIN:" text built from these; VIN2 alone starts with "LFV3",
     * which the collision searches type to drop VIN's row.
     */
    static final String VIN = "LSVAU2180N2183947";
    static final String VIN2 = "LFV3A23C7K3058214";

    /**
     * Set again by signIn before every test, and used by query and by tests that seed or read
     * server tables directly.
     */
    Store store;
    Store.User user;

    @Before
    public void signIn() {
        // The phone is "139" plus a number from 10000000 to 99999998, so it always has eight
        // digits and gives an 11-digit phone, random per test.
        store = Screens.server().store();
        String phone = "139" + (10000000 + (int) (Math.random() * 89999999));
        user = store.register(phone, "pass1234", null);
        // The login result from the store, the user's id, key and phone go into CommonConstant so
        // that screens started afterwards send requests as this user.
        CommonConstant.setUserChange("", store.login(user), String.valueOf(user.id), user.key, "0", "1", phone,
                RuntimeEnvironment.getApplication());
        // commit writes synchronously, so the flag is already stored when the first screen of the
        // test reads the "userinfo" preferences.
        RuntimeEnvironment.getApplication().getSharedPreferences("userinfo", Context.MODE_PRIVATE).edit().putBoolean("privacy_agreed", true).commit();
    }

    /** Test set-up: a query row in the shape QueryRoutes writes (table "queries"). */
    Map<String, Object> query(String product, String vin, int status) {
        // The map itself is the stored row, so a test can put extra fields after query returns,
        // and can later see fields the server writes into it, such as is_read or show_rating.
        Map<String, Object> q = new LinkedHashMap<>();
        // The token is a UUID with its dashes removed, 32 hex characters, so every row gets its
        // own.
        q.put("id", store.nextId());
        q.put("token", UUID.randomUUID().toString().replace("-", ""));
        q.put("user_id", user.id);
        q.put("product", product);
        q.put("vin", vin);
        q.put("brand_id", "1");
        q.put("brand_name", "大众");
        q.put("price", 30.0);
        q.put("pay_money", 30.0);
        // paid follows status: 1 (pending) stays false, while 2 (finished), 3 and 5 count as paid.
        q.put("paid", status >= 2);
        q.put("status", status);
        q.put("time", System.currentTimeMillis());
        q.put("complete_time", System.currentTimeMillis());
        q.put("remark", "");
        q.put("is_read", 0);
        q.put("coupon_token", "");
        // Once added here the row comes back in the server's list replies for this user.
        store.table("queries").add(q);
        return q;
    }

    /** Screens opened by a test, closed after it (the pages unregister from the app-wide EventBus). */
    static final List<ActivityController<?>> opened = new ArrayList<>();

    /**
     * Runs after every test, including tests that fail midway.
     */
    @After
    public void closeScreens() throws Exception {
        // Outstanding server replies are delivered before any screen is destroyed.
        Screens.letRepliesIn();
        // Closes in reverse order of opening, so a screen started from the home screen goes down
        // before the home screen does.
        for (int i = opened.size() - 1; i >= 0; i--) {
            try {
                // A controller whose activity has already finished can throw on these steps, so
                // the exception is swallowed.
                opened.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // a screen that already finished
            }
        }
        // The list is static, so it must be emptied or the next test would try to close these
        // controllers again.
        opened.clear();
    }

    /**
     * setup takes the activity through create, start, resume and becoming visible, and the
     * controller is recorded so that closeScreens can destroy it.
     */
    static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /**
     * Opens the home screen and switches it to the records tab. Every list test starts here.
     */
    static NewHomeActivity recordTab() {
        NewHomeActivity home = start(NewHomeActivity.class, new Intent());
        tap(home.findViewById(R.id.record));
        // The "维保记录" text showing proves that the tab switch happened.
        assertTrue(texts(home).contains("维保记录"));
        // the lists load twice (on resume and 100 ms later): let both replies in before a test filters
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(150));
        Screens.letRepliesIn();
        return home;
    }

    /**
     * All visible texts under the window's decor view, as Screens collects them.
     */
    static List<String> texts(Activity activity) {
        return Screens.visibleTexts(activity.getWindow().getDecorView());
    }

    static void waitForText(Activity activity, String text) {
        try {
            // If the wait fails, the error is rethrown with the screen's current texts added, so
            // the failure shows what was on screen in place of the expected text.
            Screens.waitFor(text, () -> texts(activity).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + " in " + texts(activity));
        }
    }

    /** The list row (a RecyclerView child) that shows a text. */
    static View row(View root, String text) {
        // Walks up from the matched TextView until its parent is a RecyclerView. The text must
        // therefore sit inside a RecyclerView row, and a missing text throws a
        // NullPointerException here.
        View found = find(root, text);
        while (!(found.getParent() instanceof RecyclerView)) {
            found = (View) found.getParent();
        }
        return found;
    }

    static View find(View view, String text) {
        // Depth-first in child order. The first shown TextView whose text equals the argument
        // exactly wins, and null comes back when none does.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View hit = find(group.getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    /** A tap, then the main looper runs (ButterKnife takes no second tap before that). */
    static void tap(View view) {
        // The assertion fails the test if Screens.tap reports the view as not tappable.
        assertTrue(Screens.tap(view));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // The intent the app produced must target the expected class; only then is that screen
        // built, because under Robolectric a started intent is only recorded.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    /** A tap on a list's row: the row shows at a size to tap (Screens.tap; a row takes no click itself), then its list takes it. */
    static void tapRow(android.widget.AbsListView list, int position) {
        // The child index is the position minus the first visible position. For example, position
        // 2 with position 0 at the top is child 2.
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        // Screens.tap must return false here, since the row takes no click itself, so the click is
        // then delivered through the list.
        assertFalse(Screens.tap(row));
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static Intent started(Activity from) {
        // The application's record is read first and the activity's second. getNextStartedActivity
        // consumes the intent, so each started intent can be read only once.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(from).getNextStartedActivity();
        }
        return intent;
    }

    @Test
    public void finishedOrderIsListedAndOpensItsReport() {
        // Status 2 lists the order as "查询成功".
        Map<String, Object> q = query("maintenance", VIN, 2);
        NewHomeActivity home = recordTab();
        waitForText(home, "VIN:" + VIN);
        assertTrue(texts(home).contains("查询成功"));
        tap(row(home.getWindow().getDecorView(), "VIN:" + VIN));
        // Waits both for the server to set is_read to 1 on this row and for a started intent. peek
        // leaves the intent in place so that started can take it afterwards.
        Screens.waitFor("the report check and the read mark", () -> Integer.valueOf(1).equals(q.get("is_read"))
                && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent report = started(home);
        assertEquals(MaintenanceDetailActivity2.class.getName(), report.getComponent().getClassName());
    }

    @Test
    public void pendingOrderOpensTheInquiringScreen() {
        // Status 1 lists the order as "查询中".
        query("maintenance", VIN, 1);
        NewHomeActivity home = recordTab();
        waitForText(home, "查询中");
        tap(row(home.getWindow().getDecorView(), "VIN:" + VIN));
        RecordInquiringActivity inquiring = open(RecordInquiringActivity.class, started(home));
        // "30.0元" comes from the row's price of 30.0.
        waitForText(inquiring, "30.0元");
        assertTrue(texts(inquiring).toString(), texts(inquiring).contains(VIN));
    }

    @Test
    public void noRecordOrderOpensTheAuditScreen() {
        // Status 5 lists the order as "查询无记录", and its screen says the fee was returned.
        query("maintenance", "LNBSCCAK0JW000001", 5);
        NewHomeActivity home = recordTab();
        waitForText(home, "查询无记录");
        tap(row(home.getWindow().getDecorView(), "VIN:LNBSCCAK0JW000001"));
        AuditActivity audit = open(AuditActivity.class, started(home));
        waitForText(audit, "查询无记录，费用已退回");
        android.widget.ImageView logo = audit.findViewById(R.id.img_record_brand_img);
        // Glide keeps its request in the view's tag, so the logo counts as loaded once that
        // request reports complete.
        Screens.waitFor("the brand logo", () -> logo.getTag() instanceof com.bumptech.glide.request.Request && ((com.bumptech.glide.request.Request) logo.getTag()).isComplete());
    }

    @Test
    public void remarkIsChangedAndFoundBySearch() {
        query("maintenance", VIN, 2);
        query("maintenance", VIN2, 2);
        NewHomeActivity home = recordTab();
        waitForText(home, "VIN:" + VIN);
        // The tap goes to the remark area inside VIN's row, not to the row itself, which would
        // open the report.
        tap(row(home.getWindow().getDecorView(), "VIN:" + VIN).findViewById(R.id.rl_remark));
        ChangeRemarkActivity remark = open(ChangeRemarkActivity.class, started(home));
        tap(remark.findViewById(R.id.btn_confirm_change));
        // With the box still empty, confirm leaves the screen open.
        assertFalse("blank remark sends nothing", remark.isFinishing());
        ((EditText) remark.findViewById(R.id.edit_record_remark)).setText("张先生的车");
        tap(remark.findViewById(R.id.btn_confirm_change));
        // Saving closes the screen, and the latest toast then confirms the change.
        Screens.waitFor("the remark saved", remark::isFinishing);
        assertEquals("备注修改成功", ShadowToast.getTextOfLatestToast());

        EditText search = home.findViewById(R.id.edt_record_header_search);
        // Only part of the new remark is searched. VIN2's row carries an empty remark, so it must
        // drop out of the results.
        search.setText("张先生");
        tap(home.findViewById(R.id.img_search));
        Screens.waitFor("the search result", () -> !texts(home).contains("VIN:" + VIN2));
        assertTrue(texts(home).contains("备注：张先生的车"));
    }

    @Test
    public void searchThenLoadMoreShowsTheSecondPage() {
        // Twenty-five finished orders with remarks 车1 to 车25. 车25 is the newest and is expected at
        // the top.
        for (int i = 1; i <= 25; i++) {
            query("maintenance", VIN, 2).put("remark", "车" + i);
        }
        NewHomeActivity home = recordTab();
        waitForText(home, "备注：车25");
        RecyclerView list = home.findViewById(R.id.rlv_record_maintenance_list);
        // Reaching the end of the first 10 rows loads the next page and brings the adapter to 20.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Screens.waitFor("the second page", () -> list.getAdapter().getItemCount() == 20);
        Screens.letRepliesIn();

        // Searching with an empty box reloads from the first page, so the count falls back to 10.
        tap(home.findViewById(R.id.img_search));
        Screens.waitFor("the first page again", () -> list.getAdapter().getItemCount() == 10);
        Screens.letRepliesIn();
        // Scrolls back to the top and lets 200 ms pass before scrolling to the end again, so the
        // next scroll to the end is taken as a new request for more rows.
        list.scrollToPosition(0);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Screens.waitFor("the next page", () -> list.getAdapter().getItemCount() > 10);
        Screens.letRepliesIn();
        // With 25 rows newest first, page one holds 车25 to 车16 and page two 车15 to 车6, so the
        // count must be 20, not 10 plus a repeated page.
        assertEquals("records 15 to 6 follow the first page", 20, list.getAdapter().getItemCount());
        // Position 10 is the eleventh row, the first of page two, which should show 车15.
        list.scrollToPosition(10);
        waitForText(home, "备注：车15");
    }

    @Test
    public void filterDrawerNarrowsTheList() {
        // A finished order and a no-record order, so the status filter has one row to keep and one
        // to drop.
        query("maintenance", VIN, 2);
        query("maintenance", "LNBSCCAK0JW000001", 5);
        NewHomeActivity home = recordTab();
        waitForText(home, "查询无记录");
        // Opens the filter drawer, picks the no-record status and confirms it.
        tap(home.findViewById(R.id.txt_record_header_filter));
        tap(home.findViewById(R.id.txt_record_status_noRecord));
        tap(home.findViewById(R.id.txt_filter_finish));
        Screens.waitFor("the filtered list", () -> !texts(home).contains("VIN:" + VIN));
        Screens.letRepliesIn(); // a second filtered load must not land after the reset below
        assertTrue(texts(home).contains("查询无记录"));
        // Reset clears the filter and brings VIN's finished order back.
        tap(home.findViewById(R.id.record_filter_reset));
        waitForText(home, "VIN:" + VIN);
    }

    @Test
    public void collisionOrdersAreListedSearchedAndOpened() {
        // Collision rows show "VIN: " with a space, unlike the maintenance rows.
        query("insurance", VIN2, 2);
        query("insurance", VIN, 2);
        NewHomeActivity home = recordTab();
        tap(find(home.getWindow().getDecorView(), "出险记录"));
        waitForText(home, "VIN: " + VIN2);
        waitForText(home, "VIN: " + VIN);
        // The search box and button ids also appear on the maintenance page, so they are looked up
        // under the collision list's grandparent.
        View page = (View) home.findViewById(R.id.xrlv_insurance_record_list).getParent().getParent();
        ((EditText) page.findViewById(R.id.edt_record_header_search)).setText("LFV3");
        // The typed "LFV3" matches VIN2 only.
        tap(page.findViewById(R.id.img_search));
        Screens.waitFor("the search result", () -> !texts(home).contains("VIN: " + VIN));
        // The tap goes to the row's item layout, and the started intent must open the collision
        // details for VIN2.
        tap(row(home.getWindow().getDecorView(), "VIN: " + VIN2).findViewById(R.id.rll_insurance_item));
        Intent report = started(home);
        assertEquals(CollisionDetailsActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(VIN2, report.getStringExtra("vin"));
    }

    /** 出险记录 pulled down after another order came in: the list is told of the added row, and both orders show. */
    @Test
    public void collisionOrdersRefreshedShowTheNewOrder() {
        query("insurance", VIN, 2);
        NewHomeActivity home = recordTab();
        tap(find(home.getWindow().getDecorView(), "出险记录"));
        waitForText(home, "VIN: " + VIN);
        com.mirotor.antqueen.ui.view.xrecycleview.XRecyclerView list = home.findViewById(R.id.xrlv_insurance_record_list);
        // A one-element array lets the anonymous observer update the count. It starts at the
        // current count; onChanged resets it to the adapter's count, inserts add to it and
        // removals subtract from it.
        int[] told = {list.getAdapter().getItemCount()};
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                told[0] = list.getAdapter().getItemCount();
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                told[0] += count;
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                told[0] -= count;
            }
        });
        query("insurance", VIN2, 2);
        // Pull-to-refresh after a second order has been added to the store.
        list.refresh();
        waitForText(home, "VIN: " + VIN2);
        assertTrue(texts(home).contains("VIN: " + VIN));
        // If the adapter took the new row without notifying its observers, the count would still
        // be 1.
        assertEquals("rows the list was told of", 2, told[0]);
    }

    /** 出险记录 still answers a search after the tab picker has turned to 车况 and back. */
    @Test
    public void collisionOrdersAreSearchedAfterAnotherPage() {
        query("insurance", VIN2, 2);
        query("insurance", VIN, 2);
        NewHomeActivity home = recordTab();
        tap(find(home.getWindow().getDecorView(), "出险记录"));
        waitForText(home, "VIN: " + VIN);
        // Opens the picker twice: once to switch to 车况 and once to switch back to 出险.
        for (int page : new int[] {R.id.tv_dialog_record_zhuangtai, R.id.tv_dialog_record_baoxian}) {
            tap(home.findViewById(R.id.image_record_icon));
            tap(ShadowDialog.getLatestDialog().findViewById(page));
        }
        waitForText(home, "VIN: " + VIN);
        android.support.v4.view.ViewPager pages = home.findViewById(R.id.vp_record_pager);
        // The view of the pager adapter's item at index 1 is the collision page that was switched
        // back to, and its own search box is typed into.
        View page = ((android.support.v4.app.FragmentPagerAdapter) pages.getAdapter()).getItem(1).getView();
        ((EditText) page.findViewById(R.id.edt_record_header_search)).setText("LFV3");
        tap(page.findViewById(R.id.img_search));
        Screens.waitFor("the search result", () -> !texts(home).contains("VIN: " + VIN));
    }

    /** The tab picker (the icon beside the tabs) turns to 车况; a finished plate query opens its report. */
    @Test
    public void carStateRecordsFromTheTabPickerOpenTheirReport() {
        // The first order is finished and the second pending; each row shows its own plate.
        Map<String, Object> q = query("car_state", VIN, 2);
        q.put("plate", "沪A3K726");
        query("car_state", VIN2, 1).put("plate", "京N82L91");
        NewHomeActivity home = recordTab();
        tap(home.findViewById(R.id.image_record_icon));
        Dialog picker = null;
        // Keeps the last showing dialog that contains the 车况 choice, so any other dialog still
        // showing is skipped.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown.isShowing() && shown.findViewById(R.id.tv_dialog_record_zhuangtai) != null) {
                picker = shown;
            }
        }
        tap(picker.findViewById(R.id.tv_dialog_record_zhuangtai));
        // Picking a choice closes the picker.
        assertFalse(picker.isShowing());
        waitForText(home, "车牌号：沪A3K726");
        tap(row(home.getWindow().getDecorView(), "车牌号：京N82L91").findViewById(R.id.car_root_view));
        // A pending car-state order opens a waiting dialog instead of a report. It is dismissed so
        // the next tap reaches the list.
        Dialog waiting = ShadowDialog.getLatestDialog();
        assertTrue(Screens.visibleTexts(waiting.getWindow().getDecorView()).toString().contains("正在为您加速查询"));
        waiting.dismiss();
        tap(row(home.getWindow().getDecorView(), "车牌号：沪A3K726").findViewById(R.id.car_root_view));
        CarStateDetailActivity report = open(CarStateDetailActivity.class, started(home));
        // "非营运" and "大众 帕萨特" come from the stub server's car-state report for this token.
        waitForText(report, "非营运");
        assertTrue(texts(report).contains("大众 帕萨特"));
    }

    /** A volume key on the car-state report leaves the report open. */
    @Test
    public void carStateReportStaysOpenOnAVolumeKey() {
        Map<String, Object> q = query("car_state", VIN, 2);
        q.put("plate", "沪A3K726");
        // The report is started straight from its token, without going through the list.
        CarStateDetailActivity report = start(CarStateDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CarStateDetailActivity.class).putExtra("token", (String) q.get("token")));
        waitForText(report, "非营运");
        // Only the key-down event is sent, and the report must still not be finishing after it.
        report.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_VOLUME_DOWN));
        assertFalse(report.isFinishing());
    }

    /**
     * 评级反馈 as the maintenance report opens it (order_token, type 0, vin): the last feedback comes back
     * from the server; empty, unchanged or screenshot-less text is refused; changed text is saved.
     */
    @Test
    public void reportFeedbackIsCheckedAndSaved() {
        Map<String, Object> q = query("maintenance", VIN, 2);
        // An earlier feedback row for the same order_token, type and vin, with one screenshot key
        // the server serves from the "photos" table.
        Map<String, Object> earlier = new LinkedHashMap<>();
        earlier.put("order_token", q.get("token"));
        earlier.put("type", "0");
        earlier.put("vin", VIN);
        earlier.put("content", "里程记录不对");
        earlier.put("url", new ArrayList<>(java.util.Collections.singletonList("feedback/shot1.png")));
        store.table("feedback").add(earlier);
        // An 8-by-8 blue PNG, so the image loader has real bytes to decode for that key.
        android.graphics.Bitmap shot = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
        shot.eraseColor(android.graphics.Color.BLUE);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        shot.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
        store.table("photos").add(new LinkedHashMap<>(Map.of("key", "feedback/shot1.png", "bytes", png.toByteArray())));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProblemFeedbackActivity.class)
                .putExtra("order_token", (String) q.get("token")).putExtra("type", 0).putExtra("vin", VIN);
        ProblemFeedbackActivity feedback = start(ProblemFeedbackActivity.class, intent);
        EditText text = feedback.findViewById(R.id.ed_fankui);
        Screens.waitFor("the earlier feedback", () -> text.getText().toString().equals("里程记录不对"));
        android.support.v7.widget.RecyclerView shots = feedback.findViewById(R.id.recycler_view);
        // The first item's first child must be an ImageView holding a Glide bitmap drawable,
        // meaning the stored screenshot was fetched and decoded.
        Screens.waitFor("the earlier screenshot", () -> shots.getChildCount() > 1 && ((android.view.ViewGroup) shots.getChildAt(0)).getChildAt(0) instanceof android.widget.ImageView
                && ((android.widget.ImageView) ((android.view.ViewGroup) shots.getChildAt(0)).getChildAt(0)).getDrawable() instanceof com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable);
        View submit = feedback.findViewById(R.id.pingji_tijiao_bt);
        // Submitting the text that came back from the server unchanged is refused as a repeat.
        tap(submit);
        assertEquals("请勿提交重复内容", ShadowToast.getTextOfLatestToast());
        // Text that is only spaces counts as empty.
        text.setText("  ");
        tap(submit);
        assertEquals("反馈内容不能为空", ShadowToast.getTextOfLatestToast());
        text.setText("里程记录少了2023年的保养");
        tap(submit);
        // The server updates the same row object rather than adding another, so the content of
        // earlier itself changes.
        Screens.waitFor("the feedback saved", () -> "里程记录少了2023年的保养".equals(earlier.get("content")));

        Map<String, Object> other = query("maintenance", VIN2, 2);
        // The copied intent keeps type and vin and only swaps order_token, pointing at an order
        // with no earlier feedback.
        ProblemFeedbackActivity second = start(ProblemFeedbackActivity.class, new Intent(intent).putExtra("order_token", (String) other.get("token")));
        Screens.waitFor("the empty form", () -> texts(second).contains(VIN2));
        ((EditText) second.findViewById(R.id.ed_fankui)).setText("车型不对");
        tap(second.findViewById(R.id.pingji_tijiao_bt));
        // With text but no screenshot, the second form refuses to submit.
        assertEquals("出错报告截图不能为空", ShadowToast.getTextOfLatestToast());
    }

    /** A report's photos full screen, as the quick report opens them (type 2, list of urls, tapped position). */
    @Test
    public void reportPhotosOpenAtTheTappedOne() {
        ArrayList<String> urls = new ArrayList<>(java.util.Arrays.asList("https://api.vendor.example/img/1.jpg",
                "https://api.vendor.example/img/2.jpg", "https://api.vendor.example/img/3.jpg"));
        // The extras follow the shape the quick report uses: type 2, the photo urls, the tapped
        // position and the text shown above the photos.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImagePagerActivity.class).putExtra("type", 2).putExtra("types", 1)
                .putExtra("messege", "更换机油机滤").putStringArrayListExtra("urls", urls).putExtra("carNo", VIN).putExtra("pos", 1).putExtra("code", 0);
        ImagePagerActivity pager = start(ImagePagerActivity.class, intent);
        assertTrue(texts(pager).containsAll(java.util.Arrays.asList("更换机油机滤", VIN)));
        android.support.v4.view.ViewPager photos = pager.findViewById(R.id.pager);
        // Position 1 opens the second photo.
        assertEquals(1, photos.getCurrentItem());
        photos.setCurrentItem(2);
        // The indicator is the one-based index over the count: item 2 of three photos reads "3/3".
        assertEquals("3/3", ((TextView) pager.findViewById(R.id.indicators)).getText().toString());
    }

    /** A sub-account's VIN collision report (as the personal records list opens it): totals and each claim. */
    @Test
    public void vinCollisionReportShowsTheClaims() {
        Map<String, Object> q = query("insurance", VIN2, 2);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VinInsuranceActivity.class)
                .putExtra("token", (String) q.get("token")).putExtra("vin", VIN2);
        VinInsuranceActivity report = start(VinInsuranceActivity.class, intent);
        // The model line and the claim figures come from the stub server's collision report for
        // VIN2.
        waitForText(report, "奥迪 奥迪A4L 2019款 40 TFSI 时尚型");
        assertTrue(texts(report).containsAll(java.util.Arrays.asList("13780.00元", "出险明细(2)", "追尾", "玻璃")));
    }

    /** A volume key pressed on the VIN collision report leaves the report open. */
    @Test
    public void vinCollisionReportStaysOpenOnAVolumeKey() {
        Map<String, Object> q = query("insurance", VIN2, 2);
        VinInsuranceActivity report = start(VinInsuranceActivity.class, new Intent(RuntimeEnvironment.getApplication(), VinInsuranceActivity.class)
                .putExtra("token", (String) q.get("token")).putExtra("vin", VIN2));
        waitForText(report, "出险明细(2)");
        report.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_VOLUME_DOWN));
        assertFalse(report.isFinishing());
    }

    /** A car-model identification report: the identified model and its VIN; 纠错 opens feedback of type 5. */
    @Test
    public void carModelReportShowsTheModelAndTakesCorrections() {
        Map<String, Object> q = query("car_model", VIN, 2);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarIdentificationDetailsActivity.class)
                .putExtra("token", (String) q.get("token")).putExtra("position", 0);
        CarIdentificationDetailsActivity report = start(CarIdentificationDetailsActivity.class, intent);
        waitForText(report, VIN);
        assertTrue(texts(report).containsAll(java.util.Arrays.asList("帕萨特 2022款 330TSI 豪华版", "排放标准", "国VI")));
        // The correction button starts a feedback screen of type 5 for this VIN.
        tap(report.findViewById(R.id.tv_rule));
        Intent correction = started(report);
        assertEquals(ProblemFeedbackActivity.class.getName(), correction.getComponent().getClassName());
        assertEquals(5, correction.getIntExtra("type", 0));
        assertEquals(VIN, correction.getStringExtra("vin"));
    }

    /** A car-model report of two trims where the second was picked: the parameters are the picked trim's. */
    @Test
    public void carModelReportShowsThePickedTrimsParameters() {
        Map<String, Object> q = query("car_model", RecordReportsTest.ACCORD, 2);
        // model_id on the row selects the trim, and the report must show the selected trim's
        // price, not the other trim's.
        q.put("model_id", "40103");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarIdentificationDetailsActivity.class)
                .putExtra("token", (String) q.get("token")).putExtra("position", 0);
        CarIdentificationDetailsActivity report = start(CarIdentificationDetailsActivity.class, intent);
        waitForText(report, RecordReportsTest.ACCORD);
        assertTrue(texts(report).toString(), texts(report).contains("21.98万"));
        assertFalse(texts(report).contains("19.98万"));
    }

    /** The brand logo of a report opens the configuration behind its VIN. */
    @Test
    public void vinConfigurationIsListed() {
        // Started directly with only a VIN, and it lists the configuration the server returns for
        // it.
        CheXinActivity config = start(CheXinActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CheXinActivity.class).putExtra("vin", VIN2));
        waitForText(config, "2019款 40 TFSI 时尚型");
        assertTrue(texts(config).containsAll(java.util.Arrays.asList(VIN2, "车型", "排放标准", "国VI")));
    }

    /** The brand pick of a maintenance query whose VIN isn't recognised: a hot brand goes back as result 7. */
    @Test
    public void brandIsPickedForAQuery() {
        // The VIN is not recognised, so a brand has to be picked.
        BrandActivity brands = start(BrandActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BrandActivity.class).putExtra("vin", "LNBSCCAK0JW000001"));
        Screens.waitFor("the brands", () -> brands.findViewById(R.id.gridview) != null
                && ((android.widget.GridView) brands.findViewById(R.id.gridview)).getAdapter() != null);
        android.widget.GridView hot = brands.findViewById(R.id.gridview);
        // Finds 奥迪 in the hot grid. audi stays -1 if it is missing, and tapRow then fails.
        int audi = -1;
        for (int i = 0; i < hot.getAdapter().getCount(); i++) {
            if ("奥迪".equals(((com.mirotor.antqueen.info.BrandInfo) hot.getAdapter().getItem(i)).getBrand_name())) {
                audi = i;
            }
        }
        // The last child's bottom is within the grid's height only if every hot brand is laid out
        // without scrolling. This assumes the first child is position 0.
        View last = hot.getChildAt(hot.getCount() - 1);
        assertTrue("every hot brand shows", last != null && last.getBottom() <= hot.getHeight());
        tapRow(hot, audi);
        assertTrue(brands.isFinishing());
        // A hot brand finishes the screen with result 7, returning its id and name.
        assertEquals(7, shadowOf(brands).getResultCode());
        assertEquals("1", shadowOf(brands).getResultIntent().getStringExtra("id"));
        assertEquals("奥迪", shadowOf(brands).getResultIntent().getStringExtra("name"));

        // from the A-Z list: the server names no sub-brands, so the brand itself goes back (result 10)
        BrandActivity again = start(BrandActivity.class, new Intent(brands.getIntent()));
        Screens.waitFor("the brand list", () -> again.findViewById(R.id.gridview) != null);
        android.widget.ListView list = again.findViewById(R.id.brand_list);
        // The first position after the list's header views is its first brand.
        int first = list.getHeaderViewsCount();
        String name = ((com.mirotor.antqueen.info.BrandInfo) list.getAdapter().getItem(first)).getBrand_name();
        // The click is delivered without a row view, using the position as the id too.
        list.performItemClick(null, first, first);
        Screens.waitFor("the sub-brands", again::isFinishing);
        // The brand picked from the A-Z list comes back under result 10 with its own name.
        assertEquals(10, shadowOf(again).getResultCode());
        assertEquals(name, shadowOf(again).getResultIntent().getStringExtra("name"));
    }

    /** 隐藏评级 on a finished order hides the report's rating on the server, then opens the report. */
    @Test
    public void ratingIsHiddenFromTheList() {
        Map<String, Object> q = query("maintenance", VIN, 2);
        NewHomeActivity home = recordTab();
        waitForText(home, "隐藏评级");
        // The rating button inside the row, not the row itself, is tapped.
        tap(row(home.getWindow().getDecorView(), "VIN:" + VIN).findViewById(R.id.rl_level_status));
        Screens.waitFor("the report", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // The server wrote show_rating 0 into the row, and the button label switches to "显示评级".
        assertEquals(0, ((Number) q.get("show_rating")).intValue());
        assertTrue(texts(home).contains("显示评级"));
        assertEquals(MaintenanceDetailActivity2.class.getName(), started(home).getComponent().getClassName());
    }

    /** A finished 维保+碰撞 package order opens the graded report with its claims. */
    @Test
    public void packageOrderOpensTheGradedReport() {
        // An "integrated" order opens the graded report with collision claims.
        query("integrated", VIN2, 2);
        NewHomeActivity home = recordTab();
        waitForText(home, "VIN:" + VIN2);
        tap(row(home.getWindow().getDecorView(), "VIN:" + VIN2));
        GradePengZhuangRecordActivity report = open(GradePengZhuangRecordActivity.class, started(home));
        waitForText(report, "2次碰撞");
        assertTrue(texts(report).containsAll(java.util.Arrays.asList(VIN2, "追尾", "描述:后保险杠、右后尾灯更换，后围板钣金")));
        android.widget.ImageView rating = report.findViewById(R.id.image_grade_peng_zhuang_car_pic);
        // Each picture counts as loaded once its ImageView holds a Glide bitmap drawable.
        Screens.waitFor("the rating picture", () -> rating.getDrawable() instanceof com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable);
        android.view.ViewGroup exterior = report.findViewById(R.id.image_grade_car_wai_guan_pic);
        Screens.waitFor("the exterior picture", () -> ((android.widget.ImageView) exterior.getChildAt(0)).getDrawable() instanceof com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable);
    }

    /** The graded report's red dots sit at their points on the body-part and exterior pictures, not on the left edge. */
    @Test
    public void gradedReportMarksTheAbnormalPointsInPlace() {
        query("integrated", VIN2, 2);
        NewHomeActivity home = recordTab();
        waitForText(home, "VIN:" + VIN2);
        tap(row(home.getWindow().getDecorView(), "VIN:" + VIN2));
        GradePengZhuangRecordActivity report = open(GradePengZhuangRecordActivity.class, started(home));
        waitForText(report, "外观:有修复");
        for (int id : new int[]{R.id.image_grade_peng_zhuang_car_bu_jian_pic, R.id.image_grade_car_wai_guan_pic}) {
            android.view.ViewGroup picture = report.findViewById(id);
            // The dot is taken to be the picture's last child, added after the image.
            View dot = picture.getChildAt(picture.getChildCount() - 1);
            // the served points lie mid-picture: body part 8 at 0.499 of the width, exterior 12 at 0.541
            assertTrue(dot.getLeft() + " of " + picture.getWidth(), dot.getLeft() > picture.getWidth() / 3);
        }
    }

    /** A graded report without independent after-sales records takes a tap on their 异常 button and stays open. */
    @Test
    public void gradedReportTakesTheIndependentRecordsFilter() {
        query("integrated", VIN2, 2);
        NewHomeActivity home = recordTab();
        waitForText(home, "VIN:" + VIN2);
        tap(row(home.getWindow().getDecorView(), "VIN:" + VIN2));
        GradePengZhuangRecordActivity report = open(GradePengZhuangRecordActivity.class, started(home));
        waitForText(report, "暂无独立售后记录");
        // With no independent after-sales records, the filter tap must leave the empty-state text
        // in place.
        tap(report.findViewById(R.id.fl_record_error_duli_data));
        assertTrue(texts(report).contains("暂无独立售后记录"));
    }

    /** An unread package report with share red envelopes pops the envelope with its picture. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void reportRedEnvelopeShowsItsPicture() {
        // red_envelopes 2 on an unread order makes the report show the envelope popup.
        query("integrated", VIN2, 2).put("red_envelopes", 2);
        NewHomeActivity home = recordTab();
        waitForText(home, "VIN:" + VIN2);
        tap(row(home.getWindow().getDecorView(), "VIN:" + VIN2));
        open(GradePengZhuangRecordActivity.class, started(home));
        // Robolectric keeps the latest popup window on the application shadow.
        Screens.waitFor("the red envelope", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        android.widget.ImageView envelope = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.iv);
        Screens.waitFor("the envelope's picture", () -> envelope.getDrawable() instanceof com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable);
    }

    /** A collision order still being queried opens the 查询中 box; 我知道了 closes it. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void pendingCollisionOrderShowsItsStateBox() {
        // Status 1 keeps the collision order pending, so its row opens a box rather than a report.
        query("insurance", VIN, 1);
        NewHomeActivity home = recordTab();
        tap(find(home.getWindow().getDecorView(), "出险记录"));
        waitForText(home, "VIN: " + VIN);
        tap(row(home.getWindow().getDecorView(), "VIN: " + VIN).findViewById(R.id.rll_insurance_item));
        Dialog box = ShadowDialog.getLatestDialog();
        View confirm = box.findViewById(R.id.btn_report_confirm);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); // laid out with its words
        assertTrue(Screens.visibleTexts(box.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("查询中",
                home.getString(R.string.insurance_report_inquiring), "我知道了")));
        android.graphics.Rect shown = new android.graphics.Rect();
        // The button's visible rectangle must be as tall as the button, meaning the box does not
        // clip it.
        assertTrue("我知道了 whole in the box", confirm.getGlobalVisibleRect(shown) && shown.height() == confirm.getHeight());
        tap(confirm);
        assertFalse(box.isShowing());
    }

    /** 可迁入 of an old-layout report: a province picked from the letter-indexed list opens the drawer of its cities. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void provinceIsPickedWhereTheCarMayMove() {
        // is_new_page 0 sends the finished order to the older quick report layout.
        query("maintenance", VIN2, 2).put("is_new_page", 0);
        NewHomeActivity home = recordTab();
        waitForText(home, "VIN:" + VIN2);
        tap(row(home.getWindow().getDecorView(), "VIN:" + VIN2));
        QuickRecordActivity report = open(QuickRecordActivity.class, started(home));
        waitForText(report, VIN2);
        tap(report.findViewById(R.id.curr_move));
        AreaActivity areas = open(AreaActivity.class, started(report));
        android.widget.ListView provinces = areas.findViewById(R.id.brand_list);
        // At least three rows must be laid out so that position 2 exists.
        Screens.waitFor("the provinces", () -> provinces.getChildCount() > 2);
        tapRow(provinces, 2);
        android.widget.ListView cities = areas.findViewById(R.id.brand_list_1);
        Screens.tap(cities); // the drawer's slide runs on
        // Position 2's province must open the city drawer, listing 广州 and 深圳.
        assertTrue(((android.support.v4.widget.DrawerLayout) areas.findViewById(R.id.dl_area_drawer)).isDrawerOpen(cities));
        assertTrue(Screens.visibleTexts(cities).containsAll(java.util.Arrays.asList("广州", "深圳")));
    }

    /** A policy without claims: its 理赔记录 tab says so. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void policyWithoutClaimsSaysSo() {
        Map<String, Object> q = query("insurance", "LRW3E7FS5MC129366", 2);
        // type, is_vin and policy_num make the row a policy order; its report shows a plate but
        // has no claims.
        q.put("type", "2");
        q.put("is_vin", "0");
        q.put("policy_num", "PDAA202103150000654321");
        NewHomeActivity home = recordTab();
        tap(find(home.getWindow().getDecorView(), "出险记录"));
        waitForText(home, "VIN: LRW3E7FS5MC129366");
        tap(row(home.getWindow().getDecorView(), "VIN: LRW3E7FS5MC129366").findViewById(R.id.rll_insurance_item));
        InsuranceFragmentActivity policy = open(InsuranceFragmentActivity.class, started(home));
        waitForText(policy, "浙A9D0F2");
        tap(find(policy.getWindow().getDecorView(), "理赔记录"));
        waitForText(policy, "暂无理赔记录");
    }

    /** The policy screen remade by the system (as when the phone turns) takes back its restored page instead of adding it again. */
    @Test
    public void policyAfterRecreationKeepsOnePage() {
        Map<String, Object> q = query("insurance", "LRW3E7FS5MC129366", 2);
        q.put("type", "2");
        q.put("is_vin", "0");
        // The policy screen is started from the row's id, passed as a string.
        start(InsuranceFragmentActivity.class, new Intent(RuntimeEnvironment.getApplication(), InsuranceFragmentActivity.class)
                .putExtra("id", String.valueOf(q.get("id"))));
        Screens.letRepliesIn();
        // recreate saves state, destroys the activity and builds a new one. The controller then
        // returns the new instance, which is read back from the list.
        opened.get(opened.size() - 1).recreate();
        InsuranceFragmentActivity policy = (InsuranceFragmentActivity) opened.get(opened.size() - 1).get();
        waitForText(policy, "浙A9D0F2");
        // The restored page must be the only fragment; a second one would mean the screen added
        // its page on top of the restored one.
        assertEquals(1, policy.getSupportFragmentManager().getFragments().size());
    }

    /** 估价 from a report: a VIN pasted with three characters too many keeps its first 17. */
    @Test
    public void evaluationVinPastedTooLongKeepsItsStart() {
        android.app.Activity evaluation = start(com.mirotor.antqueen.ui.evaluation.RecordEvaluationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), com.mirotor.antqueen.ui.evaluation.RecordEvaluationActivity.class).putExtra("token", "t"));
        EditText vin = evaluation.findViewById(R.id.activity_evaluation_frame_number_edit);
        ((android.content.ClipboardManager) evaluation.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(android.content.ClipData.newPlainText("vin", VIN + "123"));
        vin.requestFocus();
        vin.onTextContextMenuItem(android.R.id.paste);
        // The paste keeps the first 17 characters, which is VIN exactly.
        assertEquals(VIN, vin.getText().toString());
    }

    /**
     * The legacy record list (no screen opens it): the user's records show as rows, a layout that shows the footer asks
     * for no further page, and a row opens its record's screen.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h6000dp")
    public void legacyRecordListShowsTheRecords() {
        // Ten finished orders and one failed order (status 3), which is the newest.
        for (int i = 0; i < 10; i++) {
            query("maintenance", VIN, 2);
        }
        Map<String, Object> q = query("maintenance", VIN, 3);
        com.mirotor.antqueen.activity.RecordActivity records = start(com.mirotor.antqueen.activity.RecordActivity.class, new Intent());
        waitForText(records, "大众  查询失败");
        // A second passes, so any request the list might make for a further page would be made
        // before the count is read.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        android.widget.ListView rows = records.findViewById(R.id.record_list);
        // Eleven orders exist but only ten data rows show once headers and footers are taken away,
        // proving that no second page was fetched even though the tall layout keeps the footer on
        // screen.
        assertEquals(10, rows.getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount());
        // Position 1 counts the header row, so it is the newest order, the failed q, whose screen
        // must receive q's id as a string.
        tapRow(rows, 1);
        Intent record = started(records);
        assertEquals(com.mirotor.antqueen.ui.record.ResultFailActivity.class.getName(), record.getComponent().getClassName());
        assertEquals(String.valueOf(q.get("id")), record.getStringExtra("id"));
    }
}
