package unnamed;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * Table cell editor and renderer for dates: the date is shown and typed as text in the given
 * format (dd.MM.yyyy when none is given). Text that is not a date is handed back as typed.
 */
public class DateCellEditor extends BaseCellEditor
{
	private final JTextField editorField = new JTextField();
	private final JLabel rendererLabel = new JLabel();
	private final DateFormat format;
	private final boolean enabledState;

	public DateCellEditor( DateFormat format, boolean enabledState ) {
		super();
		this.format = format != null ? format : new SimpleDateFormat("dd.MM.yyyy");
		this.format.setLenient(false);
		this.enabledState = enabledState;

		editorField.setBorder(getCompoundBorder());
		rendererLabel.setBorder(getDefaultBorder());
		editorField.setHorizontalAlignment(SwingConstants.CENTER);
		rendererLabel.setHorizontalAlignment(SwingConstants.CENTER);
		rendererLabel.setOpaque(true);
		editorField.addActionListener(this);
	}

	private String toText( Object value ) {
		if ( value instanceof AbstractValue ) {
			value = ((AbstractValue)value).getValue();
		} else if ( value instanceof ValueRecord ) {
			value = ((ValueRecord)value).getValue();
		}
		if ( value instanceof Date ) {
			return format.format((Date)value);
		}
		return value == null ? "" : value.toString();
	}

	@Override
	public java.awt.Component getTableCellEditorComponent( JTable table, Object value, boolean isSelected, int row, int column ) {
		setCellLocation(table, row, column);
		if ( isColorsEnabled() ) {
			editorField.setBackground(getEditBackground(table));
			editorField.setForeground(getEditForeground(table));
		}
		editorField.setText(toText(value));
		if ( value instanceof AbstractValue ) {
			editorField.setEditable(!isReadOnly() && isEditable((AbstractValue)value));
		} else if ( value instanceof ValueRecord ) {
			editorField.setEditable(!isReadOnly() && isEditable((ValueRecord)value));
		} else {
			editorField.setEditable(!isReadOnly());
		}
		if ( editorField.getText().length() > 0 ) editorField.selectAll();
		editorField.setEnabled(enabledState);
		return editorField;
	}

	/**
	 * The typed text as a date; empty text gives null, text that is no date in the format is
	 * returned as it stands.
	 */
	@Override
	public Object getCellEditorValue() {
		String text = editorField.getText().trim();
		if ( text.length() == 0 ) {
			return null;
		}
		try {
			return format.parse(text);
		} catch ( ParseException e ) {
			return text;
		}
	}

	@Override
	public java.awt.Component getTableCellRendererComponent( JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column ) {
		rendererLabel.setText(toText(value));
		rendererLabel.setEnabled(enabledState);
		styleLabel(rendererLabel, table, isSelected);
		return rendererLabel;
	}
}
