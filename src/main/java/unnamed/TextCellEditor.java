package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.LineBorder;

class TextCellEditor extends DefaultCellEditor {
    private static final Border editorBorder =
            BorderFactory.createCompoundBorder(
                    new LineBorder(Color.black),
                    BorderFactory.createEmptyBorder(0, 1, 0, 1));

    public TextCellEditor() {
        super(new JTextField());
    }

    @Override
    public boolean isCellEditable(EventObject anEvent) {
    	// Do not edit the row when a key is pressed
        if (anEvent instanceof KeyEvent) {
            return false;
        }
    	// Do not edit the row when clicked
        if (anEvent instanceof MouseEvent) {
            return false;
        }
        return super.isCellEditable(anEvent);
    }

    @Override
    public Component getTableCellEditorComponent(JTable table,
                                                 Object value, boolean isSelected, int row, int column) {
        ((JComponent) getComponent()).setBorder(editorBorder);
        return super.getTableCellEditorComponent(table, value, isSelected, row, column);
    }
}
