/*
 * Themed sidebar header strip: an uppercase title on the left and an optional tool bar on the
 * right, in one row whose height follows the style that subclasses return from getStyle. The
 * constructor builds the layout and then calls refresh to apply the active theme's sidebar-title
 * colours; refresh can be called again to reapply them. The tool bar lives inside a holder panel
 * that setToolBar fills and getToolBar reads back, so the holder's first child is the only record
 * of the current tool bar.
 */
package unnamed;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.util.Utilities;
import com.beltavia.app.tool.StringUtils;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Insets;
import java.util.logging.Logger;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToolBar;
import javax.swing.border.EmptyBorder;

public abstract class SidebarPanel extends JPanel implements ThemeRefreshable {
    private static final Logger LOG = Logger.getLogger(SidebarPanel.class.getName());

    private JLabel titleLabel;
    private JPanel toolBarHolder;


    public SidebarPanel() {
        setOpaque(true);
        setBorder(new EmptyBorder(0, 0, 0, 0));
        buildUi();
        // refresh must run after buildUi because it colours titleLabel; it also replaces the empty
        // border set above with a one-pixel bottom line.
        refresh();
    }

    protected abstract SidebarStyle getStyle();

    private void buildUi() {
        titleLabel = new JLabel();

        FontSizes.applySmallFont(titleLabel);

        JComponent tbPanel = buildToolBarPanel();
        // getStyle runs here, inside the superclass constructor, so subclasses must answer it
        // without relying on their own fields.
        String height = isPrimary() ? "40px" : "32px";

        // Columns: 12px margin, title, a gap of at least 1px that grows, tool bar, 12px margin;
        // the single row is vertically centred at the chosen height.
        FormLayout layout = new FormLayout("12px, pref, 1px:G, pref, 12px", "C:" + height);
        PanelBuilder builder = new PanelBuilder(layout, this);
        CellConstraints cell = new CellConstraints();

        builder.add(titleLabel, cell.xy(2, 1));
        builder.add(tbPanel, cell.xy(4, 1));
    }

    private JComponent buildToolBarPanel() {
        toolBarHolder = new JPanel(new BorderLayout());
        toolBarHolder.setOpaque(false);

        // The 2px top row shifts the tool bar two pixels down within the header.
        PanelBuilder builder = new PanelBuilder(new FormLayout("P", "2px, P"));
        CellConstraints cell = new CellConstraints();

        builder.add(toolBarHolder, cell.xy(1, 2));
        builder.getPanel().setOpaque(false);

        return builder.getPanel();
    }

    protected final boolean isPrimary() {
        return getStyle() == SidebarStyle.PRIMARY;
    }

    public JToolBar getToolBar() {
        // The holder only ever receives the tool bar from setToolBar, so its first child is that
        // tool bar; null when none is set.
        return toolBarHolder.getComponentCount() > 0 ? (JToolBar) toolBarHolder.getComponent(0) : null;
    }

    public void setToolBar(JToolBar tb) {
        JToolBar existingTb = getToolBar();
        // Setting the same instance again, or null when none is set, returns early, so the macOS
        // spacer is not appended a second time.
        if (existingTb == tb) {
            return;
        }

        if (existingTb != null) {
            toolBarHolder.removeAll();
        }

        // A null argument just leaves the holder empty after the removal above.
        if (tb != null) {
            if (Utilities.IS_OS_MAC) {
                tb.add(Box.createRigidArea(new Dimension(2, 2)));
            }
            tb.setOpaque(false);
            tb.setUI(new DefaultToolbarUI(ThemeResource.SIDEBAR_TITLE));
            tb.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
            // Margins, borders and opaque backgrounds are stripped from each button so it blends
            // into the header; other components are left as they are.
            for (int i = 0; i < tb.getComponentCount(); i++) {
                if (tb.getComponent(i) instanceof AbstractButton) {
                    ((AbstractButton) tb.getComponent(i)).setMargin(new Insets(0, 0, 0, 0));
                    ((AbstractButton) tb.getComponent(i)).setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
                    ((JComponent) tb.getComponent(i)).setOpaque(false);

                    ((JComponent) tb.getComponent(i)).revalidate();

                }
            }
            toolBarHolder.add(tb, BorderLayout.CENTER);
            tb.revalidate();
        }
    }

    @Override
    public void refresh() {

        AbstractTheme theme = ThemeManager.getActiveTheme();

        // All three colours come from the sidebar-title entry of the active theme; the bottom
        // border is a 1px separator.
        setBackground(theme.getColor(ThemeResource.SIDEBAR_TITLE, ColorResource.BACKGROUND));
        titleLabel.setForeground(theme.getColor(ThemeResource.SIDEBAR_TITLE, ColorResource.TEXT));
        setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, theme.getColor(ThemeResource.SIDEBAR_TITLE, ColorResource.BORDER)));
    }


    /**
     * Blank titles, as judged by StringUtils.isNotBlank, clear the label; others show uppercased,
     * e.g. "Files" becomes "FILES".
     */
    public final void setTitle(String s) {
        if (StringUtils.isNotBlank(s)) {
            titleLabel.setText(s.toUpperCase());
        }
        else {
            titleLabel.setText("");
        }
    }

    public void clearToolBar() {
        // Afterwards getToolBar returns null.
        toolBarHolder.removeAll();
    }

    /**
     * Drops the children; the panel is not used afterwards.
     */
    public void dispose()
    {
        removeAll();
    }
}
