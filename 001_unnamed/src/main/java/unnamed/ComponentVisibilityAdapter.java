package unnamed;

import java.awt.Component;

/**
 * The "markable" component of a control in a table row: passes the row's enabled and editable
 * state on to the control.
 */
public class ComponentVisibilityAdapter implements Markable {

    private Drawable2 control;

    public ComponentVisibilityAdapter(Drawable2 control) {
        this.control = control;
    }

    public void setEnabled(boolean enabled) {
        if (control instanceof Component) {
            ((Component) control).setEnabled(enabled);
        }
    }

    public void setEditable(boolean editable) {
        if (control != null) {
            control.setEditable2(editable);
        }
    }

    public void attach(Extension owner) {
    }

    public void dispose() {
        control = null;
    }
}
