/*
 * Rule kinds a value carries through setRule; null means no rule.
 */
package unnamed;

public enum SecurityType {
	SecurityFromKursliste,
	CustomSecurity,
}
