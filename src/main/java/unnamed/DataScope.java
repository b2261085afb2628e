/*
 * Extent of a DataChangeEvent.
 */
package unnamed;

public enum DataScope {
    ALL, PERSONAL_DATA, TAX_DUE_DATA, CANTON_DATA
}
