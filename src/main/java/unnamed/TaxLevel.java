/*
 * The three levels of government at which tax is computed.
 */
package unnamed;

public enum TaxLevel {
    Federal, Cantonal, Municipal
}
