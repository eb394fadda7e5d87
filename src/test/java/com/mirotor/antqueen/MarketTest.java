/*
 * Drives the car-market screens end to end under Robolectric, against a store of tables (cars,
 * collections, bids, complaints, photos, clues, wallet, dealers) that also answers the screens'
 * requests. Each test seeds rows with listed(...) or by adding maps to a table, opens a screen by
 * tapping from home() or by building the activity from an intent, and waits with await(...) before
 * each assertion that depends on a reply. Robolectric records the activities a tap starts but does
 * not launch them, so the tests keep one order throughout: tap, read the intent with
 * getNextStartedActivity, build that activity, and hand its result back with receiveResult. The
 * private helpers follow the same pattern: fillAndSend fills the release forms, openWholesaleCar
 * and openRetailCar reach a car's detail, tapRow, pickRow and inRow find rows, and
 * marketCityPicker, reopened and pickCityFromTab drive ChooseCityActivity.
 */
package com.mirotor.antqueen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.view.View;

import com.mirotor.antqueen.ui.common.RechargeActivity;
import com.mirotor.antqueen.ui.common.SelectModelsActivity;
import com.mirotor.antqueen.ui.home.NewHomeActivity;
import com.mirotor.antqueen.ui.personal.BiddingActivity;
import com.mirotor.antqueen.ui.personal.CarOnLineActivity;
import com.mirotor.antqueen.ui.personal.NewCarTypeActivity;
import com.mirotor.antqueen.ui.personal.WholesCarOnLineActivity;
import com.mirotor.antqueen.ui.record.QuickRecordActivity;
import com.mirotor.antqueen.ui.release_car.ReleaseCarActivity;
import com.mirotor.antqueen.ui.text.view.MainActivitys;
import com.mirotor.antqueen.ui.wholesale.VinCheckActivity;

import com.mirotor.antqueen.model.PhotoEntry;
import com.mirotor.antqueen.ui.source.CarPicDetailActivity;
import com.mirotor.antqueen.ui.source.ChooseCityActivity;
import com.mirotor.antqueen.ui.source.InformActivity;
import com.mirotor.antqueen.ui.source.MoreConfigActivity;
import com.mirotor.antqueen.ui.source.MoreSelectActivity;
import com.mirotor.antqueen.ui.source.RelaseRetailActivity;
import com.mirotor.antqueen.ui.source.RetailCarDetailActivity;
import com.mirotor.antqueen.ui.source.ShopCarDetailActivity;
import com.mirotor.antqueen.ui.source.WholesCarDetailActivity;
import com.mirotor.antqueen.ui.source.RelaseWholesaleActivity;
import com.mirotor.antqueen.ui.source.entity.BrandEntity;
import com.mirotor.antqueen.ui.source.entity.ModelType;
import com.mirotor.antqueen.ui.text.EventEntry;
import com.mirotor.antqueen.ui.wholesale.WholeReleaseActivity;


import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;


/** The car market: lists on the main tab screen, a car's detail, publishing, collecting, bidding, reporting. */
@RunWith(RobolectricTestRunner.class)
public class MarketTest extends MarketBase {

    @Test
    public void marketTabListsWholesaleRetailAndSearches() {
        // The store's next id is appended so this name differs from the names of cars listed
        // earlier, and shows(...) then matches this car alone.
        String wholesale = "批发宝马" + store.nextId();
        String retail = "零售奥迪" + store.nextId();
        // listed's first argument is the car type as the tests use it: "1" lists in the wholesale
        // tab, "2" in the retail tab and "3" in the 4S tab. The last argument is the price in 万.
        listed("1", wholesale, 12.5);
        listed("2", retail, 20);
        NewHomeActivity home = home();
        // car_option opens the market tab with its wholesale list; tv_retail then switches the
        // same screen to the retail list.
        click(home, R.id.car_option);
        View screen = home.getWindow().getDecorView();
        await("the wholesale list", () -> shows(screen, wholesale));
        click(home, R.id.tv_retail);
        await("the retail list", () -> shows(screen, retail));

        // The search box is driven through onEditorAction with IME_ACTION_SEARCH, the call a
        // keyboard's search key makes, rather than through a button.
        android.widget.EditText search = home.findViewById(R.id.et_search);
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        // The toast is read with no await, so the empty-search refusal has to happen during the
        // editor action itself, with no reply to wait for.
        assertEquals("请输入搜索内容", toast());
        String other = "零售别克" + store.nextId();
        listed("2", other, 15);
        Screens.letRepliesIn(); // a list load still in flight must not land after the search's
        search.setText(other);
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        // The results replace the retail list: the new car must show and the retail car from
        // before must be gone. A list reply landing late would bring that car back, which is why
        // the pending replies are drained before the search.
        await("the cars found", () -> shows(screen, other) && !shows(screen, retail));
    }

