package unnamed;

/**
 * A form control bound to a value of the form data: its field name is the component name, its
 * position in the focus order is its index (-1 for none) and its key is the path of the value it
 * shows. As an item, a presenter binds it to the value under that path and hears of its edits.
 */
public interface BindableRow extends EditListenable, FocusOrdered {

	String getName();

	/** The name of the bound field, which is the component name. */
	default String getFieldName() {
		return getName();
	}

	int getIndex();

	/** A panel sorting its focus order by FocusOrdered (the workbench editor's) takes the index. */
	default int getFocusOrder() {
		return getIndex();
	}

	/** Shows the given value and writes the user's edits to it. */
	void bindModel(ValueRecord record);

	/** The control's id is its component name. */
	default String getId() {
		return getName();
	}

	default String getTypeName() {
		return getClass().getSimpleName();
	}

	/** The control is bound under its key, the path of its value. */
	default String getQualifier() {
		return getKey();
	}

	/** A control keeps its value in the bound record, not in a form value. */
	default AbstractValue getTargetValue() {
		return null;
	}
}
