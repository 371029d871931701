/*
 * Static helpers for text formatting (Base64, MD5 hex, fixed three-decimal strings, XOR), device
 * identifiers built from the Android ID, Wi-Fi MAC and installation ID, package-manager queries,
 * orientation and axis mapping, and tearing down view trees. The methods do not call one another.
 * The only shared state is the four static fields that convertToDecimal(long) rewrites on every
 * call. Many methods catch their exceptions and return null, an empty string or false instead.
 */
package android.misc;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.device.InstallationId;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.util.Base64;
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

public class MiscUtils
{
	/**
	 * Hold the parts of the latest convertToDecimal(long) call. Each call sets all four before
	 * reading them, so nothing carries over between calls.
	 */
	static private String convertSecondsText = "";
	static private String convertMillisecondsText = "";
	static private long convertSeconds = 0;
	static private long convertMilliseconds = 0;

	/**
	 * Return the Base64 decoded string
	 */
	static public String base64decode(String s) {
		String decodedString = null;

		try {
			// The decoded bytes are read as UTF-8. Null comes back only when that charset lookup
			// throws, since only IOException is caught.
			byte[] data = Base64.decode(s, Base64.DEFAULT);
			decodedString = new String(data, "UTF-8");
		} catch (IOException e) { /* unused */ }

		return decodedString;
	}
	
	/**
	 * calcMD5 function
	 */
	public static String calcMD5(String s) {
		// getBytes uses the platform default charset, so the hash depends on that charset for
		// non-ASCII text.
		byte[] defaultBytes = s.getBytes();
		try {
			MessageDigest algorithm = MessageDigest.getInstance("MD5");
			algorithm.update(defaultBytes);
			byte messageDigest[] = algorithm.digest();
			StringBuffer hexString = new StringBuffer();
			for(int i = 0; i < messageDigest.length; i++) {
				// The 0xFF mask turns the signed byte into 0..255. Byte -1 gives "ff" and byte 10
				// gives "a", which is padded to "0a", so the 16 digest bytes always yield 32 hex
				// chars.
				String hex = Integer.toHexString(0xFF & messageDigest[i]);
				if(hex.length() == 1)
					hexString.append('0');
				hexString.append(hex);
			}
			return hexString.toString();
		} catch(NoSuchAlgorithmException nsae) {
			return "";
		}
	}
	
	/**
	 * Change all text view colors
	 * @param view View
	 * @param color int
	 */
	public static void changeColors(View view, int color){
		// Walks the tree depth first by recursion. Only views that are not groups and are
		// TextViews (or subclasses) get the color, and any exception ends the walk silently.
		try {
			if (view != null) {
				if (view instanceof ViewGroup) {
					for (int i=0; i < ((ViewGroup) view).getChildCount(); i++){
						changeColors(((ViewGroup) view).getChildAt(i), color);
					}
				} else if (view instanceof TextView) {
					((TextView)view).setTextColor(color);
				}
			}
		} catch (Exception e) {}
	}

	/**
	 * Places a point three digits from the right, left-padding with zeros: "5" gives "0.005", "42"
	 * gives "0.042", "1234" gives "1.234", and "" gives "0.000".
	 */
	public static String convertToDecimal(String beforesend) {
		String send = "";
		switch (beforesend.length()) {
			case 1:
				send = "0.00" + beforesend; break;
			case 2:
				send = "0.0" + beforesend; break;
			case 3:
				send = "0." + beforesend; break;
			case (0):
				send = "0.000"; break;
			default:
				send = beforesend.subSequence(0, beforesend.length() - 3) // Before
						+ "." + // Separator
						beforesend.subSequence(beforesend.length() - 3, beforesend.length()); // After
		}
		return send;
	}

