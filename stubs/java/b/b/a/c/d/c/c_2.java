package b.b.a.c.d.c;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

/**
 * Stand-in for the app's shrunk copy of Glide's drawable transition options.
 */
public class c_2 {

    public static DrawableTransitionOptions c() {
        return DrawableTransitionOptions.withCrossFade();
    }
}
