/*
 * Holds the ads activity and, when run, sets its closeView to VISIBLE; since it touches a view it
 * must run on the main thread.
 */
package network.cusomeads.com.customads;

import android.view.View;

/**
 * Shows the close control of the ad screen once the delay has passed.
 */
final class AdRevealRunnable
    implements Runnable
{
    final ads activity;

    public void run()
    {
        activity.closeView.setVisibility(View.VISIBLE);
    }

    AdRevealRunnable(ads ads1)
    {
        activity = ads1;
    }
}
