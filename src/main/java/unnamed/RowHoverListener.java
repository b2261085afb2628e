/*
 * Shows a tab's delete hint panel while the mouse is over the tab and hides it otherwise, and
 * finds the tab's delete button. It attaches itself to components in the tab's tree on
 * construction and detaches in release, after which the mouse handlers do nothing.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;

class RowHoverListener extends MouseAdapter {
    private TabItem row;
    private JComponent hintPanel;
    final AssistantDialog2 owner;

    public RowHoverListener(AssistantDialog2 inner, TabItem row, JComponent hintPanel) {
        owner = inner;
        this.row = row;
        this.hintPanel = hintPanel;
        // Components of type ShadowedLabel get no listener; the others do, so hovering over the
        // rest of the tab counts.
        ComponentTreeUtil.visitTree(this.row, 0, new ComponentVisitor() {
            public void visit(Component comp, int depth) {
                if (comp instanceof ShadowedLabel) {
                    return;
                }
                comp.addMouseListener(RowHoverListener.this);
            }
        });
        this.hintPanel.setVisible(false);
    }

    public void mouseEntered(MouseEvent e) {
        if (hintPanel != null) {
            // The panel is shown only when more than one tab exists, so the last remaining entry
            // offers no delete.
            boolean visible = owner.rowContainer.getTabCount() > 1;
            hintPanel.setVisible(visible);
        }
    }

    public void mouseExited(MouseEvent e) {
        if (hintPanel != null) {
            hintPanel.setVisible(false);
        }
    }

    public TabItem getComponentRef() {
        return row;
    }

    public FormsTreeButton getButton() {
        // First tree button in the tab's tree, or null if there is none.
        Component comp = ComponentTreeUtil.findInTree(row, 0, new ComponentFinder() {
            public Component find(Component comp, int depth) {
                return (comp instanceof FormsTreeButton ? comp : null);
            }
        });
        return comp instanceof FormsTreeButton ? (FormsTreeButton) comp : null;
    }

    public void release() {
        // Later calls do nothing once the references are cleared.
        if (row != null) {
            ComponentTreeUtil.visitTree(row, 0, new ComponentVisitor() {
                public void visit(Component c, int depth) {
                    c.removeMouseListener(RowHoverListener.this);
                }
            });
            row = null;
            hintPanel = null;
        }
    }
}
