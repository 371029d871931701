/*
 * Base for the app's dialogs. It applies the dialog theme, drops the title bar and sets whether
 * back or outside taps may cancel. It also holds one optional callback per button slot plus one
 * for list item clicks. The ButtonHandler classes and ItemClickForwarder in this package read
 * these package-private fields when a click comes in. So a caller registers a listener through a
 * setter and attaches the matching handler to a view.
 */
package android.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.nornelio.boxtopplebase.StyleIds;

public class BaseDialog extends Dialog {
    /**
     * Each callback stays null until its setter runs, and a later setter call replaces it; the
     * handlers skip a null callback.
     */
    FirstButtonListener firstButtonListener;
    FourthButtonListener fourthButtonListener;
    ItemClickListener itemClickListener;
    SecondButtonListener secondButtonListener;
    SeventhButtonListener seventhButtonListener;
    SixthButtonListener sixthButtonListener;
    ThirdButtonListener thirdButtonListener;
    FifthButtonListener fifthButtonListener;

    public BaseDialog(Context context, boolean cancelable) {
        super(context, StyleIds.DialogTheme);
        // Android requires window features before content is added, and subclasses call
        // setContentView only after this constructor returns.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(cancelable);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setFirstButtonListener(FirstButtonListener firstButtonListener) {
        this.firstButtonListener = firstButtonListener;
    }

    public void setSecondButtonListener(SecondButtonListener secondButtonListener) {
        this.secondButtonListener = secondButtonListener;
    }

    public void setThirdButtonListener(ThirdButtonListener thirdButtonListener) {
        this.thirdButtonListener = thirdButtonListener;
    }

    public void setFourthButtonListener(FourthButtonListener fourthButtonListener) {
        this.fourthButtonListener = fourthButtonListener;
    }

    public void setFifthButtonListener(FifthButtonListener fifthButtonListener) {
        this.fifthButtonListener = fifthButtonListener;
    }

    public void setSixthButtonListener(SixthButtonListener sixthButtonListener) {
        this.sixthButtonListener = sixthButtonListener;
    }

    public void setSeventhButtonListener(SeventhButtonListener seventhButtonListener) {
        this.seventhButtonListener = seventhButtonListener;
    }
}
