package com.mirotor.antqueen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.mirotor.antqueen.ui.personal.TopAndRefreshActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

/** My listed cars ("我的" tab, 在售 / 下架): price, back on sale, delete, share, promote. */
@RunWith(RobolectricTestRunner.class)
public class MyCarsTest extends MarketBase {

    /** One of my wholesale cars (status 1 on sale, 0 off sale), shown in the tab the button opens. */
    private Activity myCar(String name, int status, int tab) {
        Map<String, Object> car = listed("1", name, 10);
        car.put("user_id", user.id);
        car.put("status", status);
        Activity mine = fromMeTab(tab);
        await("my car", () -> shows(mine.getWindow().getDecorView(), name));
        return mine;
    }

    private Map<String, Object> car(String name) {
        return store.table("cars").stream().filter(c -> name.equals(c.get("car_name"))).findFirst().orElse(null);
    }

    private static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    @Test
    public void changeMyCarsPrice() {
        String name = "调价车" + store.nextId();
        Activity mine = myCar(name, 1, R.id.rl_online);
        click(mine, R.id.rl_price);
        View dialog = dialog();
        assertTrue(shows(dialog, "10.0万元"));
        Screens.tap(dialog.findViewById(R.id.bt_confirm));
        assertEquals("请输入价格或者选择电议", toast());
        ((TextView) dialog.findViewById(R.id.et_price)).setText("9.8");
        Screens.tap(dialog.findViewById(R.id.bt_confirm));
        await("the new price", () -> "调价成功".equals(toast()));
        assertEquals("9.8", car(name).get("price"));
    }

    @Test
    public void putMyCarBackOnSale() {
        String name = "重新上架" + store.nextId();
        Activity mine = myCar(name, 0, R.id.rl_offline);
        click(mine, R.id.rl_put);
        assertTrue(shows(dialog(), "您是否要上架该车辆?"));
        Screens.tap(withText(dialog(), "确认上架"));
        await("the car back on sale", () -> "操作成功".equals(toast()));
        assertEquals(1, car(name).get("status"));
    }

    @Test
    public void deleteMyCar() {
        String name = "删除车" + store.nextId();
        Activity mine = myCar(name, 0, R.id.rl_offline);
        click(mine, R.id.rl_delete);
        assertTrue(shows(dialog(), "是否删除当前车辆？"));
        Screens.tap(withText(dialog(), "是"));
        await("the car deleted", () -> "删除成功".equals(toast()));
        assertEquals(null, car(name));
    }

    @Test
    public void shareMyCarsTextAndPhotos() {
        String name = "分享车" + store.nextId();
        Activity mine = myCar(name, 1, R.id.rl_online);
        click(mine, R.id.rl_share);
        Screens.tap(withText(dialog(), "图文分享"));
        await("the share text", () -> shows(dialog(), "分享步骤") && shows(dialog(), "13900000000"));
        Screens.tap(dialog().findViewById(R.id.tv_copy));
        ClipboardManager clipboard = (ClipboardManager) mine.getSystemService(Context.CLIPBOARD_SERVICE);
        String copied = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(copied.startsWith("蚂蚁推荐-进入APP查看车辆详情") && copied.contains(name));
    }

    @Test
    public void promoteMyCarPaidFromTheBalance() {
        String name = "推广车" + store.nextId();
        store.table("wallet").add(new LinkedHashMap<>(Map.of("user_id", user.id, "amount", 50.0)));
        Activity mine = myCar(name, 1, R.id.rl_online);
        click(mine, R.id.rl_tuiguang);
        Intent opened = shadowOf(mine).getNextStartedActivity();
        assertEquals(TopAndRefreshActivity.class.getName(), opened.getComponent().getClassName());
        TopAndRefreshActivity promote = Robolectric.buildActivity(TopAndRefreshActivity.class, opened).setup().get();
        View page = promote.getWindow().getDecorView();
        await("the promotion prices", () -> shows(page, "去付款(20.00元)"));
        assertTrue(shows(page, "国五") && shows(page, "10.0"));
        click(promote, R.id.bt_pay);
        await("the promotion", () -> "恭喜您，设置成功".equals(toast()));
        assertTrue(promote.isFinishing());
        assertTrue(((Number) car(name).get("top_until")).longValue() > System.currentTimeMillis());
        assertTrue(store.table("wallet").stream().anyMatch(w -> car(name).get("token").equals(w.get("car_token")) && Double.valueOf(-20.0).equals(w.get("amount"))));
    }

    @Test
    public void promotingByAlipayStaysUnpaid() {
        String name = "支付宝推广" + store.nextId();
        Activity mine = myCar(name, 1, R.id.rl_online);
        click(mine, R.id.rl_tuiguang);
        TopAndRefreshActivity promote = Robolectric.buildActivity(TopAndRefreshActivity.class, shadowOf(mine).getNextStartedActivity()).setup().get();
        await("the promotion prices", () -> shows(promote.getWindow().getDecorView(), "去付款(20.00元)"));
        click(promote, R.id.bt_pay);
        await("Alipay's answer", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, car(name).get("top_until"));
        assertTrue(store.table("orders").stream().anyMatch(o -> "unpaid".equals(o.get("status")) && "20.00".equals(o.get("amount"))));
    }
}
