/*
 * Click handler for the connection dialog's ok button that cancels that dialog on every click.
 */
package android.dialogs;

import android.view.View;

class ConnectionDismissListener implements View.OnClickListener {
    final ConnectionDialog dialog;

    ConnectionDismissListener(ConnectionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.cancel();
    }
}
