/*
 * Cancelable dialog built from the connection layout; its ok button, the only control wired here,
 * cancels it through a ConnectionDismissListener.
 */
package android.dialogs;

import android.content.Context;
import android.widget.Button;

import com.nornelio.boxtopplebase.LayoutIds;
import com.nornelio.boxtopplebase.ViewIds;

public class ConnectionDialog extends BaseDialog {
    public ConnectionDialog(Context context) {
        super(context, true);
        setContentView(LayoutIds.dialog_connection);
        ((Button) findViewById(ViewIds.ok)).setOnClickListener(new ConnectionDismissListener(this));
    }
}
