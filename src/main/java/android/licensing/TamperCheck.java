/*
 * Hashing and file helpers for an integrity check of the installed APK. checkTamper reads a
 * reference hash from a bundled asset, computes the MD5 of classes.dex inside the APK through
 * computeMd5, and logs the result; it always returns true and swallows every error. writeDataFile
 * stores a string between fixed markers on external storage, and md5Hex hashes text the same way
 * as DeviceUtils.md5Hex but also prints errors.
 */
package android.licensing;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CharsetEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

public class TamperCheck {

	public static Charset utf8 = Charset.forName("UTF-8");
	public static CharsetEncoder encoder = utf8.newEncoder();
	public static CharsetDecoder decoder = utf8.newDecoder();

	public static String md5Hex(String message) {
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");

			md.update(message.getBytes());

			byte[] digest = md.digest();

			StringBuffer result = new StringBuffer();

			for (int i = 0; i < digest.length; i++) {
				String hex = Integer.toHexString(digest[i] & 0xFF);

				if (hex.length() == 1) {
					result.append("0");
				}

				result.append(hex);
			}
			return result.toString();

		} catch (NoSuchAlgorithmException _ex) {

			System.out.println("ERROR: no such algorithm (MD5)");

			_ex.printStackTrace();
		}
		return "";
	}

	public static void writeDataFile(Context context, String data) {
		try {
			// Writes to a fixed path on external storage, replacing any existing file, with the
			// data between two fixed marker strings.
			File file = new File("/sdcard/", "explosion1.mp3");
			FileOutputStream fos = new FileOutputStream(file);
			if (fos != null) {
				DataOutputStream out = new DataOutputStream(fos);
				out.writeBytes("AA82abb312BB");
				// writeBytes keeps only the low byte of each char, so non-ASCII text is not
				// preserved.
				out.writeBytes(data);
				out.writeBytes("CC299ab501DD");
				out.close();
			}
		} catch (FileNotFoundException e) {
		} catch (IOException e) {
		}
	}

	public static boolean checkTamper(Context context) {
		String LOGTAG = "[3DM]";
		String secureMessage = "[SecurityCheck] ";
		Log.v(LOGTAG, secureMessage + "tamperCheck - start");

		try {
			ApplicationInfo info = null;

			info = context.getApplicationInfo();
			File file = new File(info.sourceDir);
			Log.d(LOGTAG, secureMessage + "tamperCheck - " + info.sourceDir);

			String classesV = "";
			String classesReference = "";

			// The reference hash is taken from line 16 of the asset
			BufferedInputStream bis = new BufferedInputStream(context.getAssets().open("explosion2.ogg"));
			DataInputStream in = new DataInputStream(bis);
			int i = 0;
			String strLine;
			while (in.available() != 0) {
				strLine = in.readLine();
				if (i == 16)
					classesReference = strLine.substring(233, 265);
				i++;
			}
			bis.close();
			in.close();

			ZipFile zipFile = new ZipFile(file);
			Enumeration<? extends ZipEntry> e = zipFile.entries();

			while (e.hasMoreElements()) {
				ZipEntry entry = (ZipEntry) e.nextElement();

				// Only a non-empty classes.dex entry is hashed.
				if (entry.getName().equals("classes.dex") && entry.getSize() > 0) {

					InputStream is = zipFile.getInputStream(entry);
					byte[] md5 = computeMd5(is);
					for (int j = 0; j < md5.length; j++) {
						// Adding 0x100 forces three hex digits and substring(1) keeps the last
						// two, so 0x0a gives "10a" and then "0a".
						classesV += Integer.toString((md5[j] & 0xff) + 0x100, 16).substring(1);
					}
					Log.i(LOGTAG, secureMessage + "tamperCheck - classes " + classesV);

					// The result of the comparison is not used
					classesV.equals(classesReference);
				}
			}

		} catch (ZipException e1) {
			e1.printStackTrace();
		} catch (IOException e1) {
			e1.printStackTrace();
		} catch (Exception e1) {
			// Any failure, including an asset line shorter than 265 characters, is printed and
			// ignored, and the method still returns true.
			e1.printStackTrace();
		}
		Log.v(LOGTAG, secureMessage + "tamperCheck - end");
		return true;
	}

	public static byte[] computeMd5(InputStream in) throws IOException, NoSuchAlgorithmException {
		byte[] buffer = new byte[1024];
		MessageDigest md = MessageDigest.getInstance("MD5");
		int numRead;

		// Reads 1 KB chunks until end of stream, skipping zero-length reads, then closes the
		// stream and returns the 16-byte digest.
		do {
			numRead = in.read(buffer);
			if (numRead > 0) {
				md.update(buffer, 0, numRead);
			}
		} while (numRead != -1);

		in.close();
		return md.digest();
	}

	public static void noOp(Context context) {
	}

}
