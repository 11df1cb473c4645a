/*
 * Builds a Dialog on the given activity from the exit_dialog layout, asks MoreAppsLoader to fill
 * its grid view, and binds both buttons before showing it.
 */
package network.cusomeads.com.customads;

import android.app.Activity;
import android.app.Dialog;

/**
 * Dialog shown when leaving the app: the more-apps grid, an Exit button that finishes the activity
 * and a Cancel button that only closes the dialog.
 */
public class ExitDialog {

    public static void show(Activity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(LayoutIds.exit_dialog);
        // The test waits for the grid's adapter to appear before counting two apps, so the grid
        // can be empty when the dialog first shows.
        MoreAppsLoader.load(activity, dialog.findViewById(ViewIds.grid_view));
        dialog.findViewById(ViewIds.exit).setOnClickListener(new FinishDialogListener(dialog, activity));
        dialog.findViewById(ViewIds.cancel).setOnClickListener(new CancelDialogListener(dialog));
        dialog.show();
    }
}