    @Test
    public void moreFiltersCountMatchingRetailCars() {
        listed("2", "筛选车" + store.nextId(), 18);
        NewHomeActivity home = home();
        click(home, R.id.car_option);
        click(home, R.id.tv_retail);
        click(home, R.id.rl_screen);
        // The tap only records an intent. Building MoreSelectActivity from that same intent keeps
        // whatever extras the retail tab passed to it.
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(MoreSelectActivity.class.getName(), opened.getComponent().getClassName());
        MoreSelectActivity more = Robolectric.buildActivity(MoreSelectActivity.class, opened).setup().get();
        // The expected count is worked out from the store with the screen's own rule: type "2"
        // (retail) and status 1 (on sale). Rows from other tests count too, so the number is not
        // fixed. If the store held three such cars, the screen would have to show 已为您找到3辆车.
        long onSale = store.table("cars").stream().filter(c -> "2".equals(c.get("type")) && Integer.valueOf(1).equals(c.get("status"))).count();
        await("the count of matching cars", () -> shows(more.getWindow().getDecorView(), "已为您找到" + onSale + "辆车"));
        View price = more.findViewById(R.id.sk_more_price); // its top stop, 50万, is the right end: no upper limit
        // A single ACTION_DOWN at x = width − 1, the bar's last pixel, puts the thumb on its top
        // stop; y = 10 only has to fall inside the bar.
        price.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, price.getWidth() - 1, 10, 0));
        // At the top stop the price title reads 不限 rather than a number.
        assertEquals("不限", ((TextView) more.findViewById(R.id.txt_more_price_title)).getText().toString());
        assertTrue("the gearbox stops are named", Screens.visibleTexts(more.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("手动", "自动", "手自一体")));
    }

    @Test
    public void wholesaleTabListsCars() {
        String wholesale = "批发大众" + store.nextId();
        listed("1", wholesale, 8);
        NewHomeActivity home = home();
        click(home, R.id.wholesale);
        View screen = home.getWindow().getDecorView();
        await("the wholesale tab's list", () -> shows(screen, wholesale));
        // ws_c_phone does not dial at once: it opens a confirmation dialog that quotes the
        // seller's number, the same number the retail and star-dealer tests dial.
        click(home, R.id.ws_c_phone);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(shows(dialog, "是否确认拨打车商电话13900000000"));
        Screens.tap(dialog.findViewById(R.id.tv_yes));
        // ACTION_DIAL opens the dialer with the number filled in but places no call. The number
        // comes back as a tel: URI in the intent's data.
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000000", dial.getDataString());
        // wholese_send_btn starts the wholesale release screen; only the class of the started
        // intent is checked.
        click(home, R.id.wholese_send_btn);
        assertEquals(WholeReleaseActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** A wholesale car listed without pictures shows in the 批发 tab's list. */
    @Test
    public void wholesaleTabListsACarWithoutPictures() {
        String name = "无图批发" + store.nextId();
        // Setting images to "" makes this the car without pictures. The list must still render its
        // row, with the name as the proof.
        listed("1", name, 8).put("images", "");
        NewHomeActivity home = home();
        click(home, R.id.wholesale);
        await("the wholesale tab's list", () -> shows(home.getWindow().getDecorView(), name));
    }

    @Test
    public void wholesaleTabLoadsTheSecondPageAfterTheBrandIsPickedAgain() {
        String brand = "批发斯柯达" + store.nextId();
        // Twenty-five cars of one brand fill two pages of ten and leave five for a third. The
        // counts below rely on this: 10 after the first page, 20 after the second, and 25 only if
        // a third page were loaded.
        for (int i = 1; i <= 25; i++) {
            listed("1", brand, 5 + i);
        }
        NewHomeActivity home = home();
        click(home, R.id.wholesale);
        RecyclerView list = home.findViewById(R.id.xrlv_ws_list);
        // Waiting for the tab's own unfiltered first load and then draining replies keeps that
        // load from landing on top of the brand-filtered list that follows.
        await("the wholesale tab's list", () -> list.getAdapter().getItemCount() > 0);
        Screens.letRepliesIn();
        BrandEntity.BrandListBean picked = new BrandEntity.BrandListBean();
        picked.setBrand_name(brand);
        // The adapter holds exactly 10 rows, all of this brand, only while the filtered first page
        // alone is loaded. With 25 matching cars, any later page would push the count past 10.
        java.util.function.BooleanSupplier onlyTheBrand = () -> list.getAdapter().getItemCount() == 10
                && ((com.mirotor.antqueen.ui.wholesale.adapter.WholesaleAdapter) list.getAdapter()).getSourceCars().stream().allMatch(c -> brand.equals(c.getBrand()));

        click(home, R.id.rll_ws_select_brand);
        // The brand picker is never built. Its result, code 8 with the brand under "brand_model",
        // is handed straight to the home screen, the way the brand pickers return a pick in these
        // tests.
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivity(), 8, new Intent().putExtra("brand_model", picked));
        await("the brand's first page", onlyTheBrand);
        Screens.letRepliesIn();
        // Scrolling to position 9, the last row of the first page, makes the list ask for the next
        // page, taking the count from 10 to 20.
        list.scrollToPosition(9);
        await("the brand's second page", () -> list.getAdapter().getItemCount() == 20);
        Screens.letRepliesIn();
        // Main-looper tasks posted with delays of up to 600 ms run here, so the second pick of the
        // brand starts from a list that has settled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));

        // Picking the same brand again must restart paging: the list goes back to exactly 10 rows
        // of the brand.
        click(home, R.id.rll_ws_select_brand);
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivity(), 8, new Intent().putExtra("brand_model", picked));
        await("the brand's first page again", onlyTheBrand);
        Screens.letRepliesIn();
        // Scrolling to the top and pausing 200 ms before scrolling to row 9 makes the list reach
        // its end by a fresh scroll, so a new page is asked for.
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        list.scrollToPosition(9);
        await("the next page", () -> list.getAdapter().getItemCount() > 10);
        Screens.letRepliesIn();
        // 20 means the request after the re-pick was for page 2 (cars 11 to 20). Had it been for
        // page 3, only the remaining 5 cars would have been added, for 15.
        assertEquals("cars 11 to 20 follow the first page", 20, list.getAdapter().getItemCount());
    }

    /** Fills a release form (photo, brand, date, city, mileage, price, phone, description) and sends it. */
    private String fillAndSend(Activity form, String tag) throws Exception {
        // The default pick returns 杭州 alone, as a one-item list under "city_name", the key
        // ChooseCityActivity returns its cities under.
        return fillAndSend(form, tag, city -> new Intent().putExtra("city_name", new ArrayList<>(Collections.singletonList("杭州"))));
    }

    /** The same, with the place picked by pickCity from the ChooseCityActivity the form opens. */
    private String fillAndSend(Activity form, String tag, java.util.function.Function<Intent, Intent> pickCity) throws Exception {
        // PhotosActivity hands the picked photos back by the broadcast named after the form
        File photo = File.createTempFile("car", ".jpg");
        // The file only needs to exist and hold some bytes, since the form keeps its path and
        // uploads its content. The three bytes are not an image; pickPhoto writes a real JPEG
        // where a screen has to decode one.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3});
        }
        // The broadcast's action is the form's TAG, so only a receiver registered for that action
        // gets it. setPackage keeps the broadcast inside the app.
        Intent picked = new Intent(tag).putExtra("type", "1")
                .putExtra("photo", new EventEntry(new ArrayList<>(Collections.singletonList(new PhotoEntry(0, 1, 0, photo.getPath()))), 16));
        form.sendBroadcast(picked.setPackage(form.getPackageName()));
        // Idling the main looper delivers the broadcast before the next tap. Without it the form
        // would still have no photo, and bt_send would complain about the photo rather than the
        // brand.
        shadowOf(Looper.getMainLooper()).idle();
        click(form, R.id.bt_send);
        // With a photo in place, the first missing field the form reports is brand and model.
        assertEquals("请选择品牌车型", toast());

        click(form, R.id.rl_choose_brand);
        BrandEntity.BrandListBean brand = new BrandEntity.BrandListBean();
        brand.setBrand_name("本田");
        String name = "雅阁" + store.nextId(); // the model picked (a shipped one's id): the form sends its name as the brand
        // The model is built with Gson from JSON, which sets its fields without setters. Its
        // unique model_name is what the car's brand column ends up holding, and that is the value
        // later lookups match.
        ModelType.ModelListBean model = new com.google.gson.Gson().fromJson("{\"model_id\":\"40102\",\"model_price\":\"19.98\",\"model_name\":\"" + name + "\"}", ModelType.ModelListBean.class);
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), 8, new Intent().putExtra("brand_model", brand).putExtra("brand_model_model", model));
        // type() sets the registration date straight into its field; no date picker is opened.
        type(form, R.id.tv_registered_date, "2019-05");
        click(form, R.id.rl_choose_area);
        Intent city = shadowOf(form).getNextStartedActivity();
        assertEquals(ChooseCityActivity.class.getName(), city.getComponent().getClassName());
        // pickCity gets the intent the form started. It can build a real ChooseCityActivity from
        // it, as the province test does, or ignore it, as the default pick does.
        shadowOf(form).receiveResult(city, 8, pickCity.apply(city));
        type(form, R.id.et_mileage_num, "3.5");
        type(form, R.id.et_price, "12.8");
        type(form, R.id.et_phone, user.phone);
        type(form, R.id.et_des, "一手车况好");
        click(form, R.id.bt_send);
        // Publishing waits on a reply, so the success toast is awaited. The form then finishes
        // itself.
        await("the car to be published", () -> "发布成功".equals(toast()));
        assertTrue(form.isFinishing());

        // The model name is returned because it is the key that later asserts use to find the
        // published car in the store and in the lists.
        return name;
    }

    @Test
    public void publishWholesaleCarFromMarketTab() throws Exception {
        NewHomeActivity home = home();
        click(home, R.id.car_option);
        click(home, R.id.tv_realease);
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(RelaseWholesaleActivity.class.getName(), opened.getComponent().getClassName());
        RelaseWholesaleActivity form = Robolectric.buildActivity(RelaseWholesaleActivity.class, opened).setup().get();

        // The wholesale form checks the photo before anything else, so an empty form is refused
        // for its missing photo.
        click(form, R.id.bt_send);
        assertEquals("请至少上传一张车辆照片", toast());
        // A 7-character VIN is refused, but the field is cleared afterwards because an empty VIN
        // passes the form's checks.
        type(form, R.id.et_vin_code, "LSVAU21");
        click(form, R.id.bt_send);
        assertEquals("请输入正确的VIN码", toast());
        type(form, R.id.et_vin_code, "");

        String name = fillAndSend(form, RelaseWholesaleActivity.TAG);

        // The loop keeps the last row whose brand equals the unique model name. If no row matched,
        // car would stay null and the first assert would throw a NullPointerException.
        Map<String, Object> car = null;
        for (Map<String, Object> row : store.table("cars")) {
            if (name.equals(row.get("brand"))) {
                car = row;
            }
        }
        assertEquals("1", car.get("type"));
        // Both sides go through String.valueOf, so the comparison holds whatever numeric type the
        // row stores user_id as.
        assertEquals(String.valueOf(user.id), String.valueOf(car.get("user_id")));
        assertEquals("杭州", car.get("city_name"));
        assertEquals("12.8", car.get("price"));
        Object photo = car.get("images");
        // The car's images value is the object key of the uploaded photo. A photos row with that
        // key shows the upload went through and the car points at it.
        assertTrue("the photo is in the object store", store.table("photos").stream().anyMatch(p -> photo.equals(p.get("key"))));
    }

    /** A car published with its model (雅阁, a 本田) is found by 本田 in the wholesale list's brand filter. */
    @Test
    public void aPublishedCarIsFoundByItsBrand() throws Exception {
        NewHomeActivity home = home();
        click(home, R.id.car_option);
        click(home, R.id.tv_realease);
        String name = fillAndSend(Robolectric.buildActivity(RelaseWholesaleActivity.class, shadowOf(home).getNextStartedActivity()).setup().get(),
                RelaseWholesaleActivity.TAG);
        // A car of another brand is listed so the brand filter has something to drop: it must
        // vanish while the published car stays.
        String other = "批发别克" + store.nextId();
        listed("1", other, 9);
        NewHomeActivity again = home();
        click(again, R.id.car_option);
        View screen = again.getWindow().getDecorView();
        await("the wholesale list", () -> shows(screen, other));
        Screens.letRepliesIn(); // the lists the tab asks for as it opens come back first, as between a user's taps
        click(again, R.id.rl_brand);
        BrandEntity.BrandListBean honda = new BrandEntity.BrandListBean();
        honda.setBrand_name("本田");
        // Only brand_model is returned, with no model, so the filter is by the brand 本田 alone. The
        // published car matches because its model was picked under 本田.
        shadowOf(again).receiveResult(shadowOf(again).getNextStartedActivity(), 8, new Intent().putExtra("brand_model", honda));
        await("the 本田 cars", () -> !shows(screen, other) && shows(screen, name));
    }

    /** Opens a wholesale car from the market tab's list. */
    private WholesCarDetailActivity openWholesaleCar(String name) {
        NewHomeActivity home = home();
        click(home, R.id.car_option);
        View screen = home.getWindow().getDecorView();
        await("the wholesale list", () -> shows(screen, name));
        RecyclerView list = home.findViewById(R.id.rv_car1);
        // Position 0 is tapped, so the car just listed has to be the list's first row.
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, and the
        // call would then throw.
        Screens.tap(list.findViewHolderForAdapterPosition(0).itemView);
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(WholesCarDetailActivity.class.getName(), detail.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, so the detail's load
        // request has been sent by the time it returns.
        return Robolectric.buildActivity(WholesCarDetailActivity.class, detail).setup().get();
    }

    /** Opens the retail car named `name` from the market tab's 零售 list, once its detail shows. */
    private RetailCarDetailActivity openRetailCar(String name) {
        NewHomeActivity home = home();
        click(home, R.id.car_option);
        click(home, R.id.tv_retail);
        await("the retail list", () -> shows(home.getWindow().getDecorView(), name));
        // The row is tapped through tapRow, which idles the looper before the tap, so the rows are
        // laid out.
        tapRow(home, R.id.rv_car2, 0);
        RetailCarDetailActivity detail = Robolectric.buildActivity(RetailCarDetailActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // The detail's request is answered later, so the method waits until the name is on screen
        // before returning the activity.
        await("the retail car's detail", () -> shows(detail.getWindow().getDecorView(), name));
        return detail;
    }

    @Test
    public void wholesaleCarDetailCollectAndBid() {
        String name = "批发奔驰" + store.nextId();
        Map<String, Object> car = listed("1", name, 30);
        WholesCarDetailActivity detail = openWholesaleCar(name);
        View page = detail.getWindow().getDecorView();
        // 暂无出价 shows while the car has no bids. Waiting for it together with the city tells that
        // both the car and its bid section have loaded.
        await("the car's detail", () -> shows(page, "杭州") && shows(page, "暂无出价"));

        collectAndBid(detail, car, "28.5");
    }

    /** A wholesale car's detail that fails to load (no network): its loading dialog goes, its rows still take a tap. */
    @Test
    public void wholesaleCarDetailFailingToLoadStillTakesTaps() throws Exception {
        Map<String, Object> car = listed("1", "断网批发" + store.nextId(), 20);
        // Replies still pending from the listing are let in first, so none of them land after the
        // network goes.
        Screens.letRepliesIn();
        // Screens.offline runs the block with requests failing. The detail is opened by its token
        // alone, and its failed replies are let in before the block returns.
        WholesCarDetailActivity detail = Screens.offline(() -> {
            WholesCarDetailActivity opened = Robolectric.buildActivity(WholesCarDetailActivity.class, new Intent().putExtra("token", (String) car.get("token"))).setup().get();
            Screens.letRepliesIn();
            return opened;
        });
        // The dialog shown while loading must be dismissed on failure as well, or it would still
        // be the latest dialog and still showing.
        assertFalse("the loading dialog is gone", ShadowDialog.getLatestDialog().isShowing());
        emptyDetailStillTakesTaps(detail);
    }

    /** A bid the server refuses (no price entered) is not shown as my bid. */
    @Test
    public void aRefusedBidIsNotShownAsMyBid() {
        String name = "拒价批发" + store.nextId();
        listed("1", name, 30);
        WholesCarDetailActivity detail = openWholesaleCar(name);
        View page = detail.getWindow().getDecorView();
        await("the car's detail", () -> shows(page, "杭州") && shows(page, "暂无出价"));
        click(detail, R.id.bt_price);
        // The dialog's 出价 button is tapped with the price field left as it opened, so the reply is
        // the refusal.
        Screens.tap(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "出价"));
        await("the bid's reply", () -> "请输入正确的出价".equals(toast()));
        // After the refusal the page still reads 暂无出价 and shows no price in 万元, so nothing was put
        // on the page as my bid.
        assertTrue(shows(page, "暂无出价"));
        assertFalse(shows(page, "万元"));
    }

    /** A wholesale car's 同系车源 rows show a 4S badge only on 4S-shop cars. */
    @Test
    public void wholesaleCarsSameSeriesRowsCarryNo4SBadge() {
        String name = "同系批发" + store.nextId();
        // Both cars get the brand 同系品牌 so that each shows in the other's same-series list. The
        // second name extends the first, so shows(same, name) matches either row.
        listed("1", name, 30).put("brand", "同系品牌");
        listed("1", name + "乙", 31).put("brand", "同系品牌");
        WholesCarDetailActivity detail = openWholesaleCar(name);
        RecyclerView same = detail.findViewById(R.id.rv_same_ser);
        await("the same-series cars", () -> same.getChildCount() > 0 && shows(same, name));
        // Both cars are wholesale (type "1"), so the first same-series row must keep its 4S badge
        // hidden.
        assertFalse(same.getChildAt(0).findViewById(R.id.iv_4s).isShown());
    }

    /** Collects the car shown, then bids on it ("我的出价", the phone prefilled with mine). */
    private void collectAndBid(Activity detail, Map<String, Object> car, String price) {
        click(detail, R.id.rl_collection);
        await("the car to be collected", () -> "收藏成功".equals(toast()));
        // Exactly one collections row must hold this car's token; a repeated collect request would
        // make the count 2.
        assertEquals(1, store.table("collections").stream().filter(c -> car.get("token").equals(c.get("car_token"))).count());
        click(detail, R.id.bt_price);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        java.util.List<android.widget.EditText> fields = new ArrayList<>();
        // The dialog's fields are gathered depth-first in view order; the first is the price. The
        // phone field is left as the dialog filled it.
        collectEdits(dialog, fields);
        fields.get(0).setText(price);
        Screens.tap(withText(dialog, "出价"));
        await("the bid's reply", () -> "出价成功".equals(toast()));
        // The accepted bid shows on the page as the price followed by 万元, for example 28.5万元.
        assertTrue(shows(detail.getWindow().getDecorView(), price + "万元"));
    }

    /**
     * Walks the tree depth-first and appends every EditText under root in child order. Callers
     * rely on that order when they take index 0 as the price field.
     */
    private static void collectEdits(View root, java.util.List<android.widget.EditText> out) {
        if (root instanceof android.widget.EditText) {
            out.add((android.widget.EditText) root);
        } else if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                collectEdits(((android.view.ViewGroup) root).getChildAt(i), out);
            }
        }
    }

    @Test
    public void reportAListing() {
        String name = "举报车" + store.nextId();
        Map<String, Object> car = listed("1", name, 5);
        WholesCarDetailActivity detail = openWholesaleCar(name);
        await("the car's detail", () -> shows(detail.getWindow().getDecorView(), "杭州"));
        click(detail, R.id.rl_inform);
        Intent opened = shadowOf(detail).getNextStartedActivity();
        assertEquals(InformActivity.class.getName(), opened.getComponent().getClassName());
        InformActivity inform = Robolectric.buildActivity(InformActivity.class, opened).setup().get();

        // The phone field is cleared first so the empty-phone check is reached whatever it was
        // filled with. The form checks the phone before the report type.
        type(inform, R.id.et_phone, "");
        click(inform, R.id.bt_confirm);
        assertEquals("请输入手机号", toast());
        type(inform, R.id.et_phone, user.phone);
        click(inform, R.id.bt_confirm);
        assertEquals("请选择类型", toast());
        // Tapping the text 虚假车源 picks the report type; the reason stored for it is checked below.
        Screens.tap(withText(inform.getWindow().getDecorView(), "虚假车源"));
        click(inform, R.id.bt_confirm);
        await("the report's reply", () -> "提交成功".equals(toast()));
        assertTrue(inform.isFinishing());
        // The newest complaint is taken as the last row of the complaints table.
        Map<String, Object> report = store.table("complaints").get(store.table("complaints").size() - 1);
        assertEquals(car.get("token"), report.get("car_token"));
        assertEquals(4, report.get("reason"));
    }

    @Test
    public void myCollectionsListWholesaleAndRetail() {
        String wholesale = "收藏批发" + store.nextId();
        String retail = "收藏零售" + store.nextId();
        // collect(...) marks the car as collected for the signed-in user before the screen opens,
        // so the screen only has to list it.
        collect(listed("1", wholesale, 10));
        collect(listed("2", retail, 11));
        Activity collections = fromMeTab(R.id.rl_my_collection);
        View screen = collections.getWindow().getDecorView();
        await("the collected wholesale car", () -> shows(screen, wholesale));
        // tv_retail switches the same collections screen to its retail tab.
        click(collections, R.id.tv_retail);
        await("the collected retail car", () -> shows(screen, retail));
    }

    @Test
    public void myBidsListTheCarsIBidOn() {
        String name = "出价车" + store.nextId();
        Map<String, Object> car = listed("1", name, 10);
        // The bid is put straight into the bids table as the signed-in user's, so the bids screen
        // lists it without the bid dialog being used.
        Map<String, Object> bid = new LinkedHashMap<>();
        bid.put("user_id", user.id);
        bid.put("car_token", car.get("token"));
        bid.put("price", "9.5");
        bid.put("phone", user.phone);
        bid.put("type", "1");
        bid.put("time", System.currentTimeMillis());
        store.table("bids").add(bid);
        Activity bids = fromMeTab(R.id.rl_my_bid);
        await("my bid", () -> shows(bids.getWindow().getDecorView(), name));
    }

    @Test
    public void myCarsOnSaleAndTakeDown() {
        String name = "我的车" + store.nextId();
        Map<String, Object> car = listed("1", name, 10);
        // Setting user_id to the signed-in user makes the car mine, so it shows under rl_online.
        car.put("user_id", user.id);
        Activity mine = fromMeTab(R.id.rl_online);
        await("my car on sale", () -> shows(mine.getWindow().getDecorView(), name));

        // 下架: a deal price is asked for, then the car goes off sale
        click(mine, R.id.rl_xiajia);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Confirming with no deal price is refused at once, with no reply to wait for.
        Screens.tap(dialog.findViewById(R.id.bt_confirm));
        assertEquals("请输入成交价", toast());
        ((TextView) dialog.findViewById(R.id.et_price)).setText("9");
        Screens.tap(dialog.findViewById(R.id.bt_confirm));
        await("the car taken off sale", () -> "操作成功".equals(toast()));
        // The test holds the same row map the store answers from, so the take-down shows here as
        // status 0, with the deal price stored as the string typed.
        assertEquals(0, car.get("status"));
        assertEquals("9", car.get("deal_price"));
    }

    @Test
    public void publishRetailCarThenItIsListed() throws Exception {
        NewHomeActivity home = home();
        click(home, R.id.car_option);
        click(home, R.id.tv_retail);
        // tv_realease on the retail tab starts the retail release form rather than the wholesale
        // one.
        click(home, R.id.tv_realease);
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(RelaseRetailActivity.class.getName(), opened.getComponent().getClassName());
        RelaseRetailActivity form = Robolectric.buildActivity(RelaseRetailActivity.class, opened).setup().get();
        String name = fillAndSend(form, RelaseRetailActivity.TAG);

        // A fresh home screen loads the retail list anew, so the published car has to come back
        // from the store.
        NewHomeActivity again = home();
        click(again, R.id.car_option);
        click(again, R.id.tv_retail);
        await("the published retail car in the list", () -> shows(again.getWindow().getDecorView(), name));
    }

    @Test
    public void retailCarDetailAndCollect() {
        String name = "零售详情" + store.nextId();
        Map<String, Object> car = listed("2", name, 16.8);
        NewHomeActivity home = home();
        click(home, R.id.car_option);
        click(home, R.id.tv_retail);
        await("the retail list", () -> shows(home.getWindow().getDecorView(), name));
        RecyclerView list = home.findViewById(R.id.rv_car2);
        // The first row is tapped because the car just listed is expected first in the retail
        // list.
        Screens.tap(list.findViewHolderForAdapterPosition(0).itemView);
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(RetailCarDetailActivity.class.getName(), opened.getComponent().getClassName());
        RetailCarDetailActivity detail = Robolectric.buildActivity(RetailCarDetailActivity.class, opened).setup().get();
        // The detail has loaded once the price 16.8 shows.
        await("the retail car's detail", () -> shows(detail.getWindow().getDecorView(), "16.8"));
        click(detail, R.id.rl_collection);
        await("the car to be collected", () -> "收藏成功".equals(toast()));
        // Collecting from the retail detail must leave exactly one collections row for this car.
        assertEquals(1, store.table("collections").stream().filter(c -> car.get("token").equals(c.get("car_token"))).count());
    }

    /** A retail car listed without pictures can still be reported from its detail. */
    @Test
    public void reportARetailCarWithoutPictures() {
        String name = "无图车" + store.nextId();
        // An empty images value makes this the retail car without pictures.
        listed("2", name, 8).put("images", "");
        RetailCarDetailActivity detail = openRetailCar(name);
        click(detail, R.id.rl_inform);
        assertEquals(InformActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    /** A retail car taken away before its detail loads: its report row and its text-and-pictures share still open. */
    @Test
    public void goneRetailCarsDetailStillTakesTaps() {
        Map<String, Object> car = listed("2", "已删零售" + store.nextId(), 20);
        // The row is removed before the detail opens, so the detail's load finds no car. The token
        // is still read from the map.
        store.table("cars").remove(car);
        RetailCarDetailActivity detail = Robolectric.buildActivity(RetailCarDetailActivity.class,
                new Intent().putExtra("token", (String) car.get("token"))).setup().get();
        // The failed load's reply is let in before any tap, so the taps run on the page as the
        // missing car left it.
        Screens.letRepliesIn();
        click(detail, R.id.rl_inform);
        assertEquals(InformActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        assertTrue(shows(shareTextAndPictures(detail), "分享步骤"));
    }

    /** 分享, then 图文分享: the sheet of share steps and the car's pictures. */
    private static View shareTextAndPictures(Activity detail) {
        // 分享 opens a dialog of share choices; 图文分享 in it opens a second dialog, the sheet
        // returned.
        click(detail, R.id.iv_share);
        Screens.tap(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "图文分享"));
        // Idling lets the second dialog show, so getLatestDialog returns the sheet and not the
        // share choices.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /**
     * Taps the row at position in the RecyclerView with id list.
     */
    private static void tapRow(Activity activity, int list, int position) {
        RecyclerView rows = activity.findViewById(list);
        // 50 ms of looper time lets the list lay out, so findViewHolderForAdapterPosition finds
        // the row. A position that is not laid out gives null, and the tap then throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        Screens.tap(rows.findViewHolderForAdapterPosition(position).itemView);
        // Idling after the tap runs the work the click posted, such as the next list the picker
        // loads.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void filterWholesaleByUpToFiveCities() {
        String hangzhou = "杭州车" + store.nextId();
        String chengdu = "成都车" + store.nextId();
        listed("1", hangzhou, 9);
        // One car is moved to 成都 so the city filter has a car to exclude.
        listed("1", chengdu, 9).put("city_name", "成都");
        // The controller is kept so the home screen can be paused while the picker covers it and
        // resumed afterwards.
        org.robolectric.android.controller.ActivityController<NewHomeActivity> screens = Robolectric.buildActivity(NewHomeActivity.class, new Intent()).setup();
        NewHomeActivity home = screens.get();
        click(home, R.id.car_option);
        View screen = home.getWindow().getDecorView();
        await("both cars", () -> shows(screen, hangzhou) && shows(screen, chengdu));

        click(home, R.id.rl_area1);
        screens.pause();
        Intent opened = shadowOf(home).getNextStartedActivity();
        ChooseCityActivity cities = Robolectric.buildActivity(ChooseCityActivity.class, opened).setup().get();
        RecyclerView provinces = cities.findViewById(R.id.rv_province);
        await("the provinces", () -> provinces.getAdapter().getItemCount() > 5);
        click(cities, R.id.bt_confirm);
        // Confirming with no city picked is refused.
        assertEquals("请选择城市", toast());
        // 全国, 北京, 上海, 广东, 浙江, 江苏...; a province's first row is the whole province
        for (int province = 3; province <= 5; province++) {
            tapRow(cities, R.id.rv_province, province);
            tapRow(cities, R.id.rv_city, 1);
            if (province < 5) {
                tapRow(cities, R.id.rv_city, 2);
            }
        }
        // The province still open is 江苏 (row 5); its row 2 would be the sixth pick, so it is
        // refused with 最多选5个.
        tapRow(cities, R.id.rv_city, 2);
        assertEquals("最多选5个", toast());
        click(cities, R.id.bt_confirm);
        // The picker finishes with result code 8, the code the tests hand back to the screens that
        // open it.
        assertEquals(8, shadowOf(cities).getResultCode());
        assertEquals(5, ((java.util.List<?>) shadowOf(cities).getResultIntent().getSerializableExtra("city_name")).size());

        // The result is delivered while the home screen is paused and the screen is resumed
        // afterwards, the order Android uses when a started activity returns.
        shadowOf(home).receiveResult(opened, 8, shadowOf(cities).getResultIntent());
        screens.resume();
        // 杭州 is among the picks from 浙江, so its car stays and the 成都 car goes.
        await("the list of the chosen cities", () -> shows(screen, hangzhou) && !shows(screen, chengdu));
        // A row's price shows as separate texts, the number 9.0 and the unit 万.
        assertTrue(Screens.visibleTexts(screen).containsAll(java.util.Arrays.asList("9.0", "万")));

        // a chip per city: tapping 杭州's drops that city, 重置 drops them all
        Screens.tap((View) withText(home.findViewById(R.id.rv_condition), "杭州").getParent());
        // With 杭州 dropped, neither car is in the four cities left, so both leave the list.
        await("the list without 杭州", () -> !shows(screen, hangzhou) && !shows(screen, chengdu));
        View reset = home.findViewById(R.id.tv_reset);
        // getLocationInWindow gives 重置's left edge. A left edge of at least 0, with left edge plus
        // width no more than the window's width, means no part of it is cut off.
        int[] at = new int[2];
        reset.getLocationInWindow(at);
        assertTrue("重置 shows whole on a 320dp phone", at[0] >= 0 && at[0] + reset.getWidth() <= screen.getWidth());
        click(home, R.id.tv_reset);
        // 重置 clears every city, so both cars list again.
        await("the whole list again", () -> shows(screen, hangzhou) && shows(screen, chengdu));
    }

    @Test
    public void askTheLowestPrice() {
        String name = "询价车" + store.nextId();
        Map<String, Object> car = listed("1", name, 500); // no other car near its price: the sheet lists no related cars
        WholesCarDetailActivity detail = openWholesaleCar(name);
        await("the car's detail", () -> shows(detail.getWindow().getDecorView(), "杭州"));
        // bt_chekuang opens the ask-price sheet. Its phone field is cleared so the empty check is
        // reached.
        click(detail, R.id.bt_chekuang);
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        TextView phone = sheet.findViewById(R.id.et_phone);
        phone.setText("");
        Screens.tap(sheet.findViewById(R.id.bt_get_price));
        assertEquals("请输入预留电话", toast());
        // 12345 is too short to be a phone number, so it is refused in the same way.
        phone.setText("12345");
        Screens.tap(sheet.findViewById(R.id.bt_get_price));
        assertEquals("请输入正确的手机号", toast());
        phone.setText(user.phone);
        Screens.tap(sheet.findViewById(R.id.bt_get_price));
        await("the request's reply", () -> "成功".equals(toast()));
        // A clues row holding both the car's token and the phone shows the request was stored.
        assertTrue(store.table("clues").stream().anyMatch(c -> car.get("token").equals(c.get("car_token")) && user.phone.equals(c.get("phone"))));

        store.table("cars").remove(car); // taken down while its page is open: the refusal shows, not 成功
        click(detail, R.id.bt_chekuang);
        android.app.Dialog again = ShadowDialog.getLatestDialog();
        ((TextView) again.findViewById(R.id.et_phone)).setText(user.phone);
        Screens.tap(again.findViewById(R.id.bt_get_price));
        await("the refusal", () -> "车辆不存在".equals(toast()));
        // The refusal must leave the sheet showing.
        assertTrue(again.isShowing());
    }

    @Test
    public void seeWhoBidOnMyCar() {
        String name = "被出价" + store.nextId();
        Map<String, Object> car = listed("1", name, 10);
        car.put("user_id", user.id);
        Map<String, Object> bid = new LinkedHashMap<>();
        // The bid comes from another user made by newUser(), so it is a bid on my car by someone
        // else.
        bid.put("user_id", newUser().id);
        bid.put("car_token", car.get("token"));
        bid.put("price", "8.8");
        bid.put("phone", "13811112222");
        bid.put("time", System.currentTimeMillis());
        store.table("bids").add(bid);
        Activity mine = fromMeTab(R.id.rl_online);
        await("my car on sale", () -> shows(mine.getWindow().getDecorView(), name));
        // rl_bid on my car's row starts BiddingActivity, which is built from the started intent.
        click(mine, R.id.rl_bid);
        Intent opened = shadowOf(mine).getNextStartedActivity();
        Activity bids = Robolectric.buildActivity(BiddingActivity.class, opened).setup().get();
        await("the bids on my car", () -> shows(bids.getWindow().getDecorView(), "8.8万") && shows(bids.getWindow().getDecorView(), name));
        // The mileage is the seeded car's own, shown with the unit 万公里.
        assertEquals("3万公里", ((TextView) bids.findViewById(R.id.tv_car_mileage)).getText().toString());
        assertFalse("no 认证 tag the screen never sets", bids.findViewById(R.id.iv_dealer).isShown());
    }

    @Test
    public void editMyWholesaleCar() {
        String name = "修改车" + store.nextId();
        Map<String, Object> car = listed("1", name, 10);
        car.put("user_id", user.id);
        car.put("status", 0); // my taken-down cars carry 编辑; those on sale offer price, take-down and share
        Activity mine = fromMeTab(R.id.rl_offline);
        await("my taken-down car", () -> shows(mine.getWindow().getDecorView(), name));
        // inRow finds the 编辑 control in the row that shows this car's name, not just the first 编辑
        // on screen.
        Screens.tap(inRow(mine.getWindow().getDecorView(), name, R.id.rl_edit));
        Intent opened = shadowOf(mine).getNextStartedActivity();
        // The edit form gets the car's token as an extra, and it loads the car from that.
        assertEquals(car.get("token"), opened.getStringExtra("token"));
        RelaseWholesaleActivity form = Robolectric.buildActivity(RelaseWholesaleActivity.class, opened).setup().get();
        // The form is ready once it has filled its brand field with the car's name.
        await("the form filled with my car", () -> name.equals(((TextView) form.findViewById(R.id.tv_brand_name)).getText().toString()));
        type(form, R.id.et_price, "9.9");
        click(form, R.id.bt_send);
        await("the car to be saved", () -> "发布成功".equals(toast()));
        // Only the price typed changes. The city and the photo key keep the values the car was
        // listed with, the photo key being "car/" plus the token plus ".jpg".
        assertEquals("9.9", car.get("price"));
        assertEquals("杭州", car.get("city_name"));
        assertEquals("car/" + car.get("token") + ".jpg", car.get("images"));
    }

    @Test
    public void buyingAListedCarsReportNeedsEnoughBalance() {
        String name = "报告车" + store.nextId();
        listed("1", name, 10);
        WholesCarDetailActivity detail = openWholesaleCar(name);
        await("the car's detail", () -> shows(detail.getWindow().getDecorView(), "杭州"));
        // rl_main on the detail is the paid report row. No balance is added in this test, so it
        // opens the 余额不足 dialog.
        click(detail, R.id.rl_main);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(shows(dialog, "余额不足"));
        Screens.tap(withText(dialog, "去充值"));
        assertEquals(RechargeActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Builds a MotionEvent at (x, y) in the view's own coordinates with down time and event time
     * 0, dispatches it and recycles it. A down, move and up sequence makes a drag; a down and up
     * at one point make a tap.
     */
    private static void touch(View view, int action, float x, float y) {
        android.view.MotionEvent event = android.view.MotionEvent.obtain(0, 0, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void removeACarFromMyCollection() {
        String name = "取消收藏" + store.nextId();
        Map<String, Object> car = listed("1", name, 10);
        collect(car);
        Activity collections = fromMeTab(R.id.rl_my_collection);
        await("the collected car", () -> shows(collections.getWindow().getDecorView(), name));
        // rv1 is the wholesale list of the collections screen; the first row is the collected car.
        swipeDeleteFirstRow(collections.findViewById(R.id.rv1));
        await("the car removed", () -> "操作成功".equals(toast()));
        // After removal no collections row may still hold the car's token.
        assertFalse(store.table("collections").stream().anyMatch(c -> car.get("token").equals(c.get("car_token"))));
    }

    /** The prices the list shows, top down. */
    private static java.util.List<String> prices(View list) {
        // Keeps only the texts that start with "￥", in the order visibleTexts returns them, which
        // the sort asserts take as top-down.
        return Screens.visibleTexts(list).stream().filter(t -> t.startsWith("￥")).collect(java.util.stream.Collectors.toList());
    }

    /** Collected retail cars (PersonCollectionActivity; nothing opens it, so an intent does) by 价格最高, then of 奥迪 奥迪A4L only. */
    @Test
    public void collectedRetailCarsSortByPriceAndFilterByBrandAndSeries() {
        for (double price : new double[]{10, 15, 20}) { // the 15万 car is a 别克, the others 奥迪 A4L by their VIN
            Map<String, Object> car = listed("2", "收藏零售" + store.nextId(), price);
            // An empty VIN leaves the 15万 car outside the 奥迪A4L filter. The other two share a VIN,
            // which places them in that series.
            car.put("vin", price == 15 ? "" : "LFV3A23C7K3058214");
            collect(car);
        }
        // The activity is built from an empty intent, so it opens with its default sort and no
        // brand.
        Activity garage = Robolectric.buildActivity(com.mirotor.antqueen.ui.personal.PersonCollectionActivity.class, new Intent()).setup().get();
        View list = garage.findViewById(R.id.xrv_collection_list);
        // The default order is 10, 15, 20, the order the cars were listed in.
        await("my collected cars", () -> prices(list).equals(java.util.Arrays.asList("￥10.0万元", "￥15.0万元", "￥20.0万元")));
        click(garage, R.id.rll_collection_sort);
        // The sort choices appear in a popup window; inRow finds the rll_pop_item row that reads
        // 价格最高.
        Screens.tap(inRow(shadowOf(garage.getApplication()).getLatestPopupWindow().getContentView(), "价格最高", R.id.rll_pop_item));
        await("the dearest first", () -> prices(list).equals(java.util.Arrays.asList("￥20.0万元", "￥15.0万元", "￥10.0万元")));
        click(garage, R.id.rll_collection_select_brand);
        BrandEntity.BrandListBean audi = new BrandEntity.BrandListBean();
        audi.setBrand_name("奥迪");
        com.mirotor.antqueen.ui.source.entity.BrandTwoEntity.SeriesListBean a4 = new com.mirotor.antqueen.ui.source.entity.BrandTwoEntity.SeriesListBean();
        a4.setSeries_name("奥迪A4L");
        // The picker's result carries a brand and a series, under "brand_model" and
        // "brand_series_model".
        shadowOf(garage).receiveResult(shadowOf(garage).getNextStartedActivity(), 8, new Intent().putExtra("brand_model", audi).putExtra("brand_series_model", a4));
        // The series filter keeps the two 奥迪A4L cars and keeps the dearest-first order: 20, then
        // 10.
        await("the 奥迪A4L cars", () -> prices(list).equals(java.util.Arrays.asList("￥20.0万元", "￥10.0万元")));
    }

    /** 我的收藏's wholesale tab by 价格最高, then of 本田 only. */
    @Test
    public void collectedWholesaleCarsSortByPriceAndFilterByBrand() {
        String[] names = {"收藏别克" + store.nextId(), "收藏本田" + store.nextId(), "收藏大众" + store.nextId()};
        for (int i = 0; i < names.length; i++) {
            // Prices 10, 15 and 20 for i = 0, 1 and 2, so sorting by 价格最高 reverses the names.
            collect(listed("1", names[i], 10 + 5 * i));
        }
        Activity collections = fromMeTab(R.id.rl_my_collection);
        View list = collections.findViewById(R.id.rv1);
        // The names are the only shown texts that start with 收藏, so the filter leaves just the
        // cars, in screen order.
        java.util.function.Supplier<java.util.List<String>> shown = () -> Screens.visibleTexts(list).stream()
                .filter(t -> t.startsWith("收藏")).collect(java.util.stream.Collectors.toList());
        await("my collected cars", () -> shown.get().equals(java.util.Arrays.asList(names)));
        Screens.letRepliesIn(); // the lists the screen asks for as it opens come back first, as between a user's taps
        click(collections, R.id.rl_order);
        Screens.tap(inRow(shadowOf(collections.getApplication()).getLatestPopupWindow().getContentView(), "价格最高", R.id.rll_pop_item));
        // Dearest first: names[2] at 20, then names[1] at 15, then names[0] at 10.
        await("the dearest first", () -> shown.get().equals(java.util.Arrays.asList(names[2], names[1], names[0])));
        click(collections, R.id.rl_brand);
        BrandEntity.BrandListBean honda = new BrandEntity.BrandListBean();
        honda.setBrand_name("本田");
        shadowOf(collections).receiveResult(shadowOf(collections).getNextStartedActivity(), 8, new Intent().putExtra("brand_model", honda));
        // Of the three, only names[1] contains 本田, and it must be the only car left.
        await("the 本田 car", () -> shown.get().equals(java.util.Collections.singletonList(names[1])));
    }

    /** NewCarTypeActivity (在线车辆; nothing opens it, so an intent does): a row's 删除 shows only once swiped. */
    @Test
    public void deleteMyRetailCarBySwipingItsRow() {
        // The long name takes two lines in the row, which is what the layout check below needs.
        Map<String, Object> car = listed("2", "滑动删除奔驰GLC级两千二十年款豪华型" + store.nextId(), 9);
        car.put("user_id", user.id);
        Activity online = Robolectric.buildActivity(NewCarTypeActivity.class, new Intent().putExtra("type", 1)).setup().get();
        android.widget.ListView list = online.findViewById(R.id.innerListView);
        // The wait needs a child past the list's header views and the price 9.0万, so the row is
        // built and bound.
        await("my car on sale", () -> list.getChildCount() > list.getHeaderViewsCount() && shows(list, "9.0万"));
        View row = list.getChildAt(list.getHeaderViewsCount());
        int[] price = new int[2], bar = new int[2];
        row.findViewById(R.id.tv_price).getLocationInWindow(price);
        row.findViewById(R.id.rl_bottom).getLocationInWindow(bar);
        // The price's bottom edge must sit at or above the top of the 编辑/下架 bar, so a two-line
        // name does not push the price under it.
        assertTrue("a two-line name's price shows above 编辑/下架", price[1] + row.findViewById(R.id.tv_price).getHeight() <= bar[1]);
        View delete = row.findViewById(R.id.item_right);
        // The delete area's left edge, corrected by the row's own scroll, is at or past the list's
        // right edge before the swipe, so it is fully off screen.
        assertTrue("删除 is off the row before a swipe", delete.getLeft() - row.getScrollX() >= list.getWidth());
        float y = row.getTop() + row.getHeight() / 2f;
        // A drag of 150 px to the left, starting 5 px inside the right edge, opens the row.
        touch(list, android.view.MotionEvent.ACTION_DOWN, list.getWidth() - 5, y);
        touch(list, android.view.MotionEvent.ACTION_MOVE, list.getWidth() - 155, y);
        touch(list, android.view.MotionEvent.ACTION_UP, list.getWidth() - 155, y);
        // After the swipe the row's scroll puts the delete area's right edge on the list's right
        // edge, so it is fully shown.
        assertEquals(list.getWidth(), delete.getRight() - row.getScrollX());
        Screens.tap(delete);
        await("the car deleted", () -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(store.table("cars").contains(car));
    }

    /** NewCarTypeActivity: a brand that none of my cars on sale is of leaves the list empty. */
    @Test
    public void myCarsOfABrandWithNoneLeaveTheListEmpty() {
        String name = "品牌筛选" + store.nextId();
        listed("2", name, 9).put("user_id", user.id);
        Activity online = Robolectric.buildActivity(NewCarTypeActivity.class, new Intent().putExtra("type", 1)).setup().get();
        android.widget.ListView list = online.findViewById(R.id.innerListView);
        await("my car on sale", () -> shows(list, name));
        click(online, R.id.rll_type_select_brand);
        BrandEntity.BrandListBean bmw = new BrandEntity.BrandListBean();
        bmw.setBrand_name("宝马");
        shadowOf(online).receiveResult(shadowOf(online).getNextStartedActivity(), 8, new Intent().putExtra("brand_model", bmw));
        // An empty result shows as the toast 没有更多数据; the wait uses ShadowToast directly.
        await("no car of 宝马", () -> "没有更多数据".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(shows(list, name));
    }

    /** A left swipe uncovers the first row's delete area, a tap on it removes the car. */
    private static void swipeDeleteFirstRow(RecyclerView list) {
        // 50 ms of looper time lets the rows lay out before the first row's view is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        float y = row.getTop() + row.getHeight() / 2f;
        float right = list.getWidth() - 5;
        // Down, a move 150 px to the left and up drag the row open. The down and up that follow,
        // at the starting point with no move, tap the delete area now under that point.
        touch(list, android.view.MotionEvent.ACTION_DOWN, right, y);
        touch(list, android.view.MotionEvent.ACTION_MOVE, right - 150, y);
        touch(list, android.view.MotionEvent.ACTION_UP, right - 150, y);
        touch(list, android.view.MotionEvent.ACTION_DOWN, right, y);
        touch(list, android.view.MotionEvent.ACTION_UP, right, y);
    }

    @Test
    public void shopCarFromTheFourSTabCollectAndBid() {
        String name = "4S店车" + store.nextId();
        // Type "3" lists the car in the 4S tab.
        Map<String, Object> car = listed("3", name, 22);
        NewHomeActivity home = home();
        click(home, R.id.car_option);
        click(home, R.id.tv4s);
        await("the 4S-shop list", () -> shows(home.getWindow().getDecorView(), name));
        View row = ((RecyclerView) home.findViewById(R.id.rv_car3)).findViewHolderForAdapterPosition(0).itemView;
        // The price area reads exactly 22.0 and 万, with no third text such as 电议.
        assertEquals(java.util.Arrays.asList("22.0", "万"), Screens.visibleTexts((View) row.findViewById(R.id.ll_price).getParent())); // no 电议
        // iv_top is hidden on this row.
        assertFalse(row.findViewById(R.id.iv_top).isShown());
        tapRow(home, R.id.rv_car3, 0);
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(ShopCarDetailActivity.class.getName(), opened.getComponent().getClassName());
        ShopCarDetailActivity detail = Robolectric.buildActivity(ShopCarDetailActivity.class, opened).setup().get();
        View page = detail.getWindow().getDecorView();
        await("the 4S-shop car's detail", () -> shows(page, "杭州") && shows(page, "暂无出价"));
        // The detail names its source as 4S店车源 beside the car's name and price.
        assertTrue(Screens.visibleTexts(page).containsAll(java.util.Arrays.asList("4S店车源", name, "22.0", "万")));

        collectAndBid(detail, car, "21");
        // The bid is stored with the price as the string typed, "21".
        assertTrue(store.table("bids").stream().anyMatch(b -> car.get("token").equals(b.get("car_token")) && "21".equals(b.get("price"))));
    }

    /** A 4S-shop car taken away before its detail loads: the page stays empty, its report rows still take a tap. */
    @Test
    public void goneShopCarsDetailStillTakesTaps() {
        Map<String, Object> car = listed("3", "已删4S车" + store.nextId(), 20);
        // The row is removed before the detail opens, so the detail loads no car.
        store.table("cars").remove(car);
        ShopCarDetailActivity detail = Robolectric.buildActivity(ShopCarDetailActivity.class,
                new Intent().putExtra("token", (String) car.get("token"))).setup().get();
        Screens.letRepliesIn();
        emptyDetailStillTakesTaps(detail);
    }

    /** A car's detail page left empty: its report row opens nothing, 举报 opens the report form and 图文分享 its steps. */
    private static void emptyDetailStillTakesTaps(Activity detail) {
        // On an empty page rl_main starts nothing, and getNextStartedActivity then returns null.
        click(detail, R.id.rl_main);
        assertEquals(null, shadowOf(detail).getNextStartedActivity());
        click(detail, R.id.rl_inform);
        assertEquals(InformActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        assertTrue(shows(shareTextAndPictures(detail), "分享步骤"));
    }

    /** 图文分享 on a 4S-shop, a wholesale and a retail car while a Wi-Fi sign-in page answers in the server's place: the sheet stays, without lines. */
    @Test
    public void shareSheetAnsweredByASignInPageStaysOpen() throws Exception {
        // The three cars, of types 3, 1 and 2, pair by index with the three detail classes below,
        // so both lists must keep the same order.
        java.util.List<Map<String, Object>> cars = java.util.Arrays.asList(listed("3", "登录页4S" + store.nextId(), 20),
                listed("1", "登录页批发" + store.nextId(), 20), listed("2", "登录页零售" + store.nextId(), 20));
        java.util.List<Class<? extends Activity>> screens = java.util.Arrays.asList(ShopCarDetailActivity.class, WholesCarDetailActivity.class, RetailCarDetailActivity.class);
        for (int i = 0; i < screens.size(); i++) {
            String token = (String) cars.get(i).get("token");
            Activity detail = Robolectric.buildActivity(screens.get(i), new Intent().putExtra("token", token)).setup().get();
            await("the car's detail", () -> shows(detail.getWindow().getDecorView(), "杭州"));
            // behindSignInPage runs the share while requests are answered by a sign-in page; the
            // sheet it returns must still show 分享步骤.
            assertTrue(shows(Screens.behindSignInPage(() -> shareTextAndPictures(detail)), "分享步骤"));
        }
    }

    @Test
    public void myCollectedShopCarsAndRemoveOne() {
        String name = "收藏4S" + store.nextId();
        Map<String, Object> car = listed("3", name, 18);
        collect(car);
        Activity collections = fromMeTab(R.id.rl_my_collection);
        click(collections, R.id.tv4s);
        await("the collected 4S-shop car", () -> shows(collections.getWindow().getDecorView(), name));
        // rv3 is the 4S tab's list. Its removal toast is 取消收藏成功, not the wholesale tab's 操作成功.
        swipeDeleteFirstRow(collections.findViewById(R.id.rv3));
        await("the car removed", () -> "取消收藏成功".equals(toast()));
        assertFalse(store.table("collections").stream().anyMatch(c -> car.get("token").equals(c.get("car_token"))));
    }

    @Test
    public void callTheSellerOrAskForAGuaranteedTrade() {
        String name = "联系卖家" + store.nextId();
        Map<String, Object> car = listed("2", name, 12);
        car.put("vin", "LFV3A23C7K3058214"); // the number card shows for a car with its VIN
        RetailCarDetailActivity detail = openRetailCar(name);
        click(detail, R.id.bt_chekuang);
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The contact sheet names the seller's number on its call button.
        assertTrue(shows(sheet, "呼叫 13900000000"));
        Screens.tap(sheet.findViewById(R.id.bt_call));
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals("tel:13900000000", dial.getDataString());

        click(detail, R.id.tv_copy);
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) detail.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        // tv_copy puts the car's id on the clipboard as plain text.
        assertEquals(String.valueOf(car.get("id")), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        View tips = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // A dialog then says the number was copied, and 申请担保交易 in it is tapped.
        assertTrue(shows(tips, "车辆编号已复制，发送给客服申请担保交易"));
        Screens.tap(withText(tips, "申请担保交易"));
    }

    @Test
    public void setMySalePriceAndShareToHelpSell() {
        String name = "帮卖车" + store.nextId();
        listed("1", name, 30);
        WholesCarDetailActivity detail = openWholesaleCar(name);
        await("the car's detail", () -> shows(detail.getWindow().getDecorView(), "杭州"));
        salePrice(detail, "");
        // An empty price is refused with 请输入完整信息.
        assertEquals("请输入完整信息", toast());
        salePrice(detail, "32");
        // With a price of 32, the text the dialog shows for sharing includes 32万 and my phone.
        await("the text shared with my price", () -> shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "32万")
                && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), user.phone));
    }

    /** "设置销售价" with this price (the phone is filled in with mine). */
    private static void salePrice(Activity detail, String price) {
        // iv_pic opens the sale-price dialog.
        click(detail, R.id.iv_pic);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        java.util.List<android.widget.EditText> fields = new ArrayList<>();
        collectEdits(dialog, fields);
        fields.get(0).setText(price);
        ArrayList<View> buttons = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches case-insensitively any view whose text contains 设置销售价. The
        // title matches as well, and the last view found is taken as the button.
        dialog.findViewsWithText(buttons, "设置销售价", View.FIND_VIEWS_WITH_TEXT);
        Screens.tap(buttons.get(buttons.size() - 1));
    }

    /** 发布车辆 (old form) from a maintenance report: photos picked and uploaded in MainActivitys, then the car's fields. */
    @Test
    public void publishFromAReportWithTheOldForm() throws Exception {
        ReleaseCarActivity form = oldForm();
        // The old form also checks for a photo first.
        click(form, R.id.btn_fabu);
        assertEquals("请至少上传一张车辆照片", toast());

        click(form, R.id.banner_cover);
        Intent pick = shadowOf(form).getNextStartedActivity();
        MainActivitys photos = Robolectric.buildActivity(MainActivitys.class, pick).setup().get();
        click(photos, R.id.tv_up);
        // MainActivitys refuses to upload with no photo picked.
        assertEquals("至少要上传一张图片", ShadowToast.getTextOfLatestToast());
        pickPhoto(photos, MainActivitys.tag);
        click(photos, R.id.tv_up);
        await("the photo uploaded", () -> "图片上传成功".equals(ShadowToast.getTextOfLatestToast()));
        click(photos, R.id.iv_back);
        // Back on the photo screen sets its result; it is handed to the form with RESULT_OK.
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, shadowOf(photos).getResultIntent());

        type(form, R.id.et_carplace, "杭州");
        // The first picker is opened and left by back_linear, to check that it finishes. The
        // picker that is used is opened again.
        click(form, R.id.et_pinpai);
        SelectModelsActivity left = Robolectric.buildActivity(SelectModelsActivity.class, shadowOf(form).getNextStartedActivity()).setup().get();
        await("the brands", () -> withText(left.findViewById(R.id.brand_list), "大众") != null);
        click(left, R.id.back_linear);
        assertTrue(left.isFinishing());
        click(form, R.id.et_pinpai);
        Intent pickModel = shadowOf(form).getNextStartedActivity();
        SelectModelsActivity picker = Robolectric.buildActivity(SelectModelsActivity.class, pickModel).setup().get();
        // Brand, series and model are picked in three lists, each waiting for the previous pick to
        // load the next.
        pickRow(picker, R.id.brand_list, "大众");
        pickRow(picker, R.id.brand_list_1, "帕萨特");
        pickRow(picker, R.id.brand_list_2, "帕萨特 2022款 330TSI 豪华版");
        shadowOf(form).receiveResult(pickModel, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        String name = ((TextView) form.findViewById(R.id.et_pinpai)).getText().toString();
        // The form shows the series name, 帕萨特, not the full model name.
        assertEquals("帕萨特", name);
        type(form, R.id.et_gongli, "4");
        type(form, R.id.et_starttime, "2018-06");
        type(form, R.id.et_yushou, "9.9");
        type(form, R.id.et_carName, "王先生");
        click(form, R.id.btn_fabu);
        // With all else filled, the form still asks for a phone.
        assertEquals("请输入联系电话", toast());
        type(form, R.id.et_phone, user.phone);
        click(form, R.id.btn_fabu);
        await("the car to be published", () -> "发布成功".equals(toast()));
        // The car is stored as retail (type "2") under the brand 帕萨特, with an images key that
        // matches an uploaded photo.
        assertTrue(store.table("cars").stream().anyMatch(c -> name.equals(c.get("brand")) && "2".equals(c.get("type"))
                && store.table("photos").stream().anyMatch(p -> p.get("key").equals(c.get("images")))));
    }

    /** Taps the row of a picker list showing the text, once the list shows it. */
    private static void pickRow(Activity picker, int list, String text) {
        android.widget.ListView rows = picker.findViewById(list);
        // The wait finds a view with the text anywhere inside the list.
        await(text + " in the picker", () -> withText(rows, text) != null);
        View row = withText(rows, text);
        // Climbing from the text view to the list's direct child gives the row itself.
        while (row.getParent() != rows) {
            row = (View) row.getParent();
        }
        // The row takes a view tap, and performItemClick also calls the ListView's item click
        // listener with the row's position.
        Screens.tap(row);
        rows.performItemClick(row, rows.getPositionForView(row), 0);
    }

    /**
     * The old form (发布车辆), opened from a maintenance report of mine. Its photo screens decode the pictures
     * (BitmapFactory.decodeFile), which under Robolectric needs the JVM flag --add-opens java.base/java.io=ALL-UNNAMED (pom.xml).
     */
    private ReleaseCarActivity oldForm() {
        // A random token with its dashes removed names the report row.
        String token = UUID.randomUUID().toString().replace("-", "");
        // A paid, completed maintenance report of the signed-in user with a VIN. The Map.of result
        // is copied into a LinkedHashMap because Map.of gives an immutable map and the row has to
        // stay changeable.
        store.table("queries").add(new LinkedHashMap<>(Map.of("id", store.nextId(), "token", token, "user_id", user.id, "product", "maintenance",
                "vin", "LSVAU2180N2183947", "paid", true, "status", 2, "time", System.currentTimeMillis(), "complete_time", System.currentTimeMillis())));
        Activity report = Robolectric.buildActivity(QuickRecordActivity.class, new Intent().putExtra("token", token)).setup().get();
        // txt_record_releaseCar on the report screen starts ReleaseCarActivity.
        click(report, R.id.txt_record_releaseCar);
        Intent opened = shadowOf(report).getNextStartedActivity();
        assertEquals(ReleaseCarActivity.class.getName(), opened.getComponent().getClassName());
        return Robolectric.buildActivity(ReleaseCarActivity.class, opened).setup().get();
    }

    /** PhotosActivity hands a picked photo back by the broadcast named tag. */
    private static void pickPhoto(Activity to, String tag) throws Exception {
        // A real 8 × 8 JPEG is written because these screens decode the photo. The three-byte file
        // fillAndSend uses would not decode.
        File file = File.createTempFile("car", ".jpg");
        android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, new FileOutputStream(file));
        to.sendBroadcast(new Intent(tag).putExtra("type", "1").setPackage(to.getPackageName())
                .putExtra("photo", new EventEntry(new ArrayList<>(Collections.singletonList(new PhotoEntry(0, 1, 0, file.getPath()))), 16)));
        // Idling delivers the broadcast to the receiver on the main thread before the caller goes
        // on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void readTheVinFromAPhotoOnTheOldForm() throws Exception {
        ReleaseCarActivity form = oldForm();
        click(form, R.id.r_vin_image_view);
        // The photo picker's intent is taken off the started list, so the next intent read is
        // VinCheckActivity's.
        shadowOf(form).getNextStartedActivity();
        pickPhoto(form, ReleaseCarActivity.TAG);
        // Once the photo arrives, the form starts VinCheckActivity to read a VIN from it.
        Intent check = shadowOf(form).getNextStartedActivity();
        assertEquals(VinCheckActivity.class.getName(), check.getComponent().getClassName());
        VinCheckActivity vin = Robolectric.buildActivity(VinCheckActivity.class, check).setup().get();
        await("the photo read", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && shows(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), "请仔细核对VIN码"));
        // With the field as the photo left it, commit is refused as not a valid VIN.
        click(vin, R.id.check_commit);
        assertEquals("车架号不符合规范，请重新选择", ShadowToast.getTextOfLatestToast());
        type(vin, R.id.check_vin_edit, "LSVAU2180N2183947");
        click(vin, R.id.check_commit);
        // A valid 17-character VIN is accepted, and VinCheckActivity finishes with result code 99.
        assertEquals(99, shadowOf(vin).getResultCode());
        shadowOf(form).receiveResult(check, 99, shadowOf(vin).getResultIntent());
        // Handing the result back fills the form's VIN field.
        assertEquals("LSVAU2180N2183947", ((TextView) form.findViewById(R.id.et_vin)).getText().toString());
    }

    @Test
    public void saveACarsPhotoFromThePictureViewer() {
        String name = "看图车" + store.nextId();
        Map<String, Object> car = listed("1", name, 20);
        java.io.ByteArrayOutputStream jpeg = new java.io.ByteArrayOutputStream();
        android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, jpeg);
        // The JPEG bytes are stored under the car's images key, so the detail and the viewer load
        // a real picture.
        store.table("photos").add(new LinkedHashMap<>(Map.of("key", car.get("images"), "bytes", jpeg.toByteArray())));
        WholesCarDetailActivity detail = openWholesaleCar(name);
        android.view.ViewGroup photos = detail.findViewById(R.id.ll_pic_group);
        // The photos are added as children of ll_pic_group once the detail loads; the first one is
        // tapped.
        await("the car's photos", () -> photos.getChildCount() > 0);
        Screens.tap(photos.getChildAt(0));
        Intent opened = shadowOf(detail).getNextStartedActivity();
        assertEquals(CarPicDetailActivity.class.getName(), opened.getComponent().getClassName());
        CarPicDetailActivity viewer = Robolectric.buildActivity(CarPicDetailActivity.class, opened).setup().get();
        click(viewer, R.id.iv_download);
        // iv_download saves the picture and reports it with a toast.
        await("the photo saved", () -> "已保存到相册".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void buyAListedCarsMaintenanceReportFromTheBalance() {
        String name = "买报告" + store.nextId();
        listed("1", name, 10).put("vin", "LSVAU2180N2183947");
        // The user's balance is 100.0, enough for the 30.00 report.
        store.table("wallet").add(new LinkedHashMap<>(Map.of("user_id", user.id, "amount", 100.0)));
        WholesCarDetailActivity detail = openWholesaleCar(name);
        View page = detail.getWindow().getDecorView();
        // The report's price is part of the detail, so its appearance tells that the page has
        // loaded.
        await("the car's detail", () -> shows(page, "30.00元维保查询"));
        click(detail, R.id.rl_main);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(shows(dialog, "您尚未购买此报告，是否花费30.00元购买此报告？"));
        Screens.tap(withText(dialog, "确认查询"));
        await("the bought report", () -> shows(page, "查看维保记录"));
        // Every wallet row of the user is summed, so the check holds however the balance is split
        // over rows: 100.0 − 30.00 = 70.0, within 0.001.
        assertEquals(70.0, store.table("wallet").stream().filter(w -> user.id == ((Number) w.get("user_id")).intValue())
                .mapToDouble(w -> ((Number) w.get("amount")).doubleValue()).sum(), 0.001);
    }

    @Test
    public void seeTheConfigurationOfAListedCar() {
        String name = "配置车" + store.nextId();
        Map<String, Object> car = listed("1", name, 20);
        car.put("vin", "LSVAU2180N2183947");
        // With model_id set alongside the VIN, the detail can show the model's 排量.
        car.put("model_id", "30101");
        WholesCarDetailActivity detail = openWholesaleCar(name);
        await("the car's detail", () -> shows(detail.getWindow().getDecorView(), "杭州"));
        assertEquals("2.0T", ((TextView) detail.findViewById(R.id.tv_displacement)).getText().toString()); // 排量, from its VIN's model
        click(detail, R.id.tv_more_config);
        Intent opened = shadowOf(detail).getNextStartedActivity();
        assertEquals(MoreConfigActivity.class.getName(), opened.getComponent().getClassName());
        MoreConfigActivity config = Robolectric.buildActivity(MoreConfigActivity.class, opened).setup().get();
        // MoreConfigActivity shows the configuration table, with 帕萨特 among its texts.
        await("the configuration table", () -> shows(config.getWindow().getDecorView(), "帕萨特"));
    }

    /** WholesCarOnLineActivity / CarOnLineActivity (opened by PersonalFragment, which no screen hosts): list, then take down. */
    private void takeDownFromOnlineList(Class<? extends Activity> screen, String type, String done) {
        String name = "在售" + store.nextId();
        Map<String, Object> car = listed(type, name, 10);
        car.put("user_id", user.id);
        // The "type" extra of 1 is the one these screens are opened with here; they list my cars
        // on sale.
        Activity online = Robolectric.buildActivity(screen, new Intent().putExtra("type", 1)).setup().get();
        await("my cars on sale", () -> shows(online.getWindow().getDecorView(), name));
        click(online, R.id.rl_put);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(shows(dialog, "您是否要下架该车辆?"));
        Screens.tap(withText(dialog, "确认下架"));
        await("the car taken down", () -> done.equals(toast()));
        // Taking down sets the car's status to 0 in the store.
        assertEquals(0, car.get("status"));
    }

    @Test
    public void takeDownMyWholesaleCarFromTheOnlineList() {
        // The wholesale list reports 更新成功 where the retail one reports 操作成功.
        takeDownFromOnlineList(WholesCarOnLineActivity.class, "1", "更新成功");
    }

    @Test
    public void takeDownMyRetailCarFromTheOnlineList() {
        takeDownFromOnlineList(CarOnLineActivity.class, "2", "操作成功");
    }

    @Test
    public void wholesaleCarDetailShowsItsPriceAndCopiesItsNumber() {
        String name = "批发编号" + store.nextId();
        Map<String, Object> car = listed("1", name, 11.6);
        car.put("vin", "LFV3A23C7K3058214"); // the number card shows for a car with its VIN
        WholesCarDetailActivity detail = openWholesaleCar(name);
        await("the car's number", () -> shows(detail.getWindow().getDecorView(), "车辆编号: " + car.get("id")));
        // The price field holds only the number, 11.6, with no unit.
        assertEquals("11.6", ((TextView) detail.findViewById(R.id.tv_price)).getText().toString());
        click(detail, R.id.tv_copy);
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) detail.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals(String.valueOf(car.get("id")), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void moreFiltersFindOnlyCertifiedDealersCars() {
        Map<String, Object> car = listed("2", "车商车" + store.nextId(), 18);
        Map<String, Object> certified = new LinkedHashMap<>();
        // The dealer row belongs to the car's owner, with status 2, the status the count below
        // looks for.
        certified.put("user_id", car.get("user_id"));
        certified.put("status", 2);
        store.table("dealers").add(certified);
        NewHomeActivity home = home();
        click(home, R.id.car_option);
        click(home, R.id.tv_retail);
        click(home, R.id.rl_screen);
        MoreSelectActivity more = Robolectric.buildActivity(MoreSelectActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // The counts asked for as the screen opens come back first, so they cannot overwrite the
        // count after the radio button changes.
        Screens.letRepliesIn(); // the counts the screen asks for as it opens come back first, as between a user's taps
        ((android.widget.RadioButton) more.findViewById(R.id.radio_more_type_att)).setChecked(true);
        // Counts on-sale retail cars whose owner has a dealer row with status 2. user_id is
        // compared as strings so the numeric type does not matter.
        long dealers = store.table("cars").stream().filter(c -> "2".equals(c.get("type")) && Integer.valueOf(1).equals(c.get("status"))
                && store.table("dealers").stream().anyMatch(d -> String.valueOf(c.get("user_id")).equals(String.valueOf(d.get("user_id"))) && Integer.valueOf(2).equals(d.get("status")))).count();
        await("the count of dealers' cars", () -> shows(more.getWindow().getDecorView(), "已为您找到" + dealers + "辆车"));
    }

    /** A star dealer's shop (HomeStarActivity, as the home page's star row opens it) on its retail page. */
    private com.mirotor.antqueen.ui.home.HomeStarActivity starShop(Map<String, Object> car) {
        // The shop's data is built with Gson from JSON: userId is the car owner's, carCount 1 and
        // wholeSaleCarCount 0.
        Intent open = new Intent().putExtra("HomeStarBean", new com.google.gson.Gson().fromJson("{\"userId\":" + car.get("user_id")
                + ",\"carCount\":1,\"wholeSaleCarCount\":0}", com.mfsj.pictures.baselibrary.bean.HomeStarBean.Data.class));
        com.mirotor.antqueen.ui.home.HomeStarActivity star = Robolectric.buildActivity(com.mirotor.antqueen.ui.home.HomeStarActivity.class, open).setup().get();
        // The shop page has loaded once the car's car_name is shown.
        await("the dealer's retail car", () -> shows(star.getWindow().getDecorView(), String.valueOf(car.get("car_name"))));
        return star;
    }

    @Test
    public void starDealersRetailRowsShowPriceMileageAndUpdateDay() {
        Map<String, Object> car = listed("2", "明星零售" + store.nextId(), 11.6);
        car.put("mileage", "3.3");
        View page = starShop(car).getWindow().getDecorView();
        // A price of 11.6 shows as ￥11.6万元, and a mileage of 3.3 as 3.3万公里.
        assertTrue(shows(page, "￥11.6万元"));
        assertTrue(shows(page, "3.3万公里"));
        // The update day is today's date as yyyy-MM-dd, so the row's time is taken as today.
        assertTrue(shows(page, "更新时间：" + new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date())));
        // The update time must fit on one line.
        assertEquals("更新时间 on one line", 1, ((TextView) page.findViewById(R.id.txt_source_updatetime)).getLineCount());
    }

    @Test
    public void callTheSellerFromAStarDealersRetailCar() {
        Map<String, Object> car = listed("2", "明星电话" + store.nextId(), 9);
        com.mirotor.antqueen.ui.home.HomeStarActivity star = starShop(car);
        RecyclerView rows = star.findViewById(R.id.star_source_list);
        // Every row showing the car's name gets its item tapped; getNextStartedActivity then
        // returns the first intent started.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (shows(rows.getChildAt(i), String.valueOf(car.get("car_name")))) {
                Screens.tap(rows.getChildAt(i).findViewById(R.id.rll_carsource_item));
            }
        }
        Intent opened = shadowOf(star).getNextStartedActivity();
        assertEquals(com.mirotor.antqueen.ui.source.CarInfoActivity.class.getName(), opened.getComponent().getClassName());
        Activity info = Robolectric.buildActivity(com.mirotor.antqueen.ui.source.CarInfoActivity.class, opened).setup().get();
        // The seller's number shows once CarInfoActivity has loaded.
        await("the car's seller", () -> shows(info.getWindow().getDecorView(), "13900000000"));
        click(info, R.id.call_btn);
        assertEquals("tel:13900000000", shadowOf(info).getNextStartedActivity().getDataString());
    }

    @Test
    public void aCarPublishedInAProvinceIsFoundByThatProvince() throws Exception {
        NewHomeActivity home = home();
        click(home, R.id.car_option);
        click(home, R.id.tv_realease);
        RelaseWholesaleActivity form = Robolectric.buildActivity(RelaseWholesaleActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // This pick builds a real ChooseCityActivity and returns its result, so the car is stored
        // with the province chosen there.
        String name = fillAndSend(form, RelaseWholesaleActivity.TAG, opened -> {
            ChooseCityActivity cities = Robolectric.buildActivity(ChooseCityActivity.class, opened).setup().get();
            await("the provinces", () -> cities.<RecyclerView>findViewById(R.id.rv_province).getAdapter().getItemCount() > 5);
            tapRow(cities, R.id.rv_province, 4); // 全国, 北京, 上海, 广东, 浙江: 浙江省, 杭州...
            tapRow(cities, R.id.rv_city, 1);
            click(cities, R.id.bt_confirm);
            return shadowOf(cities).getResultIntent();
        });

        NewHomeActivity again = home();
        click(again, R.id.wholesale);
        // txt_wholesale_location starts CitySelectActivity.
        click(again, R.id.txt_wholesale_location);
        Intent city = shadowOf(again).getNextStartedActivity();
        Activity select = Robolectric.buildActivity(com.mirotor.antqueen.ui.common.CitySelectActivity.class, city).setup().get();
        // The list of places is the second child of the first child of the content root; it has no
        // id to look it up by.
        android.widget.ListView places = (android.widget.ListView) ((android.view.ViewGroup) ((android.view.ViewGroup) select.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        // The wait needs more than 3 rows so that position 3 exists.
        await("the provinces", () -> places.getAdapter().getCount() > 3);
        // performItemClick with a null view works here because the listener goes by position.
        places.performItemClick(null, 3, 3); // 北京, 上海, 广东, 浙江
        places.performItemClick(null, 0, 0); // 杭州
        // The select screen's result is handed back with result code 1.
        shadowOf(again).receiveResult(city, 1, shadowOf(select).getResultIntent());
        await("the car in its province's list", () -> shows(again.getWindow().getDecorView(), name));
    }

    /** The view with this id in the innermost group that shows the text: the control of that row. */
    static View inRow(View root, String text, int id) {
        // Children are searched before the group itself, so the deepest group holding both the id
        // and the text wins: a row, say, rather than the whole list. A group that is not VISIBLE
        // is not searched into.
        if (root instanceof android.view.ViewGroup && root.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View found = inRow(((android.view.ViewGroup) root).getChildAt(i), text, id);
                if (found != null) {
                    return found;
                }
            }
        }
        // Returns null when root does not contain the id or does not show the text.
        return root.findViewById(id) != null && shows(root, text) ? root.findViewById(id) : null;
    }

    /** Back on the old form's photo screen with a photo not yet uploaded asks first, and the screen stays open for the answer. */
    @Test
    public void backWithAPhotoNotUploadedAsksBeforeLeaving() throws Exception {
        ReleaseCarActivity form = oldForm();
        click(form, R.id.banner_cover);
        MainActivitys photos = Robolectric.buildActivity(MainActivitys.class, shadowOf(form).getNextStartedActivity()).setup().get();
        pickPhoto(photos, MainActivitys.tag);
        // Back is sent as a key down and a key up, as the hardware key does.
        photos.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        photos.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        assertTrue(shows(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), "您还有照片未上传，是否确认退出"));
        // The screen stays open while the dialog waits for an answer.
        assertFalse(photos.isFinishing());
    }

    /** A car opened by its token alone (as a push opens it) shows as collected when I collected it. */
    @Test
    public void aCarOpenedByItsTokenAloneShowsMyCollection() {
        Map<String, Object> car = listed("2", "推送车" + store.nextId(), 12);
        collect(car);
        android.os.Bundle info = new android.os.Bundle();
        // The bundle carries the token alone, under "car_info", as a push opens the screen.
        info.putString("token", String.valueOf(car.get("token")));
        Activity detail = Robolectric.buildActivity(com.mirotor.antqueen.ui.source.CarInfoActivity.class,
                new Intent().putExtra("car_info", info)).setup().get();
        await("the car's detail", () -> shows(detail.getWindow().getDecorView(), "13900000000"));
        // The replies are let in and the looper is idled, so the collection state is on screen
        // before it is read.
        Screens.letRepliesIn();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("已收藏", ((TextView) detail.findViewById(R.id.collection_text)).getText().toString());
    }

    /** 全国 picked, then dropped from the strip of picks: the city picked next is the one returned. */
    @Test
    public void aCityPickedAfterDroppingNationwideIsReturned() {
        ChooseCityActivity cities = marketCityPicker();
        // The first province is open when the picker starts, and its city row 0 is 全国.
        tapRow(cities, R.id.rv_city, 0); // 全国
        // rv_resutl is the strip of picks; its row 0 is the 全国 chip, and tapping it drops 全国.
        tapRow(cities, R.id.rv_resutl, 0);
        tapRow(cities, R.id.rv_province, 4); // 浙江: 浙江省, 杭州...
        tapRow(cities, R.id.rv_city, 1);
        click(cities, R.id.bt_confirm);
        // The result holds 杭州 alone; the dropped 全国 is not returned with it.
        assertEquals(Collections.singletonList("杭州"), shadowOf(cities).getResultIntent().getSerializableExtra("city_name"));
    }

    /** The city picker reopened with its earlier picks (as 高级筛选 opens it): a province or 全国 unticked there is not returned. */
    @Test
    public void aPickUntickedInTheReopenedCityPickerIsNotReturned() {
        ChooseCityActivity cities = marketCityPicker();
        tapRow(cities, R.id.rv_province, 4); // 浙江: 浙江省, 杭州...
        // City row 0 of a province is the whole province, so this picks 浙江省 itself.
        tapRow(cities, R.id.rv_city, 0);
        tapRow(cities, R.id.rv_province, 3); // 广东: 广东省, 广州...
        tapRow(cities, R.id.rv_city, 1);
        click(cities, R.id.bt_confirm);
        ChooseCityActivity again = reopened(cities);
        tapRow(again, R.id.rv_province, 4);
        tapRow(again, R.id.rv_city, 0); // 浙江省 unticked
        click(again, R.id.bt_confirm);
        // With 浙江省 unticked only 广州 remains, and no province id is returned.
        assertEquals(Collections.singletonList("广州"), shadowOf(again).getResultIntent().getSerializableExtra("city_name"));
        assertEquals(null, shadowOf(again).getResultIntent().getStringExtra("proId"));

        ChooseCityActivity nationwide = reopened(again);
        // 全国 is picked on its own and confirmed, so the third picker reopens with 全国 picked.
        tapRow(nationwide, R.id.rv_city, 0); // 全国
        click(nationwide, R.id.bt_confirm);
        ChooseCityActivity third = reopened(nationwide);
        tapRow(third, R.id.rv_city, 0); // 全国 unticked
        tapRow(third, R.id.rv_province, 4);
        tapRow(third, R.id.rv_city, 1); // 杭州
        click(third, R.id.bt_confirm);
        // With 全国 unticked and 杭州 picked, the result holds 杭州 alone.
        assertEquals(Collections.singletonList("杭州"), shadowOf(third).getResultIntent().getSerializableExtra("city_name"));
    }

    /** The city picker that the market tab's 地区 opens, its provinces in. */
    private ChooseCityActivity marketCityPicker() {
        NewHomeActivity home = home();
        click(home, R.id.car_option);
        click(home, R.id.rl_area1);
        ChooseCityActivity cities = Robolectric.buildActivity(ChooseCityActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // More than 5 provinces must be in the list before any row is tapped.
        await("the provinces", () -> cities.<RecyclerView>findViewById(R.id.rv_province).getAdapter().getItemCount() > 5);
        return cities;
    }

    /** The city picker opened again with what this one returned, as 高级筛选 opens it. */
    private static ChooseCityActivity reopened(ChooseCityActivity cities) {
        // The earlier result's "sel_result" list is passed back in a new ArrayList, with
        // "cityName" set to the number of picks and "type" 0.
        java.util.List<?> picked = (java.util.List<?>) shadowOf(cities).getResultIntent().getSerializableExtra("sel_result");
        return Robolectric.buildActivity(ChooseCityActivity.class, new Intent().putExtra("cityName", picked.size()).putExtra("type", 0)
                .putExtra("sel_result", new ArrayList<>(picked))).setup().get();
    }

    /** The market tab's 地区 reopened after a pick opens with the picks kept: a city tapped there is added to them, a chip dropped is not returned. */
    @Test
    public void theMarketsCityPickerReopenedAfterAPickAddsTheCityTapped() {
        org.robolectric.android.controller.ActivityController<NewHomeActivity> screens = Robolectric.buildActivity(NewHomeActivity.class, new Intent()).setup();
        NewHomeActivity home = screens.get();
        click(home, R.id.car_option);
        click(home, R.id.rl_area1);
        // The home screen is paused while the picker covers it.
        screens.pause();
        Intent opened = shadowOf(home).getNextStartedActivity();
        ChooseCityActivity cities = Robolectric.buildActivity(ChooseCityActivity.class, opened).setup().get();
        await("the provinces", () -> cities.<RecyclerView>findViewById(R.id.rv_province).getAdapter().getItemCount() > 5);
        tapRow(cities, R.id.rv_province, 4); // 浙江: 浙江省, 杭州...
        tapRow(cities, R.id.rv_city, 1);
        tapRow(cities, R.id.rv_province, 3); // 广东: 广东省, 广州...
        tapRow(cities, R.id.rv_city, 1);
        click(cities, R.id.bt_confirm);
        shadowOf(home).receiveResult(opened, 8, shadowOf(cities).getResultIntent());
        // The result is delivered before the screen resumes.
        screens.resume();
        await("a chip per city", () -> withText(home.findViewById(R.id.rv_condition), "杭州") != null);
        // Dropping the 杭州 chip leaves 广州 as the only kept pick.
        Screens.tap((View) withText(home.findViewById(R.id.rv_condition), "杭州").getParent());

        click(home, R.id.rl_area1);
        ChooseCityActivity again = Robolectric.buildActivity(ChooseCityActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        tapRow(again, R.id.rv_province, 4);
        tapRow(again, R.id.rv_city, 1); // 杭州
        click(again, R.id.bt_confirm);
        // The picker reopens with 广州 kept and appends the city tapped, so the result is 广州 then
        // 杭州.
        assertEquals(java.util.Arrays.asList("广州", "杭州"), shadowOf(again).getResultIntent().getSerializableExtra("city_name"));
    }

    /** 4S 地区 reopened after a pick there and one on the wholesale tab shows its own picks: a city tapped there is added. */
    @Test
    public void theShopTabsCityPickerShowsItsOwnPicks() {
        org.robolectric.android.controller.ActivityController<NewHomeActivity> screens = Robolectric.buildActivity(NewHomeActivity.class, new Intent()).setup();
        NewHomeActivity home = screens.get();
        click(home, R.id.car_option);
        click(home, R.id.tv4s);
        // The 4S tab picks 杭州 and the wholesale tab then picks 广州, each through its own 地区 button.
        pickCityFromTab(screens, R.id.rl_area_shop, 4); // 浙江: 浙江省, 杭州...
        click(home, R.id.tv_wholesale);
        pickCityFromTab(screens, R.id.rl_area1, 3); // 广东: 广东省, 广州...
        click(home, R.id.tv4s);
        click(home, R.id.rl_area_shop);
        ChooseCityActivity again = Robolectric.buildActivity(ChooseCityActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        tapRow(again, R.id.rv_province, 3);
        tapRow(again, R.id.rv_city, 1); // 广州
        click(again, R.id.bt_confirm);
        // The 4S picker reopens with only its own earlier pick, so the result is 杭州 followed by
        // the newly tapped 广州.
        assertEquals(java.util.Arrays.asList("杭州", "广州"), shadowOf(again).getResultIntent().getSerializableExtra("city_name"));
    }

    /** Opens 地区 by its button, picks the province's first city and hands the pick back to the market tab. */
    private static void pickCityFromTab(org.robolectric.android.controller.ActivityController<NewHomeActivity> screens, int area, int province) {
        // area is the 地区 button of the tab in view; province is a row index in the picker.
        click(screens.get(), area);
        screens.pause();
        Intent opened = shadowOf(screens.get()).getNextStartedActivity();
        ChooseCityActivity cities = Robolectric.buildActivity(ChooseCityActivity.class, opened).setup().get();
        await("the provinces", () -> cities.<RecyclerView>findViewById(R.id.rv_province).getAdapter().getItemCount() > 5);
        tapRow(cities, R.id.rv_province, province);
        // City row 1 is the province's first city; row 0 would be the whole province.
        tapRow(cities, R.id.rv_city, 1);
        click(cities, R.id.bt_confirm);
        // The pick is handed back while the home screen is paused, then the screen resumes.
        shadowOf(screens.get()).receiveResult(opened, 8, shadowOf(cities).getResultIntent());
        screens.resume();
    }

    /** 高级筛选 reopened with the province and city picked earlier (as the car-source list opens it) returns their ids. */
    @Test
    public void moreFiltersReopenedWithPickedCitiesReturnTheirIds() {
        ChooseCityActivity cities = marketCityPicker();
        tapRow(cities, R.id.rv_province, 3); // 广东: 广东省...
        // Row 0 picks 广东省, the whole province, which supplies a province id.
        tapRow(cities, R.id.rv_city, 0);
        tapRow(cities, R.id.rv_province, 4); // 浙江: 浙江省, 杭州...
        tapRow(cities, R.id.rv_city, 1);
        click(cities, R.id.bt_confirm);
        Intent picked = shadowOf(cities).getResultIntent();
        // ScreenActivity is built with the picker's "sel_result" and "city_name", as the
        // car-source list opens it.
        com.mirotor.antqueen.ui.source.ScreenActivity screen = Robolectric.buildActivity(com.mirotor.antqueen.ui.source.ScreenActivity.class, new Intent()
                .putExtra("sel_result", picked.getSerializableExtra("sel_result"))
                .putExtra("city_name", picked.getSerializableExtra("city_name"))).setup().get();
        click(screen, R.id.bt_confirm);
        // Confirming returns result code 13 with the ids carried over.
        assertEquals(13, shadowOf(screen).getResultCode());
        // The picker itself must have returned a province id and a city id; otherwise the equality
        // checks below would pass on two nulls.
        assertTrue(picked.getStringExtra("proId") != null && picked.getStringExtra("cityId") != null);
        assertEquals(picked.getStringExtra("proId"), shadowOf(screen).getResultIntent().getStringExtra("proId"));
        assertEquals(picked.getStringExtra("cityId"), shadowOf(screen).getResultIntent().getStringExtra("cityId"));
    }
}
