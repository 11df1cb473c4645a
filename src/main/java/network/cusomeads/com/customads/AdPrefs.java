/*
 * Keeps ad data and a launch counter in one private SharedPreferences file. loadAdInfo rebuilds an
 * AdInfo from the pkg, url, icon and name keys; ads reads it to decide whether to fetch an ad. ads
 * also raises the counter under lnch on each create.
 */
package network.cusomeads.com.customads;

import android.content.Context;
import android.content.SharedPreferences;

public class AdPrefs {

    static String PREFS_NAME= "pkNamePrefCOntroller";
    public static AdInfo loadAdInfo(Context context) {
        AdInfo info = new AdInfo();
        info.packageName = readString(context, "pkg");
        info.headerUrl = readString(context, "url");
        info.iconUrl = readString(context,"icon");
        info.name = readString(context,"name");
        // Missing keys read as empty strings, so an ad that was never stored returns null here;
        // icon and name may still be empty in a returned AdInfo.
        if (info.packageName.length() == 0 || info.headerUrl.length() == 0) return null;
        return info;
    }

    public static void incrementLaunchCount(Context context) {
        // A missing counter reads as 0, so the first call stores 1.
        int launch = readInt(context, "lnch");
        launch++;
        writeInt(context, "lnch", launch);
    }


    public static int getLaunchCount(Context context) {
        return readInt(context, "lnch");
    }

    static String readString(Context context, String key) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return settings.getString(key, "");
    }

    static void writeInt(Context context, String key, int value) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(key, value);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a following readInt already sees the new value.
        editor.apply();
    }
    static int readInt(Context context, String key) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
       return settings.getInt(key, 0);
    }
}
