/*
 * Serves one text cell both as editor and as renderer. The editor fills a JTextField from the cell
 * value and makes it editable only when neither readOnly2 nor isEditable forbids it. The value
 * read back is always that field's text. The renderer lets the table's String renderer format the
 * value, copies the resulting text into its own label and styles it, optionally blanking the text
 * until setRowSelected(true) is called. A positive maxLength installs a LimitedDocument on the
 * editor.
 */
package unnamed;

import java.util.logging.Logger;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

public class TableTextCellEditor extends BaseCellEditor
{
	private static final Logger logger = Logger.getLogger(TableTextCellEditor.class.getName());

	private JTextField editorField = new JTextField();
	private JLabel rendererLabel = new JLabel();
	private EditorKeyAdapter keyHandler = new EditorKeyAdapter(this);
	private boolean enabledState;
	private boolean blankWhenIdle = false;

	private int maxLength = 0;
	private int alignment;

	private boolean rowSelected;
	private boolean readOnly2;

	public TableTextCellEditor( boolean enabledState, boolean xxx ) {
		// The second argument becomes hideTextWhenUnselected, with no length limit and left
		// alignment.
		this(enabledState, xxx, 0, SwingConstants.LEFT);
	}

	public TableTextCellEditor( boolean enabledState, boolean hideTextWhenUnselected, int maxLength, int alignment ) {
		super();
		this.enabledState = enabledState;
		this.blankWhenIdle = hideTextWhenUnselected;
		this.maxLength = maxLength;
		this.alignment = alignment;

		editorField.setBorder(getCompoundBorder());
		rendererLabel.setBorder(getDefaultBorder());

		editorField.setHorizontalAlignment(alignment);
		rendererLabel.setHorizontalAlignment(alignment);

		editorField.addActionListener(this);
		editorField.addKeyListener(keyHandler);

		rendererLabel.setOpaque(true);

		if ( this.maxLength > 0 ) {
			LimitedDocument doc = new LimitedDocument(this, this.maxLength);
			editorField.setDocument(doc);
		}
	}

	public boolean getReadOnly() {
		return readOnly2;
	}

	public void setReadOnly2( boolean readOnly2 ) {
		this.readOnly2 = readOnly2;
	}

	@Override
	public java.awt.Component getTableCellEditorComponent( JTable table, Object value, boolean isSelected, int row, int column ) {
		setCellLocation(table, row, column);

		if ( isColorsEnabled() ) {
			editorField.setBackground(getEditBackground(table));
			editorField.setForeground(getEditForeground(table));
		}

		if ( value instanceof ComboValue ) {
			editorField.setText(((ComboValue)value).getDisplayText());
			editorField.setEditable( !getReadOnly() && isEditable((AbstractValue)value) );
		} else if ( value instanceof DisplayField ) {
			editorField.setText(((DisplayField)value).getDisplayText());
			// A DisplayField always opens read-only.
			editorField.setEditable(false);
		} else if ( value instanceof ValueRecord ) {
			ValueRecord v = (ValueRecord)value;
			if ( v.getValue() == null ) {
				editorField.setText("");
			} else {
				// A record's value must be a String or null here.
				editorField.setText((String)v.getValue());
			}
			editorField.setEditable( !getReadOnly() && isEditable((ValueRecord)value) );
		} else if ( value != null ) {
			// Plain strings and null leave editability as the previous call set it.
			editorField.setText((String)value);
		} else {
			editorField.setText("");
		}

		// Pre-selecting the text lets typing replace it.
		if ( editorField.getText().length() > 0 ) editorField.selectAll();
		editorField.setEnabled(enabledState);

		return editorField;
	}

	@Override
	public Object getCellEditorValue() {
		return editorField.getText();
	}

	@Override
	public java.awt.Component getTableCellRendererComponent( JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column ) {
		boolean hintTextVisible = false;
		if ( value instanceof ValueRecord ) hintTextVisible = ((ValueRecord)value).isReadOnly();

		// An AbstractValue is unwrapped before the ValueRecord check, so the String renderer
		// formats only the inner value.
		if ( value instanceof AbstractValue) {
			value = ((AbstractValue)value).getValue();
		}
		else if ( value instanceof ValueRecord) {
			value = ((ValueRecord)value).getValue();
		}

		TableCellRenderer textRenderer = table.getDefaultRenderer(String.class);
		java.awt.Component obj = textRenderer.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		// Only the text is taken from the table's renderer; a renderer component that is not a
		// JLabel is returned as it is.
		if ( obj instanceof JLabel) {
			rendererLabel.setText(((JLabel)obj).getText());
			rendererLabel.setHorizontalAlignment(alignment);
			rendererLabel.setEnabled(this.enabledState);

			styleLabel(rendererLabel, table, isSelected);

			if ( blankWhenIdle ) {
				// rowSelected is the field set through setRowSelected, not the isSelected
				// argument, so every row is blanked alike.
				if ( ! rowSelected ) rendererLabel.setText("");
				rendererLabel.setOpaque(false);
			}

			return rendererLabel;
		}

		return obj;
	}

	public void setRowSelected( boolean b ) {
		this.rowSelected = b;
		// Switching to centre affects only the renderer label, since the editor's alignment was
		// fixed in the constructor; passing false never restores the old alignment.
		if ( rowSelected ) this.alignment = SwingConstants.CENTER;
	}

}
