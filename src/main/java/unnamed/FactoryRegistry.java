package unnamed;

/**
 * Processors by name.
 */
public interface FactoryRegistry {

	void register(String name, Class<? extends Processor> clazz);

	/**
	 * A new processor for the name, or null when none is registered.
	 */
	Processor createFactory(DataContext context, String name);
}
