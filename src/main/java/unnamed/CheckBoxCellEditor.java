/*
 * Lets boolean table cells be edited and drawn through one object that acts as editor, renderer
 * and action listener. Editing uses one centred yellow check box with a black border, loaded with
 * the cell's value on each edit; clicking it fires actionPerformed, which ends the edit at once,
 * so the click itself commits the new value. Rendering reuses the table's default Boolean renderer
 * and only changes its enabled state and, for a focused editable cell, its background.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.logging.Logger;

import javax.swing.AbstractCellEditor;
import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

class CheckBoxCellEditor extends AbstractCellEditor implements
        ActionListener, TableCellEditor, TableCellRenderer
{
    private static final Logger logger = Logger.getLogger(CheckBoxCellEditor.class.getName());

    private JCheckBox checkBox;

    public CheckBoxCellEditor()
    {
        this.checkBox = new JCheckBox();
        checkBox.setBorder(BorderFactory.createLineBorder(Color.BLACK, 1));
        checkBox.setHorizontalAlignment(SwingConstants.CENTER);
        checkBox.setBackground(Color.YELLOW);
        checkBox.addActionListener(this);
    }

    // TableCellEditor implementation
    //-------------------------------
    @Override
    public Component getTableCellEditorComponent(
            JTable table, Object value, boolean isSelected, int row, int column)
    {
        // The cell value must be a non-null Boolean, otherwise the cast or the unboxing throws.
        checkBox.setSelected(((Boolean) value).booleanValue());
        return checkBox;
    }

    @Override
    public Object getCellEditorValue()
    {
        return new Boolean(checkBox.isSelected());
    }

    // TableCellRenderer implementation
    //---------------------------------
    @Override
    public Component getTableCellRendererComponent(JTable table, Object value,
                                                   boolean isSelected, boolean hasFocus, int row, int column)
    {
        Component comp = table.getDefaultRenderer(Boolean.class).
                getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

        // The renderer component is shared by all cells, so enabled is set in both branches;
        // setting it in only one would carry the previous cell's state over to this one.
        if (table.isCellEditable(row, column))
        {
            comp.setEnabled(true);
            if (hasFocus)
            {
                comp.setBackground(Color.YELLOW);
            }
        }
        else
        {
            comp.setEnabled(false);
        }

        return comp;
    }

    // From ActionListener
    //--------------------
    @Override
    public void actionPerformed(ActionEvent e)
    {
        stopCellEditing();
    }

}
