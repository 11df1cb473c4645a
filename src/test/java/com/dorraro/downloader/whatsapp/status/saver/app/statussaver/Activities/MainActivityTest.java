/*
 * Drives MainActivity under Robolectric with real files in the emulated external storage. status
 * writes a file whose content is its own name and sets its modified time, listed reads the names
 * back out of the list adapter, and grantedMain records the write grant before building so
 * onCreate loads at once. Tests cover the permission path, newest-first order and saving, the
 * empty case, menu navigation, the banner's lifecycle and the exit dialog, whose grid loads from a
 * local AdServer.
 */
package com.dorraro.downloader.whatsapp.status.saver.app.statussaver.Activities;

import static network.cusomeads.com.customads.Waits.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListView;

import com.dorraro.downloader.whatsapp.status.saver.app.R;

import java.io.File;
import java.nio.file.Files;

import adserver.AdServer;
import b.d.c.X;
import network.cusomeads.com.customads.AdConfig;
import network.cusomeads.com.customads.MoreApps;
import network.cusomeads.com.customads.MoreAppsLoader;
import network.cusomeads.com.customads.ads;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    static final String WRITE = "android.permission.WRITE_EXTERNAL_STORAGE";

    /**
     * The same path MainActivity reads; missingStatusFolderGivesEmptyList creates nothing here and
     * expects no rows.
     */
    File statusFolder = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");

    File status(String name, long modified) throws Exception {
        statusFolder.mkdirs();
        File file = new File(statusFolder, name);
        Files.write(file.toPath(), name.getBytes());
        // Modified times decide the list order, so each test sets them explicitly instead of
        // relying on write time.
        file.setLastModified(modified);
        return file;
    }

    String[] listed(MainActivity activity) {
        ListView list = activity.findViewById(R.id.status_list);
        String[] names = new String[list.getAdapter().getCount()];
        for (int i = 0; i < names.length; i++)
            names[i] = (String) list.getAdapter().getItem(i);
        return names;
    }

    MainActivity grantedMain() {
        // Granting before build makes onCreate take the loading branch instead of showing the
        // permission dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void permissionDialogAsksWith123AndOnlyAGrantLoadsStatuses() throws Exception {
        status("a.jpg", 1000000);
        // Built without the grant, so onCreate shows the dialog and the list starts empty although
        // a.jpg exists.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(0, listed(activity).length);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.permission_message), shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the work queued by the button before the last requested permission is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(123, shadowOf(activity).getLastRequestedPermission().requestCode);

        // A denial with 123 and a grant with 124 must both leave the list empty; only the grant
        // with 123 loads a.jpg.
        activity.onRequestPermissionsResult(123, new String[] {WRITE}, new int[] {PackageManager.PERMISSION_DENIED});
        activity.onRequestPermissionsResult(124, new String[] {WRITE}, new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals(0, listed(activity).length);
        activity.onRequestPermissionsResult(123, new String[] {WRITE}, new int[] {PackageManager.PERMISSION_GRANTED});
        assertArrayEquals(new String[] {"a.jpg"}, listed(activity));
    }

    @Test
    public void statusesListNewestFirstAndTapSavesACopy() throws Exception {
        status("old.jpg", 1000000);
        status("new.mp4", 3000000);
        status("middle.jpg", 2000000);
        // .nomedia has the newest time, so it would be listed first if it were not filtered out.
        status(".nomedia", 4000000);
        MainActivity activity = grantedMain();
        assertArrayEquals(new String[] {"new.mp4", "middle.jpg", "old.jpg"}, listed(activity));

        ListView list = activity.findViewById(R.id.status_list);
        // Row 1 is middle.jpg after sorting, so the copy under StatusSaver must hold exactly the
        // bytes of middle.jpg and the toast must name its path.
        list.performItemClick(null, 1, 1);
        File saved = new File(Environment.getExternalStorageDirectory(), "StatusSaver/middle.jpg");
        assertEquals("middle.jpg", new String(Files.readAllBytes(saved.toPath())));
        assertEquals(activity.getString(R.string.saved, saved.getPath()), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void missingStatusFolderGivesEmptyList() {
        assertEquals(0, listed(grantedMain()).length);
    }

    @Test
    public void createStartsHouseAdAndMenuOpensSettingsAndMoreApps() {
        MainActivity activity = grantedMain();
        // The ads screen is started from onCreate, so it comes out first; the menu's activities
        // queue after it.
        assertEquals(ads.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        shadowOf(activity).clickMenuItem(R.id.settings);
        assertEquals(SettingsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        shadowOf(activity).clickMenuItem(R.id.more_apps);
        assertEquals(MoreApps.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bannerShownOnCreateAndRemovedOnDestroy() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        FrameLayout container = controller.get().findViewById(R.id.banner_container);
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof X);
        // Runs a full pause, resume, pause, stop and destroy so the removal is checked at the end
        // of a real lifecycle rather than straight after create.
        controller.pause().resume().pause().stop().destroy();
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void backShowsExitDialogWithMoreAppsWhereCancelStaysAndExitFinishes() throws Exception {
        AdServer server = new AdServer();
        AdConfig.MORE_APPS_URL = server.address + "/inapp/com";
        // MoreAppsLoader.apps is static, so it is cleared to keep entries from an earlier test out
        // of this grid.
        MoreAppsLoader.apps.clear();
        MainActivity activity = grantedMain();

        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        GridView grid = dialog.findViewById(R.id.grid_view);
        waitFor(() -> grid.getAdapter() != null);
        // The local server's list holds two apps.
        assertEquals(2, grid.getAdapter().getCount());
        // Cancel closes the dialog but leaves the activity running; a second back press then
        // builds a new dialog for the Exit path.
        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.exit).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
        server.stop();
    }
}
