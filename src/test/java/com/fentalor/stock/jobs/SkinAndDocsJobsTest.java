/*
 * Checks the skin screen's day and night switch, the PDF screen's handoff of addresses to the
 * viewer page in the app's assets, and the news tab's layout and refresh header text, all on a 411
 * by 891 dp screen. Activities are either built directly or reached through a goto route that is
 * fed back to MainActivity with newIntent. The main looper is idled for a second of virtual time
 * so posted work runs, and a depth-first search finds views by type where no id is used.
 */
package com.fentalor.stock.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fentalor.stock.R;
import com.fentalor.stock.base.PdfActivity;
import com.fentalor.stock.enter.MainActivity;
import com.fentalor.stock.module.user.SkinSettingActivity;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import app.misavex.GotoIntentResolver;

/** The night skin and the PDF viewer from the app's assets; the news tab's layout and the refresh texts. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class SkinAndDocsJobsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Jobs.startServer();
    }

    private static void idle() {
        // Advances the main looper by one second of virtual time, so tasks delayed within that
        // second run too, not only the ones already due.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    /** The first view of the type in the tree, depth first. */
    static <T extends View> T first(View view, Class<T> type) {
        // A root of the asked type is returned itself. Otherwise children are searched in index
        // order, the first hit wins, and null means none.
        if (type.isInstance(view)) return type.cast(view);
        // The loop condition also checks for a ViewGroup, so a leaf view that doesn't match
        // returns null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = first(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void nightSkinDarkensTheScreenAndDayRestoresIt() throws Exception {
        Activity screen = Robolectric.buildActivity(SkinSettingActivity.class).setup().get();
        View bar = screen.findViewById(R.id.title_bar_layout);
        // The bar's background must be a ColorDrawable, or the cast throws.
        int day = ((ColorDrawable) bar.getBackground()).getColor();
        screen.findViewById(R.id.night_skin_iv).performClick();
        idle();
        int night = ((ColorDrawable) bar.getBackground()).getColor();
        assertNotEquals(day, night);
        // The low 8 bits of the ARGB int are the blue channel; a value below 0x40 counts as dark.
        assertTrue("dark", (night & 0xFF) < 0x40);
        Thread.sleep(600); // the skin taps pass one per half second of wall time (ThrottleGate), as a user's taps would
        screen.findViewById(R.id.white_skin_iv).performClick();
        idle();
        // The day skin must bring back the exact starting color.
        assertEquals(day, ((ColorDrawable) bar.getBackground()).getColor());
    }

    @Test
    public void pdfAddressesReachTheViewerInTheAssetsAsTheyAre() throws Exception {
        String viewer = "file:///android_asset/pdfjs/web/viewer.html";
        // a PDF at an http address and a statement saved in the app's files: the viewer reads file as a URL-encoded address
        for (String address : new String[] {"http://127.0.0.1/docs/terms.pdf?v=2&lang=en", "/data/user/0/com.fentalor.stock/files/statement.pdf"}) {
            // Each address goes in as key_url, and the WebView's last loaded URL is read back.
            Activity pdf = Robolectric.buildActivity(PdfActivity.class, new Intent().putExtra("key_title", "Terms").putExtra("key_url", address)).setup().get();
            Uri url = Uri.parse(shadowOf(first(pdf.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl());
            // clearQuery strips the query, so what is left must equal the viewer path exactly.
            assertEquals(viewer, url.buildUpon().clearQuery().toString());
            // getQueryParameter decodes, so equality means the address comes through unchanged,
            // including its own ? and & characters.
            assertEquals(address, url.getQueryParameter("file"));
        }
        try (InputStream page = RuntimeEnvironment.getApplication().getAssets().open(viewer.substring("file:///android_asset/".length()))) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("viewer.mjs"));
        }
    }

    /** The main screen on its news tab, laid out on a phone's screen. */
    private static View newsTab() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(GotoIntentResolver.canOpen(main.get(), "fentaLor-goto://main_info"));
        // canOpen starts the main_info route, and its intent goes back to the same activity
        // through newIntent, so the tab switch happens in the existing activity before the
        // fragment tagged "info" is read.
        main.newIntent(shadowOf(main.get()).getNextStartedActivity());
        idle();
        return main.get().getSupportFragmentManager().findFragmentByTag("info").requireView();
    }

    @Test
    public void newsTabPagerHasRoomForItsRows() {
        View news = newsTab();
        RecyclerView rows = news.findViewById(R.id.mNewsRecyclerView);
        // More than one item is needed so the child count checked below has rows to count.
        Jobs.waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 1);
        idle();
        ViewPager pager = news.findViewById(R.id.viewPager);
        assertTrue(pager.getHeight() > news.getHeight() / 2);
        assertTrue(rows.getChildCount() > 1);
    }

    @Test
    public void refreshHeaderSpeaksTheAppsWords() {
        // The inner call finds the ClassicsHeader and the outer one its first TextView in
        // depth-first order, which must read the app's srl_header_pulling string.
        TextView title = first(first(newsTab(), ClassicsHeader.class), TextView.class);
        assertEquals(title.getContext().getString(R.string.srl_header_pulling), title.getText().toString());
    }
}
