package unnamed;

import java.util.Collection;

/**
 * Converts a whole collection at once, with a parameter that selects the form of the result.
 */
public interface CollectionConverter {

    /**
     * this converts given collection that contains DomainModel data to a
     * collection of strings.
     * 
     * @param value
     * values
     * @param parameter
     * detail
     * @return converted data
     */
    Collection<?> convertCollection(Collection<?> value, Object parameter);
}
