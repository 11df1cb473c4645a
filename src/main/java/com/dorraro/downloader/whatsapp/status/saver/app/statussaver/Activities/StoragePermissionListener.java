/*
 * Dialog button handler that asks the system for write access to external storage on behalf of
 * MainActivity.
 */
package com.dorraro.downloader.whatsapp.status.saver.app.statussaver.Activities;

import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

class StoragePermissionListener implements DialogInterface.OnClickListener
{
    final MainActivity activity;

    StoragePermissionListener(MainActivity mainactivity)
    {
        activity = mainactivity;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void onClick(DialogInterface dialoginterface, int i)
    {
        // The user's answer reaches the activity's onRequestPermissionsResult with request code
        // 123; the button index i plays no part.
        ActivityCompat.requestPermissions(activity, new String[] {
            "android.permission.WRITE_EXTERNAL_STORAGE"
        }, 123);
    }
}
