/*
 * Click handler that runs the dialog's fifth-button callback when one is set, then cancels the
 * dialog whether or not a callback ran.
 */
package android.dialogs;

import android.view.View;

public class FifthButtonHandler implements View.OnClickListener {
    final BaseDialog dialog;

    public FifthButtonHandler(BaseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.fifthButtonListener != null) {
            dialog.fifthButtonListener.onButtonClick();
        }
        this.dialog.cancel();
    }
}
