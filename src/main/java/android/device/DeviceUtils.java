/*
 * Static helpers used across the app: flag and sign conversions, fixed-point and duration
 * formatting, device identification, view teardown, package and intent queries, and MD5 hashing.
 * Only formatDuration touches shared state, writing its seconds and milliseconds into static
 * fields before building its result from them. The device-id methods read the ANDROID_ID setting
 * and the Wi-Fi MAC address, and getDeviceId falls back to InstallationId and then to a random
 * number. Most methods swallow checked exceptions and return an empty string or change nothing, so
 * callers should treat an empty result as failure.
 */
package android.device;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings.Secure;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import app.net.HttpClient;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Enumeration;
import java.util.List;
import java.util.Random;

public class DeviceUtils {

	/**
	 * Scratch fields written by formatDuration on every call and read back within the same call;
	 * they hold nothing meaningful between calls.
	 */
	private static String secondsText = "";
	private static String millisText = "";
	private static long seconds = 0;
	private static long millis = 0;

	/**
	 * Helper method with a friendlier name so you know what you're doing when
	 * it is called (you're Flipping a Flag).
	 * 
	 * @param flag
	 *            the integer (or Flag) you want to toggle.
	 * @return an integer, 1 or 0.
	 */
	public static int toggleFlag(final int flag) {
		// Every value other than 1 maps to 1, so 0 gives 1, 1 gives 0, and 5 or -1 also give 1.
		return flag == 1 ? 0 : 1;
	}

	// Returns the screen orientation, calculating it from the display size
	// when the configuration reports none
	public static int getScreenOrientation(final Context activity, final WindowManager windowManager) {
		final Display display = windowManager.getDefaultDisplay();
		// The configuration value is returned as is whenever it is set; only ORIENTATION_UNDEFINED
		// falls through to comparing the display size.
		int orientation = activity.getResources().getConfiguration().orientation;
		// Here if the orientation is already calculated then return the
		// orientation
		if (orientation != Configuration.ORIENTATION_UNDEFINED) {
			return orientation;
		} else {
			// We have to calculate the orientation
			orientation = activity.getResources().getConfiguration().orientation;

			if (orientation == Configuration.ORIENTATION_UNDEFINED) {
				// square if width equals height, otherwise portrait or
				// landscape
				if (display.getWidth() == display.getHeight()) {
					orientation = Configuration.ORIENTATION_SQUARE;
				} else {
					if (display.getWidth() < display.getHeight()) {
						orientation = Configuration.ORIENTATION_PORTRAIT;
					} else {
						orientation = Configuration.ORIENTATION_LANDSCAPE;
					}
				}
			}
			return orientation;
		}
	}

	/**
	 * Puts a decimal point three digits from the right, treating the digits as thousandths and
	 * left-padding with zeros: "" gives "0.000", "7" gives "0.007", "1234" gives "1.234". No
	 * trimming or sign handling is done, and a null argument throws.
	 */
	public static String formatDecimal(final String trimmed) {
		switch (trimmed.length()) {
		case 0:
			return "0.000";
		case 1:
			return "0.00" + trimmed;
		case 2:
			return "0.0" + trimmed;
		case 3:
			return "0." + trimmed;
		default:
			return trimmed.subSequence(0, trimmed.length() - 3) + "." + trimmed.subSequence(trimmed.length() - 3, trimmed.length());
		}
	}

	public static String getLocalIpAddress() {
		try {
			// Returns the first non-loopback address, IPv4 or IPv6, in the order interfaces and
			// their addresses are enumerated, or an empty string if there is none or enumeration
			// fails.
			for (final Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) {
				final NetworkInterface intf = en.nextElement();
				for (final Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements();) {
					final InetAddress inetAddress = enumIpAddr.nextElement();
					if (!inetAddress.isLoopbackAddress()) {
						return inetAddress.getHostAddress().toString();
					}
				}
			}
		} catch (final SocketException ex) {

		}
		return "";
	}

	/**
	 * Maps 1 to 1 and every other value to -1, so 0 gives -1.
	 */
	public static int toSign(final int flag) {
		return flag == 1 ? 1 : -1;
	}

	/**
	 * Same mapping as toSign: 1 gives 1, anything else gives -1.
	 */
	public static int signFlag(final int flag) {
		return flag == 1 ? 1 : -1;
	}

