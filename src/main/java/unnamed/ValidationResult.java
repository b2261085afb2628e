/*
 * Outcome of starting a validation; only Started makes isEnabled wait.
 */
package unnamed;

public enum ValidationResult
{
	Started			,
	
	Failed			,
	
	NotImplemented	;
}
