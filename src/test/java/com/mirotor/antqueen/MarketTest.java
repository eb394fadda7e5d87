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

import com.mirotor.antqueen.logic.common.CommonConstant;
import com.mirotor.antqueen.ui.common.RechargeActivity;
import com.mirotor.antqueen.ui.home.NewHomeActivity;
import com.mirotor.antqueen.ui.personal.BiddingActivity;
import com.mirotor.antqueen.ui.personal.CarOnLineActivity;
import com.mirotor.antqueen.ui.personal.WholesCarOnLineActivity;

import com.mirotor.antqueen.model.PhotoEntry;
import com.mirotor.antqueen.ui.source.ChooseCityActivity;
import com.mirotor.antqueen.ui.source.InformActivity;
import com.mirotor.antqueen.ui.source.MoreConfigActivity;
import com.mirotor.antqueen.ui.source.MoreSelectActivity;
import com.mirotor.antqueen.ui.source.RelaseRetailActivity;
import com.mirotor.antqueen.ui.source.RetailCarDetailActivity;
import com.mirotor.antqueen.ui.source.WholesCarDetailActivity;
import com.mirotor.antqueen.ui.source.RelaseWholesaleActivity;
import com.mirotor.antqueen.ui.source.entity.BrandEntity;
import com.mirotor.antqueen.ui.text.EventEntry;
import com.mirotor.antqueen.ui.wholesale.WholeReleaseActivity;


import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import stubserver.Store;

/** The car market: lists on the main tab screen, a car's detail, publishing, collecting, bidding, reporting. */
@RunWith(RobolectricTestRunner.class)
public class MarketTest {

    private Store store;
    private Store.User user;

    @Before
    public void signIn() {
        store = Screens.server().store();
        user = newUser();
        CommonConstant.setUserChange("", store.login(user), String.valueOf(user.id), user.key, "0", "1", user.phone,
                RuntimeEnvironment.getApplication());
        CommonConstant.setUserIsShowPriceSharedp("1", RuntimeEnvironment.getApplication());
        RuntimeEnvironment.getApplication().getSharedPreferences("userinfo", 0).edit().putBoolean("privacy_agreed", true).commit();
    }

    /**
     * Lets the replies still in flight in: Volley holds back every later request to a URL while one to it is
     * unfinished, and it finishes them on the main looper, which the next test resets.
     */
    @After
    public void letRepliesIn() throws Exception {
        Screens.letRepliesIn();
    }

    private Store.User newUser() {
        return store.register("139" + (10000000 + (int) (Math.random() * 89999999)), "pass1234", null);
    }

    /** A listing as MarketRoutes keeps it (table "cars"), owned by another dealer. */
    private Map<String, Object> listed(String type, String name, double price) {
        Map<String, Object> car = new LinkedHashMap<>();
        car.put("id", store.nextId());
        car.put("token", UUID.randomUUID().toString().replace("-", ""));
        car.put("user_id", newUser().id);
        car.put("type", type);
        car.put("status", 1);
        car.put("look", 0);
        car.put("price", String.valueOf(price));
        car.put("brand", name);
        car.put("car_name", name);
        car.put("mileage", "3");
        car.put("reg_date", "2019-05-01");
        car.put("prov_name", "浙江");
        car.put("city_name", "杭州");
        car.put("desc", "一手车");
        car.put("images", "car/" + car.get("token") + ".jpg");
        car.put("phone", "13900000000");
        car.put("emission", "国五");
        car.put("modified", System.currentTimeMillis());
        store.table("cars").add(car);
        return car;
    }

    private NewHomeActivity home() {
        return Robolectric.buildActivity(NewHomeActivity.class, new Intent()).setup().get();
    }

