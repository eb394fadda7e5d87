/*
 * Robolectric tests for the screens that list, price, take down, delete, share and promote the
 * current user's cars, and for the car photos and facts shown in the market, collection, bid and
 * dealer lists. Each test seeds rows into the fake server's tables through `store` and the base
 * class's `listed`, then opens a screen from the Me tab or by building the activity with an
 * intent. It then waits with `await` for the asynchronous replies, taps views or dialogs, and
 * checks toasts, view text, the clipboard or the stored rows. Robolectric records a started
 * activity without launching it, so tests that move to a second screen build it by hand from
 * `getNextStartedActivity()`. The private helpers chain together: `find` walks the view tree,
 * `row` climbs from a text to its list item, and `photoShown` looks inside that item.
 */
package com.mirotor.antqueen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.google.gson.Gson;
import com.mfsj.pictures.baselibrary.bean.HomeStarBean;

import com.mirotor.antqueen.ui.common.CarInfoImageActivity;
import com.mirotor.antqueen.ui.home.HomeStarActivity;
import com.mirotor.antqueen.ui.home.NewHomeActivity;
import com.mirotor.antqueen.ui.personal.CarOnLineActivity;
import com.mirotor.antqueen.ui.personal.MyCarActivity;
import com.mirotor.antqueen.ui.personal.NewCarTypeActivity;
import com.mirotor.antqueen.ui.personal.TopAndRefreshActivity;
import com.mirotor.antqueen.ui.personal.WholesCarOnLineActivity;
import com.mirotor.antqueen.ui.source.CarInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/** My listed cars ("我的" tab, 在售 / 下架): price, back on sale, delete, share, promote; the cars' photos and facts in the lists. */
@RunWith(RobolectricTestRunner.class)
public class MyCarsTest extends MarketBase {

    /** One of my wholesale cars (status 1 on sale, 0 off sale), shown in the tab the button opens. */
    private Activity myCar(String name, int status, int tab) {
        // The first argument "1" pairs with wholesale cars and "2" with retail ones across these
        // tests, and the price 10 later reads as "10.0万元" in the price dialog.
        Map<String, Object> car = listed("1", name, 10);
        // Owning the car makes it appear in this user's own lists. The edit lands on the returned
        // map before any screen is opened, so it is in place for the first fetch.
        car.put("user_id", user.id);
        car.put("status", status);
        // `tab` is the id of the Me-tab button to press, such as R.id.rl_online or
        // R.id.rl_offline.
        Activity mine = fromMeTab(tab);
        // The list fills from an asynchronous reply, so the helper only returns once the car's
        // name is visible somewhere under the window.
        await("my car", () -> shows(mine.getWindow().getDecorView(), name));
        return mine;
    }

    private Map<String, Object> car(String name) {
        // Returns the first stored car whose car_name equals `name`, or null when none does;
        // deleteMyCar relies on that null. The nextId suffix in every name keeps rows from
        // different tests apart.
        return store.table("cars").stream().filter(c -> name.equals(c.get("car_name"))).findFirst().orElse(null);
    }

