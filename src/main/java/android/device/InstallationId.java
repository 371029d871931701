/*
 * Gives each installation of the app a random UUID that persists in its private files directory.
 * The first call reads the id from the file, creating the file with a fresh UUID if absent, and
 * caches it in a static field so later calls skip the disk. Synchronization keeps two threads from
 * both creating the file; on failure an empty string is returned and the cache stays empty, so the
 * next call retries.
 */
package android.device;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;

/**
 * Returns a machine UUID unique to this APK's installation on the device.
 */
public class InstallationId {

	// The name given to the file on disk.
	private static final String INSTALLATION_FILE_NAME = "INSTALLATION";
	// Holds a reference to the current installation id.
	private static String installationId = null;

	/**
	 * Returns the id associated with this installation on this machine (in this
	 * app) from the disk.
	 * 
	 * @param context
	 *            the context
	 * @return a unique string for this device, or empty if exception caught
	 */
	public synchronized static String getInstallationId(Context context) {

		// Check if we already have a reference to the machine id for this
		// application
		if (installationId == null) {
			// Create a file so we can determine if we've already provided the
			// uuid
			File installation = new File(context.getFilesDir(), INSTALLATION_FILE_NAME);
			// Only a successful read fills the cache; any exception returns an empty string
			// without caching.
			try {
				// We haven't got an id yet so we have to check in the disk
				if (!installation.exists()) {
					// If we haven't generated an id yet then this is the first
					// run and we need to create this file
					InstallationId.writeNewUuid(installation);
				}
				// Grab the InstallationId string from the filesystem and store
				// for future use
				installationId = InstallationId.readInstallationFile(installation);
			} catch (Exception e) {
				// Can't write to disk or can't read uuid
				return "";
			}
		}

		// Return either the id from disk or memory
		return installationId;
	}

	/**
	 * Retrieves the machine id from the disk.
	 * 
	 * @param installation
	 *            the file used to store the machine id for this device.
	 * @return the machine id for this device.
	 * @throws IOException
	 *             thrown if the file cannot be accessed.
	 */
	private static String readInstallationFile(File installation) throws IOException {
		// Read the file from the disk
		RandomAccessFile f = new RandomAccessFile(installation, "r");
		// Store the uuid from the file in a byte array
		byte[] bytes = new byte[(int) f.length()];
		// Reads the whole file, so the id is exactly the bytes writeNewUuid wrote, decoded with
		// the default charset.
		f.readFully(bytes);
		f.close();
		return new String(bytes);
	}

	/**
	 * Generates a UUID and stores it on disk, a reference to this file must be
	 * passed to this method.
	 * 
	 * @param installation
	 *            the file used to store the machine id for this device.
	 * @throws IOException
	 *             thrown if the file cannot be accessed.
	 */
	private static void writeNewUuid(File installation) throws IOException {
		// Creates or truncates the file; the stored text is the 36-character UUID string with no
		// newline.
		FileOutputStream out = new FileOutputStream(installation);
		String id = UUID.randomUUID().toString();
		out.write((id).getBytes());
		out.close();
	}
}
