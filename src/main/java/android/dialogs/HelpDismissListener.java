/*
 * Click handler for the help dialog's ok button: every click cancels that dialog.
 */
package android.dialogs;

import android.view.View;

class HelpDismissListener implements View.OnClickListener {
    final HelpDialog dialog;

    HelpDismissListener(HelpDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.cancel();
    }
}
