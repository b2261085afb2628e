package unnamed;

/**
 * Common type of the converters between a value record and the model (see ScopedConverter and
 * ValueTransformer).
 */
public interface Converter {
}
