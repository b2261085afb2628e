package unnamed;

/**
 * An editable view (form item) that tells its value listeners of its changes.
 */
public interface EditListenable extends Item {

    void addListener(ValueListener listener);

    void removeListener(ValueListener listener);
}