	public static String formatDuration(final long duration) {
		// duration / 1000 is long division that truncates toward zero before Math.floor sees it,
		// so 1500 gives 1 second and -1500 gives -1.
		seconds = (long) Math.floor(duration / 1000);
		// The remainder keeps the dividend's sign, so abs makes it positive: -1500 % 1000 is -500,
		// stored as 500.
		millis = (long) Math.abs(Math.floor(duration % 1000));

		if (seconds == 0) {
			// A negative duration under one second has zero seconds, so the sign is added here:
			// -250 gives "-0" and finally "-0.250".
			secondsText = duration < 0 ? "-0" : "0";
		} else {
			secondsText = seconds + "";
		}

		// Pads milliseconds to three digits: 5 becomes "005" and 42 becomes "042", so 61005
		// formats as "61.005".
		if (millis < 10) {
			millisText = "00" + millis;
		} else if (millis < 100) {
			millisText = "0" + millis;
		} else {
			millisText = millis + "";
		}

		return secondsText + "." + millisText;
	}

	public static String getDeviceId(final Context context) {

		String deviceId = Secure.getString(context.getContentResolver(), Secure.ANDROID_ID);
		// A null or empty ANDROID_ID, or that one listed value, falls back to the Wi-Fi MAC
		// address.
		if (deviceId == null || deviceId.length() <= 0 || deviceId.equals("9774d56d682e549c")) {
			String macAdd = null;
			final WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

			final WifiInfo wInfo = wm.getConnectionInfo();
			macAdd = wInfo.getMacAddress();

			if (macAdd != null) {
				// Strips colons and appends "ffff", so a six-octet MAC becomes 16 characters, e.g.
				// 00:11:22:33:44:55 gives 001122334455ffff.
				deviceId = macAdd.replace(":", "").concat("ffff");
			} else {
				// Use the installation Id which is generated on the first run
				deviceId = InstallationId.getInstallationId(context);
				// InstallationId returns an empty string when its file can't be written or read;
				// the random number then used lies in 0 to 999999998 and is not stored, so each
				// such call yields a different id.
				if (deviceId == null || deviceId.length() <= 0) {
					final int min = 0;
					final int max = 999999999;
					final Random random = new Random();
					deviceId = "" + (random.nextInt(max - min));
				}
			}
		}

		return deviceId;

	}

	public static String describeMotionEvent(final MotionEvent motionEvent) {
		// Indexed by the masked action code; codes 7 to 9 print as placeholders and any code past
		// the array prints as the number followed by "?".
		final String[] actionString = { "DOWN", "UP", "MOVE", "CANCEL", "OUTSIDE", "POINTER_DOWN", "POINTER_UP", "7?", "8?", "9?" };

		final StringBuilder sb = new StringBuilder();
		final int action = motionEvent.getAction();
		// Masking drops the pointer-index bits so multi-touch actions map to their base action
		// code.
		final int actionCode = action & MotionEvent.ACTION_MASK;
		sb.append("ACTION_").append(actionCode < actionString.length ? actionString[actionCode] : actionCode + "?");
		if (actionCode == MotionEvent.ACTION_POINTER_DOWN || actionCode == MotionEvent.ACTION_POINTER_UP) {
			// For pointer down and up, shifting the action yields the index of the pointer that
			// changed, printed as pid.
			sb.append("(pid ").append(action >> MotionEvent.ACTION_POINTER_ID_SHIFT);
			sb.append(")");
		}
		sb.append("[");
		// Lists every pointer as #index(pid id)=x,y with coordinates truncated to int and
		// separated by semicolons, e.g. ACTION_MOVE[#0(pid 0)=120,340;#1(pid 1)=300,500].
		for (int i = 0; i < motionEvent.getPointerCount(); i++) {
			sb.append("#").append(i);
			sb.append("(pid ").append(motionEvent.getPointerId(i));
			sb.append(")=").append((int) motionEvent.getX(i));
			sb.append(",").append((int) motionEvent.getY(i));
			if (i + 1 < motionEvent.getPointerCount()) {
				sb.append(";");
			}
		}
		sb.append("]");
		return sb.toString();
	}

	public static String resolveString(final String target) {
		// Returns whatever HttpClient.fetch gives for the target with an empty second argument.
		return HttpClient.fetch(target, "");
	}

	public static void copyLocalToOnline(final Context context, final String id) {
		try {
			// Copies local_<id>.ghost to online_<id>.ghost in private storage; a missing source
			// throws here, before the output file is opened, so nothing is created.
			final FileInputStream in = context.openFileInput("local_" + id + ".ghost");
			final FileOutputStream out = context.openFileOutput("online_" + id + ".ghost", Context.MODE_PRIVATE);
			// The buffer is sized from available() and filled by a single read call.
			final byte[] buffer = new byte[in.available()];
			in.read(buffer);
			out.write(buffer);
			in.close();
			out.close();
		} catch (final FileNotFoundException e) {
		} catch (final IOException e) {
		}
	}

