package unnamed;

import com.jgoodies.forms.builder.DefaultFormBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.util.Utilities;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;

import com.beltavia.app.tool.StringUtils;

/**
 * Cell renderer that shows a value column, a separator and a text column for each item. The column
 * widths are measured once, when the renderer is built.
 */
class ComboItemRenderer extends JPanel implements javax.swing.ListCellRenderer {

    private JLabel valueLabel = new JLabel(); // Label to show the value of the option
    private JLabel textLabel = new JLabel(); // Label to show the text name of the option
    private RendererSeparator separator = new RendererSeparator(this); // A separator

    private DefaultListCellRenderer defaultRenderer = new DefaultListCellRenderer(); // base renderer

    private String valueText = null;
    private String displayText = null;
    private javax.swing.Icon icon = null;

    private int valueWidth;
    private int textWidth;
    private javax.swing.border.Border focusBorder = null;

    private int maxRow = 0; // The row that displays the widest value + text representation

    final SearchComboBox owner;

    public ComboItemRenderer(final SearchComboBox owner, Font font) {
        super();
        this.owner = owner;
        valueLabel.setOpaque(false);
        textLabel.setOpaque(false);

        applyFont(font);

        // Calculate the sizes of the labels so we know how to lay them out
        //
        measureItems();

        // Layout the panel with a separator if compact layout, otherwise
        // show as plain layout
        //
        if (owner.compact) {
            layoutWithIcon();
        } else {
            layoutPlain();
        }
    }

    void applyFont(Font font) {
        valueLabel.setFont(font);
        textLabel.setFont(font);
    }

    @Override
    protected void paintBorder(java.awt.Graphics g) {
        if (focusBorder != null && !owner.isSuppressed()) {
            focusBorder.paintBorder(this, g, 0, 0, getWidth(), getHeight());
        } else {
            super.paintBorder(g);
        }
    }

    private void measureItems() {

        // Loop through items and split into value + text
        //
        int maxPreferredSize = 0;
        int prefValueWidth = 0;
        int prefTextWidth = 0;
        int row = 0;

        // With items, the labels come from items and the values from itemValues at the same index,
        // so itemValues must be at least as long as items.
        if (owner.items != null) {
            for (int i = 0; i < owner.items.length; i++) {
                String item = owner.items[i];

                if (item != null) {
                    if (owner.itemValues != null) {
                        valueLabel.setText(String.valueOf(owner.itemValues[i]));
                    }
                    prefValueWidth = Math.max(prefValueWidth, valueLabel.getPreferredSize().width);

                    textLabel.setText(item);
                    prefTextWidth = Math.max(prefTextWidth, textLabel.getPreferredSize().width);

                    // The running maxima are summed, so maxRow is the last row that raised either
                    // column width, not necessarily the widest row on its own.
                    if (prefValueWidth + prefTextWidth > maxPreferredSize) {
                        maxPreferredSize = prefValueWidth + prefTextWidth;
                        maxRow = row;
                    }
                }
                row++;
            }

        } else {
            // Without items, valueLabel keeps its existing text, so only the text column is
            // measured.
            for (int i = 0; i < owner.getItemCount(); i++) {
                String item = String.valueOf(owner.getModel().getElementAt(i));

                if (item != null) {
                    prefValueWidth = Math.max(prefValueWidth, valueLabel.getPreferredSize().width);

                    textLabel.setText(item);
                    prefTextWidth = Math.max(prefTextWidth, textLabel.getPreferredSize().width);

                    if (prefValueWidth + prefTextWidth > maxPreferredSize) {
                        maxPreferredSize = prefValueWidth + prefTextWidth;
                        maxRow = row;
                    }
                }
                row++;
            }
        }

        valueWidth = prefValueWidth;
        textWidth = prefTextWidth;

        // Both labels are pinned to the widest measured widths so that the columns line up across
        // rows.
        Dimension dim = valueLabel.getPreferredSize();
        valueLabel.setPreferredSize(new Dimension(valueWidth, dim.height));
        textLabel.setPreferredSize(new Dimension(textWidth, dim.height));
    }

    /*
     * Sets up the panel with the value label, a separator and the text label
     */
    public void layoutWithIcon() {

        // Build up the layout for the cell renderer
        //
        FormLayout layout = new FormLayout("2px, max(10dlu;pref), 2px, pref, 2px, pref:grow, 2px", "fill:pref:grow");
        DefaultFormBuilder builder = new DefaultFormBuilder(layout, this);
        CellConstraints cc = new CellConstraints();

        builder.add(valueLabel, cc.xy(2, 1));
        builder.add(separator, cc.xy(4, 1));
        builder.add(textLabel, cc.xy(6, 1));
    }

