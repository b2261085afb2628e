/*
 * Import modes; TableImport.run clears previously imported destination rows only under CREATE.
 */
package unnamed;

public enum ImportMode {
	CREATE, APPEND
}
