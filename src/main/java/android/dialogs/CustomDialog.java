/*
 * Wraps an Android Dialog that uses StyleIds.DialogTheme and shows no title bar, with up to seven
 * button callbacks and one list-item callback stored in separate fields. Callers register a
 * callback through the setter for its slot, then attach the matching inner listener class to a
 * view. When clicked, that listener calls the slot's callback if one is set. All button listeners
 * except the fourth then cancel the dialog; the item listener only forwards the click.
 */
package android.dialogs;

import com.nornelio.boxtopplebase.StyleIds;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;

public class CustomDialog extends Dialog
{
	/**
	 * The seven interfaces have the same shape and differ only in type, which lets the overloaded
	 * setDialogListener route an instance to its own field. The caller must pass an instance typed
	 * as one specific interface.
	 */
	public interface OnResultListener1 {
		public void click();
	}
	private OnResultListener1 mDialogResult1;

	public interface OnResultListener2 {
		public void click();
	}
	private OnResultListener2 mDialogResult2;

	public interface OnResultListener3 {
		public void click();
	}
	private OnResultListener3 mDialogResult3;

	public interface OnResultListener4 {
		public void click();
	}
	private OnResultListener4 mDialogResult4;

	public interface OnResultListener5 {
		public void click();
	}
	private OnResultListener5 mDialogResult5;

	public interface OnResultListener6 {
		public void click();
	}
	private OnResultListener6 mDialogResult6;

	public interface OnResultListener7 {
		public void click();
	}
	private OnResultListener7 mDialogResult7;

	public interface OnItemListener1 {
		public void onItemClick(AdapterView<?> parent, View v, int position, long id);
	}
	private OnItemListener1 mDialogClick1;
	
	/**
	 * Create the dialog
	 * @param ctx Context
	 * @param isCancelable whether the dialog can be cancelled
	 */
	public CustomDialog(Context ctx, boolean isCancelable) {
		super(ctx, StyleIds.DialogTheme);
		// Window features must be requested before any content view is set on the dialog, so this
		// stays in the constructor.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// With false, the back key no longer dismisses the dialog; only the listeners' cancel
		// calls close it.
		setCancelable(isCancelable);
	}
	
	/**
	 * Passing null clears the slot; the item listener checks for null before forwarding.
	 */
	public void setDialogItemListener(OnItemListener1 listener) {
		this.mDialogClick1 = listener;
	}

	public void setDialogListener(OnResultListener1 listener) {
		this.mDialogResult1 = listener;
	}

	public void setDialogListener(OnResultListener2 listener) {
		this.mDialogResult2 = listener;
	}

	public void setDialogListener(OnResultListener3 listener) {
		this.mDialogResult3 = listener;
	}

	public void setDialogListener(OnResultListener4 listener) {
		this.mDialogResult4 = listener;
	}

	public void setDialogListener(OnResultListener5 listener) {
		this.mDialogResult5 = listener;
	}

	public void setDialogListener(OnResultListener6 listener) {
		this.mDialogResult6 = listener;
	}

	public void setDialogListener(OnResultListener7 listener) {
		this.mDialogResult7 = listener;
	}
	
	/**
	 * Being an inner class, each instance is created through a dialog instance and reads the field
	 * at click time. A callback set after the listener is attached still fires.
	 */
	public class CustomDialogListener1 implements View.OnClickListener {
		public void onClick(View v) {
			if(mDialogResult1 != null)
				mDialogResult1.click();
			
			// Runs even when no callback is registered. cancel also notifies any cancel listener
			// on the dialog before dismissing it.
			cancel();
		}
	}

	public class CustomDialogListener2 implements View.OnClickListener {
		public void onClick(View v) {
			if(mDialogResult2 != null)
				mDialogResult2.click();
			
			cancel();
		}
	}

	public class CustomDialogListener3 implements View.OnClickListener {
		public void onClick(View v) {
			if(mDialogResult3 != null)
				mDialogResult3.click();
			
			cancel();
		}
	}

	/** Does not close the dialog after the click. */
	public class CustomDialogListener4 implements View.OnClickListener {
		public void onClick(View v) {
			if(mDialogResult4 != null)
				mDialogResult4.click();
		}
	}

	public class CustomDialogListener5 implements View.OnClickListener {
		public void onClick(View v) {
			if(mDialogResult5 != null)
				mDialogResult5.click();
			
			cancel();
		}
	}

	public class CustomDialogListener6 implements View.OnClickListener {
		public void onClick(View v) {
			if(mDialogResult6 != null)
				mDialogResult6.click();
			
			cancel();
		}
	}

	public class CustomDialogListener7 implements View.OnClickListener {
		public void onClick(View v) {
			if(mDialogResult7 != null)
				mDialogResult7.click();
			
			cancel();
		}
	}
	
	/**
	 * Forwards all four click arguments unchanged and leaves the dialog open.
	 */
	public class CustomDialogItemListener1 implements AdapterView.OnItemClickListener {
		public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
			if(mDialogClick1 != null)
				mDialogClick1.onItemClick(parent, v, position, id);
		}
	}
}
