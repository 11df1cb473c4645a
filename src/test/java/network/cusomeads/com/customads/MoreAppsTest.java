/*
 * Tests the MoreApps screen against a local AdServer: the grid fills with the server's two apps
 * and a tapped icon opens its store page, while a missing list path leaves the grid without an
 * adapter. setUp clears the static MoreAppsLoader.apps so each test fetches afresh.
 */
package network.cusomeads.com.customads;

import static network.cusomeads.com.customads.Waits.waitFor;
import static network.cusomeads.com.customads.Waits.waitForTasks;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.GridView;

import adserver.AdServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest {
    AdServer server;

    @Before
    public void setUp() throws Exception {
        server = new AdServer();
        AdConfig.MORE_APPS_URL = server.address + "/inapp/com";
        MoreAppsLoader.apps.clear();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void gridShowsIconsAndOpensStorePage() throws Exception {
        MoreApps activity = Robolectric.buildActivity(MoreApps.class).setup().get();
        GridView grid = activity.findViewById(ViewIds.grid_view);
        waitFor(() -> grid.getAdapter() != null);
        assertEquals(2, grid.getAdapter().getCount());
        // getView builds a fresh cell for position 1, whose icon listener opens the store link for
        // that app's package.
        grid.getAdapter().getView(1, null, grid).findViewById(ViewIds.icon).performClick();
        assertEquals("market://details?id=com.example.weather",
                shadowOf(activity).getNextStartedActivity().getDataString());

        // With checkActivities on, the store start throws ActivityNotFoundException, which the
        // icon's listener must catch for this tap not to fail the test.
        shadowOf(activity.getApplication()).checkActivities(true);
        grid.getAdapter().getView(0, null, grid).findViewById(ViewIds.icon).performClick();
    }

    @Test
    public void failedOrEmptyListLeavesGridWithoutAdapter() throws Exception {
        AdConfig.MORE_APPS_URL = server.address + "/inapp/missing";
        GridView grid = Robolectric.buildActivity(MoreApps.class).setup().get().findViewById(ViewIds.grid_view);
        // Waits for the failed fetch to finish so the null adapter is checked afterwards, not
        // before it had a chance to be set.
        waitForTasks();
        assertNull(grid.getAdapter());
    }
}
