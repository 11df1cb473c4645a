/*
 * Dialog button handler that closes whichever dialog it is attached to; the privacy policy dialog
 * uses it for its positive button.
 */
package com.dorraro.downloader.whatsapp.status.saver.app.statussaver.Activities;

import android.content.DialogInterface;

class DismissDialogListener
    implements DialogInterface.OnClickListener
{
    final PrivacyPolicyClickListener owner;

    public void onClick(DialogInterface dialoginterface, int i)
    {
        // The dialog closes the same way whichever button index i is passed.
        dialoginterface.dismiss();
    }

    DismissDialogListener(PrivacyPolicyClickListener privacypolicyclicklistener)
    {
        owner = privacypolicyclicklistener;
    }
}
