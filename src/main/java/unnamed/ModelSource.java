package unnamed;

/**
 * Where a data model is read from.
 */
public interface ModelSource {

    void read(EditableItemModel model) throws UpgradeFailedException;
}
