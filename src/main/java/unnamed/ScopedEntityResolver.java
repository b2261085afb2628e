/*
 * A value transformer that builds an extended record from one, given a qualifier, array, scope,
 * schema and a flag.
 */
package unnamed;

public interface ScopedEntityResolver extends ValueTransformer {
    ExtendedValueRecord resolveEntity(ExtendedValueRecord param, Qualifier param2, ArrayEntity param3, ScopeView param4, ItemSchema param5, boolean param6);
}