	/**
	 * Dump the motion events
	 */
	public static String dumpMotionEvent(MotionEvent event) {
		// Codes 0-6 get names and 7-9 print as "7?".."9?". Any code of 10 or more prints as the
		// number followed by "?".
		String[] names = { "DOWN" , "UP" , "MOVE" , "CANCEL" , "OUTSIDE" , "POINTER_DOWN" , "POINTER_UP", "7?", "8?", "9?" };
		StringBuilder sb = new StringBuilder();
		int action = event.getAction();
		int actionCode = action & MotionEvent.ACTION_MASK;
		sb.append("ACTION_" ).append(actionCode < names.length ? names[actionCode] : actionCode + "?");
		if (actionCode == MotionEvent.ACTION_POINTER_DOWN
				|| actionCode == MotionEvent.ACTION_POINTER_UP) {
			// Pointer actions also print the raw action shifted by ACTION_POINTER_ID_SHIFT. Sample
			// output: "ACTION_POINTER_DOWN(pid 1)[#0(pid 0)=120,300;#1(pid 1)=400,310]", with
			// coordinates truncated to int.
			sb.append("(pid " ).append(action >> MotionEvent.ACTION_POINTER_ID_SHIFT);
			sb.append(")" );
		}
		sb.append("[" );
		for (int i = 0; i < event.getPointerCount(); i++) {
			sb.append("#" ).append(i);
			sb.append("(pid " ).append(event.getPointerId(i));
			sb.append(")=" ).append((int) event.getX(i));
			sb.append("," ).append((int) event.getY(i));
			if (i + 1 < event.getPointerCount())
				sb.append(";" );
		}
		sb.append("]" );
		return sb.toString();
	}
	
	/**
	 * Get Android ID
	 * @param ctx Context
	 */
	public static String getAndroidID(Context ctx) {
		// Tries sources in order and returns the first usable one: the secure Android ID, then the
		// Wi-Fi MAC, then the installation ID, then a random number.
		String androidID = Settings.Secure.getString(ctx.getContentResolver(),
				Settings.Secure.ANDROID_ID);

		// A null value, an empty value or this one specific value is rejected here and falls
		// through to the MAC lookup.
		if (androidID != null && androidID.length() > 0 && !androidID.equals("9774d56d682e549c")) {
			return androidID;
		}
		else
		{
			WifiManager manager = (WifiManager) ctx.getSystemService(Context.WIFI_SERVICE);
			WifiInfo info = manager.getConnectionInfo();
			String address = info.getMacAddress();			
			
			if(address != null)
			{
				androidID = "";
				// "aa:bb:cc:dd:ee:ff" becomes "aabbccddeeff" (12 chars), and the "ffff" suffix
				// brings it to 16.
				androidID = address.replace(":", "");

				// pad to 8 byte (16 char)
				androidID = androidID.concat("ffff");
				return androidID;
			}
		}

		// Reached only when the Wi-Fi MAC address was null.
		androidID = InstallationId.getInstallationId(ctx);
		if (androidID != null && androidID.length() > 0) {
			return androidID;
		}
		else
		{
			Random rnd = new Random();
			// Gives a new value in 0..999999998 on every call, so this last fallback differs from
			// call to call.
			return "" + rnd.nextInt(999999999);
		}
	}
	
	/**
	 * getDeviceID function
	 * @param ctx Context
	 */
	public static String getDeviceID(Context ctx){
		// Joins the Android ID (or a fixed 16-char fallback) with a 16-char MAC form. A 16-char ID
		// plus "aabbccddeeff" + "ffff" gives 32 chars.
		String ANDROID_ID = Settings.Secure.getString(ctx.getContentResolver(), Settings.System.ANDROID_ID);
		if (ANDROID_ID == null) {
			ANDROID_ID = "abcdef012345789a";
		}
		String MAC = null;
		WifiManager manager = (WifiManager) ctx
		        .getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = manager.getConnectionInfo();
		// A null connection info is treated like a missing MAC, which getUniqueID does not check
		// for.
		if (info != null) {
			MAC = info.getMacAddress();
		}
		if (MAC == null) {
			MAC = "aabbccddeeffffff";
		} else {
			MAC = MAC.replace(":", "");
			// pad to 8 byte (64bit)
			MAC = MAC.concat("ffff");
		}
		return ANDROID_ID.concat(MAC);
	}

	public static String getIPAddress(String url) {
		// Returns whatever HttpClient.fetch yields for the URL with an empty second argument;
		// nothing is parsed here.
		return HttpClient.fetch(url, "");
	}

