/*
 * Click handler for the about dialog's ok button: every click cancels the dialog it was built
 * with.
 */
package android.dialogs;

import android.view.View;

class AboutDismissListener implements View.OnClickListener {
    final AboutDialog dialog;

    AboutDismissListener(AboutDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.cancel();
    }
}
