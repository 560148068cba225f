package com.fentalor.stock.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.fentalor.stock.R;

import com.fentalor.stock.utils.StringTransformUtil;
import com.yx.basic.common.SingleManager;
import com.yx.basic.model.http.api.user.UserLoader;
import com.yx.basic.model.http.api.user.request.LoginRequestBody;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import app.ui.dialog2.InputDialog;

import io.reactivex.rxjava3.core.Observable;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Shared set-up for the job tests: the server stand-in, waiting on the main looper, login. */
public final class Jobs {
    /** On the port of app.server.host (pom); its market clock starts with Hong Kong trading (stub.server.time). */
    public static void startServer() throws Exception {
        server.stub.StubServer.start(java.net.URI.create(System.getProperty("app.server.host")).getPort());
    }

    public static void waitUntil(BooleanSupplier done) {
        for (int i = 0; i < 750 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        if (!done.getAsBoolean()) throw new AssertionError("timed out");
    }

    /** The app's loaders deliver on the main thread, so the main looper is run while waiting. */
    @SuppressWarnings("unchecked")
    static <T> T await(Observable<T> o) {
        AtomicReference<Object> box = new AtomicReference<>();
        o.subscribe(box::set, box::set);
        waitUntil(() -> box.get() != null);
        if (box.get() instanceof Throwable) throw new AssertionError((Throwable) box.get());
        return (T) box.get();
    }

    /** The requests that the app makes while run runs, as its HTTP log (on in debug builds) names them: "POST http://…". */
    static java.util.List<String> requests(Runnable run) {
        java.util.List<String> seen = new java.util.ArrayList<>();
        for (String m : logged(run)) if (m.startsWith("--> ") && !m.startsWith("--> END")) seen.add(m.substring(4));
        return seen;
    }

    /** What the app's HTTP log writes while run runs: each request's line, headers and body, then the reply's. */
    static java.util.List<String> logged(Runnable run) {
        java.util.List<String> seen = new java.util.concurrent.CopyOnWriteArrayList<>();
        java.util.logging.Logger log = java.util.logging.Logger.getLogger("okhttp3.OkHttpClient");
        java.util.logging.Handler tap = new java.util.logging.Handler() {
            @Override public void publish(java.util.logging.LogRecord r) {
                if (r.getMessage() != null) seen.add(r.getMessage());
            }
            @Override public void flush() { }
            @Override public void close() { }
        };
        log.addHandler(tap);
        try {
            run.run();
        } finally {
            log.removeHandler(tap);
        }
        return seen;
    }

    /** Set-up only (the login job itself is in AccountJobsTest): the app's loader and UserManager. */
    static void login() {
        login("86", "13800000001", "Passw0rd1");
    }

    static void login(String areaCode, String phone, String password) {
        LoginRequestBody body = new LoginRequestBody();
        body.setAreaCode(areaCode);
        body.setPhoneNumber(StringTransformUtil.transform(phone));
        body.setPassword(StringTransformUtil.transform(password));
        login(body);
    }

    static void login(LoginRequestBody body) {
        settle();
        SingleManager.getUserManager().login(await(new UserLoader().loginAggregation(body)).getData());
    }

    /**
     * A "Login expired" reply to a call made before (logged out, or on a session ended since) logs out the session
     * that is current when it comes, so before a login, or a step that ends the session, the app's calls under way end
     * first, for three looks in a row.
     */
    static void settle() {
        try {
            java.lang.reflect.Field client = app.network.NetworkClientManager.class.getDeclaredField("proxyClient");
            client.setAccessible(true);
            okhttp3.Dispatcher calls = ((okhttp3.OkHttpClient) ((retrofit2.Retrofit) client.get(app.network.NetworkClientManager.getInstance())).callFactory()).dispatcher();
            for (int quiet = 0, i = 0; quiet < 3 && i < 750; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
                Thread.sleep(20);
                quiet = calls.runningCallsCount() == 0 ? quiet + 1 : 0;
            }
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** The newest showing dialog that matches, passing over the restart the app asks for over any screen when the served function list is newer than its own. */
    static InputDialog dialog(Predicate<InputDialog> which) {
        String restart = RuntimeEnvironment.getApplication().getString(R.string.cer_update_please_restart);
        InputDialog found = null;
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d instanceof InputDialog && d.isShowing() && !restart.contentEquals(((InputDialog) d).getMessageText().getText()) && which.test((InputDialog) d)) found = (InputDialog) d;
        return found;
    }

    /** The app takes up a newly served feature list at its next start (it asks for a restart): start again on config (null: the one saved). */
    public static void restart(Object config) throws Exception {
        for (String memo : new String[] {"currentNavigationConfig", "navigationConfigCache"}) {
            java.lang.reflect.Field f = com.fentalor.stock.utils.TradeConfigManager.class.getDeclaredField(memo);
            f.setAccessible(true);
            f.set(com.fentalor.stock.utils.TradeConfigManager.INSTANCE, config);
        }
        SingleManager.putFeatureStrategy(new quote.config.FeatureStrategy());
    }

    /** Logged in, the app after its first start took up the served function list and restarted. */
    static void loginWithServedFeatures() throws Exception {
        login();
        com.fentalor.stock.utils.TradeConfigManager.INSTANCE.refreshConfig(); // as MainActivity starts
        restartOnServedFeatures();
    }

    /** Once the served function list is stored (MainActivity's start or refreshConfig asked for it): the start that takes it up. */
    public static void restartOnServedFeatures() throws Exception {
        waitUntil(() -> app.util2.SharedPrefsHolder.getPrefs().getRawString("KEY_NAVIGATION_CONFIG_" + com.yx.basic.common.EnvManager.getEnvName()) != null);
        restart(null);
    }
}
