package unnamed;

import java.io.IOException;

/**
 * Reads a stored data model into an empty one.
 */
public interface ModelReader {

    void read(EditableItemModel model) throws IOException;
}
