package android.dialogs;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.Button;
import android.widget.TextView;

import com.app.res.Layouts;
import com.app.res.ViewIds;

public class AboutDialog extends BaseDialog {

    public AboutDialog(Context context) {
        super(context, true);
        setContentView(Layouts.dialog_about);
        // Reads the versionName of this app's own package. If the lookup fails, the version view
        // keeps whatever text the layout gives it.
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            ((TextView) findViewById(ViewIds.version)).setText(info.versionName);
        } catch (PackageManager.NameNotFoundException e) {}
        ((Button) findViewById(ViewIds.ok)).setOnClickListener(new AboutDismissListener(this));
    }
}
