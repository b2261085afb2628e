package unnamed;

/**
 * Binding which reference a single value held in an item.
 *
 */
public interface ValueBinding extends Binding {

    /**
     * Return the value holder behind the binding.
     * 
     * @return the value holder behind the binding.
     */
    AbstractValue getValueHolder();

}
