package android.dialogs;

/**
 * Callback run by SecondButtonHandler just before the dialog is cancelled.
 */
public interface SecondButtonListener {
    void onButtonClick();
}
