package b.d.c;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the ad network SDK's banner view: an empty FrameLayout.
 */
public class X extends FrameLayout {

    public X(Context context) {
        super(context);
    }
}
