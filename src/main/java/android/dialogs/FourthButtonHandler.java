/*
 * Click handler that runs the dialog's fourth-button callback when set; unlike the other button
 * handlers here, it leaves the dialog open.
 */
package android.dialogs;

import android.view.View;

public class FourthButtonHandler implements View.OnClickListener {
    final BaseDialog dialog;

    public FourthButtonHandler(BaseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.fourthButtonListener != null) {
            dialog.fourthButtonListener.onButtonClick();
        }
    }
}
