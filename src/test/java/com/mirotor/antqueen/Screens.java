package com.mirotor.antqueen;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** What the tests share: the stand-in server, and waiting for replies that arrive on the main looper. */
final class Screens {

    private Screens() {
    }

    static StubServer server() {
        // The JVM reads the app's host names from the stub hosts file; a lookup on a dispatcher that Volley's
        // RequestQueue.start() has just interrupted fails there and is cached for 10 s: keep the first good answer, and cache no failure.
        java.security.Security.setProperty("networkaddress.cache.ttl", "-1");
        java.security.Security.setProperty("networkaddress.cache.negative.ttl", "0");
        try {
            StubServer server = StubServer.start();
            // Each name is looked up once here, on a thread that nothing interrupts, so no first lookup falls to a dispatcher.
            for (String line : java.nio.file.Files.readAllLines(java.nio.file.Paths.get(System.getProperty("jdk.net.hosts.file")))) {
                java.net.InetAddress.getAllByName(line.trim().split("\\s+")[1]);
            }
            return server;
        } catch (Exception e) {
            throw new IllegalStateException("stand-in server did not start", e);
        }
    }

    /**
     * Runs the main looper until the condition holds (server replies come back on it), at most 15 s; the
     * looper's clock moves on with real time, so posted frames and delayed work run as they would.
     */
    static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the body as with no network: each URL connection goes to a closed port, and HttpUtil's client
     * refuses each request; both are put back after.
     */
    static <T> T offline(java.util.function.Supplier<T> body) throws Exception {
        Field field = com.mirotor.antqueen.logic.httputil.HttpUtil.class.getDeclaredField("client");
        field.setAccessible(true);
        org.apache.http.impl.client.DefaultHttpClient http = (org.apache.http.impl.client.DefaultHttpClient)
                ((com.loopj.android.http.AsyncHttpClient) field.get(null)).getHttpClient();
        org.apache.http.HttpRequestInterceptor refuse = (request, context) -> {
            throw new javax.net.ssl.SSLException("offline"); // not retried
        };
        java.net.ProxySelector online = java.net.ProxySelector.getDefault();
        java.net.ProxySelector.setDefault(new java.net.ProxySelector() {
            public List<java.net.Proxy> select(java.net.URI uri) {
                return List.of(new java.net.Proxy(java.net.Proxy.Type.HTTP, new java.net.InetSocketAddress("127.0.0.1", 9)));
            }
            public void connectFailed(java.net.URI uri, java.net.SocketAddress address, java.io.IOException e) { }
        });
        http.addRequestInterceptor(refuse);
        try {
            return body.get();
        } finally {
            java.net.ProxySelector.setDefault(online);
            http.removeRequestInterceptorByClass(refuse.getClass());
        }
    }

    /** Runs the body with each request of VolleyUtil's queue answered by a Wi-Fi sign-in page, and lets those answers in. */
    static <T> T behindSignInPage(java.util.function.Supplier<T> body) throws Exception {
        java.lang.reflect.Field field = com.mirotor.antqueen.logic.httputil.VolleyUtil.class.getDeclaredField("requestQueue");
        field.setAccessible(true);
        Object online = field.get(null);
        java.util.concurrent.atomic.AtomicInteger answered = new java.util.concurrent.atomic.AtomicInteger();
        com.android.volley.RequestQueue page = new com.android.volley.RequestQueue(new com.android.volley.toolbox.NoCache(),
                request -> {
                    answered.incrementAndGet();
                    return new com.android.volley.NetworkResponse("<html>请登录WiFi</html>".getBytes(java.nio.charset.StandardCharsets.UTF_8));
                });
        java.lang.reflect.Field current = com.android.volley.RequestQueue.class.getDeclaredField("mCurrentRequests");
        current.setAccessible(true);
        java.util.Set<?> inFlight = (java.util.Set<?>) current.get(page);
        page.start();
        field.set(null, page);
        try {
            T result = body.get();
            waitFor("the sign-in page's answer", () -> {
                synchronized (inFlight) {
                    return answered.get() > 0 && inFlight.isEmpty();
                }
            });
            return result;
        } finally {
            field.set(null, online);
            page.stop();
        }
    }

    /**
     * Lets the replies still in flight in before a test ends: Volley finishes each request on the main
     * looper, which the next test resets, and a request left unfinished would stay in the shared queue.
     */
    static void letRepliesIn() {
        try {
            Field queue = VolleyUtil.class.getDeclaredField("requestQueue");
            queue.setAccessible(true);
            Field current = RequestQueue.class.getDeclaredField("mCurrentRequests");
            current.setAccessible(true);
            Set<?> inFlight = (Set<?>) current.get(queue.get(null));
            waitFor("the replies in flight", () -> {
                synchronized (inFlight) {
                    return inFlight.isEmpty();
                }
            });
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A user's tap: the main looper runs first for a moment, as between two taps (layout passes, a drawer's slide;
     * ButterKnife takes one tap per pass), and the view must show at a size that can be tapped, in groups that show
     * too, or a user could not reach it.
     */
    static boolean tap(View view) {
        View window = view.getRootView();
        Bitmap frame = Bitmap.createBitmap(Math.max(1, window.getWidth()), Math.max(1, window.getHeight()), Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 15; i++) { // frames drawn, so that slides and scrolls run on as on a screen
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            window.draw(new Canvas(frame));
        }
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getVisibility() != View.VISIBLE || v.getWidth() == 0 || v.getHeight() == 0) {
                throw new AssertionError("a user can't tap " + name(view) + ": " + name(v) + " is "
                        + v.getWidth() + "x" + v.getHeight() + (v.getVisibility() == View.VISIBLE ? "" : ", hidden"));
            }
        }
        return view.performClick();
    }

    private static String name(View view) {
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        try {
            return view.getResources().getResourceEntryName(view.getId()) + text;
        } catch (RuntimeException noName) {
            return view.getClass().getSimpleName() + text;
        }
    }

    /** The texts of every shown TextView under a view, in layout order. */
    static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
