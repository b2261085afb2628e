/*
 * Abstract base for a Swing table cell that both edits and renders a value. Subclasses call
 * setCellLocation when editing starts. actionPerformed and moveSelection then use the stored
 * table, row and column to finish the edit and step the selection to a neighbouring cell. The
 * color helpers choose between the table's own colors and the editor's custom or highlight colors,
 * and styleLabel applies them to a rendering label. Editability combines the editor-wide read-only
 * flag with the flags of the value being edited.
 */
package unnamed;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.logging.Logger;

import javax.swing.AbstractCellEditor;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

public abstract class BaseCellEditor extends AbstractCellEditor implements ActionListener, TableCellEditor, TableCellRenderer {


	private static final Logger logger = Logger.getLogger(BaseCellEditor.class.getName());
    protected static final ImageIcon requiredIcon = IconLoader.load("required_field.icon");

    /**
     * Set by the first setCellLocation call and kept afterwards; while it is null, moveSelection
     * does nothing.
     */
    private JTable table = null;
    
    /**
     * Row and column of the cell last passed to setCellLocation; moveSelection steps from here.
     */
    private int row;
    private int column;
    
	@Deprecated
    private boolean legacyFlag = false;
    
	/**
	 * Set through setDefaultSelected; while the table lacks focus, it makes getEditBackground
	 * return the tooltip background.
	 */
	private boolean highlighted = false;
    /**
     * When false, styleLabel gives selected cells the plain cell colors.
     */
    private boolean colorsEnabled = true;    
    private boolean readOnly = false;
    /**
     * When true, every color helper returns the table's own colors and ignores the custom and
     * highlight colors.
     */
    private boolean useTableColors = false; 
    
    private Color customBackground;
	private Color customForeground;

    /**
     * These borders are static, so every editor instance shares them. defaultBorder is the same
     * object as emptyBorder, and compoundBorder draws a one-pixel black line outside two pixels of
     * left and right padding.
     */
    private static Border lineBorder = BorderFactory.createLineBorder(Color.BLACK, 1);
	private static Border emptyBorder = BorderFactory.createEmptyBorder(0, 2, 0, 2);
    private static Border defaultBorder = emptyBorder;
	private static Border compoundBorder = BorderFactory.createCompoundBorder(lineBorder, emptyBorder);		

 
 
	protected final JTable getTable() {
		return table;
	}


	public static Border getDefaultBorder() {
		return defaultBorder;
	}
	
	public static Border getCompoundBorder() {
		return compoundBorder;
	}
	
	/**
	 * Only the first table passed in is stored, so an editor stays tied to that table; row and
	 * column are overwritten on every call.
	 */
	protected final void setCellLocation(JTable table, int row, int column) {
		
		if (this.table == null) {
    		this.table = table;
    	}

    	this.row = row;
    	this.column = column;
	}	
    
    protected final int getRow() {
   		return row;
    }
    
    protected final int getColumn() {
    	return column;
    }

    /**
     * Runs on the text component's action, such as Enter in a text field. Editing stops first so
     * the value is stored before the selection leaves the cell.
     */
    public void actionPerformed(ActionEvent e) {

        stopCellEditing();
        moveSelection(Direction.Forward);
    }

	/**
	 * Steps one cell from the stored position and wraps across rows. With 5 columns, Forward from
	 * row 2 column 4 goes to row 3 column 0, and Backward from row 2 column 0 goes to row 1 column
	 * 4. Backward from row 0 column 0 stays on row 0 and moves to its last column.
	 */
	protected void moveSelection(Direction direction) {

		if (table != null) {
	        int newRow, newColumn;

	        if (Direction.Backward.equals(direction)) {

	            newRow = row;
	            newColumn = column - 1;
	            if (newColumn < 0) {

	                newColumn = table.getColumnCount() - 1;
	                newRow = Math.max(row - 1, 0);
	            }
	        } else {

	            newRow = row;
	            newColumn = column + 1;
	            if (table.getColumnCount() == (column + 1)) {

	                newColumn = 0;
	                newRow = row + 1;
	            }
	        }

	        table.changeSelection(newRow, newColumn, false, false);
		}
	}

