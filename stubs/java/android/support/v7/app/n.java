package android.support.v7.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Stand-in for the app's shrunk copy of the support library's alert dialog. Its builder a_2 hands
 * each call on to the platform's android.app.AlertDialog.Builder.
 */
public class n {

    public static class a_2 {
        final AlertDialog.Builder builder;

        public a_2(Context context) {
            builder = new AlertDialog.Builder(context);
        }

        // Title
        public a_2 b(CharSequence title) {
            builder.setTitle(title);
            return this;
        }

        // Message
        public a_2 b(int messageId) {
            builder.setMessage(messageId);
            return this;
        }

        // Positive button
        public a_2 a(int textId, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(textId, listener);
            return this;
        }

        // Icon
        public a_2 a(int iconId) {
            builder.setIcon(iconId);
            return this;
        }

        // Shows the dialog
        public AlertDialog c() {
            return builder.show();
        }
    }
}
