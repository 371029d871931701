package android.dialogs;

/**
 * Callback run by SeventhButtonHandler just before the dialog is cancelled.
 */
public interface SeventhButtonListener {
    void onButtonClick();
}
