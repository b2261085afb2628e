/*
 * Paints one form tree row as a label with the node's own icon, label and tooltip, tinting the row
 * under the pointer and greying rows whose node is not flagged.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.util.logging.Logger;

import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.tree.DefaultTreeCellRenderer;

public class FormTreeCellRenderer3 extends DefaultTreeCellRenderer {
    private static final Logger LOGGER = Logger.getLogger(FormTreeCellRenderer3.class.getName());

    /**
     * Read once, when the class loads.
     */
    private static Color BACKGROUND = UIManager.getColor("Tree.textBackground");
    /**
     * Static, so each new instance overwrites it for all instances: the selection colour at alpha
     * 48 of 255, so (51, 153, 255) becomes (51, 153, 255, 48).
     */
    private static Color selectedBackground;

    public FormTreeCellRenderer3() {
        Color c = UIManager.getColor("Tree.selectionBackground");
        selectedBackground = new Color(c.getRed(), c.getGreen(), c.getBlue(), 48);
    }

    public Component getTreeCellRendererComponent
        (JTree tree, Object value, boolean selected, boolean expanded, boolean leaf, int row,
                                                                                boolean hasFocus) {
        // Leaf is passed as false for every row; for ItemTreeNode values the icon is replaced
        // below anyway.
        super.getTreeCellRendererComponent(tree, value,
                                        selected, expanded, false /* immer Blattelement */, row, hasFocus);

        if (value instanceof ItemTreeNode) {
            ItemTreeNode node = ((ItemTreeNode)value);
            this.selected = selected;
            setIcon(node.getIcon(selected));
            setText(node.getLabel());
            setToolTipText(node.getItem().getText());
            // Requires a FormTree; the hovered row gets the faint selection tint as its
            // non-selected background.
            if (((FormTree)tree).getHoveredRow() == row) {
                setBackgroundNonSelectionColor(selectedBackground);
            } else {
                setBackgroundNonSelectionColor(BACKGROUND);
            }
            setEnabled(node.isFlagged());
        }
        setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        return this;
    }
}
