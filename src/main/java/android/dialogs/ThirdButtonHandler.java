package android.dialogs;

import android.view.View;

public class ThirdButtonHandler implements View.OnClickListener {
    final BaseDialog dialog;

    public ThirdButtonHandler(BaseDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * The listener runs first, and the dialog is cancelled even when no listener is set.
     */
    @Override
    public void onClick(View v) {
        if (dialog.thirdButtonListener != null) {
            dialog.thirdButtonListener.onButtonClick();
        }
        this.dialog.cancel();
    }
}
