/*
 * Callback for list item clicks, called by ItemClickForwarder with unchanged arguments.
 */
package android.dialogs;

import android.view.View;
import android.widget.AdapterView;

public interface ItemClickListener {
    void onItemClick(AdapterView adapterView, View view, int position, long id);
}
