package unnamed;

/**
 * Provides access to a group of fields.
 */
public interface FieldGroup {
    /**
     * Returns the field at position i in the group.
     */
    public ComboValue getField(final int i);
    public ComboValue[] getFields();
}