	/**
	 * Recursively strips drawables, listeners and children from a view tree so it no longer
	 * references them; a null view is ignored and any exception ends the walk silently.
	 */
	public static void releaseView(final View v) {
		try {
			// Werk into View object
			if (v != null) {
				// Remove background object
				if (v.getBackground() != null) {
					if (v.getBackground() instanceof BitmapDrawable)
						((BitmapDrawable) v.getBackground()).getBitmap();
					// Clearing the drawable callback removes its reference back to the view before
					// the background is unset.
					v.getBackground().setCallback(null);
					v.setBackgroundDrawable(null);
				}

				// Remove drawable object
				if (v instanceof ImageView) {
					if (((ImageView) v).getDrawable() != null) {
						if (((ImageView) v).getDrawable() instanceof BitmapDrawable)
							((BitmapDrawable) ((ImageView) v).getDrawable()).getBitmap();
						((ImageView) v).getDrawable().setCallback(null);
					}
					((ImageView) v).setImageDrawable(null);
					((ImageView) v).setBackgroundDrawable(null);
				}
				// WebViews are also destroyed, so they can't be used after this call.
				if (v instanceof WebView) {
					((WebView) v).destroyDrawingCache();
					((WebView) v).destroy();
				}
				// Each listener is cleared in its own try so one failure doesn't skip the rest.
				try {
					v.setOnClickListener(null);
				} catch (final Throwable e) {
				}
				try {
					v.setOnCreateContextMenuListener(null);
				} catch (final Throwable e) {
				}
				try {
					v.setOnFocusChangeListener(null);
				} catch (final Throwable e) {
				}
				try {
					v.setOnKeyListener(null);
				} catch (final Throwable e) {
				}
				try {
					v.setOnLongClickListener(null);
				} catch (final Throwable e) {
				}
				try {
					v.setOnClickListener(null);
				} catch (final Throwable e) {
				}
				// Children are released depth-first before removeAllViews, since after it
				// getChildAt can no longer reach them.
				if (v instanceof ViewGroup) {
					for (int child = 0; child < ((ViewGroup) v).getChildCount(); child++) {
						releaseView(((ViewGroup) v).getChildAt(child));
					}
					((ViewGroup) v).removeAllViews();
				}
			}
		} catch (final Exception e) {

		}
	}

	public static void applyTextColor(final View v, final int color) {
		try {
			// Werk into View object
			if (v != null) {
				// Only TextViews get the color; ViewGroups are just recursed into and other views
				// are skipped.
				if (v instanceof ViewGroup) {
					for (int child = 0; child < ((ViewGroup) v).getChildCount(); child++) {
						applyTextColor(((ViewGroup) v).getChildAt(child), color);
					}
				} else if (v instanceof TextView) {
					((TextView) v).setTextColor(color);
				}
			}
		} catch (final Exception e) {

		}
	}

	public static boolean canHandleIntent(final Context context, final Intent intent) {
		final PackageManager packageManager = context.getPackageManager();
		// MATCH_DEFAULT_ONLY limits results to activities accepting the default category, the same
		// filter startActivity uses, so true means launching the intent should resolve.
		final List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
		return activities.size() > 0;
	}

	/**
	 * Normalizes an integer (Flag): 1 stays 1, any other value becomes 0.
	 * 
	 * @param flag
	 *            the Flag.
	 * @return 0 or 1 depending on the Flag state.
	 */
	public static int normalizeFlag(final int flag) {
		return flag == 1 ? 1 : 0;
	}

	/**
	 * Returns the android ID concatenated with the MAC address.
	 * 
	 * @param context
	 *            the context.
	 * @return the combined id.
	 */
	public static String getDeviceIdWithMac(final Context context) {

		String macAdd;
		String deviceId;

		// Unlike getDeviceId, an empty or any specific ANDROID_ID is kept; only null is replaced
		// by the fixed placeholder.
		deviceId = Secure.getString(context.getContentResolver(), Secure.ANDROID_ID);
		if (deviceId == null) {
			deviceId = "abcdef012345789a"; // device does not have an ANDROID ID
		}

		final WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

		final WifiInfo wInfo = wm.getConnectionInfo();
		macAdd = wInfo.getMacAddress();
		if (macAdd == null) {
			macAdd = "aabbccddeeffffff"; // device does not have a WiFi
											// interface
		} else {
			// Same MAC normalization as getDeviceId, so the result is the ANDROID_ID followed by
			// 16 more characters.
			macAdd = macAdd.replace(":", "").concat("ffff");
		}

		deviceId = deviceId.concat(macAdd); // concatenate two strings

		return deviceId;
	}

	/**
	 * Always returns 1, whatever the passed Flag.
	 * 
	 * @param flag
	 *            the Flag.
	 * @return 1.
	 */
	public static int alwaysOne(final int flag) {
		return 1;
	}

