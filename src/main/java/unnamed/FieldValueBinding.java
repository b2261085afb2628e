package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Binds a number field to the listener of its row: once activated, every value the field takes
 * over (commits to its record) is passed on to the listener. From a typed change until the field
 * takes it over the binding is pending, so the row does not move the focus away meanwhile.
 */
public class FieldValueBinding implements ExtensionKey, ValueListener, DocumentListener {

    private NumberInputField field;

    private ChangeListener listener;

    private boolean active = false;

    private boolean pending = false;

    public FieldValueBinding(NumberInputField field) {
        this.field = field;
    }

    /** Starts or stops listening to the field, and passes its changes to the given listener. */
    public void activate(boolean active, ChangeListener listener) {
        if (field != null && this.active != active) {
            if (active) {
                field.addListener(this);
                field.getDocument().addDocumentListener(this);
            } else {
                field.removeListener(this);
                field.getDocument().removeDocumentListener(this);
            }
        }
        setState(active, listener);
    }

    /** Sets the state without touching the field's listeners; a change not yet taken over is dropped. */
    public void setState(boolean active, ChangeListener listener) {
        this.active = active;
        this.listener = listener;
        this.pending = false;
    }

    public boolean isPending() {
        return pending;
    }

    /** The field took a value over. */
    public void onRowBound(Item item) {
        pending = false;
        if (active && listener != null) {
            listener.stateChanged(new ChangeEvent(field));
        }
    }

    public void insertUpdate(DocumentEvent e) {
        typed();
    }

    public void removeUpdate(DocumentEvent e) {
        typed();
    }

    public void changedUpdate(DocumentEvent e) {
    }

    private void typed() {
        if (active && field != null && field.hasFocus()) {
            pending = true;
        }
    }

    public void attach(Extension owner) {
    }

    public void dispose() {
        activate(false, null);
        field = null;
    }
}
