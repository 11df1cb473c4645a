/*
 * Full-screen ad activity. onCreate finishes at once without a network connection; otherwise it
 * counts a launch, shows a progress bar, and either uses an ad stored in AdPrefs or fetches one
 * through FetchAdTask from BASE_URL plus the app's package name. Once an ad is at hand, showAd
 * reveals the badge and posts AdRevealRunnable on the close view for 3000 ms later. The close
 * control either finishes the screen or, by a random draw, opens the ad's store page through
 * openad.
 */
package network.cusomeads.com.customads;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.IOException;
import java.util.Random;

import com.bumptech.glide.Glide;

import org.json.JSONException;
import org.json.JSONObject;

public class ads extends Activity {
    static Boolean adsShown = false;
    ImageView closeView;
    ImageView headerView;
    ImageView iconView;
    ProgressBar progressBar;
    ImageView badgeView;
    AdInfo adInfo = new AdInfo();
    TextView nameView;
    /**
     * Static, so it outlives the activity; onCreate rebuilds it from BASE_URL each time, so
     * repeated launches never append the package name twice.
     */
    static String adUrl = "";

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }


    void showAd() {

        try {
            // AdRevealRunnable runs on the UI thread 3000 ms from now, while the badge shows and
            // the progress bar hides at once.
            closeView.postDelayed(new AdRevealRunnable(this), 3000);
            badgeView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);

        }
        catch (Exception ex) {

        }
    }
    // Closes the screen most of the time, otherwise opens the advertised app
    public void close(View v) {
        Random r = new Random();
        // nextInt(5) yields 0 to 4. Values 0, 1 and 2 (three chances in five) finish the screen; 3
        // and 4 open the store page, and openad then finishes as well.
        int rand =  r.nextInt(5);
        if (rand < 3)
        {
            finish();
        }
        else
        {
            openad(null);
        }


    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adUrl = AdConfig.BASE_URL;
        adUrl += getPackageName();



        if (!isNetworkAvailable()) {
            // finish does not return, so the rest of onCreate still runs and the layout is still
            // set up when offline.
            finish();
        }

        setContentView(LayoutIds.activity_ads);

        AdPrefs.incrementLaunchCount(this);
        closeView = findViewById(ViewIds.imageView6);
        badgeView = findViewById(ViewIds.imageView7);
        progressBar = findViewById(ViewIds.progressBar);
        nameView = findViewById(ViewIds.name);
        closeView.setVisibility(View.GONE);
        badgeView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        badgeView.setBackgroundResource(DrawableIds.gp_badge);
        headerView = findViewById(ViewIds.imageView5);
        iconView = findViewById(ViewIds.imageView2);

       // null means no stored package or header URL, so the ad is fetched; a stored ad is shown at
       // once without a network call.
       adInfo = AdPrefs.loadAdInfo(this);
       if (adInfo == null) {

           FetchAdTask fetch = new FetchAdTask(adUrl, this);
           fetch.execute(adUrl);
       } else {
           showAd();
           try {
               Glide.with(this).load(adInfo.headerUrl).into(headerView);
               Glide.with(this).load(adInfo.iconUrl).into(iconView);
               nameView.setText(adInfo.name);
           }
           catch (Exception ex) {

           }
           }


    }

    public void openad(View v) {

        // The market scheme opens the store details page for adInfo.packageName. With no ad yet, or
        // no app handling the scheme, the screen just closes.
        try {
            if (adInfo != null) startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + adInfo.packageName)));
        } catch (ActivityNotFoundException ex) {
        }
        finish();
    }

    /**
     * Fetches the ad JSON off the main thread from the full request URL.
     */
    class FetchAdTask extends AsyncTask<String, Void, String> {
        String url = "";
        Context context;

        public FetchAdTask(String url, Context con) {
            this.url = url;
            context = con;

        }

        @Override
        protected String doInBackground(String... params) {
            try {
                HttpRequest r = new HttpRequest(url);
                r.setMethod(HttpRequest.HttpMethod.GET);
                JSONObject pack = r.readJson();
                // Runs off the main thread and replaces the activity's adInfo. If a later key is
                // missing, adInfo keeps only the fields set before it, and a null headerUrl makes
                // onPostExecute finish the screen.
                adInfo = new AdInfo();
                adInfo.packageName = pack.getString("pakagenname");
                adInfo.headerUrl = pack.getString("header");
                adInfo.iconUrl = pack.getString("icon");
                adInfo.name = pack.getString("name");
                adInfo.bit = pack.getInt("bit");


            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // showAd runs before the checks below, so the delayed runnable is posted even when the
            // activity then finishes.
            showAd();
           // The ad is shown only with a non-empty headerUrl; a failed fetch, where adInfo is
           // still null, or a missing header falls through to finish.
           if (adInfo != null) {
               if (adInfo.headerUrl != null) {
                   if (adInfo.headerUrl.length() != 0) {

                       try {
                           Glide.with(context).load(adInfo.headerUrl).into(headerView);
                           Glide.with(context).load(adInfo.iconUrl).into(iconView);
                           nameView.setText(adInfo.name);

                       } catch (Exception ex) {

                       }

                       return;
                   }
               }
           }
            finish();

        }
    }
}