    /** Waits for the server's reply, letting the clock run so delayed loads and layout passes happen. */
    private static void await(String what, java.util.function.BooleanSupplier condition) {
        Screens.waitFor(what, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    private static boolean shows(View screen, String text) {
        for (String shown : Screens.visibleTexts(screen)) {
            if (shown.contains(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void marketTabListsWholesaleRetailAndSearches() {
        String wholesale = "批发宝马" + store.nextId();
        String retail = "零售奥迪" + store.nextId();
        listed("1", wholesale, 12.5);
        listed("2", retail, 20);
        NewHomeActivity home = home();
        click(home, R.id.car_option);
        View screen = home.getWindow().getDecorView();
        await("the wholesale list", () -> shows(screen, wholesale));
        click(home, R.id.tv_retail);
        await("the retail list", () -> shows(screen, retail));

        android.widget.EditText search = home.findViewById(R.id.et_search);
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索内容", toast());
        String other = "零售别克" + store.nextId();
        listed("2", other, 15);
        search.setText(other);
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        await("the cars found", () -> shows(screen, other) && !shows(screen, retail));
    }

    @Test
    public void moreFiltersCountMatchingRetailCars() {
        listed("2", "筛选车" + store.nextId(), 18);
        NewHomeActivity home = home();
        click(home, R.id.car_option);
        click(home, R.id.tv_retail);
        click(home, R.id.rl_screen);
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(MoreSelectActivity.class.getName(), opened.getComponent().getClassName());
        MoreSelectActivity more = Robolectric.buildActivity(MoreSelectActivity.class, opened).setup().get();
        long onSale = store.table("cars").stream().filter(c -> "2".equals(c.get("type")) && Integer.valueOf(1).equals(c.get("status"))).count();
        await("the count of matching cars", () -> shows(more.getWindow().getDecorView(), "已为您找到" + onSale + "辆车"));
    }

    @Test
    public void wholesaleTabListsCars() {
        String wholesale = "批发大众" + store.nextId();
        listed("1", wholesale, 8);
        NewHomeActivity home = home();
        click(home, R.id.wholesale);
        View screen = home.getWindow().getDecorView();
        await("the wholesale tab's list", () -> shows(screen, wholesale));
        click(home, R.id.ws_c_phone);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(shows(dialog, "是否确认拨打车商电话13900000000"));
        dialog.findViewById(R.id.tv_yes).performClick();
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000000", dial.getDataString());
        click(home, R.id.wholese_send_btn);
        assertEquals(WholeReleaseActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** The text of the last toast (ToastUtil shows its text in a custom view). */
    private static String toast() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.tv_toast)).getText().toString();
    }

    /** A tap; ButterKnife's listeners take the next tap only after the main looper has run. */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Fills a release form (photo, brand, date, city, mileage, price, phone, description) and sends it. */
    private String fillAndSend(Activity form, String tag) throws Exception {
        // PhotosActivity hands the picked photos back by the broadcast named after the form
        File photo = File.createTempFile("car", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3});
        }
        Intent picked = new Intent(tag).putExtra("type", "1")
                .putExtra("photo", new EventEntry(new ArrayList<>(Collections.singletonList(new PhotoEntry(0, 1, 0, photo.getPath()))), 16));
        form.sendBroadcast(picked.setPackage(form.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        click(form, R.id.bt_send);
        assertEquals("请选择品牌车型", toast());

        click(form, R.id.rl_choose_brand);
        BrandEntity.BrandListBean brand = new BrandEntity.BrandListBean();
        String name = "宝马" + store.nextId();
        brand.setBrand_name(name);
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), 8, new Intent().putExtra("brand_model", brand));
        type(form, R.id.tv_registered_date, "2019-05");
        click(form, R.id.rl_choose_area);
        Intent city = shadowOf(form).getNextStartedActivity();
        assertEquals(ChooseCityActivity.class.getName(), city.getComponent().getClassName());
        shadowOf(form).receiveResult(city, 8, new Intent().putExtra("city_name", new ArrayList<>(Collections.singletonList("杭州"))));
        type(form, R.id.et_mileage_num, "3.5");
        type(form, R.id.et_price, "12.8");
        type(form, R.id.et_phone, user.phone);
        type(form, R.id.et_des, "一手车况好");
        click(form, R.id.bt_send);
        await("the car to be published", () -> "发布成功".equals(toast()));
        assertTrue(form.isFinishing());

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

        click(form, R.id.bt_send);
        assertEquals("请至少上传一张车辆照片", toast());
        type(form, R.id.et_vin_code, "LSVAU21");
        click(form, R.id.bt_send);
        assertEquals("请输入正确的VIN码", toast());
        type(form, R.id.et_vin_code, "");

        String name = fillAndSend(form, RelaseWholesaleActivity.TAG);

        Map<String, Object> car = null;
        for (Map<String, Object> row : store.table("cars")) {
            if (name.equals(row.get("brand"))) {
                car = row;
            }
        }
        assertEquals("1", car.get("type"));
        assertEquals(String.valueOf(user.id), String.valueOf(car.get("user_id")));
        assertEquals("杭州", car.get("city_name"));
        assertEquals("12.8", car.get("price"));
    }

    /** The first view under root showing exactly this text. */
    private static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Opens a wholesale car from the market tab's list. */
    private WholesCarDetailActivity openWholesaleCar(String name) {
        NewHomeActivity home = home();
        click(home, R.id.car_option);
        View screen = home.getWindow().getDecorView();
        await("the wholesale list", () -> shows(screen, name));
        RecyclerView list = home.findViewById(R.id.rv_car1);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(WholesCarDetailActivity.class.getName(), detail.getComponent().getClassName());
        return Robolectric.buildActivity(WholesCarDetailActivity.class, detail).setup().get();
    }

    @Test
    public void wholesaleCarDetailCollectAndBid() {
        String name = "批发奔驰" + store.nextId();
        Map<String, Object> car = listed("1", name, 30);
        WholesCarDetailActivity detail = openWholesaleCar(name);
        View page = detail.getWindow().getDecorView();
        await("the car's detail", () -> shows(page, "杭州") && shows(page, "暂无出价"));

        click(detail, R.id.rl_collection);
        await("the car to be collected", () -> "收藏成功".equals(toast()));
        assertEquals(1, store.table("collections").stream().filter(c -> car.get("token").equals(c.get("car_token"))).count());

        click(detail, R.id.bt_price);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        java.util.List<android.widget.EditText> fields = new ArrayList<>();
        collectEdits(dialog, fields);
        fields.get(0).setText("28.5");
        fields.get(1).setText(user.phone);
        withText(dialog, "出价").performClick();
        await("the bid's reply", () -> "出价成功".equals(toast()));
        assertTrue(shows(page, "28.5万元"));
    }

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

        type(inform, R.id.et_phone, "");
        click(inform, R.id.bt_confirm);
        assertEquals("请输入手机号", toast());
        type(inform, R.id.et_phone, user.phone);
        click(inform, R.id.bt_confirm);
        assertEquals("请选择类型", toast());
        withText(inform.getWindow().getDecorView(), "虚假车源").performClick();
        click(inform, R.id.bt_confirm);
        await("the report's reply", () -> "提交成功".equals(toast()));
        assertTrue(inform.isFinishing());
        Map<String, Object> report = store.table("complaints").get(store.table("complaints").size() - 1);
        assertEquals(car.get("token"), report.get("car_token"));
        assertEquals(4, report.get("reason"));
    }

    /** Opens a screen from the "我的" tab and builds it. */
    private Activity fromMeTab(int button) {
        NewHomeActivity home = home();
        click(home, R.id.center);
        click(home, button);
        Intent opened = shadowOf(home).getNextStartedActivity();
        try {
            return Robolectric.buildActivity(Class.forName(opened.getComponent().getClassName()).asSubclass(Activity.class), opened)
                    .setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private void collect(Map<String, Object> car) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", store.nextId());
        row.put("user_id", user.id);
        row.put("car_token", car.get("token"));
        row.put("time", System.currentTimeMillis());
        store.table("collections").add(row);
    }

    @Test
    public void myCollectionsListWholesaleAndRetail() {
        String wholesale = "收藏批发" + store.nextId();
        String retail = "收藏零售" + store.nextId();
        collect(listed("1", wholesale, 10));
        collect(listed("2", retail, 11));
        Activity collections = fromMeTab(R.id.rl_my_collection);
        View screen = collections.getWindow().getDecorView();
        await("the collected wholesale car", () -> shows(screen, wholesale));
        click(collections, R.id.tv_retail);
        await("the collected retail car", () -> shows(screen, retail));
    }

    @Test
    public void myBidsListTheCarsIBidOn() {
        String name = "出价车" + store.nextId();
        Map<String, Object> car = listed("1", name, 10);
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
        car.put("user_id", user.id);
        Activity mine = fromMeTab(R.id.rl_online);
        await("my car on sale", () -> shows(mine.getWindow().getDecorView(), name));

        // 下架: a deal price is asked for, then the car goes off sale
        click(mine, R.id.rl_xiajia);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        dialog.findViewById(R.id.bt_confirm).performClick();
        assertEquals("请输入成交价", toast());
        ((TextView) dialog.findViewById(R.id.et_price)).setText("9");
        dialog.findViewById(R.id.bt_confirm).performClick();
        await("the car taken off sale", () -> "操作成功".equals(toast()));
        assertEquals(0, car.get("status"));
        assertEquals("9", car.get("deal_price"));
    }

    @Test
    public void publishRetailCarThenItIsListed() throws Exception {
        NewHomeActivity home = home();
        click(home, R.id.car_option);
        click(home, R.id.tv_retail);
        click(home, R.id.tv_realease);
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(RelaseRetailActivity.class.getName(), opened.getComponent().getClassName());
        RelaseRetailActivity form = Robolectric.buildActivity(RelaseRetailActivity.class, opened).setup().get();
        String name = fillAndSend(form, RelaseRetailActivity.TAG);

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
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(RetailCarDetailActivity.class.getName(), opened.getComponent().getClassName());
        RetailCarDetailActivity detail = Robolectric.buildActivity(RetailCarDetailActivity.class, opened).setup().get();
        await("the retail car's detail", () -> shows(detail.getWindow().getDecorView(), "16.8"));
        click(detail, R.id.rl_collection);
        await("the car to be collected", () -> "收藏成功".equals(toast()));
        assertEquals(1, store.table("collections").stream().filter(c -> car.get("token").equals(c.get("car_token"))).count());
    }

    private static void tapRow(Activity activity, int list, int position) {
        RecyclerView rows = activity.findViewById(list);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        rows.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void filterWholesaleByUpToFiveCities() {
        String hangzhou = "杭州车" + store.nextId();
        String chengdu = "成都车" + store.nextId();
        listed("1", hangzhou, 9);
        listed("1", chengdu, 9).put("city_name", "成都");
        NewHomeActivity home = home();
        click(home, R.id.car_option);
        View screen = home.getWindow().getDecorView();
        await("both cars", () -> shows(screen, hangzhou) && shows(screen, chengdu));

        click(home, R.id.rl_area1);
        Intent opened = shadowOf(home).getNextStartedActivity();
        ChooseCityActivity cities = Robolectric.buildActivity(ChooseCityActivity.class, opened).setup().get();
        RecyclerView provinces = cities.findViewById(R.id.rv_province);
        await("the provinces", () -> provinces.getAdapter().getItemCount() > 5);
        click(cities, R.id.bt_confirm);
        assertEquals("请选择城市", toast());
        // 全国, 北京, 上海, 广东, 浙江, 江苏...; a province's first row is the whole province
        for (int province = 3; province <= 5; province++) {
            tapRow(cities, R.id.rv_province, province);
            tapRow(cities, R.id.rv_city, 1);
            if (province < 5) {
                tapRow(cities, R.id.rv_city, 2);
            }
        }
        tapRow(cities, R.id.rv_city, 2);
        assertEquals("最多选5个", toast());
        click(cities, R.id.bt_confirm);
        assertEquals(8, shadowOf(cities).getResultCode());
        assertEquals(5, ((java.util.List<?>) shadowOf(cities).getResultIntent().getSerializableExtra("city_name")).size());

        shadowOf(home).receiveResult(opened, 8, shadowOf(cities).getResultIntent());
        await("the list of the chosen cities", () -> shows(screen, hangzhou) && !shows(screen, chengdu));
    }

    @Test
    public void askTheLowestPrice() {
        String name = "询价车" + store.nextId();
        Map<String, Object> car = listed("1", name, 20);
        WholesCarDetailActivity detail = openWholesaleCar(name);
        await("the car's detail", () -> shows(detail.getWindow().getDecorView(), "杭州"));
        click(detail, R.id.bt_chekuang);
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        TextView phone = sheet.findViewById(R.id.et_phone);
        phone.setText("");
        sheet.findViewById(R.id.bt_get_price).performClick();
        assertEquals("请输入预留电话", toast());
        phone.setText("12345");
        sheet.findViewById(R.id.bt_get_price).performClick();
        assertEquals("请输入正确的手机号", toast());
        phone.setText(user.phone);
        sheet.findViewById(R.id.bt_get_price).performClick();
        await("the request's reply", () -> "成功".equals(toast()));
        assertTrue(store.table("clues").stream().anyMatch(c -> car.get("token").equals(c.get("car_token")) && user.phone.equals(c.get("phone"))));
    }

    @Test
    public void seeWhoBidOnMyCar() {
        String name = "被出价" + store.nextId();
        Map<String, Object> car = listed("1", name, 10);
        car.put("user_id", user.id);
        Map<String, Object> bid = new LinkedHashMap<>();
        bid.put("user_id", newUser().id);
        bid.put("car_token", car.get("token"));
        bid.put("price", "8.8");
        bid.put("phone", "13811112222");
        bid.put("time", System.currentTimeMillis());
        store.table("bids").add(bid);
        Activity mine = fromMeTab(R.id.rl_online);
        await("my car on sale", () -> shows(mine.getWindow().getDecorView(), name));
        click(mine, R.id.rl_bid);
        Intent opened = shadowOf(mine).getNextStartedActivity();
        Activity bids = Robolectric.buildActivity(BiddingActivity.class, opened).setup().get();
        await("the bids on my car", () -> shows(bids.getWindow().getDecorView(), "8.8万") && shows(bids.getWindow().getDecorView(), name));
    }

    @Test
    public void editMyWholesaleCar() {
        String name = "修改车" + store.nextId();
        Map<String, Object> car = listed("1", name, 10);
        car.put("user_id", user.id);
        Activity mine = fromMeTab(R.id.rl_online);
        await("my car on sale", () -> shows(mine.getWindow().getDecorView(), name));
        click(mine, R.id.rl_edit);
        Intent opened = shadowOf(mine).getNextStartedActivity();
        assertEquals(car.get("token"), opened.getStringExtra("token"));
        RelaseWholesaleActivity form = Robolectric.buildActivity(RelaseWholesaleActivity.class, opened).setup().get();
        await("the form filled with my car", () -> name.equals(((TextView) form.findViewById(R.id.tv_brand_name)).getText().toString()));
        type(form, R.id.et_price, "9.9");
        click(form, R.id.bt_send);
        await("the car to be saved", () -> "发布成功".equals(toast()));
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
        click(detail, R.id.rl_main);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(shows(dialog, "余额不足"));
        withText(dialog, "去充值").performClick();
        assertEquals(RechargeActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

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
        RecyclerView list = collections.findViewById(R.id.rv1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        float y = row.getTop() + row.getHeight() / 2f;
        float right = list.getWidth() - 5;
        // a left swipe uncovers the delete area, a tap on it removes the car
        touch(list, android.view.MotionEvent.ACTION_DOWN, right, y);
        touch(list, android.view.MotionEvent.ACTION_MOVE, right - 150, y);
        touch(list, android.view.MotionEvent.ACTION_UP, right - 150, y);
        touch(list, android.view.MotionEvent.ACTION_DOWN, right, y);
        touch(list, android.view.MotionEvent.ACTION_UP, right, y);
        await("the car removed", () -> "操作成功".equals(toast()));
        assertFalse(store.table("collections").stream().anyMatch(c -> car.get("token").equals(c.get("car_token"))));
    }

    @Test
    public void seeTheConfigurationOfAListedCar() {
        String name = "配置车" + store.nextId();
        Map<String, Object> car = listed("1", name, 20);
        car.put("vin", "LSVAU2180N2183947");
        car.put("model_id", "30101");
        WholesCarDetailActivity detail = openWholesaleCar(name);
        await("the car's detail", () -> shows(detail.getWindow().getDecorView(), "杭州"));
        click(detail, R.id.tv_more_config);
        Intent opened = shadowOf(detail).getNextStartedActivity();
        assertEquals(MoreConfigActivity.class.getName(), opened.getComponent().getClassName());
        MoreConfigActivity config = Robolectric.buildActivity(MoreConfigActivity.class, opened).setup().get();
        await("the configuration table", () -> shows(config.getWindow().getDecorView(), "帕萨特"));
    }

    /** WholesCarOnLineActivity / CarOnLineActivity (opened by PersonalFragment, which no screen hosts): list, then take down. */
    private void takeDownFromOnlineList(Class<? extends Activity> screen, String type, String done) {
        String name = "在售" + store.nextId();
        Map<String, Object> car = listed(type, name, 10);
        car.put("user_id", user.id);
        Activity online = Robolectric.buildActivity(screen, new Intent().putExtra("type", 1)).setup().get();
        await("my cars on sale", () -> shows(online.getWindow().getDecorView(), name));
        click(online, R.id.rl_put);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(shows(dialog, "您是否要下架该车辆?"));
        withText(dialog, "确认下架").performClick();
        await("the car taken down", () -> done.equals(toast()));
        assertEquals(0, car.get("status"));
    }

    @Test
    public void takeDownMyWholesaleCarFromTheOnlineList() {
        takeDownFromOnlineList(WholesCarOnLineActivity.class, "1", "更新成功");
    }

    @Test
    public void takeDownMyRetailCarFromTheOnlineList() {
        takeDownFromOnlineList(CarOnLineActivity.class, "2", "操作成功");
    }
}
