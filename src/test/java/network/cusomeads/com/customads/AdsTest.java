/*
 * Tests the ads screen against a local AdServer: a fetched ad fills its name and images, the close
 * control appears after three seconds, and the store tap opens the store and finishes. A missing
 * JSON path or no active network makes the screen finish, and an ad saved in AdPrefs shows without
 * any fetch. setUp points BASE_URL at the server and marks the network connected; tearDown stops
 * the server.
 */
package network.cusomeads.com.customads;

import static network.cusomeads.com.customads.Waits.connectNetwork;
import static network.cusomeads.com.customads.Waits.waitFor;
import static network.cusomeads.com.customads.Waits.waitForTasks;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;

import adserver.AdServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    AdServer server;

    @Before
    public void setUp() throws Exception {
        server = new AdServer();
        AdConfig.BASE_URL = server.address + "/scrapee/";
        connectNetwork();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void fetchedAdShowsAndRevealsCloseAfterThreeSeconds() throws Exception {
        ads activity = Robolectric.buildActivity(ads.class).setup().get();
        TextView name = activity.findViewById(ViewIds.name);
        ImageView header = activity.findViewById(ViewIds.imageView5);
        ImageView icon = activity.findViewById(ViewIds.imageView2);
        waitFor(() -> header.getDrawable() != null && icon.getDrawable() != null);
        assertEquals("Quick Notes", name.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.imageView7).getVisibility());
        assertEquals(View.GONE, activity.findViewById(ViewIds.progressBar).getVisibility());
        // The launch count kept in AdPrefs is 1 after the first ad screen.
        assertEquals(1, AdPrefs.getLaunchCount(activity));

        View close = activity.findViewById(ViewIds.imageView6);
        // Close starts GONE and appears only after the main looper has advanced three seconds,
        // when the posted reveal runs.
        assertEquals(View.GONE, close.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.VISIBLE, close.getVisibility());

        activity.findViewById(ViewIds.imageView7).performClick();
        assertEquals("market://details?id=com.example.notes",
                shadowOf(activity).getNextStartedActivity().getDataString());
        // The store tap also finishes the ads screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedFetchOrNoNetworkFinishes() throws Exception {
        AdConfig.BASE_URL = server.address + "/missing/";
        ads activity = Robolectric.buildActivity(ads.class).setup().get();
        // waitForTasks lets the failed fetch run and deliver its result to the main thread before
        // isFinishing is checked.
        waitForTasks();
        assertTrue(activity.isFinishing());
        activity.findViewById(ViewIds.imageView7).performClick();
        // After a failed fetch there is no ad, so the store tap starts nothing.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        // With no active network the screen is already finishing when setup returns; waitForTasks
        // afterwards drains anything still queued.
        shadowOf((android.net.ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        AdConfig.BASE_URL = server.address + "/scrapee/";
        assertTrue(Robolectric.buildActivity(ads.class).setup().get().isFinishing());
        waitForTasks();
    }

    @Test
    public void savedAdShowsWithoutFetch() throws Exception {
        // The server is stopped first, so the only data the screen can show comes from the saved
        // preferences.
        server.stop();
        RuntimeEnvironment.getApplication().getSharedPreferences(AdPrefs.PREFS_NAME, 0).edit()
                .putString("pkg", "com.example.saved").putString("url", "http://127.0.0.1:1/h.png")
                .putString("name", "Saved App").apply();
        ads activity = Robolectric.buildActivity(ads.class).setup().get();
        assertEquals("Saved App", ((TextView) activity.findViewById(ViewIds.name)).getText().toString());
        assertFalse(activity.isFinishing());
        // close accepts a null view, so it can be called directly here; it finishes the screen.
        activity.close(null);
        assertTrue(activity.isFinishing());

        // checkActivities makes a start with no matching activity throw, so this tap checks that a
        // missing store app is handled inside the click.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.findViewById(ViewIds.imageView7).performClick();
    }
}
