package com.alroria.policenama;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alroria.policenama.APIClient.CommanAPI;
import com.alroria.policenama.APIClient.RetrofitClient;
import com.alroria.policenama.Model.Login;
import com.alroria.policenama.Utils.AppPreference;
import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import newsserver.NewsServer;
import okhttp3.OkHttpClient;

/**
 * Does the host's part for the tests and the start: the stand-in server up with api.server pointing at
 * it, Firebase initialised as its init provider would, and the main looper idled until the app's
 * requests have come back.
 */
public final class Driver {
    private static NewsServer server;
    /** The app's one HTTP client, watched to know when no request is in flight. */
    private static final OkHttpClient CLIENT = appClient();
    /**
     * Each signUp takes the next number. Starting from the clock makes numbers unlikely to repeat
     * across runs.
     */
    private static final AtomicLong NEXT_MOBILE = new AtomicLong(System.nanoTime() % 10_000_000L);

    private Driver() {
    }

    /** The one stand-in server of this JVM; starting it also sets api.server. */
    public static synchronized NewsServer server() {
        // Synchronized so that concurrent callers start only one server.
        if (server == null) {
            server = NewsServer.start();
        }
        return server;
    }

    /** Server up and Firebase initialised; call first in each test. */
    public static NewsServer host() {
        NewsServer s = server();
        Application app = RuntimeEnvironment.getApplication();
        // initializeApp throws when the default app already exists, so it runs only on the first
        // call.
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(app);
        }
        return s;
    }

    /** One form POST through the app's own request class; returns the reply body. */
    public static String post(String url, Map<String, String> form) {
        // A one-element array lets the callback hand the body back. A reply with a null body never
        // ends the wait and times out.
        String[] reply = new String[1];
        new CommanAPI("post", (tag, body, ok) -> reply[0] = body).getResponse(url, form);
        await(url, () -> reply[0] != null);
        return reply[0];
    }

    /** Registers a new mobile user on the server and stores its login as the login screen does. */
    public static Login signUp(String name) {
        Map<String, String> form = new HashMap<>();
        // The number is +9170 plus the last 8 digits, zero-padded: counter 1234567 gives
        // +917001234567.
        form.put("mobile_no", String.format("+9170%08d", NEXT_MOBILE.incrementAndGet() % 100_000_000L));
        form.put("name", name);
        post("http://newsapp.example/api/register", form);
        // The same form goes to register and then verify_otp, and the verify reply is parsed as
        // the Login.
        Login login = new Gson().fromJson(post("http://newsapp.example/api/verify_otp", form), Login.class);
        new AppPreference(RuntimeEnvironment.getApplication()).setUserData(login);
        return login;
    }

    public static <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        settle();
        return controller.get();
    }

    /** Opens the activity that the given one started last, as the system would. */
    @SuppressWarnings("unchecked")
    public static Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError("no activity was started from " + from.getClass().getSimpleName());
        }
        try {
            // Only explicit intents work, since an implicit one has no component.
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            return launch(type, next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Idles the main looper until no request is in flight and nothing is left to run, bounded in time. */
    public static void settle() {
        long end = System.currentTimeMillis() + 15000;
        int quiet = 0;
        // Three idle checks in a row (about 45 ms) are required, because a finished call can post
        // work that starts another request. After 15 s it returns without failing.
        while (System.currentTimeMillis() < end && quiet < 3) {
            shadowOf(Looper.getMainLooper()).idle();
            // Counts this client's asynchronous calls still running.
            boolean busy = CLIENT.dispatcher().runningCallsCount() > 0
                    || !shadowOf(Looper.getMainLooper()).isIdle();
            quiet = busy ? 0 : quiet + 1;
            pause(15);
        }
    }

    /** Idles the main looper until the condition holds, bounded in time. */
    public static void await(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            pause(15);
        }
        // Unlike settle, a timeout here fails the test.
        throw new AssertionError("timed out waiting for " + what);
    }

    /** Runs the steps with the server unreachable (a closed port of this machine), as with no network. */
    public static <T> T unreachable(Supplier<T> steps) {
        // Port 1 on loopback normally has nothing listening, so connections are refused at once.
        return via("http://127.0.0.1:1", steps);
    }

    /** Runs the steps against a server of this machine that answers every request with the status and no body. */
    public static <T> T answering(int status, Supplier<T> steps) {
        HttpServer bare;
        try {
            // Port 0 lets the system pick any free port.
            bare = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        bare.createContext("/", exchange -> {
            // A length of -1 sends the status with no body.
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
        });
        bare.start();
        try {
            return via("http://127.0.0.1:" + bare.getAddress().getPort(), steps);
        } finally {
            bare.stop(0);
        }
    }

    private static <T> T via(String other, Supplier<T> steps) {
        // server() must have run first, because setProperty rejects a null value when restoring.
        // The old value comes back even if the steps throw.
        String server = System.getProperty("api.server");
        System.setProperty("api.server", other);
        try {
            return steps.get();
        } finally {
            System.setProperty("api.server", server);
        }
    }

    public static void click(View view) {
        view.performClick();
        // Settles after each click, so replies to the click have arrived before the test reads the
        // screen.
        settle();
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** The texts the screen shows: every visible TextView's non-empty text, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static void collect(View view, List<String> out) {
        // An invisible or gone view hides its whole subtree, so its children are skipped too.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString().trim();
            if (!text.isEmpty()) {
                out.add(text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    private static OkHttpClient appClient() {
        try {
            // Reads RetrofitClient's private static CLIENT. If that field is renamed, Driver fails
            // to load and every test fails.
            Field field = RetrofitClient.class.getDeclaredField("CLIENT");
            field.setAccessible(true);
            return (OkHttpClient) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void pause(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so callers can still see it.
            Thread.currentThread().interrupt();
        }
    }
}
