package com.nornelio.boxtopplebase.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.nornelio.boxtopplebase.ColorIds;
import com.nornelio.boxtopplebase.DimenIds;
import com.nornelio.boxtopplebase.Drawable;

/**
 * Helper for showing styled toasts.
 */
public class ToastHelper {

	/**
	 * Shows toast using message retrieved over resource ID.
	 * 
	 * @param context
	 * @param message_id
	 * @param duration
	 * @param typeface
	 */
	public static void showResource(Context context, int message_id,
			int duration, Typeface typeface) {
		// toString drops any styling in the resource text.
		makeToast(context, context.getText(message_id).toString(), duration,
				typeface);
	}

	/**
	 * Shows toast using already parsed text.
	 * 
	 * @param context
	 * @param message
	 * @param duration
	 * @param typeface
	 */
	public static void showText(Context context, String message, int duration,
			Typeface typeface) {
		makeToast(context, message, duration, typeface);
	}

	/**
	 * Create toast using the specified text and duration time.
	 * 
	 * @param context
	 * @param message
	 * @param duration
	 * @param typeface
	 */
	private static void makeToast(Context context, String message,
			int duration, Typeface typeface) {
		TextView longmsg = new TextView(context);
		longmsg.setBackgroundResource(Drawable.dialog);
		longmsg.setTextColor(context.getResources().getColor(
				ColorIds.text_button));
		// Padding order is left, top, right, bottom, so padding2 is horizontal and padding1 is
		// vertical.
		longmsg.setPadding(context.getResources().getDimensionPixelSize(
				DimenIds.toast_padding2), context.getResources()
				.getDimensionPixelSize(DimenIds.toast_padding1), context
				.getResources().getDimensionPixelSize(DimenIds.toast_padding2),
				context.getResources()
						.getDimensionPixelSize(DimenIds.toast_padding1));
		longmsg.setGravity(Gravity.CENTER_HORIZONTAL
				| Gravity.CENTER_VERTICAL);
		longmsg.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(
				DimenIds.font_size_toast));
		// A null typeface keeps the TextView default.
		if (typeface != null)
			longmsg.setTypeface(typeface);
		longmsg.setText(message);
		// A Toast made with the constructor has no view, so setView must come before show().
		Toast info = new Toast(context);
		info.setDuration(duration);
		// Anchored at the bottom, raised by the margin in pixels.
		info.setGravity(Gravity.BOTTOM, 0, context.getResources()
				.getDimensionPixelSize(DimenIds.toast_margin));
		info.setView(longmsg);
		info.show();
	}
}