	/**
	 * Recycles the bitmaps of the view's background and image drawable and
	 * detaches them from the view.
	 */
	public static void recycleViewBitmaps(final View v) {
		// Werk into View object
		try {
			// Unlike releaseView, this recycles the bitmaps, so they must not be drawn again, and
			// it leaves listeners, WebViews and children alone.
			if (v != null) {
				if (v.getBackground() != null) {
					if (v.getBackground() instanceof BitmapDrawable && ((BitmapDrawable) v.getBackground()).getBitmap() != null) {
						((BitmapDrawable) v.getBackground()).getBitmap().recycle();
					}
					v.getBackground().setCallback(null);
					v.setBackgroundDrawable(null);
				}

				// Remove drawable object
				if (v instanceof ImageView) {
					if (((ImageView) v).getDrawable() != null) {
						if (((ImageView) v).getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) ((ImageView) v).getDrawable()).getBitmap() != null) {
							((BitmapDrawable) ((ImageView) v).getDrawable()).getBitmap().recycle();
						}
						((ImageView) v).getDrawable().setCallback(null);
					}
					((ImageView) v).setImageDrawable(null);
					((ImageView) v).setBackgroundDrawable(null);
				}
			}
		} catch (final Exception e) {

		}
	}

	/**
	 * Returns whether the given package is installed and marked debuggable.
	 */
	public static boolean isDebuggable(final Context ctx, final String packageName) {
		boolean debuggable = false;

		try {
			final PackageManager pm = ctx.getPackageManager();
			final ApplicationInfo appinfo = pm.getApplicationInfo(packageName, PackageManager.GET_RECEIVERS);
			// A package that isn't installed throws NameNotFoundException, leaving the result
			// false.
			debuggable = (0 != (appinfo.flags & ApplicationInfo.FLAG_DEBUGGABLE));
		} catch (final PackageManager.NameNotFoundException e) {
			/* debuggable variable will remain false */
		}

		return debuggable;
	}

	public static boolean isMarketAvailable(final Context context) {
		// The query only needs some handler for the market scheme; the id parameter is arbitrary.
		final String uriString = "market://details?id=dummy";
		final Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uriString));
		// Passing 0 as flags doesn't restrict to the default category, so any matching activity
		// counts.
		final List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, 0);
		return list != null && list.size() > 0;
	}

	public static boolean isPlayStoreInstalled(final Context context) {
		final String uriString = "market://details?id=dummy";
		final Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uriString));
		final List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, 0);
		if (list != null && list.size() > 0) {
			for (int i = 0; i < list.size(); ++i) {
				final ResolveInfo info = list.get(i);
				Log.d("[PJ]", "aaa " + info.activityInfo.packageName);
				// Same query as isMarketAvailable, but true only if some handler's package name
				// starts with com.android.vending.
				if (info.activityInfo.packageName.startsWith("com.android.vending")) {
					return true;
				}
			}
			return false;
		}
		return false;
	}

	public static String getDeviceIdWithPackage(final Context context) {
		String deviceId;
		deviceId = Secure.getString(context.getContentResolver(), Secure.ANDROID_ID);
		if (deviceId == null) {
			deviceId = "abcdef012345789a"; // device does not have an ANDROID ID
		}

		String macAdd;
		final WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

		final WifiInfo wInfo = wm.getConnectionInfo();
		macAdd = wInfo.getMacAddress();
		if (macAdd == null) {
			macAdd = "aabbccddeeffffff"; // device does not have a WiFi
											// interface
		} else {
			macAdd = macAdd.replace(":", "").concat("ffff");
		}

		// concatenate strings
		deviceId = deviceId.concat(context.getPackageName()).concat(macAdd);

		return deviceId;
	}

	public static String md5Hex(final String message) {
		try {
			final MessageDigest md = MessageDigest.getInstance("MD5");

			// getBytes uses the default charset; each digest byte becomes two lowercase hex
			// digits, a leading zero being added below 0x10 (0x0a gives "0a"), so the result is 32
			// characters, or "" if MD5 is unavailable.
			md.update(message.getBytes());

			final byte[] digest = md.digest();

			final StringBuffer result = new StringBuffer();

			for (int i = 0; i < digest.length; i++) {
				final String hex = Integer.toHexString(digest[i] & 0xFF);

				if (hex.length() == 1) {
					result.append("0");
				}

				result.append(hex);
			}
			return result.toString();

		} catch (final NoSuchAlgorithmException _ex) {

		}
		return "";
	}

	public static String stackTraceToString(final String messageString) {
		// The exception is never thrown; it is created only to capture the current call stack, so
		// the text is the message followed by the frames leading to this method.
		final Exception e = new IllegalArgumentException(messageString);
		final StringWriter writer = new StringWriter();
		final PrintWriter printWriter = new PrintWriter(writer);
		e.printStackTrace(printWriter);
		return writer.toString();
	}
}
