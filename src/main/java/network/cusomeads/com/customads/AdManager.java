/*
 * Lazily created singleton that forwards ad calls to U: initialize passes AdConfig.appId to U.a,
 * while pause and resume call U.a() and U.b(). showBanner first hands any earlier banner to U.a,
 * then gets a new X from U.a with y.d, adds it to the container and passes it to U.b. The field
 * keeps only the latest banner.
 */
package network.cusomeads.com.customads;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import b.d.c.U;
import b.d.c.X;
import b.d.c.y;

public class AdManager {

    X bannerView = null;
    static AdManager instance;


    public static AdManager getInstance() {
        if (instance == null)
        {
            instance = new AdManager();
        }
        return instance;
    }
    public void initialize(Activity context) {
        U.a(context, AdConfig.appId);

    }
    public void pause(){
        U.a();
    }

    public void resume(){
        U.b();
    }
    public void showBanner(Activity context, FrameLayout bannerContainer) {

        if (bannerView != null)
            destroyBanner();
        bannerView = U.a(context, y.d);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // Index 0 places the banner below children already in the container, since a FrameLayout
        // draws later children on top. It spans the full width at its own height.
        bannerContainer.addView(bannerView, 0, params);
        U.b(bannerView);
    }



    public void destroyBanner() {
      U.a(bannerView);
    }

}
