/*
 * View click handler that cancels the given dialog and then finishes the given activity, so one
 * tap closes both.
 */
package network.cusomeads.com.customads;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

final class FinishDialogListener
    implements View.OnClickListener
{
    final Dialog dialog;
    final Activity activity;

    public void onClick(View view)
    {
        dialog.cancel();
        activity.finish();
    }

    FinishDialogListener(Dialog dialog1, Activity activity1)
    {
        dialog = dialog1;
        activity = activity1;
    }
}
