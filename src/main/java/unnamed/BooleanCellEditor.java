/*
 * Each cell is shown with one of two check boxes: rendererBox is restyled on every paint, and
 * editorBox is used only while a cell is edited. The editor box is its own action source, so a
 * click calls stopCellEditing, and getCellEditorValue then reads the box's ticked state. Both
 * paths tick the box through isChecked, whatever form the cell value comes in.
 */
package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.SwingConstants;

/**
 * Table cell editor and renderer for yes/no values, drawn as a centred check box. A click on the
 * box ends the edit at once.
 */
public class BooleanCellEditor extends BaseCellEditor
{
	private final JCheckBox editorBox = new JCheckBox();
	private final JCheckBox rendererBox = new JCheckBox();
	private final boolean enabledState;

	public BooleanCellEditor( boolean enabledState ) {
		super();
		this.enabledState = enabledState;
		editorBox.setHorizontalAlignment(SwingConstants.CENTER);
		rendererBox.setHorizontalAlignment(SwingConstants.CENTER);
		editorBox.setBorder(getDefaultBorder());
		rendererBox.setBorder(getDefaultBorder());
		editorBox.addActionListener(this);
	}

	/**
	 * AbstractValue and ValueRecord are unwrapped to their value first. A Boolean is used as it
	 * is; any other value is read through parseBoolean on its text, so "TRUE" ticks the box while
	 * "yes" or null leave it clear.
	 */
	private static boolean isChecked( Object value ) {
		if ( value instanceof AbstractValue ) {
			value = ((AbstractValue)value).getValue();
		} else if ( value instanceof ValueRecord ) {
			value = ((ValueRecord)value).getValue();
		}
		if ( value instanceof Boolean ) {
			return ((Boolean)value).booleanValue();
		}
		return value != null && Boolean.parseBoolean(value.toString());
	}

	@Override
	public java.awt.Component getTableCellEditorComponent( JTable table, Object value, boolean isSelected, int row, int column ) {
		setCellLocation(table, row, column);
		editorBox.setSelected(isChecked(value));
		// The box can be clicked only when the editor is not read-only, a wrapped value is
		// editable, and enabledState is true.
		boolean editable = !isReadOnly();
		if ( value instanceof AbstractValue ) {
			editable = editable && isEditable((AbstractValue)value);
		} else if ( value instanceof ValueRecord ) {
			editable = editable && isEditable((ValueRecord)value);
		}
		editorBox.setEnabled(enabledState && editable);
		editorBox.setBackground(getEditBackground(table));
		return editorBox;
	}

	/**
	 * A click only ends the edit; it does not move on to the next cell.
	 */
	@Override
	public void actionPerformed( ActionEvent e ) {
		stopCellEditing();
	}

	@Override
	public Object getCellEditorValue() {
		// The result is always a Boolean, even when the cell held a wrapped value or text.
		return Boolean.valueOf(editorBox.isSelected());
	}

	@Override
	public java.awt.Component getTableCellRendererComponent( JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column ) {
		rendererBox.setSelected(isChecked(value));
		rendererBox.setEnabled(enabledState);
		rendererBox.setOpaque(isUseTableColors());
		// The edit background marks a selected row only when colours are enabled; otherwise the
		// cell background is used.
		if ( isSelected && isColorsEnabled() ) {
			rendererBox.setBackground(getEditBackground(table));
		} else {
			rendererBox.setBackground(getCellBackground(table));
		}
		return rendererBox;
	}
}
