/*
 * Panel that forwards its children to the owning OverlayScrollPane: anything added becomes the
 * viewport view. The child queries report that view as its only child, so callers can treat the
 * panel as a plain container of the content.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JPanel;

class ContentPanel extends JPanel {

    final OverlayScrollPane owner;

    public ContentPanel(OverlayScrollPane owner) {
        super(new BorderLayout());
        this.owner = owner;
    }

    @Override
    protected void addImpl(Component comp, Object constraints, int index) {
        // super.addImpl is never called, so the panel itself never becomes the component's parent,
        // and the constraints and index are ignored.
        owner.setViewportView(comp);
    }

    @Override
    public Component getComponent(int i) {
        if (i == 0) {
            return owner.getViewport().getView();
        } else {
            return null;
        }
    }

    @Override
    public int getComponentCount() {
        if (owner.getViewport().getView() != null) {
            return 1;
        } else {
            return 0;
        }
    }
}
