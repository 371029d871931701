package android.dialogs;

/**
 * Callback run by ThirdButtonHandler just before the dialog is cancelled.
 */
public interface ThirdButtonListener {
    void onButtonClick();
}
