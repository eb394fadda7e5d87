/*
 * Drives the app's home page, report, checkout, message and car-list screens under Robolectric
 * against the in-process Store, and checks what each one shows or starts. Before each test, the
 * HomeJobsTest fixture signs in and hands over its store and user. Each test then seeds rows in
 * store tables, builds activities with Robolectric.buildActivity, and taps or swipes their views.
 * It asserts on the intents they start, on toasts and dialogs, or on the rows left in the store.
 * Every read or write of a store table runs inside synchronized(store). The helpers listed,
 * listRow, swiped, pull, showsAvatar and legacyInquiry are shared by several tests.
 */
package com.mirotor.antqueen;

import static com.mirotor.antqueen.HomeJobsTest.agree;
import static com.mirotor.antqueen.HomeJobsTest.inDialog;
import static com.mirotor.antqueen.HomeJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.mirotor.antqueen.ui.home.NewHomeActivity;
import com.mirotor.newAntQueen.activity.collision.CollisionMiddleActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashMap;
import java.util.Map;

import stubserver.Store;

/** The home page's market rows, the collision products and reports, and the screens no other screen opens. */
@RunWith(RobolectricTestRunner.class)
public class HomeReportsTest {

    /**
     * Fixture borrowed from HomeJobsTest for its sign-in, store, user, balance and bought-report
     * setup. JUnit builds a new test object per test method, so each test gets a fresh one.
     */
    final HomeJobsTest jobs = new HomeJobsTest();
    /**
     * Copied from jobs in signIn and null until then, so it can only be used from a test body or a
     * helper that a test calls.
     */
    Store store;

    /**
     * Runs before each test; the store is read only after jobs.signIn has returned, because that
     * call is what fills jobs.store.
     */
    @Before
    public void signIn() throws Exception {
        jobs.signIn();
        store = jobs.store;
    }

    /**
     * Runs after every test, passed or failed, so the same Screens.letRepliesIn step closes each
     * test before the next one starts.
     */
    @After
    public void letRepliesIn() {
        Screens.letRepliesIn();
    }

    /** A car on sale as MarketRoutes keeps it (table "cars"), put on sale now. */
    Map<String, Object> listed(Store.User owner, String type, String name) {
        // Map.of takes at most ten key/value pairs, so the row is built from two maps: these ten
        // keys, then eight more through putAll. Map.of also rejects null values, so an owner
        // without a phone fails with a NullPointerException. nextId is called twice, once for id
        // and once for the token suffix.
        Map<String, Object> car = new LinkedHashMap<>(Map.of("id", store.nextId(), "token", "c" + store.nextId(),
                "user_id", owner.id, "type", type, "status", 1, "look", 0, "time", System.currentTimeMillis(),
                "price", "12.5", "car_name", name, "brand", name));
        // The image path is derived from the token, e.g. a token "c42" gives "car/c42.jpg". Both
        // time and modified take the current clock, so the car counts as just listed.
        car.putAll(Map.of("mileage", "3", "reg_date", "2019-05-01", "prov_name", "浙江", "city_name", "杭州",
                "images", "car/" + car.get("token") + ".jpg", "phone", owner.phone, "emission", "国五",
                "modified", System.currentTimeMillis()));
        // Held on the same monitor as every other table access in these tests, so the add does not
        // interleave with a reader.
        synchronized (store) {
            store.table("cars").add(car);
        }
        // The same map object that went into the table is returned, so a caller changing it
        // changes the stored row too.
        return car;
    }

    /** The row of a list view that shows this text. */
    static View listRow(android.widget.ListView list, String text) {
        // Starts from the view carrying the text and climbs parents until it reaches a direct
        // child of the list. If the text is not found, found is null and getParent throws. If the
        // text sits outside the list, the climb runs out of parents and throws too.
        View found = RecordsTest.find(list, text);
        while (found.getParent() != list) {
            found = (View) found.getParent();
        }
        return found;
    }

    @Test
    public void auctionCarCountsDownAndOpensTheWebCarList() {
        listed(jobs.user, "1", "大众 帕萨特 拍卖车");
        // One-slot array filled by HomeJobsTest.home with the home screen's root view, so the
        // lambdas below can read it.
        View[] screen = new View[1];
        NewHomeActivity home = HomeJobsTest.home(screen);
        Screens.waitFor("the auction car", () -> Screens.visibleTexts(screen[0]).contains("大众 帕萨特 拍卖车"));
        // The countdown is matched by its prefix alone, because the remaining time in the text
        // changes from one check to the next.
        Screens.waitFor("the countdown", () -> Screens.visibleTexts(screen[0]).stream().anyMatch(t -> t.startsWith("距结束")));
        tap(home.findViewById(R.id.rl_more));
        // The started intent is a chooser: its title extra holds the prompt, and the page to open
        // is the data of the intent wrapped in EXTRA_INTENT.
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals("请选择浏览器", chooser.getStringExtra(Intent.EXTRA_TITLE));
        assertEquals("https://mobile.example/webview/h5/#/carList",
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString());
    }

