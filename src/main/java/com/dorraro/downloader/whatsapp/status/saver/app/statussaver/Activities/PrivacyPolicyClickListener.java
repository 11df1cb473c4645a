/*
 * Click handler on the settings screen that builds and shows a privacy policy alert dialog, then
 * makes its message text scroll. The dialog's positive button closes it through
 * DismissDialogListener.
 */
package com.dorraro.downloader.whatsapp.status.saver.app.statussaver.Activities;

import android.app.AlertDialog;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Scroller;
import android.widget.TextView;

import com.dorraro.downloader.whatsapp.status.saver.app.R;

class PrivacyPolicyClickListener
    implements View.OnClickListener
{
    final SettingsActivity activity;

    public void onClick(View view)
    {
        // The settings activity is the dialog's context, so the dialog belongs to that screen.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("PRIVACY POLICY");
        builder.setMessage(R.string.privacy_message);
        builder.setPositiveButton(android.R.string.yes, new DismissDialogListener(this));
        builder.setIcon(R.drawable.ic_info_black_24dp);
        // The dialog returned by show() is searched for android.R.id.message. A null result would
        // throw on the next line.
        TextView messageView = builder.show().findViewById(android.R.id.message);
        // A Scroller, a vertical scroll bar and ScrollingMovementMethod together let policy text
        // longer than the dialog be scrolled by touch. This runs after show(), once the message
        // view exists.
        messageView.setScroller(new Scroller(activity));
        messageView.setVerticalScrollBarEnabled(true);
        messageView.setMovementMethod(new ScrollingMovementMethod());
    }

    PrivacyPolicyClickListener(SettingsActivity settingsactivity)
    {
        activity = settingsactivity;
    }
}
