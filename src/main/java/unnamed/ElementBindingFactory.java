package unnamed;

import java.util.List;

/**
 * Builds the bindings for a single element of a bound collection, one call per element.
 */
public interface ElementBindingFactory {

    /**
     * Creates the list of bindings for the given element.
     * 
     * @param descriptor
     * The descriptor that this collection binds to.
     * @param source
     * the array element to bind views to.
     * @return a list of bindings to represent the given array elements.
     */
    List<Binding> createElementBindings(ScopeView descriptor, AbstractTaxInputRow source);

}
