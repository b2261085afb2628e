/*
 * A converter that turns a value record into another, given its qualifier, array entity and scope.
 */
package unnamed;

public interface ScopedConverter extends Converter {
    ValueRecord convert(ValueRecord param, Qualifier param2, ArrayEntity param3, ScopeView param4);
}