    public void layoutPlain() {
        // Build up the layout for the cell renderer
        //
        FormLayout layout = new FormLayout("pref:grow", "fill:pref:grow");
        DefaultFormBuilder builder = new DefaultFormBuilder(layout, this);
        CellConstraints cc = new CellConstraints();
        builder.add(textLabel, cc.xy(1, 1));
    }

    /**
     * Auxiliary method to set the style of @param label using as reference the style in @param renderer.
     *
     * @param label
     *            the label to be styled
     * @param renderer
     *            the renderer that has the reference style
     * @param isSelected
     *            whether the renderer was created to show the selected row
     */
    private void copyRendererStyle(JLabel label, DefaultListCellRenderer renderer, boolean isSelected) {
        label.setComponentOrientation(renderer.getComponentOrientation());
        label.setEnabled(renderer.isEnabled());
        label.setBackground(renderer.getBackground());
        label.setForeground(renderer.getForeground());
        label.revalidate();
    }

    @Override
    public java.awt.Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {

        owner.popupList = list;

        // In an editable combo a null value gets a fresh default renderer instead of this panel.
        if (owner.isEditable() && value == null) {
            return new DefaultListCellRenderer();
        }

        defaultRenderer.getListCellRendererComponent(list, value, index, isSelected, false);
        copyRendererStyle(valueLabel, defaultRenderer, isSelected);
        copyRendererStyle(textLabel, defaultRenderer, isSelected);

        Object title = value;

        if ((value == null) || (StringUtils.isBlank(String.valueOf(value)))) {
            title = owner.getPopupTitle();

            // Two spaces keep the cell at normal text height when there is no popup title.
            if (StringUtils.isBlank((String) title)) {
                title = "  ";
            }
        }

        // The second call, with the title, sets the height and border used below; the first call
        // only supplied the colors.
        defaultRenderer.getListCellRendererComponent(list, title, index, isSelected, owner.hasFocus() && (index == -1));

        // Calculate the preferred size of the panel with same height as the renderer
        //
        setPreferredSize(new Dimension(getPreferredSize().width, defaultRenderer.getPreferredSize().height));
        setBorder(new javax.swing.border.EmptyBorder(0, 1, 0, 1));

        // following highlights the select item in native style which is the rounded edges
        //
        if ((index == -1) && owner.hasFocus() && (!Utilities.IS_OS_MAC)) {
            focusBorder = defaultRenderer.getBorder();
        } else {
            focusBorder = null;
        }

        valueText = "";
        displayText = "";
        icon = null;

        if (owner.items != null) {
            if (index >= 0) {
                // The index is a model index and is used directly into items, so items must match
                // the model length.
                displayText = owner.items[index];
                if (owner.itemValues != null) {
                    valueText = owner.itemValues[index];
                }
            }

        } else {
            if (index >= 0) {
                displayText = String.valueOf(owner.getModel().getElementAt(index));
            }
        }

        if (value == null) {
            valueLabel.setText(null);
            textLabel.setText(null);
            textLabel.setIcon(null);
        } else if (index == -1) {
            // In the field itself (index -1), compact mode shows the value label and non-compact
            // mode shows the text label. The popup title is shown when nothing is selected.
            if (owner.getCompact()) {
                if (owner.getSelectedIndex() == -1) {
                    valueLabel.setText(owner.getPopupTitle());
                } else {
                    valueLabel.setText(String.valueOf(value));
                }
            } else {
                if (owner.getSelectedIndex() == -1) {
                    textLabel.setText(owner.getPopupTitle());
                } else if (owner.items != null) {
                    textLabel.setText(String.valueOf(owner.items[owner.getSelectedIndex()]));
                } else {
                    String subs = " ";
                    Object item = owner.getModel().getElementAt(owner.getSelectedIndex());
                    if (item != null) {
                        subs = String.valueOf(item);
                    }
                    textLabel.setText(subs);
                }
            }
        } else {
            valueLabel.setText(valueText);

            textLabel.setText(displayText);
            textLabel.setIcon(icon);
        }

        // In the list all parts are shown; in the combo field itself the compact
        // setting hides the separator and the text label
        //
        if (index != -1) {
            separator.setVisible(true);
            textLabel.setVisible(true);
            // Unselected rows draw the separator in the list's selection background color.
            separator.setForeground((isSelected ? list.getSelectionForeground() : list.getSelectionBackground()));
            setBackground((isSelected ? textLabel.getBackground() : Color.white));
        } else {
            if (owner.compact == true) {
                separator.setVisible(false);
                textLabel.setVisible(false);
            } else {
                separator.setVisible(true);
                textLabel.setVisible(true);
            }
        }

        if (Utilities.IS_OS_MAC && index == -1) {
            valueLabel.setOpaque(false);
            textLabel.setOpaque(false);
        }
        return this;
    }

}
