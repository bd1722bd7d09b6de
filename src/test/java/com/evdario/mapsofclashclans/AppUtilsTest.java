/*
 * Exercises AppUtils under Robolectric: saving an image to the pictures folder and for sharing,
 * filtering permissions against those held and the stored flags, the single progress dialog, the
 * first-run flag, and sizes derived from the screen. saveImage failures are caught by registering
 * this test on the default EventBus and collecting each ErrorEvent it receives.
 */
package com.evdario.mapsofclashclans;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;

import com.evdario.mapsofclashclans.event.ErrorEvent;
import com.evdario.mapsofclashclans.util.AppUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Arrays;

/** The AppUtils calls that the app's screens rest on. */
public class AppUtilsTest extends AppTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The folder saveImage writes into, under the shared pictures directory.
     */
    private final File pictures = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
            "Village Base Planner Images");
    private final ArrayList<ErrorEvent> errors = new ArrayList<>();

    /**
     * Receives events only while the failure test has this object registered.
     */
    @Subscribe
    public void onError(ErrorEvent event) {
        errors.add(event);
    }

    @Test
    public void saveImageWritesAJpegIntoTheAppsPicturesFolder() throws Exception {
        // A 4 by 4 bitmap is enough, since the checks are on the file and not on the picture.
        AppUtils.saveImage(app, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));

        File[] saved = pictures.listFiles();
        assertEquals(1, saved.length);
        // The name must be image-, then one to four digits, then .jpg.
        assertTrue(saved[0].getName().matches("image-\\d{1,4}\\.jpg"));
        byte[] head = new byte[2];
        try (FileInputStream in = new FileInputStream(saved[0])) {
            in.read(head);
        }
        // FF D8 is the JPEG start-of-image marker, so the file was written as JPEG.
        assertArrayEquals(new byte[] {(byte) 0xFF, (byte) 0xD8}, head);
        assertEquals("Image saved in Village Base Planner Images", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveImageFailurePostsAnErrorAndShowsNoToast() throws Exception {
        // A plain file where the folder should be leaves saveImage unable to write into it, which
        // forces the error path.
        pictures.getParentFile().mkdirs();
        assertTrue(pictures.createNewFile());
        EventBus.getDefault().register(this);
        // Unregistering in finally keeps this object off the bus even if saveImage throws.
        try {
            AppUtils.saveImage(app, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals(1, errors.size());
        // No toast at all: the saved message appears only after a successful write.
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void saveShareImageGivesAFileUriOnlyForABitmap() {
        ImageView image = new ImageView(app);
        // An ImageView with no drawable yields null.
        assertNull(AppUtils.saveShareImage(image));

        image.setImageDrawable(new BitmapDrawable(app.getResources(), Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)));
        Uri uri = AppUtils.saveShareImage(image);
        // A bitmap drawable is written as a non-empty share_image_ file in downloads and returned
        // as a file URI.
        assertEquals("file", uri.getScheme());
        File file = new File(uri.getPath());
        assertEquals(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), file.getParentFile());
        assertTrue(file.getName().startsWith("share_image_") && file.length() > 0);
    }

    @Test
    public void permissionsAreFilteredByWhatIsHeldAndTheStoredFlag() {
        // CAMERA is held and READ_CONTACTS is not; the READ_CONTACTS flag is then stored as false.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        assertTrue(AppUtils.hasPermission(Manifest.permission.CAMERA, app));
        assertFalse(AppUtils.hasPermission(Manifest.permission.READ_CONTACTS, app));
        AppUtils.getBooleanPref(Manifest.permission.READ_CONTACTS, app);
        AppUtils.setBooleanPrefFalse(Manifest.permission.READ_CONTACTS, app);

        ArrayList<String> asked = new ArrayList<>(Arrays.asList(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_CONTACTS));
        // Traced: CAMERA is held, so it drops out of both lists; WRITE_EXTERNAL_STORAGE is not
        // held and has no stored flag, so it is granted; READ_CONTACTS is not held and its flag is
        // false, so it is denied.
        assertEquals(Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE), AppUtils.filterGranted(asked, app));
        assertEquals(Arrays.asList(Manifest.permission.READ_CONTACTS), AppUtils.filterDenied(asked, app));

        // With the flag set true, READ_CONTACTS moves into the granted list after
        // WRITE_EXTERNAL_STORAGE.
        AppUtils.setBooleanPrefTrue(Manifest.permission.READ_CONTACTS, app);
        assertEquals(Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_CONTACTS),
                AppUtils.filterGranted(asked, app));
    }

    @Test
    public void progressDialogShowsOneAtATimeAndHides() throws Exception {
        // A second showProgress dismisses the first dialog, so only one shows, and hideProgress
        // closes the one shown last.
        Screen screen = Screen.launch();
        AppUtils.showProgress(screen.activity);
        android.app.Dialog first = ShadowDialog.getLatestDialog();
        AppUtils.showProgress(screen.activity);
        android.app.ProgressDialog second = (android.app.ProgressDialog) ShadowDialog.getLatestDialog();
        assertFalse(first.isShowing());
        assertTrue(second.isShowing());
        assertEquals("Please wait…", shadowOf(second).getMessage().toString());
        AppUtils.hideProgress();
        assertFalse(second.isShowing());
    }

    @Test
    public void firstRunIsTrueOnce() {
        // The first call reports true and also clears the first-run state, so the second call
        // gives false.
        assertTrue(AppUtils.isFirstRun(app));
        assertFalse(AppUtils.isFirstRun(app));
    }

    /**
     * w320dp at hdpi, which has density 1.5, gives 480 px across.
     */
    @Test
    @Config(qualifiers = "w320dp-h470dp-hdpi")
    public void columnsAndPixelsFollowTheScreen() throws Exception {
        Screen screen = Screen.launch();
        // 480 px across, 180 px an item: 2.67 rounds to 3 columns.
        assertEquals(3, AppUtils.getColumnCount(screen.activity));
        assertEquals(480f, AppUtils.getScreenWidth(), 0f);
        // 3 dp at density 1.5 is 4.5 px, returned as 5.
        assertEquals(5, AppUtils.dpToPx(app, 3));
        // A numeric release string yields its value, and a non-numeric one such as Baklava yields
        // 0.
        assertEquals(15f, AppUtils.getApiVersion(), 0f);
        ShadowBuild.setVersionRelease("Baklava");
        assertEquals(0f, AppUtils.getApiVersion(), 0f);
    }
}
