/*
 * Marker configuration that adds nothing to TaxConfigValues.
 */
package unnamed;

public interface EmptyConfig extends TaxConfigValues {
}
