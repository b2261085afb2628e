/*
 * Draws LinkListItem values in a JList as a panel with the entry's display name and, for marked
 * entries, a mark icon on the right. One instance serves every cell: each call rewrites text,
 * icon, colours and border on itself and returns itself. Colours come from the active theme and
 * are cached by refresh. The constructor calls refresh once, and it must be called again for a
 * theme change to show.
 */
package unnamed;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.MatteBorder;

class LinkCellRenderer extends JPanel implements ListCellRenderer, ThemeRefreshable {
    private Color backgroundColor;
    private Color foregroundColor;
    private Color selectionBackgroundColor;
    private Color selectionBorderColor;
    private JLabel nameLabel = new JLabel();
    private JLabel markLabel = new JLabel();

    public LinkCellRenderer(final LinkSelectionDialog dialog) {
        super();
        FontSizes.applySmallFont(this.nameLabel);
        this.nameLabel.setIcon(null);
        this.markLabel.setText(null);
        this.markLabel.setIcon(null);
        // Columns: a 2dlu margin, the name filling and growing, a 2dlu gap, the mark icon at
        // preferred width, and a 6dlu right margin.
        final PanelBuilder builder = new PanelBuilder(new FormLayout("2dlu, F:1dlu:G, 2dlu, P, 6dlu", "P"), this);
        builder.add(this.nameLabel, new CellConstraints(2, 1));
        builder.add(this.markLabel, new CellConstraints(4, 1));
        this.refresh();
    }

    public Component getListCellRendererComponent(final JList list, final Object value, final int index,
                                                  final boolean isSelected, final boolean cellHasFocus) {
        if (value instanceof LinkListItem) {
            final LinkListItem item = (LinkListItem) value;
            this.nameLabel.setText(item.getItem().getDisplayName());
            this.markLabel.setIcon(item.isMarked() ? LinkSelectionDialog.TREE_MARK_ICON : null);
            this.setToolTipText(this.nameLabel.getText());
        }
        // Selection changes only the background; the text colour is the same in both states.
        this.setBackground(isSelected ? this.selectionBackgroundColor : this.backgroundColor);
        this.setForeground(this.foregroundColor);
        this.nameLabel.setForeground(this.foregroundColor);
        // The unfocused border is also 1 pixel top and bottom, so a row keeps the same height with
        // or without focus; the inner border adds 4 pixels of padding left and right.
        final javax.swing.border.Border border = (cellHasFocus ? new MatteBorder(1, 0, 1, 0,
                this.selectionBorderColor) : new EmptyBorder(1, 0, 1, 0));
        this.setBorder(new CompoundBorder(border, new EmptyBorder(0, 4, 0, 4)));
        return this;
    }

    @Override
    public void refresh() {
        final AbstractTheme theme = ThemeManager.getActiveTheme();
        this.backgroundColor = theme.getColor(ThemeResource.GENERAL_LIST, ColorResource.BACKGROUND);
        this.foregroundColor = theme.getColor(ThemeResource.GENERAL_LIST, ColorResource.TEXT);
        this.selectionBackgroundColor = theme.getColor(ThemeResource.GENERAL_LIST, ColorResource.SELECTION);
        this.selectionBorderColor = theme.getColor(ThemeResource.GENERAL_LIST, ColorResource.SELECTION_BORDER);
    }
}