    /**
     * Marks the editor's cells as selected until the user changes them.
     */
    public void setDefaultSelected(boolean selected) {
        highlighted = selected;
    }

    public boolean isHighlighted() {
        return highlighted;
    }

	public Color getCustomBackground() {
		return customBackground;
	}

	public void setCustomBackground(Color background) {
		customBackground = background;
	}

	public Color getCustomForeground() {
		return customForeground;
	}

	/**
	 * A null custom background falls back to the table's background, so an unset color keeps the
	 * table's look.
	 */
	protected Color getCellBackground(JTable table) {

        if (isUseTableColors()) {
            return table.getBackground();

        } else {
            return getCustomBackground() != null ? getCustomBackground() : table.getBackground();
        }
    }


	protected Color getCellForeground(JTable table) {

        if (isUseTableColors()) {
            return table.getForeground();

        } else {
            return getCustomForeground() != null ? getCustomForeground() : table.getForeground();
        }
    }

	/**
	 * The cases are tried in order. Table colors give the table's selection background. A
	 * highlighted editor on a table without focus gets the tooltip background from UIManager. Any
	 * other case gets the shared selected-row color.
	 */
	protected Color getEditBackground(JTable table) {
        
        if (isUseTableColors()) {
            return table.getSelectionBackground();

        } else if (isHighlighted() && !table.isFocusOwner()) {
            return UIManager.getColor("ToolTip.background");

        } else {
            return getSelectionBackgroundOrDefault(table);
        }
    }


	/**
	 * In custom-color mode a selected cell keeps its normal foreground, which is the custom
	 * foreground if set, otherwise the table's.
	 */
	protected Color getEditForeground(JTable table) {

        if (isUseTableColors()) {
            return table.getSelectionForeground();

        } else {
            return getCellForeground(table);
        }
    }

    public boolean isColorsEnabled() {
		return colorsEnabled;
	}


    public void setColorsEnabled(boolean colorsEnabled) {
        this.colorsEnabled = colorsEnabled;
    }
	
    protected final Color getSelectionBackgroundOrDefault(JTable table) {

    	return isUseTableColors() ? table.getSelectionBackground() : HighlightTable.selectedRowColor;
	}

    public boolean isReadOnly() {
		return readOnly;
	}

    public void setReadOnly(boolean readOnly) {
		this.readOnly = readOnly;
	}
    
    /**
     * Display fields, a read-only editor and read-only values are never editable; null is editable
     * unless the editor is read-only.
     */
    public boolean isEditable(AbstractValue variant) {
    	
    	boolean result = true;
    	
    	if (variant instanceof DisplayField) {
    		result = false;
        	
        } else if (readOnly) {
    		result = false;    	
        	        	
    	} else if (variant != null) {
    		result = !variant.isReadOnly();
    	}
    	
    	return result;
    }

    /**
     * Follows the same rule as the AbstractValue overload but has no display-field check, so a
     * null record is editable unless the editor is read-only.
     */
    public boolean isEditable(ValueRecord record) {
    	
    	boolean result = true;
    	
    	if (readOnly) {
    		result = false;    	
        	        	
    	} else if (record != null) {
    		result = !record.isReadOnly();
    	}
    	
    	return result;
    }

    public boolean isUseTableColors() {
		return useTableColors;
	}
	
	
    public void setUseTableColors(boolean useTableColors) {
		this.useTableColors = useTableColors;
	}
	

    /**
     * A selected cell gets the edit colors only while colors are enabled. In every other case the
     * label gets the plain cell colors.
     */
    protected void styleLabel(JLabel label, JTable table, boolean isSelected) {
        // With custom colors the label is made opaque, so the background set below is
        // painted.
        if (!isUseTableColors()) {
        	label.setOpaque(true);
        }

        if (isSelected && isColorsEnabled()) {

            label.setBackground(getEditBackground(table));
            label.setForeground(getEditForeground(table));

        } else {
            label.setBackground(getCellBackground(table));
            label.setForeground(getCellForeground(table));
        }
    }
}
