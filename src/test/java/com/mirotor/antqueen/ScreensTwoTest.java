/*
 * Robolectric tests that drive several app screens against the stub server's Store. Before each
 * test signIn registers a fresh user and stores that session in CommonConstant, so every screen's
 * requests act as that user. The tests build each activity directly, start the screen that
 * activity would open from its next started intent, and pass results back with receiveResult.
 * Screens.waitFor covers the replies that arrive later. The checks read toasts, view texts and the
 * Store's tables. Shared helpers fill the area picker (pickShanghai), photo uploads (upload),
 * ListView lookup (findList) and seeded cars (retailCar).
 */
package com.mirotor.antqueen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.mfsj.pictures.baselibrary.bean.HomeStarBean;
import com.mirotor.antqueen.logic.common.CommonConstant;
import com.mirotor.antqueen.ui.home.HomeStarActivity;
import com.mirotor.antqueen.ui.personal.CarCertificationActivity;
import com.mirotor.antqueen.ui.personal.DealerInfoActivity2;
import com.mirotor.antqueen.ui.personal.LeftCertifacationFragment;
import com.mirotor.antqueen.ui.personal.ListViewSelectActivity;
import com.mirotor.antqueen.ui.source.CarInfoActivity;
import com.mirotor.antqueen.ui.source.RetailCarDetailActivity;
import com.mirotor.antqueen.ui.traffic_violation.PeccancyHistoryRecordActivity;
import com.mirotor.antqueen.ui.traffic_violation.SelectPeccancyActivity;
import com.mirotor.antqueen.ui.traffic_violation.SelectResultActivity;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import stubserver.Store;

