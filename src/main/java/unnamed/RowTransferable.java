/*
 * Clipboard payload that holds the selected rows of an ExtendedValueRecord, offered both as itself
 * under a custom row flavour and as tab-separated text. The constructor keeps a clone() of each
 * selected group. The text form joins the first columnCount values of each row with tabs and ends
 * each row with a newline.
 */
package unnamed;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import javax.swing.ListSelectionModel;

public class RowTransferable implements Transferable {

    private static final Logger logger = Logger.getLogger(RowTransferable.class.getName());

    public static final DataFlavor rowFlavor = new DataFlavor(ValueGroup.class, "RowOfValues");

    private static DataFlavor[] flavors = {rowFlavor, DataFlavor.stringFlavor};

    private List<ValueGroup> rows = new ArrayList<>();

    private int columnCount = 0;

    public RowTransferable() {
    }

    public RowTransferable(final ExtendedValueRecord source, final ListSelectionModel selectionModel) {
        if (source != null) {
            // The column count comes from the record's minimum length, while selected rows are
            // looked up up to its maximum length.
            columnCount = source.getMinLength();
            for (int index = 0; index < source.getMaxLength(); index++) {
                if (selectionModel.isSelectedIndex(index)) {
                    rows.add((ValueGroup) source.getGroup(index).clone());
                }
            }
        }
    }

    ValueGroup getRow(int index) {
        // An index past the end gives null instead of throwing.
        return index < getRows().size() ? rows.get(index) : null;
    }

    private String buildText() {
        StringBuffer text = new StringBuffer();
        for (int row = 0; row < rows.size(); row++) {
            ValueGroup rowValues = getRow(row);
            for (int col = 0; col < columnCount; col++) {
                ValueRecord record = rowValues.getValueAt(col);
                // A missing value leaves its field empty but keeps its tab, e.g. three columns a,
                // null, c give a, tab, tab, c and a newline.
                if (record != null) {
                    text.append(record.getValue());
                }
                if (col < columnCount - 1) {
                    text.append("\t");
                }
            }
            text.append("\n");
        }
        return text.toString();
    }

    public List<ValueGroup> getRows() {
        return rows;
    }

    @Override
    public DataFlavor[] getTransferDataFlavors() {
        return flavors;
    }

    @Override
    public boolean isDataFlavorSupported(DataFlavor flavor) {
        if (flavors[0].equals(flavor)) {
            return true;
        }
        if (flavors[1].equals(flavor)) {
            return true;
        }
        return false;
    }

    @Override
    public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException {
        if (!isDataFlavorSupported(flavor)) {
            throw new UnsupportedFlavorException(flavor);
        }
        if (flavors[0].equals(flavor)) {
            // The row flavour returns the transferable itself, so a receiver reads the copied
            // groups through getRows.
            return this;
        }
        if (flavors[1].equals(flavor)) {
            return buildText();
        }
        return null;
    }

}
