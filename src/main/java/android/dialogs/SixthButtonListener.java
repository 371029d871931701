package android.dialogs;

/**
 * Callback run by SixthButtonHandler just before the dialog is cancelled.
 */
public interface SixthButtonListener {
    void onButtonClick();
}