    private static View dialog() {
        // Reads the newest dialog on each call, because a tap can replace the dialog that was
        // showing; callers therefore call this again after every tap.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    @Test
    public void changeMyCarsPrice() {
        // The store's next id is appended so the name matches only this test's car.
        String name = "调价车" + store.nextId();
        Activity mine = myCar(name, 1, R.id.rl_online);
        click(mine, R.id.rl_price);
        View dialog = dialog();
        // Listed at 10, the car's current price shows in 万元 with one decimal.
        assertTrue(shows(dialog, "10.0万元"));
        // Confirming with the price field still empty must be refused with a toast rather than
        // sent.
        Screens.tap(dialog.findViewById(R.id.bt_confirm));
        assertEquals("请输入价格或者选择电议", toast());
        ((TextView) dialog.findViewById(R.id.et_price)).setText("9.8");
        // The second confirm is made after 9.8 has been typed into the field.
        Screens.tap(dialog.findViewById(R.id.bt_confirm));
        await("the new price", () -> "调价成功".equals(toast()));
        // The price is stored as the typed text "9.8", not as a number.
        assertEquals("9.8", car(name).get("price"));
    }

    @Test
    public void putMyCarBackOnSale() {
        String name = "重新上架" + store.nextId();
        Activity mine = myCar(name, 0, R.id.rl_offline);
        // The off-sale tab's rl_put button asks before putting the car back on sale.
        click(mine, R.id.rl_put);
        assertTrue(shows(dialog(), "您是否要上架该车辆?"));
        Screens.tap(withText(dialog(), "确认上架"));
        await("the car back on sale", () -> "操作成功".equals(toast()));
        // Status returns to the on-sale value 1, compared as an Integer.
        assertEquals(1, car(name).get("status"));
    }

    /** A car taken down after a deal reads its deal price in 万 (the 下架 dialog asks 万元). */
    @Test
    public void myTakenDownCarShowsItsDealPrice() {
        String name = "成交车" + store.nextId();
        // Status 0 places the car on the off-sale tab, and deal_price is stored as the string "9".
        listed("1", name, 10).putAll(Map.of("user_id", user.id, "status", 0, "deal_price", "9"));
        Activity mine = fromMeTab(R.id.rl_offline);
        await("my taken-down car", () -> shows(mine.getWindow().getDecorView(), name));
        // `row` narrows the search to this car's list item, and the visible texts must come in the
        // order label, amount, unit.
        assertEquals(java.util.Arrays.asList("成交价：", "9", "万"), Screens.visibleTexts(row(mine.getWindow().getDecorView(), name).findViewById(R.id.ll_deal)));
    }

    @Test
    public void deleteMyCar() {
        String name = "删除车" + store.nextId();
        Activity mine = myCar(name, 0, R.id.rl_offline);
        click(mine, R.id.rl_delete);
        assertTrue(shows(dialog(), "是否删除当前车辆？"));
        // "是" is the confirming button of the delete question.
        Screens.tap(withText(dialog(), "是"));
        await("the car deleted", () -> "删除成功".equals(toast()));
        // `car` returns null once no stored row carries the name.
        assertEquals(null, car(name));
    }

    @Test
    public void shareMyCarsTextAndPhotos() {
        String name = "分享车" + store.nextId();
        Activity mine = myCar(name, 1, R.id.rl_online);
        click(mine, R.id.rl_share);
        Screens.tap(withText(dialog(), "图文分享"));
        // The share dialog is complete only when both the steps heading and the contact number in
        // the share text have arrived.
        await("the share text", () -> shows(dialog(), "分享步骤") && shows(dialog(), "13900000000"));
        Screens.tap(dialog().findViewById(R.id.tv_copy));
        ClipboardManager clipboard = (ClipboardManager) mine.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button puts the whole share text into the primary clip's first item.
        String copied = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        // The copied text opens with the fixed heading and carries this car's name.
        assertTrue(copied.startsWith("蚂蚁推荐-进入APP查看车辆详情") && copied.contains(name));
    }

    /** 复制 when a second car's share text failed to come copies the first line only: no crash, no earlier car's text. */
    @Test
    public void copyingAShareTextThatFailedCopiesTheFirstLineOnly() {
        // Two cars with distinct names, so that the second can fail on its own.
        String first = "先分享" + store.nextId(), second = "后分享" + store.nextId();
        listed("1", first, 10).put("user_id", user.id);
        Map<String, Object> gone = listed("1", second, 11);
        gone.put("user_id", user.id);
        Activity mine = fromMeTab(R.id.rl_online);
        View page = mine.getWindow().getDecorView();
        // Both rows must be listed before the second car is taken away.
        await("my cars", () -> shows(page, first) && shows(page, second));
        Screens.tap(row(page, first).findViewById(R.id.rl_share));
        Screens.tap(withText(dialog(), "图文分享"));
        await("the first share text", () -> shows(dialog(), first));
        // Closing the first share dialog leaves its text behind in the screen, which is what the
        // later copy must not reuse.
        Screens.tap(dialog().findViewById(R.id.tv_cancle));
        // Removing the second car's row after it has been listed makes its share-text request come
        // back without a car.
        store.table("cars").remove(gone);
        Screens.tap(row(page, second).findViewById(R.id.rl_share));
        Screens.tap(withText(dialog(), "图文分享"));
        // Lets the failed reply settle before the copy button is pressed.
        Screens.letRepliesIn();
        Screens.tap(dialog().findViewById(R.id.tv_copy));
        ClipboardManager clipboard = (ClipboardManager) mine.getSystemService(Context.CLIPBOARD_SERVICE);
        // An exact match with the heading and a single newline shows that the copy used neither
        // the first car's text nor any text from the failed reply.
        assertEquals("蚂蚁推荐-进入APP查看车辆详情\n", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** My cars, once closed, leave no broadcast receiver behind to refetch counts or open share steps for the gone screen. */
    @Test
    public void closingMyCarsLeavesNoReceiverBehind() {
        String name = "关闭车" + store.nextId();
        listed("1", name, 10).put("user_id", user.id);
        // Reads the private receiver map of the app-wide LocalBroadcastManager by reflection; its
        // keys are the registered receivers. Because the map is live, its keys can be compared
        // again after the screen closes.
        Map<?, ?> receivers = ReflectionHelpers.getField(LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()), "mReceivers");
        // A copied snapshot, so that receivers registered by earlier code do not count against
        // this screen.
        Set<Object> before = new HashSet<>(receivers.keySet());
        // `setup()` drives the activity through create, start and resume, the point at which it
        // would register its receivers.
        ActivityController<MyCarActivity> mine = Robolectric.buildActivity(MyCarActivity.class, new Intent()).setup();
        await("my car", () -> shows(mine.get().getWindow().getDecorView(), name));
        // After a full pause, stop and destroy, the key set must match the snapshot exactly.
        mine.pause().stop().destroy();
        assertEquals(before, new HashSet<>(receivers.keySet()));
    }

    /** My cars remade by the system (as when the phone turns) on its 下架 page: its pages come back and still list my car taken down. */
    @Test
    public void myCarsAfterRecreation() {
        String name = "重建车" + store.nextId();
        listed("1", name, 10).putAll(Map.of("user_id", user.id, "status", 0));
        // The extra "pos" 1 opens the activity on its off-sale page.
        ActivityController<MyCarActivity> mine = Robolectric.buildActivity(MyCarActivity.class, new Intent().putExtra("pos", 1)).setup();
        await("my car", () -> shows(mine.get().getWindow().getDecorView(), name));
        // Pending replies are drained first, so none lands in the instance that recreate is about
        // to discard.
        Screens.letRepliesIn();
        // `recreate()` replaces the activity. The lambda below calls `mine.get()` again so that it
        // looks at the new instance and not the old one.
        mine.recreate();
        await("my car again", () -> shows(mine.get().getWindow().getDecorView(), name));
    }

    /** 图文分享 opens the share steps once, for the car shared: not again on the 下架 page seen before, nor on my cars under a detail page's share. */
    @Test
    public void shareStepsOpenOnlyOnThePageSharedFrom() {
        String name = "单次分享" + store.nextId();
        listed("1", name, 10).put("user_id", user.id);
        ActivityController<MyCarActivity> mine = Robolectric.buildActivity(MyCarActivity.class, new Intent()).setup();
        View page = mine.get().getWindow().getDecorView();
        await("my car", () -> shows(page, name));
        // Visiting the second page and coming back creates that page too, so it is in place and
        // could react to the share.
        click(mine.get(), R.id.rl2);
        click(mine.get(), R.id.rl1);
        Screens.letRepliesIn();
        Screens.tap(row(page, name).findViewById(R.id.rl_share));
        Screens.tap(withText(dialog(), "图文分享"));
        await("the share text", () -> shows(dialog(), name));
        Screens.tap(dialog().findViewById(R.id.tv_cancle));
        // Tapping the row starts the wholesale detail screen, which is recorded but not launched.
        Screens.tap(row(page, name));
        // Pausing and stopping mimics the list being covered by the detail screen while it stays
        // alive underneath.
        mine.pause().stop();
        Activity detail = Robolectric.buildActivity(com.mirotor.antqueen.ui.source.WholesCarDetailActivity.class,
                shadowOf(mine.get()).getNextStartedActivity()).setup().get();
        await("the car's detail", () -> shows(detail.getWindow().getDecorView(), name));
        click(detail, R.id.iv_share);
        // Counts the dialogs shown so far, so that only those opened by the detail page's share
        // are checked below.
        int shown = ShadowDialog.getShownDialogs().size();
        Screens.tap(withText(dialog(), "图文分享"));
        await("the detail's share text", () -> shows(dialog(), name));
        // Drains late replies so that any second share-steps dialog would already be showing.
        Screens.letRepliesIn();
        java.util.List<android.app.Dialog> opened = ShadowDialog.getShownDialogs();
        // Exactly one newly shown dialog may carry the car's name; a copy opened by the covered
        // list would make this 2.
        assertEquals(1, opened.subList(shown, opened.size()).stream().filter(d -> shows(d.getWindow().getDecorView(), name)).count());
    }

    @Test
    public void promoteMyCarPaidFromTheBalance() {
        String name = "推广车" + store.nextId();
        // A balance of 50.0 covers the 20.00 promotion, so payment is taken from it.
        store.table("wallet").add(new LinkedHashMap<>(Map.of("user_id", user.id, "amount", 50.0)));
        Activity mine = myCar(name, 1, R.id.rl_online);
        click(mine, R.id.rl_tuiguang);
        // The promotion button only records an intent for TopAndRefreshActivity, which is checked
        // and then built by hand.
        Intent opened = shadowOf(mine).getNextStartedActivity();
        assertEquals(TopAndRefreshActivity.class.getName(), opened.getComponent().getClassName());
        TopAndRefreshActivity promote = Robolectric.buildActivity(TopAndRefreshActivity.class, opened).setup().get();
        View page = promote.getWindow().getDecorView();
        await("the promotion prices", () -> shows(page, "去付款(20.00元)"));
        // The promotion page repeats the car's emission standard and its price of 10.0.
        assertTrue(shows(page, "国五") && shows(page, "10.0"));
        // isShown is false when the view or any of its ancestors is hidden.
        assertFalse("no 4S badge the screen never sets", promote.findViewById(R.id.iv_4s).isShown());
        click(promote, R.id.bt_pay);
        await("the promotion", () -> "恭喜您，设置成功".equals(toast()));
        // The page finishes itself after a successful payment.
        assertTrue(promote.isFinishing());
        // top_until must be a timestamp in the future, and any Number is accepted.
        assertTrue(((Number) car(name).get("top_until")).longValue() > System.currentTimeMillis());
        // The charge is a wallet row tied to the car's token. `Double.valueOf(-20.0)` matters
        // because equals fails against a row storing Integer -20.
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
        // The payment failure shows as the latest toast.
        await("Alipay's answer", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // With the payment failed, the car gets no top_until.
        assertEquals(null, car(name).get("top_until"));
        // The order is still stored, as unpaid, with its amount kept as the string "20.00".
        assertTrue(store.table("orders").stream().anyMatch(o -> "unpaid".equals(o.get("status")) && "20.00".equals(o.get("amount"))));
    }

    /** The car's photo kept in the object store under its key, as the app's upload leaves it. */
    private Map<String, Object> withPhoto(Map<String, Object> car) {
        // A small solid-colour bitmap is enough for Glide to decode into a real bitmap drawable.
        Bitmap photo = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(30, 100, 200));
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // Stored as JPEG bytes at quality 90, the form the photo would have after upload.
        photo.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        // Keyed by the car's own images field, so the car row and its photo stay linked; the
        // returned map lets calls be chained.
        store.table("photos").add(new LinkedHashMap<>(Map.of("key", car.get("images"), "bytes", jpeg.toByteArray())));
        return car;
    }

    /**
     * Depth-first, pre-order search: the root is tested before its children, children run in index
     * order, and the first match wins. It returns null when nothing under root matches.
     */
    private static View find(View root, Predicate<View> wanted) {
        if (wanted.test(root)) {
            return root;
        }
        // The instanceof test in the loop condition ends the loop at once for views that are not
        // groups, so a leaf only tests itself.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), wanted);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A shown picture under root that Glide loaded from the server (a placeholder is a resource, not Glide's bitmap). */
    private static boolean photoShown(View root) {
        return find(root, v -> {
            // Only visible ImageViews count; any other view yields null and fails the test below.
            Drawable shown = v instanceof ImageView && v.isShown() ? ((ImageView) v).getDrawable() : null;
            if (shown instanceof TransitionDrawable) { // Glide's cross-fade from the placeholder
                // Layer 1 of the transition is the newly loaded image; layer 0 is the placeholder
                // it fades from.
                shown = ((TransitionDrawable) shown).getDrawable(1);
            }
            return shown != null && shown.getCurrent() instanceof GlideBitmapDrawable; // getCurrent: a squared one
        }) != null;
    }

    /** The list row that shows this text, or null. */
    private static View row(View screen, String text) {
        // Takes the first visible TextView, in depth-first order, whose text contains `text`, so a
        // name shared with another row would return the earlier row.
        View shown = find(screen, v -> v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains(text));
        // Climbs until the parent is a RecyclerView or an AbsListView such as ListView or
        // GridView, which makes the result the item view itself.
        while (shown != null && !(shown.getParent() instanceof RecyclerView || shown.getParent() instanceof AbsListView)) {
            // At the top of the tree the parent is not a View, so the climb ends in null when the
            // text sits in no list.
            shown = shown.getParent() instanceof View ? (View) shown.getParent() : null;
        }
        return shown;
    }

    private static void awaitPhotoInRow(View screen, String name) {
        // The row is looked up on every poll because the list may rebind or replace its item views
        // while the photo loads.
        await("the photo of " + name, () -> row(screen, name) != null && photoShown(row(screen, name)));
    }

    /** The market tab's wholesale and retail rows show each car's photo. */
    @Test
    public void marketListsShowTheCarsPhotos() {
        String wholesale = "有图批发" + store.nextId();
        String retail = "有图零售" + store.nextId();
        // The "1" car goes to the wholesale list and the "2" car to the retail list.
        withPhoto(listed("1", wholesale, 9));
        withPhoto(listed("2", retail, 9));
        NewHomeActivity home = home();
        // car_option opens the market tab, which starts on the wholesale rows; tv_retail switches
        // to the retail ones.
        click(home, R.id.car_option);
        View screen = home.getWindow().getDecorView();
        awaitPhotoInRow(screen, wholesale);
        click(home, R.id.tv_retail);
        awaitPhotoInRow(screen, retail);
    }

    /** My car's row shows its photo, and 图文分享 saves the photo picked to the gallery. */
    @Test
    public void myCarsShowTheirPhotoAndTheShareSavesIt() {
        String name = "有图我的" + store.nextId();
        // Adds the photo first, then makes the car this user's, both on the same map.
        withPhoto(listed("1", name, 10)).put("user_id", user.id);
        Activity mine = fromMeTab(R.id.rl_online);
        awaitPhotoInRow(mine.getWindow().getDecorView(), name);
        click(mine, R.id.rl_share);
        Screens.tap(withText(dialog(), "图文分享"));
        await("the share steps", () -> shows(dialog(), "分享步骤"));
        // The grid holds the car's photos offered for sharing.
        GridView photos = dialog().findViewById(R.id.gridview);
        await("the photo to share", () -> photoShown(photos));
        Screens.tap(dialog().findViewById(R.id.bt_save)); // every photo starts picked
        await("the photo saved", () -> "已保存到相册".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** My collections (wholesale and retail tabs) and my bids show the cars' photos. */
    @Test
    public void myCollectionsAndBidsShowTheCarsPhotos() {
        String wholesale = "有图收藏批发" + store.nextId();
        String retail = "有图收藏零售" + store.nextId();
        // The wholesale car is kept so that the bid below can point to it by token.
        Map<String, Object> car = withPhoto(listed("1", wholesale, 10));
        collect(car);
        collect(withPhoto(listed("2", retail, 11)));
        // A bid by this user on the wholesale car at 9.5, type "1", timestamped now, so the car
        // shows under my bids.
        store.table("bids").add(new LinkedHashMap<>(Map.of("user_id", user.id, "car_token", car.get("token"), "price", "9.5",
                "phone", user.phone, "type", "1", "time", System.currentTimeMillis())));
        Activity collections = fromMeTab(R.id.rl_my_collection);
        awaitPhotoInRow(collections.getWindow().getDecorView(), wholesale);
        // tv_retail switches the collections screen to its retail tab.
        click(collections, R.id.tv_retail);
        awaitPhotoInRow(collections.getWindow().getDecorView(), retail);
        // The bids screen is reached from its own Me-tab button.
        Activity bids = fromMeTab(R.id.rl_my_bid);
        awaitPhotoInRow(bids.getWindow().getDecorView(), wholesale);
    }

    /** A photo tapped in the 批发 tab opens in the viewer, which shows and saves it. */
    @Test
    public void wholesaleTabPhotoShowsInTheViewerAndIsSaved() {
        String name = "看大图" + store.nextId();
        withPhoto(listed("1", name, 8));
        NewHomeActivity home = home();
        // The wholesale button opens the market's 批发 list, whose rows carry a photo grid.
        click(home, R.id.wholesale);
        View screen = home.getWindow().getDecorView();
        awaitPhotoInRow(screen, name);
        // The first GridView inside the car's row is its photo grid.
        GridView photos = (GridView) find(row(screen, name), v -> v instanceof GridView);
        // Clicks position 0 with the grid's first child view and id 0, which is how the viewer is
        // asked to open on the first photo.
        photos.performItemClick(photos.getChildAt(0), 0, 0);
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(CarInfoImageActivity.class.getName(), opened.getComponent().getClassName());
        CarInfoImageActivity viewer = Robolectric.buildActivity(CarInfoImageActivity.class, opened).setup().get();
        // The viewer counts as ready only once its pager holds a loaded Glide bitmap.
        await("the photo in the viewer", () -> photoShown(viewer.findViewById(R.id.carinfo_img_viewpager)));
        click(viewer, R.id.txt_save_image);
        await("the photo saved", () -> "已保存到相册".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A star dealer's shop (HomeStarActivity, as the home page's star row opens it) on its retail page. */
    private HomeStarActivity starShop(Map<String, Object> car, String title) {
        // Builds the star bean from JSON with the car owner's id, one car in all and no wholesale
        // cars, so the shop opens on its retail list.
        Intent open = new Intent().putExtra("HomeStarBean", new Gson().fromJson("{\"userId\":" + car.get("user_id")
                + ",\"carCount\":1,\"wholeSaleCarCount\":0}", HomeStarBean.Data.class));
        HomeStarActivity star = Robolectric.buildActivity(HomeStarActivity.class, open).setup().get();
        // Waits on `title`, which callers pass as the car name or as the series name the row
        // shows.
        await("the dealer's retail car", () -> shows(star.getWindow().getDecorView(), title));
        return star;
    }

    /** A star dealer's retail row shows the car's registration month beside its mileage. */
    @Test
    public void starDealersRetailRowShowsTheRegistrationMonth() {
        Map<String, Object> car = listed("2", "明星上牌" + store.nextId(), 12);
        // The name is read back from the map that `listed` returned.
        String name = String.valueOf(car.get("car_name"));
        // The row joins the registration month and the mileage with " / ", the mileage in 万公里.
        assertTrue(shows(row(starShop(car, name).getWindow().getDecorView(), name), "2019-05 / 3.0万公里"));
    }

    /** The old retail info page shows the car's photos, the new-car price, the dates and the contact the car was published with. */
    @Test
    public void oldRetailInfoPageShowsGuidePriceDatesAndContact() {
        Map<String, Object> car = withPhoto(listed("2", "老详情" + store.nextId(), 15));
        // Adds the VIN, the insurance and inspection months and the contact person that the info
        // page must show.
        car.putAll(Map.of("vin", "LSVAU2180N2183947", "insurance_time", "2026-08", "annual_time", "2027-03", "contact", "王先生"));
        // Waits on the series title, not the car name, because the dealer's retail row is titled
        // by series.
        HomeStarActivity star = starShop(car, "帕萨特");
        // rll_carsource_item is the row's tappable body, which starts CarInfoActivity.
        Screens.tap(row(star.getWindow().getDecorView(), "帕萨特").findViewById(R.id.rll_carsource_item));
        CarInfoActivity info = Robolectric.buildActivity(CarInfoActivity.class, shadowOf(star).getNextStartedActivity()).setup().get();
        // The contact field is filled last, from the reply, so it is used as the sign that all the
        // facts have arrived.
        await("the car's facts", () -> "王先生".equals(((TextView) info.findViewById(R.id.carinfo_business_person)).getText().toString()));
        assertEquals("22.8万", ((TextView) info.findViewById(R.id.carinfo_car_guidance)).getText().toString());
        // The on-road date gains a day part, while the insurance and inspection dates stay in
        // month form.
        assertEquals("2019-05-01", ((TextView) info.findViewById(R.id.carinfo_car_ontime)).getText().toString());
        assertEquals("2026-08", ((TextView) info.findViewById(R.id.carinfo_car_insurancetime)).getText().toString());
        assertEquals("2027-03", ((TextView) info.findViewById(R.id.carinfo_car_annualtime)).getText().toString());
        await("the photos in the banner and under 车辆图片", () -> photoShown(info.findViewById(R.id.carinfo_image_banner))
                && photoShown(info.findViewById(R.id.carinfo_car_imgagelist)));
    }

    /** The personal centre (PersonalFragment; no screen hosts it, so a plain FragmentActivity does) counts my wholesale cars on sale and off, and my retail cars apart from them. */
    @Test
    public void personalCentreCountsMyWholesaleCarsOnSaleAndOff() {
        // One car on sale and two off sale, so the expected counts are 1 and 2.
        for (int status : new int[]{1, 0, 0}) {
            listed("1", "批发计数" + store.nextId(), 10).putAll(Map.of("user_id", user.id, "status", status));
        }
        // The retail car carries no status of its own yet counts as on sale in the garage counts,
        // while the wholesale counts stay 1 and 2.
        listed("2", "零售不计" + store.nextId(), 10).put("user_id", user.id);
        android.support.v4.app.FragmentActivity host = Robolectric.buildActivity(android.support.v4.app.FragmentActivity.class).setup().get();
        // `commitNow` attaches the fragment synchronously, so its views exist for the findViewById
        // calls that follow.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new com.mirotor.antqueen.ui.personal.PersonalFragment()).commitNow();
        TextView online = host.findViewById(R.id.txt_pwholes_online_num);
        TextView offline = host.findViewById(R.id.txt_pwholes_offline_num);
        await("my wholesale counts", () -> "1".equals(online.getText().toString()) && "2".equals(offline.getText().toString()));
        TextView retailOnline = host.findViewById(R.id.txt_garage_online_num);
        await("my retail counts", () -> "1".equals(retailOnline.getText().toString()));
        // No retail car was taken down, so the off-sale garage count reads "0".
        assertEquals("0", ((TextView) host.findViewById(R.id.txt_garage_offline_num)).getText().toString());
    }

    /** A 国V car shows its emission standard in 我的车辆 and in 我的批发. */
    @Test
    public void myCarsAndMyWholesaleShowTheEmissionStandard() {
        String name = "国V车" + store.nextId();
        // The standard is stored as "国V"; both screens must show it as "国五".
        listed("1", name, 10).putAll(Map.of("user_id", user.id, "emission", "国V"));
        Activity mine = fromMeTab(R.id.rl_online);
        await("my car", () -> shows(mine.getWindow().getDecorView(), name));
        assertTrue(shows(row(mine.getWindow().getDecorView(), name), "国五"));
        // type 1 opens the list of wholesale cars on sale.
        Activity wholesale = Robolectric.buildActivity(WholesCarOnLineActivity.class, new Intent().putExtra("type", 1)).setup().get();
        await("my wholesale car", () -> shows(wholesale.getWindow().getDecorView(), name));
        assertTrue(shows(row(wholesale.getWindow().getDecorView(), name), "国五"));
    }

    /** My last wholesale car on sale, taken down from its detail page, leaves my online wholesale list when I come back to it. */
    @Test
    public void myLastWholesaleCarTakenDownInItsDetailLeavesTheOnlineList() {
        String name = "批发下架" + store.nextId();
        listed("1", name, 10).put("user_id", user.id);
        org.robolectric.android.controller.ActivityController<WholesCarOnLineActivity> list =
                Robolectric.buildActivity(WholesCarOnLineActivity.class, new Intent().putExtra("type", 1)).setup();
        View page = list.get().getWindow().getDecorView();
        await("my wholesale car", () -> shows(page, name));
        Screens.tap(row(page, name));
        // Pausing alone is enough to mimic the detail screen covering the list, and it lets
        // `resume` below bring the list back.
        list.pause();
        Activity detail = Robolectric.buildActivity(com.mirotor.antqueen.ui.source.WholesCarDetailActivity.class,
                shadowOf(list.get()).getNextStartedActivity()).setup().get();
        await("the car's detail", () -> shows(detail.getWindow().getDecorView(), name));
        // bt_status on the detail page asks for confirmation before taking the car down.
        click(detail, R.id.bt_status);
        Screens.tap(withText(dialog(), "确认下架"));
        // The detail screen finishing marks the take-down as done.
        await("the car taken down", detail::isFinishing);
        list.resume();
        // After resume the list must refetch and drop the row; this car was the last one, so the
        // reply is empty.
        await("the emptied list", () -> !shows(page, name));
    }

    /** My retail cars on sale filtered to a brand I have none of: the list empties, the earlier car goes. */
    @Test
    public void myRetailCarsFilteredToABrandWithoutCarsShowNone() {
        String name = "零售筛选" + store.nextId();
        listed("2", name, 12).put("user_id", user.id);
        // type 1 opens my retail cars on sale.
        Activity online = Robolectric.buildActivity(CarOnLineActivity.class, new Intent().putExtra("type", 1)).setup().get();
        await("my retail car", () -> shows(online.getWindow().getDecorView(), name));
        // Drains the first load so that its reply cannot land after the filtered one.
        Screens.letRepliesIn();
        // rl_brand starts the brand picker, which is recorded but not launched.
        click(online, R.id.rl_brand);
        com.mirotor.antqueen.ui.source.entity.BrandEntity.BrandListBean ferrari = new com.mirotor.antqueen.ui.source.entity.BrandEntity.BrandListBean();
        // A brand that none of the user's cars carries.
        ferrari.setBrand_name("法拉利");
        // Hands the picked brand back as the picker's result with request code 8, as if the picker
        // had returned it.
        shadowOf(online).receiveResult(shadowOf(online).getNextStartedActivity(), 8, new Intent().putExtra("brand_model", ferrari));
        // The empty reply shows a no-data toast.
        await("no 法拉利 cars", () -> "未找到相关数据".equals(toast()));
        // The row from the earlier, unfiltered load must also be removed.
        await("the earlier car gone", () -> !shows(online.getWindow().getDecorView(), name));
    }

    /** My retail cars on sale read 审核通过; the push-opened list names the car by its series, and so does its take-down question. */
    @Test
    public void myRetailCarsReadApprovedAndAreNamedBySeries() {
        String name = "零售审核" + store.nextId();
        // brand and vin let the screens name the car by brand and series rather than by car_name.
        listed("2", name, 13).putAll(Map.of("user_id", user.id, "brand", "大众", "vin", "LSVAU2180N2183947"));
        Activity online = Robolectric.buildActivity(CarOnLineActivity.class, new Intent().putExtra("type", 1)).setup().get();
        await("my retail car", () -> shows(online.getWindow().getDecorView(), name));
        // Cars on sale read as approved, and the unapproved label must not appear anywhere on the
        // screen.
        assertTrue(shows(online.getWindow().getDecorView(), "审核通过") && !shows(online.getWindow().getDecorView(), "未审核"));
        NewCarTypeActivity pushed = Robolectric.buildActivity(NewCarTypeActivity.class, new Intent().putExtra("type", 1)).setup().get();
        // The list joins the registration year and month with the series name.
        await("the car by its series", () -> shows(pushed.getWindow().getDecorView(), "2019年05月 帕萨特"));
        // tv_updown is the row's take-down button, which opens an AlertDialog.
        Screens.tap(row(pushed.getWindow().getDecorView(), "帕萨特").findViewById(R.id.tv_updown));
        // The question joins brand and series with no space between them.
        assertTrue(shows(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), "确认下架 大众帕萨特?"));
    }
}
