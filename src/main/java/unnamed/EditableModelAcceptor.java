/*
 * Contract for code that receives an EditableItemModel to work on.
 */
package unnamed;

import java.io.IOException;

public interface EditableModelAcceptor {
    public void accept(EditableItemModel visitor) throws IOException;
}
