package com.dorraro.downloader.whatsapp.status.saver.app.statussaver.Activities;

import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Scroller;
import android.widget.TextView;

import com.dorraro.downloader.whatsapp.status.saver.app.R;

/**
 * Click handler on the settings screen. It shows the privacy policy text in a dialog whose message
 * view can scroll.
 */
class PrivacyPolicyClickListener
    implements View.OnClickListener
{
    final SettingsActivity activity;

    public void onClick(View view)
    {
        android.support.v7.app.n.a_2 builder = new android.support.v7.app.n.a_2(activity);
        builder.b("PRIVACY POLICY");
        builder.b(R.string.privacy_message);
        builder.a(android.R.string.yes, new DismissDialogListener(this));
        builder.a(R.drawable.ic_info_black_24dp);
        // The view returned by c() is searched for android.R.id.message. A null result would throw
        // on the next line.
        TextView messageView = (TextView)builder.c().findViewById(android.R.id.message);
        // The scroller, scroll bar and movement method together let a long policy text scroll
        // inside the message view.
        messageView.setScroller(new Scroller(activity));
        messageView.setVerticalScrollBarEnabled(true);
        messageView.setMovementMethod(new ScrollingMovementMethod());
    }

    PrivacyPolicyClickListener(SettingsActivity settingsactivity)
    {
        activity = settingsactivity;
    }
}
