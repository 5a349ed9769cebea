package com.sytavo.mall;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sytavo.mall.bean.MUser;
import com.sytavo.mall.config.MyConfig;
import com.sytavo.mall.db.SystemPreferences;
import com.sytavo.mall.server.MallServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests that drive the app as a user does: the stand-in server runs on a free loopback
 * port for each test, and the helpers wait for its answers on the main looper.
 */
public abstract class AppTest {
    protected MallServer server;

    @Before
    public void startServer() throws Exception {
        server = MallServer.start(0);
    }

    @After
    public void stopServer() {
        try {
            // Runs what the last clicks posted: ButterKnife re-enables clicks, for every later
            // test in this JVM too, from a post on the main looper.
            idle();
        } finally {
            // Answers still on their way would reach the next test's screens: Volley drops
            // cancelled requests when it delivers them.
            BaseApplication.getInstance().getRequestQueue().cancelAll(request -> true);
            server.stop();
        }
    }

    /**
     * Runs the main looper until the condition holds (answers come from Volley's threads). Time
     * goes on while the screen waits, so its timers, retries and frames run as they would.
     */
    protected static void idleUntil(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 2000; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("the screen did not get there in time");
    }

    /** Runs the main looper until every request that the app has sent is answered on it. */
    protected static void idleUntilAnswered() throws Exception {
        idleUntil(() -> {
            int[] open = {0};
            BaseApplication.getInstance().getRequestQueue().cancelAll(request -> ++open[0] < 0); // counts, cancels none
            return open[0] == 0;
        });
    }

    /** Logs in as the app does after its login screen: the token, then the user it loads. */
    protected static void login() throws Exception {
        SystemPreferences.save(MyConfig.KEY_TOKEN, post(MyConfig.MLOGIN, "phone", "13800000001", "pass", "123456").get("data").getAsString());
        BaseApplication.getInstance().saveInfo(new Gson().fromJson(post(MyConfig.MUSER).get("data"), MUser.class));
    }

    /** Posts a form to the stand-in server with the saved token, as the app's requests go. */
    protected static JsonObject post(String url, String... kv) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("token", SystemPreferences.getString(MyConfig.KEY_TOKEN, ""));
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        try (OutputStream o = c.getOutputStream()) {
            o.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream(); Scanner sc = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return new JsonParser().parse(sc.next()).getAsJsonObject();
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
        return controller.setup().get();
    }

    /** The activity that the screen started last, launched as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started from " + from.getClass().getSimpleName(), intent);
        if (!expected.getName().equals(intent.getComponent().getClassName())) {
            fail("started " + intent.getComponent().getClassName() + ", expected " + expected.getName());
        }
        return launch(expected, intent);
    }

    protected static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The texts shown under a view, in layout order. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }
}
