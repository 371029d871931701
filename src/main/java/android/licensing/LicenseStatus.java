/*
 * The outcomes a license check can report.
 */
package android.licensing;

public enum LicenseStatus {
	// The license can be used
	LICENSED, 
	// The license can't be used
	NOT_LICENSED,
	// The license can't be used at this point in time
	RETRY
} // end LicenseStatus
