/*
 * Tests call connectNetwork before building ad screens so a network appears active, then use
 * waitFor or waitForTasks to let background fetches finish. Both poll with short sleeps while
 * idling the paused main looper, because results posted to the main thread only run when that
 * looper is idled.
 */
package network.cusomeads.com.customads;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Looper;

import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Test helpers: a connected network, and waiting for work on other threads to reach the main looper. */
public class Waits {

    public static void connectNetwork() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Sets a connected Wi-Fi network as the active one; AdsTest later replaces it with null to
        // test the offline case.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Checks up to 500 times with 20 ms sleeps, about ten seconds in all, idling the main
        // looper each round so posted results run; the final assert fails the test if the
        // condition never held.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Waits until every AsyncTask has run and its result has reached the main thread. */
    public static void waitForTasks() throws InterruptedException {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        // Completed equals submitted only when no task is queued or running; the last idle then
        // runs whatever those tasks posted back.
        waitFor(() -> pool.getCompletedTaskCount() == pool.getTaskCount());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
