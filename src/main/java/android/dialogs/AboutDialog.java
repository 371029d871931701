/*
 * Shows a cancelable about dialog from its layout, puts the installed package's versionName into
 * the version text view, and makes the ok button cancel the dialog through an
 * AboutDismissListener.
 */
package android.dialogs;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.Button;
import android.widget.TextView;

import com.nornelio.boxtopplebase.LayoutIds;
import com.nornelio.boxtopplebase.ViewIds;

public class AboutDialog extends BaseDialog {

    public AboutDialog(Context context) {
        super(context, true);
        setContentView(LayoutIds.dialog_about);
        // A NameNotFoundException from the lookup is caught and ignored, so the version view keeps
        // its layout text.
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            ((TextView) findViewById(ViewIds.about_version)).setText(info.versionName);
        } catch (PackageManager.NameNotFoundException e) {}
        ((Button) findViewById(ViewIds.ok)).setOnClickListener(new AboutDismissListener(this));
    }
}
