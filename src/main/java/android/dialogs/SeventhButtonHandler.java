package android.dialogs;

import android.view.View;

public class SeventhButtonHandler implements View.OnClickListener {
    final BaseDialog dialog;

    public SeventhButtonHandler(BaseDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * The listener runs first, and the dialog is cancelled even when no listener is set.
     */
    @Override
    public void onClick(View v) {
        if (dialog.seventhButtonListener != null) {
            dialog.seventhButtonListener.onButtonClick();
        }
        this.dialog.cancel();
    }
}
