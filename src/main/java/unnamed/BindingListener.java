/*
 * Mirrors a ComboValue's display text into an AssistantNode's note. The text is copied once when
 * bound and again on every update event, and each update also switches off auto-save on the node's
 * module, until unbind detaches the listener.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class BindingListener implements PropertyChangeListener{
    private ComboValue value;
    private AssistantNode node;

    public BindingListener(ComboValue value, AssistantNode node) {
        this.value = value;
        this.node = node;
        this.node.setNote(this.value.getDisplayText());
        this.value.addUpdateListener(this);
    }

    public void unbind() {
        if (value != null) {
            value.removeUpdateListener(this);
            value = null;
        }
        node = null;
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        node.setNote(value.getDisplayText());
        node.getModule().setAutoSaveActive(false);
    }
}
