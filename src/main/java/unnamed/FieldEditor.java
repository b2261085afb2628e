package unnamed;

import javax.swing.ComboBoxEditor;

/**
 * Combo box editor that can be bound to a value record.
 */
public interface FieldEditor extends ComboBoxEditor {
	/**
	 * Associate a value record with this editor.
	 * 
	 * @param model Value record to edit.
	 */
	void setDataSource(ValueRecord model);

	void setNullable(boolean required);

	void setFlags(int flags);

	String getPattern();

	/**
	 * Releases what the editor holds; it is not usable afterwards.
	 */
	void dispose();
}
