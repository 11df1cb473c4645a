/*
 * Shows the splash layout and posts SplashRedirect on the main looper with a 2000 ms delay; the
 * test sees nothing started at 1900 ms, then MainActivity started and the splash finishing at 2000
 * ms.
 */
package com.dorraro.downloader.whatsapp.status.saver.app.statussaver.Activities;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import com.dorraro.downloader.whatsapp.status.saver.app.R;

/**
 * Launcher screen. After about two seconds SplashRedirect opens the main screen.
 */
public class SplashScreen extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        new Handler().postDelayed(new SplashRedirect(this), 2000);
    }
}
