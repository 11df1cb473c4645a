/*
 * Exposes the app's layout resource ids as public constants, so classes in this package refer to
 * them as LayoutIds.exit_dialog and the like.
 */
package network.cusomeads.com.customads;

import com.dorraro.downloader.whatsapp.status.saver.app.R;

/**
 * Layout ids as plain int constants, each equal to the app's R.layout field.
 */
public final class LayoutIds {
    public static final int activity_ads = R.layout.activity_ads;

    public static final int blank = R.layout.blank;

    public static final int gridcard = R.layout.gridcard;

    public static final int exit_dialog = R.layout.exit_dialog;
}
