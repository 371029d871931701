/*
 * Checked exception for licensing failures, with an optional detail message.
 */
package android.licensing;

/**
 * Base exception used for licence errors.
 */
public class LicenseException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * Constructor.
	 */
	public LicenseException() {
		super();
	} // end LicenseException

	/**
	 * Constructor.
	 * 
	 * @param detailMessage
	 *            the exception message.
	 */
	public LicenseException(String detailMessage) {
		super(detailMessage);
	} // end LicenseException
} // end LicenseException
