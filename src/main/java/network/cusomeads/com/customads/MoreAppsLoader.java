/*
 * Downloads a JSON array of apps from AdConfig.MORE_APPS_URL on a background task and shows them
 * in a GridView through AppGridAdapter. load stores the context and grid in static fields before
 * starting FetchAppsTask, because onPostExecute reads them back on the main thread. Fetched items
 * go into the static apps list, which lasts for the whole process and is reused by later loads.
 */
package network.cusomeads.com.customads;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.GridView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MoreAppsLoader {
    public static List<AppItem> apps = new ArrayList<AppItem>();
    static Context context;
    static GridView gridView;
    public static void load(Context con, GridView view)
    {
        context = con;
        gridView = view;
        FetchAppsTask task = new FetchAppsTask(AdConfig.MORE_APPS_URL, con);

        task.execute();
    }

    static class FetchAppsTask extends AsyncTask<String, Void, String> {

        String url = "";
        Context context;
        public FetchAppsTask(String url, Context con) {
            this.url = url;
            context = con;
        }

        @Override
        protected String doInBackground(String... params) {

            // The list is loaded only once per process
            if (apps.size() > 0) return null;
            try {
                HttpRequest r = new HttpRequest(url);
                r.setMethod(HttpRequest.HttpMethod.GET);
                // Each element must be an object with string fields Package and icon. A missing
                // field throws JSONException, which ends the loop but keeps the items already
                // added.
                JSONArray array = new JSONArray(r.readBody());
                for (int i = 0; i < array.length(); i++) {
                    JSONObject pack = array.getJSONObject(i);
                    AppItem item = new AppItem();
                    item.packageName = pack.getString("Package");
                    item.iconUrl = pack.getString("icon");
                    apps.add(item);
                }
            }
            catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // If the fetch fails and the list is still empty, the grid is left without an adapter.
            if (apps.size() > 0)
            {
                AppGridAdapter adapter = new AppGridAdapter(apps, MoreAppsLoader.context);
                gridView.setAdapter(adapter);
            }

        }
    }
}
