/*
 * Callback that FourthButtonHandler runs; the dialog stays open afterwards.
 */
package android.dialogs;

public interface FourthButtonListener {
    void onButtonClick();
}
