package com.fentalor.stock.enter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Map;

/**
 * The start: the app's Application from the manifest, the launcher as a user opens it, then the
 * app followed to its main screen, whose visible texts are printed and drawn to
 * target/start/screen.png. Not part of the test run; run with
 * mvn -B test -Dtest=StartApp [-Dstart.route=URL] [-Dstart.activity=CLASS]
 */
public class StartApp {

    /** A phone's screen, in place of the host's small default one. */
    static final String PHONE = "w411dp-h891dp";

    /** The app's data, kept when the app asks to be restarted. */
    static final File RESTART = new File("target/start/restart");

    @Test
    public void start() throws Exception {
        copy(null, RESTART.toPath());
        boolean nativeGraphics = true;
        Result r = JUnitCore.runClasses(Native.class);
        if (!r.wasSuccessful() && String.valueOf(r.getFailures().get(0).getTrace()).contains("nativeruntime")) {
            System.out.println("[start] native graphics not available here: no PNG");
            nativeGraphics = false;
            r = JUnitCore.runClasses(Legacy.class);
        }
        // The app takes a new function list from the server at its next start and asks to be
        // restarted for it: a restart is a new process on the same data.
        if (r.wasSuccessful() && RESTART.exists()) {
            System.out.println("[start] restarted");
            java.util.List<String> cmd = new java.util.ArrayList<>();
            cmd.add(Path.of(System.getProperty("java.home"), "bin", "java").toString());
            cmd.addAll(java.lang.management.ManagementFactory.getRuntimeMXBean().getInputArguments());
            for (String p : new String[]{"app.server.host", "stub.server.time", "start.activity", "start.route"}) { // set in this process only
                if (System.getProperty(p) != null) cmd.add("-D" + p + "=" + System.getProperty(p));
            }
            cmd.addAll(java.util.List.of("-cp", System.getProperty("java.class.path"), JUnitCore.class.getName(),
                    (nativeGraphics ? NativeRestart.class : LegacyRestart.class).getName()));
            // surefire takes only what the test prints through System.out: the child's lines go through it
            Process child = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            try (java.io.BufferedReader out = new java.io.BufferedReader(new java.io.InputStreamReader(child.getInputStream()))) {
                out.lines().forEach(System.out::println);
            }
            if (child.waitFor() != 0) {
                throw new AssertionError("the restarted app failed");
            }
        }
        if (!r.wasSuccessful()) {
            throw new AssertionError(r.getFailures().get(0).getTrace());
        }
    }

    @RunWith(RobolectricTestRunner.class)
    @Config(qualifiers = PHONE)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Native extends Run {
    }

    @RunWith(RobolectricTestRunner.class)
    @Config(qualifiers = PHONE)
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    public static class Legacy extends Run {
    }

    @RunWith(RobolectricTestRunner.class)
    @Config(qualifiers = PHONE)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @LazyApplication(LazyApplication.LazyLoad.ON)
    public static class NativeRestart extends Run {
    }

    @RunWith(RobolectricTestRunner.class)
    @Config(qualifiers = PHONE)
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    @LazyApplication(LazyApplication.LazyLoad.ON)
    public static class LegacyRestart extends Run {
    }

