package com.velrenia.sixmiaotutor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.velrenia.sixmiaotutor.server.Store;
import com.velrenia.sixmiaotutor.server.TutorServer;
import com.velrenia.sixmiaotutor.util.MMKVUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

/**
 * Base of the app's tests: the stand-in server on a free port, the app pointed at it through the
 * JVM's proxy properties, a logged-out start, and helpers to wait for answers and follow screens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static TutorServer server;

    /** One server for all the tests that share a sandbox: the app's pooled connections stay valid. */
    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            server = TutorServer.start(0);
            server.setQuiet(true);
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
    }

    @Before
    public void loggedOut() throws Exception {
        // ButterKnife drops clicks until a message on the main looper enables them again; a test
        // that ends right after a click leaves them off for the tests after it.
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        ShadowEnvironment.addExternalDir("sdcard");
        server.store().reset();
        MMKVUtil.get().putBoolean("login", false);
        MMKVUtil.get().putString("token", "");
    }

    /** Lets the answers still on their way arrive in this test, not during the next one's setup. */
    @After
    public void settleRequests() {
        waitFor(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
    }

    /** Logs a seed tutor in as the app would have stored it. */
    protected void loggedIn(String mobile) {
        MMKVUtil.get().putString("token", server.store().issueToken(mobile));
        MMKVUtil.get().putBoolean("login", true);
        MMKVUtil.get().putString("mobile", mobile);
        MMKVUtil.get().putInt("level", Store.intOf(server.store().account(mobile), "tutor_id", 0));
    }

    /** Turns a wheel as a finger would. */
    protected static void turn(NumberPicker wheel, int to) {
        int from = wheel.getValue();
        wheel.setValue(to);
        NumberPicker.OnValueChangeListener listener = shadowOf(wheel).getOnValueChangeListener();
        if (listener != null) {
            listener.onValueChange(wheel, from, to);
        }
    }

    /** The page at this address, fetched through the proxy from the stand-in server. */
    protected static String served(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Runs the main looper until the condition holds (server answers arrive on it). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out");
    }

    /** Waits for the next screen that the activity starts and starts it as Android would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent[] intent = new Intent[1];
        waitFor(() -> (intent[0] = shadowOf(from).getNextStartedActivity()) != null);
        org.junit.Assert.assertEquals(expected.getName(), intent[0].getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent[0]).setup().get();
    }

    /** The texts shown in a view tree, one a line. */
    protected static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
