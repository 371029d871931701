package android.dialogs;

import android.view.View;

public class SecondButtonHandler implements View.OnClickListener {
    final BaseDialog dialog;

    public SecondButtonHandler(BaseDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * The listener runs first, and the dialog is cancelled even when no listener is set.
     */
    @Override
    public void onClick(View v) {
        if (dialog.secondButtonListener != null) {
            dialog.secondButtonListener.onButtonClick();
        }
        this.dialog.cancel();
    }
}
