/*
 * Runnable that leaves the splash screen: it starts MainActivity, then finishes the splash so Back
 * does not return to it.
 */
package com.dorraro.downloader.whatsapp.status.saver.app.statussaver.Activities;

import android.content.Intent;

class SplashRedirect
    implements Runnable
{
    final SplashScreen activity;

    public void run()
    {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }

    SplashRedirect(SplashScreen splashscreen)
    {
        activity = splashscreen;
    }
}
