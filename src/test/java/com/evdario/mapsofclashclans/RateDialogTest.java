/*
 * Checks when MainActivity shows the rate dialog and what its buttons store. secondStart gets past
 * the first-run check by launching once and closing. choose taps a button in the showing dialog,
 * pumps the looper, checks that the dialog closed and returns any activity the tap started, or
 * null when none.
 */
package com.evdario.mapsofclashclans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.evdario.mapsofclashclans.util.AppUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The rate dialog: when the activity shows it, and what each of its choices does. */
public class RateDialogTest extends AppTest {

    /** Starts the app once and closes it, then starts it again. */
    private static Screen secondStart() throws Exception {
        // The first launch uses up the first-run flag, so the second launch can show the dialog.
        Screen.close(Screen.launch().controller);
        return Screen.launch();
    }

    private static Dialog dialogOn(Screen screen) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        return dialog;
    }

    private static Intent choose(Screen screen, int button) {
        dialogOn(screen).findViewById(button).performClick();
        screen.idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        return shadowOf(screen.activity).getNextStartedActivity();
    }

    @Test
    public void showsFromTheSecondStartUntilTheStatusIsDone() throws Exception {
        Screen.launch();
        // On the first start no dialog is created at all.
        assertNull(ShadowDialog.getLatestDialog());

        Screen screen = secondStart();
        dialogOn(screen);
        // Showing the dialog alone leaves the stored status at 0.
        assertEquals(0, AppUtils.getRateStatus(screen.activity));

        // Later still shows the dialog on the next start; ShadowDialog.reset clears the old dialog
        // so the check sees the new one.
        AppUtils.setRateStatus(AppUtils.rateStatusLater, screen.activity);
        ShadowDialog.reset();
        Screen.closeAll();
        Screen.launch();
        dialogOn(screen);

        // Done stops it, and the next start shows no dialog.
        AppUtils.setRateStatus(AppUtils.rateStatusDone, screen.activity);
        ShadowDialog.reset();
        Screen.closeAll();
        Screen.launch();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void reviewStoresDoneAndOpensTheStorePage() throws Exception {
        Screen screen = secondStart();
        Intent intent = choose(screen, R.id.bt_review);
        assertEquals(AppUtils.rateStatusDone, AppUtils.getRateStatus(screen.activity));
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The store link is built from the app's own package name.
        assertEquals("market://details?id=com.evdario.mapsofclashclans", intent.getDataString());
    }

    @Test
    public void laterStoresLaterAndNeverStoresDone() throws Exception {
        Screen screen = secondStart();
        assertNull(choose(screen, R.id.bt_later));
        assertEquals(AppUtils.rateStatusLater, AppUtils.getRateStatus(screen.activity));

        // Later keeps the dialog coming back, so a new start gives a fresh dialog for trying
        // never.
        Screen.closeAll();
        screen = Screen.launch();
        assertNull(choose(screen, R.id.bt_never));
        assertEquals(AppUtils.rateStatusDone, AppUtils.getRateStatus(screen.activity));
    }

    @Test
    public void closeIconOnlyDismisses() throws Exception {
        Screen screen = secondStart();
        // The close icon starts nothing and leaves the status at 0.
        assertNull(choose(screen, R.id.img_close));
        assertEquals(0, AppUtils.getRateStatus(screen.activity));
    }
}
