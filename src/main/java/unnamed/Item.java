package unnamed;

/**
 * An item of a form page (a field, a label, a row of fields): what a presenter binds a value to
 * and a qualifier finds it by.
 */
public interface Item {

    /** The field name the item's value is stored under. */
    String getKey();

    String getName();

    String getId();

    String getFieldName();

    String getTypeName();

    String getQualifier();

    /** The value the item shows, or null. */
    AbstractValue getTargetValue();

    /** The extension of the given kind the item carries, or null. */
    <T extends Extension> T getExtension(Class<T> kind);

    /**
     * The path of the item's value in the domain model: the label of its control, where a builder
     * over the model set it (AbstractWidgetBuilder); else (form pages) its qualifier.
     */
    default String getNamespace() {
        String label = this instanceof FormControl ? ((FormControl) this).getStyle().getLabel() : null;
        return label == null || label.isEmpty() ? getQualifier() : label;
    }

    /**
     * The name the item's value is further known under (a converter is registered under the path
     * and this name); by default the field name.
     */
    default String getDescription() {
        return getFieldName();
    }
}
