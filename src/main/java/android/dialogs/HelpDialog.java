/*
 * Cancelable dialog built from the help layout whose ok button cancels it through a
 * HelpDismissListener; no other control is wired.
 */
package android.dialogs;

import android.content.Context;
import android.widget.Button;

import com.nornelio.boxtopplebase.LayoutIds;
import com.nornelio.boxtopplebase.ViewIds;

public class HelpDialog extends BaseDialog {
    public HelpDialog(Context context) {
        super(context, true);
        setContentView(LayoutIds.dialog_help);
        ((Button) findViewById(ViewIds.ok)).setOnClickListener(new HelpDismissListener(this));
    }
}
