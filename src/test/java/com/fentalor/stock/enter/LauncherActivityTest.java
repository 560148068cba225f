/*
 * Drives the launcher's privacy dialog: each test builds the launcher from a launcher intent,
 * shows the dialog by reflection, taps one button and checks which screen starts and whether the
 * launcher finishes. The static helpers are called in order, showPrivacyDialog then tap, and each
 * idles the main looper so that posted work has run before anything is checked.
 */
package com.fentalor.stock.enter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;

import app.ui.dialog2.InputDialog;

/**
 * The privacy dialog. Under Robolectric the launcher stops at its signature check before the
 * dialog, so the dialog is shown by calling showPrivacyDialog(false) as onCreate would.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        com.fentalor.stock.jobs.Jobs.startServer();
    }

    static void showPrivacyDialog(LauncherActivity activity) throws Exception {
        // The method is looked up by name with its boolean parameter, and setAccessible lets the
        // call reach it even if it is not public; renaming it or changing its parameters makes
        // this throw NoSuchMethodException.
        Method show = LauncherActivity.class.getDeclaredMethod("showPrivacyDialog", boolean.class);
        show.setAccessible(true);
        show.invoke(activity, false);
        // Idling runs what the call posted to the main looper, so the dialog is showing before the
        // caller looks for it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static LauncherActivity openPrivacyDialog() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class, intent).setup().get();
        showPrivacyDialog(activity);
        return activity;
    }

    /**
     * The cast fails if the latest dialog is not an InputDialog, and a null latest dialog throws
     * NullPointerException.
     */
    static void tap(int id) {
        ((InputDialog) ShadowDialog.getLatestDialog()).findView(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void agreeOpensMainScreen() throws Exception {
        LauncherActivity activity = openPrivacyDialog();
        tap(com.zaldavex.draw.R.id.tv_confirm);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void declineTwiceCloses() throws Exception {
        LauncherActivity activity = openPrivacyDialog();
        Dialog first = ShadowDialog.getLatestDialog();
        tap(com.zaldavex.draw.R.id.tv_cancel);
        assertFalse(activity.isFinishing());
        // The first decline opens a different dialog instead of closing; only the second decline
        // finishes the launcher, and it starts no screen.
        assertNotSame(first, ShadowDialog.getLatestDialog());
        tap(com.zaldavex.draw.R.id.tv_cancel);
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
