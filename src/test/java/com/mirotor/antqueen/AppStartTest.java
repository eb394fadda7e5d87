package com.mirotor.antqueen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.mirotor.antqueen.ui.home.NewHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The start, as Android starts the app: the manifest's Application and launcher activity, with the
 * stand-in server answering the first screen's calls. Also the README's start command: it saves a
 * picture of the first screen to target/start.png (drawn in Robolectric's native graphics mode, which
 * the build sets for every test so that all share one sandbox and one server) and prints its visible texts.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherShowsTheHomePageFilledByTheServer() throws Exception {
        Screens.server();
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof ExampleApplication);

        ExampleApplication.types = 0; // the banner is loaded once per process, by the first home page
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(launch, 0);
        assertEquals("com.mirotor.antqueen.ui.home.NewHomeActivity", launcher.activityInfo.name);
        Activity activity = Robolectric.buildActivity(
                Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), launch).setup().get();

        View screen = activity.getWindow().getDecorView();
        // the home page's tiles are named by the server's site content (stubs/server/data/site.json)
        Screens.waitFor("the home page's tiles from the server", () -> Screens.visibleTexts(screen).contains("车辆状态"));
        // the banner's pictures and, for a guest, the campaign pop-up's: the stand-in's own (data/pictures)
        ViewGroup banner = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.sib_simple_usage)).getChildAt(0);
        Screens.waitFor("the banner's pictures", () -> loaded(banner));
        Screens.waitFor("the campaign pop-up", () -> shadowOf(app).getLatestPopupWindow() != null);
        ViewGroup campaign = (ViewGroup) ((ViewGroup) shadowOf(app).getLatestPopupWindow().getContentView()
                .findViewById(R.id.sib_simple_usage_xinren)).getChildAt(0);
        Screens.waitFor("the campaign's picture", () -> loaded(campaign));

        screen.measure(View.MeasureSpec.makeMeasureSpec(screen.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(screen.getHeight(), View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, screen.getWidth(), screen.getHeight());
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        File file = new File("target/start.png");
        try (OutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Start screen picture: " + file.getAbsolutePath());
        System.out.println("Start screen texts: " + Screens.visibleTexts(screen));
        Screens.letRepliesIn();
    }

    /** Every page of a banner (SimpleImageBanner's pager) shows its picture as loaded. */
    private static boolean loaded(ViewGroup pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (!(((ImageView) pager.getChildAt(i).findViewById(R.id.iv)).getDrawable() instanceof GlideBitmapDrawable)) {
                return false;
            }
        }
        return pager.getChildCount() > 0;
    }

    /** Scrolled past the banner, the pinned tab strip covers the page under it and switches the product. */
    @Test
    public void pinnedTabStripSwitchesTheProduct() throws Exception {
        new HomeJobsTest().signIn();
        View[] screen = new View[1];
        NewHomeActivity home = HomeJobsTest.home(screen);
        home.findViewById(R.id.home_scroll_view).scrollTo(0, home.findViewById(R.id.sib_simple_usage).getHeight());
        View pinned = home.findViewById(R.id.home_selected_view_2);
        Screens.tap(pinned.findViewById(R.id.home_seleted_view4));
        assertTrue("the pinned strip has a background of its own", pinned.getBackground() != null);
        assertEquals(3, ((ViewPager) home.findViewById(R.id.home_view_pager)).getCurrentItem());
        Screens.letRepliesIn();
    }
}