	/**
	 * Get Local IP address
	 */
	public static String getLocalIPAddress() {
	    try {
	        // Returns the first non-loopback address in enumeration order, which may be IPv4 or
	        // IPv6. Returns "" when there is none or interface listing fails.
	        for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
	            NetworkInterface intf = en.nextElement();
	            for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements();) {
	                InetAddress inetAddress = enumIpAddr.nextElement();
	                if (!inetAddress.isLoopbackAddress()) {
	                    return inetAddress.getHostAddress().toString();
	                }
	            }
	        }
	    } catch (SocketException ex) {  }

	    return "";
	}
	
	/**
	 * getSignalX function
	 */
	public static int getSignalX(int portrait) {
		// Always 1; the argument is not read.
		return 1;
	}

	/**
	 * getSignalY function
	 */
	public static int getSignalY(int portrait) {
		// Only portrait == 1 gives +1; any other value flips the Y sign to -1.
		return (portrait == 1 ? 1 : -1);
	}

	public static int getAxisSignalY(int portrait) {
		return (portrait == 1 ? 1 : -1);
	}

	public static int getAxisX(int portrait) {
		// With portrait == 1, axis 0 is X and axis 1 is Y. Any other value swaps them, so
		// getAxisX(0) is 1 and getAxisY(0) is 0.
		return (portrait == 1 ? 0 : 1);
	}

	public static int getAxisY(int portrait) {
		return (portrait == 1 ? 1 : 0);
	}

	/**
	 * Returns a Configuration orientation constant, read from the context's resources and only
	 * derived from display size when reported as undefined.
	 */
	public static int getScreenOrientation(Context act, WindowManager wm) {
		Display display = wm.getDefaultDisplay();
        int orientation = act.getResources().getConfiguration().orientation;
        // Sometimes you may get undefined orientation Value is 0
        // simple logic solves the problem compare the screen
        // X,Y Co-ordinates and determine the Orientation in which user
        // Will use the Application
        if(orientation==Configuration.ORIENTATION_UNDEFINED){
           Configuration config=act.getResources().getConfiguration();
           orientation = config.orientation;
           if(orientation==Configuration.ORIENTATION_UNDEFINED){
              //if height and width of screen are equal then
              // it is square orientation
              if(display.getWidth()==display.getHeight()){
                 orientation = Configuration.ORIENTATION_SQUARE;
              }else{ //if width is less than height than it is portrait
                 if(display.getWidth() < display.getHeight()){
                		orientation = Configuration.ORIENTATION_PORTRAIT;
                 }else { // if it is not any of the above it will definitely be
                		// landscape
                		orientation = Configuration.ORIENTATION_LANDSCAPE;
                 }
              }
           }
        }
        return orientation;
	}
	
	/**
	 * Get unique ID
	 * @param ctx Context
	 */
	public static String getUniqueID(Context ctx) {
		String ANDROID_ID = Settings.Secure.getString(ctx.getContentResolver(), Settings.System.ANDROID_ID);
		if (ANDROID_ID == null) {
			ANDROID_ID = "abcdef012345789a";
		}
		String MAC;
		WifiManager manager = (WifiManager) ctx
		        .getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = manager.getConnectionInfo();
		MAC = info.getMacAddress();
		if (MAC == null) {
			MAC = "aabbccddeeffffff";
		} else {
			MAC = MAC.replace(":", "");
			// pad to 8 byte (64bit)
			MAC = MAC.concat("ffff");
		}
		// Builds the same ID and MAC parts as getDeviceID with the package name inserted between
		// them, so two apps on one device get different results.
		return ANDROID_ID.concat(ctx.getPackageName()).concat(MAC);
	}
	
	/**
	 * Copy the local ghost file to the online ghost file
	 * @param ctx Context
	 * @param filename
	 */
	public static void ghostCopy(Context ctx, String filename) {
		try {
			// Reads all of local_<filename>.ghost into one buffer sized by available() and writes
			// it to online_<filename>.ghost in private mode, replacing its content. A missing
			// source or any IOException ends the copy silently.
			FileInputStream inputStream = ctx.openFileInput("local_" + filename + ".ghost");
			FileOutputStream outputStream = ctx.openFileOutput("online_" + filename + ".ghost", Context.MODE_PRIVATE);
			// copy data in buffer
			byte[] buffer = new byte[inputStream.available()];
			inputStream.read(buffer);
			// write data to output file
			outputStream.write(buffer);
			// closing streams
			inputStream.close();
			outputStream.close();
		} catch (IOException e) { /* unused */ }
	}

	/**
	 * Has Android Market installed in a device
	 * @param ctx Context
	 */
	public static boolean hasAndroidMarketInstalled(Context ctx) {
		// The package id in the URI only serves to find activities that handle market details
		// links.
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=dummy"));

		List list = ctx.getPackageManager().queryIntentActivities(intent, 0);

		if (list != null && list.size() > 0) {
			for (int i = 0; i < list.size(); i++) {
				String packageName = ((ResolveInfo)list.get(i)).activityInfo.packageName;
				Log.d("[PJ]", "aaa " + ((ResolveInfo)list.get(i)).activityInfo.packageName);
				// Returns true only when some resolving package name starts with
				// com.android.vending. Every other handler is logged and skipped.
				if (packageName.startsWith("com.android.vending")){
					return true;
				}
			}
			return false;
		}
		else
			return false;
	}

	/**
	 * Has any application that handles market links
	 * @param ctx Context
	 */
	public static boolean hasMarketInstalled(Context ctx) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=dummy"));
		List<ResolveInfo> list = ctx.getPackageManager().queryIntentActivities(intent, 0);

		// Returns true as soon as any activity resolves the market link, whatever its package.
		if(list != null && list.size() > 0) {
			return true;
		}
		else
			return false;
	}

	public static boolean isCallable(Context ctx, Intent intent) {
		// MATCH_DEFAULT_ONLY limits the query to activities in the default category, which is what
		// an implicit startActivity resolves against.
		List<ResolveInfo> list = ctx.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
		return list.size() > 0;
	}

	/**
	 * Is debug
	 * @param ctx Context
	 * @param packageName Package name to check
	 * @return Return if the package is debug able
	 */
	public static boolean isDebuggable(Context ctx, String packageName)
	{
		try
		{
			PackageManager manager = ctx.getPackageManager();
			ApplicationInfo applicationInfo = manager.getApplicationInfo(packageName, PackageManager.GET_RECEIVERS);
			// Tests the FLAG_DEBUGGABLE bit of the package's flags. An unknown package name gives
			// false.
			if(((applicationInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) == ApplicationInfo.FLAG_DEBUGGABLE))
				return true;
		}
		catch (PackageManager.NameNotFoundException e)
		{
		}

		return false;
	}
	
	public static String printStackTrace(String message) {
	    // The exception is created but never thrown. Its trace text starts with the class name and
	    // message and lists the frames leading to this call, so it can be logged as a call-site
	    // dump.
	    Exception exception = new IllegalArgumentException(message);
	    StringWriter sw = new StringWriter();
	    PrintWriter pw = new PrintWriter(sw);
	    exception.printStackTrace(pw);
	    return sw.toString();
	}

	/**
	 * Recycle bitmap
	 * @param view View
	 */
	public static void recycleBitmap(View view) {
		// Only the bitmaps of BitmapDrawable backgrounds and images are recycled; any drawable is
		// detached. A recycled bitmap must not be drawn again.
		if(view != null) {
			try {
				if(view.getBackground() != null) {
					if(view.getBackground() instanceof BitmapDrawable && ((BitmapDrawable)view.getBackground()).getBitmap() != null)
						((BitmapDrawable)view.getBackground()).getBitmap().recycle();
					// Clearing the callback drops the drawable's reference back to the view before
					// the view releases it.
					view.getBackground().setCallback(null);
					view.setBackgroundDrawable(null);
				}

				// Image views release their foreground drawable the same way, then both the image
				// and the background are set to null.
				if(view instanceof ImageView) {
					if(((ImageView)view).getDrawable() != null) {
						if(((ImageView)view).getDrawable() instanceof BitmapDrawable && ((BitmapDrawable)((ImageView)view).getDrawable()).getBitmap() != null)
							((BitmapDrawable)((ImageView)view).getDrawable()).getBitmap().recycle();
						((ImageView)view).getDrawable().setCallback(null);
					}	
					((ImageView)view).setImageDrawable(null);
					((ImageView)view).setBackgroundDrawable(null);		
				}				
			}
			catch (Exception e) { /* unused */ }
		}
	}


	/**
	 * Clear all view resources
	 * @param view View
	 */
	public static void unbindDrawables(View view) {
		if(view != null) {
			try {
				// Detaches drawables without recycling them. The getBitmap calls only exercise the
				// cast, and only on bitmap drawables.
				if(view.getBackground() != null) {
					if(view.getBackground() instanceof BitmapDrawable)
						((BitmapDrawable)view.getBackground()).getBitmap();
					view.getBackground().setCallback(null);
					view.setBackgroundDrawable(null);
				}

				if(view instanceof ImageView) {
					if(((ImageView)view).getDrawable() != null) {
						if(((ImageView)view).getDrawable() instanceof BitmapDrawable)
							((BitmapDrawable)((ImageView)view).getDrawable()).getBitmap();
						((ImageView)view).getDrawable().setCallback(null);
					}	
				((ImageView)view).setImageDrawable(null);
				((ImageView)view).setBackgroundDrawable(null);		
				}


				// A destroyed web view can no longer be used, so this suits only views that are
				// being discarded.
				if(view instanceof WebView){
					((WebView)view).destroyDrawingCache();
					((WebView)view).destroy();
				}
			}
			catch (Exception e) {
				// stop here if the drawables could not be released
				return;
			}

			// Each listener reset has its own catch, so one failure does not skip the rest. None
			// of them run when releasing drawables threw.
			try {
				view.setOnClickListener(null);
			} catch (Throwable e) { }

			try {
				view.setOnCreateContextMenuListener(null);
			} catch (Throwable e) { }

			try {
				view.setOnFocusChangeListener(null);
			} catch (Throwable e) { }

			try {
				view.setOnKeyListener(null);
			} catch (Throwable e) { }

			try {
				view.setOnLongClickListener(null);
			} catch (Throwable e) { }

			try {
				view.setOnClickListener(null);
			} catch (Throwable e) { }

			try {
				if(view instanceof ViewGroup){

					// Children are cleaned depth first, each in its own call with its own catches,
					// before removeAllViews detaches them from this group.
					for (int i = 0; i < ((ViewGroup)view).getChildCount(); i++) {
						unbindDrawables(((ViewGroup)view).getChildAt(i));
					}
					((ViewGroup)view).removeAllViews();
				}
			}
			catch (Exception e) { /* unused */ }
		}
	}

	public static String xorMessage(String message, String key){
		try{
			// Returns null for a null message or key. The key repeats through i % kl, so 'a'
			// (0x61) with key 'k' (0x6B) gives 0x0A, and applying the same key again restores the
			// text. An empty key with a non-empty message divides by zero, which is caught and
			// gives null.
			if (message==null || key==null) return null;

			char[] keys=key.toCharArray();
			char[] mesg=message.toCharArray();

			int ml=mesg.length;
			int kl=keys.length;
			char[] newmsg=new char[ml];

			for (int i=0; i<ml; i++){
				newmsg[i]=(char)(mesg[i]^keys[i%kl]);
			}//for i

			return new String(newmsg);
		}catch (Exception e){
			return null;
		}
	}

	public static String convertToDecimal(long time) {
		// Integer division truncates toward zero, so -1500 gives -1 seconds and 500 ms, printed as
		// "-1.500", while 1005 prints "1.005".
		convertSeconds = (long) Math.floor(time / 1000);
		convertMilliseconds = (long)Math.abs(Math.floor(time % 1000));
		if(convertSeconds == 0) {
			// For -999..-1 the seconds are 0 and carry no sign, so the minus is added by hand:
			// -500 gives "-0.500".
			convertSecondsText = time < 0 ? "-0" : "0";
		} else {
			convertSecondsText = "" + convertSeconds;
		}
		// Pads milliseconds to three digits: 7 becomes "007" and 42 becomes "042".
		if(convertMilliseconds < 10) convertMillisecondsText = "00" +convertMilliseconds;
		else if(convertMilliseconds < 100) convertMillisecondsText = "0" +convertMilliseconds;
		else convertMillisecondsText = "" +convertMilliseconds;
		return convertSecondsText+"."+convertMillisecondsText;
}
}
