/*
 * Robolectric tests that drive the main tab screen and the product screens it opens, against the
 * server that Screens.server() returns, whose Store the tests both seed and read. Each test starts
 * in signIn, which registers a fresh user and writes that user's session into the app's
 * preferences. Each test ends in letRepliesIn. The helpers chain one screen into the next: a tap
 * on a screen is followed by taking the intent that screen asked to start from its shadow and
 * building that activity with Robolectric, because nothing starts it on its own. Outcomes are
 * checked in two places: on screen, through visible texts, toasts and dialogs, and in the Store's
 * tables, through isPaid and direct stream queries. Those tables are read and written only while
 * holding the store's lock.
 */
package com.mirotor.antqueen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.mirotor.antqueen.logic.common.CommonConstant;
import com.mirotor.antqueen.ui.carstate.CarStateActivity;
import com.mirotor.antqueen.ui.home.CarDistinguishActivity;
import com.mirotor.antqueen.ui.home.NewHomeActivity;
import com.mirotor.antqueen.ui.home.SearchActivity;
import com.mirotor.antqueen.ui.home.VehiclePricingActivity;
import com.mirotor.antqueen.ui.personal.ListViewSelect2Activity;
import com.mirotor.antqueen.ui.traffic_violation.SelectResultActivity;
import com.mirotor.newAntQueen.activity.MaintenanceDetailActivity2;
import com.mirotor.newAntQueen.activity.carmodel.CarModelActivity;
import com.mirotor.newAntQueen.activity.carmodel.CarModelMiddleActivity;
import com.mirotor.newAntQueen.activity.collision.CollisionMiddleActivity;
import com.mirotor.newAntQueen.activity.pay.MaintenanceMiddleActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/** The home page as the main tab screen shows it, and the VIN products its tabs open. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /**
     * A full 17-character VIN. Most product tests type it, and isPaid(VIN) later looks for the
     * paid row recorded under it. Shorter inputs make the screens refuse with a length toast;
     * scanHubSendsAnEditedVinToTheBrandPick cuts it to 16 characters to reach the brand pick
     * instead.
     */
    static final String VIN = "LSVAU2180N2183947";

    /**
     * The server's store, set afresh by signIn before every test. Tests add rows to its tables
     * (wallet, queries, dealers) and read them back to check what the app ordered.
     */
    Store store;
    /**
     * The user registered for this test. isPaid, bought, giveBalance and the dealer rows all match
     * rows by its id, so rows left by other tests in the same store do not count.
     */
    Store.User user;

    /**
     * Runs before every test here. AppStartTest's pinned-strip test also calls it directly on a
     * new instance, since it needs the same signed-in state. The order matters: the click flag is
     * reset before any tap, and the server must exist before a user can be registered on its
     * store.
     */
    @Before
    public void signIn() throws Exception {
        // ButterKnife takes one click per main-looper turn through a static flag that a posted runnable resets;
        // Robolectric drops that runnable when a test ends, so each test starts with the flag set again.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        // The field is private to ButterKnife, so reflection must open it first.
        enabled.setAccessible(true);
        // A null target is what setBoolean takes for a static field; true re-enables clicks for
        // the whole process.
        enabled.setBoolean(null, true);
        // Each test registers its own user, which keeps its rows apart in a store that later tests
        // also use.
        store = Screens.server().store();
        // Math.random() lies in [0, 1), so the cast gives 0 to 89999998, and the sum is 10000000
        // to 99999998: always eight digits after the prefix, an 11-digit number. For example, 0.5
        // gives 44999999 + 10000000 = 54999999, so the phone is "13754999999".
        String phone = "137" + (10000000 + (int) (Math.random() * 89999999));
        // The account is created on the server with a fixed password; the returned user carries
        // the id and key used below.
        user = store.register(phone, "pass1234", null);
        // Writes the session the app reads on start. The token from store.login goes second, and
        // the user id is passed as a string. A screen built after this call sends requests as this
        // user.
        CommonConstant.setUserChange("", store.login(user), String.valueOf(user.id), user.key, "0", "1", phone,
                RuntimeEnvironment.getApplication());
        // Sets the app's price-display preference to "1" for every test; some tests also set the
        // separate "UserDetailInfoBean" value for screens that read that one.
        CommonConstant.setUserIsShowPriceSharedp("1", RuntimeEnvironment.getApplication());
    }

    /**
     * Volley hands a reply over on the main looper; one a test leaves undelivered stays "in flight" and holds back
     * later requests to the same URL, so the replies still coming are let in before the next test.
     */
    @After
    public void letRepliesIn() throws Exception {
        // As an @After step this also runs when the test fails, so a failing test does not leave
        // replies waiting for the next one.
        Screens.letRepliesIn();
    }

    /** The main tab screen on its home tab, the privacy dialog agreed to, the server's tiles shown. */
    static NewHomeActivity home(View[] screen) {
        // An Intent with no extras opens the screen on its home tab; setup() takes the activity
        // through create, start, resume and visible before the dialog check below.
        NewHomeActivity home = Robolectric.buildActivity(NewHomeActivity.class, new Intent()).setup().get();
        // Only the latest dialog is looked at. The type check and isShowing together skip the taps
        // when the latest dialog is something else, or when the privacy dialog is already closed.
        Dialog privacy = ShadowDialog.getLatestDialog();
        if (privacy instanceof com.mirotor.newAntQueen.widget.PrivacyDialog && privacy.isShowing()) {
            // The agreement box is ticked before 同意 is tapped, the order in which a user would do
            // it.
            Screens.tap(privacy.findViewById(R.id.cb_agreement));
            Screens.tap(privacy.findViewById(R.id.tv_agree));
        }
        // The array acts as an out-parameter: callers get the decor view next to the returned
        // activity and can read it inside their own lambdas.
        screen[0] = home.getWindow().getDecorView();
        // The server's tile titles show up only after its reply is handled on the main looper, so
        // this waits instead of checking once.
        Screens.waitFor("the home page's tiles", () -> Screens.visibleTexts(screen[0]).contains("车辆状态"));
        return home;
    }

    /** Agrees to the inquiry agreement (ArticleDialog), the latest dialog. */
    static void agree() {
        // Assumes the agreement dialog is the latest one and already showing; callers either wait
        // for it or call this right after the tap that opens it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A tap on the dialog's confirm view is what lets the screen go on to its next activity,
        // which callers then take from the shadow.
        Screens.tap(dialog.findViewById(R.id.txt_confirm));
    }

    @Test
    public void homeDashboardShowsTheServersTilesAndTabs() {
        // The single-slot array receives the decor view from home.
        View[] screen = new View[1];
        NewHomeActivity home = home(screen);
        // Captured once, after home has waited for the server's tiles; the list goes into each
        // failure message so a missing title shows what was there instead.
        java.util.List<String> texts = Screens.visibleTexts(screen[0]);
        // All eight titles are checked one by one, so one missing tile fails with its own name.
        for (String text : new String[]{"上门检测", "车型识别", "车况定价", "维保记录", "出险碰撞", "违章查询", "车辆估价", "维保套餐"}) {
            assertTrue(text + " in " + texts, texts.contains(text));
        }
    }

    @Test
    public void carModelIsIdentifiedFromTheHomeTile() {
        // A wallet row of 100 lets the checkout take the payment from the balance rather than
        // opening an outside payment.
        giveBalance(100);
        View[] screen = new View[1];
        NewHomeActivity home = home(screen);
        // The home tile for 车型识别; its tap only records the next activity in the shadow.
        Screens.tap(home.findViewById(R.id.home_other_chexing));
        // getNextStartedActivity takes the intent off the shadow's queue, so a second call would
        // not see it again.
        CarModelActivity entry = Robolectric.buildActivity(CarModelActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        View query = entry.findViewById(R.id.image_car_test_ok);
        // The first tap comes with an empty VIN field, so it gets the empty-VIN message.
        Screens.tap(query);
        // This screen shows its messages with the app's own toast layout, which is why customToast
        // is read and not the plain toast text.
        assertEquals("还未填写VIN", customToast());
        EditText vin = entry.findViewById(R.id.maintenance_inquiry_quick_vin);
        // 13 characters: present but short, so the next tap gets the length message instead of the
        // empty one.
        vin.setText("LFV3A23C7K305");
        Screens.tap(query);
        assertEquals("VIN码不足17位", customToast());
        // The full 17 characters pass both checks, so the tap starts the checkout.
        vin.setText("LFV3A23C7K3058214");
        Screens.tap(query);

        CarModelMiddleActivity checkout = Robolectric.buildActivity(CarModelMiddleActivity.class, shadowOf(entry).getNextStartedActivity()).setup().get();
        View page = checkout.getWindow().getDecorView();
        // The checkout shows "VIN:" plus the VIN only once its price reply has arrived, which
        // marks the screen as loaded.
        Screens.waitFor("the checkout prices", () -> Screens.visibleTexts(page).contains("VIN:LFV3A23C7K3058214"));
        // The signed-in user has no dealer row, so the VIP label shows the dealer-offer invitation
        // text.
        assertEquals("认证车商享优惠", ((android.widget.TextView) checkout.findViewById(R.id.tv_vip)).getText().toString());
        ((android.widget.CheckBox) checkout.findViewById(R.id.cb_agreement)).setChecked(true);
        // The agreement box is ticked on the line before; the pay tap then opens the payment
        // dialog.
        Screens.tap(checkout.findViewById(R.id.tv_to_pay));
        // inDialog searches the latest dialog for the confirm text; with a wallet balance this
        // pays from it.
        Screens.tap(inDialog("确认支付"));
        // Polls the store until a paid row for this user and VIN appears, however long the order
        // takes.
        Screens.waitFor("the paid identification", () -> isPaid("LFV3A23C7K3058214"));
        // The success dialog comes after the paid row, so it is waited for separately.
        Screens.waitFor("the success dialog", () -> ShadowDialog.getLatestDialog() instanceof com.mirotor.antqueen.ui.common.dialog.CommitSuccessDialog);
    }

    /** The first view under root showing exactly this text. */
    static View byText(View root, String text) {
        // Depth-first and in child order, parents before children, so the first match in that
        // order wins. The text must be equal, not merely contained: "大众" does not match a view
        // reading "大众(30.00元)".
        if (root instanceof android.widget.TextView && text.equals(((android.widget.TextView) root).getText().toString())) {
            return root;
        }
        // Only ViewGroups are descended into; any other non-matching view ends that branch.
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = byText(group.getChildAt(i), text);
                // Stops at the first child subtree that returns a view, so later siblings are
                // never searched.
                if (found != null) {
                    return found;
                }
            }
        }
        // No view under root shows exactly this text.
        return null;
    }

    /**
     * Returns a view from the latest dialog only. It gives null when no dialog was shown or the
     * latest one is closed, which makes it usable as a poll inside waitFor conditions; an older
     * dialog still showing underneath is not searched.
     */
    static View inDialog(String text) {
        // Robolectric's record of the dialog shown most recently in this test.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The decor view covers the dialog's whole window, including its own buttons.
        return dialog == null || !dialog.isShowing() ? null : byText(dialog.getWindow().getDecorView(), text);
    }

    /** The home page on its maintenance tab, once the tab has read its on/off switch from the server. */
    static NewHomeActivity maintenanceTab(View[] screen) {
        // Starts from the home page, signed in and with its tiles shown.
        NewHomeActivity home = home(screen);
        // The inquiry button and the VIN field belong to the maintenance tab's page, which this
        // home screen contains.
        View query = home.findViewById(R.id.maintenance_btn_inquiry);
        ((EditText) home.findViewById(R.id.maintenance_inquiry_quick_vin)).setText("LSVAU2180N218");
        // each product page reads its on/off switch from the server when first shown; until then it says "维护中"
        Screens.waitFor("the maintenance page's switch", () -> {
            // Each poll taps again. Taps made while the page is still switched off only show the
            // off message, so the first length toast marks the switch as on.
            tap(query);
            // Compares with the plain toast text, since this message does not use the custom
            // layout that customToast reads.
            return "VIN不足17位".equals(ShadowToast.getTextOfLatestToast());
        });
        return home;
    }

    /** From the home page's maintenance tab to its checkout screen, with the VIN typed and the agreement agreed. */
    MaintenanceMiddleActivity maintenanceCheckout() {
        // The single-slot array receives the decor view from maintenanceTab.
        View[] screen = new View[1];
        NewHomeActivity home = maintenanceTab(screen);
        EditText vin = home.findViewById(R.id.maintenance_inquiry_quick_vin);
        View query = home.findViewById(R.id.maintenance_btn_inquiry);

        // Replaces the short VIN left by maintenanceTab; the page then looks up the brand for the
        // full VIN.
        vin.setText(VIN);
        // The brand text appears once the lookup reply is handled; a query before that would not
        // reach the checkout for this brand.
        Screens.waitFor("the brand of the VIN", () -> Screens.visibleTexts(screen[0]).contains("大众"));
        try {
            Thread.sleep(800); // the agreement opens at most once in 0.8 s (AppCommon.isFastDoubleClick), whichever screen asked last
        } catch (InterruptedException e) {
            // Sets the interrupt flag again so a caller can still see the interruption after the
            // sleep.
            Thread.currentThread().interrupt();
        }
        // With a full VIN and a known brand, the tap opens the inquiry agreement instead of a
        // toast.
        tap(query);
        // Waits by type, because the agreement may be shown on a later looper turn than the tap.
        Screens.waitFor("the inquiry agreement", () -> ShadowDialog.getLatestDialog() instanceof com.mirotor.antqueen.ui.common.dialog.ArticleDialog);
        agree();
        // Taking the intent from the home screen checks where the agreement led before the
        // checkout is built from it.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(MaintenanceMiddleActivity.class.getName(), next.getComponent().getClassName());
        MaintenanceMiddleActivity checkout = Robolectric.buildActivity(MaintenanceMiddleActivity.class, next).setup().get();
        View page = checkout.getWindow().getDecorView();
        // The "VIN:" line marks the checkout as loaded with its prices.
        Screens.waitFor("the checkout prices", () -> Screens.visibleTexts(page).contains("VIN:" + VIN));
        return checkout;
    }

    @Test
    public void bannerFromTheServerOpensItsProduct() {
        // The flag is reset so this home page loads the banner again even after earlier tests in
        // the same process.
        ExampleApplication.types = 0; // the banner is loaded once per process, by the first home page
        View[] screen = new View[1];
        NewHomeActivity home = home(screen);
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager)
                ((android.view.ViewGroup) home.findViewById(R.id.sib_simple_usage)).getChildAt(0);
        // Three adapter pages and more than one child view: the second child exists before it is
        // clicked.
        Screens.waitFor("the banner", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3 && pager.getChildCount() > 1);
        pager.getChildAt(1).performClick(); // the second banner, 车况定价 (type 8)
        // The banner's click records the product screen in the home activity's shadow.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(VehiclePricingActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void campaignPopupTakesAGuestToLogin() {
        // Clears the session signIn wrote, so the home page opens for a guest, and the campaign
        // pop-up in this test is the guest's.
        CommonConstant.UserLogOut(RuntimeEnvironment.getApplication());
        View[] screen = new View[1];
        NewHomeActivity home = home(screen);
        // The pop-up comes after the home page's replies, so it is polled for.
        Screens.waitFor("the campaign pop-up", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The pop-up's banner wraps its pager as its first child, in the same way as the home
        // banner.
        android.support.v4.view.ViewPager pages = (android.support.v4.view.ViewPager)
                ((android.view.ViewGroup) popup.findViewById(R.id.sib_simple_usage_xinren)).getChildAt(0);
        // The pop-up's content is measured at exactly 480 by 800 before its first page is tapped.
        popup.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        Screens.tap(pages.getChildAt(0));
        // For a guest the campaign page leads to the login screen, not to a product.
        assertEquals(com.mirotor.antqueen.ui.login.LoginActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void ratingPopupAfterSomeQueriesOpensTheAppMarket() {
        // Three paid maintenance rows are added before the home page opens; the rating pop-up is
        // expected on this page with that history.
        for (int i = 0; i < 3; i++) {
            bought("maintenance", VIN);
        }
        View[] screen = new View[1];
        NewHomeActivity home = home(screen);
        // Polled for, as it appears only after the home page's replies.
        Screens.waitFor("the rating pop-up", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The pop-up's message is compared in full, quotation marks included.
        assertEquals("喜欢\"蚂蚁女王\"吗，确认去应用市场评分", ((android.widget.TextView) popup.findViewById(R.id.tv_content)).getText().toString());
        Screens.tap(popup.findViewById(R.id.tv_queren));
        // The confirm button starts an intent whose data is the market URI for the app's package.
        assertEquals("market://details?id=com.mirotor.antqueen", shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void carRecognitionFromTheBannerIsPaidFromBalance() throws Exception {
        // Payment in this test comes from this balance.
        giveBalance(100);
        // The flag is reset as in bannerFromTheServerOpensItsProduct, so this home page loads the
        // banner again.
        ExampleApplication.types = 0;
        View[] screen = new View[1];
        NewHomeActivity home = home(screen);
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager)
                ((android.view.ViewGroup) home.findViewById(R.id.sib_simple_usage)).getChildAt(0);
        Screens.waitFor("the banner", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        // No smooth scroll: the jump is immediate, so the pager creates the third page without an
        // animation having to run.
        pager.setCurrentItem(2, false);
        // After the jump the pager holds at least the third page and the one beside it.
        Screens.waitFor("the third banner", () -> pager.getChildCount() >= 2);
        // The last child is taken because, as the trailing comment says, the page made last is the
        // third; child order here is creation order, not page order.
        pager.getChildAt(pager.getChildCount() - 1).performClick(); // the page made last: 车型识别 (type 9)
        CarDistinguishActivity entry = Robolectric.buildActivity(CarDistinguishActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        View query = entry.findViewById(R.id.image_car_test_ok);
        // No VIN typed yet, so the tap answers with the empty-VIN toast.
        tap(query);
        // A plain toast on this screen, unlike CarModelActivity's custom one.
        assertEquals("还未填写VIN", ShadowToast.getTextOfLatestToast());
        ((EditText) entry.findViewById(R.id.maintenance_inquiry_quick_vin)).setText("LFV3A23C7K3058214");
        Thread.sleep(800); // the agreement opens at most once in 0.8 s (AppCommon.isFastDoubleClick)
        // The sleep above keeps the double-click guard from swallowing this second tap.
        tap(query);
        // The agreement is shown by the tap itself, so agree runs with no wait.
        agree();
        com.mirotor.antqueen.ui.insurance.BuyInsuranceActivity buy = Robolectric.buildActivity(
                com.mirotor.antqueen.ui.insurance.BuyInsuranceActivity.class, shadowOf(entry).getNextStartedActivity()).setup().get();
        // The report fee view; it holds the formatted price once the price reply arrives.
        android.widget.TextView price = buy.findViewById(R.id.baogaofei);
        // The exact fee with currency sign and two decimals.
        Screens.waitFor("the price", () -> "￥6.00".equals(price.getText().toString()));
        assertTrue("no empty block over 支付方式 (the page never fills it)", !buy.findViewById(R.id.view_buy_default).isShown());
        // The agreement box is still unticked, so this tap only prompts.
        tap(buy.findViewById(R.id.btn_confirm_buy));
        // The prompt is the app's string resource, shown in the custom toast layout.
        assertEquals(buy.getString(R.string.buy_record_agreement_prompt), customToast());
        ((android.widget.CheckBox) buy.findViewById(R.id.cb_inquiry_agreement)).setChecked(true);
        // With the box ticked, the tap places the order and pays from the balance.
        tap(buy.findViewById(R.id.btn_confirm_buy));
        // Polls the store until the paid row for this VIN appears.
        Screens.waitFor("the paid recognition", () -> isPaid("LFV3A23C7K3058214"));
    }

    @Test
    public void maintenanceQueryByVinIsPaidFromBalance() {
        // Balance first, so the confirm below pays without leaving the app.
        giveBalance(100);
        MaintenanceMiddleActivity checkout = maintenanceCheckout();
        // The checkout's lower option row is labelled 综合查询.
        assertEquals("综合查询", ((android.widget.TextView) checkout.findViewById(R.id.tv_bottom_left)).getText().toString());

        // The first pay tap comes before the agreement is ticked.
        Screens.tap(checkout.findViewById(R.id.tv_to_pay));
        // Only the start of the toast is checked; the failure message carries the whole text.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("请仔细阅读"));
        ((android.widget.CheckBox) checkout.findViewById(R.id.cb_agreement)).setChecked(true);
        Screens.tap(checkout.findViewById(R.id.tv_to_pay));
        // Confirms the payment in the pay dialog.
        Screens.tap(inDialog("确认支付"));
        // The order answers in one of two ways: a 继续查询 dialog, or straight away with a paid row.
        // The wait accepts either.
        Screens.waitFor("the order's answer", () -> inDialog("继续查询") != null || isPaid(VIN));
        // Only when the dialog came is it tapped through, and then the paid row is waited for.
        if (inDialog("继续查询") != null) {
            Screens.tap(inDialog("继续查询"));
            Screens.waitFor("the order's answer", () -> isPaid(VIN));
        }
        // In both paths the end is the success dialog.
        Screens.waitFor("the success dialog", () -> ShadowDialog.getLatestDialog() instanceof com.mirotor.antqueen.ui.common.dialog.CommitSuccessDialog);
    }

    /** The camera's agreement closed without agreeing, a typed VIN's query still leads to its checkout, not to the scanner. */
    @Test
    public void maintenanceQueryAfterTheCameraIsDeclinedReachesTheCheckout() throws Exception {
        // The single-slot array receives the decor view from maintenanceTab.
        View[] screen = new View[1];
        NewHomeActivity home = maintenanceTab(screen);
        EditText vin = home.findViewById(R.id.maintenance_inquiry_quick_vin);
        View query = home.findViewById(R.id.maintenance_btn_inquiry);
        // maintenanceTab's polling taps were just made; waiting out the 0.8 s guard lets the
        // camera tap open its agreement.
        Thread.sleep(800);
        tap(home.findViewById(R.id.maintenance_inquiry_camera));
        // The camera's agreement is the same dialog type as the inquiry agreement, so the instance
        // is kept and compared below.
        Dialog camera = ShadowDialog.getLatestDialog();
        assertTrue(camera instanceof com.mirotor.antqueen.ui.common.dialog.ArticleDialog && camera.isShowing());
        // Back closes the dialog without agreeing, so the camera never opens.
        camera.onBackPressed();
        vin.setText(VIN);
        // The full VIN's brand must be looked up before the query can reach the checkout.
        Screens.waitFor("the brand of the VIN", () -> Screens.visibleTexts(screen[0]).contains("大众"));
        Thread.sleep(800); // the agreement opens at most once in 0.8 s (AppCommon.isFastDoubleClick)
        tap(query);
        // The wait needs a different ArticleDialog instance; the closed camera dialog, still the
        // same type, must not satisfy it.
        Screens.waitFor("the inquiry agreement", () -> ShadowDialog.getLatestDialog() != camera
                && ShadowDialog.getLatestDialog() instanceof com.mirotor.antqueen.ui.common.dialog.ArticleDialog);
        agree();
        // The query leads to the maintenance checkout, not to the scanner the camera would have
        // started.
        assertEquals(MaintenanceMiddleActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** The home message lists no tabs: the condition screen's 查询 says the query is down, instead of the screen crashing on the reply. */
    @Test
    @SuppressWarnings("unchecked")
    public void carConditionWithoutHomeTabsSaysTheQueryIsDown() throws Exception {
        // The site content's "home" message as the server serves it; changing this map changes the
        // server's next reply.
        java.util.Map<String, Object> message = (java.util.Map<String, Object>) store.site().get("home");
        // put returns the list it replaces; it is kept to be put back afterwards.
        Object tabs = message.put("header_content", new java.util.ArrayList<>());
        // HttpUtil keeps its request client in a private static field, so reflection reads it with
        // a null target.
        java.lang.reflect.Field field = com.mirotor.antqueen.logic.httputil.HttpUtil.class.getDeclaredField("client");
        field.setAccessible(true);
        // The client's executor runs the requests; its counters show when none is left unfinished.
        java.util.concurrent.ThreadPoolExecutor pool = (java.util.concurrent.ThreadPoolExecutor)
                ((com.loopj.android.http.AsyncHttpClient) field.get(null)).getThreadPool();
        // Declared outside the try so the screen is still in scope once the message has been put
        // back.
        com.mirotor.antqueen.ui.condition.CarConditionActivity screen;
        try {
            screen = Robolectric.buildActivity(com.mirotor.antqueen.ui.condition.CarConditionActivity.class,
                    new Intent().putExtra("vin", VIN)).setup().get();
            // Completed tasks equal all tasks ever submitted only when no request is queued or
            // running, so the screen has had the tab-less reply.
            Screens.waitFor("the home message", () -> pool.getCompletedTaskCount() == pool.getTaskCount());
        } finally {
            // Puts the tabs back even if building the screen or waiting fails, so later tests that
            // use the same store see them.
            message.put("header_content", tabs);
        }
        ((android.widget.CheckBox) screen.findViewById(R.id.cb_agreement)).setChecked(true);
        // The agreement is ticked, so this tap reaches the point where the missing tabs matter.
        Screens.tap(screen.findViewById(R.id.maintenance_btn_inquiry));
        // The 维护中 message is looked for in the latest dialog's texts.
        Screens.waitFor("the dialog", () -> Screens.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("此业务维护中，请稍候重试"));
    }

    /** An ordinary user's option rows read the price of their own product, as 实付 charges it (no dealer price). */
    @Test
    public void maintenanceCheckoutRowsShowTheUsersOwnPrices() {
        // The separate price switch in the "UserDetailInfoBean" preferences, which this checkout
        // reads, is set to 1.
        com.mirotor.newAntQueen.util.SPUtils.getInstance("UserDetailInfoBean", RuntimeEnvironment.getApplication()).put("is_show_price", 1);
        MaintenanceMiddleActivity checkout = maintenanceCheckout();
        // The total to pay, shown without a currency sign.
        android.widget.TextView paid = checkout.findViewById(R.id.tv_finally_price);
        // The maintenance row's own price, shown with "￥".
        android.widget.TextView maintenance = checkout.findViewById(R.id.tv_top_right);
        // With only maintenance selected, the total equals the maintenance price: 30.00.
        assertEquals("30.00", paid.getText().toString());
        assertEquals("￥30.00", maintenance.getText().toString());
        // Switches to the integrated product in the lower row.
        Screens.tap(checkout.findViewById(R.id.ll_bottom_layout));
        // The total follows the selection once its reply arrives: from 30.00 to 45.00.
        Screens.waitFor("the integrated price", () -> "45.00".equals(paid.getText().toString()));
        // The maintenance row keeps its own 30.00 after the switch; only the total and the
        // selected row change.
        assertEquals("￥30.00", maintenance.getText().toString());
        assertEquals("￥45.00", ((android.widget.TextView) checkout.findViewById(R.id.tv_bottom_right)).getText().toString());
    }

    /** A certified dealer's maintenance checkout shows the dealer price; its 车商优惠 row does not read 普通用户. */
    @Test
    public void maintenanceCheckoutOfADealerDoesNotSayOrdinaryUser() {
        // A dealers row with status 2 for this user, which the checkout below takes as a certified
        // dealer.
        store.table("dealers").add(stubserver.Json.obj("user_id", user.id, "status", 2));
        com.mirotor.newAntQueen.util.SPUtils.getInstance("UserDetailInfoBean", RuntimeEnvironment.getApplication()).put("is_show_price", 1);
        MaintenanceMiddleActivity checkout = maintenanceCheckout();
        // The dealer's maintenance price, 27.00, against the ordinary user's 30.00.
        assertEquals("￥27.00", ((android.widget.TextView) checkout.findViewById(R.id.tv_top_right)).getText().toString());
        assertTrue(!"普通用户".equals(((android.widget.TextView) checkout.findViewById(R.id.tv_vip)).getText().toString()));
    }

    @Test
    public void maintenanceQueryStaysUnpaidWithoutBalance() {
        // No giveBalance here, so the user has nothing to pay from.
        MaintenanceMiddleActivity checkout = maintenanceCheckout();
        ((android.widget.CheckBox) checkout.findViewById(R.id.cb_agreement)).setChecked(true);
        // The agreement is ticked on the line before, so this opens the pay dialog.
        Screens.tap(checkout.findViewById(R.id.tv_to_pay));
        Screens.tap(inDialog("确认支付"));
        // no balance: the dialog offers Alipay, whose stand-in never completes a payment
        Screens.waitFor("the payment's answer", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // The failed payment leaves no paid row for the VIN.
        assertTrue(!isPaid(VIN));
    }

    @Test
    public void repeatedMaintenanceQueryOpensTheBoughtReport() {
        // A paid maintenance row for the same VIN exists before the checkout opens; its token is
        // kept.
        String token = bought("maintenance", VIN);
        MaintenanceMiddleActivity checkout = maintenanceCheckout();
        ((android.widget.CheckBox) checkout.findViewById(R.id.cb_agreement)).setChecked(true);
        Screens.tap(checkout.findViewById(R.id.tv_to_pay));
        // Instead of a payment, the dialog offers to open the report already bought.
        Screens.tap(inDialog("查看报告"));
        Intent next = shadowOf(checkout).getNextStartedActivity();
        // The report is opened with the existing query's token, not with a new order.
        assertEquals(token, next.getStringExtra("token"));
        MaintenanceDetailActivity2 report = Robolectric.buildActivity(MaintenanceDetailActivity2.class, next).setup().get();
        View page = report.getWindow().getDecorView();
        // The report's VIN line uses a full-width colon, unlike the checkout's "VIN:".
        Screens.waitFor("the report", () -> Screens.visibleTexts(page).contains("VIN：" + VIN));
    }

    @Test
    public void collisionQueryByVinIsPaidFromBalance() {
        // Balance for the payment in payCollision.
        giveBalance(100);
        View[] screen = new View[1];
        NewHomeActivity home = home(screen);
        // The second tab in the first selection strip switches the home page to its collision
        // product.
        Screens.tap(home.findViewById(R.id.home_selected_view_1).findViewById(R.id.home_seleted_view2));
        EditText vin = home.findViewById(R.id.insurance_inquiry_quick_vin);
        View query = home.findViewById(R.id.insurance_btn_inquiry);
        // 13 characters, for the same switch poll as in maintenanceTab.
        vin.setText("LFV3A23C7K305");
        // Taps until the length toast shows that the collision page read its switch.
        Screens.waitFor("the collision page's switch", () -> {
            tap(query);
            return "VIN不足17位".equals(ShadowToast.getTextOfLatestToast());
        });

        // collisionCheckout types the full VIN in place of the short one, then pays.
        payCollision(collisionCheckout(home));
        Screens.waitFor("the success dialog", () -> ShadowDialog.getLatestDialog() instanceof com.mirotor.antqueen.ui.common.dialog.CommitSuccessDialog);
    }

    /** A dealer who taps 车商优惠 and answers 我不是车商 is shown and charged the ordinary price, not the dealer's. */
    @Test
    public void collisionDealerWhoDeclinesTheDealerPricePaysTheOrdinaryOne() {
        // Makes this user a certified dealer (status 2), so the checkout opens at the dealer
        // price.
        store.table("dealers").add(stubserver.Json.obj("user_id", user.id, "status", 2));
        giveBalance(100);
        View[] screen = new View[1];
        NewHomeActivity home = home(screen);
        Screens.tap(home.findViewById(R.id.home_selected_view_1).findViewById(R.id.home_seleted_view2));
        CollisionMiddleActivity checkout = collisionCheckout(home);
        android.widget.TextView row = checkout.findViewById(R.id.tv_middle_right);
        // The dealer's collision price, 22.50.
        assertEquals("￥22.50", row.getText().toString());
        // Opens the dealer-offer dialog.
        Screens.tap(checkout.findViewById(R.id.fl_vip_layout));
        // Answers that the user is not a dealer.
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_not_user_cheshang));
        // The row changes to the ordinary price, 25.00, once that reply arrives.
        Screens.waitFor("the ordinary price", () -> "￥25.00".equals(row.getText().toString()));
        // The total follows the ordinary price.
        assertEquals("25.00", ((android.widget.TextView) checkout.findViewById(R.id.tv_finally_price)).getText().toString());
        assertEquals("普通用户", ((android.widget.TextView) checkout.findViewById(R.id.tv_vip)).getText().toString());
        payCollision(checkout);
        // The order must be stored with pay_money 25.0. Double.valueOf(25.0).equals only matches a
        // Double value, and the (int) cast requires user_id to be an Integer.
        assertTrue(store.table("queries").stream().anyMatch(q -> user.id == (int) q.get("user_id") && Double.valueOf(25.0).equals(q.get("pay_money"))));
    }

    /** The collision checkout of LFV3A23C7K3058214 from the home page's collision tab. */
    static CollisionMiddleActivity collisionCheckout(NewHomeActivity home) {
        ((EditText) home.findViewById(R.id.insurance_inquiry_quick_vin)).setText("LFV3A23C7K3058214");
        // Assumes the collision page's switch was already read and the VIN's brand is known,
        // because agree runs with no wait.
        tap(home.findViewById(R.id.insurance_btn_inquiry));
        // The tap shows the agreement at once; agreeing starts the checkout.
        agree();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(CollisionMiddleActivity.class.getName(), next.getComponent().getClassName());
        // The checkout is built from the intent the agreement led to.
        CollisionMiddleActivity checkout = Robolectric.buildActivity(CollisionMiddleActivity.class, next).setup().get();
        View page = checkout.getWindow().getDecorView();
        // The "VIN:" line marks the checkout as loaded.
        Screens.waitFor("the checkout prices", () -> Screens.visibleTexts(page).contains("VIN:LFV3A23C7K3058214"));
        return checkout;
    }

    void payCollision(CollisionMiddleActivity checkout) {
        ((android.widget.CheckBox) checkout.findViewById(R.id.cb_agreement)).setChecked(true);
        // The agreement is ticked on the line before, so the tap opens the pay dialog.
        Screens.tap(checkout.findViewById(R.id.tv_to_pay));
        Screens.tap(inDialog("确认支付"));
        // Polls the store for this user's paid row for the collision VIN.
        Screens.waitFor("the paid collision query", () -> isPaid("LFV3A23C7K3058214"));
    }

    /** A collision query by a picture alone, special or as the VIN page opens it for a picture it can't read; agreement ticked. */
    CollisionMiddleActivity pictureCheckout(boolean special) throws Exception {
        // Every picture checkout pays from this balance.
        giveBalance(100);
        // A temporary JPEG holds the picture the checkout uploads.
        java.io.File picture = java.io.File.createTempFile("car", ".jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            // A blank 400 by 300 bitmap is enough for the checkout to have a picture file.
            android.graphics.Bitmap.createBitmap(400, 300, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        CollisionMiddleActivity checkout = Robolectric.buildActivity(CollisionMiddleActivity.class,
                new Intent().putExtra("mCutPicPath", picture.getPath()).putExtra(special ? "isSpecial" : "image_query", true)).setup().get();
        android.widget.TextView price = checkout.findViewById(R.id.tv_finally_price);
        // The price text is empty until the price reply is handled; any text counts as loaded.
        Screens.waitFor("the checkout price", () -> price.getText().length() > 0);
        ((android.widget.CheckBox) checkout.findViewById(R.id.cb_agreement)).setChecked(true);
        // Returns the checkout with its price loaded and its agreement ticked.
        return checkout;
    }

    /** A collision query by a picture alone, as the VIN page opens it, is paid from the balance: the success dialog shows. */
    @Test
    public void pictureCollisionPaymentIsPaidFromBalance() throws Exception {
        // The ordinary picture checkout, as the VIN page would open it.
        CollisionMiddleActivity checkout = pictureCheckout(false);
        // The checkout's agreement is already ticked, so this opens the pay dialog.
        Screens.tap(checkout.findViewById(R.id.tv_to_pay));
        // Confirms the payment from the balance.
        Screens.tap(inDialog("确认支付"));
        // The success dialog marks the upload and the order as done.
        Screens.waitFor("the success dialog", () -> ShadowDialog.getLatestDialog() instanceof com.mirotor.antqueen.ui.common.dialog.CommitSuccessDialog);
        // Nothing was typed, so the paid row is looked for under an empty VIN.
        assertTrue(isPaid(""));
    }

    /** A picture-only collision payment whose upload fails (no network) says so; no success dialog shows. */
    @Test
    public void pictureCollisionPaymentFailingOfflineShowsNoSuccess() throws Exception {
        // Built while the network is up, so its price loads first.
        CollisionMiddleActivity checkout = pictureCheckout(false);
        // Screens.offline runs the block without network and returns what it returns; here it
        // returns nothing.
        Screens.offline(() -> {
            Screens.tap(checkout.findViewById(R.id.tv_to_pay));
            Screens.tap(inDialog("确认支付"));
            // The failed upload shows 网络异常 as a plain toast.
            Screens.waitFor("the failed upload", () -> "网络异常".equals(ShadowToast.getTextOfLatestToast()));
            return null;
        });
        // getShownDialogs lists every dialog shown during the test, so a success dialog shown and
        // closed at once would also fail this.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof com.mirotor.antqueen.ui.common.dialog.CommitSuccessDialog));
    }

    /** A collision checkout whose prices fail to load (no network): a 去支付 tap opens nothing. */
    @Test
    public void collisionCheckoutFailingToLoadOpensNoPayment() throws Exception {
        // The checkout is built while offline, so its price request fails.
        CollisionMiddleActivity checkout = Screens.offline(() -> {
            CollisionMiddleActivity opened = Robolectric.buildActivity(CollisionMiddleActivity.class, new Intent().putExtra("vin", VIN)).setup().get();
            // Waits for the load-failure toast before leaving the offline block.
            Screens.waitFor("the failed prices", () -> "网络请求失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
            return opened;
        });
        ((android.widget.CheckBox) checkout.findViewById(R.id.cb_agreement)).setChecked(true);
        // The agreement is ticked, so any refusal comes from the missing prices and not from the
        // agreement.
        Screens.tap(checkout.findViewById(R.id.tv_to_pay));
        // No pay dialog was shown at any point in the test.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof com.mirotor.newAntQueen.widget.PayDialog));
    }

    /**
     * A picture-only collision payment, ordinary and special, gets the server's answer, here a refusal (the login has
     * expired): its message shows, no success dialog.
     */
    @Test
    public void pictureCollisionPaymentRefusedShowsNoSuccess() throws Exception {
        // Both checkouts are built while the login is still valid, so their prices load.
        CollisionMiddleActivity[] checkouts = {pictureCheckout(false), pictureCheckout(true)};
        // Ends the session on the server only; the app still holds its token, and its next request
        // is refused.
        store.logout(user);
        for (CollisionMiddleActivity checkout : checkouts) {
            // Both refusals show the same text; clearing the toasts makes the second wait look at
            // its own toast and not at the first one.
            ShadowToast.reset();
            // The agreement was ticked by pictureCheckout.
            Screens.tap(checkout.findViewById(R.id.tv_to_pay));
            Screens.tap(inDialog("确认支付"));
            // The server's refusal message reaches the user as a toast.
            Screens.waitFor("the refusal", () -> "登录信息过期,请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        }
        // Neither checkout showed a success dialog.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof com.mirotor.antqueen.ui.common.dialog.CommitSuccessDialog));
    }

    static void touch(View view) {
        // A lone ACTION_UP at (0, 0), with down and event times of 0 and no meta state. It reaches
        // fields that act on touch-up, which a click would not.
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 0, 0, 0));
    }

    @Test
    public void trafficViolationsAreListedForAPlate() {
        View[] screen = new View[1];
        // Home page signed in, with its tiles shown.
        NewHomeActivity home = home(screen);
        // The third tab of the first strip opens the traffic-violation page.
        Screens.tap(home.findViewById(R.id.home_selected_view_1).findViewById(R.id.home_seleted_view3));
        View query = home.findViewById(R.id.activtiy_peccancy_select_button);
        // Taps until the page answers with the missing-place toast, which means its switch has
        // been read.
        Screens.waitFor("the violation page's switch", () -> {
            tap(query);
            return "请选择查询地点".equals(ShadowToast.getTextOfLatestToast());
        });

        // A touch-up on the place field starts the city picker.
        touch(home.findViewById(R.id.edit_peccancy_selectadd));
        // Kept as the request, so the picker's result can be routed back below.
        Intent pick = shadowOf(home).getNextStartedActivity();
        ListViewSelect2Activity cities = Robolectric.buildActivity(ListViewSelect2Activity.class, pick).setup().get();
        android.widget.ListView provinces = cities.findViewById(R.id.main_list);
        // The province list is filled from a reply, so its adapter is polled.
        Screens.waitFor("the provinces", () -> provinces.getAdapter() != null && provinces.getAdapter().getCount() > 0);
        // Position 1 and id 1: the second province; this fills the city list.
        provinces.performItemClick(null, 1, 1);
        android.widget.ListView cityList = cities.findViewById(R.id.left_drawer);
        // The first city; choosing it sets the picker's result.
        cityList.performItemClick(null, 0, 0);
        // Hands the picker's result back to the home screen, paired with the request that started
        // the picker.
        shadowOf(home).receiveResult(pick, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        // The place field shows the chosen city.
        assertEquals("上海", ((EditText) home.findViewById(R.id.edit_peccancy_selectadd)).getText().toString());

        // The car-type field also opens its picker on touch-up.
        touch(home.findViewById(R.id.fragment_car_type_edit));
        Intent typePick = shadowOf(home).getNextStartedActivity();
        com.mirotor.antqueen.ui.traffic_violation.SelectCarNumberActivity types = Robolectric.buildActivity(
                com.mirotor.antqueen.ui.traffic_violation.SelectCarNumberActivity.class, typePick).setup().get();
        // The types come from a reply; the list is polled for one known entry.
        Screens.waitFor("the car types", () -> byText(types.getWindow().getDecorView(), "小型汽车") != null);
        ((android.widget.ListView) byText(types.getWindow().getDecorView(), "小型汽车").getParent()).performItemClick(null, 1, 1);
        // The picked row returns its code, "02".
        assertEquals("02", shadowOf(types).getResultIntent().getStringExtra("Code"));
        // Hands the type result back, as with the place.
        shadowOf(home).receiveResult(typePick, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
        // The type field shows the picked name.
        assertEquals("小型汽车", ((EditText) home.findViewById(R.id.fragment_car_type_edit)).getText().toString());

        // Place and type are set but no plate, so the tap answers with the plate prompt.
        tap(query);
        assertEquals("请输入车牌号码", ShadowToast.getTextOfLatestToast());
        ((EditText) home.findViewById(R.id.fragment_car_number_edit_text)).setText("A3K726");
        ((EditText) home.findViewById(R.id.fragment_engine_edit)).setText("DJ2871");
        ((EditText) home.findViewById(R.id.fragement_frameno_edit)).setText(VIN);
        // With plate, engine and frame numbers set, the tap sends the violation query.
        tap(query);
        // peek leaves the intent in the queue, so it can be taken on the next line.
        Screens.waitFor("the violations", () -> shadowOf(home).peekNextStartedActivity() != null);
        Intent result = shadowOf(home).getNextStartedActivity();
        // The result list is built from the intent the query started.
        SelectResultActivity list = Robolectric.buildActivity(SelectResultActivity.class, result).setup().get();
        java.util.List<String> texts = Screens.visibleTexts(list.getWindow().getDecorView());
        // The list shows the plate with its province prefix and the count "2".
        assertTrue(texts.toString(), texts.contains("沪A3K726") && texts.contains("2"));
    }

    /**
     * The message of the latest AlertDialog, or null when none has been shown.
     */
    static String alertMessage() {
        android.app.AlertDialog dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        // The shadow holds the message the dialog was built with.
        return dialog == null ? null : shadowOf(dialog).getMessage().toString();
    }

    @Test
    public void carStateIsOrderedByPlateFromTheHomeTile() {
        // Balance for the payment at the end.
        giveBalance(100);
        View[] screen = new View[1];
        NewHomeActivity home = home(screen);
        // The car-info row opens the car-state screen.
        Screens.tap(home.findViewById(R.id.rl_car_info_layout));
        Intent next = shadowOf(home).getNextStartedActivity();
        // Checks the target before the screen is built from it.
        assertEquals(CarStateActivity.class.getName(), next.getComponent().getClassName());
        CarStateActivity carState = Robolectric.buildActivity(CarStateActivity.class, next).setup().get();
        // Switches the screen to its plate page.
        platePage(carState);
        ((EditText) carState.findViewById(R.id.txt_inquiry_vin_name)).setText("");
        // The confirm tap with an empty plate.
        tap(carState.findViewById(R.id.inquire_btn_ok));
        // This screen reports input errors in an AlertDialog, not in a toast.
        assertEquals("车牌号不能为空", alertMessage());
        EditText plate = carState.findViewById(R.id.txt_inquiry_vin_name);
        plate.setText("沪I3K726");
        // A plate the screen rejects after checking it.
        tap(carState.findViewById(R.id.inquire_btn_ok));
        // The rejection comes as a different alert message.
        assertEquals("请仔细核对车牌号", alertMessage());

        // A plate the screen accepts; the fee is then fetched for it.
        plate.setText("沪A3K726");
        android.widget.TextView fee = carState.findViewById(R.id.baogaofei2);
        // The fee shows once its reply arrives.
        Screens.waitFor("the report fee", () -> "10.00".equals(fee.getText().toString()));
        // Buy is tapped directly on the plate page, with no extra checkout screen in between.
        Screens.tap(carState.findViewById(R.id.btn_confirm_buy));
        Screens.waitFor("the success dialog", () -> ShadowDialog.getLatestDialog() instanceof com.mirotor.antqueen.ui.common.dialog.CommitSuccessDialog);
        // The car-state order is stored under the VIN.
        assertTrue(isPaid(VIN));
        // Any loading dialog the confirm opened has been closed again.
        assertTrue("the confirm's loading dialog is closed", ShadowDialog.getShownDialogs().stream()
                .noneMatch(d -> d instanceof com.mirotor.antqueen.ui.common.LoadingDialog.LoadingDialog && d.isShowing()));
    }

    /** The car-state page's plate page, shown once a plate photo comes back from the album (PhotosActivity's broadcast). */
    static void platePage(CarStateActivity carState) {
        // The camera button on the car-state screen.
        tap(carState.findViewById(R.id.cs_inquiry_camera));
        // The agreement is agreed to only when a dialog is showing after the tap.
        if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
            agree();
        }
        // Written into the app's cache directory, from where the screen can read the photo path.
        java.io.File photo = new java.io.File(carState.getCacheDir(), "plate.jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            // A blank 40 by 12 JPEG is enough for the page to have a photo.
            android.graphics.Bitmap.createBitmap(40, 12, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        } catch (java.io.IOException e) {
            // The method has no throws clause, so the IOException is wrapped in an AssertionError
            // and the test fails on it.
            throw new AssertionError(e);
        }
        // The broadcast is sent as PhotosActivity would send it: the screen's own CTAG action,
        // limited to the app's package, with type "1" and an EventEntry holding one photo.
        carState.sendBroadcast(new Intent(CarStateActivity.CTAG).setPackage(carState.getPackageName()).putExtra("type", "1")
                .putExtra("photo", new com.mirotor.antqueen.ui.text.EventEntry(java.util.Collections.singletonList(
                        new com.mirotor.antqueen.model.PhotoEntry(0, 0, 0, photo.getPath())), 16)));
        // The back view of the plate page shows once the screen has switched to that page.
        Screens.waitFor("the plate page", () -> carState.findViewById(R.id.cs_quick_back2).isShown());
    }

    /** The car type is picked from the server's list; the plate's buy screen shows the car and the privilege under their labels. */
    @Test
    public void carStateTakesAPickedTypeAndShowsTheCarToBuy() {
        View[] screen = new View[1];
        // Home page signed in, with its tiles shown.
        NewHomeActivity home = home(screen);
        // Opens the car-state screen from its home row.
        Screens.tap(home.findViewById(R.id.rl_car_info_layout));
        CarStateActivity carState = Robolectric.buildActivity(CarStateActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // The type row starts the car-type picker.
        tap(carState.findViewById(R.id.car_starte_type_back));
        Intent pick = shadowOf(carState).getNextStartedActivity();
        com.mirotor.antqueen.ui.carstate.CarTypeActivity types =
                Robolectric.buildActivity(com.mirotor.antqueen.ui.carstate.CarTypeActivity.class, pick).setup().get();
        // The types come from the server; one known entry is polled for.
        Screens.waitFor("the car types", () -> byText(types.getWindow().getDecorView(), "新能源小型车") != null);
        ((android.widget.ListView) types.findViewById(R.id.car_type_list_view)).performItemClick(null, 2, 2);
        // The picker's result goes back to the car-state screen, paired with its request.
        shadowOf(carState).receiveResult(pick, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
        // The screen shows the picked type's name.
        assertEquals("新能源小型车", ((android.widget.TextView) carState.findViewById(R.id.car_state_type_text_view)).getText().toString());

        // The plate page follows the type choice.
        platePage(carState);
        ((EditText) carState.findViewById(R.id.txt_inquiry_vin_name)).setText("沪A3K726");
        // The tap with an accepted plate starts the buy screen.
        tap(carState.findViewById(R.id.inquire_btn_ok));
        com.mirotor.antqueen.ui.carstate.BuyCarStateActivity buy = Robolectric.buildActivity(
                com.mirotor.antqueen.ui.carstate.BuyCarStateActivity.class, shadowOf(carState).getNextStartedActivity()).setup().get();
        android.widget.TextView car = buy.findViewById(R.id.txt_inquiry_brand_name);
        // The full car name shows once the buy screen's reply has arrived.
        Screens.waitFor("the car", () -> "大众 帕萨特 2022款 330TSI 豪华版".equals(car.getText().toString()));
        // With no privileges, the privilege row reads 不使用特权.
        assertEquals("不使用特权", ((android.widget.TextView) buy.findViewById(R.id.txt_inquiry_coupon)).getText().toString());
        // With no coupons, the coupon row reads 暂无可用.
        assertEquals("暂无可用", ((android.widget.TextView) buy.findViewById(R.id.txt_inquiry_brand_name_coupon)).getText().toString());
    }

    /** WeChat's "paid" (as WXPayEntryActivity posts it) places the car-state order; one success dialog shows, not two stacked. */
    @Test
    public void carStatePaidByWeChatShowsOneSuccessDialog() {
        // The buy screen, with a balance and its replies already handled.
        com.mirotor.antqueen.ui.carstate.BuyCarStateActivity buy = carStateCheckout();
        buy.receiveMessageEvent(new com.mirotor.antqueen.logic.event.MessageEvent(9000)); // WeChat's "paid", as the bus hands it over
        // Waits until two success dialogs have been shown in total during the test.
        Screens.waitFor("the order's success dialog", () -> ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof com.mirotor.antqueen.ui.common.dialog.CommitSuccessDialog).count() == 2);
        // The order was placed and paid.
        assertTrue(isPaid(VIN));
        // Of the two shown, exactly one is still showing.
        assertEquals(1, ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof com.mirotor.antqueen.ui.common.dialog.CommitSuccessDialog && d.isShowing()).count());
    }

    /** Alipay's "paid" places the order three seconds on; a user who has left by the success dialog's 继续询价 is shown no dialog. */
    @Test
    public void carStatePaidByAlipayShowsNoDialogOnceLeft() throws Exception {
        com.mirotor.antqueen.ui.carstate.BuyCarStateActivity buy = carStateCheckout();
        // The screen's payment-result handler is private, so it is read by reflection.
        java.lang.reflect.Field handler = buy.getClass().getDeclaredField("zfbPayhandle");
        handler.setAccessible(true);
        ((android.os.Handler) handler.get(buy)).obtainMessage(1, "resultStatus={9000};memo={};result={}").sendToTarget(); // as PayTask's thread hands it over
        // The success dialog appears on a later turn, so its 继续询价 button is polled for.
        Screens.waitFor("the success dialog", () -> inDialog("继续询价") != null);
        // 继续询价 closes the buy screen.
        tap(inDialog("继续询价"));
        // Shows that the screen was finishing when the order's reply came.
        assertTrue(buy.isFinishing());
        // The same static request client as in carConditionWithoutHomeTabsSaysTheQueryIsDown.
        java.lang.reflect.Field client = com.mirotor.antqueen.logic.httputil.HttpUtil.class.getDeclaredField("client");
        client.setAccessible(true);
        // Its executor shows whether any request is still running.
        java.util.concurrent.ThreadPoolExecutor pool = (java.util.concurrent.ThreadPoolExecutor)
                ((com.loopj.android.http.AsyncHttpClient) client.get(null)).getThreadPool();
        // The order is paid and no request is running, so its reply has arrived.
        Screens.waitFor("the order's answer", () -> isPaid(VIN) && pool.getActiveCount() == 0);
        // Runs whatever the reply posted to the main looper, so a dialog shown late would be
        // counted below.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Only the one success dialog ever appeared; none came after the screen had finished.
        assertEquals(1, ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof com.mirotor.antqueen.ui.common.dialog.CommitSuccessDialog).count());
    }

    /** A WeChat order for car state that can't be created (no network) says 网络异常 and closes the loading dialog. */
    @Test
    public void carStateWeChatOrderFailingOfflineSaysSo() throws Exception {
        // The buy screen, with a balance and its replies already handled.
        com.mirotor.antqueen.ui.carstate.BuyCarStateActivity buy = carStateCheckout();
        // Picks this screen's second payment option, so that confirming creates an outside payment
        // order.
        tap(buy.findViewById(R.id.fl_inquiry_wechat));
        ((android.widget.CheckBox) buy.findViewById(R.id.cb_inquiry_agreement)).setChecked(true);
        // Only the confirm runs offline, so the order request is the one that fails.
        Screens.offline(() -> {
            tap(buy.findViewById(R.id.btn_confirm_buy));
            // The failure comes back as the 网络异常 toast.
            Screens.waitFor("the failed order", () -> "网络异常".equals(ShadowToast.getTextOfLatestToast()));
            return null;
        });
        // The loading dialog the confirm opened has been closed again.
        assertTrue("the loading dialog is closed", ShadowDialog.getShownDialogs().stream()
                .noneMatch(d -> d instanceof com.mirotor.antqueen.ui.common.LoadingDialog.LoadingDialog && d.isShowing()));
    }

    /** The car-state buy screen for the plate 沪A3K726, from the home page, its replies in; the balance holds 100. */
    com.mirotor.antqueen.ui.carstate.BuyCarStateActivity carStateCheckout() {
        // Every car-state checkout has 100 in the balance.
        giveBalance(100);
        // The decor view is not needed here, so a throwaway array is passed.
        NewHomeActivity home = home(new View[1]);
        // Opens the car-state screen from its home row.
        Screens.tap(home.findViewById(R.id.rl_car_info_layout));
        CarStateActivity carState = Robolectric.buildActivity(CarStateActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // The plate page, reached through the photo broadcast.
        platePage(carState);
        ((EditText) carState.findViewById(R.id.txt_inquiry_vin_name)).setText("沪A3K726");
        // An accepted plate starts the buy screen.
        tap(carState.findViewById(R.id.inquire_btn_ok));
        com.mirotor.antqueen.ui.carstate.BuyCarStateActivity buy = Robolectric.buildActivity(
                com.mirotor.antqueen.ui.carstate.BuyCarStateActivity.class, shadowOf(carState).getNextStartedActivity()).setup().get();
        // Handles the buy screen's replies now, so callers find it filled in.
        Screens.letRepliesIn();
        return buy;
    }

    /** The condition pricing's buy screen (BuyEvaluationActivity) shows the privilege and the coupon under their labels. */
    @Test
    public void conditionPricingCheckoutShowsCouponUnderItsLabel() throws Exception {
        // Opened directly with an empty intent, not from the home page.
        VehiclePricingActivity pricing = Robolectric.buildActivity(VehiclePricingActivity.class, new Intent()).setup().get();
        // Fills the pricing form with this VIN through HomeValuationTest's helper.
        HomeValuationTest.fillPricing(pricing, "LHGCV1658J8034521");
        Thread.sleep(2000); // AppCommon.isFastDoubleClick(2000)
        // The 2 s sleep above lets this tap through the double-click guard.
        tap(pricing.findViewById(R.id.image_car_test_ok));
        // The tap shows the agreement right away; agreeing starts the buy screen.
        agree();
        com.mirotor.antqueen.ui.evaluation.BuyEvaluationActivity buy = Robolectric.buildActivity(
                com.mirotor.antqueen.ui.evaluation.BuyEvaluationActivity.class, shadowOf(pricing).getNextStartedActivity()).setup().get();
        android.widget.TextView coupon = buy.findViewById(R.id.txt_inquiry_brand_name_coupon);
        // The brand name marks the buy screen as loaded.
        Screens.waitFor("the checkout", () -> "本田".equals(((android.widget.TextView) buy.findViewById(R.id.txt_inquiry_brand_name)).getText().toString()));
        // With no privileges, the privilege row reads 不使用特权.
        assertEquals("不使用特权", ((android.widget.TextView) buy.findViewById(R.id.txt_inquiry_coupon)).getText().toString());
        // With no coupons, the coupon row reads 暂无可用.
        assertEquals("暂无可用", coupon.getText().toString());
        // Even with nothing available, the coupon row can still be tapped.
        tap(coupon);
        // The tap opens the coupon selection screen.
        assertEquals(com.mirotor.antqueen.ui.personal.SeclectCouponActvity.class.getName(),
                shadowOf(buy).getNextStartedActivity().getComponent().getClassName());
    }

    /** No screen opens the scan hub (its opener is the old home page); started directly it leads to the products. */
    @Test
    public void scanHubLeadsATypedVinToTheMaintenanceCheckout() {
        // Built directly with an empty intent.
        com.mirotor.antqueen.ui.home.Scan1ScanActivity hub =
                Robolectric.buildActivity(com.mirotor.antqueen.ui.home.Scan1ScanActivity.class, new Intent()).setup().get();
        ((EditText) hub.findViewById(R.id.et_vin_code)).setText(VIN);
        // The decor view is read while waiting for the brand.
        View page = hub.getWindow().getDecorView();
        // The brand shows once the VIN's lookup reply arrives.
        Screens.waitFor("the brand of the VIN", () -> Screens.visibleTexts(page).contains("大众"));
        // The maintenance entry of the hub.
        tap(hub.findViewById(R.id.rl_maintaince));
        Intent next = shadowOf(hub).getNextStartedActivity();
        assertEquals(MaintenanceMiddleActivity.class.getName(), next.getComponent().getClassName());
        // The VIN travels in a parcelable inquiry model, not as a plain string extra.
        assertEquals(VIN, ((com.mirotor.antqueen.ui.inquiry.entity.InquiryRecordModel) next.getParcelableExtra("inquiry_model")).getVin());
    }

    /** A VIN cut short after its brand was found goes to the brand pick, not to the checkout under the old brand. */
    @Test
    public void scanHubSendsAnEditedVinToTheBrandPick() {
        // Built directly with an empty intent.
        com.mirotor.antqueen.ui.home.Scan1ScanActivity hub =
                Robolectric.buildActivity(com.mirotor.antqueen.ui.home.Scan1ScanActivity.class, new Intent()).setup().get();
        // The hub's VIN field.
        EditText vin = hub.findViewById(R.id.et_vin_code);
        vin.setText(VIN);
        // The brand for the full VIN has been found.
        Screens.waitFor("the brand of the VIN", () -> Screens.visibleTexts(hub.getWindow().getDecorView()).contains("大众"));
        // 16 characters: the VIN no longer matches the brand found for 17.
        vin.setText(VIN.substring(0, 16));
        // The maintenance entry is tapped after the edit.
        tap(hub.findViewById(R.id.rl_maintaince));
        // The edited VIN goes to brand selection.
        assertEquals(com.mirotor.antqueen.ui.record.BrandActivity.class.getName(),
                shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
    }

    /** The integrated (综合) query, opened from the scan hub before a VIN is looked up. */
    @Test
    public void integratedQueryIsPaidFromBalance() throws Exception {
        // Balance for the payment at the end.
        giveBalance(100);
        // as the login leaves it for an account that sees prices (LoginActivity)
        com.mirotor.newAntQueen.util.SPUtils.getInstance("UserDetailInfoBean", RuntimeEnvironment.getApplication()).put("is_show_price", 1);
        // Built directly with an empty intent.
        com.mirotor.antqueen.ui.home.Scan1ScanActivity hub =
                Robolectric.buildActivity(com.mirotor.antqueen.ui.home.Scan1ScanActivity.class, new Intent()).setup().get();
        // Opens the integrated query screen.
        tap(hub.findViewById(R.id.rl_integrated));
        com.mirotor.antqueen.ui.condition.IntegratedActivity integrated = Robolectric.buildActivity(
                com.mirotor.antqueen.ui.condition.IntegratedActivity.class, shadowOf(hub).getNextStartedActivity()).setup().get();
        View query = integrated.findViewById(R.id.maintenance_btn_inquiry);
        // The first tap comes before the agreement is ticked.
        tap(query);
        // This message uses the custom toast layout.
        assertEquals("请同意服务协议", customToast());
        ((android.widget.CheckBox) integrated.findViewById(R.id.cb_agreement)).setChecked(true);
        // Taps until the length toast shows that the page read its switch; the VIN field is still
        // empty then.
        Screens.waitFor("the page's switch", () -> {
            tap(query);
            return "VIN不足17位".equals(ShadowToast.getTextOfLatestToast());
        });
        ((EditText) integrated.findViewById(R.id.maintenance_inquiry_quick_vin)).setText(VIN);
        // Searched for the brand text below.
        View page = integrated.getWindow().getDecorView();
        // The brand shows once the full VIN's lookup reply arrives.
        Screens.waitFor("the brand of the VIN", () -> Screens.visibleTexts(page).contains("大众"));
        Thread.sleep(800); // AppCommon.isFastDoubleClick(800)
        // The query tap, through the double-click guard thanks to the sleep above.
        tap(query);
        // peek keeps the intent so it can be taken below.
        Screens.waitFor("the checkout", () -> shadowOf(integrated).peekNextStartedActivity() != null);
        Intent next = shadowOf(integrated).getNextStartedActivity();
        // The checkout is marked as the integrated product.
        assertTrue(next.getBooleanExtra("isIntegrated", false));
        MaintenanceMiddleActivity checkout = Robolectric.buildActivity(MaintenanceMiddleActivity.class, next).setup().get();
        // The "VIN:" line marks the checkout as loaded.
        Screens.waitFor("the checkout prices", () -> Screens.visibleTexts(checkout.getWindow().getDecorView()).contains("VIN:" + VIN));
        // The lower option row is labelled 综合查询.
        assertEquals("综合查询", ((android.widget.TextView) checkout.findViewById(R.id.tv_bottom_left)).getText().toString());
        // The integrated price: 45.00.
        assertEquals("￥45.00", ((android.widget.TextView) checkout.findViewById(R.id.tv_bottom_right)).getText().toString());
        ((android.widget.CheckBox) checkout.findViewById(R.id.cb_agreement)).setChecked(true);
        // The agreement is ticked on the line before.
        Screens.tap(checkout.findViewById(R.id.tv_to_pay));
        Screens.tap(inDialog("确认支付"));
        // As in the maintenance test, the answer is either the 继续查询 dialog or a paid row.
        Screens.waitFor("the order's answer", () -> inDialog("继续查询") != null || isPaid(VIN));
        // The dialog, when it came, is tapped through.
        if (inDialog("继续查询") != null) {
            Screens.tap(inDialog("继续查询"));
        }
        // The paid row must be the integrated product itself, not any paid row for the VIN.
        Screens.waitFor("the paid integrated query", () -> {
            // The table is read while holding the store's lock, as every other read here does.
            synchronized (store) {
                // Number.intValue accepts the id whatever numeric box it is stored in.
                return store.table("queries").stream().anyMatch(q -> user.id == ((Number) q.get("user_id")).intValue()
                        && "integrated".equals(q.get("product")) && Boolean.TRUE.equals(q.get("paid")));
            }
        });
    }

    /**
     * The legacy checkout (its opener, ChangeInquiryActivity, has none: started with a VIN query's extras) shows the order on
     * white, clear of the screen's edges, 车商价 with its offer and no empty 套餐 row.
     */
    @Test
    public void legacyCheckoutShowsTheOrderOnWhiteWithTheDealerOffer() {
        // Extras as a VIN query would give them: partner flag "2", brand 3 with its name, price
        // "30.00", engine number not required ("0").
        Intent extras = new Intent().putExtra("is_partner", "2").putExtra("imgurl", "Uploads/" + VIN).putExtra("brand_id", "3")
                .putExtra("brand_name", "大众").putExtra("query_price", "30.00").putExtra("is_engine", "0").putExtra("is_text", "1");
        // Built directly from these extras.
        com.mirotor.antqueen.ui.inquiry.ChangeInquiryActivity inquiry = Robolectric.buildActivity(
                com.mirotor.antqueen.ui.inquiry.ChangeInquiryActivity.class, extras).setup().get();
        // Finds the quick inquiry fragment among the screen's fragments.
        View quick = inquiry.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.mirotor.antqueen.ui.inquiry.ChangeQuickInquiryFragment).findFirst().get().getView();
        ((EditText) quick.findViewById(R.id.edt_inquiry_quick_vin)).setText(VIN);
        // The brand and its price appear together once the lookup reply arrives.
        Screens.waitFor("the brand of the VIN", () -> Screens.visibleTexts(quick).contains("大众(30.00元)"));
        // Starts the legacy checkout.
        tap(quick.findViewById(R.id.btn_inquiry));
        com.mirotor.antqueen.ui.inquiry.BuyRecordActivity buy = Robolectric.buildActivity(
                com.mirotor.antqueen.ui.inquiry.BuyRecordActivity.class, shadowOf(inquiry).getNextStartedActivity()).setup().get();
        // Searched for the discount text below.
        View page = buy.getWindow().getDecorView();
        // A text beginning with 已优惠 marks the checkout as filled in.
        Screens.waitFor("the checkout", () -> Screens.visibleTexts(page).stream().anyMatch(t -> t.startsWith("已优惠")));
        tap(buy.findViewById(R.id.image_view_yin_dao_wo_zhi_dao)); // the first visit's guide: 我知道了
        // The dealer block holds exactly these two texts, in this order.
        assertEquals(java.util.List.of("车商价", "认证车商享优惠"), Screens.visibleTexts(buy.findViewById(R.id.rl_new_cardealer)));
        assertTrue("no empty 套餐 row", !buy.findViewById(R.id.rl_package_layout).isShown());
        // The VIN row is the parent of the VIN text view.
        View vinRow = (View) buy.findViewById(R.id.txt_inquiry_vin_name).getParent();
        // Receives the x and y of the row in the window.
        int[] at = new int[2];
        // The row's position in the window.
        vinRow.getLocationInWindow(at);
        // A bitmap the size of the page.
        android.graphics.Bitmap frame = android.graphics.Bitmap.createBitmap(page.getWidth(), page.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        // The page is drawn into it so a pixel can be read back.
        page.draw(new android.graphics.Canvas(frame));
        // A positive x means the row starts clear of the left edge.
        assertTrue("the VIN row clear of the left edge", at[0] > 0);
        // Samples halfway between the window's left edge and the row, at the row's vertical
        // middle: with the row at x = 32, the pixel at x = 16 must be white.
        assertEquals("white beside the VIN row", android.graphics.Color.WHITE, frame.getPixel(at[0] / 2, at[1] + vinRow.getHeight() / 2));
    }

    /** The legacy checkout of a brand with a hint (宝马) takes no order until its agreement is ticked. */
    @Test
    public void legacyCheckoutOfAHintedBrandWaitsForTheAgreement() {
        // A 17-character VIN for brand 2 (宝马).
        String bmw = "LBV8V3105LMB27734";
        // This brand requires an engine number ("1"), which is given here.
        Intent extras = new Intent().putExtra("is_partner", "2").putExtra("imgurl", "Uploads/" + bmw).putExtra("brand_id", "2")
                .putExtra("brand_name", "宝马").putExtra("query_price", "30.00").putExtra("is_engine", "1")
                .putExtra("engine_num", "N20B20A0001").putExtra("is_text", "1");
        // Built directly from these extras.
        com.mirotor.antqueen.ui.inquiry.ChangeInquiryActivity inquiry = Robolectric.buildActivity(
                com.mirotor.antqueen.ui.inquiry.ChangeInquiryActivity.class, extras).setup().get();
        // Finds the quick inquiry fragment among the screen's fragments.
        View quick = inquiry.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.mirotor.antqueen.ui.inquiry.ChangeQuickInquiryFragment).findFirst().get().getView();
        // This brand's hint dialog opens by itself; its 确定 button is polled for.
        Screens.waitFor("the brand's hint", () -> inDialog("确定") != null);
        // Closes the hint.
        tap(inDialog("确定"));
        // The brand and its price show in the fragment.
        assertTrue(Screens.visibleTexts(quick).toString(), Screens.visibleTexts(quick).contains("宝马(30.00元)"));
        // Starts the legacy checkout.
        tap(quick.findViewById(R.id.btn_inquiry));
        com.mirotor.antqueen.ui.inquiry.BuyRecordActivity buy = Robolectric.buildActivity(
                com.mirotor.antqueen.ui.inquiry.BuyRecordActivity.class, shadowOf(inquiry).getNextStartedActivity()).setup().get();
        // Searched for the discount text below.
        View page = buy.getWindow().getDecorView();
        // A text beginning with 已优惠 marks the checkout as filled in.
        Screens.waitFor("the checkout", () -> Screens.visibleTexts(page).stream().anyMatch(t -> t.startsWith("已优惠")));
        tap(buy.findViewById(R.id.image_view_yin_dao_wo_zhi_dao)); // the first visit's guide: 我知道了
        // The buy tap comes with the agreement unticked.
        tap(buy.findViewById(R.id.btn_confirm_buy));
        // Here the prompt is read from the plain toast text.
        assertEquals(buy.getString(R.string.buy_record_agreement_prompt), ShadowToast.getTextOfLatestToast());
        // The order dialog does not show.
        assertTrue("no order offered", inDialog("继续下单") == null);
    }

    /** No screen opens the invitation page; started directly it shares the app and shows its reward rules. */
    @Test
    public void invitationIsSharedAndShowsItsRules() {
        // Built directly with an empty intent.
        com.mirotor.antqueen.ui.home.InvitationActivity invite =
                Robolectric.buildActivity(com.mirotor.antqueen.ui.home.InvitationActivity.class, new Intent()).setup().get();
        // The rules link opens a pop-up window.
        Screens.tap(invite.findViewById(R.id.tv_jiangli_guize));
        // That pop-up is showing.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        // The title's right icon opens the share dialog.
        tap(invite.findViewById(R.id.title_img_right));
        // Picks the friend-share option from that dialog.
        Screens.tap(inDialog("微信好友"));
        // The share goes out through a system chooser.
        Intent chooser = shadowOf(invite).getNextStartedActivity();
        // The chooser carries the share intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The text that is shared is the app's name.
        assertEquals("蚂蚁女王", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** No screen opens the search (its openers are the old home pages); started directly it opens the car market. */
    @Test
    public void searchOpensTheCarMarketWithTheKeyword() {
        // pos 1 is passed on as mPos below.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, new Intent().putExtra("pos", 1)).setup().get();
        EditText field = search.findViewById(R.id.et_content);
        // Search with an empty field.
        field.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        // This message uses the custom toast layout.
        assertEquals("请输入搜索内容", customToast());
        field.setText("帕萨特");
        // The same search action, now with a keyword.
        field.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        // The search reopens the main screen.
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(NewHomeActivity.class.getName(), next.getComponent().getClassName());
        // The message code 806 tells the main screen what to open.
        assertEquals(806, next.getIntExtra("message", 0));
        // The keyword is passed through.
        assertEquals("帕萨特", next.getStringExtra("search_key"));
        // The pos extra comes back as mPos.
        assertEquals(1, next.getIntExtra("mPos", 0));
        // The main screen is built from that intent.
        NewHomeActivity home = Robolectric.buildActivity(NewHomeActivity.class, next).setup().get();
        // The market's second list shows, and the first stays hidden.
        Screens.waitFor("the market", () -> home.findViewById(R.id.rv_car2) != null && home.findViewById(R.id.rv_car2).isShown());
        // The first market list is not visible.
        assertTrue(!home.findViewById(R.id.rv_car1).isShown());
    }

    /** The text of the latest toast drawn with the app's own toast layout (util.ToastUtil). */
    static String customToast() {
        // Null when no toast has been shown.
        android.widget.Toast toast = ShadowToast.getLatestToast();
        // Assumes the toast's view holds tv_toast, the app's own layout.
        return toast == null ? null : ((android.widget.TextView) toast.getView().findViewById(R.id.tv_toast)).getText().toString();
    }

    /** A user's tap (Screens.tap runs the looper first: ButterKnife's handlers take one tap per turn). */
    static void tap(View view) {
        // Tests call this one name; Screens.tap does the looper handling.
        Screens.tap(view);
    }

    /** A wallet row as a completed recharge would leave it (the stand-in never completes one itself). */
    void giveBalance(double amount) {
        // Rows are added while holding the store's lock.
        synchronized (store) {
            // Map.of gives an immutable map, so it is copied into a HashMap to make the row
            // changeable, as other rows are.
            store.table("wallet").add(new java.util.HashMap<>(java.util.Map.of("user_id", user.id, "amount", amount, "type", "recharge")));
        }
    }

    /** A finished, paid query of the user, as QueryRoutes leaves one; its token. */
    String bought(String product, String vin) {
        // The token uses one nextId value and the row's id another, so the two numbers differ.
        String token = "t" + store.nextId();
        // Map.of takes at most ten pairs; the row's 16 fields are split into 9 here and 7 below,
        // merged with putAll.
        java.util.Map<String, Object> query = new java.util.HashMap<>(java.util.Map.of("id", store.nextId(), "token", token,
                "user_id", user.id, "product", product, "vin", vin, "brand_id", "3", "brand_name", "大众", "paid", true, "status", 2));
        // Both times are now, so the query reads as finished.
        query.putAll(java.util.Map.of("time", System.currentTimeMillis(), "complete_time", System.currentTimeMillis(), "price", 30.0,
                "pay_money", 30.0, "remark", "", "is_read", 0, "coupon_token", ""));
        // Added while holding the store's lock.
        synchronized (store) {
            store.table("queries").add(query);
        }
        // The token tests compare with the report intent's extra.
        return token;
    }

    /**
     * True when this user has a paid query row for the VIN, whatever its product.
     */
    boolean isPaid(String vin) {
        // Read while holding the store's lock, like every other access here.
        synchronized (store) {
            for (java.util.Map<String, Object> q : store.table("queries")) {
                // user_id is compared with equals against the boxed user.id.
                if (vin.equals(q.get("vin")) && q.get("user_id").equals(user.id) && Boolean.TRUE.equals(q.get("paid"))) {
                    return true;
                }
            }
        }
        // No paid row for this user and VIN.
        return false;
    }
}