    @Test
    public void starDealerShowsHisCarsAndIsCalled() throws Exception {
        // The suffix is 10000000 plus less than 89999999, so it always has eight digits. For
        // example, Math.random() = 0.5 gives 10000000 + 44999999 = 54999999 and the phone
        // "13654999999".
        Store.User dealer = store.register("136" + (10000000 + (int) (Math.random() * 89999999)), "pass1234", null);
        // Twelve cars: i = 0..7 are type "1" named 批发车0 to 批发车7, and i = 8..11 are type "2" named
        // 零售车8 to 零售车11.
        for (int i = 0; i < 12; i++) {
            listed(dealer, i < 8 ? "1" : "2", (i < 8 ? "批发车" : "零售车") + i);
        }
        // the dealer's avatar, kept as AccountRoutes keeps an upload: a plain blue picture
        java.io.ByteArrayOutputStream avatar = new java.io.ByteArrayOutputStream();
        // A 48×36 bitmap filled with one opaque colour; showsAvatar later samples its red and blue
        // channels.
        android.graphics.Bitmap face = android.graphics.Bitmap.createBitmap(48, 36, android.graphics.Bitmap.Config.ARGB_8888);
        face.eraseColor(0xFF1256C6);
        // JPEG at quality 90 is lossy, which is why showsAvatar accepts a tolerance instead of
        // exact channel values.
        face.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, avatar);
        synchronized (store) {
            // The image row holds the bytes under the key avatar/star<id>.jpg. The account_extras
            // row points the dealer's avatar at a URL ending in that same key, which is how the
            // picture is found.
            store.table("images").add(new LinkedHashMap<>(Map.of("img", "avatar/star" + dealer.id + ".jpg", "bytes", avatar.toByteArray())));
            store.table("account_extras").add(new LinkedHashMap<>(Map.of("user_id", dealer.id, "avatar", "https://files.app.example/avatar/star" + dealer.id + ".jpg")));
        }
        View[] screen = new View[1];
        NewHomeActivity home = HomeJobsTest.home(screen);
        // The home page's horizontal list of star dealers; the test uses only its first child.
        android.support.v7.widget.RecyclerView row = home.findViewById(R.id.home_horizontal_gridview_line);
        Screens.waitFor("the star dealers", () -> row.getChildCount() > 0);
        Thread.sleep(800); // AppCommon.isFastDoubleClick(800) counts taps made by earlier tests too
        // The tap must start an activity whose HomeStarBean extra carries this dealer's user id;
        // otherwise the assertion below fails.
        Screens.tap(row.getChildAt(0).findViewById(R.id.relate_home_car_star));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(dealer.id, ((com.mfsj.pictures.baselibrary.bean.HomeStarBean.Data) next.getSerializableExtra("HomeStarBean")).getUserId());
        // Built from the very intent the home page started, so HomeStarActivity reads the same
        // HomeStarBean extra.
        com.mirotor.antqueen.ui.home.HomeStarActivity star =
                Robolectric.buildActivity(com.mirotor.antqueen.ui.home.HomeStarActivity.class, next).setup().get();
        View page = star.getWindow().getDecorView();
        // Wholesale rows are matched by a "|批发车" fragment and retail rows by "零售车", so each kind
        // of car must show at least once.
        Screens.waitFor("the dealer's wholesale and retail cars", () -> Screens.visibleTexts(page).stream().anyMatch(t -> t.contains("|批发车"))
                && Screens.visibleTexts(page).stream().anyMatch(t -> t.contains("零售车")));
        Thread.sleep(900); // AppCommon.isFastDoubleClick(900), the row's tap counted
        // Both the dealer page's head view and the home row's head view must end up showing the
        // blue picture, not a placeholder.
        Screens.waitFor("the dealer's avatar", () -> showsAvatar(star.findViewById(R.id.star_head_view))
                && showsAvatar(row.getChildAt(0).findViewById(R.id.home_star_head_view)));
        // The call button must start an intent whose data is "tel:" followed by the dealer's
        // registered phone.
        tap(star.findViewById(R.id.phone_image));
        Intent call = shadowOf(star).getNextStartedActivity();
        assertEquals("tel:" + dealer.phone, call.getDataString());
    }

    /** A rounded picture view showing the avatar loaded from the server (RoundedImageView wraps what Glide gives it): its colour. */
    static boolean showsAvatar(android.widget.ImageView view) {
        // Anything other than a RoundedDrawable, including null, means the server's picture has
        // not been set yet, so the check answers false.
        android.graphics.drawable.Drawable shown = view.getDrawable();
        if (!(shown instanceof com.makeramen.roundedimageview.RoundedDrawable)) {
            return false;
        }
        android.graphics.Bitmap picture = ((com.makeramen.roundedimageview.RoundedDrawable) shown).getSourceBitmap();
        // Samples the centre pixel; for an unscaled 48×36 source that is pixel (24, 18).
        int pixel = picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2);
        // Red must lie within 0x12 ± 11 (7..29) and blue within 0xC6 ± 11 (187..209). Green is not
        // checked. The ranges absorb JPEG rounding and any scaling.
        return Math.abs(android.graphics.Color.red(pixel) - 0x12) < 12 && Math.abs(android.graphics.Color.blue(pixel) - 0xC6) < 12;
    }

    @Test
    public void specialCollisionQueryIsPaidForAnUploadedPicture() throws Exception {
        // Gives a balance of 100, which covers the 35.00 price waited for at checkout.
        jobs.giveBalance(100);
        View[] screen = new View[1];
        NewHomeActivity home = HomeJobsTest.home(screen);
        // The second tab sits inside home_selected_view_1; it is looked up there rather than from
        // the activity root.
        Screens.tap(home.findViewById(R.id.home_selected_view_1).findViewById(R.id.home_seleted_view2));
        Screens.waitFor("the special query switch", () -> home.findViewById(R.id.ll_special).getVisibility() == View.VISIBLE);
        tap(home.findViewById(R.id.rl_special_query));
        // With no picture yet, the inquiry button shows a custom toast instead of starting
        // anything.
        tap(home.findViewById(R.id.insurance_btn_inquiry));
        assertEquals("请上传图片", HomeJobsTest.customToast());

        tap(home.findViewById(R.id.rl_upload_img));
        // The picker's request intent is taken so that a result can be sent back for it.
        Intent pick = shadowOf(home).getNextStartedActivity();
        java.io.File picture = java.io.File.createTempFile("licence", ".jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            // A blank 40×30 JPEG; only its path travels through the picker result.
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        java.util.ArrayList<com.lwkandroid.imagepicker.data.ImageBean> images = new java.util.ArrayList<>();
        images.add(new com.lwkandroid.imagepicker.data.ImageBean(picture.getPath()));
        // Returns the picture under the "ImageBeans" key as an ArrayList of ImageBean, answering
        // the exact pick request with RESULT_OK.
        shadowOf(home).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("ImageBeans", images));
        Thread.sleep(800); // AppCommon.isFastDoubleClick(800)
        tap(home.findViewById(R.id.insurance_btn_inquiry));
        agree();
        Intent next = shadowOf(home).getNextStartedActivity();
        // The checkout intent must carry isSpecial = true; the default false makes a missing extra
        // fail.
        assertTrue(next.getBooleanExtra("isSpecial", false));
        CollisionMiddleActivity checkout = Robolectric.buildActivity(CollisionMiddleActivity.class, next).setup().get();
        Screens.waitFor("the checkout price", () -> Screens.visibleTexts(checkout.getWindow().getDecorView()).contains("35.00"));
        ((android.widget.CheckBox) checkout.findViewById(R.id.cb_agreement)).setChecked(true);
        Screens.tap(checkout.findViewById(R.id.tv_to_pay));
        Screens.tap(inDialog("确认支付"));
        // Passes only once a queries row exists for this user with product special_insurance and
        // paid = TRUE.
        Screens.waitFor("the paid special query", () -> {
            synchronized (store) {
                return store.table("queries").stream().anyMatch(q -> jobs.user.id == ((Number) q.get("user_id")).intValue()
                        && "special_insurance".equals(q.get("product")) && Boolean.TRUE.equals(q.get("paid")));
            }
        });
        Screens.waitFor("the success dialog", () -> ShadowDialog.getLatestDialog() instanceof com.mirotor.antqueen.ui.common.dialog.CommitSuccessDialog);
        // its 查询中 screen (as a pending record opens it: query_id) shows the uploaded picture
        Object id;
        synchronized (store) {
            // reduce((a, b) -> b) keeps the last matching row, the one just paid. get() cannot
            // find it empty, because the wait above has already seen such a row.
            id = store.table("queries").stream().filter(q -> "special_insurance".equals(q.get("product"))).reduce((a, b) -> b).get().get("id");
        }
        // query_id is passed as a String, so the id from the table goes through String.valueOf
        // first.
        com.mirotor.antqueen.ui.record.RecordInquiringActivity inquiring = Robolectric.buildActivity(
                com.mirotor.antqueen.ui.record.RecordInquiringActivity.class, new Intent().putExtra("query_id", String.valueOf(id))).setup().get();
        // findViewById is checked for null first, so an inflation that is not finished reads as
        // "not yet" rather than a NullPointerException.
        Screens.waitFor("the uploaded picture", () -> inquiring.findViewById(R.id.img_inquiry_img) != null && ((android.widget.ImageView)
                inquiring.findViewById(R.id.img_inquiry_img)).getDrawable() instanceof com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable);
    }

    /** By the camera: the scan (album here, no camera) hands its picture back to the special query, which takes it to checkout. */
    @Test
    public void specialCollisionQueryTakesTheScannedPicture() throws Exception {
        View[] screen = new View[1];
        NewHomeActivity home = HomeJobsTest.home(screen);
        Screens.tap(home.findViewById(R.id.home_selected_view_1).findViewById(R.id.home_seleted_view2));
        Screens.waitFor("the special query switch", () -> home.findViewById(R.id.ll_special).getVisibility() == View.VISIBLE);
        tap(home.findViewById(R.id.rl_special_query));
        Thread.sleep(800); // AppCommon.isFastDoubleClick(800)
        // The camera button is used instead of the upload button; agree() then accepts the dialog
        // it raises.
        tap(home.findViewById(R.id.insurance_inquiry_camera));
        agree();
        Intent scanIntent = shadowOf(home).getNextStartedActivity();
        assertTrue(scanIntent.getBooleanExtra("isSpecial", false));
        // The scan screen is built from the started intent and, on setup, starts the album pick
        // that is taken next.
        com.mirotor.antqueen.etop.EtVinScanActivity scan =
                Robolectric.buildActivity(com.mirotor.antqueen.etop.EtVinScanActivity.class, scanIntent).setup().get();
        Intent album = shadowOf(scan).getNextStartedActivity();
        java.io.File photo = java.io.File.createTempFile("car", ".jpg");
        // Writes only the four bytes of a JPEG start and end marker; the test checks only the
        // file's path, never its picture.
        java.nio.file.Files.write(photo.toPath(), new byte[]{(byte) 0xff, (byte) 0xd8, (byte) 0xff, (byte) 0xd9});
        // The result hands back the file under "photo" as an EventEntry wrapping a single
        // PhotoEntry with the file's path.
        shadowOf(scan).receiveResult(album, android.app.Activity.RESULT_OK, new Intent().putExtra("photo", new com.mirotor.antqueen.ui.text.EventEntry(
                java.util.Collections.singletonList(new com.mirotor.antqueen.model.PhotoEntry(0, 0, 0, photo.getPath())), 16)));
        // Handing back the picture must finish the scan screen, leaving the home page to continue
        // the query.
        assertTrue(scan.isFinishing());
        Thread.sleep(800); // AppCommon.isFastDoubleClick(800)
        tap(home.findViewById(R.id.insurance_btn_inquiry));
        agree();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(CollisionMiddleActivity.class.getName(), next.getComponent().getClassName());
        // The checkout receives the scanned file's path unchanged as mCutPicPath.
        assertEquals(photo.getPath(), next.getStringExtra("mCutPicPath"));
    }

    /**
     * The success dialog's 查看记录 opens the home screen on the collision records (message 810); a row opens its report:
     * the car and VIN, the claim totals, and the footer.
     */
    @Test
    public void collisionReportIsReadFromItsRecord() {
        // Used both as the bought report's VIN and as the text that finds its row ("VIN: " with a
        // space) and its report line ("VIN码:").
        String vin = "LFV3A23C7K3058214";
        jobs.bought("insurance", vin);
        // The message extra 810 makes the home page open on the collision records.
        NewHomeActivity home = Robolectric.buildActivity(NewHomeActivity.class, new Intent().putExtra("message", 810)).setup().get();
        View screen = home.getWindow().getDecorView();
        Screens.waitFor("the collision record", () -> RecordsTest.find(screen, "VIN: " + vin) != null);
        // The tap goes to rll_insurance_item inside the row, not to the row itself.
        tap(RecordsTest.row(screen, "VIN: " + vin).findViewById(R.id.rll_insurance_item));
        com.mirotor.newAntQueen.activity.collision.CollisionDetailsActivity report = Robolectric.buildActivity(
                com.mirotor.newAntQueen.activity.collision.CollisionDetailsActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        View page = report.getWindow().getDecorView();
        // The total is waited for first because it is the last of the report's figures to be
        // checked.
        Screens.waitFor("the report", () -> Screens.visibleTexts(page).contains("13780.00"));
        // The two amounts add up to the total: 5512.00 + 8268.00 = 13780.00.
        assertTrue(Screens.visibleTexts(page).containsAll(java.util.List.of("VIN码:" + vin, "奥迪 奥迪A4L 2019款 40 TFSI 时尚型", "5512.00", "8268.00")));
        android.support.v7.widget.RecyclerView list = report.findViewById(R.id.rv_list);
        Screens.waitFor("the footer", () -> {
            // Scrolls 400 pixels before each check until the footer text comes into view.
            list.scrollBy(0, 400);
            return Screens.visibleTexts(page).contains("报告说明");
        });
    }

    /** The bought report (opened by a repeated query's 查看报告, see HomeJobsTest): its buttons, and a collision query added to it. */
    @Test
    public void boughtReportActsAndAddsACollisionQuery() {
        // Gives a balance of 100 so the collision query added at the end can be paid.
        jobs.giveBalance(100);
        String token = jobs.bought("maintenance", HomeJobsTest.VIN);
        com.mirotor.newAntQueen.activity.MaintenanceDetailActivity2 report = Robolectric.buildActivity(
                com.mirotor.newAntQueen.activity.MaintenanceDetailActivity2.class, new Intent().putExtra("token", token)).setup().get();
        View page = report.getWindow().getDecorView();
        // This report writes its VIN label with a full-width colon, unlike the checkout below,
        // which uses "VIN:".
        Screens.waitFor("the report", () -> Screens.visibleTexts(page).contains("VIN：" + HomeJobsTest.VIN));
        // the pinned bars show once the user scrolls past their rows: 评级反馈 is on the rating bar
        android.support.v7.widget.RecyclerView list = report.findViewById(R.id.rv_list);
        View ratingBar = report.findViewById(R.id.fl_pingji_super_bar);
        View collisionBar = report.findViewById(R.id.fl_pengzhuang_super_bar);
        // Scrolls 40 pixels at a time, so the list passes the rating row gradually and the pinned
        // bar is caught as soon as it appears.
        Screens.waitFor("the pinned rating bar", () -> {
            list.scrollBy(0, 40);
            return ratingBar.isShown();
        });
        tap(ratingBar.findViewById(R.id.tv_pingjifankui));
        // The feedback button must pass the report's own token on as order_token.
        assertEquals(token, shadowOf(report).getNextStartedActivity().getStringExtra("order_token"));
        tap(report.findViewById(R.id.tv_woyaomaiche));
        // The buy button passes the report's VIN on.
        assertEquals(HomeJobsTest.VIN, shadowOf(report).getNextStartedActivity().getStringExtra("vin"));

        Screens.waitFor("the pinned collision bar", () -> {
            list.scrollBy(0, 40);
            return collisionBar.isShown();
        });
        // Tapping the pinned bar opens the collision section; because no claims were seeded, it
        // shows the query offer.
        tap(collisionBar); // the collision bar opens the section: no claims yet, so it offers the query
        Screens.waitFor("the collision offer", () -> {
            list.scrollBy(0, 200);
            // The offer view may not exist until the section has opened, hence the null check
            // before isShown.
            return page.findViewById(R.id.tv_chapengzhuang) != null && page.findViewById(R.id.tv_chapengzhuang).isShown();
        });
        tap(page.findViewById(R.id.tv_chapengzhuang));
        com.mirotor.newAntQueen.activity.collision.CollisionWithMainMiddleActivity checkout = Robolectric.buildActivity(
                com.mirotor.newAntQueen.activity.collision.CollisionWithMainMiddleActivity.class, shadowOf(report).getNextStartedActivity()).setup().get();
        Screens.waitFor("the checkout", () -> Screens.visibleTexts(checkout.getWindow().getDecorView()).contains("VIN:" + HomeJobsTest.VIN));
        ((android.widget.CheckBox) checkout.findViewById(R.id.cb_agreement)).setChecked(true);
        Screens.tap(checkout.findViewById(R.id.tv_to_pay));
        Screens.tap(inDialog("确认支付"));
        // peekNextStartedActivity looks without taking, so the intent is still there for the
        // assertion below.
        Screens.waitFor("the records page", () -> shadowOf(checkout).peekNextStartedActivity() != null);
        // After paying, this checkout opens the records with message 809, not the 810 used to open
        // collision records above.
        assertEquals(809, shadowOf(checkout).getNextStartedActivity().getIntExtra("message", 0));
        synchronized (store) {
            // The new query is linked to the bought report through main_token equal to the
            // report's token.
            assertTrue(store.table("queries").stream().anyMatch(q -> token.equals(q.get("main_token")) && Boolean.TRUE.equals(q.get("paid"))));
        }
    }

    /** A policy lookup from the legacy result's 投保 (ResultOkActivity has no opener: started as RecordReportsTest does), under its background picture. */
    @Test
    public void insurancePolicyIsLookedUpByNumberAndIdCard() {
        String token = jobs.bought("maintenance", HomeJobsTest.VIN);
        // Status 2 and type 3 are passed as ints; type 3 is the value that shows the 投保 row.
        com.mirotor.antqueen.ui.record.ResultOkActivity result = Robolectric.buildActivity(com.mirotor.antqueen.ui.record.ResultOkActivity.class,
                new Intent().putExtra("token", token).putExtra("status", 2).putExtra("type", 3)).setup().get(); // type 3 shows its 投保 row
        tap(result.findViewById(R.id.ll_baoxian));
        com.mirotor.antqueen.ui.insurance.BaoXianActivity lookup = Robolectric.buildActivity(
                com.mirotor.antqueen.ui.insurance.BaoXianActivity.class, shadowOf(result).getNextStartedActivity()).setup().get();
        // After this tap, the policy form is taken from the activity's fragments.
        // findFirst().get() throws if no NewPolicyFragment is attached.
        tap(lookup.findViewById(R.id.fragment_written_words_text));
        View policy = lookup.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.mirotor.antqueen.ui.insurance.NewPolicyFragment).findFirst().get().getView();
        android.widget.ImageView background = policy.findViewById(R.id.iv);
        Screens.waitFor("the page's background picture", () -> background.getDrawable() instanceof com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable);
        View ok = policy.findViewById(R.id.inquire_btn_ok);
        // With no company chosen, OK only shows a toast.
        tap(ok);
        assertEquals("请选择碰撞公司", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        tap(policy.findViewById(R.id.fragment_select_policy_lin));
        Intent pick = shadowOf(lookup).getNextStartedActivity();
        com.mirotor.antqueen.ui.insurance.NewInsuranceBrandActiviy companies =
                Robolectric.buildActivity(com.mirotor.antqueen.ui.insurance.NewInsuranceBrandActiviy.class, pick).setup().get();
        Screens.waitFor("the companies", () -> RecordsTest.find(companies.getWindow().getDecorView(), "平安保险") != null);
        // The tap goes to the parent of the text view, i.e. the company's row.
        Screens.tap(((View) RecordsTest.find(companies.getWindow().getDecorView(), "平安保险").getParent()));
        // Activities built separately by Robolectric do not route results to each other, so the
        // picker's result code and intent are passed back by hand.
        shadowOf(lookup).receiveResult(pick, shadowOf(companies).getResultCode(), shadowOf(companies).getResultIntent());
        tap(ok);
        assertEquals("保单号不能为空！", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        ((android.widget.EditText) policy.findViewById(R.id.fragment_policy_no_Edit)).setText("PDAA2026310100001");
        ((android.widget.EditText) policy.findViewById(R.id.fragment_policy_idcard_edit)).setText("110105194912310021");
        // This ID-card number fails the form's check and raises the invalid-ID toast.
        tap(ok);
        assertEquals("身份证无效，不是合法的身份证号码", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        ((android.widget.EditText) policy.findViewById(R.id.fragment_policy_idcard_edit)).setText("11010519491231002X");
        tap(ok);
        // getLatestDialog may at first be another dialog, so the wait holds until one carrying
        // tv_messege is showing.
        Screens.waitFor("the answer", () -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_messege) != null);
        android.app.Dialog answer = ShadowDialog.getLatestDialog();
        assertTrue(((android.widget.TextView) answer.findViewById(R.id.tv_messege)).getText().toString().contains("PDAA2026310100001"));
        assertTrue(Screens.visibleTexts(answer.getWindow().getDecorView()).contains("确定"));
        // Confirming with tv_yes must dismiss the answer dialog.
        tap(answer.findViewById(R.id.tv_yes));
        assertTrue(!answer.isShowing());
    }

    /** The message centre has no opener: started directly it shows the newest activity and message, and lists the messages. */
    @Test
    public void messagesAreReadAndDeleted() {
        synchronized (store) {
            // A public message: user_id 0, type "1", already read. Deleting it is refused below.
            store.table("messages").add(new LinkedHashMap<>(Map.of("id", String.valueOf(store.nextId()), "user_id", 0, "type", "1", "kind", 0,
                    "title", "系统维护通知", "message", "今晚系统维护", "datetime", "2026-12-17 20:00", "is_read", "1", "token", "")));
            // A personal message for this user, type "2" and kind 5, unread. The tap below opens
            // feedback for it, and it is the one deleted.
            store.table("messages").add(new LinkedHashMap<>(Map.of("id", String.valueOf(store.nextId()), "user_id", jobs.user.id, "type", "2", "kind", 5,
                    "title", "您的反馈已回复", "message", "感谢您的反馈", "datetime", "2026-12-18 09:00", "is_read", "0", "token", "")));
        }
        com.mirotor.antqueen.ui.home.MessageActivity centre =
                Robolectric.buildActivity(com.mirotor.antqueen.ui.home.MessageActivity.class, new Intent()).setup().get();
        View page = centre.getWindow().getDecorView();
        // All three texts must be visible at once: the newest message's title, "1", and the
        // activity text.
        Screens.waitFor("the newest message", () -> Screens.visibleTexts(page).containsAll(java.util.List.of("您的反馈已回复", "1", "新用户首单维保查询立减10元")));
        tap(centre.findViewById(R.id.ll_huodong));
        com.mirotor.antqueen.ui.home.ActivityPushActivity activities = Robolectric.buildActivity(
                com.mirotor.antqueen.ui.home.ActivityPushActivity.class, shadowOf(centre).getNextStartedActivity()).setup().get();
        android.support.v7.widget.RecyclerView posters = activities.findViewById(R.id.rlv_activity_list);
        // Passes only once the first poster holds a Glide bitmap, i.e. a picture has been loaded
        // from the server.
        Screens.waitFor("the activity's poster", () -> posters.getChildCount() > 0 && ((android.widget.ImageView) posters.getChildAt(0)
                .findViewById(R.id.img_activity_poster)).getDrawable() instanceof com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable);
        tap(centre.findViewById(R.id.ll_message));
        com.mirotor.antqueen.ui.home.ServerPushActivity list = Robolectric.buildActivity(
                com.mirotor.antqueen.ui.home.ServerPushActivity.class, shadowOf(centre).getNextStartedActivity()).setup().get();
        android.widget.ListView rows = list.findViewById(R.id.slv_message_list);
        // The public message's title showing means the list has been filled.
        Screens.waitFor("the messages", () -> Screens.visibleTexts(rows).contains("系统维护通知"));
        rows.performItemClick(null, 1, 1); // the personal message, newest first (position 0 is the list's header)
        // Tapping the personal kind-5 message must start MyFeedbackActivity.
        assertEquals(com.mirotor.antqueen.ui.personal.MyFeedbackActivity.class.getName(),
                shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        tap(swiped(rows, "系统维护通知").findViewById(R.id.item_right));
        // Deleting a public message is refused with a toast, and the row stays.
        assertEquals("不能删除公共消息", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        tap(swiped(rows, "您的反馈已回复").findViewById(R.id.item_right));
        // The success toast can come after the store reply, hence a wait rather than an immediate
        // assert.
        Screens.waitFor("the deletion", () -> "删除成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        synchronized (store) {
            // The personal message's row must be gone from the store table, not just from the
            // list.
            assertTrue(store.table("messages").stream().noneMatch(m -> "您的反馈已回复".equals(m.get("title"))));
        }
    }

    /** A finger's swipe to the left across the row showing this text, which then shows its delete area within the list. */
    static View swiped(android.widget.ListView list, String text) {
        View row = listRow(list, text);
        // getTop is relative to the list, so y is the row's vertical centre in the list's own
        // coordinates.
        float y = row.getTop() + row.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        // The finger lands 20 pixels in from the list's right edge.
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, list.getWidth() - 20, y, 0));
        for (int i = 1; i <= 5; i++) {
            // Five moves of 60 pixels, 20 ms apart, take x from width-80 down to width-320.
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20 * i, android.view.MotionEvent.ACTION_MOVE, list.getWidth() - 20 - 60 * i, y, 0));
        }
        // The finger lifts at width-320 after 120 ms: 300 pixels to the left in total.
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 120, android.view.MotionEvent.ACTION_UP, list.getWidth() - 320, y, 0));
        View delete = row.findViewById(R.id.item_right);
        // Subtracting the row's scroll gives where the delete area sits on screen. For example, a
        // delete area at 360..520 in a 360-wide list with scrollX 160 lands at 200..360, fully
        // visible.
        assertTrue("the delete area shows", delete.getRight() - row.getScrollX() <= list.getWidth() && delete.getLeft() - row.getScrollX() < list.getWidth());
        assertTrue(Screens.visibleTexts(row).contains("删除"));
        return row;
    }

    /** The car-list fragments no screen hosts: each, hosted by itself, lists the cars on sale of its kind. */
    @Test
    public void unreachedCarListsShowTheCarsOnSale() {
        // nextId makes both names unique, so stale rows from other tests cannot satisfy the waits.
        String wholesale = "批发 " + store.nextId();
        String retail = "零售 " + store.nextId();
        listed(jobs.user, "1", wholesale);
        listed(jobs.user, "2", retail);
        android.support.v4.app.Fragment[] lists = {com.mirotor.antqueen.ui.home.fragment.CarFragment.getnewInstance(0),
                com.mirotor.antqueen.ui.home.fragment.CarFragment.getnewInstance(1),
                com.mirotor.antqueen.ui.home.fragment.WholesCarFragment.getnewInstance(),
                com.mirotor.antqueen.ui.home.fragment.RetailCarFragment.getnewInstance()};
        // Pairs each fragment with the name it must show. getnewInstance(0) and WholesCarFragment
        // list the type "1" car, and getnewInstance(1) and RetailCarFragment list the type "2"
        // car.
        String[] shown = {wholesale, retail, wholesale, retail};
        for (int i = 0; i < lists.length; i++) {
            // Each fragment gets its own plain FragmentActivity as host.
            android.support.v4.app.FragmentActivity host = Robolectric.buildActivity(android.support.v4.app.FragmentActivity.class).setup().get();
            // commitNow attaches the fragment at once, before the page's text is read.
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, lists[i]).commitNow();
            View page = host.getWindow().getDecorView();
            String name = shown[i];
            Screens.waitFor(name + " in list " + i, () -> Screens.visibleTexts(page).contains(name));
        }
    }

    /**
     * CarFragment's retail list, hosted by itself on a screen tall enough for two pages: pulled up, the next page follows
     * the first; pulled down, page 1 comes back, and pulled up again, page 2 follows it once more.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h6000dp")
    public void unreachedRetailListLoadsItsNextPage() {
        // Twelve retail cars: enough for a first page of ten plus a second page.
        for (int i = 0; i < 12; i++) {
            listed(jobs.user, "2", "零售页 " + store.nextId());
        }
        android.support.v4.app.FragmentActivity host = Robolectric.buildActivity(android.support.v4.app.FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, com.mirotor.antqueen.ui.home.fragment.CarFragment.getnewInstance(1)).commitNow();
        // The same list view is checked across every pull.
        android.support.v7.widget.RecyclerView list = host.findViewById(R.id.rv_genaral);
        // The first page holds exactly ten items, so a later count above ten means a second page
        // was appended.
        Screens.waitFor("the first page", () -> list.getAdapter().getItemCount() == 10);
        pull(host.findViewById(R.id.fresh), -240);
        Screens.waitFor("the second page", () -> list.getAdapter().getItemCount() > 10);
        // Gives 300 ms of main-looper time so the appended rows are laid out before their texts
        // are read.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        java.util.List<String> twoPages = Screens.visibleTexts(list);
        // Pulling down reloads from the start, and the count falls back to ten.
        pull(host.findViewById(R.id.fresh), 240);
        Screens.waitFor("the first page again", () -> list.getAdapter().getItemCount() == 10);
        pull(host.findViewById(R.id.fresh), -240);
        Screens.waitFor("the next page again", () -> list.getAdapter().getItemCount() > 10);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        // The second load after the refresh must show exactly the texts of the first two pages,
        // not a third page or repeats.
        assertEquals(twoPages, Screens.visibleTexts(list));
    }

    /** The unreached wholesale list: its first page fails (no network); pulled up once online, it shows the page that comes. */
    @Test
    public void unreachedWholesaleListLoadsMoreAfterAFailedFirstPage() throws Exception {
        for (int i = 0; i < 12; i++) {
            listed(jobs.user, "1", "批发页 " + store.nextId());
        }
        android.support.v4.app.FragmentActivity host = Robolectric.buildActivity(android.support.v4.app.FragmentActivity.class).setup().get();
        // Only the fragment's first load runs offline. letRepliesIn sits inside the block so that
        // failed load is dealt with before going back online.
        Screens.offline(() -> {
            host.getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, com.mirotor.antqueen.ui.home.fragment.CarFragment.getnewInstance(0)).commitNow();
            Screens.letRepliesIn();
            return null;
        });
        android.support.v7.widget.RecyclerView list = host.findViewById(R.id.rv_genaral);
        // The failed first page leaves the adapter empty.
        assertEquals(0, list.getAdapter().getItemCount());
        // The pull happens after the offline block has ended, so this load can reach the store.
        pull(host.findViewById(R.id.fresh), -240);
        Screens.waitFor("the next page's cars", () -> Screens.visibleTexts(list).stream().anyMatch(t -> t.startsWith("批发页")));
    }

    /** A finger pulled down (dy > 0) or up (dy < 0) on a refreshable list, then let go. */
    static void pull(View layout, int dy) {
        long t = android.os.SystemClock.uptimeMillis();
        // Starts at the layout's centre, e.g. y = 300 on a 600-pixel-tall layout.
        float x = layout.getWidth() / 2f, y = layout.getHeight() / 2f;
        layout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        // A first 20-pixel step in the direction of dy. For dy = -240, y goes 300, 280, then 60.
        layout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20, android.view.MotionEvent.ACTION_MOVE, x, y + Integer.signum(dy) * 20, 0));
        layout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 60, android.view.MotionEvent.ACTION_MOVE, x, y + dy, 0));
        layout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 80, android.view.MotionEvent.ACTION_UP, x, y + dy, 0));
        // Runs pending main-looper work, so anything the gesture posted has been handled when pull
        // returns.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The coupon picker's rows (no screen opens the picker): a whole-number amount shows whole, a decimal one up to its point. */
    @Test
    public void couponRowsShowWholeAndDecimalAmounts() {
        // Two coupon rows read by Gson from JSON: money "20" and money "15.50".
        com.mirotor.antqueen.model.AntModel coupons = new com.google.gson.Gson().fromJson("{\"data\":["
                + "{\"ticket_id\":\"7\",\"money\":\"20\",\"num\":\"1\"},{\"ticket_id\":\"8\",\"money\":\"15.50\",\"num\":\"2\"}]}",
                com.mirotor.antqueen.model.AntModel.class);
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // Built directly with a host activity, the "0" argument and a listener that does nothing;
        // rows are read through getView with no parent.
        android.widget.BaseAdapter rows = new com.mirotor.antqueen.ui.adapter.NewAntAdatper(host, coupons, "0", position -> { });
        assertEquals("20", ((android.widget.TextView) rows.getView(0, null, null).findViewById(R.id.tv_price)).getText().toString());
        // "15.50" shows as "15": the amount is cut at its decimal point, not rounded.
        assertEquals("15", ((android.widget.TextView) rows.getView(1, null, null).findViewById(R.id.tv_price)).getText().toString());
    }

    /** The legacy (re-)inquiry started as a VIN query starts it: imgurl is an 8-character prefix + VIN. */
    static com.mirotor.antqueen.ui.inquiry.ChangeInquiryActivity legacyInquiry() {
        // Every extra is a String, including the price "30.00" and the flags. "Uploads/" is eight
        // characters, and the VIN follows it.
        Intent extras = new Intent().putExtra("is_partner", "2").putExtra("imgurl", "Uploads/" + HomeJobsTest.VIN).putExtra("brand_id", "3")
                .putExtra("brand_name", "大众").putExtra("query_price", "30.00").putExtra("is_engine", "0").putExtra("is_text", "1");
        return Robolectric.buildActivity(com.mirotor.antqueen.ui.inquiry.ChangeInquiryActivity.class, extras).setup().get();
    }

    /**
     * The legacy (re-)inquiry has no opener: started directly with a VIN query's extras (imgurl = 8-character prefix + VIN), its
     * quick tab checks the VIN and leads to its own checkout, paid from balance.
     */
    @Test
    public void legacyInquiryIsPaidFromBalance() throws Exception {
        jobs.giveBalance(100);
        com.mirotor.antqueen.ui.inquiry.ChangeInquiryActivity inquiry = legacyInquiry();
        // The quick tab's view comes from the activity's ChangeQuickInquiryFragment; get() throws
        // if that fragment is not attached.
        View quick = inquiry.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.mirotor.antqueen.ui.inquiry.ChangeQuickInquiryFragment).findFirst().get().getView();
        android.widget.ImageView banner = quick.findViewById(R.id.img_inquiry_banner);
        Screens.waitFor("the page's banner", () -> banner.getDrawable() instanceof com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable);
        android.widget.EditText vin = quick.findViewById(R.id.edt_inquiry_quick_vin);
        // A 13-character VIN is rejected with the 17-character toast before any request.
        vin.setText("LSVAU2180N218");
        tap(quick.findViewById(R.id.btn_inquiry));
        assertEquals("请输入17位长度VIN码", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        vin.setText(HomeJobsTest.VIN);
        Screens.waitFor("the brand of the VIN", () -> Screens.visibleTexts(quick).stream().anyMatch(t -> t.startsWith("大众")));
        // The brand label shows the price passed in query_price, "30.00".
        assertTrue(Screens.visibleTexts(quick).toString(), Screens.visibleTexts(quick).contains("大众(30.00元)"));
        tap(quick.findViewById(R.id.btn_inquiry));
        com.mirotor.antqueen.ui.inquiry.BuyRecordActivity buy = Robolectric.buildActivity(
                com.mirotor.antqueen.ui.inquiry.BuyRecordActivity.class, shadowOf(inquiry).getNextStartedActivity()).setup().get();
        View page = buy.getWindow().getDecorView();
        Screens.waitFor("the checkout", () -> Screens.visibleTexts(page).contains(HomeJobsTest.VIN));
        buy.findViewById(R.id.btn_confirm_buy_child).performClick();
        // Without the agreement ticked, the buy button only shows the agreement prompt.
        assertEquals(buy.getString(R.string.buy_record_agreement_prompt), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        ((android.widget.CheckBox) buy.findViewById(R.id.cb_inquiry_agreement)).setChecked(true);
        buy.findViewById(R.id.btn_confirm_buy_child).performClick();
        // The order can answer with a continue-query dialog or be paid straight away, so either
        // one ends the wait.
        Screens.waitFor("the order's answer", () -> inDialog("继续查询") != null || jobs.isPaid(HomeJobsTest.VIN));
        if (inDialog("继续查询") != null) {
            Screens.tap(inDialog("继续查询"));
        }
        Screens.waitFor("the paid query", () -> jobs.isPaid(HomeJobsTest.VIN));
        Screens.waitFor("the success dialog", () -> ShadowDialog.getLatestDialog() instanceof com.mirotor.antqueen.ui.common.dialog.CommitSuccessDialog
                && ShadowDialog.getLatestDialog().isShowing());
        Screens.tap(inDialog("查看记录"));
        // 查看记录 in the success dialog opens the records with message 809.
        assertEquals(809, shadowOf(buy).getNextStartedActivity().getIntExtra("message", 0));
    }

    /** A second tap on the legacy checkout's pay button while its order is under way is held back: one order, paid once. */
    @Test
    public void legacyCheckoutTappedTwicePaysOnce() throws Exception {
        jobs.giveBalance(100);
        com.mirotor.antqueen.ui.inquiry.ChangeInquiryActivity inquiry = legacyInquiry();
        View quick = inquiry.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.mirotor.antqueen.ui.inquiry.ChangeQuickInquiryFragment).findFirst().get().getView();
        ((android.widget.EditText) quick.findViewById(R.id.edt_inquiry_quick_vin)).setText(HomeJobsTest.VIN);
        Screens.waitFor("the brand of the VIN", () -> Screens.visibleTexts(quick).contains("大众(30.00元)"));
        tap(quick.findViewById(R.id.btn_inquiry));
        com.mirotor.antqueen.ui.inquiry.BuyRecordActivity buy = Robolectric.buildActivity(
                com.mirotor.antqueen.ui.inquiry.BuyRecordActivity.class, shadowOf(inquiry).getNextStartedActivity()).setup().get();
        View page = buy.getWindow().getDecorView();
        Screens.waitFor("the checkout", () -> Screens.visibleTexts(page).contains(HomeJobsTest.VIN));
        ((android.widget.CheckBox) buy.findViewById(R.id.cb_inquiry_agreement)).setChecked(true);
        // The two clicks come back to back, so the second arrives while the first order is still
        // being submitted.
        buy.findViewById(R.id.btn_confirm_buy_child).performClick();
        buy.findViewById(R.id.btn_confirm_buy_child).performClick();
        // The second click is answered with the submitting toast instead of a second order.
        assertEquals("正在提交，请稍后", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        Screens.waitFor("the order's answer", () -> inDialog("继续查询") != null || jobs.isPaid(HomeJobsTest.VIN));
        if (inDialog("继续查询") != null) {
            Screens.tap(inDialog("继续查询"));
        }
        Screens.waitFor("the paid query", () -> jobs.isPaid(HomeJobsTest.VIN));
        // Lets outstanding replies in, so a second order, if one had been made, would be in the
        // store before the count.
        Screens.letRepliesIn();
        synchronized (store) {
            // Exactly one queries row may exist for this user and VIN.
            assertEquals(1, store.table("queries").stream().filter(q -> jobs.user.id == ((Number) q.get("user_id")).intValue()
                    && HomeJobsTest.VIN.equals(q.get("vin"))).count());
        }
    }

    /** A VIN the server can't place: the brand is picked by hand, and a brand with makers (大众) offers them; the maker picked is the query's brand. */
    @Test
    public void unrecognisedVinTakesAMakerPickedByHand() {
        View[] screen = new View[1];
        NewHomeActivity home = HomeJobsTest.home(screen);
        ((android.widget.EditText) home.findViewById(R.id.maintenance_inquiry_quick_vin)).setText("LNBSCCAK0JW000001");
        // Tapping the brand button is repeated until it starts the brand picker, so the wait
        // covers the VIN lookup still under way.
        Screens.waitFor("the brand pick of an unrecognised VIN", () -> {
            tap(home.findViewById(R.id.maintenance_inquiry_brand_back));
            return shadowOf(home).peekNextStartedActivity() != null;
        });
        Intent pick = shadowOf(home).getNextStartedActivity();
        com.mirotor.antqueen.ui.record.BrandActivity brands = Robolectric.buildActivity(com.mirotor.antqueen.ui.record.BrandActivity.class, pick).setup().get();
        android.widget.ListView list = brands.findViewById(R.id.brand_list);
        Screens.waitFor("the brand list", () -> list.getAdapter() != null && list.getAdapter().getCount() > 1);
        // The search starts at position 1, skipping position 0. If the brand is missing, getItem
        // runs past the end and throws.
        int vw = 1;
        while (!"大众".equals(((com.mirotor.antqueen.info.BrandInfo) list.getAdapter().getItem(vw)).getBrand_name())) {
            vw++;
        }
        list.performItemClick(null, vw, vw);
        android.widget.ListView makers = brands.findViewById(R.id.brand_list_1);
        // The chosen brand must offer exactly two makers; the second, at position 1, is picked.
        Screens.waitFor("the makers", () -> makers.getAdapter() != null && makers.getAdapter().getCount() == 2);
        makers.performItemClick(null, 1, 1);
        // The picker must finish with result code 10, which is then forwarded to the home page by
        // hand.
        assertEquals(10, shadowOf(brands).getResultCode());
        shadowOf(home).receiveResult(pick, shadowOf(brands).getResultCode(), shadowOf(brands).getResultIntent());
        assertEquals("上汽大众", ((android.widget.TextView) home.findViewById(R.id.maintenance_inquiry_brand)).getText().toString());
    }

    /** A brand without its own data (日产, status 0) is queried through a shared channel the user picks. */
    @Test
    public void maintenanceQueryGoesThroughAChosenChannel() throws Exception {
        // A 17-character VIN, while the first text typed below has only 13, so the short-VIN toast
        // is expected first.
        String vin = "LGBH52E04JY601872";
        View[] screen = new View[1];
        NewHomeActivity home = HomeJobsTest.home(screen);
        android.widget.EditText field = home.findViewById(R.id.maintenance_inquiry_quick_vin);
        View query = home.findViewById(R.id.maintenance_btn_inquiry);
        field.setText("LGBH52E04JY60");
        // The tap is repeated until the short-VIN toast appears, i.e. until the maintenance page
        // responds to its button.
        Screens.waitFor("the maintenance page's switch", () -> {
            tap(query);
            return "VIN不足17位".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        });
        field.setText(vin);
        // The VIN's brand must show before the query is tapped.
        Screens.waitFor("the brand of the VIN", () -> Screens.visibleTexts(screen[0]).stream().anyMatch(t -> t.startsWith("日产")));
        Thread.sleep(800); // AppCommon.isFastDoubleClick(800)
        tap(query);
        Screens.waitFor("the channels", () -> shadowOf(home).peekNextStartedActivity() != null);
        com.mirotor.antqueen.ui.home.ChooseChannelActivity choose = Robolectric.buildActivity(
                com.mirotor.antqueen.ui.home.ChooseChannelActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        View page = choose.getWindow().getDecorView();
        Screens.waitFor("the channel list", () -> RecordsTest.find(page, "共享渠道二（连锁维修数据）") != null);
        // The channel page states that the brand has no direct data.
        assertTrue(Screens.visibleTexts(page).contains("该品牌暂无直连数据，可通过共享渠道查询"));
        Screens.tap(RecordsTest.row(page, "共享渠道二（连锁维修数据）"));
        tap(choose.findViewById(R.id.btn_query));
        Intent next = shadowOf(choose).getNextStartedActivity();
        // The chosen channel's id travels as the String "12".
        assertEquals("12", next.getStringExtra("channelId"));
        com.mirotor.newAntQueen.activity.pay.MaintenanceMiddleActivity checkout =
                Robolectric.buildActivity(com.mirotor.newAntQueen.activity.pay.MaintenanceMiddleActivity.class, next).setup().get();
        // The maintenance checkout shows the VIN written as "VIN:" with no space.
        Screens.waitFor("the checkout", () -> Screens.visibleTexts(checkout.getWindow().getDecorView()).contains("VIN:" + vin));
    }
}
