/*
 * Donation kinds, passed as the member set to donationDeduction.
 */
package unnamed;

public enum DonationType {
	CHARITY,
	
	POLITICAL
	
}
