/*
 * Item click listener that passes parent, view, position and id unchanged to the dialog's
 * ItemClickListener, read at click time; with none set, clicks are ignored and the dialog stays
 * open.
 */
package android.dialogs;

import android.view.View;
import android.widget.AdapterView;

public class ItemClickForwarder implements AdapterView.OnItemClickListener {
    final BaseDialog dialog;

    public ItemClickForwarder(BaseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        if (dialog.itemClickListener != null) {
            dialog.itemClickListener.onItemClick(parent, view, position, id);
        }
    }
}
