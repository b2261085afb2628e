package unnamed;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;

/**
 * The table of the printer dialogs in which each form gets its paper tray and its printing on
 * the original.
 */
public class TrayConfigTable extends JTable {

    public TrayConfigTable(TrayConfigModel model) {
        super(model);
        setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        getTableHeader().setReorderingAllowed(false);
    }
}
