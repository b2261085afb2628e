package unnamed;

/**
 * Defines how a binding is handled.
 *
 */
public enum BindingMode {

    
    /**
     * the value is bound only from source (model) to the bound component (UI).
     */
    OneWay,
    /**
     * the value is bound only from the bound component (UI) back to the source (model).
     */
    OneWayToSource,
    /**
     * The value is bound in both directions, from source (model) to the bound
     * component (UI) and from the component back to the source.
     */
    TwoWay
}
