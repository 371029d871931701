/*
 * Click handler that runs the dialog's first-button callback when one is set, then cancels the
 * dialog whether or not a callback ran.
 */
package android.dialogs;

import android.view.View;

public class FirstButtonHandler implements View.OnClickListener {
    final BaseDialog dialog;

    public FirstButtonHandler(BaseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.firstButtonListener != null) {
            dialog.firstButtonListener.onButtonClick();
        }
        this.dialog.cancel();
    }
}
