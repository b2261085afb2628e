package unnamed;

/**
 * A form control bound to a field of a table row: its field name is the component name and its
 * position in the focus order is its index (-1 for none).
 */
public interface BindableRow {

	String getName();

	/** The name of the bound field, which is the component name. */
	default String getFieldName() {
		return getName();
	}

	int getIndex();
}
