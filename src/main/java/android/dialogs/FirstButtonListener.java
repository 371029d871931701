/*
 * Callback that FirstButtonHandler runs just before it cancels its dialog.
 */
package android.dialogs;

public interface FirstButtonListener {
    void onButtonClick();
}
