package unnamed;

/**
 * The "editable" component of a control in a table row: answers from the control's definition.
 * A definition that is not read-only may be edited; one marked editable may be edited in every
 * row, even while the table edits several rows at once.
 */
public class ComponentStateAdapter implements Editable {

    private FormControl control;

    public ComponentStateAdapter(FormControl control) {
        this.control = control;
    }

    public boolean isEditable() {
        return control != null && !control.getStyle().isReadOnly();
    }

    public boolean isAlwaysEditable() {
        return control != null && control.getStyle().isEditable();
    }

    public void attach(Extension owner) {
    }

    public void dispose() {
        control = null;
    }
}
