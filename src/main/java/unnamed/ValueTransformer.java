/*
 * Converter that derives a new ValueRecord from a source record within an edit scope.
 */
package unnamed;

public interface ValueTransformer extends Converter {

	ValueRecord transform( ValueRecord source, Qualifier path, ValueEntity model, ScopeView editContext );
}
