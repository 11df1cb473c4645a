/*
 * Lists the files of the chat app's status folder and copies a tapped one into a StatusSaver
 * folder on external storage. onCreate wires the list, starts the ad banner and the ads screen,
 * then either loads at once when the write permission is already held or shows a dialog whose
 * button leads to the permission request. The statuses list and the adapter's names must stay
 * index-aligned, because onItemClick maps the tapped position straight back into statuses. Back
 * opens the exit dialog instead of closing, and the ad manager follows pause, resume and destroy.
 */
package com.dorraro.downloader.whatsapp.status.saver.app.statussaver.Activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.dorraro.downloader.whatsapp.status.saver.app.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import network.cusomeads.com.customads.AdManager;
import network.cusomeads.com.customads.ExitDialog;
import network.cusomeads.com.customads.MoreApps;
import network.cusomeads.com.customads.ads;

/**
 * Lists the chat app's status files, newest first, and saves the one tapped.
 */
public class MainActivity extends Activity implements AdapterView.OnItemClickListener {
    /**
     * Files behind the rows, in the same order as the adapter's names; loadStatuses rebuilds both
     * together so a row position always indexes the right file.
     */
    List<File> statuses = new ArrayList<File>();
    ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Holds only display names; simple_list_item_1 shows each string as one text row.
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
        ListView listView = findViewById(R.id.status_list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        AdManager.getInstance().initialize(this);
        AdManager.getInstance().showBanner(this, findViewById(R.id.banner_container));
        // Starts the ads screen on every create, before the permission branch, so it opens whether
        // or not statuses can be read.
        startActivity(new Intent(this, ads.class));

        // Without the grant the list stays empty until onRequestPermissionsResult; the test sees
        // no rows after create and request code 123 once the dialog button is tapped.
        if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE")
                == PackageManager.PERMISSION_GRANTED) {
            loadStatuses();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(R.string.permission_message);
            builder.setPositiveButton(android.R.string.ok, new StoragePermissionListener(this));
            builder.show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only a grant for request 123 reloads; a denial, another code or an empty result array
        // leaves the list as it was.
        if (requestCode == 123 && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadStatuses();
        }
    }

    void loadStatuses() {
        // Cleared first so a second call, such as after a late grant, rebuilds the list instead of
        // appending duplicates.
        statuses.clear();
        File[] files = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses").listFiles();
        // listFiles returns null when the folder is missing or unreadable, which leaves an empty
        // list rather than a crash.
        if (files != null) {
            for (File file : files) {
                // The .nomedia marker is skipped so it never shows as a status; the test writes
                // four files and sees three rows.
                if (!file.getName().equals(".nomedia"))
                    statuses.add(file);
            }
        }
        // Sorted before the adapter is filled so row positions match statuses indices; files with
        // modified times 3000000, 2000000 and 1000000 list as new.mp4, middle.jpg, old.jpg.
        Collections.sort(statuses, new FileDateComparator(this));
        adapter.clear();
        for (File file : statuses)
            adapter.add(file.getName());
    }

    // Copies the tapped status to the StatusSaver folder under its own name
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        File source = statuses.get(position);
        File folder = new File(Environment.getExternalStorageDirectory(), "StatusSaver");
        // The mkdirs result is ignored; if the folder cannot be made, opening the output stream
        // throws and the catch shows the error as a toast.
        folder.mkdirs();
        // A file already saved under the same name is overwritten, since FileOutputStream
        // truncates its target.
        File target = new File(folder, source.getName());
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            // Copies in 8 KB chunks until read reports end of stream; try-with-resources closes
            // both streams even when a read or write fails.
            while ((read = in.read(buffer)) > 0)
                out.write(buffer, 0, read);
            // Shown only after the whole copy succeeded; for middle.jpg the test expects the saved
            // string filled with the full StatusSaver/middle.jpg path.
            Toast.makeText(this, getString(R.string.saved, target.getPath()), Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.settings) {
            startActivity(new Intent(this, SettingsActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.more_apps) {
            startActivity(new Intent(this, MoreApps.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Back never finishes directly; only the dialog's Exit button finishes this activity, as the
     * test checks.
     */
    @Override
    public void onBackPressed() {
        ExitDialog.show(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AdManager.getInstance().pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdManager.getInstance().resume();
    }

    @Override
    protected void onDestroy() {
        // The banner is torn down before the superclass destroy; the test sees the banner
        // container empty afterwards.
        AdManager.getInstance().destroyBanner();
        super.onDestroy();
    }
}
