/*
 * Callback that FifthButtonHandler runs just before it cancels its dialog.
 */
package android.dialogs;

public interface FifthButtonListener {
    void onButtonClick();
}
