/*
 * Keeps a map from name to processor class; createFactory looks the class up and builds a new
 * instance through its no-argument constructor on every call.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Registry of processor classes; each lookup creates a new instance.
 */
public class ProcessorRegistry implements FactoryRegistry {
	private static final Logger logger = Logger.getLogger(ProcessorRegistry.class.getName());

	private final Map<String, Class<? extends Processor>> processors = new HashMap<String, Class<? extends Processor>>();

	@Override
	public void register(String name, Class<? extends Processor> clazz) {
		// Registering a name again replaces the earlier class.
		processors.put(name, clazz);
	}

	@Override
	public Processor createFactory(DataContext context, String name) {
		Class<? extends Processor> clazz = processors.get(name);
		// An unknown name, or a constructor that is missing, not accessible or throws, is logged
		// and yields null, so callers must check the result.
		if (clazz == null) {
			logger.warning("No processor registered for " + name);
			return null;
		}
		try {
			return clazz.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			logger.log(Level.SEVERE, "Cannot create processor " + name, e);
			return null;
		}
	}
}
