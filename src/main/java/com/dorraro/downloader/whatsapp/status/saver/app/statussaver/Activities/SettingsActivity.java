/*
 * Shows the settings layout and hands taps on the privacy policy row to
 * PrivacyPolicyClickListener, which the test shows opening a titled dialog with the privacy
 * message whose positive button closes it.
 */
package com.dorraro.downloader.whatsapp.status.saver.app.statussaver.Activities;

import android.app.Activity;
import android.os.Bundle;

import com.dorraro.downloader.whatsapp.status.saver.app.R;

/**
 * Settings screen with the privacy policy item.
 */
public class SettingsActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        findViewById(R.id.privacy_policy).setOnClickListener(new PrivacyPolicyClickListener(this));
    }
}
