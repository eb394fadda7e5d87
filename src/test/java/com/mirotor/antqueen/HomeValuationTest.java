package com.mirotor.antqueen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.mirotor.antqueen.ui.common.BrandSelectActivity;
import com.mirotor.antqueen.ui.common.CitySelectActivity;
import com.mirotor.antqueen.ui.evaluation.BuyEvaluationActivity;
import com.mirotor.antqueen.ui.home.NewHomeActivity;
import com.mirotor.antqueen.ui.home.VehiclePricingActivity;
import com.mirotor.antqueen.ui.othertools.CarTestActivity;
import com.mirotor.newAntQueen.activity.evaluation.AccurateEvaDetailActivity;
import com.mirotor.newAntQueen.activity.evaluation.EvaluationMiddleActivity;
import com.mirotor.newAntQueen.activity.evaluation.FreeEvaluationDetailsActivity2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The valuation products, VIN capture and the on-site inspection, from the screens that open them. */
@RunWith(RobolectricTestRunner.class)
public class HomeValuationTest {

    final HomeJobsTest home = new HomeJobsTest();

    @Before
    public void signIn() throws Exception {
        home.signIn();
    }

    @After
    public void letRepliesIn() {
        Screens.letRepliesIn();
    }

    /** Picks the first brand, series and model in the model picker the caller opened, and hands the answer back. */
    static void pickModel(Activity caller) {
        Intent pick = shadowOf(caller).getNextStartedActivity();
        BrandSelectActivity picker = Robolectric.buildActivity(BrandSelectActivity.class, pick).setup().get();
        for (int list : new int[]{R.id.rlv_brand_list, R.id.rlv_pop_city_list, R.id.rlv_pop_model_list}) {
            RecyclerView rows = picker.findViewById(list);
            Screens.waitFor("the picker's rows", () -> rows.getChildCount() > 0);
            Screens.tap(clickable(rows.getChildAt(0)));
        }
        shadowOf(caller).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** The view itself or its first descendant that takes clicks (list rows take them on an inner view). */
    static View clickable(View view) {
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Picks the first city of the first province in the region picker the caller opened. */
    static void pickCity(Activity caller) {
        Intent pick = shadowOf(caller).getNextStartedActivity();
        CitySelectActivity picker = Robolectric.buildActivity(CitySelectActivity.class, pick).setup().get();
        android.widget.ListView list = (android.widget.ListView) ((android.view.ViewGroup) ((android.view.ViewGroup)
                picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        Screens.waitFor("the provinces", () -> list.getAdapter().getCount() > 0);
        list.performItemClick(null, 0, 0);
        list.performItemClick(null, 0, 0);
        shadowOf(caller).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** The home page's valuation tab with the model, region and date picked (DateSelectDialog confirmed as it opens). */
    static NewHomeActivity valuationTab(View[] screen) {
        NewHomeActivity main = HomeJobsTest.home(screen);
        Screens.tap(main.findViewById(R.id.home_selected_view_1).findViewById(R.id.home_seleted_view4));
        View quick = main.findViewById(R.id.fragment_evaluation_mai_button);
        Screens.waitFor("the valuation page's switch", () -> {
            HomeJobsTest.tap(quick);
            return "请选择车型！".equals(ShadowToast.getTextOfLatestToast());
        });
        HomeJobsTest.tap(main.findViewById(R.id.fragment_evaluation_date_of_card_text));
        assertEquals("请先选择车型", ShadowToast.getTextOfLatestToast());
        HomeJobsTest.tap(main.findViewById(R.id.fragment_evaluation_models_text));
        pickModel(main);
        HomeJobsTest.tap(quick);
        assertEquals("请选择地区！", ShadowToast.getTextOfLatestToast());
        HomeJobsTest.tap(main.findViewById(R.id.fragment_evaluation_add_text));
        pickCity(main);
        HomeJobsTest.tap(main.findViewById(R.id.fragment_evaluation_date_of_card_text));
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_message_confirm));
        return main;
    }

    /** The free quick valuation's report, then the car-condition valuation bought from it (unpaid: no balance). */
    @Test
    public void freeQuickValuationShowsItsReportAndSellsTheConditionReport() {
        View[] screen = new View[1];
        NewHomeActivity main = valuationTab(screen);
        View quick = main.findViewById(R.id.fragment_evaluation_mai_button);
        HomeJobsTest.tap(quick);
        assertEquals("请输入公里数!", ShadowToast.getTextOfLatestToast());
        EditText mileage = main.findViewById(R.id.fragment_evaluation_mile_edit);
        mileage.setText("0");
        HomeJobsTest.tap(quick);
        assertEquals("行程里程不合法!", ShadowToast.getTextOfLatestToast());
        mileage.setText("3.5");
        EvaluationMiddleActivity checkout = conditionCheckout(main);
        assertEquals("认证车商享优惠", ((android.widget.TextView) checkout.findViewById(R.id.tv_vip)).getText().toString());
    }

    /** A mileage of a lone decimal point is refused as an invalid mileage, as 0 is. */
    @Test
    public void quickValuationRefusesALoneDecimalPointAsMileage() {
        NewHomeActivity main = valuationTab(new View[1]);
        ((EditText) main.findViewById(R.id.fragment_evaluation_mile_edit)).setText(".");
        HomeJobsTest.tap(main.findViewById(R.id.fragment_evaluation_mai_button));
        assertEquals("行程里程不合法!", ShadowToast.getTextOfLatestToast());
    }

    /** The car-condition valuation's checkout (type 2), bought from the free quick valuation's report (mileage given). */
    static EvaluationMiddleActivity conditionCheckout(NewHomeActivity main) {
        HomeJobsTest.tap(main.findViewById(R.id.fragment_evaluation_mai_button));
        Screens.waitFor("the free report", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent next = shadowOf(main).getNextStartedActivity();
        FreeEvaluationDetailsActivity2 report = Robolectric.buildActivity(FreeEvaluationDetailsActivity2.class, next).setup().get();
        View page = report.getWindow().getDecorView();
        Screens.waitFor("the report", () -> Screens.visibleTexts(page).contains("3.5万公里"));

        RecyclerView rows = report.findViewById(R.id.rv_list);
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        Screens.waitFor("the VIN box", () -> page.findViewById(R.id.vce_vin) != null);
        ((EditText) page.findViewById(R.id.vce_vin)).setText(HomeJobsTest.VIN);
        Screens.waitFor("the report fee", () -> Screens.visibleTexts(page).stream().anyMatch(t -> t.contains("需花费")));
        HomeJobsTest.tap(page.findViewById(R.id.tv_search));
        Intent buy = shadowOf(report).getNextStartedActivity();
        assertEquals(2, buy.getIntExtra("type", 0));
        EvaluationMiddleActivity checkout = Robolectric.buildActivity(EvaluationMiddleActivity.class, buy).setup().get();
        Screens.waitFor("the checkout prices", () -> Screens.visibleTexts(checkout.getWindow().getDecorView()).contains("VIN:" + HomeJobsTest.VIN));
        return checkout;
    }

    /** A dealer who answers 我不是车商 on the car-condition valuation's checkout is charged the ordinary price shown. */
    @Test
    public void conditionValuationDealerWhoDeclinesTheDealerPricePaysTheOrdinaryOne() {
        home.store.table("dealers").add(stubserver.Json.obj("user_id", home.user.id, "status", 2));
        home.giveBalance(100);
        NewHomeActivity main = valuationTab(new View[1]);
        ((EditText) main.findViewById(R.id.fragment_evaluation_mile_edit)).setText("3.5");
        EvaluationMiddleActivity checkout = conditionCheckout(main);
        android.widget.TextView shown = checkout.findViewById(R.id.tv_finally_price);
        assertEquals("13.50", shown.getText().toString());
        Screens.tap(checkout.findViewById(R.id.fl_vip_layout));
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_not_user_cheshang));
        Screens.waitFor("the ordinary price", () -> "15.00".equals(shown.getText().toString()));
        ((android.widget.CheckBox) checkout.findViewById(R.id.cb_agreement)).setChecked(true);
        Screens.tap(checkout.findViewById(R.id.tv_to_pay));
        Screens.tap(HomeJobsTest.inDialog("确认支付"));
        Screens.waitFor("the paid valuation", () -> home.isPaid(HomeJobsTest.VIN));
        assertEquals(15.0, home.store.table("queries").stream().filter(q -> home.user.id == (int) q.get("user_id")
                && "condition_valuation".equals(q.get("product"))).findFirst().get().get("pay_money"));
    }

    /** A 17-character VIN on the valuation tab buys a precise valuation from the balance; its report is offered for sale and shared, its car picture fetched off the main thread. */
    @Test
    public void preciseValuationByVinIsPaidFromBalance() throws Exception {
        home.giveBalance(100);
        View[] screen = new View[1];
        NewHomeActivity main = valuationTab(screen);
        ((EditText) main.findViewById(R.id.fragment_evaluation_mile_edit)).setText("3.5");
        View tab = (View) main.findViewById(R.id.fragment_evaluation_button).getParent(); // the maintenance tab has a VIN box of the same id
        ((EditText) tab.findViewById(R.id.maintenance_inquiry_quick_vin)).setText(HomeJobsTest.VIN);
        Screens.waitFor("the report fee", () -> Screens.visibleTexts(tab).stream().anyMatch(t -> t.contains("需花费")));
        // the tab's last row, 样例报告, ends within the home page's product pager (its height), so it shows and opens the sample
        View sample = tab.findViewById(R.id.tv_fragment_valuation_txt_inquiry_sample_record);
        View pager = main.findViewById(R.id.home_view_pager);
        int[] sampleAt = new int[2];
        int[] pagerAt = new int[2];
        sample.getLocationInWindow(sampleAt);
        pager.getLocationInWindow(pagerAt);
        assertTrue("样例报告 shows within the pager", sampleAt[1] + sample.getHeight() <= pagerAt[1] + pager.getHeight());
        HomeJobsTest.tap(sample);
        assertEquals(com.mirotor.antqueen.ui.common.WebActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        Thread.sleep(2000); // the agreement opens at most once in 2 s (AppCommon.isFastDoubleClick(2000))
        HomeJobsTest.tap(main.findViewById(R.id.fragment_evaluation_button));
        HomeJobsTest.agree();
        Intent next = shadowOf(main).getNextStartedActivity();
        EvaluationMiddleActivity checkout = Robolectric.buildActivity(EvaluationMiddleActivity.class, next).setup().get();
        View page = checkout.getWindow().getDecorView();
        Screens.waitFor("the checkout prices", () -> Screens.visibleTexts(page).contains("《估价服务协议》"));
        ((android.widget.CheckBox) checkout.findViewById(R.id.cb_agreement)).setChecked(true);
        Screens.tap(checkout.findViewById(R.id.tv_to_pay));
        Screens.tap(HomeJobsTest.inDialog("确认支付"));
        Screens.waitFor("the paid valuation", () -> home.isPaid(HomeJobsTest.VIN));
        Screens.waitFor("the success dialog", () -> ShadowDialog.getLatestDialog() instanceof com.mirotor.antqueen.ui.common.dialog.CommitSuccessDialog);
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.txt_success_record));
        Intent open = shadowOf(checkout).getNextStartedActivity();
        AccurateEvaDetailActivity report = Robolectric.buildActivity(AccurateEvaDetailActivity.class, open).setup().get();

        // the report, offered for sale and shared
        Screens.waitFor("the precise report", () -> report.getModelName() != null);
        assertEquals("帕萨特 2022款 330TSI 豪华版", report.getModelName());
        View overview = report.getWindow().getDecorView().findViewById(R.id.rv_list);
        ((RecyclerView) overview).scrollToPosition(((RecyclerView) overview).getAdapter().getItemCount() - 1);
        Screens.waitFor("the overview", () -> HomeJobsTest.byText(overview, "车辆状况全览") != null && HomeJobsTest.byText(overview, "排量") != null);
        assertTrue("车辆状况全览 heads its rows", HomeJobsTest.byText(overview, "车辆状况全览").getBottom()
                <= ((View) HomeJobsTest.byText(overview, "排量").getParent().getParent()).getTop());
        HomeJobsTest.tap(report.findViewById(R.id.iv_sale_car));
        Screens.waitFor("the sale request", () -> ShadowToast.getLatestToast().getView() != null
                && "提交成功，稍后会有工作人员与您联系".equals(HomeJobsTest.customToast()));
        report.setImgUrl("https://files.app.example/pictures/exterior.png"); // a report with a car picture
        HomeJobsTest.tap(report.findViewById(R.id.iv_share));
        assertEquals(null, HomeJobsTest.inDialog("微信好友")); // the picture is still coming, off the main thread
        Screens.waitFor("the share sheet", () -> HomeJobsTest.inDialog("微信好友") != null);
        Screens.tap(HomeJobsTest.inDialog("微信好友"));
        Intent send = shadowOf(report).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT), send.getStringExtra(Intent.EXTRA_TEXT).contains("precise_valuation"));
    }

    /** The OK button of the date picker dialog (CustomDatePicker) showing now. */
    static void confirmPicker() {
        Screens.tap(HomeJobsTest.byText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
    }

    /** 车况定价's form, once its switch is read, filled for the known VIN and agreed to: the checkout that opens, its price shown. */
    static BuyEvaluationActivity conditionCheckout(VehiclePricingActivity pricing) throws Exception {
        View ok = pricing.findViewById(R.id.image_car_test_ok);
        Screens.waitFor("the page's switch", () -> {
            HomeJobsTest.tap(ok);
            return "您还没有填写VIN码".equals(ShadowToast.getTextOfLatestToast());
        });
        fillPricing(pricing, HomeJobsTest.VIN);
        Thread.sleep(2000); // the agreement opens at most once in 2 s (AppCommon.isFastDoubleClick(2000))
        HomeJobsTest.tap(ok);
        HomeJobsTest.agree();
        BuyEvaluationActivity buy = Robolectric.buildActivity(BuyEvaluationActivity.class, shadowOf(pricing).getNextStartedActivity()).setup().get();
        Screens.waitFor("the price", () -> Screens.visibleTexts(buy.getWindow().getDecorView()).contains("¥15.00"));
        return buy;
    }

    /** Fills VehiclePricingActivity's form: VIN, region, model, first registration; mileage after its checks. */
    static void fillPricing(VehiclePricingActivity pricing, String vin) {
        View ok = pricing.findViewById(R.id.image_car_test_ok);
        ((EditText) pricing.findViewById(R.id.edit_car_test_phone_content)).setText(vin);
        HomeJobsTest.tap(pricing.findViewById(R.id.rll_car_test_city));
        pickCity(pricing);
        HomeJobsTest.tap(pricing.findViewById(R.id.rll_mayi_coupon));
        pickModel(pricing);
        HomeJobsTest.tap(ok);
        assertEquals("您还没有选择上牌时间", ShadowToast.getTextOfLatestToast());
        HomeJobsTest.tap(pricing.findViewById(R.id.rll_car_test_yu_yue_data));
        confirmPicker();
        EditText mileage = pricing.findViewById(R.id.ed_car_test_wei_tuo_ren_content);
        mileage.setText("0");
        HomeJobsTest.tap(ok);
        assertEquals("行程历程不合法!", ShadowToast.getTextOfLatestToast());
        mileage.setText("3.5");
    }

    /** The precise valuation's page shares its car picture: the tap returns at once, the sheet opens once the picture is in. */
    @Test
    public void valuationPageFetchesItsSharePictureOffTheMainThread() {
        com.mirotor.antqueen.ui.evaluation.EvaluationSuccessActiviity page = valuationPage("exterior.png");
        HomeJobsTest.tap(page.findViewById(R.id.title_tv_right));
        assertEquals(null, HomeJobsTest.inDialog("微信好友")); // the picture is still coming, off the main thread
        Screens.waitFor("the share sheet", () -> HomeJobsTest.inDialog("微信好友") != null);
        Screens.tap(HomeJobsTest.inDialog("微信好友"));
        Intent send = shadowOf(page).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("18.50万\n帕萨特 估价报告\nhttps://api.vendor.example/webview/deals", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** A share picture that can't be had (no such file on the server): the page is still shared, without it. */
    @Test
    public void valuationPageIsSharedWithoutAPictureItCantFetch() {
        com.mirotor.antqueen.ui.evaluation.EvaluationSuccessActiviity page = valuationPage("gone.png");
        HomeJobsTest.tap(page.findViewById(R.id.title_tv_right));
        Screens.waitFor("the share sheet", () -> HomeJobsTest.inDialog("微信好友") != null);
    }

    /** The precise valuation's page as the checkout opens it, with a car picture from the file server. */
    static com.mirotor.antqueen.ui.evaluation.EvaluationSuccessActiviity valuationPage(String picture) {
        Intent open = new Intent().putExtra("url", "https://api.vendor.example/webview/deals").putExtra("monery", "18.50万")
                .putExtra("imageurl", "https://files.app.example/pictures/" + picture).putExtra("datatitle", "帕萨特 估价报告");
        return Robolectric.buildActivity(com.mirotor.antqueen.ui.evaluation.EvaluationSuccessActiviity.class, open).setup().get();
    }

    /** A VIN the server can't place turns the pricing into the quick market valuation, which is shared. */
    @Test
    public void unknownVinGivesTheQuickMarketValuation() throws Exception {
        VehiclePricingActivity pricing = Robolectric.buildActivity(VehiclePricingActivity.class, new Intent()).setup().get();
        fillPricing(pricing, "ZZZ3A23C7K3058214");
        Screens.waitFor("the VIN's answer", () -> "该品牌暂无查询".equals(HomeJobsTest.alertMessage()));
        HomeJobsTest.tap(pricing.findViewById(R.id.image_car_test_ok));
        Screens.tap(HomeJobsTest.inDialog("确定"));
        com.mirotor.antqueen.ui.evaluation.QuickEvaluationRecordActivity quick = Robolectric.buildActivity(
                com.mirotor.antqueen.ui.evaluation.QuickEvaluationRecordActivity.class, shadowOf(pricing).getNextStartedActivity()).setup().get();
        View page = quick.getWindow().getDecorView();
        Screens.waitFor("the prices", () -> Screens.visibleTexts(page).contains("3.5万公里"));
        HomeJobsTest.tap(quick.findViewById(R.id.tv_quick_share_evaluation));
        // the car picture is fetched off the main thread, then the share sheet opens
        Screens.waitFor("the share sheet", () -> HomeJobsTest.inDialog("微信好友") != null);
        Screens.tap(HomeJobsTest.inDialog("微信好友"));
        Intent send = shadowOf(quick).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT), send.getStringExtra(Intent.EXTRA_TEXT).startsWith("基础估价"));
    }

    /** On the quick valuation page, a VIN the server can't place, typed after one it can, is not sold a condition report. */
    @Test
    public void quickValuationSellsNoReportForAVinTheServerCantPlace() {
        VehiclePricingActivity pricing = Robolectric.buildActivity(VehiclePricingActivity.class, new Intent()).setup().get();
        fillPricing(pricing, "ZZZ3A23C7K3058214");
        Screens.waitFor("the VIN's answer", () -> "该品牌暂无查询".equals(HomeJobsTest.alertMessage()));
        HomeJobsTest.tap(pricing.findViewById(R.id.image_car_test_ok));
        Screens.tap(HomeJobsTest.inDialog("确定"));
        com.mirotor.antqueen.ui.evaluation.QuickEvaluationRecordActivity quick = Robolectric.buildActivity(
                com.mirotor.antqueen.ui.evaluation.QuickEvaluationRecordActivity.class, shadowOf(pricing).getNextStartedActivity()).setup().get();
        Screens.waitFor("the prices", () -> Screens.visibleTexts(quick.getWindow().getDecorView()).contains("3.5万公里"));
        EditText vin = quick.findViewById(R.id.ed_text_edit_evaluation);
        vin.setText(HomeJobsTest.VIN);
        Screens.letRepliesIn();
        vin.setText("ZZZ3A23C7K3058215");
        Screens.letRepliesIn();
        HomeJobsTest.tap(quick.findViewById(R.id.btn_quick_evalution_search));
        assertEquals(null, shadowOf(quick).getNextStartedActivity());
    }

    /** 车况定价 from the home banner (type 8), bought from the balance in BuyEvaluationActivity. */
    @Test
    public void conditionPricingFromTheBannerIsPaidFromBalance() throws Exception {
        home.giveBalance(100);
        com.mirotor.antqueen.ExampleApplication.types = 0; // the banner is loaded once per process, by the first home page
        View[] screen = new View[1];
        NewHomeActivity main = HomeJobsTest.home(screen);
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager)
                ((android.view.ViewGroup) main.findViewById(R.id.sib_simple_usage)).getChildAt(0);
        Screens.waitFor("the banner", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3 && pager.getChildCount() > 1);
        pager.getChildAt(1).performClick(); // 车况定价 (type 8)
        VehiclePricingActivity pricing = Robolectric.buildActivity(VehiclePricingActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        BuyEvaluationActivity buy = conditionCheckout(pricing);
        assertEquals(java.util.List.of("品牌", "大众"), Screens.visibleTexts((View) buy.findViewById(R.id.txt_inquiry_brand_name).getParent()));
        ((android.widget.CheckBox) buy.findViewById(R.id.cb_inquiry_agreement)).setChecked(true);
        HomeJobsTest.tap(buy.findViewById(R.id.btn_confirm_buy));
        Screens.waitFor("the paid valuation", () -> home.isPaid(HomeJobsTest.VIN));
    }

    /** With less balance than the 车况定价 price, BuyEvaluationActivity pays by Alipay and shows Alipay checked. */
    @Test
    public void conditionPricingWithTooLittleBalanceShowsAlipayChecked() throws Exception {
        home.giveBalance(5);
        VehiclePricingActivity pricing = Robolectric.buildActivity(VehiclePricingActivity.class, new Intent()).setup().get();
        BuyEvaluationActivity buy = conditionCheckout(pricing);
        assertTrue("支付宝支付 is checked", ((android.widget.CheckBox) buy.findViewById(R.id.cb_inquiry_zfb)).isChecked());
    }

    /** An on-site inspection booked from the home tile (type 2). */
    @Test
    public void inspectionIsBookedFromTheHomeTile() {
        View[] screen = new View[1];
        NewHomeActivity main = HomeJobsTest.home(screen);
        HomeJobsTest.tap(main.findViewById(R.id.home_other2));
        CarTestActivity test = Robolectric.buildActivity(CarTestActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        View ok = test.findViewById(R.id.image_car_test_ok);
        HomeJobsTest.tap(ok);
        assertEquals("您还没有填写车牌号", ShadowToast.getTextOfLatestToast());
        ((EditText) test.findViewById(R.id.edit_car_plate_content)).setText("沪A3K726");
        HomeJobsTest.tap(test.findViewById(R.id.rll_mayi_coupon));
        pickModel(test);
        HomeJobsTest.tap(test.findViewById(R.id.rll_car_test_yu_yue_data));
        HomeJobsTest.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_select));
        HomeJobsTest.tap(test.findViewById(R.id.rll_car_test_city));
        Intent pick = shadowOf(test).getNextStartedActivity();
        com.mirotor.antqueen.ui.othertools.CitySelectActivity cities =
                Robolectric.buildActivity(com.mirotor.antqueen.ui.othertools.CitySelectActivity.class, pick).setup().get();
        android.widget.ListView provinces = cities.findViewById(R.id.main_list);
        Screens.waitFor("the provinces", () -> provinces.getAdapter() != null && provinces.getAdapter().getCount() > 0);
        provinces.performItemClick(null, 0, 0);
        ((android.widget.ListView) cities.findViewById(R.id.left_drawer)).performItemClick(null, 0, 0);
        shadowOf(test).receiveResult(pick, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        ((EditText) test.findViewById(R.id.txt_car_test_jie_dao)).setText("浦东新区世纪大道100号");
        ((EditText) test.findViewById(R.id.ed_car_test_wei_tuo_ren_content)).setText("王先生");
        ((EditText) test.findViewById(R.id.edit_car_test_phone_content)).setText("13712345678");
        HomeJobsTest.tap(ok);
        assertEquals("请同意服务协议", HomeJobsTest.customToast());
        ((android.widget.CheckBox) test.findViewById(R.id.cb_agreement)).setChecked(true);
        HomeJobsTest.tap(ok);
        Screens.waitFor("the booking", () -> ShadowDialog.getLatestDialog() instanceof com.mirotor.antqueen.ui.common.dialog.YuYueSuccessDialog);
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.txt_success_record));
        assertEquals(818, shadowOf(test).getNextStartedActivity().getIntExtra("message", 0)); // the inspection records
    }

    /**
     * The valuation tab's camera opens the VIN scan; with no camera here the photo comes from the album
     * and goes to the VIN page, where the stand-in OCR engines refuse activation and recognise nothing.
     */
    @Test
    public void scannedVinPhotoIsNotRecognisedWithoutALicence() throws Exception {
        View[] screen = new View[1];
        NewHomeActivity main = HomeJobsTest.home(screen);
        Screens.tap(main.findViewById(R.id.home_selected_view_1).findViewById(R.id.home_seleted_view4));
        View tab = (View) main.findViewById(R.id.fragment_evaluation_button).getParent();
        HomeJobsTest.tap(tab.findViewById(R.id.maintenance_inquiry_camera));
        com.mirotor.antqueen.etop.EtVinScanActivity scan = Robolectric.buildActivity(
                com.mirotor.antqueen.etop.EtVinScanActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        Intent album = shadowOf(scan).getNextStartedActivity();
        assertEquals(com.mirotor.antqueen.ui.common.PhotosActivity.class.getName(), album.getComponent().getClassName());
        java.io.File photo = new java.io.File(scan.getCacheDir(), "vin.jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(400, 80, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        com.mirotor.antqueen.model.PhotoEntry entry = new com.mirotor.antqueen.model.PhotoEntry(0, 0, 0, photo.getPath());
        shadowOf(scan).receiveResult(album, Activity.RESULT_OK, new Intent().putExtra("photo",
                new com.mirotor.antqueen.ui.text.EventEntry(java.util.Collections.singletonList(entry), 16)));
        com.mirotor.antqueen.ui.home.GetVinActivity vinPage = Robolectric.buildActivity(
                com.mirotor.antqueen.ui.home.GetVinActivity.class, shadowOf(scan).getNextStartedActivity()).setup().get();
        Screens.waitFor("the recognition", () -> !ShadowDialog.getLatestDialog().isShowing()); // "识别中,请稍后..."
        // the licence engine the page also opens refuses activation: the page shows why, the VIN is typed on the tab
        assertTrue(Screens.visibleTexts(vinPage.getWindow().getDecorView()).get(0).startsWith("OCR核心激活失败"));
        assertEquals("", ((EditText) tab.findViewById(R.id.maintenance_inquiry_quick_vin)).getText().toString());
    }

    /** With a camera: the VIN scan is recreated while the camera is open (as Android may do); the photo taken still goes to the VIN page. */
    @Test
    public void cameraVinPhotoReachesTheVinPageAfterTheScanIsRecreated() throws Exception {
        Intent capture = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        android.content.pm.ResolveInfo camera = new android.content.pm.ResolveInfo();
        camera.activityInfo = new android.content.pm.ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.CaptureActivity";
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(capture, camera);
        View[] screen = new View[1];
        NewHomeActivity main = HomeJobsTest.home(screen);
        Screens.tap(main.findViewById(R.id.home_selected_view_1).findViewById(R.id.home_seleted_view4));
        View tab = (View) main.findViewById(R.id.fragment_evaluation_button).getParent();
        HomeJobsTest.tap(tab.findViewById(R.id.maintenance_inquiry_camera));
        org.robolectric.android.controller.ActivityController<com.mirotor.antqueen.etop.EtVinScanActivity> scan = Robolectric.buildActivity(
                com.mirotor.antqueen.etop.EtVinScanActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        Intent shot = shadowOf(scan.get()).getNextStartedActivity();
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, shot.getAction());
        scan.recreate();
        android.net.Uri output = shot.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        try (java.io.OutputStream out = scan.get().getContentResolver().openOutputStream(output)) {
            android.graphics.Bitmap.createBitmap(400, 80, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(scan.get()).receiveResult(shot, Activity.RESULT_OK, null);
        Intent vinPage = shadowOf(scan.get()).getNextStartedActivity();
        assertEquals(new android.content.ComponentName(main, com.mirotor.antqueen.ui.home.GetVinActivity.class), vinPage.getComponent());
        assertTrue(new java.io.File(vinPage.getStringExtra("imgPath")).length() > 0);
    }

    /** The driving licence scanner opens; the stand-in engine refuses activation, and the screen says so. */
    @Test
    public void drivingLicenceScanSaysTheEngineIsNotActivated() {
        com.mirotor.antqueen.etop.view.VScanActivity scan = Robolectric.buildActivity(com.mirotor.antqueen.etop.view.VScanActivity.class,
                new Intent().putExtra("recogMode", 1).putExtra("isMaintain", true)).setup().get();
        assertTrue(Screens.visibleTexts(scan.getWindow().getDecorView()).stream().anyMatch(t -> t.startsWith("OCR核心激活失败")));
    }

    /** A car-model identification that matched two trims, from the car-model records, is narrowed and picked. */
    @Test
    public void matchingModelsAreNarrowedAndOneIsPicked() {
        String vin = "LHGCV1658J8034521"; // shipped with a second trim
        String token = home.bought("car_model", vin);
        android.support.v4.app.FragmentActivity host = Robolectric.buildActivity(android.support.v4.app.FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new com.mirotor.newAntQueen.fragment.CarModelListFragment()).commitNow();
        View list = host.getWindow().getDecorView();
        Screens.waitFor("the records", () -> RecordsTest.find(list, vin) != null);
        Screens.tap(RecordsTest.row(list, vin));
        Intent next = shadowOf(host).getNextStartedActivity();
        com.mirotor.newAntQueen.activity.carmodel.ConfirmModelActivity confirm = Robolectric.buildActivity(
                com.mirotor.newAntQueen.activity.carmodel.ConfirmModelActivity.class, next).setup().get();
        View page = confirm.getWindow().getDecorView();
        Screens.waitFor("the matching models", () -> Screens.visibleTexts(page).contains("已配置2款车型"));
        Screens.tap(RecordsTest.row(page, "精英版"));
        assertEquals("已配置1款车型", ((android.widget.TextView) confirm.findViewById(R.id.tv_select_num)).getText().toString());
        RecyclerView models = confirm.findViewById(R.id.rv_list);
        Screens.waitFor("the narrowed list", () -> models.getChildCount() == 1);
        Screens.tap(models.getChildAt(0));
        Intent report = shadowOf(confirm).getNextStartedActivity();
        assertEquals(token, report.getStringExtra("token"));
        assertEquals("40102", report.getStringExtra("modelId"));
    }

    /** A valuation-record search that fails (no network) after the user has left the list leaves the app running. */
    @Test
    public void valuationRecordSearchFailingAfterTheListIsLeftDoesNotCrash() throws Exception {
        android.support.v4.app.FragmentActivity host = Robolectric.buildActivity(android.support.v4.app.FragmentActivity.class).setup().get();
        com.mirotor.antqueen.ui.home.fragment.EvaluationFragment list = new com.mirotor.antqueen.ui.home.fragment.EvaluationFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        Screens.letRepliesIn();
        java.lang.reflect.Field field = com.mirotor.antqueen.logic.httputil.HttpUtil.class.getDeclaredField("client");
        field.setAccessible(true);
        com.loopj.android.http.AsyncHttpClient client = (com.loopj.android.http.AsyncHttpClient) field.get(null);
        org.apache.http.impl.client.DefaultHttpClient http = (org.apache.http.impl.client.DefaultHttpClient) client.getHttpClient();
        java.util.concurrent.atomic.AtomicBoolean sent = new java.util.concurrent.atomic.AtomicBoolean();
        org.apache.http.HttpRequestInterceptor offline = (request, context) -> {
            sent.set(true);
            throw new javax.net.ssl.SSLException("offline"); // no network; not retried
        };
        http.addRequestInterceptor(offline);
        try {
            ((EditText) host.findViewById(R.id.edt_record_header_search)).setText("帕萨特");
            HomeJobsTest.tap(host.findViewById(R.id.img_search));
            host.getSupportFragmentManager().beginTransaction().remove(list).commitNow();
            Screens.waitFor("the failed search", () -> sent.get()
                    && ((java.util.concurrent.ThreadPoolExecutor) client.getThreadPool()).getActiveCount() == 0);
        } finally {
            http.removeRequestInterceptorByClass(offline.getClass());
        }
    }

    /** The valuation records list (no opener, hosted here). */
    static android.support.v4.app.FragmentActivity valuationRecords() {
        android.support.v4.app.FragmentActivity host = Robolectric.buildActivity(android.support.v4.app.FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new com.mirotor.antqueen.ui.home.fragment.EvaluationFragment()).commitNow();
        return host;
    }

    /** Valuation records pulled up to their end, then searched: pulled up again, the search's second page follows its first. */
    @Test
    public void valuationRecordSearchLoadsItsOwnSecondPage() {
        for (int i = 0; i < 25; i++) {
            freeValuation("帕萨特 " + i);
        }
        android.support.v4.app.FragmentActivity host = valuationRecords();
        RecyclerView rows = host.findViewById(R.id.xrlv_insurance_record_list);
        Screens.letRepliesIn();
        for (int shown : new int[]{10, 20, 25}) {
            Screens.waitFor(shown + " records", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == shown);
            rows.scrollToPosition(shown - 1);
        }
        ((EditText) host.findViewById(R.id.edt_record_header_search)).setText("帕萨特");
        HomeJobsTest.tap(host.findViewById(R.id.img_search));
        Screens.waitFor("the search's first page", () -> rows.getAdapter().getItemCount() == 10);
        rows.scrollToPosition(9);
        Screens.waitFor("the search's second page", () -> rows.getAdapter().getItemCount() == 20);
    }

    /** Valuation records searched by the icon and by the keyboard's search key, the list scrolled before the results come: no crash. */
    @Test
    public void valuationRecordListScrolledWhileSearchingDoesNotCrash() {
        for (int i = 0; i < 10; i++) {
            freeValuation("帕萨特 " + i);
        }
        android.support.v4.app.FragmentActivity host = valuationRecords();
        RecyclerView rows = host.findViewById(R.id.xrlv_insurance_record_list);
        EditText box = host.findViewById(R.id.edt_record_header_search);
        box.setText("帕萨特");
        for (Runnable search : new Runnable[]{() -> HomeJobsTest.tap(host.findViewById(R.id.img_search)),
                () -> box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)}) {
            Screens.letRepliesIn();
            Screens.waitFor("the records", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 10);
            search.run();
            rows.scrollBy(0, 2000);
        }
    }

    /** Valuation records that fail to load (no network): the loading dialog closes and 网络错误 shows. */
    @Test
    public void valuationRecordsFailingToLoadSaySo() throws Exception {
        android.support.v4.app.FragmentActivity host = Robolectric.buildActivity(android.support.v4.app.FragmentActivity.class).setup().get();
        Screens.offline(() -> {
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new com.mirotor.antqueen.ui.home.fragment.EvaluationFragment()).commitNow();
            Screens.waitFor("the failed list", () -> "网络错误".equals(ShadowToast.getTextOfLatestToast()));
            Screens.letRepliesIn();
            return null;
        });
        assertTrue("the loading dialog is closed", ShadowDialog.getShownDialogs().stream()
                .noneMatch(d -> d instanceof com.mirotor.antqueen.ui.common.LoadingDialog.LoadingDialog && d.isShowing()));
    }

    /** A VIN the scanner hands back to the free valuation's report (as the VIN page does once it is confirmed) shows in the report's VIN box. */
    @Test
    public void scannedVinShowsInTheFreeReport() {
        FreeEvaluationDetailsActivity2 report = Robolectric.buildActivity(FreeEvaluationDetailsActivity2.class,
                new Intent().putExtra("token", freeValuation("帕萨特 2022款 330TSI 豪华版"))).setup().get();
        View page = report.getWindow().getDecorView();
        Screens.waitFor("the report", () -> Screens.visibleTexts(page).contains("3.5万公里"));
        RecyclerView rows = report.findViewById(R.id.rv_list);
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        Screens.waitFor("the VIN box", () -> page.findViewById(R.id.vce_vin) != null);
        com.mirotor.newAntQueen.AmusiaBus.FunctionManager.getInstance().invokeFunction("setVinCode", new String[]{HomeJobsTest.VIN});
        Screens.waitFor("the scanned VIN", () -> HomeJobsTest.VIN.equals(((EditText) page.findViewById(R.id.vce_vin)).getText().toString()));
    }

    /** The free valuation's report page before its report has come (here: it never comes): its search opens nothing. */
    @Test
    public void freeReportWithoutItsReportOpensNothing() {
        FreeEvaluationDetailsActivity2 report = Robolectric.buildActivity(FreeEvaluationDetailsActivity2.class, new Intent().putExtra("token", "gone")).setup().get();
        Screens.letRepliesIn();
        HomeJobsTest.tap(report.findViewById(R.id.tv_search));
        assertEquals(null, shadowOf(report).getNextStartedActivity());
    }

    /** A free valuation of the user's model (registered 2022-03, 3.5万公里, in 上海), as the quick valuation leaves it; its token. */
    String freeValuation(String model) {
        String token = home.bought("valuation", "");
        synchronized (home.store) {
            home.store.table("queries").stream().filter(q -> token.equals(q.get("token"))).findFirst().get()
                    .putAll(java.util.Map.of("modelName", model, "regDate", "2022-03", "mileage", "3.5", "new_price", 24.0,
                    "cityName", "上海", "emission", "国VI"));
        }
        return token;
    }

    /** The precise valuation's checkout, opened without a type as the valuation tab opens it, is titled 精准估价. */
    @Test
    public void preciseValuationCheckoutIsTitledPrecise() {
        com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
        params.put("vin", HomeJobsTest.VIN);
        Intent open = new Intent().putExtra("exactParams", params).putExtra("vin", HomeJobsTest.VIN);
        EvaluationMiddleActivity checkout = Robolectric.buildActivity(EvaluationMiddleActivity.class, open).setup().get();
        assertEquals("精准估价", ((android.widget.TextView) checkout.findViewById(R.id.tv_top_left)).getText().toString());
    }
}
