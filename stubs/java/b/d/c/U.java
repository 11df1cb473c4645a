package b.d.c;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Plain stand-in for the ad network's SDK: it keeps the calls working and shows no ads.
 */
public class U {

    // Initialize with the app id
    public static void a(Activity activity, String appId) {
    }

    // Pause
    public static void a() {
    }

    // Resume
    public static void b() {
    }

    // Makes a banner of the given size
    public static X a(Activity activity, y size) {
        return new X(activity);
    }

    // Loads the banner; this stand-in has no ad to load
    public static void b(X banner) {
    }

    // Destroys the banner: it leaves its parent
    public static void a(X banner) {
        if (banner.getParent() != null)
            ((ViewGroup) banner.getParent()).removeView(banner);
    }
}
