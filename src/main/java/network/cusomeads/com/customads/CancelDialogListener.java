/*
 * View click handler that cancels the dialog given at construction. Unlike dismiss, cancel also
 * fires the dialog's cancel listener.
 */
package network.cusomeads.com.customads;

import android.app.Dialog;
import android.view.View;

final class CancelDialogListener
    implements View.OnClickListener
{
    final Dialog dialog;

    public void onClick(View view)
    {
        dialog.cancel();
    }

    CancelDialogListener(Dialog dialog1)
    {
        dialog = dialog1;
    }
}
