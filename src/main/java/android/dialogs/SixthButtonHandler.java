package android.dialogs;

import android.view.View;

public class SixthButtonHandler implements View.OnClickListener {
    final BaseDialog dialog;

    public SixthButtonHandler(BaseDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * The listener runs first, and the dialog is cancelled even when no listener is set.
     */
    @Override
    public void onClick(View v) {
        if (dialog.sixthButtonListener != null) {
            dialog.sixthButtonListener.onButtonClick();
        }
        this.dialog.cancel();
    }
}
