package unnamed;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTable;

/**
 * Table cell editor and renderer for a choice: the labels are shown, the values are stored
 * (labels[i] stands for values[i]; without values the labels are stored). An editable choice also
 * takes text that is none of the labels, which is stored as typed.
 */
public class ComboBoxCellEditor extends BaseCellEditor
{
	private final String[] labels;
	private final String[] values;
	private final JComboBox<String> editorBox;
	private final JLabel rendererLabel = new JLabel();
	private final boolean enabledState;

	public ComboBoxCellEditor( String[] labels, String[] values, boolean editable, boolean enabledState ) {
		super();
		this.labels = labels != null ? labels : new String[0];
		this.values = values != null ? values : this.labels;
		this.enabledState = enabledState;
		editorBox = new JComboBox<String>(this.labels);
		editorBox.setEditable(editable);
		editorBox.addActionListener(this);
		rendererLabel.setBorder(getDefaultBorder());
		rendererLabel.setOpaque(true);
	}

	private static Object plain( Object value ) {
		if ( value instanceof AbstractValue ) {
			return ((AbstractValue)value).getValue();
		}
		if ( value instanceof ValueRecord ) {
			return ((ValueRecord)value).getValue();
		}
		return value;
	}

	/** The label that stands for a stored value; an unknown value is shown as it is. */
	String labelOf( Object value ) {
		if ( value == null ) {
			return "";
		}
		String text = value.toString();
		for ( int i = 0; i < values.length && i < labels.length; i++ ) {
			if ( text.equals(values[i]) ) {
				return labels[i];
			}
		}
		return text;
	}

	@Override
	public java.awt.Component getTableCellEditorComponent( JTable table, Object value, boolean isSelected, int row, int column ) {
		setCellLocation(table, row, column);
		editorBox.setSelectedItem(labelOf(plain(value)));
		boolean editable = !isReadOnly();
		if ( value instanceof AbstractValue ) {
			editable = editable && isEditable((AbstractValue)value);
		} else if ( value instanceof ValueRecord ) {
			editable = editable && isEditable((ValueRecord)value);
		}
		editorBox.setEnabled(enabledState && editable);
		return editorBox;
	}

	@Override
	public Object getCellEditorValue() {
		int index = editorBox.getSelectedIndex();
		if ( index >= 0 && index < values.length ) {
			return values[index];
		}
		Object item = editorBox.getSelectedItem();
		return item == null ? null : item.toString();
	}

	@Override
	public java.awt.Component getTableCellRendererComponent( JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column ) {
		rendererLabel.setText(labelOf(plain(value)));
		rendererLabel.setEnabled(enabledState);
		styleLabel(rendererLabel, table, isSelected);
		return rendererLabel;
	}
}
