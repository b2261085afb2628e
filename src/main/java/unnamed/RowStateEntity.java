package unnamed;

import java.util.logging.Logger;

/**
 * Payload for a row whose editor dialog moved to another row: the row's old index, the index it
 * stands at now, and whether it is edited.
 */
public class RowStateEntity extends NamedEntity {

    private static final Logger logger = Logger.getLogger(RowStateEntity.class.getName());

    private final int oldIndex;
    private final int index;
    private final boolean edited;

    public RowStateEntity(String name, int oldIndex, int index, boolean edited) {
        super(name);
        this.oldIndex = oldIndex;
        this.index = index;
        this.edited = edited;
    }

    public int getOldIndex() {
        return oldIndex;
    }

    public int getIndex() {
        return index;
    }

    public boolean isEdited() {
        return edited;
    }
}