/** The two "no opener" screens, started directly: the older violation query with its history, and dealer certification's left page; the old retail car page's 推荐车源; and 车况估价 taking a scanned VIN back. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTwoTest {

    /**
     * Runs after each test and hands cleanup to AccountLoginTest.closeScreens, which is shared
     * with the other screen tests.
     */
    @After
    public void letRepliesIn() {
        AccountLoginTest.closeScreens();
    }


    /**
     * The stub server's data, taken again from Screens.server() for each test; the tests read its
     * "images", "dealers" and "cars" tables to check what the screens sent.
     */
    Store store;
    /**
     * Registered in signIn; its id, key and phone feed the session and the later checks on stored
     * rows.
     */
    Store.User user;

    @Before
    public void signIn() {
        store = Screens.server().store();
        // "139" plus an offset from 10000000 to 99999998, always eight digits, so an eleven-digit
        // number; e.g. Math.random() = 0.5 gives 10000000 + 44999999 and so 13954999999. Each run
        // gets its own number.
        String phone = "139" + (10000000 + (int) (Math.random() * 89999999));
        user = store.register(phone, "pass1234", null);
        // Stores the login token, user id and key as the current session, so the screens built
        // below send their requests as this user.
        CommonConstant.setUserChange("", store.login(user), String.valueOf(user.id), user.key, "0", "1", phone,
                RuntimeEnvironment.getApplication());
    }

    /** Picks 沪 / 上海 in the area picker a screen has just opened and hands the choice back. */
    static void pickShanghai(Activity opener) {
        // Consumes the intent the opener has just started; this must be the area picker, or the
        // next build gets the wrong screen.
        Intent pick = shadowOf(opener).getNextStartedActivity();
        ListViewSelectActivity cities = Robolectric.buildActivity(ListViewSelectActivity.class, pick).setup().get();
        ListView provinces = cities.findViewById(R.id.main_list);
        // The picker fills its list from a reply; position 2 is only clickable once the adapter
        // holds more than two rows.
        Screens.waitFor("the provinces", () -> provinces.getAdapter() != null && provinces.getAdapter().getCount() > 2);
        // Picks the third province row, then the first row of the city list it fills.
        provinces.performItemClick(null, 2, 2);
        ((ListView) cities.findViewById(R.id.left_drawer)).performItemClick(null, 0, 0);
        // Delivers the picker's result code and intent to the opener, as the system's
        // onActivityResult would.
        shadowOf(opener).receiveResult(pick, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
    }

    /** A user's tap (Screens.tap runs the looper first: ButterKnife's handlers take one tap per pass). */
    static void click(View view) {
        Screens.tap(view);
    }

    /**
     * Taps the query button; a null expectedToast skips the toast check, for the fully filled form
     * that goes on to the result screen.
     */
    static void query(SelectPeccancyActivity form, String expectedToast) {
        click(form.findViewById(R.id.activtiy_peccancy_select_button));
        if (expectedToast != null) {
            assertEquals(expectedToast, ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void violationQueryIsKeptInHistoryAndRefillsTheForm() {
        SelectPeccancyActivity form = Robolectric.buildActivity(SelectPeccancyActivity.class).setup().get();
        // Each query below stops at the first empty field, in the order place, plate, engine
        // number, frame number, and the toast names that field.
        query(form, "请选择查询地点");
        click(form.findViewById(R.id.edit_peccancy_selectadd));
        pickShanghai(form);
        assertEquals("上海", ((EditText) form.findViewById(R.id.edit_peccancy_selectadd)).getText().toString());
        query(form, "请输入车牌号码");
        ((Button) form.findViewById(R.id.activtiy_select_peccancy_button)).setText("沪");
        ((EditText) form.findViewById(R.id.activity_car_number_edit_text)).setText("A3K726");
        query(form, "请输入发动机号");
        ((EditText) form.findViewById(R.id.activity_engine_edit)).setText("DJ2871");
        query(form, "请输入车架号");
        ((EditText) form.findViewById(R.id.activity_frameno_edit)).setText("183947");
        query(form, null);
        // The query goes out asynchronously, so the result screen starts only after its reply.
        Screens.waitFor("the violations", () -> shadowOf(form).peekNextStartedActivity() != null);
        SelectResultActivity result = Robolectric.buildActivity(SelectResultActivity.class, shadowOf(form).getNextStartedActivity()).setup().get();
        assertTrue(Screens.visibleTexts(result.getWindow().getDecorView()).contains("沪A3K726"));

        // a new form, filled from the history
        SelectPeccancyActivity again = Robolectric.buildActivity(SelectPeccancyActivity.class).setup().get();
        click(again.findViewById(R.id.History_record));
        Intent open = shadowOf(again).getNextStartedActivity();
        PeccancyHistoryRecordActivity history = Robolectric.buildActivity(PeccancyHistoryRecordActivity.class, open).setup().get();
        View screen = history.getWindow().getDecorView();
        // Waits until the saved query appears on the history screen before clicking it.
        Screens.waitFor("the history", () -> Screens.visibleTexts(screen).contains("沪A3K726"));
        // The history screen's list is found by type: the first ListView in the view tree. Its
        // first row is then clicked.
        findList(screen).performItemClick(null, 0, 0);
        // Passing the history screen's result back to the new form refills all five fields, which
        // the asserts below check.
        shadowOf(again).receiveResult(open, shadowOf(history).getResultCode(), shadowOf(history).getResultIntent());
        assertEquals("上海", ((EditText) again.findViewById(R.id.edit_peccancy_selectadd)).getText().toString());
        assertEquals("沪", ((Button) again.findViewById(R.id.activtiy_select_peccancy_button)).getText().toString());
        assertEquals("A3K726", ((EditText) again.findViewById(R.id.activity_car_number_edit_text)).getText().toString());
        assertEquals("DJ2871", ((EditText) again.findViewById(R.id.activity_engine_edit)).getText().toString());
        assertEquals("183947", ((EditText) again.findViewById(R.id.activity_frameno_edit)).getText().toString());
    }

    @Test
    public void dealerWithAStorefrontAppliesForCertification() {
        CarCertificationActivity screen = Robolectric.buildActivity(CarCertificationActivity.class).setup().get();
        // page stays null if no LeftCertifacationFragment is attached; the lookup on the next line
        // would then throw.
        View page = null;
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LeftCertifacationFragment) {
                page = fragment.getView();
            }
        }
        View submit = page.findViewById(R.id.tv_yes);
        Screens.tap(submit);
        assertEquals("请选择地区", ShadowToast.getTextOfLatestToast());
        Screens.tap(page.findViewById(R.id.et_place));
        pickShanghai(screen);
        assertEquals("上海", ((TextView) page.findViewById(R.id.et_place)).getText().toString());
        ((EditText) page.findViewById(R.id.et_name)).setText("张三");
        Screens.tap(submit);
        assertEquals("请输入二手车交易市场", ShadowToast.getTextOfLatestToast());
        ((EditText) page.findViewById(R.id.et_market)).setText("浦东二手车市场");
        Screens.tap(submit);
        assertEquals("请上传身份证正面", ShadowToast.getTextOfLatestToast());
        // Baseline count; each successful upload adds exactly one "images" row, checked after each
        // slot.
        int images = store.table("images").size();
        upload(screen, page.findViewById(R.id.tv_picture01));
        // The newest dialog just after an upload is its progress dialog; the upload is done once
        // it hides.
        android.app.Dialog uploading1 = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        Screens.waitFor("the ID card upload", () -> !uploading1.isShowing());
        assertEquals(images + 1, store.table("images").size());
        Screens.tap(submit);
        assertEquals("请上传门头照片", ShadowToast.getTextOfLatestToast());
        upload(screen, page.findViewById(R.id.tv_picture02));
        android.app.Dialog uploading2 = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        Screens.waitFor("the storefront upload", () -> !uploading2.isShowing());
        assertEquals(images + 2, store.table("images").size());

        Screens.tap(submit);
        // Submitting with every field filled shows a confirmation dialog; its positive button
        // sends the application.
        Screens.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        Screens.waitFor("the certification reply", screen::isFinishing);
        // The screen finishes with result code 2 once the reply arrives.
        assertEquals(2, shadowOf(screen).getResultCode());
        assertEquals("认证信息已提交，请等待审核", ShadowToast.getTextOfLatestToast());
        // The application just sent is the last "dealers" row; dealer_no_shop "1" marks the
        // storefront case.
        java.util.Map<String, Object> row = store.table("dealers").get(store.table("dealers").size() - 1);
        assertEquals(user.id, row.get("user_id"));
        assertEquals("1", row.get("dealer_no_shop"));

        // once the review passes, the certified page from the centre shows the uploaded ID card and storefront photo
        row.put("status", 2);
        AccountCentreTest.logIn(user.phone);
        // The centre shows the phone masked: first three digits, four stars, the last four
        // (substring(7) of eleven digits), e.g. 13954999999 becomes 139****9999.
        com.mirotor.antqueen.ui.home.NewHomeActivity home = AccountCentreTest.centre(user.phone.substring(0, 3) + "****" + user.phone.substring(7));
        Screens.tap(home.findViewById(R.id.rl_authen));
        DealerInfoActivity2 info = AccountLoginTest.open(DealerInfoActivity2.class);
        Screens.waitFor("the dealer's name", () -> "张三".equals(AccountCentreTest.text(info, R.id.tv_user_name)));
        // The ID card slot and the storefront slot each open a dialog that must load the photo
        // uploaded earlier.
        for (int slot : new int[]{R.id.rl_id_card, R.id.rl_tittle_card}) {
            Screens.tap(info.findViewById(slot));
            android.app.Dialog picture = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            Screens.waitFor("the uploaded photo", () -> AccountCentreTest.loaded(picture.findViewById(R.id.iv_pic)));
            // Dismissing it lets the next slot's getLatestDialog return that slot's own new
            // dialog.
            picture.dismiss();
        }
    }

    /** The old retail car page (a star dealer's car) lists 推荐车源, and a row opens that car. */
    @Test
    public void oldRetailCarPageRecommendsCarsThatOpen() {
        // A brand made unique with nextId, so only the two cars seeded here share it and the
        // recommended list can be matched against them.
        String brand = "推荐" + store.nextId();
        retailCar(brand, brand + "甲");
        Map<String, Object> other = retailCar(brand, brand + "乙");
        // The star screen receives a HomeStarBean.Data built from JSON naming this user and a
        // count of two retail cars.
        HomeStarActivity star = Robolectric.buildActivity(HomeStarActivity.class, new Intent().putExtra("HomeStarBean", new Gson().fromJson(
                "{\"userId\":" + user.id + ",\"carCount\":2,\"wholeSaleCarCount\":0}", HomeStarBean.Data.class))).setup().get();
        View shop = star.getWindow().getDecorView();
        Screens.waitFor("the dealer's cars", () -> Screens.visibleTexts(shop).contains(brand + "甲"));
        Screens.tap(RecordsTest.row(shop, brand + "甲").findViewById(R.id.rll_carsource_item));
        CarInfoActivity info = Robolectric.buildActivity(CarInfoActivity.class, shadowOf(star).getNextStartedActivity()).setup().get();
        View recommended = info.findViewById(R.id.carinfo_car_recolist);
        Screens.waitFor("the recommended cars", () -> Screens.visibleTexts(recommended).contains(brand + "乙"));
        assertEquals("2025-12-06", ((TextView) info.findViewById(R.id.carinfo_car_createtime)).getText().toString());
        Screens.tap(RecordsTest.row(recommended, brand + "乙"));
        Intent opened = shadowOf(info).getNextStartedActivity();
        assertEquals(RetailCarDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The recommended row opens the retail detail screen for the other car, identified by its
        // token.
        assertEquals(other.get("token"), opened.getStringExtra("token"));
    }

    /** A retail car of the signed-in user, on sale. */
    Map<String, Object> retailCar(String brand, String name) {
        // Map.of takes at most ten pairs, so the rest come in through putAll; the HashMap copy
        // also keeps the row mutable, as the store's rows are put into.
        Map<String, Object> car = new HashMap<>(Map.of("id", store.nextId(), "token", "car" + store.nextId(), "user_id", user.id, "type", "2",
                "status", 1, "price", "4.37", "brand", brand, "car_name", name, "mileage", "3", "city_name", "杭州"));
        car.putAll(Map.of("phone", "13900000000", "emission", "国五", "modified", System.currentTimeMillis(), "time", 1765000000000L));
        store.table("cars").add(car);
        return car;
    }

    /** Taps a photo slot, chooses the album and answers with a picture. */
    static void upload(CarCertificationActivity screen, View slot) {
        // The slot opens a popup; its album button starts the picker intent caught below.
        Screens.tap(slot);
        Screens.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.pop_btn_photo));
        Intent album = shadowOf(screen).getNextStartedActivity();
        // A small solid JPEG written to the app cache stands in for the picked photo; its file URI
        // is the album's answer.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap picture = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
            picture.eraseColor(0xFF3A7BD5);
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            // Checked I/O errors become unchecked so the helper keeps a plain signature.
            throw new IllegalStateException(e);
        }
        shadowOf(screen).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /**
     * Depth-first, pre-order search that returns the first ListView under view, or null when none
     * exists.
     */
    static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ListView found = findList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** 车况估价 takes a scanned VIN after the exact valuation screen, which takes VINs by the same name, has opened and closed. */
    @Test
    public void conditionValuationTakesTheScannedVinAfterAnotherValuationScreenCloses() {
        // Opens the valuation screen on the tab at pos 1, the one with the vce_vin field.
        Activity valuation = AccountLoginTest.show(com.mirotor.newAntQueen.activity.evaluation.NewEvaluationActivity.class, new Intent().putExtra("pos", 1));
        // Runs a second valuation screen through its whole lifecycle, so its VIN handler is
        // registered and then torn down before the VIN arrives.
        Robolectric.buildActivity(com.mirotor.newAntQueen.activity.evaluation.ExactEvaluationActivity.class).setup().pause().stop().destroy();
        // as the VIN page hands its VIN back
        com.mirotor.newAntQueen.AmusiaBus.FunctionManager.getInstance().invokeFunction("setVinCode", new String[]{"LFV3A23C7K3058214"});
        // The VIN invoked through FunctionManager under "setVinCode" must reach the screen that is
        // still open.
        assertEquals("LFV3A23C7K3058214", ((EditText) valuation.findViewById(R.id.vce_vin)).getText().toString());
    }

    /** 车况估价 remade by the system (as when the phone turns) keeps the VIN typed: its restored page shows, not a second, empty one. */
    @Test
    public void conditionValuationKeepsTheTypedVinWhenRecreated() {
        AccountLoginTest.show(com.mirotor.newAntQueen.activity.evaluation.NewEvaluationActivity.class, new Intent().putExtra("pos", 1));
        // The controller of the screen just shown is the last entry in AccountLoginTest.opened;
        // recreate needs the controller.
        org.robolectric.android.controller.ActivityController<?> valuation = AccountLoginTest.opened.get(AccountLoginTest.opened.size() - 1);
        ((EditText) valuation.get().findViewById(R.id.vce_vin)).setText("LFV3A23C7K3058214");
        valuation.recreate();
        // After recreate the restored page must be the one showing, with the typed VIN still in
        // vce_vin.
        assertEquals("LFV3A23C7K3058214", ((EditText) valuation.get().findViewById(R.id.vce_vin)).getText().toString());
    }

    /** The plate prefix picker confirmed without turning its wheel gives the prefix it shows first. */
    @Test
    public void platePrefixPickerConfirmedUnturnedGivesItsFirstPrefix() {
        SelectPeccancyActivity form = Robolectric.buildActivity(SelectPeccancyActivity.class).setup().get();
        // The form loads its plate prefixes behind a loading dialog; the picker is opened only
        // once that dialog hides.
        android.app.Dialog loading = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        Screens.waitFor("the plate prefixes", () -> !loading.isShowing());
        click(form.findViewById(R.id.activtiy_select_peccancy_button));
        // Confirms the prefix popup without moving its wheel, so the button gets the prefix shown
        // first.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_yes));
        assertEquals("京", ((Button) form.findViewById(R.id.activtiy_select_peccancy_button)).getText().toString());
    }
}
