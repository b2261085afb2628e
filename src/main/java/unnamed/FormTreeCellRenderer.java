/*
 * Draws each form tree node as a label with the node's icon and label text, plus a tooltip of its
 * display name, followed for leaves by the label. In development mode, nodes whose form has marked
 * items get a review prefix on the tooltip. The row under the mouse is found by asking the
 * FormsTree for its hover row, and that row is tinted with a translucent selection colour.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.util.logging.Logger;

import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * Renderer für den Formularbaum. Hinterlegt die Zeile unter der Maus farbig.
 */
class FormTreeCellRenderer extends DefaultTreeCellRenderer {

    private static final Logger LOGGER = Logger
            .getLogger(FormTreeCellRenderer.class.getName());
    private static Color treeBackground = UIManager
            .getColor("Tree.textBackground");
    private static Color selectionBackground;
    private boolean reviewMode;
    private boolean hovered;

    public FormTreeCellRenderer() {
        Color bg = UIManager
                .getColor("Tree.selectionBackground");
        // An alpha of 48 out of 255 makes the look-and-feel selection colour about 19% opaque, so
        // it can tint a hovered row without hiding its text.
        selectionBackground = new Color(bg.getRed(), bg.getGreen(), bg.getBlue(),
                48);

        // Read once when the renderer is built, so a later change of the mode is not seen by this
        // renderer.
        reviewMode = AppConfig.getInstance().isDevMode();
    }

    @Override
    public Component getTreeCellRendererComponent(JTree tree, Object value,
            boolean sel, boolean expanded, boolean leaf, int row, boolean hasFocus) {
        // The cast requires the tree to be a FormsTree, and hover is a plain row-number match. For
        // example, hover row 4 tints only row 4.
        hovered = ((FormsTree) tree)
                .getHoverRow() == row;
        super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row,
                hasFocus);
        if (value instanceof FormTreeNode) {
            FormTreeNode node = (FormTreeNode) value;
            selected = sel;

            setIcon(node.getIcon(sel));
            setText(node.getLabel());
            String toolTip = null;
            if (node.isLeaf()) {
                toolTip = node.getDisplayName() + ", " + node.getLabel();
            }
            else {
                toolTip = node.getDisplayName();
            }

            // Nodes without a form get no review prefix.
            if (reviewMode && node.getForm() != null
                    && node.getForm().hasMarkedItems()) {
                toolTip = "Zum \u00fcberpr\u00fcfen: " + toolTip;
            }

            setToolTipText(toolTip);

            // Only the non-selection background is swapped, so a selected row keeps the normal
            // selection colour even while hovered.
            if (hovered) {
                setBackgroundNonSelectionColor(selectionBackground);
            }
            else {
                setBackgroundNonSelectionColor(treeBackground);
            }
        }
        // Set for every value, including values that are not FormTreeNodes, because the hand
        // cursor is applied after the type check.
        setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        return this;
    }

}
