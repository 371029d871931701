package android.dialogs;

import android.content.Context;
import android.widget.Button;

import com.app.res.Layouts;
import com.app.res.ViewIds;

/**
 * Cancelable dialog whose only button is OK, and that button cancels it.
 */
public class HelpDialog extends BaseDialog {
    public HelpDialog(Context context) {
        super(context, true);
        setContentView(Layouts.dialog_help);
        ((Button) findViewById(ViewIds.ok)).setOnClickListener(new HelpDismissListener(this));
    }
}