    /** Copies the tree from into to (into is emptied first; from null: only emptied). */
    static void copy(Path from, Path into) throws Exception {
        if (Files.exists(into)) {
            try (java.util.stream.Stream<Path> all = Files.walk(into)) {
                all.sorted(java.util.Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
            }
        }
        if (from == null) {
            return;
        }
        try (java.util.stream.Stream<Path> all = Files.walk(from)) {
            for (Path p : (Iterable<Path>) all::iterator) {
                Path to = into.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) {
                    Files.createDirectories(to);
                } else {
                    Files.copy(p, to, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    public static class Run {
        private final Map<String, ActivityController<? extends Activity>> open = new HashMap<>();
        private Activity front;

        @org.junit.BeforeClass
        public static void startServer() throws Exception {
            try {
                com.fentalor.stock.jobs.Jobs.startServer();
            } catch (java.net.BindException e) {
                // already served: by the first sandbox of this run, or by the run that restarted the app
            }
        }

        @Test
        public void run() throws Exception {
            if (getClass().isAnnotationPresent(LazyApplication.class)) {
                // before the Application is created: its data as the first start left it
                copy(RESTART.toPath(), RuntimeEnvironment.getTempDirectory().createIfNotExists(com.fentalor.stock.R.class.getPackage().getName() + "-dataDir"));
            }
            System.out.println("[start] application " + RuntimeEnvironment.getApplication().getClass().getName());
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setClassName(RuntimeEnvironment.getApplication(), LauncherActivity.class.getName());
            LauncherActivity launcher = (LauncherActivity) open(launch);
            Dialog stop = ShadowDialog.getLatestDialog();
            System.out.println("[start] the launcher stops at its signature check: " + texts(stop == null ? null : stop.getWindow().getDecorView()));
            // Behind the check: the privacy dialog as onCreate would show it, agreed to, and the
            // screen the launcher then opens.
            LauncherActivityTest.showPrivacyDialog(launcher);
            Dialog privacy = ShadowDialog.getLatestDialog();
            if (privacy != stop) { // none once consent is kept: the launcher goes straight on
                System.out.println("[start] privacy dialog, agreed to:\n" + texts(privacy.getWindow().getDecorView()));
                LauncherActivityTest.tap(com.zaldavex.draw.R.id.tv_confirm);
            }
            follow();
            String activity = System.getProperty("start.activity");
            if (activity != null && !activity.isEmpty()) {
                open(new Intent().setClassName(RuntimeEnvironment.getApplication(), activity));
                follow();
            }
            String route = System.getProperty("start.route");
            if (route != null && !route.isEmpty()) {
                open(new Intent(Intent.ACTION_VIEW, Uri.parse(route))
                        .setClassName(RuntimeEnvironment.getApplication(), SchemeActivity.class.getName()));
                follow();
            }
            System.out.println("[start] logged in: " + com.yx.basic.common.SingleManager.getUserInfo().isLogin());
            View screen = front.getWindow().getDecorView();
            System.out.println("[start] screen " + front.getClass().getName() + ":\n" + texts(screen));
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("[start] over it a dialog:\n" + texts(dialog.getWindow().getDecorView()));
            }
            if (front instanceof MainActivity) {
                // each main tab as the bottom bar opens it, ending on the watchlist
                for (int id : new int[] {com.fentalor.stock.R.id.radio_market, com.fentalor.stock.R.id.radio_info,
                        com.fentalor.stock.R.id.radio_trade, com.fentalor.stock.R.id.radio_mine, com.fentalor.stock.R.id.radio_optional}) {
                    TextView tab = front.findViewById(id);
                    tab.performClick();
                    settle();
                    System.out.println("[start] tab " + tab.getText() + ":\n" + texts(screen));
                }
            }
            // the restart the app asks for, under any later dialog (a route's screen may show its own)
            String restart = front.getString(com.fentalor.stock.R.string.cer_update_please_restart);
            Dialog last = ShadowDialog.getShownDialogs().stream()
                    .filter(d -> d.isShowing() && texts(d.getWindow().getDecorView()).contains(restart)).findFirst().orElse(null);
            if (!getClass().isAnnotationPresent(LazyApplication.class) && last != null) {
                System.out.println("[start] the app asks to be restarted:\n" + texts(last.getWindow().getDecorView()));
                copy(RuntimeEnvironment.getApplication().getDataDir().toPath(), RESTART.toPath());
            } else if (getClass() == Native.class || getClass() == NativeRestart.class) {
                draw(screen, new File("target/start/screen.png"));
            }
        }

        private Activity open(Intent intent) {
            String name = intent.getComponent().getClassName();
            ActivityController<? extends Activity> existing = open.get(name);
            if (existing != null && !existing.get().isFinishing() && name.equals(MainActivity.class.getName())) {
                existing.newIntent(intent);
            } else {
                try {
                    Class<? extends Activity> cls = Class.forName(name).asSubclass(Activity.class);
                    existing = Robolectric.buildActivity(cls, intent).setup();
                    open.put(name, existing);
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            }
            System.out.println("[start] opened " + name + " " + intent);
            settle();
            front = existing.get();
            return front;
        }

        /** Opens each screen the app starts, as the system would, until none is left. */
        private void follow() {
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() == null) {
                    System.out.println("[start] not opened here (no app screen): " + next);
                    continue;
                }
                open(next);
            }
        }

        /** Lets the main thread run what the server's answers post to it, its clock going on with time. */
        private static void settle() {
            for (int i = 0; i < 30; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    return;
                }
            }
            shadowOf(Looper.getMainLooper()).idle();
        }

        private static String texts(View view) {
            StringBuilder out = new StringBuilder();
            collect(view, out);
            return out.toString();
        }

        private static void collect(View view, StringBuilder out) {
            if (view == null || view.getVisibility() != View.VISIBLE) {
                return;
            }
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                out.append("  ").append(((TextView) view).getText()).append('\n');
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    collect(((ViewGroup) view).getChildAt(i), out);
                }
            }
        }

        private static void draw(View view, File file) throws Exception {
            if (view.getWidth() == 0 || view.getHeight() == 0) {
                System.out.println("[start] the screen has no size: no PNG");
                return;
            }
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("[start] PNG " + file.getAbsolutePath());
        }
    }
}
