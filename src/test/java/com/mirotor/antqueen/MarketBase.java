package com.mirotor.antqueen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.mirotor.antqueen.logic.common.CommonConstant;
import com.mirotor.antqueen.ui.home.NewHomeActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import stubserver.Store;

/** What the market tests share: a signed-in user, listings in the stand-in server's store, taps and waits. */
abstract class MarketBase {

    protected Store store;
    protected Store.User user;

    @Before
    public void signIn() {
        store = Screens.server().store();
        user = newUser();
        CommonConstant.setUserChange("", store.login(user), String.valueOf(user.id), user.key, "0", "1", user.phone,
                RuntimeEnvironment.getApplication());
        CommonConstant.setUserIsShowPriceSharedp("1", RuntimeEnvironment.getApplication());
        RuntimeEnvironment.getApplication().getSharedPreferences("userinfo", Context.MODE_PRIVATE).edit().putBoolean("privacy_agreed", true).commit();
    }

    /**
     * Lets the replies still in flight in: Volley holds back every later request to a URL while one to it is
     * unfinished, and it finishes them on the main looper, which the next test resets.
     */
    @After
    public void letRepliesIn() throws Exception {
        Screens.letRepliesIn();
        for (ActivityController<NewHomeActivity> opened : homes) {
            opened.pause().stop().destroy();
        }
        Screens.letRepliesIn();
    }

    protected Store.User newUser() {
        return store.register("139" + (10000000 + (int) (Math.random() * 89999999)), "pass1234", null);
    }

    /** A listing as MarketRoutes keeps it (table "cars"), owned by another dealer. */
    protected Map<String, Object> listed(String type, String name, double price) {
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

    /** Home screens a test opened, closed after it: their tabs leave the app-wide EventBus, where the wholesale tab of
     * an earlier test would append each later page to the list it shares with the next test's tab. */
    private final List<ActivityController<NewHomeActivity>> homes = new ArrayList<>();

    protected NewHomeActivity home() {
        ActivityController<NewHomeActivity> opened = Robolectric.buildActivity(NewHomeActivity.class, new Intent()).setup();
        homes.add(opened);
        return opened.get();
    }

    /** Waits for the server's reply, letting the clock run so delayed loads and layout passes happen. */
    protected static void await(String what, java.util.function.BooleanSupplier condition) {
        Screens.waitFor(what, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    protected static boolean shows(View screen, String text) {
        for (String shown : Screens.visibleTexts(screen)) {
            if (shown.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** The text of the last toast (ToastUtil shows its text in a custom view). */
    protected static String toast() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.tv_toast)).getText().toString();
    }

    /** A tap; ButterKnife's listeners take the next tap only after the main looper has run. */
    protected static void click(Activity activity, int id) {
        Screens.tap(activity.findViewById(id));
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The first view under root showing exactly this text. */
    protected static View withText(View root, String text) {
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

    /** Opens a screen from the "我的" tab and builds it. */
    protected Activity fromMeTab(int button) {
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

    protected void collect(Map<String, Object> car) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", store.nextId());
        row.put("user_id", user.id);
        row.put("car_token", car.get("token"));
        row.put("time", System.currentTimeMillis());
        store.table("collections").add(row);
    }
}
