package unnamed;

/**
 * The "markable" component of a control in a table row: passes the row's editable state on to the
 * control's look (FormControl.markEditable).
 */
public class ComponentVisibilityAdapter implements Markable {

    private FormControl control;

    public ComponentVisibilityAdapter(FormControl control) {
        this.control = control;
    }

    public void setEnabled(boolean enabled) {
        // The row's mark (PhantomTableController.isRowSelectable: false for the cells of every table,
        // the table record is never editable) is no lock: the control keeps the state its record gives it.
    }

    public void setEditable(boolean editable) {
        if (control != null) {
            control.markEditable(editable);
        }
    }

    public void attach(Extension owner) {
    }

    public void dispose() {
        control = null;
    }
}
