package b.b.a.g;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestOptions;

/**
 * Stand-in for the app's shrunk copy of Glide's RequestOptions.
 */
public class e {

    public static RequestOptions a(Transformation<Bitmap> transformation) {
        return RequestOptions.bitmapTransform(transformation);
    }
}
