package b.b.a;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;

/**
 * Stand-in for the app's shrunk copy of Glide's entry point: hands on to the real Glide.with.
 */
public class c_2 {

    public static k<Drawable> a(Activity activity) {
        return new k<Drawable>(Glide.with(activity).asDrawable());
    }

    public static k<Drawable> b(Context context) {
        return new k<Drawable>(Glide.with(context).asDrawable());
    }
}
