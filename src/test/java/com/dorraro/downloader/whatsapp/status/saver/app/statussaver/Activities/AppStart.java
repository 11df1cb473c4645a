/*
 * Walks one session in order: splash, main screen with the ads screen on top, the permission
 * dialog and grant, saving a status, settings and its privacy dialog, the more-apps screen and the
 * exit dialog. Each step builds, with open, the intent the previous activity started, so the steps
 * must run in this order. show and print dump every visible text, image and list row of a screen.
 * The ad and more-apps URLs point at the local AdServer and the network is marked connected before
 * any screen opens.
 */
package com.dorraro.downloader.whatsapp.status.saver.app.statussaver.Activities;

import static network.cusomeads.com.customads.Waits.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dorraro.downloader.whatsapp.status.saver.app.R;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import adserver.AdServer;
import network.cusomeads.com.customads.AdConfig;
import network.cusomeads.com.customads.AppItem;
import network.cusomeads.com.customads.Waits;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: runs the app from its launcher under Robolectric against the ad-server stand-in, as a
 * user meets it, and prints what each screen shows. Not part of the default test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    static final String WRITE = "android.permission.WRITE_EXTERNAL_STORAGE";

    @Test
    public void start() throws Exception {
        AdServer server = new AdServer();
        // The AdConfig fields are static, so setting them here affects every screen opened
        // afterwards in this run.
        AdConfig.BASE_URL = server.address + "/scrapee/";
        AdConfig.MORE_APPS_URL = server.address + "/inapp/com";
        Waits.connectNetwork();
        Application app = RuntimeEnvironment.getApplication();
        File statuses = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
        statuses.mkdirs();
        // Two media files and a .nomedia marker, each holding its own name as content; the main
        // screen should list the two and skip the marker.
        for (String name : new String[] {"IMG-20261214-WA0001.jpg", "VID-20261215-WA0002.mp4", ".nomedia"})
            Files.write(new File(statuses, name).toPath(), name.getBytes());

        // The launch intent resolves to the launcher activity declared in the manifest, so the
        // walk starts where a user would.
        Activity splash = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        show("Launcher: " + splash.getClass().getSimpleName(), splash.getWindow().getDecorView());
        // Advances the main looper by two seconds so the splash's delayed redirect runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        MainActivity main = (MainActivity) open(shadowOf(splash).getNextStartedActivity());
        System.out.println("Splash finished: " + splash.isFinishing() + "; MainActivity opened and started the house ad");

        // MainActivity started the ads screen in onCreate, so it is the next started activity.
        Activity ad = open(shadowOf(main).getNextStartedActivity());
        ImageView header = ad.findViewById(R.id.imageView5);
        // Waits until the header image has loaded or the ad gave up and finished, so a failed
        // fetch does not hang the run; the three-second idle then lets the close control appear.
        waitFor(() -> header.getDrawable() != null || ad.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        show("House ad, 3 s later", ad.getWindow().getDecorView());
        ad.findViewById(R.id.imageView6).performClick();
        // Null means the tap only finished the ad; otherwise the ad started an intent and its data
        // is printed.
        Intent store = shadowOf(ad).getNextStartedActivity();
        System.out.println("Close tapped: " + (store == null ? "ad finished" : "store opened: " + store.getData()));

        // This dialog was shown by MainActivity's onCreate, because the app held no write grant
        // yet.
        show("Permission dialog", ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView());
        ShadowAlertDialog.getLatestAlertDialog().getButton(Dialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Permission asked, request code " + shadowOf(main).getLastRequestedPermission().requestCode + "; the user allows it");
        // The result is delivered by hand: the grant is recorded and the callback invoked with
        // code 123, the only code MainActivity acts on.
        shadowOf(app).grantPermissions(WRITE);
        main.onRequestPermissionsResult(123, new String[] {WRITE}, new int[] {PackageManager.PERMISSION_GRANTED});
        show("Main screen", main.getWindow().getDecorView());

        ((ListView) main.findViewById(R.id.status_list)).performItemClick(null, 0, 0);
        // The tap on row 0 saves whichever status sorts first; the toast holds either the saved
        // message or the IO error text.
        System.out.println("Tapped the first status; toast: " + ShadowToast.getTextOfLatestToast());

        System.out.println("Menu item tapped: " + main.getString(R.string.settings));
        // clickMenuItem goes through onOptionsItemSelected, which starts SettingsActivity, picked
        // up next as a started activity.
        shadowOf(main).clickMenuItem(R.id.settings);
        Activity settings = open(shadowOf(main).getNextStartedActivity());
        show("Settings", settings.getWindow().getDecorView());
        settings.findViewById(R.id.privacy_policy).performClick();
        show("Privacy policy dialog", ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView());
        ShadowAlertDialog.getLatestAlertDialog().getButton(Dialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getLatestAlertDialog still returns the closed dialog, so isShowing tells whether the
        // button dismissed it.
        System.out.println("Dialog closed: " + !ShadowAlertDialog.getLatestAlertDialog().isShowing());

        System.out.println("Menu item tapped: " + main.getString(R.string.more_apps));
        shadowOf(main).clickMenuItem(R.id.more_apps);
        Activity moreApps = open(shadowOf(main).getNextStartedActivity());
        // The grid gets its adapter only once the app list has loaded, so the printout waits for
        // it.
        waitFor(() -> ((AdapterView<?>) moreApps.findViewById(R.id.grid_view)).getAdapter() != null);
        show("More apps", moreApps.getWindow().getDecorView());

        // Back opens the exit dialog rather than finishing, so the latest dialog is that one.
        main.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        waitFor(() -> ((AdapterView<?>) exit.findViewById(R.id.grid_view)).getAdapter() != null);
        show("Exit dialog", exit.getWindow().getDecorView());
        exit.findViewById(R.id.exit).performClick();
        System.out.println("Exit tapped: main screen finished: " + main.isFinishing());
        // Stopped last, after every screen that fetched from it.
        server.stop();
    }

    static Activity open(Intent intent) throws Exception {
        // Builds the class named in the intent's component, so only explicit intents work here;
        // setup drives create, start, resume and makes the window visible.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void show(String heading, View root) {
        System.out.println("== " + heading);
        print(root);
    }

    static void print(View view) {
        // Hidden views and their children are skipped, so a GONE close control or progress bar
        // prints nothing.
        if (view.getVisibility() != View.VISIBLE)
            return;
        String name = view.getClass().getSimpleName();
        // Only non-empty text prints; an empty label falls through to the child walk, which does
        // nothing for a TextView.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + name + ": " + ((TextView) view).getText());
        } else if (view instanceof ImageView && (((ImageView) view).getDrawable() != null || view.getBackground() != null)) {
            System.out.println("  " + name + ": shows an image");
        } else if (view instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view;
            // A list with no adapter yet prints as zero items.
            int count = list.getAdapter() == null ? 0 : list.getAdapter().getCount();
            System.out.println("  " + name + ": " + count + " items");
            for (int i = 0; i < count; i++) {
                Object item = list.getAdapter().getItem(i);
                // AppItem rows print their package name; other rows, such as status names, print
                // as their own string.
                System.out.println("    " + (item instanceof AppItem ? "icon of " + ((AppItem) item).packageName : item));
            }
            // Returns so the adapter view's child views are not walked after its items were
            // printed.
            return;
        }
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i));
    }
}
