/*
 * Swing action for one assistant node: its icon, tooltip, long description and enabled state are
 * read live from the node, and firing it later moves the form tree to that node on the event
 * thread. A first node gets the shared localized selection label and, when fired, selects its
 * parent instead.
 */
package unnamed;

import com.beltavia.app.tool.InstanceContext;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.SwingUtilities;

/**
 * An Action to navigate to the specified <code>AssistantNode</code>.
 * 
 */
class NodeAction extends AbstractAction {

    /**
     * Localized once when the class loads and shared by every instance.
     */
    private static String selectionLabel = MainMenuFactory.localize("MainMenu.word.Selektion");

    AssistantNode node;

    public NodeAction(AssistantNode node) {
        super(node.isFirst() ? selectionLabel : node
                .getFullTitle().length() > 0 ? node.getFullTitle() : node.getLabel());
        this.node = node;
    }

    /**
     * The flag is not read. This constructor differs only in never using the selection label, so a
     * first node still shows its own title, or its label when the title is empty.
     */
    public NodeAction(AssistantNode node, boolean showSubtitle) {
        super(node
                .getFullTitle().length() > 0 ? node.getFullTitle() : node
                .getLabel());
        this.node = node;
    }

    final InstanceContext context() {
        return node.getAssistantList().getContext();
    }

    /**
     * SMALL_ICON, SHORT_DESCRIPTION and LONG_DESCRIPTION are computed from the node on each
     * lookup, so they reflect its current status icon, full title and subtitle.
     */
    @Override
    public Object getValue(String key) {
        if (key.compareToIgnoreCase(SMALL_ICON) == 0) {
            return node.getStatusIcon();
        } else if (key.equalsIgnoreCase(SHORT_DESCRIPTION)) {
            return node.getFullTitle();
        } else if (key.equalsIgnoreCase(LONG_DESCRIPTION)) {
            return node.getSubtitle();
        } else {
            return super.getValue(key);
        }
    }

    /**
     * Does nothing while forms are not editable or when the node has a definition.
     */
    public void actionPerformed(ActionEvent e) {
        if (!context().getMainModule().isFormsEditable()) {
            return;
        }
        if (node.hasDefinition()) {
            return;
        }
        SwingUtilities.invokeLater(new Runnable() {

            public void run() {
                context().getMainModule().getFormTree().setCurrent(
                        node.isFirst() ? node.getParentNode() : node);
            }
        });
    }

    protected AssistantNode getNode() {
        return node;
    }

    /**
     * Enabled exactly when the node has a status, which matches the state refreshMenuState sets on
     * the menu item.
     */
    public boolean isEnabled() {
        return node.hasStatus();
    }

    protected void clearNode() {
        node = null;
    }
}
