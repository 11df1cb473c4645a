/*
 * Exposes the app's view ids as public constants for lookups; the tests show imageView6 as the ads
 * screen's close control, imageView7 as its store tap, imageView5 and imageView2 as header and
 * icon, and grid_view as the apps grid.
 */
package network.cusomeads.com.customads;

import com.dorraro.downloader.whatsapp.status.saver.app.R;

/**
 * View ids as plain int constants, each equal to the app's R.id field.
 */
public final class ViewIds {
    public static final int imageView2 = R.id.imageView2;

    public static final int imageView5 = R.id.imageView5;

    public static final int imageView6 = R.id.imageView6;

    public static final int imageView7 = R.id.imageView7;

    public static final int progressBar = R.id.progressBar;

    public static final int name = R.id.name;

    public static final int grid_view = R.id.grid_view;

    public static final int icon = R.id.icon;

    public static final int exit = R.id.exit;

    public static final int cancel = R.id.cancel;
}
